package com.fenrofen.sdk.listener;

/** Hears the video password the user typed in, or that the prompt was given up. */
public interface FenrofenSetPwdDeviceListener {
    void onSuccess(String pwd);

    void onFailed();
}
