package com.fenrofen.sdk.callback;

/** Hears one typed result, or the failure code and message. */
public interface IBaseModelCallback<T> {
    void onSuccess(T data);

    void onFailed(int code, String errorMsg);
}
