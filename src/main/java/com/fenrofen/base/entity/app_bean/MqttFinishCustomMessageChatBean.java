/*
 * Holds the MQTT message that ends a custom chat. It carries the same message ID, serial number,
 * time t, work order number, brand, customer ID and cloud type fields as the chat message bean.
 * Each field is null or 0 until set. The accessors are plain, with no checks.
 */
package com.fenrofen.base.entity.app_bean;

import java.io.Serializable;

public class MqttFinishCustomMessageChatBean implements Serializable {
    private String msgid;
    private String snNum;
    private long t;
    private String workOrderNo;
    private String brand;
    private String customerId;
    private String cloudType;

    public String getWorkOrderNo() {
        return workOrderNo;
    }

    public void setWorkOrderNo(String workOrderNo) {
        this.workOrderNo = workOrderNo;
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

    public String getSnNum() {
        return snNum;
    }

    public void setSnNum(String snNum) {
        this.snNum = snNum;
    }

    public String getBrand() {
        return brand;
    }

    public void setBrand(String brand) {
        this.brand = brand;
    }

    public String getCustomerId() {
        return customerId;
    }

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    public String getCloudType() {
        return cloudType;
    }

    public void setCloudType(String cloudType) {
        this.cloudType = cloudType;
    }
}
