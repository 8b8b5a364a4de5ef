package com.fenrofen.sdk.bean;

/** A member's permission on one device: 0 view, 1 view and control, 2 unavailable. */
public class DevicePermission {
    private String deviceID;
    private int permission;

    public String getDeviceID() {
        return deviceID;
    }

    public void setDeviceID(String deviceID) {
        this.deviceID = deviceID;
    }

    public int getPermission() {
        return permission;
    }

    public void setPermission(int permission) {
        this.permission = permission;
    }
}
