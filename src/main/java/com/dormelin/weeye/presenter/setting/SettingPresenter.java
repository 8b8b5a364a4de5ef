package com.dormelin.weeye.presenter.setting;

import android.content.Context;
import android.os.Bundle;

import com.fenrofen.base.base.BasePresenter;
import com.fenrofen.sdk.FenrofenUser;
import com.fenrofen.sdk.bean.CameraInfo;
import com.fenrofen.sdk.bean.DeviceParams;
import com.fenrofen.sdk.utils.FenrofenDeviceUtil;

/**
 * Base of the device-setting presenters: the device whose settings are open (the "cameraInfo"
 * extra, else FenrofenUser's current device) and its cached parameters.
 */
public class SettingPresenter implements BasePresenter {
    public CameraInfo cameraInfo;
    private boolean closePreview;

    public void initData(Context context, Bundle bundle) {
        CameraInfo info = bundle == null ? null : (CameraInfo) bundle.getSerializable("cameraInfo");
        if (info != null) {
            FenrofenUser.getInstance().setCameraInfo(info);
        }
        cameraInfo = FenrofenUser.getInstance().getCameraInfo();
    }

    public CameraInfo getCameraInfo() {
        if (cameraInfo == null) cameraInfo = FenrofenUser.getInstance().getCameraInfo();
        return cameraInfo;
    }

    public DeviceParams getCacheDeviceParams() {
        return FenrofenUser.getInstance().getCachedDeviceParams();
    }

    public boolean isLowPowerDevice() {
        return FenrofenDeviceUtil.isLowPowerDevice(getCameraInfo());
    }

    /** Whether the live view that opened the settings must close when they do. */
    public boolean isClosePreview() {
        return closePreview;
    }

    public void setClosePreview(boolean closePreview) {
        this.closePreview = closePreview;
    }

    /** The screen closes: requests still running are dropped. */
    public void finish() {
    }
}
