package com.fenrofen.sdk.callback;

/** Hears the MQTT connection's life: connecting, connected, failed, lost. */
public interface IMqttLogCallback {
    void connectionLost(String mqttName, int resultCode);

    void startConnect(String mqttName, String clientID, int id);

    void connectSuccess(String mqttName, int resultCode);

    void connectFailed(String mqttName, String errorMsg, int resultCode);
}
