package com.fenrofen.base.receiver;

import android.content.Context;
import android.content.Intent;

import com.fenrofen.base.entity.app_bean.MqttPushMessage;
import com.fenrofen.base.util.MqttPushUtils;

/**
 * Builds the intent a push notification opens: the app's launcher screen carrying the message,
 * so that a tap works whether or not the app is still running.
 */
public class MqttPushClickHandler {

    /**
     * Null when the app has no launcher activity.
     */
    public static Intent handle(Context context, MqttPushMessage message) {
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        if (intent == null) {
            return null;
        }
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtras(MqttPushUtils.getMessageBundle(message));
        intent.putExtra("msgType", "0");
        intent.putExtra("msgid", message.getMsgid());
        return intent;
    }
}
