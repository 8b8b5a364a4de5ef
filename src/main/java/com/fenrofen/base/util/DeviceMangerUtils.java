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
}
