/*
 * Shows the camera preview inside a circle and turns one preview frame into a picture on request.
 * The host opens the camera from the SurfaceListener once the surface exists, handing the holder
 * to openCamera, and surfaceDestroyed releases it. doTakePicture sets a flag that onPreviewFrame
 * uses up on the next frame: it converts that frame to a bitmap through toJpeg, stops the preview
 * and passes both to the OnTakePictureListener. Then setBitmap and setWaitingConfirm can cover the
 * stopped preview with the picture, and pause(false) resumes.
 */
package com.fenrofen.base.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.ImageFormat;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.YuvImage;
import android.hardware.Camera;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

/**
 * The face capture view: the front camera's preview cut to a circle. A picture is the next
 * preview frame (NV21) with its bitmap; a view waiting for confirmation shows that bitmap instead.
 */
public class CircleCameraPreview extends SurfaceView implements SurfaceHolder.Callback, Camera.PreviewCallback {
    /**
     * Called from surfaceCreated; this is where the host is expected to call openCamera with the
     * given holder.
     */
    public interface SurfaceListener {
        void onSurfaceCreated(SurfaceHolder holder);
    }

    /**
     * width and height are the view's size at capture time, not the frame's size, which is always
     * PICTURE_WIDTH by PICTURE_HEIGHT.
     */
    public interface OnTakePictureListener {
        void onTakePicture(byte[] nv21, Bitmap bitmap, int width, int height);
    }

    /** The size of the preview frames, and so of a picture's NV21 data. */
    public static final int PICTURE_WIDTH = 640;
    public static final int PICTURE_HEIGHT = 480;

    private final Path circle = new Path();
    private SurfaceListener surfaceListener;
    private OnTakePictureListener onTakePictureListener;
    private Camera camera;
    private boolean previewing;
    /**
     * Set by doTakePicture and cleared by the next frame that is not null, so one request yields
     * one picture.
     */
    private boolean takePicture;
    private boolean waitingConfirm;
    private Bitmap bitmap;

    public CircleCameraPreview(Context context) {
        this(context, null);
    }

    public CircleCameraPreview(Context context, AttributeSet attrs) {
        super(context, attrs);
        getHolder().addCallback(this);
        // SurfaceView does not draw by default; without this, draw would not run, and neither the
        // circular clip nor the confirmation bitmap would appear.
        setWillNotDraw(false);
    }

    public void setSurfaceListener(SurfaceListener surfaceListener) {
        this.surfaceListener = surfaceListener;
    }

    public void setOnTakePictureListener(OnTakePictureListener onTakePictureListener) {
        this.onTakePictureListener = onTakePictureListener;
    }

    /** Opens the front camera (the first one when there is none) and previews into holder. */
    public void openCamera(SurfaceHolder holder) {
        int id = 0;
        Camera.CameraInfo info = new Camera.CameraInfo();
        // The last front-facing camera in the list wins; when there is none, id stays 0.
        for (int i = 0; i < Camera.getNumberOfCameras(); i++) {
            Camera.getCameraInfo(i, info);
            if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) id = i;
        }
        // Any failure in opening or configuring releases the camera and leaves it null, so pause
        // and the rest become no-ops until a later openCamera succeeds.
        try {
            camera = Camera.open(id);
            Camera.Parameters parameters = camera.getParameters();
            parameters.setPreviewSize(PICTURE_WIDTH, PICTURE_HEIGHT);
            parameters.setPreviewFormat(ImageFormat.NV21);
            camera.setParameters(parameters);
            camera.setPreviewDisplay(holder);
        } catch (IOException | RuntimeException e) {
            if (camera != null) camera.release();
            camera = null;
            return;
        }
        camera.setPreviewCallback(this);
        pause(false);
    }

    public boolean isPreviewing() {
        return previewing;
    }

    /** The next preview frame becomes the picture; the preview then stops on it. */
    public void doTakePicture() {
        takePicture = true;
    }

    /** Stops (true) or resumes (false) the preview. */
    public void pause(boolean pause) {
        // Without an open camera the call changes nothing, and previewing keeps its value.
        if (camera == null) return;
        if (pause) {
            camera.stopPreview();
        } else {
            // The callback is set again on each resume, so onPreviewFrame keeps receiving frames
            // after a stop.
            camera.setPreviewCallback(this);
            camera.startPreview();
        }
        previewing = !pause;
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
        invalidate();
    }

    public void setWaitingConfirm(boolean waitingConfirm) {
        this.waitingConfirm = waitingConfirm;
        invalidate();
    }

    @Override
    public void onPreviewFrame(byte[] data, Camera camera) {
        // Frames that arrive without a pending request are ignored.
        if (!takePicture || data == null) return;
        takePicture = false;
        byte[] jpeg = toJpeg(data, 90);
        Bitmap picture = BitmapFactory.decodeByteArray(jpeg, 0, jpeg.length);
        // The preview stops right after the capture, so the view holds still while the picture
        // waits for confirmation.
        pause(true);
        if (onTakePictureListener != null) {
            // The frame is cloned so the listener keeps its own copy of the bytes.
            onTakePictureListener.onTakePicture(data.clone(), picture, getWidth(), getHeight());
        }
    }

    /** A picture's NV21 frame as JPEG. */
    public static byte[] toJpeg(byte[] nv21, int quality) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // The frame size is fixed at 640 by 480, which is the size openCamera asks for; nv21 must
        // hold at least a full frame of that size.
        new YuvImage(nv21, ImageFormat.NV21, PICTURE_WIDTH, PICTURE_HEIGHT, null)
                .compressToJpeg(new Rect(0, 0, PICTURE_WIDTH, PICTURE_HEIGHT), quality, out);
        return out.toByteArray();
    }

    @Override
    public void draw(Canvas canvas) {
        circle.reset();
        // The circle is centred and its radius is half the shorter side; for a 600 by 800 view
        // that is a radius of 300 around (300, 400).
        circle.addCircle(getWidth() / 2f, getHeight() / 2f, Math.min(getWidth(), getHeight()) / 2f, Path.Direction.CW);
        canvas.clipPath(circle);
        super.draw(canvas);
        if (waitingConfirm && bitmap != null) {
            // The bitmap is stretched to the view's bounds and still clipped to the circle.
            canvas.drawBitmap(bitmap, null, new Rect(0, 0, getWidth(), getHeight()), null);
        }
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        if (surfaceListener != null) surfaceListener.onSurfaceCreated(holder);
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        if (camera != null) {
            // The callback is removed before stopping and releasing, so no frame is delivered for
            // a released camera.
            camera.setPreviewCallback(null);
            camera.stopPreview();
            camera.release();
            camera = null;
        }
        previewing = false;
    }
}
