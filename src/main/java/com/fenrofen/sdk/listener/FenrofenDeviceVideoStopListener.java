package com.fenrofen.sdk.listener;

/** Told when a device's stream closes, with CameraPlayer's close code (3, 6, 7, 8: lost). */
public interface FenrofenDeviceVideoStopListener {
    void onVideoClosed(int code);
}
