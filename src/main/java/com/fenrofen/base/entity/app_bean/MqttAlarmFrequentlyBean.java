/*
 * Holds an MQTT alarm-frequency message: message ID, serial number, a time value t and an end
 * time.
 */
package com.fenrofen.base.entity.app_bean;

import java.io.Serializable;

public class MqttAlarmFrequentlyBean implements Serializable {
    private String msgid;
    private String snNum;
    private long t;
    private long endTime;

    /**
     * Leaves snNum null and endTime 0. Code reading those fields must tell this form apart from
     * the four-argument form.
     */
    public MqttAlarmFrequentlyBean(String msgid, long t) {
        this.msgid = msgid;
        this.t = t;
    }

    public MqttAlarmFrequentlyBean(String msgid, String snNum, long t, long endTime) {
        this.msgid = msgid;
        this.snNum = snNum;
        this.t = t;
        this.endTime = endTime;
    }

    public String getSnNum() {
        return snNum;
    }

    public void setSnNum(String snNum) {
        this.snNum = snNum;
    }

    public String getMsgid() {
        return msgid;
    }

    public void setMsgid(String msgid) {
        this.msgid = msgid;
    }

    public long getT() {
        return t;
    }

    public void setT(long t) {
        this.t = t;
    }

    public long getEndTime() {
        return endTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }
}
