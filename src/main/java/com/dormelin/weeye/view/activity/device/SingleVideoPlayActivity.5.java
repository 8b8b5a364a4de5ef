package com.dormelin.weeye.view.activity.device;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import com.fenrofen.base.base.activity.BaseActivity;
import com.fenrofen.base.util.CommonUtils;
import com.fenrofen.base.util.NetUtil;
import com.fenrofen.base.view.NoScrollViewPager;
import com.fenrofen.base.view.ruler.RulerViewNew;
import com.fenrofen.base.view.ruler.bean.OnBarMoveListener;
import com.fenrofen.base.view.ruler.bean.TimeSlot;
import com.fenrofen.base.view.widget.SpeechDialog;
import com.fenrofen.sdk.bean.VideoTimeRecord;
import com.dormelin.weeye.R;
import com.dormelin.weeye.play.PlayVideoMode;
import com.dormelin.weeye.presenter.device.SingleVideoPlayContract;
import com.dormelin.weeye.presenter.device.SingleVideoPlayPresenter;
import com.dormelin.weeye.view.fragment.BabyMonitorPreviewToolFragment;
import com.dormelin.weeye.view.fragment.BabyPlaybackToolFragment;
import com.dormelin.weeye.view.fragment.BasePlayFragment;
import com.dormelin.weeye.view.fragment.BasePlayToolFragment;
import com.dormelin.weeye.view.fragment.LiveFragment;
import com.dormelin.weeye.view.fragment.PlaybackToolFragment;
import com.dormelin.weeye.view.fragment.PreviewToolFragment;
import com.dormelin.weeye.view.pop.ScaleRulePop;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Timer;
import java.util.TimerTask;

import javax.inject.Inject;

public class SingleVideoPlayActivity extends BaseActivity implements SingleVideoPlayContract.View, ScaleRulePop.ScaleCallback {
    @BindView(R.id.vp_single_play)
    NoScrollViewPager vp_single_play;
    @BindView(R.id.tr_line)
    public RulerViewNew tr_playback;
    @BindView(R.id.rl_cloud_control)
    RelativeLayout rl_cloud_control;
    @BindView(R.id.ll_rec)
    View ll_rec;
    @BindView(R.id.img_black)
    ImageView img_black;
    @BindView(R.id.text_sleep)
    TextView tvSleep;
    @BindView(R.id.tv_time)
    TextView tv_time;
    @BindView(R.id.rl_time_progress)
    RelativeLayout rl_time_progress;
    @Inject
    SingleVideoPlayPresenter presenter;
    private Animation mPushInAnimation;
    private Animation mPushOutAnimation;
    private AlphaAnimation mAnimation;
    private int uiType;
    private int currentPlayMode;
    private TextView bottomRecord;
    private boolean isOpenIntercom;
    private SpeechDialog mSpeechDialog;
    private boolean isBabyMonitor;
    private BasePlayToolFragment mPreviewFragment;
    private BasePlayToolFragment mPlaybackFragment;
    private BasePlayToolFragment mPlaybackCloudFragment;
    private BasePlayToolFragment currenToolFragment;
    private boolean isInitTimeRule;
    private boolean isEnableProgress;
    public Handler mHandler;
    private VideoTimeRecord lastRecord;

    /**
     * This runs on the Timer's background thread. The guide check happens there, but the views are
     * only touched through runOnUiThread.
     */
    class AutoHideTask extends TimerTask {

        @Override
        public void run() {
            if (isGuideShowing) {
                return;
            }
            runOnUiThread(() -> {
                // The activity may have finished during the 6-second wait, so its views are left
                // alone.
                if (isFinishing()) {
                    return;
                }
                realHideToolView();
            });
        }
    }

    /**
     * This runs only once per activity, because isInitTimeRule stays true afterwards.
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
                // A drag cancels any pending 4096 message, so the delayed message doesn't act
                // while the user is still dragging.
                mHandler.removeMessages(4096);
                // The remainder after dividing by one day removes the ruler's one-day shift. For
                // example, 124,215,000 becomes 37,815,000 ms, shown as 10:30:15. A position of
                // exactly 86,400,000 shows as 00:00:00. Locale.CHINA is fixed so the digits always
                // come out in ASCII.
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
                // Every pending handler message is dropped before the new position is acted on, so
                // a delayed message from an earlier drag can't run after this seek.
                mHandler.removeCallbacksAndMessages(null);
                // The ruler counts time from one day ahead, so subtracting 86,400,000 ms gives the
                // time of day. For example, 124,215,000 becomes 37,815,000 ms, which is 37,815 s,
                // or 10:30:15. That time is then used to look up and seek the recording.
                long millis = timeMillis - (1000 * 60 * 60 * 24);
                final long second = millis / 1000;
                final int hour = (int) (second / 3600);
                final int minute = (int) (second % 3600 / 60);
                final int sec = (int) (second % 60);
                tv_time.setText(String.format(Locale.CHINA, "%02d:%02d:%02d", hour, minute, sec));
                rl_time_progress.setVisibility(View.GONE);
                final PlayVideoMode playVideoMode = presenter.getCurPlayMode(getCurrentPosition());
                if (playVideoMode != null) {
                    // A time inside a recording is sought directly. Otherwise the nearest
                    // recording is handed to the handler as a 4098 message, or, when none exists,
                    // 4097 and a delayed 4096 are posted.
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
                            // The 1000 here is boxed into obj, not delivered as arg1.
                            Message message = Message.obtain(mHandler, 4097, 1000);
                            message.sendToTarget();
                            playVideoMode.stopFreshPlayTime(true);
                            isEnableProgress = false;
                            // This posts a 4096 message with obj true after 2000 ms. Removing any
                            // pending 4096 first keeps at most one queued.
                            Message obtain = Message.obtain();
                            obtain.what = 4096;
                            obtain.obj = true;
                            mHandler.sendMessageDelayed(obtain, 2000);
                        } else {
                            isEnableProgress = false;
                            // obj is overwritten with the nearest record on the next line, so the
                            // 2000 passed here never reaches the handler.
                            Message message = Message.obtain(mHandler, 4098, 2000);
                            message.obj = nearVideoTime;
                            message.sendToTarget();
                        }
                    }
                }
            }

            @Override
            public void onMoveExceedStartTime() {
                tr_playback.setCurrentTimeMillis(1000);
                tv_time.setText(String.format(Locale.CHINA, "%02d:%02d:%02d", 0, 0, 0));
                rl_time_progress.setVisibility(View.GONE);
                final PlayVideoMode playVideoMode = presenter.getCurPlayMode(getCurrentPosition());
                if (playVideoMode == null) {
                    return;
                }
                // The start-edge case pins the seek to 00:00:01 and then follows the same
                // seek-or-fallback rules as a normal release.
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
                tr_playback.setCurrentTimeMillis(86400000L - 2000);
                tv_time.setText(String.format(Locale.CHINA, "%02d:%02d:%02d", 0, 0, 0));
                rl_time_progress.setVisibility(View.GONE);
                final PlayVideoMode playVideoMode = presenter.getCurPlayMode(getCurrentPosition());
                if (playVideoMode == null) {
                    return;
                }
                // The end-edge case pins the seek to 23:59:58 and then follows the same
                // seek-or-fallback rules as a normal release.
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
            // The seek time is built from the presenter's hour, minute and second. Even at
            // 23:59:59 the total, 86,399,000, fits in an int.
            tr_playback.setCurrentTimeMillis(presenter.hour * 3600 * 1000 + presenter.minute * 60 * 1000 + presenter.second * 1000);
        } else {
            // In ruler time, 86,400,000 is 00:00:00 of the shown day.
            tr_playback.setCurrentTimeMillis(86400000L);
        }
    }

    public void onCloudClick() {
        boolean show = rl_cloud_control.getVisibility() == View.GONE ? true : false;
        showPTZCloudView(show);
    }

    public void showPTZCloudView(boolean isShow) {
        if (isShow) {
            if (mPushInAnimation == null) {
                mPushInAnimation = AnimationUtils.loadAnimation(this, R.anim.push_up_in);
            }
            rl_cloud_control.setVisibility(View.VISIBLE);
            rl_cloud_control.startAnimation(mPushInAnimation);
        } else {
            // The panel is made visible before the out animation so the animation can be seen. It
            // only becomes GONE when the animation ends.
            rl_cloud_control.setVisibility(View.VISIBLE);
            if (mPushOutAnimation == null) {
                mPushOutAnimation = AnimationUtils.loadAnimation(this, R.anim.push_up_out);
            }
            // The animation is cached, so this listener replaces the one set on an earlier call
            // instead of adding another.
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
        // The video-time flag is only updated in play mode 2.
        if (currentPlayMode == 2) {
            isShowVideoTime = haveVideoTimeRecord;
        }
        // A null or empty list leaves both the ruler slots and lastRecord unchanged.
        if (videoTimeRecordList != null && videoTimeRecordList.size() > 0) {
            if (haveVideoTimeRecord) {
                List<TimeSlot> tempSlot = new ArrayList<>();
                VideoTimeRecord firstRecord = videoTimeRecordList.get(0);
                for (VideoTimeRecord videoTimeRecord : videoTimeRecordList) {
                    // Each slot spans one day (86,400,000 ms) and uses the same one-day-shifted
                    // start and end values as the ruler.
                    TimeSlot timeSlot = new TimeSlot(1000 * 3600 * 24,
                            getMillisStartTime(videoTimeRecord), getMillisEndTime(videoTimeRecord));
                    tempSlot.add(timeSlot);
                }
                tr_playback.setVideoTimeSlot(tempSlot);
            }
            // lastRecord is updated even when haveVideoTimeRecord is false and the ruler slots
            // aren't replaced.
            lastRecord = videoTimeRecordList.get(videoTimeRecordList.size() - 1);
        }
    }

    boolean isShowVideoTime;

    private void initAnimation() {
        // This blinks from opaque to transparent in 300 ms and reverses forever, until
        // clearAnimation is called.
        mAnimation = new AlphaAnimation(1, 0);
        mAnimation.setDuration(300);
        mAnimation.setRepeatCount(Animation.INFINITE);
        mAnimation.setRepeatMode(Animation.REVERSE);
    }

    public long getMillisStartTime(VideoTimeRecord videoTimeRecord) {
        int timeIndex = videoTimeRecord.StartHour * 60 * 60 + videoTimeRecord.StartMinute * 60 + videoTimeRecord.StartSecond;
        // Ruler positions are shifted one day (86,400,000 ms) forward, and every slot and seek
        // conversion relies on that shift. For example, 10:30:15 is 37,815 s, which becomes
        // 37,815,000 + 86,400,000 = 124,215,000.
        return timeIndex * 1000L + 86400000L;
    }

    @Override
    public void setMotionView(boolean isNoMessageDisturb, boolean isAlarmMove) {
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
        BasePlayFragment basePlayFragment = presenter.getPlayModeAdapter().getItem(currentPosition);
        return basePlayFragment.isRecording();
    }

    @Override
    public void setVoiceTalkView(boolean isOpenTalk, boolean isSingleTalk) {
        // Talk state always goes to the page at position 0, whatever page is current.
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
            // Sleep types other than 6, 7 and 8 keep whatever text was shown before, but the label
            // is still made visible.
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

    private BasePlayToolFragment getCurrentPlayToolFragment(int currentPosition) {
        // Positions 0, 1 and 2 map to the preview, playback and cloud tool fragments. Any other
        // position gives null, and so does a fragment that hasn't been created yet.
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

    private Timer autoHideTimer;
    private AutoHideTask autoHideTask;

    @Override
    public void autoHideToolView() {
        // Each call restarts the 6000 ms countdown, so at most one hide is ever pending. A new
        // Timer is created because a cancelled java.util.Timer can't schedule again.
        cancelTask();
        autoHideTimer = new Timer();
        autoHideTask = new AutoHideTask();
        autoHideTimer.schedule(autoHideTask, 6000);
    }

    private void cancelTask() {
        if (autoHideTask != null) {
            autoHideTask.cancel();
            autoHideTask = null;
        }
        if (autoHideTimer != null) {
            autoHideTimer.cancel();
            // purge drops the cancelled tasks from the timer's queue before the timer is released.
            autoHideTimer.purge();
            autoHideTimer = null;
        }
    }

    private void realHideToolView() {
        hideVideoSpeedWindow();
        // The tool fragment is looked up in the same container, fl_tools_l, that initToolsView
        // fills.
        BasePlayToolFragment currentFragment = (BasePlayToolFragment)
                getSupportFragmentManager().findFragmentById(R.id.fl_tools_l);
        if (currentFragment != null) {
            currentFragment.hideToolView();
        }
    }

    private void initToolsView(int uiType) {
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        // uiType 0 is preview and 1 is playback. Any other value falls through to the cloud
        // fragment.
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
        // Fragments are created once and reused, so switching modes swaps the same instances in
        // and out of fl_tools_l. The commit is applied asynchronously.
        fragmentTransaction.replace(R.id.fl_tools_l, currenToolFragment);
        fragmentTransaction.commit();
    }

}
