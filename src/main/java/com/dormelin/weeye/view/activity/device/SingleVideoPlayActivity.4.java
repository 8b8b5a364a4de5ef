package com.dormelin.weeye.view.activity.device;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.fenrofen.base.base.activity.BaseActivity;
import com.fenrofen.base.common.Constant;
import com.fenrofen.base.util.CommonUtils;
import com.fenrofen.base.util.CustomUiManager;
import com.fenrofen.base.util.DisplayUtil;
import com.fenrofen.base.util.GeneralGlideShowUtil;
import com.fenrofen.base.view.NoScrollViewPager;
import com.fenrofen.base.view.ruler.RulerViewNew;
import com.fenrofen.base.view.ruler.bean.TimeSlot;
import com.fenrofen.sdk.FenrofenDeviceController;
import com.fenrofen.sdk.FenrofenUser;
import com.fenrofen.sdk.bean.VideoTimeRecord;
import com.fenrofen.sdk.utils.Logger;
import com.dormelin.ppsplayer.PPSGLSurfaceView;
import com.dormelin.weeye.R;
import com.dormelin.weeye.play.PlayVideoMode;
import com.dormelin.weeye.presenter.device.SingleVideoPlayContract;
import com.dormelin.weeye.presenter.device.SingleVideoPlayPresenter;
import com.dormelin.weeye.view.activity.setting.CameraSettingActivity;
import com.dormelin.weeye.view.fragment.BasePlayFragment;
import com.dormelin.weeye.view.fragment.LiveFragment;
import com.dormelin.weeye.view.pop.ScaleRulePop;
import com.dormelin.weeye.widget.media.IjkVideoView;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * Single-camera screen with three tabs in vp_single_play: 0 live, 1 playback, 2 cloud playback.
 * Tabs 0 and 1 draw into the PPSGLSurfaceView, tab 2 into video_view, and both playback tabs share
 * the time ruler tr_playback.
 */
public class SingleVideoPlayActivity extends BaseActivity implements SingleVideoPlayContract.View,
        ScaleRulePop.ScaleCallback {

    /**
     * Decides whether the cloud playback ruler shows video time slots.
     */
    boolean isShowVideoTime;
    private TextView mTvLiving;
    private TextView mTvPlayback;
    private TextView mTvPlaybackCloud;
    @BindView(R.id.iv_screen_shot)
    SimpleDraweeView ivScreenShot;
    @BindView(R.id.iv_screen_shot_video)
    ImageView ivScreenShotVideo;

    @BindView(R.id.video_view)
    IjkVideoView video_view;
    @Inject
    SingleVideoPlayPresenter presenter;
    @BindView(R.id.vp_single_play)
    NoScrollViewPager vp_single_play;

    @BindView(R.id.ll_video_view)
    LinearLayout ll_video_view;

    @BindView(R.id.ll_preview)
    View ll_preview;

    @BindView(R.id.tr_line)
    public RulerViewNew tr_playback;

    @BindView(R.id.ll_cloud_encrypted)
    View cloudEncryptedLl;
    @BindView(R.id.tv_cloud_open_tip)
    TextView tvCloudOpenTip;

    @BindView(R.id.iv_electricity)
    ImageView iv_electricity;
    private boolean mInitElectricity;

    @BindView(R.id.ll_camera_info)
    View ll_camera_info;

    @BindView(R.id.ll_input_pwd)
    LinearLayout ll_input_pwd;

    @BindView(R.id.chk_playback_playing)
    CheckBox chk_playback_playing;

    @BindView(R.id.floatSubmit)
    ImageView floatSubmit;

    @BindView(R.id.rl_time)
    View rl_time;

    @BindView(R.id.ll_rec)
    View ll_rec;

    @BindView(R.id.v_no_sd)
    View noSdView;

    @BindView(R.id.img_black)
    ImageView img_black;

    @BindView(R.id.text_sleep)
    TextView tvSleep;

    private Bundle bundle;

    private PPSGLSurfaceView videoSurfaceView;

    private GestureDetector mGestureDetector;
    private ScaleGestureDetector mScaleGestureDetector;
    ScaleGestureDetector.OnScaleGestureListener scaleGestureListener;
    GestureDetector.SimpleOnGestureListener simpleOnGestureListener;

    private ScaleRulePop scalePop;

    private SharedPreferences mVideoTypePreferences;

    /**
     * While this is set, bottom tab clicks are ignored.
     */
    private boolean isInEditCloudState;

    /**
     * Tab clicks are ignored while editing cloud content or when tapped too quickly. Only
     * positions 0 to 2 restyle the labels, and switching to live closes an open PTZ panel.
     */
    private void setBottomTabStatus(int pos) {
        if (isInEditCloudState) {
            return;
        }
        if (isFastClick()) {
            return;
        }

        vp_single_play.setCurrentItem(pos);
        if (pos == 0) {
            if (presenter.getPlayModeAdapter() != null) {
                BasePlayFragment fragment = presenter.getPlayModeAdapter().getItem(pos);
                if (fragment != null && fragment instanceof LiveFragment) {
                    LiveFragment liveFragment = (LiveFragment) fragment;
                    if (liveFragment.isShowPTZ()) {
                        liveFragment.showPTZCloudView(false);
                    }
                }
            }
        }
        if (pos == 0) {
            mTvLiving.setTextColor(getResources().getColor(R.color.color_main));
            mTvPlayback.setTextColor(getResources().getColor(R.color.font_des));
            mTvPlaybackCloud.setTextColor(getResources().getColor(R.color.font_des));
            GeneralGlideShowUtil.toImgTextViewDrwabletop(mTvLiving, R.drawable.ic_single_video_living_selected_ui15);
            GeneralGlideShowUtil.toImgTextViewDrwabletop(mTvPlayback, R.drawable.ic_single_video_playback_unselected_ui15);
            GeneralGlideShowUtil.toImgTextViewDrwabletop(mTvPlaybackCloud, R.drawable.ic_single_video_playback_cloud_unselected_ui15);
        } else if (pos == 1) {
            mTvLiving.setTextColor(getResources().getColor(R.color.font_des));
            mTvPlayback.setTextColor(getResources().getColor(R.color.color_main));
            mTvPlaybackCloud.setTextColor(getResources().getColor(R.color.font_des));
            GeneralGlideShowUtil.toImgTextViewDrwabletop(mTvLiving, R.drawable.ic_single_video_living_unselected_ui15);
            GeneralGlideShowUtil.toImgTextViewDrwabletop(mTvPlayback, R.drawable.ic_single_video_playback_selected_ui15);
            GeneralGlideShowUtil.toImgTextViewDrwabletop(mTvPlaybackCloud, R.drawable.ic_single_video_playback_cloud_unselected_ui15);
        } else if (pos == 2) {
            mTvLiving.setTextColor(getResources().getColor(R.color.font_des));
            mTvPlayback.setTextColor(getResources().getColor(R.color.font_des));
            mTvPlaybackCloud.setTextColor(getResources().getColor(R.color.color_main));
            GeneralGlideShowUtil.toImgTextViewDrwabletop(mTvLiving, R.drawable.ic_single_video_living_unselected_ui15);
            GeneralGlideShowUtil.toImgTextViewDrwabletop(mTvPlayback, R.drawable.ic_single_video_playback_unselected_ui15);
            GeneralGlideShowUtil.toImgTextViewDrwabletop(mTvPlaybackCloud, R.drawable.ic_single_video_playback_cloud_selected_ui15);
        }
    }

    private void initOpenGL2() {
        int width = Constant.width;
        int height = Constant.height;
        // The surface is created with the screen size from Constant and then stretched to fill
        // ll_video_view.
        videoSurfaceView = new PPSGLSurfaceView(this, width, height);
        videoSurfaceView.setKeepScreenOn(true);
        ll_video_view.addView(videoSurfaceView);
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) videoSurfaceView.getLayoutParams();

        // -1 is MATCH_PARENT. The params exist only after addView, so this must follow it.
        layoutParams.width = -1;
        layoutParams.height = -1;
        videoSurfaceView.setLayoutParams(layoutParams);
        presenter.setVideoView(videoSurfaceView);
    }


    private void initGestureDetector() {
        mScaleGestureDetector = new ScaleGestureDetector(this, scaleGestureListener);
        mGestureDetector = new GestureDetector(this, simpleOnGestureListener);
        // Every finger-up or cancel calls stopCamera before the tab check, so it also runs on the
        // cloud tab.
        ll_video_view.setOnTouchListener((v, event) -> {
            int action = event.getAction();
            if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
                presenter.stopCamera();
            }

            // On the cloud tab the detectors are not fed and the event goes to the activity's own
            // touch handling; video_view handles move and scale itself after enableMoveAndScale.
            if (getCurrentPosition() == 2) {
                return super.onTouchEvent(event);
            }

            mScaleGestureDetector.onTouchEvent(event);
            mGestureDetector.onTouchEvent(event);
            // Returning true claims the gesture, so both detectors keep receiving the rest of its
            // events.
            return true;
        });

        video_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onVideoClick();
            }
        });
        video_view.enableMoveAndScale();
    }

    private boolean onCloudControlClick() {
        showPTZCloudView(false);

        return false;
    }

    /**
     * Play mode passed to the pixel lookups when sizing the video.
     */
    private int currentPlayMode;

    private void initVideoViewSize(int currentOrientation) {
        Logger.i(TAG, "orientation: " + currentOrientation);
        // After release() the surface is null and resizing is skipped.
        if (videoSurfaceView == null) {
            return;
        }
        LinearLayout.LayoutParams llpPreview = (LinearLayout.LayoutParams) ll_preview.getLayoutParams();
        LinearLayout.LayoutParams llpVideoContent = (LinearLayout.LayoutParams) videoSurfaceView.getLayoutParams();
        mVideoTypePreferences = getSharedPreferences("videoType_Preference", Context.MODE_PRIVATE);
        String defStreamId = CommonUtils.getDefaultStreamId(presenter.getCameraInfo());
        // The stream id is stored as a string under the serial number plus "extend". A missing
        // value falls back to the device default, and a non-numeric one makes parseInt throw.
        int streamId = Integer.parseInt(mVideoTypePreferences.getString(presenter.getCameraInfo().getSnNum() + "extend", defStreamId));
        ArrayList<Integer> resolution = CommonUtils.getPixel(presenter.getCameraInfo(), streamId, currentPlayMode);
        if (currentOrientation == Configuration.ORIENTATION_LANDSCAPE) {
            if (CommonUtils.isNewPixel(presenter.getCameraInfo(), streamId, currentPlayMode)) {
                isNewPixel = true;
                llpPreview.width = -1;
                llpPreview.height = -1;
                // Height keeps the stream's aspect ratio across the landscape width. For example,
                // a height of 2340 with a 2560x1440 stream gives 2340 * 1440 / 2560 = 1316.
                // resolution.get(0) must not be zero.
                int height = Constant.height * resolution.get(1) / resolution.get(0);
                llpVideoContent.width = Constant.height;
                llpVideoContent.height = height;
            } else {
                isNewPixel = false;
                llpPreview.width = -1;
                llpPreview.height = -1;
                llpVideoContent.width = Constant.height;
                llpVideoContent.height = Constant.width;
            }
            // Landscape hides the toolbar, goes fullscreen and closes the scale popup.
            findViewById(R.id.toolbar).setVisibility(View.GONE);
            fullscreen(true);
            if (scalePop != null && scalePop.isShowing()) {
                scalePop.dismiss();
            }
        } else {
            if (CommonUtils.isNewPixel(presenter.getCameraInfo(), streamId, currentPlayMode)) {
                // In portrait, a width of 1080 with a 2560x1440 stream gives 1080 * 1440 / 2560 =
                // 607, with the fraction dropped by integer division.
                int height = Constant.width * resolution.get(1) / resolution.get(0);
                llpPreview.width = ViewGroup.LayoutParams.MATCH_PARENT;
                llpPreview.height = height;
                llpPreview.gravity = Gravity.CENTER_HORIZONTAL;
                llpVideoContent.width = ViewGroup.LayoutParams.MATCH_PARENT;
                llpVideoContent.height = height;
                llpVideoContent.gravity = Gravity.CENTER_HORIZONTAL;
            } else {
                llpPreview.width = Constant.width;
                // This is a fixed 16:9 box, so 1080 * 9 / 16 = 607.
                llpPreview.height = Constant.width * 9 / 16;
                llpVideoContent.width = Constant.width;
                llpVideoContent.height = Constant.width * 9 / 16;
            }
        }
        // The same llpVideoContent object is given to three views, so they always share one size,
        // and a later change to that object reaches all of them.
        ll_preview.setLayoutParams(llpPreview);
        videoSurfaceView.setLayoutParams(llpVideoContent);
        video_view.setLayoutParams(llpVideoContent);
        noSdView.setLayoutParams(llpVideoContent);
    }

    private int uiType;

    @Override
    public void initSetView() {
        setSettingImage();
        otherInitSetView();
    }

    @Override
    public void initSetView(boolean isUpdate) {
        // Only the master account can see the update mark on the settings icon.
        if (!presenter.getCameraInfo().isMaster()) {
            isUpdate = false;
        }
        setSettingImage(isUpdate);
        otherInitSetView();
    }

    private void setSettingImage() {
        presenter.getUpdate();
    }

    /**
     * The dot variants mark a pending update; uiType 2 uses its own icon set.
     */
    private void setSettingImage(boolean isUpdate) {
        if (isUpdate) {
            if (uiType == 2) {
                ivSubmit.setImageResource(R.drawable.btn_camera_setting_r_2);
            } else {
                ivSubmit.setImageResource(R.drawable.img_setting_preview_dot);
            }
        } else {
            if (uiType == 2) {
                ivSubmit.setImageResource(R.drawable.btn_camera_setting_2);
            } else {
                ivSubmit.setImageResource(R.drawable.img_setting_preview);
            }
        }
    }

    private void otherInitSetView() {
        // A 48dp button with 9dp padding on each side leaves a 30dp icon.
        int width = DisplayUtil.dpToPx(this, 48);
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) ivSubmit.getLayoutParams();
        layoutParams.width = width;
        layoutParams.height = width;
        ivSubmit.setLayoutParams(layoutParams);
        ivSubmit.setPadding(DisplayUtil.dpToPx(this, 9), DisplayUtil.dpToPx(this, 9),
                DisplayUtil.dpToPx(this, 9), DisplayUtil.dpToPx(this, 9));
        // The settings entry is hidden when the screen is opened from a message and under UI type
        // 15.
        if (isFromMessage) {
            ivSubmit.setVisibility(View.GONE);
        } else {
            if (CustomUiManager.getUIType() == 15) {
                ivSubmit.setVisibility(View.GONE);
            } else {
                ivSubmit.setVisibility(View.VISIBLE);
            }
        }
        ivSubmit.setOnClickListener(v1 -> {
            Bundle b = new Bundle();
            b.putSerializable("cameraInfo", presenter.getCameraInfo());
            // Reuses the presenter's controller when there is one, otherwise builds one for this
            // camera, and registers it with FenrofenUser before the settings screen opens with
            // request code 8.
            FenrofenDeviceController deviceController = presenter.getDeviceController();
            if (deviceController == null) {
                deviceController = new FenrofenDeviceController(presenter.getCameraInfo());
            }
            FenrofenUser.getInstance().setController(deviceController);
            start2ActivityForResult(CameraSettingActivity.class, b, 8);
        });

        // floatSubmit gets the same action only for cameras that adapt the preview.
        if (CommonUtils.isAdaptPreview(presenter.getCameraInfo())) {
            floatSubmit.setOnClickListener(v1 -> {
                Bundle b = new Bundle();
                b.putSerializable("cameraInfo", presenter.getCameraInfo());
                FenrofenDeviceController deviceController = presenter.getDeviceController();
                if (deviceController == null) {
                    deviceController = new FenrofenDeviceController(presenter.getCameraInfo());
                }
                FenrofenUser.getInstance().setController(deviceController);
                start2ActivityForResult(CameraSettingActivity.class, b, 8);
            });
        }
    }

    @Override
    public void initData(Context appContext, Bundle bundle) {
        presenter.initData(appContext, bundle);
    }

    private boolean isToast;
    private boolean isFromMessage;
    private boolean isNewPixel;

    /**
     * Switches the screen to tab pos: camera info for live, the ruler for playback tabs, and the
     * matching video view.
     */
    private void initChangeTabFragment(int pos) {
        presenter.setPlayMode(pos);
        isToast = false;
        ll_input_pwd.setVisibility(View.GONE);
        if (pos == 0) {
            ll_camera_info.setVisibility(View.VISIBLE);
        } else {

            if (iv_electricity.getVisibility() == View.VISIBLE) {
                iv_electricity.setVisibility(View.GONE);
            }
            initTimeRuler();        // 回放// 云回放
            // scalePop must already exist here. The scale bar is set back to 50 on each switch to
            // a playback tab.
            scalePop.setBarProgress(50);
            ll_camera_info.setVisibility(View.GONE);
        }

        if (pos == 0) {
            rl_time.setVisibility(View.GONE);
            rl_time.setEnabled(false);

            chk_playback_playing.setVisibility(View.GONE);
            if (mInitElectricity && iv_electricity.getVisibility() == View.GONE) {
                iv_electricity.setVisibility(View.VISIBLE);
            }
        } else {
            rl_time.setVisibility(View.VISIBLE);
            rl_time.setEnabled(true);
            // 回放、 云回放
        }

        if (pos == 2) {
            videoSurfaceView.setVisibility(View.GONE);
            video_view.setVisibility(View.VISIBLE);

            video_view.bringToFront();

            // The render view may not exist yet, so it is checked before use.
            if (video_view.mRenderView != null && video_view.mRenderView.getView() != null) {
                video_view.mRenderView.getView().setVisibility(View.VISIBLE);
            }

        } else {
            tvCloudOpenTip.setVisibility(View.GONE);
            videoSurfaceView.bringToFront();
            videoSurfaceView.setVisibility(View.VISIBLE);
            video_view.setVisibility(View.GONE);
            if (video_view.mRenderView != null && video_view.mRenderView.getView() != null) {
                video_view.mRenderView.getView().setVisibility(View.GONE);
            }
        }


        if (pos != 0) {
            PlayVideoMode playVideoMode = presenter.getCurPlayMode(pos);
            // The date key is year, month and day zero-padded to 4, 2 and 2 digits, so month 3 and
            // day 5 become "0305".
            playVideoMode.resetAlarmAndVideoData(String.format("%04d%02d%02d",
                    presenter.year,
                    presenter.month,
                    presenter.day));
            if (playVideoMode.getVideoTimeRecordList() != null && playVideoMode.getVideoTimeRecordList().size() > 0) {
                if (pos == 1) {
                    // Playback always shows its video time slots; cloud playback shows them only
                    // when isShowVideoTime is set.
                    setVideoTime(playVideoMode.getVideoTimeRecordList(), true);
                } else {
                    setVideoTime(playVideoMode.getVideoTimeRecordList(), isShowVideoTime);
                }
            } else {
                // An empty list clears slots left on the shared ruler by the previous tab or day.
                tr_playback.setVideoTimeSlot(new ArrayList<TimeSlot>());
            }

            if (playVideoMode.getAlarmTimeList() != null && playVideoMode.getAlarmTimeList().size() > 0) {
                addAlarmTime(pos, playVideoMode.getAlarmTimeList());
            } else {
                tr_playback.setAlarmTimeSlot(new ArrayList<TimeSlot>());
            }
        }

        if (ll_rec.getVisibility() == View.VISIBLE) {
            showRecordView(false);
        }
        initToolsView(pos);

        if (noSdView.getVisibility() == View.VISIBLE) {
            noSdView.setVisibility(View.GONE);
        }

        // Each store/resume pair hides an overlay on leaving its tab and restores it on return.
        // The stored flag makes store act only once, so going from tab 1 to tab 2 does not
        // overwrite the state recorded on leaving the first tab with the already hidden one.
        if (pos != 2) {
            storeCloudEncryptUI();
        } else {
            resumeCloudEncryptUI();
        }

        if (pos != 0) {
            storeLiveUI();
        } else {
            resumeLiveUI();
        }
        // Two-way talk stops on every tab change, including a return to live.
        presenter.stopTwoWayIntercom();
    }

    private boolean isLiveUIStored;
    private boolean isCameraClosed;

    private void storeLiveUI() {
        // Only the first exit from the live tab records whether the black cover was showing.
        if (isLiveUIStored) {
            return;
        }
        isLiveUIStored = true;
        isCameraClosed = img_black.getVisibility() == View.VISIBLE;
        if (isCameraClosed) {
            img_black.setVisibility(View.GONE);
        }
    }

    private void resumeLiveUI() {
        if (!isLiveUIStored) {
            return;
        }
        isLiveUIStored = false;
        if (isCameraClosed) {
            img_black.setVisibility(View.VISIBLE);
        }
    }

    private boolean isCloudUIStored;
    private boolean isCloudEncrypt;

    private void storeCloudEncryptUI() {
        if (isCloudUIStored) {
            return;
        }
        isCloudUIStored = true;
        isCloudEncrypt = cloudEncryptedLl.getVisibility() == View.VISIBLE;
        if (isCloudEncrypt) {
            cloudEncryptedLl.setVisibility(View.GONE);
        }
    }

    private void resumeCloudEncryptUI() {
        if (!isCloudUIStored) {
            return;
        }
        isCloudUIStored = false;
        // The encrypted state comes back as a black foreground on video_view, while
        // cloudEncryptedLl stays hidden.
        if (isCloudEncrypt) {
            video_view.setForeground(new ColorDrawable(Color.BLACK));
        }
    }

    /**
     * Does the same ruler refresh as a tab change and also hides the sleep label; pos 0 does
     * nothing.
     */
    public void resetData(int pos) {
        if (pos != 0) {
            tvSleep.setVisibility(View.GONE);
            PlayVideoMode playVideoMode = presenter.getCurPlayMode(pos);
            playVideoMode.resetAlarmAndVideoData(String.format("%04d%02d%02d",
                    presenter.year,
                    presenter.month,
                    presenter.day));
            if (playVideoMode.getVideoTimeRecordList() != null && playVideoMode.getVideoTimeRecordList().size() > 0) {
                if (pos == 1) {
                    setVideoTime(playVideoMode.getVideoTimeRecordList(), true);
                } else {
                    setVideoTime(playVideoMode.getVideoTimeRecordList(), isShowVideoTime);
                }
            } else {
                tr_playback.setVideoTimeSlot(new ArrayList<TimeSlot>());
            }

            if (playVideoMode.getAlarmTimeList() != null && playVideoMode.getAlarmTimeList().size() > 0) {
                addAlarmTime(pos, playVideoMode.getAlarmTimeList());
            } else {
                tr_playback.setAlarmTimeSlot(new ArrayList<TimeSlot>());
            }
        }
    }

    @Override
    public void resetRulerViewRecord() {
        tr_playback.setVideoTimeSlot(new ArrayList<>());
        tr_playback.setAlarmTimeSlot(new ArrayList<>());
    }

    @Override
    public void showScreenShotImage(Uri uri, int mode) {
        ivScreenShot.setVisibility(View.VISIBLE);
        if (mode == 2) {
            ivScreenShotVideo.setVisibility(View.VISIBLE);
        } else {
            ivScreenShotVideo.setVisibility(View.GONE);
        }
        ivScreenShot.setImageURI(uri);
    }

    @Override
    public void hiddenScreenShotImage() {
        ivScreenShot.setVisibility(View.GONE);
        ivScreenShotVideo.setVisibility(View.GONE);
    }

    @Override
    public void release() {
        // Posted to the UI thread because views may only be changed there. Nulling
        // videoSurfaceView makes later resizes return early.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (ll_video_view != null) {
                    ll_video_view.removeAllViews();
                }
                if (videoSurfaceView != null) {
                    videoSurfaceView.stopRendering();
                    videoSurfaceView = null;
                }
            }
        });
    }

    @Override
    public void resetScreen() {
        initVideoViewSize(currentOrientation);
    }

    private boolean isFirstPoorTransmission;

    @Override
    public void poorTransmission() {
        // The tip shows only while isFirstPoorTransmission is true, and the flag is cleared once
        // it shows. At minimum resolution the method returns without clearing the flag, so the tip
        // can still appear after a move to a higher resolution.
        if (!isFirstPoorTransmission) {
            return;
        }
        if (CommonUtils.isMinimumResolution(this, getPreviewFragment().getCurVideoId(),
                presenter.getCameraInfo())) {
            return;
        }

        isFirstPoorTransmission = false;
        CommonUtils.showDlg(this, getString(R.string.alert_tips)
                , getString(R.string.alert_play_not_smooth), getString(R.string.com_ok), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        }, getString(R.string.com_cancel), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        }, true);
    }

    @Override
    public void finishActivity() {
        finish();
    }

    @Override
    public void addAlarmTime(int pos, ArrayList<VideoTimeRecord> alarmList) {
        // Null or empty input clears the alarm slots.
        if (alarmList != null && alarmList.size() > 0) {
            List<TimeSlot> timeSlots = new ArrayList<>();
            TimeSlot timeSlot = null;
            for (VideoTimeRecord videoTimeRecord : alarmList) {
                // 24 * 60 * 60 * 1000 = 86,400,000 ms, one day, which fits in an int. Each record
                // keeps its recordType as the slot type.
                timeSlot = new TimeSlot(24 * 60 * 60 * 1000,
                        getMillisStartTime(videoTimeRecord),
                        getMillisEndTime(videoTimeRecord));
                timeSlot.setType(videoTimeRecord.recordType);
                timeSlots.add(timeSlot);
            }
            tr_playback.setAlarmTimeSlot(timeSlots);
        } else {
            tr_playback.setAlarmTimeSlot(new ArrayList<TimeSlot>());
        }
    }

}
