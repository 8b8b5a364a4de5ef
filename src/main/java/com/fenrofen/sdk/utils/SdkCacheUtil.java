package com.fenrofen.sdk.utils;

import com.fenrofen.sdk.bean.CameraInfo;

import java.util.ArrayList;
import java.util.List;

/** The devices of the account as last read from the cloud. */
public class SdkCacheUtil {
    private static final SdkCacheUtil INSTANCE = new SdkCacheUtil();
    private List<CameraInfo> myDevices = new ArrayList<>();

    public static SdkCacheUtil getInstance() {
        return INSTANCE;
    }

    public List<CameraInfo> getMyDevices() {
        return myDevices;
    }

    public void setMyDevices(List<CameraInfo> myDevices) {
        this.myDevices = myDevices == null ? new ArrayList<>() : myDevices;
    }

    /** The key of the NVR's QR code, as the NVR last told it. */
    private String nvrQrcodeKey;

    public String getNvrQrcodeKey() {
        return nvrQrcodeKey;
    }

    public void setNvrQrcodeKey(String nvrQrcodeKey) {
        this.nvrQrcodeKey = nvrQrcodeKey;
    }

    /** Whether the account's device of that id is a 4G camera with the SIM card it came with. */
    public boolean isStandardCard(String deviceId) {
        for (CameraInfo info : myDevices) {
            if (info.getDeviceID() != null && info.getDeviceID().equals(deviceId)) {
                return com.fenrofen.sdk.common.DeviceType.is4GCamera(info.getDevTypeID());
            }
        }
        return false;
    }

    /** Set when a page changed the device's time-lapse videos, so the page that opened it reloads them. */
    private boolean comStatus;

    public boolean isComStatus() {
        return comStatus;
    }

    public void setComStatus(boolean comStatus) {
        this.comStatus = comStatus;
    }
}
