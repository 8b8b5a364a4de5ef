package com.dormelin.ppsplayer;

/** Extra drawing on top of the video, driven by AbsPPSGLExtRender. */
public interface OnPPSGlProgramExtDrawListener {
    void onProgramInit();

    void onProgramDeInit();

    void onExtDraw();
}
