package com.dormelin.ppsplayer;

/** Motion-alarm configuration filled in and read by the native device calls. */
public class PpsdevAlarmCfg {
    public int enable;
    public int alarmtype;
    public int sensitivity;
}
