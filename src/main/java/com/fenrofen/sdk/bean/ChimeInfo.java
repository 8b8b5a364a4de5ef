/*
 * Holds Wi-Fi name and password, region, firmware, time zones, P2P, MAC and update data on top of
 * BaseDeviceInfo, with plain accessors and no derived logic. It is a separate type from
 * CameraInfo, whose addChimeSub and subDevices take CameraInfo objects, so a ChimeInfo can't be
 * stored there directly.
 */
package com.fenrofen.sdk.bean;

public class ChimeInfo extends BaseDeviceInfo {
    private String wifiName;
    private String wifiPwd;
    private String region;
    private String deviceP2P;
    private String firmID;
    private String timeZone;
    /**
     * Kept apart from timeZone; neither accessor pair reads or falls back to the other.
     */
    private String timeZone2;
    private String deviceVersionID;
    /**
     * Backs the overridden getMac and setMac, so calls made through a BaseDeviceInfo reference
     * read and write this field.
     */
    private String mac;
    private String p2pInitApp;
    private long userID;
    // 设备是否有可升级信息
    private boolean updateVersion = false;
    /**
     * Has no default, unlike CameraInfo's "N", so getUpdatePersion returns null until it is set.
     */
    private String updatePersion;

    public long getUserID() {
        return userID;
    }

    public void setUserID(long userID) {
        this.userID = userID;
    }

    public boolean isUpdateVersion() {
        return updateVersion;
    }

    public void setUpdateVersion(boolean updateVersion) {
        this.updateVersion = updateVersion;
    }

    public String getUpdatePersion() {
        return updatePersion;
    }

    public void setUpdatePersion(String updatePersion) {
        this.updatePersion = updatePersion;
    }

    public String getWifiPwd() {
        return wifiPwd;
    }

    public void setWifiPwd(String wifiPwd) {
        this.wifiPwd = wifiPwd;
    }

    public String getWifiName() {
        return wifiName;
    }

    public void setWifiName(String wifiName) {
        this.wifiName = wifiName;
    }

    public String getRegion() {
        return region;
    }

    public void setRegion(String region) {
        this.region = region;
    }

    public String getTimeZone() {
        return timeZone;
    }

    public void setTimeZone(String timeZone) {
        this.timeZone = timeZone;
    }

    public String getTimeZone2() {
        return timeZone2;
    }

    public void setTimeZone2(String timeZone2) {
        this.timeZone2 = timeZone2;
    }

    public String getDeviceVersionID() {
        return deviceVersionID;
    }

    public void setDeviceVersionID(String deviceVersionID) {
        this.deviceVersionID = deviceVersionID;
    }

    @Override
    public String getMac() {
        return mac;
    }

    @Override
    public void setMac(String mac) {
        this.mac = mac;
    }

    public String getFirmID() {
        return firmID;
    }

    public void setFirmID(String firmID) {
        this.firmID = firmID;
    }

    public String getDeviceP2P() {
        return deviceP2P;
    }

    public void setDeviceP2P(String deviceP2P) {
        this.deviceP2P = deviceP2P;
    }

    public String getP2pInitApp() {
        return p2pInitApp;
    }

    public void setP2pInitApp(String p2pInitApp) {
        this.p2pInitApp = p2pInitApp;
    }
}
