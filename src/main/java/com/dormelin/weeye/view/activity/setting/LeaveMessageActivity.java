/*
 * Lets the user record, name, upload, play and delete up to three custom voice messages on a
 * device, with an injected presenter doing the work and calling back through the
 * LeaveMessageContract.View methods. Holding the centre image starts a recording and releasing it
 * completes it; a successful recording asks for a name, and confirming it stops the recording and
 * playback, stores the name and converts the audio, with the upload result coming back through
 * showUploadRecord. A screen receiver pauses PCM playback when the screen turns off and restarts
 * it on unlock. Leaving the screen always returns RESULT_OK with the presenter's camera info.
 */
package com.dormelin.weeye.view.activity.setting;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.OnClick;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.controller.AbstractDraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.fenrofen.base.base.activity.BaseActivity;
import com.fenrofen.base.util.AudioUtil;
import com.fenrofen.base.util.CommonUtils;
import com.fenrofen.base.util.CustomUiManager;
import com.fenrofen.base.view.RoundProgressBar;
import com.fenrofen.base.view.widget.CustomInputDialog;
import com.dormelin.weeye.R;
import com.dormelin.weeye.di.components.setting.DaggerLeaveMessageComponent;
import com.dormelin.weeye.di.modules.setting.LeaveMessageModule;
import com.dormelin.weeye.presenter.setting.LeaveMessageContract;
import com.dormelin.weeye.presenter.setting.LeaveMessagePresenter;

import java.util.List;

import javax.inject.Inject;

public class LeaveMessageActivity extends BaseActivity implements LeaveMessageContract.View {

    @BindView(R.id.iv_center)
    ImageView iv_center;
    @BindView(R.id.tv_record_tips)
    TextView tvRecordTips;
    @BindView(R.id.rpb_countdown)
    RoundProgressBar rpb_countdown;
    @BindView(R.id.tv_record_time)
    TextView tvRecordTime;

    @BindView(R.id.layout_custom_voice1)
    View layoutCustomVoice1;
    @BindView(R.id.layout_custom_voice2)
    View layoutCustomVoice2;
    @BindView(R.id.layout_custom_voice3)
    View layoutCustomVoice3;

    @BindView(R.id.tv_name_custom_voice1)
    TextView tvNameCustomVoice1;
    @BindView(R.id.tv_name_custom_voice2)
    TextView tvNameCustomVoice2;
    @BindView(R.id.tv_name_custom_voice3)
    TextView tvNameCustomVoice3;

    @BindViews({R.id.layout_custom_voice1, R.id.layout_custom_voice2, R.id.layout_custom_voice3})
    public List<View> layoutCustomVoice;
    @BindViews({R.id.tv_name_custom_voice1, R.id.tv_name_custom_voice2, R.id.tv_name_custom_voice3})
    public List<TextView> tvNameCustomVoice;
    @BindViews({R.id.sdv_play_custom_voice1, R.id.sdv_play_custom_voice2, R.id.sdv_play_custom_voice3})
    public List<SimpleDraweeView> sdvPlayCustomVoice;

    Animator playAnimator;
    private CustomInputDialog customInputDialog;

    AnimatorSet preRecordAnim;

    @Inject
    LeaveMessagePresenter presenter;
    private int playType;      //播放的留言类型（预设留言，自定义留言）还是播放录音类型（提前录音，正式录音）
    /**
     * On unlock, playback that the presenter still reports as playing is restarted with playRecord
     * 1 when playType is 1, otherwise with 2; on screen off only the PCM playback is paused, so
     * the presenter still counts as playing.
     */
    private BroadcastReceiver mScreenOReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (Intent.ACTION_USER_PRESENT.equals(action)) { // 解锁
                if (presenter.isPlaying()) {
                    if (playType == 1) {
                        presenter.playRecord(1);
                    } else {
                        presenter.playRecord(2);
                    }
                }
            } else if (Intent.ACTION_SCREEN_OFF.equals(action)) {
                if (presenter.isPlaying()) {
                    AudioUtil.getInstance().pausePlayPCM();
                }
            }

        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_leave_message);
        CustomUiManager.initStatusBar(this, toolbarLayout);
        // Keeps the display on while this screen is visible, so a recording or playback is not cut
        // off by the screen timing out.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // Injection must come before initData and initView, since both call presenter, which is
        // null until inject runs.
        DaggerLeaveMessageComponent.builder()
                .leaveMessageModule(new LeaveMessageModule(this))
                .build()
                .inject(this);
        initData();
        initView();
    }

    @Override
    public void initData() {
        super.initData();
        // The presenter gets the launch extras before initView asks it for the voice-mail duration
        // and the list.
        presenter.initData(this, getIntent().getExtras());
        registerScreenReceiver();
    }

    @Override
    public void initView() {
        super.initView();
        setTitle(getString(R.string.device_setting_host_message));
        iv_center.setImageResource(R.drawable.img_record_unable);
        // The centre button stays disabled until updateVoiceMailView finds that recording is
        // allowed.
        iv_center.setEnabled(false);
        rpb_countdown.setVisibility(View.GONE);
        // Progress arrives in tenths of a second, so the maximum is the duration times ten, e.g. a
        // 30-second limit gives 300.
        rpb_countdown.setMax(presenter.getVoiceMailDuration() * 10);
        setIvCenterOnTouch();

        //录音准备动画
        ObjectAnimator scaleX = ObjectAnimator.ofFloat(iv_center, "scaleX", 1F, 1.2F);
        ObjectAnimator scaleY = ObjectAnimator.ofFloat(iv_center, "scaleY", 1F, 1.2F);
        // The centre image grows from 1 to 1.2 times its size over 300 ms when a long press starts
        // a recording.
        preRecordAnim = new AnimatorSet();
        preRecordAnim.setTarget(iv_center);
        preRecordAnim.setDuration(300);
        preRecordAnim.play(scaleX).with(scaleY);

        preRecordAnim.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
            }

            @Override
            public void onAnimationEnd(Animator animation) {
            }

            @Override
            public void onAnimationCancel(Animator animation) {
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
            }
        });
        updateVoiceMailView();
        // All three play icons start static, whether or not their rows end up shown.
        showPlayImageView(0, false);
        showPlayImageView(1, false);
        showPlayImageView(2, false);
        // The list arrives asynchronously through showGetVoiceMailList, which redraws the rows.
        presenter.getVoiceMailList();
    }

    private void setIvCenterOnTouch() {
        // Returning true consumes the long press, so it is not also handled as a click.
        iv_center.setOnLongClickListener(v -> {
            preRecordAnim.start();
            rpb_countdown.setVisibility(View.VISIBLE);
            presenter.startRecord();
            return true;
        });
        // Returning false leaves the event to the long-click detection; every release or cancel
        // calls completeRecord, even after a tap that never became a long press, so the presenter
        // must accept a completion with no recording.
        iv_center.setOnTouchListener((v, event) -> {
            if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
                presenter.completeRecord();
            }
            return false;
        });
    }

    /**
     * 注册广播监听锁屏事件
     */
    private void registerScreenReceiver() {
        // Both actions reach the same receiver, and onDestroy unregisters it with one call.
        IntentFilter filter = new IntentFilter(Intent.ACTION_SCREEN_OFF);
        registerReceiver(mScreenOReceiver, filter);
        IntentFilter filter2 = new IntentFilter(Intent.ACTION_USER_PRESENT);
        registerReceiver(mScreenOReceiver, filter2);
    }

    private void unRegisterScreenReceiver() {
        unregisterReceiver(mScreenOReceiver);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
    }

    @Override
    public void showGetVoiceMailList(boolean isSuccess) {
        dismissLoading();
        if (isSuccess) {
            updateVoiceMailView();
            presenter.checkLocalVoiceMail();
        } else
            showToast(R.string.toast_fail);
    }

    @Override
    public void showPlayRecord(int type) {
        showPlayImageView(type, false);
    }

    @Override
    public void showDeleteRecord(boolean isSuccess) {
        dismissLoading();
        if (isSuccess) {
            rpb_countdown.setProgress(0);
            rpb_countdown.setVisibility(View.GONE);
            iv_center.setEnabled(true);
            iv_center.setScaleX(1.0f);
            iv_center.setScaleY(1.0f);
            iv_center.setImageResource(R.drawable.img_record);

            showToast(R.string.toast_delete_success);
        } else {
            showToast(R.string.toast_fail);
        }
    }

    @Override
    public void showDeleteVoiceMail(boolean isSuccess) {
        dismissLoading();
        if (isSuccess) {
            showToast(R.string.toast_delete_success);
            updateVoiceMailView();
        } else {
            showToast(R.string.toast_fail);
        }
    }

    @Override
    public void showRecordProgress(int progress) {
        rpb_countdown.setProgress(progress);
        tvRecordTime.setVisibility(View.VISIBLE);
        if (progress < 10) {
            tvRecordTime.setText("00:00");
        } else if (progress < 100) {
            tvRecordTime.setText("00:0" + progress / 10);
        } else if (progress < 600) {
            tvRecordTime.setText("00:" + progress / 10);
        }
    }

    @Override
    public void showCompleteRecord(boolean isSuccess, int type) {
        this.preRecordAnim.end();
        rpb_countdown.setProgress(0);
        rpb_countdown.setVisibility(View.GONE);
        tvRecordTime.setVisibility(View.GONE);
        iv_center.setScaleX(1.0f);
        iv_center.setScaleY(1.0f);
        if (isSuccess) {
            showRenameDialog();
        } else {
            if (type == 1) {
                showToast(R.string.alert_record_time_short);
            } else {
                showToast(R.string.toast_fail);
            }
        }

    }

    @Override
    public void showUploadRecord(boolean isSuccess) {
        dismissLoading();
        if (isSuccess) {
            if (playAnimator != null) {
                playAnimator.cancel();
            }
            showToast(R.string.toast_upload_word_success);
            updateVoiceMailView();
        } else {
            showToast(R.string.toast_fail);
        }
    }

    private void updateVoiceMailView() {
        // Every row is hidden first, then row i is shown with the name of list item i, so rows for
        // removed messages disappear; the centre button follows isRecordable.
        for (View view : layoutCustomVoice) {
            view.setVisibility(View.GONE);
        }
        for (int i = 0; i < presenter.getCustomVoiceMailList().size(); i++) {
            layoutCustomVoice.get(i).setVisibility(View.VISIBLE);
            tvNameCustomVoice.get(i).setText((presenter.getCustomVoiceMailList().get(i)).getVoiceName());
        }
        if (presenter.isRecordable()) { //可以继续录制自定义语音留言
            iv_center.setVisibility(View.VISIBLE);
            tvRecordTips.setVisibility(View.VISIBLE);
            iv_center.setEnabled(true);
            iv_center.setImageResource(R.drawable.img_record);
        } else {
            iv_center.setVisibility(View.GONE);
            tvRecordTips.setVisibility(View.GONE);
            iv_center.setEnabled(false);
            iv_center.setImageResource(R.drawable.img_record_unable);
        }
    }

    @OnClick({
            R.id.iv_delete_custom_voice1, R.id.iv_delete_custom_voice2, R.id.iv_delete_custom_voice3,
            R.id.sdv_play_custom_voice1, R.id.sdv_play_custom_voice2, R.id.sdv_play_custom_voice3})
    public void onViewClicked(View view) {
        // Each delete or play button is tied to a fixed list position; playing starts in the
        // presenter before the animated icon is shown.
        switch (view.getId()) {
            case R.id.iv_delete_custom_voice1:
                showDeleteDialog(presenter.getCustomVoiceMailList().get(0).getVoiceId());
                break;
            case R.id.iv_delete_custom_voice2:
                showDeleteDialog(presenter.getCustomVoiceMailList().get(1).getVoiceId());
                break;
            case R.id.iv_delete_custom_voice3:
                showDeleteDialog(presenter.getCustomVoiceMailList().get(2).getVoiceId());
                break;
            case R.id.sdv_play_custom_voice1:
                presenter.playVoiceMail(0);
                showPlayImageView(0, true);
                break;
            case R.id.sdv_play_custom_voice2:
                presenter.playVoiceMail(1);
                showPlayImageView(1, true);
                break;
            case R.id.sdv_play_custom_voice3:
                presenter.playVoiceMail(2);
                showPlayImageView(2, true);
                break;
        }
    }

    private void showPlayImageView(int index, boolean isPlay) {
        if (isPlay) {
            sdvPlayCustomVoice.get(index).setBackground(null);
            AbstractDraweeController controller = Fresco.newDraweeControllerBuilder()
                    .setUri(Uri.parse("res://" + getPackageName() + "/" + R.drawable.img_voice_message_playing))
                    .setAutoPlayAnimations(true)
                    .build();
            sdvPlayCustomVoice.get(index).setController(controller);
        } else {
            sdvPlayCustomVoice.get(index).setImageURI(Uri.parse("res://" + getPackageName() + "/" + R.drawable.img_voice_message_play));
        }

    }

    private void showDeleteDialog(String id) {
        // The deletion starts only after OK; cancel just closes the dialog, and the result arrives
        // through showDeleteVoiceMail.
        CommonUtils.showDlg(
                this,
                getString(R.string.alert_tips),
                getString(R.string.device_setting_voicemail_delete),
                getString(R.string.com_ok),
                (dialog, which) -> {
                    dialog.dismiss();
                    showLoading();
                    presenter.deleteVoiceMail(id);
                }, getString(R.string.com_cancel),
                (dialog, which) -> dialog.dismiss(), false);
    }

    private void showRenameDialog() {
        customInputDialog = CommonUtils.showInputDlg(
                this,
                getString(R.string.alert_tips),
                getString(R.string.device_setting_voicemail_name),
                getString(R.string.com_ok),
                (dialog, which) -> {
                    // Returning before dismiss keeps the dialog open on an empty name or one
                    // longer than 15 characters, so the user can correct it.
                    final String data = customInputDialog.getMessage();
                    if (TextUtils.isEmpty(data)) {
                        showToast(R.string.toast_null_content);
                        return;
                    } else if (data.length() > 15) {
                        showToast(R.string.toast_hostmsg_title_long);
                        return;
                    }
                    // Recording and playback are stopped before the name is stored and the G711u
                    // audio is converted, and the upload result comes back through
                    // showUploadRecord.
                    dialog.dismiss();
                    presenter.stopRecord();
                    AudioUtil.getInstance().stopPlayPCM();
                    showLoading();
                    presenter.setVoiceMailName(customInputDialog.getMessage());
                    presenter.changeG711u2WAV();
                }, getString(R.string.com_cancel),
                (dialog, which) -> dialog.dismiss(), false);
    }

    @Override
    public void requestPermission() {
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    public void finish() {
        // Runs on every exit path, so the caller always receives RESULT_OK with the presenter's
        // camera info under "cameraInfo".
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putSerializable("cameraInfo", presenter.getCameraInfo());
        intent.putExtras(bundle);
        setResult(RESULT_OK, intent);
        super.finish();
    }

    @Override
    protected void onDestroy() {
        // Stops any PCM playback left running and removes the screen receiver registered in
        // initData.
        super.onDestroy();
        AudioUtil.getInstance().stopPlayPCM();
        unRegisterScreenReceiver();
    }
}
