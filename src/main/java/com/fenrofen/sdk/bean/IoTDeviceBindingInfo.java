package com.fenrofen.sdk.bean;

/**
 * The device an IoT device (a jingle) is bound to: its device id, or null when none.
 */
public class IoTDeviceBindingInfo {
    private String bindDeviceID;

    public String getBindDeviceID() {
        return bindDeviceID;
    }
}
