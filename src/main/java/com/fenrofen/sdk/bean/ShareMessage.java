package com.fenrofen.sdk.bean;

/**
 * A device-share message: state 0 a share was refused, 1 accepted, 2 a device is offered to this
 * user, 3 someone asks this user for a device; date is the server's "yyyy-MM-dd HH:mm:ss" time.
 */
public class ShareMessage {
    private String msgID;
    private String shareName;
    private String deviceName;
    private String state;
    private String date;

    public String getMsgID() {
        return msgID;
    }

    public String getShareName() {
        return shareName;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public String getState() {
        return state;
    }

    public String getDate() {
        return date;
    }
}
