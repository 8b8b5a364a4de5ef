package com.dormelin.weeye.view.activity.device;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import com.fenrofen.base.base.activity.BaseActivity;
import com.fenrofen.base.common.PermissionCallBack;
import com.fenrofen.base.util.CommonUtils;
import com.fenrofen.base.util.CustomUiManager;
import com.fenrofen.base.util.NetUtil;
import com.fenrofen.base.util.PermissionUtil;
import com.fenrofen.base.view.NoScrollViewPager;
import com.fenrofen.base.view.ruler.RulerViewNew;
import com.fenrofen.base.view.widget.SpeechDialog;
import com.fenrofen.base.view.widget.ToastDialog;
import com.fenrofen.sdk.bean.CameraInfo;
import com.fenrofen.sdk.bean.VideoTimeRecord;
import com.fenrofen.sdk.utils.FenrofenDeviceUtil;
import com.dormelin.ppsplayer.PPSGLSurfaceView;
import com.dormelin.weeye.R;
import com.dormelin.weeye.play.PlayVideoMode;
import com.dormelin.weeye.presenter.device.SingleVideoPlayContract;
import com.dormelin.weeye.presenter.device.SingleVideoPlayPresenter;
import com.dormelin.weeye.view.activity.customer.SeeHelpActivity;
import com.dormelin.weeye.view.activity.setting.LightSettingActivity;
import com.dormelin.weeye.view.fragment.BasePlayFragment;
import com.dormelin.weeye.view.fragment.BasePlayToolFragment;
import com.dormelin.weeye.view.fragment.LiveFragment;
import com.dormelin.weeye.view.fragment.PlaybackCloudFragmentNew;
import com.dormelin.weeye.view.fragment.PlaybackFragment;
import com.dormelin.weeye.view.pop.ScaleRulePop;
import io.reactivex.disposables.Disposable;
import java.util.Date;
import java.util.HashSet;
import java.util.Locale;

import javax.inject.Inject;

public class SingleVideoPlayActivity extends BaseActivity implements SingleVideoPlayContract.View, ScaleRulePop.ScaleCallback{

    private TextView bottomCall;
    private TextView bottomRecord;
    private TextView bottomSnop;
    private TextView bottomVoice;

    @BindView(R.id.btn_refresh)
    ImageView btn_refresh;

    private Bundle bundle;
    private View calendarView;
    private View callView;

    @BindView(R.id.chk_playback_playing)
    CheckBox chk_playback_playing;

    /**
     * 0 shows the call button in the bottom bar. Any other value shows the calendar.
     */
    private int currentPlayMode;
    private Disposable delayInitDisposable;

    @BindView(R.id.floatToolbar)
    View floatToolbar;

    private boolean isCenterLayout;
    private boolean isEnableProgress;

    @BindView(R.id.iv_tool_back)
    ImageView iv_tool_back;

    /**
     * When set, its end time stops playback as the play time reaches it.
     */
    private VideoTimeRecord lastRecord;

    @BindView(R.id.ll_rec)
    View ll_rec;

    /**
     * Connection error messages are suppressed while this is true.
     */
    public boolean mIsBackground;
    private BasePlayToolFragment mPreviewFragment;
    private SpeechDialog mSpeechDialog;

    @BindView(R.id.v_no_sd)
    View noSdView;

    @Inject
    SingleVideoPlayPresenter presenter;

    @BindView(R.id.rl_cloud_control)
    RelativeLayout rl_cloud_control;

    @BindView(R.id.rl_time_progress)
    RelativeLayout rl_time_progress;

    private ToastDialog toastDialog;

    @BindView(R.id.tr_line)
    public RulerViewNew tr_playback;

    @BindView(R.id.text_sleep)
    TextView tvSleep;

    @BindView(R.id.tv_desc)
    TextView tv_desc;

    @BindView(R.id.tv_hum)
    TextView tv_hum;

    @BindView(R.id.tv_time)
    TextView tv_time;

    private PPSGLSurfaceView videoSurfaceView;

    @BindView(R.id.vp_single_play)
    NoScrollViewPager vp_single_play;

    private boolean isEnableUpdateRulerView;
    private boolean isFinish;
    public Handler mHandler;
    /**
     * Holds the messages whose tip dialog is currently open.
     */
    private HashSet<String> showingTipDialogSet;
    /**
     * The value -1 means the generic connection error has not been shown yet.
     */
    private long lastConnectErrToastTime;

    @Override
    public void onDateSelected(Date date) {
        int index = vp_single_play.getCurrentItem();
        // Dates are forwarded only while page 2 is shown, and only if that page is the cloud
        // playback fragment.
        if (index == 2) {
            BasePlayFragment fragment = presenter.getPlayModeAdapter().getItem(index);
            if (fragment instanceof PlaybackCloudFragmentNew) {
                // The callback is posted to the UI thread, so this method can be called from any
                // thread.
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
        // Index -1 raises a dialog whatever page is shown. Any other index shows a toast only when
        // it matches the current page.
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
            // This acts only when the visibility actually changes, so repeated calls do not
            // re-hide the surface or reorder the views.
            if (noSdView.getVisibility() == View.GONE) {
                noSdView.setVisibility(View.VISIBLE);
                if (FenrofenDeviceUtil.isNvrChannel(presenter.getCameraInfo())) {
                    tv_desc.setText(getString(R.string.device_no_disk));
                }
                // bringToFront keeps whichever of the two views is visible drawn on top of the
                // other.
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
        CommonUtils.showDialog(this, message, (dialog, which) -> dialog.dismiss(), true)
                .setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        // Removing the message on dismiss lets the same tip be shown again later.
                        showingTipDialogSet.remove(message);
                    }
                });
    }

    @Override
    public void showCustomToast(String msg) {
        if (toastDialog == null) {
            toastDialog = new ToastDialog(this);
        }
        // Removing the pending 5000 message restarts the 5-second timer. Only the latest call's
        // timer stays queued.
        mHandler.removeMessages(5000);
        toastDialog.setMessage(msg);
        toastDialog.show();
        mHandler.sendEmptyMessageDelayed(5000, 5000);
    }

    @Override
    public void setPauseView(int index, boolean isPause) {
        // Pause updates for a page that is not shown are ignored.
        if (index != vp_single_play.getCurrentItem()) {
            return;
        }
        // The check state is changed between disabling and enabling the box. The box always ends
        // enabled, even if it was disabled before.
        chk_playback_playing.setEnabled(false);
        chk_playback_playing.setChecked(isPause);
        chk_playback_playing.setEnabled(true);
    }

    @Override
    public void showDoubleTalkView(boolean isShow, String time) {
        tv_time.setText(time);
        // The mic icon is set only when the bar goes from hidden to shown.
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
        // Without a network, the refresh is skipped and the status is set to -1.
        if (!NetUtil.isConnected(this)) {
            CommonUtils.showToast(R.string.toast_network_error);
            videoViewStatus(-1);
            return;
        }
        PlayVideoMode curPlayMode = presenter.getCurPlayMode(getCurrentPosition());
        // Pages with no play mode ignore the refresh.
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
        // The result has to be set before super.finish() for the caller to receive it. It carries
        // the camera info and whether the preview should close.
        setResult(RESULT_OK, intent);
        super.finish();
        presenter.finish();
        // The speaker is turned off on a separate thread, after the activity has begun finishing.
        new Thread(() -> setSpeakerOn(false)).start();
        showFloat();
        // Disposing the delayed init keeps it from running after the activity has finished.
        if (delayInitDisposable != null) {
            delayInitDisposable.dispose();
        }
    }

    @Override
    public void playSuccess(int index) {
        // Play callbacks can arrive after finish() has been called, and they are then ignored.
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
        // Mode 0 shows the call button. Every other mode shows the calendar instead.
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

    private void activationView(int index) {
        if (isFinishing()) {
            return;
        }
        // A success on a page that is not current does not activate any views.
        if (getCurrentPosition() != index) {
            return;
        }
        presenter.getPlayModeAdapter().getItem(vp_single_play.getCurrentItem()).activationCommonView();
        ((BasePlayToolFragment) getSupportFragmentManager().findFragmentById(R.id.fl_tools_l)).activationView();
    }

    @Override
    public void connectFailed(int errorCode) {
        // Connection errors are ignored on page 2 and while the activity is in the background.
        if (getCurrentPosition() != 2 && !mIsBackground) {
            videoViewStatus(-1);
            // Error -15 opens the offline dialog, -5 and -2 get their own toasts, and every other
            // code falls through to the rate-limited toast.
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
                // The first error always shows. After that, another needs strictly more than 1000
                // ms to have passed, so a gap of exactly 1000 ms shows nothing.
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
        // initVideoViewSize runs while the field still holds the previous orientation. The new
        // value is passed to it as an argument.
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
            // The floating toolbar replaces the normal toolbar only in portrait, and only for
            // cameras where isAdaptPreview is true.
            if(CommonUtils.isAdaptPreview(presenter.getCameraInfo())){
                toolbarLayout.setVisibility(View.GONE);
                floatToolbar.setVisibility(View.VISIBLE);
            }
        }
        hideVideoSpeedWindow();
        // The status bar is set up again after the toolbar visibility has changed.
        CustomUiManager.initStatusBar(this, toolbarLayout);
    }

    @Override
    public void showSpeedDialog(boolean isShow) {
        // The dialog is created on first use and then reused. show() is skipped while it is
        // already showing.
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
        // This only checks whether the permission is granted and never asks for it.
        return PermissionUtil.with(this).has(Manifest.permission.RECORD_AUDIO);
    }

    @Override
    public void showBackView(boolean isShow) {
        iv_tool_back.setVisibility(isShow ? View.VISIBLE : View.GONE);
    }

    @Override
    public void requestAudioPermissionClick() {
        // Both callbacks are empty. Callers learn the result only by checking the permission
        // again.
        requestPermission(new PermissionCallBack() {
            @Override
            public void permissionGranted() {
            }

            @Override
            public void permissionDenied() {
            }
        }, Manifest.permission.RECORD_AUDIO);
    }

    private void fullscreen(boolean enable) {
        if (enable) {
            if (android.os.Build.VERSION.SDK_INT < 19) {
                View v = this.getWindow().getDecorView();
                v.setSystemUiVisibility(View.GONE);
            } else if (Build.VERSION.SDK_INT >= 19) {
                //for new api versions.
                View decorView = getWindow().getDecorView();
                // In immersive sticky mode, the bars stay hidden and reappear only for a moment
                // after a swipe from the edge.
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
            // FLAG_LAYOUT_NO_LIMITS lets the window extend under the hidden bars.
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
            setRecMargin(1);
        } else {
            WindowManager.LayoutParams attrs = getWindow().getAttributes();
            attrs.flags &= (~WindowManager.LayoutParams.FLAG_FULLSCREEN);
            getWindow().setAttributes(attrs);
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
            // Passing 0 clears the hide-bar flags that were set when entering fullscreen.
            getWindow().getDecorView().setSystemUiVisibility(View.VISIBLE);
            setRecMargin(0);
        }
    }

    /**
     * Flag 0 (not fullscreen) sets a 50 px right margin on the record indicator. Any other flag
     * sets 100 px.
     */
    private void setRecMargin(int flag) {
        // When ll_rec is not bound, the margin is left alone.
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
        // This is int arithmetic widened to long. It cannot overflow for a time of day: 23:59:59
        // gives 86,399.
        long timeLeft = startHour * 3600 + startMinute * 60 + startSecond;
        // The ruler gets the time of day in milliseconds plus 86,400,000 (one day). For example,
        // 01:02:03 is 3723 s, which becomes 3,723,000 + 86,400,000 = 90,123,000. freshCurPlayTime
        // uses the same formula, so the two must change together.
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
        // Low-power devices seek straight away without checking the record list. Any pending 4096
        // message is dropped first, so only the newest one is pending.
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
            // If no record covers the chosen time, the view switches to paused and stops without
            // seeking. Progress stays disabled.
            if (!curPlayMode.isExistFormVideoRecordList(startHour, startMinute, startSecond)) {
                setPauseView(getCurrentPosition(),true);
                curPlayMode.stopFreshPlayTime(true);
                // While this is false, freshCurPlayTime returns before touching the ruler or the
                // time text.
                isEnableProgress = false;
                return;
            }
            curPlayMode.stopFreshPlayTime(true);
            isEnableProgress = false;
            videoViewStatus(0);
            curPlayMode.seekVideo(false, startHour, startMinute, startSecond);
            // Message 4096 with obj true is posted 2 s after the seek. In this branch earlier ones
            // are not removed first.
            Message msg = Message.obtain();
            msg.what = 4096;
            msg.obj = true;
            mHandler.sendMessageDelayed(msg, 2000);
        }
    }

    @Override
    public void setPirAlarmView(boolean status, boolean enable) {
        // These switch states apply only to page 0, and only when it is a LiveFragment.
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
            // If the device reports the camera switch as disabled but playback has already
            // succeeded, the switch is shown as on and enabled.
            if(!enable){
                if(presenter.isPlaySuccess){
                    status = true;
                    enable = true;
                }
            }
            ((LiveFragment) item).setCloseCameraView(status, enable);
            // The talk button follows the enable state of the camera switch.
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
        // Request code 61 identifies the result when the light settings screen returns.
        start2ActivityForResult(LightSettingActivity.class, bundle, 61);
    }

    @Override
    public void freshCurPlayTime(int index, int hour, int min, int second) {
        presenter.setHour(hour);
        presenter.setMinute(min);
        presenter.setSecond(second);
        // The time is saved in the presenter even when the display is not updated. While progress
        // is disabled, the ruler, the time text and the record selection are left alone.
        if (!isEnableProgress) {
            return;
        }
        //防止切换页面对播放状态的错位显示
        if (index != vp_single_play.getCurrentItem()) {
            return;
        }

            // The ruler moves only while isEnableUpdateRulerView is true. The time text still
            // updates.
            if(isEnableUpdateRulerView){
                long timeLeft = hour * 3600 + min * 60 + second;
                long currentTemp = timeLeft * 1000 + 86400000;
                tr_playback.setCurrentTimeMillis(currentTemp);
            }

        // A fixed locale keeps the digits ASCII whatever the device language, so 9:5:3 shows as
        // "09:05:03".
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
        // lastRecord is null until a record is chosen, and then no end-of-record stop happens.
        if (lastRecord != null) {
            // The end check runs only when EndHour is not before StartHour. A record whose end
            // hour wraps past midnight never triggers the stop.
            if (lastRecord.EndHour >= lastRecord.StartHour) {
                int end = lastRecord.EndHour * 60 * 60 + lastRecord.EndMinute * 60 + lastRecord.EndSecond;
                // The extra second stops playback one second early. With an end of 10:00:00
                // (36,000 s), the tick at 09:59:59 gives cur 36,000, so end <= cur and the play
                // stops.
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
        // Humidity is shown only for devices with getHmd() > 0 and a non-zero reading. For
        // example, 45 shows "45%RH", while 0 hides the view and clears its text.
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
}
