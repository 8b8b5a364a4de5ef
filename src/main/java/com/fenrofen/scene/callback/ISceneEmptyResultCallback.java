package com.fenrofen.scene.callback;

/** Hears that a scene request without a result succeeded, or its error code and message. */
public interface ISceneEmptyResultCallback {
    void onSuccess();

    void onError(String code, String error);
}
