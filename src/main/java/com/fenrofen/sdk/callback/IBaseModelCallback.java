package com.fenrofen.sdk.callback;

/** Hears the object a request read, or its error code and message. */
public interface IBaseModelCallback<T> {
    void onSuccess(T t);

    void onFailed(int code, String msg);
}
