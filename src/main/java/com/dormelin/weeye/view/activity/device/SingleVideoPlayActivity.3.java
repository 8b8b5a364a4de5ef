package com.dormelin.weeye.view.activity.device;
import android.content.Context;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import com.fenrofen.base.base.activity.BaseActivity;
import com.fenrofen.base.peferences.PromptSharedPreferences;
import com.fenrofen.base.util.CustomUiManager;
import com.fenrofen.base.util.DisplayUtil;
import com.fenrofen.base.view.NoScrollViewPager;
import com.fenrofen.base.view.PTZRoundView;
import com.fenrofen.base.view.widget.HighLight;
import com.fenrofen.sdk.FenrofenDeviceController;
import com.fenrofen.sdk.FenrofenUser;
import com.dormelin.weeye.R;
import com.dormelin.weeye.presenter.device.SingleVideoPlayContract;
import com.dormelin.weeye.presenter.device.SingleVideoPlayPresenter;
import com.dormelin.weeye.view.activity.setting.CameraSettingActivity;
import com.dormelin.weeye.view.fragment.BasePlayFragment;
import com.dormelin.weeye.view.fragment.LiveFragment;
import com.dormelin.weeye.view.pop.ScaleRulePop;

import javax.inject.Inject;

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

/**
 * Single video preview page.<br>
 */
public class SingleVideoPlayActivity extends BaseActivity implements SingleVideoPlayContract.View, ScaleRulePop.ScaleCallback {

    private Bundle bundle;

    @BindView(R.id.rv_cloud)
    PTZRoundView rv_cloud;

    @Inject
    SingleVideoPlayPresenter presenter;

    private boolean needStop;
    private boolean isWait;
    private int currentPlayMode;

    @BindView(R.id.vp_single_play)
    NoScrollViewPager vp_single_play;

    private TextView bottomCall;
    private TextView bottomVoice;
    private boolean isCenterLayout;
    private boolean liveRecordStatte;
    private boolean bgRecordStatte;
    private boolean cloudRecordStatte;
    private boolean isInEditCloudState;
    /**
     * This is static, so it is shared across instances and survives the activity being recreated.
     */
    private static long lastClickTime;
    public Handler mHandler;
    private LinearLayout mLlTab15;
    private TextView mTvLiving;
    private TextView mTvPlayback;
    private TextView mTvPlaybackCloud;
    private TextView mTvSetting;
    private boolean isBabyMonitor;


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

    private boolean getRecordStatus(int recordType) {
        // 0 selects live and 1 selects background. Every other value, including negative ones,
        // falls through to cloud.
        if (recordType == 0) {
            return liveRecordStatte;
        } else if (recordType == 1) {
            return bgRecordStatte;
        } else {
            return cloudRecordStatte;
        }
    }

    /**
     * The same mapping as getRecordStatus is used, so a value other than 0 or 1 toggles the cloud
     * flag.
     */
    private void switchRecordStatus(int recordType) {
        if (recordType == 0) {
            liveRecordStatte = !liveRecordStatte;
        } else if (recordType == 1) {
            bgRecordStatte = !bgRecordStatte;
        } else {
            cloudRecordStatte = !cloudRecordStatte;
        }
    }

    private void initPTZCloudView() {
        // Without camera info, nothing is added to rv_cloud, not even the centre control.
        if (presenter.getCameraInfo() == null) {
            return;
        }
        PTZRoundView.RoundMenu down = new PTZRoundView.RoundMenu();
        down.selectSolidColor = ContextCompat.getColor(this, R.color.ptz_press);
        down.strokeColor = ContextCompat.getColor(this, R.color.ptz_press);
        down.icon = BitmapFactory.decodeResource(getResources(), R.drawable.ic_ptz_right);
        down.solidColor = ContextCompat.getColor(this, R.color.ptz_bg);
        // Pressing only acts when no earlier press is still inside its wait. It sets isWait,
        // queues message 1002 on mHandler after 200 ms, then starts the move. A second press while
        // isWait is true sends no command. mHandler must be set before any PTZ press, because
        // unlike the page listener this path does not null-check it.
        down.downListener = () -> {
            if (!isWait) {
                isWait = true;
                mHandler.sendEmptyMessageDelayed(1002, 200);
                presenter.startPTZControl("down");
            }
        };
        // A release during the wait does not stop the move. It only records needStop.
        // stopPTZControl is called directly only when isWait is already false.
        down.upListener = () -> {
            if (isWait) {
                needStop = true;
            } else {
                presenter.stopPTZControl();
            }
        };

        // ptz 1 enables all four directions, 2 enables only down and up, 3 enables only left and
        // right. Any other value leaves every arrow disabled.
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
        // The centre button sends both of its listeners to onCloudControlClick.
        rv_cloud.setCoreMenu(ContextCompat.getColor(this, R.color.bg_color_white), ContextCompat.getColor(this, R.color.gray_bg), ContextCompat.getColor(this, R.color.gray_bg), 1, 0.4, BitmapFactory.decodeResource(getResources(), R.drawable.ic_cloud_control), v -> onCloudControlClick(), v -> onCloudControlClick());
    }

    private void addGuideImage(int mode) {
        PromptSharedPreferences guidePreferences = presenter.getGuidePreferences();
        if (presenter.isLowPowerDevice()) {
            if (mode == 0) {
                // Each guide overlay is shown until the user clicks it. Only that click stores its
                // key, so a guide that is not clicked appears again next time. Low-power devices
                // use the Bell keys, so their seen flags are separate from the other devices'
                // flags.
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
                    // The plain preview guide is used when ver is -1 or ptz is 1. Every other
                    // device gets the bell preview guide.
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

    private void initViewPager() {
        vp_single_play.setAdapter(presenter.getPlayModeAdapter());
        // 4 dp is converted with the current display density, so the gap is 4 px at density 1.0
        // and 12 px at density 3.0.
        int pageMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4, this.getResources().getDisplayMetrics());
        vp_single_play.setOverScrollMode(View.OVER_SCROLL_NEVER);
        vp_single_play.setPageMargin(pageMargin);
        // Up to two pages on each side of the current one are kept alive.
        vp_single_play.setOffscreenPageLimit(2);

        vp_single_play.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // currentPlayMode follows the selected page index.
                currentPlayMode = position;
                // The bottom tools are disabled on a page change unless the centre layout is in
                // use.
                if (!isCenterLayout){
                    setBottomViewEnable(false);
                }
                initChangeTabFragment(position);
                realHideToolView();
                // Any queued 4098 message is dropped on every page change, before resetScreen
                // runs.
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
     * lastClickTime is static, so one timer is shared by every instance of this page. The first
     * call ever only records the time and returns false. Rejected taps do not move the timer, so
     * with an accepted tap at 1000 ms, a tap at 1050 is dropped and a tap at 1120 is accepted.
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

    private void initMagicIndicator() {
        MagicIndicator magicIndicator = findViewById(R.id.magic_indicator4);
        // The pager is looked up again here, and the indicator is only bound when the lookup finds
        // it.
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
                // With no adapter the navigator shows zero titles, and any title requested gets
                // empty text.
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
                simplePagerTitleView.setOnClickListener(v -> {
                    // Tab taps are ignored while cloud editing is active and when they are too
                    // close to the last accepted tap. This happens before the pager moves.
                    if (isInEditCloudState) {
                        return;
                    }

                    if (isFastClick()) {
                        return;
                    }

                    vp_single_play.setCurrentItem(index);
                    // Tapping the first tab also closes an open PTZ panel on the live page. This
                    // only happens when that page is a LiveFragment.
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
                // The indicator is a fixed 12 dp line with 3 dp rounded ends, whatever the title
                // width.
                indicator.setLineWidth(UIUtil.dip2px(SingleVideoPlayActivity.this, 12));
                indicator.setColors(ContextCompat.getColor(SingleVideoPlayActivity.this, R.color.color_main));
                indicator.setRoundRadius(DisplayUtil.dip2px(context, 3));
                return indicator;
            }
        });
        // Adjust mode spreads the titles evenly across the full width instead of letting them
        // scroll.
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

        // UI type 15 replaces the scrolling indicator with a fixed tab row and hides ivSubmit.
        // This branch reads getCameraInfo without a null check, so camera info must already be
        // loaded.
        if (CustomUiManager.getUIType() == 15) {
            mLlTab15.setVisibility(View.VISIBLE);
            magicIndicator.setVisibility(View.GONE);
            ivSubmit.setVisibility(View.GONE);

            boolean cloudStorageEnable = CustomUiManager.getCloudStorageEnable(presenter.getContext()) == 1;
            // The cloud playback tab needs all three conditions: cloud storage enabled with value
            // 1, cst equal to 1, and a device that is not shared.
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
}
