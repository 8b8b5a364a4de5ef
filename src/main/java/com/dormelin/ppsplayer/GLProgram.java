/*
 * Renders software-decoded frames with OpenGL ES 2.0, and every call needs the context current on
 * the calling thread. buildProgram links the shaders and caches their handles, buildTextures
 * uploads each frame's three planes, and drawFrame binds them to units 0 to 2 and draws a
 * clip-space quad through the matrix built from view. zoom2 and move2 change view within limits
 * that keep the picture filling the screen. The static helpers for linking, drawing, the matrix,
 * zoom, move and readback are shared with PPSProgram, which keeps its own view array.
 */
package com.dormelin.ppsplayer;

import android.graphics.Bitmap;
import android.opengl.GLES20;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;

import javax.microedition.khronos.opengles.GL10;

/**
 * Draws soft-decoded I420 frames: three luminance textures (Y, U, V) turned into RGB by the
 * fragment shader, on a quad that zoom2/move2 scale and shift and setRotation turns.
 */
public class GLProgram {
    static final String VERTEX = "attribute vec4 vPosition;attribute vec2 a_texCoord;varying vec2 tc;"
            + "uniform mat4 uMatrix;void main(){gl_Position=uMatrix*vPosition;tc=a_texCoord;}";
    /**
     * Chroma is stored with 0.5 as neutral, so 0.5 is subtracted before the BT.601 full-range
     * conversion; y=0.5 with u=v=0.5 gives mid grey (0.5, 0.5, 0.5).
     */
    private static final String FRAGMENT = "precision mediump float;uniform sampler2D tex_y;"
            + "uniform sampler2D tex_u;uniform sampler2D tex_v;varying vec2 tc;void main(){"
            + "float y=texture2D(tex_y,tc).r;float u=texture2D(tex_u,tc).r-0.5;float v=texture2D(tex_v,tc).r-0.5;"
            + "gl_FragColor=vec4(y+1.402*v,y-0.344*u-0.714*v,y+1.772*u,1.0);}";
    /**
     * The vertices are in triangle-strip order (bottom-left, bottom-right, top-left, top-right)
     * and cover all of clip space at scale 1.
     */
    static final float[] SQUARE = {-1f, -1f, 1f, -1f, -1f, 1f, 1f, 1f};
    /**
     * These are the same corners in texture space with t reversed, so the first uploaded row, the
     * top of the image, lands at the top of the screen.
     */
    static final float[] COORD = {0f, 1f, 1f, 1f, 0f, 0f, 1f, 0f};

    private int program;
    private int positionHandle, coordHandle, matrixHandle;
    /**
     * Only textures[0] is tested; 0 there means none of the three textures exist.
     */
    private final int[] textures = new int[3];
    private int videoWidth, videoHeight;
    /** Position of the picture: scale, shift in GL units and rotation in degrees. */
    final float[] view = {1f, 0f, 0f, 0f};

    public boolean isProgramBuilt() {
        return program > 0;
    }

    public void buildProgram() {
        program = createProgram(VERTEX, FRAGMENT);
        positionHandle = GLES20.glGetAttribLocation(program, "vPosition");
        coordHandle = GLES20.glGetAttribLocation(program, "a_texCoord");
        matrixHandle = GLES20.glGetUniformLocation(program, "uMatrix");
    }

    /**
     * The chroma planes are half size each way: 1280x720 gives Y 1280x720 and U and V 640x360, so
     * each buffer must hold at least that many bytes.
     */
    public void buildTextures(ByteBuffer y, ByteBuffer u, ByteBuffer v, int width, int height) {
        boolean resized = width != videoWidth || height != videoHeight;
        // New texture names are made on the first frame or when the size changes, and the old ones
        // are freed first.
        if (textures[0] == 0 || resized) {
            if (textures[0] != 0) {
                GLES20.glDeleteTextures(3, textures, 0);
            }
            GLES20.glGenTextures(3, textures, 0);
            videoWidth = width;
            videoHeight = height;
        }
        upload(textures[0], y, width, height);
        upload(textures[1], u, width / 2, height / 2);
        upload(textures[2], v, width / 2, height / 2);
    }

    public void drawFrame() {
        GLES20.glUseProgram(program);
        // transpose must be false in GLES 2.0, and matrix already builds the matrix column-major.
        GLES20.glUniformMatrix4fv(matrixHandle, 1, false, matrix(view), 0);
        String[] names = {"tex_y", "tex_u", "tex_v"};
        for (int i = 0; i < 3; i++) {
            GLES20.glActiveTexture(GLES20.GL_TEXTURE0 + i);
            GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, textures[i]);
            GLES20.glUniform1i(GLES20.glGetUniformLocation(program, names[i]), i);
        }
        drawQuad(positionHandle, coordHandle);
    }

    /**
     * Both markers are reset, so isProgramBuilt becomes false and the next buildTextures creates
     * fresh textures.
     */
    public void glDeleteProgram() {
        if (program > 0) {
            GLES20.glDeleteProgram(program);
        }
        if (textures[0] != 0) {
            GLES20.glDeleteTextures(3, textures, 0);
            textures[0] = 0;
        }
        program = 0;
    }

    public void setRotation(int rotation) {
        view[3] = rotation;
    }

    public int zoom2(float scale, float width, float height) {
        return zoom(view, scale);
    }

    public int move2(float x, float y, float width, float height) {
        return move(view, x, y, width, height);
    }

    public Bitmap createBitmapFromGLSurface(int x, int y, int w, int h, GL10 gl) {
        return readPixels(x, y, w, h);
    }

    /**
     * Linear filtering without mipmaps and edge clamping are required here, because in GLES 2.0 a
     * non-power-of-two texture left at the default mipmap filter is incomplete and samples as
     * black.
     */
    private static void upload(int texture, ByteBuffer plane, int width, int height) {
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, texture);
        GLES20.glTexImage2D(GLES20.GL_TEXTURE_2D, 0, GLES20.GL_LUMINANCE, width, height, 0,
                GLES20.GL_LUMINANCE, GLES20.GL_UNSIGNED_BYTE, plane);
        GLES20.glTexParameterf(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_LINEAR);
        GLES20.glTexParameterf(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MAG_FILTER, GLES20.GL_LINEAR);
        GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_S, GLES20.GL_CLAMP_TO_EDGE);
        GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_T, GLES20.GL_CLAMP_TO_EDGE);
    }

    static int createProgram(String vertexSource, String fragmentSource) {
        int program = GLES20.glCreateProgram();
        GLES20.glAttachShader(program, loadShader(GLES20.GL_VERTEX_SHADER, vertexSource));
        GLES20.glAttachShader(program, loadShader(GLES20.GL_FRAGMENT_SHADER, fragmentSource));
        GLES20.glLinkProgram(program);
        return program;
    }

    private static int loadShader(int type, String source) {
        int shader = GLES20.glCreateShader(type);
        GLES20.glShaderSource(shader, source);
        GLES20.glCompileShader(shader);
        return shader;
    }

    /**
     * A stride of 8 bytes is two floats per vertex, and the four strip vertices make two
     * triangles. The arrays are disabled afterwards so neither program leaves them enabled for the
     * other.
     */
    static void drawQuad(int positionHandle, int coordHandle) {
        GLES20.glVertexAttribPointer(positionHandle, 2, GLES20.GL_FLOAT, false, 8, floats(SQUARE));
        GLES20.glEnableVertexAttribArray(positionHandle);
        GLES20.glVertexAttribPointer(coordHandle, 2, GLES20.GL_FLOAT, false, 8, floats(COORD));
        GLES20.glEnableVertexAttribArray(coordHandle);
        GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4);
        GLES20.glDisableVertexAttribArray(positionHandle);
        GLES20.glDisableVertexAttribArray(coordHandle);
    }

    /**
     * The buffer is direct and in native byte order so GL can read it, and its position is reset
     * so reading starts at the first value.
     */
    static FloatBuffer floats(float[] values) {
        FloatBuffer buffer = ByteBuffer.allocateDirect(values.length * 4).order(ByteOrder.nativeOrder()).asFloatBuffer();
        buffer.put(values).position(0);
        return buffer;
    }

    /** Column-major matrix: rotate, then scale, then shift. */
    static float[] matrix(float[] view) {
        // Example, view {2, 0.5, 0, 90}: c is about 0 and s is 2, so vertex (1, 0) goes to (c·1 −
        // s·0 + 0.5, s·1 + c·0) = (0.5, 2).
        double r = Math.toRadians(view[3]);
        float c = (float) Math.cos(r) * view[0], s = (float) Math.sin(r) * view[0];
        return new float[]{c, s, 0, 0, -s, c, 0, 0, 0, 0, 1, 0, view[1], view[2], 0, 1};
    }

    /** Multiplies the scale (kept between 1 and 4) and keeps the picture covering the view. */
    static int zoom(float[] view, float scale) {
        // Example: a scale of 3 times 2 is 6, which is kept at 4; any product below 1 becomes 1.
        view[0] = Math.max(1f, Math.min(4f, view[0] * scale));
        clamp(view);
        return 0;
    }

    /** Shifts by a distance in pixels of a width x height view. */
    static int move(float[] view, float x, float y, float width, float height) {
        if (width <= 0 || height <= 0) {
            return -1;
        }
        // A full view width is 2 GL units, so width 1000 with x=100 moves the picture by 0.2.
        // Screen y grows downward and GL y grows upward, hence the opposite signs.
        view[1] -= 2 * x / width;
        view[2] += 2 * y / height;
        clamp(view);
        return 0;
    }

    private static void clamp(float[] view) {
        // The quad edges sit at ±scale plus the shift, and they stay outside ±1 while |shift| ≤
        // scale − 1. For example, scale 2 allows shifts up to ±1 and scale 1 allows none.
        float limit = view[0] - 1f;
        view[1] = Math.max(-limit, Math.min(limit, view[1]));
        view[2] = Math.max(-limit, Math.min(limit, view[2]));
    }

    static Bitmap readPixels(int x, int y, int w, int h) {
        ByteBuffer buffer = ByteBuffer.allocateDirect(w * h * 4).order(ByteOrder.nativeOrder());
        GLES20.glReadPixels(x, y, w, h, GLES20.GL_RGBA, GLES20.GL_UNSIGNED_BYTE, buffer);
        int[] pixels = new int[w * h];
        buffer.asIntBuffer().get(pixels);
        int[] flipped = new int[w * h];
        // glReadPixels returns the bottom row first, so row r goes to row h−r−1 of the bitmap.
        for (int row = 0; row < h; row++) {
            for (int col = 0; col < w; col++) {
                int p = pixels[row * w + col];
                // RGBA bytes read as a little-endian int are ABGR: swap red and blue.
                flipped[(h - row - 1) * w + col] = (p & 0xff00ff00) | ((p << 16) & 0xff0000) | ((p >> 16) & 0xff);
            }
        }
        return Bitmap.createBitmap(flipped, w, h, Bitmap.Config.ARGB_8888);
    }
}
