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
}
