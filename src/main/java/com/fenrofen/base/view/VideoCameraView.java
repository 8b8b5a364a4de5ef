/*
 * Opens the chosen camera when its surface is created, shows the preview there, and releases the
 * camera when the surface is destroyed. changeCamera flips between the back-facing and
 * front-facing ids and reopens. If opening fails for any reason, the camera is released and left
 * null.
 */
package com.fenrofen.base.view;

import android.content.Context;
import android.hardware.Camera;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

/**
 * The camera's preview for recording short videos: opens the back camera while the surface lives;
 * changeCamera switches between back and front.
 */
public class VideoCameraView extends SurfaceView implements SurfaceHolder.Callback {
    private Camera camera;
    private int cameraId = Camera.CameraInfo.CAMERA_FACING_BACK;

    public VideoCameraView(Context context, AttributeSet attrs) {
        super(context, attrs);
        getHolder().addCallback(this);
    }

    public Camera getCamera() {
        // Null before the surface exists, after it is destroyed, or when opening failed.
        return camera;
    }

    public void changeCamera() {
        // With fewer than two cameras there is nothing to switch to, and the current camera stays
        // open.
        if (Camera.getNumberOfCameras() < 2) return;
        cameraId = cameraId == Camera.CameraInfo.CAMERA_FACING_BACK
                ? Camera.CameraInfo.CAMERA_FACING_FRONT : Camera.CameraInfo.CAMERA_FACING_BACK;
        // The held camera must be released before another one is opened.
        release();
        open();
    }

    private void open() {
        try {
            camera = Camera.open(cameraId);
            camera.setPreviewDisplay(getHolder());
            camera.startPreview();
        } catch (Exception e) {
            // Leaves camera null, so later calls see no camera.
            release();
        }
    }

    private void release() {
        if (camera != null) {
            camera.stopPreview();
            camera.release();
            camera = null;
        }
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        open();
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        release();
    }
}
