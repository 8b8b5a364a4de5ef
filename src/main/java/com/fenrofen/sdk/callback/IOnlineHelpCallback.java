package com.fenrofen.sdk.callback;

/** Hears the online help page (url and title), or the error code and message. */
public interface IOnlineHelpCallback {
    void onSuccess(String url, String title);

    void onError(int code, String msg);
}
