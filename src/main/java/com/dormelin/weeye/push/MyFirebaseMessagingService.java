/*
 * Receives Firebase Cloud Messaging pushes and turns each one into a system notification whose tap
 * opens a screen chosen from the message data. onMessageReceived flags that an alarm message
 * exists and hands every message to sendNotification. That method parses the data fields and picks
 * a target by login state, the bellVoice key and msgType. It then wraps the target in a
 * PendingIntent and posts on the "fcm_default_channel" channel. Messages that yield no target
 * produce no notification. Refreshed tokens are uploaded through FenrofenPushManager on the main
 * thread, and the static requestCode and mSoundFlag, shared by all instances, set notification
 * identity and sound.
 */
package com.dormelin.weeye.push;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;

import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.firebase.jobdispatcher.FirebaseJobDispatcher;
import com.firebase.jobdispatcher.GooglePlayDriver;
import com.firebase.jobdispatcher.Job;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.fenrofen.base.push.FenrofenPushManager;
import com.fenrofen.base.util.LocalLog;
import com.fenrofen.base.util.PreferenceUtils;
import com.fenrofen.sdk.FenrofenUser;
import com.fenrofen.sdk.bean.DeviceMessageStatus;
import com.fenrofen.sdk.json.BaseJSONObject;
import com.fenrofen.sdk.utils.MMKVUtil;
import com.dormelin.weeye.R;
import com.dormelin.weeye.SplashActivity;
import com.dormelin.weeye.service.MyJobService;
import com.dormelin.weeye.view.activity.device.BellCallActivity;
import com.dormelin.weeye.view.activity.message.MessageDeviceActivity;
import com.dormelin.weeye.view.activity.setting.cloud_storage.BuyPackageInfoActivity;
import com.dormelin.weeye.view.activity.user.LoginActivity;

import java.util.Map;

public class MyFirebaseMessagingService extends FirebaseMessagingService {

    private static final String TAG = "MyFirebaseMsgService";
    public static int MESSAGE_TOAST = 0x10000;
    /**
     * Only the exact value "0" turns on the default notification sound and default channel
     * importance; any other value gives a silent notification and minimum channel importance.
     * Being public and static, it can be changed between messages and affects every later
     * notification.
     */
    public static String mSoundFlag = "0";
    /**
     * This is used as both the PendingIntent request code and the notification id. Incrementing it
     * keeps each notification separate: it does not replace an earlier one, and
     * FLAG_UPDATE_CURRENT does not overwrite another notification's extras. It is shared by all
     * service instances, so it restarts at 0 only when the process is restarted.
     */
    static int requestCode = 0;

    /**
     * 当接收到来自 FCM 的远程消息时，由系统调用此方法。
     */
    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        // The flag is set before any parsing, so it is recorded even when the message ends up
        // producing no notification.
        PreferenceUtils.getInstance().setHasAlarmMsg(true);

        // 检查消息是否包含通知负载。
        if (remoteMessage.getNotification() != null) {
            Log.d(TAG, "Message Notification Body: " + remoteMessage.getNotification().getBody());
        }

        // Runs for data-only messages as well; sendNotification supplies a fallback title when
        // there is no notification payload.
        sendNotification(remoteMessage);
    }

    @Override
    public void onDeletedMessages() {
        super.onDeletedMessages();
    }

    @Override
    public void onNewToken(String token) {
        super.onNewToken(token);

        // Posted to the main looper so the upload runs on the main thread instead of the service's
        // message-handling thread.
        new Handler(Looper.getMainLooper()).post(() ->
                FenrofenPushManager.getInstance().uploadToken(MyFirebaseMessagingService.this, token, FenrofenPushManager.PushType.GOOGLE));
    }

    /**
     * 安排执行后台工作的作业。
     */
    private void scheduleJob() {
        // Builds a job for MyJobService under a fixed tag and schedules it through the Google Play
        // driver.
        FirebaseJobDispatcher dispatcher = new FirebaseJobDispatcher(new GooglePlayDriver(this));
        Job myJob = dispatcher.newJobBuilder()
                .setService(MyJobService.class)
                .setTag("my-job-tag")
                .build();
        dispatcher.schedule(myJob);
    }

    /**
     * 短时任务处理（仅输出日志）。
     */
    private void handleNow() {
        Log.d(TAG, "Short lived task is done.");
    }

    /**
     * 创建并显示一个简单的通知，其中包含收到的 FCM 消息。
     *
     * @param remoteMessage 接收到的 FCM 消息。
     */
    private void sendNotification(RemoteMessage remoteMessage) {

        LocalLog.writeString("谷歌推送-创建通知中");
        Bundle bundle = new Bundle();
        // Each field starts with a default (empty, 0 or "-1") so later comparisons and parsing
        // work when its key is absent; a missing evt parses to -1.
        String msgID = "";
        String msgTyp = "";
        String deviceName = "";
        String deviceUUID = "";
        String channelID = "";
        long deviceID = 0;
        String evt = "-1";

        Map<String, String> data = remoteMessage.getData();
        if (data.equals("msgID")) {
            msgID = data.get("msgID");
        }
        // Each key is read only when present, so an absent key keeps the default set above.
        if (data.containsKey("msgType")) {
            msgTyp = data.get("msgType");
        }

        if (data.containsKey("deviceName")) {
            deviceName = data.get("deviceName");
        }

        if (data.containsKey("uuid")) {
            deviceUUID = data.get("uuid");
        }

        if (data.containsKey("channel")) {
            channelID = data.get("channel");
        }

        if (data.containsKey("deviceID")) {
            // Long.parseLong throws NumberFormatException on a non-numeric value, and nothing here
            // catches it, so such a message ends before any notification is built.
            deviceID = Long.parseLong(data.get("deviceID"));
        }

        if (data.containsKey("evt")) {
            evt = data.get("evt");
        }

        // 创建一个将在单击通知时启动的意向。
        Intent intent = null;
        // Logged-out users always go to LoginActivity, whatever the message says. CLEAR_TOP drops
        // activities stacked above an existing login screen.
        if (!FenrofenUser.getInstance().isLogin()) {// 如果用户未登录，则跳转到登录界面
            intent = new Intent();
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_LAUNCHED_FROM_HISTORY);
            intent.setClass(this, LoginActivity.class);
        } else {// 用户已经登录
            BaseJSONObject obj = new BaseJSONObject();
            // A bellVoice key marks a doorbell call. The loop then copies every data entry into
            // the JSON object, so the bellVoice value is simply written again.
            if (data.containsKey("bellVoice")) {// 如果是门铃呼叫消息
                obj.put("bellVoice", data.get("bellVoice"));
                for (Map.Entry<String, String> entry : data.entrySet()) {
                    obj.put(entry.getKey(), entry.getValue());
                }
                // Without timeStamp or msgTime the intent stays null and nothing is posted. When
                // both keys are present, msgTime wins: msgTime "A" and timeStamp "B" end with
                // timeStamp "A" in the JSON.
                if (data.containsKey("timeStamp") || data.containsKey("msgTime")) {
                    // 门铃呼叫跳转到铃声呼叫界面
                    if (data.containsKey("msgTime")) {
                        data.put("timeStamp", data.get("msgTime"));
                    }
                    obj.put("timeStamp", data.get("timeStamp"));
                    intent = new Intent(this, BellCallActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    Bundle bd = new Bundle();
                    // The whole call travels as one JSON string under "bellInfo" for
                    // BellCallActivity to read.
                    bd.putString("bellInfo", obj.toString());
                    intent.putExtras(bd);
                }
            } else {// 不是门铃呼叫消息
                intent = null;
                // Type "0" targets the device message screen, and evt and channel are parsed as
                // ints. An exception inside is swallowed, leaving the intent with whatever class,
                // flags and extras were set before the failure.
                if (msgTyp.equals("0")) {
                    intent = new Intent();
                    try {
                        intent.setClass(this, MessageDeviceActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                        DeviceMessageStatus msg = new DeviceMessageStatus();
                        msg.setDeviceName(deviceName);
                        msg.setDeviceID(deviceID);
                        msg.setDeviceUUID(deviceUUID);
                        msg.setEvt(Integer.parseInt(evt));
                        // The channel is optional: CHANNEL_ID is added, and the channel set on
                        // msg, only when a non-empty channel value arrived.
                        if (!TextUtils.isEmpty(channelID)) {
                            msg.setChannel(Integer.parseInt(channelID));
                            bundle.putInt("CHANNEL_ID", Integer.parseInt(channelID));
                        }
                        bundle.putString("DEVICE_NAME", deviceName);
                        bundle.putString("DEVICE_ID", String.valueOf(deviceID));
                        bundle.putString("DEVICE_UUID", deviceUUID);
                        bundle.putString("EVT", evt);

                        bundle.putSerializable("msgInfo", msg);
                        intent.putExtras(bundle);
                    } catch (Exception ignored) {
                    }
                } else if (msgTyp.equals("1") || msgTyp.equals("3")) {
                    // Types 1, 3 and 8 all open SplashActivity with msgType as an extra.
                    // SINGLE_TOP reuses it if it is already at the top of its task.
                    intent = new Intent();
                    intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.putExtra("msgType", msgTyp);
                    intent.setClass(this, SplashActivity.class);
                } else if (msgTyp.equals("8")) { //公告推送
                    intent = new Intent();
                    intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.putExtra("msgType", msgTyp);
                    intent.setClass(this, SplashActivity.class);
                } else if (msgTyp.equals("28") || msgTyp.equals("29")) {//云服务到期提醒
                    intent = new Intent();
                    // CLOUD_INTO is reset to empty before the package screen opens; the 28/29 and
                    // 32/33 pairs differ only in servicePackageType, 1 versus 2.
                    MMKVUtil.setData(MMKVUtil.CLOUD_INTO, "");
                    intent.setClass(this, BuyPackageInfoActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                    bundle.putInt("servicePackageType", 1);
                    intent.putExtras(bundle);
                } else if (msgTyp.equals("32") || msgTyp.equals("33")) {
                    intent = new Intent();
                    MMKVUtil.setData(MMKVUtil.CLOUD_INTO, "");
                    intent.setClass(this, BuyPackageInfoActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                    bundle.putInt("servicePackageType", 2);

                    intent.putExtras(bundle);
                } else if (msgTyp.equals("34") || msgTyp.equals("35")) {//开始获取服务端云订单详情
                    if (msgTyp.equals("34")) {
                        bundle.putInt("servicePackageType", 1);
                    } else {
                        bundle.putInt("servicePackageType", 2);
                    }
                    // The order screen's class is resolved from its ARouter path so that an
                    // explicit Intent can be built for the PendingIntent; type 34 passes package
                    // type 1 and type 35 passes 2.
                    Postcard postcard = ARouter.getInstance().build("/app/setting/cloud/order");
                    LogisticsCenter.completion(postcard);
                    Class<?> destination = postcard.getDestination();
                    intent = new Intent(this, destination);
                    intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);

                    intent.putExtras(bundle);
                } else {
                    // Any msgType not listed above leaves the intent null, so the method returns
                    // without posting.
                    intent = null;
                }
            }
        }
        if (intent == null) {
            return;
        }
        int flag = 0;
        // From Android 12 a PendingIntent must declare its mutability, so FLAG_IMMUTABLE is added
        // there.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            flag = PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE;
        } else {
            flag = PendingIntent.FLAG_UPDATE_CURRENT;
        }
        PendingIntent pendingIntent = PendingIntent.getActivity(this, requestCode, intent,
                flag);

        // 仅在需要提示音时设置通知铃声
        Uri defaultSoundUri;
        if (mSoundFlag.equals("0")) {
            defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        } else {
            defaultSoundUri = null;
        }

        RemoteMessage.Notification notification = remoteMessage.getNotification();
        // A data-only message has no notification part, so the app name becomes the title and the
        // body stays null.
        CharSequence title = notification != null ? notification.getTitle() : getText(R.string.android_app_name);
        String body = notification != null ? notification.getBody() : null;
        NotificationCompat.Builder notificationBuilder =
                new NotificationCompat.Builder(this, "fcm_default_channel")
                        .setSmallIcon(R.mipmap.ic_small_app)
                        .setContentTitle(title)
                        .setContentText(body)
                        .setAutoCancel(true)
                        .setColor(ContextCompat.getColor(this, R.color.color_main))
                        .setSound(defaultSoundUri)
                        .setContentIntent(pendingIntent);

        NotificationManager notificationManager =
                (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

        // 由于 Android O 的通知渠道 如果存在以下通知，则不执行任何操作。
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // From Android O the channel's importance, not the builder's setSound alone, decides
            // how the notification alerts. Both branches use the same channel id that the builder
            // names.
            NotificationChannel channel = null;
            if (mSoundFlag.equals("0")) {
                channel = new NotificationChannel("fcm_default_channel",
                        getText(R.string.android_app_name),
                        NotificationManager.IMPORTANCE_DEFAULT);
            } else {
                channel = new NotificationChannel("fcm_default_channel",
                        getText(R.string.android_app_name),
                        NotificationManager.IMPORTANCE_MIN);
            }
            notificationManager.createNotificationChannel(channel);
        }
        // The id is read before the increment, so this notification and its PendingIntent share
        // one number, and the next message gets the following one.
        notificationManager.notify(requestCode, notificationBuilder.build());
        requestCode++;
    }
}
