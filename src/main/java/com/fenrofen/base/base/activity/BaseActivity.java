/*
 * Shared base for the app's toolbar screens. It binds a common toolbar, plays enter and exit
 * animations, and restyles the toolbar, status bar and background on every resume. It also wraps
 * runtime permission requests and listens on a bus of chat push messages to pop up a
 * customer-service prompt. Lifecycle drives its state: onCreate registers the exit receiver,
 * creates RxPermissions and subscribes to the bus; onResume and onPause toggle isFront, which
 * gates the prompt; onStop disposes the permission and generic subscriptions; onDestroy
 * unregisters the receiver, drops the bus subscription and clears the handler. hasClickNext is
 * shared by onResume and intoNextStep to throttle navigation, and animType is read by both
 * onCreate and finish.
 */
package com.fenrofen.base.base.activity;

import android.content.Intent;
import android.graphics.Typeface;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.Optional;

import com.fenrofen.base.R;
import com.fenrofen.base.R2;
import com.fenrofen.base.app.FenrofenApplication;
import com.fenrofen.base.common.PermissionCallBack;
import com.fenrofen.base.common.RxBus;
import com.fenrofen.base.entity.app_bean.MqttCustomMessageChatBean;
import com.fenrofen.base.route_name.route_interface.AppInterface;
import com.fenrofen.base.util.ARouterUtil;
import com.fenrofen.base.util.CommonUtils;
import com.fenrofen.base.util.CustomUiManager;
import com.fenrofen.base.view.SwitchButton;
import com.fenrofen.sdk.utils.Logger;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public abstract class BaseActivity extends BaseAppCompatActivity {


    /**
     * Filled in by BaseActivity_ViewBinding from the content layout. Any of these stays null when
     * the layout has no view with that id, so toolbarLayout and title are null-checked before use.
     */
    @BindView(R2.id.toolbar)
    public View toolbarLayout;
    @BindView(R2.id.tv_title)
    public TextView title;
    @BindView(R2.id.iv_back)
    public ImageView ivBack;
    @BindView(R2.id.iv_submit)
    public ImageView ivSubmit;
    @BindView(R2.id.iv_small_submit)
    public ImageView ivSmallSubmit;
    @BindView(R2.id.iv_multi)
    public ImageView ivMulti;
    @BindView(R2.id.iv_switch_list)
    public ImageView ivSwitchList;


    @BindView(R2.id.tv_right_text)
    public TextView rightText;

    @BindView(R2.id.tv_left_set)
    public TextView tvLeftSet;

    /**
     * Simple name of the concrete subclass, not of BaseActivity, so log lines show which screen
     * wrote them.
     */
    public final String TAG = getClass().getSimpleName();
    /**
     * Starts true, so intoNextStep is blocked until 200 ms after onResume clears it. Each accepted
     * call sets it again, and only the next onResume clears it.
     */
    boolean hasClickNext = true;
    /**
     * A subclass sets this false to keep its own toolbar color when the custom UI type is 2.
     */
    protected boolean isChangeToolbar = true;
    /**
     * True between onResume and onPause; the push listener shows its prompt only while this is
     * set.
     */
    private boolean isFront = true;
    /**
     * General-purpose subscription for subclasses; onStop disposes it but does not null it.
     */
    protected Disposable disposable;
    protected Disposable basePermissionDisposable;
    protected RxPermissions rxPermissions;
    /**
     * Created while the activity is constructed on the main thread, so posted runnables run on the
     * UI thread; onDestroy clears it and sets it to null.
     */
    protected Handler handler = new Handler();

    /**
     * Activity进Anim，出Anim类型
     */
    private int animType = 1;
    /**
     * Subscription to chat push messages; it stays null for CustomerServiceActivity, which never
     * subscribes.
     */
    private Disposable customerSubscribe;

    /**
     * Value 1 slides in from the right and 2 from the bottom; any other value keeps the system
     * transitions. Call this before super.onCreate to change the enter animation; finish reads the
     * value at exit time.
     */
    public void setAnimType(int type) {
        animType = type;
    }


    /**
     * Lets a subclass swap in its own toolbar after binding; later resumes style this view
     * instead.
     */
    public void setToolbarLayout(RelativeLayout toolbarLayout) {
        this.toolbarLayout = toolbarLayout;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The enter transition uses animType as it stands at this point, which is 1 unless it was
        // changed before super.onCreate.
        startActivityAnimIn(animType);
        registerExitAppReceiver();
        // RxPermissions is built here, so requestPermission may be called from onCreate onward.
        rxPermissions = new RxPermissions(this);
        // Hardware volume keys control the media stream while this screen is in front.
        setVolumeControlStream(AudioManager.STREAM_MUSIC);
        // The check is on the concrete class's simple name, so the customer service screen itself
        // never raises the unread-message prompt.
        if (!getClass().getSimpleName().equals("CustomerServiceActivity")) {
            startListenNewestCustomMessage();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        isFront = true;
        // Navigation through intoNextStep is unlocked 200 ms after each resume. For example, with
        // a resume at t=0, a tap at t=100 is ignored and a tap at t=250 goes through.
        handler.postDelayed(() -> hasClickNext = false, 200);
        // setStatusBar is a hook that subclasses override to style the status bar their own way.
        setStatusBar();

        if (toolbarLayout != null) {
            CustomUiManager.initToolBar(this,toolbarLayout, false);
            // With custom UI type 2 the toolbar gets bg_color_main, unless the subclass cleared
            // isChangeToolbar.
            if(CustomUiManager.getCustomUiType(this) == 2) {
                if (isChangeToolbar) {
                    setToolBarColorSingle(R.color.bg_color_main);
                }
            }
        }
        // The window background is reapplied on every resume, whether or not a toolbar is bound.
        CustomUiManager.setActivityBackgroundColor(this);
    }

    protected void setStatusBar(){
        CustomUiManager.initStatusBar(this,toolbarLayout);
    }

    @Override
    protected void onPause() {
        super.onPause();
        isFront = false;
    }

    /**
     * color is a color resource id, not a color value. Only API 21 and later can tint the status
     * bar, and setStatusBarColor takes effect only once the translucent flag is cleared and the
     * system-bar-background flag is added.
     */
    public void setStatusBarColorSingle(int color) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = this.getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(this.getResources().getColor(color));
        }
    }

    /**
     * color is a resource id resolved as a drawable, so either a color or a drawable resource
     * works; without a bound toolbar nothing happens.
     */
    public void setToolBarColorSingle(int color) {
        getResources().getColor(R.color.white);
        if (toolbarLayout != null) {
            toolbarLayout.setBackground(ContextCompat.getDrawable(this, color));
        }
    }


    @Override
    protected void onStart() {
        super.onStart();
    }

    private void startListenNewestCustomMessage() {
        // Bus events are delivered on the main thread, which the dialog needs. The subscription
        // lasts from onCreate to onDestroy, so a message can arrive while another screen is in
        // front; the isFront check then drops it.
        customerSubscribe = RxBus.getInstance().toObservable(MqttCustomMessageChatBean.class)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<MqttCustomMessageChatBean>() {
                    @Override
                    public void accept(MqttCustomMessageChatBean mqttMangerChatBean) throws Exception {
                        Logger.i(TAG, "accept: " + mqttMangerChatBean);
                        // Only msgid "226" raises the dialog, and only while this activity is
                        // between onResume and onPause. The equals call on getMsgid throws if the
                        // message id is null, which is caught and logged so the listener stays on.
                        try {
                        if (isFront&&mqttMangerChatBean.getMsgid().equals("226")) {
                            // On the view button, a non-empty customer id opens the customer
                            // service screen through the routed AppInterface, passing the
                            // message's work order, cloud type, brand and serial number. A null or
                            // empty id only closes the dialog, and the ignore button only closes
                            // it too.
                            CommonUtils.showDlg(BaseActivity.this, getString(R.string.com_customer_msg), getString(R.string.com_customer_unread_tip), getString(R.string.com_view), (dialog, which) -> {
                                dialog.dismiss();
                                if(mqttMangerChatBean.getCustomerId() != null && !mqttMangerChatBean.getCustomerId().isEmpty()){
                                    ((AppInterface)ARouterUtil.getActivity("/app/app/activity/take"))
                                            .startCustomerService( BaseActivity.this, mqttMangerChatBean.getCustomerId(), mqttMangerChatBean.getWorkOrderNo(), Integer.valueOf(mqttMangerChatBean.getCloudType()),
                                                    mqttMangerChatBean.getBrand(), mqttMangerChatBean.getSnNum(), "");
                                }
                            }, getString(R.string.com_ignore), (dialog, which) -> dialog.dismiss(), true);
                        }
                        } catch (Exception e) {
                            Logger.e(TAG, "mqttPushMsg handle error: " + e);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // In RxJava an error ends this subscription, so after it is logged no
                        // further messages are handled until the activity is created again.
                        Logger.e(TAG, "mqttPushMsg handle error: " + throwable);
                    }
                });
    }

    /**
     * 权限被拒绝时调用的方法
     * 提供给子类进行重写使用
     */
    protected void permissionDenied() {
        // The dialog cannot be cancelled with back or an outside tap. Its only button opens this
        // app's details page in system settings, addressed by a package: URI built from the
        // package name.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(getString(R.string.alert_tips));
        builder.setMessage(getString(R.string.alert_guide_grant_permissions));
        builder.setPositiveButton(getString(R.string.com_ok), (dialog, which) -> {
            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            Uri uri = Uri.parse("package:" + getPackageName());
            intent.setData(uri);
            startActivity(intent);
        });
        builder.setCancelable(false);
        builder.show();
    }


    /**
     * 权限申请  可以重复申请权限
     *
     * @param permissionCallBack 申请权限结果的回调接口
     * @param permissions        需要申请的权限列表 可以同时申请多个
     */
    protected void requestPermission(PermissionCallBack permissionCallBack, String... permissions) {
        // RxPermissions emits a single result that is true only when every requested permission is
        // granted, so one refusal among several reports permissionDenied. The subscription is kept
        // so onStop can dispose it; after that, a late result reaches neither callback.
        basePermissionDisposable = rxPermissions
                .request(permissions) //参数是可以多个  然后获取权限结果
                .subscribe(granted -> {

                    if (granted) { //权限都可用
                        permissionCallBack.permissionGranted();
                    } else {//权限不可用
                        permissionCallBack.permissionDenied();
                    }
                });

    }


    @Override
    protected void onStop() {
        super.onStop();
        if (disposable != null) {
            disposable.dispose();
        }
        if (basePermissionDisposable != null) {
            basePermissionDisposable.dispose();
        }
    }

    /**
     * Does nothing when the layout has no tv_title; otherwise the title is always set in bold.
     */
    protected void setTitle(String titleStr) {
        if (title != null) {
            title.setTypeface(null, Typeface.BOLD);
            title.setText(titleStr);
        }
    }

    protected void setTitleResId(int resId) {
        if (title != null) {
            title.setTypeface(null, Typeface.BOLD);
            title.setText(resId);
        }
    }

    @Optional
    @OnClick(R2.id.iv_back)
    public void onBackClick(View v) {
        finish();
    }

    /**
     * 设置打开/关闭开关，默认不触发
     */
    public void setSwitch(SwitchButton view, boolean isCheck) {
        view.setEnabled(false);
        view.setChecked(isCheck);
        view.setEnabled(true);
    }
    /**
     * Same disable, set, enable sequence for the other SwitchButton widget class.
     */
    public void setSwitch(com.fenrofen.base.view.widget.SwitchButton view, boolean isCheck) {
        view.setEnabled(false);
        view.setChecked(isCheck);
        view.setEnabled(true);
    }
    /**
     * Flips the current state using the same disable, set, enable sequence.
     */
    public void setSwitchBack(SwitchButton button) {
        button.setEnabled(false);
        button.setChecked(!button.isChecked());
        button.setEnabled(true);

    }

    /**
     * 延时200ms进入下一个Activity
     *
     * @param classzz 下一个Activity的Class对象
     * @param bundle  携带参数
     * @param code    请求Code
     */
    public void intoNextStep(final Class classzz, final Bundle bundle, final int code) {
        // Guards against double taps: the first accepted tap sets the flag, and any later tap
        // before the next resume returns here.
        if (hasClickNext) {
            return;
        }
        hasClickNext = true;
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                Intent intent = new Intent();
                intent.setClass(getApplicationContext(), classzz);
                intent.putExtras(bundle);
                // This runs on the handler, so a start still pending when the activity is
                // destroyed is cancelled by removeCallbacksAndMessages.
                startActivityForResult(intent, code);
            }
        }, 200);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with registerExitAppReceiver in onCreate.
        unRegisterTokenReceiver();
        if (customerSubscribe != null) {
            customerSubscribe.dispose();
            customerSubscribe = null;
        }
        // A null token removes every pending runnable, including the hasClickNext reset and any
        // queued intoNextStep.
        handler.removeCallbacksAndMessages(null);
        handler = null;
    }


    private void showMissingPermissionDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(getString(R.string.alert_tips));
        builder.setMessage(getString(R.string.alert_guide_grant_permissions));

        // 拒绝, 退出应用
        builder.setNegativeButton(getString(R.string.com_cancel),
                (dialog, which) -> FenrofenApplication.getInstance().exitApp(0));

        builder.setPositiveButton(getString(R.string.com_ok), (dialog, which) -> startAppSettings());
        builder.setCancelable(false);
        builder.show();
    }


    /**
     * Unlike intoNextStep, this starts the activity at once, with no click throttle and no request
     * code.
     */
    public void startActivity(Class classzz, Bundle bundle) {
        Intent intent = new Intent();
        intent.setClass(this, classzz);
        intent.putExtras(bundle);
        startActivity(intent);
    }


    private void startAppSettings() {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        intent.setData(Uri.parse("package:" + getPackageName()));
        startActivity(intent);
    }

    /**
     * Activity进Anim
     *
     * @param type 进入动画类型
     */
    public void startActivityAnimIn(int type) {
        // Any type other than 1 or 2 leaves the default transition in place.
        switch (type) {
            case 1: // 从右进入
                overridePendingTransition(R.anim.anim_right_in, R.anim.anim_stay);
                break;
            case 2: // 从下进入
                overridePendingTransition(R.anim.anim_bottom_in, R.anim.anim_stay);
                break;
        }
    }

    /**
     * Activity出Anim
     *
     * @param type 出去动画类型
     */
    public void startActivityAnimOut(int type) {
        switch (type) {
            case 1: // 从右划出
                overridePendingTransition(R.anim.anim_stay, R.anim.anim_right_out);
                break;
            case 2: // 从下划出
                overridePendingTransition(R.anim.anim_stay, R.anim.anim_bottom_out);
                break;
        }
    }

    /**
     * Arguments are attached before the replace so the fragment has them when it is created;
     * commit schedules the transaction rather than running it immediately.
     */
    protected void changeFragment(int resId, Fragment f, Bundle b) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        f.setArguments(b);
        transaction.replace(resId, f);
        transaction.commit();
    }

    @Override
    public void finish() {
        // The exit transition is set right after super.finish so it applies to this finish, using
        // the same animType as the entry.
        super.finish();
        startActivityAnimOut(animType);
    }


    /** Keeps the content clear of the status bar (top) and the navigation bar (bottom), as asked. */
    public void setSystemBarInsets(boolean top, boolean bottom) {
        // On each insets pass, the listener pads the content view with the current system-bar
        // insets. For example, with bars of top 63 and bottom 42, setSystemBarInsets(true, false)
        // gives top padding 63 and bottom padding 0. Side padding is always reset to 0, and the
        // insets are returned as they are, so child views still receive them.
        View content = findViewById(android.R.id.content);
        androidx.core.view.ViewCompat.setOnApplyWindowInsetsListener(content, (view, insets) -> {
            androidx.core.graphics.Insets bars = insets.getInsets(androidx.core.view.WindowInsetsCompat.Type.systemBars());
            view.setPadding(0, top ? bars.top : 0, 0, bottom ? bars.bottom : 0);
            return insets;
        });
    }

    /** A request's refusal as a toast. */
    public void showErrorToast(int code) {
        // Same path as showRequestErrorDesc: CommonUtils.getRequestDesc turns the code into text,
        // which is shown as a long toast.
        showToast(com.fenrofen.base.util.CommonUtils.getRequestDesc(this, code));
    }
}
