package com.fenrofen.sdk.callback;

import com.fenrofen.sdk.bean.DeviceUpgradeInfo;

/** Hears what the cloud knows of a newer firmware for a device. */
public interface ICheckNewFirmwareForDevCallback {
    void onSuccess(DeviceUpgradeInfo deviceUpgradeInfo);

    void onError(int errorCode, String errorMsg);
}
