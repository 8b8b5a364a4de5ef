package com.fenrofen.sdk.callback;

/** Hears that a device took a parameter, or why it did not. */
public interface ISetDeviceParamsCallback {
    void onSuccess();

    void onFailed(int errorCode, String errorMsg);
}
