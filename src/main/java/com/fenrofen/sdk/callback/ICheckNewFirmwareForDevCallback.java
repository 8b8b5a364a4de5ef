package com.fenrofen.sdk.callback;

import com.fenrofen.sdk.bean.DeviceUpgradeInfo;

/** Hears the cloud's firmware answer for a device. */
public interface ICheckNewFirmwareForDevCallback {
    void onSuccess(DeviceUpgradeInfo info);

    void onError(int errorCode, String errorMsg);
}
