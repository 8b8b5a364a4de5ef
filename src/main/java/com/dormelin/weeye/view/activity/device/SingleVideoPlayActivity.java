package com.dormelin.weeye.view.activity.device;

import android.app.Dialog;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothHeadset;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.util.SparseArray;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.OrientationEventListener;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import butterknife.BindView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.fenrofen.base.base.activity.BaseActivity;
import com.fenrofen.base.common.RxBus;
import com.fenrofen.base.common.RxEvent;
import com.fenrofen.base.util.CustomUiManager;
import com.fenrofen.base.view.NoScrollViewPager;
import com.fenrofen.base.view.PTZRoundView;
import com.fenrofen.base.view.ruler.RulerViewNew;
import com.fenrofen.base.view.widget.SpeechDialog;
import com.fenrofen.base.view.widget.ToastDialog;
import com.fenrofen.sdk.bean.VideoTimeRecord;
import com.fenrofen.sdk.utils.Logger;
import com.dormelin.ppsplayer.PPSGLSurfaceView;
import com.dormelin.ppsplayer.PPSMediaCodec;
import com.dormelin.weeye.R;
import com.dormelin.weeye.di.components.device.DaggerSingleVideoPlayComponent;
import com.dormelin.weeye.di.modules.device.SingleVideoPlayModule;
import com.dormelin.weeye.play.PlayVideoMode;
import com.dormelin.weeye.presenter.device.SingleVideoPlayContract;
import com.dormelin.weeye.presenter.device.SingleVideoPlayPresenter;
import com.dormelin.weeye.view.fragment.BasePlayToolFragment;
import com.dormelin.weeye.view.pop.ScaleRulePop;
import com.dormelin.weeye.view.pop.VideoSpeedPopupWindow;
import com.dormelin.weeye.widget.media.IjkVideoView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import java.util.HashSet;
import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;

import javax.inject.Inject;

public class SingleVideoPlayActivity extends BaseActivity implements SingleVideoPlayContract.View, ScaleRulePop.ScaleCallback {


    /**
     * These values double as page positions and play-mode keys. getCurrentPosition() and
     * getPlayVideoMode() compare against them, and 0 below means TYPE_LIVE.
     */
    public static final int TYPE_LIVE = 0, TYPE_PLAYBACK = 1, TYPE_PLAYBACK_CLOUD = 2;
    private static final int FAST_CLICK_DELAY_TIME = 100;
    public static final int PTZ_START_STOP_INTERVAL = 200;
    public static final int WIFI_WEAK_VALUE = 70;
    private static final int MAX_DOT_COUNT = 3;

    @Inject
    SingleVideoPlayPresenter presenter;
    @BindView(R.id.img_black)
    ImageView img_black;
    @BindView(R.id.iv_scale)
    ImageView iv_scale;
    @BindView(R.id.iv_tool_back)
    ImageView iv_tool_back;
    @BindView(R.id.tv_wifi)
    TextView tv_wifi;
    @BindView(R.id.iv_electricity)
    ImageView iv_electricity;
    public final String RECORD_AUDIO = "android.permission.RECORD_AUDIO";
    @BindView(R.id.ll_input_pwd)
    LinearLayout ll_input_pwd;
    @BindView(R.id.tr_line)
    public RulerViewNew tr_playback;
    @BindView(R.id.tv_wifi_content)
    TextView tv_wifi_content;
    @BindView(R.id.tv_wifi_content_dot)
    TextView tv_wifi_content_dot;
    @BindView(R.id.ivNvrEntryList)
    ImageView ivNvrEntryList;
    @BindView(R.id.iv_4g_traffic_manager)
    ImageView iv_4g_traffic_manager;
    @BindView(R.id.btn_refresh)
    ImageView btn_refresh;
    @BindView(R.id.chk_playback_playing)
    CheckBox chk_playback_playing;
    @BindView(R.id.tv_loading_progress)
    TextView loadingStateDescTv;
    @BindView(R.id.tv_low_battery_warning)
    View lowBatteryWarningTv;
    @BindView(R.id.tv_cloud_open_tip)
    TextView tvCloudOpenTip;
    @BindView(R.id.tv_reconnection_des)
    TextView tvReconnectionDes;
    @BindView(R.id.video_view)
    IjkVideoView video_view;
    @BindView(R.id.vp_single_play)
    NoScrollViewPager vp_single_play;
    private ScaleRulePop scalePop;
    private Thread scaleThread;
    private float mScale = 1.0f;
    private SharedPreferences mVideoTypePreferences;
    private boolean liveRecordStatte;
    private boolean bgRecordStatte;
    private boolean cloudRecordStatte;
    @BindView(R.id.preview_loading_view)
    View loadingView;
    private View callView;
    private View calendarView;
    private TextView bottomCall;
    private TextView bottomRecord;
    private TextView bottomSnop;
    private TextView bottomVoice;
    private TextView bottomCalendar;
    private TextView leftTv;
    private AutoHideTask autoHideTask;
    private Timer autoHideTimer;
    public boolean mIsBackground;
    private boolean isOpenIntercom;
    private SpeechDialog mSpeechDialog;
    private TextView mTvPlayback;
    private TextView mTvSetting;
    private TextView mTvLiving;
    private TextView mTvPlaybackCloud;
    private LinearLayout mLlTab15;
    private AlphaAnimation mAnimation;
    private CountDownTimer countDownTimer;
    private BasePlayToolFragment mPreviewFragment;
    private BasePlayToolFragment mPlaybackFragment;
    private BasePlayToolFragment mPlaybackCloudFragment;

    private BasePlayToolFragment currenToolFragment;

    private int currentPlayMode;
    private ToastDialog toastDialog;
    private Dialog pwdDialog;
    private GestureDetector mGestureDetector;
    private ScaleGestureDetector mScaleGestureDetector;
    private WifiStrengthReceiver wifiStrengthReceiver;
    private HeadSetBroadcastReceiver headSetBroadcastReceiver;
    /**
     * 视频播放速度
     */
    private VideoSpeedPopupWindow videoPlaySpeed;
    private PPSGLSurfaceView videoSurfaceView;

    private Bundle bundle;

    private int uiType;
    private LocalBroadcastManager localBroadcastManager;
    private boolean isEnableUpdateRulerView = true;
    private float mSpan;

    private int currentSoundTouchType = 0;

    private VideoTimeRecord lastRecord;

    private final int MSG_CHANGE_PROGRESS_RULE = 0x1000;
    private final int UPDATE_RULE_PROGRESS_DELAY = 2000;

    /**
     * Tolerance for treating mScale as exactly 1.0.
     */
    private final double EPSINON = 0.000001;
    private boolean isFinish = false;
    private int curOri = Configuration.ORIENTATION_PORTRAIT;
    private int lockedOri = -1;
    private int currVolume = 0;
    private int audioMode = 0;
    private boolean isFromMessage = false;


    /**
     * Static, so it is shared by every instance of this activity.
     */
    private static long lastClickTime;


    private boolean isWait = false;
    private boolean needStop = false;

    private boolean isNewPixel = false;

    private boolean isLiveUIStored = false;
    private boolean isCameraClosed = false;
    private boolean isCloudUIStored = false;
    private boolean isCloudEncrypt = false;


    @BindView(R.id.rl_cloud_control)
    RelativeLayout rl_cloud_control;
    @BindView(R.id.rv_cloud)
    PTZRoundView rv_cloud;
    private boolean isBabyMonitor;
    @BindView(R.id.ll_rec)
    View ll_rec;
    @BindView(R.id.ll_preview)
    View ll_preview;
    @BindView(R.id.ll_camera_info)
    View ll_camera_info;
    @BindView(R.id.tv_temp)
    TextView tv_temp;
    @BindView(R.id.tv_hum)
    TextView tv_hum;
    @BindView(R.id.tv_desc)
    TextView tv_desc;
    @BindView(R.id.tv_time)
    TextView tv_time;
    @BindView(R.id.text_sleep)
    TextView tvSleep;
    @BindView(R.id.tv_bitrate)
    TextView tv_bitrate;
    @BindView(R.id.iv_signal)
    ImageView iv_signal;
    @BindView(R.id.rl_time_progress)
    RelativeLayout rl_time_progress;
    private Animation mPushOutAnimation;
    private Animation mPushInAnimation;
    private Disposable order;
    private OrientationEventListener orientationEventListener;
    private boolean isCenterLayout;

    @BindView(R.id.iv_screen_shot)
    SimpleDraweeView ivScreenShot;
    @BindView(R.id.iv_screen_shot_video)
    ImageView ivScreenShotVideo;
    private boolean isInitTimeRule;
    @BindView(R.id.rl_time)
    View rl_time;
    public final static int CODE_WINDOW = 0x0005;

    private Disposable delayInitDisposable;

    public static final int STATUS_LOGIN_FAILED = -1;
    public static final int STATUS_LOADING = 0;
    public static final int STATUS_REFRESH = 1;
    public static final int STATUS_PLAY = 2;
    public static final int STATUS_PLAYING = 3;
    public static final int STATUS_NONE = 4;
    public static final int STATUS_CAMERA_CLOSED = 6;
    public static final int STATUS_OFFLINE = 7;

    private boolean isEnableProgress;
    @BindView(R.id.v_no_sd)
    View noSdView;

    private final int MSG_SHOW_NO_VIDEO_TOAST = 0x1001;
    private final int MSG_SHOW_SEEK_VIDEO = 0x1002;

    boolean isShowVideoTime;//标记是否显示视频画面上的时间

    private SparseArray<Runnable> playingUiRunnableMap = new SparseArray<>();

    /**
     * Runs on the main thread. Every message code below must stay distinct: 1002 is decimal, so it
     * does not clash with 0x1002 (4098).
     */
    public Handler mHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case 1002:
                    // PTZ 操作间隔结束
                    isWait = false;
                    // A stop requested while the PTZ interval was still running is only sent here,
                    // once the interval ends. Clearing this would leave the camera turning.
                    if (needStop) {
                        presenter.stopPTZControl();
                    }

                    break;
                case MSG_CHANGE_PROGRESS_RULE:
                    // msg.obj must be a Boolean. A null or other type throws when cast or unboxed.
                    isEnableProgress = (boolean) msg.obj;
                    break;
                case MSG_SHOW_NO_VIDEO_TOAST:
                    showToast(getString(R.string.toast_no_video));
                    break;
                // msg.obj must be the VideoTimeRecord to seek to. The message is dropped when the
                // current page has no play mode.
                case MSG_SHOW_SEEK_VIDEO:
                    PlayVideoMode curPlayMode = presenter.getCurPlayMode(getCurrentPosition());
                    if (null == curPlayMode) {
                        return false;
                    }
                    VideoTimeRecord lastRecord = (VideoTimeRecord) msg.obj;
                    // Time refresh and ruler progress are stopped before seeking, so the ruler
                    // does not jump back to the old position while the seek is pending.
                    curPlayMode.stopFreshPlayTime(true);
                    isEnableProgress = false;
                    videoViewStatus(0);
                    curPlayMode.seekVideo(false, lastRecord.StartHour, lastRecord.StartMinute, lastRecord.StartSecond);
                    break;
                case MSG_SET_TITLE_ENABLE:
                    titleEnable = true;
                    break;
                case MSG_DISMISS_TOAST:
                    // No dismiss once the activity is finishing, since the dialog's window may
                    // already be gone.
                    if (null != toastDialog && !isFinish) {
                        toastDialog.dismiss();
                    }
                    break;


            }
            return false;
        }
    });
    private boolean isToast = false;

    /**
     * With no registered instance, the screen counts as being in the background.
     */
    @Override
    public boolean isBackground() {
        if (getInstance() == null) {
            return true;
        }
        return mIsBackground;
    }

    /**
     * Holds the last created activity, set in onCreate after injection. It is not cleared in the
     * code shown here.
     */
    public static SingleVideoPlayActivity getInstance() {
        return instance;
    }

    private static SingleVideoPlayActivity instance;

    private boolean titleEnable = true;
    private boolean mInitElectricity;
    private boolean isFirstPoorTransmission = true;

    //底部控制栏跟随自适应大小的view
    @BindView(R.id.ll_video_view)
    LinearLayout ll_video_view;

    private TextView debugVideoInfoTv = null;

    private int loadingCount = 0;
    private final StringBuilder loadingStringBuilder = new StringBuilder();
    private String loadingDesc0 = null;
    private String loadingDesc1 = null;
    private int curLoadingProgress = 0;
    private int curLoadingState = 0;
    private final Random loadingProgressRandom = new Random();

    @Override
    public void onCreate(Bundle savedInstanceState) {//初始化设置参数
        super.onCreate(savedInstanceState);
        // The screen stays on during playback. With pan mode, the soft keyboard shifts the window
        // rather than resizing the video layout.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON, WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        isChangeToolbar = false;
        isCenterLayout = !CustomUiManager.isPlayControlAtBottom(this);
        uiType = CustomUiManager.getCustomUiType(this);
        setContentView(R.layout.activity_single_video_2);

        CustomUiManager.initStatusBar(this, toolbarLayout);
        // The presenter is injected here. Anything that calls it, including the handler and
        // gesture listeners, must run after this line.
        DaggerSingleVideoPlayComponent.builder().singleVideoPlayModule(new SingleVideoPlayModule(this)).build().inject(this);
        instance = this;

        delayInit();


        initData(savedInstanceState);

        initMagicIndicator();

        listenShowOrder();
        ivSubmit.setImageResource(R.drawable.btn_camera_setting_2);

        // By this point bundle must be non-null, or this line throws. With IS_DELAY_INIT, only
        // part of the views are built now. The rest are built when a DelayInflateEvent arrives,
        // and that work is delivered on the main thread because it touches views.
        if (!bundle.getBoolean("IS_DELAY_INIT", false)) {
            initView();
        } else {
            initInTimeView();
            delayInitDisposable = RxBus.getInstance()
                    .toObservable(RxEvent.DelayInflateEvent.class)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(event -> initUnInTimeView());
        }

        // Orientation listening starts one second after creation rather than immediately.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                startListenOri();
            }
        }, 1000);
        initDebugView();
    }

    private void initDebugView() {
        if (title != null) {
            title.setOnClickListener(new View.OnClickListener() {
                private static final int COUNT = 3;
                private static final int MAX_CLICK_DURATION = 500;
                private final long[] hits = new long[3];

                @Override
                public void onClick(View v) {
                }
            });
        }
    }

    /**
     * Each call flips the hardware-decode switch, so two calls restore the previous setting. Video
     * info is enabled for whichever of the three play modes exist, and missing modes are skipped.
     */
    private void starGetVideoInfo() {
        {
            PPSMediaCodec.switchHard = !PPSMediaCodec.switchHard;
        }
        {
            PlayVideoMode curPlayMode = presenter.getPlayVideoMode(TYPE_LIVE);
            if (null != curPlayMode) {
                curPlayMode.enableGetVideoInfo(true);
            }
        }
        {
            PlayVideoMode curPlayMode = presenter.getPlayVideoMode(TYPE_PLAYBACK);
            if (null != curPlayMode) {
                curPlayMode.enableGetVideoInfo(true);
            }
        }
        {
            PlayVideoMode curPlayMode = presenter.getPlayVideoMode(TYPE_PLAYBACK_CLOUD);
            if (null != curPlayMode) {
                curPlayMode.enableGetVideoInfo(true);
            }
        }
    }

    private final int MSG_SET_TITLE_ENABLE = 0x1003;
    private final int MSG_DISMISS_TOAST = 5000;


    private int videoStreamId = 0;
    /**
     * Applies the damped factor to the zoom and clamps it to the range 1 to 8. Example: mScale 2.0
     * with mSpan 1.02 gives 2.04. 7.9 with 1.02 gives 8.06, which is capped at 8.0.
     */
    private Runnable scaleRunnable = new Runnable() {
        @Override
        public void run() {
            mScale *= mSpan;
            if (mScale > 8.0f) {
                mScale = 8.0f;
            } else if (mScale < 1) {
                mScale = 1;
            }
            if (presenter.getDeviceController() != null)
                presenter.getDeviceController().zoomVideo(mScale);
        }
    };
    ScaleGestureDetector.OnScaleGestureListener scaleGestureListener = new ScaleGestureDetector.OnScaleGestureListener() {
        @Override
        public boolean onScale(ScaleGestureDetector detector) {
            // The raw factor is damped more when zooming in than out. Example: 1.3 becomes 1 +
            // 0.3/15 = 1.02, and 0.65 becomes 1 - 0.35/7 = 0.95.
            mSpan = detector.getScaleFactor();
            if (mSpan > 1) {
                mSpan = 1 + (mSpan - 1) / 15;
            } else {
                mSpan = 1 + (mSpan - 1) / 7;
            }

            if (scaleThread != null) {
                scaleThread.interrupt();
            }
            // Each scale event starts a new thread for the zoom step, so zoomVideo runs off the
            // main thread.
            scaleThread = new Thread(scaleRunnable);
            scaleThread.start();
            // Returning false tells ScaleGestureDetector the event was not handled. The next
            // factor then keeps growing from the last handled event instead of restarting.
            return false;
        }

        @Override
        public boolean onScaleBegin(ScaleGestureDetector detector) {
            // Must return true, or the detector delivers no onScale calls for this gesture.
            return true;
        }

        @Override
        public void onScaleEnd(ScaleGestureDetector detector) {

        }
    };
    GestureDetector.SimpleOnGestureListener simpleOnGestureListener = new GestureDetector.SimpleOnGestureListener() {
        @Override
        public boolean onSingleTapConfirmed(MotionEvent e) {
            onVideoClick();
            return super.onSingleTapConfirmed(e);
        }

        // Dragging controls the camera only on the live page. The playback pages fall through to
        // the default handling.
        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
            if (e1 == null || e2 == null) {
                return super.onScroll(e1, e2, distanceX, distanceY);
            }

            if(getCurrentPosition()==TYPE_PLAYBACK_CLOUD||getCurrentPosition()==TYPE_PLAYBACK){
                return super.onScroll(e1, e2, distanceX, distanceY);
            }

            if (presenter.getPlayVideoMode(0) == null) {
                return super.onScroll(e1, e2, distanceX, distanceY);
            }
            //矫正特殊分辨率上下滑动后播放区域超出范围
            if (Math.abs(mScale - 1.0f) < EPSINON && e2.getPointerCount() == 1 && e1.getPointerCount() == 1) {
                float distanceXLocal = e2.getX() - e1.getX();
                float distanceYLocal = e2.getY() - e1.getY();
                if (currentOrientation == Configuration.ORIENTATION_LANDSCAPE && isNewPixel) {
                    // In landscape on isNewPixel devices, a drag that is mostly vertical is
                    // consumed without moving the camera. Mostly vertical means more than 10 px up
                    // or down with under 30 px sideways.
                    if ((distanceYLocal > 10 && Math.abs(distanceXLocal) < 30)
                            || (distanceYLocal < -10 && Math.abs(distanceXLocal) < 30)) {
                        return true;
                    }
                }
                presenter.moveCamera(distanceXLocal, distanceYLocal);
                Logger.i("tag", "onScroll: " + distanceX + ", " + distanceY);
                return super.onScroll(e1, e2, distanceX, distanceY);
            } else if (Math.abs(mScale - 1.0f) < EPSINON) {
                return true;
            } else if (presenter.getDeviceController() != null) {

                // When zoomed, the per-event distance pans the zoomed picture instead of moving
                // the camera.
                presenter.getDeviceController().moveVideo(distanceX, distanceY);
            }
            return true;
        }
    };
    private HashSet<String> showingTipDialogSet = new HashSet<>();
    private long lastConnectErrToastTime = -1;

    private boolean notShowFloat = false;
    private boolean isGuideShowing = false;

    /**
     * Runs on the Timer thread. Hiding is posted to the UI thread and is skipped while a guide is
     * shown or once the activity is finishing.
     */
    class AutoHideTask extends TimerTask {
        @Override
        public void run() {
            if (isGuideShowing) return;
            runOnUiThread(() -> {
                if (isFinishing()) return;
                realHideToolView();
            });
        }
    }

    private boolean isAppEnableRotateScreen = true;
    private boolean isInEditCloudState = false;

    @BindView(R.id.ll_cloud_encrypted)
    View cloudEncryptedLl;
    @BindView(R.id.floatToolbar)
    View floatToolbar;
    @BindView(R.id.floatBack)
    ImageView floatBack;
    @BindView(R.id.floatSubmit)
    ImageView floatSubmit;
    @BindView(R.id.floatTitle)
    TextView floatTitle;

    /**
     * Audio routing follows headsets. A wired plug with state 1 turns the speaker off, and any
     * other state turns it back on.
     */
    private class HeadSetBroadcastReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            //有线耳机插拔时切换扬声器
            if (Intent.ACTION_HEADSET_PLUG.equals(intent.getAction()) && intent.hasExtra("state")) {
                int state = intent.getIntExtra("state", 0); // 耳机插入的状态，0为未插入，1为已插入
                setSpeakerOn(state != 1);
            }
            //蓝牙耳机
            if (BluetoothHeadset.ACTION_CONNECTION_STATE_CHANGED.equals(intent.getAction())) {
                BluetoothAdapter bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
                // Only the fully disconnected and connected states switch the speaker.
                // Intermediate states leave it unchanged.
                if (bluetoothAdapter.getProfileConnectionState(BluetoothHeadset.HEADSET) == BluetoothHeadset.STATE_DISCONNECTED) {
                    //蓝牙耳机已断开连接
                    setSpeakerOn(true);
                } else if (BluetoothHeadset.STATE_CONNECTED == bluetoothAdapter.getProfileConnectionState(BluetoothHeadset.HEADSET)) {//连接上
                    setSpeakerOn(false);
                }
            }

        }
    }
}
