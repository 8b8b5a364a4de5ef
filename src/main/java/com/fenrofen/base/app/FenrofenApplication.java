/*
 * Application class that sets up the SDK, analytics, crash reporting, routing, storage and
 * receivers, but only in the main process, and then serves as a hub for pushed events. The RxBus
 * subscriptions made in onCreate turn door-bell events, MQTT push messages, family messages and
 * announcements into screen wake-ups, system notifications or dialogs drawn over the top tracked
 * activity. The activity lifecycle callbacks keep the shared current context, a stack of
 * BaseActivity instances and a count of started activities. That count schedules the release of
 * the live preview and the P2P channel after the app goes to the background, and brings them back
 * when it returns. It also hosts the device-share dialog flow, a lazily built video cache proxy,
 * translation lookups and the token-expiry exit path.
 */
package com.fenrofen.base.app;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.KeyguardManager;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.Typeface;
import android.media.RingtoneManager;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.os.PowerManager;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ProcessLifecycleOwner;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.multidex.MultiDex;

import com.alibaba.android.arouter.launcher.ARouter;
import com.danikula.videocache.HttpProxyCacheServer;
import com.facebook.FacebookSdk;
import com.facebook.appevents.AppEventsLogger;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.google.android.gms.common.util.ProcessUtils;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.jcminarro.philology.PhilologyRepository;
import com.jcminarro.philology.PhilologyRepositoryFactory;
import com.fenrofen.base.R;
import com.fenrofen.base.base.activity.BaseActivity;
import com.fenrofen.base.common.CommonData;
import com.fenrofen.base.common.Constant;
import com.fenrofen.base.common.MyMessageHandler;
import com.fenrofen.base.common.RxBus;
import com.fenrofen.base.common.RxEvent;
import com.fenrofen.base.entity.app_bean.MqttPushMessage;
import com.fenrofen.base.receiver.BellCallReceiver;
import com.fenrofen.base.receiver.GlobalPhoneReceiver;
import com.fenrofen.base.receiver.MqttPushClickHandler;
import com.fenrofen.base.route_name.route_interface.AppInterface;
import com.fenrofen.base.route_name.route_interface.BellCallActivitynterface;
import com.fenrofen.base.route_name.route_interface.CloudVideoCacheInterface;
import com.fenrofen.base.route_name.route_interface.MainActivityInterface;
import com.fenrofen.base.route_name.route_interface.PreviewServiceInterface;
import com.fenrofen.base.statistic.EventRecorder;
import com.fenrofen.base.util.ARouterUtil;
import com.fenrofen.base.util.CommonUtils;
import com.fenrofen.base.util.CustomUiManager;
import com.fenrofen.base.util.FileUtil;
import com.fenrofen.base.util.MqttPushUtils;
import com.fenrofen.base.util.NetUtil;
import com.fenrofen.base.util.PreferenceUtils;
import com.fenrofen.base.util.ToastUtils;
import com.fenrofen.base.util.WifiUtil;
import com.fenrofen.base.util.db.DataBaseManager;
import com.fenrofen.base.util.statistic.CrashHandler;
import com.fenrofen.base.util.statistic.StatInterface;
import com.fenrofen.base.view.widget.CustomApplyDialog;
import com.fenrofen.base.view.widget.CustomDialog;
import com.fenrofen.base.view.widget.CustomShareDialog;
import com.fenrofen.cloudconfig.ConfigUtils;
import com.fenrofen.sdk.FenrofenDeviceController;
import com.fenrofen.sdk.FenrofenIotController;
import com.fenrofen.sdk.FenrofenSdk;
import com.fenrofen.sdk.FenrofenUser;
import com.fenrofen.sdk.UserRequestManager;
import com.fenrofen.sdk.bean.Announcement;
import com.fenrofen.sdk.bean.CameraInfo;
import com.fenrofen.sdk.bean.FamilyMqttMsg;
import com.fenrofen.sdk.bean.MqttMsg;
import com.fenrofen.sdk.bean.UserInfo;
import com.fenrofen.sdk.callback.IRedirectCallback;
import com.fenrofen.sdk.callback.IResultCallback;
import com.fenrofen.sdk.listener.FenrofenDeviceListener;
import com.fenrofen.sdk.utils.Logger;
import com.dormelin.ppsplayer.fenrofenLog;
import com.scwang.smart.refresh.footer.BallPulseFooter;
import com.scwang.smart.refresh.header.MaterialHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshFooter;
import com.scwang.smart.refresh.layout.api.RefreshHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.DefaultRefreshFooterCreator;
import com.scwang.smart.refresh.layout.listener.DefaultRefreshHeaderCreator;
import com.tencent.bugly.CrashModule;
import com.tencent.bugly.crashreport.CrashReport;
import com.tencent.mmkv.MMKV;
import com.uuzuche.lib_zxing.activity.ZXingLibrary;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Stack;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Registers itself as its own ActivityLifecycleCallbacks during onCreate. Most behaviour reads
 * instance fields through the static instance, so it only works in the main process, where
 * onCreate runs past the process-name check.
 */
@SuppressLint("CheckResult")
public class FenrofenApplication extends Application implements Application.ActivityLifecycleCallbacks {

    static {
        //设置全局的Header构建器
        SmartRefreshLayout.setDefaultRefreshHeaderCreator(new DefaultRefreshHeaderCreator() {
            @Override
            public RefreshHeader createRefreshHeader(Context context, RefreshLayout layout) {
                // The pull-down header spinner is tinted with color_main.
                return new MaterialHeader(context).setColorSchemeResources(R.color.color_main);
            }
        });
        //设置全局的Footer构建器
        SmartRefreshLayout.setDefaultRefreshFooterCreator(new DefaultRefreshFooterCreator() {
            @Override
            public RefreshFooter createRefreshFooter(Context context, RefreshLayout layout) {
                // The load-more footer uses the same color_main so both ends of a list match.
                return new BallPulseFooter(context).setAnimatingColor(context.getResources().getColor(R.color.color_main));
            }
        });
    }

    /**
     * Size of the notification ID window in sendNotification. With the base of 256, IDs run from
     * 257 to 276, so a burst of pushes shows at most 20 notifications and the 21st replaces the
     * first.
     */
    private static final int COUNT_MAX_MQTTPUSH_NOTIFICATION = 20;
    private static final boolean ENABLE_LOGOUT_FENROFEN_IOT_BACKGROUND = true;
    /**
     * Resolves to the runtime class's simple name and is used as the log tag for this class and
     * its inner classes.
     */
    private String TAG = this.getClass().getSimpleName();
    /**
     * Assigned in onCreate only after the process check passes. Until then, and in any secondary
     * process, getInstance returns null and getProxy cannot build its proxy.
     */
    private static FenrofenApplication instance;
    /**
     * Created in onCreate and read by isRunBackground. isRunBackground must therefore not be
     * called before onCreate has run in the main process.
     */
    private ApplicationObserver applicationObserver;

    /**
     * Casts the application context, so it only succeeds when this class is the manifest's
     * application class.
     */
    public static FenrofenApplication get(Context context) {
        return (FenrofenApplication) context.getApplicationContext();
    }

    /**
     * The context argument is not used; the name always comes from ProcessUtils.
     */
    private String getCurrentProcessName(Context context) {
        return ProcessUtils.getMyProcessName();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Android creates the Application object in every process of the app, so onCreate also
        // runs in any extra process. Only the main process, whose name equals the package name,
        // continues past the check below; all of the setup is skipped elsewhere.
        Log.i("tag", "--->ProcessName--start:" + getCurrentProcessName(this));
        if (getPackageName() != null && !getPackageName().equals(getCurrentProcessName(this))) {
            return;
        }
        Log.i("tag", CustomUiManager.getUIType() + "--->ProcessName--end:" + getCurrentProcessName(this));

        EventRecorder.recordActionAppCreated();
        //监听应用程序显示的状态
        applicationObserver = new ApplicationObserver();
        // Observing the whole-process lifecycle gives one foreground/background signal covering
        // all activities. The system reports the stop after a short delay, so quick activity
        // switches do not flip it. isRunBackground reads the result.
        ProcessLifecycleOwner.get().getLifecycle().addObserver(applicationObserver);

        CustomUiManager.init(this);
        // This controller is later used by onActivityStarted to re-init P2P and by the
        // MESSAGE_CLOSE_P2P handler to free it.
        deviceController = new FenrofenDeviceController();
        UserRequestManager.useArentiServer = false;
        // Set before registerLockScreenBellCall and startFenrofenIotListener run below, because both
        // call getInstance().
        instance = this;
        Fresco.initialize(this);
        // The SDK is set up here, ahead of the FenrofenSdk.getInstance() configuration calls that
        // follow.
        FenrofenSdk.init(this, 84, new MyMessageHandler());
        initFenrofenLog();
        // 设置云域名
        String baseUrl = getBaseUrl();
        FenrofenSdk.getInstance().setPrivateCloudUrl(baseUrl);
        int loginType = getLoginType();
        FenrofenSdk.getInstance().setLoginType(loginType);
        FenrofenSdk.getInstance().setConfigApiServer("");
        FenrofenSdk.getInstance().setConfigLogServer("");

        StatInterface.getInstance().init(this);
        // Statistics are switched on only when the buried-point flag equals 1; any other value
        // disables them.
        StatInterface.getInstance().enable(CustomUiManager.getBuriedPointEnable(this) == 1);

        // 二维码生成工具初始化
        ZXingLibrary.initDisplayOpinion(this);

        //初始化组件化工具
        ARouter.init(this);
        ARouterUtil.registerRoutes(this);

        //拷贝guide视频到sd卡
        new Thread(() -> {
            // Runs on a plain background thread so the file copies and cache cleanup do not slow
            // application start. ARouter.init above must already have run, because the
            // cache-delete service is looked up through the router inside this thread.
            FileUtil.copyFilesFromRaw(this, R.raw.chime_pair, "chime_pair.mp4",
                    FileUtil.getVideoFileDir(FenrofenApplication.this));
            FileUtil.copyFilesFromRaw(this, R.raw.share_guide, "share_guide.mp4",
                    FileUtil.getVideoFileDir(FenrofenApplication.this));
            //拷贝默认的本地图片到SD卡
            FileUtil.copyLocalSnapshotFile();
            // 删除7天前的云视频缓存视频
            CloudVideoCacheInterface videoCacheInterface = (CloudVideoCacheInterface)
                    ARouterUtil.getActivity("/app/cloud/video/cache/delete");
            videoCacheInterface.deleteCacheAfter7Days();
        }).start();

        //崩溃日志设置
        CrashReport.initCrashReport(this, "YOUR_BUGLY_APP_ID", false);
        //设置crash的渠道版本号
        CrashReport.setAppVersion(this, CommonUtils.getAppStoreChannel(this) + "--" + CommonUtils.getVersion(this));

        // SDK debug mode is enabled only when the UI config's debug flag is exactly 1.
        if (CustomUiManager.getDebugEnable(this) == 1) {
            FenrofenSdk.getInstance().setDebug(true);
        }
        //腾讯KV存储初始化
        MMKV.initialize(this);
        // MMKV.initialize has to come first, because this call moves data held by the database
        // manager into MMKV.
        DataBaseManager.getInstance(this).transferDataToMMKV();

        //SQLite数据库初始化
        initDatabase();
        // 添加应用崩溃捕捉控制器
        CrashHandler.getInstance().init(this);
        // 初始化常量
        initConstants();
        // Stored before the lifecycle callbacks are registered, so code driven by those callbacks
        // can already use the application context.
        CommonData.applicationContext = this;
        // From here on the callbacks below keep CommonData.mNowContext, the activities stack,
        // activityCount and currentActivity up to date.
        registerActivityLifecycleCallbacks(this);
        //注册FACEBOOK的组件
        FacebookSdk.sdkInitialize(getApplicationContext());
        // If you want to use AppEventsLogger to log events.
        AppEventsLogger.activateApp(this);

        //注册BellCall广播，Android5.0及以上
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // The receiver is registered with LocalBroadcastManager, so it only receives
            // in-process broadcasts with the "fenrofen.bell.call" action.
            registerBellCall();
        }

        //注册亮屏、锁屏及网络变化监听
        IntentFilter GlobalIntentFilter = new IntentFilter();
        // SCREEN_ON and SCREEN_OFF are only delivered to receivers registered at runtime, which is
        // why this filter is registered in code rather than in the manifest.
        GlobalIntentFilter.addAction(Intent.ACTION_SCREEN_ON);
        GlobalIntentFilter.addAction(Intent.ACTION_SCREEN_OFF);
        GlobalIntentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        GlobalPhoneReceiver globalPhoneReceiver = new GlobalPhoneReceiver();
        registerReceiver(globalPhoneReceiver, GlobalIntentFilter);

        //初始偏好设置
        PreferenceUtils.getInstance().init(this);
        // PreferenceUtils is initialised just above because registerNotification reads the pop-up
        // switch from it for every push.
        registerNotification();
        dealFamilyMessage();
        registerAnnouncement();

        // In RxJava 2, errors that have no subscriber left to receive them go to this global
        // handler, and with no handler installed they crash the process. Here they are only logged
        // and reported.
        RxJavaPlugins.setErrorHandler(new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                Log.e(TAG, "accept: ", throwable);
                Logger.i(TAG, "rxjava Error accept: " + throwable.getMessage());
                // Bugly is called only when its crash module has been initialised, which
                // initCrashReport above normally ensures.
                if (CrashModule.getInstance().hasInitialized()) {
                    CrashReport.postCatchedException(throwable);
                }
                // Any failure while logging to Firebase is swallowed, so the global error handler
                // itself never throws.
                try {
                    FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(FenrofenApplication.this);
                    Bundle bundle = new Bundle();
                    bundle.putString("msg", throwable.getMessage());
                    mFirebaseAnalytics.logEvent("rxJavaCrash", bundle);
                } catch (Exception e) {
                }
            }
        });
        // Runs after the notification, family and announcement subscriptions are in place and
        // after the MQTT-related SDK setup above. It starts the MQTT connection, so the push
        // handlers are already listening.
        registerLockScreenBellCall();

        ConfigUtils.getInstance().judgeTranslateFile(this);

        // Applies the stored hardware-decoding preference globally at start-up, defaulting to
        // enabled.
        setHardDecoding();

        FenrofenIotController.getInstance().setSubscribeCallback(new FenrofenIotController.SubscribeCallback() {
            @Override
            public void callback(String deviceId) {
                // Each device ID the IoT controller subscribes to is recorded as a statistics
                // event.
                EventRecorder.recordActionSubscribeIoTDevices(deviceId);
            }
        });
    }

    private void initFenrofenLog(){
        fenrofenLog.getInstance().setlevel(3);
    }

    /**
     * Sets isNeedRedirect to false, routes door events to dealWakeUp, installs the IoT status
     * listener, re-runs the account redirect for a logged-in user and finally connects MQTT. The
     * listener is installed before the connect call so the first status changes are logged.
     */
    void registerLockScreenBellCall() {
        isNeedRedirect = false;
        FenrofenApplication instance = this;
        // The added subscription maps each DoorEvent to its bellInfo string and handles it on the
        // main thread, since dealWakeUp starts an activity and touches the screen.
        compositeDisposable.add(RxBus.getInstance().toObservable(RxEvent.DoorEvent.class)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new io.reactivex.functions.Function<RxEvent.DoorEvent, String>() {
                    @Override
                    public String apply(RxEvent.DoorEvent doorEvent) throws Exception {
                        return doorEvent.bellInfo;
                    }
                })
                .subscribe(bellInfo -> {
                    instance.dealWakeUp(bellInfo);
                }));

        final UserInfo userInfo = FenrofenUser.getInstance().getUserInfo();
        startFenrofenIotListener();
        if (userInfo != null) {
            // The redirect runs only when a user is logged in. Both its success and error results
            // are ignored, so a failed redirect does not stop the MQTT connect below.
            FenrofenUser.getInstance().redirect(userInfo.getCountryCode(), userInfo.getPhoneCode(), userInfo.getUserAccount(), new IRedirectCallback() {
                @Override
                public void onSuccess() {

                }

                @Override
                public void onError(int errCode, String msg) {

                }
            });
        }
        FenrofenUser.getInstance().connectMqttServer(getInstance());
    }

    private void startFenrofenIotListener(){
        // Each status change is logged, sent to statistics together with the user ID (empty when
        // logged out), the started-activity count and the network info, and recorded through
        // EventRecorder.
        FenrofenSdk.getInstance().setFenrofenIotLoginStatusListener(state -> {
            Logger.i(TAG, "fenrofenIotStatus--status: " + state);
            String userId = "";
            UserInfo userInfo = FenrofenUser.getInstance().getUserInfo();
            if (userInfo == null) {
                userId = "";
            } else {
                userId = userInfo.getUserID() + "";
            }
            String connectStatus = "";
            Map<String, String> params = new HashMap<>();
            params.put("userid", userId);
            params.put("activityCount", FenrofenApplication.getInstance().activityCount + "");
            params.put("netInfo", WifiUtil.getNetInfo(FenrofenApplication.getInstance()));
            // Only the four codes below get a "status" entry. Any other code is still recorded,
            // but its params carry no status and the text is "unknown-" plus the code, for example
            // "unknown-7".
            switch (state) {
                case 1:
                    params.put("status", "mrmq succ");
                    connectStatus = "connected";
                    Logger.i(TAG, "fenrofenIotStatus--连接成功");
                    break;
                case 13:
                    params.put("status", "mrmq start");
                    connectStatus = "connecting";
                    Logger.i(TAG, "fenrofenIotStatus--开始连接");
                    break;
                case 11:
                    params.put("status", "mrmq reconneting");
                    connectStatus = "disconnected and reconnecting";
                    // On a reconnecting state the device list is asked to refresh with false,
                    // unlike the true used by the family and share flows.
                    RxBus.getInstance().post(new RxEvent.RefreshDevices(false));
                    Logger.i(TAG, "fenrofenIotStatus--断开连接，重连中");
                    break;
                case 2:
                    params.put("status", "mrmq logout");
                    connectStatus = "logout";
                    Logger.i(TAG, "fenrofenIotStatus--退出登录");
                    break;
                default:
                    connectStatus = "unknown-" + state;
                    Logger.i(TAG, "fenrofenIotStatus--unknown-" + state);
                    break;
            }
            StatInterface.getInstance().addData(params, "080501");
            EventRecorder.recordActionFenrofenIotConnect(userId, connectStatus, FenrofenApplication.getInstance().activityCount);
        });
    }

    /**
     * Shows the door-bell screen from a DoorEvent, but only while no activity is started. It
     * parses the JSON, drops duplicate notices, wakes and unlocks the screen, then routes to the
     * bell activity with the raw bellInfo.
     */
    private void dealWakeUp(String bellInfo) {
        // 防止唤醒界面在回到主界面也显示
        if (activityCount > 0) {
            return;
        }
        JSONObject bellObject = null;
        // Invalid JSON is only logged. bellObject stays null and the method returns below.
        try {
            bellObject = new JSONObject(bellInfo);
        } catch (JSONException e) {
            Logger.e(this.getClass().getName(), e.getMessage());
        }

        if (bellObject == null) {
            return;
        }

        // Missing fields read as 0. A repeat of the last msgID is dropped only when it comes from
        // a different platIot, for example msg 5 on platIot 1, then msg 5 on platIot 2, which is
        // dropped. A repeat on the same platIot is shown again, and while platIot is still -1
        // nothing is dropped.
        int msgID = bellObject.optInt("msgID", 0);
        int platIot = bellObject.optInt("platIot", 0);
        if (this.msgID == msgID) {
            if (this.platIot != -1 && this.platIot != platIot) {
                return;
            }
        }
        this.msgID = msgID;
        this.platIot = platIot;

        Context ctx = getApplicationContext();
        wakeUpAndUnlock(ctx);
        Bundle bundle = new Bundle();
        bundle.putString("bellInfo", bellInfo);
        // NEW_TASK is required because the route starts from the application context rather than
        // an activity. EXCLUDE_FROM_RECENTS keeps the bell screen out of the recents list.
        ARouterUtil.goActivity("/app/bell/activity", Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS, bundle);
    }

    /**
     * 解锁并且点亮屏幕
     */
    @SuppressLint("InvalidWakeLockTag")
    private void wakeUpAndUnlock(Context c) {
        // Turns the screen on and lifts the keyguard for an incoming bell. The keyguard stays
        // disabled after this method returns, because nothing here re-enables it.
        KeyguardManager km = (KeyguardManager) c.getSystemService(Context.KEYGUARD_SERVICE);
        //解锁
        KeyguardManager.KeyguardLock kl = km.newKeyguardLock("unLock");
        kl.disableKeyguard();
        //获取电源管理器对象
        PowerManager pm = (PowerManager) c.getSystemService(Context.POWER_SERVICE);
        // ACQUIRE_CAUSES_WAKEUP turns the screen on at the moment of acquire, so releasing the
        // lock right afterwards still leaves the screen lit under its normal timeout.
        PowerManager.WakeLock wl = pm.newWakeLock(PowerManager.ACQUIRE_CAUSES_WAKEUP | PowerManager.SCREEN_DIM_WAKE_LOCK, getPackageName() + ":bright");
        //点亮屏幕
        wl.acquire();
        //释放
        wl.release();
    }

    private void setHardDecoding() {
        // The preference defaults to true, so hardware decoding is enabled unless the user turned
        // it off.
        boolean hardDecoding = PreferenceUtils.getInstance().init(this).getHardDecoding(true);
        FenrofenDeviceController.enableHardDecodingGlobal(hardDecoding);
    }

    /**
     * Handles every MqttPushMessage on the main thread. It chooses between a system notification
     * and an in-app pop-up, and always marks that there is an alarm message.
     */
    private void registerNotification() {
        PreferenceUtils preferenceUtils = PreferenceUtils.getInstance().init(this);
        compositeDisposable.add(RxBus.getInstance().toObservable(MqttPushMessage.class)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mqttMessage -> {
                    // Messages with msgid "232" or "233" skip the pop-up choice and always become
                    // a system notification, whatever the pop-up switch says.
                    if (!"232".equals(mqttMessage.getMsgid()) && !"233".equals(mqttMessage.getMsgid())) {
                        // A system notification is used when the app is in the background or the
                        // in-app pop-up switch is off. Otherwise the message is shown as a dialog.
                        if (isRunBackground() || !preferenceUtils.getPopMessageSwitch()) {
                            sendNotification(mqttMessage);
                        } else {
                            //前端配置消息推送 且 开启 前台弹窗通知
                            Logger.i("ArrivedMessage", "发送前台弹窗通知");
                            // Only one push pop-up is kept at a time; a newer message replaces the
                            // dialog still on screen.
                            if (customDialog != null && customDialog.isShowing()) {
                                customDialog.dismiss();
                            }
                            // Draws over the top of the activities stack, so at least one
                            // BaseActivity must be tracked, because Stack.lastElement throws on an
                            // empty stack. "View" runs the message's action through MqttPushUtils,
                            // and "Ignore" only closes the dialog.
                            customDialog = CommonUtils.showDlg(activities.lastElement(), mqttMessage.getTitle(),
                                    mqttMessage.getAlert(), CommonData.mNowContext.getString(R.string.com_view),
                                    (dialog, which) -> {
                                        MqttPushUtils.getIntentAction(this, mqttMessage);
                                        dialog.dismiss();
                                    },
                                    CommonData.mNowContext.getString(R.string.com_ignore),
                                    (dialog, which) -> {
                                        dialog.dismiss();
                                    }, true);
                            // When showDlg returns null and no dialog could be shown, the message
                            // falls back to a system notification so it is not lost.
                            if (customDialog == null) {
                                sendNotification(mqttMessage);
                            }
                        }
                    } else {
                        //订阅续费消息，不管开关，都需要展示，不弹窗
                        Logger.i("MqttMessage", "订阅续费通知");
                        sendNotification(mqttMessage);
                    }

                    // 收到推送消息，更新设置界面小红点
                    PreferenceUtils.getInstance().setHasAlarmMsg(true);
                }));
    }

    /**
     * Handles family MQTT messages on the main thread while the app is in the foreground. It
     * ignores them when there is no current activity, when the splash screen is current, or when
     * the app is in the background; they are not queued for later.
     */
    private void dealFamilyMessage() {
        compositeDisposable.add(RxBus.getInstance().toObservable(FamilyMqttMsg.class)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mqttMessage -> {
                    if (FenrofenApplication.getInstance().currentActivity == null) {
                        Logger.d("activity------", "is null");
                    } else {
                        Logger.d("activity------", "" + FenrofenApplication.getInstance().currentActivity.getLocalClassName());
                        //启动页不处理
                        if (FenrofenApplication.getInstance() != null && FenrofenApplication.getInstance().currentActivity != null) {
                            if (FenrofenApplication.getInstance().currentActivity.getLocalClassName().equals("com.dormelin.weeye.SplashActivity")) {
                                return;
                            }
                        }
                        if (isRunBackground()) {
                            //后台状态不需要处理
                        } else {
                            // Items without a name get a formatted default home name. For msgId
                            // 212 the format uses the sender's user name, and for other IDs it
                            // uses this user's own nickname.
                            if (mqttMessage.getItemList().size() > 0) {
                                for (MqttMsg.MsgItem item : mqttMessage.getItemList()) {
                                    if (TextUtils.isEmpty(item.name)) {
                                        String defaultName = mqttMessage.getMsgId() == 212 ? mqttMessage.getUserName()
                                                : CommonUtils.getNickName();
                                        defaultName = String.format(Locale.CHINA,
                                                CommonData.mNowContext.getString(R.string.device_home_default_name_android),
                                                defaultName);
                                        item.name = defaultName;
                                    }
                                }

                            }
                            Logger.i("dealFamilyMessage", "dealFamilyMessage");
                            // Message IDs 210, 213, 216 and 224 only trigger a full device
                            // refresh, 211 is ignored, 212 and 215 open accept/reject dialogs, and
                            // any other ID does nothing.
                            if (mqttMessage.getMsgId() == 210) {
                                RxBus.getInstance().post(new RxEvent.RefreshDevices(true));
                            } else if (mqttMessage.getMsgId() == 211) {
                                //do nothing
                            } else if (mqttMessage.getMsgId() == 212) {
                                //邀请加入家庭
                                if (mqttMessage.getItemList().size() == 1) {
                                    // The invite dialog is shown only when the message carries
                                    // exactly one item. Accept and Reject both pass that single
                                    // item to dealApplyMessage.
                                    String title = mqttMessage.getUserName();
                                    customApplyDialog = CommonUtils.showApplyDlg(activities.lastElement(), title,
                                            CommonData.mNowContext.getString(R.string.alert_invite_join_family),
                                            mqttMessage.getItemList(),
                                            CommonData.mNowContext.getString(R.string.com_accept), (dialog, which) -> {
                                                dealApplyMessage(mqttMessage.getItemList(), false);
                                                dialog.dismiss();
                                            }, CommonData.mNowContext.getString(R.string.com_reject), (dialog, which) -> {
                                                dealApplyMessage(mqttMessage.getItemList(), true);
                                                dialog.dismiss();
                                            }, true);
                                }
                            } else if (mqttMessage.getMsgId() == 213) {
                                RxBus.getInstance().post(new RxEvent.RefreshDevices(true));
                            } else if (mqttMessage.getMsgId() == 215) {
                                //申请加入我的家庭
                                boolean isSingleItem = false;
                                String leftBtnTitle = CommonData.mNowContext.getString(R.string.com_cancel);
                                // With one item, the left button is a real Reject. With several
                                // items it is only Cancel, which closes the dialog without
                                // answering.
                                if (mqttMessage.getItemList().size() == 1) {
                                    leftBtnTitle = CommonData.mNowContext.getString(R.string.com_reject);
                                    isSingleItem = true;
                                }
                                final boolean isSingleItemResult = isSingleItem;
                                String title = mqttMessage.getUserName();
                                customApplyDialog = CommonUtils.showApplyDlg(activities.lastElement(), title,
                                        CommonData.mNowContext.getString(R.string.alert_request_join_your_family),
                                        mqttMessage.getItemList(),
                                        CommonData.mNowContext.getString(R.string.com_accept), (dialog, which) -> {

                                            // For a single item the message's own list is sent.
                                            // For several items the list is read back from the
                                            // dialog's adapter, so the items the user checked
                                            // there decide what dealApplyMessage accepts.
                                            List<MqttMsg.MsgItem> itemList = null;
                                            if (isSingleItemResult) {
                                                itemList = mqttMessage.getItemList();
                                            } else {
                                                itemList = customApplyDialog.getBuilder().getAdapter().getItemList();
                                            }
                                            if (itemList != null && itemList.size() > 0) {
                                                for (MqttMsg.MsgItem item : itemList) {
                                                    Logger.i("tag", "MsgItem--name:" + item.name + "; isCheck--" + item.isCheck);
                                                }
                                            }
                                            dealApplyMessage(itemList, false);
                                            dialog.dismiss();
                                        }, leftBtnTitle, (dialog, which) -> {
                                            // With several items the left button sends nothing, so
                                            // the request stays unanswered.
                                            if (isSingleItemResult) {
                                                dealApplyMessage(mqttMessage.getItemList(), true);
                                            }
                                            dialog.dismiss();
                                        }, true);
                            } else if (mqttMessage.getMsgId() == 216) {
                                RxBus.getInstance().post(new RxEvent.RefreshDevices(true));
                            } else if (mqttMessage.getMsgId() == 224) {
                                RxBus.getInstance().post(new RxEvent.RefreshDevices(true));
                            }
                        }

                    }

                }));
    }


    /**
     * Sends the IDs of the checked items to the server, with flag 0 for isNo (reject) and 1 for
     * accept. A null or empty list sends nothing. If no item is checked, an empty ID list is still
     * sent.
     */
    private void dealApplyMessage(List<MqttMsg.MsgItem> itemList, boolean isNo) {
        if (itemList != null && itemList.size() > 0) {
            List<String> datas = new ArrayList<>();
            for (MqttMsg.MsgItem item : itemList) {
                if (item.isCheck) {
                    datas.add(item.id);
                }
            }
            FenrofenUser.getInstance().dealFamilyShareMessage(datas, isNo ? 0 : 1, new IResultCallback() {
                @Override
                public void onSuccess() {
                    // Only an accepted request refreshes the device list. Errors are ignored
                    // without user feedback.
                    if (!isNo) {
                        RxBus.getInstance().post(new RxEvent.RefreshDevices(true));
                    }
                }

                @Override
                public void onError(int code, String error) {

                }
            });
        }
    }

    /**
     * The filter drops announcements whose ID is already marked as shown, so each announcement ID
     * is shown at most once on this install, over the top tracked activity.
     */
    private void registerAnnouncement() {
        compositeDisposable.add(RxBus.getInstance().toObservable(Announcement.class)
                .observeOn(AndroidSchedulers.mainThread())
                .filter(announcement -> !PreferenceUtils.getInstance().getShowAnnouncementDialog(announcement.getAnnouncementId()))
                .subscribe(announcement -> {
                    if (activities.isEmpty()) {
                        return;
                    }
                    CommonUtils.showAnnouncementDialog(activities.lastElement(), true, announcement.getAnnouncementContent());
                    // The ID is marked only after the dialog call returns, so an announcement that
                    // fails to show can appear again later.
                    PreferenceUtils.getInstance().setShowAnnouncementDialog(announcement.getAnnouncementId(), true);
                })
        );
    }

    /**
     * Last bell msgID and platIot handled by dealWakeUp. -1 means nothing has been handled yet.
     */
    private int msgID = -1;
    private int platIot = -1;

    /**
     * Collects the RxBus subscriptions made during onCreate so they can be disposed together.
     */
    private CompositeDisposable compositeDisposable = new CompositeDisposable();
    /**
     * Notification ID of the last posted push. 0 until the first one, then a value from 257 to
     * 276.
     */
    private int currentRequestCode;
    private int mqttRequstFirstCode = 256;

    /**
     * Posts a push as a system notification with the next ID in the rolling window. Starting from
     * 0, the first call sets the counter to 256 and then increments it to 257. After 276, the next
     * call resets it to 256 and uses 257 again, overwriting the oldest notification.
     */
    private void sendNotification(MqttPushMessage mqttMessage) {
        // 通知ID在固定范围内循环使用
        if (currentRequestCode == 0) {
            currentRequestCode = mqttRequstFirstCode;
        } else if (currentRequestCode == (mqttRequstFirstCode + COUNT_MAX_MQTTPUSH_NOTIFICATION)) {
            currentRequestCode = mqttRequstFirstCode;
        }
        currentRequestCode++;
        // A null intent from the click handler leaves intentAction null, so the notification has
        // no content intent.
        Intent intent = MqttPushClickHandler.handle(this, mqttMessage);
        PendingIntent intentAction = null;
        if (intent != null) {
            // Each notification uses its own request code, so PendingIntents for different slots
            // do not overwrite each other's extras under FLAG_UPDATE_CURRENT. From Android 12 a
            // mutability flag must be given, hence FLAG_IMMUTABLE.
            int mPendingIntentFlag = PendingIntent.FLAG_UPDATE_CURRENT;
            //android12之后创建pendingIntent要求指定可变性
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.S) {
                mPendingIntentFlag |= PendingIntent.FLAG_IMMUTABLE;
            }
            intentAction = PendingIntent.getActivity(FenrofenApplication.this, currentRequestCode, intent, mPendingIntentFlag);
        }
        Uri soundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        String alert = "";
        String title = "";
        UserInfo userInfo = FenrofenUser.getInstance().getUserInfo();
        // Messages "232" and "233" show their own title and alert. All others get the generic tip
        // title and a text formatted with the device name.
        if ("232".equals(mqttMessage.getMsgid()) || "233".equals(mqttMessage.getMsgid())) {
            title = mqttMessage.getTitle();
            alert = mqttMessage.getAlert();
        } else {
            String deviceName = mqttMessage.getDeviceName();
            String channelDisplayName;
            // With a channel set, the display name becomes a space, the channel label, the channel
            // value, a space and the device name, for example " " + label + "2 Door" for channel 2
            // on device "Door". Without a channel it is just the device name.
            if (!TextUtils.isEmpty(mqttMessage.getChannel())) {
                channelDisplayName = " " + CommonData.mNowContext.getString(R.string.com_channel) +
                        mqttMessage.getChannel() + " " + mqttMessage.getDeviceName();
            } else {
                channelDisplayName = deviceName;
            }
            title = CommonData.mNowContext.getString(R.string.alert_tips);
            alert = String.format(Locale.CHINA, CommonData.mNowContext.getString(R.string.tips_new_message), channelDisplayName);
        }
        // All pushes share one channel ID, so the channel created first fixes the settings every
        // later push uses.
        String channelID = "fenrofen_default_channel";
        NotificationCompat.Builder notificationBuilder =
                new NotificationCompat.Builder(this, channelID)
                        .setSmallIcon(R.mipmap.ic_small_app)
                        .setContentTitle(title)
                        .setContentText(alert)
                        .setAutoCancel(true)
                        .setColor(ContextCompat.getColor(this, R.color.color_main))
                        .setSound(userInfo.getSoundFlag().equals("0") ? soundUri : null)
                        .setContentIntent(intentAction);
        NotificationManager notificationManager =
                (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        NotificationChannel channel;
        // Since android Oreo notification channel is needed.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            if (userInfo.getSoundFlag().equals("0")) {
                channel = new NotificationChannel(channelID, getText(R.string.android_app_name), NotificationManager.IMPORTANCE_DEFAULT);
            } else {
                channel = new NotificationChannel(channelID, getText(R.string.android_app_name), NotificationManager.IMPORTANCE_MIN);
            }
            notificationManager.createNotificationChannel(channel);
        }

        // Reusing an ID still showing in the window replaces that notification instead of adding
        // another.
        notificationManager.notify(currentRequestCode, notificationBuilder.build());
    }

    /**
     * 判断app是否在后台
     *
     * @return 如果在后台返回true，否之返回false
     */

    public boolean isRunBackground() {
        // Starts as true until the first ON_START, so calls made before any activity has started
        // report the app as in the background.
        return applicationObserver.isBackground;
    }


    /**
     * Lifecycle observer for the whole process that flips isBackground on start and stop.
     */
    private class ApplicationObserver implements DefaultLifecycleObserver {
        private boolean isBackground = true;

        @Override
        public void onStart(LifecycleOwner owner) {
            Logger.i(TAG, "foreground");
            Log.i(TAG,"foreground");
            this.isBackground = false;
        }

        @Override
        public void onStop(LifecycleOwner owner) {
            this.isBackground = true;
            Logger.i(TAG, "background");
            Log.i(TAG,"background");
        }
    }

    /**
     * Registers the bell-call receiver for local broadcasts on "fenrofen.bell.call". It is called
     * only on Lollipop and later.
     */
    private void registerBellCall() {
        BellCallReceiver bellCallReceiver = new BellCallReceiver();
        LocalBroadcastManager lbm = LocalBroadcastManager.getInstance(this);
        IntentFilter intentFilter = new IntentFilter("fenrofen.bell.call");
        lbm.registerReceiver(bellCallReceiver, intentFilter);
    }

    @Override
    protected void attachBaseContext(Context base) {
        // MultiDex must be installed before any class from a secondary dex is loaded, so it runs
        // here, before onCreate.
        super.attachBaseContext(base);
        MultiDex.install(this);
    }

    public void setTypeface() {
        // Replaces the static Typeface.SANS_SERIF through reflection with Roboto Light from the
        // assets, so later lookups of the default sans-serif face get this font. Only the two
        // reflection exceptions are caught.
        try {
            String path = "font/Roboto-Light.ttf";
            Typeface typeface = Typeface.createFromAsset(getAssets(), path);
            Field field = Typeface.class.getDeclaredField("SANS_SERIF");
            field.setAccessible(true);
            field.set(null, typeface);
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
    }

    /**
     * 获取云域名
     */
    private String getBaseUrl() {
        // Both getBaseUrl and getLoginType read the private "sp_common" file. Writing those keys
        // changes the cloud URL and login type used at the next start.
        SharedPreferences sp = getSharedPreferences("sp_common", MODE_PRIVATE);
        return sp.getString("base_url", "https://api.service.example");
    }

    /**
     * 获取登录类型，默认为2
     */
    private int getLoginType() {
        SharedPreferences sp = getSharedPreferences("sp_common", MODE_PRIVATE);
        // Falls back to login type 2 when nothing is stored.
        return sp.getInt("login_type", 2);
    }

    /**
     * 初始化常量
     */
    private void initConstants() {
        Constant.init(this);
    }

    /**
     * Returns a new repository for every locale, so lookups never depend on the locale argument.
     */
    public class MyPhilologyRepositoryFactory implements PhilologyRepositoryFactory {

        @Override
        public PhilologyRepository getPhilologyRepository(Locale locale) {
            return new MyPhilologyRepository();
        }
    }

    /**
     * Serves texts from the translation map of CustomUiManager. Returning null means no override
     * for that key.
     */
    public class MyPhilologyRepository implements PhilologyRepository {

        @Override
        public CharSequence getPlural(String key, String quantity) {
            // Plurals are never overridden; the method only logs the key and quantity.
            Logger.i(TAG, "Philology--getPlural--s: " + key + ",s1: " + quantity);
            return null;
        }

        @Override
        public CharSequence getText(String key) {
            // This key returns null before the translation map is read.
            if (key.equals("config_inputEventCompatProcessorOverrideClassName")) {
                return null;
            }
            Map<String, String> translateData = CustomUiManager.getTranslateData(getApplicationContext());
            if (translateData != null && translateData.get(key) != null) {
                // Stored values hold escaped characters that are restored here. For example, the
                // literal backslash followed by n in "a\nb" becomes a real newline, and
                // backslash-quote sequences become plain quotes.
                return translateData.get(key).replace("\\n", "\n").replace("\\'", "'").replace("\\\"", "\"");
            }
            return null;
        }

        @Override
        public CharSequence[] getTextArray(String key) {
            Context context = getBaseContext();//获取当前资源所在context
            // Looks up the array resource by name in this package. An unknown name gives id 0 and
            // no override.
            int id = getResources().getIdentifier(key, "array", context.getPackageName());
            if (id == 0) return null;
            TypedArray ta_insert = FenrofenApplication.this.getResources().obtainTypedArray(id);
            int len = ta_insert.length();
            String[] text = new String[len];
            for (int i = 0; i < ta_insert.length(); i++) {
                //1.拿出一条资源字符串
                if (ta_insert.getResourceId(i, 0) == 0) {
                    ta_insert.recycle();
                    return null;
                }
                String res = getResources().getResourceEntryName(ta_insert.getResourceId(i, 0));
                Map<String, String> translateData = CustomUiManager.getTranslateData(getApplicationContext());
                if (translateData == null) {
                    ta_insert.recycle();
                    return null;
                } else {
                    String value = translateData.get(res);
                    if (value == null) {
                        ta_insert.recycle();
                        return null;
                    }
                    text[i] = value;
                }
            }
            //用完释放TypedArray
            ta_insert.recycle();
            return text;
        }
    }

    public static HttpProxyCacheServer getProxy() {
        // The proxy is built on the first call and reused after that. It uses the static instance,
        // so it can only be called after onCreate has run in the main process.
        return instance.proxy = (instance.proxy == null) ? instance.newProxy() : instance.proxy;
    }

    private HttpProxyCacheServer proxy;

    private HttpProxyCacheServer newProxy() {
        // The cache limit is 1024 * 1024 * 1024 = 1,073,741,824 bytes (1 GiB) and at most 30
        // cached files; either limit can trigger eviction.
        return new HttpProxyCacheServer.Builder(this)
                .maxCacheSize(1024 * 1024 * 1024)//最大缓存1024MB
                .maxCacheFilesCount(30)//最多缓存30个文件
                .build();
    }

    public static FenrofenApplication getInstance() {
        return instance;
    }

    public void exitApp(int stae) {
        // Both branches send the same exit broadcast with msgId 0, whatever stae is. The
        // token-expiry path in mHandle sends msgId 1 instead.
        if (stae == 1) {
            Intent intent = new Intent();
            intent.putExtra("msgId", 0);
            intent.setAction("com.fenrofen.test.exit_app");
            sendBroadcast(intent);
        } else {
            Intent intent = new Intent();
            intent.putExtra("msgId", 0);
            intent.setAction("com.fenrofen.test.exit_app");
            sendBroadcast(intent);
        }
    }

    public void showCancelShareChange(String deviceId, String deviceName) {
        // Closes everything showing a device whose share was cancelled: the single video player,
        // which is also told not to show its floating window, the bell call, and the floating
        // preview. It then refreshes the device list and shows a notice after one second.
        PreviewServiceInterface previewServiceActivity =
                (PreviewServiceInterface) ARouterUtil.getActivity("/app/previewService/stop");

        BellCallActivitynterface bellCallActivity =
                (BellCallActivitynterface) ARouterUtil.getActivity("/app/bell/activity/finish");

        MainActivityInterface mainActivity =
                (MainActivityInterface) ARouterUtil.getActivity("/app/main/activity/take");

        AppInterface appActivity = (AppInterface) ARouterUtil.getActivity("/app/app/activity/take");
        // The player is closed only when it exists, has camera info and shows the same deviceId.
        if (appActivity.isNotNullSingleVideoPlayActivity() && appActivity.isNotNullSingleVideoPlayActivityCameraInfo()) {
            if (deviceId.equals(appActivity.getSingleVideoPlayActivityDeviceId())) {
                appActivity.setSingleVideoPlayActivityNotShowFloat(true);
                appActivity.setSingleVideoPlayActivityFinish();
            }
        }

        if (bellCallActivity.isNotNull()) {
            CameraInfo cameraInfo = bellCallActivity.getCameraInfo();
            if (cameraInfo != null) {
                if (cameraInfo.getDeviceID().equals(deviceId)) {
                    bellCallActivity.finish();
                }
            }
        }
        if (previewServiceActivity.isNotNull()) {
            if (previewServiceActivity.isNotNullCameraInfo()) {
                if (deviceId.equals(previewServiceActivity.getDeviceId())) {
                    previewServiceActivity.stopFloatWindow(FenrofenApplication.this);
                }
            }
        }
        if (mainActivity.isNotNull()) {
            RxBus.getInstance().post(new RxEvent.RefreshDevices(true));
        }

        // The one-second delay on the main-looper handler lets the screens closed above finish
        // first. Then the notice is shown only if the current context is an activity that is not
        // finishing.
        handler.postDelayed(
                () -> {
                    if (CommonData.mNowContext instanceof Activity) {
                        if (((Activity) CommonData.mNowContext).isFinishing()) return;
                    } else {
                        return;
                    }
                    String tips;
                    String title = CommonData.mNowContext.getString(R.string.alert_tips);
                    try {
                        // If the format string does not accept the device name, the fallback text
                        // is the cancel-share toast text followed directly by the device name.
                        tips = String.format(CommonData.mNowContext.getString(R.string.friend_share_device_cancel), deviceName);
                    } catch (Exception e) {
                        e.printStackTrace();
                        tips = CommonData.mNowContext.getString(R.string.toast_cancel_share_device) + deviceName;
                    }
                    // The first notice creates the dialog. Later notices dismiss the old one and
                    // show a fresh one. A BadTokenException on dismiss is ignored, any other
                    // exception clears the reference, and in both cases a new dialog replaces it.
                    if (mCancelShareDialog == null)
                    {
                        mCancelShareDialog =  CommonUtils.getDlg(CommonData.mNowContext, title, tips, new CancelShareListener(deviceId, deviceName), false);
                        mCancelShareDialog.show();
                        return;
                    }
                    try {
                        if (mCancelShareDialog.isShowing()) {
                            mCancelShareDialog.dismiss();
                        }
                    } catch (WindowManager.BadTokenException e) {

                    } catch (Exception e) {
                        mCancelShareDialog = null;
                    }
                    mCancelShareDialog =  CommonUtils.getDlg(CommonData.mNowContext, title, tips, new CancelShareListener(deviceId, deviceName), false);
                    mCancelShareDialog.show();
                }, 1000);
    }

    /**
     * Last cancel-share notice, kept so a newer notice can dismiss it first.
     */
    private CustomDialog mCancelShareDialog;

    /**
     * Click handler for the cancel-share notice. It repeats the closing of the player and bell
     * call for the same device and refreshes the device list, but does not touch the floating
     * preview.
     */
    public class CancelShareListener implements DialogInterface.OnClickListener {
        private String deviceId;
        private String deviceName;

        CancelShareListener(String deviceId, String deviceName) {
            this.deviceId = deviceId;
            this.deviceName = deviceName;
        }

        @Override
        public void onClick(DialogInterface dialog, int which) {
            dialog.dismiss();
            BellCallActivitynterface bellCallActivity =
                    (BellCallActivitynterface) ARouterUtil.getActivity("/app/bell/activity/finish");

            MainActivityInterface mainActivity =
                    (MainActivityInterface) ARouterUtil.getActivity("/app/main/activity/take");

            AppInterface appActivity = (AppInterface) ARouterUtil.getActivity("/app/app/activity/take");
            if (appActivity.isNotNullSingleVideoPlayActivity() && appActivity.isNotNullSingleVideoPlayActivityCameraInfo()) {
                if (deviceId.equals(appActivity.getSingleVideoPlayActivityDeviceId())) {
                    appActivity.setSingleVideoPlayActivityFinish();
                }
            }

            if (bellCallActivity.isNotNull()) {
                CameraInfo cameraInfo = bellCallActivity.getCameraInfo();
                if (cameraInfo != null) {
                    if (cameraInfo.getDeviceID().equals(deviceId)) {
                        bellCallActivity.finish();
                    }
                }
            }
            if (mainActivity.isNotNull()) {
                RxBus.getInstance().post(new RxEvent.RefreshDevices(true));
            }

        }
    }

    /**
     * Set when a share dialog arrives while the app is in the background. onActivityResumed then
     * posts "EVENT_SHARE_DIALOG" to show it.
     */
    private boolean isNeedShowDialog = false;

    /**
     * Starts true and is set to false when registerLockScreenBellCall runs during onCreate.
     */
    public boolean isNeedRedirect = true;

    /**
     * The latest share request that arrived in the background; only the most recent one is kept.
     */
    private RxEvent.ShareDialog lastShareDialog;

    /**
     * The single live subscription waiting for "EVENT_SHARE_DIALOG".
     */
    private Disposable shareDialogDisposable;

    /**
     * 展示接受分享的弹框，接受设备请求时需要选择共享权限，拒绝的话就直接拒绝
     * @param isShare
     * @param name
     * @param deviceName
     * @param deviceIcon
     * @param msgId
     */
    public void showAcceptShareDialog(boolean isShare, String name, String deviceName, String deviceIcon, String msgId) {
        // Acts only when the current context is an activity, a current activity is known, and it
        // is not the splash screen; otherwise the request is dropped.
        if (CommonData.mNowContext instanceof Activity) {
            if (FenrofenApplication.getInstance().currentActivity == null) {
                Logger.d("activity------", "is null");
                return;
            } else {
                Logger.d("activity------", "" + FenrofenApplication.getInstance().currentActivity.getLocalClassName());
                //启动页不处理
                if (FenrofenApplication.getInstance() != null && FenrofenApplication.getInstance().currentActivity != null) {
                    if (FenrofenApplication.getInstance().currentActivity.getLocalClassName().equals("com.dormelin.weeye.SplashActivity")) {
                        return;
                    }
                }
            }
            if (isRunBackground()) {
                //后台时暂存，回到前台后再展示
                isNeedShowDialog = true;
                // In the background the request is stored and a subscription waits for the
                // "EVENT_SHARE_DIALOG" string. Each background call replaces the waiting
                // subscription, which calls this method once with the latest stored request when
                // the event arrives.
                lastShareDialog = new RxEvent.ShareDialog(isShare, name, deviceName, deviceIcon, msgId);
                RxBus.getInstance().toObservable(String.class)
                        .filter(s -> {
                            return s.equals("EVENT_SHARE_DIALOG");
                        })
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(
                                new Observer<String>() {
                                    private Disposable d;

                                    @Override
                                    public void onSubscribe(Disposable d) {
                                        this.d = d;
                                        if (shareDialogDisposable != null) {
                                            shareDialogDisposable.dispose();
                                        }
                                        shareDialogDisposable = d;
                                    }

                                    @Override
                                    public void onNext(String o) {
                                        d.dispose();
                                        showAcceptShareDialog(lastShareDialog.isShare, lastShareDialog.name,
                                                lastShareDialog.deviceName, lastShareDialog.deviceIcon, lastShareDialog.msgID);
                                    }

                                    @Override
                                    public void onComplete() {
                                        d.dispose();
                                    }

                                    @Override
                                    public void onError(Throwable e) {

                                    }
                                }
                        );


            } else {
                // Foreground path: the flag is cleared first, so a later resume does not replay
                // this request.
                isNeedShowDialog = false;

                if (((Activity) CommonData.mNowContext).isFinishing()) return;
                String tips;
                // Builds a "#rrggbb" string from color_main for the device name's font tag. Each
                // channel is padded to two digits, for example red 10 gives "a", which becomes
                // "0a".
                int primaryColor = getResources().getColor(R.color.color_main);
                String r = Integer.toHexString(Color.red(primaryColor));
                String g = Integer.toHexString(Color.green(primaryColor));
                String b = Integer.toHexString(Color.blue(primaryColor));
                r = r.length() == 1 ? "0" + r : r;
                g = g.length() == 1 ? "0" + g : g;
                b = b.length() == 1 ? "0" + b : b;
                String color = "#" + r + g + b;
                // isShare picks the alert_share_device_des text and a direct accept. Otherwise the
                // text is alert_request_device_des and Accept first opens the permission picker.
                if (!isShare) {
                    tips = CommonData.mNowContext.getString(R.string.alert_request_device_des);
                    Html.fromHtml(String.format(CommonData.mNowContext.getResources().getString(R
                                    .string.msg_share_request_him), name,
                            "<font color=" + color + ">" + deviceName + "</font>"));
                } else {
                    tips = CommonData.mNowContext.getString(R.string.alert_share_device_des);
                    Html.fromHtml(String.format(CommonData.mNowContext.getResources().getString(R
                                    .string.msg_share_request_you), name,
                            "<font color=" + color + ">" + deviceName + "</font>"));
                }
                // msgId must parse as a long, since both buttons call Long.parseLong on it.
                if (shareDialog == null) {
                    shareDialog = CommonUtils.showShareDlg(CommonData.mNowContext, name, tips, deviceIcon,
                            deviceName,
                            CommonData.mNowContext.getString(R.string.com_accept),
                            (dialogInterface, i) -> {
                                dialogInterface.dismiss();
                                if (!isShare) {
                                    showSelectWindow(Long.parseLong(msgId), 1);
                                } else {
                                    dealShareMessage(Long.parseLong(msgId), 1, 0);
                                }
                            },
                            CommonData.mNowContext.getString(R.string.com_reject),
                            (dialogInterface, i) -> {
                                dialogInterface.dismiss();
                                dealShareMessage(Long.parseLong(msgId), 0, 0);
                            }, false);
                    deviceNameList.add(deviceName);
                } else {
                    try {
                        if (shareDialog.isShowing()) {
                            // When a share dialog is still showing and this device name is already
                            // listed, the request is ignored as a duplicate. Otherwise a new
                            // dialog replaces the reference.
                            if (deviceNameList.contains(deviceName)) {
                                return;
                            }
                        }
                    } catch (WindowManager.BadTokenException e) {

                    } catch (Exception e) {
                        shareDialog = null;
                    }
                    shareDialog = CommonUtils.showShareDlg(CommonData.mNowContext, name, tips, deviceIcon,
                            deviceName,
                            CommonData.mNowContext.getString(R.string.com_accept),
                            (dialogInterface, i) -> {
                                dialogInterface.dismiss();
                                if (!isShare) {
                                    showSelectWindow(Long.parseLong(msgId), 1);
                                } else {
                                    dealShareMessage(Long.parseLong(msgId), 1, 0);
                                }
                            },
                            CommonData.mNowContext.getString(R.string.com_reject),
                            (dialogInterface, i) -> {
                                dialogInterface.dismiss();
                                dealShareMessage(Long.parseLong(msgId), 0, 0);
                            }, false);
                    deviceNameList.add(deviceName);
                }
                if (shareDialog != null) {
                    // Each dismiss removes the last entry. For example, list ["A", "B"] becomes
                    // ["A"] when a dialog closes, whichever device it showed.
                    shareDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                        @Override
                        public void onDismiss(DialogInterface dialog) {
                            int index = deviceNameList.size();
                            deviceNameList.remove(index - 1);
                        }
                    });
                }
            }
        }
    }

    /**
     * 选择分享权限，设备控制；分享观看；
     *
     * @param msgId 消息ID
     */
    private void showSelectWindow(long msgId, final int dealFlag) {
        // Bottom sheet for choosing a share permission. "View" sends 0 and "Control" sends 1 as
        // the third argument of dealShareMessage, along with the given dealFlag; Cancel sends
        // nothing.
        final Dialog editDlg = new Dialog(CommonData.mNowContext);
        editDlg.requestWindowFeature(Window.FEATURE_NO_TITLE);
        editDlg.setContentView(R.layout.dialog_shared_permission);
        //设置背景为null，解决边框空白问题
        editDlg.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        editDlg.show();
        View viewLayout = editDlg.findViewById(R.id.layoutView);
        View controlLayout = editDlg.findViewById(R.id.layoutControl);
        View unavailableLayout = editDlg.findViewById(R.id.layoutUnavailable);
        // The unavailable option is always hidden in this flow.
        unavailableLayout.setVisibility(View.GONE);
        TextView title = editDlg.findViewById(R.id.tvTitle);
        final ImageView ivView = editDlg.findViewById(R.id.ivSelectedView);
        final ImageView ivControl = editDlg.findViewById(R.id.ivSelectedControl);
        title.setText(CommonData.mNowContext.getString(R.string.set_share_permission)
                + CommonData.mNowContext.getString(R.string.set_share_permission_can_modified));
        viewLayout.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The check mark is shown just before the dialog closes; the choice is sent at
                // once, with no confirm step.
                ivView.setVisibility(View.VISIBLE);
                dealShareMessage(msgId, dealFlag, 0);
                editDlg.dismiss();
            }
        });

        controlLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ivControl.setVisibility(View.VISIBLE);
                dealShareMessage(msgId, dealFlag, 1);
                editDlg.dismiss();
            }
        });

        View cancel = editDlg.findViewById(R.id.tvCancel);
        cancel.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                editDlg.dismiss();
            }
        });

        Window window = editDlg.getWindow();
        WindowManager.LayoutParams wl = window.getAttributes();
        // The dialog is pinned to the bottom, full width and wrap height, with the mystyle
        // animation.
        wl.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;//对齐方式
        wl.width = WindowManager.LayoutParams.MATCH_PARENT;//宽
        wl.height = WindowManager.LayoutParams.WRAP_CONTENT;//高
        window.setAttributes(wl);
        window.setWindowAnimations(R.style.mystyle);
    }

    private CustomShareDialog shareDialog;

    public void dismissAcceptShareDialog(){
        // Closes the current share dialog if one is showing; its dismiss listener then removes the
        // last device name.
        if (shareDialog != null && shareDialog.isShowing()) {
            shareDialog.dismiss();
        }
    }

    /**
     * Device names of share dialogs opened so far. It is used to drop a repeat for a device while
     * a dialog is on screen.
     */
    private ArrayList<String> deviceNameList = new ArrayList<>();

    public void dealShareMessage(final long msgId, final int dealFlag, final int deviceId) {
        // Without a network connection the user gets a toast and no request is sent.
        if (!NetUtil.isConnected(FenrofenApplication.this)) {
            ToastUtils.getInstance().showToast
                    (CommonData.mNowContext.getString(R.string.toast_network_error));
            return;
        }
        Logger.i(TAG, "Application-dealShareMessage-dealFlag: " + dealFlag + "; msgID: " + msgId);
        FenrofenUser.getInstance().dealShareMessage(msgId, dealFlag, deviceId, new IResultCallback() {
            @Override
            public void onSuccess() {
                Logger.i(TAG, "Application-dealShareMessage-success: ");
                // Only an accept (flag 1) refreshes the device list, and only while the main
                // activity exists. Success and failure are both recorded with msgid, accept flag
                // and result code, where success uses "1001".
                if (dealFlag == 1) {
                    MainActivityInterface mainActivity =
                            (MainActivityInterface) ARouterUtil.getActivity("/app/main/activity/take");
                    if (mainActivity.isNotNull()) {
                        RxBus.getInstance().post(new RxEvent.RefreshDevices(true));
                    }
                }
                Map<String, String> params = new HashMap<>();
                params.put("msgid", msgId + "");
                params.put("accept", dealFlag + "");
                params.put("type", "MQTT");
                params.put("resultcode", "1001");
                StatInterface.getInstance().addData(params, "050501");
            }

            @Override
            public void onError(int code, String error) {
                Logger.i(TAG, "Application-dealShareMessage-failed-code: " + code + "; error: " + error);
                // On failure the user gets a generic failure toast, and the server's code is
                // recorded as the result code.
                ToastUtils.getInstance().showToast(CommonData.mNowContext.getString(R.string.toast_fail));
                Map<String, String> params = new HashMap<>();
                params.put("msgid", msgId + "");
                params.put("accept", dealFlag + "");
                params.put("type", "MQTT");
                params.put("resultcode", code + "");
                StatInterface.getInstance().addData(params, "050501");
            }
        });
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {

        // 更新当前上下文
        if (activity.getParent() != null) {
            // An activity embedded in a parent, such as a tab host child, makes the parent the
            // current context, so dialogs attach to the outer window.
            CommonData.mNowContext = activity.getParent();
        } else {
            CommonData.mNowContext = activity;
        }
        // Only BaseActivity instances are pushed, so screens of other types never become the owner
        // of pop-ups that use lastElement.
        if (!activities.contains(activity)) {
            if (activity instanceof BaseActivity) {
                activities.add(activity);
            }
        }
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        // Any push pop-up is dismissed whenever any activity is destroyed, so it never outlives
        // the window it was drawn on.
        if (customDialog != null) {
            customDialog.dismiss();
            customDialog = null;
        }
        if (activities.contains(activity)) {
            activities.remove(activity);
        }
    }

    private void initDatabase() {
    }

    @Override
    public void onActivityStarted(Activity activity) {
        // When the first activity starts again, a running downTimer is cancelled.
        if (activityCount == 0 && downTimer != null) {
            downTimer.cancel();
        }
        activityCount++;

        // 更新当前上下文
        if (activity.getParent() != null) {
            CommonData.mNowContext = activity.getParent();
        } else {
            CommonData.mNowContext = activity;
        }
        // Returning within 20 seconds cancels both pending release messages. After 30 seconds P2P
        // has been freed, so isFree triggers re-init and an IoT login below.
        stopDelayTasks(); // 停止所有延迟的关闭预览、释放P2P任务
        if (isFree) {
            // 重新初始化P2P并登录MeariIot
            deviceController.initP2P();
            isFree = false;
            FenrofenIotController.getInstance().loginFenrofenIot(false);
        }
    }

    @Override
    public void onActivityResumed(Activity activity) {
        // 更新当前上下文
        if (activity.getParent() != null) {
            CommonData.mNowContext = activity.getParent();
        } else {
            CommonData.mNowContext = activity;
        }
        // Posting this string wakes the waiting subscription in showAcceptShareDialog, which shows
        // the share request stored while in the background.
        if (isNeedShowDialog) {
            RxBus.getInstance().post("EVENT_SHARE_DIALOG");
        }
        // Set on every resume and not cleared here on pause or destroy, so it can point to an
        // activity that is no longer on screen.
        currentActivity = activity;
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    /**
     * activityCount 大于0 => app切换前台, activityCount 小于等于0 => app切换后台
     */
    public int activityCount;

    /**
     * Read by dealFamilyMessage and showAcceptShareDialog to skip the splash screen.
     */
    public Activity currentActivity;

    /**
     * True after MESSAGE_CLOSE_P2P has freed P2P and logged out of IoT. It is cleared by
     * onActivityStarted after re-init.
     */
    private boolean isFree;

    private FenrofenDeviceController deviceController;

    /**
     * = 关闭实时视频的消息
     */
    public static final int MESSAGE_CLOSE_PREVIEW = 0x1000;

    /**
     * = 关闭控制通道的消息
     */
    private final int MESSAGE_CLOSE_P2P = MESSAGE_CLOSE_PREVIEW + 1;

    /**
     * Value 0x1002, handled by mHandle rather than mEventHandler.
     */
    public final int MESSAGE_TOKEN_CHANGE = MESSAGE_CLOSE_P2P + 1;

    /**
     * 延迟执行
     */
    @SuppressLint("HandlerLeak")
    public Handler mEventHandler = new Handler(msg -> {
        // Built in a field initializer. The Application object is created on the main thread, so
        // this handler runs its messages there.
        switch (msg.what) {
            case MESSAGE_CLOSE_PREVIEW:
                // After 20 seconds in the background, any live connection of the user's current
                // controller is stopped. Both results are ignored.
                FenrofenDeviceController controller = FenrofenUser.getInstance().getController();
                if (controller != null) {
                    // 关闭实时视频、通话、回放视频
                    if (controller.getCameraInfo() != null) {
                        controller.stopConnect(new FenrofenDeviceListener() {
                            @Override
                            public void onSuccess(String message) {
                            }

                            @Override
                            public void onFailed(String error) {
                            }
                        });
                    }
                }
                break;
            case MESSAGE_CLOSE_P2P:
                Logger.w(TAG, "--------------------MESSAGE_CLOSE_P2P  " + isFree);
                // The guard stops P2P from being freed twice when the message is handled again
                // before any activity restarts.
                if (!isFree) {
                    // 释放P2P
                    isFree = true;
                    deviceController.freeP2P();
                    FenrofenIotController.getInstance().logoutTemporary(null);
                }
                break;
        }
        // Returning false lets the Handler's own handleMessage run as well, which does nothing by
        // default.
        return false;
    });

    /**
     * 开始计时
     */
    private void startDelayTasks() {
        // Two timed messages: at 20 000 ms the preview closes, at 30 000 ms P2P is freed and IoT
        // logs out temporarily.
        mEventHandler.sendEmptyMessageDelayed(MESSAGE_CLOSE_PREVIEW, 20 * 1000);
        mEventHandler.sendEmptyMessageDelayed(MESSAGE_CLOSE_P2P, 30 * 1000);
    }

    /**
     * 停止计时
     */
    private void stopDelayTasks() {
        if (mEventHandler != null) {
            // With a null token this clears every pending message and callback on mEventHandler,
            // not just the two release messages.
            mEventHandler.removeCallbacksAndMessages(null);
        }
    }

    public CameraInfo currentFloatCamera = null;

    /**
     * 是否开启小窗口
     */
    public boolean isOpenSuspensionWindow = false;

    @Override
    public void onActivityStopped(Activity activity) {
        // When the count reaches 0 and no floating window is open, the release timers start. An
        // open floating window keeps the connection alive in the background.
        activityCount--;
        if (activityCount == 0 && !isOpenSuspensionWindow) {
            // 进入后台
            startDelayTasks();
        }
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
    }

    /**
     * Not created in this class. onActivityStarted cancels it when the first activity starts.
     */
    public CountDownTimer downTimer;

    /**
     * Main-looper handler used for the delayed cancel-share notice.
     */
    Handler handler = new Handler(Looper.getMainLooper());

    /**
     * The push pop-up currently shown, dismissed whenever any activity is destroyed.
     */
    private CustomDialog customDialog;

    /**
     * Kept so the accept handler for msgId 215 can read the checked items from the dialog's
     * adapter.
     */
    private CustomApplyDialog customApplyDialog;

    /**
     * Tracked BaseActivity instances in creation order; lastElement is used as the pop-up owner.
     */
    private Stack<Activity> activities = new Stack<>();

    /**
     * token过期时跳转登录界面并退出应用
     */
    @SuppressLint("HandlerLeak")
    private Handler mHandle = new Handler(msg -> {
        // Token expiry opens the login screen with a token flag, disconnects MQTT, sends the exit
        // broadcast with msgId 1 and finishes the main activity, in that order.
        switch (msg.what) {
            case MESSAGE_TOKEN_CHANGE:
                Bundle bundle = new Bundle();
                bundle.putBoolean("token", true);
                ARouterUtil.goActivity("/app/login/activity", bundle);
                FenrofenUser.getInstance().disConnectMqttService();

                Intent intent = new Intent();
                intent.putExtra("msgId", 1);
                intent.setAction("com.fenrofen.test.exit_app");
                sendBroadcast(intent);
                MainActivityInterface mainActivity = (MainActivityInterface) ARouterUtil.getActivity("/app/main/activity/take");
                mainActivity.finish();
                break;
            default:
                break;
        }
        return false;
    });


    public void tokenChange() {
        // Can be called from any thread, because the work is handed to mHandle and runs on the
        // main thread.
        mHandle.sendEmptyMessage(MESSAGE_TOKEN_CHANGE);
    }

    public List<String> updateSnList = new ArrayList<>();

}
