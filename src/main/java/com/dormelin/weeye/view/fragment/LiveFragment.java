/*
 * Shows a single camera's live preview. It builds a paged grid of feature buttons from the camera
 * info, plus a four-direction pan/tilt pad, a light-brightness dial, a sound-changer dialog and
 * temperature/humidity scales, and passes user actions to SingleVideoPlayPresenter or to the host
 * through SingleVideoPlayContract.View. The presenter must be set, through newInstance or
 * setPresenter, before onCreateView, because view setup reads the camera info from it. Play is
 * started and stopped by both the lifecycle (onResume/onPause) and page visibility
 * (setUserVisibleHint), gated by the isPause flag and the host's current page position. The
 * presenter and host push device state back through the public set...View methods, which find the
 * matching button by tag or type in featuresViews.
 */
package com.dormelin.weeye.view.fragment;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenrofen.base.common.PermissionCallBack;
import com.fenrofen.base.util.CommonUtils;
import com.fenrofen.base.util.CustomUiManager;
import com.fenrofen.base.util.DisplayUtil;
import com.fenrofen.base.util.NoDoubleClickUtil;
import com.fenrofen.base.util.statistic.StatInterface;
import com.fenrofen.base.view.CircleProgressView;
import com.fenrofen.base.view.PTZRoundView;
import com.fenrofen.base.view.ScaleHumidityView;
import com.fenrofen.base.view.ScaleTemperatureView;
import com.fenrofen.base.view.dialog.ButtomFullDialogView;
import com.fenrofen.base.view.widget.playcontrolview.BasePlayControlView;
import com.fenrofen.base.view.widget.playcontrolview.BellIntercomView;
import com.fenrofen.base.view.widget.playcontrolview.ChimeReminderView;
import com.fenrofen.base.view.widget.playcontrolview.CloseCamera;
import com.fenrofen.base.view.widget.playcontrolview.EmptyFeatureView;
import com.fenrofen.base.view.widget.playcontrolview.IntercomView;
import com.fenrofen.base.view.widget.playcontrolview.LightSwitchView;
import com.fenrofen.base.view.widget.playcontrolview.MotionAlarmView;
import com.fenrofen.base.view.widget.playcontrolview.NightColorSwitchView;
import com.fenrofen.base.view.widget.playcontrolview.PictureVideoView;
import com.fenrofen.base.view.widget.playcontrolview.PirAlarmView;
import com.fenrofen.base.view.widget.playcontrolview.PlayControlViewUtil;
import com.fenrofen.base.view.widget.playcontrolview.RecordVideoView;
import com.fenrofen.base.view.widget.playcontrolview.RgbLightSwitchView;
import com.fenrofen.base.view.widget.playcontrolview.ScreenshotView;
import com.fenrofen.base.view.widget.playcontrolview.SirenView;
import com.fenrofen.base.view.widget.playcontrolview.SoundLightAlarmSwitchView;
import com.fenrofen.base.view.widget.playcontrolview.SoundTouchView;
import com.fenrofen.base.view.widget.playcontrolview.TamperAlarmView;
import com.fenrofen.base.view.widget.playcontrolview.TourView;
import com.fenrofen.sdk.FenrofenUser;
import com.fenrofen.sdk.bean.CameraInfo;
import com.fenrofen.sdk.bean.DeviceParams;
import com.fenrofen.sdk.callback.IResultCallback;
import com.fenrofen.sdk.callback.ISetDeviceParamsCallback;
import com.fenrofen.sdk.utils.Logger;
import com.fenrofen.sdk.utils.FenrofenDeviceUtil;
import com.dormelin.weeye.R;
import com.dormelin.weeye.presenter.device.SingleVideoPlayContract;
import com.dormelin.weeye.presenter.device.SingleVideoPlayPresenter;
import com.dormelin.weeye.view.activity.device.SingleVideoPlayActivity;
import com.dormelin.weeye.view.activity.setting.DayNightActivity;
import com.dormelin.weeye.view.activity.setting.MotionActivity;
import com.dormelin.weeye.view.activity.setting.PirActivity;
import com.dormelin.weeye.view.activity.setting.SoundLightAlarmActivity;
import com.dormelin.weeye.view.activity.setting.SoundSettingActivity;
import com.dormelin.weeye.view.activity.user.ScreenShotsActivity;
import com.dormelin.weeye.view.pop.TempHumPop;

import java.util.ArrayList;
import java.util.List;

/**
 * The live page of the player. playMode, read from the arguments, is passed to the presenter's
 * stop-play, record and screenshot calls. The inherited featuresViews and views hold the feature
 * buttons and the pager pages built from them.
 */
public class LiveFragment extends BasePlayFragment {

    /**
     * 云镜短点指令间隔（毫秒）
     */
    public static final int PTZ_START_STOP_INTERVAL = 200;
    /**
     * Set true in onPause and false in onResume. setUserVisibleHint checks it, so becoming visible
     * while paused does not resume preview.
     */
    private boolean isPause;
    private static final String preViewPath = "com.dormelin.weeye.service.PreviewService";
    /**
     * Root view made in onCreateView and null before that. setUserVisibleHint uses the null value
     * to ignore visibility changes that arrive before the view exists.
     */
    protected View fragmentView;
    /**
     * Shared with the host. It must be set before onCreateView, because initFeaturesView,
     * initPtzControlView and most callbacks dereference it.
     */
    protected SingleVideoPlayPresenter presenter;
    LinearLayout indicatorLayout;
    /**
     * Both animations are loaded the first time the pan/tilt panel is shown or hidden, then
     * reused.
     */
    private Animation mPushOutAnimation;
    private Animation mPushInAnimation;
    /**
     * The host activity, cast in onAttach. It drives the record, talk and tool-bar UI and reports
     * which host page is current.
     */
    private SingleVideoPlayContract.View viewCallback;
    /**
     * Rebuilt on every showSoundTouchDialog call. The option listeners dismiss whichever instance
     * is current at the time of the tap.
     */
    private ButtomFullDialogView soundTouchDialogView;

    /**
     * The container that showPTZCloudView animates. It is public and is reassigned by
     * initPtzPetView, so it may point at a view in the host instead of this fragment's layout.
     */
    @BindView(R.id.rl_cloud_control)
    public View rl_cloud_control;
    @BindView(R.id.rv_cloud)
    public PTZRoundView rv_cloud;//云镜
    /**
     * Tapping it hides it, and it is also hidden each time the page becomes visible. Only
     * showHumitureView shows it.
     */
    @BindView(R.id.layout_tempHum)
    View layoutTempHum;

    @BindView(R.id.scale_thermometer)
    ScaleTemperatureView mScaleTemperatureView;
    @BindView(R.id.scale_humidity)
    ScaleHumidityView mScaleHumidityView;

    /**
     * Checked before either intercom mode starts, and requested when it is missing.
     */
    public final String RECORD_AUDIO = Manifest.permission.RECORD_AUDIO;
    private TempHumPop mTempHumPop;

    /**
     * Page dots in page order, filled by initIndicatorView. onPageSelected recolors them by index,
     * so an index must match a pager position.
     */
    private ArrayList<ImageView> indicators = new ArrayList<>();
    /**
     * Defaults to 0 when the "type" argument is absent.
     */
    protected int playMode;

    /**
     * Overlay that holds the brightness dial. A tap on the overlay, or the dial's dismiss
     * callback, hides it.
     */
    @BindView(R.id.layout_light_brightness)
    View layoutLightBrightness;

    @BindView(R.id.circle_progress_view)
    CircleProgressView circleProgressView;

    /**
     * True from a direction press until message 1002 arrives PTZ_START_STOP_INTERVAL ms later.
     * While it is true, new presses are dropped and a release is deferred.
     */
    private boolean isWait = false;
    /**
     * Records a release that came during the wait, so the handler can send the stop once the
     * interval is over.
     */
    private boolean needStop = false;
    /**
     * Built with the constructor that takes no Looper, so it runs on the thread that creates the
     * fragment. Only message 1002 is acted on.
     */
    private Handler mHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            // Example: press at 0 ms and release at 50 ms. The release only sets needStop; at 200
            // ms this clears isWait and sends the stop, so a tap moves the camera for at least the
            // interval. If the release comes at 500 ms, isWait is already false and the up
            // listener stops the camera directly.
            if (msg.what == 1002) {
                isWait = false;
                if (needStop) {
                    presenter.stopPTZControl();
                }
            }
            return false;
        }
    });

    /**
     * Views of the current sound-changer dialog, rebound each time the dialog is built.
     * selectSoundTouchUi writes to them, so it can run only after showSoundTouchDialog has bound
     * them.
     */
    private ImageView mIvOriginalSound;
    private ImageView mIvJokerSound;
    private ImageView mIvUncleSound;
    private TextView mTvOriginalSound;
    private TextView mTvJokerSound;
    private TextView mTvUncleSound;

    public void setPresenter(SingleVideoPlayPresenter presenter) {
        this.presenter = presenter;
    }

    /**
     * The presenter is handed to the instance directly; only the play type goes into the Bundle.
     * putSerializable boxes the int to an Integer, which getInt in onCreateView reads back.
     */
    public static LiveFragment newInstance(SingleVideoPlayPresenter presenter, int type) {
        LiveFragment fragment = new LiveFragment();
        fragment.setPresenter(presenter);
        Bundle b = new Bundle();
        b.putSerializable("type", type);
        fragment.setArguments(b);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // ButterKnife binding has to follow inflation and come before initView, which uses the
        // bound fields.
        fragmentView = inflater.inflate(R.layout.fragment_play, null);
        // Falls back to 0 when the argument is missing.
        playMode = getArguments().getInt("type", 0);
        ButterKnife.bind(this, fragmentView);
        initView(inflater);
        return fragmentView;
    }

    /**
     * Order matters here. initFeaturesView fills featuresViews and views, which the dot count and
     * the pager adapter then read. The scales are initialized before any setTemperature or
     * setHumidity call can reach them.
     */
    private void initView(LayoutInflater inflater) {
        initFeaturesView(inflater);
        // initFeaturesView assigns views only when a presenter is set, which is why views is
        // checked here.
        if (views != null) {
            initIndicatorView(views.size());
        }
        initViewPager();
        initPtzControlView();
        initLightBrightness();
        mScaleTemperatureView.init();
        mScaleHumidityView.init();
        layoutTempHum.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                layoutTempHum.setVisibility(View.GONE);
            }
        });
    }

    private void initLightBrightness() {
        // Level 1 is the starting dial position; showLightBrightness moves it to the cached
        // brightness when the overlay opens.
        circleProgressView.setPosition(1);
        layoutLightBrightness.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (layoutLightBrightness.getVisibility() == View.VISIBLE) {
                    layoutLightBrightness.setVisibility(View.GONE);
                }
            }
        });
        circleProgressView.setDismissListener(new CircleProgressView.DismissListener() {
            @Override
            public void dismiss() {
                if (layoutLightBrightness.getVisibility() == View.VISIBLE) {
                    layoutLightBrightness.setVisibility(View.GONE);
                }
            }
        });
        // Maps dial levels 1–7 to the percent sent to the presenter, and any other level falls to
        // default and sends 1. Example: level 4 sends 48, which showLightBrightness turns back
        // into 48/16+1 = 4, so the dial reopens on the same step. Level 7 sends 100, and 100/16+1
        // = 7.
        circleProgressView.setChangeListener(level -> {
            int p;
            switch (level) {
                case 1:
                default:
                    p = 1;
                    break;
                case 2:
                    p = 16;
                    break;
                case 3:
                    p = 32;
                    break;
                case 4:
                    p = 48;
                    break;
                case 5:
                    p = 64;
                    break;
                case 6:
                    p = 80;
                    break;
                case 7:
                    p = 100;
                    break;
            }
            presenter.setLightBrightness(p);
        });
    }

    /**
     * Adds four segments to rv_cloud in the order down, left, up, right, then sets the center
     * button. All four segments share the isWait/needStop debounce and the handler, so only one
     * direction runs at a time.
     */
    private void initPtzControlView() {
        PTZRoundView.RoundMenu menuDown = new PTZRoundView.RoundMenu();
        menuDown.selectSolidColor = ContextCompat.getColor(getActivity(), R.color.gray_bg);
        menuDown.strokeColor = ContextCompat.getColor(getActivity(), R.color.gray_bg);
        menuDown.icon = BitmapFactory.decodeResource(getResources(), R.drawable.ic_ptz_right);
        menuDown.solidColor = ContextCompat.getColor(getActivity(), R.color.white_80);
        // A press that comes before the current interval ends is dropped, not queued. Otherwise
        // any stale needStop is cleared, the interval timer is armed and the start command is
        // sent.
        menuDown.downListener = () -> {
            if (isWait) {
                return;
            }
            isWait = true;
            needStop = false;
            mHandler.sendEmptyMessageDelayed(1002, PTZ_START_STOP_INTERVAL);
            presenter.startPTZControl("down");
        };
        // A release inside the interval leaves the stop to the handler; a later release stops at
        // once.
        menuDown.upListener = () -> {
            if (isWait) {
                needStop = true;
            } else {
                presenter.stopPTZControl();
            }
        };
        // Up and down are enabled when getPtz() is 1 or 2, left and right when it is 1 or 3. Any
        // other value disables all four. Example: getPtz() == 3 enables only left and right.
        if (presenter.getCameraInfo().getPtz() == 1 ||
                presenter.getCameraInfo().getPtz() == 2) {
            menuDown.isEnable = true;
        } else {
            menuDown.isEnable = false;
        }
        rv_cloud.addRoundMenu(menuDown);

        PTZRoundView.RoundMenu menuLeft = new PTZRoundView.RoundMenu();
        menuLeft.selectSolidColor = ContextCompat.getColor(getActivity(), R.color.gray_bg);
        menuLeft.strokeColor = ContextCompat.getColor(getActivity(), R.color.gray_bg);
        menuLeft.icon = BitmapFactory.decodeResource(getResources(), R.drawable.ic_ptz_right);
        menuLeft.solidColor = ContextCompat.getColor(getActivity(), R.color.white_80);
        menuLeft.downListener = () -> {
            if (isWait) {
                return;
            }
            isWait = true;
            needStop = false;
            mHandler.sendEmptyMessageDelayed(1002, PTZ_START_STOP_INTERVAL);
            presenter.startPTZControl("left");
        };
        menuLeft.upListener = () -> {
            if (isWait) {
                needStop = true;
            } else {
                presenter.stopPTZControl();
            }
        };
        if (presenter.getCameraInfo().getPtz() == 1 ||
                presenter.getCameraInfo().getPtz() == 3) {
            menuLeft.isEnable = true;
        } else {
            menuLeft.isEnable = false;
        }
        rv_cloud.addRoundMenu(menuLeft);

        PTZRoundView.RoundMenu menuUp = new PTZRoundView.RoundMenu();
        menuUp.selectSolidColor = ContextCompat.getColor(getActivity(), R.color.gray_bg);
        menuUp.strokeColor = ContextCompat.getColor(getActivity(), R.color.gray_bg);
        menuUp.icon = BitmapFactory.decodeResource(getResources(), R.drawable.ic_ptz_right);
        menuUp.solidColor = ContextCompat.getColor(getActivity(), R.color.white_80);
        menuUp.downListener = () -> {
            if (isWait) {
                return;
            }
            isWait = true;
            needStop = false;
            mHandler.sendEmptyMessageDelayed(1002, PTZ_START_STOP_INTERVAL);
            presenter.startPTZControl("up");
        };
        menuUp.upListener = () -> {
            if (isWait) {
                needStop = true;
            } else {
                presenter.stopPTZControl();
            }
        };
        if (presenter.getCameraInfo().getPtz() == 1 ||
                presenter.getCameraInfo().getPtz() == 2) {
            menuUp.isEnable = true;
        } else {
            menuUp.isEnable = false;
        }
        rv_cloud.addRoundMenu(menuUp);

        PTZRoundView.RoundMenu menuRight = new PTZRoundView.RoundMenu();
        menuRight.selectSolidColor = ContextCompat.getColor(getActivity(), R.color.gray_bg);
        menuRight.strokeColor = ContextCompat.getColor(getActivity(), R.color.gray_bg);
        menuRight.icon = BitmapFactory.decodeResource(getResources(), R.drawable.ic_ptz_right);
        menuRight.solidColor = ContextCompat.getColor(getActivity(), R.color.white_80);
        menuRight.downListener = () -> {
            if (isWait) {
                return;
            }
            isWait = true;
            needStop = false;
            mHandler.sendEmptyMessageDelayed(1002, PTZ_START_STOP_INTERVAL);
            presenter.startPTZControl("right");
        };
        menuRight.upListener = () -> {
            if (isWait) {
                needStop = true;
            } else {
                presenter.stopPTZControl();
            }
        };
        if (presenter.getCameraInfo().getPtz() == 1 ||
                presenter.getCameraInfo().getPtz() == 3) {
            menuRight.isEnable = true;
        } else {
            menuRight.isEnable = false;
        }
        rv_cloud.addRoundMenu(menuRight);

        // Both listeners on the center button call onCloudControlClick, which runs the hide
        // animation.
        rv_cloud.setCoreMenu(ContextCompat.getColor(getContext(), R.color.bg_color_white),
                ContextCompat.getColor(getContext(), R.color.gray_bg),
                ContextCompat.getColor(getContext(), R.color.gray_bg),
                1, 0.4, BitmapFactory.decodeResource(getResources(), R.drawable.ic_cloud_control),
                v -> {
                    onCloudControlClick();
                },
                v -> onCloudControlClick());
        // Setting even an empty listener makes the container clickable, so taps on its background
        // are consumed here and do not reach the views beneath.
        rl_cloud_control.setOnClickListener(v -> {
            // 不处理
        });
    }

    /**
     * The pet feeder's pan/tilt panel, which its page finds in the host (rl_cloud_control_feed with
     * its round view): the same directions as the live page's panel.
     */
    protected void initPtzPetView(Context context, PTZRoundView roundView) {
        // Replaces the bound container with one the host looks up by name, and the round view with
        // the caller's, then reruns the same menu setup. Later show, hide and isShowPTZ calls act
        // on these views, and the cast requires the host to be a SingleVideoPlayActivity.
        rl_cloud_control = ((SingleVideoPlayActivity) getActivity()).findViewById("rl_cloud_control_feed");
        rv_cloud = roundView;
        initPtzControlView();
    }

    /**
     * 特性view初始化
     */
    private void initFeaturesView(LayoutInflater inflater) {
        // Without a presenter nothing is built and views is not assigned.
        if (presenter == null) {
            return;
        }
        // The util picks buttons from the camera info. A null or empty result returns with views
        // already set to an empty list, so the pager has zero pages and no padding is added.
        featuresViews = PlayControlViewUtil.getPlayLiveControlView(getContext(), presenter.getCameraInfo(), this);
        views = new ArrayList<>();
        if (featuresViews == null || featuresViews.size() == 0) {
            return;
        }
        // With bottom controls, the screenshot, record, intercom and bell-intercom buttons leave
        // the grid. They are collected first and removed afterwards, because removing inside a
        // for-each loop would throw ConcurrentModificationException.
        if (CustomUiManager.isPlayControlAtBottom(getContext())) {
            List<BasePlayControlView> toRemoveList = new ArrayList<>();
            for (BasePlayControlView basePlayControlView : featuresViews) {
                if (basePlayControlView instanceof ScreenshotView
                        || basePlayControlView instanceof RecordVideoView
                        || basePlayControlView instanceof IntercomView
                        || basePlayControlView instanceof BellIntercomView
                ) {
                    toRemoveList.add(basePlayControlView);
                }
            }
            featuresViews.removeAll(toRemoveList);
        }

        // Pads the list to a multiple of 3 so every row is full. Example: 7 buttons gives 7 % 3 =
        // 1, so 2 empty views are added for 9 in total; 6 buttons get none.
        int emptyviewcount = 0;
        if (featuresViews.size() % 3 == 0) {
            emptyviewcount = 0; //刚好排满
        } else {
            emptyviewcount = 3 - featuresViews.size() % 3; //剩一个或两个
        }
        for (int i = 0; i < emptyviewcount; i++) {
            featuresViews.add(new EmptyFeatureView(getContext(), BasePlayControlView.ViewStyle.NORMAL, this));
        }
        // Adapted-preview cameras get one row of 3 buttons per page; others get two rows, 6 per
        // page.
        if (CommonUtils.isAdaptPreview(presenter.getCameraInfo())) {
            initFeaturesPageSingle(inflater);
        } else {
            initFeaturesPage(inflater);
        }
        // The size checked here includes the padding. So 7 real buttons (9 after padding) ask the
        // host for the guide, while exactly 6 do not.
        if (getActivity() != null) {
            ((SingleVideoPlayActivity) getActivity()).showPreviewGuide(featuresViews.size() > 6);
        }
    }


    private void initFeaturesPage(LayoutInflater inflater) {
        // Ceiling division by 6. Example: 9 buttons give (9+5)/6 = 2 pages; buttons 0–5 go on page
        // 0 and 6–8 on page 1.
        int pageTotal = (featuresViews.size() + 5) / 6;
        for (int j = 0; j < pageTotal; j++) {
            View view = CustomUiManager.getPreviewFeatureView(getContext(), inflater);
            views.add(view);
        }
        //feature添加
        for (int i = 0; i < featuresViews.size(); i++) {
            int index = i / 6;//所在页
            if (index < views.size()) {
                View childView = views.get(index);
                LinearLayout ll_common_features = (LinearLayout) childView.findViewById(R.id.ll_common_features);
                LinearLayout ll_other_features = (LinearLayout) childView.findViewById(R.id.ll_other_features);

                BasePlayControlView basePlayControlView = featuresViews.get(i);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                params.gravity = Gravity.CENTER;
                params.weight = 1;
                basePlayControlView.setLayoutParams(params);
                // Slots 0–2 of a page fill the top row and slots 3–5 the second row. In the
                // example, page 1 holds buttons 6–8, where i % 6 is 0–2, so only its top row is
                // filled.
                if (i % 6 < 3) {
                    ll_common_features.addView(basePlayControlView);
                } else {
                    ll_other_features.addView(basePlayControlView);
                }
                // With bottom controls and fewer than 4 buttons after padding, the page has a
                // single row of 3, and the empty second row is painted white.
                if (CustomUiManager.isPlayControlAtBottom(getContext())) {
                    if (featuresViews.size() < 4) {
                        ll_other_features.setBackgroundColor(getResources().getColor(R.color.white));
                    }
                }
            }
        }
    }

    private void initFeaturesPageSingle(LayoutInflater inflater) {
        // Ceiling division by 3, one row per page. Example: 9 buttons give (9+2)/3 = 3 pages. Only
        // ll_common_features is used, and each page background is set white as its buttons are
        // added.
        int pageTotal = (featuresViews.size() + 2) / 3;
        for (int j = 0; j < pageTotal; j++) {
            View view = CustomUiManager.getPreviewFeatureView(getContext(), inflater);
            views.add(view);
        }
        //feature添加
        for (int i = 0; i < featuresViews.size(); i++) {
            int index = i / 3;//所在页
            if (index < views.size()) {
                View childView = views.get(index);
                LinearLayout ll_common_features = (LinearLayout) childView.findViewById(R.id.ll_common_features);
                BasePlayControlView basePlayControlView = featuresViews.get(i);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                params.gravity = Gravity.CENTER;
                params.weight = 1;
                basePlayControlView.setLayoutParams(params);
                ll_common_features.addView(basePlayControlView);

                childView.setBackgroundColor(getResources().getColor(R.color.white));
            }
        }
    }

    /**
     * viewPager 初始化
     */
    public void initViewPager() {
        // The adapter serves the prebuilt page views as they are, so a position always maps to the
        // same View. destroyItem only detaches the view and instantiateItem reattaches it, and the
        // adapter must be built after views is assigned.
        PagerAdapter pagerAdapter = new PagerAdapter() {
            @Override
            public int getCount() {
                return views.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                View view = views.get(position);
                container.addView(view);
                return view;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        };
        // Looked up from fragmentView, so this runs only after onCreateView has inflated it.
        ViewPager viewPager = (ViewPager) fragmentView.findViewById(R.id.vp_play);
        viewPager.setAdapter(pagerAdapter);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // With one page there are no dots. Otherwise each dot is first set green and every
                // dot but the selected one is then set gray, which leaves only the current
                // position green.
                if (indicators.size() == 1) {
                    return;
                }
                for (int i = 0; i < indicators.size(); i++) {
                    indicators.get(i).setBackgroundResource(R.drawable.shap_oval_gree);
                    if (position != i) {
                        indicators.get(i).setBackgroundResource(R.drawable.shape_oval_gray);
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    /**
     * 初始化页面指示点
     *
     * @param indicatorCount 指示点的个数
     */
    public void initIndicatorView(int indicatorCount) {
        indicatorLayout = (LinearLayout) fragmentView.findViewById(R.id.indicator);
        // A single page gets no dots, and indicators stays empty.
        if (indicatorCount == 1) {
            return;
        }

        for (int i = 0; i < indicatorCount; i++) {
            ImageView img = new ImageView(getContext());
            // Only dot 0 starts green, matching the pager's first page. Every dot is 7 dp square,
            // and each dot after the first also gets a left margin of 7.
            if (i == 0) {//默认选中第一个指示点
                img.setBackgroundResource(R.drawable.shap_oval_gree);
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams
                        (LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                layoutParams.width = DisplayUtil.dip2px(getContext(), 7);
                layoutParams.height = DisplayUtil.dip2px(getContext(), 7);
                img.setLayoutParams(layoutParams);
            } else {//其余的指示点是非选中状态
                img.setBackgroundResource(R.drawable.shape_oval_gray);
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams
                        (LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                layoutParams.width = DisplayUtil.dip2px(getContext(), 7);
                layoutParams.height = DisplayUtil.dip2px(getContext(), 7);

                layoutParams.setMargins(7, 0, 0, 0);
                img.setLayoutParams(layoutParams);
            }
            indicators.add(img);
            // Dots are kept in indicators even when the layout has no indicator container, so
            // onPageSelected still has the list to work on.
            if (indicatorLayout != null) {
                indicatorLayout.addView(img);
            }
        }
    }


    /**
     * The host must implement SingleVideoPlayContract.View. Any other context throws a
     * RuntimeException before super.onAttach runs.
     */
    @Override
    public void onAttach(Context context) {
        if (context instanceof SingleVideoPlayContract.View) {
            viewCallback = (SingleVideoPlayContract.View) context;
        } else {
            throw new RuntimeException(context.toString() + " must implement ABC_Listener");
        }
        super.onAttach(context);
    }

    /**
     * The pager can call this before onCreateView, and the fragmentView check ignores those early
     * calls. On becoming visible it logs a statistic event, wakes the device, resumes preview
     * unless paused, restarts the tool-bar auto-hide and hides the temp/hum overlay. On becoming
     * hidden it stops any recording, disables the buttons, stops bitrate requests and play, and
     * resets intercom.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (fragmentView == null) {
            return;
        }
        if (isVisibleToUser) {
            StatInterface.getInstance().addData(null, "030201");
        }
        if (isVisibleToUser) {
            // The wake request is sent before preview resumes. Both of its callbacks are empty, so
            // a failed wake is not reported anywhere.
            wakeUp();
            if (getViewCallback() != null && !isPause) {
                Logger.i("tag", "deviceController-LiveFragment-isVisibleToUser");
                presenter.onResumePreview();
            }
            if (getViewCallback() != null) {
                getViewCallback().autoHideToolView();
            }
            layoutTempHum.setVisibility(View.GONE);
        } else {
            // An active recording is stopped, and its host UI cleared, before the stream itself is
            // stopped.
            if (isRecording()) {
                getViewCallback().showRecordView(false);
                presenter.stopRecordVideo(playMode);
            }
            invalidAllView();
            presenter.stopRequestBitRate();
            if (fragmentView != null) {
                presenter.stopPlay(playMode);
            }

            // getVtk() == 4 selects the bell-intercom button. Only that path stops the talk in the
            // presenter and resets this fragment's talk button; the other path only resets the
            // host's talk UI.
            if (presenter.getCameraInfo().getVtk() == 4) { //双向对讲
                if (isBellIntercomTalk()) {
                    presenter.stopTwoWayIntercom();
                    setVoiceTalkView(true, false);
                    getViewCallback().setVoiceTalkView(true, false);
                }
            } else {  //单向对讲
                if (isIntercomTalk()) {
                    getViewCallback().setVoiceTalkView(true, false);
                }
            }
        }
    }

    private void wakeUp() {
        // Uses the camera's device ID from the presenter. The result is ignored.
        FenrofenUser.getInstance().remoteWakeUp(presenter.getCameraInfo().getDeviceID(), new IResultCallback() {
            @Override
            public void onSuccess() {

            }

            @Override
            public void onError(int code, String error) {

            }
        });
    }

    private boolean isIntercomTalk() {
        // Finds the button by tag and returns false when there is none or it has another type.
        // isBellIntercomTalk below works the same way for the bell button.
        BasePlayControlView tempFeatureView = PlayControlViewUtil.getFeaturesViewByTag(featuresViews, "IntercomView");
        if (tempFeatureView != null && tempFeatureView instanceof IntercomView) {
            IntercomView intercomView = (IntercomView) tempFeatureView;
            return intercomView.isInVoiceTalking();
        }
        return false;
    }

    private boolean isBellIntercomTalk() {
        BasePlayControlView tempFeatureView = PlayControlViewUtil.getFeaturesViewByTag(featuresViews, "BellIntercomView");
        if (tempFeatureView != null && tempFeatureView instanceof BellIntercomView) {
            BellIntercomView bellIntercomView = (BellIntercomView) tempFeatureView;
            return bellIntercomView.isVoiceTalking();
        }
        return false;
    }

    /**
     * The buttons are disabled first. Preview then resumes only if this page is visible and the
     * host's current position is 0, the same check onPause uses before stopping play.
     */
    @Override
    public void onResume() {
        super.onResume();
        isPause = false;
        invalidAllView();
        if (getUserVisibleHint() && getViewCallback() != null && getViewCallback().getCurrentPosition() == 0) {
            Logger.i("tag", "deviceController-LiveFragment-onResume");
            presenter.onResumePreview();
            if (getViewCallback() != null) {
                getViewCallback().autoHideToolView();
            }
        }
    }

    /**
     * isPause is set before anything is stopped, so a visibility change during the pause does not
     * restart preview. An active recording is ended and the fragment's and host's record
     * indicators are reset. viewCallback is read directly here; onAttach has set it.
     */
    @Override
    public void onPause() {
        super.onPause();

        isPause = true;
        if (isRecording()) {
            showRecordView(false, false);
            getViewCallback().showRecordView(false);
            getViewCallback().showPlayRecordView(playMode, true, false);
            presenter.stopRecordVideo(playMode);
        }

        if (getUserVisibleHint() && viewCallback.getCurrentPosition() == 0) {
            presenter.stopPlay(playMode);
        }
    }

    public SingleVideoPlayContract.View getViewCallback() {
        return viewCallback;
    }

    //-------------下面是各个view的接口回调实现----------


    @Override
    public void activationAllView() {
    }

    @Override
    public void activationCommonView() {
        PlayControlViewUtil.activationCommonView(featuresViews, presenter.getCameraInfo());
    }

    @Override
    public void invalidAllView() {
        PlayControlViewUtil.invalidAllView(featuresViews);
        for (BasePlayControlView basePlayControlView : featuresViews) {
            if (basePlayControlView instanceof RecordVideoView) {
                ((RecordVideoView) basePlayControlView).invalidate2();
            }
            if (basePlayControlView instanceof MotionAlarmView) {
                ((MotionAlarmView) basePlayControlView).invalidate2();
            }
            if (basePlayControlView instanceof PirAlarmView) {
                ((PirAlarmView) basePlayControlView).invalidate2();
            }
            if (basePlayControlView instanceof SoundLightAlarmSwitchView) {
                ((SoundLightAlarmSwitchView) basePlayControlView).invalidate2();
            }
            if (basePlayControlView instanceof NightColorSwitchView) {
                ((NightColorSwitchView) basePlayControlView).invalidate2();
            }

            if (basePlayControlView instanceof CloseCamera) {
                ((CloseCamera) basePlayControlView).invalidate2();
            }
            if (basePlayControlView instanceof RgbLightSwitchView) {
                ((RgbLightSwitchView) basePlayControlView).invalidate2();
            }
            if (basePlayControlView instanceof TamperAlarmView) {
                ((TamperAlarmView) basePlayControlView).invalidate2();
            }
            if (basePlayControlView instanceof BellIntercomView) {
                ((BellIntercomView) basePlayControlView).invalidate2();
            }
            if (basePlayControlView instanceof SoundTouchView) {
                ((SoundTouchView) basePlayControlView).invalidate2();
            }
            if (basePlayControlView instanceof LightSwitchView) {
                ((LightSwitchView) basePlayControlView).invalidate2();
            }
            if (basePlayControlView instanceof PictureVideoView) {
                ((PictureVideoView) basePlayControlView).activationView();
            }
        }
    }

    @Override
    public void showAlarmEventList() {

    }

    @Override
    public void showCalendarView() {
    }

    public boolean isShowPTZ() {
        // False when no container is bound or it is not VISIBLE. During the hide animation it is
        // still VISIBLE, so this returns true until the animation ends.
        if (rl_cloud_control != null && rl_cloud_control.getVisibility() == View.VISIBLE) {
            return true;
        }
        return false;
    }

    @Override
    public void showPtzControlView() {
        showPTZCloudView(true);
    }

    /**
     * 云镜点击
     */
    private boolean onCloudControlClick() {
        showPTZCloudView(false);
        return false;
    }

    public void showPTZCloudView(boolean isShow) {
        // The show path makes the panel visible and then slides it in.
        if (isShow) {
            if (mPushInAnimation == null) {
                mPushInAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.push_up_in);
            }
            rl_cloud_control.setVisibility(View.VISIBLE);
            rl_cloud_control.startAnimation(mPushInAnimation);
        } else {
            // Forced to VISIBLE so the push-out animation can be seen; GONE is applied only when
            // the animation ends.
            rl_cloud_control.setVisibility(View.VISIBLE);
            if (mPushOutAnimation == null) {
                mPushOutAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.push_up_out);
            }
            // The listener is set again on every hide. setAnimationListener replaces the earlier
            // one, so the shared animation has a single listener.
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

    /**
     * Also caches the value in hum, so showHumitureView can reapply it when the overlay opens
     * again. setTemperature does the same with temp.
     */
    public void setHumidity(int distance) {
        mScaleHumidityView.setHumidity(distance);
        hum = distance;
    }

    public void setTemperature(int distance) {
        mScaleTemperatureView.setTemperature(distance);
        temp = distance;
    }

    public void setMotionView(boolean isChecked, boolean isRotation) {
        // This method and the set...View methods after it find their button by tag in
        // featuresViews. Each does nothing when the device has no such button, and passes
        // isChecked and isRotation to the button.
        BasePlayControlView tempFeatureView = PlayControlViewUtil.getFeaturesViewByTag(featuresViews, "MotionAlarmView");
        if (tempFeatureView != null && tempFeatureView instanceof MotionAlarmView) {
            MotionAlarmView motionAlarmView = (MotionAlarmView) tempFeatureView;
            motionAlarmView.showCheckView(isChecked, isRotation);
        }
    }

    public void setPirAlarmView(boolean isChecked, boolean isRotation) {
        BasePlayControlView tempFeatureView = PlayControlViewUtil.getFeaturesViewByTag(featuresViews, "PirAlarmView");
        if (tempFeatureView != null && tempFeatureView instanceof PirAlarmView) {
            PirAlarmView pirAlarmView = (PirAlarmView) tempFeatureView;
            pirAlarmView.showCheckView(isChecked, isRotation);
        }
    }

    public void setTamperAlarmView(boolean isChecked, boolean isRotation) {
        BasePlayControlView tempFeatureView = PlayControlViewUtil.getFeaturesViewByTag(featuresViews, "TamperAlarmView");
        if (tempFeatureView != null && tempFeatureView instanceof TamperAlarmView) {
            TamperAlarmView tamperAlarmView = (TamperAlarmView) tempFeatureView;
            tamperAlarmView.showCheckView(isChecked, isRotation);
        }
    }

    //关闭摄像头
    public void setCloseCameraView(boolean isChecked, boolean isRotation) {
        BasePlayControlView tempFeatureView = PlayControlViewUtil.getFeaturesViewByTag(featuresViews, "CloseCamera");
        if (tempFeatureView != null && tempFeatureView instanceof CloseCamera) {
            CloseCamera closeCameraView = (CloseCamera) tempFeatureView;
            // isRotation false disables every button and true re-enables the common ones. This
            // happens before the close-camera button itself is updated.
            if (!isRotation) {
                invalidAllView();
            } else {
                activationCommonView();
            }
            closeCameraView.showCheckView(isChecked, isRotation);
        }
    }

    //灯开关
    public void setLightSwitchView(boolean isChecked, boolean isRotation) {
        BasePlayControlView tempFeatureView = PlayControlViewUtil.getFeaturesViewByTag(featuresViews, "LightSwitchView");
        if (tempFeatureView != null && tempFeatureView instanceof LightSwitchView) {
            LightSwitchView lightSwitchView = (LightSwitchView) tempFeatureView;
            lightSwitchView.setLightSwitchView(isChecked, isRotation);
        }
    }

    public void startCloseSirenTimeView(int time) {
        BasePlayControlView tempFeatureView = PlayControlViewUtil.getFeaturesViewByTag(featuresViews, "SirenView");
        if (tempFeatureView != null && tempFeatureView instanceof SirenView) {
            SirenView sirenView = (SirenView) tempFeatureView;
            sirenView.startShowSirenTimeView(time);
        }
    }

    public void setVoiceTalkView(boolean isEcho, boolean isVoiceTalking) {
        // Updates the bell-intercom button's talking state. The sound-changer button, found by the
        // "voiceChanger" tag, is enabled only when isEcho is true.
        BasePlayControlView tempFeatureView = PlayControlViewUtil.getFeaturesViewByTag(featuresViews, "BellIntercomView");
        if (tempFeatureView != null && tempFeatureView instanceof BellIntercomView) {
            BellIntercomView bellIntercomView = (BellIntercomView) tempFeatureView;
            bellIntercomView.setTalk(isVoiceTalking);
            bellIntercomView.setBellIntercomView(isEcho, isVoiceTalking);
        }
        BasePlayControlView tempFeatureView2 = PlayControlViewUtil.getFeaturesViewByTag(featuresViews, "voiceChanger");
        if (tempFeatureView2 != null && tempFeatureView2 instanceof SoundTouchView) {
            SoundTouchView soundTouchView = (SoundTouchView) tempFeatureView2;
            soundTouchView.setEnable(isEcho);
        }
    }

    //铃声提醒
    public void setCharmView(boolean isChecked, boolean isRotation) {
        BasePlayControlView tempFeatureView = PlayControlViewUtil.getFeaturesViewByTag(featuresViews, "charmView");
        if (tempFeatureView != null && tempFeatureView instanceof ChimeReminderView) {
            ChimeReminderView chimeReminderView = (ChimeReminderView) tempFeatureView;
            chimeReminderView.showCheckView(isChecked, isRotation);
        }
    }

    //彩光开关
    public void setRgbLightSwitchView(boolean isChecked, boolean isRotation) {
        BasePlayControlView tempFeatureView = PlayControlViewUtil.getFeaturesViewByTag(featuresViews, "RgbLightSwitchView");
        if (tempFeatureView != null && tempFeatureView instanceof RgbLightSwitchView) {
            RgbLightSwitchView rgbLightSwitchView = (RgbLightSwitchView) tempFeatureView;
            rgbLightSwitchView.setRgbLightSwitchView(isChecked, isRotation);
        }
    }

    //声光警号
    public void setSoundLightSwitchView(boolean isChecked, boolean isRotation) {
        BasePlayControlView tempFeatureView = PlayControlViewUtil.getFeaturesViewByTag(featuresViews, "SoundLightAlarmView");
        if (tempFeatureView != null && tempFeatureView instanceof SoundLightAlarmSwitchView) {
            SoundLightAlarmSwitchView soundLightAlarmSwitchView = (SoundLightAlarmSwitchView) tempFeatureView;
            soundLightAlarmSwitchView.setSoundLightAlarmSwitchView(isChecked, isRotation);
        }
    }

    //彩光夜视
    public void setNightColorSwitchView(boolean isChecked, boolean isRotation) {
        BasePlayControlView tempFeatureView = PlayControlViewUtil.getFeaturesViewByTag(featuresViews, "NightColorSwitchView");
        if (tempFeatureView != null && tempFeatureView instanceof NightColorSwitchView) {
            NightColorSwitchView nightColorSwitchView = (NightColorSwitchView) tempFeatureView;
            nightColorSwitchView.setNightColorSwitchView(isChecked, isRotation);
        }
    }

    /**
     * This finds the tour button by its type among the feature views and updates it.
     */
    public void setTourView(boolean isStop) {
        // Returns early when called before featuresViews exists.
        if (featuresViews == null) {
            return;
        }
        for (BasePlayControlView tempFeatureView : featuresViews) {
            if (tempFeatureView instanceof TourView) {
                TourView tourView = (TourView) tempFeatureView;
                tourView.setTourView(isStop);
            }
        }
    }

    @Override
    public void setMotionAlarm(boolean isOpen) {
        // isOpen is not used; this opens the motion settings screen, and does nothing once the
        // fragment is detached.
        if (getActivity() != null) {
            Intent intent = new Intent(getActivity(), MotionActivity.class);
            getActivity().startActivity(intent);
        }
    }

    //关闭摄像头
    @Override
    public void closeCamera(boolean isShowAll) {
        // Passes the choice to the presenter, which later reports back through setCloseCameraView.
        presenter.setCloseCamera(isShowAll);
    }

    @Override
    public void startOneWayIntercom() {
        // setVoiceDialog runs first and may show its own dialog and return false. With the
        // permission granted, the host shows the speed dialog, the presenter starts talking and
        // the host's talk UI switches on. Without it the permission is requested, and because the
        // granted callback is empty, talking starts only on a later tap.
        if (setVoiceDialog()) {
            if (permissionIsGranted(RECORD_AUDIO)) {
                viewCallback.showSpeedDialog(true);
                presenter.startOneWayIntercom();
                getViewCallback().setVoiceTalkView(true, true);
            } else {
                requestPermission(new PermissionCallBack() {
                    @Override
                    public void permissionGranted() {

                    }

                    @Override
                    public void permissionDenied() {
                        CommonUtils.showToast(R.string.toast_need_permission);
                    }
                }, RECORD_AUDIO);
            }
        }
    }

    @Override
    public void stopOneWayIntercom() {
        // Mirrors the start: hides the speed dialog, stops talking in the presenter and sets the
        // host's talk UI back to idle.
        viewCallback.showSpeedDialog(false);
        presenter.stopOneWayIntercom();
        getViewCallback().setVoiceTalkView(true, false);
    }

    @Override
    public void startRecordVideo() {
        // Host record UI first, then the presenter, then the host's play-record indicator for this
        // playMode.
        viewCallback.showRecordView(true);
        presenter.startRecordVideo(playMode);
        getViewCallback().showPlayRecordView(playMode, true, true);
    }

    @Override
    public void stopRecordVideo() {
        viewCallback.showRecordView(false);
        presenter.stopRecordVideo(playMode);
    }

    @Override
    public boolean setFlightSwitch(boolean isChecked) {
        // Only turning the light on is checked. Example: with power management supported,
        // getChargeStatus() 0 and a battery of 15, a toast is shown, nothing is sent and false is
        // returned; a battery of 20 passes. A negative charge status or no cached params skips the
        // check, and true is returned whenever the request is sent.
        if (isChecked) {             //开灯判断是否电量低
            DeviceParams tempDeviceParams = presenter.getCachedDeviceParams();
            if (tempDeviceParams != null) { //电量
                if (FenrofenDeviceUtil.isSupportPowerManagement(presenter.getCameraInfo()) && tempDeviceParams.getChargeStatus() > -1
                        && tempDeviceParams.getBatteryPercent() < 20) {
                    showToast(R.string.toast_light_lowpower);
                    return false;
                }
            }
        }
        presenter.setFlightSwitch(isChecked);
        return true;
    }

    @Override
    public void showLightBrightnessView() {
        showLightBrightness();
    }

    private void showLightBrightness() {
        // Acts only while the overlay is hidden, and places the dial with the reverse mapping.
        // Example: brightness 80 gives 80/16+1 = 6, 1 gives 1 and 100 gives 7.
        if (layoutLightBrightness.getVisibility() == View.GONE) {
            layoutLightBrightness.setVisibility(View.VISIBLE);
            int brightness = presenter.getCachedDeviceParams().flightParams.getBrightness();
            circleProgressView.setPosition(brightness / 16 + 1);
        }
    }

    @Override
    public void startSiren() {
        // The siren starts only after the user confirms in the dialog; cancel just dismisses it.
        CommonUtils.showAlarmDialog(getActivity(),
                getString(R.string.alert_siren_activate_title),
                getString(R.string.alert_siren_activate_warning),
                getString(R.string.com_ok), (dialog12, which) -> {
                    presenter.startSiren();
                    dialog12.dismiss();
                },
                getString(R.string.com_cancel), (dialog1, which) -> {
                    dialog1.dismiss();
                }, true);
    }

    @Override
    public void onCloseSirenClick() {
        presenter.onCloseSirenClick();
    }

    /**
     * This and startMusicPlay hand the request straight to the host activity.
     */
    @Override
    public void startLightSchedule() {
        viewCallback.startLightSchedule();
    }

    @Override
    public void startMusicPlay() {
        viewCallback.startMusicPlay();

    }

    @Override
    public void sendChimeReminderData(boolean enable) {
        presenter.sendChimeReminder(enable);
    }

    @Override
    public void onPictureVideoViewClick() {
        if (getActivity() != null) {
            Intent in = new Intent(getActivity(), ScreenShotsActivity.class);
            Bundle bundle = new Bundle();
            String deviceId = presenter.getCameraInfo().getDeviceID();
            // For an NVR channel, the deviceID extra is the device ID with the channel ID appended
            // to it.
            if (FenrofenDeviceUtil.isNvrChannel(presenter.getCameraInfo())) {
                deviceId = presenter.getCameraInfo().getDeviceID() + presenter.getCameraInfo().getNvrChannelId();
            }
            bundle.putString("deviceID", deviceId);
            in.putExtras(bundle);
            startActivity(in);
        }
    }

    @Override
    public void setSoundLightAlarmSwitch(boolean isOpen) {
        // isOpen is not used. The settings screen opens only when PIR or motion detection is above
        // 0; when both are 0 or less, a toast is shown instead.
        if (presenter.getCachedDeviceParams().getPirDetEnable() <= 0 && presenter.getCachedDeviceParams().getMotionDetEnable() <= 0) {
            showToast(getString(R.string.com_please_open_move));
            return;
        }
        Intent intent = new Intent(getActivity(), SoundLightAlarmActivity.class);
        startActivity(intent);
    }

    @Override
    public void setRgbLightSwitch(boolean isChecked) {
        presenter.setRgbLightSwitch(isChecked);
    }

    @Override
    public void startScreenshot() {
        presenter.startScreenshot(playMode);
    }

    @Override
    public boolean startTwoWayIntercom() {
        // Returns true only when talking starts at once. A device blocked by setVoiceDialog, or a
        // missing permission that is then requested, returns false.
        if (setVoiceDialog()) {
            if (permissionIsGranted(RECORD_AUDIO)) {
                presenter.startTwoWayIntercom();
                getViewCallback().setVoiceTalkView(true, true);
                return true;
            } else {
                requestPermission(new PermissionCallBack() {
                    @Override
                    public void permissionGranted() {

                    }

                    @Override
                    public void permissionDenied() {
                        CommonUtils.showToast(R.string.toast_need_permission);
                    }
                }, RECORD_AUDIO);
            }
        }
        return false;
    }

    @Override
    public void stopTwoWayIntercom() {
        presenter.stopTwoWayIntercom();
    }

    @Override
    public void setPatrol() {
        // Calls FenrofenUser directly, not through the presenter. Success shows a toast; failure
        // is only logged.
        FenrofenUser.getInstance().startPatrol(new ISetDeviceParamsCallback() {
            @Override
            public void onSuccess() {
                showToast(R.string.toast_set_success);
                Log.i("modely", "onSuccess: ");
            }

            @Override
            public void onFailed(int error, String msg) {
                Log.i("modely", "onError: ");
            }
        });
    }

    @Override
    public void setNightColorSwitchView() {
        // Opens the day/night settings with status 1 in the extras.
        Intent intent = new Intent();
        intent.setClass(getActivity(), DayNightActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt("status", 1);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    @Override
    public void showHumitureView() {
        layoutTempHum.setVisibility(View.VISIBLE);
        // -1 means no reading has arrived yet, so only real cached values are written back to the
        // scales.
        if (temp != -1) {
            setTemperature(temp);
        }
        if (hum != -1) {
            setHumidity(hum);
        }
    }

    /**
     * Last values passed to setTemperature and setHumidity; each stays -1 until its first value
     * arrives.
     */
    private int temp = -1;
    private int hum = -1;

    private void showTempHumPop() {
        if (mTempHumPop == null) {
            mTempHumPop = new TempHumPop(getContext());
            mTempHumPop.setFocusable(true);
            mTempHumPop.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {

                }
            });
        }

        if (!mTempHumPop.isShowing()) {
            mTempHumPop.showAtLocation(PlayControlViewUtil.getFeaturesViewByTag(featuresViews, "HumitureView"), Gravity.BOTTOM, 0, 0);
        }
    }

    @Override
    public void sendPirAlarmData(boolean checked) {
        // checked is not used; this just opens the PIR settings screen.
        startActivity(new Intent(getActivity(), PirActivity.class));
    }

    @Override
    public void sendTamperAlarmData(boolean isOpen) {
        presenter.sendTamperAlarmData(isOpen);
    }

    /**
     * Missing cached params or camera info let the intercom go ahead. Otherwise it is blocked when
     * getMen() > 0 with getMicrophone() == 0, or getSen() > 0 with getSpeaker() == 0, since &&
     * binds before ||. Blocking shows a dialog whose OK opens SoundSettingActivity and returns
     * false at once, without waiting for the user's choice.
     */
    public boolean setVoiceDialog() {
        DeviceParams cachedDeviceParams = presenter.getCachedDeviceParams();
        CameraInfo mCameraInfo = presenter.getCameraInfo();
        if (cachedDeviceParams == null || mCameraInfo == null) {
            return true;
        } else if (mCameraInfo.getMen() > 0 && cachedDeviceParams.getMicrophone() == 0
                || mCameraInfo.getSen() > 0 && cachedDeviceParams.getSpeaker() == 0) {
            CommonUtils.showDlg(presenter.getContext(),
                    presenter.getContext().getString(R.string.alert_tips),
                    presenter.getContext().getString(R.string.alert_device_cant_speak),
                    presenter.getContext().getString(R.string.com_ok), (dialog, which) -> {
                        dialog.dismiss();
                        Intent intent = new Intent();
                        Bundle bundle1 = new Bundle();
                        intent.setClass(presenter.getContext(), SoundSettingActivity.class);
                        // The camera info for the settings screen comes from the FenrofenUser
                        // singleton, not from the presenter.
                        CameraInfo cameraInfo = FenrofenUser.getInstance().getCameraInfo();
                        bundle1.putSerializable("cameraInfo", cameraInfo);
                        intent.putExtras(bundle1);
                        presenter.getContext().startActivity(intent);
                    }, presenter.getContext().getString(R.string.com_cancel), (dialog, which) -> {
                        dialog.dismiss();
                    }, false);
            return false;
        } else {
            return true;
        }
    }

    @Override
    public void setTwoWayIntercomDialog() {
        showSoundTouchDialog();
    }

    /**
     * Sound type 0, 1 or 2, as the option handlers use it. It is kept between dialogs and used
     * when no SoundTouchView exists.
     */
    private int currentSoundTouchType = 0;

    public void showSoundTouchDialog() {
        // The dialog starts from the button's current sound type; with no SoundTouchView, the
        // value kept in currentSoundTouchType is used.
        BasePlayControlView soundView = PlayControlViewUtil.getFeaturesViewByTag(featuresViews, "SoundTouchView");
        SoundTouchView soundTouchView = null;
        if (soundView != null && soundView instanceof SoundTouchView) {
            soundTouchView = (SoundTouchView) soundView;
            this.currentSoundTouchType = soundTouchView.getSoundType();
        }
        final SoundTouchView finalSoundTouchView = soundTouchView;
        View dialogView = LayoutInflater.from(getContext()).inflate(R.layout.dialog_single_sound_touch, null);
        // A new dialog is built on every call, which rebinds the m*Sound fields to its views.
        soundTouchDialogView = new ButtomFullDialogView(getContext(), dialogView, false);
        RelativeLayout rlTop = (RelativeLayout) dialogView.findViewById(R.id.rl_top);
        ImageView tvX = (ImageView) dialogView.findViewById(R.id.tv_x);
        LinearLayout llOriginalSound = (LinearLayout) dialogView.findViewById(R.id.ll_original);
        mIvOriginalSound = (ImageView) dialogView.findViewById(R.id.iv_original_sound);
        LinearLayout llJokerSound = (LinearLayout) dialogView.findViewById(R.id.ll_joker);
        mIvJokerSound = (ImageView) dialogView.findViewById(R.id.iv_joker_sound);
        LinearLayout llUncleSound = (LinearLayout) dialogView.findViewById(R.id.ll_uncle);
        mIvUncleSound = (ImageView) dialogView.findViewById(R.id.iv_uncle_sound);
        mTvOriginalSound = (TextView) dialogView.findViewById(R.id.tv_original_sound);
        mTvJokerSound = (TextView) dialogView.findViewById(R.id.tv_joker_sound);
        mTvUncleSound = (TextView) dialogView.findViewById(R.id.tv_uncle_sound);
        // Before the dialog shows, the current type is highlighted and sent to the presenter as
        // the intercom parameter, so the two match.
        selectSoundTouchUi(currentSoundTouchType);
        presenter.setTwoWayIntercomParameter(currentSoundTouchType);
        rlTop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                soundTouchDialogView.dismiss();
            }
        });
        tvX.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                soundTouchDialogView.dismiss();
            }
        });
        // 0：原声
        llOriginalSound.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Double taps and re-choosing the current type are ignored. Any other choice
                // applies the new type and closes the dialog; the other two options behave the
                // same way.
                if (NoDoubleClickUtil.isDoubleClick()) {
                    return;
                }
                if (currentSoundTouchType == 0) {
                    return;
                } else {
                    changeSoundTouchType(finalSoundTouchView, 0);
                    soundTouchDialogView.dismiss();
                }
            }
        });
        // 2：小丑音
        llJokerSound.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtil.isDoubleClick()) {
                    return;
                }
                if (currentSoundTouchType == 2) {
                    return;
                } else {
                    changeSoundTouchType(finalSoundTouchView, 2);
                    soundTouchDialogView.dismiss();
                }
            }
        });
        // 1：大叔音
        llUncleSound.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (NoDoubleClickUtil.isDoubleClick()) {
                    return;
                }
                if (currentSoundTouchType == 1) {
                    return;
                } else {
                    changeSoundTouchType(finalSoundTouchView, 1);
                    soundTouchDialogView.dismiss();
                }
            }
        });
        soundTouchDialogView.show();
    }

    private void changeSoundTouchType(SoundTouchView soundTouchView, int type) {
        // The field is updated first because every call below reads it. Then the presenter, the
        // button (if there is one), the intercom parameter and the dialog highlight are updated in
        // that order.
        currentSoundTouchType = type;
        presenter.setSoundTouch(currentSoundTouchType);
        if (soundTouchView != null) {
            soundTouchView.setSoundType(currentSoundTouchType);
        }
        presenter.setTwoWayIntercomParameter(currentSoundTouchType);
        selectSoundTouchUi(currentSoundTouchType);
    }

    private void selectSoundTouchUi(int currentType) {
        // Only 0 and 2 are matched explicitly. Any other value highlights the third option, so 1
        // and unexpected values look the same.
        if (currentType == 0) {
            mIvOriginalSound.setImageResource(R.drawable.ic_original_sound_selected);
            mIvJokerSound.setImageResource(R.drawable.ic_joker_unselected);
            mIvUncleSound.setImageResource(R.drawable.ic_uncle_unselected);
            mTvOriginalSound.setTextColor(getResources().getColor(R.color.color_main));
            mTvJokerSound.setTextColor(getResources().getColor(R.color.font_des));
            mTvUncleSound.setTextColor(getResources().getColor(R.color.font_des));
        } else if (currentType == 2) {
            mIvOriginalSound.setImageResource(R.drawable.ic_original_sound_unselected);
            mIvJokerSound.setImageResource(R.drawable.ic_joker_selected);
            mIvUncleSound.setImageResource(R.drawable.ic_uncle_unselected);
            mTvOriginalSound.setTextColor(getResources().getColor(R.color.font_des));
            mTvJokerSound.setTextColor(getResources().getColor(R.color.color_main));
            mTvUncleSound.setTextColor(getResources().getColor(R.color.font_des));
        } else {
            mIvOriginalSound.setImageResource(R.drawable.ic_original_sound_unselected);
            mIvJokerSound.setImageResource(R.drawable.ic_joker_unselected);
            mIvUncleSound.setImageResource(R.drawable.ic_uncle_selected);
            mTvOriginalSound.setTextColor(getResources().getColor(R.color.font_des));
            mTvJokerSound.setTextColor(getResources().getColor(R.color.font_des));
            mTvUncleSound.setTextColor(getResources().getColor(R.color.color_main));
        }
    }
}
