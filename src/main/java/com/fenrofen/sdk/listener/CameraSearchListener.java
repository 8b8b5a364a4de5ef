package com.fenrofen.sdk.listener;

import com.fenrofen.sdk.bean.CameraInfo;

/** Hears a LAN search: its progress, each camera that answers, and its end. */
public interface CameraSearchListener {
    void onRefreshProgress(int progress);

    void onCameraSearchDetected(CameraInfo info);

    void onCameraSearchFinished();
}
