/*
 * Hosts one camera's video on three pager pages: live view (0), playback (1) and cloud playback
 * (2). The injected SingleVideoPlayPresenter does the device and stream work and reports back
 * through the SingleVideoPlayContract.View methods below. Those callbacks drive a shared overlay
 * (loading text, refresh button, black covers, time ruler, record dot) that follows whichever page
 * vp_single_play shows. onCreate must inject the presenter before initData, and initData must run
 * before either view setup path reads presenter.getCameraInfo(). Page state is kept in
 * currentPlayMode, isEnableProgress and the per-page record flags. Delayed work runs through two
 * timers: mHandler messages (PTZ interval, progress re-enable, seek, toast dismiss) and the
 * loading CountDownTimer.
 */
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
import android.Manifest;
import android.bluetooth.BluetoothProfile;
import android.content.IntentFilter;
import android.graphics.Color;
import android.media.AudioManager;
import android.provider.Settings;
import com.fenrofen.base.util.AppUtil;
import com.fenrofen.base.util.CommonUtils;
import com.fenrofen.base.util.NoDoubleClickUtil;
import com.fenrofen.base.util.StatusBarUtils;
import com.fenrofen.base.util.ToastUtils;
import com.fenrofen.device.nvr.NvrMainActivity;
import com.fenrofen.sdk.FenrofenDeviceController;
import com.fenrofen.sdk.FenrofenUser;
import com.fenrofen.sdk.listener.FenrofenDeviceListener;
import com.fenrofen.sdk.utils.MMKVUtil;
import com.fenrofen.sdk.utils.FenrofenDeviceUtil;
import com.dormelin.weeye.play.PlaybackCloudControlMode;
import com.dormelin.weeye.view.activity.setting.CameraSettingActivity;
import com.dormelin.weeye.view.activity.setting.TrafficManagerActivity;
import java.lang.reflect.Method;
import android.graphics.BitmapFactory;
import android.util.TypedValue;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;
import com.fenrofen.base.peferences.PromptSharedPreferences;
import com.fenrofen.base.util.DisplayUtil;
import com.fenrofen.base.view.widget.HighLight;
import com.dormelin.weeye.view.fragment.BasePlayFragment;
import com.dormelin.weeye.view.fragment.LiveFragment;
import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.badge.BadgePagerTitleView;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.view.Gravity;
import android.view.ViewGroup;
import com.fenrofen.base.common.Constant;
import com.fenrofen.base.util.GeneralGlideShowUtil;
import com.fenrofen.base.view.ruler.bean.TimeSlot;
import java.util.ArrayList;
import java.util.List;
import android.text.TextUtils;
import android.view.animation.AnimationUtils;
import androidx.fragment.app.FragmentTransaction;
import com.fenrofen.base.util.NetUtil;
import com.fenrofen.base.view.ruler.bean.OnBarMoveListener;
import com.dormelin.weeye.view.fragment.BabyMonitorPreviewToolFragment;
import com.dormelin.weeye.view.fragment.BabyPlaybackToolFragment;
import com.dormelin.weeye.view.fragment.PlaybackToolFragment;
import com.dormelin.weeye.view.fragment.PreviewToolFragment;
import java.util.Locale;
import android.content.pm.ActivityInfo;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import com.dormelin.weeye.utils.TipRecord;
import com.dormelin.weeye.view.fragment.PlaybackFragment;
import android.os.Build;
import android.widget.FrameLayout;
import com.fenrofen.base.common.PermissionCallBack;
import com.fenrofen.base.util.PermissionUtil;
import com.fenrofen.sdk.bean.CameraInfo;
import com.dormelin.weeye.view.activity.customer.SeeHelpActivity;
import com.dormelin.weeye.view.activity.setting.LightSettingActivity;
import com.dormelin.weeye.view.fragment.PlaybackCloudFragmentNew;
import java.util.Date;
import android.view.KeyEvent;
import android.view.Window;
import androidx.annotation.Nullable;
import androidx.core.view.ViewCompat;
import butterknife.OnClick;
import com.fenrofen.base.app.FenrofenApplication;
import com.fenrofen.base.util.CommonDateUtils;
import com.fenrofen.base.util.PreferenceUtils;
import com.fenrofen.sdk.bean.DeviceUpgradeInfo;
import com.fenrofen.sdk.bean.FileInfo;
import com.fenrofen.sdk.bean.UserInfo;
import com.dormelin.weeye.service.PreviewService;
import com.dormelin.weeye.view.activity.setting.cloud_storage.CloudIntroduceActivity;
import com.dormelin.weeye.view.activity.setting.setup.GuideRightPlacePicActivity;
import com.dormelin.weeye.view.activity.user.ScreenPreviewActivity;
import com.vc.audio.MwAudioListener;
import com.vc.audio.MwAudioSdk;
import java.io.File;
import java.util.Objects;
import android.text.InputType;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import com.fenrofen.base.util.AppUpdateUtil;
import com.fenrofen.base.util.CloudPwdHelper;
import com.fenrofen.sdk.json.BaseJSONObject;
import com.fenrofen.sdk.listener.FenrofenSetPwdDeviceListener;
import com.dormelin.weeye.view.InputPwdDialog;
import io.reactivex.functions.Consumer;
import org.json.JSONException;

/**
 * Reached through the ARouter path below. The activity is the presenter's view and also receives
 * the zoom value chosen in ScaleRulePop.
 */
@com.alibaba.android.arouter.facade.annotation.Route(path = com.fenrofen.base.route_name.AppSkip.SINGLE_VIDEO_PLAY_ACTIVITY)
public class SingleVideoPlayActivity extends BaseActivity implements SingleVideoPlayContract.View, ScaleRulePop.ScaleCallback {


    /**
     * Page indexes shared by the pager, the presenter's play modes (getPlayVideoMode,
     * getCurPlayMode) and the tool fragments: 0 is live, 1 is playback, 2 is cloud playback.
     */
    public static final int TYPE_LIVE = 0, TYPE_PLAYBACK = 1, TYPE_PLAYBACK_CLOUD = 2;
    /**
     * Matches the literal 100 ms window that isFastClick compares against.
     */
    private static final int FAST_CLICK_DELAY_TIME = 100;
    /**
     * Same 200 ms that each PTZ press waits, through handler message 1002, before a stop may be
     * sent.
     */
    public static final int PTZ_START_STOP_INTERVAL = 200;
    /**
     * Same threshold that checkWifi compares against as the literal 70, and the "70%" that
     * showBadWifiDialog colours.
     */
    public static final int WIFI_WEAK_VALUE = 70;
    private static final int MAX_DOT_COUNT = 3;

    /**
     * Injected by Dagger in onCreate before initData. Almost every method below reads the camera
     * info, play modes and device controller through it, so nothing may run before that injection.
     */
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
    /**
     * Time ruler for the playback pages. Its millisecond values carry a one-day offset: 86,400,000
     * is 00:00:00 of the shown day, which getMillisStartTime, getMillisEndTime and
     * freshCurPlayTime all add.
     */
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
    /**
     * Zoom popup for the time ruler, built in initInTimeView. initChangeTabFragment calls
     * setBarProgress on it, so it must exist before the first playback page is shown.
     */
    private ScaleRulePop scalePop;
    /**
     * Thread currently running scaleRunnable. Each new scale step interrupts it and starts a fresh
     * one.
     */
    private Thread scaleThread;
    /**
     * Digital zoom of the live picture, held between 1 and 8 by scaleRunnable. At 1, within
     * EPSINON, a one-finger drag steers the camera; above 1 it pans the zoomed picture.
     */
    private float mScale = 1.0f;
    /**
     * Opened in initVideoViewSize. getMarginValue reads the stored stream id from it too.
     */
    private SharedPreferences mVideoTypePreferences;
    /**
     * Recording flags for pages 0, 1 and 2. switchRecordStatus flips them and getRecordStatus
     * reads them, both keyed by page index.
     */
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
    /**
     * The pending 6-second hide of the tool bar and its Timer. cancelTask clears both before
     * autoHideToolView schedules again.
     */
    private AutoHideTask autoHideTask;
    private Timer autoHideTimer;
    /**
     * True from onPause until onResume. While it is set, videoViewStatus and dealPlayVideoView do
     * nothing, so no player UI changes while the screen is hidden.
     */
    public boolean mIsBackground;
    /**
     * Two-way intercom state for the bottom call button. Flipped by that button, by its permission
     * callback and by showBottomCall.
     */
    private boolean isOpenIntercom;
    private SpeechDialog mSpeechDialog;
    private TextView mTvPlayback;
    private TextView mTvSetting;
    private TextView mTvLiving;
    private TextView mTvPlaybackCloud;
    private LinearLayout mLlTab15;
    private AlphaAnimation mAnimation;
    private CountDownTimer countDownTimer;
    /**
     * Tool fragments for pages 0, 1 and 2. initToolsView creates each one on first use and swaps
     * it back into fl_tools_l later.
     */
    private BasePlayToolFragment mPreviewFragment;
    private BasePlayToolFragment mPlaybackFragment;
    private BasePlayToolFragment mPlaybackCloudFragment;

    /**
     * Tool fragment that initToolsView last placed in fl_tools_l. The bottom voice button and
     * setFastForwardView talk to it.
     */
    private BasePlayToolFragment currenToolFragment;

    /**
     * Index of the shown page, set in onPageSelected. The bottom bar and record flags are keyed by
     * it.
     */
    protected int currentPlayMode;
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
    /**
     * GL surface for live and playback video, created in initOpenGL2. release stops it and clears
     * the field, after which initVideoViewSize does nothing.
     */
    private PPSGLSurfaceView videoSurfaceView;

    /**
     * Launch extras, or the state restored in initData. onSaveInstanceState copies it back so a
     * recreated screen sees the same keys.
     */
    private Bundle bundle;

    private int uiType;
    private LocalBroadcastManager localBroadcastManager;
    /**
     * Set false while the cloud page is in edit mode, so freshCurPlayTime then leaves the ruler
     * position alone.
     */
    private boolean isEnableUpdateRulerView = true;
    /**
     * Damped scale factor computed in onScale and applied by scaleRunnable.
     */
    private float mSpan;

    private int currentSoundTouchType = 0;

    /**
     * Last entry of the most recent record list given to setVideoTime. freshCurPlayTime stops
     * playback when the play time reaches its end.
     */
    private VideoTimeRecord lastRecord;

    /**
     * Shares its value, 0x1000 = 4096, with the literal 4096 used by the ruler and seek code. The
     * message re-enables progress updates from its Boolean obj.
     */
    private final int MSG_CHANGE_PROGRESS_RULE = 0x1000;
    private final int UPDATE_RULE_PROGRESS_DELAY = 2000;

    /**
     * Tolerance for treating the float mScale as exactly 1.
     */
    private final double EPSINON = 0.000001;
    private boolean isFinish = false;
    /**
     * Last orientation applied by the sensor listener, as 1 (portrait) or 0 (landscape). These
     * equal both Configuration.ORIENTATION_PORTRAIT and
     * ActivityInfo.SCREEN_ORIENTATION_PORTRAIT/LANDSCAPE.
     */
    private int curOri = Configuration.ORIENTATION_PORTRAIT;
    /**
     * Set by onChangeScreen, -1 otherwise. While set, the next sensor change is only recorded and
     * not applied, so a manual rotation is not undone at once.
     */
    private int lockedOri = -1;
    /**
     * Voice-call volume saved when setSpeakerOn turns the speaker on, restored when it turns it
     * off.
     */
    private int currVolume = 0;
    /**
     * Audio mode read in initHeadSetBroadcastReceiver, restored when the speaker is switched off.
     */
    private int audioMode = 0;
    private boolean isFromMessage = false;


    private static long lastClickTime;


    /**
     * PTZ pacing flags. isWait is true during the 200 ms after a move starts; needStop records a
     * release that came inside that window.
     */
    private boolean isWait = false;
    private boolean needStop = false;

    /**
     * Set by initVideoViewSize in landscape when the stream uses a computed aspect ratio. onScroll
     * then ignores mostly vertical drags.
     */
    private boolean isNewPixel = false;

    /**
     * Per-page saved overlay state. storeLiveUI and storeCloudEncryptUI hide a cover when its page
     * is left, and the resume methods bring it back on return.
     */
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
    /**
     * Subscription to RxEvent.ReSetConnect, disposed in onDestroy.
     */
    private Disposable order;
    private OrientationEventListener orientationEventListener;
    /**
     * True when the play controls are not at the bottom. The bottom bar is then hidden and its
     * views are never looked up.
     */
    private boolean isCenterLayout;

    @BindView(R.id.iv_screen_shot)
    SimpleDraweeView ivScreenShot;
    @BindView(R.id.iv_screen_shot_video)
    ImageView ivScreenShotVideo;
    /**
     * initTimeRuler configures the ruler only once per activity.
     */
    private boolean isInitTimeRule;
    @BindView(R.id.rl_time)
    View rl_time;
    public final static int CODE_WINDOW = 0x0005;

    /**
     * Subscription that waits for DelayInflateEvent when IS_DELAY_INIT was passed. finish disposes
     * it.
     */
    private Disposable delayInitDisposable;

    /**
     * These values match the status codes videoViewStatus switches on: -1 failed, 0 loading, 1
     * refresh, 2 play, 3 playing, 4 none, 6 camera closed.
     */
    public static final int STATUS_LOGIN_FAILED = -1;
    public static final int STATUS_LOADING = 0;
    public static final int STATUS_REFRESH = 1;
    public static final int STATUS_PLAY = 2;
    public static final int STATUS_PLAYING = 3;
    public static final int STATUS_NONE = 4;
    public static final int STATUS_CAMERA_CLOSED = 6;
    public static final int STATUS_OFFLINE = 7;

    /**
     * While false, freshCurPlayTime only stores the time in the presenter and leaves ruler, clock
     * and end check alone. Drag and seek code clears it, and a 4096 message sent 2 s later sets it
     * back.
     */
    private boolean isEnableProgress;
    @BindView(R.id.v_no_sd)
    View noSdView;

    /**
     * 0x1001 = 4097 and 0x1002 = 4098, the literals the ruler callbacks send for "no video" and
     * for a seek to the nearest record.
     */
    private final int MSG_SHOW_NO_VIDEO_TOAST = 0x1001;
    private final int MSG_SHOW_SEEK_VIDEO = 0x1002;

    boolean isShowVideoTime;//标记是否显示视频画面上的时间

    /**
     * One cached "playing" runnable per page index. videoViewStatus removes the current page's
     * runnable from handler each time, so any later status cancels a pending hide of the overlays.
     */
    private SparseArray<Runnable> playingUiRunnableMap = new SparseArray<>();

    /**
     * Handles the PTZ interval (1002), progress re-enable (4096), no-video toast (4097), delayed
     * seek (4098), title enable (0x1003) and toast dismissal (5000).
     */
    public Handler mHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case 1002:
                    // PTZ 操作间隔结束
                    isWait = false;
                    // A stop requested while the PTZ interval was still running is only sent here,
                    // once the interval ends. Clearing this before the stop is sent would leave
                    // the camera turning.
                    if (needStop) {
                        presenter.stopPTZControl();
                        needStop = false;
                    }

                    break;
                // obj is the Boolean put there by the sender, true in every sender shown, so
                // progress updates resume.
                case MSG_CHANGE_PROGRESS_RULE:
                    isEnableProgress = (boolean) msg.obj;
                    break;
                case MSG_SHOW_NO_VIDEO_TOAST:
                    // Sent without delay when a ruler drop lands where no record exists.
                    showToast(getString(R.string.toast_no_video));
                    break;
                case MSG_SHOW_SEEK_VIDEO:
                    // obj is the nearest record found by a ruler drop or edge move. Playback
                    // restarts from that record's start time on whatever page is now shown.
                    PlayVideoMode curPlayMode = presenter.getCurPlayMode(getCurrentPosition());
                    if (null == curPlayMode) {
                        return false;
                    }
                    VideoTimeRecord lastRecord = (VideoTimeRecord) msg.obj;
                    curPlayMode.stopFreshPlayTime(true);
                    isEnableProgress = false;
                    videoViewStatus(0);
                    curPlayMode.seekVideo(false, lastRecord.StartHour, lastRecord.StartMinute, lastRecord.StartSecond);
                    break;
                // 0x1003 sets titleEnable back to true.
                case MSG_SET_TITLE_ENABLE:
                    titleEnable = true;
                    break;
                case MSG_DISMISS_TOAST:
                    // Sent 5 s after showCustomToast. It is skipped while isFinish is set.
                    if (null != toastDialog && !isFinish) {
                        toastDialog.dismiss();
                    }
                    break;


            }
            // Returning false lets the Handler also run its own handleMessage after this callback.
            return false;
        }
    });
    /**
     * Set when the user taps the password row. The next wrong-password callback then shows a toast
     * once and clears it.
     */
    private boolean isToast = false;

    @Override
    public boolean isBackground() {
        if (getInstance() == null) {
            return true;
        }
        return mIsBackground;
    }

    /**
     * Set in onCreate and cleared in onDestroy, so it is null when no instance of this screen is
     * alive.
     */
    public static SingleVideoPlayActivity getInstance() {
        return instance;
    }

    private static SingleVideoPlayActivity instance;

    private boolean titleEnable = true;
    /**
     * Set by the first setBatteryPercent. Only then does returning to the live page show the
     * battery icon again.
     */
    private boolean mInitElectricity;
    /**
     * Cleared after the first "not smooth" dialog, so poorTransmission shows it at most once per
     * screen.
     */
    private boolean isFirstPoorTransmission = true;

    //底部控制栏跟随自适应大小的view
    @BindView(R.id.ll_video_view)
    LinearLayout ll_video_view;

    private TextView debugVideoInfoTv = null;

    /**
     * Loading-text state. curLoadingState is 0 or 1 for the two descriptions and
     * curLoadingProgress is the fake percentage shown after them.
     */
    private int loadingCount = 0;
    private final StringBuilder loadingStringBuilder = new StringBuilder();
    private String loadingDesc0 = null;
    private String loadingDesc1 = null;
    private int curLoadingProgress = 0;
    private int curLoadingState = 0;
    private final Random loadingProgressRandom = new Random();

    /**
     * Window flags and layout are set first, then the presenter is injected and the bundle read.
     * The tabs are built next, and the views either all at once or in two parts. The orientation
     * listener starts one second later.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {//初始化设置参数
        super.onCreate(savedInstanceState);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        // Keeps the screen on for as long as this screen is in front.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON, WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        isChangeToolbar = false;
        // Read before setContentView because initCenterLayout and the bottom-bar code branch on
        // it.
        isCenterLayout = !CustomUiManager.isPlayControlAtBottom(this);
        uiType = CustomUiManager.getCustomUiType(this);
        // getLayoutResId can be overridden, so the views bound below come from whichever layout it
        // returns.
        setContentView(getLayoutResId());
        tv_electricity = findViewById(R.id.tv_electricity);

        CustomUiManager.initStatusBar(this, toolbarLayout);
        // Must precede initData, delayInit's receivers and every presenter call below.
        DaggerSingleVideoPlayComponent.builder().singleVideoPlayModule(new SingleVideoPlayModule(this)).build().inject(this);
        instance = this;

        // Runs on its own thread, so it can overlap initData and the view setup that follow.
        delayInit();


        initData(savedInstanceState);

        initMagicIndicator();

        listenShowOrder();
        ivSubmit.setImageResource(R.drawable.btn_camera_setting_2);

        // With IS_DELAY_INIT the cheap views are set up now and the rest when a DelayInflateEvent
        // arrives on RxBus. The subscription delivers it on the main thread.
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

        // The sensor listener starts a second later, so it cannot rotate the screen during the
        // first layout.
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
     * Flips PPSMediaCodec.switchHard and asks all three play modes for video info. The modes
     * report back through callbackVideoInfo into showVideoInfo.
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
    /**
     * Also used as the literal 5000 in showCustomToast, where 5000 is the delay as well.
     */
    private final int MSG_DISMISS_TOAST = 5000;


    /**
     * Stream id last given to startPreview3 or changePreviewVideo.
     */
    private int videoStreamId = 0;
    /**
     * Applies one damped step to the zoom. Example: mScale 4.0 with mSpan 1.02 becomes 4.08; at
     * 7.95 a step of 1.02 would give 8.109, which is clamped to 8. The result goes to the
     * controller's zoomVideo when a controller exists.
     */
    private Runnable scaleRunnable = new Runnable() {
        @Override
        public synchronized void run() {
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
    /**
     * Damps the raw factor: zooming in keeps 1/15 of the change, zooming out 1/7. Raw 1.3 becomes
     * 1.02 and raw 0.7 becomes about 0.957. Each step runs on a new thread so the zoom call does
     * not block touch handling.
     */
    ScaleGestureDetector.OnScaleGestureListener scaleGestureListener = new ScaleGestureDetector.OnScaleGestureListener() {
        @Override
        public boolean onScale(ScaleGestureDetector detector) {
            mSpan = detector.getScaleFactor();
            if (mSpan > 1) {
                mSpan = 1 + (mSpan - 1) / 15;
            } else {
                mSpan = 1 + (mSpan - 1) / 7;
            }

            if (scaleThread != null) {
                scaleThread.interrupt();
            }
            scaleThread = new Thread(scaleRunnable);
            scaleThread.start();
            // Returning false keeps the detector measuring from the gesture start, so each factor
            // is relative to where the pinch began, not to the last call.
            return false;
        }

        @Override
        public boolean onScaleBegin(ScaleGestureDetector detector) {
            // Must return true, otherwise the detector sends no onScale calls for this gesture.
            return true;
        }

        @Override
        public void onScaleEnd(ScaleGestureDetector detector) {

        }
    };
    /**
     * A tap toggles the tool bar. A drag on the live page either steers the camera or pans the
     * zoomed picture.
     */
    GestureDetector.SimpleOnGestureListener simpleOnGestureListener = new GestureDetector.SimpleOnGestureListener() {
        @Override
        public boolean onSingleTapConfirmed(MotionEvent e) {
            onVideoClick();
            return super.onSingleTapConfirmed(e);
        }

        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
            if (e1 == null || e2 == null) {
                return super.onScroll(e1, e2, distanceX, distanceY);
            }

            // Drags on the playback pages do not move the camera.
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
                // In landscape with a computed-ratio picture, mostly vertical drags (more than 10
                // px up or down with under 30 px sideways) are swallowed. The camera then does not
                // move.
                if (currentOrientation == Configuration.ORIENTATION_LANDSCAPE && isNewPixel) {
                    if ((distanceYLocal > 10 && Math.abs(distanceXLocal) < 30)
                            || (distanceYLocal < -10 && Math.abs(distanceXLocal) < 30)) {
                        return true;
                    }
                }
                // Sends the total offset since touch-down, not the per-event step.
                presenter.moveCamera(distanceXLocal, distanceYLocal);
                Logger.i("tag", "onScroll: " + distanceX + ", " + distanceY);
                return super.onScroll(e1, e2, distanceX, distanceY);
            } else if (Math.abs(mScale - 1.0f) < EPSINON) {
                return true;
            } else if (presenter.getDeviceController() != null) {

                // When zoomed, the picture pans by this event's step distance.
                presenter.getDeviceController().moveVideo(distanceX, distanceY);
            }
            return true;
        }
    };
    /**
     * Messages whose tip dialog is open. Each message leaves the set when its dialog is dismissed.
     */
    private HashSet<String> showingTipDialogSet = new HashSet<>();
    /**
     * Time of the last generic connect-error toast, -1 before the first. connectFailed shows that
     * toast at most once per second.
     */
    private long lastConnectErrToastTime = -1;

    /**
     * Set through setNotShowFloat. showFloat then never starts the floating window.
     */
    private boolean notShowFloat = false;
    /**
     * True while the preview guide dialog is up. AutoHideTask then leaves the tool bar alone.
     */
    private boolean isGuideShowing = false;

    /**
     * Runs on the Timer's thread and posts the hide to the UI thread. It skips the hide if the
     * guide is showing or the activity is finishing.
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

    /**
     * Cleared during cloud edit mode. onChangeScreen and the sensor path then leave the
     * orientation unchanged.
     */
    private boolean isAppEnableRotateScreen = true;
    /**
     * While set, tab clicks in both tab rows are ignored.
     */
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
     * Moves audio between speaker and earpiece as headsets come and go.
     */
    private class HeadSetBroadcastReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            //有线耳机插拔时切换扬声器
            if (Intent.ACTION_HEADSET_PLUG.equals(intent.getAction()) && intent.hasExtra("state")) {
                int state = intent.getIntExtra("state", 0); // 耳机插入的状态，0为未插入，1为已插入
                // State 1 (wired headset in) turns the speaker off; any other state turns it on.
                setSpeakerOn(state != 1);
            }
            //蓝牙耳机
            if (BluetoothHeadset.ACTION_CONNECTION_STATE_CHANGED.equals(intent.getAction())) {
                // For Bluetooth, the adapter's current HEADSET profile state decides, not the
                // intent's extras. Other states change nothing.
                BluetoothAdapter bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
                if (bluetoothAdapter.getProfileConnectionState(BluetoothHeadset.HEADSET) == BluetoothHeadset.STATE_DISCONNECTED) {
                    //蓝牙耳机已断开连接
                    setSpeakerOn(true);
                } else if (BluetoothHeadset.STATE_CONNECTED == bluetoothAdapter.getProfileConnectionState(BluetoothHeadset.HEADSET)) {//连接上
                    setSpeakerOn(false);
                }
            }

        }
    }


    /**
     * Turns info reporting off for play modes 0, 1 and 2.
     */
    private void stopGetVideoInfo() {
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

    /**
     * 1 means the user allows auto-rotate. A missing setting counts as allowed.
     */
    private boolean isUserSystemAutoRotateScreenEnable() {
        try { return Settings.System.getInt(getContentResolver(), Settings.System.ACCELEROMETER_ROTATION) == 1; } catch (Settings.SettingNotFoundException e) { e.printStackTrace();}
        return true;
    }

    /**
     * Rotates only when both the app flag and the system auto-rotate setting allow it. It returns
     * whether it did, so the caller can update curOri.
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

    /**
     * Maps sensor degrees to 1 (portrait: above 340 or below 20) or 0 (landscape: 251 to 289).
     * Angles between those ranges are ignored, so small tilts never rotate. Example: 300 degrees
     * is ignored, 270 asks for landscape.
     */
    private void startListenOri() {
        orientationEventListener = new OrientationEventListener(this){

            @Override
            public void onOrientationChanged(int orientation) {
                if (orientation == ORIENTATION_UNKNOWN) {
                    return;
                }
                int newOri = -1;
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
                    // A pending manual lock absorbs this first sensor change. curOri then follows
                    // without a new request, and the lock is cleared.
                    if (lockedOri > -1) {
                        orientationSuc = true;
                        lockedOri = -1;
                    } else {
                        orientationSuc = autoSetScreenOrientation(newOri);
                    }
                    // curOri changes only when the rotation was applied, so a blocked rotation is
                    // tried again on the next reading.
                    if (orientationSuc) {
                        curOri = newOri;
                    }
                }
            }
        };
        orientationEventListener.enable();
    }

    private void stopListenOri() {
        // Called from onDestroy. A listener that was never started is skipped.
        if (null != orientationEventListener) {
            orientationEventListener.disable();
        }
    }



    private void delayInit() {

        // Runs the connection cleanup and both receiver registrations off the main thread.
        new Thread(() -> {
            closeConnectIfHas();
            initBroadcastReceiver();
            initHeadSetBroadcastReceiver();
        }).start();
    }

    /**
     * If the controller shared through FenrofenUser is still connected, asks it to stop. Success
     * and failure are only logged.
     */
    private void closeConnectIfHas() {
        FenrofenDeviceController controller = FenrofenUser.getInstance().getController();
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

    /**
     * Reads the current audio mode, then checks for a wired headset through reflection. Any
     * exception leaves isHeadSetPlugin false, so the speaker is turned on.
     */
    private void initHeadSetBroadcastReceiver() {
        boolean isHeadSetPlugin = false;
        try {
            AudioManager am = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
            // Saved before setSpeakerOn switches to MODE_IN_CALL. The "off" path restores this
            // original mode.
            audioMode = am.getMode();
            //反射调用方法
            Class<?> clz = am.getClass();
            Method method = clz.getMethod("isWiredHeadsetOn");
            Object resultObj = method.invoke(am);
            isHeadSetPlugin = Boolean.parseBoolean(resultObj.toString());
        } catch (Exception e) {
        }

        setSpeakerOn(!isHeadSetPlugin);
        headSetBroadcastReceiver = new HeadSetBroadcastReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction("android.intent.action.HEADSET_PLUG");
        filter.addAction(BluetoothHeadset.ACTION_CONNECTION_STATE_CHANGED);
        // Registered on the Context, unlike the property receiver on LocalBroadcastManager.
        // onDestroy unregisters it.
        registerReceiver(headSetBroadcastReceiver, filter);
    }

    /**
     * Switching on sets MODE_IN_CALL, saves the current voice-call volume and raises it to the
     * maximum. Switching off restores audioMode and the saved volume. Both paths catch any
     * exception, so a failure only skips the change.
     */
    void setSpeakerOn(boolean on) {
        AudioManager audioManager = (AudioManager) this.getSystemService(Context.AUDIO_SERVICE);
        //音频开启  使用扬声器
        if (on) {
            try {
                audioManager.setMode(AudioManager.MODE_IN_CALL);
                // currVolume is saved only when the speaker is being switched on, so a call while
                // the speaker is already on keeps the earlier saved volume.
                // 如果不是用扬声器播放
                if (!audioManager.isSpeakerphoneOn()) {
                    currVolume = audioManager.getStreamVolume(AudioManager.STREAM_VOICE_CALL);//记录当前音量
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
                    // Restores the mode read at startup, whatever the speaker state.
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

    /**
     * Prefers the restored state over the launch extras. If neither exists it returns before the
     * presenter is set up and before the password listeners are attached.
     */
    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData();
        if (savedInstanceState != null) {
            bundle = savedInstanceState;
        } else {
            bundle = getIntent().getExtras();
            if (bundle == null) {
                return;
            }
        }
        // Opened from a message: otherInitSetView then hides the settings button.
        isFromMessage = bundle.getBoolean("isFromMessage",false);
        presenter.initData(this, bundle);
        isEnableProgress = true;

        if(presenter.getCameraInfo() != null){
            // A device type of 3 makes isBabyMonitor true, which switches record icons and tool
            // fragments.
            isBabyMonitor = presenter.getCameraInfo().getDevTypeID() == 3;
        }

        //初始化摄像头密码输入视图
        ll_input_pwd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A second tap in quick succession is dropped, so only one password dialog opens.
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
                // Only the cloud page has an encrypted-video prompt. Its play mode is the cloud
                // control mode, hence the cast.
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
        // When a bundle is held (the launch extras or an earlier saved state), it is copied into
        // outState first, so the framework's fresh state overwrites any older copy. initData later
        // reads it back as savedInstanceState, so the launch extras survive recreation.
        if (bundle != null) {
            outState.putAll(bundle);
        }
        super.onSaveInstanceState(outState);
    }

    @Override
    public void initView() {
        initInTimeView();
        initUnInTimeView();
    }

    /**
     * Sets up everything the first frame needs: toolbar and title, 4G button, zoom popup, theme
     * colours, video surface and size, pages, tool fragments and gestures. It does nothing when
     * the presenter has no camera info.
     */
    private void initInTimeView(){
        if(presenter.getCameraInfo() == null){
            return;
        }
        initCenterLayout();
        // Adapted-preview cameras use the floating toolbar with its own back button and title.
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

        // Must be created before initChangeTabFragment below, which sets its bar progress when a
        // playback page is first shown.
        scalePop = new ScaleRulePop(this, 9600, -275, this);
        scalePop.setFocusable(true);
        // Dark theme: the status bar and several panels get the black preview colours, and the
        // text goes white or gray.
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
        // The Wi-Fi row is hidden unless getNst() is 1.
        if (presenter.getCameraInfo().getNst() != 1) {
            tv_wifi_content.setVisibility(View.GONE);
            tv_wifi_content_dot.setVisibility(View.GONE);
            tv_wifi.setVisibility(View.GONE);
        }

        // initOpenGL2 must come first: initVideoViewSize returns early while videoSurfaceView is
        // null.
        initOpenGL2();
        initVideoViewSize(currentOrientation);
        initViewPager();
        // For pet feeders a feeding page may replace the live page once device parameters arrive.
        if (FenrofenDeviceUtil.isSupportPetNewUI(presenter.getCameraInfo())) showPetFeedFragment();
        initChangeTabFragment(presenter.getType());
        initFistEnter();
        initGestureDetector();
    }

    /**
     * On a baby monitor's first visit (flag keyed by serial number in MMKV), offers to open
     * settings. The flag is stored before the dialog is shown, so it appears once even if the user
     * cancels.
     */
    private void initFistEnter() {
        if(presenter.getCameraInfo().getDevTypeID() == 3
                && !MMKVUtil.getDataBool(MMKVUtil.MMKV_FIRST_ENTER_VIDEO + presenter.getCameraInfo().getSnNum())) {
            MMKVUtil.setData(MMKVUtil.MMKV_FIRST_ENTER_VIDEO + presenter.getCameraInfo().getSnNum(), true);
            CommonUtils.showDlg(this, getString(R.string.alert_tips), getString(R.string.alert_baby_led_tips), getString(R.string.com_ok),
                    (di, which) -> {
                        di.dismiss();
                        // Request code 8 is the settings result handled in onActivityResult.
                        start2ActivityForResult(CameraSettingActivity.class, bundle, 8);
                    }, getString(R.string.com_cancel),
                    (di, which) -> {
                        di.dismiss();
                    },false);

        }
    }

    /**
     * The second setup half: opens the presenter's start page, builds the PTZ wheel, sets the
     * settings button and wires the pause checkbox. It does nothing when the presenter has no
     * camera info.
     */
    private void initUnInTimeView() {
        if(presenter.getCameraInfo() == null){
            return;
        }
        initCameraImg();
        vp_single_play.setCurrentItem(presenter.getType());
        initPTZCloudView();
        initSetView();
        // Forwards user pause/resume to the current playback mode. setPauseView disables the box
        // while it sets the state in code, so those changes are not forwarded. The live page never
        // forwards.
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
        // With center controls the bottom bar is hidden and none of its views are looked up. Later
        // bottom-bar code relies on isCenterLayout to skip them.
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

            // Screenshot, record and calendar act on currentPlayMode, the shown page.
            bottomSnop.setOnClickListener(v -> presenter.startScreenshot(currentPlayMode));
            bottomRecord.setOnClickListener(v -> switchRecord());

            // vtk 4 gives a tap toggle for two-way talk. Any other value gives push-to-talk: long
            // press starts, finger up stops.
            if(presenter.getCameraInfo().getVtk() == 4){//双向对讲
                bottomCall.setOnClickListener(v -> {
                    // Stopping needs no permission check. Starting needs RECORD_AUDIO, asked for
                    // first when it is missing.
                    if (isOpenIntercom) {
                        presenter.stopTwoWayIntercom();
                        isOpenIntercom = !isOpenIntercom;
                        setBellIntercomView(isOpenIntercom);
                    } else {
                        if(!rxPermissions.isGranted(Manifest.permission.RECORD_AUDIO)){
                            // State changes only in permissionGranted. A denial leaves intercom closed and
                            // isOpenIntercom false.
                            requestPermission(new PermissionCallBack() {
                                @Override
                                public void permissionGranted() {
                                    isOpenIntercom = !isOpenIntercom;
                                    presenter.startTwoWayIntercom();
                                    setVoiceTalkView(true, true);
                                    setBellIntercomView(isOpenIntercom);
                                }

                                @Override
                                public void permissionDenied() {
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
                // Long press starts one-way talk and returns true to consume the press.
                bottomCall.setOnLongClickListener(v -> {
                    if(!rxPermissions.isGranted(Manifest.permission.RECORD_AUDIO)){
                        requestPermission(new PermissionCallBack() {
                            @Override
                            public void permissionGranted() {
                                showSpeedDialog(true);
                                presenter.startOneWayIntercom();
                                setVoiceTalkView(true, true);
                                setBellIntercomView(true);
                            }

                            @Override
                            public void permissionDenied() {
                                ToastUtils.showToast(SingleVideoPlayActivity.this, R.string.permission_denied);
                            }

                        }, Manifest.permission.RECORD_AUDIO);
                    } else {
                        showSpeedDialog(true);
                        presenter.startOneWayIntercom();
                        setVoiceTalkView(true, true);
                        setBellIntercomView(true);
                    }
                    return true;
                });

                // Returns false so the long-click above is still detected. On release or cancel,
                // talk stops only if the permission is held, since otherwise it never started.
                bottomCall.setOnTouchListener((v, event) -> {
                    switch (event.getAction()) {
                        case MotionEvent.ACTION_UP:
                        case MotionEvent.ACTION_CANCEL:
                            if(rxPermissions.isGranted(Manifest.permission.RECORD_AUDIO)){
                                showSpeedDialog(false);
                                presenter.stopOneWayIntercom();
                                setVoiceTalkView(true, false);
                                setBellIntercomView(false);
                            }
                            break;
                    }
                    return false;
                });
            }
            bottomVoice.setOnClickListener(v -> {
                // The voice button goes to the tool fragment that initToolsView last installed.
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
        if(isBabyMonitor){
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


    public void setBellIntercomView(boolean isShow) {
        if (isShow) {
            if (!isBabyMonitor) {
                bottomCall.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(R.drawable.ic_pronunciation_n), null, null);
                bottomCall.setTextColor(getResources().getColor(R.color.btn_tools_baby));
            } else {
                bottomCall.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(R.drawable.ic_pronunciation_n), null, null);
                bottomCall.setTextColor(getResources().getColor(R.color.btn_tools_baby));
            }
        } else {
            bottomCall.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(R.drawable.ic_pronunciation_n), null, null);
            bottomCall.setTextColor(getResources().getColor(R.color.btn_tools_baby));
        }
    }

    private void refreshBottomVoiceView() {
        if (presenter.isEnableSound()) {
            bottomVoice.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(R.drawable.btn_camera_preview_mute_normal), null, null);
        } else {
            bottomVoice.setCompoundDrawablesWithIntrinsicBounds(null, getResources().getDrawable(R.drawable.btn_camera_preview_volume_selected), null, null);
        }
    }

    /**
     * Index 0 is live, 1 playback, and anything else cloud.
     */
    private boolean getRecordStatus(int recordType) {
        if (recordType == 0) {
            return liveRecordStatte;
        } else if (recordType == 1) {
            return bgRecordStatte;
        } else {
            return cloudRecordStatte;
        }
    }

    private void switchRecordStatus(int recordType) {
        if (recordType == 0) {
            liveRecordStatte = !liveRecordStatte;
        } else if (recordType == 1) {
            bgRecordStatte = !bgRecordStatte;
        } else {
            cloudRecordStatte = !cloudRecordStatte;
        }
    }

    /**
     * Builds the four-way PTZ wheel in the order down, left, up, right. getPtz() 1 enables all
     * four arrows, 2 only up and down, 3 only left and right; any other value disables them.
     */
    private void initPTZCloudView() {
        if (presenter.getCameraInfo() == null) {
            return;
        }
        PTZRoundView.RoundMenu down = new PTZRoundView.RoundMenu();
        down.selectSolidColor = ContextCompat.getColor(this, R.color.ptz_press);
        down.strokeColor = ContextCompat.getColor(this, R.color.ptz_press);
        down.icon = BitmapFactory.decodeResource(getResources(), R.drawable.ic_ptz_right);
        down.solidColor = ContextCompat.getColor(this, R.color.ptz_bg);
        // Press: starts the move only if no 200 ms interval is running, then schedules message
        // 1002 to end the interval. Example: a press 100 ms after the last start is ignored.
        down.downListener = () -> {
            if (!isWait) {
                isWait = true;
                mHandler.sendEmptyMessageDelayed(1002, 200);
                presenter.startPTZControl("down");
            }
        };
        // Release inside the interval: the stop is deferred to message 1002. Release after it: the
        // stop is sent now.
        down.upListener = () -> {
            if (isWait) {
                needStop = true;
            } else {
                presenter.stopPTZControl();
            }
        };

        if (presenter.getCameraInfo().getPtz() == 1 || presenter.getCameraInfo().getPtz() == 2) {
            down.isEnable = true;
        } else {
            down.isEnable = false;
        }
        rv_cloud.addRoundMenu(down);


        PTZRoundView.RoundMenu left = new PTZRoundView.RoundMenu();
        left.selectSolidColor = ContextCompat.getColor(this, R.color.ptz_press);
        left.strokeColor = ContextCompat.getColor(this, R.color.ptz_press);
        left.icon = BitmapFactory.decodeResource(getResources(), R.drawable.ic_ptz_right);
        left.solidColor = ContextCompat.getColor(this, R.color.ptz_bg);
        left.downListener = () -> {
            if (!isWait) {
                isWait = true;
                mHandler.sendEmptyMessageDelayed(1002, 200);
                presenter.startPTZControl("left");
            }
        };
        left.upListener = () -> {
            if (isWait) {
                needStop = true;
            } else {
                presenter.stopPTZControl();
            }
        };

        if (presenter.getCameraInfo().getPtz() == 1 || presenter.getCameraInfo().getPtz() == 3) {
            left.isEnable = true;
        } else {
            left.isEnable = false;
        }
        rv_cloud.addRoundMenu(left);


        PTZRoundView.RoundMenu up = new PTZRoundView.RoundMenu();
        up.selectSolidColor = ContextCompat.getColor(this, R.color.ptz_press);
        up.strokeColor = ContextCompat.getColor(this, R.color.ptz_press);
        up.icon = BitmapFactory.decodeResource(getResources(), R.drawable.ic_ptz_right);
        up.solidColor = ContextCompat.getColor(this, R.color.ptz_bg);
        up.downListener = () -> {
            if (!isWait) {
                isWait = true;
                mHandler.sendEmptyMessageDelayed(1002, 200);
                presenter.startPTZControl("up");
            }

        };
        up.upListener = () -> {
            if (isWait) {
                needStop = true;
            } else {
                presenter.stopPTZControl();
            }
        };

        if (presenter.getCameraInfo().getPtz() == 1 || presenter.getCameraInfo().getPtz() == 2) {
            up.isEnable = true;
        } else {
            up.isEnable = false;
        }
        rv_cloud.addRoundMenu(up);

        PTZRoundView.RoundMenu right = new PTZRoundView.RoundMenu();
        right.selectSolidColor = ContextCompat.getColor(this, R.color.ptz_press);
        right.strokeColor = ContextCompat.getColor(this, R.color.ptz_press);
        right.icon = BitmapFactory.decodeResource(getResources(), R.drawable.ic_ptz_right);
        right.solidColor = ContextCompat.getColor(this, R.color.ptz_bg);
        right.downListener = () -> {
            if (!isWait) {
                isWait = true;
                mHandler.sendEmptyMessageDelayed(1002, 200);
                presenter.startPTZControl("right");
            }

        };
        right.upListener = () -> {
            if (isWait) {
                needStop = true;
            } else {
                presenter.stopPTZControl();
            }
        };

        if (presenter.getCameraInfo().getPtz() == 1 || presenter.getCameraInfo().getPtz() == 3) {
            right.isEnable = true;
        } else {
            right.isEnable = false;
        }
        rv_cloud.addRoundMenu(right);
        // Tapping the centre button (either listener) hides the wheel panel.
        rv_cloud.setCoreMenu(ContextCompat.getColor(this, R.color.bg_color_white), ContextCompat.getColor(this, R.color.gray_bg), ContextCompat.getColor(this, R.color.gray_bg), 1, 0.4, BitmapFactory.decodeResource(getResources(), R.drawable.ic_cloud_control), v -> onCloudControlClick(), v -> onCloudControlClick());
    }

    /**
     * Shows a one-time guide overlay. The preference key is saved on the overlay's click, so the
     * guide keeps showing until tapped. Low-power devices use bell layouts; others pick by
     * getVer() and getPtz().
     */
    private void addGuideImage(int mode) {
        PromptSharedPreferences guidePreferences = presenter.getGuidePreferences();
        if (presenter.isLowPowerDevice()) {
            if (mode == 0) {
                if (!presenter.getGuidePreferences().takeSharedPreferences(this, "BellPreviewFragment")) {
                    new HighLight(this).setOnClickCallback(() -> guidePreferences.saveSharedPreferences(this, "BellPreviewFragment", "BellPreviewFragment")).addLayout(R.layout.layout_guide_preview_bell);
                }
            } else {
                if (!guidePreferences.takeSharedPreferences(this, "BellPlaybackFragment")) {
                    if (presenter.getCameraInfo().getPwm() == 1) {
                        new HighLight(this).setOnClickCallback(() -> guidePreferences.saveSharedPreferences(this, "BellPlaybackFragment", "BellPlaybackFragment")).addLayout(R.layout.layout_guide_playback);
                    } else {
                        new HighLight(this).setOnClickCallback(() -> guidePreferences.saveSharedPreferences(this, "BellPlaybackFragment", "BellPlaybackFragment")).addLayout(R.layout.layout_guide_playback);
                    }
                }
            }
        } else {
            if (mode == 0) {
                if (!guidePreferences.takeSharedPreferences(this, "PreviewFragment")) {
                    if (presenter.getCameraInfo().getVer() == -1 || presenter.getCameraInfo().getPtz() == 1) {
                        new HighLight(this).setOnClickCallback(() -> guidePreferences.saveSharedPreferences(this, "PreviewFragment", "PreviewFragment")).addLayout(R.layout.layout_guide_preview);
                    } else {
                        new HighLight(this).setOnClickCallback(() -> guidePreferences.saveSharedPreferences(this, "PreviewFragment", "PreviewFragment")).addLayout(R.layout.layout_guide_preview_bell);
                    }
                }
            } else {
                if (!guidePreferences.takeSharedPreferences(this, "PlaybackFragment")) {
                    new HighLight(this).setOnClickCallback(() -> guidePreferences.saveSharedPreferences(this, "PlaybackFragment", "PlaybackFragment")).addLayout(R.layout.layout_guide_playback);
                }
            }
        }
    }

    /**
     * Pages come from the presenter's adapter with a 4 dp gap.
     */
    private void initViewPager() {
        vp_single_play.setAdapter(presenter.getPlayModeAdapter());
        int pageMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4, this.getResources().getDisplayMetrics());
        vp_single_play.setOverScrollMode(View.OVER_SCROLL_NEVER);
        vp_single_play.setPageMargin(pageMargin);
        // Keeps up to two pages on each side of the shown one alive while switching.
        vp_single_play.setOffscreenPageLimit(2);

        vp_single_play.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            // Switching resets the bottom bar and the tool fragment for the new page, then hides
            // tools and resizes the video. Message 4098 is cleared so a pending seek for the old
            // page cannot fire on the new one.
            @Override
            public void onPageSelected(int position) {
                currentPlayMode = position;
                if (!isCenterLayout){
                    setBottomViewEnable(false);
                }
                initChangeTabFragment(position);
                realHideToolView();
                if (mHandler != null) {
                    mHandler.removeMessages(4098);
                }
                resetScreen();
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * Static, so the 100 ms window is shared by every tab click in the process. The first call
     * only records the time. A click inside the window returns true and does not move
     * lastClickTime, so the window runs from the last accepted click.
     */
    public static boolean isFastClick() {
        if (lastClickTime == 0L) {
            lastClickTime = System.currentTimeMillis();
            return false;
        } else {
            long now = System.currentTimeMillis();
            // clicks within 0.1s of the last one are ignored
            if (now - lastClickTime < 100) {
                return true;
            } else {
                lastClickTime = now;
                return false;
            }
        }
    }

    /**
     * Builds the top tab strip bound to vp_single_play. For UI type 15 it is replaced by the
     * bottom tab row, and the settings button becomes a tab.
     */
    private void initMagicIndicator() {
        MagicIndicator magicIndicator = findViewById(R.id.magic_indicator4);
        vp_single_play = findViewById(R.id.vp_single_play);
        if (CustomUiManager.isPlayControlBlackBackground(this)) {
            magicIndicator.setBackground(getResources().getDrawable(R.color.color_preview_black_2));
            vp_single_play.setBackground(getResources().getDrawable(R.color.color_preview_black_2));
        }
        magicIndicator.setBackgroundColor(ContextCompat.getColor(this, R.color.bg_singlevideo));
        CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // Tab count follows the presenter's adapter, 0 when there is none.
                return presenter.getPlayModeAdapter() != null ? presenter.getPlayModeAdapter().getCount() : 0;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                BadgePagerTitleView badgePagerTitleView = new BadgePagerTitleView(context);
                SimplePagerTitleView simplePagerTitleView = new ColorTransitionPagerTitleView(context);
                simplePagerTitleView.setNormalColor(ContextCompat.getColor(SingleVideoPlayActivity.this, R.color.light_gray));
                if (CustomUiManager.isPlayControlBlackBackground(SingleVideoPlayActivity.this)) {
                    simplePagerTitleView.setSelectedColor(ContextCompat.getColor(SingleVideoPlayActivity.this, R.color.font_white));
                    simplePagerTitleView.setBackgroundColor(ContextCompat.getColor(SingleVideoPlayActivity.this, R.color.color_preview_black_2));
                } else {
                    simplePagerTitleView.setSelectedColor(ContextCompat.getColor(SingleVideoPlayActivity.this, R.color.font_dark));
                    simplePagerTitleView.setBackgroundColor(ContextCompat.getColor(SingleVideoPlayActivity.this, R.color.bg_color_main));
                }

                simplePagerTitleView.setText(presenter.getPlayModeAdapter() != null ? presenter.getPlayModeAdapter().getPageTitle(index) : "");
                simplePagerTitleView.setTextSize(16);
                // Tab clicks are ignored while the cloud list is in edit mode or inside the
                // fast-click window. Going to live also closes the PTZ panel if it is open.
                simplePagerTitleView.setOnClickListener(v -> {
                    if (isInEditCloudState) {
                        return;
                    }

                    if (isFastClick()) {
                        return;
                    }

                    vp_single_play.setCurrentItem(index);
                    if (index == 0 && presenter.getPlayModeAdapter() != null) {
                        BasePlayFragment item = presenter.getPlayModeAdapter().getItem(index);
                        if (item != null) {
                            if (item instanceof LiveFragment) {
                                LiveFragment fragment = (LiveFragment) item;
                                if (fragment.isShowPTZ()) {
                                    fragment.showPTZCloudView(false);
                                }
                            }
                        }
                    }

                });

                badgePagerTitleView.setInnerPagerTitleView(simplePagerTitleView);
                return badgePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setLineWidth(UIUtil.dip2px(SingleVideoPlayActivity.this, 12));
                indicator.setColors(ContextCompat.getColor(SingleVideoPlayActivity.this, R.color.color_main));
                indicator.setRoundRadius(DisplayUtil.dip2px(context, 3));
                return indicator;
            }
        });
        commonNavigator.setAdjustMode(true);
        magicIndicator.setNavigator(commonNavigator);
        if(vp_single_play != null) {
            ViewPagerHelper.bind(magicIndicator, vp_single_play);
        }

        mLlTab15 = findViewById(R.id.ll_tab_15);
        mTvLiving = findViewById(R.id.tv_living);
        mTvPlayback = findViewById(R.id.tv_playback);
        mTvPlaybackCloud = findViewById(R.id.tv_playback_cloud);
        mTvSetting = findViewById(R.id.tv_setting);

        if (CustomUiManager.getUIType() == 15) {
            mLlTab15.setVisibility(View.VISIBLE);
            magicIndicator.setVisibility(View.GONE);
            ivSubmit.setVisibility(View.GONE);

            // The cloud tab shows only when cloud storage is enabled for the app, the camera has
            // getCst() 1 and it is not shared.
            boolean cloudStorageEnable = CustomUiManager.getCloudStorageEnable(presenter.getContext()) == 1;
            if (cloudStorageEnable && presenter.getCameraInfo().getCst() == 1 && !presenter.getCameraInfo().isShare()) {
                mTvPlaybackCloud.setVisibility(View.VISIBLE);
            } else {
                mTvPlaybackCloud.setVisibility(View.GONE);
            }
            mTvLiving.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    setBottomTabStatus(0);
                }
            });
            mTvPlayback.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    setBottomTabStatus(1);
                }
            });
            mTvPlaybackCloud.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    setBottomTabStatus(2);
                }
            });
            mTvSetting.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("cameraInfo", presenter.getCameraInfo());
                    // If the presenter has no controller, a new one is built from the camera info.
                    // It is registered on FenrofenUser before the settings page opens with request
                    // code 8.
                    FenrofenDeviceController deviceController = presenter.getDeviceController();
                    if (deviceController == null) {
                        deviceController = new FenrofenDeviceController(presenter.getCameraInfo());
                    }
                    FenrofenUser.getInstance().setController(deviceController);
                    start2ActivityForResult(CameraSettingActivity.class, bundle, 8);
                }
            });
        } else {
            mLlTab15.setVisibility(View.GONE);
            magicIndicator.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Guarded the same way as the strip tabs. The chosen tab gets the main colour and its
     * "selected" icon, the other two get the muted ones.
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

    /**
     * Creates the GL video view at Constant.width by Constant.height, attaches it to ll_video_view
     * and hands it to the presenter for rendering.
     */
    private void initOpenGL2() {
        int width = Constant.width;
        int height = Constant.height;
        videoSurfaceView = new PPSGLSurfaceView(this, width, height);
        videoSurfaceView.setKeepScreenOn(true);
        ll_video_view.addView(videoSurfaceView);
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) videoSurfaceView.getLayoutParams();

        // The params exist only after addView, so this must follow it.
        layoutParams.width = LinearLayout.LayoutParams.MATCH_PARENT;
        layoutParams.height = LinearLayout.LayoutParams.MATCH_PARENT;
        videoSurfaceView.setLayoutParams(layoutParams);
        presenter.setVideoView(videoSurfaceView);
    }


    /**
     * Touches on the video area go through both detectors, except on the cloud page, which uses
     * the IjkVideoView's own click and move/scale.
     */
    private void initGestureDetector() {
        mScaleGestureDetector = new ScaleGestureDetector(this, scaleGestureListener);
        mGestureDetector = new GestureDetector(this, simpleOnGestureListener);
        ll_video_view.setOnTouchListener((v, event) -> {
            int action = event.getAction();
            // Every finger-up or cancel stops camera movement, checked before the page test, so a
            // drag that ends on the cloud page still sends a stop.
            if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
                presenter.stopCamera();
            }

            if (getCurrentPosition() == 2) {
                return super.onTouchEvent(event);
            }

            mScaleGestureDetector.onTouchEvent(event);
            mGestureDetector.onTouchEvent(event);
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

    /**
     * Hides the PTZ panel; the false return value is not read by its callers here.
     */
    private boolean onCloudControlClick() {
        showPTZCloudView(false);

        return false;
    }

    /**
     * Sizes the preview frame and all video layers for the orientation. The stream id is the one
     * stored per serial number, with the camera's default if none is stored. Portrait default is
     * 16:9: width 1080 gives height 1080*9/16 = 607. A computed-ratio stream uses its pixel list:
     * 1080*1080/1920 = 607.
     */
    private void initVideoViewSize(int currentOrientation) {
        Logger.i(TAG, "orientation: " + currentOrientation);
        if (videoSurfaceView == null) {
            return;
        }
        LinearLayout.LayoutParams llpPreview = (LinearLayout.LayoutParams) ll_preview.getLayoutParams();
        LinearLayout.LayoutParams llpVideoContent = (LinearLayout.LayoutParams) videoSurfaceView.getLayoutParams();
        mVideoTypePreferences = getSharedPreferences("videoType_Preference", Context.MODE_PRIVATE);
        String defStreamId = CommonUtils.getDefaultStreamId(presenter.getCameraInfo());
        int streamId = Integer.parseInt(mVideoTypePreferences.getString(presenter.getCameraInfo().getSnNum() + "extend", defStreamId));
        ArrayList<Integer> resolution = CommonUtils.getPixel(presenter.getCameraInfo(), streamId, currentPlayMode);
        // Landscape fills the screen, using Constant.height as the width. It hides the toolbar,
        // goes fullscreen and closes the zoom popup.
        if (currentOrientation == Configuration.ORIENTATION_LANDSCAPE) {
            if (CommonUtils.isNewPixel(presenter.getCameraInfo(), streamId, currentPlayMode)) {
                isNewPixel = true;
                llpPreview.width = LinearLayout.LayoutParams.MATCH_PARENT;
                llpPreview.height = LinearLayout.LayoutParams.MATCH_PARENT;
                int height = Constant.height * resolution.get(1) / resolution.get(0);
                llpVideoContent.width = Constant.height;
                llpVideoContent.height = height;
            } else {
                isNewPixel = false;
                llpPreview.width = LinearLayout.LayoutParams.MATCH_PARENT;
                llpPreview.height = LinearLayout.LayoutParams.MATCH_PARENT;
                llpVideoContent.width = Constant.height;
                llpVideoContent.height = Constant.width;
            }
            findViewById(R.id.toolbar).setVisibility(View.GONE);
            fullscreen(true);
            if (scalePop != null && scalePop.isShowing()) {
                scalePop.dismiss();
            }
        } else {
            if (CommonUtils.isNewPixel(presenter.getCameraInfo(), streamId, currentPlayMode)) {
                int height = Constant.width * resolution.get(1) / resolution.get(0);
                llpPreview.width = ViewGroup.LayoutParams.MATCH_PARENT;
                llpPreview.height = height;
                llpPreview.gravity = Gravity.CENTER_HORIZONTAL;
                llpVideoContent.width = ViewGroup.LayoutParams.MATCH_PARENT;
                llpVideoContent.height = height;
                llpVideoContent.gravity = Gravity.CENTER_HORIZONTAL;
            } else {
                llpPreview.width = Constant.width;
                llpPreview.height = Constant.width * 9 / 16;
                llpVideoContent.width = Constant.width;
                llpVideoContent.height = Constant.width * 9 / 16;
            }
        }
        // The surface, the cloud player and the no-SD view share one set of params, so all three
        // layers line up.
        ll_preview.setLayoutParams(llpPreview);
        videoSurfaceView.setLayoutParams(llpVideoContent);
        video_view.setLayoutParams(llpVideoContent);
        noSdView.setLayoutParams(llpVideoContent);
    }

    @Override
    public void initSetView() {
        setSettingImage();
        otherInitSetView();
    }

    @Override
    public void initSetView(boolean isUpdate) {
        // Only the master account sees the update dot.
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
     * uiType 2 uses its own icon set; every other type uses the preview icons.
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

    /**
     * Makes the settings button a 48 dp square with 9 dp padding. It is hidden when opened from a
     * message or in UI type 15.
     */
    private void otherInitSetView() {
        int width = DisplayUtil.dpToPx(this, 48);
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) ivSubmit.getLayoutParams();
        layoutParams.width = width;
        layoutParams.height = width;
        ivSubmit.setLayoutParams(layoutParams);
        ivSubmit.setPadding(DisplayUtil.dpToPx(this, 9), DisplayUtil.dpToPx(this, 9),
                DisplayUtil.dpToPx(this, 9), DisplayUtil.dpToPx(this, 9));
        if (isFromMessage) {
            ivSubmit.setVisibility(View.GONE);
        } else {
            if (CustomUiManager.getUIType() == 15) {
                ivSubmit.setVisibility(View.GONE);
            } else {
                ivSubmit.setVisibility(View.VISIBLE);
            }
        }
        ivSubmit.setOnClickListener(v -> {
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

        // The floating toolbar's settings button gets the same behaviour.
        if (CommonUtils.isAdaptPreview(presenter.getCameraInfo())) {
            floatSubmit.setOnClickListener(v -> {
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

    /**
     * Points the presenter at the page and rebuilds the shared overlay for it. Live shows the
     * camera info bar; playback pages show the ruler, the record and alarm bars for the chosen
     * date, and the cloud player on page 2. Covers for the page being left are stored, and
     * intercom is stopped.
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
            // A playback page resets the zoom popup's bar to 50.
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

        // Page 2 draws through the IjkVideoView. The other pages draw on the GL surface, which is
        // brought to the front and shown.
        if (pos == 2) {
            videoSurfaceView.setVisibility(View.GONE);
            video_view.setVisibility(View.VISIBLE);

            video_view.bringToFront();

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
            // The date is formatted as eight zero-padded digits, year then month then day, so
            // month 3 becomes "03".
            playVideoMode.resetAlarmAndVideoData(String.format("%04d%02d%02d",
                    presenter.year,
                    presenter.month,
                    presenter.day));
            if (playVideoMode.getVideoTimeRecordList() != null && playVideoMode.getVideoTimeRecordList().size() > 0) {
                // Page 1 always draws its records. The cloud page draws them only when
                // isShowVideoTime was set by its last setVideoTime.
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

        if (ll_rec.getVisibility() == View.VISIBLE) {
            showRecordView(false);
        }
        initToolsView(pos);

        if (noSdView.getVisibility() == View.VISIBLE) {
            noSdView.setVisibility(View.GONE);
        }

        // Leaving the cloud page hides its encrypted prompt. Returning restores the black cover if
        // the prompt had been showing.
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
        // Any page switch ends two-way talk.
        presenter.stopTwoWayIntercom();
    }

    /**
     * Remembers whether the "camera closed" black cover was up and hides it. The isLiveUIStored
     * guard makes repeat calls from other playback pages keep the first saved value.
     */
    private void storeLiveUI() {
        if (isLiveUIStored) {
            return;
        }
        isLiveUIStored = true;
        isCameraClosed = img_black.getVisibility() == View.VISIBLE;
        if (isCameraClosed) {
            img_black.setVisibility(View.GONE);
        }
    }

    /**
     * Shows the black cover again only if it was up when the live page was left.
     */
    private void resumeLiveUI() {
        if (!isLiveUIStored) {
            return;
        }
        isLiveUIStored = false;
        if (isCameraClosed) {
            img_black.setVisibility(View.VISIBLE);
        }
    }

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

    /**
     * Restores only the black foreground on the cloud player. The prompt row itself comes back
     * through showHideCloudVideoEncrypted.
     */
    private void resumeCloudEncryptUI() {
        if (!isCloudUIStored) {
            return;
        }
        isCloudUIStored = false;
        if (isCloudEncrypt) {
            video_view.setForeground(new ColorDrawable(Color.BLACK));
        }
    }

    /**
     * Reloads the playback page's record and alarm bars for the presenter's date, the same way
     * initChangeTabFragment does, and hides the sleep text.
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

    @Override
    public void poorTransmission() {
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
        if (alarmList != null && alarmList.size() > 0) {
            List<TimeSlot> timeSlots = new ArrayList<>();
            TimeSlot timeSlot = null;
            for (VideoTimeRecord videoTimeRecord : alarmList) {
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

    /**
     * Sets ruler colours and zoom and wires the drag callbacks once. The first position is the
     * presenter's seek time if there is one, otherwise midnight.
     */
    private void initTimeRuler() {
        if (isInitTimeRule) {
            return;
        }
        isInitTimeRule = true;
        if (uiType == 2) {
            tr_playback.setAlarmBg(getResources().getColor(R.color.color_main));
        } else {
            tr_playback.setAlarmBg(ContextCompat.getColor(SingleVideoPlayActivity.this, R.color.red));
        }
        tr_playback.setVisitorBg(ContextCompat.getColor(this, R.color.alarm_visitor_color));
        tr_playback.setVideoBg(ContextCompat.getColor(this, R.color.color_main));
        tr_playback.setZoom(-300);
        tr_playback.setOnBarMoveListener(new OnBarMoveListener() {
            @Override
            public void onDragBar(boolean isActionMove, long timeMillis) {
                isEnableProgress = false;
                if (rl_time_progress.getVisibility() == View.GONE) {
                    rl_time_progress.setVisibility(View.VISIBLE);
                    tv_time.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                }
                mHandler.removeMessages(4096);
                long millis = timeMillis % (1000 * 60 * 60 * 24);
                long second = millis / 1000;
                int hour = (int) (second / 3600);
                int minute = (int) (second % 3600 / 60);
                int sec = (int) (second % 60);
                tv_time.setText(String.format(Locale.CHINA, "%02d:%02d:%02d", hour, minute, sec));
            }

            @Override
            public void onBarMoving(long timeMillis) {
                if (rl_time_progress.getVisibility() == View.GONE) {
                    rl_time_progress.setVisibility(View.VISIBLE);
                    tv_time.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                }
                long millis = timeMillis % (1000 * 60 * 60 * 24);
                long second = millis / 1000;
                int hour = (int) (second / 3600);
                int minute = (int) (second % 3600 / 60);
                int sec = (int) (second % 60);
                tv_time.setText(String.format(Locale.CHINA, "%02d:%02d:%02d", hour, minute, sec));
            }

            @Override
            public void onBarMoveFinish(long timeMillis) {
                if (!NetUtil.isConnected(SingleVideoPlayActivity.this)) {
                    CommonUtils.showToast(R.string.toast_server_error);
                    return;
                }
                // Clears every pending message, so an earlier re-enable, seek or toast cannot act
                // on the new position.
                mHandler.removeCallbacksAndMessages(null);
                // The ruler's one-day offset is removed. Example: 90,123,000 - 86,400,000 =
                // 3,723,000 ms, which is 01:02:03.
                long millis = timeMillis - (1000 * 60 * 60 * 24);
                final long second = millis / 1000;
                final int hour = (int) (second / 3600);
                final int minute = (int) (second % 3600 / 60);
                final int sec = (int) (second % 60);
                tv_time.setText(String.format(Locale.CHINA, "%02d:%02d:%02d", hour, minute, sec));
                rl_time_progress.setVisibility(View.GONE);
                final PlayVideoMode playVideoMode = presenter.getCurPlayMode(getCurrentPosition());
                if (playVideoMode != null) {
                    // Inside a record: seek there now. Otherwise jump to the nearest record after
                    // a delayed 4098. If none exists, show the no-video toast and re-enable
                    // progress in 2 s.
                    if (playVideoMode.isExistFormVideoRecordList(hour, minute, sec)) {
                        playVideoMode.stopFreshPlayTime(true);
                        isEnableProgress = false;
                        videoViewStatus(0);
                        mHandler.removeCallbacksAndMessages(null);
                        playVideoMode.seekVideo(false, hour, minute, sec);
                    } else {
                        VideoTimeRecord nearVideoTime = playVideoMode.getNearVideoTime(hour, minute, sec);
                        if (nearVideoTime == null) {
                            //没有录像视频
                            mHandler.removeMessages(4097);
                            // The 1000 becomes the message's obj. The message is sent at once, not
                            // after a delay.
                            Message message = Message.obtain(mHandler, 4097, 1000);
                            message.sendToTarget();
                            playVideoMode.stopFreshPlayTime(true);
                            isEnableProgress = false;
                            Message obtain = Message.obtain();
                            obtain.what = 4096;
                            obtain.obj = true;
                            mHandler.sendMessageDelayed(obtain, 2000);
                        } else {
                            isEnableProgress = false;
                            // Here the 2000 also goes into obj, and obj is then replaced by the
                            // record that the 4098 case reads.
                            Message message = Message.obtain(mHandler, 4098, 2000);
                            message.obj = nearVideoTime;
                            message.sendToTarget();
                        }
                    }
                }
            }

            @Override
            public void onMoveExceedStartTime() {
                tr_playback.setCurrentTimeMillis(86400000L + 1000);
                tv_time.setText(String.format(Locale.CHINA, "%02d:%02d:%02d", 0, 0, 0));
                rl_time_progress.setVisibility(View.GONE);
                final PlayVideoMode playVideoMode = presenter.getCurPlayMode(getCurrentPosition());
                if (playVideoMode == null) {
                    return;
                }
                VideoTimeRecord nearVideoTime = playVideoMode.getNearVideoTime(0, 0, 1);
                if (playVideoMode.isExistFormVideoRecordList(0, 0, 1)) {
                    playVideoMode.stopFreshPlayTime(true);
                    isEnableProgress = false;
                    videoViewStatus(0);
                    mHandler.removeCallbacksAndMessages(null);
                    playVideoMode.seekVideo(false, 0, 0, 1);
                } else {
                    if (nearVideoTime == null) {
                        //没有录像视频
                        mHandler.removeMessages(4097);
                        Message message = Message.obtain(mHandler, 4097, 1000);
                        message.sendToTarget();
                        playVideoMode.stopFreshPlayTime(true);
                        isEnableProgress = false;
                        Message obtain = Message.obtain();
                        obtain.what = 4096;
                        obtain.obj = true;
                        mHandler.removeMessages(4096);
                        mHandler.sendMessageDelayed(obtain, 2000);
                    } else {
                        isEnableProgress = false;
                        Message message = Message.obtain(mHandler, 4098, 2000);
                        message.obj = nearVideoTime;
                        message.sendToTarget();
                    }
                }
            }

            @Override
            public void onMoveExceedEndTime() {
                tr_playback.setCurrentTimeMillis(2 * 86400000L - 2000);
                tv_time.setText(String.format(Locale.CHINA, "%02d:%02d:%02d", 23, 59, 58));
                rl_time_progress.setVisibility(View.GONE);
                final PlayVideoMode playVideoMode = presenter.getCurPlayMode(getCurrentPosition());
                if (playVideoMode == null) {
                    return;
                }
                VideoTimeRecord nearVideoTime = playVideoMode.getNearVideoTime(23, 59, 58);
                if (playVideoMode.isExistFormVideoRecordList(23, 59, 58)) {
                    playVideoMode.stopFreshPlayTime(true);
                    isEnableProgress = false;
                    videoViewStatus(0);
                    mHandler.removeCallbacksAndMessages(null);
                    playVideoMode.seekVideo(false, 23, 59, 58);
                } else {
                    if (nearVideoTime == null) {
                        //没有录像视频
                        mHandler.removeMessages(4097);
                        Message message = Message.obtain(mHandler, 4097, 1000);
                        message.sendToTarget();
                        playVideoMode.stopFreshPlayTime(true);
                        isEnableProgress = false;
                        Message obtain = Message.obtain();
                        obtain.what = 4096;
                        obtain.obj = true;
                        mHandler.removeMessages(4096);
                        mHandler.sendMessageDelayed(obtain, 2000);
                    } else {
                        isEnableProgress = false;
                        Message message = Message.obtain(mHandler, 4098, 2000);
                        message.obj = nearVideoTime;
                        message.sendToTarget();
                    }
                }
            }

            @Override
            public void onMaxScale() {

            }

            @Override
            public void onMinScale() {

            }
        });
        if (!TextUtils.isEmpty(presenter.getSeekTime())) {
            // The seek time is built from the presenter's hour, minute and second, plus the
            // ruler's one-day shift. Even at 23:59:59 the time of day, 86,399,000, fits in an int.
            tr_playback.setCurrentTimeMillis(presenter.hour * 3600 * 1000 + presenter.minute * 60 * 1000 + presenter.second * 1000 + 86400000L);
        } else {
            tr_playback.setCurrentTimeMillis(86400000L);
        }
    }

    public void onCloudClick() {
        // Toggles the PTZ panel by its current visibility.
        boolean show = rl_cloud_control.getVisibility() == View.GONE ? true : false;
        showPTZCloudView(show);
    }

    /**
     * Hiding keeps the panel visible while the slide-out runs and makes it GONE when the animation
     * ends. A fresh listener replaces the old one on each hide.
     */
    public void showPTZCloudView(boolean isShow) {
        if (isShow) {
            if (mPushInAnimation == null) {
                mPushInAnimation = AnimationUtils.loadAnimation(this, R.anim.push_up_in);
            }
            rl_cloud_control.setVisibility(View.VISIBLE);
            rl_cloud_control.startAnimation(mPushInAnimation);
        } else {
            rl_cloud_control.setVisibility(View.VISIBLE);
            if (mPushOutAnimation == null) {
                mPushOutAnimation = AnimationUtils.loadAnimation(this, R.anim.push_up_out);
            }
            mPushOutAnimation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {

                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    rl_cloud_control.setVisibility(View.GONE);
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });
            rl_cloud_control.startAnimation(mPushOutAnimation);
        }
    }

    @Override
    public void setVideoTime(List<VideoTimeRecord> videoTimeRecordList, boolean haveVideoTimeRecord) {
        if (currentPlayMode == 2) {
            isShowVideoTime = haveVideoTimeRecord;
        }
        if (videoTimeRecordList != null && videoTimeRecordList.size() > 0) {
            if (haveVideoTimeRecord) {
                List<TimeSlot> tempSlot = new ArrayList<>();
                VideoTimeRecord firstRecord = videoTimeRecordList.get(0);
                for (VideoTimeRecord videoTimeRecord : videoTimeRecordList) {
                    TimeSlot timeSlot = new TimeSlot(1000 * 3600 * 24,
                            getMillisStartTime(videoTimeRecord), getMillisEndTime(videoTimeRecord));
                    tempSlot.add(timeSlot);
                }
                tr_playback.setVideoTimeSlot(tempSlot);
            }
            lastRecord = videoTimeRecordList.get(videoTimeRecordList.size() - 1);
        }
    }

    private void initAnimation() {
        // Blinks the record dot: fades 1 to 0 in 300 ms and back, forever.
        mAnimation = new AlphaAnimation(1, 0);
        mAnimation.setDuration(300);
        mAnimation.setRepeatCount(Animation.INFINITE);
        mAnimation.setRepeatMode(Animation.REVERSE);
    }

    /**
     * Seconds of the day times 1000 plus one day. Example: 01:02:03 is 3,723 s, giving 3,723,000 +
     * 86,400,000 = 90,123,000.
     */
    public long getMillisStartTime(VideoTimeRecord videoTimeRecord) {
        int timeIndex = videoTimeRecord.StartHour * 60 * 60 + videoTimeRecord.StartMinute * 60 + videoTimeRecord.StartSecond;
        return timeIndex * 1000L + 86400000L;
    }

    @Override
    public void setMotionView(boolean isNoMessageDisturb, boolean isAlarmMove) {
        // Forwarded only when the shown page is a LiveFragment.
        BasePlayFragment basePlayFragment = presenter.getPlayModeAdapter().getItem(vp_single_play.getCurrentItem());
        if (basePlayFragment instanceof LiveFragment) {
            ((LiveFragment) basePlayFragment).setMotionView(isNoMessageDisturb, isAlarmMove);
        }
    }

    @Override
    public void startShowSirenTimeView(int time) {
        BasePlayFragment basePlayFragment = presenter.getPlayModeAdapter().getItem(vp_single_play.getCurrentItem());
        if (basePlayFragment instanceof LiveFragment) {
            ((LiveFragment) basePlayFragment).startCloseSirenTimeView(time);
        }
    }

    @Override
    public boolean isRecording(int currentPosition) {
        // Asks the page fragment at that index. The fragment is assumed to exist.
        BasePlayFragment basePlayFragment = presenter.getPlayModeAdapter().getItem(currentPosition);
        return basePlayFragment.isRecording();
    }

    @Override
    public void setVoiceTalkView(boolean isOpenTalk, boolean isSingleTalk) {
        BasePlayFragment basePlayFragment = presenter.getPlayModeAdapter().getItem(0);
        if (basePlayFragment instanceof LiveFragment) {
            ((LiveFragment) basePlayFragment).setVoiceTalkView(isOpenTalk, isSingleTalk);
        }
        if (mPreviewFragment != null) {
            mPreviewFragment.setVoiceTalkView(isOpenTalk, isSingleTalk);
        }
    }

    @Override
    public void setTalkVoiceVolume(int volume) {
        if (mSpeechDialog != null) {
            mSpeechDialog.setVolume(volume);
        }
    }

    @Override
    public void setSleepView(int sleepType) {
        if (isFinishing()) {
            return;
        }
        if (tvSleep != null) {
            switch (sleepType) {
                case 6:
                    tvSleep.setText(R.string.device_setting_sleepmode_lens_Off_time);
                    break;
                case 7:
                    tvSleep.setText(R.string.device_setting_sleepmode_lens_Off_geog);
                    break;
                case 8:
                    tvSleep.setText(R.string.device_preview_sleep);
                    break;
            }
            tvSleep.setVisibility(View.VISIBLE);
        }
        videoViewStatus(6);
    }

    @Override
    public void stopSleepView() {
        if (isFinishing()) {
            return;
        }
        if (tvSleep != null) {
            tvSleep.setVisibility(View.GONE);
        }
        img_black.setVisibility(View.GONE);
    }

    @Override
    public void showPlayRecordView(int currentPosition, boolean isShow, boolean isRec) {
        BasePlayFragment basePlayFragment = presenter.getPlayModeAdapter().getItem(currentPosition);
        basePlayFragment.showRecordView(isShow, isRec);
        BasePlayToolFragment currentPlayToolFragment = getCurrentPlayToolFragment(currentPosition);
        if (currentPlayToolFragment != null) {
            currentPlayToolFragment.showRecordView(isShow, isRec);
        }
    }

    @Override
    public void showRecordView(boolean isPlaying) {
        if (isPlaying) {
            ll_rec.setVisibility(View.VISIBLE);
            if (mAnimation == null) {
                initAnimation();
            }
            ll_rec.startAnimation(mAnimation);
        } else {
            ll_rec.setVisibility(View.GONE);
            ll_rec.clearAnimation();
        }
    }

    @Override
    public void showBottomRecord(boolean isRec) {
        if (isRec) {
            if (isBabyMonitor) {
                bottomRecord.setCompoundDrawablesWithIntrinsicBounds(null,
                        getResources().getDrawable(R.drawable.ic_rec_video_baby_p), null, null);
            } else {
                bottomRecord.setCompoundDrawablesWithIntrinsicBounds(null,
                        getResources().getDrawable(R.drawable.ic_rec_video_p), null, null);
            }
        } else {
            bottomRecord.setCompoundDrawablesWithIntrinsicBounds(null,
                    getResources().getDrawable(R.drawable.ic_rec_video_n), null, null);
        }
        switchRecordStatus(currentPlayMode);
    }

    @Override
    public void showBottomCall(boolean isOpen) {
        isOpenIntercom = !isOpenIntercom;
        setBellIntercomView(isOpen);
    }

    /**
     * Tool fragment for a page index, or null for an unknown index or one not yet created.
     */
    protected BasePlayToolFragment getCurrentPlayToolFragment(int currentPosition) {
        switch (currentPosition) {
            case 0:
                return mPreviewFragment;
            case 1:
                return mPlaybackFragment;
            case 2:
                return mPlaybackCloudFragment;
        }
        return null;
    }

    @Override
    public void autoHideToolView() {
        cancelTask();
        autoHideTimer = new Timer();
        autoHideTask = new AutoHideTask();
        autoHideTimer.schedule(autoHideTask, 6000);
    }

    /**
     * Cancels the task and the Timer's thread. purge frees the cancelled task.
     */
    private void cancelTask() {
        if (autoHideTask != null) {
            autoHideTask.cancel();
            autoHideTask = null;
        }
        if (autoHideTimer != null) {
            autoHideTimer.cancel();
            autoHideTimer.purge();
            autoHideTimer = null;
        }
    }

    /**
     * Hides the speed popup and whatever tool fragment fl_tools_l holds.
     */
    private void realHideToolView() {
        hideVideoSpeedWindow();
        BasePlayToolFragment currentFragment = (BasePlayToolFragment)
                getSupportFragmentManager().findFragmentById(R.id.fl_tools_l);
        if (currentFragment != null) {
            currentFragment.hideToolView();
        }
    }

    /**
     * The uiType parameter here is the page index. Each page's tool fragment is made once, with
     * baby-monitor versions for device type 3, and then replaces the old one in fl_tools_l.
     */
    private void initToolsView(int uiType) {
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        if (uiType == 0) {
            if (mPreviewFragment == null) {
                // device type 3 is a baby monitor
                if (presenter.getCameraInfo().getDevTypeID() == 3) {
                    mPreviewFragment = BabyMonitorPreviewToolFragment.newInstance(uiType);
                } else {
                    mPreviewFragment = PreviewToolFragment.newInstance(uiType);
                }
            }
            currenToolFragment = mPreviewFragment;
        } else if (uiType == 1) {
            if (mPlaybackFragment == null) {
                if (presenter.getCameraInfo().getDevTypeID() == 3) {
                    mPlaybackFragment = BabyPlaybackToolFragment.newInstance(uiType);
                } else {
                    mPlaybackFragment = PlaybackToolFragment.newInstance(uiType);
                }
            }
            currenToolFragment = mPlaybackFragment;
        } else {
            if (mPlaybackCloudFragment == null) {
                if (presenter.getCameraInfo().getDevTypeID() == 3) {
                    mPlaybackCloudFragment = BabyPlaybackToolFragment.newInstance(uiType);
                } else {
                    mPlaybackCloudFragment = PlaybackToolFragment.newInstance(uiType);
                }
            }
            currenToolFragment = mPlaybackCloudFragment;
        }
        fragmentTransaction.replace(R.id.fl_tools_l, currenToolFragment);
        fragmentTransaction.commit();
    }// 视频 UI 延时处理Map集合

    @Override
    public void setBitRateView(String bitRate) {
        tv_bitrate.setText(bitRate);
    }

    @Override
    public void setNetworkStrengthView(int type, String signal) {
        if (type == 0) {
            if (presenter.getCameraInfo().getDevTypeID() == 7) {
                set4Gsignal(AppUtil.toInt(signal.split("%")[0]));
            } else {
                tv_wifi_content.setText(getString(R.string.device_preview_wifi));
                tv_wifi.setText(signal);
                checkWifi(Integer.parseInt(signal.split("%")[0]));
            }
        } else if (presenter.getCameraInfo().getDevTypeID() == 7 || type == 2) {
            set4Gsignal(AppUtil.toInt(signal.split("%")[0]));
        } else {
            tv_wifi_content.setVisibility(View.GONE);
            tv_wifi_content_dot.setVisibility(View.GONE);
            tv_wifi.setVisibility(View.GONE);
        }
        if (AppUtil.toInt(signal.split("%")[0]) > 100) {
            tv_wifi_content.setVisibility(View.GONE);
            tv_wifi_content_dot.setVisibility(View.GONE);
            tv_wifi.setVisibility(View.GONE);
        }
    }

    /**
     * Maps the 4G level to one of four bar icons: below 8, below 16, below 24, up to 32. A value
     * above 32 leaves the icon as it was.
     */
    private void set4Gsignal(int signal) {
        iv_signal.setVisibility(View.VISIBLE);
        tv_wifi_content.setText("4G");
        if (signal < 8) {
            iv_signal.setImageResource(R.drawable.ic_signal_one);
        } else if (signal < 16) {
            iv_signal.setImageResource(R.drawable.ic_signal_two);
        } else if (signal < 24) {
            iv_signal.setImageResource(R.drawable.ic_signal_three);
        } else if (signal <= 32) {
            iv_signal.setImageResource(R.drawable.ic_signal_four);
        }
    }

    @Override
    public void setNetworkStrengthViewIot(int signal) {
        Logger.d("wifi---2",signal + "");
        if (presenter.getCameraInfo().getDevTypeID() == 7) {
            set4Gsignal(signal);
        } else {
            String signalStr = signal + "%";
            tv_wifi.setText(signalStr);
        }
    }

    /**
     * End time on the same one-day-offset scale as getMillisStartTime.
     */
    public long getMillisEndTime(VideoTimeRecord timeRecord) {
        int sec = timeRecord.EndHour * 60 * 60 + timeRecord.EndMinute * 60 + timeRecord.EndSecond;
        return (sec) * 1000L + 86400000;
    }

    @Override
    public void setBatteryPercent(boolean useable, boolean charging, int total) {
        mInitElectricity = true;
        if (charging) {
            if (total < 10) {
                iv_electricity.setImageResource(R.drawable.battery_ico_charging_10);
            } else if (total < 20) {
                iv_electricity.setImageResource(R.drawable.battery_ico_charging_20);
            } else if (total < 45) {
                iv_electricity.setImageResource(R.drawable.battery_ico_charging_40);
            } else if (total < 70) {
                iv_electricity.setImageResource(R.drawable.battery_ico_charging_60);
            } else if (total < 90) {
                iv_electricity.setImageResource(R.drawable.battery_ico_charging_80);
            } else {
                iv_electricity.setImageResource(R.drawable.battery_ico_charging_100);
            }
        } else {
            if (total < 10) {
                iv_electricity.setImageResource(R.drawable.battery_ico_10);
            } else if (total < 20) {
                iv_electricity.setImageResource(R.drawable.battery_ico_20);
            } else if (total < 45) {
                iv_electricity.setImageResource(R.drawable.battery_ico_40);
            } else if (total < 70) {
                iv_electricity.setImageResource(R.drawable.battery_ico_60);
            } else if (total < 90) {
                iv_electricity.setImageResource(R.drawable.battery_ico_80);
            } else {
                iv_electricity.setImageResource(R.drawable.battery_ico_100);
            }
        }

        boolean showLowBatteryWarning = false;

        // Each low-battery dialog is shown once per device through TipRecord. The 10% dialog also
        // marks the 20% one as shown, so a battery under 10 never later gets the weaker 20%
        // dialog.
        if (!charging && useable) {
            if (total < 10) {
                showLowBatteryWarning = true;
                String deviceID = presenter.getCameraInfo().getDeviceID();
                if (!TipRecord.isLowBatteryTipShowed10(deviceID)) {
                    showLowBattery(10);
                    TipRecord.saveLowBatteryTipShowed10(deviceID);
                    TipRecord.saveLowBatteryTipShowed20(deviceID);
                }
            } else if (total < 20) {
                showLowBatteryWarning = true;
                String deviceID = presenter.getCameraInfo().getDeviceID();
                if (!TipRecord.isLowBatteryTipShowed20(deviceID)) {
                    showLowBattery(20);
                    TipRecord.saveLowBatteryTipShowed20(deviceID);
                }
            }
        }

        if (showLowBatteryWarning) {
            lowBatteryWarningTv.setVisibility(View.VISIBLE);
        } else {
            lowBatteryWarningTv.setVisibility(View.GONE);
        }

        if (useable) {
            iv_electricity.setVisibility(View.VISIBLE);
        } else {
            iv_electricity.setVisibility(View.GONE);
        }
        if (getCurrentPosition() != 0) {
            iv_electricity.setVisibility(View.GONE);
        }
    }

    /**
     * The text's "%s" is replaced by the level in orange, for example "10%". If the text does not
     * split into exactly two parts, it is shown unchanged.
     */
    private void showLowBattery(int total) {
        CharSequence message = getString(R.string.device_low_power_reminder_1);
        String[] msgArr = message.toString().split("%s");
        if (msgArr.length == 2) {
            SpannableStringBuilder ssb = new SpannableStringBuilder();
            setSpan(ssb, msgArr[0]);
            ForegroundColorSpan redSpan = new ForegroundColorSpan(Color.parseColor("#FF945E"));
            setSpan(ssb, total + "%", redSpan);
            setSpan(ssb, msgArr[1]);
            message = ssb;
        }

        CommonUtils.showDialog(
                SingleVideoPlayActivity.this,
                message,
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                },
                false
        );
    }

    /**
     * Appends the text and applies each span over just that appended range. With no spans it only
     * appends.
     */
    private void setSpan(SpannableStringBuilder ssb, String btnName, Object... what) {
        int s = ssb.toString().length();
        int e = s + btnName.length();
        ssb.append(btnName);

        for (Object w : what) {
            ssb.setSpan(w, s, e, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
    }

    /**
     * Builds "description N%" in a reused builder. A change of state resets loadingCount, and for
     * state 0 also the progress, so the percentage starts again from 0.
     */
    private String getLoadingStr(int state) {
        int len = loadingStringBuilder.length();
        if (len != 0) {
            loadingStringBuilder.delete(0, len);
        }
        final String desc;
        if (state == 0) {
            if (loadingDesc0 == null) {
                loadingDesc0 = getString(R.string.video_play_state_1_desc);
            }
            if (curLoadingState != 0) {
                loadingCount = 0;
                curLoadingState = 0;
                resetLoadingProgress(curLoadingState);
            }
            desc = loadingDesc0;
        } else {
            if (loadingDesc1 == null) {
                loadingDesc1 = getString(R.string.video_play_state_2_desc);
            }
            if (curLoadingState != 1) {
                loadingCount = 0;
                curLoadingState = 1;
                resetLoadingProgress(curLoadingState);
            }
            desc = loadingDesc1;
        }
        loadingStringBuilder.append(desc);

        loadingStringBuilder.append(" ");
        // loadingCount cycles 1, 2, 3, 0 on successive calls.
        if (++loadingCount > 3) {
            loadingCount = 0;
        }
        loadingStringBuilder.append(curLoadingProgress).append("%");

        return loadingStringBuilder.toString();
    }

    /**
     * 0 restarts from 0%, 1 keeps the current progress and -1 jumps to 100%.
     */
    private void resetLoadingProgress(int state) {
        if (state == 0) {
            curLoadingProgress = 0;
        } else if (state == 1) {

        } else if (state == -1) {
            curLoadingProgress = 100;
        }
    }

    /**
     * Adds 1 to 3 points, capped at 100. From 0 that takes 34 to 100 ticks.
     */
    private int increaseLoadingProgress() {
        if (curLoadingState == 0) {
            int progress = curLoadingProgress + (loadingProgressRandom.nextInt(3) + 1);
            curLoadingProgress = progress > 100 ? 100 : progress;
            return curLoadingProgress;
        } else {
            int progress = curLoadingProgress + (loadingProgressRandom.nextInt(3) + 1);
            curLoadingProgress = progress > 100 ? 100 : progress;
            return curLoadingProgress;
        }
    }

    @Override
    public void videoViewStatus(final int status) {
        if (isFinishing() || isDestroyed() || mIsBackground) {
            return;
        }
        final int position = getCurrentPosition();
        Runnable p1VideoUiRunnable = playingUiRunnableMap.get(position); // 移除掉正在停留的UI显示 p1
        if (p1VideoUiRunnable != null) {
            handler.removeCallbacks(p1VideoUiRunnable);
        }
        if (status != 2) {
            stopLoadingProgress();
        }
        // Failure: loading hidden, refresh button shown unless the no-SD view covers the picture.
        if (status == -1) {
            loadingView.setVisibility(View.GONE);
            loadingStateDescTv.setVisibility(View.GONE);
            resetLoadingProgress(0);
            tvReconnectionDes.setVisibility(View.GONE);
            if (noSdView.getVisibility() == View.GONE) {
                btn_refresh.setVisibility(View.VISIBLE);
            }
        } else if (status == 0) {
            //播放前清空数据
            if (getCurrentPosition() == 1) {
                showHideNoSd(false);
            }
            ll_input_pwd.setVisibility(View.GONE);
            showHideCloudVideoEncrypted(false);
            btn_refresh.setVisibility(View.GONE);
            tvSleep.setVisibility(View.INVISIBLE);
            loadingView.setVisibility(View.VISIBLE);

            int loadingState = 1;
            if (getCurrentPosition() != 2) {
                FenrofenDeviceController deviceController = presenter.getDeviceController();
                if (deviceController != null && deviceController.isConnected()) {
                    loadingStateDescTv.setText(getLoadingStr(1));
                } else {
                    loadingState = 0;
                }
            }

            loadingStateDescTv.setText(getLoadingStr(loadingState));
            loadingStateDescTv.setVisibility(View.VISIBLE);
            startLoadingProgress();
        } else if (status == 1) {
            loadingView.setVisibility(View.GONE);
            loadingStateDescTv.setVisibility(View.GONE);
            resetLoadingProgress(0);
            tvReconnectionDes.setVisibility(View.GONE);
            btn_refresh.setVisibility(View.VISIBLE);
            showHideCloudVideoEncrypted(false);
        } else if (status == 2) {
            // Play: starts the actual stream through dealPlayVideoView.
            dealPlayVideoView();
        } else if (status == 3) {
            final int temp = getCurrentPosition();
            Runnable runnable = playingUiRunnableMap.get(temp);
            if (runnable == null) {
                runnable = new Runnable() {
                    @Override
                    public void run() {
                        if (isFinishing() || isDestroyed()) {
                            return;
                        }
                        if (temp == 2) {
                            showHideCloudVideoEncrypted(false);
                            video_view.setForeground(null);
                        }
                        btn_refresh.setVisibility(View.GONE);
                        img_black.setVisibility(View.GONE);
                        loadingView.setVisibility(View.GONE);
                        loadingStateDescTv.setVisibility(View.GONE);
                        resetLoadingProgress(0);
                        tvReconnectionDes.setVisibility(View.GONE);
                    }
                };
                playingUiRunnableMap.put(temp, runnable);
            }
            handler.postDelayed(runnable, 200);

            resetLoadingProgress(-1);
            loadingStateDescTv.setText(getLoadingStr(1));

            // If the pause box is showing, it is unchecked: setPauseView(..., true) checks it,
            // meaning paused.
            if (chk_playback_playing.getVisibility() == View.VISIBLE) {
                setPauseView(vp_single_play.getCurrentItem(), true);
            }
        } else if (status == 4) {
            loadingView.setVisibility(View.GONE);
            loadingStateDescTv.setVisibility(View.GONE);
            resetLoadingProgress(0);
            tvReconnectionDes.setVisibility(View.GONE);
            btn_refresh.setVisibility(View.GONE);
            realHideToolView();
        } else if (status == 6) {
            btn_refresh.setVisibility(View.GONE);
            loadingView.setVisibility(View.GONE);
            loadingStateDescTv.setVisibility(View.GONE);
            resetLoadingProgress(0);
            tvReconnectionDes.setVisibility(View.GONE);
            img_black.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void connectDeviceCallback(int state) {
        if (getCurrentPosition() == 2) {
            return;
        }
        if (state == 0) {
            loadingStateDescTv.setText(getLoadingStr(0));
        } else if (state == 1) {
            loadingStateDescTv.setText(getLoadingStr(1));
        }
    }

    /**
     * A 100-second timer ticks every second and raises the fake percentage. At 100 it stops and
     * switches to refresh, so a load that never finishes ends with a retry button.
     */
    private void startLoadingProgress() {
        stopLoadingProgress();
        countDownTimer = new CountDownTimer(100_000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                if (isViewClose()) {
                    return;
                }
                if (increaseLoadingProgress() == 100) {
                    stopLoadingProgress();
                    videoViewStatus(1);
                }
                loadingStateDescTv.setText(getLoadingStr(curLoadingState));
            }

            @Override
            public void onFinish() {
                if (isViewClose()) {
                    return;
                }
                countDownTimer = null;
            }
        }.start();
    }

    /**
     * Safe to call with no timer running; it clears the field either way.
     */
    private void stopLoadingProgress() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }

    @Override
    public int getCurrentPosition() {
        return vp_single_play.getCurrentItem();
    }

    public void stopPlay(int mode) {
        presenter.stopPlay(mode);
    }

    /**
     * Toggles the tool bar of the shown page and closes the PTZ panel.
     */
    public void onVideoClick() {
        BasePlayToolFragment currentFragment = (BasePlayToolFragment) getSupportFragmentManager().findFragmentById(R.id.fl_tools_l);
        if (currentFragment == null) {
            return;
        }
        currentFragment.dealToolsView();
        if (rl_cloud_control.getVisibility() == View.VISIBLE) {
            rl_cloud_control.setVisibility(View.GONE);
        }
    }

    /**
     * Screen-coordinate hit test using the view's measured size. A null view never matches.
     */
    private boolean isTouchPointInView(View view, int x, int y) {
        if (view == null) {
            return false;
        }
        final int[] location = new int[2];
        view.getLocationOnScreen(location);
        final int left = location[0];
        final int top = location[1];
        final int right = left + view.getMeasuredWidth();
        final int bottom = top + view.getMeasuredHeight();

        return y >= top && y <= bottom && x >= left && x <= right;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return super.onTouchEvent(event);
    }

    /**
     * Live: takes the tool fragment's chosen stream id, resizes for it and starts the preview on
     * the surface. Playback page 1 asks for playback data. Nothing happens while backgrounded.
     */
    private void dealPlayVideoView() {
        if (mIsBackground) {
            return;
        }
        if (getCurrentPosition() == 0) {
            BasePlayToolFragment fragment = (BasePlayToolFragment) getSupportFragmentManager().findFragmentById(R.id.fl_tools_l);
            if (fragment == null) {
                fragment = mPreviewFragment;
                if (fragment == null) {
                    return;
                }
            }
            fragment.showRecordView(true, false);
            videoStreamId = fragment.getCurVideoId();
            initVideoViewSize(currentOrientation);
            videoSurfaceView.bringToFront();
            presenter.startPreview3(videoSurfaceView, videoStreamId);
        } else {
            if (vp_single_play.getCurrentItem() == 1) {
                presenter.getPlaybackVideoData();
            }
        }
    }

    /**
     * 暂停进度变动，2 秒后通过 mHandler 发送 4096 消息
     */
    @Override
    public void setDelayedChangeProgressRule() {
        // Repeated calls restart the 2 seconds, since the pending 4096 is removed first.
        if (mHandler == null) {
            return;
        }
        isEnableProgress = false;
        mHandler.removeMessages(4096);
        Message message = Message.obtain();
        message.what = 4096;
        message.obj = true;
        mHandler.sendMessageDelayed(message, 2000);
    }

    @Override
    public void onChangeScreen() {
        if (!isAppEnableRotateScreen) {
            return;
        }
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            lockedOri = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
        } else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            lockedOri = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
        }
    }

    @Override
    public void startMusicPlay() {
        int sdcardStatus = presenter.getSdcardStatus();
        if (sdcardStatus == -1) {
            showToast(R.string.toast_detect_no_sd);
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putSerializable("cameraInfo", presenter.getCameraInfo());
        Intent musicIntent = new Intent();
        musicIntent.setClass(this, MusicPlayActivity.class);
        musicIntent.putExtras(bundle);
        // The controller is passed through the shared FenrofenUser instance rather than the intent.
        // It is set before startActivity so it is in place when the new screen starts.
        FenrofenUser.getInstance().setController(presenter.getDeviceController());
        FenrofenUser.getInstance().setCameraInfo(presenter.getCameraInfo());
        startActivity(musicIntent);
        overridePendingTransition(R.anim.slide_up_in, R.anim.slide_down_out);
    }

    @Override
    public IjkVideoView getCloudVideoView() {
        return video_view;
    }

    @Override
    public void setEnableProgress(boolean isActive) {
        isEnableProgress = isActive;
    }

    @Override
    public boolean isPlaybackPause() {
        return chk_playback_playing.isChecked();
    }

    @Override
    public void setCharmView(boolean setCharm, boolean starFlag) {
        BasePlayFragment fragment = presenter.getPlayModeAdapter().getItem(vp_single_play.getCurrentItem());
        if (fragment instanceof LiveFragment) {
            ((LiveFragment) fragment).setCharmView(setCharm, starFlag);
        }
    }

    @Override
    public void refreshAlarmList(int playMode, final ArrayList<VideoTimeRecord> eventList) {
        if (getCurrentPosition() != playMode) {
            return;
        }
        BasePlayFragment fragment = presenter.getPlayModeAdapter().getItem(vp_single_play.getCurrentItem());
        if (fragment instanceof PlaybackFragment) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    ((PlaybackFragment) fragment).refreshAlarmList(eventList);
                }
            });
        }
    }

    @Override
    public void showAlarmList(int playMode, boolean hasAlarmList) {
        if (getCurrentPosition() != playMode) {
            return;
        }
        BasePlayFragment fragment = presenter.getPlayModeAdapter().getItem(vp_single_play.getCurrentItem());
        if (fragment instanceof PlaybackFragment) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    ((PlaybackFragment) fragment).closeAlarmList();
                }
            });
        }
    }

    @Override
    public void onDateSelected(Date date) {
        int index = vp_single_play.getCurrentItem();
        if (index == 2) {
            BasePlayFragment fragment = presenter.getPlayModeAdapter().getItem(index);
            if (fragment instanceof PlaybackCloudFragmentNew) {
                runOnUiThread(() -> ((PlaybackCloudFragmentNew) fragment).onDateSelectedCallback(date));
            }
        }
    }

    @Override
    public void showPlayToast(String msg) {
        showToast(msg);
    }

    @Override
    public void showPlayToast(int index, String msg) {
        if (index == -1) {
            showTipsDialog(msg);
        } else if (index == getCurrentPosition()) {
            showToast(msg);
        }
    }

    @Override
    public void changeVideoViewStatusForNoSd() {
        btn_refresh.setVisibility(View.GONE);
    }

    @Override
    public void showHideNoSd(boolean isShow) {
        if (isShow) {
            if (noSdView.getVisibility() == View.GONE) {
                noSdView.setVisibility(View.VISIBLE);
                if (FenrofenDeviceUtil.isNvrChannel(presenter.getCameraInfo())) {
                    tv_desc.setText(getString(R.string.device_no_disk));
                }
                noSdView.bringToFront();
                videoSurfaceView.setVisibility(View.GONE);
            }
        } else if (noSdView.getVisibility() == View.VISIBLE) {
            videoSurfaceView.setVisibility(View.VISIBLE);
            videoSurfaceView.bringToFront();
            noSdView.setVisibility(View.GONE);
        }
    }

    private void showTipsDialog(String message) {
        // The same tip is shown only once while its dialog is open
        if (showingTipDialogSet.contains(message)) {
            return;
        }
        showingTipDialogSet.add(message);
        // The dismiss listener frees the message, so the same tip can show again later.
        CommonUtils.showDialog(this, message, (dialog, which) -> dialog.dismiss(), true)
                .setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        showingTipDialogSet.remove(message);
                    }
                });
    }

    @Override
    public void showCustomToast(String msg) {
        if (toastDialog == null) {
            toastDialog = new ToastDialog(this);
        }
        mHandler.removeMessages(5000);
        toastDialog.setMessage(msg);
        toastDialog.show();
        mHandler.sendEmptyMessageDelayed(5000, 5000);
    }

    @Override
    public void setPauseView(int index, boolean isPause) {
        if (index != vp_single_play.getCurrentItem()) {
            return;
        }
        chk_playback_playing.setEnabled(false);
        chk_playback_playing.setChecked(isPause);
        chk_playback_playing.setEnabled(true);
    }

    @Override
    public void showDoubleTalkView(boolean isShow, String time) {
        tv_time.setText(time);
        if (rl_time_progress.getVisibility() == View.GONE && isShow) {
            tv_time.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.ic_mic), null, null, null);
        }
        if (isShow) {
            if (rl_time_progress.getVisibility() == View.GONE) {
                rl_time_progress.setVisibility(View.VISIBLE);
            }
        } else if (rl_time_progress.getVisibility() == View.VISIBLE) {
            rl_time_progress.setVisibility(View.GONE);
        }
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
        if (!NetUtil.isConnected(this)) {
            CommonUtils.showToast(R.string.toast_network_error);
            videoViewStatus(-1);
            return;
        }
        PlayVideoMode curPlayMode = presenter.getCurPlayMode(getCurrentPosition());
        if (curPlayMode != null) {
            curPlayMode.onRefreshClick();
        }
    }

    @Override
    public void finish() {
        showLoadingView(false);
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putSerializable("cameraInfo", presenter.getCameraInfo());
        bundle.putBoolean("closePreview", isFinish);
        intent.putExtras(bundle);
        setResult(RESULT_OK, intent);
        super.finish();
        presenter.finish();
        new Thread(() -> setSpeakerOn(false)).start();
        showFloat();
        if (delayInitDisposable != null) {
            delayInitDisposable.dispose();
        }
    }

    @Override
    public void playSuccess(int index) {
        if (isFinishing()) {
            return;
        }
        showRecordView(false);
        activationView(index);
        if (isCenterLayout) {
            tvSleep.setVisibility(View.GONE);
        } else {
            refreshBottomVoiceView();
            setBottomViewEnable(true);
        }
    }

    /**
     * Disabled buttons get neutral icons. The live page shows the call button, the others the
     * calendar.
     */
    private void setBottomViewEnable(boolean enable) {
        if (!enable) {
            bottomRecord.setCompoundDrawablesWithIntrinsicBounds(null,
                    getResources().getDrawable(R.drawable.btn_record), null, null);
            bottomCall.setCompoundDrawablesWithIntrinsicBounds(null,
                    getResources().getDrawable(R.drawable.btn_pronunciation), null, null);
            bottomVoice.setCompoundDrawablesWithIntrinsicBounds(null,
                    getResources().getDrawable(R.drawable.btn_bottom_voice), null, null);
        } else {
            refreshBottomVoiceView();
        }
        if (currentPlayMode == 0) {
            calendarView.setVisibility(View.GONE);
            callView.setVisibility(View.VISIBLE);
        } else {
            calendarView.setVisibility(View.VISIBLE);
            callView.setVisibility(View.GONE);
        }
        bottomSnop.setEnabled(enable);
        bottomRecord.setEnabled(enable);
        bottomCall.setEnabled(enable);
        bottomVoice.setEnabled(enable);
    }

    /**
     * Assumes fl_tools_l holds a BasePlayToolFragment when the index matches.
     */
    private void activationView(int index) {
        if (isFinishing()) {
            return;
        }
        if (getCurrentPosition() != index) {
            return;
        }
        presenter.getPlayModeAdapter().getItem(vp_single_play.getCurrentItem()).activationCommonView();
        ((BasePlayToolFragment) getSupportFragmentManager().findFragmentById(R.id.fl_tools_l)).activationView();
    }

    @Override
    public void connectFailed(int errorCode) {
        if (getCurrentPosition() != 2 && !mIsBackground) {
            videoViewStatus(-1);
            if (errorCode == -15) {
                if (getCurrentPosition() != 2) {
                    showOfflineDialog();
                }
            } else if (errorCode == -5) {
                if (getCurrentPosition() != 2) {
                    CommonUtils.showToast(R.string.device_connect_err_fail);
                }
            } else if (errorCode == -2) {
                if (getCurrentPosition() != 2) {
                    CommonUtils.showToast(R.string.toast_device_abnormal);
                }
            } else if (getCurrentPosition() != 2) {
                // Show the generic connection error at most once per second
                long now = System.currentTimeMillis();
                if (lastConnectErrToastTime == -1) {
                    CommonUtils.showToast(R.string.device_connect_err_fail);
                    lastConnectErrToastTime = now;
                } else if (now - lastConnectErrToastTime > 1000) {
                    CommonUtils.showToast(R.string.device_connect_err_fail);
                    lastConnectErrToastTime = now;
                }
            }
        }
    }

    /**
     * The help button opens SeeHelpActivity with the camera's serial, type and name when known.
     */
    private void showOfflineDialog() {
        CommonUtils.showDlg(this, getString(R.string.alert_tips), getString(R.string.toast_offline_warning),
                getString(R.string.com_help), (dialog, which) -> {
                    dialog.dismiss();
                    Intent intent = new Intent(this, SeeHelpActivity.class);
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
                }, getString(R.string.com_cancel), (dialog, which) -> dialog.dismiss(), true);
    }

    public int getCurrentOrientation() {
        return currentOrientation;
    }
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        initVideoViewSize(newConfig.orientation);
        currentOrientation = newConfig.orientation;
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            fullscreen(true);
            findViewById(R.id.toolbar).setVisibility(View.GONE);
            findViewById(R.id.rl_camera_tools).setVisibility(View.GONE);
            findViewById(R.id.vp_single_play).setVisibility(View.GONE);
            findViewById(R.id.iv_back).setVisibility(View.VISIBLE);
            findViewById(R.id.iv_tool_back).setVisibility(View.VISIBLE);
            floatToolbar.setVisibility(View.GONE);
        } else {
            fullscreen(false);
            findViewById(R.id.toolbar).setVisibility(View.VISIBLE);
            findViewById(R.id.rl_camera_tools).setVisibility(View.VISIBLE);
            findViewById(R.id.iv_tool_back).setVisibility(View.GONE);
            findViewById(R.id.vp_single_play).setVisibility(View.VISIBLE);
            rl_cloud_control.setVisibility(View.GONE);
            if(CommonUtils.isAdaptPreview(presenter.getCameraInfo())){
                toolbarLayout.setVisibility(View.GONE);
                floatToolbar.setVisibility(View.VISIBLE);
            }
        }
        hideVideoSpeedWindow();
        CustomUiManager.initStatusBar(this, toolbarLayout);
    }

    @Override
    public void showSpeedDialog(boolean isShow) {
        if (mSpeechDialog == null) {
            mSpeechDialog = new SpeechDialog(this);
        }
        if (isShow) {
            if (!mSpeechDialog.isShowing()) {
                mSpeechDialog.show();
            }
        } else {
            mSpeechDialog.dismiss();
        }
    }

    @Override
    public boolean onCheckAudioPermissionClick() {
        return PermissionUtil.with(this).has(Manifest.permission.RECORD_AUDIO);
    }

    @Override
    public void showBackView(boolean isShow) {
        iv_tool_back.setVisibility(isShow ? View.VISIBLE : View.GONE);
    }

    @Override
    public void requestAudioPermissionClick() {
        requestPermission(new PermissionCallBack() {
            @Override
            public void permissionGranted() {
            }

            @Override
            public void permissionDenied() {
            }
        }, Manifest.permission.RECORD_AUDIO);
    }

    /**
     * Fullscreen hides status and navigation bars (immersive sticky from API 19) and lets the
     * window draw past them. Leaving restores both. The record dot margin follows.
     */
    private void fullscreen(boolean enable) {
        if (enable) {
            if (android.os.Build.VERSION.SDK_INT < 19) {
                this.getWindow().getDecorView().setSystemUiVisibility(View.GONE);
            } else if (Build.VERSION.SDK_INT >= 19) {
                //for new api versions.
                View decorView = getWindow().getDecorView();
                int uiOptions = View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                        | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                        | View.SYSTEM_UI_FLAG_FULLSCREEN
                        | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
                decorView.setSystemUiVisibility(uiOptions);
                getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                        WindowManager.LayoutParams.FLAG_FULLSCREEN);
            }
            WindowManager.LayoutParams attrs = getWindow().getAttributes();
            attrs.flags |= WindowManager.LayoutParams.FLAG_FULLSCREEN;
            getWindow().setAttributes(attrs);
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
            setRecMargin(1);
        } else {
            WindowManager.LayoutParams attrs = getWindow().getAttributes();
            attrs.flags &= (~WindowManager.LayoutParams.FLAG_FULLSCREEN);
            getWindow().setAttributes(attrs);
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
            getWindow().getDecorView().setSystemUiVisibility(View.VISIBLE);
            setRecMargin(0);
        }
    }

    /**
     * 50 px in portrait, 100 px fullscreen, written to the existing params object.
     */
    private void setRecMargin(int flag) {
        if (ll_rec != null) {
            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) ll_rec.getLayoutParams();
            if (flag == 0) {
                layoutParams.rightMargin = 50;
            } else {
                layoutParams.rightMargin = 100;
            }

        }
    }

    @Override
    public void seekAlarmVideo(final VideoTimeRecord videoTimeRecord, boolean fromAlamList) {
        int index = vp_single_play.getCurrentItem();
        final PlayVideoMode curPlayMode = presenter.getCurPlayMode(index);
        if(curPlayMode == null){
            return;
        }

        videoViewStatus(0);
        int startHour = videoTimeRecord.StartHour;
        int startMinute = videoTimeRecord.StartMinute;
        int startSecond = videoTimeRecord.StartSecond;
        long timeLeft = startHour * 3600 + startMinute * 60 + startSecond;
        long currentTemp = timeLeft * 1000 + 86400000;
        tr_playback.setCurrentTimeMillis(currentTemp);
        BasePlayFragment item = presenter.getPlayModeAdapter().getItem(index);
        if (item != null) {
            VideoTimeRecord temp = new VideoTimeRecord();
            temp.StartSecond = startSecond;
            temp.StartHour = startHour;
            temp.StartMinute = startMinute;
            if(item instanceof PlaybackFragment){
                ((PlaybackFragment) item).refreshSelectVideoRec(temp);
            }

        }

        freshCurPlayTime(getCurrentPosition(),startHour, startMinute, startSecond);
        if (presenter.isLowPowerDevice()) {
            curPlayMode.stopFreshPlayTime(true);
            isEnableProgress = false;
            videoViewStatus(0);
            curPlayMode.seekVideo(false, startHour, startMinute, startSecond);
            mHandler.removeMessages(4096);
            Message msg = Message.obtain();
            msg.what = 4096;
            msg.obj = true;
            mHandler.sendMessageDelayed(msg, 2000);
        } else {
            if (!curPlayMode.isExistFormVideoRecordList(startHour, startMinute, startSecond)) {
                setPauseView(getCurrentPosition(),true);
                curPlayMode.stopFreshPlayTime(true);
                isEnableProgress = false;
                return;
            }
            curPlayMode.stopFreshPlayTime(true);
            isEnableProgress = false;
            videoViewStatus(0);
            curPlayMode.seekVideo(false, startHour, startMinute, startSecond);
            Message msg = Message.obtain();
            msg.what = 4096;
            msg.obj = true;
            mHandler.sendMessageDelayed(msg, 2000);
        }
    }

    @Override
    public void setPirAlarmView(boolean status, boolean enable) {
        int index = 0;
        BasePlayFragment item = presenter.getPlayModeAdapter().getItem(index);
        if (item instanceof LiveFragment) {
            ((LiveFragment) item).setPirAlarmView(status, enable);
        }
    }

    @Override
    public void setSoundLightSwitchView(boolean status, boolean enable) {
        int index = 0;
        BasePlayFragment item = presenter.getPlayModeAdapter().getItem(index);
        if (item instanceof LiveFragment) {
            ((LiveFragment) item).setSoundLightSwitchView(status, enable);
        }
    }

    @Override
    public void setNightColorSwitchView(boolean status, boolean enable) {
        int index = 0;
        BasePlayFragment item = presenter.getPlayModeAdapter().getItem(index);
        if (item instanceof LiveFragment) {
            ((LiveFragment) item).setNightColorSwitchView(status, enable);
        }
    }

    @Override
    public void setCloseCamera(boolean status, boolean enable) {
        int index = 0;
        BasePlayFragment item = presenter.getPlayModeAdapter().getItem(index);
        if (item instanceof LiveFragment) {
            if(!enable){
                if(presenter.isPlaySuccess){
                    status = true;
                    enable = true;
                }
            }
            ((LiveFragment) item).setCloseCameraView(status, enable);
            setVoiceTalkView(enable,false);
        }
    }

    @Override
    public void setTamperAlarmView(boolean status, boolean enable) {
        int index = 0;
        BasePlayFragment item = presenter.getPlayModeAdapter().getItem(index);
        if (item instanceof LiveFragment) {
            ((LiveFragment) item).setTamperAlarmView(status, enable);
        }
    }

    @Override
    public void setLightSwitchView(boolean status, boolean enable) {
        int index = 0;
        BasePlayFragment item = presenter.getPlayModeAdapter().getItem(index);
        if (item instanceof LiveFragment) {
            ((LiveFragment) item).setLightSwitchView(status, enable);
        }
    }

    @Override
    public void startLightSchedule() {
        Bundle bundle = new Bundle();
        bundle.putSerializable("cameraInfo", presenter.getCameraInfo());
        start2ActivityForResult(LightSettingActivity.class, bundle, 61);
    }

    @Override
    public void freshCurPlayTime(int index, int hour, int min, int second) {
        presenter.setHour(hour);
        presenter.setMinute(min);
        presenter.setSecond(second);
        if (!isEnableProgress) {
            return;
        }
        //防止切换页面对播放状态的错位显示
        if (index != vp_single_play.getCurrentItem()) {
            return;
        }

            if(isEnableUpdateRulerView){
                long timeLeft = hour * 3600 + min * 60 + second;
                long currentTemp = timeLeft * 1000 + 86400000;
                tr_playback.setCurrentTimeMillis(currentTemp);
            }

        tv_time.setText(String.format(Locale.CHINA, "%02d:%02d:%02d", hour, min, second));
        BasePlayFragment item = presenter.getPlayModeAdapter().getItem(vp_single_play.getCurrentItem());
        if (item == null) {
            return;
        }
        VideoTimeRecord video = new VideoTimeRecord();
        video.StartSecond = second;
        video.StartHour = hour;
        video.StartMinute = min;
        if(item instanceof PlaybackFragment){
            ((PlaybackFragment) item).refreshSelectVideoRec(video);
        }
        if (lastRecord != null) {
            // Records whose end hour is before the start hour are not checked.
            if (lastRecord.EndHour >= lastRecord.StartHour) {
                int end = lastRecord.EndHour * 60 * 60 + lastRecord.EndMinute * 60 + lastRecord.EndSecond;
                int cur = hour * 60 * 60 + min * 60 + second + 1;
                if (end <= cur) {
                    presenter.stopPlay(index);
                    videoViewStatus(1);
                }
            }

        }

    }
    @Override
    public void setHumidity(int humidity) {
        BasePlayFragment item = presenter.getPlayModeAdapter().getItem(vp_single_play.getCurrentItem());
        if (item instanceof LiveFragment) {
            ((LiveFragment) item).setHumidity(humidity);
        }
        CameraInfo device = presenter.getCameraInfo();
        if(device != null && device.getHmd() > 0){
            tv_hum.setVisibility(View.VISIBLE);
            if (humidity == 0) {
                tv_hum.setVisibility(View.GONE);
            }
            tv_hum.setText(humidity == 0 ? "" : humidity + "%RH");
        }else {
            tv_hum.setVisibility(View.GONE);
        }
    }


    @Override
    public BasePlayToolFragment getPreviewFragment() {
        return mPreviewFragment;
    }


    @Override
    public void setVoiceView(int index, boolean newStatus) {
        if (index != vp_single_play.getCurrentItem()) return;
        PlayVideoMode playVideoMode = presenter.getPlayVideoMode(index);
        if (playVideoMode != null) {
            int type = vp_single_play.getCurrentItem() == 0 ? 0 : 1;
            playVideoMode.enableMute(newStatus, type);
        }
        if (!isCenterLayout) {
            refreshBottomVoiceView();
        }
    }

    @Override
    public void setTemperature(int temp) {
        BasePlayFragment mFragment = presenter.getPlayModeAdapter().getItem(vp_single_play.getCurrentItem());
        if (mFragment instanceof LiveFragment) {
            ((LiveFragment) mFragment).setTemperature(temp);
        }
        CameraInfo cameraInfo = presenter.getCameraInfo();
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
        if (MMKVUtil.mmkv.decodeInt(key, 0) == 1) {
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
                MMKVUtil.setData(MMKVUtil.CLOUD_INTO, presenter.getCameraInfo().getDeviceID());
                startActivity(new Intent(this, CloudIntroduceActivity.class));
                break;
            case R.id.iv_screen_shot:
                // Opens the current mode's last capture in the picture viewer, dated from the
                // file's modified time.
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
            if (isRecording(0)) {
                showRecordView(false);
                PlayVideoMode curPlayMode = presenter.getCurPlayMode(getCurrentPosition());
                if (curPlayMode != null) curPlayMode.stopRecordVideo();
            }
        } else {
            if (liveRecordStatte) switchRecord();
        }
        if (presenter.getDeviceController().isConnected()) {
            this.videoStreamId = videoStreamId;
            initVideoViewSize(currentOrientation);
            presenter.changePreviewVideo(videoStreamId);
        }
    }

    @Override
    public void showPauseView(boolean isPaused) {
        if (loadingView.getVisibility() == View.GONE && btn_refresh.getVisibility() == View.GONE && noSdView.getVisibility() == View.GONE) {
            chk_playback_playing.setVisibility(isPaused ? View.VISIBLE : View.GONE);
        } else {
            chk_playback_playing.setVisibility(View.GONE);
        }
    }


    /**
     * Opens the zoom popup beside the zoom button (left in right-to-left locales), then syncs it
     * to the ruler's zoom.
     */
    public void onScaleClick() {
        if (!scalePop.isShowing()) {
            if (TextUtils.getLayoutDirectionFromLocale(Locale.getDefault()) == ViewCompat.LAYOUT_DIRECTION_RTL) {
                scalePop.showAtLocation((View) findViewById(R.id.iv_scale), Gravity.LEFT | Gravity.CENTER_VERTICAL, AppUtil.dp2px(this, 8.0F), -80);
            } else {
                scalePop.showAtLocation((View) findViewById(R.id.iv_scale), Gravity.RIGHT | Gravity.CENTER_VERTICAL, AppUtil.dp2px(this, 8.0F), -80);
            }
        }
        scalePop.setProgress(tr_playback.getZoom());
    }

    /**
     * Back in landscape returns to portrait instead of closing.
     */
    public void onBackClick() {
        if (currentOrientation == Configuration.ORIENTATION_LANDSCAPE) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } else {
            finish();
        }
    }

    public void setNotShowFloat(boolean notShowFloat) {
        this.notShowFloat = notShowFloat;
    }

    /**
     * Starts the floating preview only when all of these hold: enabled in prefs, playing, logged
     * in, overlay permission granted, on the live page, this screen in front, and not opened from
     * the multi-view.
     */
    public void showFloat() {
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

    /**
     * Opens the system overlay-permission page (request code 5) on API 23 and later.
     */
    private void requestOverlays() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            showToast(R.string.toast_need_permission);
            Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:" + getPackageName()));
            startActivityForResult(intent, 5);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (currentOrientation == Configuration.ORIENTATION_LANDSCAPE) {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                return false;
            } else {
                return super.onKeyDown(keyCode, event);
            }
        } else {
            FenrofenDeviceController deviceController = presenter.getDeviceController();
            if (KeyEvent.KEYCODE_VOLUME_UP == keyCode) {
                if (deviceController != null && (deviceController.getStatus() & 0x10) == 0x10) {
                    MwAudioSdk.addAudioVolume(new MwAudioListener() {
                        @Override
                        public void PPFailureError(int code, String message) { }

                        @Override
                        public void PPSuccessHandler(String result) { }
                    });
                    return true;
                } else if (deviceController != null) {
                    return super.onKeyDown(keyCode, event);
                }
            } else if (KeyEvent.KEYCODE_VOLUME_DOWN == keyCode) {
                if (deviceController != null && (deviceController.getStatus() & 0x10) == 0x10) {
                    MwAudioSdk.downAudioVolume(new MwAudioListener() {
                        @Override
                        public void PPFailureError(int code, String message) { }

                        @Override
                        public void PPSuccessHandler(String result) { }
                    });
                    return true;
                } else if (deviceController != null) {
                    return super.onKeyDown(keyCode, event);
                }
            } else {
                return super.onKeyDown(keyCode, event);
            }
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

    @Override
    protected void onResume() {
        super.onResume();
        PreferenceUtils.getInstance().getFirstPreview();
        mIsBackground = false;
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

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && presenter.getCameraInfo() != null) {
            setSettingImage();
        }
        switch (requestCode) {
            case 8:
                if (resultCode == RESULT_OK) {
                    // An OK result from settings is expected to carry extras; requireNonNull
                    // throws if it does not.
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
                    isFinish = data.getExtras().getBoolean("closePreview", false);
                    if (isFinish) {
                        finish();
                    }
                }
                break;
            case 39:
                if (data == null || data.getExtras() == null) return;
                if (data.getExtras().getBoolean("closePreview", false)) {
                    finish();
                } else {
                    DeviceUpgradeInfo deviceUpgradeInfo = presenter.getDeviceUpgradeInfo();
                    if (deviceUpgradeInfo != null && deviceUpgradeInfo.getUpgradeStatus() == 1 && deviceUpgradeInfo.isForceUpgrade()) {
                        finish();
                    }
                }
                break;
        }
    } // 信号强度改变广播接收器

    /**
     * Registered on LocalBroadcastManager, so only in-app broadcasts reach it.
     */
    private void initBroadcastReceiver() {
        wifiStrengthReceiver = new WifiStrengthReceiver();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("fenrofen.device.refresh.property");
        intentFilter.addAction(AudioManager.ACTION_HEADSET_PLUG);
        intentFilter.addAction(AudioManager.ACTION_HEADSET_PLUG);
        intentFilter.addAction(BluetoothHeadset.ACTION_CONNECTION_STATE_CHANGED);

        localBroadcastManager = LocalBroadcastManager.getInstance(this);
        localBroadcastManager.registerReceiver(wifiStrengthReceiver, intentFilter);
    }

    /**
     * Skipped for device type 7. A reading below 70 queries the bad-signal tip record for the
     * device.
     */
    private void checkWifi(int rssi) {
        if (presenter.getCameraInfo().getDevTypeID() == 7)
            return;
        if (70 > rssi) {
            TipRecord.isBadWifiSignalTipShowed(presenter.getCameraInfo().getDeviceID());
        }
    }

    /**
     * Colours the "70%" in the warning text orange. The guide button leads on to the installation
     * guide dialog.
     */
    private void showBadWifiDialog() {
        String hit = getString(R.string.wifi_signal_weak);
        CharSequence spannedText = hit;
        String str = "70%";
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

    /**
     * The setup hint list is a comma-wrapped list of serial numbers. This camera's entry is
     * removed before the dialog shows, so it appears once. Example: ",A,B," for serial A becomes
     * "B,".
     */
    void showSetupDialog() {
        if (presenter.getCameraInfo().getDevTypeID() == 7)
            return;

        String deviceUuid = PreferenceUtils.getInstance().getFirstShowSetupHint();
        if (TextUtils.isEmpty(deviceUuid)) return;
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
        stopListenOri();
        super.onDestroy();
        mHandler.removeCallbacksAndMessages(null);
        getPresenter().onDestroy();
        if (localBroadcastManager != null)
            localBroadcastManager.unregisterReceiver(wifiStrengthReceiver);
        if (headSetBroadcastReceiver != null) unregisterReceiver(headSetBroadcastReceiver);
        stopLoadingProgress();
        stopListenShowOrder();
        release();
        instance = null;
    }

    /**
     * 显示预览页面第一次功能新手引导
     *
     * @param slidingEnable 是否支持滑动
     */
    public void showPreviewGuide(boolean slidingEnable) {
        // Live page only. The guide walks from settings, to resolution, to the optional sliding
        // hint. The flags are saved only when "Got it" is tapped, and the auto-hide timer is
        // paused meanwhile.
        if (currentPlayMode != 0) return;

        PreferenceUtils.getInstance().init(this);

        boolean guideSet = PreferenceUtils.getInstance().getOpenPreviewGuide();
        boolean guideSliding = PreferenceUtils.getInstance().getOpenPreviewGuideSliding();
        if (slidingEnable) {
            if (guideSet && guideSliding) return;
        } else {
            if (guideSet) return;
        }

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
        // Places the resolution hint just below the video, using getMarginValue.
        linearGuideResLL.topMargin = getMarginValue();
        llGuideResolution.setLayoutParams(linearGuideResLL);
        View guideSlidingLayout = previewGuideDialog.findViewById(R.id.layout_guide_sliding);

        TextView btnKnow = previewGuideDialog.findViewById(R.id.btn_know);
        TextView tv_fill = previewGuideDialog.findViewById(R.id.tv_fill);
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
        // Each tap advances one step. Once "Got it" is visible, taps on the background do nothing.
        guideLayout.setOnClickListener(v -> {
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
        Window window = previewGuideDialog.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.gravity = Gravity.CENTER;
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(lp);
        window.setWindowAnimations(R.style.mystyle); //添加动画效果
    }

    /**
     * Video height from the stored stream's pixel list plus 5 dp, minus 48 dp for adapted-preview
     * cameras. Any exception, including preferences not yet loaded, falls back to 16:9: 1080*9/16
     * + 5 dp.
     */
    private int getMarginValue() {
        int defMarginValue = 0;
        try {
            String id = CommonUtils.getDefaultStreamId(presenter.getCameraInfo());
            int type = Integer.parseInt(mVideoTypePreferences.getString(presenter.getCameraInfo().getSnNum() + "extend", id));
            ArrayList<Integer> pixel = CommonUtils.getPixel(presenter.getCameraInfo(),type,currentPlayMode);
            defMarginValue = Constant.width*pixel.get(1) / pixel.get(0) + DisplayUtil.dip2px(this, 5f);
            if (CommonUtils.isAdaptPreview(presenter.getCameraInfo())) {
                defMarginValue=defMarginValue-DisplayUtil.dip2px(this, 48f);
            }
        } catch (Exception e) {

            defMarginValue = Constant.width * 9 / 16 + DisplayUtil.dip2px(this, 5f);
        }
        return defMarginValue;
    }

    @Override
    public void setRgbLightSwitchView(boolean isShow, boolean isOpen) {
        BasePlayFragment baseFragment = presenter.getPlayModeAdapter().getItem(0);
        if (baseFragment instanceof LiveFragment) {
            LiveFragment liveFragment = (LiveFragment) baseFragment;
            liveFragment.setRgbLightSwitchView(isShow, isOpen);
        }
    }

    @Override
    public void setTourView(boolean isShow) {
        BasePlayFragment baseFragment = presenter.getPlayModeAdapter().getItem(0);
        if (baseFragment instanceof LiveFragment) {
            LiveFragment liveFragment = (LiveFragment) baseFragment;
            liveFragment.setTourView(isShow);
        }
    }

    /**
     * Opens the app store only if the activity is still alive; the dialog closes either way.
     */
    private void onUpdateConfirmClick(DialogInterface dialog, int which) {
        if (!isDestroyed()) {
            AppUpdateUtil.goAppStore(this);
        }
        dialog.dismiss();
    }

    private static void onUpdateCancelClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    @Override
    public void setVideoPwdDialog(FenrofenSetPwdDeviceListener fenrofenSetPwdDeviceListener) {
        if (fenrofenSetPwdDeviceListener == null) {
            pwdDialog = new Dialog(this);
            View view = getLayoutInflater().inflate(R.layout.dialog_video_pwd, null);
            TextView negativeButton = view.findViewById(R.id.negativeButton);
            TextView positiveButton = view.findViewById(R.id.positiveButton);
            EditText etPassword = view.findViewById(R.id.et_password);
            //自定义keyboardType
            etPassword.setInputType(InputType.TYPE_CLASS_TEXT |
                    InputType.TYPE_TEXT_VARIATION_PASSWORD);
            etPassword.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                @Override
                public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                    String newPwd = etPassword.getText().toString().trim();
                    if (!AppUtil.isNull2(newPwd)) {
                        // The key is registered with addDeleteList before the password is stored
                        // under it.
                        MMKVUtil.addDeleteList(MMKVUtil.DEVICE_VIDEO_PASSWORD + presenter.getCameraInfo().getSnNum());
                        MMKVUtil.setData(MMKVUtil.DEVICE_VIDEO_PASSWORD + presenter.getCameraInfo().getSnNum(), newPwd);
                        CloudPwdHelper.savePwd(presenter.getCameraInfo().getSnNum(), newPwd);
                        RxBus.getInstance().post(new RxEvent.CloudDecKeyChanged());

                        PlayVideoMode curMode = presenter.getCurPlayMode(getCurrentPosition());
                        if (curMode != null) {
                            ll_input_pwd.setVisibility(View.GONE);
                            if (fenrofenSetPwdDeviceListener != null) {
                                fenrofenSetPwdDeviceListener.onSuccess(newPwd);
                            } else {
                                // Reconnects with getPlayMode, so the cloud page reconnects in
                                // mode 0.
                                curMode.connectDevice(presenter.getCameraInfo(), getPlayMode(getCurrentPosition()), true);
                            }
                        }
                        CommonUtils.hideKeyBoard(SingleVideoPlayActivity.this, etPassword);
                        pwdDialog.dismiss();
                    } else {
                        showToast(getString(R.string.toast_null_password));
                    }
                    // Returning false lets the keyboard action continue its default handling.
                    return false;
                }
            });
            negativeButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (fenrofenSetPwdDeviceListener != null) {
                        fenrofenSetPwdDeviceListener.onFailed();
                    }
                    CommonUtils.hideKeyBoard(SingleVideoPlayActivity.this, etPassword);
                    isToast = false;
                    pwdDialog.dismiss();
                }
            });
            positiveButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String newPwd = etPassword.getText().toString().trim();
                    if (!AppUtil.isNull2(newPwd)) {
                        MMKVUtil.addDeleteList(MMKVUtil.DEVICE_VIDEO_PASSWORD + presenter.getCameraInfo().getSnNum());
                        MMKVUtil.setData(MMKVUtil.DEVICE_VIDEO_PASSWORD + presenter.getCameraInfo().getSnNum(), newPwd);
                        CloudPwdHelper.savePwd(presenter.getCameraInfo().getSnNum(), newPwd);
                        RxBus.getInstance().post(new RxEvent.CloudDecKeyChanged());

                        PlayVideoMode curMode = presenter.getCurPlayMode(getCurrentPosition());
                        if (curMode != null) {
                            ll_input_pwd.setVisibility(View.GONE);
                            if (fenrofenSetPwdDeviceListener != null) {
                                fenrofenSetPwdDeviceListener.onSuccess(newPwd);
                            } else {
                                curMode.connectDevice(presenter.getCameraInfo(), getPlayMode(getCurrentPosition()), true);
                            }
                        }
                        CommonUtils.hideKeyBoard(SingleVideoPlayActivity.this, etPassword);
                        pwdDialog.dismiss();
                    } else {
                        showToast(getString(R.string.toast_null_password));
                    }
                }
            });
            // Focus and the keyboard are requested 200 ms later, after the dialog is shown.
            etPassword.postDelayed(() -> {
                etPassword.setFocusable(true);
                etPassword.setFocusableInTouchMode(true); //可获的焦点
                etPassword.requestFocus(); //获取焦点
                InputMethodManager imm = (InputMethodManager) this.getSystemService(INPUT_METHOD_SERVICE);
                imm.showSoftInput(etPassword, InputMethodManager.SHOW_FORCED);
            }, 200);

            pwdDialog.setCancelable(false);
            Window window = pwdDialog.getWindow();
            WindowManager.LayoutParams attributes = window.getAttributes();
            attributes.width = WindowManager.LayoutParams.WRAP_CONTENT;
            attributes.height = WindowManager.LayoutParams.WRAP_CONTENT;
            window.setAttributes(attributes);

            pwdDialog.setContentView(view);
            pwdDialog.show();
        } else {
            ll_input_pwd.setVisibility(View.VISIBLE);
            if (isToast) {
                showToast(getString(R.string.device_setting_video_encryption_wrong_pwd));
                isToast = false;
            }
            if (fenrofenSetPwdDeviceListener != null) {
                fenrofenSetPwdDeviceListener.onFailed();
            }
        }
    }

    @Override
    public void showHideCloudVideoEncrypted(boolean show) {
        if (getCurrentPosition() != 2) {
            return;
        }
        if (show) {
            video_view.setForeground(new ColorDrawable(Color.BLACK));
        }
        cloudEncryptedLl.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setCloudVideoPwdDialog(FenrofenSetPwdDeviceListener fenrofenSetPwdDeviceListener) {
        if (getCurrentPosition() != 2) {
            return;
        }
        new InputPwdDialog(this, fenrofenSetPwdDeviceListener)
                .show();
    }

    @Override
    public void refreshAlarmMsgList() {
        if (getCurrentPosition() == 2) {
            BasePlayFragment item = presenter.getPlayModeAdapter().getItem(vp_single_play.getCurrentItem());
            if (item instanceof PlaybackCloudFragmentNew) {
                PlaybackCloudFragmentNew cloudFragment = (PlaybackCloudFragmentNew) item;
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        cloudFragment.refreshAlarmMsgList();
                    }
                });

            }
        }
    }

    /**
     * Only the cloud mode has a speed menu. A speed the mode rejects is logged, and the tool
     * fragment's label stays as it was.
     */
    protected void showVideoSpeedWindow(int playMode, View view) {
        if (playMode == 2) {
            PlayVideoMode curPlayVideoMode = presenter.getPlayVideoMode(2);
            videoPlaySpeed = new VideoSpeedPopupWindow(this, curPlayVideoMode.getVideoSpeed(), new VideoSpeedPopupWindow.OnSpeedClickListener() {
                @Override
                public void onSpeedClick(int speed) {
                    if (!curPlayVideoMode.setVideoSpeed(((double) speed))) {
                        Logger.e("videoPlay", "set speed err!");
                        return;
                    }
                    getCurrentPlayToolFragment(playMode).updateSpeedView((double) speed);
                }
            });
            videoPlaySpeed.show(view);
        }
    }

    protected boolean hideVideoSpeedWindow() {
        if (videoPlaySpeed != null && videoPlaySpeed.isShowing()) {
            videoPlaySpeed.dismiss();
            return true;
        }
        return false;
    }

    @Override
    public void onSpeedClick(View view, int mode) {
        if (mode != vp_single_play.getCurrentItem()) return;
        if (!hideVideoSpeedWindow()) {//没东西要取消再进行显示
            showVideoSpeedWindow(mode, view);
        }
    }

    /**
     * Edit mode on the cloud page: it blocks tab switching, rotation and ruler updates, and swaps
     * back and settings for a Cancel that also posts EditCancel. The Cancel view is looked up
     * once.
     */
    public void showEdit() {
        isInEditCloudState = true;
        isAppEnableRotateScreen = false;
        isEnableUpdateRulerView = false;
        if (leftTv == null) {
            leftTv =  findViewById(R.id.tv_left);
            leftTv.setText(R.string.com_cancel);
            leftTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    hideEdit();
                    RxBus.getInstance().post(new RxEvent.EditCancel(0));
                }
            });
        }
        ivBack.setVisibility(View.GONE);
        ivSubmit.setVisibility(View.GONE);
        leftTv.setVisibility(View.VISIBLE);
        BasePlayToolFragment item = getCurrentPlayToolFragment(2);
        if (item != null) {
            item.showHideChangeScreenBtn(false);
        }
    }

    /**
     * A ReSetConnect event on RxBus stops the presenter's current connection, on the main thread.
     */
    private void listenShowOrder() {
        order = RxBus.getInstance().toObservable(RxEvent.ReSetConnect.class).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<RxEvent.ReSetConnect>() {
                    @Override
                    public void accept(RxEvent.ReSetConnect stateChanged) throws Exception {
                        presenter.getDeviceController().stopConnect(new FenrofenDeviceListener() {
                            @Override
                            public void onSuccess(String value) {

                            }

                            @Override
                            public void onFailed(String msg) {

                            }
                        });
                    }
                });
    }

    private void stopListenShowOrder() {
        if (order != null) {
            order.dispose();
        }
    }

    /**
     * Undoes showEdit: restores back and settings (hidden for UI type 15) and re-enables tabs,
     * rotation and ruler updates.
     */
    public void hideEdit() {
        BasePlayToolFragment item = getCurrentPlayToolFragment(2);
        if (item != null) {
            item.showHideChangeScreenBtn(true);
        }
        leftTv.setVisibility(View.GONE);
        ivBack.setVisibility(View.VISIBLE);
        if (CustomUiManager.getUIType() == 15) {
            ivSubmit.setVisibility(View.GONE);
        } else {
            ivSubmit.setVisibility(View.VISIBLE);
        }
        isInEditCloudState = false;
        isAppEnableRotateScreen = true;
        isEnableUpdateRulerView = true;
    }

    @Override
    public int getSoundTouchType() {
        return currentSoundTouchType;
    }

    @Override
    public void setTwoWayIntercomParameter(int type) {
        currentSoundTouchType = type;
    }

    @Override
    public void updateSwitchCloudVersionView(boolean cloudType) {
        BasePlayFragment item = presenter.getPlayModeAdapter().getItem(2);
        if (item instanceof PlaybackCloudFragmentNew) {
            PlaybackCloudFragmentNew cloudPlayView = (PlaybackCloudFragmentNew) item;
            cloudPlayView.updateSwitchCloudVersionView(cloudType, 2);
        }
    }

    @Override
    public void setCloudOpenTip(boolean show) {
        if (getCurrentPosition() == 2) {
            tvCloudOpenTip.setVisibility(show ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void setFastForwardView(boolean isShow) {
        if (getCurrentPosition() == 2) {
            currenToolFragment.showSpeedView(isShow);
        }
    }

    @Override
    public void callbackVideoInfo(String info) {
        showVideoInfo(info);
    }

    private void initCameraImg() {

    }

    /**
     * Page 1 maps to mode 1; every other page, the cloud page included, maps to 0.
     */
    public int getPlayMode(int position) {
        switch (position) {
            case 1:
                return 1;
            default:
                return 0;
        }
    }

    @Override
    public void initVersion() {

    }

    @Override
    public void playFailed(int error) {
    }

    /**
     * Reads property updates sent as JSON in "mqttData". Under "items", key 1007 feeds the signal,
     * 1008 the temperature (divided by 1000, so 25,300 gives 25) and 1009 the humidity. Unparsable
     * JSON is only logged.
     */
    private class WifiStrengthReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if ("fenrofen.device.refresh.property".equals(intent.getAction())) {
                String stringExtra = intent.getStringExtra("mqttData");
                try {
                    BaseJSONObject jsonObject = new BaseJSONObject(stringExtra);
                    BaseJSONObject baseJSONObject = jsonObject.optBaseJSONObject("items");
                    if (baseJSONObject.has("1007")) {
                        int value = baseJSONObject.optBaseJSONObject("1007").optInt("value");
                        Logger.d("wifi---3", "" + value);
                        if (presenter.getCameraInfo().getDevTypeID() == 7) {
                            set4Gsignal(value);
                        } else {
                            tv_wifi.setText(value + "%");
                            checkWifi(value);
                        }
                    }
                    if (baseJSONObject.has("1008")) {
                        int value = baseJSONObject.optBaseJSONObject("1008").optInt("value");
                        setTemperature(value / 1000);
                    }
                    if (baseJSONObject.has("1009")) {
                        int value = baseJSONObject.optBaseJSONObject("1009").optInt("value");
                        setHumidity(value);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
    }
    /** The battery percentage text of layouts that have one (the hunting viewer's); null otherwise. */
    protected TextView tv_electricity;

    /** The screen's layout; the hunting viewer (HuntVideoPlayActivity) lays the player out in its own. */
    /**
     * A pet feeder's page 0 is its feeding page (PetFeedFragment), which works on the feeder's
     * parameters: it takes the live page's place once they are read; when they can't be read the
     * live page stays.
     */
    private void showPetFeedFragment() {
        // The camera is set on FenrofenUser before the parameter request.
        FenrofenUser.getInstance().setCameraInfo(presenter.getCameraInfo());
        FenrofenUser.getInstance().getDeviceParams(new com.fenrofen.sdk.callback.IGetDeviceParamsCallback() {
            @Override
            public void onSuccess(com.fenrofen.sdk.bean.DeviceParams deviceParams) {
                // The result may arrive after the screen closed; it is dropped then.
                if (isFinishing() || isDestroyed()) return;
                com.dormelin.weeye.view.fragment.PetFeedFragment page = com.dormelin.weeye.view.fragment.PetFeedFragment.Companion.newInstance(presenter, TYPE_LIVE);
                // The live slot is replaced and the adapter refreshed, then the pager is set again
                // to the current item.
                presenter.getPlayModeAdapter().setFragments(TYPE_LIVE, page);
                presenter.getPlayModeAdapter().notifyDataSetChanged();
                setLinNtvPetFeed(vp_single_play.getCurrentItem());
                // once up, the page shows the feeder's food state (and, for a feeder that reports its
                // meals, the day's records); its controls wake as the live page's do once the video plays
                page.getLifecycle().addObserver(new androidx.lifecycle.LifecycleEventObserver() {
                    @Override
                    public void onStateChanged(androidx.lifecycle.LifecycleOwner source, androidx.lifecycle.Lifecycle.Event event) {
                        if (event != androidx.lifecycle.Lifecycle.Event.ON_RESUME) return;
                        // The observer removes itself, so the food view loads only on the first
                        // resume.
                        source.getLifecycle().removeObserver(this);
                        page.showFoodDataView();
                        if (presenter.isPlaySuccess) page.activationCommonView();
                    }
                });
            }

            @Override
            public void onFailed(int errorCode, String errorMsg) {
            }
        });
    }

    /** Turns the pager to the page; the feeder's menu row (ll_menu_feed) shows under its feeding page only. */
    public void setLinNtvPetFeed(int position) {
        // Looked up by name, so layouts without ll_menu_feed just skip the menu.
        View menu = findViewById("ll_menu_feed");
        if (menu != null) menu.setVisibility(position == TYPE_LIVE ? View.VISIBLE : View.GONE);
        vp_single_play.setCurrentItem(position);
    }

    /** The view of the layout's id named name, or null when the layout has no such id. */
    public <T extends View> T findViewById(String name) {
        // getIdentifier returns 0 for an unknown name; that case returns null instead of calling
        // findViewById.
        int resId = getResources().getIdentifier(name, "id", getPackageName());
        return resId != 0 ? findViewById(resId) : null;
    }

    /**
     * Subclasses can override this to supply their own layout; onCreate inflates whatever it
     * returns.
     */
    protected int getLayoutResId() {
        return R.layout.activity_single_video_2;
    }

    /** The weather panel of the hunting viewer; the player itself has none. */
    public void showWeatherView(boolean isShow) {
    }

    /** The map panel of the hunting viewer; the player itself has none. */
    public void showMapView(boolean isShow) {
    }

    /** The hunting viewer marks the AI kinds (animals, people, cars) of the cloud alarm playing; the player itself does not. */
    public void showHuntAiTag(com.fenrofen.sdk.bean.DeviceAlarmMessage deviceAlarmMessage) {
    }

    /** Tops up the 4G camera's data: its 4G data page. */
    protected void toRecharge() {
        // Opens TrafficManagerActivity with this camera, like the 4G button in initInTimeView.
        Bundle bundle = new Bundle();
        bundle.putSerializable("cameraInfo", presenter.getCameraInfo());
        start2Activity(TrafficManagerActivity.class, bundle);
    }
}
