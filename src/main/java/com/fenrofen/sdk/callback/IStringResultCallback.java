package com.fenrofen.sdk.callback;

/** Hears a request's raw result text, or its error code and message. */
public interface IStringResultCallback {
    void onSuccess(String result);

    void onError(int errorCode, String errorMsg);
}
