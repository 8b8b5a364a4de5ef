/*
 * Runs a network diagnostic screen for one camera: it plays the camera's live preview, rates the
 * device's Wi-Fi signal into five bands with an icon and advice text, and shows the stream
 * bitrate. The presenter drives playback and calls back through the contract's view hooks, many of
 * which have empty bodies here. videoViewStatus moves the spinner, a simulated progress counter,
 * the refresh button and the black cover between playback states. Signal readings come either from
 * the presenter or from a local broadcast carrying a JSON property update, and both paths end in
 * setSuggestion. onResume and onPause start and stop preview through the presenter and flip
 * mIsBackground, which the status handlers check before touching views.
 */
package com.dormelin.weeye.view.activity.setting.setup;

import android.app.Dialog;
import android.bluetooth.BluetoothHeadset;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Outline;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.text.InputType;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewOutlineProvider;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.elvifen.module_add_device.view.AddDeviceSetRoomActivity;
import com.fenrofen.base.base.activity.BaseActivity;
import com.fenrofen.base.common.Constant;
import com.fenrofen.base.util.ARouterUtil;
import com.fenrofen.base.util.AppUtil;
import com.fenrofen.base.util.CloudPwdHelper;
import com.fenrofen.base.util.CommonUtils;
import com.fenrofen.base.util.CustomUiManager;
import com.fenrofen.base.util.DisplayUtil;
import com.fenrofen.base.util.NetUtil;
import com.fenrofen.base.util.NoDoubleClickUtil;
import com.fenrofen.base.view.ChrysanthemumView;
import com.fenrofen.base.view.widget.CustomDialog;
import com.fenrofen.sdk.FenrofenDeviceController;
import com.fenrofen.sdk.bean.VideoTimeRecord;
import com.fenrofen.sdk.json.BaseJSONObject;
import com.fenrofen.sdk.listener.FenrofenSetPwdDeviceListener;
import com.fenrofen.sdk.utils.Logger;
import com.fenrofen.sdk.utils.MMKVUtil;
import com.dormelin.ppsplayer.PPSGLSurfaceView;
import com.dormelin.weeye.R;
import com.dormelin.weeye.play.PlayVideoMode;
import com.dormelin.weeye.presenter.device.SingleVideoPlayPresenter;
import com.dormelin.weeye.presenter.setting.setup.NetworkDiagnosticContract;
import com.dormelin.weeye.presenter.setting.setup.NetworkDiagnosticPresenter;
import com.dormelin.weeye.view.fragment.BasePlayToolFragment;
import com.dormelin.weeye.widget.media.IjkVideoView;
import com.vc.audio.MwAudioListener;
import com.vc.audio.MwAudioSdk;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;

public class NetworkDiagnosticActivity extends BaseActivity implements NetworkDiagnosticContract.View {

    // 0 加载中 1去刷新  2 播放  3 播放中 4 不在这个页面
    public static final int STATUS_LOADING = 0;
    /**
     * videoViewStatus switches on these codes; STATUS_LOGIN_FAILED shares the refresh branch there
     * and differs only in its toast and its background check.
     */
    public final static int STATUS_REFRESH = 1;
    public final static int STATUS_PLAY = 2;
    public final static int STATUS_PLAYING = 3;
    public final static int STATUS_NONE = 4;
    /**
     * 登录失败
     */
    public final static int STATUS_LOGIN_FAILED = -1;

    /**
     * Fields marked BindView are filled by ButterKnife from ids in the layout, and onClickView is
     * wired the same way through OnClick.
     */
    @BindView(R.id.ll_preview)
    View ll_preview;
    @BindView(R.id.tv_bitrate)
    TextView tvBitrate;
    @BindView(R.id.tv_desc_wifi_strength)
    TextView tvWifiStrength;
    @BindView(R.id.tv_desc_content)
    TextView tvContent;
    @BindView(R.id.iv_wifi_strength)
    ImageView ivWifiStrength;
    @BindView(R.id.ll_video_view)
    LinearLayout ll_video_view;
    @BindView(R.id.loading_view)
    ChrysanthemumView loading_view;
    @BindView(R.id.img_black)
    ImageView img_black;
    @BindView(R.id.tv_loading_progress)
    TextView tvProgress;
    @BindView(R.id.tv_reconnection_des)
    TextView tvReconnectionDes;
    @BindView(R.id.text_sleep)
    TextView tvSleep;
    @BindView(R.id.next)
    TextView tvNext;
    @BindView(R.id.btn_refresh)
    ImageView btn_refresh;
    /**
     * Holds the warning dialog built by showWeakSignalDialog; it is assigned there and not read
     * elsewhere in this class.
     */
    CustomDialog weakSignalDialog;
    NetworkDiagnosticPresenter presenter;
    /**
     * True from onPause until the next onResume; videoViewStatus and dealPlayVideoView return
     * early while it is set, so no preview is started and no views change in the background.
     */
    public boolean mIsBackground;
    private WifiStrengthReceiver wifiStrengthReceiver;
    private LocalBroadcastManager localBroadcastManager;
    private PPSGLSurfaceView videoSurfaceView;
    private Bundle bundle;
    /**
     * The last percentage parsed by setNetworkStrengthView. It stays 0 until that call runs, so
     * Next shows the weak-signal warning until then. Readings from the broadcast or from
     * setNetworkStrengthViewIot update the display but not this field.
     */
    private int wifiStrength;
    /**
     * Set to null whenever the timer is cancelled or finishes, so a null check tells whether a
     * progress timer is still running.
     */
    private CountDownTimer countDownTimer;
    //进度
    private int loadingProgress = 1;// 进度
    /**
     * The most recently created screen. onDestroy clears it only when it still points at this
     * object, so destroying an older screen does not clear a newer one.
     */
    private static NetworkDiagnosticActivity instance;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_network_diagnostic);
        CustomUiManager.initStatusBar(this, toolbarLayout);
        /** 设置分离mvp*/
        presenter = new NetworkDiagnosticPresenter(this);
        // The presenter is created before initData and initView because both depend on it:
        // initData hands it the bundle, and initView finishes the screen when it reports no camera
        // info.
        instance = this;
        initBroadcastReceiver();
        // The launch extras are kept with the intent, so a recreated screen starts again from them.
        initData(getIntent().getExtras());
        initView();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Uses the given bundle if there is one, otherwise the launch extras. If both are missing,
        // the screen finishes and the presenter is never given data.
        if (savedInstanceState != null) {
            bundle = savedInstanceState;
        } else {
            bundle = getIntent().getExtras();
        }
        if (bundle  == null){
            finish();
            return;
        }
        // The extra is read with an empty-string default, so a missing flag compares unequal
        // instead of failing. Only the exact value "isSetRoom" turns the toolbar's right text into
        // a Skip button.
        if (bundle.getString("isSetRoom", "").equals("isSetRoom")) {
            rightText.setVisibility(View.VISIBLE);
            rightText.setText(getResources().getString(R.string.com_skip));
            rightText.setTextColor(getResources().getColor(R.color.color_main));
            rightText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!NoDoubleClickUtil.isDoubleClick()) {
                        sureIsSkip();
                    }
                }
            });
        }
        presenter.initData(this, bundle);
    }

    /**
     * Asks for confirmation before skipping. OK opens the main route when the no-family UI is
     * active; otherwise it opens room setup with this screen's bundle. Unlike the Next path, this
     * does not finish the screen.
     */
    private void sureIsSkip() {
        CommonUtils.getDlg(this, getString(R.string.alert_tips), getString(R.string.com_device_skip_guide_right),
                getString(R.string.com_ok), (di, which) -> {
                    di.dismiss();
                    if (CustomUiManager.isNoFamilyUI()) {
                        ARouterUtil.goActivity("/app/main/activity");
                    } else {
                        Intent intent1 = new Intent(this, AddDeviceSetRoomActivity.class);
                        intent1.putExtras(bundle);
                        startActivity(intent1);
                    }
                }, getString(R.string.com_cancel), (di, which) -> di.dismiss(), true).show();
    }

    @Override
    public void initView() {
        // If the presenter has no camera info, the screen finishes before any surface is created.
        setTitle(getString(R.string.device_setting_network_diagnostic));
        initVideoViewSize(getResources().getConfiguration().orientation);
        if (presenter.getCameraInfo() == null) {
            finish();
            return;
        }
        initOpenGL2();
        // Sizing runs again now that videoSurfaceView exists; the call at the top of this method
        // returns at once while the view is still null.
        initVideoViewSize(getResources().getConfiguration().orientation);
    }

    private void initOpenGL2() {
        // Creates the render surface, stretches it to fill ll_video_view, and keeps the screen on
        // while it is shown. On API 21 and later its corners are clipped to a 6 dp radius through
        // the outline provider below. The surface is then handed to the presenter, which renders
        // into it.
        videoSurfaceView = new PPSGLSurfaceView(this, Constant.width, Constant.height);
        videoSurfaceView.setKeepScreenOn(true);
        ll_video_view.addView(videoSurfaceView);
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) videoSurfaceView.getLayoutParams();
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.height = ViewGroup.LayoutParams.MATCH_PARENT;
        videoSurfaceView.setLayoutParams(lp);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            videoSurfaceView.setOutlineProvider(new TextureVideoViewOutlineProvider(DisplayUtil.dpToPx(this, 6)));
            videoSurfaceView.setClipToOutline(true);
        }
        presenter.setVideoView(videoSurfaceView);
    }

    private void initBroadcastReceiver() {
        // Registered with LocalBroadcastManager, so only broadcasts sent inside this app arrive.
        // onReceive acts only on the property-refresh action; the headset actions are registered
        // but ignored. The receiver is unregistered in onDestroy.
        wifiStrengthReceiver = new WifiStrengthReceiver();
        IntentFilter intentFilter = new IntentFilter();
        /** 当wifi信号强度变化时 */
        intentFilter.addAction("fenrofen.device.refresh.property");
        intentFilter.addAction(Intent.ACTION_HEADSET_PLUG);
        intentFilter.addAction(Intent.ACTION_HEADSET_PLUG);
        intentFilter.addAction(BluetoothHeadset.ACTION_CONNECTION_STATE_CHANGED);
        localBroadcastManager = LocalBroadcastManager.getInstance(this);
        localBroadcastManager.registerReceiver(wifiStrengthReceiver, intentFilter);
    }

    public static NetworkDiagnosticActivity getInstance() {
        return instance;
    }

    @Override
    public boolean isBackground() {
        // Reports background when no screen instance exists, so callers treat a missing screen as
        // not visible.
        if (getInstance() == null)
            return true;
        return mIsBackground;
    }

    @Override
    public void setVideoPwdDialog(final FenrofenSetPwdDeviceListener listener) {
        // Builds a non-cancelable dialog that asks for the device's video password. Both the
        // keyboard action and the positive button trim the input, show a toast if it is empty, and
        // otherwise store the password under a key suffixed with the camera serial and pass it to
        // CloudPwdHelper. The listener succeeds only if the presenter has a play mode for position
        // 0. Cancel fails the listener and closes the whole screen.
        final Dialog dialog = new Dialog(this);
        final View view = getLayoutInflater().inflate(R.layout.dialog_video_pwd, null);
        TextView negativeButton = (TextView) view.findViewById(R.id.negativeButton);
        TextView positiveButton = (TextView) view.findViewById(R.id.positiveButton);
        final EditText etPassword = (EditText) view.findViewById(R.id.et_password);
        etPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        etPassword.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                String pwd = etPassword.getText().toString().trim();
                if (!AppUtil.isNull2(pwd)) {

                    // The key is the password prefix plus the camera serial, so each device keeps
                    // its own stored password.
                    MMKVUtil.addDeleteList(MMKVUtil.DEVICE_VIDEO_PASSWORD + presenter.getCameraInfo().getSnNum());
                    MMKVUtil.setData(MMKVUtil.DEVICE_VIDEO_PASSWORD + presenter.getCameraInfo().getSnNum(), pwd);

                    CloudPwdHelper.savePwd(presenter.getCameraInfo().getSnNum(), pwd);
                    // getCurrentPosition always returns 0 here, so the lookup is for the single
                    // preview stream.
                    if (presenter.getCurPlayMode(getCurrentPosition()) != null) {
                        listener.onSuccess(pwd);
                    }
                    CommonUtils.hideKeyBoard(NetworkDiagnosticActivity.this, view);
                    dialog.dismiss();
                } else {
                    showToast(getString(R.string.toast_null_password));
                }
                // Returning false leaves the editor's default action handling in place after the
                // password is processed.
                return false;
            }
        });
        negativeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onFailed();
                CommonUtils.hideKeyBoard(NetworkDiagnosticActivity.this, etPassword);
                dialog.dismiss();
                finish();
            }
        });
        positiveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String pwd = etPassword.getText().toString().trim();
                if (!AppUtil.isNull2(pwd)) {

                    MMKVUtil.addDeleteList(MMKVUtil.DEVICE_VIDEO_PASSWORD + presenter.getCameraInfo().getSnNum());
                    MMKVUtil.setData(MMKVUtil.DEVICE_VIDEO_PASSWORD + presenter.getCameraInfo().getSnNum(), pwd);

                    CloudPwdHelper.savePwd(presenter.getCameraInfo().getSnNum(), pwd);
                    if (presenter.getCurPlayMode(getCurrentPosition()) != null) {
                        listener.onSuccess(pwd);
                    }
                    CommonUtils.hideKeyBoard(NetworkDiagnosticActivity.this, view);
                    dialog.dismiss();
                } else {
                    showToast(getString(R.string.toast_null_password));
                }
            }
        });
        // Focus and a forced soft keyboard are requested 200 ms after posting, after the dialog
        // below has been shown.
        etPassword.postDelayed(() -> {
            etPassword.setFocusable(true);
            etPassword.setFocusableInTouchMode(true);
            etPassword.requestFocus();
            InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            imm.showSoftInput(etPassword, InputMethodManager.SHOW_FORCED);
        }, 200);

        // With cancel disabled, back and outside touches do not close the dialog; only the two
        // buttons or a successful editor action do.
        dialog.setCancelable(false);
        Window dialogWindow = dialog.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        dialogWindow.setAttributes(lp);
        dialog.setContentView(view);
        dialog.show();
    }

    @Override
    public void videoViewStatus(final int status) {
        // Status updates are dropped while the screen is finishing or in the background.
        if (isFinishing() || mIsBackground) return;
        switch (status) {
            // Hides the spinner, progress text, reconnect text and refresh button, and stops the
            // spinner animation.
            case STATUS_NONE:
                loading_view.setVisibility(View.GONE);
                tvProgress.setVisibility(View.GONE);
                tvReconnectionDes.setVisibility(View.GONE);
                loading_view.stopAnimation();
                btn_refresh.setVisibility(View.GONE);
                break;
            case STATUS_LOADING:
                // Any running timer is cancelled first, so two timers never advance the counter at
                // once. While reconnecting, the reconnect text replaces the percentage.
                if (countDownTimer != null) {
                    countDownTimer.cancel();
                    countDownTimer = null;
                }
                loading_view.stopAnimation();
                btn_refresh.setVisibility(View.GONE);
                tvSleep.setVisibility(View.INVISIBLE);
                loading_view.setVisibility(View.VISIBLE);
                loading_view.startAnimation();
                startLoadingProgress();
                if (presenter.getPlayVideoMode().isReconnecting()) {
                    tvReconnectionDes.setVisibility(View.VISIBLE);
                    tvProgress.setVisibility(View.GONE);
                }
                break;
            case STATUS_LOGIN_FAILED:
            case STATUS_REFRESH:
                // The views are hidden and the refresh button shown after 150 ms. The delayed task
                // checks again whether the screen is finishing, and for a login failure whether it
                // has gone to the background. The failure toast itself is shown at once.
                new Handler().postDelayed(() -> {
                    // 登录失败时在后台不更新
                    if (isFinishing() || (status == STATUS_LOGIN_FAILED && mIsBackground)) return;
                    loading_view.setVisibility(View.GONE);
                    tvProgress.setVisibility(View.GONE);
                    tvReconnectionDes.setVisibility(View.GONE);
                    loading_view.stopAnimation();
                    btn_refresh.setVisibility(View.VISIBLE);
                }, 150);
                if (status == STATUS_LOGIN_FAILED){
                    CommonUtils.showToast(R.string.toast_video_fail);
                }
                break;
            case STATUS_PLAY:
                dealPlayVideoView();
                break;
            case STATUS_PLAYING:
                // Shows 100% and stops the counter. The text stays visible for 150 ms before the
                // loading views hide, and the black cover is removed at once.
                btn_refresh.setVisibility(View.GONE);
                loading_view.stopAnimation();
                tvProgress.setText(getString(R.string.video_play_state_2_desc) + " " + 100 + "%");
                if (countDownTimer != null) {
                    countDownTimer.cancel();
                    countDownTimer = null;
                }
                new Handler().postDelayed(() -> {
                    if (isFinishing()) return;
                    loading_view.setVisibility(View.GONE);
                    tvProgress.setVisibility(View.GONE);
                    tvReconnectionDes.setVisibility(View.GONE);
                }, 150);
                img_black.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Simulates progress while the stream loads. The timer runs for 100 s and ticks every second.
     * Each tick adds (int)(Math.random()*5+1), which is 1 to 5, so after 10 ticks the value lies
     * between 11 and 51. At 100 or more the timer is cancelled and the refresh button replaces the
     * loading views. onFinish covers the case where the timer runs out first.
     */
    void startLoadingProgress() {
        loadingProgress = 1;// 重置进度
        tvProgress.setVisibility(View.VISIBLE);
        countDownTimer = new CountDownTimer(100000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                if (isViewClose()) return;
                loadingProgress = loadingProgress + (int) (Math.random() * 5 + 1);
                if (loadingProgress >= 100) {
                    if (countDownTimer != null) {
                        countDownTimer.cancel();
                        countDownTimer = null;
                    }
                    loading_view.setVisibility(View.GONE);
                    tvProgress.setVisibility(View.GONE);
                    tvReconnectionDes.setVisibility(View.GONE);
                    btn_refresh.setVisibility(View.VISIBLE);
                } else {
                    tvProgress.setText(getString(R.string.video_play_state_2_desc) + " " + loadingProgress + "%");
                }
            }

            @Override
            public void onFinish() {
                if (isViewClose()) return;
                // The timer is already done here, so it is only dropped, not cancelled.
                countDownTimer = null;
                loading_view.setVisibility(View.GONE);
                tvProgress.setVisibility(View.GONE);
                tvReconnectionDes.setVisibility(View.GONE);
                btn_refresh.setVisibility(View.VISIBLE);
            }
        }.start();
    }

    private void dealPlayVideoView() {
        // Nothing starts while in the background; onResume asks the presenter to resume preview.
        if (mIsBackground) {
            return;
        }
        videoSurfaceView.bringToFront();
        // The default stream id is parsed as a number; if it is not numeric, the stack trace is
        // printed and stream 0 is used.
        String streamId = CommonUtils.getDefaultStreamId(presenter.getCameraInfo());
        int id = 0;
        try {
            id = Integer.parseInt(streamId);
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        presenter.startPreview3(videoSurfaceView, id);
    }

    /**
     * Contract hooks with empty bodies do nothing on this screen; the presenter can call them
     * without effect.
     */
    @Override
    public void autoHideToolView() {

    }

    @Override
    public BasePlayToolFragment getPreviewFragment() {
        return null;
    }

    @Override
    public void setMotionView(boolean checked, boolean displayCurrent) {

    }

    @Override
    public void setCharmView(boolean isCharm, boolean displayCurrent) {

    }

    @Override
    public void setNightColorSwitchView(boolean checked, boolean displayCurrent) {

    }

    @Override
    public void setLightSwitchView(boolean isOpenLight, boolean displayCurrent) {

    }

    @Override
    public void setRgbLightSwitchView(boolean isOpenLight, boolean displayCurrent) {

    }

    @Override
    public void setTamperAlarmView(boolean checked, boolean displayCurrent) {

    }

    @Override
    public void setPirAlarmView(boolean checked, boolean displayCurrent) {

    }

    @Override
    public void setSoundLightSwitchView(boolean checked, boolean displayCurrent) {

    }

    @Override
    public void setVoiceView(int volumeLevel, boolean displayCurrent) {

    }

    @Override
    public void setCloseCamera(boolean close, boolean displayCurrent) {

    }

    @Override
    public void setVoiceTalkView(boolean isOpen, boolean displayCurrent) {

    }

    @Override
    public void setBatteryPercent(boolean isMaster, boolean isCharging, int percent) {

    }

    @Override
    public void setPauseView(int pauseStatus, boolean displayCurrent) {

    }

    @Override
    public void setVideoTime(List<VideoTimeRecord> list, boolean fromStart) {

    }

    @Override
    public void freshCurPlayTime(int time, int playIndex, int speed, int videoType) {

    }

    @Override
    public void refreshAlarmList(int recordIndex, ArrayList<VideoTimeRecord> alarmList) {

    }

    @Override
    public void addAlarmTime(int index, ArrayList<VideoTimeRecord> alarmList) {

    }

    @Override
    public void showAlarmList(int recordIndex, boolean isAlarm) {

    }

    @Override
    public void showCustomToast(String desc) {

    }

    @Override
    public void seekAlarmVideo(VideoTimeRecord videoTimeRecord, boolean fromStart) {

    }

    @Override
    public void changePreviewVideo(int recordIndex) {

    }

    @Override
    public void showDoubleTalkView(boolean isDoubleTalk, String desc) {

    }

    @Override
    public void freshDoubleTalkView(String desc) {

    }

    @Override
    public void showLoadingView(boolean show) {

    }

    @Override
    public void startMusicPlay() {

    }

    @Override
    public void resetScreen() {

    }

    @Override
    public void playSuccess(int code) {

    }

    @Override
    public void playFailed(int code) {

    }

    @Override
    public void connectFailed(int code) {

    }

    /**
     * Both toast overloads show only the text, and the code is ignored.
     */
    @Override
    public void showPlayToast(String desc) {
        showToast(desc);
    }

    @Override
    public void showPlayToast(int code, String desc) {
        showToast(desc);
    }

    @Override
    public void showBackView(boolean show) {

    }

    @Override
    public void showBottomCall(boolean show) {

    }

    @Override
    public void showBottomRecord(boolean show) {

    }

    @Override
    public void hiddenScreenShotImage() {

    }

    @Override
    public void showScreenShotImage(Uri uri, int screenShotType) {

    }

    @Override
    public void showSpeedDialog(boolean show) {

    }

    @Override
    public IjkVideoView getCloudVideoView() {
        return null;
    }

    /**
     * The screen shows a single stream, so its position is always 0.
     */
    @Override
    public int getCurrentPosition() {
        return 0;
    }

    @Override
    public void requestAudioPermissionClick() {

    }

    @Override
    public boolean onCheckAudioPermissionClick() {
        return false;
    }

    @Override
    public void showPauseView(boolean show) {

    }

    @Override
    public boolean isPlaybackPause() {
        return false;
    }

    @Override
    public boolean isRecording(int curRecordType) {
        return false;
    }

    @Override
    public void showPlayRecordView(int curRecordType, boolean recording, boolean startRecord) {

    }

    @Override
    public void showRecordView(boolean show) {

    }

    @Override
    public void release() {

    }

    @Override
    public void poorTransmission() {

    }

    @Override
    public void setHumidity(int humidity) {

    }

    @Override
    public void setTemperature(int temperature) {

    }

    @Override
    public void setNetworkStrengthViewIot(int wifiStrengthInt) {
        // IoT readings are passed through as a number with no parsing.
        setSuggestion(wifiStrengthInt);
    }

    @Override
    public void setNetworkStrengthView(int level, String strengthText) {
        // Drops the last character and parses the rest, so "73%" becomes 73. The text needs at
        // least one character, and everything before the last character must be an integer, or the
        // parse throws.
        strengthText = strengthText.substring(0, strengthText.length() - 1);
        wifiStrength = Integer.parseInt(strengthText);
        setSuggestion(wifiStrength);
    }

    /**
     * Maps a strength to five icons and three messages: below 20, 40 and 60 use icons 0 to 2 with
     * the low texts; below 80 uses icon 3 with the normal texts; 80 and above use icon 4 with the
     * high and good texts. For example, 55 gives icon 2 and low, and 80 gives icon 4. Negative
     * values fall into the first band.
     */
    void setSuggestion(int wifiStrengthInt) {
        if (wifiStrengthInt < 20) {
            ivWifiStrength.setImageResource(R.drawable.ic_instruction_wifi_0);
            tvWifiStrength.setText(getString(R.string.device_setting_wifi_strength_low));
            tvContent.setText(getString(R.string.device_setting_current_signal_low));
        } else if (wifiStrengthInt < 40) {
            ivWifiStrength.setImageResource(R.drawable.ic_instruction_wifi_1);
            tvWifiStrength.setText(getString(R.string.device_setting_wifi_strength_low));
            tvContent.setText(getString(R.string.device_setting_current_signal_low));
        } else if (wifiStrengthInt < 60) {
            ivWifiStrength.setImageResource(R.drawable.ic_instruction_wifi_2);
            tvWifiStrength.setText(getString(R.string.device_setting_wifi_strength_low));
            tvContent.setText(getString(R.string.device_setting_current_signal_low));
        } else if (wifiStrengthInt < 80) {
            ivWifiStrength.setImageResource(R.drawable.ic_instruction_wifi_3);
            tvWifiStrength.setText(getString(R.string.device_setting_wifi_strength_normal));
            tvContent.setText(getString(R.string.device_setting_current_signal_normal));
        } else {
            ivWifiStrength.setImageResource(R.drawable.ic_instruction_wifi_4);
            tvWifiStrength.setText(getString(R.string.device_setting_wifi_strength_high));
            tvContent.setText(getString(R.string.device_setting_current_signal_good));
        }
    }

    @Override
    public void setBitRateView(String bitrate) {
        tvBitrate.setText(bitrate);
    }

    @Override
    public void onChangeScreen() {

    }

    @Override
    public SingleVideoPlayPresenter getPresenter() {
        return presenter;
    }

    @Override
    public void startLightSchedule() {

    }

    @Override
    public void setTalkVoiceVolume(int volume) {

    }

    @Override
    public void setEnableProgress(boolean enable) {

    }

    @Override
    public void setDelayedChangeProgressRule() {

    }

    @Override
    public void finishActivity() {
        finish();
    }

    @Override
    public void initData(Context context, Bundle savedInstanceState) {

    }

    @Override
    public void initSetView() {

    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public void setSleepView(int hour) {

    }

    @Override
    public void stopSleepView() {

    }

    @Override
    public void resetRulerViewRecord() {

    }

    @Override
    public void startShowSirenTimeView(int time) {

    }

    /**
     * Sizes the preview for the orientation. The stored video type for this serial (default "1")
     * and channel 0 select the stream's pixel size. In portrait the width is Constant.width minus
     * 18 dp on each side; for example, 1080 px at density 3 gives 972. New-pixel streams scale the
     * height by the pixel ratio, so 1920x1080 gives 972*1080/1920 = 546. Other streams use 16:9,
     * so 972*9/16 = 546. Integer division truncates.
     */
    private void initVideoViewSize(int orientation) {
        if (videoSurfaceView == null) return;
        RelativeLayout.LayoutParams ll_pr = (RelativeLayout.LayoutParams) ll_preview.getLayoutParams();
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) videoSurfaceView.getLayoutParams();
        SharedPreferences videoType = getSharedPreferences("videoType_Preference", MODE_PRIVATE);
        int channelId = 0;
        int progress = Integer.parseInt(videoType.getString(presenter.getCameraInfo().getSnNum(), "1"));
        ArrayList<Integer> pixel = CommonUtils.getPixel(presenter.getCameraInfo(), progress, channelId);
        // In landscape the container fills the parent and the toolbar is hidden. The surface takes
        // Constant.height as its width, with a scaled height for new-pixel streams and
        // Constant.width for other streams.
        if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            if (CommonUtils.isNewPixel(presenter.getCameraInfo(), progress, channelId)) {
                ll_pr.width = ViewGroup.LayoutParams.MATCH_PARENT;
                ll_pr.height = ViewGroup.LayoutParams.MATCH_PARENT;
                int width = Constant.height;
                int height = pixel.get(1) * width / pixel.get(0);
                lp.width = width;
                lp.height = height;
            } else {
                ll_pr.width = ViewGroup.LayoutParams.MATCH_PARENT;
                ll_pr.height = ViewGroup.LayoutParams.MATCH_PARENT;
                lp.width = Constant.height;
                lp.height = Constant.width;
            }
            findViewById(R.id.toolbar).setVisibility(View.GONE);
        } else {
            int videoWidth = Constant.width - DisplayUtil.dpToPx(this, 18) * 2;
            if (CommonUtils.isNewPixel(presenter.getCameraInfo(), progress, channelId)) {
                int height = pixel.get(1) * videoWidth / pixel.get(0);
                ll_pr.width = ViewGroup.LayoutParams.MATCH_PARENT;
                ll_pr.height = height;
                lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
                lp.height = height;
                lp.gravity = Gravity.CENTER_HORIZONTAL;
            } else {
                ll_pr.width = videoWidth;
                ll_pr.height = videoWidth * 9 / 16;
                lp.width = videoWidth;
                lp.height = videoWidth * 9 / 16;
            }
        }
        ll_preview.setLayoutParams(ll_pr);
        videoSurfaceView.setLayoutParams(lp);
    }

    @Override
    public void finish() {
        super.finish();
        presenter.finish();
    }

    @OnClick({R.id.btn_refresh, R.id.iv_back, R.id.next})
    public void onClickView(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.btn_refresh:
                Logger.i(TAG,"deviceController-NetworkDiagnosticActivity-btn_refresh");
                onRefreshClick();
                break;
            case R.id.next:
                if (wifiStrength < 60) {
                    showWeakSignalDialog();
                } else {
                    if (bundle.getString("isSetRoom", "").equals("isSetRoom")) {
                        if (CustomUiManager.isNoFamilyUI()) {
                            ARouterUtil.goActivity("/app/main/activity");
                        } else {
                            Intent intent1 = new Intent(this, AddDeviceSetRoomActivity.class);
                            intent1.putExtras(bundle);
                            startActivity(intent1);
                        }
                    }
                    finish();
                }
                break;
        }
    }

    @Override
    public void onRefreshClick() {
        if (!NetUtil.isConnected(this)) {
            CommonUtils.showToast(R.string.toast_network_error);
            return;
        }
        PlayVideoMode curPlayMode = presenter.getPlayVideoMode();
        if (curPlayMode != null) {
            curPlayMode.onRefreshClick();
        }
    }

    void showWeakSignalDialog() {
        // In the set-room flow the warning also offers Skip, which leads to the same confirmation
        // as the toolbar Skip button; otherwise it offers only OK.
        if (bundle.getString("isSetRoom", "").equals("isSetRoom")) {
            weakSignalDialog = CommonUtils.showDlg(this, getString(R.string.alert_tips),
                    getString(R.string.device_setting_wifi_signal_low_alert_tip), getString(R.string.com_ok), (di, which) -> {
                        di.dismiss();
                    }, getString(R.string.com_skip),
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            sureIsSkip();
                        }
                    }, false);
        } else {
            weakSignalDialog = CommonUtils.showDlg(this, getString(R.string.alert_tips),
                    getString(R.string.device_setting_wifi_signal_low_alert_tip), getString(R.string.com_ok), (di, which) -> {
                        di.dismiss();
                    }, null, null, false);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            int orientation = getResources().getConfiguration().orientation;
            if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                return false;
            } else {
                return super.onKeyDown(keyCode, event);
            }

        }
        FenrofenDeviceController controller = presenter.getDeviceController();
        if (KeyEvent.KEYCODE_VOLUME_UP == keyCode) {
            final int status = controller != null ? controller.getStatus() : 0;
            // 播放中
            if (controller != null && (status & 0x10) == 16) {
                MwAudioSdk.addAudioVolume(new MwAudioListener() {
                    @Override
                    public void PPSuccessHandler(String successResult) {

                    }

                    @Override
                    public void PPFailureError(int code, String errorResult) {

                    }
                });
                return true;
            } else if (controller != null) {
                return super.onKeyDown(keyCode, event);
            } else {
                return true;
            }
        } else if (KeyEvent.KEYCODE_VOLUME_DOWN == keyCode) {
            final int status = controller != null ? controller.getStatus() : 0;
            // 播放中
            if (controller != null && (status & 0x10) == 16) {
                MwAudioSdk.downAudioVolume(new MwAudioListener() {
                    @Override
                    public void PPSuccessHandler(String successResult) {

                    }

                    @Override
                    public void PPFailureError(int code, String errorResult) {

                    }
                });
                return true;
            } else if (controller != null) {
                return super.onKeyDown(keyCode, event);
            } else {
                return true;
            }
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The flag is cleared before resuming preview, so status updates that arrive during the
        // resume are not dropped.
        mIsBackground = false;
        presenter.onResumePreview();

    }

    @Override
    protected void onPause() {
        super.onPause();
        // Preview stream 0 is stopped whenever the screen leaves the foreground.
        mIsBackground = true;
        presenter.stopPlay(0);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The presenter is told first, then the static reference, the receiver and any running
        // progress timer are cleared, so no tick or broadcast touches this screen's views after
        // destroy.
        getPresenter().onDestroy();
        if (instance == this) {
            instance = null;
        }
        if (localBroadcastManager != null) {
            localBroadcastManager.unregisterReceiver(wifiStrengthReceiver);
        }
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }

    /**
     * Gives the preview rounded corners. The outline uses the size of the view's visible rectangle
     * on screen, moved to the origin. For example, a visible area from (0,200) to (1000,760) gives
     * a 1000x560 rounded rectangle at (0,0). Both margins are 0.
     */
    class TextureVideoViewOutlineProvider extends ViewOutlineProvider {

        private float mRadius;

        public TextureVideoViewOutlineProvider(float radius) {
            mRadius = radius;
        }

        @Override
        public void getOutline(View view, Outline outline) {
            Rect rect = new Rect();
            view.getGlobalVisibleRect(rect);
            int leftMargin = 0;
            int topMargin = 0;
            Rect selfRect = new Rect(leftMargin, topMargin,
                    rect.right - rect.left - leftMargin, rect.bottom - rect.top - topMargin);
            outline.setRoundRect(selfRect, mRadius);
        }
    }

    private class WifiStrengthReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Reads the mqttData extra as JSON and passes the int "value" of the "1007" entry
            // under "items" to setSuggestion. Updates without that entry are ignored, and
            // malformed JSON only prints a stack trace.
            if ("fenrofen.device.refresh.property".equals(intent.getAction())) {
                String mqttData = intent.getStringExtra("mqttData");
                try {
                    BaseJSONObject jsonObject = new BaseJSONObject(mqttData);
                    BaseJSONObject itemsObject = jsonObject.optBaseJSONObject("items");
                    if (itemsObject.has("1007")) {//wifi信号质量
                        BaseJSONObject wifiSignalObject = itemsObject.optBaseJSONObject("1007");
                        int wifiSignal = wifiSignalObject.optInt("value");
                        setSuggestion(wifiSignal);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
