package com.dormelin.weeye.view.activity.device;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.util.SparseArray;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import com.fenrofen.base.base.activity.BaseActivity;
import com.fenrofen.base.util.AppUtil;
import com.fenrofen.base.util.CommonUtils;
import com.fenrofen.base.view.NoScrollViewPager;
import com.fenrofen.sdk.FenrofenDeviceController;
import com.fenrofen.sdk.FenrofenUser;
import com.fenrofen.sdk.bean.VideoTimeRecord;
import com.fenrofen.sdk.utils.Logger;
import com.dormelin.ppsplayer.PPSGLSurfaceView;
import com.dormelin.weeye.R;
import com.dormelin.weeye.presenter.device.SingleVideoPlayContract;
import com.dormelin.weeye.presenter.device.SingleVideoPlayPresenter;
import com.dormelin.weeye.utils.TipRecord;
import com.dormelin.weeye.view.fragment.BasePlayFragment;
import com.dormelin.weeye.view.fragment.BasePlayToolFragment;
import com.dormelin.weeye.view.fragment.LiveFragment;
import com.dormelin.weeye.view.fragment.PlaybackFragment;
import com.dormelin.weeye.view.pop.ScaleRulePop;
import com.dormelin.weeye.widget.media.IjkVideoView;
import java.util.ArrayList;
import java.util.Random;

import javax.inject.Inject;

public class SingleVideoPlayActivity extends BaseActivity implements SingleVideoPlayContract.View, ScaleRulePop.ScaleCallback {

    @Inject
    SingleVideoPlayPresenter presenter;

    @BindView(R.id.vp_single_play)
    NoScrollViewPager vp_single_play;

    @BindView(R.id.iv_signal)
    ImageView iv_signal;
    @BindView(R.id.tv_wifi_content)
    TextView tv_wifi_content;
    @BindView(R.id.tv_wifi_content_dot)
    TextView tv_wifi_content_dot;
    @BindView(R.id.tv_wifi)
    TextView tv_wifi;
    @BindView(R.id.tv_bitrate)
    TextView tv_bitrate;
    @BindView(R.id.iv_electricity)
    ImageView iv_electricity;
    @BindView(R.id.tv_low_battery_warning)
    View lowBatteryWarningTv;
    @BindView(R.id.img_black)
    ImageView img_black;
    @BindView(R.id.chk_playback_playing)
    CheckBox chk_playback_playing;

    @BindView(R.id.video_view)
    IjkVideoView video_view;
    @BindView(R.id.preview_loading_view)
    View loadingView;
    @BindView(R.id.tv_loading_progress)
    TextView loadingStateDescTv;
    @BindView(R.id.tv_reconnection_des)
    TextView tvReconnectionDes;
    @BindView(R.id.btn_refresh)
    ImageView btn_refresh;
    @BindView(R.id.text_sleep)
    TextView tvSleep;

    @BindView(R.id.ll_input_pwd)
    LinearLayout ll_input_pwd;


    private PPSGLSurfaceView videoSurfaceView;

    public boolean mIsBackground;

    private BasePlayToolFragment mPreviewFragment;
    private boolean isEnableProgress;
    private boolean mInitElectricity;
    private CountDownTimer countDownTimer;
    private final Random loadingProgressRandom = new Random();

    private int curLoadingState = 0;
    private int curLoadingProgress = 0;
    private int loadingCount = 0;
    private String loadingDesc0;
    private String loadingDesc1;
    private final StringBuilder loadingStringBuilder = new StringBuilder();

    @BindView(R.id.rl_cloud_control)
    RelativeLayout rl_cloud_control;
    @BindView(R.id.v_no_sd)
    View noSdView;
    private int lockedOri;
    private int videoStreamId;
    private boolean isAppEnableRotateScreen;
    public Handler mHandler;
    private SparseArray<Runnable> playingUiRunnableMap;// 视频 UI 延时处理Map集合

    @Override
    public void setBitRateView(String bitRate) {
        tv_bitrate.setText(bitRate);
    }

    @Override
    public void setNetworkStrengthView(int type, String signal) {
        // For type 0, device type 7 gets 4G bars and every other device gets Wi-Fi text. For any
        // other type, device type 7 or type 2 gets 4G bars, and the rest hide the Wi-Fi texts.
        if (type == 0) {
            if (presenter.getCameraInfo().getDevTypeID() == 7) {
                set4Gsignal(AppUtil.toInt(signal.split("%")[0]));
            } else {
                tv_wifi_content.setText(getString(R.string.device_preview_wifi));
                tv_wifi.setText(signal);
                // Unlike AppUtil.toInt elsewhere, Integer.parseInt throws NumberFormatException if
                // the text before "%" is not a plain integer.
                int i = Integer.parseInt(signal.split("%")[0]);
                checkWifi(i);
            }
        } else if (presenter.getCameraInfo().getDevTypeID() == 7 || type == 2) {
            set4Gsignal(AppUtil.toInt(signal.split("%")[0]));
        } else {
            tv_wifi_content.setVisibility(View.GONE);
            tv_wifi_content_dot.setVisibility(View.GONE);
            tv_wifi.setVisibility(View.GONE);
        }
        // Runs last, so a reading above 100 hides the Wi-Fi texts even after the branches above
        // have filled them.
        if (AppUtil.toInt(signal.split("%")[0]) > 100) {
            tv_wifi_content.setVisibility(View.GONE);
            tv_wifi_content_dot.setVisibility(View.GONE);
            tv_wifi.setVisibility(View.GONE);
        }
    }

    private void set4Gsignal(int signal) {
        iv_signal.setVisibility(View.VISIBLE);
        tv_wifi_content.setText("4G");
        // Below 8 is one bar, 8-15 two, 16-23 three and 24-32 four. Above 32 the icon is left as
        // it was.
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
        // Device type 7 is drawn as 4G bars. Otherwise only the percentage text is updated and
        // visibility is unchanged.
        if (presenter.getCameraInfo().getDevTypeID() == 7) {
            set4Gsignal(signal);
        } else {
            String signalStr = signal + "%";
            tv_wifi.setText(signalStr);
        }
    }

    public long getMillisEndTime(VideoTimeRecord timeRecord) {
        int sec = timeRecord.EndHour * 60 * 60 + timeRecord.EndMinute * 60 + timeRecord.EndSecond;
        // Converts the end time to milliseconds of the day and adds one day. For example, 01:02:03
        // is 3723 s, which gives 3,723,000 + 86,400,000 = 90,123,000 ms. The 1000L keeps the
        // product in long arithmetic.
        return (sec) * 1000L + 86400000;
    }

    @Override
    public void setBatteryPercent(boolean useable, boolean charging, int total) {
        mInitElectricity = true;
        if (charging) {
            // Each icon covers a range: 0-9, 10-19, 20-44 (the 40 icon), 45-69, 70-89, and 90 and
            // up.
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

        // Warnings appear only while the device is not charging and the reading is usable.
        if (!charging && useable) {
            if (total < 10) {
                showLowBatteryWarning = true;
                String deviceID = presenter.getCameraInfo().getDeviceID();
                // TipRecord makes each dialog show once per device. Dropping below 10 also records
                // the 20% tip, so a later reading of 10-19 does not show the milder dialog after
                // the stronger one.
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
        // Runs after the usable check, so the battery icon stays hidden on every page except 0.
        if (getCurrentPosition() != 0) {
            iv_electricity.setVisibility(View.GONE);
        }
    }

    private void showLowBattery(int total) {
        CharSequence message = getString(R.string.device_low_power_reminder_1);
        // String.split takes a regex, but "%s" has no special characters, so it splits on the
        // literal placeholder. With exactly one placeholder the percentage, such as "10%", is
        // inserted in the highlight colour; otherwise the raw string is shown as is.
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

    private void setSpan(SpannableStringBuilder ssb, String btnName, Object... what) {
        // The span start is taken before appending, so each span covers exactly the text just
        // added. With no spans given, the text is appended plain.
        int s = ssb.toString().length();
        int e = s + btnName.length();
        ssb.append(btnName);

        for (Object w : what) {
            ssb.setSpan(w, s, e, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
    }

    /**
     * Builds "<phase text> <progress>%", for example "... 42%". Any state other than 0 is treated
     * as phase 1. The shared builder is cleared first, so each call starts from empty text.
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
            // Switching phase resets the counter, but resetLoadingProgress zeroes the progress
            // only when entering state 0.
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
        if (++loadingCount > 3) {
            loadingCount = 0;
        }
        loadingStringBuilder.append(curLoadingProgress).append("%");

        return loadingStringBuilder.toString();
    }

    /**
     * Only state 0 restarts at 0, and -1 pins the value to 100. State 1 keeps the current value,
     * so progress carries on from the connect phase into the stream phase instead of dropping
     * back.
     */
    private void resetLoadingProgress(int state) {
        if (state == 0) {
            curLoadingProgress = 0;
        } else if (state == 1) {

        } else if (state == -1) {
            curLoadingProgress = 100;
        }
    }

    private int increaseLoadingProgress() {
        if (curLoadingState == 0) {
            // Adds 1 to 3 points per call and clamps at 100, so the value never passes 100.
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
        // This page's delayed cleanup from an earlier status 3 must be dropped first, or after 200
        // ms it would hide views that a newer status has just shown.
        final int position = getCurrentPosition();
        Runnable p1VideoUiRunnable = playingUiRunnableMap.get(position); // 移除掉正在停留的UI显示 p1
        if (p1VideoUiRunnable != null) {
            handler.removeCallbacks(p1VideoUiRunnable);
        }
        // Status 2 leaves the progress timer running while playback is started; every other status
        // stops it.
        if (status != 2) {
            stopLoadingProgress();
        }
        if (status == -1) {
            loadingView.setVisibility(View.GONE);
            loadingStateDescTv.setVisibility(View.GONE);
            resetLoadingProgress(0);
            tvReconnectionDes.setVisibility(View.GONE);
            // Refresh is shown only when the no-SD view is not on screen.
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

            // Page 2 always shows the phase 1 text. Other pages show phase 0 until the device
            // controller reports connected.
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
            dealPlayVideoView();
        } else if (status == 3) {
            // The runnable is cached per page and reused. The 200 ms delay lets the next status
            // call cancel it before the loading views are hidden.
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

            // Pins progress at 100, so the text reads 100% until the delayed hide runs.
            resetLoadingProgress(-1);
            loadingStateDescTv.setText(getLoadingStr(1));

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
        // Page 2 ignores connection progress, matching status 0, which always shows the phase 1
        // text there.
        if (getCurrentPosition() == 2) {
            return;
        }
        if (state == 0) {
            loadingStateDescTv.setText(getLoadingStr(0));
        } else if (state == 1) {
            loadingStateDescTv.setText(getLoadingStr(1));
        }
    }

    private void startLoadingProgress() {
        // Cancels any running timer first, so two timers never advance the same progress.
        stopLoadingProgress();
        // Ticks once a second for up to 100 s. At 1 to 3 points per tick, 100% is reached after
        // roughly 34 to 100 ticks.
        countDownTimer = new CountDownTimer(100_000, 1000) {
            @Override
            public void onTick(long l) {
                if (isViewClose()) {
                    return;
                }
                // Reaching 100% counts as a failed load: status 1 hides the loading view and shows
                // the refresh button.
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

        // Uses screen coordinates with inclusive edges. The measured size is used, so an
        // unmeasured view gives a zero-size box at its location.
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

    private void dealPlayVideoView() {
        if (mIsBackground) {
            return;
        }
        if (getCurrentPosition() == 0) {
            // Falls back to the kept preview fragment when none is attached to fl_tools_l yet.
            // With neither, the preview is not started.
            BasePlayToolFragment fragment = (BasePlayToolFragment) getSupportFragmentManager().findFragmentById(R.id.fl_tools_l);
            if (fragment == null) {
                fragment = mPreviewFragment;
                if (fragment == null) {
                    return;
                }
            }
            fragment.showRecordView(true, false);
            // The stream id is read from the fragment before startPreview3, so the preview opens
            // the stream currently selected there.
            videoStreamId = fragment.getCurVideoId();
            initVideoViewSize(currentOrientation);
            videoSurfaceView.bringToFront();
            presenter.startPreview3(videoSurfaceView, videoStreamId);
        } else {
            // Page 1 loads playback data; any page other than 0 and 1 does nothing here.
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
        // Without a handler, the progress flag is left as it is.
        if (mHandler == null) {
            return;
        }
        isEnableProgress = false;
        // Dropping any pending 4096 first means repeated calls yield one message, 2 s after the
        // last call.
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
        // Toggles away from the current configuration and records the forced orientation in
        // lockedOri.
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
        // Status -1 means no SD card, and the music screen is not opened.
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
        // Results for a mode that is no longer on screen are dropped.
        if (getCurrentPosition() != playMode) {
            return;
        }
        BasePlayFragment fragment = presenter.getPlayModeAdapter().getItem(vp_single_play.getCurrentItem());
        if (fragment instanceof PlaybackFragment) {
            // Posted to the UI thread, so the fragment is updated there whatever thread delivered
            // the list.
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
}
