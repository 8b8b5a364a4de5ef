/*
 * Screens ARouter navigations by path before they run. The single-video path opens the hunting
 * viewer (HuntVideoPlayActivity) instead when the "cameraInfo" extra has hnt equal to 2. The settings path always proceeds for devTypeID 12 or 13,
 * and otherwise is blocked whenever CustomUiManager.isNewSettingUI() is true. Every other path
 * continues, and missing extras or camera info count as an ordinary device.
 */
package com.dormelin.weeye.arouter_skip;

import com.alibaba.android.arouter.facade.annotation.Interceptor;

import android.content.Context;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.callback.InterceptorCallback;
import com.alibaba.android.arouter.facade.template.IInterceptor;
import com.fenrofen.base.util.CustomUiManager;
import com.fenrofen.sdk.bean.CameraInfo;
import com.fenrofen.sdk.utils.Logger;
import com.fenrofen.sdk.utils.FenrofenDeviceUtil;

@Interceptor(priority = 1)
public class PreviewInterceptor implements IInterceptor {

    @Override
    public void process(Postcard postcard, InterceptorCallback callback) {
        Logger.d("onInterrupt","5");
        if (postcard.getPath() != null && postcard.getPath().equals("/app/device/single/video/activity")) {
            if (isHuntUiDevice(postcard)) // the hunting camera's own viewer takes the camera
                callback.onContinue((Postcard) postcard.setDestination(com.dormelin.weeye.view.activity.device.HuntVideoPlayActivity.class));
            else
                callback.onContinue(postcard);

        } else if (postcard.getPath() != null && postcard.getPath().equals("/app/device/set/activity")) {
            Logger.d("onInterrupt","1");

            if (isOld(postcard)) {
                callback.onContinue(postcard); // 直接放行
            }else {
                if (CustomUiManager.isNewSettingUI()) {
                    callback.onInterrupt(null); // 拦截
                } else {
                    callback.onContinue(postcard); // 其他情况直接放行
                }
            }
        } else {
            callback.onContinue(postcard); // 其他情况直接放行
        }

    }

    @Override
    public void init(Context context) {

    }


    /**
     * Returns true only for devTypeID 12 or 13; null extras or a missing cameraInfo give false.
     * The cast throws ClassCastException if another Serializable type is stored under that key.
     */
    public static boolean isOld(Postcard postcard) {
        boolean isOld = false;
        if (postcard.getExtras() != null) {
            CameraInfo data = (CameraInfo) postcard.getExtras().getSerializable("cameraInfo");
            if (data != null && (data.getDevTypeID() == 12 || data.getDevTypeID() == 13)) {
                isOld = true;
            }
        }
        return isOld;
    }

    /**
     * True when FenrofenDeviceUtil reports support for either the baby or the pet new UI, with the
     * same null handling as isOld.
     */
    private boolean isSpecialUiDevice(Postcard postcard) {
        boolean isSpecialDevice = false;
        if (postcard.getExtras() != null) {
            CameraInfo data = (CameraInfo) postcard.getExtras().getSerializable("cameraInfo");
            if (data != null) {
                if (FenrofenDeviceUtil.isSupportBabyNewUI(data) || FenrofenDeviceUtil.isSupportPetNewUI(data)) {
                    isSpecialDevice = true;
                }
            }
        }
        return isSpecialDevice;
    }

    private boolean isHuntUiDevice(Postcard postcard) {
        boolean isSpecialDevice = false;
        if (postcard.getExtras() != null) {
            CameraInfo data = (CameraInfo) postcard.getExtras().getSerializable("cameraInfo");
            if (data != null) {
                if (data.getHnt() == 2) {
                    isSpecialDevice = true;
                }
            }
        }
        return isSpecialDevice;
    }
}
