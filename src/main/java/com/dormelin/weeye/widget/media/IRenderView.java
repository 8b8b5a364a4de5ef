package com.dormelin.weeye.widget.media;

import android.view.View;

/** The view a video player draws into, sized to the video by its owner. */
public interface IRenderView {
    View getView();

    boolean shouldWaitForResize();

    void setVideoSize(int videoWidth, int videoHeight);

    void setVideoSampleAspectRatio(int videoSarNum, int videoSarDen);

    void setVideoRotation(int degree);

    void setAspectRatio(int aspectRatio);

    void addRenderCallback(IRenderCallback callback);

    void removeRenderCallback(IRenderCallback callback);

    /** Told when the render surface comes and goes. */
    interface IRenderCallback {
        void onSurfaceCreated(IRenderView renderView, int width, int height);

        void onSurfaceDestroyed(IRenderView renderView);
    }
}
