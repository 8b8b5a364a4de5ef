package com.dormelin.listener;

/** Receives every event of the native IoT layer. */
public interface FenrofenIotListener {
    void onReceived(int eCmdId, String eventParams, int msgLen);
}
