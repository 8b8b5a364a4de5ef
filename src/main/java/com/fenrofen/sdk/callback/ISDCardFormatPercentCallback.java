package com.fenrofen.sdk.callback;

/** Hears how far a disk format has gone (0-100), or why it could not be read. */
public interface ISDCardFormatPercentCallback {
    void onSuccess(int percent);

    void onFailed(int errorCode, String errorMsg);
}
