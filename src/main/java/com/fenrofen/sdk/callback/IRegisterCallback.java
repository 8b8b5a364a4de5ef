package com.fenrofen.sdk.callback;

/** Hears the registered user, or the cloud's error code and message. */
public interface IRegisterCallback {
    void onSuccess(com.fenrofen.sdk.bean.UserInfo userInfo);

    void onError(int errorCode, String errorMsg);
}
