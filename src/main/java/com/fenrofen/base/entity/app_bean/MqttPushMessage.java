package com.fenrofen.base.entity.app_bean;

import java.io.Serializable;

/**
 * An alarm or service message pushed over MQTT for one device (and channel, on an NVR).
 */
public class MqttPushMessage implements Serializable {
    private String msgid;
    private String title;
    private String alert;
    private String deviceID;
    private String deviceName;
    private String channel;
    private int evt;

    public String getMsgid() {
        return msgid;
    }

    public String getTitle() {
        return title;
    }

    public String getAlert() {
        return alert;
    }

    public String getDeviceID() {
        return deviceID;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public String getChannel() {
        return channel;
    }

    public int getEvt() {
        return evt;
    }
}
