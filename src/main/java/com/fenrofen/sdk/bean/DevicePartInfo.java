/*
 * Names one device in a room by its serial and display name, as a Serializable bean with plain
 * accessors.
 */
package com.fenrofen.sdk.bean;

/** A device in a room, by serial. */
public class DevicePartInfo implements java.io.Serializable {
    /**
     * Fixed serial version, so saved copies stay readable.
     */
    private static final long serialVersionUID = 1L;
    private String snNum;
    private String deviceName;

    public String getSnNum() {
        return snNum;
    }

    public void setSnNum(String snNum) {
        this.snNum = snNum;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

}
