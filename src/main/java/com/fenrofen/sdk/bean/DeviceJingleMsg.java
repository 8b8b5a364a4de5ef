package com.fenrofen.sdk.bean;

import java.io.Serializable;

/**
 * One record of a jingle: msgType 1 rang, 2 do-not-disturb switched on, other values switched off;
 * devLocalTime is the device's local time, "yyyy-MM-dd HH:mm:ss".
 */
public class DeviceJingleMsg implements Serializable {
    private String deviceID;
    private int msgType;
    private String devLocalTime;

    public String getDeviceID() {
        return deviceID;
    }

    public void setDeviceID(String deviceID) {
        this.deviceID = deviceID;
    }

    public int getMsgType() {
        return msgType;
    }

    public void setMsgType(int msgType) {
        this.msgType = msgType;
    }

    public String getDevLocalTime() {
        return devLocalTime;
    }

    public void setDevLocalTime(String devLocalTime) {
        this.devLocalTime = devLocalTime;
    }
}
