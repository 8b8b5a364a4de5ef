/*
 * Playback toolbar used inside SingleVideoPlayActivity, with a portrait bar and a landscape bar
 * holding record, snapshot, sound, calendar, speed and full-screen buttons. The mode passed to
 * newInstance is read in onCreateView and sent with presenter and view-contract calls. Controls
 * start disabled after binding and are switched on by activationView. Record and sound state live
 * in the ImageView tags: showRecordView and setVoiceView write them, and the click handlers read
 * them back. Bar visibility follows orientation, and when a bar ends up visible the host is asked
 * to auto-hide it.
 */
package com.dormelin.weeye.view.fragment;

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
import com.fenrofen.base.util.CustomUiManager;
import com.dormelin.weeye.R;
import com.dormelin.weeye.view.activity.device.SingleVideoPlayActivity;
import com.dormelin.weeye.view.pop.VideoTypePop;

public class BabyPlaybackToolFragment extends BasePlayToolFragment implements VideoTypePop.VideoTypeCallback {

    @BindView(R.id.iv_record_l)
    ImageView iv_record_l;

    @BindView(R.id.iv_snap_l)
    ImageView iv_snap_l;

    @BindView(R.id.iv_voice_l)
    ImageView iv_voice_l;

    @BindView(R.id.iv_full_screen)
    ImageView iv_full_screen;

    @BindView(R.id.ll_tool_l)
    View ll_tool_l;

    @BindView(R.id.ll_tool)
    View ll_tool;

    @BindView(R.id.iv_calendar)
    View iv_calendar;

    @BindView(R.id.iv_voice)
    ImageView iv_voice;
    @BindView(R.id.iv_speed)
    ImageView speedIv;
    @BindView(R.id.iv_speed_l)
    ImageView speedIvLand;

    /**
     * Mode taken from the "type" argument; it is sent with each presenter call, and only mode 2
     * shows the speed buttons.
     */
    private int playMode;


    /**
     * Stored with putSerializable as a boxed Integer, which Bundle.getInt in onCreateView still
     * reads back; a fragment built without this argument has null arguments, and onCreateView
     * fails.
     */
    public static BabyPlaybackToolFragment newInstance(int type) {
        BabyPlaybackToolFragment fragment = new BabyPlaybackToolFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_tools_playback_baby, null);
        // playMode must be set before initView, which uses it for the speed buttons.
        playMode = getArguments().getInt("type");
        ButterKnife.bind(this, view);
        initView();

        return view;
    }

    private void initView() {
        // Record starts disabled and not recording; this call also gives iv_record_l the Boolean
        // tag that isRecording and onRecordVideoClick cast without a null check.
        showRecordView(false, false);
        iv_snap_l.setEnabled(false);
        iv_calendar.setEnabled(false);
        setVoiceView(true, getPlayPresenter() != null && getPlayPresenter().isEnableSound());

        // Hide the voice buttons when the camera's vtk value is 0 or 1
        if(getPlayPresenter().getCameraInfo().getVtk() == 0 || getPlayPresenter().getCameraInfo().getVtk() == 1) {
            iv_voice.setVisibility(View.GONE);
            iv_voice_l.setVisibility(View.GONE);
        }
        iv_voice_l.setTag(getPlayPresenter().isEnableSound());
        iv_voice.setTag(getPlayPresenter().isEnableSound());

        initSpeedV();
    }

    private void initSpeedV() {
        updateSpeedView(getPlayPresenter().getPlayVideoMode(playMode).getVideoSpeed());
        // Speed buttons appear only in mode 2; in every mode they stay disabled until
        // activationView.
        if (playMode == 2) {
            speedIv.setVisibility(View.VISIBLE);
            speedIvLand.setVisibility(View.VISIBLE);
        } else {
            speedIv.setVisibility(View.GONE);
            speedIvLand.setVisibility(View.GONE);
        }
        speedIv.setEnabled(false);
        speedIvLand.setEnabled(false);
    }

    @Override
    public void dealToolsView() {
        // The cast requires the host activity to be SingleVideoPlayActivity; any other host throws
        // ClassCastException.
        if (((SingleVideoPlayActivity) getActivity()).getCurrentOrientation() == Configuration.ORIENTATION_LANDSCAPE) {
            // Landscape: the landscape bar toggles together with the pause and back buttons, and
            // the portrait bar is forced hidden.
            if (ll_tool_l.getVisibility() == View.VISIBLE) {
                ll_tool_l.setVisibility(View.GONE);
                getViewContract().showPauseView(false);
                getViewContract().showBackView(false);
            } else {
                ll_tool_l.setVisibility(View.VISIBLE);
                getViewContract().showPauseView(true);
                getViewContract().showBackView(true);
            }
            if (ll_tool.getVisibility() == View.VISIBLE)
                ll_tool.setVisibility(View.GONE);
        } else {
            // Portrait: back stays hidden, the landscape bar is hidden, and the portrait bar
            // toggles with the pause button. Example: in portrait with ll_tool GONE, ll_tool
            // becomes VISIBLE, pause is shown, and the auto-hide below is scheduled.
            getViewContract().showBackView(false);
            if (ll_tool_l.getVisibility() == View.VISIBLE)
                ll_tool_l.setVisibility(View.GONE);
            if (ll_tool.getVisibility() == View.VISIBLE) {
                ll_tool.setVisibility(View.GONE);
                getViewContract().showPauseView(false);
            } else {
                ll_tool.setVisibility(View.VISIBLE);
                getViewContract().showPauseView(true);
            }
        }

        // Auto-hide is requested only when a bar is showing after the toggle, not after both are
        // hidden.
        if (ll_tool_l.getVisibility() == View.VISIBLE || ll_tool.getVisibility() == View.VISIBLE) {
            getViewContract().autoHideToolView();
        }
    }

    @Override
    public void hideToolView() {
        ll_tool_l.setVisibility(View.GONE);
        ll_tool.setVisibility(View.GONE);
        getViewContract().showBackView(false);
        getViewContract().showPauseView(false);
    }

    @Override
    public boolean isRecording() {
        // Unboxes the tag written by showRecordView; recording state is kept on the view, not in a
        // field.
        return (boolean) iv_record_l.getTag();
    }

    @Override
    public void activationView() {
        showRecordView(true, false);
        iv_snap_l.setEnabled(true);
        iv_full_screen.setEnabled(true);
        iv_calendar.setEnabled(true);
        speedIv.setEnabled(true);
        speedIvLand.setEnabled(true);
    }

    @OnClick({R.id.iv_record_l, R.id.iv_snap_l, R.id.iv_voice_l, R.id.iv_voice, R.id.iv_full_screen,
            R.id.ll_tool_l, R.id.iv_calendar, R.id.iv_speed, R.id.iv_speed_l})
    public void OnClickView(View v) {
        switch (v.getId()) {
            case R.id.iv_speed:
            case R.id.iv_speed_l:
                onSpeedClick(v);
                break;
            // No action here; having a listener makes the landscape bar clickable, so taps on it
            // are consumed by the bar.
            case R.id.ll_tool_l:
                break;
            case R.id.iv_calendar:
                getPlayPresenter().showCalendar(playMode);
                break;
            case R.id.iv_record_l:
                onRecordVideoClick();
                break;
            case R.id.iv_snap_l:
                onSnapClick();
                break;
            case R.id.iv_voice_l:
            case R.id.iv_voice:
                onVoiceClick();
                break;
            case R.id.iv_full_screen:
                onChangeScreenClick();
                break;
        }
    }

    private void onSpeedClick(View v) {
        getViewContract().onSpeedClick(v, playMode);
    }

    private void onChangeScreenClick() {
        if (getPlayPresenter() == null) {
            return;
        }
        getViewContract().onChangeScreen();
    }

    @Override
    public void onVoiceClick() {
        // Sound state comes from iv_voice's tag; iv_voice_l holds the same value because
        // setVoiceView writes both.
        boolean enableSound = (boolean) iv_voice.getTag();
        // The flipped value goes to the buttons, the view contract and the presenter, so all three
        // stay in step.
        setVoiceView(true, !enableSound);

        getViewContract().setVoiceView(playMode, !enableSound);
        getPlayPresenter().setEnableSound(!enableSound);
    }

    private void onRecordVideoClick() {
        // A true tag means recording. On stop, the presenter stops before the UI is reset; on
        // start, the UI switches before startRecordVideo. This method never writes the tag itself,
        // so the next click sees the new state only after showRecordView is called again.
        if ((boolean)iv_record_l.getTag()) {
            getPlayPresenter().stopRecordVideo(playMode);
            getViewContract().showRecordView(false);
            if (CustomUiManager.isPlayControlAtBottom(getContext()))
                getViewContract().showBottomRecord(false);
            getViewContract().showPlayRecordView(playMode, true, false);
        } else {
            getViewContract().showRecordView(true);
            getViewContract().showPlayRecordView(playMode, true, true);
            if (CustomUiManager.isPlayControlAtBottom(getContext()))
                getViewContract().showBottomRecord(true);
            getPlayPresenter().startRecordVideo(playMode);
        }
    }

    /**
     * Picks the image pair for both buttons from enableSound and stores it as their tags for
     * onVoiceClick. Example: enableSound true sets both close images and both tags to true.
     */
    public void setVoiceView(boolean enable, boolean enableSound) {
        if (!enableSound) {
            iv_voice_l.setImageResource(R.drawable.btn_voice_baby_open);
            iv_voice.setImageResource(R.drawable.ic_voice_open_n);
        } else {
            iv_voice_l.setImageResource(R.drawable.btn_baby_voice_close);
            iv_voice.setImageResource(R.drawable.ic_voice_close_n);
        }
        iv_voice.setTag(enableSound);
        iv_voice_l.setTag(enableSound);
    }

    @Override
    public void showRecordView(boolean enable, boolean isRecord) {
        // The tag always takes isRecord, even when the button is disabled; the image is one of
        // three: disabled, enabled and idle, or enabled and recording.
        iv_record_l.setEnabled(enable);
        iv_record_l.setTag(isRecord);
        if (enable) {
            if (isRecord)
                iv_record_l.setImageResource(R.drawable.ic_rec_video_l_p);
            else
                iv_record_l.setImageResource(R.drawable.ic_rec_video_l_n);
        } else {
            iv_record_l.setImageResource(R.drawable.ic_rec_video_l_d);
        }
    }

    private void onSnapClick() {
        if (getPlayPresenter() == null)
            return;
        getPlayPresenter().startScreenshot(playMode);
    }

    @Override
    public void changeVideoType(VideoTypeInfo typeInfo) {

    }


    @Override
    public void onResume() {
        super.onResume();
        // On resume an enabled record button is reset to not recording, and the sound images are
        // resynced from the presenter.
        if (iv_record_l.isEnabled())
            showRecordView(true, false);

        setVoiceView(true, getPlayPresenter() != null && getPlayPresenter().isEnableSound());

    }

    @Override
    public void setVoiceTalkView(boolean enable, boolean isEnable) {

    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Shows the bar that matches the new orientation and hides the other one, then schedules
        // auto-hide because one bar is now visible.
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            if (ll_tool.getVisibility() == View.VISIBLE)
                ll_tool.setVisibility(View.GONE);
            ll_tool_l.setVisibility(View.VISIBLE);
        } else {
            if (ll_tool_l.getVisibility() == View.VISIBLE)
                ll_tool_l.setVisibility(View.GONE);
            ll_tool.setVisibility(View.VISIBLE);
        }

        if (ll_tool_l.getVisibility() == View.VISIBLE || ll_tool.getVisibility() == View.VISIBLE) {
            getViewContract().autoHideToolView();
        }
    }

    @Override
    public void updateSpeedView(double speed) {
        // Skips the update once the fragment is detached.
        if (isDetached()) {
            return;
        }
        // Only speeds 1, 2 and 4 have an image; any other value, such as 0.5, leaves the current
        // image unchanged.
        if (speed == 1) {
            speedIv.setImageResource(R.drawable.ic_video_fast_forward);
            speedIvLand.setImageResource(R.drawable.ic_video_fast_forward);
        } else if (speed == 2) {
            speedIv.setImageResource(R.drawable.ic_video_fast_forward_2x);
            speedIvLand.setImageResource(R.drawable.ic_video_fast_forward_2x);
        } else if (speed == 4) {
            speedIv.setImageResource(R.drawable.ic_video_fast_forward_4x);
            speedIvLand.setImageResource(R.drawable.ic_video_fast_forward_4x);
        }
    }

    @Override
    public void showSpeedView(boolean show) {
        if (isDetached()) {
            return;
        }
        speedIv.setVisibility(show ? View.VISIBLE : View.GONE);
        speedIvLand.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    @Override
    public int getCurVideoId() {
        return 0;
    }
}
