/*
 * Runs the incoming doorbell call screen. It wakes the device and shows over the lock screen,
 * rings and vibrates, and shows the bell's snapshot. From there the user can accept, refuse, hang
 * up or send a stored voice mail. After acceptance it shows live video in a GL surface with pinch
 * zoom and drag, plus talk and mute toggles and a three-way voice-changer choice. Connection and
 * call logic sit in the injected presenter, which calls back through the BellCallContract.View
 * methods. A static instance exposes the open screen to other code. Audio goes to the loudspeaker
 * unless a wired or Bluetooth headset is connected, tracked by a receiver that lives from onCreate
 * to onDestroy.
 */
package com.dormelin.weeye.view.activity.device;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.app.Dialog;
import android.app.KeyguardManager;
import android.app.NotificationManager;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothHeadset;
import android.bluetooth.BluetoothProfile;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.PointF;
import android.media.AudioAttributes;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.InputType;
import android.text.TextUtils;
import android.util.Log;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.inputmethod.InputMethodManager;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.drawable.ScalingUtils;
import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.drawee.generic.GenericDraweeHierarchyBuilder;
import com.facebook.drawee.generic.RoundingParams;
import com.facebook.drawee.view.SimpleDraweeView;
import com.fenrofen.base.base.activity.BaseActivity;
import com.fenrofen.base.common.Constant;
import com.fenrofen.base.common.PermissionCallBack;
import com.fenrofen.base.common.RxBus;
import com.fenrofen.base.common.RxEvent;
import com.fenrofen.base.receiver.GlobalPhoneReceiver;
import com.fenrofen.base.statistic.EventRecorder;
import com.fenrofen.base.util.AppUtil;
import com.fenrofen.base.util.CloudPwdHelper;
import com.fenrofen.base.util.CommonUtils;
import com.fenrofen.base.util.FileUtil;
import com.fenrofen.base.util.NoDoubleClickUtil;
import com.fenrofen.base.util.PreferenceUtils;
import com.fenrofen.base.view.LoadingView;
import com.fenrofen.base.view.widget.ToastDialog;
import com.fenrofen.sdk.FenrofenUser;
import com.fenrofen.sdk.bean.CameraInfo;
import com.fenrofen.sdk.bean.DeviceParams;
import com.fenrofen.sdk.bean.UserInfo;
import com.fenrofen.sdk.bean.VoiceMailInfo;
import com.fenrofen.sdk.callback.ISetDeviceParamsCallback;
import com.fenrofen.sdk.json.BaseJSONObject;
import com.fenrofen.sdk.listener.FenrofenSetPwdDeviceListener;
import com.fenrofen.sdk.utils.JsonUtil;
import com.fenrofen.sdk.utils.Logger;
import com.fenrofen.sdk.utils.MMKVUtil;
import com.fenrofen.sdk.utils.FenrofenDeviceUtil;
import com.dormelin.ppsplayer.PPSGLSurfaceView;
import com.dormelin.weeye.R;
import com.dormelin.weeye.di.components.device.DaggerBellCallComponent;
import com.dormelin.weeye.di.modules.device.BellCallModule;
import com.dormelin.weeye.presenter.device.BellCallContract;
import com.dormelin.weeye.presenter.device.BellCallPresenter;
import com.dormelin.weeye.service.BellCallService;
import com.dormelin.weeye.service.PreviewService;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import okio.BufferedSink;
import okio.Okio;

/**
 * 门铃呼入页面
 */

@Route(path = "/app/bell/activity")
public class BellCallActivity extends BaseActivity implements BellCallContract.View {

    /**
     * Set in onCreate and cleared only on the full-finish path of finish(), so it stays non-null
     * while this call screen is open.
     */
    public static BellCallActivity instance;

    /**
     * Reads the static instance while holding the class monitor. The result is null when no call
     * screen is open or after finish() has cleared it.
     */
    public static BellCallActivity getInstance() {
        synchronized (BellCallActivity.class) {
            return instance;
        }
    }

    /**
     * Delegates to the presenter, so it works only after onCreate has run the Dagger injection.
     * The result is null until the presenter's initData has filled it.
     */
    public CameraInfo getBellInfo() {
        return presenter.getBellInfo();
    }

    @BindView(R.id.rl_anchor)
    RelativeLayout anchorView;
    @BindView(R.id.iv_call_call)
    ImageView ivCallCall;
    @BindView(R.id.tv_call_call)
    TextView tvCallCall;
    @BindView(R.id.layout_call_call)
    RelativeLayout layoutCallCall;
    @BindView(R.id.iv_refresh)
    ImageView ivRefresh;
    @BindView(R.id.iv_voice_bell)
    ImageView ivVoiceBell;
    @BindView(R.id.cbx_talk)
    public CheckBox cbxTalk;
    @BindView(R.id.cbx_mute)
    public CheckBox cbxMute;
    @BindView(R.id.layout_speak)
    public LinearLayout layoutSpeak;
    /**
     * Injected by Dagger in onCreate after the views are bound; it is null before that point.
     */
    @Inject
    BellCallPresenter presenter;
    /**
     * Subscription for the latest encoded-snapshot download in showImageContent. It is disposed
     * before a new download starts and in finish(), so a stale result cannot overwrite a newer
     * image.
     */
    Disposable imageResolver;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        // Turning the screen on, keeping it on and dismissing the keyguard let a ringing call be
        // seen and answered on a sleeping, locked phone.
        int topFlags = WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON
                |WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON|WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD
                ;
        window.addFlags(topFlags);
        // On API levels above 27 the activity method replaces the deprecated show-when-locked
        // window flag; older levels add the flag to the window instead.
        if (Build.VERSION.SDK_INT > 27) {
            setShowWhenLocked(true);
        } else {
            int bottomFlags = WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED;
            window.addFlags(bottomFlags);
        }
        setContentView(R.layout.activity_bell_call);
        // Stops the floating preview window so it does not keep playing under the call screen.
        PreviewService.stopFloatWindow(this);
        ButterKnife.bind(this);
        // Injection must follow ButterKnife.bind, because BellCallModule hands this view to the
        // presenter, which may call back into bound views.
        DaggerBellCallComponent.builder().bellCallModule(new BellCallModule(this)).build().inject(this);
        // Published only after injection, so callers of getInstance().getBellInfo() find a
        // presenter.
        instance = this;
        Logger.i(TAG,"BellCall-BellCallActivity-onCreate");
        // Stops and releases the ring started by BellCallService, so that sound and this
        // activity's own sound pool never play at the same time.
        if (BellCallService.soundPool != null) {
            BellCallService.soundPool.stop(BellCallService.soundID);
            BellCallService.soundPool.release();
        }
        // Audio routing is chosen before the presenter starts connecting, so the call audio starts
        // on the right output.
        initHeadSetBroadcastReceiver();
        // initData must run before initView: initView reads the bell info, JSON and device name
        // that the presenter builds from the intent extras.
        initData();
        initView();
        presenter.connectIPC();
        presenter.getVoiceMailList();
    }

    /**
     * Static helper that lets any activity show over the lock screen and turn the screen on. From
     * API 27 it uses the Activity methods; below that it adds four equivalent window flags,
     * including keep-on and dismiss-keyguard.
     */
    public static void setShowWhenLock(Activity activity) {
        if (Build.VERSION.SDK_INT >= 27) {
            activity.setShowWhenLocked(true);
            activity.setTurnScreenOn(true);
        } else {
            Window window = activity.getWindow();
            int flags = WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED | WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON
                    | WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON | WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD;
            window.addFlags(flags);
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        UserInfo userInfo = FenrofenUser.getInstance().getUserInfo();
        // An empty user id is recorded when no user is logged in. The device id comes from the
        // "bellInfo" extra, or is empty when the intent has no extras.
        String userId = userInfo == null ? "" : "" + userInfo.getUserID();
        String did = getIntent().getExtras() != null ? getIntent().getExtras().getString("bellInfo") : "";
        // Runs on every onStart, so returning to the screen from the background records a second
        // entry event.
        EventRecorder.recordEnterBellCall(did, userId);
    }

    @Override
    public void initData() {
        super.initData();
        // Passes the raw intent extras; the presenter extracts the bell's CameraInfo and JSON from
        // them.
        presenter.initData(this, getIntent().getExtras());
    }

    /**
     * The voice-changer views are looked up with findViewById rather than bound by ButterKnife.
     * Everything here relies on the presenter's bell info being loaded by initData.
     */
    @Override
    public void initView() {
        //soundTouch
        mLlOriginal = (LinearLayout) findViewById(R.id.ll_original);
        mIvOriginalSound = (ImageView) findViewById(R.id.iv_original_sound);
        mTvOriginalSound = (TextView) findViewById(R.id.tv_original_sound);
        mLlJoker = (LinearLayout) findViewById(R.id.ll_joker);
        mIvJokerSound = (ImageView) findViewById(R.id.iv_joker_sound);
        mTvJokerSound = (TextView) findViewById(R.id.tv_joker_sound);
        mLlUncle = (LinearLayout) findViewById(R.id.ll_uncle);
        mIvUncleSound = (ImageView) findViewById(R.id.iv_uncle_sound);
        mTvUncleSound = (TextView) findViewById(R.id.tv_uncle_sound);

        // On grant, the talk box is checked while disabled, so its change listener does not fire
        // and no second permission request or presenter call is triggered.
        checkRecordPermission();
        PreferenceUtils instance = PreferenceUtils.getInstance();
        instance = instance.init(this);
        // The same ring preference controls both vibration and sound. The vibration pattern
        // repeats from index 0 until virateCancel runs in showAcceptView or onDestroy.
        boolean openCallRing = instance.getOpenCallRing();
        if (openCallRing) {
            CommonUtils.vibrateStart(this, new long[]{1000, 1000, 1000, 1000}, 0);
        }
        tvBellName.setText(presenter.getDeviceName());
        tvBellNameFullScreen.setText(presenter.getDeviceName());
        loadingView.init(false);
        loadingView.setText(getString(R.string.alert_loading));
        TextView tvLoad = loadingView.findViewById(R.id.loading_text);
        if (tvLoad != null) {
            tvLoad.setText(getString(R.string.alert_loading));
        }
        layoutPreviewPlay.setVisibility(View.GONE);
        layoutStatus.setVisibility(View.GONE);
        layoutSpeak.setVisibility(View.GONE);
        tvStatus.setVisibility(View.VISIBLE);
        // Device type 6 shows a plain voice-bell icon instead of a snapshot. Every other type gets
        // the voice-mail check, a rounded snapshot view and possibly a status text.
        if (presenter.getBellInfo() != null) {
            if (presenter.getBellInfo().getDevTypeID() == 6) {
                sdvPreviewImage.setVisibility(View.GONE);
                ivVoiceBell.setVisibility(View.VISIBLE);
            } else {
                showVoiceMailView(presenter.getBellInfo());
                sdvPreviewImage.setVisibility(View.VISIBLE);
                ivVoiceBell.setVisibility(View.GONE);
                //圆角矩形
                RoundingParams roundingParams = RoundingParams.fromCornersRadii(new float[]{38, 38, 38, 38, 38, 38, 38, 38});
                //占位图和缩放类型
                int id = R.drawable.img_head_default;
                int duration = 2000;
                // Eight radii of 38 px give each of the four corners an x and y radius. The real
                // image fades in over 2000 ms and is cropped around the focus point set below;
                // until it arrives the default head image is shown center-cropped.
                GenericDraweeHierarchy hierarchy = GenericDraweeHierarchyBuilder.newInstance(getResources())
                        .setRoundingParams(roundingParams)
                        .setFadeDuration(duration)
                        .setActualImageScaleType(ScalingUtils.ScaleType.FOCUS_CROP)
                        .setPlaceholderImage(id)
                        .setPlaceholderImageScaleType(ScalingUtils.ScaleType.CENTER_CROP).build();
                sdvPreviewImage.setHierarchy(hierarchy);
                // The focus point is a fraction of the image size: 0.65 of the width and 0.6 of
                // the height. FOCUS_CROP keeps this point visible when it crops.
                PointF pointF = new PointF();
                pointF.x = 0.65f;
                pointF.y = 0.6f;
                sdvPreviewImage.getHierarchy().setActualImageFocusPoint(pointF);
                // The snapshot is loaded only when the bell JSON has a non-empty "imgUrl";
                // otherwise the placeholder stays.
                if (presenter.getBellJsonInfo() != null && !TextUtils.isEmpty(presenter.getBellJsonInfo().optString("imgUrl"))) {
                    showImageContent(presenter.getBellJsonInfo().optString("imgUrl"));
                }
                if (presenter.getBellInfo() != null && presenter.getBellInfo().getMsgType() == 201) {
                    // Message type 201 also selects the other ring sound in the block below, so
                    // both choices hang on the same value.
                    tvStatus.setText(R.string.device_someone_call);
                }
            }
        }
        if (PreferenceUtils.getInstance().init(this).getOpenCallRing()) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                // From Lollipop the pool plays on the legacy ring stream with at most two streams.
                // Older devices use the constructor with 10 streams on the system stream and
                // quality 5.
                SoundPool.Builder builder = new SoundPool.Builder();
                builder.setMaxStreams(2);
                AudioAttributes.Builder attrBuilder = new AudioAttributes.Builder();
                attrBuilder.setLegacyStreamType(AudioManager.STREAM_RING);
                builder.setAudioAttributes(attrBuilder.build());
                soundPool = builder.build();
            } else {
                soundPool = new SoundPool(10, AudioManager.STREAM_SYSTEM, 5);
            }
            // soundID changes meaning three times. It starts as 1 and is passed as load's priority
            // argument. It is then replaced by the sample id that load returns. Once loading
            // completes it becomes the stream id returned by play. So the later stop(soundID)
            // calls target the playing stream only after loading has finished.
            soundID = 1;
            if (presenter.getBellInfo() != null && presenter.getBellInfo().getMsgType() == 201) {
                soundID = soundPool.load(this, R.raw.babymonitor_dudu, soundID);
            } else {
                soundID = soundPool.load(this, R.raw.dingdong, soundID);
            }
            Logger.i(TAG,"load soundID:" + soundID);
            soundPool.setOnLoadCompleteListener((soundPool, sampleId, status) -> {
                Log.i(TAG, "load success");
                // Plays at full left and right volume, priority 0, loop count 0 (one play) and
                // normal rate.
                soundID = soundPool.play(soundID, 1, 1, 0, 0, 1);
                Log.i(TAG, "play soundID===>" + soundID);
            });
        }
        // The GL surface takes its size from the shared Constant width and height. The presenter
        // reaches it through getVideoView to render the stream.
        glv = new PPSGLSurfaceView(this, Constant.width, Constant.height);
        layoutPreviewSurface.addView(glv, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // 手势动作注册监听（缩放手势）
        mScaleGestureDetector = new ScaleGestureDetector(this, scaleGestureListener);
        mGestureDetector = new GestureDetector(this, simpleOnGestureListener);
        // Returning true consumes every touch on the preview, so both detectors receive whole
        // gestures, starting from the down event.
        layoutPreviewSurface.setOnTouchListener((v, event) -> {
            event.getAction();
            mScaleGestureDetector.onTouchEvent(event);
            mGestureDetector.onTouchEvent(event);
            return true;
        });
        // Sizes the preview for the bell's stream resolution before any video arrives.
        changeViewRatio(presenter.getBellInfo());
        // The listener acts only while the box is enabled. Code elsewhere disables the box around
        // setChecked to change its state silently. If checking is refused by setVoiceDialog2, the
        // box is unchecked the same way; otherwise the presenter gets the inverse of the box
        // state.
        cbxMute.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (buttonView.isEnabled()) {
                if (isChecked && !setVoiceDialog2(true)) {
                    cbxMute.setEnabled(false);
                    cbxMute.setChecked(false);
                    cbxMute.setEnabled(true);
                } else {
                    presenter.openMute(!isChecked);
                }
            }
        });
        // Turning talk on must first pass setVoiceDialog. Both on and off then go through the
        // record-audio permission request before the presenter is told. A denial unchecks the box
        // silently and clears recordAudioGranted.
        cbxTalk.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (buttonView.isEnabled()) {
                if (isChecked && !setVoiceDialog(true)) {
                    cbxTalk.setEnabled(false);
                    cbxTalk.setChecked(false);
                    cbxTalk.setEnabled(true);
                } else {
                    requestPermission(new PermissionCallBack() {
                        @Override
                        public void permissionGranted() {
                            recordAudioGranted = true;
                            presenter.setEnableVQEVoice(isChecked);
                        }

                        @Override
                        public void permissionDenied() {
                            recordAudioGranted = false;
                            cbxTalk.setEnabled(false);
                            cbxTalk.setChecked(false);
                            cbxTalk.setEnabled(true);
                        }
                    }, RECORD_AUDIO);
                }
            }
        });

        //soundTouch click
        presenter.setCurrentSoundTouchType(0);
        // Each call screen starts with type 0, the original voice; the icons are synced to match.
        selectSoundTouchUi(presenter.getCurrentSoundTouchType());
        // Each of the three voice-changer options ignores double clicks and a tap on the option
        // already selected. Otherwise it stores the new type, sends it to the presenter and
        // refreshes the icons.
        mLlOriginal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!NoDoubleClickUtil.isDoubleClick()) {
                    if (presenter.getCurrentSoundTouchType() != 0) {
                        presenter.setCurrentSoundTouchType(0);
                        presenter.setSoundTouch(presenter.getCurrentSoundTouchType());
                        selectSoundTouchUi(presenter.getCurrentSoundTouchType());
                    }
                }
            }
        });
        mLlJoker.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!NoDoubleClickUtil.isDoubleClick()) {
                    if (presenter.getCurrentSoundTouchType() != 2) {
                        presenter.setCurrentSoundTouchType(2);
                        presenter.setSoundTouch(presenter.getCurrentSoundTouchType());
                        selectSoundTouchUi(presenter.getCurrentSoundTouchType());
                    }
                }
            }
        });
        mLlUncle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!NoDoubleClickUtil.isDoubleClick()) {
                    if (presenter.getCurrentSoundTouchType() != 1) {
                        presenter.setCurrentSoundTouchType(1);
                        presenter.setSoundTouch(presenter.getCurrentSoundTouchType());
                        selectSoundTouchUi(presenter.getCurrentSoundTouchType());
                    }
                }
            }
        });
    }

    /**
     * Only 0 and 2 are tested explicitly; any other value, 1 included, marks the uncle option as
     * selected.
     */
    private void selectSoundTouchUi(int type) {//0，原声，2开心，1叔叔
        if (type == 0) {
            mIvOriginalSound.setImageResource(R.drawable.ic_original_sound_call_selected);
            mIvJokerSound.setImageResource(R.drawable.ic_joker_call_unselected);
            mIvUncleSound.setImageResource(R.drawable.ic_uncle_call_unselected);
        } else if (type == 2) {
            mIvOriginalSound.setImageResource(R.drawable.ic_original_sound_call_unselected);
            mIvJokerSound.setImageResource(R.drawable.ic_joker_call_selected);
            mIvUncleSound.setImageResource(R.drawable.ic_uncle_call_unselected);
        } else {
            mIvOriginalSound.setImageResource(R.drawable.ic_original_sound_call_unselected);
            mIvJokerSound.setImageResource(R.drawable.ic_joker_call_unselected);
            mIvUncleSound.setImageResource(R.drawable.ic_uncle_call_selected);
        }
    }

    /**
     * 有线耳机未插入时打开扬声器，并监听耳机插拔
     */
    private void initHeadSetBroadcastReceiver() {
        // The current audio mode is saved first, so setSpeakerOn(false) can restore it later.
        // isWiredHeadsetOn is called through reflection; any failure leaves wiredHeadsetOn false,
        // which turns the speaker on.
        boolean wiredHeadsetOn = false;
        try {
            AudioManager audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
            audioMode = audioManager.getMode();
            final Method method = audioManager.getClass().getMethod("isWiredHeadsetOn");
            wiredHeadsetOn = Boolean.parseBoolean(method.invoke(audioManager).toString());
        } catch (Exception ignored) {
        }
        setSpeakerOn(!wiredHeadsetOn);
        headSetBroadcastReceiver = new HeadSetBroadcastReceiver();
        IntentFilter headsetPlugFilter = new IntentFilter();
        headsetPlugFilter.addAction(Intent.ACTION_HEADSET_PLUG);
        // Listens for both wired plugging and Bluetooth headset connection changes; the receiver
        // is unregistered in onDestroy.
        headsetPlugFilter.addAction(BluetoothHeadset.ACTION_CONNECTION_STATE_CHANGED);
        registerReceiver(headSetBroadcastReceiver, headsetPlugFilter);
    }

    /**
     * With true, the mode switches to in-call and the current voice-call volume is saved. If the
     * speaker was off, it is turned on and the volume raised to the stream maximum. With false,
     * the saved mode is restored and, if the speaker is on, it is turned off and the saved volume
     * put back. Exceptions are only printed.
     */
    void setSpeakerOn(boolean audioStream) {
        AudioManager audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        if (audioStream) {
            try {
                audioManager.setMode(AudioManager.MODE_IN_CALL);
                currVolume = audioManager.getStreamVolume(AudioManager.STREAM_VOICE_CALL);
                if (!audioManager.isSpeakerphoneOn()) {
                    audioManager.setMode(AudioManager.MODE_IN_CALL);
                    audioManager.setSpeakerphoneOn(true);
                    audioManager.setStreamVolume(AudioManager.STREAM_VOICE_CALL,
                            audioManager.getStreamMaxVolume(AudioManager.STREAM_VOICE_CALL), 0);
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            if (audioManager != null) {
                try {
                    audioManager.setMode(audioMode);
                    if (audioManager.isSpeakerphoneOn()) {
                        audioManager.setSpeakerphoneOn(false);
                        audioManager.setStreamVolume(AudioManager.STREAM_VOICE_CALL, currVolume, 0);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }




    @Override
    public void finish() {
        // The full cleanup below runs only when mIsStoppedByAMSOnce is false. When it is true, the
        // flag is simply cleared and the activity stays open. The audio reset and presenter
        // teardown at the top run on both paths.
        Logger.i("tag", "BellCall--finish--mIsStoppedByAMSOnce: " + mIsStoppedByAMSOnce);
        // On the full path the presenter's onDestroy is called here and again from this activity's
        // onDestroy.
        presenter.onDestroy();
        setSpeakerOn(false);
        if (mIsStoppedByAMSOnce) {
            mIsStoppedByAMSOnce = false;
        } else {
            NotificationManager mNotificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            mNotificationManager.cancel(NOTICE_ID);

            NotificationManager manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            manager.cancel(NOTICE_ID);

            instance = null;
            // Tells subscribers on the bus that the call notification should go away, in addition
            // to cancelling NOTICE_ID directly above.
            RxBus.getInstance().post(new RxEvent.CancelNotifyEvent());
            if (soundPool != null) {
                soundPool.stop(soundID);
                soundPool.release();
            }
            if (imageResolver != null) {
                imageResolver.dispose();
            }
            super.finish();
        }
    }

    @Override
    protected void onStop() {
        KeyguardManager km = (KeyguardManager) getSystemService(Context.KEYGUARD_SERVICE);
        boolean isLock = km.isKeyguardLocked();
        if (isLock && !mIsStoppedByAMSOnce) {
            mIsStoppedByAMSOnce = false;
        }
        super.onStop();
    }

    /**
     * Makes the next finish() call a no-op that only resets this flag; onBellHangUp clears it
     * first, so a user hang-up always closes the screen.
     */
    boolean mIsStoppedByAMSOnce = false;

    /**
     * Asks for the microphone permission as soon as the screen opens. The talk box then reflects
     * the result, checked on grant and unchecked on denial. Its enabled state is toggled off
     * around setChecked so its listener stays silent.
     */
    private void checkRecordPermission() {
        requestPermission(new PermissionCallBack() {
            @Override
            public void permissionGranted() {
                recordAudioGranted = true;
                cbxTalk.setEnabled(false);
                cbxTalk.setChecked(true);
                cbxTalk.setEnabled(true);
            }

            @Override
            public void permissionDenied() {
                recordAudioGranted = false;
                cbxTalk.setEnabled(false);
                cbxTalk.setChecked(false);
                cbxTalk.setEnabled(true);
            }
        }, RECORD_AUDIO);
    }

    /**
     * Refuse and accept both cancel the presenter's ring timeout first; the in-call hang-up button
     * does not. Accept is blocked with a toast while the phone is in a regular call (status 1),
     * but the door notification is cleared either way. Refresh swaps the refresh icon for the
     * loading view and reconnects. Tapping the second-call banner switches to that bell.
     */
    @OnClick({R.id.btn_message, R.id.btn_refuse, R.id.btn_accept, R.id.iv_refresh, R.id.layout_call_call, R.id.iv_hangup})
    public void onClickView(View v) {
        switch (v.getId()) {
            case R.id.btn_refuse://拒绝呼入
                presenter.removeTimeOutMsg();
                onBellHangUp();
                break;
            case R.id.iv_hangup://呼入中取消
                onBellHangUp();
                break;
            case R.id.btn_message:
                sendVoiceMail();
                break;
            case R.id.btn_accept://接受呼入
                presenter.removeTimeOutMsg();
                if (GlobalPhoneReceiver.getInstance().getPhoneStatus() == 1) {
                    CommonUtils.showToast(R.string.toast_phone_calling);
                } else {
                    presenter.onBellAnswer();
                }
                clearDoorNotification();
                break;
            case R.id.iv_refresh://刷新
                loadingView.setVisibility(View.VISIBLE);
                ivRefresh.setVisibility(View.GONE);
                presenter.connectOtherBell();
                break;
            case R.id.layout_call_call:
                resetCallView();
                break;
            default:
                break;
        }
    }

    private void clearDoorNotification() {
        // Posts on RxBus so whichever component owns the door notification can remove it.
        RxBus.getInstance().post(new RxEvent.ClearDoorNotification(true));
    }

    private void onBellHangUp() {
        // Clearing the flag first guarantees that finish() below does the full cleanup instead of
        // returning early.
        mIsStoppedByAMSOnce = false;
        presenter.onBellHangUp();
        finish();
    }

    /**
     * With no custom voice mails, a notice dialog is shown and auto-dismissed after 3 seconds. Any
     * earlier timer is disposed so only the latest dismissal is pending. Otherwise a bottom dialog
     * offers up to three fixed slots, one per stored message.
     */
    private void sendVoiceMail() {
        List<VoiceMailInfo> customVoiceMailList = presenter.getCustomVoiceMailList();
        if (customVoiceMailList.size() <= 0) {
            ToastDialog dialog = new ToastDialog(this);
            dialog.setMessage(getString(R.string.toast_hostmsg_notset));
            dialog.show();
            if (disposable != null) {
                disposable.dispose();
            }
            disposable = Observable.timer(3, TimeUnit.SECONDS, AndroidSchedulers.mainThread())
                    .subscribe(t -> dialog.dismiss());
            return;
        }
        final Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.activity_bellccall_dialog);
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.show();
        View layout_custom_voice1 = dialog
                .findViewById(R.id.layout_custom_voice1);
        View layout_custom_voice2 = dialog
                .findViewById(R.id.layout_custom_voice2);
        View layout_custom_voice3 = dialog
                .findViewById(R.id.layout_custom_voice3);
        TextView tv_custom_name1 = (TextView) dialog.findViewById(R.id.tv_custom_name1);
        TextView tv_custom_name2 = (TextView) dialog.findViewById(R.id.tv_custom_name2);
        TextView tv_custom_name3 = (TextView) dialog.findViewById(R.id.tv_custom_name3);
        List<View> layoutList = new ArrayList<>();
        layoutList.add(layout_custom_voice1);
        layoutList.add(layout_custom_voice2);
        layoutList.add(layout_custom_voice3);
        List<TextView> tvList = new ArrayList<>();
        tvList.add(tv_custom_name1);
        tvList.add(tv_custom_name2);
        tvList.add(tv_custom_name3);
        RelativeLayout rl_cancel = (RelativeLayout) dialog.findViewById(R.id.rl_cancel);
        for (int i = 0; i < layoutList.size(); i++) {
            layoutList.get(i).setVisibility(View.GONE);
        }
        // Slot i shows entry i, so the list must hold at most three entries. With two entries, the
        // third slot stays GONE and its listener, which reads index 2, can never be clicked.
        for (int i = 0; i < customVoiceMailList.size(); i++) {
            layoutList.get(i).setVisibility(View.VISIBLE);
            tvList.get(i).setText(customVoiceMailList.get(i).getVoiceName());
        }
        layout_custom_voice1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sends the chosen stored message to the bell through the presenter.
                presenter.sendVoiceMail(customVoiceMailList.get(0));
            }
        });
        layout_custom_voice2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.sendVoiceMail(customVoiceMailList.get(1));
            }
        });
        layout_custom_voice3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.sendVoiceMail(customVoiceMailList.get(2));
            }
        });
        rl_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        // The window attributes are changed after show(): the dialog is docked at the bottom with
        // the style's slide animation.
        Window dialogWindow = dialog.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.gravity = Gravity.BOTTOM | Gravity.CENTER;
        // Full width, content height, raised 40 px from the bottom.
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.y = 40;
        dialogWindow.setAttributes(lp);
        dialogWindow.setWindowAnimations(R.style.mystyle);
    }

    /**
     * Switches the screen to the bell whose JSON the presenter currently holds, normally the
     * second caller announced by showReceiveAgain. It hides the banner, resets the talk timer to
     * 00:00, and returns to the ringing layout with that bell's name, ratio, snapshot and
     * voice-mail option. The new bell is then stored in the presenter and FenrofenUser before
     * connecting to it. It does nothing when the JSON is null.
     */
    @Override
    public void resetCallView() {
        BaseJSONObject jsonObject = presenter.getBellJsonInfo();
        if (jsonObject != null) {
            CameraInfo cameraInfo = JsonUtil.getCameraInfo(jsonObject);
            hideCallCallView();
            layoutSpeak.setVisibility(View.GONE);
            layoutPreviewPlay.setVisibility(View.GONE);
            layoutStatus.setVisibility(View.GONE);
            tvSpeakTime.setText("00:00");
            layoutCalling.setVisibility(View.VISIBLE);
            tvVoiceStatus.setVisibility(View.VISIBLE);
            tvStatus.setVisibility(View.VISIBLE);
            sdvPreviewImage.setVisibility(View.VISIBLE);
            tvBellName.setText(cameraInfo.getDeviceName());
            tvBellNameFullScreen.setText(cameraInfo.getDeviceName());
            changeViewRatio(cameraInfo);
            showImageContent(jsonObject.optString("imgUrl"));
            showVoiceMailView(cameraInfo);
            presenter.setBellInfo(cameraInfo);
            FenrofenUser.getInstance().setCameraInfo(cameraInfo);
            presenter.connectOtherBell();
        }
    }

    void changeViewRatio(CameraInfo cameraInfo) {
        // The stream id defaults to the device's own and is overridden by the per-device
        // "<sn>extend" preference. It must parse as an int, or parseInt throws.
        SharedPreferences sharedPreferences = getSharedPreferences("videoType_Preference", Context.MODE_PRIVATE);
        String streamId = CommonUtils.getDefaultStreamId(cameraInfo);
        streamId = sharedPreferences.getString(cameraInfo.getSnNum() + "extend", streamId);
        int supportType = Integer.parseInt(streamId);
        int layoutWidth = Constant.width;
        //root_layout
        ViewGroup.LayoutParams rootLayoutParams = layoutPreview.getLayoutParams();
        ViewGroup.LayoutParams anchorLayoutParams = anchorView.getLayoutParams();
        // For a known pixel size the height keeps its aspect: width 1080 with 1920x1080 pixels
        // gives 1080*1080/1920 = 607. Otherwise a 16:9 box is used, 1080*9/16 = 607 in integer
        // math.
        if (CommonUtils.isNewPixel(cameraInfo, supportType, 0)) {
            List<Integer> pixels = CommonUtils.getPixel(cameraInfo, supportType, 0);
            int pixelsHeight = pixels.get(1);//高h
            int pixelsWidth = pixels.get(0);//宽w
            int layoutHeight = layoutWidth * pixelsHeight / pixelsWidth;
            rootLayoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            rootLayoutParams.height = layoutHeight;
        } else {
            rootLayoutParams.width = layoutWidth;
            rootLayoutParams.height = layoutWidth * 9 / 16;
        }
        // The anchor always mirrors the preview's size; in the pixel branch that includes
        // MATCH_PARENT as the width.
        anchorLayoutParams.width = rootLayoutParams.width;
        anchorLayoutParams.height = rootLayoutParams.height;
        layoutPreview.setLayoutParams(rootLayoutParams);
        anchorView.setLayoutParams(anchorLayoutParams);
    }

    /**
     * For version 6 and up the voice-mail button depends on getHms() being positive; older devices
     * show it only for device type 4.
     */
    private void showVoiceMailView(CameraInfo cameraInfo) {
        if (cameraInfo.getVer() >= 6) {
            if (cameraInfo.getHms() <= 0) {
                layoutVoiceMail.setVisibility(View.GONE);
            } else {
                layoutVoiceMail.setVisibility(View.VISIBLE);
            }
        } else {
            if (cameraInfo.getDevTypeID() != 4) {
                layoutVoiceMail.setVisibility(View.GONE);
            } else {
                layoutVoiceMail.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void hideCallCallView() {
        // Moves the second-call banner up by its own height, just off its top position. If the
        // banner has not been laid out yet, its height is 0 and it stays in place.
        layoutCallCall.setTranslationY(-layoutCallCall.getHeight());
    }

    @Override
    public boolean isSoundCheck() {
        // Returns false before the views are bound, so the presenter can ask safely during setup.
        if (cbxMute != null) {
            return cbxMute.isChecked();
        } else {
            return false;
        }
    }

    @Override
    public boolean isTalkCheck() {
        // Talk counts as on only while the box is checked and the record permission was granted by
        // the last request.
        return cbxTalk != null && cbxTalk.isChecked() && recordAudioGranted;
    }

    /**
     * Hands the call to VoiceBellCallActivity with fragment type 0 and the current CameraInfo,
     * then finishes this screen so it does not stay under the new one.
     */
    @Override
    public void goVoiceBellTalk() {
        Intent intent = new Intent(BellCallActivity.this, VoiceBellCallActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt("fragment_type", 0);
        bundle.putSerializable("cameraInfo", presenter.getBellInfo());
        intent.putExtras(bundle);
        startActivity(intent);
        finish();
    }

    @Override
    protected void onDestroy() {
        // The presenter, notification, progress dialog, vibration, sound pool and headset receiver
        // are all released here. This runs even when finish() was skipped by the
        // mIsStoppedByAMSOnce path.
        presenter.onDestroy();
        NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        notificationManager.cancel(NOTICE_ID);
        stopProgressDialog();
        CommonUtils.virateCancel(this);
        if (soundPool != null) {
            soundPool.stop(soundID);
            soundPool.release();
        }
        if (headSetBroadcastReceiver != null) {
            unregisterReceiver(headSetBroadcastReceiver);
        }
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // Back is handled on key up and treated as a hang-up; returning true keeps the default
        // back handling from also running.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            onBellHangUp();
            return true;
        }
        return super.onKeyUp(keyCode, event);
    }

    @Override
    public void closeActivity() {
        finish();
    }

    @Override
    public void hideLoadingView() {
        stopProgressDialog();
    }

    @Override
    public void hideVideoLoadingView() {
        // Hides only the video loading view; hideLoadingView above closes the progress dialog
        // instead.
        loadingView.setVisibility(View.GONE);
    }

    @Override
    public void showImageContent(String url) {
        Logger.i("showImageContent", url);
        // URLs containing ".jpgx2" or ".jpgx3" hold encoded images that must be downloaded and
        // decoded with the device serial before display. Any other URL goes straight to the
        // drawee.
        if (url.contains(".jpgx2") || url.contains(".jpgx3")) {
            if (imageResolver != null) {
                imageResolver.dispose();
            }
            // Runs on an IO thread and emits at most one file path or one error. The image always
            // goes to the same bellImage.jpg in the alert-image directory; the old copy is deleted
            // first.
            imageResolver = Observable.create(new ObservableOnSubscribe<String>() {
                @Override
                public void subscribe(ObservableEmitter<String> emitter) throws Exception {
                    String resultPath = null;
                    BufferedSink bufferedSink = null;
                    String cacheFileDirectory = FileUtil.getInstance().getAlertImagePath();
                    File result = new File(cacheFileDirectory);
                    if (!result.exists()) {
                        result.mkdirs();
                    }
                    File fileDirectory = new File(result, "bellImage.jpg");

                    if (fileDirectory.exists()) {
                        fileDirectory.delete();
                    }
                    byte[] bytesData = null;

                    bytesData = FileUtil.getImgFromNetSync(url);
                    // A request disposed during the download, by a newer snapshot or by finish(),
                    // stops here without emitting.
                    if (emitter.isDisposed()) {
                        return;
                    }
                    if (bytesData == null) {
                        emitter.onError(new Throwable("img download error"));
                        return;
                    }
                    // handleEncodedImage returns the decoded bytes at index 0 and a success flag
                    // at index 1, keyed by the bell's serial number.
                    Object[] objects = FileUtil.handleEncodedImage(url, bytesData, presenter.getBellInfo().getSnNum());
                    boolean decodeSuc = (boolean) objects[1];
                    bytesData = (byte[]) objects[0];
                    Logger.i("showImageContent1", decodeSuc + "");
                    if (!decodeSuc) {
                        emitter.onError(new Throwable("img dec error"));
                        return;
                    }
                    File file = new File(result, "bellImage.jpg");
                    try {
                        bufferedSink = Okio.buffer(Okio.sink(file));
                        bufferedSink.write(bytesData);
                        bufferedSink.close();
                    } catch (Exception e) {
                        Logger.e("tag", "downloadAlertImage:write file:fail..." + url + "___" + e.getMessage());
                        // A failed write nulls the file, which the check after the dispose test
                        // turns into an error.
                        file = null;
                    }
                    if (emitter.isDisposed()) {
                        return;
                    }
                    if (file == null) {
                        emitter.onError(new Throwable("img file write error"));
                        return;
                    }
                    resultPath = file.getAbsolutePath();
                    emitter.onNext(resultPath);
                }
            }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<String>() {
                @Override
                public void accept(String path) throws Exception {
                    Logger.i("showImageContent2", path);
                    // The file name is reused for every snapshot, so the cached entry for that URI
                    // is evicted first. Without this, Fresco would keep showing the previous
                    // image.
                    Fresco.getImagePipeline().evictFromCache(FileUtil.getFileUri(BellCallActivity.this, path));
                    sdvPreviewImage.setImageURI(FileUtil.getFileUri(BellCallActivity.this, path));
                }
            }, new Consumer<Throwable>() {
                @Override
                public void accept(Throwable throwable) throws Exception {
                    // Errors are only logged; the placeholder or previous image stays on screen.
                    Logger.i("showImageContent3", throwable.getMessage());
                }
            });
        } else {
            sdvPreviewImage.setImageURI(url);
        }
    }

    @Override
    public void showAcceptView() {
        // Fades the talk controls in over 2 seconds and replaces the ringing layout with the call
        // layout. Device type 6 gets no video area.
        AlphaAnimation alphaAnimation = new AlphaAnimation(0, 1);
        alphaAnimation.setDuration(2000);
        layoutSpeak.setAnimation(alphaAnimation);
        layoutSpeak.startAnimation(alphaAnimation);
        layoutSpeak.setVisibility(View.VISIBLE);
        layoutStatus.setVisibility(View.VISIBLE);
        tvStatus.setVisibility(View.GONE);
        layoutCalling.setVisibility(View.GONE);
        sdvPreviewImage.setVisibility(View.GONE);
        if (presenter.getBellInfo() != null) {
            if (presenter.getBellInfo().getDevTypeID() == 6) {
                layoutPreviewPlay.setVisibility(View.GONE);
            } else {
                layoutPreviewPlay.setVisibility(View.VISIBLE);
            }
        }
        // Answering ends the ring; the pool itself is released later in finish() or onDestroy.
        if (soundPool != null) {
            soundPool.stop(soundID);
        }
        CommonUtils.virateCancel(this);
        // A rotated stream (90 or 270 degrees) fills the whole preview layout with zero top
        // margin. The bell name then moves to the full-screen label and the voice status is
        // hidden.
        if (isVerticalFullScreenCrop(presenter.getBellInfo())) {
            tvBellName.setVisibility(View.INVISIBLE);
            tvBellNameFullScreen.setVisibility(View.VISIBLE);
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) layoutPreview.getLayoutParams();
            params.width = RelativeLayout.LayoutParams.MATCH_PARENT;
            params.height = RelativeLayout.LayoutParams.MATCH_PARENT;
            params.topMargin = 0;
            layoutPreview.setLayoutParams(params);
            tvVoiceStatus.setVisibility(View.INVISIBLE);
        } else {
            tvBellName.setVisibility(View.VISIBLE);
            tvBellNameFullScreen.setVisibility(View.INVISIBLE);
        }
    }

    private boolean isVerticalFullScreenCrop(CameraInfo cameraInfo) {
        // The rotation comes from the device info; 0 and 180 keep the normal preview size set by
        // changeViewRatio.
        int rotation = FenrofenDeviceUtil.getDeviceImageRotation(cameraInfo);
        return rotation == 90 || rotation == 270;
    }

    @Override
    public void showReceiveAgain(BaseJSONObject jsonObject) {
        // A second bell is ringing while this screen is open. Its JSON is kept as the banner's tag
        // and its name shown. The banner then slides from one height above down to 0 over 300 ms;
        // tapping it runs resetCallView.
        CameraInfo cameraInfo = JsonUtil.getCameraInfo(jsonObject);
        layoutCallCall.setTag(jsonObject);
        tvCallCall.setText(cameraInfo.getDeviceName());
        ValueAnimator valueAnimator = ValueAnimator.ofFloat(-layoutCallCall.getHeight(), 0);
        valueAnimator.setDuration(300);
        valueAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
        valueAnimator.addUpdateListener(animation -> {
            float value = (float) animation.getAnimatedValue();
            layoutCallCall.setTranslationY(value);
        });
        valueAnimator.start();
    }

    @Override
    public void showTalkingView(boolean canTalk, boolean canMute) {
        // The presenter passes whether the talk is on now as the second flag.
        cbxTalk.setEnabled(false);
        // Disabling the box around setChecked keeps its listener from running, so no permission
        // request or presenter call follows.
        cbxTalk.setChecked(canMute);
        cbxTalk.setEnabled(true);
    }

    @Override
    public void showRefreshView() {
        // Swaps the loading view for the refresh icon; tapping it retries through
        // connectOtherBell.
        ivRefresh.setVisibility(View.VISIBLE);
        loadingView.setVisibility(View.GONE);
    }

    @Override
    public void showVoiceView(boolean show) {
        tvVoiceStatus.setVisibility(View.VISIBLE);
        // Shows the voice status and asks the presenter to fetch device parameters. setVoiceDialog
        // and setVoiceDialog2 later read those from the presenter's cache.
        presenter.getDeviceparams();
    }

    @Override
    public void setVoiceIcon() {
        // Runs both checks without dialogs. The boxes stay enabled, so unchecking a box whose
        // state really changes runs its listener. For talk that means the permission path and
        // setEnableVQEVoice(false); for mute, openMute(true).
        if (!setVoiceDialog(false)) {
            cbxTalk.setChecked(false);
        }
        if (!setVoiceDialog2(false)) {
            cbxMute.setChecked(false);
        }
    }

    @Override
    public PPSGLSurfaceView getVideoView() {
        return glv;
    }

    @Override
    public void showPrepareView(boolean progressShow, String text) {
        // The text is always set, but the label is visible only while progressShow is true.
        tvVoiceStatus.setText(text);
        tvVoiceStatus.setVisibility(progressShow ? View.VISIBLE : View.GONE);
    }

    @Override
    public void updateSpeakTime(String passTime) {
        // Ignores timer updates that arrive after finish has started.
        if (isFinishing()) {
            return;
        }
        tvSpeakTime.setVisibility(View.VISIBLE);
        tvSpeakTime.setText(passTime);
    }

    /**
     * Asks for the video password in a non-cancellable dialog. The keyboard's action key and the
     * OK button do the same thing with a non-blank trimmed password. It is saved in MMKV under
     * DEVICE_VIDEO_PASSWORD plus the serial, also added to the delete list, and saved through
     * CloudPwdHelper before the listener gets it. Cancel reports failure and closes the whole call
     * screen.
     */
    @Override
    public void setVideoPwdDialog(FenrofenSetPwdDeviceListener listener) {
        Dialog dialog = new Dialog(BellCallActivity.this);
        View view = getLayoutInflater().inflate(R.layout.dialog_video_pwd, null);
        TextView negativeButton = view.findViewById(R.id.negativeButton);
        TextView positiveButton = view.findViewById(R.id.positiveButton);
        EditText etPassword = view.findViewById(R.id.et_password);
        etPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        etPassword.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                String password = etPassword.getText().toString().trim();
                if (!AppUtil.isNull2(password)) {
                    MMKVUtil.addDeleteList(MMKVUtil.DEVICE_VIDEO_PASSWORD + presenter.getBellInfo().getSnNum());
                    MMKVUtil.setData(MMKVUtil.DEVICE_VIDEO_PASSWORD + presenter.getBellInfo().getSnNum(), password);
                    CloudPwdHelper.savePwd(presenter.getBellInfo().getSnNum(), password);
                    listener.onSuccess(password);
                    CommonUtils.hideKeyBoard(BellCallActivity.this, view);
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
                CommonUtils.hideKeyBoard(BellCallActivity.this, etPassword);
                dialog.dismiss();
                finish();
            }
        });
        positiveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String password = etPassword.getText().toString().trim();
                if (!AppUtil.isNull2(password)) {
                    MMKVUtil.addDeleteList(MMKVUtil.DEVICE_VIDEO_PASSWORD + presenter.getBellInfo().getSnNum());
                    MMKVUtil.setData(MMKVUtil.DEVICE_VIDEO_PASSWORD + presenter.getBellInfo().getSnNum(), password);
                    CloudPwdHelper.savePwd(presenter.getBellInfo().getSnNum(), password);
                    listener.onSuccess(password);
                    CommonUtils.hideKeyBoard(BellCallActivity.this, view);
                    dialog.dismiss();
                } else {
                    showToast(getString(R.string.toast_null_password));
                }
            }
        });
        // The 200 ms delay lets the dialog be shown before the field takes focus and the soft
        // keyboard is forced open.
        etPassword.postDelayed(() -> {
            etPassword.setFocusable(true);
            etPassword.setFocusableInTouchMode(true);
            etPassword.requestFocus();
            InputMethodManager inputManager = (InputMethodManager) BellCallActivity.this.getSystemService(INPUT_METHOD_SERVICE);
            inputManager.showSoftInput(etPassword, InputMethodManager.SHOW_FORCED);
        }, 200);
        dialog.setCancelable(false);
        Window dialogWindow = dialog.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialogWindow.setAttributes(lp);
        dialog.setContentView(view);
        dialog.show();
    }

    /**
     * Returns true when talk may proceed. That is the case when parameters or bell info are
     * missing, or when neither getMen() > 0 with microphone 0 nor getSen() > 0 with speaker 0
     * holds. For example, getMen() 1 with microphone 0 returns false, and with showDialog set, OK
     * switches on both microphone and speaker, whichever was off.
     */
    public boolean setVoiceDialog(boolean showDialog) {
        DeviceParams params = presenter.getCachedDeviceParams();
        CameraInfo cameraInfo = presenter.getBellInfo();
        if (params == null || cameraInfo == null) {
            return true;
        }
        boolean flag = cameraInfo.getMen() > 0 && params.getMicrophone() == 0 ||
                cameraInfo.getSen() > 0 && params.getSpeaker() == 0;
        if (!flag) {
            return true;
        }
        if (showDialog) {
            CommonUtils.showDlg(BellCallActivity.this, getString(R.string.alert_tips), getString(R.string.alert_device_cant_speak),
                    getString(R.string.com_ok), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            switchMicroPhone();
                            setSen();
                        }
                    },
                    getString(R.string.com_cancel), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    }, false);
        }
        return false;
    }

    /**
     * Same check as setVoiceDialog but only for the microphone part. Confirming here switches on
     * the microphone alone.
     */
    public boolean setVoiceDialog2(boolean showDialog) {
        DeviceParams params = presenter.getCachedDeviceParams();
        CameraInfo cameraInfo = presenter.getBellInfo();
        if (params == null || cameraInfo == null) {
            return true;
        }
        boolean flag = cameraInfo.getMen() > 0 && params.getMicrophone() == 0;
        if (!flag) {
            return true;
        }
        if (showDialog) {
            CommonUtils.showDlg(BellCallActivity.this, getString(R.string.alert_tips), getString(R.string.alert_device_cant_mic),
                    getString(R.string.com_ok), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            switchMicroPhone();
                        }
                    },
                    getString(R.string.com_cancel), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    }, false);
        }
        return false;
    }

    /**
     * Shows the loading dialog and sets microphone value 1. Success and failure both post a
     * message, so mHandler dismisses the loading on its own thread. Callbacks after the view has
     * closed are dropped.
     */
    public void switchMicroPhone() {
        showLoading();
        FenrofenUser.getInstance().setMicroPhone(1, new ISetDeviceParamsCallback() {
            @Override
            public void onSuccess() {
                if (mHandler == null || isViewClose()) {
                    return;
                }
                mHandler.sendEmptyMessage(MSG_SWITCH_Micro_SUCCESS);
            }

            @Override
            public void onFailed(int errorCode, String errorMsg) {
                if (mHandler == null || isViewClose()) {
                    return;
                }
                mHandler.sendEmptyMessage(MSG_SWITCH_Micro_FAILED);
            }
        });
    }

    /**
     * Sets speaker value 1 without showing a loading dialog of its own. Its result messages still
     * dismiss any loading that switchMicroPhone showed.
     */
    public void setSen() {
        FenrofenUser.getInstance().setSpeaker(1, new ISetDeviceParamsCallback() {
            @Override
            public void onSuccess() {
                if (mHandler == null || isViewClose()) {
                    return;
                }
                mHandler.sendEmptyMessage(MSG_SWITCH_SEN_SUCCESS);
            }

            @Override
            public void onFailed(int errorCode, String errorMsg) {
                if (mHandler == null || isViewClose()) {
                    return;
                }
                mHandler.sendEmptyMessage(MSG_SWITCH_SEN_FAILED);
            }
        });
    }

    private final int MSG_SWITCH_Micro_SUCCESS = 10001;
    private final int MSG_SWITCH_Micro_FAILED = 10002;
    private final int MSG_SWITCH_SEN_SUCCESS = 10005;
    private final int MSG_SWITCH_SEN_FAILED = 10006;
    /**
     * Updated by every record-audio permission result; isTalkCheck requires it.
     */
    boolean recordAudioGranted = false;
    /**
     * Created during construction, so it runs on the main thread. All four switch results dismiss
     * the loading dialog; messages that arrive after the view closed are ignored.
     */
    private Handler mHandler = new Handler(message -> {
        if (isViewClose()) {
            return false;
        }
        switch (message.what) {
            case MSG_SWITCH_Micro_SUCCESS:
            case MSG_SWITCH_Micro_FAILED:
            case MSG_SWITCH_SEN_SUCCESS:
            case MSG_SWITCH_SEN_FAILED:
                dismissLoading();
                break;
            default:
                break;
        }
        return false;
    });

    private class HeadSetBroadcastReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // A wired state of 1 means plugged in, which turns the speaker off; any other state
            // turns it on. Intents without "state" are ignored.
            if (Intent.ACTION_HEADSET_PLUG.equals(intent.getAction())) {
                if (intent.hasExtra("state")) {
                    int state = intent.getIntExtra("state", 0);
                    setSpeakerOn(state != 1);
                }
            }
            if (BluetoothHeadset.ACTION_CONNECTION_STATE_CHANGED.equals(intent.getAction())) {
                // The headset profile state is read from the adapter rather than from the intent.
                // Disconnected turns the speaker on, connected turns it off, and the connecting
                // and disconnecting states leave routing as it is.
                BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
                int headsetState = adapter.getProfileConnectionState(BluetoothHeadset.HEADSET);
                if (headsetState == BluetoothProfile.STATE_DISCONNECTED) {
                    setSpeakerOn(true);
                } else if (BluetoothProfile.STATE_CONNECTED == adapter.getProfileConnectionState(BluetoothHeadset.HEADSET)) {
                    setSpeakerOn(false);
                }
            }
        }
    }
    private Disposable disposable;
    static final int CODE_RECORD_AUDIO_PERMISSION = 120;
    /**
     * The same permission string as Manifest.permission.RECORD_AUDIO, passed to requestPermission.
     */
    public static final String RECORD_AUDIO = "android.permission.RECORD_AUDIO";
    /**
     * The notification id cancelled in finish() and onDestroy.
     */
    public static final int NOTICE_ID = 0x120;
    private boolean DialogVisibe = false;
    private LinearLayout mLlOriginal, mLlJoker, mLlUncle;
    private ImageView mIvOriginalSound, mIvJokerSound, mIvUncleSound;
    private TextView mTvOriginalSound, mTvJokerSound, mTvUncleSound;
    private HeadSetBroadcastReceiver headSetBroadcastReceiver;
    @BindView(R.id.layout_calling)
    LinearLayout layoutCalling;
    @BindView(R.id.tv_voice_status)
    TextView tvVoiceStatus;
    @BindView(R.id.sdv_preview_image)
    SimpleDraweeView sdvPreviewImage;
    @BindView(R.id.layout_status)
    LinearLayout layoutStatus;
    @BindView(R.id.tv_status)
    TextView tvStatus;
    @BindView(R.id.tv_bell_name)
    TextView tvBellName;
    @BindView(R.id.tv_bell_name_full_screen)
    TextView tvBellNameFullScreen;
    @BindView(R.id.loading_view)
    LoadingView loadingView;
    @BindView(R.id.layout_preview_play)
    RelativeLayout layoutPreviewPlay;
    @BindView(R.id.tv_speak_time)
    TextView tvSpeakTime;
    @BindView(R.id.layout_preview_surface)
    LinearLayout layoutPreviewSurface;
    @BindView(R.id.layout_preview)
    RelativeLayout layoutPreview;
    /**
     * Created in initView and handed to the presenter through getVideoView for video rendering.
     */
    PPSGLSurfaceView glv;
    private ScaleGestureDetector mScaleGestureDetector;
    private GestureDetector mGestureDetector;
    /**
     * The damped scale factor from the last onScale. It is written on the UI thread and read by
     * scaleRunnable on its own thread; mScale below holds the running zoom, starting at 1.
     */
    private float mSpan;
    // 图片当前显示比例
    private float mScale = 1.0f;
    //控制图片浮点小数点后面尾数
    private final double EPSINON = 0.000001;
    private Thread scaleThread;
    @BindView(R.id.layout_voice_mail)
    View layoutVoiceMail;
    @BindView(R.id.btn_message)
    ImageView btnMessage;
    /**
     * Created in initView only when the ring preference is on, so it stays null otherwise and each
     * use checks for null.
     */
    private SoundPool soundPool;
    /**
     * Holds a sample id until loading finishes, then the stream id returned by play; see initView.
     */
    private int soundID;
    /**
     * The voice-call volume saved by setSpeakerOn(true) and restored by setSpeakerOn(false).
     */
    private int currVolume = 0;
    /**
     * The audio mode captured before this screen changed it; setSpeakerOn(false) restores it.
     */
    private int audioMode = AudioManager.MODE_NORMAL;
    /**
     * Handles pinch zoom: each onScale damps the factor and hands it to a new thread that updates
     * the zoom.
     */
    ScaleGestureDetector.OnScaleGestureListener scaleGestureListener = new ScaleGestureDetector.OnScaleGestureListener() {
        @Override
        public boolean onScale(ScaleGestureDetector detector) {
            // 缩小缩放因子的变化幅度
            mSpan = detector.getScaleFactor();
            // Damping shrinks the step: 1.3 becomes (0.3/15)+1 = 1.02 when zooming in, and 0.7
            // becomes (-0.3/10)+1 = 0.97 when zooming out.
            if (mSpan > 1) {
                mSpan = (mSpan - 1) / 15 + 1;
            } else {
                mSpan = (mSpan - 1) / 10 + 1;
            }
            if (scaleThread != null) {
                scaleThread.interrupt();
            }
            scaleThread = new Thread(scaleRunnable);
            scaleThread.start();
            // Returning false tells the detector the event was not consumed. The next scale factor
            // is then measured from the span at the last consumed event, here the gesture start,
            // not from this event.
            return false;
        }

        // Returning true is required for the detector to deliver onScale events for this gesture.
        @Override
        public boolean onScaleBegin(ScaleGestureDetector detector) {
            // 开始手势操作
            return true;
        }

        @Override
        public void onScaleEnd(ScaleGestureDetector detector) {
        }
    };
    /**
     * Handles drags on the preview: at zoom 1 a one-finger drag gets the default handling, and a
     * multi-finger drag is consumed without effect. When zoomed in, drags pan the video by the
     * scroll distances through the device controller.
     */
    GestureDetector.SimpleOnGestureListener simpleOnGestureListener = new GestureDetector.SimpleOnGestureListener() {
        @Override
        public boolean onSingleTapConfirmed(MotionEvent e) {
            return super.onSingleTapConfirmed(e);
        }

        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
            if (Math.abs(mScale - 1) < EPSINON && e2.getPointerCount() == 1 && e1.getPointerCount() == 1) {
                return super.onScroll(e1, e2, distanceX, distanceY);
            }
            // mScale counts as 1 when it lies within EPSINON of 1, to avoid exact float
            // comparison.
            if (Math.abs(mScale - 1) < EPSINON) {
                return true;
            }
            // 放大状态下拖动视频
            if (presenter.getDeviceController() != null) {
                presenter.getDeviceController().moveVideo(distanceX, distanceY);
            }
            return true;
        }
    };
    /**
     * Runs on its own thread, synchronized on the activity. It multiplies the zoom by the damped
     * factor and clamps the result to the 1 to 8 range before applying it. For example 7.9 * 1.02
     * = 8.058 becomes 8, and 1.0 * 0.97 becomes 1.
     */
    private Runnable scaleRunnable = new Runnable() {
        @Override
        public void run() {
            synchronized (BellCallActivity.this) {
            mScale = mScale * mSpan;
            // 放大倍数限制在1到8之间
            if (mScale > 8) {
                mScale = 8;
            } else if (mScale < 1) {
                mScale = 1;
            }
            // 将视频进行缩放
            if (presenter.getDeviceController() != null) {
                // Applied only when the presenter has a device controller, so early pinches before
                // connection change mScale without zooming the video.
                presenter.getDeviceController().zoomVideo(mScale);
            }
            }
        }
    };
}
