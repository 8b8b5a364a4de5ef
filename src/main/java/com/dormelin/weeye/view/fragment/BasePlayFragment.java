/*
 * Base fragment for video playback screens that implements PlayControlImp with empty bodies, so
 * subclasses override only the controls they support. Both boolean controls return false by
 * default. Recording queries look up the view tagged "RecordVideoView" in featuresViews and
 * dispatch on its type. A RecordVideoView is called directly, while an IPlayCloudExtraControl
 * receives RecordViewData commands. Subclasses also implement three abstract hooks that enable or
 * disable the control views.
 */
package com.dormelin.weeye.view.fragment;

import android.view.View;

import com.fenrofen.base.base.BaseFragment;
import com.fenrofen.base.view.widget.playcontrolview.BasePlayControlView;
import com.fenrofen.base.view.widget.playcontrolview.PlayControlImp;
import com.fenrofen.base.view.widget.playcontrolview.PlayControlViewUtil;
import com.fenrofen.base.view.widget.playcontrolview.RecordVideoView;
import com.dormelin.weeye.view.playcontrol.IPlayCloudExtraControl;
import com.dormelin.weeye.view.playcontrol.RecordVideoPlayCloudControlView;

import java.util.List;

public abstract class BasePlayFragment extends BaseFragment implements PlayControlImp {
/**
 * This is the list that isRecording and showRecordView search by tag.
 */
public List<BasePlayControlView> featuresViews;
public List<View> views;

    @Override
    public void onCloseSirenClick() {

    }

    @Override
    public boolean startTwoWayIntercom() {
        // The default reports that two-way intercom did not start.
        return false;
    }

    @Override
    public void startOneWayIntercom() {

    }

    @Override
    public void stopOneWayIntercom() {

    }



    @Override
    public void stopTwoWayIntercom() {

    }

    @Override
    public void startRecordVideo() {

    }

    @Override
    public void stopRecordVideo() {

    }

    @Override
    public void setMicrophoneEnable(int enable) {

    }

    @Override
    public void startScreenshot() {

    }

    public boolean isRecording() {
        // If the lookup yields a view of neither type, or no view at all (instanceof is false for
        // null), the result is false.
        BasePlayControlView recordView = PlayControlViewUtil.getFeaturesViewByTag(featuresViews, "RecordVideoView");
        if(recordView instanceof RecordVideoView){
            return ((RecordVideoView)recordView).isRecording();
        } else if(recordView instanceof IPlayCloudExtraControl){
            // 0: 查询录制状态
            RecordVideoPlayCloudControlView.RecordViewData recordViewData = new RecordVideoPlayCloudControlView.RecordViewData(0);
            // The boxed result of the query command is unboxed as the recording state.
            return (Boolean) ((IPlayCloudExtraControl)recordView).control(recordViewData);
        }
        return false;
    }

    @Override
    public void startVoiceChanger() {

    }

    @Override
    public void stopVoiceChanger() {

    }

    @Override
    public void startLightSchedule() {

    }

    @Override
    public void startRecordVoice() {

    }

    @Override
    public void stopRecordVoice() {

    }

    @Override
    public void startSiren() {

    }

    @Override
    public void startMusicPlay() {

    }

    @Override
    public void showAlarmEventList() {

    }

    @Override
    public void showHumitureView() {

    }

    @Override
    public boolean setFlightSwitch(boolean open) {
        return false;
    }

    @Override
    public void showCalendarView() {

    }

    @Override
    public void sendTamperAlarmData(boolean open) {

    }

    @Override
    public void sendChimeReminderData(boolean open) {

    }

    @Override
    public void sendPirAlarmData(boolean open) {

    }

    @Override
    public void setMotionAlarm(boolean open) {

    }

    @Override
    public void showLightBrightnessView(){

    }

    @Override
    public void showPtzControlView() {

    }

    @Override
    public void updateControlView(){

    }

    /**
     * 显示录制view
     */
    public void showRecordView(boolean show, boolean isRecord){
        BasePlayControlView recordView = PlayControlViewUtil.getFeaturesViewByTag(featuresViews, "RecordVideoView");
        if(recordView instanceof RecordVideoView){
            ((RecordVideoView)recordView).showCheckView(show, isRecord);
        } else if(recordView instanceof IPlayCloudExtraControl){
            // Command 1 carries the show and isRecord flags, and the control's result is ignored.
            RecordVideoPlayCloudControlView.RecordViewData recordViewData = new RecordVideoPlayCloudControlView.RecordViewData(1, show, isRecord);
            ((IPlayCloudExtraControl)recordView).control(recordViewData);
        }
    }

    @Override
    public void stopVoiceTalk() {

    }



    @Override
    public void closeCamera(boolean isDevice) {

    }

    /**
     * Subclasses decide which views each of these hooks enables or disables.
     */
    public abstract void activationAllView();

    public abstract void activationCommonView();

    public abstract void invalidAllView();
}
