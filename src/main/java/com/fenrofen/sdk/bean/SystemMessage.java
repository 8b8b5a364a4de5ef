/*
 * Offers one system message's fields only through getters. The class has no setters and never
 * assigns the fields itself, so unfilled ids read 0 and objects read null.
 */
package com.fenrofen.sdk.bean;

import java.util.Date;

/** A system message about one of the user's devices (msgTypeID says what happened). */
public class SystemMessage {
    private long msgID;
    private long deviceID;
    private String deviceName;
    private String imageUrl;
    private int msgTypeID;
    /**
     * getUpdateDate returns this same Date object, so a caller that changes it changes the
     * message.
     */
    private Date updateDate;

    public long getMsgID() {
        return msgID;
    }

    public long getDeviceID() {
        return deviceID;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public int getMsgTypeID() {
        return msgTypeID;
    }

    public Date getUpdateDate() {
        return updateDate;
    }
}
