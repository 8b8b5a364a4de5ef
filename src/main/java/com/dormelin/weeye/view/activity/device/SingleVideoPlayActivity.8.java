package com.dormelin.weeye.view.activity.device;

import android.app.Dialog;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothHeadset;
import android.bluetooth.BluetoothProfile;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Color;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.Nullable;
import androidx.core.view.ViewCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import butterknife.BindView;
import butterknife.OnClick;
import com.fenrofen.base.app.FenrofenApplication;
import com.fenrofen.base.base.activity.BaseActivity;
import com.fenrofen.base.util.AppUtil;
import com.fenrofen.base.util.CommonDateUtils;
import com.fenrofen.base.util.CommonUtils;
import com.fenrofen.base.util.CustomUiManager;
import com.fenrofen.base.util.PreferenceUtils;
import com.fenrofen.base.view.NoScrollViewPager;
import com.fenrofen.base.view.ruler.RulerViewNew;
import com.fenrofen.sdk.FenrofenDeviceController;
import com.fenrofen.sdk.FenrofenUser;
import com.fenrofen.sdk.bean.CameraInfo;
import com.fenrofen.sdk.bean.DeviceUpgradeInfo;
import com.fenrofen.sdk.bean.FileInfo;
import com.fenrofen.sdk.bean.UserInfo;
import com.fenrofen.sdk.utils.Logger;
import com.fenrofen.sdk.utils.MMKVUtil;
import com.fenrofen.sdk.utils.FenrofenDeviceUtil;
import com.dormelin.weeye.R;
import com.dormelin.weeye.play.PlayVideoMode;
import com.dormelin.weeye.presenter.device.SingleVideoPlayContract;
import com.dormelin.weeye.presenter.device.SingleVideoPlayPresenter;
import com.dormelin.weeye.service.PreviewService;
import com.dormelin.weeye.utils.TipRecord;
import com.dormelin.weeye.view.activity.setting.cloud_storage.CloudIntroduceActivity;
import com.dormelin.weeye.view.activity.setting.setup.GuideRightPlacePicActivity;
import com.dormelin.weeye.view.activity.user.ScreenPreviewActivity;
import com.dormelin.weeye.view.fragment.BasePlayFragment;
import com.dormelin.weeye.view.fragment.BasePlayToolFragment;
import com.dormelin.weeye.view.fragment.LiveFragment;
import com.dormelin.weeye.view.fragment.PreviewToolFragment;
import com.dormelin.weeye.view.pop.ScaleRulePop;
import com.vc.audio.MwAudioListener;
import com.vc.audio.MwAudioSdk;

import java.io.File;
import java.util.ArrayList;
import java.util.Locale;
import java.util.Objects;

import javax.inject.Inject;

public class SingleVideoPlayActivity extends BaseActivity implements SingleVideoPlayContract.View, ScaleRulePop.ScaleCallback {
    private static SingleVideoPlayActivity instance;

    public Handler mHandler;

    @Inject
    SingleVideoPlayPresenter presenter;

    private Bundle bundle;

    private ScaleRulePop scalePop;

    private int videoStreamId;
    private boolean isFinish;

    private boolean isOpenIntercom;
    private boolean isCenterLayout;
    private boolean isGuideShowing;

    private int currentPlayMode;

    private BasePlayToolFragment mPreviewFragment;

    @BindView(R.id.iv_scale)
    ImageView iv_scale;

    @BindView(R.id.tv_temp)
    TextView tv_temp;
    @BindView(R.id.preview_loading_view)
    View loadingView;
    @BindView(R.id.btn_refresh)
    ImageView btn_refresh;
    @BindView(R.id.chk_playback_playing)
    CheckBox chk_playback_playing;
    @BindView(R.id.v_no_sd)
    View noSdView;
    @BindView(R.id.tr_line)
    public RulerViewNew tr_playback;
    @BindView(R.id.vp_single_play)
    NoScrollViewPager vp_single_play;


    @Override
    public void setVoiceView(int index, boolean newStatus) {
        // Mute changes for pages other than the visible one are dropped.
        if (index != vp_single_play.getCurrentItem()) return;
        PlayVideoMode playVideoMode = presenter.getPlayVideoMode(index);
        if (playVideoMode != null) {
            // Page 0 uses mute type 0, and every other page uses type 1.
            int type = vp_single_play.getCurrentItem() == 0 ? 0 : 1;
            playVideoMode.enableMute(newStatus, type);
        }
        if (!isCenterLayout) {
            refreshBottomVoiceView();
        }
    }

    private boolean notShowFloat;
    private boolean liveRecordStatte;

    private HeadSetBroadcastReceiver headSetBroadcastReceiver;


    private class HeadSetBroadcastReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (AudioManager.ACTION_HEADSET_PLUG.equals(intent.getAction()) && intent.hasExtra("state")) {
                int state = intent.getIntExtra("state", 0);
                // For a wired headset, state 1 means plugged in, which routes audio away from the
                // speaker. Any other state turns the speaker on.
                setSpeakerOn(state != 1);
            }
            if (BluetoothHeadset.ACTION_CONNECTION_STATE_CHANGED.equals(intent.getAction())) {
                BluetoothAdapter bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
                // Only fully connected or disconnected Bluetooth headset states change the route.
                // Intermediate states leave it as it is.
                if (bluetoothAdapter.getProfileConnectionState(BluetoothProfile.HEADSET) == BluetoothProfile.STATE_DISCONNECTED) {
                    setSpeakerOn(true);
                } else if (BluetoothProfile.STATE_CONNECTED == bluetoothAdapter.getProfileConnectionState(BluetoothProfile.HEADSET)) {
                    setSpeakerOn(false);
                }
            }
        }
    }

    @Override
    public void setTemperature(int temp) {
        // The fragment of the visible page gets the reading first, so it updates even when the
        // overlay label below ends up hidden.
        BasePlayFragment mFragment = presenter.getPlayModeAdapter().getItem(vp_single_play.getCurrentItem());
        if (mFragment instanceof LiveFragment) {
            ((LiveFragment) mFragment).setTemperature(temp);
        }
        CameraInfo cameraInfo = presenter.getCameraInfo();
        // No camera info or a non-positive getTmpr() hides the overlay label and stops here.
        if (cameraInfo == null || cameraInfo.getTmpr() <= 0) {
            tv_temp.setVisibility(View.GONE);
            return;
        }
        tv_temp.setVisibility(View.VISIBLE);
        UserInfo userInfo = FenrofenUser.getInstance().getUserInfo();
        String key = "";
        if (userInfo != null) {
            key = FenrofenUser.getInstance().getUserInfo().getUserID() + cameraInfo.getSnNum() + "TempUnit";
        }
        String format = "";
        // Unit preference 1 selects Fahrenheit, truncated toward zero: 25 gives 77.0, shown as
        // 77°F; 26 gives 78.8, shown as 78°F. Any other stored value shows Celsius.
        if (MMKVUtil.mmkv.decodeInt(key, 0) == 1) {
            // A reading of exactly 0 hides the label in either unit and leaves its text empty.
            if (temp == 0) tv_temp.setVisibility(View.GONE);
            else format = (int) (float) (temp * 1.8 + 32) + "°F";
        } else {
            if (temp == 0) tv_temp.setVisibility(View.GONE);
            else format = temp + "°C";
        }
        tv_temp.setText(format);
    }

    @Override
    public void setVoiceIcon() {
        if (mPreviewFragment != null && mPreviewFragment instanceof PreviewToolFragment) {
            ((PreviewToolFragment) mPreviewFragment).setVoiceIcon();
        }
    }

    @BindView(R.id.tv_time)
    TextView tv_time;

    @Override
    public void freshDoubleTalkView(String text) {
        tv_time.setText(text);
    }

    @Override
    public SingleVideoPlayPresenter getPresenter() {
        return presenter;
    }

    @OnClick({R.id.btn_refresh, R.id.iv_back,R.id.iv_tool_back, R.id.iv_scale, R.id.tv_cloud_open_tip,R.id.iv_screen_shot})
    public void onClickView(View v) {
        switch (v.getId()) {
            case R.id.btn_refresh:
                Logger.i(TAG, "deviceController-SingleVideoPlayActivity-btn_refresh");
                onRefreshClick();
                break;
            case R.id.iv_back:
            case R.id.iv_tool_back:
                onBackClick();
                break;
            case R.id.iv_scale:
                onScaleClick();
                break;
            case R.id.tv_cloud_open_tip:
                // The device ID is stored before the introduction opens, so that screen can find
                // which device it applies to.
                MMKVUtil.setData(MMKVUtil.CLOUD_INTO, presenter.getCameraInfo().getDeviceID());
                startActivity(new Intent(this, CloudIntroduceActivity.class));
                break;
            case R.id.iv_screen_shot:
                // The current snapshot opens as a one-item list starting at index 0.
                String currentPath = presenter.getCurPlayMode(getCurrentPosition()).getCurrentPath();
                ArrayList<FileInfo> pictures = new ArrayList<>();
                File file = new File(currentPath);
                FileInfo fileInfo = new FileInfo();
                fileInfo.setPath(file.getPath());
                fileInfo.setChangeTime(file.lastModified());
                fileInfo.setTime(CommonDateUtils.paserTimeToYMD(SingleVideoPlayActivity.this, file.lastModified()));
                pictures.add(fileInfo);
                ScreenPreviewActivity.newInstance(SingleVideoPlayActivity.this, pictures, 0);
                break;


        }
    }


    @Override
    public void changePreviewVideo(int videoStreamId) {
        if (isCenterLayout) {
            // Any running recording is stopped before the stream changes, so it does not continue
            // across the switch. The layout decides whether the centre or the bottom record
            // control is reset.
            if (isRecording(0)) {
                showRecordView(false);
                PlayVideoMode curPlayMode = presenter.getCurPlayMode(getCurrentPosition());
                if (curPlayMode != null) curPlayMode.stopRecordVideo();
            }
        } else {
            if (liveRecordStatte) switchRecord();
        }
        // The stream ID is stored and the view resized only while connected. Otherwise the old ID
        // stays.
        if (presenter.getDeviceController().isConnected()) {
            this.videoStreamId = videoStreamId;
            initVideoViewSize(currentOrientation);
            presenter.changePreviewVideo(videoStreamId);
        }
    }

    @Override
    public void showPauseView(boolean isPaused) {
        // The pause checkbox is shown only when no loading, refresh or no-SD overlay is visible,
        // so it never stacks on top of them.
        if (loadingView.getVisibility() == View.GONE && btn_refresh.getVisibility() == View.GONE && noSdView.getVisibility() == View.GONE) {
            chk_playback_playing.setVisibility(isPaused ? View.VISIBLE : View.GONE);
        } else {
            chk_playback_playing.setVisibility(View.GONE);
        }
    }


    public void onScaleClick() {
        if (!scalePop.isShowing()) {
            // In right-to-left locales the popup is mirrored to the left edge. The x offset is
            // 8dp, while the y offset of -80 is in raw pixels.
            if (TextUtils.getLayoutDirectionFromLocale(Locale.getDefault()) == ViewCompat.LAYOUT_DIRECTION_RTL) {
                scalePop.showAtLocation(findViewById(R.id.iv_scale), Gravity.LEFT | Gravity.CENTER_VERTICAL, AppUtil.dp2px(this, 8.0F), -80);
            } else {
                scalePop.showAtLocation(findViewById(R.id.iv_scale), Gravity.RIGHT | Gravity.CENTER_VERTICAL, AppUtil.dp2px(this, 8.0F), -80);
            }
        }
        // The zoom is synced every time, even if the popup was already showing.
        scalePop.setProgress(tr_playback.getZoom());
    }

    public void onBackClick() {
        // Like the back key, leaving landscape comes before leaving the screen.
        if (currentOrientation == Configuration.ORIENTATION_LANDSCAPE) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } else {
            finish();
        }
    }

    public void setNotShowFloat(boolean notShowFloat) {
        this.notShowFloat = notShowFloat;
    }

    public void showFloat() {
        // The floating window opens only when every condition holds: the preference is on,
        // playback succeeded, a user is logged in, overlay permission is granted, mode 0 is
        // active, this activity is current, and the screen was not opened from the multi-view. The
        // bundle must already be set.
        if (notShowFloat) return;
        if (PreferenceUtils.getInstance().getOpenWindow()
                && presenter.isPlaySuccess && FenrofenUser.getInstance().getUserInfo() != null &&
                CommonUtils.isCanDrawOverlays(getApplicationContext())
                && currentPlayMode == 0 && FenrofenApplication.getInstance().currentActivity instanceof SingleVideoPlayActivity
                && !bundle.getBoolean("fromMultiView")) {
            FenrofenApplication.getInstance().isOpenSuspensionWindow = true;
            PreviewService.startFloatWindow(this, presenter.getCameraInfo());
        }
    }

    private void requestOverlays() {
        // The overlay permission screen exists only from API 23, so earlier versions do nothing
        // here. Request code 5 is not handled in onActivityResult.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            showToast(R.string.toast_need_permission);
            Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:" + getPackageName()));
            startActivityForResult(intent, 5);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // In landscape the back key only returns to portrait, and the superclass handling is
            // skipped for this press.
            if (currentOrientation == Configuration.ORIENTATION_LANDSCAPE) {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                return false;
            } else {
                return super.onKeyDown(keyCode, event);
            }
        } else {
            FenrofenDeviceController deviceController = presenter.getDeviceController();
            if (KeyEvent.KEYCODE_VOLUME_UP == keyCode) {
                // When bit 0x10 of the controller status is set, the volume keys change volume
                // through MwAudioSdk and are consumed. Otherwise the system volume handling runs.
                if (deviceController != null && (deviceController.getStatus() & 0x10) == 0x10) {
                    MwAudioSdk.addAudioVolume(new MwAudioListener() {
                        @Override
                        public void PPFailureError(int i, String s) { }

                        @Override
                        public void PPSuccessHandler(String s) { }
                    });
                    return true;
                } else if (deviceController != null) {
                    return super.onKeyDown(keyCode, event);
                }
            } else if (KeyEvent.KEYCODE_VOLUME_DOWN == keyCode) {
                if (deviceController != null && (deviceController.getStatus() & 0x10) == 0x10) {
                    MwAudioSdk.downAudioVolume(new MwAudioListener() {
                        @Override
                        public void PPFailureError(int i, String s) { }

                        @Override
                        public void PPSuccessHandler(String s) { }
                    });
                    return true;
                } else if (deviceController != null) {
                    return super.onKeyDown(keyCode, event);
                }
            } else {
                return super.onKeyDown(keyCode, event);
            }
            // Reached only for volume keys while the controller is null, so those presses are
            // swallowed.
            return true;
        }
    }

    @Override
    public void scaleCallback(int scale) {
        Logger.i(TAG, "RulerViewNew--scale: " + scale);
        tr_playback.setZoom(scale);
    }

    @Override
    public void onDissmiss() {
        iv_scale.setVisibility(View.VISIBLE);
    }

    public boolean mIsBackground;

    @Override
    protected void onResume() {
        super.onResume();
        PreferenceUtils.getInstance().getFirstPreview();
        mIsBackground = false;
        // Returning to the foreground closes any floating window opened for this preview.
        PreviewService.stopFloatWindow(this);
    }

    @Override
    protected void setStatusBar() {
        if (!CustomUiManager.isPlayControlBlackBackground(this))
            super.setStatusBar();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mIsBackground = true;
        // Two-way talk is stopped on every pause. The bottom-control layout also resets its record
        // and intercom controls, because the recording is stopped here too.
        presenter.stopTwoWayIntercom();

        if (CustomUiManager.isPlayControlAtBottom(this)) {
            if (getRecordStatus(currentPlayMode)) {
                showRecordView(false);
                showPlayRecordView(currentPlayMode, true, false);
                presenter.stopRecordVideo(currentPlayMode);
                showBottomRecord(false);
            }

            if (isOpenIntercom) {
                setVoiceTalkView(true, false);
                setBellIntercomView(false);
                showBottomCall(false);
            }
        }
    }

    private LocalBroadcastManager localBroadcastManager;

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any OK result refreshes the settings image when camera info exists, whatever the request
        // code.
        if (resultCode == RESULT_OK && presenter.getCameraInfo() != null) {
            setSettingImage();
        }
        switch (requestCode) {
            case 8:
                if (resultCode == RESULT_OK) {
                    // On an OK result, data is expected to carry extras. requireNonNull throws if
                    // the extras are missing.
                    CameraInfo cameraInfo = (CameraInfo) Objects.requireNonNull(data.getExtras()).getSerializable("cameraInfo");
                    if (cameraInfo != null) {
                        presenter.setCameraInfo(cameraInfo);
                        if (FenrofenDeviceUtil.isNvrChannel(presenter.getCameraInfo())) {
                            setTitle(CommonUtils.getNvrChannelName(this, presenter.getCameraInfo()));
                        } else {
                            setTitle(presenter.getCameraInfo().getDeviceName());
                        }
                        setSettingImage();
                    }
                    // The settings screen can ask to close the preview, even after the camera info
                    // was updated above.
                    isFinish = data.getExtras().getBoolean("closePreview", false);
                    if (isFinish) {
                        finish();
                    }
                }
                break;
            case 39:
                // A result without extras is ignored.
                if (data == null || data.getExtras() == null) return;
                if (data.getExtras().getBoolean("closePreview", false)) {
                    finish();
                } else {
                    DeviceUpgradeInfo deviceUpgradeInfo = presenter.getDeviceUpgradeInfo();
                    // Besides an explicit close request, the preview also closes while a forced
                    // upgrade reports status 1.
                    if (deviceUpgradeInfo != null && deviceUpgradeInfo.getUpgradeStatus() == 1 && deviceUpgradeInfo.isForceUpgrade()) {
                        finish();
                    }
                }
                break;
        }
    }

    private WifiStrengthReceiver wifiStrengthReceiver; // 信号强度改变广播接收器

    private void initBroadcastReceiver() {
        wifiStrengthReceiver = new WifiStrengthReceiver();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("fenrofen.device.refresh.property");
        intentFilter.addAction(AudioManager.ACTION_HEADSET_PLUG);
        intentFilter.addAction(AudioManager.ACTION_HEADSET_PLUG);
        intentFilter.addAction(BluetoothHeadset.ACTION_CONNECTION_STATE_CHANGED);

        localBroadcastManager = LocalBroadcastManager.getInstance(this);
        // Registered with LocalBroadcastManager, so it must be unregistered from the same manager
        // in onDestroy.
        localBroadcastManager.registerReceiver(wifiStrengthReceiver, intentFilter);
    }

    private void checkWifi(int rssi) {
        if (presenter.getCameraInfo().getDevTypeID() == 7)
            return;
        // Only readings below 70 reach the tip record. Devices with type ID 7 are skipped
        // entirely.
        if (70 > rssi) {
            TipRecord.isBadWifiSignalTipShowed(presenter.getCameraInfo().getDeviceID());
        }
    }

    private void showBadWifiDialog() {
        String hit = getString(R.string.wifi_signal_weak);
        CharSequence spannedText = hit;
        String str = "70%";
        // The localized text is split on the literal "70%" so only that part can be coloured. With
        // no match, with the match at the very end (the trailing empty piece is dropped), or with
        // more than one match, the length is not 2 and the plain text is shown.
        String[] split = hit.split(str);
        if (split.length == 2) {
            SpannableStringBuilder start = new SpannableStringBuilder();
            spannedText = start;
            setSpan(start, split[0]);
            setSpan(start, str, new ForegroundColorSpan(Color.parseColor("#FF945E")));
            setSpan(start, split[1]);
        }
        CommonUtils.showDlg(this, getString(R.string.tip_tips), spannedText, getString(R.string.device_setting_installation_guide), (dialog, which) -> {
            dialog.dismiss();
            realShowSetupDialog();
        }, getString(R.string.com_cancel), (dialog, which) -> dialog.dismiss(), false);
    }

    void showSetupDialog() {
        // Devices with type ID 7 never get the setup dialog.
        if (presenter.getCameraInfo().getDevTypeID() == 7)
            return;

        String deviceUuid = PreferenceUtils.getInstance().getFirstShowSetupHint();
        // With nothing stored, no device gets the setup dialog.
        if (TextUtils.isEmpty(deviceUuid)) return;
        // The stored hint is a list of serial numbers, each wrapped in commas. Removing ",SN,"
        // from ",A,,B," for device A leaves ",B,", so each device shows the guide dialog at most
        // once.
        if (deviceUuid.contains("," + presenter.getCameraInfo().getSnNum() + ",")) {
            PreferenceUtils.getInstance().setFirstShowSetupHint(deviceUuid.replace("," + presenter.getCameraInfo().getSnNum() + ",", ""));
            realShowSetupDialog();
        }
    }

    private void realShowSetupDialog() {
        CommonUtils.showDlg(this, getString(R.string.alert_tips), getString(R.string.device_setting_enter_camera_installation_guide), getString(R.string.com_enter), (dialog, which) -> {
            Bundle bundle = new Bundle();
            bundle.putSerializable("cameraInfo", presenter.getCameraInfo());
            start2Activity(GuideRightPlacePicActivity.class, bundle);
            dialog.dismiss();
        }, getString(R.string.com_cancel), (dialog, which) -> dialog.dismiss(), false);
    }

    @Override
    protected void onDestroy() {
        // Orientation listening stops before the superclass teardown. The handler is cleared next
        // so no queued message runs after the activity is gone.
        stopListenOri();
        super.onDestroy();
        mHandler.removeCallbacksAndMessages(null);
        getPresenter().onDestroy();
        if (localBroadcastManager != null)
            localBroadcastManager.unregisterReceiver(wifiStrengthReceiver);
        // The headset receiver is unregistered from the context only if it was created.
        if (headSetBroadcastReceiver != null) unregisterReceiver(headSetBroadcastReceiver);
        stopLoadingProgress();
        stopListenShowOrder();
        release();
        // The static instance is cleared last, after all other teardown.
        instance = null;
    }

    /**
     * 显示预览页面第一次功能新手引导
     *
     * @param slidingEnable 是否支持滑动
     */
    public void showPreviewGuide(boolean slidingEnable) {
        // The guide is shown only in play mode 0.
        if (currentPlayMode != 0) return;

        // Preferences are initialised before the guide flags are read.
        PreferenceUtils.getInstance().init(this);

        boolean guideSet = PreferenceUtils.getInstance().getOpenPreviewGuide();
        boolean guideSliding = PreferenceUtils.getInstance().getOpenPreviewGuideSliding();
        // With sliding enabled the guide is skipped only once both flags are saved. Otherwise the
        // settings flag alone is enough.
        if (slidingEnable) {
            if (guideSet && guideSliding) return;
        } else {
            if (guideSet) return;
        }

        // Pending tasks are cancelled while the guide is shown. The confirm button later restarts
        // the auto-hide of the tools.
        cancelTask();
        isGuideShowing = true;

        Dialog previewGuideDialog = new Dialog(this);
        previewGuideDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        previewGuideDialog.setContentView(R.layout.dialog_preview_guide);
        previewGuideDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        previewGuideDialog.show();

        View guideLayout = previewGuideDialog.findViewById(R.id.layout_guide);

        View guideSetLayout = previewGuideDialog.findViewById(R.id.layout_guide_set);
        LinearLayout llGuideResolution = previewGuideDialog.findViewById(R.id.layout_guide_resolution);
        RelativeLayout.LayoutParams linearGuideResLL = (RelativeLayout.LayoutParams) llGuideResolution.getLayoutParams();
        linearGuideResLL.topMargin = getMarginValue();
        llGuideResolution.setLayoutParams(linearGuideResLL);
        View guideSlidingLayout = previewGuideDialog.findViewById(R.id.layout_guide_sliding);

        TextView btnKnow = previewGuideDialog.findViewById(R.id.btn_know);
        TextView tv_fill = previewGuideDialog.findViewById(R.id.tv_fill);
        // If the settings step was already seen, the guide starts at the sliding step with the
        // confirm button shown.
        if (guideSet) {
            //设置引导提示过了
            guideSetLayout.setVisibility(View.GONE);
            llGuideResolution.setVisibility(View.GONE);
            guideSlidingLayout.setVisibility(View.VISIBLE);
            btnKnow.setVisibility(View.VISIBLE);
        } else {
            guideSetLayout.setVisibility(View.VISIBLE);
            llGuideResolution.setVisibility(View.GONE);
            guideSlidingLayout.setVisibility(View.GONE);
            btnKnow.setVisibility(View.GONE);
        }
        guideLayout.setOnClickListener(v -> {
            // Taps on the background step through settings, then resolution, then sliding when
            // enabled. They are ignored once the confirm button is visible.
            if (btnKnow.getVisibility() == View.VISIBLE) return;
            if (guideSetLayout.getVisibility() == View.VISIBLE) {
                guideSetLayout.setVisibility(View.GONE);
                llGuideResolution.setVisibility(View.VISIBLE);
                if (!slidingEnable) {
                    btnKnow.setVisibility(View.VISIBLE);
                    tv_fill.setVisibility(View.VISIBLE);
                    llGuideResolution.setClickable(false);
                }
            } else if (llGuideResolution.getVisibility() == View.VISIBLE) {
                llGuideResolution.setVisibility(View.GONE);
                btnKnow.setVisibility(View.VISIBLE);
                if (slidingEnable) {
                    guideSlidingLayout.setVisibility(View.VISIBLE);
                }
            }
        });
        // Only the confirm button saves the guide flags. Sliding mode saves both, so a later
        // non-sliding call is also skipped.
        btnKnow.setOnClickListener(v -> {
            previewGuideDialog.dismiss();
            if (slidingEnable) {
                PreferenceUtils.getInstance().setOpenPreviewGuide(true);
                PreferenceUtils.getInstance().setOpenPreviewGuideSliding(true);
            } else {
                PreferenceUtils.getInstance().setOpenPreviewGuide(true);
            }
            isGuideShowing = false;
            autoHideToolView();
        });
        // The dialog fills the whole window, so the guide covers the entire preview.
        Window window = previewGuideDialog.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.gravity = Gravity.CENTER;
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(lp);
        window.setWindowAnimations(R.style.mystyle); //添加动画效果
    }

}
