package com.fenrofen.sdk.callback;

/** Hears one whole-number property of a device, or why it could not be read. */
public interface IIntegerPropertyCallback {
    void onSuccess(int value);

    void onError(int error, String message);
}
