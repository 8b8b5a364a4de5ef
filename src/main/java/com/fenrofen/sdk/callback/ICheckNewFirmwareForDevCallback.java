package com.fenrofen.sdk.callback;

import com.fenrofen.sdk.bean.DeviceUpgradeInfo;

/** Hears what the cloud knows of a newer firmware for a device. */
public interface ICheckNewFirmwareForDevCallback {
    void onSuccess(DeviceUpgradeInfo deviceUpgradeInfo);
/** Hears the cloud's firmware answer for a device. */
public interface ICheckNewFirmwareForDevCallback {
    void onSuccess(DeviceUpgradeInfo info);

    void onError(int errorCode, String errorMsg);
}
