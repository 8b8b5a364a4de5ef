package com.fenrofen.ffplayer.callback;

/** Events of the ffplayer engine (ffplayer.CALLBACK_TYPE_*), the play position, command done. */
public interface PPSPlayCallback {
    void onPlayCallback(int msgType, int status);

    void onPlayPositionCallback(long time);

    void cmdCallback();
}
