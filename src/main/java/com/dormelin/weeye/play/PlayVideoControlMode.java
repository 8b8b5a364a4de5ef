/*
 * Drives one camera through the FenrofenDeviceController kept on FenrofenUser, replacing it
 * whenever it belongs to another serial number. Live view and the day listing check the connection
 * first; connect logs in, reads the device parameters, then starts the preview (type 0) or loads
 * the presenter's day of SD recordings. A failed login retries up to reconnectTimes, gives up at
 * once when the camera is offline, and asks for a password on password errors. The screen hears
 * through getViewCallback, with videoViewStatus 0 while a stream is starting, 3 once it plays and
 * 1 on failure. mEventHandler carries the once-a-second playback-time poll and the delayed
 * press-to-talk start.
 */
package com.dormelin.weeye.play;

import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Message;
import android.text.TextUtils;

import com.dormelin.ppsplayer.CameraPlayer;
import com.dormelin.ppsplayer.PPSGLSurfaceView;
import com.dormelin.weeye.R;
import com.dormelin.weeye.presenter.device.SingleVideoPlayContract;
import com.dormelin.weeye.presenter.device.SingleVideoPlayPresenter;
import com.dormelin.weeye.view.activity.user.ScreenShotsActivity;
import com.fenrofen.sdk.FenrofenDeviceController;
import com.fenrofen.sdk.FenrofenUser;
import com.fenrofen.sdk.bean.CameraInfo;
import com.fenrofen.sdk.bean.DeviceParams;
import com.fenrofen.sdk.bean.VideoTimeRecord;
import com.fenrofen.sdk.callback.IGetDeviceParamsCallback;
import com.fenrofen.sdk.callback.ISetDeviceParamsCallback;
import com.fenrofen.sdk.listener.FenrofenDeviceListener;
import com.fenrofen.sdk.listener.FenrofenSetPwdDeviceListener;
import com.fenrofen.sdk.utils.MMKVUtil;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Plays the camera itself through FenrofenDeviceController: live view (position 0) and SD-card
 * playback (position 1), with snapshot, recording, pan/tilt, talk and the feature switches of the
 * live view, which are device parameters.
 */
public class PlayVideoControlMode extends PlayVideoMode {
    /**
     * handleMessage reposts this message every second, so it keeps polling the playback position
     * until removeMessages stops it.
     */
    private static final int MSG_PLAY_TIME = 0x2001;
    /**
     * Sent 300 ms after a talk press; stopVoiceTalk removes it if the press ends first.
     */
    private static final int MSG_VOICE_TALK = 0x2002;
    /**
     * The same speed is sent with every pan/tilt start.
     */
    private static final int PTZ_SPEED = 5;
    /**
     * This count is only handed to the view for its countdown; the camera is sent just 1 or 0.
     */
    private static final int SIREN_SECONDS = 30;
    /** How often a lost connection is tried again before the failure is shown. */
    private final int reconnectTimes;
    /**
     * Counts the retries used by the current connect chain; it is reset to 0 on success or on
     * giving up, so isReconnecting is true only between retries.
     */
    private int reconnectCount;
    /**
     * While this is null, startPreviewNow, changePreviewVideo and startPlayback return without
     * doing anything.
     */
    private PPSGLSurfaceView surfaceView;
    /**
     * The last stream asked for; refresh and network recovery reuse it, and streamId == 0 goes to
     * the recording views as their third argument.
     */
    private int streamId;
    private boolean needRemoteWakeUp = true;
    private boolean popMechanical = true;
    /**
     * While true, the poll keeps running but stops moving the presenter's time.
     */
    private boolean freshPlayTimeStopped;
    private boolean playbackPaused;
    /**
     * Set when playback is asked for before the day's list exists; getSdcardVideo clears it and
     * starts playback once a non-empty list arrives.
     */
    private boolean resumeAfterLoad;
    /**
     * Filled by readSettings after each successful login; it stays null when that read fails.
     */
    private DeviceParams settingInfo;
    /**
     * The day's recordings, in the order the camera lists them; an empty list makes
     * onResumePlaybackVideo read the day again.
     */
    private final List<VideoTimeRecord> videoTimeRecords = new ArrayList<>();
    /**
     * getAlarmTimeList returns this list and resetAlarmAndVideoData empties it.
     */
    private final ArrayList<VideoTimeRecord> alarmTimeRecords = new ArrayList<>();
    /**
     * Non-null only between a successful startRecord and the next stopRecordVideo.
     */
    private String recordPath;
    /**
     * initBroadcastReceiver sets this; onDestroy unregisters it and clears the reference.
     */
    private BroadcastReceiver networkReceiver;

    /**
     * With reconnectTimes 3, a login is tried four times in all (the first attempt plus 3 retries)
     * before connectFailed is shown.
     */
    public PlayVideoControlMode(SingleVideoPlayPresenter callback, SingleVideoPlayContract.View viewCallback,
                                Context context, int reconnectTimes) {
        super(callback, viewCallback, context);
        this.reconnectTimes = reconnectTimes;
    }

    /** The shared controller, made anew when it belongs to another camera. */
    private FenrofenDeviceController controller() {
        // The camera always comes from the presenter, never from a method argument.
        CameraInfo camera = getControlCallback().getCameraInfo();
        FenrofenDeviceController controller = FenrofenUser.getInstance().getController();
        // A controller with no camera, or one for another serial number, is swapped for a new one
        // for this camera and stored back on FenrofenUser, so later calls reach the same object.
        if (controller.getCameraInfo() == null
                || !TextUtils.equals(controller.getCameraInfo().getSnNum(), camera.getSnNum())) {
            controller = new FenrofenDeviceController(camera);
            FenrofenUser.getInstance().setController(controller);
        }
        return controller;
    }

    /**
     * This only stores the surface; nothing plays until a preview or playback call.
     */
    public void setVideoView(PPSGLSurfaceView surfaceView) {
        this.surfaceView = surfaceView;
    }

    public void setNeedRemoteWakeUp(boolean needRemoteWakeUp) {
        this.needRemoteWakeUp = needRemoteWakeUp;
    }

    public void setPopMechanical(boolean popMechanical) {
        this.popMechanical = popMechanical;
    }

    /** The parameters read from the camera when it connected (null before). */
    public DeviceParams getSettingInfo() {
        return settingInfo;
    }

    /** Follows the phone's network: a stream lost with it is started again when it is back. */
    public void initBroadcastReceiver() {
        networkReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // The preview restarts only when the screen is in front, on the live tab (position
                // 0), has a surface and is not already previewing, and the broadcast does not
                // report that connectivity is gone.
                if (!getViewCallback().isBackground() && getViewCallback().getCurrentPosition() == 0
                        && surfaceView != null && !controller().isPreviewing()
                        && !intent.getBooleanExtra(ConnectivityManager.EXTRA_NO_CONNECTIVITY, false)) {
                    startPreview3(surfaceView, streamId);
                }
            }
        };
        // onDestroy unregisters this receiver and clears the reference.
        mContext.registerReceiver(networkReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
    }

    @Override
    public void connectDevice(CameraInfo camera, int type, boolean ifFixPattern) {
        // Puts the view in its connecting state, then logs in with a null password; type 0 ends in
        // live view and any other type in SD playback.
        getViewCallback().videoViewStatus(0);
        getViewCallback().connectDeviceCallback(0);
        connect(null, type);
    }

    @Override
    public boolean isReconnecting() {
        // True from the first failed login until that chain succeeds or gives up.
        return reconnectCount > 0;
    }

    /** Logs in with pwd (null: the password kept for the camera), then starts what type asks. */
    private void connect(String pwd, int type) {
        FenrofenDeviceListener listener = new FenrofenDeviceListener() {
            @Override
            public void onSuccess(String result) {
                // Clearing the count first gives a later connection loss the full number of
                // retries again.
                reconnectCount = 0;
                getViewCallback().connectDeviceCallback(1);
                // The parameter read runs alongside the stream start, and the motion and signal
                // views update whenever it returns.
                readSettings();
                // Type 0 starts the live view; any other value loads the presenter's day of SD
                // recordings, which sets playback mode.
                if (type == 0) {
                    startPreviewNow();
                } else {
                    getSdcardVideo();
                }
            }

            @Override
            public void onFailed(String error) {
                // error is JSON text; when it cannot be parsed or has no code, code falls back to
                // PPSPLAYER_REQUEST_FAILED.
                int code = code(error);
                // Either password code asks the user instead of retrying, and reconnectCount keeps
                // its value.
                if (code == CameraPlayer.PPSPLAYER_DEVICE_ERROR_PASSWORD || code == CameraPlayer.PPSPLAYER_ERROR_PASSWORD) {
                    askPassword(type);
                } else if (code != CameraPlayer.PPSPLAYER_DEVICE_OFFLINE && reconnectCount++ < reconnectTimes) {
                    connect(pwd, type);
                } else {
                    // The count is reset before reporting, so the next connectDevice starts with a
                    // full retry budget.
                    reconnectCount = 0;
                    getViewCallback().connectFailed(code);
                }
            }
        };
        // Both branches take the same listener, so retries and password prompts work the same way
        // for a given password.
        if (pwd == null) {
            controller().startConnect(listener);
        } else {
            controller().startConnect(pwd, listener);
        }
    }

    /**
     * The camera refused the kept password: the view asks for the video password; once one is
     * given (kept for the camera) it connects again through connectDevice.
     */
    private void askPassword(int type) {
        getViewCallback().setVideoPwdDialog(new FenrofenSetPwdDeviceListener() {
            @Override
            public void onSuccess(String pwd) {
                // The password is saved under DEVICE_VIDEO_PASSWORD followed by the camera's
                // serial number, before the reconnect uses it.
                String sn = getControlCallback().getCameraInfo().getSnNum();
                MMKVUtil.setData(MMKVUtil.DEVICE_VIDEO_PASSWORD + sn, pwd);
                getViewCallback().videoViewStatus(0);
                // This calls connect directly rather than connectDevice, so the retry count from
                // before the prompt carries on.
                connect(pwd, type);
            }

            // A cancelled dialog leaves the view as it was, and nothing retries.
            @Override
            public void onFailed() {
            }
        });
    }

    /** The camera's parameters as its device shadow in the cloud reports them, its signal with them. */
    private void readSettings() {
        // The result is kept for getSettingInfo and feeds the motion and signal indicators.
        FenrofenUser.getInstance().getDeviceParams(new IGetDeviceParamsCallback() {
            @Override
            public void onSuccess(DeviceParams deviceParams) {
                settingInfo = deviceParams;
                // A motionDetEnable of 1 shows the switch on; any other value shows it off.
                getViewCallback().setMotionView(deviceParams.getMotionDetEnable() == 1, false);
                // The Wi-Fi strength is shown as a percent: 72 becomes "72%".
                getViewCallback().setNetworkStrengthView(deviceParams.getNetMode(), deviceParams.getWifiStrength() + "%");
            }

            // A failed read leaves settingInfo and the views unchanged.
            @Override
            public void onFailed(int code, String errMsg) {
            }
        });
    }

    // ---- live view ----

    @Override
    public void onResumePreview(int streamId) {
        // The stream is stored even without a surface, so a later refresh uses the newest one.
        this.streamId = streamId;
        if (surfaceView != null) {
            startPreview3(surfaceView, streamId);
        } else {
            // No surface handed over yet: the view starts the stream on its own (status 2).
            getViewCallback().videoViewStatus(2);
        }
    }

    @Override
    public void startPreview3(PPSGLSurfaceView surfaceView, int streamId) {
        this.surfaceView = surfaceView;
        this.streamId = streamId;
        // Marks the presenter as being in live mode (0) before anything asynchronous starts.
        getControlCallback().setPlayMode(0);
        // Surface and stream are stored above because, when not connected, connectDevice's success
        // path reads them to start the preview.
        if (controller().isConnected()) {
            getViewCallback().videoViewStatus(0);
            startPreviewNow();
        } else {
            connectDevice(getControlCallback().getCameraInfo(), 0, false);
        }
    }

    private void startPreviewNow() {
        // The connect success path can arrive here before a surface has been handed over.
        if (surfaceView == null) {
            return;
        }
        controller().startPreview(surfaceView, streamId, new FenrofenDeviceListener() {
            @Override
            public void onSuccess(String result) {
                // This flag is set here and cleared in this class only by the stream-closed codes
                // below.
                getControlCallback().isPlaySuccess = true;
                // Mute follows the presenter's sound flag every time a stream starts.
                controller().setMute(!getControlCallback().isEnableSound());
                getViewCallback().videoViewStatus(3);
                getViewCallback().playSuccess(0);
            }

            @Override
            public void onFailed(String error) {
                getViewCallback().videoViewStatus(1);
                getViewCallback().playFailed(code(error));
            }
        }, code -> {
            // 3, 6, 7 and 8: the camera closed the stream or the link broke
            if (code == 3 || code == 6 || code == 7 || code == 8) {
                // Only the flag and status change here; the network receiver or a refresh can
                // start the stream again.
                getControlCallback().isPlaySuccess = false;
                getViewCallback().videoViewStatus(1);
            }
        });
    }

    @Override
    public void changePreviewVideo(int streamId) {
        // The stream is stored before the null check, so the next start uses it even when there is
        // no surface yet.
        this.streamId = streamId;
        if (surfaceView == null) {
            return;
        }
        getViewCallback().videoViewStatus(0);
        // Switches the running preview to the new stream; the view is told of the change only on
        // success.
        controller().changeVideoResolution(surfaceView, streamId, new FenrofenDeviceListener() {
            @Override
            public void onSuccess(String result) {
                getViewCallback().videoViewStatus(3);
                getViewCallback().changePreviewVideo(streamId);
            }

            @Override
            public void onFailed(String error) {
                getViewCallback().videoViewStatus(1);
            }
        }, code -> {
        });
    }

    @Override
    public void enableMute(boolean isEnable, int type) {
        // The flag is kept on the presenter, so startPreviewNow applies it to streams started
        // later.
        getControlCallback().setEnableSound(isEnable);
        controller().setMute(!isEnable);
    }

    @Override
    public void stopPlay(int position) {
        stopPlay(position, null);
    }

    @Override
    public void stopPlay(int position, FenrofenDeviceListener deviceListener) {
        // The caller's listener is optional; a no-op listener takes its place when none is given.
        FenrofenDeviceListener listener = deviceListener != null ? deviceListener : new FenrofenDeviceListener() {
            @Override
            public void onSuccess(String result) {
            }

            @Override
            public void onFailed(String error) {
            }
        };
        // Position 1 is playback, and its time poll is removed first so the ruler stops; any other
        // position stops the live view.
        if (position == 1) {
            mEventHandler.removeMessages(MSG_PLAY_TIME);
            controller().stopPlayback(listener);
        } else {
            controller().stopPreview(listener);
        }
    }

    /** Leaves the player: stops the streams and the connection. */
    public void finish(boolean isPlaySuccess) {
        // Clears every pending poll and delayed talk start before ending the connection; the
        // result of the disconnect is not acted on.
        mEventHandler.removeCallbacksAndMessages(null);
        FenrofenDeviceController controller = controller();
        controller.stopConnect(new FenrofenDeviceListener() {
            @Override
            public void onSuccess(String result) {
            }

            @Override
            public void onFailed(String error) {
            }
        });
    }

    public void onDestroy() {
        // Stops the poll and any delayed talk; the null check lets a second call pass without
        // unregistering twice.
        mEventHandler.removeCallbacksAndMessages(null);
        if (networkReceiver != null) {
            mContext.unregisterReceiver(networkReceiver);
            networkReceiver = null;
        }
    }

    @Override
    public void onRefreshClick() {
        // On the live tab this restarts the preview only when there is a surface; on any other tab
        // it replays playback, reading the day's list first if it is empty.
        if (getViewCallback().getCurrentPosition() == 0) {
            if (surfaceView != null) {
                startPreview3(surfaceView, streamId);
            }
        } else {
            onResumePlaybackVideo(false, true);
        }
    }

    /** Bit rate is shown from the stream statistics; none are kept on the host. */
    public void stopRequestBitRate() {
    }

    // ---- snapshot and recording ----

    private File albumFile(String extension) {
        // Files go in the camera's album folder, chosen by device ID; mkdirs changes nothing when
        // the folder already exists.
        File dir = ScreenShotsActivity.albumDir(mContext, getControlCallback().getCameraInfo().getDeviceID());
        dir.mkdirs();
        // The name is the local time as 14 digits, from year down to second, followed by the
        // extension.
        String name = new SimpleDateFormat("yyyyMMddHHmmss", Locale.US).format(new Date());
        return new File(dir, name + extension);
    }

    @Override
    public void onScreenshot(int position) {
        File file = albumFile(".jpg");
        controller().snapshot(file.getPath(), new FenrofenDeviceListener() {
            @Override
            public void onSuccess(String result) {
                // currentPath changes only once the file is written, so a failed snapshot keeps
                // the previous path.
                currentPath = file.getPath();
                // The 0 marks an image; stopRecordVideo passes 1 for a video.
                getViewCallback().showScreenShotImage(Uri.fromFile(file), 0);
            }

            @Override
            public void onFailed(String error) {
                getViewCallback().showToast(R.string.save_fail);
            }
        });
    }

    @Override
    public void startRecordVideo(int position) {
        File file = albumFile(".mp4");
        controller().startRecord(file.getPath(), new FenrofenDeviceListener() {
            @Override
            public void onSuccess(String result) {
                // recordPath is set only on success, which is how stopRecordVideo tells whether a
                // recording is running.
                recordPath = file.getPath();
                getViewCallback().showPlayRecordView(position, true, streamId == 0);
            }

            @Override
            public void onFailed(String error) {
                getViewCallback().showRecordView(false);
                getViewCallback().showToast(R.string.toast_video_fail);
            }
        });
    }

    @Override
    public void stopRecordVideo() {
        // The path is taken and cleared first, so a second stop, or a stop with no recording,
        // returns at once.
        String path = recordPath;
        recordPath = null;
        if (path == null) {
            return;
        }
        // The position is read now, so the callback updates the tab that was current when stop was
        // pressed.
        int position = getViewCallback().getCurrentPosition();
        controller().stopRecord(new FenrofenDeviceListener() {
            @Override
            public void onSuccess(String result) {
                currentPath = path;
                getViewCallback().showPlayRecordView(position, false, streamId == 0);
                getViewCallback().showScreenShotImage(Uri.fromFile(new File(path)), 1);
            }

            @Override
            public void onFailed(String error) {
                // On failure the record controls are still reset, but no file is shown.
                getViewCallback().showPlayRecordView(position, false, streamId == 0);
            }
        });
    }

    // ---- pan/tilt and talk ----

    @Override
    public void startPTZControl(String direction) {
        // A direction that is not recognised gives 0 on that axis: "left" gives pan -1 and tilt 0,
        // "up" gives pan 0 and tilt 1.
        int pan = "left".equals(direction) ? -1 : "right".equals(direction) ? 1 : 0;
        int tilt = "up".equals(direction) ? 1 : "down".equals(direction) ? -1 : 0;
        // The result of the move is not acted on, and neither is that of stopPTZControl.
        controller().startPTZ(pan, tilt, PTZ_SPEED, ignore());
    }

    @Override
    public void stopPTZControl() {
        controller().stopPTZ(ignore());
    }

    /** type 1: press-to-talk (one way), 2: intercom (two way); the view hears (enabled, talking). */
    public void startVoiceTalk(int type) {
        // The same start is sent whatever the type; the second flag the view receives says whether
        // talk began.
        controller().startVoiceTalk(new FenrofenDeviceListener() {
            @Override
            public void onSuccess(String result) {
                getViewCallback().setVoiceTalkView(true, true);
            }

            @Override
            public void onFailed(String error) {
                getViewCallback().setVoiceTalkView(true, false);
                getViewCallback().showToast(R.string.device_connect_err_fail);
            }
        });
    }

    /** Press-to-talk starts a moment after the press, so a short tap does not open the line. */
    public void startVoiceTalkDelay() {
        // Removing any pending message first means repeated presses leave a single 300 ms timer,
        // measured from the last press.
        mEventHandler.removeMessages(MSG_VOICE_TALK);
        mEventHandler.sendEmptyMessageDelayed(MSG_VOICE_TALK, 300);
    }

    public void stopVoiceTalk(int type) {
        // Cancels a pending delayed start, so a tap released within 300 ms never opens the line;
        // the stop is still sent to the controller.
        mEventHandler.removeMessages(MSG_VOICE_TALK);
        controller().stopVoiceTalk(new FenrofenDeviceListener() {
            @Override
            public void onSuccess(String result) {
                getViewCallback().setVoiceTalkView(true, false);
            }

            @Override
            public void onFailed(String error) {
            }
        });
    }

    /** Voice changer: CameraPlayer.soundTouchNormal, soundTouchMan or soundTouchClown. */
    public void setVoiceTalkType(int type) {
        // The controller's answer is not acted on, so the view gets no confirmation.
        controller().setVoiceTalkType(type, ignore());
    }

    /** Noise suppression of the intercom (0 off). */
    public void setTwoWayIntercomParameter(int type) {
        controller().setNoiseSuppression(type);
    }

    // ---- features of the live view (device parameters, kept in the device shadow) ----

    /** Sets a parameter through the device shadow, as the settings screens do. */
    private void setParam(String name, Object value, Runnable done) {
        // done runs only on success, so a switch in the view moves only after the camera accepts
        // the value; a failure shows one toast and leaves the view as it was.
        FenrofenUser.getInstance().setDeviceParam(name, value, new ISetDeviceParamsCallback() {
            @Override
            public void onSuccess() {
                done.run();
            }

            @Override
            public void onFailed(int errorCode, String errorMsg) {
                getViewCallback().showToast(R.string.toast_setting_fail);
            }
        });
    }

    public void setMotionAlarm(boolean open) {
        // Every switch below sends 1 for on and 0 for off, in the same way.
        setParam("motionDetEnable", open ? 1 : 0, () -> getViewCallback().setMotionView(open, false));
    }

    public void setSiren() {
        // The view counts down SIREN_SECONDS; setCloseSiren sends 0 and a count of 0.
        setParam("siren", 1, () -> getViewCallback().startShowSirenTimeView(SIREN_SECONDS));
    }

    public void setCloseSiren() {
        setParam("siren", 0, () -> getViewCallback().startShowSirenTimeView(0));
    }

    public void setFlightSwitch(boolean isChecked) {
        // This name is dotted (flightParams.mode), unlike the flat names of the other switches.
        setParam("flightParams.mode", isChecked ? 1 : 0, () -> getViewCallback().setLightSwitchView(isChecked, false));
    }

    public void setLightBrightness(int progress) {
        // The slider's progress is sent as it is, and success changes nothing in the view.
        setParam("flightParams.brightness", progress, () -> {
        });
    }

    public void setRgbLightSwitch(boolean isChecked) {
        setParam("rgbLightSwitch", isChecked ? 1 : 0, () -> getViewCallback().setRgbLightSwitchView(isChecked, false));
    }

    public void setCloseCamera(boolean isClose) {
        // Closing the camera writes sleepMode 1; opening it writes 0.
        setParam("sleepMode", isClose ? 1 : 0, () -> getViewCallback().setCloseCamera(isClose, false));
    }

    public void sendPirData(boolean isOpen) {
        setParam("PirDetEnable", isOpen ? 1 : 0, () -> getViewCallback().setPirAlarmView(isOpen, false));
    }

    public void sendTamperAlarmData(boolean isOpen) {
        setParam("removeProtectEnable", isOpen ? 1 : 0, () -> getViewCallback().setTamperAlarmView(isOpen, false));
    }

    // ---- SD-card playback ----

    /** Reads the recordings of the presenter's day and shows them on the ruler. */
    public void getSdcardVideo() {
        SingleVideoPlayPresenter p = getControlCallback();
        // Playback mode is marked first; when not connected, connect with type 1 calls this method
        // again after login.
        getControlCallback().setPlayMode(1);
        if (!controller().isConnected()) {
            connect(null, 1);
            return;
        }
        controller().searchRecordsByDay(p.getYear(), p.getMonth(), p.getDay(), new FenrofenDeviceListener() {
            @Override
            public void onSuccess(String result) {
                // Clearing before parsing means the old day's entries never mix with the new ones.
                videoTimeRecords.clear();
                try {
                    JSONArray list = new JSONArray(result);
                    for (int i = 0; i < list.length(); i++) {
                        videoTimeRecords.add(record(list.getString(i)));
                    }
                } catch (JSONException e) {
                    // One bad entry empties the whole list rather than keeping the entries parsed
                    // before it.
                    videoTimeRecords.clear();
                }
                // An empty day puts the view in its no-SD state, and the ruler still receives the
                // empty list.
                if (videoTimeRecords.isEmpty()) {
                    getViewCallback().changeVideoViewStatusForNoSd();
                }
                getViewCallback().setVideoTime(videoTimeRecords, !videoTimeRecords.isEmpty());
                // A pending resume runs only when the new list has entries; an empty list leaves
                // the flag set for the next load.
                if (resumeAfterLoad && !videoTimeRecords.isEmpty()) {
                    resumeAfterLoad = false;
                    onResumePlaybackVideo(false, false);
                }
            }

            @Override
            public void onFailed(String error) {
                // A failed search shows the failed state, and a pending resume stays pending.
                getViewCallback().videoViewStatus(1);
            }
        });
    }

    /** "yyyyMMddHHmmss-yyyyMMddHHmmss" to a record of that day. */
    private static VideoTimeRecord record(String span) {
        // span must be at least 29 characters: 0-13 hold the start, 14 a separator and 15-28 the
        // end; in each stamp, 8-9 are the hour, 10-11 the minutes and 12-13 the seconds, so a
        // stamp ending in 093015 gives 9:30:15.
        VideoTimeRecord r = new VideoTimeRecord();
        String start = span.substring(0, 14), end = span.substring(15, 29);
        r.StartHour = Integer.parseInt(start.substring(8, 10));
        r.StartMinute = Integer.parseInt(start.substring(10, 12));
        r.StartSecond = Integer.parseInt(start.substring(12, 14));
        r.EndHour = Integer.parseInt(end.substring(8, 10));
        r.EndMinute = Integer.parseInt(end.substring(10, 12));
        r.EndSecond = Integer.parseInt(end.substring(12, 14));
        r.bHasVideo = 1;
        return r;
    }

    @Override
    public void onResumePlaybackVideo(boolean isSeek, boolean manual) {
        if (videoTimeRecords.isEmpty()) {
            // the day's recordings are read first; playback starts once they are in
            resumeAfterLoad = true;
            getSdcardVideo();
            return;
        }
        SingleVideoPlayPresenter p = getControlCallback();
        // The record nearest the presenter's current time is preferred.
        VideoTimeRecord first = getNearVideoTime(p.getHour(), p.getMinute(), p.getSecond());
        int current = seconds(p.getHour(), p.getMinute(), p.getSecond());
        // With no near record, playback starts at the beginning of the first record of the day.
        if (first == null) {
            first = videoTimeRecords.get(0);
            current = seconds(first.StartHour, first.StartMinute, first.StartSecond);
        }
        // Playback never starts before the chosen record begins: for a record from 10:00:00, a
        // presenter at 09:58:00 starts at 10:00:00, and one at 10:05:00 starts at 10:05:00.
        int start = Math.max(seconds(first.StartHour, first.StartMinute, first.StartSecond), current);
        startPlayback(start);
    }

    private String timeOfDay(int secondOfDay) {
        SingleVideoPlayPresenter p = getControlCallback();
        // Turns a second of the day back into a 14-digit stamp for the presenter's date: 36615
        // gives hour 10, minute 10 and second 15.
        return String.format(Locale.US, "%04d%02d%02d%02d%02d%02d", p.getYear(), p.getMonth(), p.getDay(),
                secondOfDay / 3600, secondOfDay / 60 % 60, secondOfDay % 60);
    }

    private void startPlayback(int secondOfDay) {
        // Without a surface nothing happens, not even a status change.
        if (surfaceView == null) {
            return;
        }
        getViewCallback().videoViewStatus(0);
        controller().startPlayback(surfaceView, timeOfDay(secondOfDay), new FenrofenDeviceListener() {
            @Override
            public void onSuccess(String result) {
                playbackPaused = false;
                getViewCallback().videoViewStatus(3);
                getViewCallback().playSuccess(1);
                // Starts the position poll, which handleMessage then keeps reposting.
                mEventHandler.sendEmptyMessage(MSG_PLAY_TIME);
            }

            @Override
            public void onFailed(String error) {
                getViewCallback().videoViewStatus(1);
                getViewCallback().playFailed(code(error));
            }
        }, code -> {
            // During playback only code 3 stops the poll and shows failure; the live view also
            // reacts to 6, 7 and 8.
            if (code == 3) {
                mEventHandler.removeMessages(MSG_PLAY_TIME);
                getViewCallback().videoViewStatus(1);
            }
        });
    }

    @Override
    public boolean handleMessage(Message msg) {
        if (msg.what == MSG_PLAY_TIME) {
            // The value is taken as seconds and read on a UTC calendar: 3723 gives 01:02:03.
            int time = controller().getPlaybackTime();
            // A value of 0 or less is skipped, as is any tick while freshPlayTimeStopped is set;
            // the poll reposts either way.
            if (time > 0 && !freshPlayTimeStopped) {
                Calendar c = Calendar.getInstance(java.util.TimeZone.getTimeZone("UTC"));
                c.setTimeInMillis(time * 1000L);
                getControlCallback().freshCurPlayTime(1, c.get(Calendar.HOUR_OF_DAY), c.get(Calendar.MINUTE), c.get(Calendar.SECOND));
            }
            mEventHandler.sendEmptyMessageDelayed(MSG_PLAY_TIME, 1000);
            return true;
        } else if (msg.what == MSG_VOICE_TALK) {
            // A delayed press-to-talk always starts as type 1.
            startVoiceTalk(1);
            return true;
        }
        return false;
    }

    @Override
    public void seekVideo(boolean beginSeek, int hour, int minute, int second) {
        // Only the end of a drag seeks; the start of the drag is ignored.
        if (beginSeek) {
            return;
        }
        // With no status, or the Playbacking bit clear, playback starts at the chosen time;
        // otherwise the running playback is told to seek there.
        if (controller().getStatus() == 0 || (controller().getStatus() & CameraPlayer.Playbacking) == 0) {
            startPlayback(seconds(hour, minute, second));
        } else {
            controller().playbackCommand(CameraPlayer.SD_PLAYBACK_SEEK, timeOfDay(seconds(hour, minute, second)), ignore());
        }
    }

    @Override
    /** play true resumes the recording, false pauses it (as the player's playing box is checked). */
    public void onPausePlayback(boolean play) {
        playbackPaused = !play;
        controller().playbackCommand(play ? CameraPlayer.SD_PLAYBACK_RESUME : CameraPlayer.SD_PLAYBACK_PASUE, null, ignore());
    }

    @Override
    public void stopFreshPlayTime(boolean isStop) {
        // Only the updates to the presenter stop; the poll itself keeps running.
        freshPlayTimeStopped = isStop;
    }

    @Override
    public ArrayList<VideoTimeRecord> getAlarmTimeList() {
        // The field itself is returned, so the caller sees later clears.
        return alarmTimeRecords;
    }

    @Override
    public List<VideoTimeRecord> getVideoTimeRecordList() {
        // The live list is returned, so the caller sees it refilled by getSdcardVideo.
        return videoTimeRecords;
    }

    @Override
    public void resetAlarmAndVideoData(String time) {
        // Clearing the day's list makes the next onResumePlaybackVideo read it from the camera
        // again.
        videoTimeRecords.clear();
        alarmTimeRecords.clear();
    }

    /** Lists the days of the presenter's month that have recordings; the one picked is played. */
    @Override
    public void showCalendar() {
        SingleVideoPlayPresenter p = getControlCallback();
        controller().searchRecordsByMonth(p.getYear(), p.getMonth(), new FenrofenDeviceListener() {
            @Override
            public void onSuccess(String result) {
                // The result is a JSON array of the day numbers within the month.
                List<Integer> days = new ArrayList<>();
                try {
                    JSONArray list = new JSONArray(result);
                    for (int i = 0; i < list.length(); i++) {
                        days.add(list.getInt(i));
                    }
                } catch (JSONException e) {
                    // A result that cannot be parsed shows neither a dialog nor a toast.
                    return;
                }
                String[] labels = new String[days.size()];
                for (int i = 0; i < labels.length; i++) {
                    // Labels are zero-padded, so day 5 appears as 05.
                    labels[i] = String.format(Locale.US, "%04d-%02d-%02d", p.getYear(), p.getMonth(), days.get(i));
                }
                new AlertDialog.Builder(mContext).setItems(labels, (dialog, which) -> {
                    Calendar c = Calendar.getInstance();
                    // The presenter's month is 1-based, since the labels use it as is and Calendar
                    // needs 0-based; hours, minutes and seconds become 0, and milliseconds keep
                    // their current value.
                    c.set(p.getYear(), p.getMonth() - 1, days.get(which), 0, 0, 0);
                    getViewCallback().onDateSelected(c.getTime());
                }).show();
            }

            @Override
            public void onFailed(String error) {
                // Any failure of the month search is shown as the no-SD toast.
                getViewCallback().showToast(R.string.toast_detect_no_sd);
            }
        });
    }

    private static FenrofenDeviceListener ignore() {
        // A fresh no-op listener for calls whose results this class does not act on.
        return new FenrofenDeviceListener() {
            @Override
            public void onSuccess(String result) {
            }

            @Override
            public void onFailed(String error) {
            }
        };
    }

    private static int code(String error) {
        try {
            // When "code" is missing, or the text is not JSON or is null, this gives
            // PPSPLAYER_REQUEST_FAILED; {"code":5} gives 5.
            return new JSONObject(error).optInt("code", CameraPlayer.PPSPLAYER_REQUEST_FAILED);
        } catch (JSONException | NullPointerException e) {
            return CameraPlayer.PPSPLAYER_REQUEST_FAILED;
        }
    }
}
