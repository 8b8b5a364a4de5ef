/*
 * Holds a device's health snapshot: status, RSSI, last check date, connected Wi-Fi and MAC
 * address. Every field is a String, so values such as RSSI and the date are not parsed or
 * range-checked here. Callers must convert them if they need numbers or times.
 */
package com.fenrofen.base.entity.app_bean;

public class DeviceHealth {
    private String status;
    private String RSSI;
    private String lastCheckDate;
    private String connectedWifi;
    private String macAddress;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getRSSI() {
        return RSSI;
    }

    public void setRSSI(String RSSI) {
        this.RSSI = RSSI;
    }

    public String getLastCheckDate() {
        return lastCheckDate;
    }

    public void setLastCheckDate(String lastCheckDate) {
        this.lastCheckDate = lastCheckDate;
    }

    public String getConnectedWifi() {
        return connectedWifi;
    }

    public void setConnectedWifi(String connectedWifi) {
        this.connectedWifi = connectedWifi;
    }

    public String getMacAddress() {
        return macAddress;
    }

    public void setMacAddress(String macAddress) {
        this.macAddress = macAddress;
    }
}
