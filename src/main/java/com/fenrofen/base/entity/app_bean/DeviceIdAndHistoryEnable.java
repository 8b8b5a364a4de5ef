/*
 * Pairs a device ID string with an int evt value, both read and written through plain accessors.
 */
package com.fenrofen.base.entity.app_bean;

public class DeviceIdAndHistoryEnable {
    private String deviceId;
    private int evt;

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public int getEvt() {
        return evt;
    }

    public void setEvt(int evt) {
        this.evt = evt;
    }
}
