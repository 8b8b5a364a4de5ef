package com.fenrofen.sdk.callback;

/** Hears that the user was logged out, or why not. */
public interface ILogoutCallback {
    void onSuccess(int resultCode);

    void onError(int errorCode, String errorMsg);
}
