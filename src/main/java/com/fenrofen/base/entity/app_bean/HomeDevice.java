package com.fenrofen.base.entity.app_bean;

import com.fenrofen.sdk.bean.CameraInfo;

import java.io.Serializable;

/**
 * Wraps a CameraInfo for the home device list, adding a view type and an animate flag. The device
 * ID and name come from the wrapped CameraInfo, not from local state. The kind checks compare the
 * CameraInfo device type ID with fixed values.
 */
public class HomeDevice implements Serializable {

    public enum SceneDeviceType{
        TUYA,
        IPC,
        DOORBELL
    }

    private String deviceID;
    private CameraInfo cameraInfo;
    private int viewType;
    private boolean isAnimate;

    public boolean isAnimate() {
        return isAnimate;
    }

    public void setAnimate(boolean animate) {
        isAnimate = animate;
    }

    public HomeDevice() {
    }

    public CameraInfo getCameraInfo() {
        return cameraInfo;
    }

    public void setCameraInfo(CameraInfo cameraInfo) {
        this.cameraInfo = cameraInfo;
    }

    /**
     * Returns an empty string instead of null when no CameraInfo is set. getDeviceName follows the
     * same rule.
     */
    public String getDeviceID() {
        if (null != cameraInfo) {
            return cameraInfo.getDeviceID();
        }
        return "";
    }

    public String getDeviceName() {
        if (null != cameraInfo) {
            return cameraInfo.getDeviceName();
        }
        return "";
    }

    public int getViewType() {
        return viewType;
    }

    public void setViewType(int viewType) {
        this.viewType = viewType;
    }

    public HomeDevice(CameraInfo cameraInfo) {
        this.cameraInfo = cameraInfo;
    }

    public boolean isTuyaDevice() {
        return false;
    }

    /**
     * isTuyaDevice always returns false, so this is true for any type ID other than 9, 6 or 1. For
     * example, a doorbell with ID 4 counts as a camera, and so does an object with no CameraInfo.
     */
    public boolean isCamera() {
        return !isTuyaDevice() && !isVoiceBell() && !isNVR() && !isChime();
    }

    public boolean isChime() {
        return cameraInfo != null && cameraInfo.getDevTypeID() == 9;
    }

    public boolean isVoiceBell() {
        return cameraInfo != null && cameraInfo.getDevTypeID() == 6;
    }

    public boolean isDoorBell() {
        return cameraInfo != null && cameraInfo.getDevTypeID() == 4;
    }

    public boolean isNVR() {
        return cameraInfo != null && cameraInfo.getDevTypeID() == 1;
    }

    /**
     * isTuyaDevice is false, so the else branch always runs and reads cameraInfo directly. A
     * HomeDevice without CameraInfo throws a NullPointerException here. Type ID 4 maps to
     * DOORBELL, and every other ID maps to IPC.
     */
    public SceneDeviceType getDeviceType() {
        if (isTuyaDevice()) {
            return SceneDeviceType.TUYA;
        } else {
            if (cameraInfo.getDevTypeID() == 4)
                return SceneDeviceType.DOORBELL;
            return SceneDeviceType.IPC;
        }
    }
}
