/*
 * Draws the frames a hardware decoder writes into a SurfaceTexture. createSurfaceTexture must run
 * first, since initTexture sets filtering on that texture name and links the external-texture
 * program with GLProgram's vertex shader. draw then latches the newest frame and draws GLProgram's
 * quad through a matrix from its own view, which zoom3 and move3 change under GLProgram's limits.
 * Every call needs the GL context current on the calling thread.
 */
package com.dormelin.ppsplayer;

import android.graphics.Bitmap;
import android.graphics.SurfaceTexture;
import android.opengl.GLES11Ext;
import android.opengl.GLES20;

import javax.microedition.khronos.opengles.GL10;

/**
 * Draws hardware-decoded frames: the decoder renders into a SurfaceTexture on an external OES
 * texture, which is drawn on the same movable quad as GLProgram.
 */
public class PPSProgram {
    /**
     * The #extension directive must come before any other statement, so it sits on its own line
     * ahead of the precision line.
     */
    private static final String FRAGMENT = "#extension GL_OES_EGL_image_external : require\n"
            + "precision mediump float;varying vec2 tc;uniform samplerExternalOES sTexture;"
            + "void main(){gl_FragColor=texture2D(sTexture,tc);}";

    public int program;
    public int screenWidth;
    public int screenHeight;
    private int textureId;
    private SurfaceTexture surfaceTexture;
    private int positionHandle, coordHandle, matrixHandle;
    private final float[] view = {1f, 0f, 0f, 0f};

    public SurfaceTexture createSurfaceTexture() {
        int[] ids = new int[1];
        GLES20.glGenTextures(1, ids, 0);
        textureId = ids[0];
        surfaceTexture = new SurfaceTexture(textureId);
        return surfaceTexture;
    }

    public void initTexture() {
        GLES20.glBindTexture(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, textureId);
        GLES20.glTexParameterf(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_LINEAR);
        GLES20.glTexParameterf(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, GLES20.GL_TEXTURE_MAG_FILTER, GLES20.GL_LINEAR);
        program = GLProgram.createProgram(GLProgram.VERTEX, FRAGMENT);
        positionHandle = GLES20.glGetAttribLocation(program, "vPosition");
        coordHandle = GLES20.glGetAttribLocation(program, "a_texCoord");
        matrixHandle = GLES20.glGetUniformLocation(program, "uMatrix");
    }

    /**
     * updateTexImage copies the decoder's latest frame into the external texture; the step is
     * skipped until createSurfaceTexture has run.
     */
    public void draw() {
        if (surfaceTexture != null) {
            surfaceTexture.updateTexImage();
        }
        GLES20.glUseProgram(program);
        GLES20.glUniformMatrix4fv(matrixHandle, 1, false, GLProgram.matrix(view), 0);
        GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
        GLES20.glBindTexture(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, textureId);
        GLProgram.drawQuad(positionHandle, coordHandle);
    }

    public void glDeleteProgram() {
        if (program > 0) {
            GLES20.glDeleteProgram(program);
        }
        program = 0;
    }

    public void setRotation(int rotation) {
        view[3] = rotation;
    }

    public int zoom3(float scale, float width, float height) {
        return GLProgram.zoom(view, scale);
    }

    /**
     * Returns -1 without moving when the view size is not positive.
     */
    public int move3(float x, float y, float width, float height) {
        return GLProgram.move(view, x, y, width, height);
    }

    public Bitmap createBitmapFromGLSurface(int x, int y, int w, int h, GL10 gl) {
        return GLProgram.readPixels(x, y, w, h);
    }
}
