package com.fenrofen.sdk.callback;

/** Hears the user whose password was reset (null when the cloud names none), or the refusal. */
public interface IResetPasswordCallback {
    void onSuccess(com.fenrofen.sdk.bean.UserInfo userInfo);

    void onError(int errorCode, String errorMsg);
}
