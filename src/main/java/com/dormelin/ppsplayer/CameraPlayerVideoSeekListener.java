package com.dormelin.ppsplayer;

/** Told when a playback seek has reached its new position. */
public interface CameraPlayerVideoSeekListener {
    void onCameraPlayerVideoSeek();
}
