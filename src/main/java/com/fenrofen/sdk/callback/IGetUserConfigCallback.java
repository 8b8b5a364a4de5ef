package com.fenrofen.sdk.callback;

/** Hears the user's configuration (JSON text), or the error code and message. */
public interface IGetUserConfigCallback {
    void onSuccess(String data);

    void onError(String code, String error);
}
