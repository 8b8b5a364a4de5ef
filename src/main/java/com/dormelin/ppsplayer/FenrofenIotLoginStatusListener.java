package com.dormelin.ppsplayer;

/** Receives the IoT server login state (fenrofenIot.RES_IOT_*). */
public interface FenrofenIotLoginStatusListener {
    void onFenrofenIotLoginStatusListener(int state);
}
