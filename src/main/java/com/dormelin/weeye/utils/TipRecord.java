package com.dormelin.weeye.utils;

import com.fenrofen.sdk.utils.MMKVUtil;

/** Which warnings (low battery at 20 % and 10 %, weak Wi-Fi) were shown for a device already. */
public class TipRecord {
    private static final String LOW_BATTERY_10 = "tip_low_battery_10_";
    private static final String LOW_BATTERY_20 = "tip_low_battery_20_";
    private static final String BAD_WIFI = "tip_bad_wifi_";

    public static boolean isLowBatteryTipShowed10(String deviceID) {
        return !MMKVUtil.getData(LOW_BATTERY_10 + deviceID).isEmpty();
    }

    public static void saveLowBatteryTipShowed10(String deviceID) {
        MMKVUtil.setData(LOW_BATTERY_10 + deviceID, "1");
    }

    public static boolean isLowBatteryTipShowed20(String deviceID) {
        return !MMKVUtil.getData(LOW_BATTERY_20 + deviceID).isEmpty();
    }

    public static void saveLowBatteryTipShowed20(String deviceID) {
        MMKVUtil.setData(LOW_BATTERY_20 + deviceID, "1");
    }

    /** Whether the weak-signal tip was shown; asking marks it shown. */
    public static boolean isBadWifiSignalTipShowed(String deviceID) {
        boolean showed = !MMKVUtil.getData(BAD_WIFI + deviceID).isEmpty();
        MMKVUtil.setData(BAD_WIFI + deviceID, "1");
        return showed;
    }
}
