package com.fenrofen.sdk.callback;

/** Hears a device's push status after a change, or why it failed. */
public interface IPushStatusCallback {
    void onSuccess(int pushStatus);

    void onError(int errorCode, String errorMsg);
}
