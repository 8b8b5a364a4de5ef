/*
 * Wraps one camera's device controller and a GL surface set inside its own LinearLayout, and
 * drives preview, sound, snapshot, recording, pan/tilt and voice talk through that controller.
 * onResume connects when needed and then starts the preview. onPause stops any recording and then
 * the preview, and onDestroy runs onPause before dropping the connection. Listener callbacks set
 * the playing, recordPath and openIntercom flags and report preview, record and talk failures to
 * the adapter with this object's index. When marked fake, the lifecycle methods return at once and
 * getPlayVideoMode returns null.
 */
package com.dormelin.weeye.play;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.dormelin.ppsplayer.PPSGLSurfaceView;
import com.dormelin.weeye.R;
import com.dormelin.weeye.view.activity.user.ScreenShotsActivity;
import com.dormelin.weeye.view.adapter.MultiVideoAdapter;
import com.fenrofen.base.common.Constant;
import com.fenrofen.base.util.CommonUtils;
import com.fenrofen.sdk.FenrofenDeviceController;
import com.fenrofen.sdk.bean.CameraInfo;
import com.fenrofen.sdk.listener.FenrofenDeviceListener;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * One camera of the four-camera view: its own link to the camera (FenrofenDeviceController), the
 * picture in its cell (getLlVideoView), sound, snapshot, recording, pan/tilt and talk. It tells
 * the grid's adapter when its picture starts or fails. A fake one fills an empty cell.
 */
public class SingleVideoPlay {
    /**
     * Stream selector handed to controller.startPreview each time a preview starts.
     */
    private static final int SD_STREAM = 1;
    /**
     * Speed argument sent with every startPTZ call.
     */
    private static final int PTZ_SPEED = 5;
    private final Context context;
    private CameraInfo cameraInfo;
    private final FenrofenDeviceController controller;
    private final LinearLayout llVideoView;
    private final PPSGLSurfaceView surfaceView;
    private final PlayControl playControl = new PlayControl();
    private MultiVideoAdapter adapter;
    private int index;
    /**
     * When true, onResume, onPause and onDestroy do nothing and getPlayVideoMode returns null.
     */
    private boolean fake;
    /**
     * Read only when a preview succeeds, where the controller is muted when this is false.
     * setEnableSound just stores it, so a change reaches the controller at the next successful
     * preview.
     */
    private boolean enableSound;
    /**
     * True only after the preview reports success. Cleared by any connect or preview failure and
     * by onPause.
     */
    private boolean playing;
    private boolean openIntercom;
    /**
     * Non-null means a recording is running. It is set only once startRecord reports success, so
     * isRecording stays false while the start is pending.
     */
    private String recordPath;
    /**
     * Listener that drops the result, used for the pan/tilt, stop and disconnect calls whose
     * outcome nothing acts on.
     */
    private final FenrofenDeviceListener ignore = new FenrofenDeviceListener() {
        @Override
        public void onSuccess(String result) {
        }

        @Override
        public void onFailed(String error) {
        }
    };

    /** surfaceView: the surface to draw on; null makes one in the cell. */
    public SingleVideoPlay(Context context, CameraInfo cameraInfo, PPSGLSurfaceView surfaceView) {
        this.context = context;
        this.cameraInfo = cameraInfo;
        // Created once per object; setCameraInfo later updates this controller rather than
        // replacing it.
        this.controller = new FenrofenDeviceController(cameraInfo);
        this.llVideoView = new LinearLayout(context);
        // With no surface given, a new one is made at Constant.width by Constant.height.
        this.surfaceView = surfaceView != null ? surfaceView : new PPSGLSurfaceView(context, Constant.width, Constant.height);
        // The surface fills the layout, and the layout is what getLlVideoView hands out for the
        // cell.
        llVideoView.addView(this.surfaceView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    /** The sound, snapshot and pan/tilt of this camera's picture. */
    public class PlayControl {
        public void enableMute(boolean mute, int position) {
            // Goes straight to the controller and leaves enableSound alone, so the next successful
            // preview applies the mute state from enableSound again.
            controller.setMute(mute);
        }

        public void onScreenshot(int position) {
            // The picture is saved in this device's album folder under a time-based name, and a
            // toast reports success or failure.
            File file = albumFile(".jpg");
            controller.snapshot(file.getPath(), new FenrofenDeviceListener() {
                @Override
                public void onSuccess(String result) {
                    CommonUtils.showToast(R.string.save_success);
                }

                @Override
                public void onFailed(String error) {
                    CommonUtils.showToast(R.string.save_fail);
                }
            });
        }

        public void startPTZControl(String direction) {
            // Example: "left" gives pan -1, tilt 0, and "up" gives pan 0, tilt 1. Any other string
            // gives 0, 0, which is still sent with speed 5.
            int pan = "left".equals(direction) ? -1 : "right".equals(direction) ? 1 : 0;
            int tilt = "up".equals(direction) ? 1 : "down".equals(direction) ? -1 : 0;
            controller.startPTZ(pan, tilt, PTZ_SPEED, ignore);
        }

        public void stopPTZControl() {
            controller.stopPTZ(ignore);
        }
    }

    private File albumFile(String extension) {
        File dir = ScreenShotsActivity.albumDir(context, cameraInfo.getDeviceID());
        // Creates the album folder and its parents if missing, so the snapshot or recording can be
        // written there.
        dir.mkdirs();
        // Fourteen digits of year, month, day, hour, minute and second plus the extension.
        // Locale.US keeps ASCII digits whatever the phone's language.
        return new File(dir, new SimpleDateFormat("yyyyMMddHHmmss", Locale.US).format(new Date()) + extension);
    }

    public PlayControl getPlayVideoMode() {
        // Null for a fake cell, so callers must check before using the controls.
        return fake ? null : playControl;
    }

    public FenrofenDeviceController getDeviceController() {
        return controller;
    }

    public CameraInfo getCameraInfo() {
        return cameraInfo;
    }

    public void setCameraInfo(CameraInfo cameraInfo) {
        this.cameraInfo = cameraInfo;
        // Keeps the field and the controller on the same camera.
        controller.setCameraInfo(cameraInfo);
    }

    public LinearLayout getLlVideoView() {
        return llVideoView;
    }

    public void setAdapter(MultiVideoAdapter adapter) {
        this.adapter = adapter;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public boolean isFake() {
        return fake;
    }

    public void setIsFake(boolean fake) {
        this.fake = fake;
    }

    public boolean isEnableSound() {
        return enableSound;
    }

    public void setEnableSound(boolean enableSound) {
        this.enableSound = enableSound;
    }

    public boolean isPlaying() {
        return playing;
    }

    public boolean isOpenIntercom() {
        return openIntercom;
    }

    public boolean isRecording(int position) {
        return recordPath != null;
    }

    /** Connects (when not yet) and starts the camera's SD stream in the cell. */
    public void onResume() {
        if (fake) {
            return;
        }
        // An existing connection is reused, so a resume after onPause only restarts the preview.
        if (controller.isConnected()) {
            startPreview();
            return;
        }
        controller.startConnect(new FenrofenDeviceListener() {
            @Override
            public void onSuccess(String result) {
                startPreview();
            }

            @Override
            public void onFailed(String error) {
                // A failed connect is reported to the adapter the same way as a failed preview.
                playFailed();
            }
        });
    }

    private void startPreview() {
        // Failure reaches playFailed by two paths: the listener's onFailed when starting, and the
        // trailing callback, which receives an error code.
        controller.startPreview(surfaceView, SD_STREAM, new FenrofenDeviceListener() {
            @Override
            public void onSuccess(String result) {
                playing = true;
                // Mute is applied only after the picture is up: enableSound false means muted.
                controller.setMute(!enableSound);
                // The adapter is optional; without one, results only change the flags.
                if (adapter != null) adapter.onPlaySuccess(index);
            }

            @Override
            public void onFailed(String error) {
                playFailed();
            }
        }, code -> playFailed());
    }

    private void playFailed() {
        playing = false;
        if (adapter != null) adapter.onPlayFail(index);
    }

    /** Stops the picture (the link stays). */
    public void onPause() {
        if (fake) {
            return;
        }
        // A running recording is stopped before the preview it records from.
        if (recordPath != null) {
            stopRecordVideo(0);
        }
        playing = false;
        controller.stopPreview(ignore);
    }

    public void onDestroy() {
        if (fake) {
            return;
        }
        // Preview and recording end before the connection is dropped.
        onPause();
        controller.stopConnect(ignore);
    }

    public void startRecordVideo(int position) {
        File file = albumFile(".mp4");
        controller.startRecord(file.getPath(), new FenrofenDeviceListener() {
            @Override
            public void onSuccess(String result) {
                // The path is stored only on success. On failure a toast shows and the adapter is
                // told recording stopped.
                recordPath = file.getPath();
            }

            @Override
            public void onFailed(String error) {
                CommonUtils.showToast(R.string.toast_video_fail);
                if (adapter != null) adapter.onRecordStopped(index);
            }
        });
    }

    public void stopRecordVideo(int position) {
        // Cleared before the controller call, so isRecording turns false at once whatever the stop
        // result.
        recordPath = null;
        controller.stopRecord(ignore);
    }

    /** Press-to-talk. */
    public void startOneWayIntercom() {
        // One-way and two-way talk both open the same voice talk on the controller.
        startTalk();
    }

    public void stopOneWayIntercom() {
        stopTalk();
    }

    public void startTwoWayIntercom() {
        startTalk();
    }

    public void stopTwoWayIntercom() {
        stopTalk();
    }

    /** Marks the talk line open (or closed) while it is being opened. */
    public void setVoiceTalkView(boolean open, boolean oneWay) {
        openIntercom = open;
    }

    private void startTalk() {
        // Set before the result arrives. Success leaves it true, while failure resets it, shows a
        // toast and tells the adapter.
        openIntercom = true;
        controller.startVoiceTalk(new FenrofenDeviceListener() {
            @Override
            public void onSuccess(String result) {
            }

            @Override
            public void onFailed(String error) {
                openIntercom = false;
                CommonUtils.showToast(R.string.device_connect_err_fail);
                if (adapter != null) adapter.onTalkStopped(index);
            }
        });
    }

    private void stopTalk() {
        // Cleared at once, without waiting for the stop result.
        openIntercom = false;
        controller.stopVoiceTalk(ignore);
    }
}
