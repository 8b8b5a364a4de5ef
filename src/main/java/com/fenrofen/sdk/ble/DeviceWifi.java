/*
 * A network reported by the device during a scan, as SSID plus security type; equals and hashCode
 * use both, so wifiSet keeps one entry per pair and the same SSID with a different security type
 * counts twice.
 */
package com.fenrofen.sdk.ble;

import java.util.Objects;

public class DeviceWifi {

    private final String ssid;

    /**
     * 加密方式
     */
    private final int security;

    public DeviceWifi(String ssid, int security) {
        this.ssid = ssid;
        this.security = security;
    }

    public String getSsid() {
        return ssid;
    }

    public int getSecurity() {
        return security;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        DeviceWifi wifi = (DeviceWifi) o;
        return security == wifi.security &&
                Objects.equals(ssid, wifi.ssid);
    }

    @Override
    public int hashCode() {
        return Objects.hash(ssid, security);
    }

}
