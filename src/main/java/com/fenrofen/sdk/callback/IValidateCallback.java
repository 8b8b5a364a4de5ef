package com.fenrofen.sdk.callback;

/** Hears that a verification code was sent (and for how many seconds it holds), or the refusal. */
public interface IValidateCallback {
    void onSuccess(int time);

    void onError(int errorCode, String errorMsg);
}
