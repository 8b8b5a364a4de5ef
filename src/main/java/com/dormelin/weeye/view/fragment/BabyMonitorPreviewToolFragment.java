/*
 * Runs the tool bars laid over a baby-monitor live preview: a portrait bar (ll_tool) and a
 * landscape bar (ll_tool_l) with sound, full-screen, snapshot, record, talk, cloud and
 * stream-quality controls. onCreateView binds the views, then initData reads the mode argument,
 * builds the stream list and picks the saved or default stream id, and initView fills the quality
 * labels and disables or hides buttons according to the camera's vst, ptz and vtk flags. Each
 * button keeps its on/off state in its view tag (a Boolean, or a VideoTypeInfo for the quality
 * labels), and click handlers read that tag back, so the setters must run before any handler.
 * Actions go to the play presenter and the view contract inherited from the base class.
 */
package com.dormelin.weeye.view.fragment;

import android.Manifest;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.graphics.Paint;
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
import com.dormelin.weeye.R;
import com.dormelin.weeye.view.activity.device.SingleVideoPlayActivity;
import com.dormelin.weeye.view.pop.VideoTypePop;

import java.util.ArrayList;

/**
 * Implements VideoTypeCallback so the quality pop can report the user's choice through
 * changeVideoType.
 */
public class BabyMonitorPreviewToolFragment extends BasePlayToolFragment implements VideoTypePop.VideoTypeCallback {

    @BindView(R.id.iv_full_screen)
    ImageView iv_full_screen;
    @BindView(R.id.tv_mode)
    TextView tv_mode;
    @BindView(R.id.iv_voice)
    ImageView iv_voice;
    @BindView(R.id.iv_cloud_l)
    ImageView iv_cloud_l;
    @BindView(R.id.iv_snap_l)
    ImageView iv_snap_l;
    @BindView(R.id.iv_voice_l)
    ImageView iv_voice_l;
    @BindView(R.id.tv_mode_l)
    TextView tv_mode_l;
    @BindView(R.id.iv_record_l)
    ImageView iv_record_l;
    @BindView(R.id.iv_pronunciation_l)
    ImageView iv_pronunciation_l;
    @BindView(R.id.ll_tool)
    View ll_tool;
    @BindView(R.id.ll_tool_l)
    View ll_tool_l;

    /**
     * Created on the first quality click and reused after that; hideToolView dismisses it when it
     * is showing.
     */
    private VideoTypePop mVideoTypePop;

    /**
     * Stores mode in the arguments bundle, and initData reads it back into playMode, so instances
     * need a "mode" argument; getInt yields 0 when the key is missing.
     */
    public static BabyMonitorPreviewToolFragment newInstance(int mode) {
        Bundle bundle = new Bundle();
        bundle.putInt("mode", mode);
        BabyMonitorPreviewToolFragment babyMonitorPreviewingFragment = new BabyMonitorPreviewToolFragment();
        babyMonitorPreviewingFragment.setArguments(bundle);
        return babyMonitorPreviewingFragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_tools_preview_baby, null);
        // Must run before initView, which uses the bound fields.
        ButterKnife.bind(this, view);
        // initData must come first, because initView reads mVideoType and mVideoTypeLists, which
        // initData fills.
        initData();
        initView();
        return view;
    }


    private void initView() {
        // Both calls set the text and tag of both quality labels from mVideoType. initVideoType
        // also replaces mVideoType with the matched entry's id: a saved "HD" becomes "0" in
        // getDefaultStreamId, and if the list has no "0", the first entry's id is used instead.
        initVideoType(mVideoType);
        initPlayVideoType(mVideoType);

        // Recording, talk and the other landscape actions start disabled; activationView enables
        // them later.
        showRecordView(false, false);
        initVoiceTalkView(false, false);
        iv_snap_l.setEnabled(false);
        iv_cloud_l.setEnabled(false);
        iv_record_l.setEnabled(false);
        iv_pronunciation_l.setEnabled(false);

        // vst == 1 sets mVideoType to "HD" and hides both quality labels. This runs after the
        // labels were filled, so their text keeps the earlier entry.
        if (getPlayPresenter().getCameraInfo() != null && getPlayPresenter().getCameraInfo().getVst() == 1) {
            //切换成高清
            mVideoType = "HD";
            tv_mode.setVisibility(View.GONE);
            tv_mode_l.setVisibility(View.GONE);
        }
        // A ptz flag of 1 shows the landscape cloud button; any other value hides it.
        if (getPlayPresenter().getCameraInfo().getPtz() != 1) {
            iv_cloud_l.setVisibility(View.GONE);
        } else {
            iv_cloud_l.setVisibility(View.VISIBLE);
        }

        // The sound icons follow the presenter's current sound flag, and show the off state when
        // there is no presenter.
        setVoiceView(true, getPlayPresenter() == null ? false : getPlayPresenter().isEnableSound());

        // vtk values: 0 hides both the sound and talk buttons, 1 hides only the sound buttons, 2
        // hides only talk, and any other value (such as 4) keeps both.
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

    private void initVoiceTalkView(boolean bEnable, boolean bOpen) {
        setVoiceTalkView(bEnable, bOpen);
        // With vtk 4, a tap toggles two-way talk. With other values, talk is press-and-hold: a
        // long press starts one-way talk and the touch listener stops it on release.
        if (getPlayPresenter().getCameraInfo().getVtk() == 4) {
            iv_pronunciation_l.setOnClickListener(view -> onVoiceTalkClick());
        } else {
            iv_pronunciation_l.setOnLongClickListener(view -> onVoiceTalkLongClick());
            iv_pronunciation_l.setOnTouchListener((view, motionEvent) -> onVoiceTouchClick(view, motionEvent));
        }
    }


    @Override
    public void setVoiceTalkView(boolean enable, boolean talkOn) {
        if (!enable) { //不可用
            iv_pronunciation_l.setEnabled(false);
            iv_pronunciation_l.setImageResource(R.drawable.ic_pronunciation_l_d);
            iv_pronunciation_l.setTag(false);
        } else {
            iv_pronunciation_l.setEnabled(true);
            if (talkOn) {
                iv_pronunciation_l.setImageResource(R.drawable.ic_pronunciation_y);
                iv_pronunciation_l.setTag(true);
            } else {
                iv_pronunciation_l.setImageResource(R.drawable.ic_pronunciation_l_n);
                iv_pronunciation_l.setTag(false);
            }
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
        // Auto-hide is scheduled only when a bar ends up visible.
        if (ll_tool_l.getVisibility() == View.VISIBLE || ll_tool.getVisibility() == View.VISIBLE) {
            getViewContract().autoHideToolView(); //自动隐藏工具栏
        }
    }

    @Override
    public void hideToolView() {
        // Hides both bars, the back and pause views, and any open quality pop.
        ll_tool_l.setVisibility(View.GONE);
        ll_tool.setVisibility(View.GONE);
        getViewContract().showBackView(false);
        getViewContract().showPauseView(false);
        if (mVideoTypePop != null && mVideoTypePop.isShowing()) {
            mVideoTypePop.dismiss();
        }
    }

    @Override
    public boolean isRecording() {
        // Reads the record state that showRecordView last stored in the tag.
        return (boolean) iv_record_l.getTag();
    }

    @Override
    public int getCurVideoId() {
        // The stream id comes from the VideoTypeInfo tagged on tv_mode; before any tag is set the
        // result is 0.
        VideoTypeInfo videoTypeInfo = (VideoTypeInfo) tv_mode.getTag();
        if (videoTypeInfo == null) {
            return 0;
        }
        return Integer.parseInt(videoTypeInfo.getStreamId());
    }

    public final String RECORD_AUDIO = Manifest.permission.RECORD_AUDIO;

    private void onVoiceTalkClick() {
        // The tag holds the current talk state, and the icon flips to the new state before the
        // permission check. Without permission, the icon is reset to off, permission is requested,
        // and no talk starts.
        boolean bOpen = (boolean) iv_pronunciation_l.getTag();
        setVoiceTalkView(true, !bOpen);
        if (!bOpen) { //开始说话
            if (!getViewContract().onCheckAudioPermissionClick()) {
                setVoiceTalkView(true, false);
                getViewContract().requestAudioPermissionClick();
                return;
            }
            // vtk 4 chooses two-way talk and any other value one-way; the stop branch below uses
            // the same test, so start and stop stay paired.
            if (getPlayPresenter().getCameraInfo().getVtk() == 4) {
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

    private boolean onVoiceTouchClick(View view, MotionEvent motionEvent) {
        int action = motionEvent.getAction();
        // Only release or cancel is handled: the icon resets, the speed dialog hides and one-way
        // talk stops. Returning false leaves the event unconsumed, so the view still detects the
        // long press that starts talk.
        switch (action) {
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL: //结束对讲
                setVoiceTalkView(true, false);
                getViewContract().showSpeedDialog(false);
                getPlayPresenter().stopOneWayIntercom();
                break;
        }
        return false;
    }

    /**
     * The streams available for this camera, filled by initVideoList and searched by
     * getVideoTypeByStreamId.
     */
    private ArrayList<VideoTypeInfo> mVideoTypeLists;

    /**
     * 清晰度选择弹窗处理
     */
    private void onVideoTypeClick(View view) {
        if (getPlayPresenter() == null || getPlayPresenter().getCameraInfo() == null) {
            return;
        }
        if (mVideoTypePop == null) {
            mVideoTypePop = new VideoTypePop(getActivity(), getPlayPresenter().getCameraInfo(),
                    this);
            mVideoTypePop.init(mVideoTypeLists, mVideoType);
        }
        if (!mVideoTypePop.isShowing()) {
            mVideoTypePop.showUp(tv_mode, DisplayUtil.dpToPx(getActivity(), 50));
        } else {
            mVideoTypePop.dismiss();
        }
    }

    private void initData() {
        // playMode comes from the base class and is passed on to the record and screenshot calls.
        playMode = getArguments().getInt("mode");
        initVideoList();
        getDefaultStreamId();
    }

    /**
     * Keeps "1" when no activity is attached, because getDefaultStreamId then skips the preference
     * lookup.
     */
    private String mVideoType = "1"; //默认SD

    private void getDefaultStreamId() {
        // The value from CommonUtils is only the fallback for a missing preference. The saved
        // value lives under the serial number plus "extend" in "videoType_Preference".
        String defaultStreamId = CommonUtils.getDefaultStreamId(getPlayPresenter().getCameraInfo());
        if (getActivity() != null) {
            SharedPreferences sp = getActivity().getSharedPreferences("videoType_Preference",
                    Context.MODE_PRIVATE);
            if (sp != null) { //初始化视频清晰度的
                mVideoType = sp.getString(getPlayPresenter().getCameraInfo().getSnNum() + "extend",
                        defaultStreamId);
            }
        }
        // Saved "HD" and "SD" are mapped to stream ids "0" and "1"; any other saved string is used
        // as is.
        if (mVideoType.equals("HD")) {
            mVideoType = "0";
        } else if (mVideoType.equals("SD")) {
            mVideoType = "1";
        }
    }

    @Override
    public void activationView() {
        // An enabled snapshot button means the controls are already active, so repeat calls return
        // here and do not reset an ongoing talk or record state.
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
        iv_record_l.setEnabled(true);
        iv_pronunciation_l.setEnabled(true);
    }

    private void initVideoList() {
        // Starts as an empty list, so the field is never null even when there is no activity or
        // presenter.
        mVideoTypeLists = new ArrayList<>();
        if (getActivity() == null || getPlayPresenter() == null) {
            return;
        }
        mVideoTypeLists = CommonUtils.getVideoTypeList(getActivity(),
                getPlayPresenter().getCameraInfo());
    }

    private void initVideoType(String streamId) {
        // Never returns a missing entry for an unknown id; getVideoTypeByStreamId falls back to
        // the first entry.
        VideoTypeInfo videoTypeInfo = getVideoTypeByStreamId(streamId);
        if (videoTypeInfo == null) {
            return;
        }
        mVideoType = videoTypeInfo.getStreamId();
        tv_mode.setText(videoTypeInfo.getVideoTypeName());
        tv_mode.setTag(videoTypeInfo);

        tv_mode_l.setText(videoTypeInfo.getVideoTypeName());
        tv_mode_l.setTag(videoTypeInfo);
    }

    private void initPlayVideoType(String streamId) {
        // Same as initVideoType, except mVideoType is left unchanged.
        VideoTypeInfo videoTypeInfo = getVideoTypeByStreamId(streamId);
        if (videoTypeInfo == null) {
            return;
        }

        tv_mode_l.setText(videoTypeInfo.getVideoTypeName());
        tv_mode_l.setTag(videoTypeInfo);

        tv_mode.setText(videoTypeInfo.getVideoTypeName());
        tv_mode.setTag(videoTypeInfo);
    }

    private VideoTypeInfo getVideoTypeByStreamId(String streamId) {
        VideoTypeInfo videoTypeInfo = null;
        // A linear search on exact stream-id equality, where the first match wins. Example: with
        // ids "0" and "1", looking up "2" finds nothing and returns the "0" entry.
        for (VideoTypeInfo videoType : mVideoTypeLists) {
            if (videoType.getStreamId().equals(streamId)) {
                videoTypeInfo = videoType;
                break;
            }
        }
        if (videoTypeInfo == null) {
            videoTypeInfo = mVideoTypeLists.get(0);
        }
        return videoTypeInfo;
    }

    @OnClick({R.id.iv_voice, R.id.iv_voice_l, R.id.iv_full_screen, R.id.iv_record_l, R.id.iv_cloud_l,
            R.id.iv_snap_l, R.id.tv_mode, R.id.tv_mode_l, R.id.ll_tool_l})
    public void OnClickView(View view) {
        // One handler serves all the annotated buttons and branches on the view id.
        switch (view.getId()) {
            case R.id.iv_full_screen:
                onChangeScreenClick();
                break;
            case R.id.iv_voice:
            case R.id.iv_voice_l:
                onVoiceClick();
                break;
            case R.id.iv_record_l:
                onRecordVideoClick();
                break;
            case R.id.iv_snap_l:
                onSnapClick();
                break;
            case R.id.tv_mode:
            case R.id.tv_mode_l:
                onShowVideoTypePopClick(view);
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
        // The tag holds the previous sound state. The inverse is pushed to the icons, the view
        // contract and the presenter, so all three stay in step.
        boolean open = (boolean) iv_voice.getTag();
        setVoiceView(true, !open);
        getViewContract().setVoiceView(0, !open);
        getPlayPresenter().setEnableSound(!open);
    }

    private void onRecordVideoClick() {
        // The tag set by showRecordView tells whether recording is on. When it is, recording stops
        // and the indicators are hidden; otherwise the indicators are shown before recording
        // starts. The bottom record view is touched only when CustomUiManager places the play
        // controls at the bottom.
        boolean isPress = (boolean) iv_record_l.getTag();
        if (isPress) {
            getPlayPresenter().stopRecordVideo(playMode);
            getViewContract().showRecordView(false);
            if (CustomUiManager.isPlayControlAtBottom(getContext())) {
                getViewContract().showBottomRecord(false);
            }
            getViewContract().showPlayRecordView(playMode, true, false);
        } else {
            getViewContract().showRecordView(true);
            getViewContract().showPlayRecordView(playMode, true, true);
            if (CustomUiManager.isPlayControlAtBottom(getContext())) {
                getViewContract().showBottomRecord(true);
            }
            getPlayPresenter().startRecordVideo(playMode);
        }
    }

    /**
     * Both sound buttons share one state. The tag records open for onVoiceClick, and the image
     * pair is chosen from it.
     */
    public void setVoiceView(boolean enable, boolean open) {
        iv_voice_l.setEnabled(enable);
        iv_voice_l.setTag(open);
        iv_voice.setEnabled(enable);
        iv_voice.setTag(open);
        if (open) {
            iv_voice_l.setImageResource(R.drawable.btn_voice_close_l);
            iv_voice.setImageResource(R.drawable.ic_voice_close_n);
        } else {
            iv_voice_l.setImageResource(R.drawable.btn_voice_open);
            iv_voice.setImageResource(R.drawable.ic_voice_open_n);
        }
    }

    @Override
    public void showRecordView(boolean enable, boolean open) {
        // The tag keeps open even when the button is disabled, but a disabled button always shows
        // the _d icon.
        iv_record_l.setEnabled(enable);
        iv_record_l.setTag(open);
        if (enable) {
            if (open) {
                iv_record_l.setImageResource(R.drawable.ic_rec_video_baby_l_p);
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

    private void onShowVideoTypePopClick(View view) {
        // Lazily creates the pop with the current list and mVideoType, matching onVideoTypeClick.
        if (mVideoTypePop == null) {
            mVideoTypePop = new VideoTypePop(getActivity(), getPlayPresenter().getCameraInfo(),
                    this);
            mVideoTypePop.init(mVideoTypeLists, mVideoType);
        }
        // A click while the pop is showing does nothing here.
        if (!mVideoTypePop.isShowing()) {
            // In portrait the offset is half the label's text width measured at 14sp (text 60px
            // wide gives 30); in landscape it is a fixed 50dp.
            if (getContext().getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
                Paint paint = new Paint();
                paint.setTextSize(DisplayUtil.sp2px(getActivity(), 14.0F));
                float textLength1 = paint.measureText(tv_mode.getText().toString().trim());
                mVideoTypePop.showUp(view, (int) textLength1 / 2);
            } else {
                mVideoTypePop.showUp(view, DisplayUtil.dpToPx(getContext(), 50));
            }
        }
    }

    public boolean onVoiceTalkLongClick() {
        // Returns false in both cases, leaving the long click unconsumed.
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
        getViewContract().videoViewStatus(0);
        getViewContract().changePreviewVideo(Integer.parseInt(videoTypeInfo.getStreamId()));
        tv_mode.setText(videoTypeInfo.getVideoTypeName());
        tv_mode_l.setText(videoTypeInfo.getVideoTypeName());
        tv_mode.setTag(videoTypeInfo);
        tv_mode_l.setTag(videoTypeInfo);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Shows only the bar for the new orientation. One bar is then always visible, so auto-hide
        // is always scheduled.
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) { //如果当前是横屏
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
        if (ll_tool_l.getVisibility() == View.VISIBLE || ll_tool.getVisibility() == View.VISIBLE) {
            getViewContract().autoHideToolView(); //自动隐藏工具栏
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // On return, an enabled record button is reset to its off state, and the sound icons are
        // synced again from the presenter.
        if (iv_record_l.isEnabled()) {
            showRecordView(true, false);
        }
        setVoiceView(true, getPlayPresenter() == null ? false : getPlayPresenter().isEnableSound());
    }
}
