package com.fenrofen.sdk.bean;

/** The read state of a customer-service message, as its status number. */
public enum MsgStatus {
    unread(0), read(1);

    public final int status;

    MsgStatus(int status) {
        this.status = status;
    }

    /** The state of a status number; anything but read counts as unread. */
    public static MsgStatus fromStatus(int status) {
        return status == read.status ? read : unread;
    }
}
