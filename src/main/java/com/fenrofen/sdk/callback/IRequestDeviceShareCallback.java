package com.fenrofen.sdk.callback;

/** Hears that the owner of a device was asked to share it. */
public interface IRequestDeviceShareCallback {
    void onSuccess(String deviceUUID);

    void onError(int errorCode, String errorMsg);
}
