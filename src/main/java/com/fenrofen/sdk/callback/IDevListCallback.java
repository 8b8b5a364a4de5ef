package com.fenrofen.sdk.callback;

/** Hears the account's device list, or why it could not be read. */
public interface IDevListCallback {
    void onSuccess(com.fenrofen.sdk.bean.FenrofenDevice fenrofenDevice);

    void onError(int errorCode, String errorMsg);
}
