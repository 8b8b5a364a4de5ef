package com.fenrofen.base.entity.entity;

/**
 * One device type of a type choice: its picture and name.
 */
public class DeviceTypeInfo {
    private int deviceImageId;
    private String deviceName;

    public int getDeviceImageId() {
        return deviceImageId;
    }

    public void setDeviceImageId(int deviceImageId) {
        this.deviceImageId = deviceImageId;
    }

    public String getDeviceName() {
        return deviceName;
    }
}
