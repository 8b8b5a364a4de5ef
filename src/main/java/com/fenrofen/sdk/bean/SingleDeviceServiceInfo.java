package com.fenrofen.sdk.bean;

import java.io.Serializable;

/**
 * One paid service order (cloud storage or AI) as the service overview lists it: the order, how
 * many devices it takes, until when it runs, and one device bound to it.
 */
public class SingleDeviceServiceInfo implements Serializable {
    private String orderNum;
    private int bindDeviceNum;
    private long dueDate;
    private String deviceID;
    private String deviceName;

    public String getOrderNum() {
        return orderNum;
    }

    public int getBindDeviceNum() {
        return bindDeviceNum;
    }

    public long getDueDate() {
        return dueDate;
    }

    public String getDeviceID() {
        return deviceID;
    }

    public String getDeviceName() {
        return deviceName;
    }
}
