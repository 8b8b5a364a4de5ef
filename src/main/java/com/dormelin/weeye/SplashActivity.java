/*
 * Launch screen that sends the app start either to push-message handling or to a timed splash
 * followed by the main or login screen. onCreate injects the presenter with Dagger and passes it
 * the launch extras, then checks a vivo extra, a Huawei data URI and a msgType bundle in that
 * order; the first two finish the activity early through FenrofenPushManager. If the activity is
 * still running and is the root of its task, it inflates the layout, runs a one-second fade and
 * initializes Fresco with MyFresco's key factory and fetcher. The go* methods implement the
 * SplashContract.View navigation callbacks.
 */
package com.dormelin.weeye;

import com.alibaba.android.arouter.facade.annotation.Route;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.ImageView;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.core.ImagePipelineConfig;
import com.fenrofen.base.base.activity.BaseAppCompatActivity;
import com.fenrofen.base.push.FenrofenPushManager;
import com.fenrofen.base.util.PreferenceUtils;
import com.fenrofen.sdk.FenrofenUser;
import com.fenrofen.sdk.bean.DeviceMessageStatus;
import com.fenrofen.sdk.utils.Logger;
import com.dormelin.weeye.di.components.DaggerSplashComponent;
import com.dormelin.weeye.di.modules.SplashModule;
import com.dormelin.weeye.presenter.SplashContract;
import com.dormelin.weeye.presenter.SplashPresenter;
import com.dormelin.weeye.utils.fresco.MyFresco;
import com.dormelin.weeye.view.CommonWebViewActivity;
import com.dormelin.weeye.view.activity.MainActivity;
import com.dormelin.weeye.view.activity.device.BellCallActivity;
import com.dormelin.weeye.view.activity.message.MessageDeviceActivity;
import com.dormelin.weeye.view.activity.user.LoginActivity;

import javax.inject.Inject;

@Route(path = "/app/splash/activity")
public class SplashActivity extends BaseAppCompatActivity implements  SplashContract.View {

    /**
     * presenter is set by the Dagger inject call in onCreate and is null before that call.
     */
    @Inject
    SplashPresenter presenter;
    /**
     * splashImg is bound only when requestPermission calls ButterKnife.bind after setContentView,
     * so animWelcomeImage must run after that.
     */
    @BindView(R.id.iv_splash)
    ImageView splashImg;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection runs right after super.onCreate, so presenter exists for initData and
        // dealPushMessage below.
        DaggerSplashComponent.builder()
                .splashModule(new SplashModule(this))
                .build()
                .inject(this);
        // The extras passed here may be null when the app is launched without any.
        presenter.initData(this, this.getIntent().getExtras());


        //适配vivo push自定义消息
        Intent hmsIntent = getIntent();
        if (hmsIntent != null) {
            String message = hmsIntent.getStringExtra("vivo_msg");
            Logger.i("=====onsplash vivo", "message: " + message);
            // A non-empty vivo message is handled and the activity finishes with return, skipping
            // the layout, animation and Fresco setup.
            if (!TextUtils.isEmpty(message)) {
                FenrofenPushManager.getInstance().onMessageClick(this, message);
                this.finish();
                return;
            }
        }

        //适配华为push 一般点击角标的时候走自定义的 数据(自定义的点击消息放到URL中)
        Uri hueawei = getIntent().getData();
        if (hueawei != null) {
            // getQueryParameter returns null when the URI has no message parameter, and
            // TextUtils.isEmpty treats null as empty, so the launch then falls through to the next
            // check.
            String message = hueawei.getQueryParameter("message");
            Logger.i("=====onsplash HuaWei", "message: " + message);
            if (!TextUtils.isEmpty(message)) {
                FenrofenPushManager.getInstance().onMessageClick(this, message);
                this.finish();
                return;
            }
        }

        Bundle bundle = this.getIntent().getExtras();
        if (bundle != null) {
            // Only bundles with a msgType key go to the presenter. If dealPushMessage returns
            // false, finish is requested but no return follows, so onCreate still reaches the
            // task-root check and splash setup.
            if (bundle.containsKey("msgType")) {
                if (!presenter.dealPushMessage(bundle)){
                    finish();
                }
            }
        }

        //Activity被启动多次 解决方法
        if (!this.isTaskRoot()) {
            finish();
            return;
        }

        initPolicy();

        // Fresco is initialized after the layout has been inflated and the fade has started.
        fitOssUri();
    }

    /**
     * 使用自定义的缓存键和网络拉取初始化Fresco
     */
    private void fitOssUri(){
        Context context = getApplicationContext();
        // The application context is used, so the pipeline config does not hold this short-lived
        // activity.
        ImagePipelineConfig config = ImagePipelineConfig.newBuilder(context)
                .setCacheKeyFactory(new MyFresco.MyCacheKeyFactory())
                .setNetworkFetcher(new MyFresco.MyNetFetcher())
                .build();
        Fresco.initialize(context, config);
    }

    /**
     * The (DialogInterface, int) signature matches DialogInterface.OnClickListener, so it can be
     * passed as a method reference; it opens userAgreement.html with a localized title and mode 0.
     */
    private void openUserAgreement(DialogInterface dialog, int which){
        CommonWebViewActivity.createWebView(SplashActivity.this, "userAgreement.html", getString(R.string.com_user_agreement),0);
    }

    private void openPrivacyPolicy(DialogInterface dialog, int which){
        CommonWebViewActivity.createWebView(SplashActivity.this, "privacy.html", getString(R.string.com_privacy_policy),0);
    }

    /**
     * Consent is saved to preferences before the dialog is dismissed, then the same
     * requestPermission path as initPolicy runs.
     */
    private void agreePolicy(DialogInterface dialog, int which){
        PreferenceUtils.getInstance().setConsentPolicy(true);
        dialog.dismiss();
        requestPermission();
    }

    /**
     * System.exit(0) ends the whole process, not only this activity.
     */
    private static void exitApp(DialogInterface dialog, int which){
        System.exit(0);
    }

    /**
     * Left empty, so the splash screen performs no logout check.
     */
    @Override
    protected void checkLogout() {

    }

    @Override
    public void showTokenChangeDialog() {}

    private void initPolicy() {
        requestPermission();
    }

    /**
     * Requests no runtime permission itself: it inflates activity_splash, binds views and starts
     * the fade. setContentView must come before ButterKnife.bind so that iv_splash exists.
     */
    private void requestPermission() {
        setContentView(R.layout.activity_splash);
        ButterKnife.bind(this);
        delaySplash();
    }

    private void delaySplash() {
        animWelcomeImage();
    }

    private void animWelcomeImage() {
        // Fades from 10% to full opacity over 1000 ms.
        AlphaAnimation splashAni = new AlphaAnimation(0.1f, 1.0f); //透明度动画
        splashAni.setDuration(1000); //动画时长
        splashImg.startAnimation(splashAni);

        splashAni.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Login state at the end of the animation picks the destination, and finish
                // removes the splash from the back stack in both branches.
                if (FenrofenUser.getInstance().isLogin()) {
                    Intent intent = new Intent(SplashActivity.this, com.dormelin.weeye.view.activity.MainActivity.class);
                    startActivity(intent);
                    finish();
                } else {
                    Intent intent = new Intent(SplashActivity.this, LoginActivity.class);
                    startActivity(intent);
                    finish();
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }

    private void showMissingPermissionDialog() {
        // The dialog cannot be cancelled: Cancel finishes the activity, and OK opens this app's
        // system settings page.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(getString(R.string.alert_tips));
        builder.setMessage(getString(R.string.alert_guide_grant_permissions));
        builder.setNegativeButton(getString(R.string.com_cancel), (dialog, which) -> {
            finish();
        });

        builder.setPositiveButton(
                getString(R.string.com_ok),
                (dialog, which) -> {
                    startAppSettings();
                });
        builder.setCancelable(false);
        builder.show();
    }

    private void startAppSettings() {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        // A "package:" URI with this package name selects this app's details page; the result
        // comes back under request code 1.
        intent.setData(Uri.parse("package:" + getPackageName()));
        startActivityForResult(intent, 1);
    }

    @Override
    public void goMessageDevice(String deviceName, long deviceID, String deviceUuid, String channelStr, String evtStr, Bundle bundle) {
        // A user who is not logged in goes to LoginActivity and the message data is dropped;
        // otherwise the data is packed into a DeviceMessageStatus for MessageDeviceActivity.
        if (!FenrofenUser.getInstance().isLogin()) {
            Intent intent = new Intent();
            intent.setClass(SplashActivity.this, LoginActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
        } else {
            Intent intent = new Intent();
            intent.setClass(SplashActivity.this, MessageDeviceActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            DeviceMessageStatus  msgInfo = new DeviceMessageStatus();
            msgInfo.setDeviceName(deviceName);
            msgInfo.setDeviceID(deviceID);
            msgInfo.setDeviceUUID(deviceUuid);
            // evtStr must be a decimal integer string, or parseInt throws NumberFormatException.
            msgInfo.setEvt(Integer.parseInt(evtStr));
            // The channel is optional: for example, "2" sets channel 2 and CHANNEL_ID=2, while
            // null or "" leaves both unset. bundle must be non-null in this branch.
            if (!TextUtils.isEmpty(channelStr)){
                msgInfo.setChannel(Integer.parseInt(channelStr));
                bundle.putInt("CHANNEL_ID", Integer.parseInt(channelStr));
            }

            // msgInfo and CHANNEL_ID are added to the caller's bundle itself, which then becomes
            // the intent extras.
            bundle.putSerializable("msgInfo", msgInfo);
            intent.putExtras(bundle);
            startActivity(intent);
        }
    }

    @Override
    public void goMainActivity(int notifyMsg) {

        Intent intent = new Intent();
        // notifyMsg travels under key_notify_msg for MainActivity to read; the splash is not
        // finished here.
        intent.putExtra("key_notify_msg", notifyMsg);
        intent.setClass(SplashActivity.this, com.dormelin.weeye.view.activity.MainActivity.class);
        startActivity(intent);
    }

    @Override
    public void goLoginActivity() {
        Intent intent = new Intent();
        // CLEAR_TOP clears activities above an existing LoginActivity in the task when one is
        // present.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_LAUNCHED_FROM_HISTORY);
        intent.setClass(SplashActivity.this, LoginActivity.class);
        startActivity(intent);
    }

    @Override
    public void goBellCallActivity(String dataCtx) {
        Intent bellIntent = new Intent(this, BellCallActivity.class);
        // The raw dataCtx string is passed unparsed under bellInfo, and NEW_TASK launches the call
        // screen in a new task if needed.
        bellIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Bundle bundle = new Bundle();
        bundle.putString("bellInfo", dataCtx);
        bellIntent.putExtras(bundle);
        startActivity(bellIntent);
    }
}
