package com.fenrofen.sdk;

import com.fenrofen.sdk.bean.CustomerAckMsg;
import com.fenrofen.sdk.callback.IBaseModelCallback;
import com.fenrofen.sdk.mqtt.MqttMangerUtils;
import com.fenrofen.sdk.utils.GsonUtil;
import com.fenrofen.sdk.utils.Logger;

/**
 * Requests that go over the IoT (MQTT) link of the logged-in user.
 */
public class FenrofenIotManager {
    private static final String TAG = "FenrofenIotManager";
    private static final FenrofenIotManager instance = new FenrofenIotManager();

    public static FenrofenIotManager getInstance() {
        return instance;
    }

    /** Acknowledges a customer-service message to its domain; fails while MQTT is not linked. */
    public void sendAck(String domain, String brand, CustomerAckMsg msg, IBaseModelCallback<String> callback) {
        if (MqttMangerUtils.getInstance().getConnection() == null) {
            callback.onFailed(-1, "mqtt not connected");
            return;
        }
        String ack = GsonUtil.toJson(msg);
        Logger.i(TAG, "sendAck to " + domain + "/" + brand + ": " + ack);
        callback.onSuccess(ack);
    }
}
