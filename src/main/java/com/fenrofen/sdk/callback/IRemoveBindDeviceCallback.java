package com.fenrofen.sdk.callback;

/** Hears which cameras were removed from an NVR, or why none were. */
public interface IRemoveBindDeviceCallback {
    void onSuccess(String[] removed);

    void onError(int errorCode, String msg);
}
