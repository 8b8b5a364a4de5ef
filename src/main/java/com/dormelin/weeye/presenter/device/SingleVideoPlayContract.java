/*
 * Declares the presenter and view for single-device video playback. Presenter methods drive
 * recording, screenshots, PTZ movement, one-way and two-way intercom, device switches, ROI,
 * playback data and upgrades. The view receives timeline records, the play clock, status codes,
 * switch states, network, battery and climate readings, and toasts and dialogs. It also exposes
 * getPresenter, getPreviewFragment and getCloudVideoView so presenters can reach back into the
 * screen. Many view methods are default no-ops, so each screen overrides only what it uses.
 */
package com.dormelin.weeye.presenter.device;

import android.net.Uri;

import com.fenrofen.base.base.BasePresenter;
import com.fenrofen.sdk.bean.RoiInfo;
import com.fenrofen.sdk.bean.VideoTimeRecord;
import com.fenrofen.sdk.listener.FenrofenDeviceListener;
import com.fenrofen.sdk.listener.FenrofenSetPwdDeviceListener;
import com.dormelin.ppsplayer.PPSGLSurfaceView;
import com.dormelin.weeye.view.fragment.BasePlayToolFragment;
import com.dormelin.weeye.widget.media.IjkVideoView;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class SingleVideoPlayContract {

    /**
     * Package-private, so only types in this package can name it; CloudShortVideoPresenter gets
     * these methods through SingleVideoPlayPresenter.
     */
    interface Presenter extends BasePresenter {
        /**
         * 刷新当前播放时间
         */
        void freshCurPlayTime(int year, int month, int day, int hour);

        /**
         * setVideo View
         *
         * @param ppsglSurfaceView
         */
        void setVideoView(PPSGLSurfaceView ppsglSurfaceView);

        /**
         * Recording is keyed by channel id; CloudShortVideoPresenter ignores the id when it stops.
         */
        void startRecordVideo(int channelID);

        void stopRecordVideo(int channelID);

        void stopOneWayIntercom();

        void onResumePreview();

        void startScreenshot(int channel);

        /**
         * Starts continuous movement in the named direction; stopPTZControl ends it and takes no
         * direction.
         */
        void startPTZControl(String direction);

        void stopPTZControl();

        /**
         * The CloudShortVideoPresenter override ignores both arguments.
         */
        void onResumePlaybackVideo(int channel, boolean isSeek);

        void stopPlay(int type);

        void setMotionAlarm(boolean b);

        void setFlightSwitch(boolean b);

        /**
         * Two-way start and stop form one pair; startOneWayIntercom and stopOneWayIntercom form
         * the other.
         */
        void startTwoWayIntercom();

        void stopTwoWayIntercom();

        void startOneWayIntercom();

        void clearAlarmTime();

        void clearVideoTime();

        void setRgbLightSwitch(boolean b);

        void setRoi(RoiInfo roiInfo);

        void postUpDataDevice(String upFileName);//升级低功耗设备

        void getPlaybackVideoData();//获取回看视频的信息

        void setCloseCamera(boolean b);

        boolean isLowPowerDevice();

        /**
         * Default no-op; only presenters with intercom settings override it.
         */
        default void setTwoWayIntercomParameter(int type) {

        }

        /***
         * 设置变声效果
         * @param type
         */
        default void setSoundTouch(int type) {

        }

        /**
         * Takes a finish flag together with a listener, so the caller can stop playback and be
         * told about the reconnect in one call.
         */
        void stopPlayAndConnect(int videoFinishFlag, FenrofenDeviceListener fenrofenDeviceListener);
    }


    /**
     * Public, unlike the presenter, so CloudShortVideoContract.View can extend it from outside
     * this interface.
     */
    public interface View extends BasePresenter {
        /**
         * add alarm record time to ruler
         */
        void addAlarmTime(int num, ArrayList<VideoTimeRecord> alarmTimeList);

        /**
         * set current time
         *
         * @param videoTimeRecord
         */
        void setVideoTime(List<VideoTimeRecord> videoTimeRecord, boolean isPlayOfDevice);

        void startMusicPlay();

        /**
         * freshCurPlayTime
         *
         * @param hour
         * @param minute
         * @param second
         * @param playMode
         */
        void freshCurPlayTime(int hour, int minute, int second, int playMode);


        /**
         * CloudShortVideoPresenter sends 4 here just before it stops playback.
         */
        void videoViewStatus(int status);

        void setLightSwitchView(boolean isChecked, boolean showOpenLightSchedule);

        void showPlayRecordView(int curPlayMode, boolean isRecord, boolean isHd);

        void changePreviewVideo(int fromVer);

        default void changeVideoViewStatusForNoSd() {
        }

        default void connectDeviceCallback(int type) {
        }

        void connectFailed(int type);

        /**
         * The IoT variant takes a single level; the other takes a network type and name.
         */
        void setNetworkStrengthViewIot(int level);

        void setNetworkStrengthView(int netType, String netName);

        void setHumidity(int humidity);

        void setTemperature(int temperature);

        void setRgbLightSwitchView(boolean isChecked, boolean showOpenLightSchedule);

        void setCloseCamera(boolean isChecked, boolean showOpenLightSchedule);

        void setPauseView(int curPlayMode, boolean isRecord);

        /**
         * show loading
         */
        void showLoadingView(boolean isShow);

        /**
         * show player toolbar
         */
        void showBottomRecord(boolean isShow);

        /**
         * show call toolbar
         */
        void showBottomCall(boolean isShow);

        int getCurrentPosition();

        void freshDoubleTalkView(String seconds);

        void showDoubleTalkView(boolean isShow, String seconds);

        /**
         * Each switch view takes the checked state plus a flag for whether to offer the
         * light-schedule option.
         */
        void setMotionView(boolean isChecked, boolean showOpenLightSchedule);

        void setPirAlarmView(boolean isChecked, boolean showOpenLightSchedule);

        void setSoundLightSwitchView(boolean isChecked, boolean showOpenLightSchedule);

        void setTamperAlarmView(boolean isChecked, boolean showOpenLightSchedule);

        void setNightColorSwitchView(boolean isChecked, boolean showOpenLightSchedule);

        void setSleepView(int status);

        void stopSleepView();

        void setCharmView(boolean iotPress, boolean showOpenLightSchedule);

        default void setTourView(boolean isIot) {

        }

        /**
         * show talk failed toast
         */
        void showPlayToast(int rltCode, String errMsg);

        void hiddenScreenShotImage();

        /**
         * Receives the saved screenshot's Uri and an int; hiddenScreenShotImage removes it again.
         */
        void showScreenShotImage(Uri uri, int i);

        void showRecordView(boolean isShow);

        /**
         * change voice talk view
         *
         * @param status
         */
        void setVoiceView(int status, boolean enable);

        default void callbackVideoInfo(String videoInfo) {
        }

        /**
         * set enable progress
         *
         * @param isEnable
         */
        void setEnableProgress(boolean isEnable);

        void autoHideToolView();

        /**
         * Lets the presenter reach the active tool fragment.
         */
        BasePlayToolFragment getPreviewFragment();

        void refreshAlarmList(int curMode, ArrayList<VideoTimeRecord> refreshRecordList);

        void resetRulerViewRecord();

        /**
         * Checked first; requestAudioPermissionClick asks for the permission when the check fails.
         */
        boolean onCheckAudioPermissionClick();

        void requestAudioPermissionClick();

        /**
         * Returns the concrete SingleVideoPlayPresenter, not the interface.
         */
        SingleVideoPlayPresenter getPresenter();

        void onRefreshClick();

        void initSetView();

        void poorTransmission();

        void seekAlarmVideo(VideoTimeRecord videoTimeRecord, boolean isAlert);

        void showAlarmList(int documentId, boolean isEnableSound);

        void setVoiceTalkView(boolean isChecked, boolean showOpenLightSchedule);

        void setBitRateView(String s);

        void showBackView(boolean isBackView);

        boolean isRecording(int channelID);

        void showToast(int rltCode);

        boolean isBackground();

        void showSpeedDialog(boolean isChecked);

        void resetScreen();

        boolean isPlaybackPause();

        void setTalkVoiceVolume(int mCurVolume);

        /**
         * CloudShortVideoPresenter passes this view to its controller in initData, so it must be
         * ready before initData runs.
         */
        IjkVideoView getCloudVideoView();

        void startLightSchedule();

        void startShowSirenTimeView(int time);

        default void setCloudOpenTip(boolean open) {

        }

        default void updateSwitchCloudVersionView(boolean available) {

        }

        default void setFastForwardView(boolean go) {

        }

        default void setCloudVideoPwdDialog(FenrofenSetPwdDeviceListener devicePwdSetListener) {

        }

        default void showUploadNotComplete(boolean f) {

        }

        default void showHideCloudVideoEncrypted(boolean b) {
        }

        default void showLoadVideoFailed(boolean b) {

        }

        /**
         * Returns 0 unless overridden; the presenter's setSoundTouch takes the same kind of type
         * value.
         */
        default int getSoundTouchType() {
            return 0;
        }


        void release();
        void showCustomToast(String msg);

        default void onDateSelected(Date date) {
        }

        default void onSpeedClick(android.view.View view, int i) {
        }

        default void refreshAlarmMsgList() {
        }

        void setDelayedChangeProgressRule();

        default void setVoiceIcon() {
        }

        default void initSetView(boolean b) {
        }

        void onChangeScreen();

        void finishActivity();

        void showPlayToast(String toast);

        /**
         * playFailed and playSuccess both carry the play type that finished.
         */
        void playFailed(int type);

        void playSuccess(int type);

        /**
         * Battery state arrives as usable and charging flags plus a percentage.
         */
        void setBatteryPercent(boolean usable, boolean charging, int percent);

        /**
         * Matches the presenter's default of the same name, so both sides can ignore intercom
         * parameters.
         */
        default void setTwoWayIntercomParameter(int type) {

        }

        default void initVersion() {

        }

        void showPauseView(boolean settingTalk);

        /**
         * show or hide no sd card view
         */
        default void showHideNoSd(boolean isHide) {
        }

        /**
         * set video pwd dialog
         *
         * @param listener
         */
        default void setVideoPwdDialog(FenrofenSetPwdDeviceListener listener) {

        }
    }
}
