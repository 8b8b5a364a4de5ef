/*
 * Describes an overlay for the GL player as plain state: a resource id set by create, a width and
 * height, a 4x4 matrix, and offset, scale and rotate values. The static helpers build matrices
 * that shrink the overlay and move it near one of the four corners.
 */
package com.dormelin.ppsplayer;

import android.opengl.Matrix;

public class PPSGLOverlay {
    private static final String TAG = "PPSGLOverlay";
    int overlayResId;
    private int w,h;
    private float[] matrix;
    private float offset;
    private float scale;
    private int rotate;


    public void setH(int h) {
        this.h = h;
    }


    public void setW(int w) {
        this.w = w;
    }

    public int getH() {
        return h;
    }


    public int getW() {
        return w;
    }


    public float[] getMatrix() {
        return matrix;
    }

    /**
     * Stores the caller's array itself, so later changes to that array change this overlay's
     * matrix. It returns this so calls can chain after create.
     */
    public PPSGLOverlay setMatrix(float[] matrix) {
        this.matrix = matrix;
        return this;
    }

    public float getOffset() {
        return offset;
    }

    public void setOffset(float offset) {
        this.offset = offset;
    }

    public float getScale() {
        return scale;
    }

    public void setScale(float scale) {
        this.scale = scale;
    }

    public int getRotate() {
        return rotate;
    }

    public void setRotate(int rotate) {
        this.rotate = rotate;
    }

    /**
     * Only overlayResId is set; size, offset, scale and rotate stay 0, and the matrix stays null
     * until set.
     */
    public static PPSGLOverlay create(int overlayResId){
        PPSGLOverlay overlay = new PPSGLOverlay();
        overlay.overlayResId = overlayResId;
        return overlay;
    }

    /**
     * Multiplies translate, then a 180-degree z rotation, then a scale, so a vertex is scaled
     * first. The rotation negates x and y, and the -0.2 x scale negates x again. The net effect is
     * x times 0.2 and y times -0.2*h/w, moved to (-0.7, 0.7). With w=1920 and h=1080 the y factor
     * is -0.1125.
     */
    public static float[] getPresetMatrixLeftTop(int w,int h){
        float[] matrix = new float[16];
        Matrix.setIdentityM(matrix, 0);
        Matrix.translateM(matrix,0,-0.7f,0.7f,0.0f);
        Matrix.rotateM(matrix,0,-180,0,0,1);
        Matrix.scaleM(matrix,0,-0.2f,(0.2f)/(w*1.0f/h),1.0f);
        return matrix;
    }

    /**
     * Same as getPresetMatrixLeftTop, but centred at (0.7, 0.7).
     */
    public static float[] getPresetMatrixRightTop(int w,int h){
        float[] matrix = new float[16];
        Matrix.setIdentityM(matrix, 0);
        Matrix.translateM(matrix,0,0.7f,0.7f,0.0f);
        Matrix.rotateM(matrix,0,-180,0,0,1);
        Matrix.scaleM(matrix,0,-0.2f,(0.2f)/(w*1.0f/h),1.0f);
        return matrix;
    }

    /**
     * Same as getPresetMatrixLeftTop, but centred at (-0.7, -0.7).
     */
    public static float[] getPresetMatrixLeftBottom(int w,int h){
        float[] matrix = new float[16];
        Matrix.setIdentityM(matrix, 0);
        Matrix.translateM(matrix,0,-0.7f,-0.7f,0.0f);
        Matrix.rotateM(matrix,0,-180,0,0,1);
        Matrix.scaleM(matrix,0,-0.2f,(0.2f)/(w*1.0f/h),1.0f);
        return matrix;
    }

    /**
     * Same as getPresetMatrixLeftTop, but centred at (0.7, -0.7).
     */
    public static float[] getPresetMatrixRightBottom(int w,int h){
        float[] matrix = new float[16];
        Matrix.setIdentityM(matrix, 0);
        Matrix.translateM(matrix,0,0.7f,-0.7f,0.0f);
        Matrix.rotateM(matrix,0,-180,0,0,1);
        Matrix.scaleM(matrix,0,-0.2f,(0.2f)/(w*1.0f/h),1.0f);
        return matrix;
    }
}
