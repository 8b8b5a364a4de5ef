package com.fenrofen.sdk.callback;

/** Hears the distribution token the cloud hands out for adding a device. */
public interface IGetTokenCallback {
    void onSuccess(String token, int status, int actionType);

    void onError(int errorCode, String errorMsg);
}
