package com.fenrofen.sdk.common;

/**
 * Integer codes identifying device kinds.
 */
public class DeviceType {
    /**
     * Device models.
     */

    // 主机
    public static final int NVR = 1;

    // ip camera
    public static final int IPC = 2;

    // baby monitor
    public static final int BABY_MONITOR = 3;

    // 门铃
    public static final int DOORBELL = 4;

    // 电池摄像机
    public static final int BATTERY_CAMERA = 5;

    // 声波门铃
    public static final int VOICEBELL = 6;

    //4G摄像机
    public static final int CAMERA_4G = 7;

    //飞行摄像机
    public static final int FLIGHT_CAMERA = 8;

    /**
     * Shares value 14 with NVR_NEUTRAL_ADD_DEVICE, so the two constants cannot be told apart by
     * value.
     */
    public static final int CHIME = 9;

    public static final int WIFI_RECEPTACLE = 14;

    // nvr neutral version
    public static final int NVR_NEUTRAL = 11;

    //4.0声波吊灯
    public static final int JINGLE4 = 12;

    //5.0声波吊灯
    public static final int JINGLE5 = 13;


    //14 NVR 中性版本 添加设备
    public static final int NVR_NEUTRAL_ADD_DEVICE = 14;

    //15 图片门铃
    public static final int PICTURE_DOOR_BELL = 15;


    /**
     * Values from 101 upward sit apart from the sequential device codes.
     */
    public static final int BABY_IPC = 101;
    public static final int NVR_CHANNEL = 102;


    /** A 4G camera (its data is bought as 4G packages). */
    public static boolean is4GCamera(int devTypeID) {
        return devTypeID == CAMERA_4G;
    }
}
