/*
 * Describes one device kind as a plain mutable bean: numeric and string type fields, a 5G flag, a
 * name, URL and protocol, a config mode and its name, many image references, and a list of Route
 * entries. Each setter writes only its own field, and no field is derived from another. toString
 * lists most of the fields for logging.
 */
package com.fenrofen.sdk.bean;

import java.util.List;

public class Devices {
    /**
     * deviceType and gateWayType are the only fields toString leaves out, so two objects that
     * differ only in these print the same.
     */
    private int deviceType;
    private String gateWayType;
    /**
     * Read through getSupport5G rather than isSupport5G; JavaBeans accepts either prefix for a
     * boolean, but code that looks only for the is form will miss it.
     */
    private boolean support5G;
    private String deviceUrl;
    private String deviceName;
    private String protocol;
    /**
     * The string fields from wakeUpImage to ledFlashQuickImage are independent image references;
     * all start null, and none has a fallback here.
     */
    private String wakeUpImage;
    private String scanQrcodeImage;
    private String kindDeviceRelease;
    private String ledFlashSlowImage;
    private String powerOnImage;
    private String resetImage;
    private String kindDeviceType;
    private String resetApImage;
    private String kindDeviceIcon;
    private String blueFlashImage;
    private String placeholderImage;
    private String ledFlashQuickImage;
    /**
     * configMode and configModeName are set independently, and nothing here checks that the name
     * matches the mode.
     */
    private String configMode;
    private String configModeName;
    /**
     * Starts null, and getRoute returns the stored list itself, so a caller must check for null,
     * and changes made through it affect this object.
     */
    private List<Route> route;

    /**
     * deviceType is a primitive int, so it reads 0 when never set, unlike the string fields.
     */
    public int getDeviceType() {
        return deviceType;
    }

    public void setDeviceType(int deviceType) {
        this.deviceType = deviceType;
    }

    public String getGateWayType() {
        return gateWayType;
    }

    public void setGateWayType(String gateWayType) {
        this.gateWayType = gateWayType;
    }

    public boolean getSupport5G() {
        return this.support5G;
    }

    public void setSupport5G(boolean support5G) {
        this.support5G = support5G;
    }

    public String getDeviceUrl() {
        return deviceUrl;
    }

    public void setDeviceUrl(String deviceUrl) {
        this.deviceUrl = deviceUrl;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public String getProtocol() {
        return protocol;
    }

    public void setProtocol(String protocol) {
        this.protocol = protocol;
    }

    public String getWakeUpImage() {
        return wakeUpImage;
    }

    public void setWakeUpImage(String wakeUpImage) {
        this.wakeUpImage = wakeUpImage;
    }

    public String getScanQrcodeImage() {
        return scanQrcodeImage;
    }

    public void setScanQrcodeImage(String scanQrcodeImage) {
        this.scanQrcodeImage = scanQrcodeImage;
    }

    public String getKindDeviceRelease() {
        return kindDeviceRelease;
    }

    public void setKindDeviceRelease(String kindDeviceRelease) {
        this.kindDeviceRelease = kindDeviceRelease;
    }

    public String getLedFlashSlowImage() {
        return ledFlashSlowImage;
    }

    public void setLedFlashSlowImage(String ledFlashSlowImage) {
        this.ledFlashSlowImage = ledFlashSlowImage;
    }

    public String getPowerOnImage() {
        return powerOnImage;
    }

    public void setPowerOnImage(String powerOnImage) {
        this.powerOnImage = powerOnImage;
    }

    public String getResetImage() {
        return resetImage;
    }

    public void setResetImage(String resetImage) {
        this.resetImage = resetImage;
    }

    public String getKindDeviceType() {
        return kindDeviceType;
    }

    public void setKindDeviceType(String kindDeviceType) {
        this.kindDeviceType = kindDeviceType;
    }

    public String getResetApImage() {
        return resetApImage;
    }

    public void setResetApImage(String resetApImage) {
        this.resetApImage = resetApImage;
    }

    public String getKindDeviceIcon() {
        return kindDeviceIcon;
    }

    public void setKindDeviceIcon(String kindDeviceIcon) {
        this.kindDeviceIcon = kindDeviceIcon;
    }

    public String getBlueFlashImage() {
        return blueFlashImage;
    }

    public void setBlueFlashImage(String blueFlashImage) {
        this.blueFlashImage = blueFlashImage;
    }
    public String getPlaceholderImage() {
        return placeholderImage;
    }

    public void setPlaceholderImage(String placeholderImage) {
        this.placeholderImage = placeholderImage;
    }

    public String getLedFlashQuickImage() {
        return ledFlashQuickImage;
    }

    public void setLedFlashQuickImage(String ledFlashQuickImage) {
        this.ledFlashQuickImage = ledFlashQuickImage;
    }

    public String getConfigMode() {
        return configMode;
    }

    public void setConfigMode(String configMode) {
        this.configMode = configMode;
    }

    public String getConfigModeName() {
        return configModeName;
    }

    public void setConfigModeName(String configModeName) {
        this.configModeName = configModeName;
    }

    public List<Route> getRoute() {
        return route;
    }

    /**
     * Keeps the caller's list reference, so later changes to that list show through getRoute.
     */
    public void setRoute(List<Route> route) {
        this.route = route;
    }

    /**
     * Concatenation renders a null String field as 'null' in quotes; for example, a null
     * deviceName prints deviceName='null', the same as the literal text "null". route prints
     * through List.toString, as route=null, route=[] or each element's own toString. A new field
     * appears here only if added by hand.
     */
    @Override
    public String toString() {
        return "Devices{" +
                "deviceUrl='" + deviceUrl + '\'' +
                ", deviceName='" + deviceName + '\'' +
                ", protocol='" + protocol + '\'' +
                ", wakeUpImage='" + wakeUpImage + '\'' +
                ", scanQrcodeImage='" + scanQrcodeImage + '\'' +
                ", kindDeviceRelease='" + kindDeviceRelease + '\'' +
                ", support5G=" + support5G +
                ", ledFlashSlowImage='" + ledFlashSlowImage + '\'' +
                ", powerOnImage='" + powerOnImage + '\'' +
                ", resetImage='" + resetImage + '\'' +
                ", kindDeviceType='" + kindDeviceType + '\'' +
                ", resetApImage='" + resetApImage + '\'' +
                ", kindDeviceIcon='" + kindDeviceIcon + '\'' +
                ", blueFlashImage='" + blueFlashImage + '\'' +
                ", placeholderImage='" + placeholderImage + '\'' +
                ", ledFlashQuickImage='" + ledFlashQuickImage + '\'' +
                ", configMode='" + configMode + '\'' +
                ", configModeName='" + configModeName + '\'' +
                ", route=" + route +
                '}';
    }
}
