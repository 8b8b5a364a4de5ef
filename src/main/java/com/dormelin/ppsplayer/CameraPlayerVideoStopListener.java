package com.dormelin.ppsplayer;

/** Told when a stream closes (3: closed by the device, 10: frame size changed, else an error). */
public interface CameraPlayerVideoStopListener {
    void onCameraPlayerVideoClosed(int code);
}
