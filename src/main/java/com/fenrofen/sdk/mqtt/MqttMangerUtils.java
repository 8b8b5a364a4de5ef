/*
 * Holds up to two Paho links in one process-wide instance, each built by open and connected on its
 * own background thread so the caller never blocks. connect always closes the previous pair first,
 * then opens a link only for each endpoint that has a non-empty host. After Paho's automatic
 * reconnect a link subscribes again, and every arriving payload goes to dispatch. dispatch parses
 * it as JSON and sends it either to the IoT controller on the main thread or to the SDK's handler.
 */
package com.fenrofen.sdk.mqtt;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import com.fenrofen.sdk.FenrofenIotController;
import com.fenrofen.sdk.FenrofenSdk;
import com.fenrofen.sdk.bean.MeaiIotCustomerNotify;
import com.fenrofen.sdk.bean.MqttIotInfo;
import com.fenrofen.sdk.utils.GsonUtil;
import com.fenrofen.sdk.utils.Logger;

import org.eclipse.paho.client.mqttv3.IMqttDeliveryToken;
import org.eclipse.paho.client.mqttv3.MqttCallback;
import org.eclipse.paho.client.mqttv3.MqttCallbackExtended;
import org.eclipse.paho.client.mqttv3.MqttClient;
import org.eclipse.paho.client.mqttv3.MqttConnectOptions;
import org.eclipse.paho.client.mqttv3.MqttException;
import org.eclipse.paho.client.mqttv3.MqttMessage;
import org.eclipse.paho.client.mqttv3.persist.MemoryPersistence;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;

/**
 * The app's MQTT links (Ali and AWS), over the Paho client. The host, port, client id, token and
 * topic come from the IoT data the cloud hands out at login (MqttIotInfo). A link subscribes to the
 * user's topic; customer-service frames (with a "domain") go to FenrofenIotController, every other
 * message to the SDK's message handler as MESSAGE_MQTT with the message text as obj.
 */
public class MqttMangerUtils {
    private static final String TAG = "MqttMangerUtils";
    /** what of the Message the SDK's handler receives for each pushed MQTT message. */
    public static final int MESSAGE_MQTT = 0x1003;
    private static final MqttMangerUtils INSTANCE = new MqttMangerUtils();
    /**
     * Null when the login gave no host for that endpoint, when the client could not be built, or
     * after disconnect.
     */
    private Connection connection;
    private Connection awsConnection;

    /** One MQTT link. */
    public static class Connection implements MqttCallbackExtended {
        private final String host;
        /**
         * Volatile because disconnect may run on the caller's thread while the connect thread
         * reads it once connect returns.
         */
        private volatile boolean closed;
        private final MqttClient client;
        private final String subTopic;

        Connection(String host, int port, String clientId, String subTopic) throws MqttException {
            this.host = host;
            this.subTopic = subTopic;
            client = new MqttClient("tcp://" + host + ":" + port, clientId, new MemoryPersistence());
            client.setCallback(this);
        }

        void open(String userName, String token, int keepalive) {
            MqttConnectOptions options = new MqttConnectOptions();
            // With a clean session the broker keeps no subscriptions between connects, which is
            // why connectComplete subscribes again after each automatic reconnect.
            options.setCleanSession(true);
            options.setAutomaticReconnect(true);
            // Zero or a negative value leaves Paho's default interval.
            if (keepalive > 0) options.setKeepAliveInterval(keepalive);
            if (!TextUtils.isEmpty(userName)) options.setUserName(userName);
            if (!TextUtils.isEmpty(token)) options.setPassword(token.toCharArray());
            // client.connect blocks until the broker answers, so it runs off the calling thread; a
            // failure is only logged and no listener hears of it.
            new Thread(() -> {
                try {
                    client.connect(options);
                    // If disconnect ran while connect was blocking, the new connection is closed
                    // at once instead of subscribing.
                    if (closed) {
                        disconnect();
                        return;
                    }
                    // At QoS 1 the broker delivers each message at least once, so the same payload
                    // can reach dispatch twice.
                    if (!TextUtils.isEmpty(subTopic)) client.subscribe(subTopic, 1);
                    Logger.i(TAG, "connected to " + host + ", topic " + subTopic);
                } catch (MqttException e) {
                    Logger.e(TAG, "connect to " + host + " failed: " + e.getReasonCode());
                }
            }, "mqtt-connect").start();
        }

        public String getHost() {
            return host;
        }

        public boolean isConnected() {
            return client.isConnected();
        }

        /** Sends a message at QoS 1; false when the link is down. */
        public boolean publish(String topic, String payload) {
            try {
                // MqttClient is Paho's blocking client, so this call waits on the caller's thread.
                client.publish(topic, payload.getBytes(StandardCharsets.UTF_8), 1, false);
                return true;
            } catch (MqttException e) {
                Logger.e(TAG, "publish to " + topic + " failed: " + e.getReasonCode());
                return false;
            }
        }

        public void disconnect() {
            // Set first so the connect thread and connectComplete see the link as closed even if
            // the steps below fail.
            closed = true;
            try {
                if (client.isConnected()) client.disconnect();
                // After close this client cannot connect again; connect builds new Connection
                // objects instead.
                client.close();
            } catch (MqttException e) {
                Logger.e(TAG, "disconnect failed: " + e.getReasonCode());
            }
        }

        @Override
        public void connectComplete(boolean reconnect, String serverURI) {
            // The first connect subscribes in open's thread, so only reconnects subscribe here,
            // and not once disconnect has run.
            if (!reconnect || closed || TextUtils.isEmpty(subTopic)) return;
            // The blocking subscribe is moved off Paho's callback thread.
            new Thread(() -> {
                try {
                    client.subscribe(subTopic, 1);
                } catch (MqttException e) {
                    Logger.e(TAG, "subscribe to " + subTopic + " failed: " + e.getReasonCode());
                }
            }, "mqtt-subscribe").start();
        }

        @Override
        public void connectionLost(Throwable cause) {
            Logger.i(TAG, "connection lost: " + cause);
        }

        @Override
        public void messageArrived(String topic, MqttMessage message) {
            // Payloads are read as UTF-8 text, the same charset publish sends.
            dispatch(new String(message.getPayload(), StandardCharsets.UTF_8));
        }

        @Override
        public void deliveryComplete(IMqttDeliveryToken token) {
        }
    }

    public static MqttMangerUtils getInstance() {
        return INSTANCE;
    }

    /** Opens the links for which the login handed out a host. */
    public void connect(MqttIotInfo info) {
        // Closing the old pair first means a second login never leaves a stale link subscribed.
        disconnect();
        connection = open(info.getHost(), info.getPort(), info.getClientId(), info.getSubTopic(), info.getIotId(),
                info.getIotToken(), info.getKeepalive());
        // The second link takes its host from the endpoint field and passes no user name or token.
        awsConnection = open(info.getEndpoint(), info.getAwsPort(), info.getAwsClientId(), info.getAwsSubTopic(), null,
                null, info.getKeepalive());
    }

    private Connection open(String host, int port, String clientId, String topic, String userName, String token,
                            int keepalive) {
        if (TextUtils.isEmpty(host)) return null;
        try {
            // With no client id from the login, Paho generates a random one.
            Connection link = new Connection(host, port, TextUtils.isEmpty(clientId) ? MqttClient.generateClientId() : clientId, topic);
            link.open(userName, token, keepalive);
            return link;
        } catch (MqttException e) {
            Logger.e(TAG, "bad MQTT link " + host + ": " + e.getReasonCode());
            return null;
        }
    }

    public void disconnect() {
        if (connection != null) connection.disconnect();
        if (awsConnection != null) awsConnection.disconnect();
        // Cleared so getConnection and getAWSConnection return null after a disconnect.
        connection = null;
        awsConnection = null;
    }

    public Connection getConnection() {
        return connection;
    }

    public Connection getAWSConnection() {
        return awsConnection;
    }

    /** Hands a pushed message to its listener on the main thread. */
    static void dispatch(String payload) {
        Logger.i(TAG, "message: " + payload);
        MeaiIotCustomerNotify notify = null;
        try {
            JSONObject json = new JSONObject(payload);
            // Only a JSON object with a "domain" key and an object under "params" counts as a
            // customer frame: {"domain":"x","params":{}} goes to the controller, while
            // {"domain":"x"} falls through to the handler.
            if (json.has("domain") && json.optJSONObject("params") != null) {
                notify = GsonUtil.fromJson(payload, MeaiIotCustomerNotify.class);
            }
        } catch (Exception e) {
            Logger.e(TAG, "not JSON: " + payload);
            return;
        }
        if (notify != null) {
            // A copy for the lambda, since notify is assigned more than once above and so is not
            // effectively final.
            MeaiIotCustomerNotify customerNotify = notify;
            // The controller is called on the main thread through a new main-looper Handler per
            // message.
            new Handler(Looper.getMainLooper()).post(() -> FenrofenIotController.getInstance().onCustomerNotify(customerNotify));
            return;
        }
        Handler handler = FenrofenSdk.getInstance().getMessageHandler();
        // With no SDK handler set, the message is dropped; obj carries the raw payload string.
        if (handler != null) handler.sendMessage(Message.obtain(handler, MESSAGE_MQTT, payload));
    }
}
