package com.fenrofen.sdk.bean.iot;

import com.fenrofen.sdk.bean.CameraInfo;

/** An IoT device (device types 12 and 13), which may be bound to a camera. */
public class NewIoTDeviceInfo extends CameraInfo {
    /** The camera this device is bound to, empty when none. */
    private String bindDeviceID;

    public String getBindDeviceID() {
        return bindDeviceID;
    }

    public void setBindDeviceID(String bindDeviceID) {
        this.bindDeviceID = bindDeviceID;
    }
}
