/*
 * Lets a renderer subclass hand extra drawing to an OnPPSGlProgramExtDrawListener. The subclass
 * calls onExtInit, onExtDraw and onExtDeInit at matching points, and each one forwards only when a
 * listener is set. Subclasses supply drawExt and setExtMatrix.
 */
package com.dormelin.ppsplayer;

public abstract class AbsPPSGLExtRender {
    protected boolean enableExtDraw;
    protected OnPPSGlProgramExtDrawListener extDrawListener;

    /**
     * The flag and the listener are always set or cleared together; a null listener disables extra
     * drawing even when enable is true.
     */
    public void enableExtDraw(boolean enable, OnPPSGlProgramExtDrawListener listener){
        if (!enable||listener == null){
            enableExtDraw = false;
            extDrawListener = null;
        }else {
            enableExtDraw = true;
            extDrawListener = listener;
        }
    }

    protected void onExtInit(){
        if (extDrawListener!=null) extDrawListener.onProgramInit();
    }

    protected void onExtDeInit(){
        if (extDrawListener!=null) extDrawListener.onProgramDeInit();
    }

    protected void onExtDraw() {
        if (extDrawListener!=null) extDrawListener.onExtDraw();
    }
    public abstract void drawExt();
    public abstract void setExtMatrix(float[] matrix);
}
