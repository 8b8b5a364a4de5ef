package com.fenrofen.sdk.callback;

/** Hears that the device took a setting, or why not. */
public interface ISetDeviceParamsCallback {
    void onSuccess();

    void onFailed(int errorCode, String errorMsg);
}
