package com.fenrofen.sdk.callback;

/** Hears that a device took a parameter, or why it did not. */
/** Hears that the device took a setting, or why not. */
public interface ISetDeviceParamsCallback {
    void onSuccess();

    void onFailed(int errorCode, String errorMsg);
}
