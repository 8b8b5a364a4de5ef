package com.fenrofen.sdk.callback;

/** Hears that a disk format started, or why not. */
public interface ISDCardFormatCallback {
    void onSuccess();

    void onFailed(int errorCode, String errorMsg);
}
