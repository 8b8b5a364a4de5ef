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

    /** Acknowledges a customer-service message to the desk over MQTT; fails while MQTT is not linked. */
    public void sendAck(String domain, String brand, CustomerAckMsg msg, IBaseModelCallback<String> callback) {
        if (MqttMangerUtils.getInstance().getConnection() == null) {
            callback.onFailed(-1, "mqtt not connected");
            return;
        }
        String ack = GsonUtil.toJson(msg);
        Logger.i(TAG, "sendAck to " + domain + "/" + brand + ": " + ack);
        if (MqttMangerUtils.getInstance().getConnection().publish(deskTopic(brand, domain), ack)) {
            callback.onSuccess(ack);
        } else {
            callback.onFailed(-1, "mqtt not connected");
        }
    }

    /** Sends a chat message to the brand's desk over MQTT (Expose fields only). */
    public void pubMsg(String brand, com.fenrofen.sdk.bean.CustomerPubMsg msg, IBaseModelCallback<String> callback) {
        MqttMangerUtils.Connection link = MqttMangerUtils.getInstance().getConnection();
        String text = new com.google.gson.GsonBuilder().excludeFieldsWithoutExposeAnnotation().create().toJson(msg);
        if (link != null && link.publish(deskTopic(brand, msg.domain), text)) {
            callback.onSuccess(text);
        } else {
            callback.onFailed(-1, "mqtt not connected");
        }
    }

    /** The customer-service desk's topic for a brand and a user (domain). */
    public static String deskTopic(String brand, String domain) {
        return "customer/" + brand + "/" + domain;
    }

    /** Pulls a page of a work order's messages (request from CustomerPullMsg); needs the MQTT link. */
    public void pullMsg(String userId, String brand, String request, IBaseModelCallback<com.fenrofen.sdk.bean.CustomerPullMsgResponse> callback) {
        if (MqttMangerUtils.getInstance().getConnection() == null) {
            callback.onFailed(-1, "mqtt not connected");
            return;
        }
        com.fenrofen.sdk.http.RequestParams params = new com.fenrofen.sdk.http.RequestParams();
        params.put("userId", userId);
        params.put("brand", brand);
        params.put("request", request);
        UserRequestManager.getInstance().post(com.fenrofen.sdk.common.ServerUrl.API_GET_CUSTOMER_MSG_LIST, params, this,
                (com.fenrofen.sdk.http.ResponseData data, int errorCode) -> {
                    if (errorCode == com.fenrofen.sdk.http.ResponseData.SUCCESS) {
                        callback.onSuccess(GsonUtil.fromJson(data.getResult(), com.fenrofen.sdk.bean.CustomerPullMsgResponse.class));
                    } else {
                        callback.onFailed(errorCode, data.getErrorMessage());
                    }
                });
    }

    /** The user's configuration at the cloud (all of it when key is null) as JSON text. */
    public void getUserConfig(String userId, String key, com.fenrofen.sdk.callback.IGetUserConfigCallback callback) {
        com.fenrofen.sdk.http.RequestParams params = new com.fenrofen.sdk.http.RequestParams();
        params.put("userID", userId);
        if (key != null) params.put("key", key);
        UserRequestManager.getInstance().post(com.fenrofen.sdk.common.ServerUrl.API_GET_CONFIG, params, this,
                (com.fenrofen.sdk.http.ResponseData data, int errorCode) -> {
                    if (errorCode == com.fenrofen.sdk.http.ResponseData.SUCCESS) {
                        callback.onSuccess(data.getResult());
                    } else {
                        callback.onError(String.valueOf(errorCode), data.getErrorMessage());
                    }
                });
    }

    /** The cloud's history of a device's IoT data points: one page between two times. */
    public static final String API_GET_DEVICE_HISTORY = "/v1/app/iot/device/history/get";

    /**
     * A page of a device's data-point history; request names the points (dps), the device
     * (deviceid), the time range in seconds (start, end) and the page (page, size).
     */
    public void getDeviceHistory(com.fenrofen.sdk.json.BaseJSONObject request,
                                 IBaseModelCallback<com.fenrofen.sdk.bean.BatteryManagerInfoBean> callback) {
        com.fenrofen.sdk.http.RequestParams params = new com.fenrofen.sdk.http.RequestParams();
        java.util.Iterator<String> keys = request.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            params.put(key, String.valueOf(request.opt(key)));
        }
        UserRequestManager.getInstance().post(API_GET_DEVICE_HISTORY, params, this,
                (com.fenrofen.sdk.http.ResponseData data, int errorCode) -> {
                    if (errorCode == com.fenrofen.sdk.http.ResponseData.SUCCESS) {
                        callback.onSuccess(GsonUtil.fromJson(data.getResult(), com.fenrofen.sdk.bean.BatteryManagerInfoBean.class));
                    } else {
                        callback.onFailed(errorCode, data.getErrorMessage());
                    }
                });
    }
}
