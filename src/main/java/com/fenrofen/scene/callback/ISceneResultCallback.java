package com.fenrofen.scene.callback;

/** Hears the result of a scene request, or its error code and message. */
public interface ISceneResultCallback<T> {
    void onSuccess(T result);

    void onError(String errorCode, String errorMsg);
}
