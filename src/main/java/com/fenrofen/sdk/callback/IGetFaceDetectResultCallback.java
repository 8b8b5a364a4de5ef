package com.fenrofen.sdk.callback;

/** Hears the device's face detection on a picture: the face id (0 or less: no face), or why it failed. */
public interface IGetFaceDetectResultCallback {
    void onSuccess(int faceId);

    void onFailed(int errCode, String msg);
}
