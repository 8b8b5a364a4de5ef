package com.fenrofen.base.util;

import com.fenrofen.base.common.Preference;
import com.fenrofen.sdk.bean.CameraInfo;

import java.util.ArrayList;

/** The account's devices as the home screen last loaded them. */
public class DeviceMangerUtils {
    private static final DeviceMangerUtils INSTANCE = new DeviceMangerUtils();

    public static DeviceMangerUtils getInstance() {
        return INSTANCE;
    }

    public ArrayList<CameraInfo> getList() {
        return new ArrayList<>(Preference.getPreference().getCacheDeviceList());
    }

    /** A device's record changed on a setting page: the cached list and map hold the new one. */
    public void changeCameraInfo(CameraInfo info) {
        java.util.List<CameraInfo> list = Preference.getPreference().getCacheDeviceList();
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).getSnNum() != null && list.get(i).getSnNum().equals(info.getSnNum())) list.set(i, info);
        }
        if (info.getDeviceID() != null) Preference.getPreference().getCacheDeviceMap().put(info.getDeviceID(), info);
    }
}
