/*
 * Drives a single camera's play screen for its view, sending live, SD-card and cloud playback
 * requests to one of two play-mode objects. initData must run first: it reads the camera and start
 * time from the Bundle, fills the year to second fields, and builds the device mode and, when
 * cloud storage applies, the cloud mode. Methods taking a play mode send 0 and 1 to the device
 * mode and 2 to the cloud mode. Finger slides become pan and tilt commands through MoveHandler and
 * the isPtzControl flag. A firmware check can show one upgrade dialog, and ROI results return
 * through a Handler.
 */
package com.dormelin.weeye.presenter.device;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.fenrofen.base.app.FenrofenApplication;
import com.fenrofen.base.base.activity.BaseActivity;
import com.fenrofen.base.peferences.PromptSharedPreferences;
import com.fenrofen.base.util.AppUtil;
import com.fenrofen.base.util.CommonUtils;
import com.fenrofen.base.util.CustomUiManager;
import com.fenrofen.base.util.NetUtil;
import com.fenrofen.sdk.FenrofenDeviceController;
import com.fenrofen.sdk.FenrofenUser;
import com.fenrofen.sdk.bean.CameraInfo;
import com.fenrofen.sdk.bean.DeviceParams;
import com.fenrofen.sdk.bean.DeviceUpgradeInfo;
import com.fenrofen.sdk.bean.RoiInfo;
import com.fenrofen.sdk.bean.VideoTimeRecord;
import com.fenrofen.sdk.callback.ICheckNewFirmwareForDevCallback;
import com.fenrofen.sdk.callback.ISetDeviceParamsCallback;
import com.fenrofen.sdk.listener.FenrofenDeviceListener;
import com.fenrofen.sdk.utils.Logger;
import com.dormelin.ppsplayer.CameraPlayerListener;
import com.dormelin.ppsplayer.PPSGLSurfaceView;
import com.dormelin.weeye.R;
import com.dormelin.weeye.play.MoveHandler;
import com.dormelin.weeye.play.PlayVideoControlMode;
import com.dormelin.weeye.play.PlayVideoMode;
import com.dormelin.weeye.play.PlaybackCloudControlMode;
import com.dormelin.weeye.view.activity.setting.DeviceVersionActivity;
import com.dormelin.weeye.view.adapter.PlayModeAdapter;
import com.dormelin.weeye.view.fragment.BasePlayToolFragment;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

public class SingleVideoPlayPresenter implements SingleVideoPlayContract.Presenter {
    private final String TAG = getClass().getSimpleName();
    /**
     * Slide threshold for moveCamera's offsets: a slide counts only when one axis exceeds 10, and
     * moveMoveRunnable also needs the other axis under 30 (three times this value).
     */
    private final int MOVE_DISTANCE = 10;
    private final SingleVideoPlayContract.View view;
    /**
     * Queues the move and stop runnables below; onDestroy closes it.
     */
    private MoveHandler moveHandler = MoveHandler.newMoveHandler();
    protected Context context;
    protected CameraInfo cameraInfo;
    /**
     * Device play mode, built in initData with a last argument of 2; it stays null if initData
     * returns early, which is why most delegating methods check it first.
     */
    private PlayVideoControlMode playVideoMode;
    /**
     * Cloud playback mode; it exists only when getCloudStorageEnable returns 1 and the camera's
     * getCst() is 1, otherwise mode 2 calls find null.
     */
    private PlaybackCloudControlMode cloudPlayVideoMode;
    private PlayModeAdapter playModeAdapter;
    /**
     * Set on the first accepted firmware reply in postUpDataDevice, so this presenter shows the
     * upgrade dialog at most once.
     */
    private boolean isShowedDlg;

    protected SharedPreferences soundPreferences;
    private PromptSharedPreferences guidePreferences;
    /**
     * Saved by postUpDataDevice before any dialog is shown; both dialog listeners read it, so they
     * depend on that reply having arrived.
     */
    private DeviceUpgradeInfo deviceUpgradeInfo;

    /**
     * Taken from the Bundle's "time" entry; initData may rewrite it into the compact 14-digit form
     * for the cloud mode.
     */
    protected String seekTime;
    private int sdcardStatus;
    /**
     * True from when a move runnable is queued until stopMoveRunnable runs; while set, moveCamera
     * queues nothing new.
     */
    private boolean isPtzControl;
    /**
     * Per-camera sound switch, loaded by initSound and saved by setEnableSound.
     */
    protected boolean isEnableSound;
    /**
     * From the Bundle's "type" entry (default 0): any nonzero value turns off the pop mechanical
     * option, and only 2 hands the seek time to the cloud mode.
     */
    private int type;
    /**
     * Passed to the device mode's finish when the screen closes.
     */
    public boolean isPlaySuccess = false;

    protected Bundle bundle = null;
    /**
     * Bundle key for the remote wakeup flag; initData treats a missing entry as true.
     */
    public static final String KEY_NEED_WAKEUP = "KEY_NEED_WAKEUP";

    public String getSeekTime() {
        return seekTime;
    }

    public DeviceParams getCachedDeviceParams() {
        // initData calls setCachedDeviceParamsNull first, so this returns only parameters cached
        // after this screen opened.
        return FenrofenUser.getInstance().getCachedDeviceParams();
    }

    public SingleVideoPlayContract.View getView() {
        return view;
    }

    public FenrofenDeviceController getDeviceController() {
        // Read from the user singleton on every call and may be null, so the PTZ and play-mode
        // paths check it before use.
        return FenrofenUser.getInstance().getController();
    }

    /**
     * Date and time of the chosen recording, set by init: month is 1-based, and with no seek time
     * only year, month and day are set, leaving the time fields as they were.
     */
    public int year, month, day, hour, minute, second;

    public int getYear() {
        return year;
    }

    public void setYear(int year) {
        this.year = year;
    }

    public int getMonth() {
        return month;
    }

    public void setMonth(int month) {
        this.month = month;
    }

    public int getDay() {
        return day;
    }

    public void setDay(int day) {
        this.day = day;
    }

    public void setCameraInfo(CameraInfo cameraInfo) {
        this.cameraInfo = cameraInfo;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    public int getHour() {
        return hour;
    }

    public void setHour(int hour) {
        this.hour = hour;
    }

    public int getMinute() {
        return minute;
    }

    public void setMinute(int minute) {
        this.minute = minute;
    }

    public int getSecond() {
        return second;
    }

    public void setSecond(int second) {
        this.second = second;
    }

    @Inject
    public SingleVideoPlayPresenter(SingleVideoPlayContract.View view) {
        if (view instanceof Context) {
            context = (Context) view;
        }
        this.view = view;
    }

    public void setPopMechanical(boolean isShip) {
        // Before initData builds the device mode this does nothing.
        if (playVideoMode != null) {
            playVideoMode.setPopMechanical(isShip);
        }
    }

    public void setNeedRemoteWakeup(boolean needWakeup) {
        // Has no null check, so it relies on initData calling it only after playVideoMode is
        // built.
        playVideoMode.setNeedRemoteWakeUp(needWakeup);
    }

    public PlayVideoMode getPlayVideoMode(int type) {
        // Types 0 and 1 give the same device mode and any other value gives the cloud mode, which
        // may be null; unlike getCurPlayMode, unknown values never give null here.
        if (type == 0) {
            return playVideoMode;
        } else if (type == 1) {
            return playVideoMode;
        } else {
            return cloudPlayVideoMode;
        }
    }

    public Bundle getBundle() {
        return bundle;
    }

    @Override
    public void initData(Context context, Bundle bundle) {
        this.context = context;
        this.bundle = bundle;
        cameraInfo = (CameraInfo) bundle.getSerializable("cameraInfo");
        // Without a camera nothing is built and every play-mode field stays null.
        if (cameraInfo == null) return;
        FenrofenUser.getInstance().setCachedDeviceParamsNull();
        type = bundle.getInt("type", 0);
        seekTime = bundle.getString("time", "");
        init(seekTime);
        boolean needWakeup = bundle.getBoolean(KEY_NEED_WAKEUP, true);

        guidePreferences = new PromptSharedPreferences();
        initSound();
        // Built once per initData; every device-mode request on this presenter goes to this
        // object.
        playVideoMode = new PlayVideoControlMode(this, view, context, 2);
        if (type != 0) {
            setPopMechanical(false);
        }
        setNeedRemoteWakeup(needWakeup);
        if (context instanceof BaseActivity) {
            // The adapter gets its page titles from the play_mode_cloud_list array and is made
            // only when the context is a BaseActivity.
            playModeAdapter = new PlayModeAdapter(((BaseActivity) context).getSupportFragmentManager(),
                    this,
                    (((BaseActivity) context).getResources().getStringArray(R.array.play_mode_cloud_list)),
                    cameraInfo);
        }
        // Cloud playback is set up only when the app setting returns 1 and the camera's getCst()
        // is 1.
        boolean unLimit = CustomUiManager.getCloudStorageEnable(context) == 1;
        if (unLimit && cameraInfo.getCst() == 1) {
            // A "YYYY-MM-DD hh:mm:ss" time becomes the zero-padded 14-digit YYYYMMDDhhmmss string
            // rebuilt from the fields init parsed, so any separators in the Bundle value are gone.
            if (!TextUtils.isEmpty(seekTime)) {
                seekTime = String.format(Locale.CHINA,
                        "%04d%02d%02d%02d%02d%02d",
                        year, month, day, hour, minute, second);
            }
            // Only type 2 gives the cloud mode a start time; other types pass null.
            String time = type == 2 ? seekTime : null;
            cloudPlayVideoMode = new PlaybackCloudControlMode(this, view, context, time, view.getCloudVideoView());
            // A missing "historyEventEnable" entry is passed as 0.
            cloudPlayVideoMode.setHistoryEventEnable(bundle.getLong("historyEventEnable", 0L));
        }
        // The receiver is registered on a new thread, so initData returns without waiting for it.
        new Thread(() -> {
            playVideoMode.initBroadcastReceiver();
        }).start();
    }

    /**
     * Removes spaces, dashes and colons, then reads fixed positions: characters 0-4 year, 4-6
     * month, 6-8 day, 8-10 hour, 10-12 minute, 12-14 second. A value with fewer than 14 characters
     * left throws StringIndexOutOfBoundsException, and non-digits throw NumberFormatException.
     */
    public void init(String videoTime) {
        if (!TextUtils.isEmpty(videoTime)) {
            videoTime = videoTime.replace(" ", "").replace("-", "").replace(":", "");
            year = Integer.valueOf(videoTime.substring(0, 4));
            month = Integer.valueOf(videoTime.substring(4, 6));
            day = Integer.valueOf(videoTime.substring(6, 8));
            hour = Integer.valueOf(videoTime.substring(8, 10));
            minute = Integer.valueOf(videoTime.substring(10, 12));
            second = Integer.valueOf(videoTime.substring(12, 14));
        } else {
            Calendar calendar = Calendar.getInstance();
            year = calendar.get(Calendar.YEAR);
            // Calendar.MONTH counts from 0, so 1 is added to match the 1-based parsed month.
            month = calendar.get(Calendar.MONTH) + 1;
            day = calendar.get(Calendar.DAY_OF_MONTH);
        }
    }

    private void initSound() {
        // The switch is stored per camera in the private "SOUNDINFOS" file under the serial
        // number, and is off when no entry exists.
        soundPreferences = context.getSharedPreferences("SOUNDINFOS", Context.MODE_PRIVATE);
        isEnableSound = soundPreferences.getBoolean(cameraInfo.getSnNum(), false);
    }

    @Override
    public boolean isLowPowerDevice() {
        // True only for device type IDs 4 or 5 with a nonzero getPwm(); type 4 with pwm 0 gives
        // false.
        return (cameraInfo.getDevTypeID() == 4 || cameraInfo.getDevTypeID() == 5) && cameraInfo.getPwm() != 0;
    }

    @Override
    public void setVideoView(PPSGLSurfaceView glSurfaceView) {
        // Requires initData to have built the device mode.
        playVideoMode.setVideoView(glSurfaceView);
    }

    public PromptSharedPreferences getGuidePreferences() {
        return guidePreferences;
    }

    public CameraInfo getCameraInfo() {
        return cameraInfo;
    }

    public Context getContext() {
        return context;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public boolean isEnableSound() {
        return isEnableSound;
    }

    public void setEnableSound(boolean enableSound) {
        Logger.d("sound----", "1");
        // The field changes first, so reads see the new value at once; apply() writes the file in
        // the background.
        isEnableSound = enableSound;
        soundPreferences.edit().putBoolean(cameraInfo.getSnNum(), enableSound).apply();
    }

    // 0 and 1 use the device play mode, 2 the cloud playback mode
    public PlayVideoMode getCurPlayMode(int playMode) {
        switch (playMode) {
            case 0:
                return playVideoMode;
            case 1:
                return playVideoMode;
            case 2:
                return cloudPlayVideoMode;
            default:
                return null;
        }
    }

    @Override
    public void onResumePreview() {
        // With no device mode this does nothing.
        if (playVideoMode != null) {

            if (view.getPreviewFragment() != null) {
                // The stream id comes from the preview fragment when there is one, otherwise from
                // CommonUtils' default for the camera, which must parse as an int or parseInt
                // throws.
                BasePlayToolFragment fragment = view.getPreviewFragment();
                fragment.showRecordView(true, false);
                int streamId = fragment.getCurVideoId();
                playVideoMode.onResumePreview(streamId);
            } else {
                String streamId = CommonUtils.getDefaultStreamId(cameraInfo);
                playVideoMode.onResumePreview(Integer.parseInt(streamId));
            }
        }
    }

    /**
     * Only 1 sends play mode 1; 0 and every other value send 0, and nothing is sent without a
     * device mode and a controller.
     */
    public void setPlayMode(int type) {
        if (playVideoMode == null) return;
        if (getDeviceController() == null) return;
        switch (type) {
            case 0:
                getDeviceController().setPlayMode(0);
                break;
            case 1:
                getDeviceController().setPlayMode(1);
                break;
            default:
                getDeviceController().setPlayMode(0);
                break;
        }
    }


    public void showToast(int resId) {
        view.showToast(resId);
    }

    public void addAlarmTime(int videoType, ArrayList<VideoTimeRecord> videoTimeRecords) {
        view.addAlarmTime(videoType, videoTimeRecords);
    }

    public boolean isBackground() {
        return view.isBackground();
    }

    public void startPreview3(PPSGLSurfaceView videoVv, int num) {
        if (playVideoMode != null) {
            playVideoMode.startPreview3(videoVv, num);
        }
    }

    /**
     * Stops both modes: the device mode gets isPlaySuccess, the cloud mode gets stopPlay(2).
     */
    public void finish() {
        if (playVideoMode != null) {
            playVideoMode.finish(isPlaySuccess);
        }
        if (cloudPlayVideoMode != null) {
            cloudPlayVideoMode.stopPlay(2);
        }
    }

    /**
     * Stopping is asynchronous and both outcomes are only logged; a null controller is skipped.
     */
    private void stopConnect(FenrofenDeviceController controller) {
        if (controller != null) {
            Logger.i(TAG, "deviceController-开始关洞" + controller);
            controller.stopConnect(new FenrofenDeviceListener() {
                @Override
                public void onSuccess(String message) {
                    Logger.i(TAG, "deviceController-关闭洞成功:" + controller);
                }

                @Override
                public void onFailed(String message) {
                    Logger.i(TAG, "deviceController-关闭洞失败:" + controller);
                }
            });
        }
    }

    @Override
    public void startScreenshot(int videoType) {
        // 0 and 1 use the device mode, 2 the cloud mode, and other values are ignored.
        switch (videoType) {
            case 0:
                playVideoMode.onScreenshot(videoType);
                break;
            case 1:
                playVideoMode.onScreenshot(videoType);
                break;
            case 2:
                cloudPlayVideoMode.onScreenshot(videoType);
                break;
            default:
                break;
        }
    }

    @Override
    public void startOneWayIntercom() {
        // Without audio permission this only asks for it and starts nothing, so talk starts only
        // on a later call after the grant.
        if (!view.onCheckAudioPermissionClick()) {
            view.requestAudioPermissionClick();
        } else {
            if (playVideoMode != null) {
                playVideoMode.startVoiceTalkDelay();
            }
            view.showSpeedDialog(true);
        }
    }

    @Override
    public void stopOneWayIntercom() {
        if (playVideoMode != null) {
            // The argument picks which talk to stop: 1 for one-way here, 2 for two-way in
            // stopTwoWayIntercom.
            playVideoMode.stopVoiceTalk(1);
        }
    }

    @Override
    public void startTwoWayIntercom() {
        if (playVideoMode != null) {
            playVideoMode.startVoiceTalk(2);
        }
    }

    @Override
    public void setSoundTouch(int soundTouch) {
        if (playVideoMode != null) {
            playVideoMode.setVoiceTalkType(soundTouch);
        }
    }

    @Override
    public void stopTwoWayIntercom() {
        if (playVideoMode != null) {
            playVideoMode.stopVoiceTalk(2);
        }
    }

    @Override
    public void setTwoWayIntercomParameter(int type) {
        if (playVideoMode != null) {
            playVideoMode.setTwoWayIntercomParameter(type);
        }
    }

    @Override
    public void startRecordVideo(int mode) {
        // A request for a mode other than the page the view is showing is dropped, so recording
        // starts only on the visible mode.
        if (view.getCurrentPosition() != mode) return;
        PlayVideoMode playVideoMode = getCurPlayMode(mode);
        if (playVideoMode != null) {
            playVideoMode.startRecordVideo(mode);
        }
    }

    @Override
    public void stopRecordVideo(int videoType) {
        // Unlike startRecordVideo this does not check the current page; values other than 0-2 are
        // ignored.
        switch (videoType) {
            case 0:
            case 1:
                playVideoMode.stopRecordVideo();
                break;
            case 2:
                cloudPlayVideoMode.stopRecordVideo();
                break;
            default:
                break;
        }
    }

    public PlayModeAdapter getPlayModeAdapter() {
        return playModeAdapter;
    }

    public void setPlayModeAdapter(PlayModeAdapter playModeAdapter) {
        this.playModeAdapter = playModeAdapter;
    }

    public void stopCamera() {
        // The queued stop runnable also clears isPtzControl, so the next effective slide can queue
        // a move again.
        moveHandler.addRunnable(stopMoveRunnable);
    }

    private float moveX, moveY;

    /**
     * The offsets are stored in fields, and moveMoveRunnable reads them when it runs, not when it
     * is queued; while isPtzControl is set, more calls only update the stored offsets.
     */
    public void moveCamera(float moveX, float moveY) {
        this.moveX = moveX;
        this.moveY = moveY;
        boolean effectiveSliding = isEffectiveSliding(moveX, moveY);
        if (getDeviceController() != null && effectiveSliding && !isPtzControl) {
            moveHandler.addRunnable(moveMoveRunnable);
            isPtzControl = true;
        }
    }

    private boolean isEffectiveSliding(float xMove, float yMove) {
        // Comparisons are strict: (5, -12) counts because 12 > 10, while (10, 10) does not.
        return Math.abs(yMove) > MOVE_DISTANCE || Math.abs(xMove) > MOVE_DISTANCE;
    }

    @Override
    public void startPTZControl(String direction) {
        if (playVideoMode == null) return;
        // Unknown direction strings are ignored.
        switch (direction) {
            case "right":
                playVideoMode.startPTZControl("right");
                break;
            case "left":
                playVideoMode.startPTZControl("left");
                break;
            case "down":
                playVideoMode.startPTZControl("down");
                break;
            case "up":
                playVideoMode.startPTZControl("up");
                break;
            default:
                break;
        }
    }

    @Override
    public void stopPTZControl() {
        if (playVideoMode == null) return;
        playVideoMode.stopPTZControl();
    }

    @Override
    public void setMotionAlarm(boolean open) {
        if (playVideoMode != null) {
            playVideoMode.setMotionAlarm(open);
        }
    }

    @Override
    public void setCloseCamera(boolean isClose) {
        if (playVideoMode != null) {
            playVideoMode.setCloseCamera(isClose);
        }
    }

    @Override
    public void onResumePlaybackVideo(int type, boolean manual) {
        // Type 1 resumes SD-card playback only for cameras with an empty NVR UUID; any other type
        // resumes cloud playback when the cloud mode exists.
        if (type == 1) {
            if (TextUtils.isEmpty(cameraInfo.getNvrUUID())
                    && playVideoMode != null) {
                playVideoMode.onResumePlaybackVideo(false, manual);
            }
        } else {
            if (cloudPlayVideoMode != null) {
                cloudPlayVideoMode.onResumeCloudVideo(manual);
            }
        }
    }

    @Override
    public void stopPlay(int playMode) {
        // Skipped once the activity is finishing, and unknown modes give a null mode and do
        // nothing.
        if (getContext() instanceof BaseActivity && ((BaseActivity) getContext()).isFinishing())
            return;
        PlayVideoMode playVideoMode = getCurPlayMode(playMode);
        if (playVideoMode != null) {
            playVideoMode.stopPlay(playMode);
        }
    }

    @Override
    public void stopPlayAndConnect(int playMode, FenrofenDeviceListener deviceListener) {
        if (getContext() instanceof BaseActivity && ((BaseActivity) getContext()).isFinishing())
            return;
        PlayVideoMode playVideoMode = getCurPlayMode(playMode);
        if (playVideoMode != null) {
            // The controller is captured here, so stopConnect later uses the controller from the
            // time of this call.
            FenrofenDeviceController controller = FenrofenUser.getInstance().getController();
            playVideoMode.stopPlay(playMode, new FenrofenDeviceListener() {
                @Override
                public void onSuccess(String message) {
                    Logger.i(TAG, "deviceController-子设备列表关闭洞成功:" + controller);
                    controller.stopConnect(deviceListener);
                }

                @Override
                public void onFailed(String message) {
                    Logger.i(TAG, "deviceController-子设备列表关闭洞失败:" + controller);
                    deviceListener.onFailed(message);
                }
            });

        }
    }

    /** Hears that stopPlayAndConnect has finished, whether or not the stop succeeded. */
    public interface PlayCallback {
        /**
         * Called once for either result, but not when stopPlayAndConnect returns early without
         * stopping anything.
         */
        void onPlayStop();
    }

    public void stopPlayAndConnect(int playMode, PlayCallback callback) {
        // Turns both listener results into onPlayStop, logging the failure message first.
        stopPlayAndConnect(playMode, new FenrofenDeviceListener() {
            @Override
            public void onSuccess(String message) {
                callback.onPlayStop();
            }

            @Override
            public void onFailed(String message) {
                Logger.i(TAG, "stopPlayAndConnect failed:" + message);
                callback.onPlayStop();
            }
        });
    }

    public void showCalendar(int playMode) {
        // Mode 2 shows the cloud calendar; every other mode shows the device calendar, and only
        // for cameras with an empty NVR UUID.
        if (playMode == 2) {
            if (cloudPlayVideoMode != null) {
                cloudPlayVideoMode.showCalendar();
            }
        } else {
            if (TextUtils.isEmpty(cameraInfo.getNvrUUID())
                    && playVideoMode != null) {
                playVideoMode.showCalendar();
            }
        }
    }

    public String getEventTime() {
        // Zero-pads to four, two and two digits separated by dots, so year 7, month 3, day 9 give
        // "0007.03.09".
        return String.format(Locale.CHINA, "%04d.%02d.%02d", year, month, day);
    }

    @Override
    public void getPlaybackVideoData() {
        // SD-card recordings are fetched only for cameras with an empty NVR UUID.
        if (TextUtils.isEmpty(cameraInfo.getNvrUUID())
                && playVideoMode != null) {
            playVideoMode.getSdcardVideo();
        }
    }

    @Override
    public void clearVideoTime() {

    }

    @Override
    public void clearAlarmTime() {

    }

    public void sendPirAlarmData(boolean isLowDevice) {
        if (playVideoMode != null) {
            playVideoMode.sendPirData(isLowDevice);
        }
    }

    public void sendChimeReminder(boolean isOpen) {
        //无实现
    }

    public void sendTamperAlarmData(boolean isOpen) {
        if (playVideoMode != null) {
            playVideoMode.sendTamperAlarmData(isOpen);
        }
    }

    public void stopRequestBitRate() {
        if (playVideoMode != null) {
            playVideoMode.stopRequestBitRate();
        }
    }

    @Override
    public void setFlightSwitch(boolean isChecked) {
        if (playVideoMode != null) {
            playVideoMode.setFlightSwitch(isChecked);
        }
    }

    public void setLightBrightness(int progress) {
        if (playVideoMode != null) {
            playVideoMode.setLightBrightness(progress);
        }
    }

    public void setVideoTime(List<VideoTimeRecord> videoTimeRecords) {

    }

    public void startSiren() {
        if (playVideoMode != null) {
            playVideoMode.setSiren();
        }
    }

    public void onCloseSirenClick() {
        if (playVideoMode != null) {
            playVideoMode.setCloseSiren();
        }
    }

    @Override
    public void postUpDataDevice(String deviceVersionID) {
        if (!cameraInfo.isAllowControl()) {
            view.initSetView(false);
            return;
        }
        cameraInfo.setDeviceVersionID(deviceVersionID);
        if (!NetUtil.isConnected(context)) {
            return;
        }
        if (TextUtils.isEmpty(deviceVersionID) || deviceVersionID.contains("1.0.0")) {
            view.initSetView(false);
            return;
        }
        String sn = cameraInfo.getSnNum();
        String tp = cameraInfo.getTp();
        //NVR子设备
        if (cameraInfo != null && 11 == cameraInfo.getDevTypeID()
                && cameraInfo.getNvrChannelId() > 0) {
            deviceVersionID = getCachedDeviceParams().getFirmwareCode();
            sn = getCachedDeviceParams().getSnNum();
            tp = getCachedDeviceParams().getTp();
        }
        FenrofenUser.getInstance().checkNewFirmwareForDev(deviceVersionID, sn, tp, new ICheckNewFirmwareForDevCallback() {
            @Override
            public void onSuccess(DeviceUpgradeInfo deviceUpgradeInfo) {
                // Replies that arrive after the activity starts finishing are dropped.
                if (context instanceof Activity && ((Activity) context).isFinishing())
                    return;
                // Replies are used only when getAppProtocolVer is non-empty and at most 11;
                // otherwise the upgrade mark is hidden.
                if (!TextUtils.isEmpty(deviceUpgradeInfo.getAppProtocolVer()) && AppUtil.toInt(deviceUpgradeInfo.getAppProtocolVer()) <= 11) {
                    Logger.i("update----", deviceUpgradeInfo.getAppProtocolVer());
                    SingleVideoPlayPresenter.this.deviceUpgradeInfo = deviceUpgradeInfo;
                    // The forced flag and the update-available flag are written to the camera on
                    // every accepted reply, even after the dialog has been shown.
                    cameraInfo.setUpdatePersion(deviceUpgradeInfo.isForceUpgrade() ? "Y" : "N");
                    boolean hasUpdate = deviceUpgradeInfo.getUpgradeStatus() == 1;
                    cameraInfo.setUpdateVersion(hasUpdate);
                    // Only the first accepted reply goes on to the dialog step; later replies
                    // return here.
                    if (isShowedDlg) {
                        return;
                    } else {
                        isShowedDlg = true;
                    }
                    if (deviceUpgradeInfo.getUpgradeStatus() == 1) {
                        Logger.i("update----", "2-----" + deviceUpgradeInfo.getUpgradeStatus());
                        view.initSetView(true);
                        // A forced upgrade shows its dialog every time; device type ID 3 uses
                        // showBabyDlg and all others showDlg, with the same texts and listeners.
                        if (deviceUpgradeInfo.isForceUpgrade()) {
                            if (cameraInfo.getDevTypeID() == 3) {
                                CommonUtils.showBabyDlg(context, context.getString(R.string.alert_tips),
                                        context.getString(R.string.alert_device_version_low_must),
                                        context.getString(R.string.com_ok),
                                        mPositiveOnClickListener,
                                        context.getString(R.string.com_cancel), mNegativeOnClickListener, false);
                            } else {
                                CommonUtils.showDlg(context, context.getString(R.string.alert_tips),
                                        context.getString(R.string.alert_device_version_low_must),
                                        context.getString(R.string.com_ok),
                                        mPositiveOnClickListener,
                                        context.getString(R.string.com_cancel), mNegativeOnClickListener, false);
                            }
                        } else {
                            // Optional upgrades are shown only for serials missing from the
                            // application's updateSnList, and the serial is added afterward, so
                            // other presenters in the same process skip it.
                            if (!FenrofenApplication.getInstance().updateSnList.contains(cameraInfo.getSnNum())) {
                                if (cameraInfo.getDevTypeID() == 3) {
                                    CommonUtils.showBabyDlg(context, context.getString(R.string.alert_tips),
                                            context.getString(R.string.alert_device_version_low),
                                            context.getString(R.string.com_ok),
                                            mPositiveOnClickListener,
                                            context.getString(R.string.com_cancel), mNegativeOnClickListener, true);
                                } else {
                                    CommonUtils.showDlg(context, context.getString(R.string.alert_tips),
                                            context.getString(R.string.alert_device_version_low),
                                            context.getString(R.string.com_ok),
                                            mPositiveOnClickListener,
                                            context.getString(R.string.com_cancel), mNegativeOnClickListener, true);
                                }
                                FenrofenApplication.getInstance().updateSnList.add(cameraInfo.getSnNum());
                            }

                        }
                    } else {
                        view.initSetView(false);
                    }
                } else {
                    view.initSetView(false);
                }
            }

            @Override
            public void onError(int errorCode, String message) {

            }
        });
    }

    public void getUpdate() {
        // Repeats the server check with the version ID postUpDataDevice stored, changing only the
        // upgrade mark with no dialog or stored info; a missing or too-high protocol version hides
        // the mark.
        String id = cameraInfo.getDeviceVersionID();
        FenrofenUser.getInstance().checkNewFirmwareForDev(id, cameraInfo.getSnNum(), cameraInfo.getTp(), new ICheckNewFirmwareForDevCallback() {
            @Override
            public void onSuccess(DeviceUpgradeInfo deviceUpgradeInfo) {
                if (TextUtils.isEmpty(deviceUpgradeInfo.getAppProtocolVer()) || AppUtil.toInt(deviceUpgradeInfo.getAppProtocolVer()) > 11) {
                    view.initSetView(false);
                    return;
                }
                if (deviceUpgradeInfo.getUpgradeStatus() == 1) {
                    view.initSetView(true);
                } else {
                    view.initSetView(false);
                }
            }

            @Override
            public void onError(int errorCode, String message) {

            }
        });
    }

    public DeviceUpgradeInfo getDeviceUpgradeInfo() {
        return deviceUpgradeInfo;
    }

    @Override
    public void freshCurPlayTime(int hour, int min, int sec, int position) {
        view.freshCurPlayTime(hour, min, sec, position);
    }

    @Override
    public void setRoi(final RoiInfo roiInfo) {
        FenrofenUser.getInstance().setAlarmArea(roiInfo, new ISetDeviceParamsCallback() {
            @Override
            public void onSuccess() {
                Logger.i(TAG, "--->setRoi-success:");
                Message message = Message.obtain();
                message.what = MSG_SET_ROI_SUCCESS;
                message.obj = roiInfo;
                handler.sendMessage(message);
            }

            @Override
            public void onFailed(int errorCode, String message) {
                Logger.i(TAG, "--->setRoi-error:");
                handler.sendEmptyMessage(MSG_SET_ROI_FAILED);
            }
        });
    }

    @Override
    public void setRgbLightSwitch(boolean flIsOpen) {
        if (playVideoMode != null) {
            playVideoMode.setRgbLightSwitch(flIsOpen);
        }
    }

    private final int MSG_SET_ROI_SUCCESS = 1001;
    private final int MSG_SET_ROI_FAILED = 1002;

    /**
     * Maps the two ROI message codes to success and failure toasts through the device mode's view
     * callback, which must exist when the message arrives.
     */
    private Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message message) {
            switch (message.what) {
                case MSG_SET_ROI_SUCCESS:
                    playVideoMode.getViewCallback().showToast(R.string.toast_set_success);
                    break;
                case MSG_SET_ROI_FAILED:
                    playVideoMode.getViewCallback().showToast(R.string.toast_setting_fail);
                    break;
                default:
                    break;
            }
            return false;
        }
    });

    public void changePreviewVideo(int type) {
        if (playVideoMode != null) {
            playVideoMode.changePreviewVideo(type);
        }
    }

    public void setSdcardStatus(int sdcardStatus) {
        this.sdcardStatus = sdcardStatus;
    }

    public int getSdcardStatus() {
        return sdcardStatus;
    }

    public void resetRulerViewRecord(int type) {
        // getCurPlayMode gives null for types outside 0-2, and for 2 when there is no cloud mode.
        getCurPlayMode(type).resetRulerViewRecord();
    }

    /**
     * Closes the slide queue, then lets each mode that exists clean up.
     */
    public void onDestroy() {
        moveHandler.close();
        if (playVideoMode != null) {
            playVideoMode.onDestroy();
        }
        if (cloudPlayVideoMode != null) {
            cloudPlayVideoMode.onDestroy();
        }
    }

    /**
     * Clears isPtzControl before the null checks, so a later slide can queue a move even when no
     * stop command was sent.
     */
    private MoveHandler.MoveRunnable stopMoveRunnable = new MoveHandler.MoveRunnable() {
        @Override
        public void run() {
            isPtzControl = false;
            if (playVideoMode == null || getDeviceController() == null)
                return;
            playVideoMode.stopPTZControl();
        }

        @Override
        public boolean isMove() {
            return false;
        }
    };

    /**
     * Horizontal moves are checked before vertical ones, and each needs the other axis under 30.
     * Example: (25, 12) pans right; (25, 40) fails the horizontal test, and since 40 > 10 and 25 <
     * 30 it tilts down. (40, 40) sends nothing, but isPtzControl stays set until a stop runs.
     */
    private MoveHandler.MoveRunnable moveMoveRunnable = new MoveHandler.MoveRunnable() {
        @Override
        public void run() {
            if (moveX > MOVE_DISTANCE && Math.abs(moveY) < MOVE_DISTANCE * 3) {
                if (playVideoMode == null || getDeviceController() == null)
                    return;
                playVideoMode.startPTZControl("right");
            } else if (moveX < -MOVE_DISTANCE && Math.abs(moveY) < MOVE_DISTANCE * 3) {
                if (playVideoMode == null || getDeviceController() == null)
                    return;
                playVideoMode.startPTZControl("left");
            } else {
                if (moveY > MOVE_DISTANCE && Math.abs(moveX) < MOVE_DISTANCE * 3) {
                    if (playVideoMode == null || getDeviceController() == null)
                        return;
                    playVideoMode.startPTZControl("down");
                } else if (moveY < -MOVE_DISTANCE && Math.abs(moveX) < MOVE_DISTANCE * 3) {
                    if (playVideoMode == null || getDeviceController() == null)
                        return;
                    playVideoMode.startPTZControl("up");
                }
            }
        }

        @Override
        public boolean isMove() {
            return true;
        }
    };

    private CameraPlayerListener mMoveCameraLister = new CameraPlayerListener() {
        @Override
        public void PPFailureError(String errorMsg) {
        }

        @Override
        public void PPSuccessHandler(String msg) {
        }
    };

    /**
     * Dismisses the dialog; when the saved reply is a forced upgrade with status 1, it also stops
     * playback and closes the screen, so a forced upgrade cannot be skipped by cancelling.
     */
    public DialogInterface.OnClickListener mNegativeOnClickListener = new DialogInterface.OnClickListener() {
        @Override
        public void onClick(DialogInterface dialog, int which) {
            dialog.dismiss();
            if ((deviceUpgradeInfo.getUpgradeStatus() == 1) && deviceUpgradeInfo.isForceUpgrade()) {
                finish();
                view.finishActivity();
            }

        }
    };

    /**
     * Opens DeviceVersionActivity with request code 39, passing the new version, description, URL,
     * upgrade status, the camera and the device mode's setting info, and also puts the camera on
     * the user singleton.
     */
    public DialogInterface.OnClickListener mPositiveOnClickListener = (dialog, which) -> {
        Bundle bundle = new Bundle();
        bundle.putString("devVersionID", deviceUpgradeInfo.getNewVersion());
        bundle.putString("versionDesc", deviceUpgradeInfo.getUpgradeDescription());
        bundle.putString("devUrl", deviceUpgradeInfo.getUpgradeUrl());
        bundle.putInt("type", 10);
        bundle.putInt("isUpgrade", deviceUpgradeInfo.getUpgradeStatus());
        bundle.putSerializable("cameraInfo", cameraInfo);
        bundle.putSerializable("settingInfo", playVideoMode.getSettingInfo());
        FenrofenUser.getInstance().setCameraInfo(cameraInfo);
        if (context instanceof BaseActivity) {
            ((BaseActivity) context).start2ActivityForResult(DeviceVersionActivity.class,
                    bundle, 39);
        }
        dialog.dismiss();
    };
    /** The cloud alarm list's filter (hunting viewer): event type (-1 all) and AI types. */
    private int curEventType = -1;
    /**
     * Selected AI types; the setter turns null into an empty list, so this is never null.
     */
    private List<Integer> curAiTypeList = new ArrayList<>();
    /** The event and AI types the filter offers for this camera. */
    private final List<com.dormelin.weeye.view.AlarmMsgTypeSelectDialog.AlarmMsgType> eventTypeList = new ArrayList<>();
    private final List<com.dormelin.weeye.view.AlarmMsgTypeSelectDialog.AlarmMsgType> newAiTypeList = new ArrayList<>();

    /** The calendar of the play mode's recordings (the hunting pages' name for showCalendar). */
    public void showCalendarNew(int playMode) {
        showCalendar(playMode);
    }

    public int getCurEventType() {
        return curEventType;
    }

    public void setCurEventType(int curEventType) {
        this.curEventType = curEventType;
    }

    public List<Integer> getCurAiTypeList() {
        return curAiTypeList;
    }

    public void setCurAiTypeList(List<Integer> curAiTypeList) {
        // Stores the caller's list itself rather than a copy.
        this.curAiTypeList = curAiTypeList == null ? new ArrayList<>() : curAiTypeList;
    }

    public List<com.dormelin.weeye.view.AlarmMsgTypeSelectDialog.AlarmMsgType> getEventTypeList() {
        return eventTypeList;
    }

    public List<com.dormelin.weeye.view.AlarmMsgTypeSelectDialog.AlarmMsgType> getNewAiTypeList() {
        return newAiTypeList;
    }

    /** The AI types offered (one list under both names). */
    public List<com.dormelin.weeye.view.AlarmMsgTypeSelectDialog.AlarmMsgType> getAiTypeList() {
        return newAiTypeList;
    }

    /** Has the pet feeder play its call sound (the one given with setVoiceSetting) to call the pet. */
    public void startCallPet() {
        // Sends "petCall" with value 1; success does nothing and failure shows the setting-failed
        // toast.
        FenrofenUser.getInstance().setDeviceParam("petCall", 1, new ISetDeviceParamsCallback() {
            @Override
            public void onSuccess() {
            }

            @Override
            public void onFailed(int errorCode, String errorMsg) {
                showToast(R.string.toast_setting_fail);
            }
        });
    }
}
