package com.fenrofen.base.view.widget.playcontrolview;

import android.util.Log;

/**
 * Callbacks from play control buttons to the hosting screen. Default methods may be left out by
 * implementers; the rest must be provided.
 */
public interface PlayControlImp {
    //截屏
    void startScreenshot();

    //    开始双向对讲按钮，点击开始
    boolean startTwoWayIntercom();

    //    停止双向对讲
    void stopTwoWayIntercom();

    void startRecordVoice();

    void stopVoiceTalk();

    //    立即结束音频录制
    void stopRecordVoice();

    //    开始单向对讲
    void startOneWayIntercom();

    //    停止单向对讲
    void stopOneWayIntercom();

    //    开始录制视频
    void startRecordVideo();

    //    暂停录制视频-完成媒体录制
    void stopRecordVideo();

    void onPictureVideoViewClick();

    void setNightColorSwitchView();

    //    开始预约灯光
    void startLightSchedule();

    //    变声
    void startVoiceChanger();

    void stopVoiceChanger();

    void startSiren();

    /**
     * Returns a boolean, unlike the other switch setters, so the caller can learn whether the
     * request was accepted.
     */
    boolean setFlightSwitch(boolean isOpen);

    void setSoundLightAlarmSwitch(boolean isOpen);

    void setRgbLightSwitch(boolean isOpen);

    void closeCamera(boolean isShow);


    void setMotionAlarm(boolean isOpen);

    //门铃麦克风
    void setMicrophoneEnable(int microphoneEnable);


    //播放音乐控制界面
    void startMusicPlay();

    //云台控制
    void showPtzControlView();

    //光感调整
    void showLightBrightnessView();

    //查看录制视屏日期
    void showCalendarView();

    //设置铃声提醒
    void sendChimeReminderData(boolean isOpen);


    //移动侦测报警列表
    void showAlarmEventList();

    //湿温度界面显示
    void showHumitureView();


    //点击关闭报警声音
    void onCloseSirenClick();


    //移动侦测报警
    void sendPirAlarmData(boolean isOpen);

    //视屏巡航
    default void setPatrol(){

    }

    default void setTwoWayIntercomDialog(){

    }

    default void onDeleteCloudVideoClick(){
        Log.e("ffffffffffff", "onDeleteCloudVideoClick: ");
    }

    default void onSwitchCloudVersionClick(){

    }


    //防拆报警
    void sendTamperAlarmData(boolean isOpen);


    /**
     * Asks the host to refresh button states, for example after device capabilities change.
     */
    void updateControlView();

    /** The feeder's call button: the host offers the pet's call sounds. */
    default void startPetCall() {
    }

    /** The feeder's add-meal button: the host asks how many portions to serve now. */
    default void startPetAddMeal() {
    }

    /** The feeder page's playback: the host turns to its playback page. */
    default void playBack() {
    }

    /** The feeder's talk button pressed from the host: the page starts or stops the talk. */
    default void setVoiceTalk() {
    }


}
