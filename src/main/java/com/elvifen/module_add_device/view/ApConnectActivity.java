/*
 * Drives the step where the user joins a device's access point before the device is added. It is
 * the view side of ApConnectContract, and the injected presenter runs the flow. onCreate binds the
 * views and injects the presenter, then gives the presenter the saved or launching bundle and
 * builds the sketch image and description. The contract's view methods move the screen between
 * loading, idle, success and failed layouts. Sound features run only when the add-device voice
 * setting is 1. A bus subscription copies the serial number from successful distribution events
 * into the presenter until the activity is destroyed.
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
import com.elvifen.module_add_device.di.components.DaggerApConnectComponent;
import com.elvifen.module_add_device.di.modules.ApConnectModule;
import com.elvifen.module_add_device.presenter.ApConnectPresenter;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.controller.AbstractDraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.fenrofen.base.base.activity.BaseActivity;
import com.fenrofen.base.common.Constant;
import com.fenrofen.base.common.RxBus;
import com.fenrofen.base.common.RxEvent;
import com.fenrofen.base.statistic.EventRecorder;
import com.fenrofen.base.util.CustomUiManager;
import com.fenrofen.base.view.widget.CustomDialog;
import com.fenrofen.sdk.utils.Logger;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

public class ApConnectActivity extends BaseActivity implements ApConnectContract.View{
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
    @BindView(R2.id.tv_secret)
    TextView tv_secret;

    @Inject
    ApConnectPresenter presenter;

    /**
     * Holds the bus subscription made in registerDistributionEvent; clearing it in onDestroy stops
     * events from reaching the presenter after the screen is gone.
     */
    private CompositeDisposable compositeDisposable = new CompositeDisposable();

    /**
     * Turns the loading indicator one full turn about its own centre, at 0.5 of its width and
     * height; showLoadView starts it.
     */
    RotateAnimation loadAnimation = new RotateAnimation(0, 360, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);

    /**
     * The failure dialog is built on the first showConnectFailed and reused afterwards, so its
     * texts and listeners are set only once.
     */
    private CustomDialog customDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_connect);
        // Binding must come before anything below that touches the annotated views, including
        // initView and hiding the speaker icon.
        ButterKnife.bind(this);
        CustomUiManager.initStatusBar(this,toolbarLayout);

        // Injection has to finish before the presenter is used on the next lines; the module
        // receives this activity as the contract view.
        DaggerApConnectComponent.builder()
                .apConnectModule(new ApConnectModule(this))
                .build()
                .inject(this);
        // A restored state bundle takes priority, and intent extras are used only on a fresh
        // launch; either one may be null.
        Bundle mBundle = savedInstanceState;
        if (mBundle == null) mBundle = getIntent().getExtras();
        presenter.initData(this, mBundle);
        // Runs after initData because initSimpleDraweeView asks the presenter for its source app.
        initView();

        // A voice setting of 1 enables the sound prompt, and any other value hides the speaker
        // icon; the same check guards playSound, onResume and onPause.
        if (CustomUiManager.getAddDeviceVoice(this) == 1){
            presenter.initSoundPlay();
        }else {
            ivPlaySound.setVisibility(View.GONE);
        }
        registerDistributionEvent();
    }

    @Override
    public void initView() {
        setTitle(getString(R.string.add_configuration_ap_title));
        // When the secret option is on, this text acts as a second next button. It sets the
        // presenter's secret flag before calling clickNext, so clickNext already sees the flag
        // set.
        if (Constant.isOpenSecret){
            tv_secret.setVisibility(View.VISIBLE);
            tv_secret.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    presenter.setSecret(true);
                    presenter.clickNext();
                }
            });
        }
        initSimpleDraweeView();
    }

    public void initSimpleDraweeView(){
        Uri uri;
        String sourceApp = presenter.getSourceApp();
        String tStr = tvDes.getText().toString();
        // A source app of "3" gets the alternate sketch and description prefix; null or any other
        // value gets the default pair. For example, in the default branch each "[_X" in the
        // description gets the default prefix inserted after the bracket.
        if (sourceApp != null && "3".equals(sourceApp)){
            uri = Uri.parse("res://" + this.getPackageName() + "/" + R.mipmap.add_connect_wifi_ap_goclever);
            String fenrofen = tStr.replace("[_X","[GOCLEVER-X");
            tvDes.setText(fenrofen);
        }else {
            uri = Uri.parse("res://" + this.getPackageName() + "/" + R.mipmap.add_connect_wifi_ap);
            String fenrofen = tStr.replace("[_X","[STRN_X");
            tvDes.setText(fenrofen);
        }

        // Auto-play starts an animated sketch as soon as it loads.
        AbstractDraweeController draweeController = Fresco.newDraweeControllerBuilder()
                .setAutoPlayAnimations(true)
                .setUri(uri)
                .build();
        sdvSketch.setController(draweeController);
    }

    private void registerDistributionEvent(){
        // Events are delivered on the main thread, so writing presenter state here runs alongside
        // UI code. Failed distributions are ignored and leave toAddSnNum unchanged.
        compositeDisposable.add(RxBus.getInstance().toObservable(RxEvent.Distribution.class)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new Consumer<RxEvent.Distribution>() {
            @Override
            public void accept(RxEvent.Distribution distribution) throws Exception {
                if (distribution.isSuccess) {
                    presenter.toAddSnNum=distribution.distributionInfo.getData().getSnNum();
                    Logger.i("tag","--->addDevice---this: apConnectActivity. "+presenter.toAddSnNum);
                }
            }
        }));
    }

    private void unregisterDistributionEvent(){
        // clear() disposes every held subscription but leaves the container usable.
        compositeDisposable.clear();
    }

    @OnClick(R2.id.pps_next)
    public void goWifiSettingActivity() {
        presenter.clickNext();
    }

    /**
     * Request 0 is the return from the Wi-Fi settings opened by goWifiSetting, and it calls
     * setApConnect whatever the result code. Request 35 passes its data back to this screen's
     * caller and closes only on RESULT_OK. Other codes are ignored.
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
        if (CustomUiManager.getAddDeviceVoice(this) == 1){
            presenter.clickSoundIcon();
        }
    }

    /**
     * The presenter's handler is released after the base finish, whenever the screen is closed
     * through finish().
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
     * Paired with onPause: the icon is set up again on every resume and releasePool runs on every
     * pause, both only under the voice setting.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (CustomUiManager.getAddDeviceVoice(this) == 1){
            presenter.initSoundIcon();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (CustomUiManager.getAddDeviceVoice(this) == 1){
            presenter.releasePool();
        }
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
     * Builds a dialog without showing it. A null button text leaves that button out, and
     * cancelable controls both back-press and outside-touch dismissal. Any exception while
     * building returns null.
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
     * Bound to the first button, which showConnectFailed labels with com_cancel; it only returns
     * the screen to the idle layout.
     */
    private DialogInterface.OnClickListener positiveClick = (dialog, which) -> {
        dialog.dismiss();
        resetConnect();
    };

    /**
     * Bound to the second button, labelled with add_try_again; it hands the retry back to the
     * presenter.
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
     * Loading layout: only the spinning indicator is visible, and hiding the next button keeps it
     * from being tapped while waiting.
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
     * Idle layout: all status icons are hidden and the next button is shown; showConnectFailed
     * also starts from this state.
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
     * The dialog is non-cancelable, so it closes only through one of its two buttons.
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
        // Request code 0 routes the return from the system Wi-Fi settings to the case 0 branch of
        // onActivityResult.
        Intent wifiSettings = new Intent("android.settings.WIFI_SETTINGS");
        startActivityForResult(wifiSettings, 0);
    }

    @OnClick(R2.id.tv_help)
    public void goHelp(){
    }

    @Override
    protected void onDestroy() {
        // Subscriptions are dropped before the base teardown runs.
        unregisterDistributionEvent();
        super.onDestroy();
    }
}
