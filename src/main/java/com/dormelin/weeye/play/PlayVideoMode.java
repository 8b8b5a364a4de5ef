package com.dormelin.weeye.play;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.dormelin.ppsplayer.PPSGLSurfaceView;
import com.dormelin.weeye.presenter.device.SingleVideoPlayContract;
import com.dormelin.weeye.presenter.device.SingleVideoPlayPresenter;
import com.fenrofen.sdk.bean.CameraInfo;
import com.fenrofen.sdk.bean.VideoTimeRecord;
import com.fenrofen.sdk.listener.FenrofenDeviceListener;

import java.util.ArrayList;
import java.util.List;

/**
 * One way of playing a camera's video in the player: the device itself (live and SD card,
 * PlayVideoControlMode), cloud recordings (PlaybackCloudControlMode) or one cloud clip
 * (CloudShortVideoControlMode). The presenter drives it; it reports to the player's view.
 * mEventHandler runs handleMessage on the main thread.
 */
public abstract class PlayVideoMode implements Handler.Callback {
    protected final Context mContext;
    protected final Handler mEventHandler = new Handler(Looper.getMainLooper(), this);
    private final SingleVideoPlayPresenter controlCallback;
    private final SingleVideoPlayContract.View viewCallback;
    private double videoSpeed = 1.0;
    protected String currentPath;

    public PlayVideoMode(SingleVideoPlayPresenter callback, SingleVideoPlayContract.View viewCallback, Context context) {
        this.controlCallback = callback;
        this.viewCallback = viewCallback;
        this.mContext = context;
    }

    public SingleVideoPlayPresenter getControlCallback() {
        return controlCallback;
    }

    public SingleVideoPlayContract.View getViewCallback() {
        return viewCallback;
    }

    @Override
    public boolean handleMessage(Message msg) {
        return false;
    }

    /** Whether the connection is being tried again after a failure. */
    public boolean isReconnecting() {
        return false;
    }

    public double getVideoSpeed() {
        return videoSpeed;
    }

    /** Plays faster or slower; false when the player cannot take that speed. */
    public boolean setVideoSpeed(double speed) {
        videoSpeed = speed;
        return true;
    }

    /** The snapshot or recording saved last (null before). */
    public String getCurrentPath() {
        return currentPath;
    }

    /** Forgets the recordings shown on the ruler (a new day or device is coming). */
    public void resetRulerViewRecord() {
        resetAlarmAndVideoData(null);
    }

    /** Whether the stream statistics (bit rate) are shown; only the device mode has them. */
    public void enableGetVideoInfo(boolean enable) {
    }

    public void connectDevice(CameraInfo camera, int type) {
        connectDevice(camera, type, false);
    }

    public abstract void connectDevice(CameraInfo camera, int type, boolean ifFixPattern);

    public abstract void enableMute(boolean isEnable, int type);

    public abstract void changePreviewVideo(int position);

    public abstract void startPreview3(PPSGLSurfaceView surfaceView, int position);

    public abstract void onResumePreview(int position);

    public abstract void onResumePlaybackVideo(boolean isSuccess, boolean manual);

    public abstract void stopPlay(int position, FenrofenDeviceListener deviceListener);

    public abstract void stopPlay(int position);

    public abstract void onScreenshot(int position);

    public abstract void onRefreshClick();

    public abstract void showCalendar();

    public abstract void onPausePlayback(boolean pause);

    public abstract void startRecordVideo(int position);

    public abstract void stopRecordVideo();

    public abstract void startPTZControl(String direction);

    public abstract void stopPTZControl();

    public abstract void stopFreshPlayTime(boolean isStop);

    /** Seeks the playback to hour:minute:second of the day shown (beginSeek: the ruler still moves). */
    public abstract void seekVideo(boolean beginSeek, int hour, int minute, int second);

    /** Whether a recording of the day holds hour:minute:second. */
    public boolean isExistFormVideoRecordList(int hour, int minute, int second) {
        VideoTimeRecord r = getNearVideoTime(hour, minute, second);
        return r != null && seconds(hour, minute, second) >= seconds(r.StartHour, r.StartMinute, r.StartSecond);
    }

    /** The recording playing at the given time, else the next one that day (null: none). */
    public VideoTimeRecord getNearVideoTime(int hour, int minute, int second) {
        int t = seconds(hour, minute, second);
        for (VideoTimeRecord r : getVideoTimeRecordList()) {
            if (t < seconds(r.EndHour, r.EndMinute, r.EndSecond)) {
                return r;
            }
        }
        return null;
    }

    /** Seconds since midnight. */
    protected static int seconds(int hour, int minute, int second) {
        return hour * 3600 + minute * 60 + second;
    }

    public abstract ArrayList<VideoTimeRecord> getAlarmTimeList();

    public abstract List<VideoTimeRecord> getVideoTimeRecordList();

    public abstract void resetAlarmAndVideoData(String time);

    /** Whether the user is dragging the ruler or progress bar (the modes that care keep it). */
    public void setSeeking(boolean seeking) {
    }

    /** The recording played to its end: the next one plays, if the mode has one. */
    public void playNext() {
    }

    /** Days of the month with recordings (the modes with a calendar). */
    void searchVideoByMonth(int year, int month) {
    }

    /** Jumps a few seconds on from the progress (seconds), in the modes with a progress bar. */
    public void onForward(int progress) {
    }

    /** Jumps a few seconds back from the progress (seconds), in the modes with a progress bar. */
    public void onBackward(int progress) {
    }
}
