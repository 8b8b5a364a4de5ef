/*
 * Turns doorbell-call events from the app's event bus into an incoming-call alert, and also
 * switches the keep-alive foreground service on or off. onCreate subscribes three bus streams into
 * the shared static container: bell-info strings go to dealWakeUp, clear requests go to
 * clearNotification, and the keep-change string starts or stops FrontService. dealWakeUp parses
 * the bell JSON and drops the same message when it arrives from a second platform. It then wakes
 * the screen, opens BellCallActivity, posts a call notification under a fresh ID, and starts a
 * vibration that a timer or a cancel event stops. The IDs it posts are kept so that a later clear
 * event can cancel them together.
 */
package com.dormelin.weeye.service;

import android.app.KeyguardManager;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.media.AudioAttributes;
import android.media.RingtoneManager;
import android.media.SoundPool;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.os.PowerManager;
import android.util.Log;

import androidx.annotation.Nullable;
import androidx.core.app.NotificationCompat;

import com.jcminarro.philology.Philology;
import com.fenrofen.base.common.NotificationUtil;
import com.fenrofen.base.common.RxBus;
import com.fenrofen.base.common.RxEvent;
import com.fenrofen.base.util.CommonUtils;
import com.fenrofen.base.util.KeepUtils;
import com.fenrofen.sdk.utils.Logger;
import com.dormelin.weeye.R;
import com.dormelin.weeye.view.activity.device.BellCallActivity;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;

public class BellCallService extends Service {
    private final String TAG = getClass().getSimpleName();
    /**
     * Static, cleared in onDestroy; clearDisposable() nulls it, after which a
     * later onCreate would throw on add.
     */
    private static CompositeDisposable compositeDisposable = new CompositeDisposable();
    private RxBus rxBus = RxBus.getInstance();
    /**
     * Used both as the PendingIntent request code and as the notification ID. dealWakeUp uses it
     * and then increments it, so the first ring gets 1000 and the next gets 1001. Each ring
     * therefore keeps its own notification and its own PendingIntent extras instead of updating
     * the previous one.
     */
    int requestCode = 1000;
    private Disposable cancelVirateCancel;
    private NotificationManager notificationManager;
    private Disposable cancelNotifyDisposable;
    /**
     * Last accepted message ID and platform, both starting at -1. dealWakeUp compares an incoming
     * pair against them to drop the same call arriving through another platform.
     */
    private int msgID = -1;
    private int platIot = -1;
    /**
     * IDs of the call notifications posted by this instance. dealWakeUp appends to it, and
     * clearNotification empties it after cancelling each ID.
     */
    private final List<Integer> notificationList = new ArrayList<>();
    public static SoundPool soundPool;
    public static int soundID;

    @Override
    public void onCreate() {
        super.onCreate();
        // All three subscriptions go into the static container, which onDestroy clears, so each
        // new service instance registers them again here.
        registerDoorEvent();
        registerKeepChange();
        clearDoorNotification();
    }

    private void registerDoorEvent() {
        // Events are delivered on the main thread because the handler starts an activity, posts
        // notifications and changes this instance's fields without locking.
        compositeDisposable.add(rxBus.toObservable(RxEvent.DoorEvent.class)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(it -> it.bellInfo)
                .subscribe(this::dealWakeUp));
    }

    private void clearDoorNotification() {
        compositeDisposable.add(rxBus.toObservable(RxEvent.ClearDoorNotification.class)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(it -> it.isClear)
                .subscribe(this::clearNotification));
    }

    private void registerKeepChange() {
        // Stays on an io thread throughout. The keep-alive flag is read again for each event, so
        // the foreground service follows the current setting, not a value captured at
        // subscription.
        compositeDisposable.add(rxBus.toObservable(String.class)
                .subscribeOn(Schedulers.io()).observeOn(Schedulers.io())
                .filter(it -> it.equals("EVENT_KEEP_CHANGE"))
                .map(it -> KeepUtils.isKeepAlive())
                .subscribe(it -> {
                    if (it) {
                        FrontService.startFrontService(getApplicationContext());
                    } else {
                        FrontService.stopFrontService(getApplicationContext());
                    }
                }));
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        // Returning null means the service can only be started, not bound.
        return null;
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // The base context is wrapped by the string-override and view-inflation wrappers before it
        // is attached, so getString calls in this service resolve through them.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(Philology.INSTANCE.wrap(newBase)));
    }

    /**
     * Malformed JSON is logged and then ignored; nothing is shown, vibrated or recorded for it.
     */
    private void dealWakeUp(String bellInfo) {
        JSONObject json = null;
        try {
            json = new JSONObject(bellInfo);
        } catch (JSONException e) {
            Logger.e(getClass().getName(), e.getMessage());
        }
        if (json == null)
            return;
        // optInt gives 0 when a key is missing. Trace: after msgID 5 from platIot 1, an event with
        // msgID 5 from platIot 2 returns early. msgID 5 again from platIot 1, or any new msgID,
        // passes and replaces the stored pair. The first event always passes because the stored
        // platIot is still -1.
        int msgID = json.optInt("msgID");
        int platIot = json.optInt("platIot");
        //同一消息来自其他平台时不再继续
        if (this.msgID == msgID && this.platIot != -1 && this.platIot != platIot) return;
        this.msgID = msgID;
        this.platIot = platIot;
        wakeUpAndUnlock(this.getApplicationContext());
        // The activity is started from a service context, so FLAG_ACTIVITY_NEW_TASK is required.
        // The raw bell JSON travels under the "bellInfo" extra.
        Intent intent1 = new Intent(BellCallService.this, BellCallActivity.class);
        intent1.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
        Bundle bundle1 = new Bundle();
        bundle1.putString("bellInfo", bellInfo);
        intent1.putExtras(bundle1);
        startActivity(intent1);
        NotificationUtil.clearNotification(this);
        String channelName = getString(R.string.user_call_ringtone);
        notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        // A second intent with the same extra backs the notification, so tapping it opens the same
        // call screen.
        Intent intent = new Intent(BellCallService.this, BellCallActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("bellInfo", bellInfo);
        intent.putExtras(bundle);
        int flag;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            flag = PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE;
        } else {
            flag = PendingIntent.FLAG_UPDATE_CURRENT;
        }
        // FLAG_UPDATE_CURRENT refreshes the extras if a PendingIntent with this request code
        // already exists. From Android 12 a mutability flag is mandatory, which is why
        // FLAG_IMMUTABLE is added there.
        PendingIntent pendingIntent = PendingIntent.getActivity(BellCallService.this, requestCode
                , intent, flag);
        //针对Android8.0以上的版本
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // The ring sound is the bundled raw "call" resource, addressed through an
            // android.resource URI.
            Uri uri = Uri.parse("android.resource://" + getPackageName() + "/" + R.raw.call);
            // The channel name is only used when the "bell-call" channel does not exist yet. Once
            // the channel exists, fitAndroidO applies no later name or sound.
            NotificationUtils.CHANNEL_NAME_CALL = channelName;
            Notification notification = NotificationUtils.getCallNotification(BellCallService.this
                    , getString(R.string.android_app_name)
                    , getString(R.string.com_return_answer_page)
                    , pendingIntent, R.drawable.icon_incoming_call, uri);

            // The ID is recorded so that clearNotification can cancel it later.
            notificationManager.notify(requestCode, notification);
            notificationList.add(requestCode);
        } else {
            // Pre-O path: all defaults on and high priority.
            Notification notification = new NotificationCompat.Builder(BellCallService.this,
                    "1")
                    .setChannelId("1")
                    .setContentTitle(getString(R.string.android_app_name))
                    .setContentText(getString(R.string.com_return_answer_page))
                    .setSmallIcon(R.mipmap.ic_small_app)
                    .setTicker(getString(R.string.android_app_name))
                    .setDefaults(NotificationCompat.DEFAULT_ALL)
                    .setPriority(NotificationCompat.PRIORITY_HIGH)
                    .setAutoCancel(true)
                    .setContentIntent(pendingIntent)
                    .setLargeIcon(BitmapFactory.decodeResource(getResources(), R.drawable.icon_incoming_call))
                    .build();
            notificationManager.notify(requestCode, notification);
            notificationList.add(requestCode);
        }
        // Incremented after both branches so that the next ring gets a new ID.
        requestCode++;
        // Disposing the previous stop timer means a new ring restarts the full seven-second window
        // instead of being cut short by an older timer.
        if (cancelVirateCancel != null)
            cancelVirateCancel.dispose();
        // The four-step pattern is passed with repeat index 0, so the vibration keeps going until
        // one of the cancel calls below runs.
        CommonUtils.vibrateStart(this, new long[]{1000, 1000, 1000, 1000}, 0);
        // Observable.timer emits on the computation scheduler by default, so the cancel helper
        // runs there after seven seconds.
        cancelVirateCancel = Observable.timer(7, TimeUnit.SECONDS).subscribe(new Consumer<Long>() {
            @Override
            public void accept(Long aLong) throws Exception {
                CommonUtils.virateCancel(BellCallService.this);
            }
        });
        // The previous subscription is disposed before a new one is made; the latest is disposed in onDestroy.
        if (cancelNotifyDisposable != null)
            cancelNotifyDisposable.dispose();
        // A CancelNotifyEvent on the bus stops the vibration before the timer fires. This
        // subscription sets no scheduler, so it runs on whatever thread posts the event.
        cancelNotifyDisposable = RxBus.getInstance().toObservable(RxEvent.CancelNotifyEvent.class)
                .subscribe(it -> {
                    CommonUtils.virateCancel(this);
                });
        // This is only logged; no retry is made when the activity instance is absent.
        if (BellCallActivity.getInstance() == null) {
            Logger.i(TAG, "BellCall-BellCallActivity为空");
        }
    }

    /**
     * The list holds only IDs added by dealWakeUp, which sets notificationManager before adding
     * any, so the manager is set whenever the loop runs. With isClear false, nothing changes.
     */
    private void clearNotification(boolean isClear) {
        if (isClear) {
            for (Integer notificationId : notificationList) {
                notificationManager.cancel(notificationId);
            }
            notificationList.clear();
        }
    }

    /**
     * 唤醒屏幕
     */
    private void wakeUpAndUnlock(Context ctx) {
        // Disables the keyguard through the KeyguardLock API, then briefly acquires a wake lock
        // with ACQUIRE_CAUSES_WAKEUP, which turns the screen on at acquire time. The lock is
        // released right away, so the screen then follows its normal timeout.
        KeyguardManager km = (KeyguardManager) ctx.getSystemService(Context.KEYGUARD_SERVICE);
        KeyguardManager.KeyguardLock keyguardLock = km.newKeyguardLock("unLock");
        //解除锁屏
        keyguardLock.disableKeyguard();
        //得到电源管理对象
        PowerManager pm = (PowerManager) ctx.getSystemService(Context.POWER_SERVICE);
        //得到PowerManager.WakeLock对象，可以点亮屏幕
        PowerManager.WakeLock mWakelock = pm.newWakeLock(PowerManager.ACQUIRE_CAUSES_WAKEUP | PowerManager.SCREEN_DIM_WAKE_LOCK, "com.anran.arcloud:bright");
        //点亮屏幕
        mWakelock.acquire();
        //释放
        mWakelock.release();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Only the latest cancel subscription is held, so it is the only one disposed here.
        if (cancelNotifyDisposable != null)
            cancelNotifyDisposable.dispose();
        // clear, unlike dispose, keeps the static container usable for a later onCreate. It is
        // null only after clearDisposable.
        if (compositeDisposable != null)
            compositeDisposable.clear();
    }

    /**
     * Clears every subscription held by the static container and then drops it. FrontService calls
     * this before stopping this service and exiting the process.
     */
    public static void clearDisposable() {
        compositeDisposable.clear();
        compositeDisposable = null;
    }

    private static class NotificationUtils {
        /**
         * Fixed channel ID. The channel's settings are applied once, when fitAndroidO creates it.
         */
        private final static String CHANNEL_ID_CALL = "bell-call";
        private static String CHANNEL_NAME_CALL = "call";

        /**
         * 获取 来电通知，使用默认提示音
         */
        public static Notification getCallNotification(Context ctx, String title, String text, PendingIntent intent, int picture) {
            // Passes the default ringtone URI on, so this overload differs from the next one only
            // in its sound.
            Uri uri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_RINGTONE);
            return getCallNotification(ctx, title, text, intent, picture, uri);
        }

        /**
         * 获取 来电通知，使用自定义提示音 uri
         */
        public static Notification getCallNotification(Context ctx, String title, String text,
                                                       PendingIntent intent, int picture, Uri uri) {
            // The URI goes both to the channel, when it is first created, and to the builder. The
            // builder's sound applies before Android 8.0; from 8.0 the channel's sound is used.
            NotificationCompat.Builder builder = getFullScreenBuilder(ctx, title, text, uri, intent);
            //添加声音
            builder.setSound(uri);
            builder.setLargeIcon(BitmapFactory.decodeResource(ctx.getResources(), picture));
            return builder.build();
        }

        /**
         * 适配了Android O的通知 NotificationBuilder with sound
         */
        private static NotificationCompat.Builder getFullScreenBuilder(Context ctx, String title, String text,
                                                                       Uri uri, PendingIntent intent) {
            // The channel is ensured before the builder is made, since from Android 8.0 a
            // notification posted to a missing channel is not shown.
            NotificationManager notificationManager = (NotificationManager) ctx.getSystemService(NOTIFICATION_SERVICE);
            fitAndroidO(notificationManager, uri);
            NotificationCompat.Builder builder;
            builder = new NotificationCompat.Builder(ctx, CHANNEL_ID_CALL);
            builder.setDefaults(Notification.DEFAULT_ALL)
                    .setContentTitle(title)
                    .setSmallIcon(R.mipmap.ic_small_app)
                    .setContentText(text)
                    .setTicker(text)
                    .setAutoCancel(true)
                    .setPriority(NotificationCompat.PRIORITY_HIGH)
                    .setCategory(NotificationCompat.CATEGORY_CALL);
            // With an intent, the same PendingIntent is both the tap action and the full-screen
            // intent. Together with CATEGORY_CALL and high priority, this lets the system present
            // it as an incoming call and possibly launch the activity directly on a locked screen.
            // With null, the notification has no action.
            if (intent != null) {
                builder.setContentIntent(intent);
                builder.setFullScreenIntent(intent, true);
            }
            return builder;
        }

        /**
         * 适配了Android O的通知
         */
        public static void fitAndroidO(NotificationManager notificationManager, Uri uri) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // Creates the channel only when it is missing. An existing channel is left as it
                // is, so its importance, vibration and sound cannot be changed from here.
                if (notificationManager.getNotificationChannel(CHANNEL_ID_CALL) == null) {
                    NotificationChannel channel = new NotificationChannel(CHANNEL_ID_CALL, CHANNEL_NAME_CALL,
                            NotificationManager.IMPORTANCE_HIGH);
                    // 配置通知渠道的属性
                    channel.enableLights(true);
                    // 设置震动
                    channel.enableVibration(true);
                    // 设置是否在桌面icon右上角展示小红点
                    channel.setShowBadge(false);
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        channel.setAllowBubbles(true);
                    }
                    //App的通知在免打扰模式下仍然可以发出声音和视觉上的提示
                    channel.setBypassDnd(true);
                    // The usage marks the sound as a communication request, which the system uses
                    // for audio routing and volume.
                    AudioAttributes audioAttributes = new AudioAttributes.Builder()
                            .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                            .setUsage(AudioAttributes.USAGE_NOTIFICATION_COMMUNICATION_REQUEST)
                            .build();
                    channel.setSound(uri, audioAttributes);

                    // 最后在notificationmanager中创建该通知渠道
                    notificationManager.createNotificationChannel(channel);
                } else {
                    Log.i("notification---", "fitAndroidO: not null ");
                }
            }
        }
    }
}
