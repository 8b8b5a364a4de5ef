package com.fenrofen.sdk.callback;

/** Hears the logged-in user, or the cloud's error code and message. */
public interface ILoginCallback {
    void onSuccess(com.fenrofen.sdk.bean.UserInfo userInfo);

    void onError(int errorCode, String errorMsg);
}
