package com.dormelin.weeye.view.activity.device;
import android.Manifest;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothHeadset;
import android.bluetooth.BluetoothProfile;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.media.AudioManager;
import android.os.Bundle;
import android.provider.Settings;
import android.view.MotionEvent;
import android.view.OrientationEventListener;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import com.anthonycr.grant.PermissionsResultAction;
import com.fenrofen.base.base.activity.BaseActivity;
import com.fenrofen.base.util.AppUtil;
import com.fenrofen.base.util.CommonUtils;
import com.fenrofen.base.util.CustomUiManager;
import com.fenrofen.base.util.NoDoubleClickUtil;
import com.fenrofen.base.util.StatusBarUtils;
import com.fenrofen.base.util.ToastUtils;
import com.fenrofen.base.view.NoScrollViewPager;
import com.fenrofen.device.nvr.NvrMainActivity;
import com.fenrofen.sdk.FenrofenDeviceController;
import com.fenrofen.sdk.FenrofenUser;
import com.fenrofen.sdk.listener.FenrofenDeviceListener;
import com.fenrofen.sdk.utils.Logger;
import com.fenrofen.sdk.utils.MMKVUtil;
import com.fenrofen.sdk.utils.FenrofenDeviceUtil;
import com.dormelin.weeye.R;
import com.dormelin.weeye.play.PlayVideoMode;
import com.dormelin.weeye.play.PlaybackCloudControlMode;
import com.dormelin.weeye.presenter.device.SingleVideoPlayContract;
import com.dormelin.weeye.presenter.device.SingleVideoPlayPresenter;
import com.dormelin.weeye.view.activity.setting.CameraSettingActivity;
import com.dormelin.weeye.view.activity.setting.TrafficManagerActivity;
import com.dormelin.weeye.view.fragment.BasePlayToolFragment;
import com.dormelin.weeye.view.pop.ScaleRulePop;

import java.lang.reflect.Method;

import javax.inject.Inject;

public class SingleVideoPlayActivity extends BaseActivity implements SingleVideoPlayContract.View,
        ScaleRulePop.ScaleCallback {

    private ScaleRulePop scalePop;
    private boolean isEnableProgress;

    @BindView(R.id.vp_single_play)
    NoScrollViewPager vp_single_play;
    @BindView(R.id.tv_bitrate)
    TextView tv_bitrate;
    @BindView(R.id.tv_wifi)
    TextView tv_wifi;
    @BindView(R.id.tv_wifi_content)
    TextView tv_wifi_content;
    @BindView(R.id.tv_wifi_content_dot)
    TextView tv_wifi_content_dot;
    @BindView(R.id.rl_time)
    View rl_time;
    @BindView(R.id.ll_camera_info)
    View ll_camera_info;
    @BindView(R.id.ll_input_pwd)
    LinearLayout ll_input_pwd;

    //浮动的头部工具栏
    @BindView(R.id.floatToolbar)
    View floatToolbar;
    @BindView(R.id.floatBack)
    ImageView floatBack;
    @BindView(R.id.floatTitle)
    TextView floatTitle;

    @Inject
    SingleVideoPlayPresenter presenter;

    private int currentPlayMode;
    private boolean isOpenIntercom;
    private Bundle bundle;

    private boolean isCenterLayout;
    private View calendarView, callView;
    private TextView bottomSnop, bottomRecord, bottomCall, bottomVoice, bottomCalendar;
    private BasePlayToolFragment currenToolFragment;
    private boolean isBabyMonitor;

    private HeadSetBroadcastReceiver headSetBroadcastReceiver;
    private boolean isToast;
    private TextView debugVideoInfoTv;
    @BindView(R.id.ivNvrEntryList)
    ImageView ivNvrEntryList;
    @BindView(R.id.iv_4g_traffic_manager)
    ImageView iv_4g_traffic_manager;
    @BindView(R.id.chk_playback_playing)
    CheckBox chk_playback_playing;
    @BindView(R.id.ll_cloud_encrypted)
    View cloudEncryptedLl;


    private class HeadSetBroadcastReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            // A state of 1 means plugged in, so the speaker is turned off. Any other state turns
            // it on. Intents without the extra change nothing.
            if ("android.intent.action.HEADSET_PLUG".equals(intent.getAction())) {
                if (intent.hasExtra("state")) {
                    int state = intent.getIntExtra("state", 0);
                    setSpeakerOn(state != 1);
                }
            }
            // The adapter is queried for the headset profile state rather than reading the intent.
            // Connecting and disconnecting states leave routing as it is.
            if (BluetoothHeadset.ACTION_CONNECTION_STATE_CHANGED.equals(intent.getAction())) {
                BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
                if (adapter.getProfileConnectionState(BluetoothHeadset.HEADSET) == BluetoothProfile.STATE_DISCONNECTED) {
                    setSpeakerOn(true);
                } else if (BluetoothProfile.STATE_CONNECTED == adapter.getProfileConnectionState(BluetoothHeadset.HEADSET)) {
                    setSpeakerOn(false);
                }
            }
        }
    }

    private void stopGetVideoInfo() {
        // Play modes live in slots 0, 1 and 2. Any slot may be null, so each is checked before
        // video info is turned off.
        PlayVideoMode main = presenter.getPlayVideoMode(0);
        if (main != null) {
            main.enableGetVideoInfo(false);
        }
        PlayVideoMode sub = presenter.getPlayVideoMode(1);
        if (sub != null) {
            sub.enableGetVideoInfo(false);
        }
        PlayVideoMode playback = presenter.getPlayVideoMode(2);
        if (playback != null) {
            playback.enableGetVideoInfo(false);
        }
    }

    private void showVideoInfo(String info) {
        if (debugVideoInfoTv != null) {
            debugVideoInfoTv.setText(info);
        }
    }


    private int curOri;
    private OrientationEventListener orientationEventListener;
    private int lockedOri;

    private boolean isUserSystemAutoRotateScreenEnable() {
        // If the system setting is missing, auto-rotate is treated as enabled.
        try { return Settings.System.getInt(getContentResolver(), Settings.System.ACCELEROMETER_ROTATION) == 1; } catch (Settings.SettingNotFoundException e) { e.printStackTrace();}
        return true;
    }

    /**
     * Rotates only when the app allows it and the system auto-rotate setting is on. Any false
     * result leaves curOri unchanged.
     */
    private boolean autoSetScreenOrientation(int orientation) {
        if (isAppEnableRotateScreen) {//app中屏幕是否可以自动旋转
            if (isUserSystemAutoRotateScreenEnable()) {//用户的系统中是否开启了自动旋转屏幕
                setRequestedOrientation(orientation);
                return true;
            }
            return false;
        }
        return false;
    }

    private void startListenOri() {
        orientationEventListener = new OrientationEventListener(this){

            @Override
            public void onOrientationChanged(int orientation) {
                if (orientation == ORIENTATION_UNKNOWN) {
                    return;
                }
                int newOri = -1;
                // Readings within 20 degrees of upright count as portrait (1). Readings between
                // 250 and 290 count as landscape (0). Anything in between is ignored, so a slight
                // tilt never flips the screen. The 1 and 0 values are passed straight to
                // setRequestedOrientation, where they match SCREEN_ORIENTATION_PORTRAIT and
                // SCREEN_ORIENTATION_LANDSCAPE.
                if (orientation > 340 || orientation < 20) {//竖屏
                    newOri = 1;
                } else if (orientation > 250 && orientation < 290) {//横屏
                    newOri = 0;
                }
                if (newOri < 0) {
                    return;
                }
                if (newOri != curOri) {
                    boolean orientationSuc = false;
                    // A lockedOri of 0 or more means the orientation was fixed elsewhere. The
                    // first differing reading only clears the lock and records the new value,
                    // without requesting a rotation.
                    if (lockedOri > -1) {
                        orientationSuc = true;
                        lockedOri = -1;
                    } else {
                        orientationSuc = autoSetScreenOrientation(newOri);
                    }
                    // curOri moves only when the rotation was applied or the lock was cleared. If
                    // rotation is refused, the next matching reading tries again.
                    if (orientationSuc) {
                        curOri = newOri;
                    }
                }
            }
        };
        orientationEventListener.enable();
    }

    private void stopListenOri() {
        // The listener exists only after startListenOri, so it may still be null here.
        if (null != orientationEventListener) {
            orientationEventListener.disable();
        }
    }



    private void delayInit() {

        // These run on a worker thread. The receiver is registered without a Handler, so its
        // onReceive still runs on the main thread.
        new Thread(() -> {
            closeConnectIfHas();
            initBroadcastReceiver();
            initHeadSetBroadcastReceiver();
        }).start();
    }

    private void closeConnectIfHas() {
        FenrofenDeviceController controller = FenrofenUser.getInstance().getController();
        // Closes an existing connection only if connected. The stop is asynchronous and both
        // callbacks only log.
        if (controller != null && controller.isConnected()) {
            Logger.i(TAG, "deviceController-开始关洞" + controller);
            controller.stopConnect(new FenrofenDeviceListener() {
                @Override
                public void onSuccess(String msg) {
                    Logger.i("tag", "deviceController-关闭洞成功:"+controller);
                }

                @Override
                public void onFailed(String error) {
                    Logger.i("tag", "deviceController-关闭洞失败:"+controller);
                }
            });
        }
    }

    private void initHeadSetBroadcastReceiver() {
        boolean isHeadSetPlugin = false;
        try {
            AudioManager am = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
            // The current audio mode is captured before setSpeakerOn switches to MODE_IN_CALL. The
            // speaker-off branch restores this value, so this must run first.
            audioMode = am.getMode();
            //反射调用方法
            Class<?> clz = am.getClass();
            // isWiredHeadsetOn is looked up by reflection. Any failure leaves isHeadSetPlugin
            // false, so the speaker is then turned on.
            Method method = clz.getMethod("isWiredHeadsetOn");
            Object resultObj = method.invoke(am);
            isHeadSetPlugin = Boolean.parseBoolean(resultObj.toString());
        } catch (Exception e) {
        }

        // Initial routing: loudspeaker unless a wired headset is plugged in. The receiver below
        // then keeps this in step.
        setSpeakerOn(!isHeadSetPlugin);
        headSetBroadcastReceiver = new HeadSetBroadcastReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction("android.intent.action.HEADSET_PLUG");
        filter.addAction(BluetoothHeadset.ACTION_CONNECTION_STATE_CHANGED);
        registerReceiver(headSetBroadcastReceiver, filter);
    }

    private int audioMode;
    private int currVolume;

    /**
     * on=true switches to MODE_IN_CALL and boosts the voice-call stream to its maximum, but only
     * if the speaker was not already on. on=false restores audioMode and, if the speaker was on,
     * the saved voice-call volume.
     */
    void setSpeakerOn(boolean on) {
        AudioManager audioManager = (AudioManager) this.getSystemService(Context.AUDIO_SERVICE);
        //音频开启  使用扬声器
        if (on) {
            try {
                audioManager.setMode(AudioManager.MODE_IN_CALL);
                // currVolume is overwritten on every call with on=true, including when the speaker
                // is already on.
                currVolume = audioManager.getStreamVolume(AudioManager.STREAM_VOICE_CALL);//记录当前音量
                // 如果不是用扬声器播放
                if (!audioManager.isSpeakerphoneOn()) {
                    audioManager.setMode(AudioManager.MODE_IN_CALL);
                    audioManager.setSpeakerphoneOn(true);
                    audioManager.setStreamVolume(
                            AudioManager.STREAM_VOICE_CALL,
                            audioManager.getStreamMaxVolume(AudioManager.STREAM_VOICE_CALL),
                            AudioManager.STREAM_VOICE_CALL);
                }
            } catch(Exception e) {
                e.printStackTrace();
            }

        } else {//音频结束   使用听筒
            try {
                if (audioManager != null) {
                    audioManager.setMode(audioMode);//恢复所有的声音
                    if (audioManager.isSpeakerphoneOn()) {//如果是用扬声器播放
                        audioManager.setSpeakerphoneOn(false);
                        audioManager.setStreamVolume(AudioManager.STREAM_VOICE_CALL, currVolume, AudioManager.STREAM_VOICE_CALL);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private boolean isFromMessage;
    private boolean isAppEnableRotateScreen;

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData();
        if (savedInstanceState != null) {
            bundle = savedInstanceState;
        } else {
            bundle = getIntent().getExtras();
            // With neither saved state nor extras, nothing is initialised. The presenter gets no
            // data, isEnableProgress stays false and no click listeners are set. initInTimeView
            // and initUnInTimeView then return early because camera info is null.
            if (bundle == null) {
                return;
            }
        }
        isFromMessage = bundle.getBoolean("isFromMessage",false);
        presenter.initData(this, bundle);
        isEnableProgress = true;

        if(presenter.getCameraInfo() != null){
            // Type id 3 marks a baby monitor. The flag only changes which record icon switchRecord
            // shows.
            isBabyMonitor = presenter.getCameraInfo().getDevTypeID() == 3;
        }

        //初始化摄像头密码输入视图
        ll_input_pwd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtil.isDoubleClick()) {
                    return;
                }
                isToast = true;
                setVideoPwdDialog(null);
            }
        });
        //初始化点播加密摄像机密码输入UI
        cloudEncryptedLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only slot 2 reacts. Its play mode is cast to PlaybackCloudControlMode, so slot 2
                // must hold that type.
                if(getCurrentPosition() == 2){
                    PlayVideoMode playVideoMode = presenter.getCurPlayMode(getCurrentPosition());
                    if (playVideoMode != null) {
                        PlaybackCloudControlMode cloudControlMode = (PlaybackCloudControlMode) playVideoMode;
                        cloudControlMode.showCloudVideoPwdDialog();
                    }
                }
            }
        });

    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // When a bundle is held (the launch extras or an earlier saved state), the framework
        // writes into that same bundle instead of outState. initData later reads it back as
        // savedInstanceState, so the launch extras survive recreation.
        super.onSaveInstanceState(bundle != null ? bundle : outState);
    }

    @Override
    public void initView() {
        initInTimeView();
        initUnInTimeView();
    }

    private void initInTimeView(){
        if(presenter.getCameraInfo() == null){
            return;
        }
        initCenterLayout();
        if (CommonUtils.isAdaptPreview(presenter.getCameraInfo())) {
            floatToolbar.setVisibility(View.VISIBLE);
            toolbarLayout.setVisibility(View.GONE);
            floatBack.setOnClickListener(v -> finish());
            if(FenrofenDeviceUtil.isNvrChannel(presenter.getCameraInfo())){
                floatTitle.setText(CommonUtils.getNvrChannelName(this, presenter.getCameraInfo()));
            }else{
                floatTitle.setText(presenter.getCameraInfo().getDeviceName());
            }
        } else {
            floatToolbar.setVisibility(View.GONE);
            toolbarLayout.setVisibility(View.VISIBLE);
            if(FenrofenDeviceUtil.isNvrChannel(presenter.getCameraInfo())){
                setTitle(CommonUtils.getNvrChannelName(this, presenter.getCameraInfo()));
                ivNvrEntryList.setVisibility(View.GONE);
                // The icon is hidden here but the listener is still set. On click, the channel id
                // on the shared camera info is reset to 0 and stored in FenrofenUser before
                // NvrMainActivity opens.
                ivNvrEntryList.setOnClickListener(v -> {
                    presenter.getCameraInfo().setNvrChannelId(0);
                    FenrofenUser.getInstance().setCameraInfo(presenter.getCameraInfo());
                    Intent intent = new Intent(this, NvrMainActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("cameraInfo", presenter.getCameraInfo());
                    intent.putExtras(bundle);
                    startActivity(intent);
                });
            }else{
                ivNvrEntryList.setVisibility(View.GONE);
                setTitle(presenter.getCameraInfo().getDeviceName());
            }
        }

        //设备编码为7，且是主机，且sim不能为空，才能显示4g流量管理的图标
        if(presenter.getCameraInfo().getDevTypeID() == 7
                && presenter.getCameraInfo().isMaster()
                && !AppUtil.isNull(presenter.getCameraInfo().getSimID())){
            iv_4g_traffic_manager.setVisibility(View.VISIBLE);
            iv_4g_traffic_manager.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("cameraInfo", presenter.getCameraInfo());
                    start2Activity(TrafficManagerActivity.class, bundle);
                }
            });
        }else{
            iv_4g_traffic_manager.setVisibility(View.GONE);
        }

        scalePop = new ScaleRulePop(this, 9600, -275, this);
        scalePop.setFocusable(true);
        if (CustomUiManager.isPlayControlBlackBackground(this)){
            StatusBarUtils.initStatusBar(this, toolbarLayout, R.color.color_preview_black_2, true);
            findViewById(R.id.rl_time).setBackgroundColor(getResources().getColor(R.color.color_preview_black_1));
            findViewById(R.id.toolbar).setBackgroundColor(getResources().getColor(R.color.color_preview_black_2));
            findViewById(R.id.ll_camera_info).setBackgroundColor(getResources().getColor(R.color.color_preview_black_1));
            findViewById(R.id.tr_line).setBackgroundColor(getResources().getColor(R.color.color_preview_black_1));
            ((ImageView)findViewById(R.id.iv_back)).setImageResource(R.drawable.ic_back_w);
            ((ImageView)findViewById(R.id.iv_submit)).setImageResource(R.drawable.ic_back_w);
            ((TextView)findViewById(R.id.tv_title)).setTextColor(Color.WHITE);
            ((TextView)findViewById(R.id.tv_info_rate_title)).setTextColor(getResources().getColor(R.color.text_font_gray));
            ((TextView)findViewById(R.id.tv_info_rate_title_middle)).setTextColor(getResources().getColor(R.color.text_font_gray));
            ((TextView)findViewById(R.id.tv_bitrate)).setTextColor(getResources().getColor(R.color.text_font_gray));
            ((TextView)findViewById(R.id.tv_wifi_content)).setTextColor(getResources().getColor(R.color.text_font_gray));
            ((TextView)findViewById(R.id.tv_wifi_content_dot)).setTextColor(getResources().getColor(R.color.text_font_gray));
            ((TextView)findViewById(R.id.tv_wifi)).setTextColor(getResources().getColor(R.color.text_font_gray));
        }
        // Wi-Fi details are shown only when nst is 1.
        if (presenter.getCameraInfo().getNst() != 1) {
            tv_wifi_content.setVisibility(View.GONE);
            tv_wifi_content_dot.setVisibility(View.GONE);
            tv_wifi.setVisibility(View.GONE);
        }

        // initViewPager must run before initUnInTimeView, which calls setCurrentItem on the pager.
        // initView keeps that order.
        initOpenGL2();
        initVideoViewSize(currentOrientation);
        initViewPager();
        initChangeTabFragment(presenter.getType());
        initFistEnter();
        initGestureDetector();
    }

    private void initFistEnter() {
        // The prompt appears once per device serial. The flag is stored before the dialog is
        // shown, so cancelling or dismissing it still counts. OK opens settings with request code
        // 8.
        if(presenter.getCameraInfo().getDevTypeID() == 3
                && !MMKVUtil.getDataBool(MMKVUtil.MMKV_FIRST_ENTER_VIDEO + presenter.getCameraInfo().getSnNum())) {
            MMKVUtil.setData(MMKVUtil.MMKV_FIRST_ENTER_VIDEO + presenter.getCameraInfo().getSnNum(), true);
            CommonUtils.showDlg(this, getString(R.string.alert_tips), getString(R.string.alert_baby_led_tips), getString(R.string.com_ok),
                    (di, which) -> {
                        di.dismiss();
                        start2ActivityForResult(CameraSettingActivity.class, bundle, 8);
                    }, getString(R.string.com_cancel),
                    (di, which) -> {
                        di.dismiss();
                    },false);

        }
    }

    private void initUnInTimeView() {
        if(presenter.getCameraInfo() == null){
            return;
        }
        initCameraImg();
        vp_single_play.setCurrentItem(presenter.getType());
        initPTZCloudView();
        initSetView();
        // Ignored at position 0. Also ignored while the box is disabled, so a checked change made
        // while disabled does not pause or resume playback.
        chk_playback_playing.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (getCurrentPosition() == 0) {
                return;
            }
            if (chk_playback_playing.isEnabled()) {
                PlayVideoMode playVideoMode = presenter.getCurPlayMode(getCurrentPosition());
                if (null != playVideoMode) {
                    playVideoMode.onPausePlayback(isChecked);
                }
            }
        });

    }


    /**
     * 初始化
     */
    private void initCenterLayout() {
        // When isCenterLayout is true, the bottom bar is hidden and none of the bottom fields or
        // listeners are set, so they stay null.
        if (isCenterLayout) {
            ((LinearLayout)(findViewById(R.id.bottomLayout))).setVisibility(View.GONE);
        } else {
            bottomSnop = (TextView) findViewById(R.id.bottom_snop);
            bottomRecord = (TextView) findViewById(R.id.bottom_record);
            bottomCall = (TextView) findViewById(R.id.bottom_pronunciation);
            bottomVoice = (TextView) findViewById(R.id.bottom_voice);
            bottomCalendar = (TextView) findViewById(R.id.bottom_calendar);
            callView = findViewById(R.id.layout_call);
            calendarView = findViewById(R.id.layout_calendar);

            bottomSnop.setOnClickListener(v -> presenter.startScreenshot(currentPlayMode));
            bottomRecord.setOnClickListener(v -> switchRecord());

            // vtk 4 means two-way talk, toggled by a click. Any other value means push-to-talk: a
            // long press starts it, and lifting the finger or a cancel stops it.
            if(presenter.getCameraInfo().getVtk() == 4){//双向对讲
                bottomCall.setOnClickListener(v -> {
                    // When stopping, state flips after the stop call. When starting, it flips
                    // before the start call. Either way, isOpenIntercom matches the session once
                    // the view is updated.
                    if (isOpenIntercom) {
                        presenter.stopTwoWayIntercom();
                        isOpenIntercom = !isOpenIntercom;
                        setBellIntercomView(isOpenIntercom);
                    } else {
                        if(!rxPermissions.isGranted(Manifest.permission.RECORD_AUDIO)){
                            // State changes only in onGranted. A denial leaves intercom closed and
                            // isOpenIntercom false.
                            requestPermission(new PermissionsResultAction() {
                                @Override
                                public void onGranted() {
                                    isOpenIntercom = !isOpenIntercom;
                                    presenter.startTwoWayIntercom();
                                    setVoiceTalkView(true, true);
                                    setBellIntercomView(isOpenIntercom);
                                }

                                @Override
                                public void onDenied(String permission) {
                                    ToastUtils.showToast(SingleVideoPlayActivity.this, R.string.permission_denied);
                                }
                            }, Manifest.permission.RECORD_AUDIO);
                        }else{
                            isOpenIntercom = !isOpenIntercom;
                            presenter.startTwoWayIntercom();
                            setVoiceTalkView(true, true);
                            setBellIntercomView(isOpenIntercom);
                        }
                    }

                });
            }else{//单向对讲
                bottomCall.setOnLongClickListener(v -> {
                    if(!rxPermissions.isGranted(Manifest.permission.RECORD_AUDIO)){
                        requestPermission(new PermissionsResultAction() {
                            @Override
                            public void onGranted() {
                                showSpeedDialog(true);
                                presenter.startOneWayIntercom();
                                setVoiceTalkView(true, true);
                                setBellIntercomView(true);
                            }

                            @Override
                            public void onDenied(String permission) {
                                ToastUtils.showToast(SingleVideoPlayActivity.this, R.string.permission_denied);
                            }

                        }, Manifest.permission.RECORD_AUDIO);
                    } else {
                        showSpeedDialog(true);
                        presenter.startOneWayIntercom();
                        setVoiceTalkView(true, true);
                        setBellIntercomView(true);
                    }
                    // Returning true consumes the long press, so no click fires after it.
                    return true;
                });

                bottomCall.setOnTouchListener((v, event) -> {
                    switch (event.getAction()) {
                        case MotionEvent.ACTION_UP:
                        case MotionEvent.ACTION_CANCEL:
                            // Stop is sent only with the permission granted, so lifting after a
                            // denied or pending request sends no stop for a session never started.
                            if(rxPermissions.isGranted(Manifest.permission.RECORD_AUDIO)){
                                showSpeedDialog(false);
                                presenter.stopOneWayIntercom();
                                setVoiceTalkView(true, false);
                                setBellIntercomView(false);
                            }
                            break;
                    }
                    // Returning false lets the view keep handling the gesture, which the
                    // long-click listener above depends on.
                    return false;
                });
            }
            bottomVoice.setOnClickListener(v -> {
                currenToolFragment.onVoiceClick();
            });
            bottomCalendar.setOnClickListener(v -> {
                presenter.showCalendar(currentPlayMode);
            });
        }
    }

    /**
     * 切换录制状态
     */
    private void switchRecord(){
        // The baby-monitor and standard branches differ only in the recording icon.
        if(isBabyMonitor){
            // The status is read before switchRecordStatus at the end flips it. Moving that call
            // earlier would invert the branch.
            if (!getRecordStatus(currentPlayMode)) {
                bottomRecord.setCompoundDrawablesWithIntrinsicBounds(null,getResources().getDrawable(R.drawable.ic_rec_video_baby_p),null,null);
                presenter.startRecordVideo(currentPlayMode);
                showPlayRecordView(currentPlayMode, true, true);

            } else {
                bottomRecord.setCompoundDrawablesWithIntrinsicBounds(null,getResources().getDrawable(R.drawable.ic_rec_video_n),null,null);
                presenter.stopRecordVideo(currentPlayMode);
                showRecordView(false);
                showPlayRecordView(currentPlayMode, true, false);
            }
        } else {
            if (!getRecordStatus(currentPlayMode)) {
                bottomRecord.setCompoundDrawablesWithIntrinsicBounds(null,getResources().getDrawable(R.drawable.ic_rec_video_p),null,null);
                presenter.startRecordVideo(currentPlayMode);
                showPlayRecordView(currentPlayMode, true, true);

            } else {
                bottomRecord.setCompoundDrawablesWithIntrinsicBounds(null,getResources().getDrawable(R.drawable.ic_rec_video_n),null,null);
                presenter.stopRecordVideo(currentPlayMode);
                showRecordView(false);
                showPlayRecordView(currentPlayMode, true, false);
            }
        }

        switchRecordStatus(currentPlayMode);

    }
}
