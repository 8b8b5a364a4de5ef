/*
 * Runs the access-point joining step using a ChimeApConnectPresenter that it builds itself and
 * that shares ApConnectActivity's view contract. onCreate binds the views, creates the presenter
 * with this activity and builds the sketch and description. It then hands the presenter the
 * launching extras and starts sound playback. Taps on next and the sound icon, plus the Wi-Fi
 * settings round trip, go to the presenter. The contract's view methods switch the layout between
 * loading, idle, success and failed.
 */
package com.elvifen.module_add_device.view;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.elvifen.module_add_device.R;
import com.elvifen.module_add_device.R2;
import com.elvifen.module_add_device.contract.ApConnectContract;
import com.elvifen.module_add_device.presenter.ChimeApConnectPresenter;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.controller.AbstractDraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.fenrofen.base.base.activity.BaseActivity;
import com.fenrofen.base.statistic.EventRecorder;
import com.fenrofen.base.view.widget.CustomDialog;

/**
 * 门铃
 */
public class ChimeApConnectActivity extends BaseActivity implements ApConnectContract.View {

    public @BindView(R2.id.sdv_sketch)
    SimpleDraweeView sdvSketch;
    @BindView(R2.id.iv_play_sound)
    ImageView ivPlaySound;
    public @BindView(R2.id.tv_des)
    TextView tvDes;
    @BindView(R2.id.loading_dialog_img)
    ProgressBar loadingDialogImg;
    @BindView(R2.id.loading_ok_img)
    ImageView loadingOkImg;
    @BindView(R2.id.loading_failed_img)
    ImageView loadingFailedImg;
    @BindView(R2.id.pps_next)
    TextView ppsNext;

    /**
     * Created in onCreate, not injected, so it is null before that point.
     */
    ChimeApConnectPresenter presenter;


    RotateAnimation loadAnimation = new RotateAnimation(0, 360, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);

    private CustomDialog customDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_connect);
        // Views are bound and the presenter created before initView, because initSimpleDraweeView
        // reads both.
        ButterKnife.bind(this);
        presenter = new ChimeApConnectPresenter(this);
        initView();

        // Only intent extras are passed on; a saved state bundle is not used.
        presenter.initData(this, getIntent().getExtras());
        // Sound setup, the icon refresh in onResume, releasePool in onPause and playSound do not
        // depend on any voice setting.
        presenter.initSoundPlay();
    }

    @Override
    public void initView() {
        setTitle(getString(R.string.add_configuration_ap_title));
        initSimpleDraweeView();
    }

    public void initSimpleDraweeView(){
        Uri uri;
        String sourceApp = presenter.getSourceApp();
        // A source app of "3" swaps in the alternate sketch and replaces each "STRN_" in the
        // description with the alternate prefix; other values keep the default sketch and text.
        if (sourceApp != null && "3".equals(sourceApp)){
            uri = Uri.parse("res://" + this.getPackageName() + "/" + R.mipmap.add_connect_wifi_ap_goclever);
            String tStr = tvDes.getText().toString();
            String fenrofen = tStr.replace("STRN_","GOCLEVER-");
            tvDes.setText(fenrofen);
        }else {
            uri = Uri.parse("res://" + this.getPackageName() + "/" + R.mipmap.add_connect_wifi_ap);
        }

        String tStr = tvDes.getText().toString();
        // The placeholder serial token is replaced with the DEVICE_SNNUM extra from the launching
        // intent. For example, a description containing STRN_XXXXXX shows the device's serial in
        // its place.
        String thing = tStr.replace("STRN_XXXXXX",getIntent().getExtras().getString("DEVICE_SNNUM"));
        tvDes.setText(thing);
        // Auto-play lets an animated sketch run as soon as it loads.
        AbstractDraweeController draweeController = Fresco.newDraweeControllerBuilder()
                .setAutoPlayAnimations(true)
                .setUri(uri)
                .build();
        sdvSketch.setController(draweeController);
    }

    @OnClick(R2.id.pps_next)
    public void goWifiSettingActivity() {
        presenter.clickNext();
    }

    /**
     * Request 0 is the return from the Wi-Fi settings and always calls setApConnect. Request 35
     * passes its data back and closes only on RESULT_OK.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 0:
                presenter.setApConnect();
                break;
            case 35:
                if (resultCode == RESULT_OK) {
                    setResult(RESULT_OK, data);
                    finish();
                }
                break;

        }
    }

    @OnClick(R2.id.iv_play_sound)
    public void playSound(){
        presenter.clickSoundIcon();
    }

    /**
     * The presenter's handler is released after the base finish.
     */
    @Override
    public void finish() {
        super.finish();
        presenter.releaseHandler();
    }

    @Override
    protected void onStart() {
        super.onStart();
        EventRecorder.recordEnterApConfigToAddDevice();
    }

    /**
     * The icon is set up again on every resume, and releasePool runs on every pause.
     */
    @Override
    protected void onResume() {
        super.onResume();
        presenter.initSoundIcon();
    }

    @Override
    protected void onPause() {
        super.onPause();
        presenter.releasePool();
    }

    @Override
    public void switchSoundIcon(boolean isOpen) {
        if (isOpen){
            ivPlaySound.setImageResource(R.mipmap.sound_img_on);
        }else {
            ivPlaySound.setImageResource(R.mipmap.sound_img_off);
        }
    }

    /**
     * Builds a dialog without showing it. A null button text leaves that button out, cancelable
     * controls back-press and outside-touch dismissal, and any exception while building returns
     * null.
     */
    public CustomDialog showDlg(final Context context, final String title,
                                final String message, final String okBtnText, DialogInterface.OnClickListener listener1,
                                final String cancelBtnText, DialogInterface.OnClickListener listener2, boolean cancelable) {
        CustomDialog dlg = null;
        try {

            CustomDialog.Builder builder = new CustomDialog.Builder(context);
            builder.setTitle(title);
            builder.setMessage(message);

            if (okBtnText != null) {
                builder.setPositiveButton(okBtnText, listener1);
            }
            if (cancelBtnText != null) {
                builder.setNegativeButton(cancelBtnText, listener2);
            }

            dlg = builder.create();
            dlg.setCancelable(cancelable);
            dlg.setCanceledOnTouchOutside(cancelable);
            builder.setMessageTips(getString(R.string.alert_found_tips));
            builder.setMessageClick(messageClick);

            return dlg;
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * First button, labelled com_cancel in showConnectFailed; it only restores the idle layout.
     */
    private DialogInterface.OnClickListener positiveClick = (dialog, which) -> {
        dialog.dismiss();
        resetConnect();
    };

    /**
     * Second button, labelled add_try_again; it returns control to the presenter.
     */
    private DialogInterface.OnClickListener negativeClick = (dialog, which) -> {
        dialog.dismiss();
        presenter.setApConnect();
    };

    /**
     * Opens DeviceStatusHelpActivity from the dialog's tip text.
     */
    private View.OnClickListener messageClick = v -> startActivity(new Intent(this,DeviceStatusHelpActivity.class));

    /**
     * Loading layout: the indicator spins and the next button is hidden while waiting.
     */
    @Override
    public void showLoadView() {
        loadingDialogImg.setVisibility(View.VISIBLE);
        loadingDialogImg.startAnimation(loadAnimation);
        loadingOkImg.setVisibility(View.GONE);
        loadingFailedImg.setVisibility(View.GONE);
        ppsNext.setVisibility(View.GONE);
    }

    /**
     * Idle layout with only the next button showing; showConnectFailed starts from this state.
     */
    @Override
    public void resetConnect() {
        loadingDialogImg.setVisibility(View.GONE);
        loadingOkImg.setVisibility(View.GONE);
        loadingFailedImg.setVisibility(View.GONE);
        ppsNext.setVisibility(View.VISIBLE);
    }

    @Override
    public void showConnectSuccess() {
        loadingDialogImg.setVisibility(View.GONE);
        ppsNext.setVisibility(View.GONE);
        loadingFailedImg.setVisibility(View.GONE);
        loadingOkImg.setVisibility(View.VISIBLE);
    }

    /**
     * The non-cancelable dialog is created on the first failure, and the same instance is shown on
     * later failures.
     */
    @Override
    public void showConnectFailed() {
        resetConnect();
        if (customDialog == null){
            customDialog = showDlg(this, getString(R.string.alert_device_not_found), getString(R.string.alert_null_search),
                    getString(R.string.com_cancel), positiveClick, getString(R.string.add_try_again), negativeClick,false);
            customDialog.show();
        }else {
            customDialog.show();
        }
    }

    @Override
    public void goWifiSetting() {
        // Request code 0 sends the return from the system Wi-Fi settings to the case 0 branch.
        Intent wifiSettings = new Intent("android.settings.WIFI_SETTINGS");
        startActivityForResult(wifiSettings, 0);
    }

}
