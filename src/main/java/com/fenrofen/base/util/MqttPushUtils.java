package com.fenrofen.base.util;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.fenrofen.base.entity.app_bean.MqttPushMessage;
import com.fenrofen.base.route_name.AppSkip;
import com.fenrofen.sdk.bean.DeviceMessageStatus;

/**
 * What a pushed MQTT message leads to when the user opens it.
 */
public class MqttPushUtils {

    /**
     * The device-message screen for the message's device (and channel), as its extras.
     */
    public static Bundle getMessageBundle(MqttPushMessage message) {
        DeviceMessageStatus deviceMsg = new DeviceMessageStatus();
        deviceMsg.setDeviceName(message.getDeviceName());
        if (!TextUtils.isEmpty(message.getDeviceID()) && TextUtils.isDigitsOnly(message.getDeviceID())) {
            deviceMsg.setDeviceID(Long.parseLong(message.getDeviceID()));
        }
        deviceMsg.setEvt(message.getEvt());
        Bundle bundle = new Bundle();
        if (!TextUtils.isEmpty(message.getChannel()) && TextUtils.isDigitsOnly(message.getChannel())) {
            int channel = Integer.parseInt(message.getChannel());
            deviceMsg.setChannel(channel);
            bundle.putInt("CHANNEL_ID", channel);
        }
        bundle.putSerializable("msgInfo", deviceMsg);
        return bundle;
    }

    /**
     * Opens the device-message screen of the message from inside the app.
     */
    public static void getIntentAction(Context context, MqttPushMessage message) {
        ARouterUtil.goActivity(AppSkip.MESSAGE_DEVICE_ACTIVITY,
                Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP, getMessageBundle(message));
    }
}
