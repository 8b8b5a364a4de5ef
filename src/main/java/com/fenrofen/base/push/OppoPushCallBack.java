/*
 * Receives results from the OPPO push SDK after HeytapPushManager.register, and creates the
 * notification channel that FenrofenPushManager sets up before registering. A successful
 * registration hands the registration ID to FenrofenPushManager.uploadToken as an OPPO token,
 * while the other callbacks only log or do nothing.
 */
package com.fenrofen.base.push;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;

import com.heytap.msp.push.callback.ICallBackResultService;
import com.fenrofen.base.app.FenrofenApplication;
import com.fenrofen.sdk.utils.Logger;

public class OppoPushCallBack implements ICallBackResultService {
    /**
     * Uses FenrofenPushManager's class name, so OPPO log lines share that manager's tag.
     */
    private static final String TAG = FenrofenPushManager.class.getSimpleName();

    @Override
    public void onRegister(int code, String registerId) {
        // Code 0 means success; the application context is passed because the callback receives
        // none of its own.
        if (code == 0) {
            FenrofenPushManager.getInstance().uploadToken(FenrofenApplication.getInstance(), registerId, FenrofenPushManager.PushType.OPPO);
            Logger.i(TAG, "push-oppo-注册成功: code: " + code + "--RegisterID: " + registerId);
        } else {
            Logger.i(TAG, "push-oppo-注册失败: code: " + code+ "--s: " + registerId);
        }
    }

    @Override
    public void onUnRegister(int code) {
        if (code == 0) {
            Logger.i(TAG, "push-oppo-注销成功: code=" + code);
        } else {
            Logger.i(TAG, "push-oppo-注销失败: code=" + code);
        }
    }

    @Override
    public void onGetPushStatus(int code, int status) {
        if (code == 0 && status == 0) {
            Logger.i(TAG, "push-oppo-Push状态正常: code=" + code + ",status=" + status);
        } else {
            Logger.i(TAG, "push-oppo-Push状态错误: code=" + code + ",status=" + status);
        }
    }

    @Override
    public void onGetNotificationStatus(int code, int status) {
        if (code == 0 && status == 0) {
            Logger.i(TAG, "push-oppo-通知状态正常: code=" + code + ",status=" + status);
        } else {
            Logger.i(TAG, "push-oppo-通知状态错误: code=" + code + ",status=" + status);
        }
    }

    @Override
    public void onError(int code, String message) {
    }

    @Override
    public void onSetPushTime(int code, String currentPushTime) {
        Logger.i(TAG, "push-oppo-SetPushTime: code=" + code + ",result:" + currentPushTime);
    }


    public static void createChannel(Context context) {
        NotificationManager mManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Notification channels exist only from Android 8.0 (API 26), so older versions skip
        // creation.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            CharSequence name = "OPPO推送";
            String description = "push_oppo_channel";
            int importance = NotificationManager.IMPORTANCE_HIGH;
            // The string held in description becomes the channel ID and the OPPO label becomes the
            // user-visible name; IMPORTANCE_HIGH lets these notifications appear as heads-up
            // alerts.
            NotificationChannel mChannel = new NotificationChannel(description, name, importance);
            mManager.createNotificationChannel(mChannel);
        }
    }
}
