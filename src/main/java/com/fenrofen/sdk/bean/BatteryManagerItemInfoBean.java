package com.fenrofen.sdk.bean;

/** One record of a device's power history (data point 204): battery level and Wi-Fi signal, in percent. */
public class BatteryManagerItemInfoBean {
    private int bt;
    private int wifi;

    public int getBt() {
        return bt;
    }

    public int getWifi() {
        return wifi;
    }
}
