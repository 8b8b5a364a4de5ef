package com.dormelin.ppsplayer;

/** Result of a player call; the string is usually a CameraMsg JSON or the device's reply. */
public interface CameraPlayerListener {
    void PPSuccessHandler(String successMessage);

    void PPFailureError(String failureError);
}
