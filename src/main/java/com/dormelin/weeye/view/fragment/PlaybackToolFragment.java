/*
 * Shows the playback tool bars, ll_tool for portrait and ll_tool_l for landscape, and turns their
 * button clicks into presenter and activity-contract calls for the play mode passed as "type".
 * Recording state lives in iv_record_l's tag and sound state in iv_voice's tag, and isRecording
 * and onVoiceClick read them back. Controls start disabled in initView and are enabled by
 * activationView. dealToolsView and onConfigurationChanged toggle the bars and ask the contract to
 * auto-hide them. When no presenter was set before onCreateView, it is taken from the hosting
 * activity.
 */
package com.dormelin.weeye.view.fragment;

import android.app.Activity;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fenrofen.base.entity.entity.VideoTypeInfo;
import com.dormelin.weeye.play.PlayVideoMode;
import com.fenrofen.base.util.CustomUiManager;
import com.dormelin.weeye.R;
import com.dormelin.weeye.presenter.device.SingleVideoPlayContract;
import com.dormelin.weeye.view.activity.device.SingleVideoPlayActivity;
import com.dormelin.weeye.view.pop.VideoTypePop;

/**
 * PlayBack控制栏View
 */
public class PlaybackToolFragment extends BasePlayToolFragment implements VideoTypePop.VideoTypeCallback {

    @BindView(R.id.ll_tool_l)
    View ll_tool_l;
    @BindView(R.id.ll_tool)
    View ll_tool;
    @BindView(R.id.iv_voice)
    ImageView iv_voice;
    @BindView(R.id.iv_record_l)
    ImageView iv_record_l;
    @BindView(R.id.iv_voice_l)
    ImageView iv_voice_l;
    @BindView(R.id.iv_calendar)
    View iv_calendar;
    @BindView(R.id.iv_full_screen)
    ImageView iv_full_screen;
    @BindView(R.id.iv_snap_l)
    ImageView iv_snap_l;

    @BindView(R.id.iv_speed)
    ImageView speedIv;
    @BindView(R.id.iv_speed_l)
    ImageView speedIvLand;
    /**
     * Play mode from the "type" argument; it is passed to every presenter and contract call, and
     * only mode 2 shows the speed buttons.
     */
    private int playMode;
    /**
     * Custom UI type; the value 2 selects the _2 variants of the portrait voice icon in
     * setVoiceView.
     */
    private int uiType ;

    public static PlaybackToolFragment newInstance(int didNum) {
        PlaybackToolFragment fragment = new PlaybackToolFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("type", didNum);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view is built by CustomUiManager rather than inflated here.
        View view = CustomUiManager.getPlaybackToolView(this,inflater);
        playMode = getArguments().getInt("type");
        uiType = CustomUiManager.getCustomUiType(getActivity());
        ButterKnife.bind(this, view);

        // initView calls getPlayPresenter() right away, so the presenter must be set by this
        // point; it is taken from the activity when the activity implements
        // SingleVideoPlayContract.View.
        if (getPlayPresenter() == null && getActivity() instanceof SingleVideoPlayContract.View) {
            setViewContract((SingleVideoPlayContract.View) getActivity());
            setPlayPresenter(getViewContract().getPresenter());
        }
        initView();
        return view;
    }


    private void initView() {
        // Sets iv_record_l's tag to false, which isRecording and onRecordVideoClick cast to
        // boolean; record, snapshot and calendar stay disabled until activationView.
        showRecordView(false, false);
        iv_snap_l.setEnabled(false);
        iv_calendar.setEnabled(false);
        if(getPlayPresenter().isEnableSound()){
            iv_voice_l.setImageResource(R.drawable.btn_voice_open);
            iv_voice.setImageResource(R.drawable.ic_voice_open_n);
        }else{
            iv_voice_l.setImageResource(R.drawable.btn_voice_close_l);
            iv_voice.setImageResource(R.drawable.ic_voice_close_n);
        }

        // Both voice buttons carry the current sound state as a Boolean tag; onVoiceClick reads it
        // from iv_voice.
        iv_voice_l.setTag(getPlayPresenter().isEnableSound());
        iv_voice.setTag(getPlayPresenter().isEnableSound());

        // The voice buttons are hidden when the camera's vtk value is 0 or 1.
        if (getPlayPresenter().getCameraInfo().getVtk() ==0 || getPlayPresenter().getCameraInfo().getVtk() ==1) {
            iv_voice.setVisibility(View.GONE);
            iv_voice_l.setVisibility(View.GONE);
        }
        initSpeedV();
    }

    private void initSpeedV() {
        PlayVideoMode videoTypeInfo = getPlayPresenter().getPlayVideoMode(playMode);
        // The speed icon starts from the speed the presenter holds for this mode. The buttons are
        // visible only in mode 2 and are disabled in every mode until activationView.
        updateSpeedView(videoTypeInfo.getVideoSpeed());
        if (playMode == 2){
            speedIv.setVisibility(View.VISIBLE);
            speedIvLand.setVisibility(View.VISIBLE);
        }else {
            speedIv.setVisibility(View.GONE);
            speedIvLand.setVisibility(View.GONE);
        }
        speedIv.setEnabled(false);
        speedIvLand.setEnabled(false);
    }

    @Override
    public void hideToolView() {
        ll_tool_l.setVisibility(View.GONE);
        ll_tool.setVisibility(View.GONE);
        // Hides both bars together with the back and pause overlays.
        getViewContract().showBackView(false);
        getViewContract().showPauseView(false);
    }

    @Override
    public void dealToolsView() {
        Activity context = getActivity();
        // Only the bar for the current orientation is toggled, and the other is hidden. In
        // landscape the back view follows the bar; in portrait it is always hidden.
        if (((SingleVideoPlayActivity) context).getCurrentOrientation() == Configuration.ORIENTATION_LANDSCAPE) {
            if (ll_tool_l.getVisibility() == View.VISIBLE) {
                ll_tool_l.setVisibility(View.GONE);
                getViewContract().showPauseView(false);
                getViewContract().showBackView(false);
            } else {
                ll_tool_l.setVisibility(View.VISIBLE);
                getViewContract().showPauseView(true);
                getViewContract().showBackView(true);
            }
            if (ll_tool.getVisibility() == View.VISIBLE) {
                ll_tool.setVisibility(View.GONE);
            }
        } else {
            getViewContract().showBackView(false);
            if (ll_tool_l.getVisibility() == View.VISIBLE) {
                ll_tool_l.setVisibility(View.GONE);
            }
            if (ll_tool.getVisibility() == View.VISIBLE) {
                ll_tool.setVisibility(View.GONE);
                getViewContract().showPauseView(false);
            } else {
                ll_tool.setVisibility(View.VISIBLE);
                getViewContract().showPauseView(true);
            }
        }
        // Whenever a bar ends up visible, the contract schedules it to hide again.
        if (ll_tool_l.getVisibility() == View.VISIBLE
                || ll_tool.getVisibility() == View.VISIBLE) {
            getViewContract().autoHideToolView();
        }
    }


    @Override
    public boolean isRecording() {
        // The tag is set by initView through showRecordView, so this cast needs onCreateView to
        // have run.
        return (boolean) iv_record_l.getTag();
    }

    @Override
    public void activationView() {
        showRecordView(true, false);
        iv_snap_l.setEnabled(true);
        iv_full_screen.setEnabled(true);
        iv_calendar.setEnabled(true);
        iv_voice_l.setEnabled(true);
        iv_voice.setEnabled(true);
        // This lambda replaces the listener bound for iv_full_screen; both paths reach
        // onChangeScreenClick.
        iv_full_screen.setOnClickListener(v -> onChangeScreenClick());
        speedIv.setEnabled(true);
        speedIvLand.setEnabled(true);
    }

    @OnClick({R.id.iv_voice, R.id.iv_calendar,
            R.id.iv_full_screen, R.id.iv_record_l, R.id.iv_snap_l,
            R.id.iv_voice_l, R.id.ll_tool_l, R.id.iv_speed, R.id.iv_speed_l
    })
    public void OnClickView(View view) {
        // The portrait and landscape variants of voice and speed share one case each; ll_tool_l is
        // bound too, but it falls to default and does nothing.
        switch (view.getId()) {
            case R.id.iv_voice_l:
            case R.id.iv_voice:
                onVoiceClick();
                break;
            case R.id.iv_calendar:
                getPlayPresenter().showCalendar(playMode);
                break;
            case R.id.iv_full_screen:
                onChangeScreenClick();
                break;
            case R.id.iv_record_l:
                onRecordVideoClick();
                break;
            case R.id.iv_snap_l:
                onSnapClick();
                break;
            case R.id.iv_speed:
            case R.id.iv_speed_l:
                onSpeedClick(view);
                break;
            default:
                break;
        }
    }
    private void onSpeedClick(View view) {
        // The contract gets the tapped view and the mode and handles the speed choice.
        getViewContract().onSpeedClick(view, playMode);
    }

    private void onChangeScreenClick() {
        if (getViewContract() != null) {
            getViewContract().onChangeScreen();
        }
    }

    @Override
    public void onVoiceClick() {

        // Flips the state held in iv_voice's tag and pushes the new value to both buttons, the
        // presenter and the contract; for example, a tag of false sends true to all three.
        boolean state = (boolean) iv_voice.getTag();
        setVoiceView(true, !state);
        getPlayPresenter().setEnableSound(!state);
        getViewContract().setVoiceView(playMode, !state);

    }

    private void onRecordVideoClick() {
        // When stopping, the presenter stops first and then the record indicators are reset,
        // including the bottom record view when controls sit at the bottom. When starting, the
        // order is reversed: indicators first, then the presenter.
        boolean isRecording = (boolean) iv_record_l.getTag();
        if (isRecording) {
            getPlayPresenter().stopRecordVideo(playMode);
            getViewContract().showRecordView(false);
            if (CustomUiManager.isPlayControlAtBottom(getContext())){
                getViewContract().showBottomRecord(false);
            }
            getViewContract().showPlayRecordView(playMode, true, false);
        } else {
            getViewContract().showRecordView(true);
            getViewContract().showPlayRecordView(playMode, true, true);
            if (CustomUiManager.isPlayControlAtBottom(getContext())){
                getViewContract().showBottomRecord(true);
            }
            getPlayPresenter().startRecordVideo(playMode);
        }
    }

    /**
     * Stores the state in both tags; true shows the close drawables and false the open ones, using
     * the _2 portrait variants when uiType is 2.
     */
    public void setVoiceView(boolean enable, boolean state) {
        iv_voice_l.setTag(state);
        iv_voice.setTag(state);
        if (state) {
            iv_voice_l.setImageResource(R.drawable.btn_voice_close_l);
            iv_voice.setImageResource(R.drawable.ic_voice_close_n);
            if (uiType == 2){
                iv_voice.setImageResource(R.drawable.ic_voice_close_n_2);
            }else {
                iv_voice.setImageResource(R.drawable.ic_voice_close_n);
            }
        } else {
            iv_voice_l.setImageResource(R.drawable.btn_voice_open);
            if (uiType == 2){
                iv_voice.setImageResource(R.drawable.ic_voice_open_n_2);
            }else {
                iv_voice.setImageResource(R.drawable.ic_voice_open_n);
            }
        }

    }

    @Override
    public void showRecordView(boolean enable, boolean isRecording) {
        // The tag always takes isRecording, but a disabled button shows the disabled drawable
        // whatever that value is.
        iv_record_l.setEnabled(enable);
        iv_record_l.setTag(isRecording);
        if (enable) {
            if (isRecording) {
                iv_record_l.setImageResource(R.drawable.ic_rec_video_l_p);
            } else {
                iv_record_l.setImageResource(R.drawable.ic_rec_video_l_n);
            }
        } else {
            iv_record_l.setImageResource(R.drawable.ic_rec_video_l_d);
        }
    }

    private void onSnapClick() {
        if (getPlayPresenter() != null) {
            getPlayPresenter().startScreenshot(playMode);
        }
    }



    /**
     * Empty here, and getCurVideoId always returns 0.
     */
    @Override
    public void changeVideoType(VideoTypeInfo videoTypeInfo) {

    }

    @Override
    public int getCurVideoId() {
        return 0;
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Shows only the bar for the new orientation, then lets the contract auto-hide it.
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {//切换横屏
            if (ll_tool.getVisibility() == View.VISIBLE) {
                ll_tool.setVisibility(View.GONE);
            }
            ll_tool_l.setVisibility(View.VISIBLE);
        } else {
            if (ll_tool_l.getVisibility() == View.VISIBLE) {
                ll_tool_l.setVisibility(View.GONE);
            }
            ll_tool.setVisibility(View.VISIBLE);
        }
        if (ll_tool_l.getVisibility() == View.VISIBLE
                || ll_tool.getVisibility() == View.VISIBLE) {
            getViewContract().autoHideToolView();
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // An enabled record button is reset to not-recording on resume; the sound icon is
        // refreshed from the presenter, or set to false when there is no presenter.
        if (iv_record_l.isEnabled()) {
            showRecordView(true, false);
        }
        setVoiceView(true, getPlayPresenter() == null ? false : getPlayPresenter().isEnableSound());
    }

    @Override
    public void showHideChangeScreenBtn(boolean isShow) {
        // Guarded so a call before binding or after detach does nothing.
        if (iv_full_screen != null && !isDetached()) {
            iv_full_screen.setVisibility(isShow ?View.VISIBLE :View.GONE);
        }
    }

    @Override
    public void updateSpeedView(double speed) {
        if (!isDetached()) {
            // Only 1x, 2x and 4x are matched, by exact double comparison; any other speed, such as
            // 1.5, leaves the current icons unchanged.
            if (speed == 1.0) {
                speedIv.setImageResource(R.drawable.ic_video_fast_forward);
                speedIvLand.setImageResource(R.drawable.ic_video_fast_forward);
            }else if (speed == 2.0){
                speedIv.setImageResource(R.drawable.ic_video_fast_forward_2x);
                speedIvLand.setImageResource(R.drawable.ic_video_fast_forward_2x);
            }else if (speed == 4.0){
                speedIv.setImageResource(R.drawable.ic_video_fast_forward_4x);
                speedIvLand.setImageResource(R.drawable.ic_video_fast_forward_4x);
            }
        }
    }

    @Override
    public void showSpeedView(boolean isShow) {
        // Sets the speed buttons for both orientations together.
        if (!isDetached()) {
            speedIv.setVisibility(isShow ?View.VISIBLE :View.GONE);
            speedIvLand.setVisibility(isShow ?View.VISIBLE :View.GONE);
        }
    }

    /**
     * Empty here.
     */
    @Override
    public void setVoiceTalkView(boolean enable, boolean enableTalk) {

    }


}
