package com.fenrofen.base.util;

import java.util.Arrays;

/**
 * The hunting camera's extra (non-core) 4G services - weather forecast and map - and whether one
 * has been bought for a device (kept in PreferenceUtils by device id; nothing is bought until a
 * purchase records it).
 */
public class NonCoreDataUtils {
    public static final int TYPE_WEATHER = 1;
    public static final int TYPE_MAP = 2;

    public static boolean buyHunting4gService(String deviceId, int type) {
        return Arrays.asList(PreferenceUtils.getInstance().getHunting4gServices(deviceId).split(",")).contains(String.valueOf(type));
    }
}
