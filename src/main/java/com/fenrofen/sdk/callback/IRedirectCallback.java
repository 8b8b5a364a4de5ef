package com.fenrofen.sdk.callback;

/** Hears that the account's region server was found and taken, or why not. */
public interface IRedirectCallback {
    void onSuccess();

    void onError(int errorCode, String errorMsg);
}
