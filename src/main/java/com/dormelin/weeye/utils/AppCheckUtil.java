package com.dormelin.weeye.utils;

import android.app.Activity;
import android.text.TextUtils;

import com.dormelin.weeye.R;
import com.fenrofen.base.util.AppUpdateUtil;
import com.fenrofen.base.util.CommonUtils;
import com.fenrofen.sdk.FenrofenUser;
import com.fenrofen.sdk.bean.AppUpdateVersion1;
import com.fenrofen.sdk.callback.IBaseModelCallback;
import com.fenrofen.sdk.mqtt.MqttMangerUtils;
import com.fenrofen.sdk.utils.Logger;

/**
 * Checks the app keeps: the MQTT link of a logged-in user, and whether a newer app version exists.
 */
public class AppCheckUtil {
    private static final String TAG = "AppCheckUtil";
    private static final AppCheckUtil instance = new AppCheckUtil();

    public static AppCheckUtil getInstance() {
        return instance;
    }

    /** Connects MQTT again when a logged-in user has no MQTT link. */
    public void checkMqttIotInfo(Activity activity) {
        if (FenrofenUser.getInstance().isLogin() && MqttMangerUtils.getInstance().getConnection() == null) {
            Logger.i(TAG, "mqtt not connected, connecting again");
            FenrofenUser.getInstance().connectMqttServer(activity.getApplicationContext());
        }
    }

    /**
     * Asks the cloud for the newest app version: a newer one than this is offered in a dialog
     * (showDialog) that leads to the app store; else showLatestToast says this one is the newest.
     */
    public void checkVersion(Activity activity, boolean showDialog, boolean showLatestToast) {
        FenrofenUser.getInstance().checkAppVersion(new IBaseModelCallback<AppUpdateVersion1>() {
            @Override
            public void onSuccess(AppUpdateVersion1 newest) {
                if (activity.isFinishing()) return;
                if (newest != null && isNewer(newest.getVersion(), CommonUtils.getVersion(activity))) {
                    if (!showDialog) return;
                    String message = activity.getString(R.string.app_update_found, newest.getVersion());
                    if (!TextUtils.isEmpty(newest.getDescription())) message += "\n" + newest.getDescription();
                    CommonUtils.showDlg(activity, activity.getString(R.string.alert_tips), message,
                            activity.getString(R.string.device_update), (dialog, which) -> {
                                AppUpdateUtil.goAppStore(activity);
                                dialog.dismiss();
                            }, activity.getString(R.string.com_cancel), (dialog, which) -> dialog.dismiss(), true);
                } else if (showLatestToast) {
                    CommonUtils.showToast(activity.getString(R.string.com_version_latest));
                }
            }

            @Override
            public void onFailed(int code, String errorMsg) {
                Logger.i(TAG, "version check failed: " + code + " " + errorMsg);
                if (showLatestToast) CommonUtils.showToast(errorMsg);
            }
        });
    }

    /** Whether dotted version a ("4.6.0") is above b ("4.5.4"), part by part. */
    private static boolean isNewer(String a, String b) {
        if (TextUtils.isEmpty(a)) return false;
        String[] x = a.split("\\."), y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int p = i < x.length ? parse(x[i]) : 0, q = i < y.length ? parse(y[i]) : 0;
            if (p != q) return p > q;
        }
        return false;
    }

    private static int parse(String part) {
        try {
            return Integer.parseInt(part.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
