/*
 * Drives the tool bars over a single live camera preview: a portrait bar (ll_tool) and a landscape
 * bar (ll_tool_l) with stream-quality, sound, record, snapshot, talk and cloud buttons. Button
 * taps are forwarded to the play presenter and to the view contract, and each button's own icon is
 * updated to match. When the base class has no presenter, both are taken from the hosting
 * activity. Button state lives in view tags: a Boolean on the record, sound and talk buttons and a
 * VideoTypeInfo on the mode labels. Later methods cast these tags directly, so they must be set
 * before any tap is handled. onCreateView runs initData before initView, because the stream list
 * and saved stream id feed the label setup.
 */
package com.dormelin.weeye.view.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fenrofen.base.entity.entity.VideoTypeInfo;
import com.fenrofen.base.util.CommonUtils;
import com.fenrofen.base.util.CustomUiManager;
import com.fenrofen.base.util.DisplayUtil;
import com.fenrofen.sdk.FenrofenUser;
import com.fenrofen.sdk.bean.CameraInfo;
import com.fenrofen.sdk.bean.DeviceParams;
import com.fenrofen.sdk.utils.Logger;
import com.dormelin.weeye.R;
import com.dormelin.weeye.presenter.device.SingleVideoPlayContract;
import com.dormelin.weeye.view.activity.device.SingleVideoPlayActivity;
import com.dormelin.weeye.view.activity.setting.SoundSettingActivity;
import com.dormelin.weeye.view.pop.VideoTypePop;

import java.util.ArrayList;

public class PreviewToolFragment extends BasePlayToolFragment implements VideoTypePop.VideoTypeCallback {
    public final String RECORD_AUDIO = "android.permission.RECORD_AUDIO";
    @BindView(R.id.ll_tool)
    View ll_tool;
    @BindView(R.id.ll_tool_l)
    View ll_tool_l;
    @BindView(R.id.tv_mode)
    TextView tv_mode;
    @BindView(R.id.tv_mode_l)
    TextView tv_mode_l;
    @BindView(R.id.iv_record_l)
    ImageView iv_record_l;
    @BindView(R.id.iv_snap_l)
    ImageView iv_snap_l;
    @BindView(R.id.iv_full_screen)
    ImageView iv_full_screen;
    @BindView(R.id.iv_pronunciation_l)
    ImageView iv_pronunciation_l;
    @BindView(R.id.iv_cloud_l)
    ImageView iv_cloud_l;
    @BindView(R.id.iv_voice_l)
    ImageView iv_voice_l;
    @BindView(R.id.iv_voice)
    ImageView iv_voice;
    /**
     * Created on the first mode-label tap and reused after that; it is initialised only once, with
     * the list and stream id current at that moment.
     */
    private VideoTypePop mVideoTypePop;
    /**
     * Stream choices for this camera; empty until initVideoList fills it, and
     * getVideoTypeByStreamId falls back to its first entry.
     */
    private ArrayList<VideoTypeInfo> mVideoTypeLists;
    /**
     * Stream id kept as a string; getDefaultStreamId may replace it with a saved value, mapping
     * the names HD and SD to 0 and 1.
     */
    private String mVideoType = "1";
    private SharedPreferences sp_voice_status;
    /**
     * Custom UI type read in initData; value 2 picks the alternate portrait sound icons in
     * setVoiceView.
     */
    private int uiType;

    /**
     * True while the stream popup opened from a mode label is up; hideToolView then leaves the
     * bars visible as long as the popup is showing.
     */
    private boolean isShowMode = false;

    /**
     * Stores the mode under the key mode, which initView reads back into playMode; the same
     * playMode is later passed to the record and snapshot calls.
     */
    public static PreviewToolFragment newInstance(int type) {
        Bundle args = new Bundle();
        args.putInt("mode", type);
        PreviewToolFragment fragment = new PreviewToolFragment();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Layout choice is delegated to CustomUiManager; ButterKnife then binds the fields above,
        // so every bound id must exist in whichever layout it returns.
        View view = CustomUiManager.getPreviewToolView(this, inflater);

        ButterKnife.bind(this, view);
        // With no injected presenter, the hosting activity becomes the view contract and its
        // presenter is adopted; an activity that does not implement the contract leaves both
        // unset.
        if (getPlayPresenter() == null) {
            Activity activity = getActivity();
            if (activity instanceof SingleVideoPlayContract.View) {
                setViewContract((SingleVideoPlayContract.View) activity);
                setPlayPresenter(getViewContract().getPresenter());
            }
        }
        // initData must come first: it fills the stream list and the saved stream id that initView
        // turns into label text.
        initData();
        initView();
        return view;
    }

    private void initView() {
        // Arguments must have been set through newInstance, otherwise there is no bundle to read
        // the mode from.
        playMode = getArguments().getInt("mode");
        // Both calls fill the same labels; the second also resets mVideoType to the matched
        // entry's id, so an unknown saved id becomes the id of the first list entry.
        initVideoType(mVideoType);
        initPlayVideoType(mVideoType);
        // Record and talk buttons start disabled but with a false tag, so later getTag() casts
        // find a Boolean; activationView enables them.
        showRecordView(false, false);
        initVoiceTalkView(false, false);
        iv_snap_l.setEnabled(false);
        iv_cloud_l.setEnabled(false);
        iv_record_l.setEnabled(false);
        iv_pronunciation_l.setEnabled(false);



        // The cloud button stays visible only when getPtz() returns exactly 1.
        if (getPlayPresenter().getCameraInfo().getPtz() != 1) {
            iv_cloud_l.setVisibility(View.GONE);
        }
        if (getPlayPresenter().getCameraInfo() != null) {
            // When getVst() is 1, both mode labels are hidden and mVideoType becomes HD, after the
            // labels were already filled.
            if (getPlayPresenter().getCameraInfo().getVst() == 1) {
                mVideoType = "HD";
                tv_mode.setVisibility(View.GONE);
                tv_mode_l.setVisibility(View.GONE);
            }
        }

        // getVtk() picks the controls: 0 hides the sound and talk buttons, 1 hides only the sound
        // buttons, 2 hides only the talk button, and any other value, such as 4, keeps all of
        // them.
        if (getPlayPresenter().getCameraInfo().getVtk() == 0 ||
                getPlayPresenter().getCameraInfo().getVtk() == 1) {
            iv_voice.setVisibility(View.GONE);
            iv_voice_l.setVisibility(View.GONE);
        }

        if (getPlayPresenter().getCameraInfo().getVtk() == 0 ||
                getPlayPresenter().getCameraInfo().getVtk() == 2) {
            iv_pronunciation_l.setVisibility(View.GONE);
        }
    }



    /**
     * With getVtk() 4 the talk button is a toggle driven by onVoiceTalkClick; otherwise it is
     * push-to-talk, where a long press starts one-way talk and release or cancel stops it.
     */
    private void initVoiceTalkView(boolean enable, boolean isVoiceTalk) {
        setVoiceTalkView(enable, isVoiceTalk);
        if (getPlayPresenter().getCameraInfo().getVtk() == 4) {
            iv_pronunciation_l.setOnClickListener(view ->{
                onVoiceTalkClick();
            });
        } else {
            iv_pronunciation_l.setOnLongClickListener(view -> onVoiceTalkLongClick());
            // The touch listener returns false, so the view still runs its own touch handling and
            // can detect the long press.
            iv_pronunciation_l.setOnTouchListener((view, event) -> {
                return onVoiceTouchClick(view, event);
            });
        }
    }

    @Override
    public void setVoiceTalkView(boolean enable, boolean isVoiceTalk) {
        if (enable) {
            iv_pronunciation_l.setEnabled(true);
            if (isVoiceTalk) {
                iv_pronunciation_l.setImageResource(R.drawable.ic_pronunciation_l_p);
                iv_pronunciation_l.setTag(true);
            } else {
                iv_pronunciation_l.setImageResource(R.drawable.ic_pronunciation_l_n);
                iv_pronunciation_l.setTag(false);
            }
        } else {
            iv_pronunciation_l.setEnabled(false);
            iv_pronunciation_l.setImageResource(R.drawable.ic_pronunciation_l_d);
            iv_pronunciation_l.setTag(false);
        }
    }

    @Override
    public void dealToolsView() {
        if (((SingleVideoPlayActivity) getActivity()).getCurrentOrientation() == Configuration.ORIENTATION_LANDSCAPE) {
            if (ll_tool_l.getVisibility() == View.VISIBLE) {
                ll_tool_l.setVisibility(View.GONE);
                getViewContract().showBackView(false);
            } else {
                ll_tool_l.setVisibility(View.VISIBLE);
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
            } else {
                ll_tool.setVisibility(View.VISIBLE);
            }
        }

        // Whenever a bar ends up visible, the popup flag is cleared and the contract restarts its
        // auto hide.
        if (ll_tool_l.getVisibility() == View.VISIBLE || ll_tool.getVisibility() == View.VISIBLE) {
            isShowMode = false;
            getViewContract().autoHideToolView();
        }
    }

    @Override
    public void hideToolView() {
        // An open popup started from a mode label keeps the bars up; otherwise both bars, the back
        // view and the pause view are hidden and any showing popup is closed.
        if(isShowMode && mVideoTypePop != null && mVideoTypePop.isShowing()){
            return;
        }
        isShowMode = false;
        ll_tool_l.setVisibility(View.GONE);
        ll_tool.setVisibility(View.GONE);
        getViewContract().showBackView(false);
        getViewContract().showPauseView(false);
        if (mVideoTypePop != null && mVideoTypePop.isShowing()){
            mVideoTypePop.dismiss();
        }
    }

    @Override
    public boolean isRecording() {
        // showRecordView always sets this tag during initView, so the cast finds a Boolean.
        return (boolean) iv_record_l.getTag();
    }

    @Override
    public int getCurVideoId() {
        // The label tag holds the selected VideoTypeInfo; with no tag the result is 0, otherwise
        // the string stream id is parsed, e.g. "1" gives 1.
        VideoTypeInfo info = (VideoTypeInfo) tv_mode.getTag();
        if (info == null) return 0;

        return Integer.parseInt(info.getStreamId());
    }

    @Override
    public void activationView() {
        // An enabled snapshot button marks that activation already ran, so repeat calls return
        // early; otherwise every control is enabled, with recording idle and talk not pressed.
        if (iv_snap_l.isEnabled()) {
            return;
        }
        tv_mode.setEnabled(true);
        tv_mode_l.setEnabled(true);
        showRecordView(true, false);
        iv_snap_l.setEnabled(true);
        setVoiceTalkView(true, false);
        iv_cloud_l.setEnabled(true);
        iv_full_screen.setEnabled(true);
        iv_voice_l.setEnabled(true);
        iv_voice.setEnabled(true);
        iv_record_l.setEnabled(true);
        iv_pronunciation_l.setEnabled(true);
    }

    private void onVoiceTalkClick() {
        // Device checks come first. Then the tag read before the icon flip decides the action:
        // false starts talk and true stops it.
        if(!setVoiceDialog()){
            return;
        }

        boolean lastVoiceTalkPressedTag = (boolean) iv_pronunciation_l.getTag();
        setVoiceTalkView(true, !lastVoiceTalkPressedTag);
        if (!lastVoiceTalkPressedTag) {
            // Starting needs the record-audio permission; without it the icon returns to unpressed
            // and the contract asks for permission, so the user must tap again.
            if (!getViewContract().onCheckAudioPermissionClick()) {
                setVoiceTalkView(true, false);
                getViewContract().requestAudioPermissionClick();

                return;
            }

            // A getVtk() value of 4 uses the two-way intercom, showing the bottom call bar first
            // when the play controls sit at the bottom; other values use the one-way intercom.
            if (getPlayPresenter().getCameraInfo().getVtk() == 4) {
                if (CustomUiManager.isPlayControlAtBottom(getContext())) {
                    getViewContract().showBottomCall(true);
                }
                getPlayPresenter().startTwoWayIntercom();
            } else {
                getPlayPresenter().startOneWayIntercom();
            }
        } else {
            if (getPlayPresenter().getCameraInfo().getVtk() == 4) {
                getPlayPresenter().stopTwoWayIntercom();
            } else {
                getPlayPresenter().stopOneWayIntercom();
            }
        }
    }

    public boolean setVoiceDialog() {
        // Returns true when talk may proceed, and missing params or camera info also count as
        // allowed. It blocks when getMen() is positive with microphone 0, or getSen() is positive
        // with speaker 0; it then shows a dialog whose OK button opens SoundSettingActivity, and
        // returns false.
        DeviceParams deviceParams = getPlayPresenter().getCachedDeviceParams();
        CameraInfo cameraInfo = getPlayPresenter().getCameraInfo();

        if (deviceParams == null || cameraInfo == null) {
            return true;
        }
        if ((cameraInfo.getMen() > 0 && deviceParams.getMicrophone() == 0) ||
                (cameraInfo.getSen() > 0 && deviceParams.getSpeaker() == 0)) {
            CommonUtils.showDlg(getPlayPresenter().getContext(), getPlayPresenter().getContext().getString(R.string.alert_tips), getPlayPresenter().getContext().getString(R.string.alert_device_cant_speak),
                    getPlayPresenter().getContext().getString(R.string.com_ok), (dialog, which) -> {
                        dialog.dismiss();
                        Intent intent = new Intent();
                        // 创建Bundle对象
                        Bundle cameraInfoBundle = new Bundle();
                        intent.setClass(getPlayPresenter().getContext(), SoundSettingActivity.class);
                        // The settings screen gets the camera info held by FenrofenUser, not the
                        // presenter's copy.
                        cameraInfoBundle.putSerializable("cameraInfo", FenrofenUser.getInstance().getCameraInfo());
                        intent.putExtras(cameraInfoBundle);
                        getPlayPresenter().getContext().startActivity(intent);
                    }, getPlayPresenter().getContext().getString(R.string.com_cancel),
                    (dialog, which) -> {
                        dialog.dismiss();
                    },false);

            return false;
        }
        return true;
    }

    private boolean onVoiceTouchClick(View view, MotionEvent event) {
        // Only release and cancel are handled: they reset the icon, close the speed dialog and
        // stop one-way talk. Press and move fall through to default.
        int action = event.getAction();
        switch (action) {
            default:
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                setVoiceTalkView(true, false);
                getViewContract().showSpeedDialog(false);
                getPlayPresenter().stopOneWayIntercom();
                break;

        }
        return false;
    }

    private void onVideoTypeClick(View v) {
        // Shows the popup from tv_mode with a 50 dp offset converted to pixels, or closes it if
        // already showing; unlike onShowVideoTypePopClick it leaves isShowMode unchanged.
        if (getPlayPresenter() == null || getPlayPresenter().getCameraInfo() == null) {
            return;
        }

        if (mVideoTypePop == null) {
            mVideoTypePop = new VideoTypePop(getActivity(), getPlayPresenter().getCameraInfo(), this);
            mVideoTypePop.init(mVideoTypeLists, mVideoType);
        }
        if (!mVideoTypePop.isShowing()) {
            mVideoTypePop.showUp(tv_mode, DisplayUtil.dpToPx(getActivity(), 50));
        } else {

            mVideoTypePop.dismiss();
        }
    }

    private void initData() {
        if (getActivity() != null) {
            // Without an activity, uiType keeps its default of 0, so setVoiceView uses the
            // standard icons.
            uiType = CustomUiManager.getCustomUiType(getActivity());
        }
        initVideoList();
        getDefaultStreamId();

        //声音默认状态
        boolean voiceStatus = getPlayPresenter() != null && getPlayPresenter().isEnableSound();
        // Both sound buttons start from the presenter's sound flag, which is false when there is
        // no presenter; the flag is also stored as their tag, and onVoiceClick inverts it on each
        // tap.
        if (voiceStatus) {
            iv_voice_l.setImageResource(R.drawable.btn_voice_open);
            iv_voice.setImageResource(R.drawable.ic_voice_open_n);
        } else {
            iv_voice_l.setImageResource(R.drawable.btn_voice_close_l);
            iv_voice.setImageResource(R.drawable.ic_voice_close_n);
        }
        iv_voice_l.setTag(voiceStatus);
        iv_voice.setTag(voiceStatus);
    }

    private void getDefaultStreamId() {
        // A value saved per camera under getSnNum() followed by extend in videoType_Preference
        // wins over the camera's default. HD and SD are mapped to 0 and 1 so lookups match stream
        // ids; a saved SD, for example, becomes "1".
        String currentVideoType = CommonUtils.getDefaultStreamId(getPlayPresenter().getCameraInfo());

        if (getActivity() != null) {
            SharedPreferences mPreferences = getActivity().getSharedPreferences("videoType_Preference", Context.MODE_PRIVATE);
            if (mPreferences != null) {
                mVideoType = mPreferences.getString(getPlayPresenter().getCameraInfo().getSnNum() + "extend", currentVideoType);
            }
        }
        if (mVideoType.equals("HD")) {
            mVideoType = "0";
        } else if (mVideoType.equals("SD")) {
            mVideoType = "1";
        }
    }

    private void initVideoList() {
        // 获取设备支持的码率列表
        mVideoTypeLists = new ArrayList<>();
        // Without an activity or presenter the list stays empty rather than null, so later loops
        // over it still run.
        if (getActivity() == null || getPlayPresenter() == null) {
            return;
        }

        mVideoTypeLists = CommonUtils.getVideoTypeList(getActivity(), getPlayPresenter().getCameraInfo());
    }

    private void initVideoType(String streamId) {
        VideoTypeInfo videoTypeInfo = getVideoTypeByStreamId(streamId);
        if (videoTypeInfo == null) {
            return;
        }
        tv_mode.setText(videoTypeInfo.getVideoTypeName());
        tv_mode.setTag(videoTypeInfo);
        tv_mode_l.setText(videoTypeInfo.getVideoTypeName());
        tv_mode_l.setTag(videoTypeInfo);
    }

    private void initPlayVideoType(String streamId) {
        VideoTypeInfo videoTypeInfo = getVideoTypeByStreamId(streamId);

        if (videoTypeInfo == null) {
            return;
        }
        mVideoType = videoTypeInfo.getStreamId();
        tv_mode_l.setText(videoTypeInfo.getVideoTypeName());
        tv_mode_l.setTag(videoTypeInfo);

        tv_mode.setText(videoTypeInfo.getVideoTypeName());
        tv_mode.setTag(videoTypeInfo);
    }

    private VideoTypeInfo getVideoTypeByStreamId(String streamId) {
        // Matches by string stream id and falls back to the first entry when nothing matches; with
        // an empty list, get(0) throws IndexOutOfBoundsException.
        for (VideoTypeInfo info : mVideoTypeLists) {
            if (info.getStreamId().equals(streamId)) {
                return info;
            }
        }
        return mVideoTypeLists.get(0);
    }

    @OnClick({R.id.iv_full_screen, R.id.iv_voice_l, R.id.tv_mode_l,
            R.id.iv_record_l, R.id.iv_snap_l, R.id.tv_mode, R.id.iv_voice, R.id.iv_cloud_l, R.id.ll_tool_l})
    public void OnClickView(View v) {
        // ButterKnife routes taps on the listed ids here; ll_tool_l has no case of its own, so its
        // taps reach the default branch and do nothing.
        switch (v.getId()) {
            default:
                break;
            case R.id.iv_full_screen:
                onChangeScreenClick();
                break;
            case R.id.iv_voice_l:
            case R.id.iv_voice:
                onVoiceClick();
                break;
            case R.id.tv_mode_l:
            case R.id.tv_mode:
                onShowVideoTypePopClick(v);
                break;
            case R.id.iv_record_l:
                onRecordVideoClick();
                break;
            case R.id.iv_snap_l:
                onSnapClick();
                break;
            case R.id.iv_cloud_l:
                ((SingleVideoPlayActivity) getActivity()).onCloudClick();
                break;
        }
    }

    private void onChangeScreenClick() {
        if (getViewContract() != null) {
            getViewContract().onChangeScreen();
        }
    }

    @Override
    public void onVoiceClick() {
        DeviceParams deviceParams = getPlayPresenter().getCachedDeviceParams();
        CameraInfo cameraInfo = getPlayPresenter().getCameraInfo();

        if (deviceParams == null || cameraInfo == null) {
            Logger.d("sound----","4");
            boolean lastVoiceTalkPressedTag = (boolean) iv_voice.getTag();
            setVoiceView(true, !lastVoiceTalkPressedTag);

            // The inverted tag goes to the presenter and to the contract, with 0 as the first
            // argument, after the icons were redrawn with it.
            getPlayPresenter().setEnableSound(!lastVoiceTalkPressedTag);
            getViewContract().setVoiceView(0, !lastVoiceTalkPressedTag);
        } else {
            if (cameraInfo.getMen() > 0 && deviceParams.getMicrophone() == 0) {
                CommonUtils.showDlg(getContext(), getContext().getString(R.string.alert_tips), getContext().getString(R.string.alert_device_cant_mic),
                        getContext().getString(R.string.com_ok), (dialog, which) -> {
                            dialog.dismiss();
                            Intent intent = new Intent();
                            // 创建Bundle对象
                            Bundle cameraInfoBundle = new Bundle();
                            intent.setClass(getContext(), SoundSettingActivity.class);
                            cameraInfoBundle.putSerializable("cameraInfo", FenrofenUser.getInstance().getCameraInfo());
                            intent.putExtras(cameraInfoBundle);
                            startActivity(intent);
                        }, getString(R.string.com_cancel),
                        (dialog, which) -> {
                            dialog.dismiss();
                        },false);
            } else {
                Logger.d("sound----","3");
                boolean lastVoiceTalkPressedTag = (boolean) iv_voice.getTag();
                setVoiceView(true, !lastVoiceTalkPressedTag);

                getPlayPresenter().setEnableSound(!lastVoiceTalkPressedTag);
                getViewContract().setVoiceView(0, !lastVoiceTalkPressedTag);
            }
        }
    }

    private void onRecordVideoClick() {
        // The record tag picks the direction. Stopping calls the presenter before updating the
        // contract's views, while starting updates the views first and calls startRecordVideo
        // last; this method itself does not change iv_record_l's tag or icon.
        boolean isRecording = (boolean) iv_record_l.getTag();


        if (isRecording) {
            getPlayPresenter().stopRecordVideo(playMode);
            getViewContract().showRecordView(false);

            if (CustomUiManager.isPlayControlAtBottom(getContext())) {
                getViewContract().showBottomRecord(false);
            }

            getViewContract().showPlayRecordView(playMode, true, false);
        } else {
            getViewContract().showRecordView(true);
            if (CustomUiManager.isPlayControlAtBottom(getContext())) {
                getViewContract().showBottomRecord(true);
            }

            getViewContract().showPlayRecordView(playMode, true, true);
            getPlayPresenter().startRecordVideo(playMode);
        }
    }

    public void setVoiceView(boolean enable, boolean isMuted) {
        // A true flag selects the closed icons and false the open ones, with uiType 2 choosing the
        // alternate portrait icons; the flag becomes the tag of both buttons.
        if (isMuted) {
            iv_voice_l.setImageResource(R.drawable.btn_voice_close_l);
            if (uiType == 2) {
                iv_voice.setImageResource(R.drawable.ic_voice_close_n_2_new);
            } else {
                iv_voice.setImageResource(R.drawable.ic_voice_close_n);
            }
        } else {
            iv_voice_l.setImageResource(R.drawable.btn_voice_open);
            if (uiType == 2) {
                iv_voice.setImageResource(R.drawable.ic_voice_open_n_2_new);
            } else {
                iv_voice.setImageResource(R.drawable.ic_voice_open_n);
            }
        }
        iv_voice.setTag(isMuted);
        iv_voice_l.setTag(isMuted);
    }

    @Override
    public void showRecordView(boolean enable, boolean isRecording) {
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

    private void onShowVideoTypePopClick(View v) {
        // Same lazy creation as onVideoTypeClick, but it only opens the popup and sets isShowMode
        // so hideToolView keeps the bars up; a tap while it is showing does nothing.
        if (mVideoTypePop == null) {
            mVideoTypePop = new VideoTypePop(getActivity(), getPlayPresenter().getCameraInfo(), this);
            mVideoTypePop.init(mVideoTypeLists, mVideoType);
        }
        if (!mVideoTypePop.isShowing()) {
            mVideoTypePop.show(v);
            isShowMode = true;
        }
    }

    public boolean onVoiceTalkLongClick() {
        // Always returns false, so the long press is not reported as consumed; after the device
        // and permission checks it starts one-way talk, which the touch listener stops on release.
        if(!setVoiceDialog()){
            return false;
        }
        if (!getViewContract().onCheckAudioPermissionClick()) {
            getViewContract().requestAudioPermissionClick();
            return false;
        }
        getPlayPresenter().startOneWayIntercom();
        return false;
    }

    @Override
    public void changeVideoType(VideoTypeInfo videoTypeInfo) {


        if (getPlayPresenter() == null) {
            return;
        }
        isShowMode = false;
        boolean isRecording = (boolean) iv_record_l.getTag();
        if (isRecording) {
            getPlayPresenter().stopRecordVideo(playMode);
            getViewContract().showRecordView(false);
            getViewContract().showPlayRecordView(playMode, true, false);
        }

        getViewContract().videoViewStatus(View.VISIBLE);
        getViewContract().autoHideToolView();
        getViewContract().changePreviewVideo(Integer.parseInt(videoTypeInfo.getStreamId()));
        tv_mode.setText(videoTypeInfo.getVideoTypeName());
        tv_mode_l.setText(videoTypeInfo.getVideoTypeName());
        tv_mode.setTag(videoTypeInfo);
        tv_mode_l.setTag(videoTypeInfo);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE){
            if (ll_tool.getVisibility()==View.VISIBLE){
                ll_tool.setVisibility(View.GONE);
            }
            ll_tool_l.setVisibility(View.VISIBLE);
        }else {
            if (ll_tool_l.getVisibility()==View.VISIBLE){
                ll_tool_l.setVisibility(View.GONE);
            }
            ll_tool.setVisibility(View.VISIBLE);
        }
        if (ll_tool_l.getVisibility() == View.VISIBLE || ll_tool.getVisibility() == View.VISIBLE) {
            getViewContract().autoHideToolView();
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        boolean isRecording = iv_record_l.isEnabled();
        if (isRecording) {
            showRecordView(true, false);
        }

        boolean lastVoiceTalkPressedTag = getPlayPresenter() != null && getPlayPresenter().isEnableSound();
        setVoiceView(true, lastVoiceTalkPressedTag);
    }

    public void setVoiceIcon() {
        // When sound is off while cached params and camera info exist, getMen() is positive and
        // microphone is 0, the flag is forced to true and pushed to the presenter and the
        // contract. The icons are then drawn from the final flag, so in that case setVoiceView
        // runs twice with the same value.
        boolean lastVoiceTalkPressedTag = getPlayPresenter() != null && getPlayPresenter().isEnableSound();
        if (!lastVoiceTalkPressedTag) {
            DeviceParams deviceParams = getPlayPresenter().getCachedDeviceParams();
            CameraInfo cameraInfo = getPlayPresenter().getCameraInfo();

            if (deviceParams != null && cameraInfo != null
                    && cameraInfo.getMen() > 0 && deviceParams.getMicrophone() == 0) {
                Logger.d("sound----","5");
                lastVoiceTalkPressedTag = true;
                setVoiceView(true, lastVoiceTalkPressedTag);
                getPlayPresenter().setEnableSound(lastVoiceTalkPressedTag);
                getViewContract().setVoiceView(0, lastVoiceTalkPressedTag);
            }

        }
        setVoiceView(true, lastVoiceTalkPressedTag);
    }
}
