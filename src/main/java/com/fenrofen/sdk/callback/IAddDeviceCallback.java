package com.fenrofen.sdk.callback;

/** Hears that a device was bound to the account. */
public interface IAddDeviceCallback {
    void onSuccess(int errorCode, String deviceUUID, String message);

    void onError(int errorCode, String errorMsg);
}
