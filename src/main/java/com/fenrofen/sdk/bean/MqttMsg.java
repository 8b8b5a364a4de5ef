/*
 * Serializable carrier for MQTT message metadata: message and sign IDs, a platform compatibility
 * ID, the user's country code, IoT type and source app, and a long t. Fields are only stored and
 * returned, and none is checked or derived. The nested MsgItem is a separate record with public
 * fields.
 */
package com.fenrofen.sdk.bean;

import java.io.Serializable;

public class MqttMsg implements Serializable {
    private int msgId;
    private int iotSignId;
    private String pfCompatId;
    private String userCountryCode;
    private int userIotType;
    private int userSourceApp;
    /**
     * The only long field here; this class does not fix its unit.
     */
    private long t;

    public int getMsgId() {
        return msgId;
    }

    public void setMsgId(int msgId) {
        this.msgId = msgId;
    }

    public int getIotSignId() {
        return iotSignId;
    }

    public void setIotSignId(int iotSignId) {
        this.iotSignId = iotSignId;
    }

    public String getPfCompatId() {
        return pfCompatId;
    }

    public void setPfCompatId(String pfCompatId) {
        this.pfCompatId = pfCompatId;
    }

    public String getUserCountryCode() {
        return userCountryCode;
    }

    public void setUserCountryCode(String userCountryCode) {
        this.userCountryCode = userCountryCode;
    }

    public int getUserIotType() {
        return userIotType;
    }

    public void setUserIotType(int userIotType) {
        this.userIotType = userIotType;
    }

    public int getUserSourceApp() {
        return userSourceApp;
    }

    public void setUserSourceApp(int userSourceApp) {
        this.userSourceApp = userSourceApp;
    }

    public long getT() {
        return t;
    }

    public void setT(long t) {
        this.t = t;
    }

    /**
     * Being static, it exists without an MqttMsg instance. Unlike its enclosing class, it does not
     * implement Serializable.
     */
    public static class MsgItem {
        public String id;
        public String name;
        public boolean isCheck;
    }
}
