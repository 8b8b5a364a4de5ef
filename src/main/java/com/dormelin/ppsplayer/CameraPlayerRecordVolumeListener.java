package com.dormelin.ppsplayer;

/** Receives the microphone level while talking to the device. */
public interface CameraPlayerRecordVolumeListener {
    void onCameraPlayerRecordvolume(int volume);
}
