package com.fenrofen.sdk.callback;

/** Hears that a request was done, or its error code and message. */
public interface IResultCallback {
    void onSuccess();

    void onError(int errorCode, String errorMsg);
}
