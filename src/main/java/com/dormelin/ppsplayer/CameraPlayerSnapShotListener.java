package com.dormelin.ppsplayer;

import android.graphics.Bitmap;

/** Receives the picture of a snapshot. */
public interface CameraPlayerSnapShotListener {
    void onCameraPlayerSnapShotSuccessed(Bitmap bmp);
}
