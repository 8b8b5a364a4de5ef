/*
 * Plays one cloud-stored alarm clip for a single camera, shows the alarm snapshot with its AI
 * tags, and offers share, save-to-gallery and delete actions. The activity is the view side of a
 * presenter contract. onCreate builds a CloudShortVideoPresenter and hands it the launch extras.
 * From then on the presenter drives playback and reports back through videoViewStatus,
 * setDuration, freshCurPlayTime and the other contract callbacks, many of which have empty bodies
 * here. User actions flow the other way, through presenter.getCurPlayMode(getCurrentPosition()) to
 * the current PlayVideoMode. Alongside playback, the screen routes audio between the speaker and
 * wired or Bluetooth headsets, follows the orientation sensor, hides the control overlay after six
 * idle seconds, and releases the presenter, the receiver, the timers and the audio routing in
 * finish and onDestroy.
 */
package com.dormelin.weeye.view.activity.device;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothHeadset;
import android.bluetooth.BluetoothProfile;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.OrientationEventListener;
import android.view.View;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.backends.pipeline.PipelineDraweeController;
import com.facebook.drawee.drawable.ScalingUtils;
import com.facebook.drawee.generic.RoundingParams;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.google.gson.reflect.TypeToken;
import com.fenrofen.base.base.activity.BaseActivity;
import com.fenrofen.base.common.Constant;
import com.fenrofen.base.common.RxBus;
import com.fenrofen.base.common.RxEvent;
import com.fenrofen.base.entity.app_bean.AiAnalyzeProjectBean;
import com.fenrofen.base.util.AppUtil;
import com.fenrofen.base.util.CommonUtils;
import com.fenrofen.base.util.DisplayUtil;
import com.fenrofen.base.util.DrawRectPostprocessor;
import com.fenrofen.base.util.FileUtil;
import com.fenrofen.base.util.GsonUtil;
import com.fenrofen.base.util.PreferenceUtils;
import com.fenrofen.base.util.ShareUtil;
import com.fenrofen.base.util.StringUtil;
import com.fenrofen.base.view.ChrysanthemumView;
import com.fenrofen.base.view.FlowLayout;
import com.fenrofen.base.view.widget.CustomDialog;
import com.fenrofen.sdk.FenrofenDeviceController;
import com.fenrofen.sdk.FenrofenUser;
import com.fenrofen.sdk.bean.AiVideoInfo;
import com.fenrofen.sdk.bean.CameraInfo;
import com.fenrofen.sdk.bean.DeviceAlarmMessage;
import com.fenrofen.sdk.bean.VideoTimeRecord;
import com.fenrofen.sdk.callback.IResultCallback;
import com.fenrofen.sdk.callback.IStringResultCallback;
import com.fenrofen.sdk.json.BaseJSONObject;
import com.fenrofen.sdk.listener.FenrofenSetPwdDeviceListener;
import com.fenrofen.sdk.utils.Logger;
import com.fenrofen.sdk.utils.MMKVUtil;
import com.dormelin.weeye.R;
import com.dormelin.weeye.play.CloudShortVideoControlMode;
import com.dormelin.weeye.play.PlayVideoMode;
import com.dormelin.weeye.presenter.device.CloudShortVideoContract;
import com.dormelin.weeye.presenter.device.CloudShortVideoPresenter;
import com.dormelin.weeye.presenter.device.SingleVideoPlayPresenter;
import com.dormelin.weeye.utils.CloudVideoCacheUtil;
import com.dormelin.weeye.view.InputPwdDialog;
import com.dormelin.weeye.view.activity.customer.PlayVideoFailedHelpActivity;
import com.dormelin.weeye.view.activity.message.ImageFeedbackActivity;
import com.dormelin.weeye.view.activity.message.ImagePagerActivity;
import com.dormelin.weeye.view.activity.setting.cloud_storage.CloudIntroduceActivity;
import com.dormelin.weeye.view.fragment.BasePlayToolFragment;
import com.dormelin.weeye.view.pop.CloudShortVideoMoreDialog;
import com.dormelin.weeye.widget.media.IjkVideoView;
import com.vc.audio.MwAudioListener;
import com.vc.audio.MwAudioSdk;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Timer;
import java.util.TimerTask;

import org.joda.time.DateTime;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements CloudShortVideoContract.View. Every presenter lookup here passes
 * getCurrentPosition(), which always returns STATUS_PLAY, so the screen only ever addresses one
 * play slot.
 */
public class CloudShortVideoActivity extends BaseActivity implements CloudShortVideoContract.View {

    /**
     * These status codes are the values videoViewStatus switches on. STATUS_PLAY (2) also doubles
     * as the single play position returned by getCurrentPosition.
     */
    public static final int STATUS_NONE = 4;
    public static final int STATUS_PLAYING = 3;
    public static final int STATUS_PLAY = 2;
    public static final int STATUS_REFRESH = 1;
    public static final int STATUS_LOADING = 0;
    public static final int STATUS_LOGIN_FAILED = -1;

    @BindView(R.id.video_view)
    IjkVideoView video_view;
    @BindView(R.id.ll_preview)
    View ll_preview;
    LinearLayout ll_video_view;
    @BindView(R.id.preview_loading_view)
    ChrysanthemumView loadingView;
    @BindView(R.id.tv_loading_progress)
    TextView tvProgress;
    @BindView(R.id.tv_reconnection_des)
    TextView tvReconnectionDes;
    @BindView(R.id.btn_refresh)
    ImageView btn_refresh;
    @BindView(R.id.chk_playback_playing)
    CheckBox chk_playback_playing;
    @BindView(R.id.layout_control_bottom)
    LinearLayout layoutControlBottom;
    @BindView(R.id.tv_duration)
    TextView tvDuration;
    @BindView(R.id.sb_time)
    SeekBar sbTime;
    @BindView(R.id.tv_elapse)
    TextView tvElapse;
    @BindView(R.id.iv_full_screen)
    ImageView ivFullScreen;
    @BindView(R.id.iv_voice)
    ImageView ivVoice;
    @BindView(R.id.control_tools)
    LinearLayout controlTools;
    @BindView(R.id.iv_pause)
    ImageView ivPause;
    @BindView(R.id.img_black)
    ImageView img_black;
    @BindView(R.id.tv_elapse_bottom)
    TextView tvElapseBottom;
    @BindView(R.id.iv_pause_bottom)
    ImageView ivPauseBottom;
    @BindView(R.id.sb_time_bottom)
    SeekBar sbTimeBottom;
    @BindView(R.id.tv_duration_bottom)
    TextView tvDurationBottom;
    @BindView(R.id.ll_cloud_encrypted)
    View cloudEncryptedLl;
    @BindView(R.id.ll_load_video_failed)
    View loadVideoFailedLl;
    @BindView(R.id.tv_help)
    TextView tvHelp;
    @BindView(R.id.tv_upload_not_complete)
    TextView tvUploadNotComplete;
    @BindView(R.id.tv_cloud_open_tip)
    TextView tvCloudOpenTip;
    @BindView(R.id.tv_share)
    TextView tvShare;
    @BindView(R.id.tv_download)
    TextView tvDownload;
    @BindView(R.id.tv_delete)
    TextView tvDelete;
    @BindView(R.id.tv_event_time)
    TextView tvEventTime;
    @BindView(R.id.sdv_image)
    SimpleDraweeView sdvImage;
    @BindView(R.id.layout_video_ai)
    LinearLayout layoutVideoAi;
    @BindView(R.id.fl_video_ai_tag)
    FlowLayout flVideoAiTag;
    @BindView(R.id.tv_feedback)
    TextView tvFeedback;
    @BindView(R.id.iv_backward_bottom)
    ImageView ivBackwardBottom;
    @BindView(R.id.iv_forward_bottom)
    ImageView ivForwardBottom;
    @BindView(R.id.iv_more)
    ImageView ivMore;

    /**
     * Created in onCreate before initData and initView run. Almost every handler below
     * dereferences it without a null check, so it must exist before any view callback can fire.
     */
    CloudShortVideoPresenter presenter;
    /**
     * When true, videoViewStatus drops every status update, including those already posted with a
     * delay that check it again.
     */
    public boolean mIsBackground;
    private Bundle bundle;
    /**
     * Gates both the sensor-driven rotation in autoSetScreenOrientation and the manual toggle in
     * onChangeScreen; both return early when it is false.
     */
    private boolean isAppEnableRotateScreen = true;
    /**
     * False while the user drags the seek bar. While false, freshCurPlayTime skips progress
     * updates so the thumb does not jump under the finger, and AutoHideTask leaves the controls
     * visible. The presenter can also set it through setEnableProgress.
     */
    private boolean isEnableProgress = true;
    private Timer autoHideTimer;
    /**
     * Orientation last applied from the sensor, using the ActivityInfo values 1 for portrait and 0
     * for landscape. It starts at portrait.
     */
    private int curOri = 1;
    /**
     * Set to the orientation requested by onChangeScreen, and -1 when no manual toggle is pending.
     * The sensor listener consumes it once and resets it.
     */
    private int lockedOri = -1;
    /**
     * Voice-call stream volume saved when the speaker is switched on, so that switching it off can
     * put the volume back.
     */
    private int currVolume = 0;
    /**
     * Audio mode read from AudioManager at start-up. setSpeakerOn(false) restores it after
     * MODE_IN_CALL was forced.
     */
    private int audioMode = AudioManager.MODE_NORMAL;
    /**
     * Simulated loading percentage shown in tvProgress. startLoadingProgress resets it to 1 and
     * each timer tick increases it.
     */
    private int loadingProgress = 1;
    /**
     * Drives the simulated loading percentage. Every status change that ends or restarts loading
     * cancels it and sets it back to null, so at most one timer runs at a time.
     */
    private CountDownTimer countDownTimer;
    private HeadSetBroadcastReceiver headSetBroadcastReceiver;
    private OrientationEventListener orientationEventListener;
    /**
     * Set once setDownload(true) is called. Each time the "more" dialog opens, it is told whether
     * to offer share and download.
     */
    private boolean showShareAndDownload;
    /**
     * Delete confirmation dialog, built on first use and reused for later deletes.
     */
    private CustomDialog mPop;
    private CloudShortVideoMoreDialog cloudShortVideoMoreDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cloud_short_video);
        // Both the top bar and the inherited toolbar get a transparent background so the dark
        // player backdrop shows through them.
        findViewById(R.id.layout_top_view).setBackground(getResources().getDrawable(R.color.transparent));
        toolbarLayout.setBackground(getResources().getDrawable(R.color.transparent));
        // The presenter must exist before initData and initView, because both read camera and
        // message data from it.
        presenter = new CloudShortVideoPresenter(this);
        // Audio setup and headset receiver registration run on a worker thread, so they can finish
        // after the UI is built.
        delayInit();
        // The launch extras are kept with the intent, so a recreated screen starts again from them;
        // initData finishes the screen if there are none.
        initData(getIntent().getExtras());
        // initView relies on presenter.initData having loaded the camera. If no camera was loaded
        // it finishes the screen.
        initView();

        // The orientation listener starts one second after creation, so sensor readings taken
        // while the screen is still being laid out cannot rotate it.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                startListenOri();
            }
        }, 1000);
    }

    /**
     * 检测系统自动旋转屏幕是否打开
     */
    private boolean isUserSystemAutoRotateScreenEnable() {
        // Reads the system auto-rotate switch. A value of 1 means on. If the setting is missing,
        // the method still returns true, so rotation is allowed.
        try {
            if (Settings.System.getInt(getContentResolver(), Settings.System.ACCELEROMETER_ROTATION) != 1) {
                return false;
            }
        } catch (android.provider.Settings.SettingNotFoundException e) {
            e.printStackTrace();
            return true;
        }
        return true;
    }

    /**
     * 自动横竖屏方法，如果系统自动旋转已打开，并且app端运行自动横竖屏
     */
    private boolean autoSetScreenOrientation(int newOri) {
        // The app-level switch is checked first. When it is off, the method reports false and
        // curOri stays unchanged.
        if (!isAppEnableRotateScreen) {
            return false;
        }
        // The orientation is requested only when the user has system auto-rotate enabled. A true
        // result tells the listener to record newOri as current.
        if (isUserSystemAutoRotateScreenEnable()) {
            setRequestedOrientation(newOri);
            return true;
        }

        return false;
    }

    private void startListenOri() {
        // Maps raw sensor degrees (0 to 359) to portrait (1) or landscape (0) and applies a change
        // only when it differs from curOri.
        orientationEventListener = new OrientationEventListener(this) {
            @Override
            public void onOrientationChanged(int orientation) {
                // ORIENTATION_UNKNOWN is reported when the device lies flat, and no decision can
                // be made from it.
                if (orientation == ORIENTATION_UNKNOWN) {
                    return;
                }

                // Traced through the tests: readings 0 to 19 and 341 to 359 stay portrait (1).
                // Readings 251 to 289 become landscape (0). Readings 20 to 250 and 290 to 340 hit
                // the inner condition and give -1, which is ignored. For example, 270 gives 0, 350
                // gives 1 and 100 gives -1.
                int newOri = 1;
                if (orientation <= 340 && orientation >= 20) {
                    if (orientation > 70 && orientation < 110 || orientation > 160 && orientation < 200
                            || orientation <= 250 || orientation >= 290) {
                        newOri = -1;
                    } else {
                        newOri = 0;
                    }
                }

                // A -1 reading falls in a band that maps to neither orientation, so the current
                // one is kept.
                if (newOri < 0) {
                    return;
                }

                if (newOri != curOri) {
                    boolean result;
                    // Right after a manual toggle, the first differing sensor reading is absorbed:
                    // curOri takes the new value and the lock clears, but no orientation is
                    // requested. This stops the sensor from undoing the user's choice at once.
                    if (lockedOri > -1) {
                        result = true;
                        lockedOri = -1;
                    } else {
                        result = autoSetScreenOrientation(newOri);
                    }

                    // curOri changes only when the orientation was applied or absorbed. If
                    // auto-rotate is off, the same change is tried again on the next reading.
                    if (result) {
                        curOri = newOri;
                    }
                }
            }
        };
        orientationEventListener.enable();
    }

    private void stopListenOri() {
        // The listener is created after a one-second delay, so it may still be null if the screen
        // is destroyed before then.
        if (orientationEventListener != null) {
            orientationEventListener.disable();
        }
    }
    private void delayInit() {
        // Runs on a plain thread and not the UI thread. The receiver field is assigned there,
        // which is why onDestroy checks it for null.
        new Thread(() -> initHeadSetBroadcastReceiver()).start();
    }
    private void initHeadSetBroadcastReceiver() {
        boolean wiredHeadsetOn = false;
        try {
            AudioManager audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
            // The current mode is saved before setSpeakerOn switches to MODE_IN_CALL, so that
            // setSpeakerOn(false) can later put it back.
            audioMode = audioManager.getMode();
            // isWiredHeadsetOn is called through reflection. Any failure, including a null result,
            // is swallowed and leaves wiredHeadsetOn false.
            wiredHeadsetOn = Boolean.parseBoolean(audioManager.getClass().getMethod("isWiredHeadsetOn").invoke(audioManager).toString());
        } catch (Exception e) {
        }

        // With no wired headset detected, including the reflection-failed case, audio is sent to
        // the speaker. With one plugged in, the speaker is turned off.
        setSpeakerOn(!wiredHeadsetOn);

        // Register headset event broadcast
        headSetBroadcastReceiver = new HeadSetBroadcastReceiver();
        // One receiver listens for both wired plug events and Bluetooth headset connection
        // changes. HeadSetBroadcastReceiver keeps routing in line with them afterwards.
        IntentFilter headSetIntentFilter = new IntentFilter();
        headSetIntentFilter.addAction(Intent.ACTION_HEADSET_PLUG);
        headSetIntentFilter.addAction(BluetoothHeadset.ACTION_CONNECTION_STATE_CHANGED);
        registerReceiver(headSetBroadcastReceiver, headSetIntentFilter);

    }

    void setSpeakerOn(boolean on) {
        // on=true forces MODE_IN_CALL and the speakerphone at full voice-call volume. on=false
        // restores the saved mode and volume. It is called from worker threads as well as from the
        // receiver.
        AudioManager localAudioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        if (on) {
            try {
                // MODE_IN_CALL is set before the voice-call volume is read, so currVolume holds
                // the volume that applies in that mode.
                localAudioManager.setMode(AudioManager.MODE_IN_CALL);
                currVolume = localAudioManager.getStreamVolume(AudioManager.STREAM_VOICE_CALL);
                // Speaker and volume are changed only when the speaker is not already on. Repeated
                // calls therefore do not overwrite the saved currVolume with the maximum.
                if (!localAudioManager.isSpeakerphoneOn()) {
                    localAudioManager.setMode(AudioManager.MODE_IN_CALL);
                    localAudioManager.setSpeakerphoneOn(true);
                    // The voice-call stream is raised to its maximum, with flag 0 so no volume UI
                    // is shown.
                    localAudioManager.setStreamVolume(AudioManager.STREAM_VOICE_CALL, localAudioManager.getStreamMaxVolume(AudioManager.STREAM_VOICE_CALL), 0);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            if (localAudioManager != null) {
                try {
                    // The mode saved at start-up is restored first. If
                    // initHeadSetBroadcastReceiver has not read it yet, the field still holds
                    // MODE_NORMAL.
                    localAudioManager.setMode(audioMode);
                    // The speaker is turned off and the volume restored only when the speaker is
                    // on. A second call therefore leaves the volume alone.
                    if (localAudioManager.isSpeakerphoneOn()) {
                        localAudioManager.setSpeakerphoneOn(false);
                        localAudioManager.setStreamVolume(AudioManager.STREAM_VOICE_CALL, currVolume, 0);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // onCreate passes getIntent().getExtras() in, so both branches read the same extras. A
        // null bundle finishes the screen before the presenter sees any data.
        if (savedInstanceState != null) {
            bundle = savedInstanceState;
        } else {
            bundle = getIntent().getExtras();
        }
        if (bundle == null) {
            finish();
            return;
        }
        // The presenter builds its camera and alarm-message state from the bundle. initView and
        // the rest of the screen read that state back.
        presenter.initData(this, bundle);
    }

    @Override
    public void initView() {
        // Without camera info there is nothing to play or label, so the screen closes. Every later
        // step in this method assumes it is non-null.
        if (presenter.getCameraInfo() == null) {
            finish();
            return;
        }
        setTitle(presenter.getCameraInfo().getDeviceName());
        // Stores the current sound flag in ivVoice's tag. onVoiceClick casts that tag to boolean,
        // so it must be set before the first tap.
        setVoiceView(true, presenter != null && presenter.isEnableSound());
        ivVoice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onVoiceClick();
            }
        });
        // The maximum stays 0 until setDuration supplies the clip length in seconds.
        sbTime.setMax(0);
        sbTime.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Both elapsed labels follow the thumb on any change, whether from the user or
                // from freshCurPlayTime, so the top and bottom bars stay in step.
                tvElapse.setText(CloudVideoCacheUtil.secondToTime(progress));
                tvElapseBottom.setText(CloudVideoCacheUtil.secondToTime(progress));
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                // Pauses progress updates and auto-hide while the finger is down, so
                // freshCurPlayTime does not fight the drag.
                isEnableProgress = false;
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Progress is re-enabled before seeking, so updates from the new position show at
                // once. The seek position is the bar value in seconds, and the overlay hide timer
                // restarts.
                isEnableProgress = true;
                PlayVideoMode playVideoMode = presenter.getCurPlayMode(getCurrentPosition());
                if (playVideoMode == null) {
                    return;
                }
                playVideoMode.seekVideo(false, 0, 0, seekBar.getProgress());
                autoHideToolView();
            }
        });
        ivFullScreen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onChangeScreen();
            }
        });
        video_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onVideoClick();
            }
        });
        // A double tap acts like the centre play/pause button: tag "1" means playback has ended or
        // failed, so it refreshes; any other tag pauses. ivPause only gets a tag from
        // videoViewStatus, setRefresh, setPauseBottomImage or the loading timer.
        video_view.setOnDoubleClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ivPause.isEnabled()) {
                    if (ivPause.getTag().equals("1")) {
                        onRefreshClick();
                    } else {
                        PlayVideoMode playVideoMode = presenter.getCurPlayMode(getCurrentPosition());
                        if (playVideoMode != null) {
                            playVideoMode.onPausePlayback(false);
                        }
                    }
                }
            }
        });
        // Checked means paused. setPauseView disables the box while it changes the state, so
        // changes made from code do not reach the player.
        chk_playback_playing.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (chk_playback_playing.isEnabled()) {
                PlayVideoMode playVideoMode = presenter.getCurPlayMode(getCurrentPosition());
                if (playVideoMode != null) {
                    playVideoMode.onPausePlayback(isChecked);
                }
            }
        });
        cloudEncryptedLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the encrypted-video notice opens the password prompt. The mode for the
                // play position must be a CloudShortVideoControlMode or the cast throws.
                if (getCurrentPosition() == STATUS_PLAY) {
                    PlayVideoMode playVideoMode = presenter.getCurPlayMode(getCurrentPosition());
                    if (playVideoMode != null) {
                        ((CloudShortVideoControlMode) playVideoMode).showCloudVideoPwdDialog();
                    }
                }
            }
        });
        tvHelp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The help screen gets the device serial, type and name when camera info is
                // present, and buildDefault is always "N".
                Intent intent = new Intent(CloudShortVideoActivity.this, PlayVideoFailedHelpActivity.class);
                Bundle bundle = new Bundle();
                CameraInfo cameraInfo = presenter.getCameraInfo();
                if (cameraInfo != null) {
                    bundle.putString("device_sn", cameraInfo.getSnNum());
                    bundle.putString("device_tp", cameraInfo.getTp());
                    bundle.putString("device_name", cameraInfo.getDeviceName());
                }
                bundle.putString("buildDefault", "N");
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });

        // The open-cloud tip is shown only when the camera has no cloud service enabled.
        tvCloudOpenTip.setVisibility(presenter.isCloudServiceEnable() ? View.GONE : View.VISIBLE);
        tvCloudOpenTip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The device ID is stored under MMKVUtil.CLOUD_INTO before the cloud introduction
                // screen opens.
                MMKVUtil.setData(MMKVUtil.CLOUD_INTO, presenter.getCameraInfo().getDeviceID());
                Intent intent = new Intent(CloudShortVideoActivity.this, CloudIntroduceActivity.class);
                startActivity(intent);
            }
        });

        initVideoAiInfo();
        // Only the owner (isMaster) gets the bottom action bar with delete. setDownload can show
        // the bar later for share and download.
        if (presenter.getCameraInfo().isMaster()) {
            layoutControlBottom.setVisibility(View.VISIBLE);
            tvDelete.setVisibility(View.VISIBLE);
        }
        // Sizes the player for the orientation the activity starts in. onConfigurationChanged
        // repeats this on every rotation.
        initVideoViewSize(getResources().getConfiguration().orientation);
    }

    private void showImageContent(List<AiVideoInfo> aiVideoInfoList) {
        // The aspect ratio comes from the camera's bps2 JSON. The value of its first key is read
        // as "WIDTHxHEIGHT", for example "1920x1080", which gives 1920/1080 ≈ 1.78. Any parse
        // failure or empty object leaves the 16:9 default.
        String bps2 = presenter.getCameraInfo().getBps2();
        float width = 16.f;
        float height = 9.f;
        try {
            JSONObject jsonObject = new JSONObject(bps2);
            Iterator<String> iterator = jsonObject.keys();
            if (iterator.hasNext()) {
                String first = jsonObject.getString(iterator.next());
                width = Integer.parseInt(first.split("x")[0]);
                height = Integer.parseInt(first.split("x")[1]);
            }
        } catch (Exception e) {

        }
        // width and height are floats, so the ratio division is not truncated.
        sdvImage.setAspectRatio(width / height);
        sdvImage.getHierarchy().setFailureImage(R.drawable.img_meassage_default, ScalingUtils.ScaleType.FIT_XY);
        sdvImage.getHierarchy().setPlaceholderImage(R.drawable.img_meassage_default, ScalingUtils.ScaleType.FIT_XY);
        RoundingParams roundingParams = RoundingParams.fromCornersRadius(DisplayUtil.dip2px(this, 10));
        sdvImage.getHierarchy().setRoundingParams(roundingParams);

        // The snapshot is loaded from the alarm's first image URL. DrawRectPostprocessor receives
        // the AI detections and the creation date, so an empty list gives an image with nothing
        // drawn on it.
        ImageRequest imageRequest = ImageRequestBuilder.newBuilderWithSource(FileUtil.getFileUri(this, presenter.getDeviceAlarmMessage().getImageUrl1()))
                .setPostprocessor(new DrawRectPostprocessor(aiVideoInfoList, presenter.getDeviceAlarmMessage().getCreateDate())).build();

        // Passing the old controller lets Fresco reuse it when the image is loaded a second time,
        // from showNoAiStyle and then from the AI path.
        PipelineDraweeController controller = (PipelineDraweeController) Fresco.newDraweeControllerBuilder()
                .setImageRequest(imageRequest)
                .setOldController(sdvImage.getController())
                .build();
        sdvImage.setController(controller);
        // createDate is split on a space and the second part is taken as the time, for example
        // "13:05:09".
        if (StringUtil.isNotNull(presenter.getDeviceAlarmMessage().getCreateDate())) {
            String[] date = presenter.getDeviceAlarmMessage().getCreateDate().split(" ");
            if (date.length >= 2) {
                // In 12-hour mode, and only if the camera's ttp is positive, the time is rebuilt
                // on a fixed calendar day purely to format it. For example, 13:05:09 becomes
                // "01:05:09 PM". Otherwise the raw time text is shown.
                if (PreferenceUtils.getInstance().getOpen12HourFormat() == 1 && presenter.getCameraInfo().getTtp() > 0) {
                    int hourOfDay = Integer.parseInt(date[1].split(":")[0]);
                    int minute = Integer.parseInt(date[1].split(":")[1]);
                    int second = Integer.parseInt(date[1].split(":")[2]);
                    DateTime dateTime = new DateTime(2020, 01, 01, hourOfDay, minute, second);
                    tvEventTime.setText(dateTime.toString("hh:mm:ss a", Locale.ENGLISH));
                } else {
                    tvEventTime.setText(date[1]);
                }
            }
        }
    }

    private void showNoAiStyle() {
        // An empty detection list shows the snapshot without overlays.
        showImageContent(new ArrayList<>());
        tvFeedback.setText(getString(R.string.message_alarm_image_show));
        // Without AI, the feedback link opens a plain image preview of this one alarm message at
        // index 0.
        tvFeedback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ArrayList<DeviceAlarmMessage> list = new ArrayList<>();
                list.add(presenter.getDeviceAlarmMessage());
                ImagePagerActivity.startImagePreview(CloudShortVideoActivity.this, 0, list);
            }
        });
    }

    private void initVideoAiInfo() {
        if (presenter.getCameraInfo() == null) {
            return;
        }

        // Only cameras whose ai value is 1 ask the server for AI projects. Any other value goes
        // straight to the plain snapshot.
        if (presenter.getCameraInfo().getAi() != 1) {
            showNoAiStyle();
            return;
        }

        // Fetches the device's AI project configuration asynchronously, then chooses between the
        // tagged and the plain snapshot.
        FenrofenUser.getInstance().getAiProjects(presenter.getCameraInfo().getDeviceID(), new IStringResultCallback() {
            @Override
            public void onSuccess(String result) {
                try {
                    JSONObject jsonObject = new BaseJSONObject(result);
                    AiAnalyzeProjectBean bean = GsonUtil.fromJson(jsonObject.optString("result"), new TypeToken<AiAnalyzeProjectBean>() {
                    });
                    // A null bean, a null project list, or a package AI type that AppUtil.isNull
                    // flags or that equals "0" all fall back to the plain snapshot.
                    if (bean != null) {
                        if (bean.getProjects() == null) {
                            showNoAiStyle();
                            return;
                        }
                        if (AppUtil.isNull(bean.getPackageAiType()) || bean.getPackageAiType().equals("0")) {
                            showNoAiStyle();
                            return;
                        }

                        // The tag strip is shown before the tags are filled in. setItemList below
                        // supplies its children.
                        flVideoAiTag.setVisibility(View.VISIBLE);

                        // The detections come from the alarm message, not from the server result.
                        // The same list feeds both the drawn boxes and the tags.
                        List<AiVideoInfo> aiVideoInfoList = presenter.getDeviceAlarmMessage().getAiVideoInfoList();
                        showImageContent(aiVideoInfoList);
                        // The feedback screen receives the drawee's current width-to-height ratio,
                        // computed in floats.
                        tvFeedback.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                ImageFeedbackActivity.startImageFeedback(CloudShortVideoActivity.this, presenter.getDeviceAlarmMessage(), presenter.isCloudServiceEnable(), (sdvImage.getWidth() / 1.f) / sdvImage.getHeight());
                            }
                        });

                        // Each tag kind is added at most once per clip. People and pets get one
                        // tag each, while cars and packages get one tag per event kind (come,
                        // stay, away). For example, detections people, people, car/come, car/come
                        // give two tags.
                        List<View> viewList = new ArrayList<>();
                        boolean hasShowPerson = false;
                        boolean hasShowPet = false;
                        boolean hasShowCarCome = false;
                        boolean hasShowPackageCome = false;
                        boolean hasShowCarStay = false;
                        boolean hasShowPackageStay = false;
                        boolean hasShowCarAway = false;
                        boolean hasShowPackageAway = false;
                        // A fresh TextView is inflated for every detection. Duplicates are skipped
                        // with continue, or by the hasShow checks, before they reach viewList.
                        for (int i = 0; i < aiVideoInfoList.size(); i++) {
                            TextView tvVideoAiTag = (TextView) LayoutInflater.from(CloudShortVideoActivity.this).inflate(R.layout.item_video_ai_tag, flVideoAiTag, false);
                            if (aiVideoInfoList.get(i).name.equals("people")) {
                                if (!hasShowPerson) {
                                    tvVideoAiTag.setText(getString(R.string.ai_recognition_someone_passed_by));
                                    tvVideoAiTag.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.icon_ai_person), null, null, null);
                                    viewList.add(tvVideoAiTag);
                                    hasShowPerson = true;
                                }
                            } else if (aiVideoInfoList.get(i).name.equals("pet")) {
                                if (!hasShowPet) {
                                    tvVideoAiTag.setText(getString(R.string.ai_recognition_pet_passed_by));
                                    tvVideoAiTag.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.icon_ai_pet), null, null, null);
                                    viewList.add(tvVideoAiTag);
                                    hasShowPet = true;
                                }
                            } else if (aiVideoInfoList.get(i).name.equals("car")) {
                                tvVideoAiTag.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.icon_ai_car), null, null, null);
                                if (aiVideoInfoList.get(i).event.equals("come")) {
                                    if (!hasShowCarCome) {
                                        tvVideoAiTag.setText(getString(R.string.ai_recognition_vehicles_coming));
                                        hasShowCarCome = true;
                                    } else {
                                        continue;
                                    }
                                } else if (aiVideoInfoList.get(i).event.equals("stay")) {
                                    if (!hasShowCarStay) {
                                        tvVideoAiTag.setText(getString(R.string.ai_recognition_vehicles_stop));
                                        hasShowCarStay = true;
                                    } else {
                                        continue;
                                    }
                                } else if (aiVideoInfoList.get(i).event.equals("away")) {
                                    if (!hasShowCarAway) {
                                        tvVideoAiTag.setText(getString(R.string.ai_recognition_vehicles_leave));
                                        hasShowCarAway = true;
                                    } else {
                                        continue;
                                    }
                                }
                                viewList.add(tvVideoAiTag);
                            } else if (aiVideoInfoList.get(i).name.equals("package")) {
                                tvVideoAiTag.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.icon_ai_package), null, null, null);
                                if (aiVideoInfoList.get(i).event.equals("come")) {
                                    if (!hasShowPackageCome) {
                                        tvVideoAiTag.setText(getString(R.string.ai_recognition_package_place));
                                        hasShowPackageCome = true;
                                    } else {
                                        continue;
                                    }
                                } else if (aiVideoInfoList.get(i).event.equals("stay")) {
                                    if (!hasShowPackageStay) {
                                        tvVideoAiTag.setText(getString(R.string.ai_recognition_package_stranded));
                                        hasShowPackageStay = true;
                                    } else {
                                        continue;
                                    }
                                } else if (aiVideoInfoList.get(i).event.equals("away")) {
                                    if (!hasShowPackageAway) {
                                        tvVideoAiTag.setText(getString(R.string.ai_recognition_package_picked));
                                        hasShowPackageAway = true;
                                    } else {
                                        continue;
                                    }
                                }
                                viewList.add(tvVideoAiTag);
                            }
                        }
                        // The tags are handed over as one list and the strip starts expanded.
                        flVideoAiTag.setItemList(viewList);
                        flVideoAiTag.setExpand(true);
                    } else {
                        showNoAiStyle();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    showNoAiStyle();

                }
            }

            // On a request error nothing is changed, so neither the snapshot nor the tags are
            // loaded by this path.
            @Override
            public void onError(int errorCode, String errorMessage) {
            }
        });
    }
    private void initVideoViewSize(int orientation) {
        // ll_preview's params are changed in place by setPlayerRatio and then re-applied below so
        // the layout picks them up.
        LinearLayout.LayoutParams playRl = (LinearLayout.LayoutParams) ll_preview.getLayoutParams();
        setPlayerRatio(orientation, playRl);
        // Landscape goes immersive. Portrait restores the system bars with light status-bar icons
        // on the player background colour.
        if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            fullscreen(true);
        } else {
            fullscreen(false);
            DisplayUtil.fullScreen(this);
            DisplayUtil.statusBarLightMode(this);
            setStatusBarColorSingle(R.color.color_cloud_short_video_play_bg);
        }
        ll_preview.setLayoutParams(playRl);
    }


    private void setPlayerRatio(int orientation, LinearLayout.LayoutParams playRl) {
        if (video_view == null) {
            return;
        }
        // The chosen stream type is stored per camera under the serial number plus "extend", and
        // falls back to CommonUtils' default stream id. The stored value must parse as an integer.
        SharedPreferences videoType = getSharedPreferences("videoType_Preference", Context.MODE_PRIVATE);
        String defaultId = CommonUtils.getDefaultStreamId(presenter.getCameraInfo());
        int videoTypeDefault = Integer.parseInt(videoType.getString(presenter.getCameraInfo().getSnNum() + "extend", defaultId));
        // The first two entries of this list are used below as the video's width and height units.
        ArrayList<Integer> pixel = CommonUtils.getPixel(presenter.getCameraInfo(), videoTypeDefault, getCurrentPosition());
        LinearLayout.LayoutParams videoPlayRl = (LinearLayout.LayoutParams) video_view.getLayoutParams();
        // Landscape hides the top bar and the bottom action bar, and shows the in-video time bar.
        if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            // 横屏
            findViewById(R.id.layout_top_view).setVisibility(View.GONE);
            tvElapse.setVisibility(View.VISIBLE);
            sbTime.setVisibility(View.VISIBLE);
            tvDuration.setVisibility(View.VISIBLE);
            layoutControlBottom.setVisibility(View.GONE);
            if (CommonUtils.isNewPixel(presenter.getCameraInfo(), videoTypeDefault, getCurrentPosition())) {
                playRl.width = LinearLayout.LayoutParams.MATCH_PARENT;
                playRl.height = LinearLayout.LayoutParams.MATCH_PARENT;
                // The video is as wide as Constant.height and keeps the stream's proportions. For
                // example, pixel values 2560 and 1440 with Constant.height 2340 give
                // 2340*1440/2560 = 1316 in integer maths.
                int height = Constant.height * pixel.get(1) / pixel.get(0);
                videoPlayRl.width = Constant.height;
                videoPlayRl.height = height;
            } else {
                playRl.width = LinearLayout.LayoutParams.MATCH_PARENT;
                playRl.height = LinearLayout.LayoutParams.MATCH_PARENT;
                // Without the newer pixel info, the video simply fills Constant.height by
                // Constant.width.
                videoPlayRl.width = Constant.height;
                videoPlayRl.height = Constant.width;
            }
        } else {
            findViewById(R.id.layout_top_view).setVisibility(View.VISIBLE);
            // In portrait, the pause checkbox is hidden, and the bottom bar returns only if delete
            // or download had been made visible.
            showPauseView(false);
            if (tvDelete.getVisibility() == View.VISIBLE || tvDownload.getVisibility() == View.VISIBLE){
                layoutControlBottom.setVisibility(View.VISIBLE);
            }
            int width = Constant.width;
            // 竖屏
            if (CommonUtils.isNewPixel(presenter.getCameraInfo(), videoTypeDefault, getCurrentPosition())) {
                // The height keeps the stream's proportions at full width. For example, width 1080
                // with 2560 and 1440 gives 1080*1440/2560 = 607.
                int height = width * pixel.get(1) / pixel.get(0);
                playRl.width = width;
                playRl.height = height;
                playRl.gravity = Gravity.CENTER_HORIZONTAL;
                videoPlayRl.width = LinearLayout.LayoutParams.MATCH_PARENT;
                videoPlayRl.height = height;
                videoPlayRl.gravity = Gravity.CENTER_HORIZONTAL;
            } else {
                playRl.width = width;
                // The fallback is a fixed 16:9 box, for example 1080*9/16 = 607, truncated by
                // integer division.
                playRl.height = width * 9 / 16;
                videoPlayRl.width = width;
                videoPlayRl.height = width * 9 / 16;
            }
        }
        video_view.setLayoutParams(videoPlayRl);
    }
    private void fullscreen(boolean enable) {
        if (enable) {
            // Below API 19 only a plain hide call is made. From 19 on, sticky immersive mode hides
            // both the status and navigation bars until the user swipes.
            if (Build.VERSION.SDK_INT < 19) {
                getWindow().getDecorView().setSystemUiVisibility(View.GONE);
            } else if (Build.VERSION.SDK_INT >= 19) {
                getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                        | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN
                        | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
                getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
            }

            // FLAG_FULLSCREEN is also OR-ed into the window attributes, and LAYOUT_NO_LIMITS lets
            // the content extend under the system bars.
            WindowManager.LayoutParams lp3 = getWindow().getAttributes();
            lp3.flags = (WindowManager.LayoutParams.FLAG_FULLSCREEN | lp3.flags);
            getWindow().setAttributes(lp3);
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        } else {
            WindowManager.LayoutParams lp = getWindow().getAttributes();
            // Clears only the fullscreen bit from the flags and keeps the other bits, then makes
            // the system UI visible again.
            lp.flags = (~WindowManager.LayoutParams.FLAG_FULLSCREEN & lp.flags);
            getWindow().setAttributes(lp);
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
            DisplayUtil.fullScreen(this);
        }
    }
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Every rotation, whether from the sensor, a manual toggle or the back key, resizes the
        // player and switches fullscreen through this call.
        initVideoViewSize(newConfig.orientation);
    }

    private void onVoiceClick() {
        // The tag holds the current sound flag, set by setVoiceView(boolean, boolean). Each tap
        // flips it, stores it in the presenter, and passes the same new flag to the player's
        // enableMute.
        boolean isEnable = (boolean) ivVoice.getTag();
        setVoiceView(true, !isEnable);
        presenter.setEnableSound(!isEnable);
        setVoiceView(getCurrentPosition(), !isEnable);
    }

    public void setVoiceView(boolean isShow, boolean isEnable) {
        // The boolean tag is the source of truth for onVoiceClick. isShow is not read here.
        ivVoice.setTag(isEnable);
        if (isEnable) {
            ivVoice.setImageResource(R.drawable.ic_cloud_short_video_voice_close);
        } else {
            ivVoice.setImageResource(R.drawable.ic_cloud_short_video_voice_open);
        }
    }
    @Override
    public void videoViewStatus(int status) {
        // Updates that arrive while the screen is finishing or in the background are dropped so
        // hidden views are not touched.
        if (isFinishing() || mIsBackground) return;
        switch (status) {
            case STATUS_LOGIN_FAILED:
                // The failed state is applied 150 ms later, and the toast right away. Tag "1"
                // means the next play tap or double tap refreshes instead of pausing.
                new Handler().postDelayed(() -> {
                    if (isFinishing() || mIsBackground) return;
                    loadingView.setVisibility(View.GONE);
                    tvProgress.setVisibility(View.GONE);
                    tvReconnectionDes.setVisibility(View.GONE);
                    loadingView.stopAnimation();
                    btn_refresh.setVisibility(View.VISIBLE);
                    ivPause.setEnabled(true);
                    ivPause.setImageResource(R.mipmap.ic_cloud_short_video_play);
                    ivPause.setTag("1");
                    ivForwardBottom.setEnabled(false);
                    ivBackwardBottom.setEnabled(false);
                }, 150);
                CommonUtils.showToast(R.string.toast_video_fail);
                break;
            case STATUS_LOADING:
                // Loading clears the encrypted notice, replaces any earlier progress timer,
                // disables play and skip, and starts the spinner with a fresh simulated
                // percentage.
                showHideCloudVideoEncrypted(false);
                if (countDownTimer != null) {
                    countDownTimer.cancel();
                    countDownTimer = null;
                }
                loadingView.stopAnimation();
                btn_refresh.setVisibility(View.GONE);
                ivPause.setEnabled(false);
                ivForwardBottom.setEnabled(false);
                ivBackwardBottom.setEnabled(false);
                loadingView.setVisibility(View.VISIBLE);
                loadingView.startAnimation();
                startLoadingProgress();
                // The reconnecting text replaces the percentage only for positions other than the
                // play position and only while the mode reports it is reconnecting.
                if (getCurrentPosition() != STATUS_PLAY && presenter.getCurPlayMode(getCurrentPosition()).isReconnecting()) {
                    tvReconnectionDes.setVisibility(View.VISIBLE);
                    tvProgress.setVisibility(View.GONE);
                }
                break;
            case STATUS_REFRESH:

                // Refresh leaves the play button enabled with tag "1", so a tap restarts the clip.
                // Skip stays disabled because nothing is playing.
                if (countDownTimer != null) {
                    countDownTimer.cancel();
                    countDownTimer = null;
                }

                new Handler().postDelayed(() -> {
                    if (isFinishing()) return;
                    loadingView.setVisibility(View.GONE);
                    tvProgress.setVisibility(View.GONE);
                    tvReconnectionDes.setVisibility(View.GONE);
                    loadingView.stopAnimation();
                    ivPause.setEnabled(true);
                    ivPause.setImageResource(R.mipmap.ic_cloud_short_video_play);
                    ivPause.setTag("1");
                    ivForwardBottom.setEnabled(false);
                    ivBackwardBottom.setEnabled(false);

                }, 150);
                break;
            case STATUS_PLAYING:
                // Once playing, the encrypted notice and black foreground are removed for the play
                // position. Play shows the pause icon with tag "0", and skip is enabled.
                if (isFinishing()) return;
                if (getCurrentPosition() == STATUS_PLAY) {
                    showHideCloudVideoEncrypted(false);
                    video_view.setForeground(null);
                }
                btn_refresh.setVisibility(View.GONE);
                ivPause.setEnabled(true);
                ivPause.setImageResource(R.mipmap.ic_cloud_short_video_pause);
                ivPause.setTag("0");
                ivForwardBottom.setEnabled(true);
                ivBackwardBottom.setEnabled(true);

                loadingView.stopAnimation();
                // The percentage jumps to 100% before the loader is hidden 150 ms later, so the
                // user sees loading complete.
                tvProgress.setText(getString(R.string.com_device_loading) + " " + 100 + "%");
                if (countDownTimer != null) {
                    countDownTimer.cancel();
                    countDownTimer = null;
                }
                new Handler().postDelayed(() -> {
                    if (isFinishing()) return;
                    loadingView.setVisibility(View.GONE);
                    tvProgress.setVisibility(View.GONE);
                    tvReconnectionDes.setVisibility(View.GONE);
                }, 150);
                img_black.setVisibility(View.GONE);
                break;
            case STATUS_PLAY:
                // dealPlayVideoView has an empty body, so STATUS_PLAY changes nothing here.
                dealPlayVideoView();
                break;
            case STATUS_NONE:
                // None clears all loading UI, disables every playback button and hides the overlay
                // at once.
                if (countDownTimer != null) {
                    countDownTimer.cancel();
                    countDownTimer = null;
                }
                loadingView.setVisibility(View.GONE);
                tvProgress.setVisibility(View.GONE);
                tvReconnectionDes.setVisibility(View.GONE);
                loadingView.stopAnimation();
                btn_refresh.setVisibility(View.GONE);
                ivPause.setEnabled(false);
                ivForwardBottom.setEnabled(false);
                ivBackwardBottom.setEnabled(false);
                realHideToolView();
                break;
            default:
                break;
        }
    }

    /**
     * 同时处理圆环隐藏
     */
    void startLoadingProgress() {
        // Any previous timer is cancelled first, so two timers never update tvProgress together.
        stopLoadingProgress();
        loadingProgress = 1;
        tvProgress.setVisibility(View.VISIBLE);
        // Ticks once a second for up to 100 seconds.
        countDownTimer = new CountDownTimer(100 * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                if (isViewClose()) {
                    return;
                }
                // Math.random()*5+1 is at least 1.0 and below 6.0, so each tick adds 1 to 5. For
                // example, 1 → 4 → 9 gives about 3 per tick, so 100% comes after roughly 33
                // seconds on average.
                loadingProgress = loadingProgress + (int) (Math.random() * 5 + 1);
                // Reaching 100 ends the simulation with a refresh button and the pause icon with
                // tag "0", unlike onFinish, which uses the play icon with tag "1".
                if (loadingProgress >= 100) {
                    stopLoadingProgress();
                    loadingView.stopAnimation();
                    loadingView.setVisibility(View.GONE);
                    tvProgress.setVisibility(View.GONE);
                    tvReconnectionDes.setVisibility(View.GONE);
                    btn_refresh.setVisibility(View.VISIBLE);
                    ivPause.setEnabled(true);
                    ivPause.setImageResource(R.mipmap.ic_cloud_short_video_pause);
                    ivPause.setTag("0");
                    ivForwardBottom.setEnabled(false);
                    ivBackwardBottom.setEnabled(false);
                } else {
                    // Below 100, only the label changes. The spinner keeps running.
                    tvProgress.setText(getString(R.string.com_device_loading) + " " + loadingProgress + "%");
                }
            }

            @Override
            public void onFinish() {
                if (isViewClose()) {
                    return;
                }
                // onFinish runs only if 100 was never reached, because stopLoadingProgress cancels
                // the timer first. The field is cleared here since the timer has ended by itself.
                countDownTimer = null;
                loadingView.stopAnimation();
                loadingView.setVisibility(View.GONE);
                tvProgress.setVisibility(View.GONE);
                tvReconnectionDes.setVisibility(View.GONE);
                btn_refresh.setVisibility(View.VISIBLE);
                ivPause.setEnabled(true);
                ivPause.setImageResource(R.mipmap.ic_cloud_short_video_play);
                ivPause.setTag("1");
                ivForwardBottom.setEnabled(false);
                ivBackwardBottom.setEnabled(false);
            }
        };
        countDownTimer.start();
    }

    private void stopLoadingProgress() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }

    @Override
    public void showPlayToast(int position, String text) {
        if (position == getCurrentPosition()) {
            showToast(text);
        }
    }
    @Override
    public void showPlayToast(String text) {
        showToast(text);
    }

    @Override
    public void setPauseView(int position, boolean isPause) {
        // Disabling the checkbox makes its listener skip onPausePlayback, so this change coming
        // from the presenter is not sent back to the player.
        chk_playback_playing.setEnabled(false);
        chk_playback_playing.setChecked(isPause);
        chk_playback_playing.setEnabled(true);

    }
    @Override
    public void showLoadingView(boolean isShow) {
        if (isShow) {
            showLoading();
        } else {
            dismissLoading();
        }
    }

    @Override
    public void onRefreshClick() {
        PlayVideoMode playVideoMode = presenter.getCurPlayMode(getCurrentPosition());
        if (playVideoMode != null) {
            playVideoMode.onRefreshClick();
        }
    }
    @Override
    public void autoHideToolView() {
        // Each call cancels the pending hide and starts a new six-second Timer, so any interaction
        // pushes the hide back.
        if (autoHideTimer != null) {
            autoHideTimer.cancel();
            autoHideTimer = null;
        }

        autoHideTimer = new Timer();
        // The task runs on the Timer's own thread. AutoHideTask moves the work onto the UI thread.
        autoHideTimer.schedule(new AutoHideTask(), 6000);
    }

    private void realHideToolView() {
        controlTools.setVisibility(View.GONE);
        showPauseView(false);
    }
    @Override
    public void freshCurPlayTime(int index, int numType, int typeIndex, int currPlaySecond) {
        // While the seek bar is being dragged, or the presenter has disabled progress, updates are
        // dropped so the thumb is not moved.
        if (!isEnableProgress) {
            return;
        }
        // The position is in seconds and is written to both the landscape and the bottom bar.
        tvElapse.setText(CloudVideoCacheUtil.secondToTime(currPlaySecond));
        sbTime.setProgress(currPlaySecond);
        tvElapseBottom.setText(CloudVideoCacheUtil.secondToTime(currPlaySecond));
        sbTimeBottom.setProgress(currPlaySecond);
    }

    @Override
    public void setVoiceView(int position, boolean isMute) {
        PlayVideoMode playVideoMode = presenter.getPlayVideoMode(position);
        if (playVideoMode != null) {
            // The second argument, 1, is passed to the mode's enableMute as given. No mode for the
            // position means nothing changes.
            playVideoMode.enableMute(isMute, 1);
        }
    }
    @Override
    public SingleVideoPlayPresenter getPresenter() {
        return presenter;
    }
    @Override
    public void showPauseView(boolean isShow) {
        // While the spinner or refresh button shows, the pause checkbox is always hidden, whatever
        // isShow asks for.
        if (loadingView.getVisibility() != View.GONE || btn_refresh.getVisibility() != View.GONE) {
            chk_playback_playing.setVisibility(View.GONE);
            return;
        }
        if (!isShow) {
            chk_playback_playing.setVisibility(View.GONE);
        } else {
            // showPauseView(true) toggles: a hidden checkbox appears and restarts auto-hide, a
            // visible one is hidden.
            if (chk_playback_playing.getVisibility() == View.GONE) {
                chk_playback_playing.setVisibility(View.VISIBLE);
                autoHideToolView();
            } else {
                chk_playback_playing.setVisibility(View.GONE);
            }
        }
    }
    /**
     * 切换视频相关控制RL
     */
    public void onVideoClick() {
        // Each tap toggles the overlay. Auto-hide is rescheduled only when the tap made it
        // visible.
        if (controlTools.getVisibility() == View.VISIBLE) {
            controlTools.setVisibility(View.GONE);
        } else {
            controlTools.setVisibility(View.VISIBLE);
        }
        if (controlTools.getVisibility() == View.VISIBLE) {
            autoHideToolView();
        }
    }

    @Override
    public boolean onCheckAudioPermissionClick() {
        return false;
    }

    @Override
    public void onChangeScreen() {
        // With app rotation off, the full-screen button does nothing.
        if (!isAppEnableRotateScreen) {
            return;
        }
        // The toggle requests the opposite orientation and records it in lockedOri, so the sensor
        // listener absorbs its next differing reading instead of rotating back.
        if (!DisplayUtil.isScreenPortrait(this)) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            lockedOri = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
        } else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            lockedOri = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
        }
    }
    @Override
    public void setPirAlarmView(boolean isShow, boolean isOpen) {

    }

    @Override
    public void setTamperAlarmView(boolean isShow, boolean isOpen) {

    }

    @Override
    public void setDelayedChangeProgressRule() {

    }
    @Override
    public IjkVideoView getCloudVideoView() {
        return video_view;
    }

    @Override
    public void setCloseCamera(boolean isShow, boolean isOpen) {

    }

    @Override
    public void setNightColorSwitchView(boolean isShow, boolean isOpen) {

    }

    @Override
    public void setSleepView(int sleepStatus) {

    }

    @Override
    public void stopSleepView() {

    }

    @Override
    public void startMusicPlay() {

    }

    @Override
    public void showSpeedDialog(boolean show) {

    }

    @Override
    public void release() {

    }

    @Override
    public void setHumidity(int humidity) {
    }

    @Override
    public void setTemperature(int temp) {
    }

    @Override
    public void setMotionView(boolean isShow, boolean isOpen) {

    }

    @Override
    public void setSoundLightSwitchView(boolean isShow, boolean isOpen) {

    }

    @Override
    public void setLightSwitchView(boolean isShow, boolean isOpen) {

    }

    @Override
    public void setRgbLightSwitchView(boolean isShow, boolean isOpen) {

    }

    @Override
    public void setCharmView(boolean isShow, boolean isOpen) {

    }

    @Override
    public boolean isBackground() {
        return false;
    }

    @Override
    public void requestAudioPermissionClick() {

    }

    @Override
    public void showRecordView(boolean isShow) {

    }

    @Override
    public void addAlarmTime(int numType, ArrayList<VideoTimeRecord> alarmTimes) {

    }

    @Override
    public boolean isRecording(int position) {
        return false;
    }

    @Override
    public void setVoiceTalkView(boolean isShow, boolean isOpen) {

    }

    @Override
    public void setTalkVoiceVolume(int voice) {

    }

    @Override
    public void refreshAlarmList(int numType, ArrayList<VideoTimeRecord> alarmTimes) {

    }

    @Override
    public void initSetView() {

    }

    @Override
    public void showDoubleTalkView(boolean isShow, String des) {

    }

    @Override
    public void freshDoubleTalkView(String desc) {

    }

    @Override
    public void setBitRateView(String des) {
    }
    @Override
    public void setDuration(long duration) {
        // The duration is taken as seconds, cast to int, and becomes the maximum of both seek
        // bars, so progress values share the same unit.
        sbTime.setMax((int) duration);
        tvDuration.setText(CloudVideoCacheUtil.secondToTime((int) duration));
        sbTimeBottom.setMax((int) duration);
        tvDurationBottom.setText(CloudVideoCacheUtil.secondToTime((int) duration));
    }

    @Override
    public void setBatteryPercent(boolean chargeState, boolean isSdCard, int percent) {
    }

    @Override
    public void setRefresh(boolean isRefresh) {
        // Hiding refresh also re-arms the play button with the pause icon and tag "0" and enables
        // skip.
        btn_refresh.setVisibility(isRefresh ? View.VISIBLE : View.GONE);
        if (!isRefresh) {
            ivPause.setEnabled(true);
            ivPause.setImageResource(R.mipmap.ic_cloud_short_video_pause);
            ivPause.setTag("0");
            ivForwardBottom.setEnabled(true);
            ivBackwardBottom.setEnabled(true);
        }
    }
    @Override
    public void setDownload(boolean isDownload) {
        // Only true has an effect. Once shown, share, download and the "more" button stay visible,
        // and a false call does not hide them.
        if (isDownload) {
            showShareAndDownload = true;
            ivMore.setVisibility(View.VISIBLE);
            layoutControlBottom.setVisibility(View.VISIBLE);
            tvShare.setVisibility(View.VISIBLE);
            tvDownload.setVisibility(View.VISIBLE);
        }
    }
    @Override
    public void setPauseBottomImage(boolean isPause) {
        // A disabled button keeps its icon and tag, so a state forced by loading or failure is not
        // overwritten.
        if (!ivPause.isEnabled()) {
            return;
        }
        // isPause true shows the pause icon with tag "0", and a tap then pauses. False shows play
        // with tag "1", and a tap then refreshes.
        ivPause.setImageResource(isPause ? R.mipmap.ic_cloud_short_video_pause : R.mipmap.ic_cloud_short_video_play);
        ivPause.setTag(isPause ? "0" : "1");
    }
    @Override
    public void showCustomToast(String des) {
    }

    @Override
    public void setCloudVideoPwdDialog(FenrofenSetPwdDeviceListener fenrofenSetPwdDeviceListener) {
        // The listener passed in by the presenter receives the password typed in the dialog.
        new InputPwdDialog(this, fenrofenSetPwdDeviceListener).show();
    }

    @Override
    public void finishActivity() {
        finish();
    }

    @Override
    public void showBackView(boolean isShow) {

    }

    @Override
    public void showUploadNotComplete(boolean isShow) {

    }

    @Override
    public void resetScreen() {
    }

    @Override
    public void showScreenShotImage(Uri uri, int position) {

    }

    @Override
    public void hiddenScreenShotImage() {

    }

    @Override
    public void changePreviewVideo(int alarmIndex) {

    }

    @Override
    public void setVideoTime(List<VideoTimeRecord> alarmTimes, boolean isShowCloud) {

    }

    @Override
    public void resetRulerViewRecord() {

    }

    @Override
    public void poorTransmission() {

    }

    @Override
    public void startShowSirenTimeView(int index) {

    }

    @Override
    public void showAlarmList(int index, boolean isShow) {

    }

    @Override
    public void seekAlarmVideo(VideoTimeRecord alarmTime, boolean isSeek) {

    }

    @Override
    public void startLightSchedule() {

    }

    @Override
    public void showBottomRecord(boolean isShow) {

    }

    @Override
    public BasePlayToolFragment getPreviewFragment() {
        return null;
    }

    @Override
    public void showBottomCall(boolean isShow) {

    }

    @Override
    public void connectFailed(int index) {

    }

    @Override
    public void playSuccess(int index) {

    }

    @Override
    public void playFailed(int index) {

    }

    @Override
    public int getCurrentPosition() {
        // The screen has a single play slot, so every presenter lookup by position uses
        // STATUS_PLAY.
        return STATUS_PLAY;
    }

    @Override
    public void initData(Context context, Bundle bundle) {

    }

    @Override
    public void setEnableProgress(boolean enableProgress) {
        isEnableProgress = enableProgress;
    }

    @Override
    public void showPlayRecordView(int index, boolean isShow, boolean isOpen) {

    }

    @Override
    public boolean isPlaybackPause() {
        // The pause checkbox's checked state is used as the paused flag, matching its change
        // listener.
        return chk_playback_playing.isChecked();
    }

    @Override
    public void showHideCloudVideoEncrypted(boolean isShowEncrypted) {
        if (isShowEncrypted) {
            // The black foreground covers the video only when the notice appears. It is cleared in
            // videoViewStatus when playback starts.
            video_view.setForeground(new ColorDrawable(Color.BLACK));
        }
        cloudEncryptedLl.setVisibility(isShowEncrypted ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showLoadVideoFailed(boolean isShow) {
        // Playback buttons are disabled on both show and hide. They are enabled again by later
        // status updates.
        loadVideoFailedLl.setVisibility(isShow ? View.VISIBLE : View.GONE);
        ivPause.setEnabled(false);
        ivForwardBottom.setEnabled(false);
        ivBackwardBottom.setEnabled(false);
    }

    private void shareVideo() {
        // The file name key is a 14-digit stamp from the presenter's clip time: a four-digit year,
        // then two digits each for month, day, hour, minute and second. Locale.CHINA keeps the
        // digits ASCII.
        String time = String.format(Locale.CHINA, "%04d%02d%02d%02d%02d%02d", presenter.getYear(), presenter.getMonth(), presenter.getDay(), presenter.getHour(), presenter.getMinute(), presenter.getSecond());
        String path = "";
        // The presenter decides whether the clip was kept in the cache or in a temp file. The two
        // helpers return paths under different folders for the same stamp.
        if (presenter.isNeedCache()) {
            path = CloudVideoCacheUtil.getCachePath(time);
        } else {
            path = CloudVideoCacheUtil.getTempPath(time);
        }
        if (!TextUtils.isEmpty(path)) {
            // When the storage permission check returns false, nothing else happens here and the
            // user has to tap again.
            if (FileUtil.checkAndRequestStoragePermission(this)) {
                Logger.i("shareVideo", path);
                ShareUtil.shareVideo(this, new File(path), "");
            }
        } else {
            showToast(R.string.toast_fail);
        }
    }

    private void downloadVideo2Gallery() {
        String time = String.format(Locale.CHINA, "%04d%02d%02d%02d%02d%02d", presenter.getYear(), presenter.getMonth(), presenter.getDay(), presenter.getHour(), presenter.getMinute(), presenter.getSecond());
        String path = "";
        if (presenter.isNeedCache()) {
            path = CloudVideoCacheUtil.getCachePath(time);
        } else {
            path = CloudVideoCacheUtil.getTempPath(time);
        }
        if (!TextUtils.isEmpty(path)) {
            if (FileUtil.checkAndRequestStoragePermission(this)) {
                Logger.i("downloadVideo2Gallery", path);
                FileUtil.saveFile2Gallery(this, true, Uri.parse("file://" + path), time);
                showToast(R.string.save_success);
            }
        } else {
            showToast(R.string.save_fail);
        }
    }

    private void deleteMessage() {
        // The dialog is created once with the two listeners below and shown again on later
        // deletes.
        if (mPop == null) {
            mPop = CommonUtils.showDlg(this, getString(R.string.alert_tips),
                    getString(R.string.alert_delete), getString(R.string.com_ok), positiveClick,
                    getString(R.string.com_cancel), negativeClick, false);
        }
        mPop.show();
    }

    /**
     * The listener fields are initialised with the instance, before deleteMessage can read them.
     */
    DialogInterface.OnClickListener positiveClick = (dialog, which) -> {
        dialog.dismiss();
        // Without camera info, the device ID needed for the request is missing, so the delete
        // fails at once.
        if (presenter.getCameraInfo() == null) {
            showToast(R.string.toast_fail);
            return;
        }
        showLoadingView(true);
        // The server deletes by event time. The message ID is kept only for the local read-state
        // cleanup after success.
        List<Long> ids = new ArrayList<>();
        List<String> messageTimes = new ArrayList<>();
        ids.add(presenter.getDeviceAlarmMessage().getMsgID());
        messageTimes.add(presenter.getDeviceAlarmMessage().getEventTime());
        FenrofenUser.getInstance().delAlertEventByIndex(String.valueOf(presenter.getCameraInfo().getDeviceID()), messageTimes, new IResultCallback() {
            @Override
            public void onSuccess() {
                // On success, the local read marks are removed, the message list is told to
                // refresh through RxBus, and this screen closes because its message is gone.
                presenter.deleteAlertMsgIsRead(ids);
                RxBus.getInstance().post(new RxEvent.RefreshMsgList());
                dismissLoading();
                finish();
            }

            @Override
            public void onError(int errorCode, String errorMessage) {
                // On failure, the loader is dismissed and the screen stays open, so the user can
                // try again.
                dismissLoading();
                showToast(R.string.toast_fail);

            }
        });
    };

    DialogInterface.OnClickListener negativeClick = (dialog, which) -> {
        dialog.dismiss();

    };

    @Override
    public void setNetworkStrengthView(int strength, String des) {

    }

    @Override
    public void setNetworkStrengthViewIot(int strength) {

    }

    @OnClick({R.id.btn_refresh, R.id.tv_delete, R.id.iv_pause, R.id.tv_share, R.id.tv_download, R.id.iv_backward_bottom, R.id.iv_forward_bottom, R.id.iv_more, R.id.iv_pause_bottom})
    public void onClickView(View v) {
        // The mode is looked up once for every button. Buttons that need it check for null.
        PlayVideoMode playVideoMode = presenter.getCurPlayMode(getCurrentPosition());
        switch (v.getId()) {
            case R.id.btn_refresh:
                Logger.i(TAG, "deviceController-SingleVideoPlayActivity-btn_refresh");
                onRefreshClick();
                break;
            case R.id.iv_pause_bottom:
                // The "1".equals form also accepts a null tag, in which case the pause branch
                // runs. The checkbox is then synced to match.
                if ("1".equals(ivPauseBottom.getTag())) {
                    onRefreshClick();
                    setPauseView(2, true);
                } else if (playVideoMode != null) {
                    playVideoMode.onPausePlayback(false);
                    setPauseView(2, false);
                }
                break;
            case R.id.iv_pause:
                if (ivPause.getTag().equals("1")) {
                    onRefreshClick();
                } else {
                    if (playVideoMode != null) {
                        playVideoMode.onPausePlayback(false);
                    }
                }
                break;
            case R.id.iv_backward_bottom:
                if (playVideoMode != null) {
                    // Skip takes the bottom seek bar's current second as its base, so it works
                    // from the position shown.
                    playVideoMode.onBackward(sbTimeBottom.getProgress());
                }
                break;
            case R.id.iv_forward_bottom:
                if (playVideoMode != null) {
                    playVideoMode.onForward(sbTimeBottom.getProgress());
                }
                break;
            case R.id.iv_more:
                if (cloudShortVideoMoreDialog == null) {
                    // The dialog keeps the callback set at creation. Choice 0 shares, 1 saves to
                    // the gallery and 2 deletes, reusing the same helpers as the bottom bar.
                    cloudShortVideoMoreDialog = new CloudShortVideoMoreDialog(this, presenter.getCameraInfo().isMaster(),choice -> {
                        if (choice == 0) {
                            shareVideo();
                        } else if (choice == 1) {
                            downloadVideo2Gallery();
                        } else if (choice == 2) {
                            deleteMessage();
                        }
                    });
                }
                // Share and download are offered according to the latest setDownload state each
                // time the dialog opens.
                cloudShortVideoMoreDialog.showShareAndDownload(showShareAndDownload);
                cloudShortVideoMoreDialog.show();
                break;
            case R.id.tv_share:
                shareVideo();
                break;
            case R.id.tv_download:
                downloadVideo2Gallery();
                break;
            case R.id.tv_delete:
                deleteMessage();
                break;
        }
    }

    /**
     * 检测音量控制
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                // 横屏时返回键先切回竖屏
                if (!DisplayUtil.isScreenPortrait(this)) {
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                    return false;
                }
                return super.onKeyDown(keyCode, event);
            case KeyEvent.KEYCODE_VOLUME_UP:
                //增加系统音量大小
                FenrofenDeviceController deviceController = presenter.getDeviceController();
                // Bit 0x10 of the controller status selects the audio SDK for volume. For example,
                // status 0x13 & 0x10 = 0x10 goes to MwAudioSdk, while 0x03 falls through to normal
                // system handling.
                if (deviceController != null && (deviceController.getStatus() & 0x10) == 0x10) {
                    MwAudioSdk.addAudioVolume(new MwAudioListener() {
                        @Override
                        public void PPSuccessHandler(String result) {
                        }

                        @Override
                        public void PPFailureError(int errorCode, String messageStr) {

                        }

                    });
                    return true;
                } else if (deviceController != null) {
                    return super.onKeyDown(keyCode, event);
                } else {
                    // With no controller the key is consumed and nothing changes.
                    return true;
                }

            case KeyEvent.KEYCODE_VOLUME_DOWN:
                //减低系统音量大小
                FenrofenDeviceController deviceController2 = presenter.getDeviceController();
                // Same bit test as volume up. The SDK lowers volume instead of the system.
                if (deviceController2 != null && (deviceController2.getStatus() & 0x10) == 0x10) {
                    MwAudioSdk.downAudioVolume(new MwAudioListener() {
                        @Override
                        public void PPSuccessHandler(String result) {
                        }

                        @Override
                        public void PPFailureError(int errorCode, String messageStr) {

                        }

                    });
                    return true;
                } else if (deviceController2 != null) {
                    return super.onKeyDown(keyCode, event);
                } else {
                    return true;
                }
        }
        return super.onKeyDown(keyCode, event);
    }

    private void dealPlayVideoView() {
    }


    /**
     * Fires once, six seconds after autoHideToolView scheduled it, on the Timer thread.
     */
    class AutoHideTask extends TimerTask {
        @Override
        public void run() {
            runOnUiThread(() -> {
                // The finishing check and the drag check run on the UI thread. A hide that comes
                // during a seek drag is dropped, and the next autoHideToolView call reschedules
                // it.
                if (isFinishing()) return;
                if (isEnableProgress) {
                    realHideToolView();
                }
            });
        }
    }

    /**
     * Registered in initHeadSetBroadcastReceiver and unregistered in onDestroy. It routes audio to
     * follow headset changes while the screen is alive.
     */
    private class HeadSetBroadcastReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {

            // A wired plug event with state 1 means a headset is connected, so the speaker goes
            // off. Any other state turns the speaker back on.
            if (Intent.ACTION_HEADSET_PLUG.equals(intent.getAction())
                    && intent.hasExtra("state")) {
                int state = intent.getIntExtra("state", 0);
                setSpeakerOn(!(state == 1));
            }
            if (BluetoothHeadset.ACTION_CONNECTION_STATE_CHANGED.equals(intent.getAction())) {
                BluetoothAdapter va = BluetoothAdapter.getDefaultAdapter();
                // A Bluetooth headset disconnecting switches to the speaker and stops SCO.
                // Connecting switches the speaker off and starts SCO.
                if (va.getProfileConnectionState(BluetoothProfile.HEADSET) == BluetoothProfile.STATE_DISCONNECTED) {
                    setSpeakerOn(true);
                    AudioManager audio = (AudioManager) CloudShortVideoActivity.this.getSystemService(AUDIO_SERVICE);
                    audio.setBluetoothScoOn(false);
                    audio.stopBluetoothSco();
                } else if (BluetoothProfile.STATE_CONNECTED == va.getProfileConnectionState(BluetoothProfile.HEADSET)) {
                    setSpeakerOn(false);
                    AudioManager audio = (AudioManager) CloudShortVideoActivity.this.getSystemService(AUDIO_SERVICE);
                    audio.setBluetoothScoOn(true);
                    audio.startBluetoothSco();
                }
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each return to the screen resumes playback at the play position and restarts the overlay
        // hide timer.
        startPlay();
        autoHideToolView();
    }


    @Override
    public void onPause() {
        super.onPause();
        // Leaving the foreground makes the same onPausePlayback(false) call the pause button uses.
        PlayVideoMode playVideoMode = presenter.getCurPlayMode(getCurrentPosition());
        if (playVideoMode != null) {
            playVideoMode.onPausePlayback(false);
        }
    }

    @Override
    public void finish() {


        // The loading dialog is dismissed before the screen finishes. The presenter is then told
        // to finish, which also covers the early finish calls from initData and initView.
        showLoadingView(false);
        super.finish();
        presenter.finish();
        // Audio routing is restored off the UI thread, using the mode saved at start-up and the
        // saved voice volume.
        new Thread(new Runnable() {
            @Override
            public void run() {
                setSpeakerOn(false);
            }
        }).start();

    }

    private void startPlay() {
        presenter.onResumePlaybackVideo(getCurrentPosition(), false);
    }

    @Override
    protected void onDestroy() {
        // The sensor listener is stopped first, so no rotation is requested while the screen is
        // being torn down.
        stopListenOri();
        super.onDestroy();
        presenter.onDestroy();
        // The receiver is registered on a worker thread, so it is unregistered only if that thread
        // got as far as creating it.
        if (headSetBroadcastReceiver != null) {
            unregisterReceiver(headSetBroadcastReceiver);
        }
        // Both timers are cancelled here, since neither is tied to the view lifecycle on its own.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        if (autoHideTimer != null) {
            autoHideTimer.cancel();
            autoHideTimer = null;
        }
    }

}
