/*
 * Picks one push provider for the device, gets its token, registers that token with the account
 * server, and routes taps on push notifications to app screens. initPush turns the configured
 * provider names into a first-in-first-out queue, and pollPush takes entries one at a time until
 * an enable method reports the provider usable. FCM token failures that use up their retries call
 * pollPush again, which falls through to the next entry. Every provider's token ends in
 * uploadToken, which retries on its own timer. The timers, retry counters and current provider are
 * shared state of the single instance, and releasePush cancels the timers, resets the counters and
 * tears down the active provider.
 */
package com.fenrofen.base.push;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.firebase.iid.FirebaseInstanceId;
import com.heytap.msp.push.HeytapPushManager;
import com.fenrofen.base.R;
import com.fenrofen.base.app.FenrofenApplication;
import com.fenrofen.base.route_name.route_interface.BellCallActivitynterface;
import com.fenrofen.base.util.ARouterUtil;
import com.fenrofen.base.util.CommonUtils;
import com.fenrofen.base.util.CustomUiManager;
import com.fenrofen.sdk.FenrofenUser;
import com.fenrofen.sdk.bean.DeviceMessageStatus;
import com.fenrofen.sdk.bean.UserInfo;
import com.fenrofen.sdk.callback.IResultCallback;
import com.fenrofen.sdk.json.BaseJSONObject;
import com.fenrofen.sdk.utils.Logger;
import com.fenrofen.sdk.utils.MMKVUtil;
import com.vivo.push.PushClient;
import com.vivo.push.util.VivoPushException;
import com.xiaomi.mipush.sdk.MiPushClient;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.lang.reflect.Method;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Queue;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;

public class FenrofenPushManager {
    private static final String TAG = FenrofenPushManager.class.getSimpleName();
    /**
     * Created eagerly when the class loads, so getInstance never returns null and every caller
     * shares the queue, counters and timers below.
     */
    private static FenrofenPushManager manager =  new FenrofenPushManager();
    /**
     * Set only by initPush and read by bindVivoAlias, so it stays null until initPush has run.
     */
    private Context mContext;
    private static final String CODE_CN = "CN";
    /**
     * uploadToken treats this error code from the postPushToken callback as logged out and stops
     * retrying.
     */
    private static final int CODE_LOGINOUT = 1023;

    private List<String> pushConfig;
    /**
     * Providers still to try, in configuration order; pollPush removes the head each time, so each
     * queued entry is tried at most once per initPush.
     */
    private Queue<PushType> pushStack = new LinkedList<>();
    public enum PushType {
        GOOGLE,
        HUAWEI,
        XIAOMI,
        OPPO,
        VIVO,
        JPUSH;
        /**
         * Numeric code sent with the token in uploadToken; VIVO maps to 7, and JPUSH falls to the
         * default branch and sends 0.
         */
        int getType(){
            switch (this){
                case GOOGLE: return 1;
                case HUAWEI: return 2;
                case XIAOMI: return 3;
                case OPPO: return 4;
                case VIVO: return 7;
                default: return 0;
            }
        }
    }
    /**
     * Delay in seconds before the next FCM fetch. It grows by intervalTime after each retry, so
     * with intervalTime 5 the delays run 0, 5, 10, 15, 20.
     */
    private int getTokenRetryTime = 0;
    private int uploadTokenRetryTime = 0;
    private int intervalTime = 5;
    private int maxRetryCount = 5;
    /**
     * Counts FCM retries against maxRetryCount. Only releasePush resets this and the upload
     * counter, so the five-retry budget covers every failure until then.
     */
    private int getTokenRetryCount = 0;
    private int uploadTokenRetryCount = 0;
    /**
     * Holds the retry timers and the Huawei token fetch so releasePush can cancel them with
     * clear(), which leaves the container usable for later additions.
     */
    private CompositeDisposable compositeDisposable = new CompositeDisposable();

    /**
     * Starts as GOOGLE before initPush runs; pollPush sets it to null once the queue is empty, and
     * releasePush then skips teardown.
     */
    private PushType currentPushType = PushType.GOOGLE;

    private FenrofenPushManager(){ }
    public static FenrofenPushManager getInstance() {
        return manager;
    }

    /**
     * 获取当前的 push
     */
    public String getCurrentPush(){
        // Returns an empty string when no provider is active, for example after every queued entry
        // has failed.
        String type = "";
        if (currentPushType != null){
            switch (currentPushType){
                case GOOGLE: type = "GOOGLE"; break;
                case HUAWEI: type = "HUAWEI"; break;
                case XIAOMI: type = "XIAOMI"; break;
                case OPPO: type = "OPPO"; break;
                case VIVO: type = "VIVO"; break;
                case JPUSH: type = "JPUSH"; break;
            }
        }
        return type;
    }

    /**
     * 初始化 push
     */
    public void initPush(Context context){
        mContext = context;
        // Clearing first drops entries left from an earlier call, so a second initPush starts from
        // the new configuration only.
        pushStack.clear();
        // If the configuration is null nothing is polled, and currentPushType keeps whatever value
        // it held before.
        pushConfig = CustomUiManager.getPushConfig(context);
        if (pushConfig != null){
            for (int i = 0; i < pushConfig.size(); i++) {
                String push = pushConfig.get(i);
                switch (push) {
                    case "Xiaomi": pushStack.add(PushType.XIAOMI);break;
                    case "Oppo": pushStack.add(PushType.OPPO);break;
                    case "Vivo": pushStack.add(PushType.VIVO);break;
                    case "Huawei": pushStack.add(PushType.HUAWEI);break;
                    case "Jpush": pushStack.add(PushType.JPUSH);break;
                    case "Google": pushStack.add(PushType.GOOGLE);break;
                    // Matching is exact and case-sensitive, so a config of ["google", "Huawei"]
                    // queues only HUAWEI.
                    default: break;
                }
            }
            pollPush(context);
        }
    }

    /**
     * 依次尝试配置中的 push，直到有一个可用
     */
    private void pollPush(Context context) {
        // poll returns null on an empty queue, which ends the recursion and leaves currentPushType
        // null.
        currentPushType = pushStack.poll();

        Logger.i(TAG, "push-PushType: " + currentPushType);

        if (currentPushType == null) {
            return;
        }
        boolean result = false;
        // JPUSH has no branch here, so result stays false and the next entry is tried.
        switch (currentPushType){
            case GOOGLE: result = enableGooglePush(context); break;
            case HUAWEI: result = enableHuaweiPush(context); break;
            case XIAOMI: result = enableXiaomiPush(context); break;
            case OPPO: result = enableOppoiPush(context); break;
            case VIVO: result = enableVivoiPush(context); break;
        }
        // Each call removes one entry, so recursion depth is bounded by the number of queued
        // providers. A true result stops the walk, and that provider stays current.
        if (!result){
            pollPush(context);
        }
    }

    /**
     * 获取华为 push token
     */
    public String getHuaweiPushToken(Context context){
        try {
            // Loaded by name through reflection so this class still links when the Huawei service
            // class is absent; NoClassDefFoundError is caught for the same reason.
            Class aClass = Class.forName("com.fenrofen.base.push.HuaweiPushService");
            Method method = aClass.getMethod("getToken", Context.class);
            // The null receiver means getToken is invoked as a static method, and the cast expects
            // a String back.
            return (String) method.invoke(null, context);
        }catch (NoClassDefFoundError | Exception e){
            Logger.e("FenrofenPushManager huawei token", e.getMessage());
        }
        // Null on any failure, which enableHuaweiPush treats like an empty token and skips the
        // upload.
        return null;
    }

    /**
     * 删除华为 push token
     */
    public void deleteHuaweiPushToken(Context context){
        try {
            Class aClass = Class.forName("com.fenrofen.base.push.HuaweiPushService");
            Method method = aClass.getMethod("deleteToken", Context.class);
            // Same static reflective call as getHuaweiPushToken; failures are only logged.
            method.invoke(null, context);
        }catch (NoClassDefFoundError | Exception e){
            Logger.e("FenrofenPushManager huawei delete", e.getMessage());
        }
    }

    /**
     * 初始化华为 push
     */
    private boolean enableHuaweiPush(Context context){
        if (PushUtils.isSuportHuaweiPush(context)) {
            // The token fetch runs on an io thread, away from the caller. The method returns true
            // as soon as the device qualifies, so polling stops here even if no token comes back.
            compositeDisposable.add(Observable.just(0)
                    .subscribeOn(Schedulers.io())
                    .observeOn(Schedulers.io())
                    .subscribe(integer -> {
                        String token = getHuaweiPushToken(context);
                        Logger.i(TAG, "get huawei token:" + token);
                        if (!TextUtils.isEmpty(token)) {
                            uploadToken(context, token, PushType.HUAWEI);
                        }
                    }));
            return true;
        }else {
            return false;
        }
    }

    /**
     * 初始化 Google push
     */
    private boolean enableGooglePush(Context context){
        if (FenrofenUser.getInstance().isChinaAccount()) {
            //国内账号不使用 Google push
            return false;
        }else {
            // Only a device whose Play services check succeeds gets here; the token itself arrives
            // later, in getFCMToken's listener.
            if (PushUtils.isSupportGooglePlay(context)) {
                getFCMToken(context);
                return true;
            } else {
                return false;
            }
        }
    }

    /**
     * 初始化 Xiaomi push
     */
    private boolean enableXiaomiPush(Context context){
        if (PushUtils.isSupportXiaomiPush(context)) {
            MiPushClient.registerPush(context, "xx", "xx");
            return true;
        }else {
            return false;
        }
    }

    /**
     * 初始化 oppo push
     */
    private boolean enableOppoiPush(Context context){
        // init runs before the support check, so it happens even on devices that then report no
        // support.
        HeytapPushManager.init(context, true);
        if (PushUtils.isSupportOppoPush(context)) {
            Logger.i(TAG, "push-oppo-支持oppo推送");
            // The notification channel is created before registering. The registration ID arrives
            // later in OppoPushCallBack.onRegister, which uploads it.
            OppoPushCallBack.createChannel(context);
            try {
                // App key and secret come from CommonUtils.getStringMateData under the
                // com.oppo.push keys. An exception here returns false, so pollPush moves on to the
                // next provider.
                HeytapPushManager.register(context, CommonUtils.getStringMateData("com.oppo.push.api_key", context), CommonUtils.getStringMateData("com.oppo.push.app_secret", context), new OppoPushCallBack());
                return true;
            } catch (Exception e) {
                e.printStackTrace();
                Logger.i(TAG, "push-oppo-初始化失败: e: " + e.getLocalizedMessage());
                return false;
            }
        }else {
            Logger.i(TAG, "push-oppo-不支持oppo推送");
            return false;
        }
    }


    /**
     * 初始化 vivo push
     */
    private boolean enableVivoiPush(Context context){
        //初始化 Push 服务
        if (PushUtils.isSupportVivoPush(context)) {
            try {
                // A VivoPushException is only printed; the method still uploads, turns on push and
                // returns true.
                PushClient.getInstance(context).initialize();
            } catch (VivoPushException e) {
                e.printStackTrace();
            }
            uploadToken(context, "", PushType.VIVO);
            // The turnOnPush result only reaches the log and does not change the return value.
            PushClient.getInstance(context).turnOnPush(code -> {
                //code 返回状态码
                if (code == 0) {
                    Logger.i(TAG, "push-vivo-turnOnPush-success: " + code);
                } else {
                    Logger.i(TAG, "push-vivo-turnOnPush-failed: " + code);
                }
            });
            return true;
        }else {
            return false;
        }
    }

    /**
     * The token arrives in a completion listener. Four cases retry through getFcmRetry: a failed
     * task, a null result, an empty token, and a fetch that throws.
     */
    private void getFCMToken(Context context) {
        try {
            FirebaseInstanceId.getInstance().getInstanceId()
                    .addOnCompleteListener(task -> {
                        if (!task.isSuccessful()) {
                            // getFcmRetry either arms another timer or, once retries are used up,
                            // hands control to pollPush for the next provider.
                            getFcmRetry(context);
                            Logger.i(TAG, "push-get FCM token failed:" + task.getException());
                            return;
                        }

                        // Get new Instance ID token
                        if (task.getResult() != null) {
                            String token = task.getResult().getToken();
                            if (!TextUtils.isEmpty(token)) {
                                Logger.i(TAG, "push-get FCM token success:" + token);
                                // 上传谷歌的token
                                uploadToken(context, token, PushType.GOOGLE);
                            } else {
                                getFcmRetry(context);
                            }
                        } else {
                            getFcmRetry(context);
                        }
                    });
        } catch (Exception e) {
            Logger.i(TAG, "push-get FCM token error:" + e.getMessage());
            getFcmRetry(context);
        }

    }

    private void getFcmRetry(Context context) {
        if (getTokenRetryCount < maxRetryCount) {
            // The timer fires after getTokenRetryTime seconds on the io scheduler. doAfterNext
            // runs once the subscriber's getFCMToken call returns, so the delay and count grow per
            // attempt. After three retries, for example, the count is 3 and the next wait is 15
            // seconds.
            compositeDisposable.add(Observable.timer(getTokenRetryTime, TimeUnit.SECONDS, Schedulers.io())
                    .doAfterNext(aLong -> {
                        getTokenRetryTime += intervalTime;
                        getTokenRetryCount++;
                    }).subscribe(aLong -> {
                        getFCMToken(context);
                    })
            );
        } else {
            // With maxRetryCount 5, the sixth failure lands here and gives up on GOOGLE in favour
            // of the next queued provider.
            pollPush(context);
        }
    }

    // 上传token
    public void uploadToken(Context context, String pushToken, PushType type) {
        // For example, an OPPO upload sends 4 and a VIVO upload sends 7.
        int pushType = type.getType();

        FenrofenUser.getInstance().postPushToken(pushType, pushToken, new IResultCallback() {
            @Override
            public void onSuccess() {
                Logger.i(TAG, "push-上传Token成功 Token: " + pushToken + "\n type:" + pushType);
            }

            @Override
            public void onError(int code, String error) {
                Logger.i(TAG, "push-上传Token失败 type:" + pushType);
                // 已退出登录时不再重试
                if (code != CODE_LOGINOUT && uploadTokenRetryCount < maxRetryCount) {
                    compositeDisposable.add(Observable.timer(uploadTokenRetryTime, TimeUnit.SECONDS, Schedulers.io())
                            .doAfterNext(aLong -> {
                                uploadTokenRetryTime += intervalTime;
                                uploadTokenRetryCount++;
                            }).subscribe(aLong -> uploadToken(context, pushToken, type)));
                }
            }
        });
    }

    /**
     * Turns a notification's JSON extras into navigation. Unknown keys are ignored, and a missing
     * msgType stays empty, so none of the msgType branches match.
     */
    public void onMessageClick(Context context, String ext) {
        BaseJSONObject jsonObject = null;
        try {
            jsonObject = new BaseJSONObject(ext);
        } catch (JSONException jsonException) {
            Logger.e(getClass().getName(), jsonException.getMessage());
        }
        // Malformed JSON leaves jsonObject null, and the tap is dropped after logging.
        if (jsonObject == null) {
            return;
        }
        System.out.println("=====json:"+jsonObject);
        Iterator<String> it = jsonObject.keys();
        // Defaults used when a key is absent; evt starts at "-1", so Integer.parseInt still
        // succeeds for device messages without it.
        String evt = "-1";
        long deviceIdNumber = 0;
        String deviceID = "";
        String msgType = "";
        String deviceName = "";
        String uuid = "";
        String channel = "";
        while (it.hasNext()) {
            String key = it.next();
            switch (key) {
                case "t":
                    jsonObject.optLong(key, 0);
                    break;
                case "evt":
                    evt = jsonObject.optString("evt");
                    break;
                case "msgType":
                    msgType = jsonObject.optString(key, "0");
                    break;
                case "deviceID":
                    deviceIdNumber = jsonObject.optLong(key, 0);
                    // The same value is kept as a number for DeviceMessageStatus and as a string
                    // for the MMKV entry written for types 30 and 31.
                    deviceID = jsonObject.optString(key, "");
                    break;
                case "deviceName":
                    deviceName = jsonObject.optString(key, "");
                    break;
                case "uuid":
                    uuid = jsonObject.optString(key, "");
                    break;
                case "channel":
                    channel = jsonObject.optString(key, "");
                    break;
                case "msgID":
                    jsonObject.optString(key, "0");
                    break;
                default:
                    break;
            }
        }

        // Login is checked after parsing but before any routing, so a logged-out user lands on the
        // login screen whatever the payload holds.
        if (!FenrofenUser.getInstance().isLogin()){
            ARouterUtil.goActivity("/app/login/activity", Intent.FLAG_ACTIVITY_NEW_TASK|Intent.FLAG_ACTIVITY_SINGLE_TOP);
            return;
        }
        // This is a substring test on the raw text and runs before the msgType checks, so a bell
        // payload wins whatever its msgType.
        if(ext != null && ext.contains("bellVoice") && (ext.contains("timeStamp") || ext.contains("msgTime"))){
            long timeStamp=0;
            if(ext.contains("timeStamp")){
                timeStamp=jsonObject.getLong("timeStamp");
            }else{
                // msgTime is read as a string and parsed. Either way the value is compared with
                // currentTimeMillis, so it is treated as milliseconds.
                timeStamp=Long.valueOf(jsonObject.getString("msgTime"));
                jsonObject.put("timeStamp",timeStamp);
            }
            // Calls 15000 ms old or older expire: a timestamp 20 s old shows the toast and stops,
            // while one 10 s old continues.
            if (System.currentTimeMillis()-timeStamp >= 15000){
                CommonUtils.showToast(context.getString(R.string.alert_visitor_message_expired));
                return;
            }
            // Any open bell screen is finished and MQTT is reconnected before the new bell
            // activity opens with the raw ext string.
            BellCallActivitynterface iService = (BellCallActivitynterface) ARouter.getInstance().build("/app/bell/activity/finish").navigation();
            iService.finish();
            FenrofenUser.getInstance().connectMqttServer(FenrofenApplication.getInstance());

            Bundle bundle = new Bundle();
            bundle.putString("bellInfo",ext);
            ARouterUtil.goActivityWithFalgs("/app/bell/activity",bundle);
        }else if (msgType.equals("0")){
            try {
                DeviceMessageStatus deviceMsg = new DeviceMessageStatus();
                deviceMsg.setDeviceName(deviceName);
                deviceMsg.setDeviceID(deviceIdNumber);
                deviceMsg.setDeviceUUID(uuid);
                deviceMsg.setEvt(Integer.parseInt(evt));
                Bundle bundle = new Bundle();
                if (!TextUtils.isEmpty(channel)) {
                    deviceMsg.setChannel(Integer.parseInt(channel));
                    // channel is parsed separately for the message object and for the bundle, and
                    // is only set when present.
                    bundle.putInt("CHANNEL_ID", Integer.parseInt(channel));
                }

                bundle.putSerializable("msgInfo", deviceMsg);
                ARouterUtil.goActivity("/app/message/device", Intent.FLAG_ACTIVITY_NEW_TASK|Intent.FLAG_ACTIVITY_SINGLE_TOP, bundle);
            } catch (Exception e) {
            }
        } else if ( msgType.equals("1") || msgType.equals("3")) {
            Bundle bundle = new Bundle();
            bundle.putString("msgType",msgType);
            ARouterUtil.goActivity("/app/splash/activity", Intent.FLAG_ACTIVITY_NEW_TASK|Intent.FLAG_ACTIVITY_SINGLE_TOP, bundle);
        }else if(msgType.equals("8")){
            Bundle bundle = new Bundle();
            bundle.putString("msgType",msgType);
            // Type 8 opens the splash screen with CLEAR_TOP, where types 1 and 3 use SINGLE_TOP.
            ARouterUtil.goActivity("/app/splash/activity", Intent.FLAG_ACTIVITY_NEW_TASK|Intent.FLAG_ACTIVITY_CLEAR_TOP, bundle);
        }else if (msgType.equals("30")||msgType.equals("31")) {
            Bundle bundle = new Bundle();
            // Types 30 and 31 are both forwarded as "30", and the device ID string is stored under
            // MMKV_PUSH_ALARM_FREQUENTLY before the splash screen opens.
            bundle.putString("msgType","30");
            MMKVUtil.setData(MMKVUtil.MMKV_PUSH_ALARM_FREQUENTLY,deviceID);
            ARouterUtil.goActivity("/app/splash/activity", Intent.FLAG_ACTIVITY_NEW_TASK|Intent.FLAG_ACTIVITY_CLEAR_TOP, bundle);
        }else if(msgType.equals("28")||msgType.equals("29")){
            Bundle bundle = new Bundle();
            // Types 28 and 29 pass servicePackageType 1, and 32 and 33 pass 2, to the same cloud
            // storage screen; 34 and 35 split the same way on the order screen.
            bundle.putInt("servicePackageType",1);
            ARouterUtil.goActivity("/app/setting/cloud/storage", Intent.FLAG_ACTIVITY_NEW_TASK|Intent.FLAG_ACTIVITY_SINGLE_TOP, bundle);
        }else if(msgType.equals("32")||msgType.equals("33")){
            Bundle bundle = new Bundle();
            bundle.putInt("servicePackageType",2);
            ARouterUtil.goActivity("/app/setting/cloud/storage", Intent.FLAG_ACTIVITY_NEW_TASK|Intent.FLAG_ACTIVITY_SINGLE_TOP, bundle);
        }else if(msgType.equals("34")||msgType.equals("35")){
            Bundle bundle = new Bundle();
            if (msgType.equals("34")) {
                bundle.putInt("servicePackageType",1);
            }else {
                bundle.putInt("servicePackageType",2);
            }
            ARouterUtil.goActivity("/app/setting/cloud/order", Intent.FLAG_ACTIVITY_NEW_TASK|Intent.FLAG_ACTIVITY_SINGLE_TOP, bundle);
        }
    }

    /**
     * Uses mContext from initPush and returns early when no user info is loaded; the alias bound
     * is userInfo.getJpushAlias().
     */
    public void bindVivoAlias() {
        UserInfo userInfo = FenrofenUser.getInstance().getUserInfo();
        if (userInfo == null) return;
        Logger.i("tag", "push-Vivo-bindAlias: " );
        PushClient.getInstance(mContext).bindAlias(userInfo.getJpushAlias(), code -> {
            if (code == 0) {
                Logger.i("tag", "push-Vivo-bindAlias-success: " + code);
            } else {
                Logger.i("tag", "push-Vivo-bindAlias-failed: " + code);
            }
        });
    }


    // 清理当前推送
    public void releasePush(Context context){
        // Clearing comes before the null check, so pending retry timers are cancelled even when no
        // provider is active.
        compositeDisposable.clear();
        if (currentPushType == null) return;
        //重置重试时间和次数
        getTokenRetryTime = 0;
        uploadTokenRetryTime = 0;
        getTokenRetryCount = 0;
        uploadTokenRetryCount = 0;
        // Only GOOGLE, HUAWEI and XIAOMI have teardown here; other provider types are left
        // registered.
        switch (currentPushType){
            case GOOGLE:
                try {
                    // deleteInstanceId invalidates the FCM instance and its token; any exception
                    // it throws is printed and the method goes on.
                    FirebaseInstanceId.getInstance().deleteInstanceId();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case HUAWEI:
                // The Huawei deletion runs on an io thread, like the token fetch in
                // enableHuaweiPush.
                Observable.just(0)
                        .subscribeOn(Schedulers.io())
                        .observeOn(Schedulers.io())
                        .subscribe(integer -> {
                            deleteHuaweiPushToken(context);
                        });
                break;
            case XIAOMI:
                MiPushClient.unregisterPush(context);
                break;
        }
    }
}
