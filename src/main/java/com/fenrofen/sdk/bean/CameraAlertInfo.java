package com.fenrofen.sdk.bean;

import java.util.ArrayList;
import java.util.List;

/** One alarm-list reply: its messages and the device information it came with (error when refused). */
public class CameraAlertInfo {
    public List<DeviceAlarmMessage> deviceAlarmMessage = new ArrayList<>();
    public CameraInfo cameraInfo;
    /** The device information of the old (image) message store, when the two lists are merged. */
    public CameraInfo cameraInfoOld;
    public boolean error;
}
