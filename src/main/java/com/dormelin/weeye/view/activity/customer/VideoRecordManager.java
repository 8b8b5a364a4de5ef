/*
 * Runs one MediaRecorder session over the camera that a VideoCameraView exposes. start unlocks
 * that camera and hands it to a new recorder, together with the microphone, a low-quality
 * camcorder profile and the view's surface as preview, and then begins writing. stop ends and
 * releases the recorder and locks the camera again. A start that fails at any step calls stop
 * before it rethrows, so the camera is handed back either way.
 */
package com.dormelin.weeye.view.activity.customer;

import android.content.Context;
import android.hardware.Camera;
import android.media.CamcorderProfile;
import android.media.MediaRecorder;

import com.fenrofen.base.util.FileUtil;
import com.fenrofen.base.view.VideoCameraView;

/**
 * Records the camera view's picture and the microphone into the customer-service record file
 * (FileUtil.getCustomerRecordTempPath), from start until stop.
 */
public class VideoRecordManager {
    private final Context context;
    private MediaRecorder recorder;
    private Camera camera;

    public VideoRecordManager(VideoCameraView view, Context context) {
        this.context = context;
    }

    public void start(VideoCameraView view) {
        camera = view.getCamera();
        recorder = new MediaRecorder();
        // The calls keep MediaRecorder's required order: camera and sources before the profile,
        // output file before prepare, and prepare before start; reordering them fails with an
        // illegal state.
        try {
            if (camera != null) {
                camera.unlock();
                recorder.setCamera(camera);
            }
            recorder.setAudioSource(MediaRecorder.AudioSource.CAMCORDER);
            recorder.setVideoSource(MediaRecorder.VideoSource.CAMERA);
            recorder.setProfile(CamcorderProfile.get(CamcorderProfile.QUALITY_LOW));
            recorder.setOutputFile(FileUtil.getCustomerRecordTempPath(context));
            recorder.setPreviewDisplay(view.getHolder().getSurface());
            recorder.prepare();
            recorder.start();
        } catch (Exception e) {
            stop();
            throw new IllegalStateException("Recording could not be started", e);
        }
    }

    public void stop() {
        // A second stop, or one after a failed start has already run it, returns here because the
        // recorder is nulled below.
        if (recorder == null) return;
        try {
            recorder.stop();
        } catch (RuntimeException e) {
            // stopped before anything was recorded
        }
        recorder.release();
        recorder = null;
        // Takes back the camera that start unlocked for the recorder, so the view can use it
        // again.
        if (camera != null) camera.lock();
    }
}
