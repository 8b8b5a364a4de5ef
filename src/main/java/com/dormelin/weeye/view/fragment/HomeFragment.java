/*
 * Runs the app's home screen. It shows the current family's devices in swipeable tabs: one "all
 * devices" tab, plus one tab per room. It also owns a family-picker dialog, an operations popup
 * menu, a full-screen live-preview dialog driven by SingleVideoPlayPresenter through viewCallback,
 * a chained three-step first-run guide, and a banner of promotion countdowns. Family data arrives
 * through LiveData on an activity-scoped HomeViewModel. RxBus events trigger device reloads,
 * banner rebuilds and the guide. The shared handler, views list, timer and scheduledExecutor
 * connect the banner's timer thread, executor thread and main thread. onDestroyView releases the
 * view-bound resources, and onDestroy disposes the remaining bus subscriptions.
 */
package com.dormelin.weeye.view.fragment;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;
import androidx.viewpager2.widget.ViewPager2;

import com.binioter.guideview.Guide;
import com.binioter.guideview.GuideBuilder;
import com.bumptech.glide.Glide;
import com.elvifen.module_add_device.view.AddSeriesTypeActivity;
import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.material.tabs.TabLayout;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.fenrofen.base.base.BaseFragment;
import com.fenrofen.base.common.Constant;
import com.fenrofen.base.common.Preference;
import com.fenrofen.base.common.RxBus;
import com.fenrofen.base.common.RxEvent;
import com.fenrofen.base.util.AppUtil;
import com.fenrofen.base.util.CommonUtils;
import com.fenrofen.base.util.CustomUiManager;
import com.fenrofen.base.util.DisplayUtil;
import com.fenrofen.base.util.NetUtil;
import com.fenrofen.base.util.PreferenceUtils;
import com.fenrofen.base.view.ChrysanthemumView;
import com.fenrofen.base.view.GuideComponentFirst;
import com.fenrofen.base.view.GuideComponentSecond;
import com.fenrofen.base.view.GuideComponentThird;
import com.fenrofen.base.view.widget.SpeechDialog;
import com.fenrofen.cloudconfig.ConfigUtils;
import com.fenrofen.family.activity.FamilyManagerActivity;
import com.fenrofen.family.activity.RoomManagerActivity;
import com.fenrofen.scene.view.widget.CustomLinePagerIndicator;
import com.fenrofen.scene.view.widget.CustomPagerTitleView;
import com.fenrofen.sdk.FenrofenIotManager;
import com.fenrofen.sdk.FenrofenUser;
import com.fenrofen.sdk.bean.CameraInfo;
import com.fenrofen.sdk.bean.CustomerMessage;
import com.fenrofen.sdk.bean.CustomerPullMsg;
import com.fenrofen.sdk.bean.CustomerPullMsgResponse;
import com.fenrofen.sdk.bean.CustomerPullResponse;
import com.fenrofen.sdk.bean.FenrofenFamily;
import com.fenrofen.sdk.bean.FenrofenRoom;
import com.fenrofen.sdk.bean.UserInfo;
import com.fenrofen.sdk.bean.VideoTimeRecord;
import com.fenrofen.sdk.callback.IBaseModelCallback;
import com.fenrofen.sdk.utils.Logger;
import com.fenrofen.sdk.utils.MMKVUtil;
import com.dormelin.ppsplayer.PPSGLSurfaceView;
import com.dormelin.weeye.R;
import com.dormelin.weeye.play.PlayVideoMode;
import com.dormelin.weeye.presenter.device.SingleVideoPlayContract;
import com.dormelin.weeye.presenter.device.SingleVideoPlayPresenter;
import com.dormelin.weeye.service.PreviewService;
import com.dormelin.weeye.utils.FenrofenFragmentFix;
import com.dormelin.weeye.utils.MsgRedDotHelper;
import com.dormelin.weeye.view.CommonWebViewActivity;
import com.dormelin.weeye.view.activity.device.DeviceManagerActivity;
import com.dormelin.weeye.view.activity.device.MultiVideoActivity;
import com.dormelin.weeye.view.activity.setting.PermissionSettingActivity;
import com.dormelin.weeye.view.activity.setting.cloud_storage.BuyPackageInfoActivity;
import com.dormelin.weeye.view.adapter.FamilyDialogListAdapter;
import com.dormelin.weeye.view.adapter.HomeDeviceAdapter;
import com.dormelin.weeye.widget.media.IjkVideoView;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.tencent.bugly.CrashModule;
import com.tencent.bugly.crashreport.CrashReport;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.badge.BadgePagerTitleView;

/**
 * A simple {@link Fragment} subclass.
 * Use the {@link HomeFragment#newInstance} factory method to
 * create an instance of this fragment.
 */

public class HomeFragment extends BaseFragment {
    // the fragment initialization parameters
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    /**
     * Obtained from the hosting activity's ViewModelProvider in onCreateView, so it outlives this
     * fragment's view. It has to exist before initView runs, because initView reads and observes
     * its fields.
     */
    private HomeViewModel homeViewModel;
    private View layoutEmptyDevice;
    private ImageView ivEmpty;
    private TextView tvTips;
    private ImageView ivLoad;
    private TextView tvAddDevice;

    private TextView tvFamilyName;

    private View rl_customer;
    private ImageView iv_customer;
    TextView customerMsgRedDotTv;
    private MsgRedDotHelper.RedDotListener drawerRedDotListener;

    private ImageView ivMultiPreview;
    private MagicIndicator magicIndicator;
    private ViewPager2 viewPager;
    private TabLayout tabLayout;
    private View layoutPermissionTips;
    private TextView tvPermissionTips;
    private TextView tvFix;
    private Dialog dialog;
    private View listOperationBtnMenuView;
    private View layoutRoomManager;
    private TextView tvMenuLine2;
    private PopupWindow listOperationPopWindow;
    private CommonNavigatorAdapter commonNavigatorAdapter;
    private HomeDeviceAdapter homeDeviceAdapter;
    /**
     * Mirrored into homeViewModel.isSimpleList and persisted per user through setIsSimpleList. It
     * starts from the stored value read in initView, before the operations menu is built, because
     * the menu label depends on it.
     */
    private boolean isSimpleList = false;
    /**
     * Written only by setUserVisibleHint. showHomeGuide checks it and parks the guide event in
     * guideEvent while it is false.
     */
    private boolean isVisible = false;

    /**
     * Index of the selected device tab, where 0 is the all-devices tab. It is updated by title
     * clicks and onPageSelected, and is passed to switchList and to DeviceManagerActivity.
     */
    private int currentPosition = 0;
    private int index;

    /**
     * Set by any pulled message that qualifies for the red dot. Once true, later responses in the
     * same getCustomerDataList pass cannot hide the dot again.
     */
    boolean isRed = false;

    LinearLayout ll_cloud_hint;
    TextView tv_cloud_hint;
    TextView tv_ai_hint;
    /**
     * Banner pager fed by initViewPager from the views list. Message 10002 on handler moves it to
     * currentItem.
     */
    ViewPager vp_play;
    LinearLayout indicatorLayout;
    /**
     * what == 10001 drives the once-per-second promotion countdown, and what == 10002 shows the
     * banner page at currentItem. Returning false lets the message fall through to the default handling.
     */
    final Handler handler =new Handler(Looper.myLooper(), new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
           if(msg.what== 10001){ // 刷新时间
               updateTime();
           } else if (msg.what == 10002) {
               vp_play.setCurrentItem(currentItem);
           }
            return false;
        }
    });

    /**
     * Cache of tab fragments keyed by tab index: 0 is the all-devices fragment and roomIndex + 1
     * is each room fragment. Entries are reused on every family update, so a tab position keeps
     * the same fragment instance. Entries are only added, never removed here.
     */
    Map<Integer,Fragment> fragmentMap = new HashMap<>();
    /**
     * The same list instance is handed to HomeDeviceAdapter in initMagicIndicator. The family
     * observer clears and refills it in place, then calls notifyDataSetChanged, instead of
     * creating a new list.
     */
    ArrayList<Fragment> fragmentList = new ArrayList<>();

    /**
     * Kept parallel to fragmentList: entry i is the title shown by the navigator for page i.
     */
    ArrayList<String> titleList = new ArrayList<>();

    private String mParam1;
    private String mParam2;
    private View view;

    /**
     * Subscription to CloudServiceDiscount events, made in initView. It is disposed in
     * onDestroyView, unlike the three subscriptions disposed in onDestroy.
     */
    private Disposable disposable;

    // 视频播放
    private Dialog cameraPlayDialog;
    private ViewGroup parentLayout;
    private ChrysanthemumView loadingView;
    private TextView tvLoadingProgress;
    // 重连提示
    private TextView tvReconnectionDes;
    private View imgBlack;
    private ImageView ivMenu;

    private ImageView btnVoice, btnTalk, btnRefresh, btnRecord;
    private LinearLayout llRec;
    /**
     * Fake percentage shown while a preview connects. It is reset to 1 by startLoadingProgress and
     * before a restarted preview, then grows by a random step each second.
     */
    private int loadingProgress;

    private CameraInfo currentPreviewCamera;
    /**
     * Render surface of the running preview. startPreview creates a new one each time, and
     * releasePlayVideo stops it and sets this back to null.
     */
    private PPSGLSurfaceView currentSurfaceView;
    private RelativeLayout rlTimeProgress;
    private TextView tvTime;
    private SimpleDraweeView ivScreenShot;
    ImageView ivScreenShotVideo;
    private AlphaAnimation mAnimation;
    private TextView tvSleep;
    ImageView placeHolder;

    private SpeechDialog mSpeechDialog;

    private boolean isStartC = false;// 是不是 正在自动切换图片

    /**
     * At most one loading countdown is referenced here. Each path that stops it calls cancel and
     * then sets the field to null, so other callbacks can test for null.
     */
    private CountDownTimer countDownTimer;
    /**
     * Flipped only by setRecordView. releasePlayVideo and the one-way talk button also read it.
     */
    private boolean isOpenRecord;
    /**
     * True while two-way talk is running. The talk button and releasePlayVideo both flip it back
     * when stopping.
     */
    private boolean isOpenIntercom;
    /**
     * Opened lazily by getSoundEnable and then reused for every device lookup.
     */
    private SharedPreferences soundPreferences;
    private Disposable refreshDevicesDisposable;
    private Disposable refreshScreenshotsDisposable;
    private Disposable showHomeGuideDisposable;
    private boolean isPlaySuccess;// 视频是否播放成功，然后用来显示占位图和loading图
    private boolean mIsBackground;
    /**
     * Guide event that arrived while the fragment was not visible. setUserVisibleHint replays it
     * 200 ms after visibility returns and then clears it.
     */
    private RxEvent.ShowHomeGuide guideEvent;
    /**
     * Makes the sticky ShowHomeGuide subscription act at most once per fragment instance, even
     * though a sticky stream can deliver the last event again.
     */
    private boolean hasShowHomeGuide = false;
    protected RxPermissions rxPermissions;
    private View parentView;
    /**
     * Non-null only between onStartC and onStopC or onDestroyView. isStartC tracks the same state,
     * so AutoHideTask can decide whether to start or stop auto-rotation.
     */
    private ScheduledExecutorService scheduledExecutor;
    /**
     * Promotion pages rebuilt by dealCloudTime and dealAiTime inside AutoHideTask. The adapter
     * reads the adapter_views snapshot instead, and MyPagerTask uses this list's size for
     * wrap-around.
     */
    private final List<View> views = new ArrayList<>();
    private final List<View> adapter_views = new ArrayList<>();
    private PagerAdapter pagerAdapter;
    /**
     * One indicator bar per banner page, created only when there are at least two pages. Index i
     * matches banner page i.
     */
    private ArrayList<ImageView> indicators = new ArrayList<>();
    private int currentItem;
    /**
     * java.util.Timer that runs AutoHideTask. A new one is created by cloudServerDiscount, it is
     * reused by updateTime when a countdown expires, and it is cancelled once no promotions
     * remain.
     */
    private Timer timer;
    /**
     * Created once in initCameraPreviewDialog with viewCallback as its view. Every call here uses
     * play index 0, meaning a single stream at a time.
     */
    SingleVideoPlayPresenter singleVideoPlayPresenter;
    private TextView showTypeText;
    private ImageView typeShowImg;


    /**
     * Moves the banner index forward with wrap-around on the main thread. For example, with 2
     * views it goes 0, 1, 0, 1 and so on. The step is skipped while views is empty.
     */
    private class MyPagerTask implements Runnable {
        @Override
        public void run() {
            // The task runs on the scheduled executor's thread. Posting to the main-looper handler
            // keeps the read of views.size() and the write to currentItem on the same thread that
            // rebuilds views.
            handler.post(() -> {
                if (views.size() > 0) {
                    currentItem = (currentItem + 1) % views.size();
                    // The page change itself goes through message 10002, so vp_play is only
                    // touched from handleMessage on the main thread.
                    handler.obtainMessage(10002).sendToTarget();
                }
            });
        }
    }


    /**
     * Callback the preview presenter uses to drive this fragment's preview dialog. Many of its
     * methods have empty bodies or return fixed values. The ones with bodies update loading state,
     * talk timer, recording blink, speech dialog and screenshot thumbnail.
     */
    private SingleVideoPlayContract.View viewCallback = new SingleVideoPlayContract.View() {

        @Override
        public void initData(Context context, Bundle savedInstanceState) {

        }

        @Override
        public void initSetView() {

        }

        @Override
        public boolean onCheckAudioPermissionClick() {
            return false;
        }

        @Override
        public void requestAudioPermissionClick() {

        }

        @Override
        public void setHumidity(int humidityValue) {

        }

        @Override
        public void setTemperature(int temperatureValue) {

        }

        @Override
        public void setNetworkStrengthView(int strengthLevel, String speed) {

        }

        @Override
        public void changePreviewVideo(int position) {

        }

        @Override
        public void resetScreen() {

        }

        @Override
        public void setLightSwitchView(boolean isOpen, boolean is) {

        }

        @Override
        public void setTamperAlarmView(boolean isOpen, boolean is) {

        }

        @Override
        public void setPirAlarmView(boolean isOpen, boolean is) {

        }

        @Override
        public void setNightColorSwitchView(boolean isOpen, boolean is) {

        }

        @Override
        public void setVoiceView(int audioMode, boolean is) {

        }

        @Override
        public void setVoiceTalkView(boolean open, boolean is) {

        }

        @Override
        public void setRgbLightSwitchView(boolean isOpen, boolean is) {

        }

        @Override
        public void setSoundLightSwitchView(boolean isOpen, boolean is) {

        }

        @Override
        public void startMusicPlay() {

        }

        @Override
        public void startLightSchedule() {

        }

        @Override
        public void setEnableProgress(boolean enable) {

        }

        @Override
        public void setSleepView(int status) {

        }

        @Override
        public void showLoadingView(boolean isLoading) {

        }

        @Override
        public void stopSleepView() {

        }

        @Override
        public void setMotionView(boolean isOpen, boolean is) {

        }

        @Override
        public void autoHideToolView() {

        }

        @Override
        public void showBackView(boolean isShow) {

        }

        @Override
        public void setBitRateView(String bitRate) {

        }

        @Override
        public void setPauseView(int status, boolean isOpen) {

        }

        @Override
        public void connectFailed(int typeNumber) {

        }

        @Override
        public void playFailed(int typeNumber) {

        }

        @Override
        public void setCloseCamera(boolean isOpen, boolean is) {

        }

        @Override
        public void poorTransmission() {

        }

        @Override
        public void setBatteryPercent(boolean isCharging, boolean isEnable, int val) {

        }

        @Override
        public void setCharmView(boolean iotPress, boolean showOpenLightSchedule) {

        }

        @Override
        public void resetRulerViewRecord() {

        }

        @Override
        public void setDelayedChangeProgressRule() {

        }

        @Override
        public void onChangeScreen() {

        }

        @Override
        public void freshCurPlayTime(int lastDay, int hour, int minute, int second) {

        }

        @Override
        public void startShowSirenTimeView(int time) {

        }

        @Override
        public void release() {

        }

        @Override
        public void finishActivity() {

        }

        @Override
        public void showPlayRecordView(int status, boolean isLt7, boolean isExtern) {

        }

        @Override
        public void setTalkVoiceVolume(int progress) {

        }

        @Override
        public void showAlarmList(int status, boolean isShow) {

        }

        @Override
        public void setNetworkStrengthViewIot(int strengthLevel) {

        }

        @Override
        public void refreshAlarmList(int position, ArrayList<VideoTimeRecord> recordTimeBeans) {

        }

        @Override
        public boolean isRecording(int millSeconds) {
            return false;
        }

        @Override
        public void addAlarmTime(int position, ArrayList<VideoTimeRecord> recordTimeBeans) {

        }

        @Override
        public int getCurrentPosition() {
            return 0;
        }

        @Override
        public IjkVideoView getCloudVideoView() {
            return null;
        }

        @Override
        public void showDoubleTalkView(boolean isShowRed, String time) {
            tvTime.setText(time);
            // The mic icon is set only when the timer bar is hidden and isShowRed is true, that
            // is, when the bar is about to appear. Afterwards the bar is shown for isShowRed and
            // hidden otherwise, and each branch changes visibility only when it differs.
            if (rlTimeProgress.getVisibility() == View.GONE) {
                if (isShowRed) {
                    tvTime.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.ic_mic), null, null, null);
                }
            }
            if (isShowRed) {
                if (rlTimeProgress.getVisibility() == View.GONE) {
                    rlTimeProgress.setVisibility(View.VISIBLE);
                }
            } else {
                if (rlTimeProgress.getVisibility() == View.VISIBLE) {
                    rlTimeProgress.setVisibility(View.GONE);
                }
            }
        }

        @Override
        public void onRefreshClick() {
            // Without a connection the refresh stops at a toast. Otherwise it is handed to the
            // play mode of stream 0, and nothing happens if the presenter has no play mode yet.
            if (!NetUtil.isConnected(getActivity())) {
                CommonUtils.showToast(R.string.toast_network_error);
                return;
            }
            PlayVideoMode curPlayMode = singleVideoPlayPresenter.getCurPlayMode(0);
            if (curPlayMode != null) {
                curPlayMode.onRefreshClick();
            }
        }

        @Override
        public void videoViewStatus(int status) {
            // Each status code maps to a UI state. 0 shows the spinner and starts the fake
            // progress. 1 does nothing. 2 starts the stream on the current surface. 3 shows 100%
            // and hides the loading views. 4 hides them at once. -1 cancels the countdown, shows
            // the refresh button after 150 ms and toasts at once.
            switch (status) {
                case 0:
                    if (countDownTimer != null) {
                        countDownTimer.cancel();
                        countDownTimer = null;
                    }
                    btnRefresh.setVisibility(View.GONE);
                    tvSleep.setVisibility(View.GONE);
                    if (!isPlaySuccess) placeHolder.setVisibility(View.VISIBLE);
                    loadingView.setVisibility(View.VISIBLE);
                    loadingView.startAnimation();
                    // startLoadingProgress assigns a fresh countDownTimer, which is why any
                    // earlier one is cancelled just above.
                    startLoadingProgress();
                    // While the play mode is reconnecting, the reconnection text replaces the
                    // percentage that startLoadingProgress just made visible.
                    if (singleVideoPlayPresenter.getCurPlayMode(0).isReconnecting()) {
                        tvReconnectionDes.setVisibility(View.VISIBLE);
                        tvLoadingProgress.setVisibility(View.GONE);
                    }
                    break;
                case 1:
                    break;
                case 2:
                    // The surface is raised above the placeholder and loading views before the
                    // stream starts. The stream index comes from the camera's default stream id
                    // string, parsed as an int.
                    currentSurfaceView.bringToFront();
                    String streamId = CommonUtils.getDefaultStreamId(singleVideoPlayPresenter.getCameraInfo());
                    singleVideoPlayPresenter.startPreview3(currentSurfaceView, Integer.parseInt(streamId));
                    break;
                case 3:
                    btnRefresh.setVisibility(View.GONE);
                    loadingView.stopAnimation();
                    tvLoadingProgress.setText(getString(R.string.com_device_loading) + " 100%");
                    if (countDownTimer != null) {
                        countDownTimer.cancel();
                        countDownTimer = null;
                    }
                    // This delay is posted on the field handler, so the removeCallbacksAndMessages
                    // in onDestroyView cancels it if the view goes away first. The 150 ms lets the
                    // 100% text show before the loading views hide.
                    handler.postDelayed(() -> {

                        if (getActivity().isFinishing()) {
                            return;
                        }
                        placeHolder.setVisibility(View.GONE);
                        loadingView.setVisibility(View.GONE);
                        tvLoadingProgress.setVisibility(View.GONE);
                        tvReconnectionDes.setVisibility(View.GONE);
                    }, 150);
                    // Unlike the loading views, the black cover is hidden right away, without the
                    // 150 ms delay.
                    imgBlack.setVisibility(View.GONE);
                    break;
                case 4:
                    // The placeholder returns only if no frame has played yet. After playSuccess
                    // has run, the last picture stays on screen.
                    if (!isPlaySuccess) {

                        placeHolder.setVisibility(View.VISIBLE);
                    }
                    loadingView.setVisibility(View.GONE);
                    tvLoadingProgress.setVisibility(View.GONE);
                    tvReconnectionDes.setVisibility(View.GONE);
                    loadingView.stopAnimation();
                    btnRefresh.setVisibility(View.GONE);
                    break;
                case -1:
                    if (countDownTimer != null) {
                        countDownTimer.cancel();
                        countDownTimer = null;
                    }
                    // A fresh main-looper Handler is used here, so removeCallbacksAndMessages on
                    // the field handler does not cancel this post. The check inside it therefore
                    // has to handle a detached fragment, a finishing activity and background mode.
                    Handler handler = new Handler();
                    handler.postDelayed(() -> {
                        if (!isAdded() || requireActivity().isFinishing() || mIsBackground) {//后台运行
                            return;
                        }
                        loadingView.setVisibility(View.GONE);
                        loadingView.stopAnimation();
                        tvLoadingProgress.setVisibility(View.GONE);
                        tvReconnectionDes.setVisibility(View.GONE);
                        btnRefresh.setVisibility(View.VISIBLE);
                    }, 150);
                    // The toast is shown at once, while the view changes wait for the delayed post
                    // above.
                    CommonUtils.showToast(R.string.toast_video_fail);
                    break;
            }
        }

        @Override
        public void setVideoTime(List<VideoTimeRecord> recordTimeBeans, boolean isFirst) {

        }

        @Override
        public void freshDoubleTalkView(String time) {
            tvTime.setText(time);
        }

        @Override
        public void showBottomRecord(boolean isShow) {

        }

        @Override
        public void showPlayToast(String msg) {

        }

        @Override
        public void showPlayToast(int typeNumber, String msg) {

        }

        @Override
        public boolean isBackground() {
            return false;
        }

        @Override
        public void showRecordView(boolean isShow) {
            // The blinking animation is built once by initAnimation and shared. Hiding clears it
            // from llRec, so the blink does not keep running on a gone view.
            if (isShow) {
                llRec.setVisibility(View.VISIBLE);
                if (mAnimation == null) {
                    initAnimation();
                }
                llRec.startAnimation(mAnimation);
            } else {
                llRec.setVisibility(View.GONE);
                llRec.clearAnimation();
            }
        }

        @Override
        public boolean isPlaybackPause() {
            return false;
        }

        @Override
        public void playSuccess(int typeNumber) {
            // Setting isPlaySuccess stops later status 0 or 4 callbacks from bringing the
            // placeholder back. Enabling the buttons undoes the disabling in startPreview.
            isPlaySuccess = true;
            showRecordView(false);
            setPlayingStatus();
        }

        @Override
        public void showPauseView(boolean isBackground) {

        }

        @Override
        public void showCustomToast(String msg) {

        }

        @Override
        public void showToast(int textId) {

        }

        @Override
        public void showSpeedDialog(boolean isOpen) {
            // One SpeechDialog is created lazily and reused. show is skipped if it is already
            // showing, so repeated open calls do not stack windows.
            if (mSpeechDialog == null) {
                mSpeechDialog = new SpeechDialog(getActivity());
            }
            if (isOpen) {
                if (!mSpeechDialog.isShowing()) {
                    mSpeechDialog.show();
                }
            } else {
                mSpeechDialog.dismiss();
            }
        }

        @Override
        public SingleVideoPlayPresenter getPresenter() {
            return null;
        }

        @Override
        public void showBottomCall(boolean show) {

        }

        @Override
        public BasePlayToolFragment getPreviewFragment() {
            return null;
        }

        @Override
        public void seekAlarmVideo(VideoTimeRecord recordTimeBean, boolean isFirstTake) {

        }

        @Override
        public void showScreenShotImage(Uri uri, int screenShotType) {
            ivScreenShot.setVisibility(View.VISIBLE);
            // Screenshot type 2 adds the video overlay icon on the thumbnail. Any other type hides
            // it.
            if (screenShotType == 2) {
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
    };

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment HomeFragment.
     */
    public static HomeFragment newInstance(String param1, String param2) {
        HomeFragment fragment = new HomeFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    public static HomeFragment newInstance() {
        return newInstance("", "");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments exist only when the fragment was built through newInstance.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The bus subscriptions start before the view is inflated. subscribeEvent disposes any
        // earlier ones first, so a recreated view does not double-subscribe.
        subscribeEvent();
        rxPermissions = new RxPermissions(this);
        parentView = inflater.inflate(R.layout.fragment_home, container, false);
        FenrofenFragmentFix.handleFullScreenFragmentInViewPager(parentView);
        handleNoHomeUI(parentView);
        PreferenceUtils.getInstance().init(requireActivity());
        // The ViewModel must be fetched and its local data loaded before initView, because
        // initView and its helpers observe homeViewModel's LiveData fields.
        homeViewModel = new ViewModelProvider(requireActivity()).get(HomeViewModel.class);
        homeViewModel.getLocalData();
        initView(parentView);
        return parentView;
    }

    private void handleNoHomeUI(View parentView) {
        // Only the no-family UI mode changes the layout. In other modes the normal title bar and
        // top navigation stay.
        if (!CustomUiManager.isNoFamilyUI()) {
            return;
        }
        //无家庭 UI：替换标题栏，并隐藏顶部导航栏
        View rootView = parentView.findViewById(R.id.v_home_title);
        if (rootView != null) {
            ViewGroup parent = (ViewGroup) rootView.getParent();
            // The replacement title is inserted at the old child index, so it keeps the same place
            // among its siblings.
            int index = parent.indexOfChild(rootView);
            parent.removeView(rootView);
            View noFamilyTitleView = getLayoutInflater().inflate(R.layout.layout_device_no_home_title, parent, false);
            parent.addView(noFamilyTitleView, index);
            // iv_change_list is looked up after addView, so the button comes from the newly
            // inflated no-family title. This toggle has no menu label to update, unlike the one in
            // the operations menu.
            View ivChangeList = parentView.findViewById(R.id.iv_change_list);
            ivChangeList.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // With no current family there is no device list to redraw, so the tap does
                    // nothing.
                    if (Preference.getPreference().getCurrentFamily() == null) {
                        return;
                    }
                    isSimpleList = !isSimpleList;
                    homeViewModel.isSimpleList = isSimpleList;
                    setIsSimpleList(isSimpleList);
                    homeViewModel.switchList(currentPosition);
                }
            });
        }

        View topBar = parentView.findViewById(R.id.v_top_navigation_bar);
        if (topBar != null) {
            topBar.setVisibility(View.GONE);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    private void setMarqueeText(TextView tv){
        // A marquee only scrolls while the TextView is single-line and selected or focused, so all
        // of these settings are applied together.
        tv.setEllipsize(TextUtils.TruncateAt.MARQUEE);
        tv.setSingleLine(true);
        tv.setSelected(true);
        tv.setFocusable(true);
        tv.setFocusableInTouchMode(true);
    }

    private void initView(View view) {
        // Binds the home views, wires clicks, builds the menu, the tabs and the preview dialog,
        // starts the observers, and starts the promotion banner.
        layoutEmptyDevice  = view.findViewById(R.id.layoutEmptyDevice);
        ivEmpty = (ImageView) view.findViewById(R.id.ivEmpty);
        tvTips = (TextView) view.findViewById(R.id.tvTips);
        ivLoad = (ImageView) view.findViewById(R.id.ivLoad);
        tvAddDevice = (TextView) view.findViewById(R.id.tvAddDevice);
        tvFamilyName = (TextView) view.findViewById(R.id.tvFamilyName);

        rl_customer = view.findViewById(R.id.rl_customer);
        iv_customer = (ImageView) view.findViewById(R.id.iv_customer);
        customerMsgRedDotTv = (TextView) view.findViewById(R.id.tv_customer_msg_red_dot);

        ivMultiPreview = (ImageView) view.findViewById(R.id.ivMultiPreview);
        ImageView ivAddDevice = (ImageView) view.findViewById(R.id.ivAddDevice);
        magicIndicator = (MagicIndicator) view.findViewById(R.id.magicIndicator);
        ivMenu = (ImageView) view.findViewById(R.id.ivMenu);
        viewPager = view.findViewById(R.id.viewPager);

        layoutPermissionTips = view.findViewById(R.id.layoutPermissionTips);
        tvPermissionTips = (TextView) view.findViewById(R.id.tvPermissionTips);

        tvFix = (TextView) view.findViewById(R.id.tvFix);
        ll_cloud_hint = view.findViewById(R.id.ll_cloud_hint);
        vp_play = view.findViewById(R.id.vp_play);
        indicatorLayout = view.findViewById(R.id.indicator);

        // The drawer button and its red-dot listener exist only in drawer navigation mode. The
        // listener is kept in drawerRedDotListener so onDestroyView can remove it.
        if (CustomUiManager.isDrawerNavigation()) {
           View drawer = view.findViewById(R.id.btn_drawer);
           if (drawer != null) {
               drawer.setVisibility(View.VISIBLE);
               MsgRedDotHelper.addListener(drawerRedDotListener = new MsgRedDotHelper.RedDotListener() {
                   @Override
                   public void onNewRedDotReceived(MsgRedDotHelper.MsgRedDot msgRedDot) {
                       // The dot is visible if any of the three flags is set. It uses INVISIBLE
                       // rather than GONE, so the layout does not shift.
                       boolean show = msgRedDot.hasAlert || msgRedDot.hasHomeShare || msgRedDot.hasShare;
                       drawer.findViewById(R.id.v_red_dot).setVisibility(show ? View.VISIBLE : View.INVISIBLE);
                   }
               });
           }
        }

        // Read here, before initOperationMenuPopWindow, because the menu label is chosen from this
        // flag when the menu is inflated.
        isSimpleList = getIsSimpleList();
        homeViewModel.isSimpleList = isSimpleList;


        // The multi-preview icon starts hidden. The family observer shows it once the filtered
        // device list is non-empty and the four-video setting is 1.
        ivMultiPreview.setVisibility(View.GONE);
        ivMultiPreview.setOnClickListener(v -> {
            // The device-type filter runs before opening the multi-view screen. If nothing remains
            // after filtering, the tap does nothing.
            ArrayList<CameraInfo> filteredDeviceList = filterDevice((ArrayList<CameraInfo>) Preference.getPreference().getCurrentFamily().getFamilyDeviceList());
            if (filteredDeviceList.size() > 0) {
                Intent intent = new Intent();
                Bundle bundle = new Bundle();
                bundle.putSerializable("deviceList", filteredDeviceList);
                intent.putExtras(bundle);
                intent.setClass(requireActivity(), MultiVideoActivity.class);
                startActivity(intent);//跳转四画面预览界面
            }
        });
        iv_customer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                RxBus.getInstance().post(new RxEvent.ShowCustomer());
            }
        });

        // The screen starts in the loading state until the family observer reports a result.
        loadStatus(0);

        // In the failure state this button is relabelled as reload, so a tap shows loading again
        // and asks the ViewModel for the family list.
        tvAddDevice.setOnClickListener(v -> {
            loadStatus(0);
            homeViewModel.getFamilyList();
        });
        ivAddDevice.setOnClickListener(v -> addDevice());
        tvFamilyName.setOnClickListener(v -> showFamilyManagerDialog());

        ivMenu.setOnClickListener(v -> {
            // The offset is measured at tap time, so the popup's right edge lines up with the menu
            // icon.
            int offsetX = measureOffset();
            showListOperationBtnPopUpWindow(offsetX, 10);
        });

        initOperationMenuPopWindow();


        initFamilyAndRoom();

        initCameraPreviewDialog();

        // A successful delete first stops the floating preview window of the deleted device, then
        // pulls the family list again so the tabs drop it.
        homeViewModel.isDeleteDeviceSuccess.observe(getViewLifecycleOwner(), aBoolean -> {
            if (aBoolean) {
                CommonUtils.showToast(R.string.toast_operation_success);

                PreviewService.stopFloatWindow(requireActivity(), homeViewModel.deleteDeviceId);
                // 设备删除成功，需要拉新数据
                Logger.i("tag", "getFamilyList--4");
                homeViewModel.getFamilyList();

            } else {
                CommonUtils.showToast(R.string.toast_fail);
            }
        });

        // Runs once at startup, and again on each CloudServiceDiscount event through the
        // subscription below.
        cloudServerDiscount();

        disposable = RxBus.getInstance().toObservable(RxEvent.CloudServiceDiscount.class)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<RxEvent.CloudServiceDiscount>() {
                    @SuppressLint("CheckResult")
                    @Override
                    public void accept(RxEvent.CloudServiceDiscount cloudServiceDiscount) throws Exception {
                        cloudServerDiscount();
                    }
                });

        view.findViewById(R.id.ll_main_bottom_customer_service).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CommonWebViewActivity.createWebView(getContext(), "https://jivo.chat/YOUR_WIDGET_ID", getString(R.string.com_customer_service), 1);
            }
        });

    }
    private void checkNotificationPermission() {

       //没有通知权限或没有忽略电池优化时显示权限提示
        if (!(AppUtil.isNotificationEnabled(requireActivity())
                && AppUtil.isIgnoringBatteryOptimizations(requireActivity()))) {
            layoutPermissionTips.setVisibility(View.VISIBLE);
            setMarqueeText(tvPermissionTips);
            tvFix.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    startActivity(new Intent(requireActivity(), PermissionSettingActivity.class));
                }
            });
        } else {
            layoutPermissionTips.setVisibility(View.GONE);
        }


    }

    @Override
    public void onResume() {
        // Both checks run again on every resume, so returning from the permission settings screen
        // updates the tip.
        super.onResume();
        showCustomer();
        checkNotificationPermission();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Hidden-to-shown transitions in a fragment transaction do not call onResume, so the
        // customer entry is refreshed here too.
        if (!hidden) {
            showCustomer();
        }
    }

    // 过滤掉类型为 9、11、12、13、14 的设备
    private ArrayList<CameraInfo> filterDevice(List<CameraInfo> camerInfoList) {
        // Returns a new list and leaves the input unchanged. A null or empty input gives an empty
        // list. Device types 9, 11, 12, 13 and 14 are dropped.
        ArrayList<CameraInfo> filteredDeviceList = new ArrayList<>();
        if (camerInfoList !=null && camerInfoList.size()>0) {
            for (CameraInfo cameraInfo : camerInfoList) {
                int devTypeID = cameraInfo.getDevTypeID();
                if (9 == devTypeID || 11 == devTypeID || 12 == devTypeID || 13 == devTypeID || 14 == devTypeID) {
                    continue;
                }
                filteredDeviceList.add(cameraInfo);
            }
        }
        return filteredDeviceList;

    }

    //0:加载中 1:加载完成 其他:加载失败
    private void loadStatus(int status) {
        // Status 0 shows the loading animation in the empty-device area. Status 1 hides the whole
        // area. Any other value shows the failure text with a reload button.
        if (status == 0) {
            layoutEmptyDevice.setVisibility(View.VISIBLE);
            ivEmpty.setVisibility(View.GONE);
            ivLoad.setVisibility(View.VISIBLE);
            Glide.with(requireActivity()).load(R.drawable.request_loadding).into(ivLoad);
            tvTips.setVisibility(View.GONE);
            tvAddDevice.setVisibility(View.GONE);
        } else if (status == 1) {
            ivEmpty.setVisibility(View.VISIBLE);
            ivLoad.setVisibility(View.GONE);
            layoutEmptyDevice.setVisibility(View.GONE);
        }  else {
            layoutEmptyDevice.setVisibility(View.VISIBLE);
            ivEmpty.setVisibility(View.VISIBLE);
            ivLoad.setVisibility(View.GONE);
            tvTips.setVisibility(View.VISIBLE);
            tvAddDevice.setVisibility(View.VISIBLE);
            tvTips.setText(R.string.device_load_fail);
            tvAddDevice.setText(R.string.device_data_reload);
        }
    }

    //添加设备
    private void addDevice() {
        Intent intent = new Intent();
        intent.setClass(getActivity(), AddSeriesTypeActivity.class);
        startActivity(intent);
    }

    private void initFamilyAndRoom() {
        // The pager adapter and navigator must exist before the observer below runs, since the
        // observer ends by notifying both.
        initMagicIndicator();

        homeViewModel.currentFamily.observe(getViewLifecycleOwner(), fenrofenFamily -> {
            // A null family after an earlier success keeps the existing tabs and only toasts. A
            // null family with none loaded yet shows the failure state with just the all-devices
            // tab.
            if (fenrofenFamily == null) {
                // Home Change Error
                if (homeViewModel.currentFenrofenFamily != null) {
                    showToast(getString(R.string.toast_fail));
                } else {
                    loadStatus(2);
                    tvFamilyName.setVisibility(View.GONE);
                    ivMultiPreview.setVisibility(View.GONE);

                    titleList.clear();
                    titleList.add(getString(R.string.device_home_all_device)); // 所有设备

                    fragmentList.clear();

                    // Tab 0 is always taken from fragmentMap when it holds anything, so the
                    // all-devices fragment is created once and reused.
                    if (fragmentMap.size() > 0) {
                        Fragment fragment = fragmentMap.get(0);
                        fragmentList.add(fragment);
                    } else {
                        Fragment fragment = HomeDeviceFragment.newInstance(true);
                        fragmentList.add(fragment);
                        fragmentMap.put(0, fragment);
                    }
                }

            } else {
                loadStatus(1);
                tvFamilyName.setVisibility(View.VISIBLE);
                tvFamilyName.setText(fenrofenFamily.getFamilyName());

                // The icon check uses the filtered list, so a family holding only the excluded
                // device types hides the multi-preview icon.
                List<CameraInfo> allDevices = filterDevice(fenrofenFamily.getFamilyDeviceList());

                if (allDevices.size() > 0) {
                    if (CustomUiManager.getShowFourVideos(getActivity())==1) //存在设备列表显示图标，反之不显示
                        ivMultiPreview.setVisibility(View.VISIBLE);
                } else {
                    ivMultiPreview.setVisibility(View.GONE);
                }


                titleList.clear();
                titleList.add(getString(R.string.device_home_all_device)); // 所有设备


                fragmentList.clear();

                if (fragmentMap.size() > 0) {
                    Fragment fragment = fragmentMap.get(0);
                    fragmentList.add(fragment);
                } else {
                    Fragment fragment = HomeDeviceFragment.newInstance(true);
                    fragmentList.add(fragment);
                    fragmentMap.put(0, fragment);
                }
                // Rooms add tabs only outside the no-family UI. For example, two rooms give titles
                // [all, room0, room1] and fragmentMap keys 0, 1 and 2.
                if (!CustomUiManager.isNoFamilyUI() && fenrofenFamily.getRoomList().size() > 0) {
                    //如果有家庭房间在根据room的个数新增相应的fragment,否则只显示“所有设备”一个条目
                    int roomCount = fenrofenFamily.getRoomList().size();
                    for (int roomIndex = 0; roomIndex < roomCount; roomIndex++) {
                        FenrofenRoom fenrofenRoom = fenrofenFamily.getRoomList().get(roomIndex);
                        String roomName = fenrofenRoom.getRoomName();

                        titleList.add(roomName);

                        // A cached room fragment is reused when the map already has more than
                        // roomIndex + 1 entries. With rooms 0 and 1 and only key 0 cached, both
                        // rooms get new fragments stored under keys 1 and 2.
                        if (fragmentMap.size() > roomIndex + 1) {
                            Fragment fragment = fragmentMap.get(roomIndex+1);
                            fragmentList.add(fragment);
                        } else {
                            Fragment fragment = HomeDeviceFragment.newInstance(false,roomIndex);
                            fragmentList.add(fragment);
                            fragmentMap.put(roomIndex + 1, fragment);
                        }

                    }
                }


            }
            // Both the pager and the title strip are refreshed after every family emission,
            // including the error cases, so they match the rebuilt lists.
            updateMagicIndicator();
        });
    }
    private void updateMultiPreview(FenrofenFamily fenrofenFamily,int position) {

        Logger.i("tag","updateMultiPreview: "+position+"; family: "+fenrofenFamily);
        // Position 0 checks the whole family's device list. Any other position checks the room at
        // position - 1. The icon still needs the four-video setting to be 1 before it can show.
        if (fenrofenFamily == null) {
            ivMultiPreview.setVisibility(View.GONE);
        } else if(position == 0){
            if (fenrofenFamily.getFamilyDeviceList().size() > 0) {
                if (CustomUiManager.getShowFourVideos(getActivity())==1) //存在设备列表显示图标，反之不显示
                    ivMultiPreview.setVisibility(View.VISIBLE);
            } else {
                ivMultiPreview.setVisibility(View.GONE);
            }
        }else{
            if (fenrofenFamily.getRoomList() != null ) {
                List<FenrofenRoom> roomList = fenrofenFamily.getRoomList();
                if (roomList.get(position - 1) != null && fenrofenFamily.getRoomList().get(position-1).getRoomDeviceList().size() > 0) {
                    if (CustomUiManager.getShowFourVideos(getActivity())==1) //存在设备列表显示图标，反之不显示
                        ivMultiPreview.setVisibility(View.VISIBLE);
                } else {
                    ivMultiPreview.setVisibility(View.GONE);
                }
            }else {
                ivMultiPreview.setVisibility(View.GONE);
            }

        }
    }

    private void updateMagicIndicator() {

        homeDeviceAdapter.notifyDataSetChanged();
        commonNavigatorAdapter.notifyDataSetChanged();

    }

    private void initMagicIndicator() {
        // The position is read before the new adapter is attached, so it can be restored after the
        // navigator is rebuilt.
        currentPosition = viewPager.getCurrentItem();

        homeDeviceAdapter = new HomeDeviceAdapter(this);
        homeDeviceAdapter.setItemList(fragmentList);
        viewPager.setAdapter(homeDeviceAdapter);

        CommonNavigator commonNavigator = new CommonNavigator(requireActivity());

        // The adapter reads titleList on each call, so updateMagicIndicator only has to notify it
        // after the list changes.
        commonNavigatorAdapter = new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return titleList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, int index) {
                BadgePagerTitleView badgePagerTitleView = new BadgePagerTitleView(context);
                CustomPagerTitleView customPagerTitleView = new CustomPagerTitleView(context);
                customPagerTitleView.setNormalColor(Color.parseColor("#7a7a7a"));
                customPagerTitleView.setSelectedColor(ResourcesCompat.getColor(getResources(), R.color.font_dark, null));
                customPagerTitleView.setText(titleList.get(index));
                customPagerTitleView.setTextSize(17);
                customPagerTitleView.setPadding(0, 0, UIUtil.dip2px(context, 33), 0);
                // A title tap moves the pager and records the tab at once. onPageSelected also
                // updates currentPosition when the page settles.
                customPagerTitleView.setOnClickListener(v -> {
                    viewPager.setCurrentItem(index);
                    currentPosition = index;
                });

                badgePagerTitleView.setInnerPagerTitleView(customPagerTitleView);
                return badgePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                CustomLinePagerIndicator customLinePagerIndicator = new CustomLinePagerIndicator(context);
                customLinePagerIndicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                customLinePagerIndicator.setColors(ResourcesCompat.getColor(getResources(), R.color.font_main, null));
                customLinePagerIndicator.setXOffset(UIUtil.dip2px(context, 33));
                customLinePagerIndicator.setRoundRadius(DisplayUtil.dip2px(context, 3));
                customLinePagerIndicator.setLineWidth(DisplayUtil.dip2px(context, 16));
                return customLinePagerIndicator;
            }
        };
        commonNavigator.setAdjustMode(false);
        commonNavigator.setAdapter(commonNavigatorAdapter);
        magicIndicator.setNavigator(commonNavigator);
        // MagicIndicator is not bound to ViewPager2, so every scroll and selection event is
        // forwarded here by hand.
        viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels);
                magicIndicator.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                magicIndicator.onPageSelected(position);
                currentPosition = position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                super.onPageScrollStateChanged(state);
                magicIndicator.onPageScrollStateChanged(state);
            }
        });
        // After a family switch the pager returns to the first tab once and the flag is cleared.
        // Otherwise the tab read at the start is restored.
        if (homeViewModel.isSwitchFamily) {
            homeViewModel.isSwitchFamily = false;
            viewPager.setCurrentItem(0);
        } else {
            viewPager.setCurrentItem(currentPosition);
        }

    }

    /**
     * 测量右侧弹出菜单偏移值
     */
    public int measureOffset() {
        // Measuring with UNSPECIFIED gives the menu's natural width before it is shown. For
        // example, a 300 px menu under a 48 px icon gives xoff = -252, so the right edges line up.
        listOperationBtnMenuView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        int xoff = -(listOperationBtnMenuView.getMeasuredWidth() - ivMenu.getWidth());
        Log.i("tag", "measureOffset: "+xoff);
        return xoff;
    }

    /**
     * 展示右侧操作菜单list样式按钮
     */
    public void showListOperationBtnPopUpWindow(int xoff, int yoff) {

        // Room management is hidden only when a family is loaded and the user is not its owner.
        // With no family loaded, the entry stays visible.
        if (Preference.getPreference().getCurrentFamily() != null && !Preference.getPreference().getCurrentFamily().isOwner()) {
            //非管理者不显示房间管理
            layoutRoomManager.setVisibility(View.GONE);
            tvMenuLine2.setVisibility(View.GONE);

        } else {
            layoutRoomManager.setVisibility(View.VISIBLE);
            tvMenuLine2.setVisibility(View.VISIBLE);
        }

        listOperationPopWindow.showAsDropDown(ivMenu, xoff, yoff);
    }


    /**
     * 初始化右侧操作菜单字面
     */
    public void initOperationMenuPopWindow() {
        // Inflated with no parent, because the PopupWindow created below becomes its container.
        listOperationBtnMenuView = LayoutInflater.from(getActivity()).inflate(R.layout.item_menu_home, null, false);

        View layoutListShow = listOperationBtnMenuView.findViewById(R.id.layoutListShow);
        TextView tvListShow = listOperationBtnMenuView.findViewById(R.id.tvListShow);
        if (isSimpleList) {
            tvListShow.setText(R.string.device_home_grid_view);
        } else {
            tvListShow.setText(R.string.device_home_list_view);
        }

        View layoutDeviceManager = listOperationBtnMenuView.findViewById(R.id.layoutDeviceManager);
        layoutRoomManager = listOperationBtnMenuView.findViewById(R.id.layoutRoomManager);
        tvMenuLine2 = listOperationBtnMenuView.findViewById(R.id.tvMenuLine2);


        // The label always names the mode you would switch to: grid text while the simple list is
        // on. The new mode is stored per user and then applied to the current tab.
        layoutListShow.setOnClickListener((v) -> {

            if (Preference.getPreference().getCurrentFamily() == null) {
                return;
            }

            isSimpleList = !isSimpleList;
            if (isSimpleList) {
                tvListShow.setText(R.string.device_home_grid_view);
            } else {
                tvListShow.setText(R.string.device_home_list_view);
            }
            homeViewModel.isSimpleList = isSimpleList;
            setIsSimpleList(isSimpleList);
            homeViewModel.switchList(currentPosition);
            listOperationPopWindow.dismiss();
        });

        layoutDeviceManager.setOnClickListener((v) -> {
            if (Preference.getPreference().getCurrentFamily() == null) {
                return;
            }
            listOperationPopWindow.dismiss();
            Intent intent = new Intent(getActivity(), DeviceManagerActivity.class);

            Bundle bundle = new Bundle();
            // type is true only on the all-devices tab. The raw tab index is also passed along so
            // the manager screen can pick the room.
            boolean type = currentPosition == 0;
            bundle.putBoolean("type", type);
            bundle.putInt("position", currentPosition);
            intent.putExtras(bundle);
            startActivity(intent);

        });

        layoutRoomManager.setOnClickListener((v) -> {
            if (Preference.getPreference().getCurrentFamily() == null) {
                return;
            }

            listOperationPopWindow.dismiss();
            Intent intent = new Intent(getActivity(), RoomManagerActivity.class);
            Bundle bundle = new Bundle();
            bundle.putInt("room_manager_source", 0);
            intent.putExtras(bundle);
            startActivity(intent);

        });

        // The popup is focusable, so outside touches and back dismiss it.
        listOperationPopWindow = new PopupWindow(listOperationBtnMenuView,
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);

        // Dismissing resets the activity window alpha to 1.0, so any dimming applied while the
        // menu was open is undone.
        listOperationPopWindow.setOnDismissListener(() -> {
            WindowManager.LayoutParams attributes = getActivity().getWindow().getAttributes();
            attributes.alpha = 1.0f;
            getActivity().getWindow().setAttributes(attributes);
        });



    }

    private boolean getIsSimpleList() {
        // The preference key is the user id, so each signed-in user has their own list mode. With
        // no user the mode defaults to false.
        UserInfo userInfo = FenrofenUser.getInstance().getUserInfo();
        if (userInfo != null) {
            return PreferenceUtils.getInstance().init(requireActivity()).getIsSimpleList(String.valueOf(userInfo.getUserID()));
        }
        return false;
    }

    private void setIsSimpleList(boolean isSimpleList) {
        UserInfo userInfo = FenrofenUser.getInstance().getUserInfo();
        if (userInfo != null) {
            PreferenceUtils.getInstance().init(requireActivity()).setIsSimpleList(String.valueOf(userInfo.getUserID()), isSimpleList);
        }
    }

    //底部弹出框
    private void showFamilyManagerDialog() {
        // Only one family dialog can be open at a time. A new observer on allFamilies is
        // registered each time the dialog opens and removed when it is dismissed.
        if (dialog != null && dialog.isShowing()) {
            // Only one family dialog is open at a time. A second tap while it is showing does
            // nothing.
            return;
        }
        dialog = new Dialog(getActivity());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_family_manager);
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.show();

        TextView tvCancel = dialog.findViewById(R.id.tvCancel);
        TextView tvFamilyManager = dialog.findViewById(R.id.tvFamilyManager);
        RecyclerView recyclerViewFamily = dialog.findViewById(R.id.recyclerViewFamily);
        FamilyDialogListAdapter familyDialogListAdapter = new FamilyDialogListAdapter(requireActivity());
        // The dialog is dismissed before the family is switched, which also removes the
        // allFamilies observer through observeUntilDismiss.
        familyDialogListAdapter.setItemClickListener(family -> {
            dialog.dismiss();
            homeViewModel.updateCurrentFamily(family);
        });

        // The list fills as allFamilies emits. LiveData passes its current value to a new
        // observer, so a loaded list appears right away.
        observeUntilDismiss(homeViewModel.allFamilies, dialog, fenrofenFamilies -> {
            familyDialogListAdapter.setItemList(fenrofenFamilies);
            familyDialogListAdapter.notifyDataSetChanged();
        });
        recyclerViewFamily.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerViewFamily.setAdapter(familyDialogListAdapter);


        tvCancel.setOnClickListener(v -> dialog.dismiss());
        tvFamilyManager.setOnClickListener(v -> {
            Intent intent = new Intent(getActivity(), FamilyManagerActivity.class);
            startActivity(intent);
            dialog.dismiss();
        });

        // Attributes are set after show, pinning the dialog to the bottom at full width with its
        // own window animation.
        Window window = dialog.getWindow();
        WindowManager.LayoutParams wlp = window.getAttributes();
        wlp.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
        wlp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        wlp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        wlp.y = 0;

        window.setAttributes(wlp);
        window.setWindowAnimations(R.style.mystyle);

    }

    private <T> void observeUntilDismiss(LiveData<T> liveData, Dialog familyDialog, Observer<T> observer) {
        // The activity is the lifecycle owner, so this observer would outlive the dialog. The
        // dismiss listener removes it, replacing any earlier dismiss listener on that dialog.
        liveData.observe(requireActivity(), observer);
        familyDialog.setOnDismissListener(d -> liveData.removeObserver(observer));
    }

    /**
     * 初始化视频预览弹窗，全屏显示并延伸到刘海区
     */
    public void initCameraPreviewDialog() {
        // The preview dialog is built once and reused. Each previewCameraInfo emission shows it
        // again with a new surface.
        View previewParentView = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_camera_preview, null, false);
        cameraPlayDialog = new Dialog(getActivity());
        cameraPlayDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        cameraPlayDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        cameraPlayDialog.setContentView(previewParentView);
        Window w = cameraPlayDialog.getWindow();
        w.setBackgroundDrawableResource(R.color.bg_home_preview);
        WindowManager.LayoutParams lp = w.getAttributes();
        lp.gravity = Gravity.TOP;
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.height = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.dimAmount = 0f;
        //透明状态栏
        w.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        // Both SDK checks let the window draw behind a transparent status bar. The cutout mode
        // below lets it extend into the display cutout on newer releases.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            w.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            w.setStatusBarColor(Color.TRANSPARENT);
        }
        //设置刘海区模式
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            //实现有刘海区拓展
            lp.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
        }

        w.setAttributes(lp);
        // A touch outside ll_camera_play releases playback and closes the dialog. Returning false
        // lets the touch continue to the child views.
        previewParentView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                int curX = (int) event.getRawX();
                int curY = (int) event.getRawY();
                // 点击播放区域以外时关闭预览
                if (!isTouchPointInView(previewParentView.findViewById(R.id.ll_camera_play), curX, curY)) {
                    // The release runs before dismiss, and the dismiss listener below runs
                    // releasePlayVideo again.
                    releasePlayVideo();
                    cameraPlayDialog.dismiss();
                }
                return false;
            }
        });

        FrameLayout llPlay = previewParentView.findViewById(R.id.ll_preview);
        // The player box is full screen width at 16:9. For example, a width of 1080 gives 1080 * 9
        // / 16 = 607 in integer maths.
        int screenWidth = Constant.width;
        ViewGroup.LayoutParams para = llPlay.getLayoutParams();
        para.width = screenWidth;
        para.height = screenWidth * 9 / 16;
        llPlay.setLayoutParams(para);
        parentLayout = previewParentView.findViewById(R.id.ll_video_view);
        loadingView = previewParentView.findViewById(R.id.preview_loading_view);
        tvLoadingProgress = previewParentView.findViewById(R.id.tv_loading_progress);
        tvReconnectionDes = previewParentView.findViewById(R.id.tv_reconnection_des);
        imgBlack = previewParentView.findViewById(R.id.img_black);
        tvSleep = previewParentView.findViewById(R.id.text_sleep);
        btnRefresh = previewParentView.findViewById(R.id.btn_refresh);
        btnRefresh.setOnClickListener(v -> viewCallback.onRefreshClick());
        llRec = previewParentView.findViewById(R.id.ll_rec);
        btnVoice = previewParentView.findViewById(R.id.iv_camera_voice);
        btnTalk = previewParentView.findViewById(R.id.iv_camera_talk);
        btnRecord = previewParentView.findViewById(R.id.iv_camera_record);
        rlTimeProgress = previewParentView.findViewById(R.id.rl_time_progress);
        tvTime = previewParentView.findViewById(R.id.tv_time);
        ivScreenShot = previewParentView.findViewById(R.id.iv_screen_shot);
        ivScreenShotVideo = previewParentView.findViewById(R.id.iv_screen_shot_video);
        placeHolder = previewParentView.findViewById(R.id.iv_placeholder);
        cameraPlayDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                if(cameraPlayDialog!= null){//主动释放
                    releasePlayVideo();
                }

            }
        });
        // The presenter reports back only through viewCallback, so the fragment's preview UI
        // changes in that callback.
        singleVideoPlayPresenter = new SingleVideoPlayPresenter(viewCallback);

        homeViewModel.previewCameraInfo.observe(getViewLifecycleOwner(), previewCameraInfo -> {
            // A new camera starts only when the dialog is not already showing. Any old surface is
            // removed before the new one is added.
            if (cameraPlayDialog != null && !cameraPlayDialog.isShowing()) {
                cameraPlayDialog.show();
                if (parentLayout.getChildCount() > 0) {
                    parentLayout.removeAllViews();
                }
                if (null != currentPreviewCamera) {
                    // The next preview starts from onPlayStop, after the previous stream has
                    // stopped. The progress counter is reset there.
                    singleVideoPlayPresenter.stopPlayAndConnect(0, new SingleVideoPlayPresenter.PlayCallback() {
                        @Override
                        public void onPlayStop() {
                            loadingProgress = 1;
                            startPreview(previewCameraInfo);
                        }
                    });
                } else {
                    startPreview(previewCameraInfo);
                }
            }
        });
    }

    private void setPlayingStatus() {
        btnVoice.setEnabled(true);
        btnTalk.setEnabled(true);
        btnRecord.setEnabled(true);
    }

    private void initAnimation() {
        // Fades from fully opaque to transparent over 300 ms, repeating forever in reverse. Each
        // on-off blink of the record marker therefore takes 600 ms.
        mAnimation = new AlphaAnimation(1, 0);
        mAnimation.setDuration(300);
        mAnimation.setRepeatCount(Animation.INFINITE);
        mAnimation.setRepeatMode(Animation.REVERSE);
    }

    void startLoadingProgress() {
        // Runs for 100 s with a tick every second. Each tick adds (int)(random * 5 + 1), which is
        // between 1 and 5. Starting at 1, reaching 100 takes 20 to 99 ticks. Reaching 100 or the
        // timer finishing both end in the refresh button.
        loadingProgress = 1;
        tvLoadingProgress.setVisibility(View.VISIBLE);
        countDownTimer = new CountDownTimer(100000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Ticks can arrive after the activity starts finishing. Returning early leaves the
                // views untouched.
                if (getActivity().isFinishing() ){
                    return;
                }
                loadingProgress += (int) (Math.random() * 5 + 1);
                if (loadingProgress >= 100) {
                    if (countDownTimer != null) {
                        countDownTimer.cancel();
                        countDownTimer = null;
                    }
                    loadingView.stopAnimation();
                    loadingView.setVisibility(View.GONE);
                    tvLoadingProgress.setVisibility(View.GONE);
                    tvReconnectionDes.setVisibility(View.GONE);
                    btnRefresh.setVisibility(View.VISIBLE);
                } else {
                    tvLoadingProgress.setText(getString(R.string.com_device_loading) + " " + loadingProgress + "%");
                }
            }

            @Override
            public void onFinish() {

                if (getActivity().isFinishing()) {
                    return;
                }
                // onFinish clears the field itself, because no cancel path runs when the timer
                // ends on its own.
                countDownTimer = null;
                loadingView.stopAnimation();
                loadingView.setVisibility(View.GONE);
                tvLoadingProgress.setVisibility(View.GONE);
                tvReconnectionDes.setVisibility(View.GONE);
                btnRefresh.setVisibility(View.VISIBLE);
            }
        }.start();
    }

    /**
     * Releases the timers, the discount subscription, every pending handler post, the running
     * preview and the drawer's red-dot listener when the view goes away. The other RxBus
     * subscriptions stay until onDestroy.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The family dialog is cancelled and the preview dialog dismissed before the other
        // resources are released.
        if (dialog != null && dialog.isShowing()) {
            dialog.cancel();
        }
        if (cameraPlayDialog != null && cameraPlayDialog.isShowing()) {
            cameraPlayDialog.dismiss();
        }
        if(countDownTimer!=null){
            countDownTimer.cancel();
            countDownTimer = null;
        }
        if(timer!=null){
            timer.cancel();
            timer =null;
        }
        if (scheduledExecutor != null) {
            scheduledExecutor.shutdown();
            scheduledExecutor = null;
            isStartC = false;
        }
        if(disposable!=null){
            disposable.dispose();
        }
        // Clears every pending post and message on the field handler: the 150 ms loading posts,
        // the 10001 countdown ticks, the 10002 page moves and the delayed guide posts.
        handler.removeCallbacksAndMessages(null);
        // The preview is released after its dialog is dismissed, so the presenter and surface do
        // not outlive the view.
        releasePlayVideo();
        if (drawerRedDotListener != null) {
            MsgRedDotHelper.removeListener(drawerRedDotListener);
            drawerRedDotListener = null;
        }
    }

    final void startPreview(CameraInfo cameraInfo) {
        // The stored sound setting is kept in the button's tag. Each tap flips the tag and icon,
        // then passes the new value to enableMute on stream 0.
        boolean isSoundOn = getSoundEnable(cameraInfo);
        if (isSoundOn) {
            btnVoice.setImageResource(R.drawable.ic_mute_home_on);
        } else {
            btnVoice.setImageResource(R.drawable.ic_mute_home_off);
        }
        btnVoice.setTag(isSoundOn);
        btnVoice.setOnClickListener(v -> {
            boolean on = (boolean) btnVoice.getTag();
            if (on) {
                btnVoice.setImageResource(R.drawable.ic_mute_home_off);
                btnVoice.setTag(false);
                singleVideoPlayPresenter.getPlayVideoMode(0).enableMute(false, 0);
            } else {
                btnVoice.setImageResource(R.drawable.ic_mute_home_on);
                btnVoice.setTag(true);
                singleVideoPlayPresenter.getPlayVideoMode(0).enableMute(true, 0);
            }
        });
        // getVtk values 0 and 2 hide the talk button. Value 4 wires the two-way talk handler, and
        // any other value wires the one-way handler.
        if (cameraInfo.getVtk() == 0 || cameraInfo.getVtk() == 2) {
            btnTalk.setVisibility(View.GONE);
        } else {
            btnTalk.setVisibility(View.VISIBLE);
        }
        if (cameraInfo.getVtk() == 4) {
            btnTalk.setOnClickListener(v -> {
                if (isOpenIntercom) {
                    singleVideoPlayPresenter.stopTwoWayIntercom();
                    isOpenIntercom = !isOpenIntercom;
                    setBellIntercomView(isOpenIntercom);
                } else {
                    // Without microphone permission a tap only asks for it. The request callback
                    // is empty, so talk starts on a later tap after permission is granted.
                    boolean isGranted = rxPermissions.isGranted(Manifest.permission.RECORD_AUDIO);
                    if (!isGranted) {
                        requestPermission(new CommonUtils.Callback() {
                            @Override
                            public void callback() {

                            }
                        }, Manifest.permission.RECORD_AUDIO);
                    } else {
                        isOpenIntercom = !isOpenIntercom;
                        singleVideoPlayPresenter.startTwoWayIntercom();
                        setBellIntercomView(isOpenIntercom);
                    }
                }
            });
        } else {
            btnTalk.setOnClickListener(v -> {
                if (isOpenRecord) {
                    boolean isGranted = rxPermissions.isGranted(Manifest.permission.RECORD_AUDIO);
                    if (isGranted) {
                        viewCallback.showSpeedDialog(false);
                        singleVideoPlayPresenter.stopOneWayIntercom();
                        setBellIntercomView(false);
                    }
                } else {
                    boolean isGranted = rxPermissions.isGranted(Manifest.permission.RECORD_AUDIO);
                    if (!isGranted) {
                        requestPermission(new CommonUtils.Callback() {
                            @Override
                            public void callback() {

                            }
                        }, Manifest.permission.RECORD_AUDIO);
                    } else {
                        singleVideoPlayPresenter.startOneWayIntercom();
                        setBellIntercomView(true);
                    }
                }
            });
        }
        btnRecord.setOnClickListener(v -> setRecordView());
        // The controls stay disabled until playSuccess calls setPlayingStatus, so they cannot act
        // before the stream is up.
        btnVoice.setEnabled(false);
        btnTalk.setEnabled(false);
        btnRecord.setEnabled(false);
        PPSGLSurfaceView ppsglSurfaceView = new PPSGLSurfaceView(getActivity(), Constant.width, Constant.height);
        parentLayout.addView(ppsglSurfaceView);
        // getLayoutParams is non-null here because addView has just given the surface default
        // params. They are widened to fill parentLayout.
        ViewGroup.LayoutParams lp = ppsglSurfaceView.getLayoutParams();
        lp.width = LinearLayout.LayoutParams.MATCH_PARENT;
        lp.height = LinearLayout.LayoutParams.MATCH_PARENT;
        ppsglSurfaceView.setLayoutParams(lp);
        currentSurfaceView = ppsglSurfaceView;
        Bundle bundle = new Bundle();
        bundle.putSerializable("cameraInfo", cameraInfo);
        // The presenter is set up in order: camera bundle, pop flag, render surface and camera
        // info. onResumePreview then starts the connection.
        singleVideoPlayPresenter.initData(requireActivity(), bundle);
        singleVideoPlayPresenter.setPopMechanical(false);
        singleVideoPlayPresenter.setVideoView(currentSurfaceView);
        singleVideoPlayPresenter.setCameraInfo(cameraInfo);
        singleVideoPlayPresenter.onResumePreview();
    }


    public void setRecordView() {
        // Starts or stops recording on stream 0 and switches the icon. The flag flips after the
        // call, so it describes the state just requested.
        if (!isOpenRecord) {
            btnRecord.setImageResource(R.drawable.ic_record_home_p);
            singleVideoPlayPresenter.startRecordVideo(0);
        } else {
            btnRecord.setImageResource(R.drawable.ic_record_home_n);
            singleVideoPlayPresenter.stopRecordVideo(0);
            viewCallback.showRecordView(false);
        }
        isOpenRecord = !isOpenRecord;
    }


    public void setBellIntercomView(boolean isOpenTwo) {
        if (isOpenTwo) {
            btnTalk.setImageResource(R.drawable.ic_intercom_home_n);
        } else {
            btnTalk.setImageResource(R.drawable.ic_intercom_home_d);
        }
    }
    private boolean getSoundEnable(CameraInfo cameraInfo) {
        if (soundPreferences == null) {
            soundPreferences = requireActivity()
                    .getSharedPreferences("SOUNDINFOS", Context.MODE_PRIVATE);
        }
        // The sound flag is stored under the camera's serial number. Cameras without an entry
        // default to sound off.
        return soundPreferences.getBoolean(cameraInfo.getSnNum(), false);
    }

    private boolean isTouchPointInView(View target, int x, int y) {
        if (target == null) {
            return false;
        }
        int[] location = new int[2];
        // Uses screen coordinates and measured size, with inclusive edges. For example, a view at
        // (0, 200) sized 1080 x 607 contains raw touches with y from 200 to 807.
        target.getLocationOnScreen(location);
        int left = location[0];
        int top = location[1];
        int right = left + target.getMeasuredWidth();
        int bottom = top + target.getMeasuredHeight();
        if (y >= top && y <= bottom && x >= left && x <= right) {
            return true;
        }
        return false;
    }


    /**
     * Release video related resources
     */
    public void releasePlayVideo() {

        isPlaySuccess = false;
        // An active recording is stopped and its marker hidden. setRecordView then resets the icon
        // and clears isOpenRecord.
        if (isOpenRecord) {
            if(viewCallback!=null){
                viewCallback.showRecordView(false);
            }

            singleVideoPlayPresenter.stopRecordVideo(0);
            setRecordView();
        }
        // Two-way talk is stopped and its flag and icon reset, so the next preview starts with
        // talk off.
        if (isOpenIntercom) {
            singleVideoPlayPresenter.stopTwoWayIntercom();
            isOpenIntercom = !isOpenIntercom;
            setBellIntercomView(isOpenIntercom);
        }
        if (singleVideoPlayPresenter != null) {
            // finish and onDestroy run on every release, including when no preview was started.
            singleVideoPlayPresenter.finish();
            singleVideoPlayPresenter.onDestroy();
        }
        // The surface is removed from the layout before rendering stops, and currentSurfaceView is
        // cleared so a second release skips this step.
        if (currentSurfaceView != null && parentLayout.getChildCount() > 0) {
            parentLayout.removeAllViews();
        }
        if (currentSurfaceView != null) {
            currentSurfaceView.stopRendering();
            currentSurfaceView = null;
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // These three bus subscriptions were created in onCreateView and live across view
        // recreation, so they are disposed only here.
        if (refreshScreenshotsDisposable != null) {
            refreshScreenshotsDisposable.dispose();
        }
        if (refreshDevicesDisposable != null) {
            refreshDevicesDisposable.dispose();
        }
        if (showHomeGuideDisposable != null) {
            showHomeGuideDisposable.dispose();
        }
        homeViewModel.release();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        isVisible = isVisibleToUser;
        // A guide event parked by showHomeGuide replays 200 ms after the fragment becomes visible,
        // then the parked event is cleared.
        if (isVisible && guideEvent != null) {
            handler.postDelayed(() ->{
              showHomeGuide(guideEvent);
              guideEvent = null;
            }, 200);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Posted on every stop, so whichever component handles DelayInflateEvent is told each time
        // this fragment leaves the screen.
        RxBus.getInstance().post(new RxEvent.DelayInflateEvent());
    }

    private void subscribeEvent() {

        // Each subscription here is disposed before it is replaced, so calling subscribeEvent
        // again leaves one live subscriber per event type.
        if (refreshScreenshotsDisposable != null) {
            refreshScreenshotsDisposable.dispose();
        }
        refreshScreenshotsDisposable = RxBus.getInstance().toObservable(RxEvent.RefreshScreenshot.class).observeOn(AndroidSchedulers.mainThread())
                .subscribe(r -> {
            // Events can arrive while the fragment is detached. In that case the event is ignored
            // rather than touching the ViewModel.
            if (isDetached() || !isAdded()) {
                return;
            }
            if (r.cameraInfo != null) {
                CameraInfo cameraInfo = r.cameraInfo;
                if (r.isRefreshImage) {
                    homeViewModel.updateFamilyDeviceList();
                }
            }
        });

        refreshDevicesSubscribe();

        if (showHomeGuideDisposable != null) {
            showHomeGuideDisposable.dispose();
        }
        // The sticky stream also delivers an event posted before this subscription. The flag lets
        // only the first one schedule the guide, 300 ms later.
        showHomeGuideDisposable = RxBus.getInstance().toObservableSticky(RxEvent.ShowHomeGuide.class)
                .subscribe(showHomeGuide -> {
                    if (!hasShowHomeGuide ) {
                        hasShowHomeGuide = true;
                        handler.postDelayed(()-> showHomeGuide(showHomeGuide), 300);
                    }
                });
    }

    private void refreshDevicesSubscribe() {
        // On error or completion the subscription creates itself again, so device refresh events
        // keep being received. Errors are also reported to the crash reporter and logged to
        // analytics.
        if (refreshDevicesDisposable != null) {
            refreshDevicesDisposable.dispose();
            refreshDevicesDisposable = null;
        }
        refreshDevicesDisposable = RxBus.getInstance().toObservable(RxEvent.RefreshDevices.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(r -> {
                    // Device status is refreshed first. isNeedPullServer then chooses between a
                    // full server pull and a local device list update.
                    homeViewModel.refreshDeviceSt();
                    if (r.isNeedPullServer) {
                        homeViewModel.getFamilyList();
                    } else {
                        homeViewModel.updateFamilyDeviceList();
                    }
                }, e -> {
                        refreshDevicesSubscribe();
                        // The crash report is sent only when the crash module has been
                        // initialised.
                        if (CrashModule.getInstance().hasInitialized()) {
                            CrashReport.postCatchedException(e);
                        }
                        Bundle params = new Bundle();
                        params.putString("msg", e.getMessage());
                        FirebaseAnalytics.getInstance(requireContext()).logEvent("rxJavaCrash", params);
                }, () -> {
                    refreshDevicesSubscribe();
                });
    }

    public void showHomeGuide(RxEvent.ShowHomeGuide showHomeGuide) {
        // The guide needs the fragment to be visible, all three target views to be laid out with
        // width above zero, and a non-empty family name. Otherwise it is parked or skipped.
        if (!isVisible) {
            guideEvent = showHomeGuide;
            return;
        }
        if (tvFamilyName == null || tvFamilyName.getWidth() <=0 || Preference.getPreference().playView == null || Preference.getPreference().setView == null
                || Preference.getPreference().playView.getWidth() <=0 || Preference.getPreference().setView.getWidth() <=0) {
            return;
        }

        if (tvFamilyName == null || TextUtils.isEmpty(tvFamilyName.getText().toString())) {
            return;
        }
        tvFamilyName = parentView.findViewById(R.id.tvFamilyName);
        // The guide is recorded as shown before it is displayed. Each step's onDismiss then opens
        // the next: family name, then play view, then settings view.
        PreferenceUtils.getInstance().init(requireActivity()).setShowHomeGuide(true);
        GuideBuilder homeBuilder = new GuideBuilder();
        homeBuilder.setTargetView(tvFamilyName).setAlpha(200)
                .setHighTargetCorner(20)
                .setHighTargetPadding(10);
        homeBuilder.setOnVisibilityChangedListener(new GuideBuilder.OnVisibilityChangedListener() {
            @Override
            public void onShown() {

            }

            @Override
            public void onDismiss() {
                showHomeGuide2(showHomeGuide);
            }
        });
        homeBuilder.addComponent(new GuideComponentFirst());
        Guide guide = homeBuilder.createGuide();
        guide.show(requireActivity());

    }

    public void showHomeGuide2(RxEvent.ShowHomeGuide showHomeGuide) {
        GuideBuilder playBuilder = new GuideBuilder();
        playBuilder.setTargetView(Preference.getPreference().playView).setAlpha(200)
                .setHighTargetCorner(100)
                .setHighTargetPadding(10);
        playBuilder.setOnVisibilityChangedListener(new GuideBuilder.OnVisibilityChangedListener() {
            @Override
            public void onShown() {

            }

            @Override
            public void onDismiss() {
                showHomeGuide3(showHomeGuide);
            }
        });
        playBuilder.addComponent(new GuideComponentSecond());
        Guide playGuide = playBuilder.createGuide();
        playGuide.show(requireActivity());
    }

    public void showHomeGuide3(RxEvent.ShowHomeGuide showHomeGuide) {
        GuideBuilder setBuilder = new GuideBuilder();
        setBuilder.setTargetView(Preference.getPreference().setView).setAlpha(200)
                .setHighTargetCorner(100)
                .setHighTargetPadding(10);
        setBuilder.setOnVisibilityChangedListener(new GuideBuilder.OnVisibilityChangedListener() {
            @Override
            public void onShown() {

            }

            @Override
            public void onDismiss() {
            }
        });
        setBuilder.addComponent(new GuideComponentThird());
        Guide setGuide = setBuilder.createGuide();
        setGuide.show(requireActivity());
    }


    public void showCustomer() {
        // The config check runs, and the customer entry is then hidden on every resume and on
        // being unhidden.
        ConfigUtils.getInstance().isSupportCustomerService(getActivity());
        rl_customer.setVisibility(View.GONE);
    }

    // 获取该用户的数据
    protected void getCustomerDataList() {
        // Resets isRed, then requests the new customer messages. For each message's work order it
        // pulls the latest entries. The red dot is shown when the first pulled entry came from
        // someone other than this user and has status 2.
        isRed = false;
        FenrofenUser.getInstance().getNewCustomerMsgList(new IBaseModelCallback<List<CustomerMessage>>() {
            @Override
            public void onSuccess(List<CustomerMessage> customerMessages) {

                // An empty message list leaves the red dot as it was.
                if (customerMessages.size() == 0) {
                    return;
                }
                String uid = String.valueOf(FenrofenUser.getInstance().getUserInfo().getUserID());
                for (CustomerMessage customerMessage : customerMessages) {
                    String pullMsgByPage = CustomerPullMsg.getPullMsgByPage(customerMessage.getWorkOrderNo(), 1, 1, System.currentTimeMillis());
                    FenrofenIotManager.getInstance().pullMsg(uid, customerMessage.getBrand(), pullMsgByPage, new IBaseModelCallback<CustomerPullMsgResponse>() {
                        @Override
                        public void onSuccess(CustomerPullMsgResponse customerPullMsgResponse) {

                            if (customerPullMsgResponse.params.data.size() > 0) {
                                CustomerPullResponse customerPullResponse = customerPullMsgResponse.params.data.get(0);

                                // 最新一条消息来自对方且状态为 2 时显示红点
                                if(!customerPullResponse.from.equals(uid)&&customerPullResponse.status==2){
                                    isRed=true;
                                    customerMsgRedDotTv.setVisibility(View.VISIBLE);

                                }else{
                                    if(!isRed){
                                        customerMsgRedDotTv.setVisibility(View.GONE);
                                    }
                                }
                            }
                        }

                        @Override
                        public void onFailed(int code, String errorMsg) {

                        }
                    });

                }
            }

            @Override
            public void onFailed(int code, String msg) {

            }
        });

    }


    /**
     * adapter_views is a separate snapshot of views that the adapter reads from. views can be
     * cleared and refilled by AutoHideTask, while the adapter only sees the copy taken
     * here.
     */
    public void initViewPager() {
        // Both branches copy views into adapter_views first. The adapter is created and attached
        // only once, and later calls just notify it.
        adapter_views.clear();
        if (pagerAdapter != null) {
            adapter_views.addAll(views);
            pagerAdapter.notifyDataSetChanged();
        } else {
            adapter_views.addAll(views);
            pagerAdapter = new PagerAdapter() {
                @Override
                public Object instantiateItem(ViewGroup container, int position) {
                    Logger.i("views_size", views.size() + "");
                    Logger.i("views_position", position + "");
                    // Reads from the snapshot, so the executor or timer thread changing views
                    // cannot shift positions while the pager lays out.
                    View view = adapter_views.get(position);
                    container.addView(view);
                    return view;
                }

                @Override
                public void destroyItem(ViewGroup container, int position, Object object) {
                    container.removeView((View) object);
                }

                @Override
                public int getCount() {
                    return adapter_views.size();
                }

                @Override
                public boolean isViewFromObject(View view, Object object) {
                    return view == object;
                }

                @Override
                public int getItemPosition(Object object) {
                    // POSITION_NONE makes the pager drop and rebuild every page on
                    // notifyDataSetChanged, so a rebuilt views list replaces the old pages.
                    return POSITION_NONE;
                }
            };
            vp_play.setAdapter(pagerAdapter);
            vp_play.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                }

                @Override
                public void onPageSelected(int position) {
                    if (indicators.size() == 1) {
                        return;
                    }
                    currentItem = position;

                    // Every bar is set white and then switched to gray unless its index is the
                    // selected page. Only the current page's bar stays white.
                    for (int i = 0; i < indicators.size(); i++) {
                        indicators.get(i).setBackgroundResource(R.drawable.shape_square_white);
                        if (position != i) {
                            indicators.get(i).setBackgroundResource(R.drawable.shape_square_gray);
                        }
                    }

                }

                @Override
                public void onPageScrollStateChanged(int state) {

                }
            });

        }

    }

    public void onStartC() {
        super.onStart();
        // The first page move comes 2 s after start and then every 5 s. With two pages,
        // currentItem goes 1 at 2 s, 0 at 7 s and 1 at 12 s.
        scheduledExecutor = Executors.newSingleThreadScheduledExecutor();
        scheduledExecutor.scheduleAtFixedRate(new MyPagerTask(), 2, 5, TimeUnit.SECONDS);
        isStartC = true;
    }


    protected void onStopC() {
        super.onStop();
        // shutdown lets an already running task finish but stops later runs. The field is cleared
        // so onStartC can start a new executor.
        scheduledExecutor.shutdown();
        scheduledExecutor = null;
        isStartC = false;
    }

    private void cloudServerDiscount() {
        // Without a signed-in user there are no user-keyed expiry times to read, so the banner
        // stays as it is.
        if (FenrofenUser.getInstance().getUserInfo() == null) {
            return;
        }
        Logger.i("cloudServicel", "bus收到");
        String cloudServiceTime = MMKVUtil.getData(MMKVUtil.CLOUD_SERVER_HINT + FenrofenUser.getInstance().getUserInfo().getUserID());
        String aiAnalyseTime = MMKVUtil.getData(MMKVUtil.CLOUD_AI_HINT + FenrofenUser.getInstance().getUserInfo().getUserID());

        Logger.i("cloudServicel", "currentTimeMillis--" + System.currentTimeMillis());
        Logger.i("cloudServicel", cloudServiceTime + "----------" + aiAnalyseTime + "----------");
        List<Long> list = new ArrayList<>();
        // Each stored expiry time counts only if it parses and lies in the future. Missing or
        // non-numeric values are skipped through the catch.
        try {
            long parseLong = Long.parseLong(cloudServiceTime);
            if (parseLong > System.currentTimeMillis()) {
                list.add(parseLong);
            }
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        try {
            long parseLong = Long.parseLong(aiAnalyseTime);
            if (parseLong > System.currentTimeMillis()) {
                list.add(parseLong);
            }
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        // Any pending timer is cancelled first, so only one AutoHideTask chain exists at a time.
        // removeMessages(10001) clears only the pending countdown ticks, so other posts on this
        // handler stay.
        if (list.size() > 0) {
            if (timer != null) {
                timer.cancel();
            }
            handler.removeMessages(10001);

            timer = new Timer();
            // Delay 0 starts AutoHideTask on the new timer's thread at once, to build the banner
            // pages.
            timer.schedule(new AutoHideTask(), 0);
            // Starts the countdown. From then on updateTime posts 10001 again after each tick,
            // once a second.
            handler.sendEmptyMessageDelayed(10001, 1000);
        }
    }

    public void initIndicatorView(int currentSize) {
        // With one page or none no bars are added. Otherwise bar 0 is white, and the rest are gray
        // with an 8 dp left gap, each bar 16 x 3 dp.
        if (currentSize > 1) {
            for (int i = 0; i < currentSize; i++) {
                ImageView imageView = new ImageView(getContext());
                if (i == 0) {
                    imageView.setBackgroundResource(R.drawable.shape_square_white);
                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT);
                    layoutParams.width = DisplayUtil.dip2px(getContext(), 16);
                    layoutParams.height = DisplayUtil.dip2px(getContext(), 3);
                    imageView.setLayoutParams(layoutParams);
                } else {
                    imageView.setBackgroundResource(R.drawable.shape_square_gray);
                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT);
                    layoutParams.width = DisplayUtil.dip2px(getContext(), 16);
                    layoutParams.height = DisplayUtil.dip2px(getContext(), 3);
                    layoutParams.setMargins(DisplayUtil.dip2px(getContext(), 8), 0, 0, 0);
                    imageView.setLayoutParams(layoutParams);

                }
                indicators.add(imageView);
                if (indicatorLayout != null) {
                    indicatorLayout.addView(imageView);
                }
            }

        }

    }


    /**
     * Runs on the java.util.Timer thread. The list clearing and every view change are
     * posted to the handler so they run on the main thread.
     */
    class AutoHideTask extends  TimerTask{

        @Override
        public void run() {
            // Timer thread: only the log line runs here. All list and view work is posted to the
            // main thread below.
            Logger.i("views_","执行："+System.currentTimeMillis());
            if (indicatorLayout != null) {
                handler.post(() -> {
                    // views and the indicators are cleared and rebuilt from the stored expiry
                    // times, so expired promotions drop out.
                    if (views.size() > 0) {
                        views.clear();
                    }
                    if (indicators.size() > 0) {
                        indicators.clear();
                    }
                    indicatorLayout.removeAllViews();
                    dealCloudTime();
                    dealAiTime();
                    // The second post runs after the current main-thread message, and then sets up
                    // rotation, indicators and adapter for the rebuilt views.
                    if (views.size() > 0) {
                        handler.post(() -> {
                            // Auto-rotation starts only with exactly two pages. With one page any
                            // running rotation is stopped.
                            if (views.size() == 2) { // 有两条数据时开启循环
                                if (!isStartC) {
                                    onStartC();
                                }
                            } else { // 如果有执行中的轮播，停止掉
                                if (isStartC) {
                                    onStopC();
                                }
                            }
                            initIndicatorView(views.size());

                            initViewPager();
                            ll_cloud_hint.setVisibility(View.VISIBLE);
                        });
                    } else {
                        // With no promotions left, rotation stops, the banner hides and the timer
                        // is cancelled, ending this AutoHideTask chain.
                        if (isStartC) {
                            onStopC();
                        }
                        ll_cloud_hint.setVisibility(View.GONE);
                        if (timer != null) {
                            timer.cancel();
                            timer = null;
                        }
                    }
                });
            }
        }
    }


    private void dealCloudTime() {
        try {
            // The remaining time is the stored expiry minus now, in milliseconds. Any failure,
            // such as a missing value or no user, is caught and printed, and no page is added.
            long cloudTime = Long.parseLong(MMKVUtil.getData(MMKVUtil.CLOUD_SERVER_HINT + FenrofenUser.getInstance().getUserInfo().getUserID())) - System.currentTimeMillis();
            if (cloudTime > 0) {
                View inflate = LayoutInflater.from(getActivity()).inflate(R.layout.layout_tips_control, null);
                inflate.setOnClickListener(v -> {
                            Intent intent =new Intent();
                            MMKVUtil.setData(MMKVUtil.CLOUD_INTO,"");
                            intent.setClass(requireContext(), BuyPackageInfoActivity.class);
                            Bundle bundle = new Bundle();
                            bundle.putInt("servicePackageType", 1);
                            intent.putExtras(bundle);
                            startActivity(intent);
                        }
                );
                tv_cloud_hint = inflate.findViewById(R.id.tv_cloud_hint);
                // Locale.CHINA fixes the number format for the countdown text, whatever the device
                // locale.
                String format = String.format(Locale.CHINA, getString(R.string.cloud_promotion_discount_desc), formatTime(cloudTime));
                tv_cloud_hint.setText(format);
                views.add(inflate);
            } else {
                // An expired time is stored as "0" and tv_cloud_hint is cleared, so updateTime
                // stops refreshing that text.
                MMKVUtil.setData(MMKVUtil.CLOUD_SERVER_HINT + FenrofenUser.getInstance().getUserInfo().getUserID(), "0");
                tv_cloud_hint = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    private void dealAiTime() {
        try {
            // Same steps as dealCloudTime for the AI promotion, using CLOUD_AI_HINT. Its page
            // opens the purchase screen with servicePackageType 2 instead of 1.
            long aiTime = Long.parseLong(MMKVUtil.getData(MMKVUtil.CLOUD_AI_HINT + FenrofenUser.getInstance().getUserInfo().getUserID())) - System.currentTimeMillis();
            if (aiTime > 0) {
                View inflate = LayoutInflater.from(getActivity()).inflate(R.layout.layout_tips_control, null);
                inflate.setOnClickListener(v -> {
                            Intent intent =new Intent();
                            MMKVUtil.setData(MMKVUtil.CLOUD_INTO,"");
                            intent.setClass(requireContext(), BuyPackageInfoActivity.class);
                            Bundle bundle = new Bundle();
                            bundle.putInt("servicePackageType", 2);
                            intent.putExtras(bundle);
                            startActivity(intent);
                        }
                );
                tv_ai_hint = inflate.findViewById(R.id.tv_cloud_hint);
                String format = String.format(Locale.CHINA, getString(R.string.ai_promotion_discount_desc), formatTime(aiTime));
                tv_ai_hint.setText(format);
                views.add(inflate);

            } else {
                MMKVUtil.setData(MMKVUtil.CLOUD_AI_HINT + FenrofenUser.getInstance().getUserInfo().getUserID(), "0");
                tv_ai_hint = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void updateTime() {

        try {
            // A hint is refreshed only while its TextView is set. On expiry, "0" is stored, the
            // TextView is dropped, and a new AutoHideTask on the existing timer rebuilds the
            // banner without that page.
            if(tv_cloud_hint!=null) {
                long cloudTime = Long.parseLong(MMKVUtil.getData(MMKVUtil.CLOUD_SERVER_HINT + FenrofenUser.getInstance().getUserInfo().getUserID())) - System.currentTimeMillis();
                if (cloudTime > 0) {
                    String format = String.format(Locale.CHINA, getString(R.string.cloud_promotion_discount_desc), formatTime(cloudTime));
                    tv_cloud_hint.setText(format);

                } else {
                    MMKVUtil.setData(MMKVUtil.CLOUD_SERVER_HINT + FenrofenUser.getInstance().getUserInfo().getUserID(), "0");
                    tv_cloud_hint = null;
                    if (timer != null) {
                        timer.schedule(new AutoHideTask(), 0);
                    }
                }
            }
            if(tv_ai_hint!=null) {
                long aiTime = Long.parseLong(MMKVUtil.getData(MMKVUtil.CLOUD_AI_HINT + FenrofenUser.getInstance().getUserInfo().getUserID())) - System.currentTimeMillis();
                if (aiTime > 0) {
                    String format = String.format(Locale.CHINA, getString(R.string.ai_promotion_discount_desc), formatTime(aiTime));
                    tv_ai_hint.setText(format);

                } else {
                    MMKVUtil.setData(MMKVUtil.CLOUD_AI_HINT + FenrofenUser.getInstance().getUserInfo().getUserID(), "0");
                    tv_ai_hint = null;
                    if (timer != null) {
                        timer.schedule(new AutoHideTask(), 0);
                    }
                }
            }

        } catch (NumberFormatException e) {
            e.printStackTrace();
        }

        // Reposts itself every second, also after a caught NumberFormatException. This keeps the
        // tick running until onDestroyView or cloudServerDiscount removes message 10001.
        handler.sendEmptyMessageDelayed(10001, 1000);
    }

    public String formatTime(Long second) {
        // The argument is a millisecond count, as the divisors show. For example, 90061000 is 1
        // day plus 3661000 ms, which gives 1 day, then "01:01:01".
        long smS = 24 * 60 * 60 * 1000;//天
        long days = second / smS;
        long hours = (second - days * smS) / (60 * 60 * 1000);
        long minutes = (second - days * smS - hours * 60 * 60 * 1000) / (60 * 1000);
        long seconds = (second - days * smS - hours * 60 * 60 * 1000 - minutes * 60 * 1000) / 1000;
        StringBuilder sb = new StringBuilder();
        // The plural days string is used only above 1, so 0 and 1 both take the singular form.
        if (days > 1) {
            sb.append(String.format(getString(R.string.cloud_service_days), days));
            sb.append(" ");
        } else {
            sb.append(String.format(getString(R.string.cloud_service_day), days));
            sb.append(" ");
        }
        // Hours, minutes and seconds are padded to two digits by prefixing a zero to values 0 to
        // 9.
        if (hours > 9) {
            sb.append(hours);
            sb.append(":");
        } else {
            sb.append("0").append(hours);
            sb.append(":");
        }
        if (minutes > 9) {
            sb.append(minutes);
            sb.append(":");
        } else {
            sb.append(0).append(minutes);
            sb.append(":");
        }
        if (seconds > 9) {
            sb.append(seconds);
        } else {
            sb.append(0).append(seconds);
        }

        return sb.toString();
    }
}
