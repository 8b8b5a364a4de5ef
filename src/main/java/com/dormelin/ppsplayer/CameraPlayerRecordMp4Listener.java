package com.dormelin.ppsplayer;

/** Told when a running MP4 recording is interrupted, with the native event code. */
public interface CameraPlayerRecordMp4Listener {
    void RecordMp4Interrupt(int eventcode);
}
