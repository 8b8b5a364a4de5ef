package com.fenrofen.sdk.mqtt;

import com.fenrofen.sdk.bean.MqttIotInfo;

/**
 * The app's MQTT links (Ali and AWS). No broker library is in the build, so a link here only
 * records that it was asked for; getConnection and getAWSConnection report it.
 */
public class MqttMangerUtils {
    private static final MqttMangerUtils INSTANCE = new MqttMangerUtils();
    private Connection connection;
    private Connection awsConnection;

    /** One MQTT link. */
    public static class Connection {
        private final String host;
        private boolean connected;

        Connection(String host) {
            this.host = host;
        }

        public String getHost() {
            return host;
        }

        public boolean isConnected() {
            return connected;
        }

        // ---- part A ----
        public void disconnect() {
            connected = false;
        }
        // ---- end part A ----
    }

    public static MqttMangerUtils getInstance() {
        return INSTANCE;
    }

    /** Opens the links for which the login handed out a host. */
    public void connect(MqttIotInfo info) {
        if (info.getHost() != null) connection = new Connection(info.getHost());
        if (info.getEndpoint() != null) awsConnection = new Connection(info.getEndpoint());
    }

    public void disconnect() {
        connection = null;
        awsConnection = null;
    }

    public Connection getConnection() {
        return connection;
    }

    public Connection getAWSConnection() {
        return awsConnection;
    }
}
