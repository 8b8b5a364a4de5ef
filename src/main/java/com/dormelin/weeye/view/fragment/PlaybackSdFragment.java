/*
 * Plays back SD-card recordings for one device channel inside the video play screen, and
 * implements the PlayControlImp callbacks that the feature buttons invoke. The fragment holds a
 * presenter and a channel type passed as "type", and forwards screenshot, recording, calendar and
 * playback calls to the presenter with that type. setUserVisibleHint, onResume and onPause start
 * and stop playback and any running recording. They share the isPause flag, so a page shown again
 * while paused does not resume. Playback is resumed only when the type is 1, and most other
 * PlayControlImp features are empty here.
 */
package com.dormelin.weeye.view.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Optional;

import com.fenrofen.base.util.statistic.StatInterface;
import com.fenrofen.base.view.widget.playcontrolview.BasePlayControlView;
import com.fenrofen.base.view.widget.playcontrolview.CalendarOpenView;
import com.fenrofen.base.view.widget.playcontrolview.PictureVideoView;
import com.fenrofen.base.view.widget.playcontrolview.PlayControlImp;
import com.fenrofen.base.view.widget.playcontrolview.PlayControlViewUtil;
import com.fenrofen.base.view.widget.playcontrolview.RecordVideoView;
import com.fenrofen.sdk.utils.FenrofenDeviceUtil;
import com.dormelin.weeye.R;
import com.dormelin.weeye.presenter.device.SingleVideoPlayPresenter;
import com.dormelin.weeye.view.activity.device.SingleVideoPlayActivity;
import com.dormelin.weeye.view.activity.user.ScreenShotsActivity;

/**
 * PlayBack sd模式下直播view
 *
 */
public class PlaybackSdFragment extends PlaybackFragment implements PlayControlImp {
    @BindView(R.id.rv_alarm_list)
    public RecyclerView rv_alarm_list;
    @BindView(R.id.tv_alarm_time)
    public TextView tv_alarm_time;
    /**
     * Set true in onPause and false in onResume; setUserVisibleHint skips resuming playback while
     * it is true.
     */
    protected boolean isPause;
    /**
     * Channel type read from the "type" argument; every presenter call passes it, and playback
     * only resumes when it is 1.
     */
    protected int mType;
    /**
     * Only didNum goes into the arguments bundle; the presenter is held directly on the instance.
     */
    public static PlaybackSdFragment newInstance(SingleVideoPlayPresenter presenter, int didNum) {
        PlaybackSdFragment fragment = new PlaybackSdFragment();
        fragment.setPresenter(presenter);
        Bundle bundle = new Bundle();
        bundle.putSerializable("type", didNum);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflated without a parent, so it is not attached here; the view is kept in fragmentView,
        // which setUserVisibleHint checks before doing anything.
        View view = inflater.inflate(getLayoutResId(), null);
        mType = getArguments().getInt("type");
        this.fragmentView = view;
        ButterKnife.bind(this, view);
        initView(inflater, this);
        return view;
    }

    /**
     * Subclasses can override this to inflate another layout; the alarm views are bound as
     * optional, so they may be absent.
     */
    protected int getLayoutResId() {
        return R.layout.fragment_playback;
    }


    @OnClick({R.id.rl_alarm})
    @Optional
    public void onClickView(View view) {
        if (view.getId() == R.id.iv_close) {
            showAlarmList(rl_alarm, false);
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // setUserVisibleHint can run before onCreateView; without a view there is nothing to start
        // or stop.
        if (fragmentView == null) {
            return;
        }
        // Records a statistics event each time the type-1 page becomes visible.
        if (isVisibleToUser && mType ==1) {
            StatInterface.getInstance().addData(null, "030301");
        }

        // When visible, the activity resets its data for this type, playback resumes (type 1 only,
        // and not while paused) and the tool bar is scheduled to hide.
        if (isVisibleToUser) {
            ((SingleVideoPlayActivity)getActivity()).resetData(mType);
            if (presenter != null && !isPause &&mType==1) {
                presenter.onResumePlaybackVideo(mType, true);
            }
            if (getViewCallback() != null) {
                getViewCallback().autoHideToolView();
            }
        } else {
            // When hidden, the controls are disabled and a running recording is stopped and its UI
            // reset, before playback itself is stopped.
            invalidAllView();
            if (isRecording()) {
                presenter.stopRecordVideo(mType);
                getViewCallback().showRecordView(false);
                getViewCallback().showPlayRecordView(mType, true, false);
            }
            presenter.stopPlay(mType);
        }
    }

    @Override
    public void activationAllView() {
    }

    @Override
    public void setEventTimeView() {
         tv_alarm_time.setText(presenter.getEventTime());
    }

    @Override
    public void onResume() {
        super.onResume();
        isPause = false;
        invalidAllView();
        // Views are reset on every resume, but playback restarts only when this page is visible,
        // the type is 1 and the activity's current position is 1.
        if (!getUserVisibleHint()) {
            return;
        }
        if (mType == 1
                && presenter != null
                && getViewCallback().getCurrentPosition() == 1) {
            // The ruler's record data is reset before playback resumes with false, unlike the true
            // passed from setUserVisibleHint.
            presenter.resetRulerViewRecord(mType);
            presenter.onResumePlaybackVideo(mType, false);
            if (getViewCallback() != null) {
                getViewCallback().autoHideToolView();
                getViewCallback().showHideNoSd(false);
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        isPause = true;
        if (isRecording()) {
            presenter.stopRecordVideo(mType);
            getViewCallback().showRecordView(false);
            getViewCallback().showPlayRecordView(mType, true, false);
        }
        // Playback stops only when this page is visible and its type matches the activity's
        // current position; a recording is stopped regardless.
        if (getUserVisibleHint() && getViewCallback().getCurrentPosition() == mType) {
            presenter.stopPlay(mType);
        }
    }

    @Override
    public RecyclerView getAlarmRecyclerView() {
        return rv_alarm_list;
    }


    /**
     * 点击报警按钮
     */
    public void showAlarm() {
        // With no alarm data, a toast is shown instead of an empty list.
        if (getAlarmDataCount() == 0) {
            getViewCallback().showPlayToast(getString(R.string.toast_null_alert));
            return;
        }
        showAlarmList(rl_alarm, true);
    }


    @Override
    public void activationCommonView() {
        PlayControlViewUtil.activationCommonView(featuresViews, presenter.getCameraInfo());
    }

    /**
     * Disables all feature views through PlayControlViewUtil. The record view then gets
     * invalidate2, while the calendar and picture views are activated again, so those two stay
     * usable after playback stops.
     */
    @Override
    public void invalidAllView() {
        PlayControlViewUtil.invalidAllView(featuresViews);
        for (BasePlayControlView view : featuresViews) {
            if (view instanceof RecordVideoView) {
                ((RecordVideoView) view).invalidate2();
            }
            if (view instanceof CalendarOpenView) {
                ((CalendarOpenView) view).activationView();
            }
            if (view instanceof PictureVideoView) {
                ((PictureVideoView) view).activationView();
            }
        }
    }

    @Override
    public void showHumitureView() {
    }

    @Override
    public void startScreenshot() {
        presenter.startScreenshot(mType);
    }

    @Override
    public void startRecordVideo() {
        // The presenter starts first and then the record indicators switch on; stopRecordVideo
        // reverses the order and updates the UI first.
        presenter.startRecordVideo(mType);
        getViewCallback().showRecordView(true);
        getViewCallback().showPlayRecordView(mType, true, true);
    }

    @Override
    public void stopRecordVideo() {
        getViewCallback().showRecordView(false);
        getViewCallback().showPlayRecordView(mType, true, false);
        presenter.stopRecordVideo(mType);
    }

    @Override
    public void showCalendarView() {
        presenter.showCalendar(mType);
    }

    @Override
    public void showAlarmEventList() {
        showAlarm();
    }

    @Override
    public void startMusicPlay() {
    }

    @Override
    public void onPictureVideoViewClick() {
        if (getActivity() != null) {
            Intent intent = new Intent(getActivity(), ScreenShotsActivity.class);
            Bundle bundle = new Bundle();
            // For an NVR channel, the channel id is appended directly to the device ID with no
            // separator; otherwise the plain device ID is sent.
            String alarmDeviceID = presenter.getCameraInfo().getDeviceID();
            bundle.putString("deviceID", FenrofenDeviceUtil.isNvrChannel(presenter.getCameraInfo()) ?
                    presenter.getCameraInfo().getDeviceID()   + presenter.getCameraInfo().getNvrChannelId()
                    : alarmDeviceID);
            intent.putExtras(bundle);
            startActivity(intent);
        }
    }

    /**
     * This and every feature callback below are empty; startTwoWayIntercom and setFlightSwitch
     * return false.
     */
    @Override
    public void startOneWayIntercom() {
    }

    @Override
    public void stopOneWayIntercom() {
    }

    @Override
    public boolean startTwoWayIntercom() {
        return false;
    }

    @Override
    public void stopTwoWayIntercom() {
    }

    @Override
    public void showPtzControlView() {

    }
    @Override
    public void setNightColorSwitchView() {

    }
    @Override
    public void onCloseSirenClick() {

    }
    @Override
    public void sendPirAlarmData(boolean isOpen) {

    }

    @Override
    public void setMotionAlarm(boolean isOpen) {

    }

    @Override
    public void startSiren() {

    }

    @Override
    public boolean setFlightSwitch(boolean isOpen) {
        return false;
    }

    @Override
    public void showLightBrightnessView() {

    }

    @Override
    public void setSoundLightAlarmSwitch(boolean isclick) {

    }

    @Override
    public void setRgbLightSwitch(boolean onOff) {

    }

    @Override
    public void sendChimeReminderData(boolean isOpen){

    }

    @Override
    public void startLightSchedule() {

    }

    /** On while a span of the SD recording is being picked for download (the hunting page's download bar). */
    protected boolean isOnDownloadSdRecord;
    /** The download bar, in layouts that have one (rl_sd_download). */
    protected View downloadSdRecordV;

    /**
     * Both are empty here; subclasses can override them.
     */
    public void showDownload() {
    }

    public void dismissDownload() {
    }

    /**
     * Looked up once, and stays null when the layout has no rl_sd_download; it reads fragmentView,
     * so call it only after onCreateView.
     */
    protected void initDownloadView() {
        if (downloadSdRecordV == null) {
            downloadSdRecordV = fragmentView.findViewById(R.id.rl_sd_download);
        }
    }

    /**
     * Only records the flag; nothing else changes here.
     */
    protected void showHideVideoAreaSelect(boolean show) {
        isOnDownloadSdRecord = show;
    }
}
