/*
 * Shows a camera's live preview under a grid overlay where the user fills or erases cells, then
 * saves the selection to the device as a RoiInfo through the injected presenter. onCreate binds
 * the views, injects the presenter, reads cameraInfo and deviceParams from the intent extras, and
 * then initView hides the editing controls, loads any stored grid bitmap and asks the presenter to
 * start the preview. The presenter then calls back into the view methods: videoViewStatus(2)
 * starts the stream, and playSuccess reveals the grid and buttons. A save builds a pending
 * RoiInfo; the presenter's result arrives through showToast, which commits it on success. finish
 * hands cameraInfo and deviceParams back to the caller as the activity result.
 */
package com.dormelin.weeye.view.activity.setting;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fenrofen.base.base.activity.BaseActivity;
import com.fenrofen.base.common.Constant;
import com.fenrofen.base.util.AppUtil;
import com.fenrofen.base.util.CloudPwdHelper;
import com.fenrofen.base.util.CommonUtils;
import com.fenrofen.base.util.NetUtil;
import com.fenrofen.base.view.PTZRoundView;
import com.fenrofen.base.view.RoiGridView;
import com.fenrofen.sdk.bean.CameraInfo;
import com.fenrofen.sdk.bean.DeviceParams;
import com.fenrofen.sdk.bean.RoiInfo;
import com.fenrofen.sdk.bean.VideoTimeRecord;
import com.fenrofen.sdk.listener.FenrofenSetPwdDeviceListener;
import com.fenrofen.sdk.utils.Logger;
import com.fenrofen.sdk.utils.MMKVUtil;
import com.dormelin.ppsplayer.PPSGLSurfaceView;
import com.dormelin.weeye.R;
import com.dormelin.weeye.di.components.device.DaggerSingleVideoRoiComponet;
import com.dormelin.weeye.di.modules.device.SingleVideoPlayModule;
import com.dormelin.weeye.play.PlayVideoMode;
import com.dormelin.weeye.presenter.device.SingleVideoPlayContract;
import com.dormelin.weeye.presenter.device.SingleVideoPlayPresenter;
import com.dormelin.weeye.view.fragment.BasePlayToolFragment;
import com.dormelin.weeye.widget.media.IjkVideoView;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * Most of the contract's callbacks have empty bodies here. Only the preview, refresh, sleep,
 * password, mute and toast callbacks act, and the grid's select listener hides and restores the
 * controls while a drag is in progress.
 */
public class RoiActivity extends BaseActivity implements SingleVideoPlayContract.View, RoiGridView.SelectListener {
    /**
     * Filled in by the Dagger component in onCreate, so it is null before injection and must not
     * be touched earlier.
     */
    @Inject
    SingleVideoPlayPresenter presenter;
    @BindView(R.id.text_sleep)
    TextView tvSleep;
    @BindView(R.id.btn_refresh)
    ImageView btnRefresh;
    @BindView(R.id.roi_grid_view)
    RoiGridView roiGridView;
    @BindView(R.id.layout_back)
    View layoutBack;
    @BindView(R.id.layout_save)
    View layoutSave;
    @BindView(R.id.layout_fill)
    View layoutFill;
    @BindView(R.id.layout_erase)
    View layoutErase;
    @BindView(R.id.iv_fill)
    ImageView ivFill;
    @BindView(R.id.iv_erase)
    ImageView ivErase;
    @BindView(R.id.rv_cloud)
    PTZRoundView rv_cloud;
    @BindView(R.id.rl_cloud_control)
    RelativeLayout rl_cloud_control;
    /**
     * Created in initView and later handed to the presenter in videoViewStatus as the render
     * target for the stream.
     */
    private PPSGLSurfaceView videoSurfaceView;
    /**
     * Last region known to be stored on the device. hasModify compares against it, and it is only
     * replaced when the presenter reports a successful save.
     */
    private RoiInfo roiInfo;
    /**
     * Region sent by setRoi that is still waiting for the device's answer. It becomes roiInfo only
     * in showToast on success.
     */
    private RoiInfo pendingRoiInfo;
    private CameraInfo cameraInfo;
    private DeviceParams deviceParams;
    /**
     * Set when the user confirms saving from the exit dialog, so that the next result toast also
     * closes the screen.
     */
    private boolean isClose=false;
    /**
     * True only between a playSuccess callback and a later failure. The unsaved-changes prompt on
     * back depends on it.
     */
    private boolean playSuccess=false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_roi);
        ButterKnife.bind(this);
        DaggerSingleVideoRoiComponet
                .builder()
                .singleVideoPlayModule(new SingleVideoPlayModule(this))
                .build()
                .inject(this);
        initData(this, getIntent().getExtras());
        initView();
    }

    @Override
    public void initData(Context context, Bundle savedInstanceState) {
        // The presenter reads the same bundle first, so it holds its own camera data independent
        // of the local copies below.
        presenter.initData(context,savedInstanceState);
        if (savedInstanceState != null) {
            cameraInfo = (CameraInfo) savedInstanceState.getSerializable("cameraInfo");
            deviceParams=(DeviceParams) savedInstanceState.getSerializable("deviceParams");
        }
    }

    @Override
    public void initView() {
        // Mode 0 hides the grid and the edit buttons but leaves the back button, so the user can
        // leave before the preview is up.
        hideView(0);
        LinearLayout videoView = (LinearLayout) findViewById(R.id.ll_video_view);
        // Constructed at the constant default size, then stretched to fill its container by the
        // layout params below.
        videoSurfaceView = new PPSGLSurfaceView(this, Constant.width, Constant.height);
        videoView.addView(videoSurfaceView);
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) videoSurfaceView.getLayoutParams();
        params.width = LinearLayout.LayoutParams.MATCH_PARENT;
        params.height = LinearLayout.LayoutParams.MATCH_PARENT;
        videoSurfaceView.setLayoutParams(params);
        // The stored region comes only from deviceParams. Without it, roiInfo stays null and
        // hasModify always reports no change.
        if (deviceParams!=null&&deviceParams.roiInfo!=null) {
            roiInfo =deviceParams.roiInfo;
        }
        roiGridView.setSelectListener(this);
        // The grid is preloaded only when the stored region is enabled (enable == 1). A disabled
        // region still serves as the baseline in hasModify.
        if (roiInfo!=null&&roiInfo.getEnable()==1){
            roiGridView.setSelectHex(roiInfo.getBitmap());
        }
        // The pan/tilt panel is shown only when the camera reports a ptz value above zero.
        if (cameraInfo!=null&&cameraInfo.getPtz()>0){
            rl_cloud_control.setVisibility(View.VISIBLE);
            initPTZCloudView();
        }else {
            rl_cloud_control.setVisibility(View.GONE);
        }
        // This only sets the fill/erase icons to fill-selected; the grid's own fill type is not
        // set here.
        setMode(1);
        // Without a network the preview is never requested, and the edit controls stay hidden
        // because playSuccess never fires.
        if (!NetUtil.isConnected(this)) {
            CommonUtils.showToast(R.string.toast_network_error);
            return;
        }
        // Starts the preview. Progress comes back through videoViewStatus, playSuccess, playFailed
        // or connectFailed.
        presenter.onResumePreview();
    }

    /**
     * With from == 1 (a drag in progress) the grid stays and the back button hides. Any other
     * value hides the grid and keeps the back button. Both cases hide save, fill, erase and the
     * pan/tilt panel.
     */
    private void hideView(int from){
        if (from==1) {
            layoutBack.setVisibility(View.GONE);
        }else {
            roiGridView.setVisibility(View.GONE);
        }
        layoutSave.setVisibility(View.GONE);
        layoutFill.setVisibility(View.GONE);
        layoutErase.setVisibility(View.GONE);
        rl_cloud_control.setVisibility(View.GONE);
    }

    /**
     * Undoes either hideView mode. It runs after playSuccess and after each grid drag ends, and
     * dereferences cameraInfo to decide on the pan/tilt panel.
     */
    private void showView(){
        layoutBack.setVisibility(View.VISIBLE);
        roiGridView.setVisibility(View.VISIBLE);
        layoutSave.setVisibility(View.VISIBLE);
        layoutFill.setVisibility(View.VISIBLE);
        layoutErase.setVisibility(View.VISIBLE);
        if (cameraInfo.getPtz()>0){
            rl_cloud_control.setVisibility(View.VISIBLE);
        }
    }

    @OnClick({R.id.btn_refresh, R.id.layout_back, R.id.layout_erase, R.id.layout_fill, R.id.layout_save})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.layout_back:
                // The save prompt appears only when the grid differs from the stored region and
                // the preview has played. Otherwise the activity finishes and returns deviceParams
                // unchanged.
                if (hasModify()&&playSuccess) {
                    showSaveDialog();
                }else {
                    finish();
                }
                break;
            case R.id.layout_erase:
                // The grid's fill type is switched first; setMode then only updates the icons to
                // match.
                roiGridView.setFillType(RoiGridView.FillType.ERASE);
                setMode(0);
                break;
            case R.id.layout_fill:
                roiGridView.setFillType(RoiGridView.FillType.FILL);
                setMode(1);
                break;
            case R.id.layout_save:
                setRoi();
                break;
            case R.id.btn_refresh:
                onRefreshClick();
                break;
        }
    }
    /**
     * OK saves and closes once the presenter reports back (mPositiveOnClickListener). Cancel
     * discards the edits and finishes (mNegativeOnClickListener).
     */
    private void showSaveDialog(){
        CommonUtils.showDlg(this, getString(R.string.tip_tips), getString(R.string.alert_save_changes),
                this.getString(R.string.com_ok), mPositiveOnClickListener,
                this.getString(R.string.com_cancel), mNegativeOnClickListener,
                false);
    }
    /**
     * Mode 1 marks fill as pressed and mode 0 marks erase; any other value does nothing. Each
     * ImageView's tag holds 1 for pressed and 0 otherwise, so the images are swapped only when the
     * state actually changes. For example, calling setMode(1) twice reloads the drawables only
     * once.
     */
    private void setMode(int mode) {
        if (mode == 1) {
            if (ivFill.getTag() == null || (int) ivFill.getTag() != 1) {
                ivFill.setImageResource(R.drawable.icon_roi_fill_p);
                ivErase.setImageResource(R.drawable.icon_roi_erase_n);
                ivFill.setTag(1);
                ivErase.setTag(0);
            }
        } else if (mode == 0) {
            if (ivErase.getTag() == null || (int) ivErase.getTag() != 1) {
                ivFill.setImageResource(R.drawable.icon_roi_fill_n);
                ivErase.setImageResource(R.drawable.icon_roi_erase_p);
                ivFill.setTag(0);
                ivErase.setTag(1);
            }
        }
    }

    /**
     * Encodes the grid as a hex string and sends it with a fixed 16 by 9 size. enable is 1 when at
     * least one cell is filled and 0 otherwise. For example, an empty grid is still sent with its
     * hex bitmap but with enable 0. The loading view shown here is dismissed in showToast.
     */
    private void setRoi() {
        Logger.i("tag", "--->select: " + roiGridView.getSelectBinary());
        Logger.i("tag", "--->select: " + roiGridView.getSelectHex());
        int size=roiGridView.getFilledSize();
        RoiInfo roiInfo=new RoiInfo();
        // Held aside so that roiInfo keeps the stored value until the device confirms the save.
        pendingRoiInfo=roiInfo;
        if (size>0) {
            roiInfo.setEnable(1);
        }else {
            roiInfo.setEnable(0);
        }
        roiInfo.setWidth(16);
        roiInfo.setHeight(9);
        roiInfo.setBitmap(roiGridView.getSelectHex());
        showLoading();
        presenter.setRoi(roiInfo);
    }

    /**
     * With no baseline there is nothing to compare, so the result is false. An empty stored bitmap
     * counts as modified only when any cell is filled: three filled cells give true, none gives
     * false. Otherwise the grid's hex string must exactly equal the stored bitmap to count as
     * unchanged.
     */
    private boolean hasModify(){
        if (roiInfo!=null){
            if (TextUtils.isEmpty(roiInfo.getBitmap())){
                if (roiGridView.getFilledSize()>0){
                    return true;
                }
                return false;
            }
            if (roiGridView.getSelectHex().equals(roiInfo.getBitmap())){
                return false;
            }else {
                return true;
            }
        }
        return false;
    }

    /**
     * Adds four direction segments to the round view in the order down, left, up, right. Each
     * segment uses the same colors and the same icon resource. Pressing a segment starts movement
     * in that direction and releasing it stops movement.
     */
    private void initPTZCloudView() {
        PTZRoundView.RoundMenu downMenu = new PTZRoundView.RoundMenu();
        downMenu.selectSolidColor = ContextCompat.getColor(this, R.color.ptz_press);
        downMenu.strokeColor = ContextCompat.getColor(this, R.color.ptz_press);
        downMenu.icon = BitmapFactory.decodeResource(this.getResources(), R.drawable.ic_ptz_right);
        downMenu.solidColor = ContextCompat.getColor(this, R.color.ptz_bg);
        // The press and release listeners pair up, so every start sent to the presenter is
        // followed by a stopPTZControl when the finger lifts.
        downMenu.downListener = () -> presenter.startPTZControl("down");
        downMenu.upListener = () -> presenter.stopPTZControl();
        rv_cloud.addRoundMenu(downMenu);

        PTZRoundView.RoundMenu leftMenu = new PTZRoundView.RoundMenu();
        leftMenu.selectSolidColor = ContextCompat.getColor(this, R.color.ptz_press);
        leftMenu.strokeColor = ContextCompat.getColor(this, R.color.ptz_press);
        leftMenu.icon = BitmapFactory.decodeResource(this.getResources(), R.drawable.ic_ptz_right);
        leftMenu.solidColor = ContextCompat.getColor(this, R.color.ptz_bg);
        leftMenu.downListener = () -> presenter.startPTZControl("left");
        leftMenu.upListener = () -> presenter.stopPTZControl();
        rv_cloud.addRoundMenu(leftMenu);

        PTZRoundView.RoundMenu upMenu = new PTZRoundView.RoundMenu();
        upMenu.selectSolidColor = ContextCompat.getColor(this, R.color.ptz_press);
        upMenu.strokeColor = ContextCompat.getColor(this, R.color.ptz_press);
        upMenu.icon = BitmapFactory.decodeResource(this.getResources(), R.drawable.ic_ptz_right);
        upMenu.solidColor = ContextCompat.getColor(this, R.color.ptz_bg);
        upMenu.downListener = () -> presenter.startPTZControl("up");
        upMenu.upListener = () -> presenter.stopPTZControl();
        rv_cloud.addRoundMenu(upMenu);

        PTZRoundView.RoundMenu rightMenu = new PTZRoundView.RoundMenu();
        rightMenu.selectSolidColor = ContextCompat.getColor(this, R.color.ptz_press);
        rightMenu.strokeColor = ContextCompat.getColor(this, R.color.ptz_press);
        rightMenu.icon = BitmapFactory.decodeResource(this.getResources(), R.drawable.ic_ptz_right);
        rightMenu.solidColor = ContextCompat.getColor(this, R.color.ptz_bg);
        rightMenu.downListener = () -> presenter.startPTZControl("right");
        rightMenu.upListener = () -> presenter.stopPTZControl();
        rv_cloud.addRoundMenu(rightMenu);

        // The center button's two listeners both route to onCloudControlClick, which hides the
        // panel.
        rv_cloud.setCoreMenu(ContextCompat.getColor(this, R.color.bg_color_white), ContextCompat.getColor(this, R.color.gray_bg),
                ContextCompat.getColor(this, R.color.gray_bg), 1, 0.4, BitmapFactory.decodeResource(this.getResources(), R.drawable.ic_cloud_control),
                view -> onCloudControlClick(), view -> onCloudControlClick());
    }

    /**
     * Always returns false after starting the hide animation.
     */
    private boolean onCloudControlClick() {
        showPTZCloudView(false);
        return false;
    }

    /**
     * 显示或隐藏云台控制View
     */
    public void showPTZCloudView(boolean show) {
        // Both animations are loaded on first use and cached in the fields below, so later calls
        // reuse the same Animation objects.
        if (show) {
            if (mPushInAnimation == null) {
                mPushInAnimation = AnimationUtils.loadAnimation(this, R.anim.push_up_in);
            }
            rl_cloud_control.setVisibility(View.VISIBLE);
            rl_cloud_control.startAnimation(mPushInAnimation);
        } else {
            // The panel is forced visible so the slide-out animation can be drawn. The listener
            // then sets it to GONE when the animation ends, and a new listener replaces the old
            // one on every hide.
            rl_cloud_control.setVisibility(View.VISIBLE);
            if (mPushOutAnimation == null) {
                mPushOutAnimation = AnimationUtils.loadAnimation(this, R.anim.push_up_out);
            }
            mPushOutAnimation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationEnd(Animation animation) {
                    rl_cloud_control.setVisibility(View.GONE);
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }

                @Override
                public void onAnimationStart(Animation animation) {

                }
            });
            rl_cloud_control.startAnimation(mPushOutAnimation);
        }
    }
    private Animation mPushInAnimation;
    private Animation mPushOutAnimation;

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Applies the same rule as the back button. Returning true consumes the key so the dialog
        // is shown instead of closing.
        if (keyCode==KeyEvent.KEYCODE_BACK&&hasModify()&&playSuccess) {
            showSaveDialog();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void finish() {
        // Every exit path goes through here and reports RESULT_OK. deviceParams.roiInfo carries
        // the new region only if a save succeeded, and the presenter is told to finish before the
        // activity itself does.
        Intent data = new Intent();
        Bundle bundle = new Bundle();
        bundle.putSerializable("cameraInfo", cameraInfo);
        bundle.putSerializable("deviceParams", deviceParams);
        data.putExtras(bundle);
        this.setResult(Activity.RESULT_OK, data);
        presenter.finish();
        super.finish();
    }

    @Override
    public void videoViewStatus(int status) {
        // Only status 2 starts streaming. The surface is raised within its parent, and the default
        // stream id string is parsed to an int, which throws NumberFormatException if it is not
        // numeric.
        if (status == 2) {
            videoSurfaceView.bringToFront();
            String streamId = CommonUtils.getDefaultStreamId(cameraInfo);
            presenter.startPreview3(videoSurfaceView, Integer.parseInt(streamId));
        }
    }

    @Override
    public void onRefreshClick() {
        // Retries the preview through the play mode at index 0. The loading view is dismissed by
        // the play or connect callbacks that follow.
        if (!NetUtil.isConnected(this)) {
            CommonUtils.showToast(R.string.toast_network_error);
            return;
        }
        PlayVideoMode curPlayVideoMode = presenter.getCurPlayMode(0);
        if (curPlayVideoMode != null) {
            Logger.i("tag", "roi-点击刷新");
            showLoading();
            curPlayVideoMode.onRefreshClick();
        }
    }

    @Override
    public void playSuccess(int playType) {
        Logger.i("tag", "roi-预览成功");
        dismissLoading();
        playSuccess=true;
        btnRefresh.setVisibility(View.GONE);
        showView();
        setVoiceView(0, true);
    }

    @Override
    public void playFailed(int playType) {
        Logger.i("tag", "roi-预览失败");
        dismissLoading();
        playSuccess=false;
        btnRefresh.setVisibility(View.VISIBLE);
    }

    @Override
    public void connectFailed(int playType) {
        // Same handling as a play failure, for the case where the connection itself was not
        // established.
        Logger.i("tag", "roi-打洞失败");
        dismissLoading();
        playSuccess=false;
        btnRefresh.setVisibility(View.VISIBLE);
    }

    @Override
    public void setSleepView(int sleepCode) {
        if (isFinishing()) {
            return;
        }
        dismissLoading();
        btnRefresh.setVisibility(View.GONE);
        if (tvSleep != null) {
            switch (sleepCode) {
                case 8:
                    tvSleep.setText(R.string.device_preview_sleep);
                    break;
                case 6:
                    tvSleep.setText(R.string.device_setting_sleepmode_lens_Off_time);
                    break;
                case 7:
                    tvSleep.setText(R.string.device_setting_sleepmode_lens_Off_geog);
                    break;
            }
            findViewById(R.id.img_black).setVisibility(View.VISIBLE);
            tvSleep.setVisibility(View.VISIBLE);
            layoutBack.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void setVoiceView(int openSound, boolean isUseCache) {
        PlayVideoMode curPlayVideoMode = presenter.getPlayVideoMode(openSound);
        if (curPlayVideoMode != null) {
            curPlayVideoMode.enableMute(isUseCache, 0);
        }
    }

    @Override
    public void showToast(int resId) {
        dismissLoading();
        CommonUtils.showToast(resId);
        if (resId == R.string.toast_set_success) {
            roiInfo = pendingRoiInfo;
            deviceParams.roiInfo = roiInfo;
        }
        if (isClose) {
            finish();
        }
    }

    /**
     * This and the following callbacks with empty bodies ignore those presenter events on this
     * screen.
     */
    @Override
    public void startLightSchedule() {

    }

    @Override
    public void stopSleepView() {

    }

    @Override
    public void setTemperature(int temp) {

    }

    @Override
    public void startMusicPlay() {

    }

    @Override
    public void setHumidity(int Humidity) {

    }

    @Override
    public void hiddenScreenShotImage() {

    }

    @Override
    public void setEnableProgress(boolean enableProgress) {

    }

    @Override
    public void autoHideToolView() {

    }

    @Override
    public void poorTransmission() {

    }

    @Override
    public void freshDoubleTalkView(String doubleVoiceStatus) {

    }

    @Override
    public void setVideoPwdDialog(FenrofenSetPwdDeviceListener fenrofenSetPwdDeviceListener) {
        Dialog pwdDialog=new Dialog(this);
        View dialogLayout=getLayoutInflater().inflate(R.layout.dialog_video_pwd,null);
        TextView negativeButton=(TextView) dialogLayout.findViewById(R.id.negativeButton);
        TextView positiveButton=(TextView) dialogLayout.findViewById(R.id.positiveButton);
        EditText etPassword=(EditText)dialogLayout.findViewById(R.id.et_password);
        etPassword.setInputType(InputType.TYPE_CLASS_TEXT|InputType.TYPE_TEXT_VARIATION_PASSWORD);
        etPassword.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                String cameraPassword=etPassword.getText().toString().trim();
                if (!AppUtil.isNull2(cameraPassword)) {
                    MMKVUtil.addDeleteList(MMKVUtil.DEVICE_VIDEO_PASSWORD + presenter.getCameraInfo().getSnNum());
                    MMKVUtil.setData(MMKVUtil.DEVICE_VIDEO_PASSWORD + presenter.getCameraInfo().getSnNum(), cameraPassword);
                    CloudPwdHelper.savePwd(presenter.getCameraInfo().getSnNum(), cameraPassword);
                    if (presenter.getCurPlayMode(getCurrentPosition()) != null) {
                        fenrofenSetPwdDeviceListener.onSuccess(cameraPassword);
                    }
                    CommonUtils.hideKeyBoard(RoiActivity.this, dialogLayout);
                    pwdDialog.dismiss();
                }else {
                    showToast(getString(R.string.toast_null_password));
                }
                // Returning false leaves the editor action unconsumed, so the default handling
                // still runs after the dialog is dismissed.
                return false;
            }
        });

        negativeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Cancelling reports failure to the listener and closes the whole screen, since
                // the preview cannot play without the password.
                fenrofenSetPwdDeviceListener.onFailed();
                CommonUtils.hideKeyBoard(RoiActivity.this, etPassword);
                pwdDialog.dismiss();
                finish();
            }
        });
        positiveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String cameraPassword=etPassword.getText().toString().trim();
                if (!AppUtil.isNull2(cameraPassword)) {
                    MMKVUtil.addDeleteList(MMKVUtil.DEVICE_VIDEO_PASSWORD + presenter.getCameraInfo().getSnNum());
                    MMKVUtil.setData(MMKVUtil.DEVICE_VIDEO_PASSWORD + presenter.getCameraInfo().getSnNum(), cameraPassword);
                    CloudPwdHelper.savePwd(presenter.getCameraInfo().getSnNum(), cameraPassword);
                    if (presenter.getCurPlayMode(getCurrentPosition()) != null) {
                        fenrofenSetPwdDeviceListener.onSuccess(cameraPassword);
                    }
                    CommonUtils.hideKeyBoard(RoiActivity.this, dialogLayout);
                    pwdDialog.dismiss();
                }else {
                    showToast(getString(R.string.toast_null_password));
                }
            }
        });
        // Focus and the forced soft keyboard are requested 200 ms later so that they apply after
        // the dialog has been shown.
        etPassword.postDelayed(() -> {
            etPassword.setFocusable(true);
            etPassword.setFocusableInTouchMode(true);
            etPassword.requestFocus();
            InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            imm.showSoftInput(etPassword, InputMethodManager.SHOW_FORCED);
        }, 200);
        pwdDialog.setCancelable(false);
        Window dialogWindow = pwdDialog.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialogWindow.setAttributes(lp);
        pwdDialog.setContentView(dialogLayout);
        pwdDialog.show();
    }

    @Override
    public void changePreviewVideo(int northFlag) {

    }

    /**
     * Discards the edits; finish still returns deviceParams with the previously stored region.
     */
    public DialogInterface.OnClickListener mNegativeOnClickListener = (dialog, which) -> {
        dialog.dismiss();
        RoiActivity.this.finish();
    };

    /**
     * setRoi sends the region, and isClose makes showToast finish the activity once the presenter
     * reports the result.
     */
    public DialogInterface.OnClickListener mPositiveOnClickListener = (dialog, which) -> {
        dialog.dismiss();
        setRoi();
        isClose=true;
    };

    @Override
    public IjkVideoView getCloudVideoView() {
        return null;
    }

    @Override
    public void refreshAlarmList(int position, ArrayList<VideoTimeRecord> videoTimeRecord) {

    }

    @Override
    public void showSpeedDialog(boolean isChecked) {

    }

    @Override
    public void setVideoTime(List<VideoTimeRecord> VideoTimeRecord, boolean isShowToast) {

    }

    @Override
    public void addAlarmTime(int getAlarmMonth, ArrayList<VideoTimeRecord> videoTimeList) {

    }

    @Override
    public void setCloseCamera(boolean isShow, boolean canShow) {

    }

    @Override
    public void initSetView() {

    }

    @Override
    public SingleVideoPlayPresenter getPresenter() {
        return presenter;
    }

    @Override
    public BasePlayToolFragment getPreviewFragment() {
        return null;
    }

    @Override
    public void setBatteryPercent(boolean isChargeState, boolean pbExhaustAlarmState, int percent) {

    }

    @Override
    public void setNetworkStrengthView(int signal, String ssid) {

    }

    @Override
    public void setNetworkStrengthViewIot(int signal) {

    }

    @Override
    public void setBitRateView(String BitRate) {

    }

    @Override
    public void setMotionView(boolean isOpen, boolean isUseCache) {

    }

    @Override
    public void setNightColorSwitchView(boolean isOpen, boolean isUseCache) {

    }

    @Override
    public void setSoundLightSwitchView(boolean isOpen, boolean isUseCache) {

    }

    @Override
    public void setRgbLightSwitchView(boolean isOpen, boolean isUseCache) {

    }

    @Override
    public void setPirAlarmView(boolean isOpen, boolean isUseCache) {

    }

    @Override
    public void setTamperAlarmView(boolean isOpen, boolean isUseCache) {

    }

    @Override
    public void setLightSwitchView(boolean isOpen, boolean isUseCache) {

    }

    @Override
    public void setCharmView(boolean isOpen, boolean isUseCache) {

    }

    @Override
    public void setVoiceTalkView(boolean isOpen, boolean isUseCache) {

    }

    @Override
    public void onChangeScreen() {

    }

    @Override
    public void showScreenShotImage(Uri uri, int imageWidth) {

    }

    @Override
    public void showCustomToast(String message) {

    }

    @Override
    public void showAlarmList(int currentScreen, boolean canShow) {

    }

    @Override
    public void seekAlarmVideo(VideoTimeRecord videoTimeRecord, boolean start) {

    }

    @Override
    public boolean onCheckAudioPermissionClick() {
        return false;
    }

    @Override
    public void startShowSirenTimeView(int screenNum) {

    }

    @Override
    public void showRecordView(boolean show) {

    }

    @Override
    public boolean isRecording(int screen) {
        return false;
    }

    @Override
    public void setTalkVoiceVolume(int volume) {

    }

    @Override
    public void finishActivity() {

    }

    @Override
    public void requestAudioPermissionClick() {

    }

    @Override
    public void release() {

    }

    @Override
    public boolean isBackground() {
        return false;
    }

    @Override
    public void showPlayRecordView(int showAlbumIcon, boolean canShow, boolean isPlayBackMode) {

    }

    @Override
    public void showPauseView(boolean paused) {

    }

    @Override
    public boolean isPlaybackPause() {return false;}

    /**
     * Always returns 0. The password dialog uses it to look up the current play mode.
     */
    @Override
    public int getCurrentPosition() {
        return 0;
    }

    @Override
    public void setPauseView(int position, boolean paused) {

    }

    @Override
    public void showPlayToast(String message) {

    }

    @Override
    public void showPlayToast(int status, String message) {

    }

    @Override
    public void resetRulerViewRecord() {

    }

    @Override
    public void setDelayedChangeProgressRule() {

    }

    @Override
    public void freshCurPlayTime(int playProgress, int alarmPosition, int alarmType, int lastSecond) {

    }

    @Override
    public void showDoubleTalkView(boolean show, String msg) {

    }

    @Override
    public void showLoadingView(boolean show) {

    }

    @Override
    public void showBackView(boolean show) {

    }

    @Override
    public void showBottomCall(boolean show) {

    }

    @Override
    public void showBottomRecord(boolean show) {

    }

    @Override
    public void resetScreen() {

    }

    @Override
    public void onSelectStart() {
        hideView(1);
    }

    @Override
    public void onSelectEnd() {
        showView();
    }
}
