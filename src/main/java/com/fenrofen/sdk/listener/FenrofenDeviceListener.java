package com.fenrofen.sdk.listener;

/** Hears whether a device action (connect, disconnect...) on a camera succeeded. */
public interface FenrofenDeviceListener {
    void onSuccess(String message);

    void onFailed(String error);
}
