package com.fenrofen.base.common;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.fenrofen.base.app.FenrofenApplication;
import com.fenrofen.base.entity.app_bean.MqttAlarmFrequentlyBean;
import com.fenrofen.base.entity.app_bean.MqttCustomMessageBean;
import com.fenrofen.base.entity.app_bean.MqttCustomMessageChatBean;
import com.fenrofen.base.entity.app_bean.MqttFinishCustomMessageChatBean;
import com.fenrofen.base.entity.app_bean.MqttPushMessage;
import com.fenrofen.sdk.FenrofenUser;
import com.fenrofen.sdk.bean.Announcement;
import com.fenrofen.sdk.bean.FamilyMqttMsg;
import com.fenrofen.sdk.common.IotConstants;
import com.fenrofen.sdk.json.BaseJSONObject;
import com.fenrofen.sdk.mqtt.MqttMangerUtils;
import com.fenrofen.sdk.utils.GsonUtil;
import com.fenrofen.sdk.utils.Logger;
import com.fenrofen.sdk.utils.MMKVUtil;

/**
 * Main-thread handler given to the SDK at start-up. The SDK sends MESSAGE_TOKEN_CHANGE when the
 * server reports the login as expired; it is passed on to the application's exit path. A device's
 * property report pushed over MQTT (MqttMangerUtils.MESSAGE_MQTT, with "items") is broadcast in the
 * app as "fenrofen.device.refresh.property" with the report as "mqttData"; every other message is
 * posted on the RxBus as the bean its msgid names, which the application and the screens subscribe to.
 */
public class MyMessageHandler extends Handler {

    public static final int MESSAGE_TOKEN_CHANGE = 0x1002;

    public MyMessageHandler() {
        super(Looper.getMainLooper());
    }

    @Override
    public void handleMessage(Message msg) {
        Logger.i("MyMessageHandler", "message: " + msg.what);
        if (msg.what == MESSAGE_TOKEN_CHANGE && FenrofenApplication.getInstance() != null) {
            FenrofenApplication.getInstance().tokenChange();
        } else if (msg.what == MqttMangerUtils.MESSAGE_MQTT) {
            try {
                String payload = (String) msg.obj;
                if (new BaseJSONObject(payload).has(IotConstants.mqttIotFirstKey)) {
                    LocalBroadcastManager.getInstance(FenrofenApplication.getInstance()).sendBroadcast(
                            new Intent("fenrofen.device.refresh.property").putExtra("mqttData", payload));
                } else {
                    RxBus.getInstance().post(parseMqtt(payload));
                }
            } catch (org.json.JSONException e) {
                Logger.e("MyMessageHandler", "bad MQTT message: " + msg.obj);
            }
        }
    }

    /** The bean of a pushed MQTT message: family messages carry an int msgId, the rest a msgid. */
    static Object parseMqtt(String payload) throws org.json.JSONException {
        BaseJSONObject json = new BaseJSONObject(payload);
        if (json.has("msgId")) {
            // The family message carries its homes as fields; the dialogs read them as items.
            FamilyMqttMsg family = GsonUtil.fromJson(payload, FamilyMqttMsg.class);
            family.setItemList();
            return family;
        }
        switch (json.optString("msgid")) {
            case "8":
                return GsonUtil.fromJson(payload, Announcement.class);
            case "225":
                return GsonUtil.fromJson(payload, MqttCustomMessageBean.class);
            case "226":
                return GsonUtil.fromJson(payload, MqttCustomMessageChatBean.class);
            case "227":
                return GsonUtil.fromJson(payload, MqttFinishCustomMessageChatBean.class);
            case "228":
                // The device alarms too often: the home list marks it until the end time.
                MqttAlarmFrequentlyBean bean = GsonUtil.fromJson(payload, MqttAlarmFrequentlyBean.class);
                MMKVUtil.setData(MMKVUtil.MMKV_MQTT_ALARM_FREQUENTLY + FenrofenUser.getInstance().getUserInfo().getUserID()
                        + bean.getSnNum(), bean.getEndTime());
                return bean;
            default:
                return GsonUtil.fromJson(payload, MqttPushMessage.class);
        }
    }
}
