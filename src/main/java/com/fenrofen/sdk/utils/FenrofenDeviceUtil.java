package com.fenrofen.sdk.utils;

import com.fenrofen.sdk.bean.CameraInfo;
import com.fenrofen.sdk.bean.FenrofenDevice;
import com.fenrofen.sdk.common.DeviceType;

import java.util.ArrayList;
import java.util.List;

/** Reads device kinds and lists out of the device data. */
public class FenrofenDeviceUtil {

    /** All devices of the account in one list; also kept as the SDK's cached device list. */
    public static List<CameraInfo> ParsingDevice(FenrofenDevice fenrofenDevice) {
        List<CameraInfo> list = fenrofenDevice == null ? new ArrayList<>() : fenrofenDevice.getAllList();
        SdkCacheUtil.getInstance().setMyDevices(list);
        return list;
    }

    /** Baby monitors use the new baby UI. */
    public static boolean isSupportBabyNewUI(CameraInfo cameraInfo) {
        return cameraInfo != null && (cameraInfo.getDevTypeID() == DeviceType.BABY_MONITOR
                || cameraInfo.getDevTypeID() == DeviceType.BABY_IPC);
    }

    /** No device kind of the SDK is a pet camera. */
    public static boolean isSupportPetNewUI(CameraInfo cameraInfo) {
        return false;
    }

    // ---- part B ----
    /** Every device of the families, each once (by device id). */
    public static List<CameraInfo> getAllFamilyDeviceList(List<com.fenrofen.sdk.bean.FenrofenFamily> families) {
        return new ArrayList<>(getAllFamilyDeviceMap(families).values());
    }

    /** Every device of the families by device id, in family order. */
    public static java.util.Map<String, CameraInfo> getAllFamilyDeviceMap(List<com.fenrofen.sdk.bean.FenrofenFamily> families) {
        java.util.Map<String, CameraInfo> map = new java.util.LinkedHashMap<>();
        if (families != null) {
            for (com.fenrofen.sdk.bean.FenrofenFamily family : families) {
                for (CameraInfo info : family.getFamilyDeviceList()) {
                    if (!map.containsKey(info.getDeviceID())) map.put(info.getDeviceID(), info);
                }
            }
        }
        return map;
    }

    /** A device of the Fenrofen IoT hub (iot type 3), whose state comes over IoT. */
    public static boolean isIothub(CameraInfo cameraInfo) {
        return cameraInfo != null && cameraInfo.getIotType() == 3;
    }

    public static boolean isLowPowerDevice(CameraInfo cameraInfo) {
        return cameraInfo != null && cameraInfo.isLowPowerDevice();
    }
    // ---- end part B ----
}
