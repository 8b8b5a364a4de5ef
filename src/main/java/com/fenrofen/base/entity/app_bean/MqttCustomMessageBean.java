/*
 * Holds a custom MQTT message: message ID, serial number, time t and a topic string.
 */
package com.fenrofen.base.entity.app_bean;

import java.io.Serializable;

public class MqttCustomMessageBean implements Serializable {
    private String msgid;
    private String snNum;
    private long t;
    private String leaveTopic;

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

    /**
     * getTopic and setTopic read and write the field named leaveTopic, so the property name
     * differs from the field name.
     */
    public String getTopic() {
        return leaveTopic;
    }

    public void setTopic(String leaveTopic) {
        this.leaveTopic = leaveTopic;
    }

    public String getSnNum() {
        return snNum;
    }

    public void setSnNum(String snNum) {
        this.snNum = snNum;
    }
}
