/*
 * Describes one device model for the add-device flow: its type, release and icon strings, the
 * images shown at each setup step, and whether it supports 5G. getAddImage gathers the nine step
 * images into a new list in a fixed order. Every other method is a plain getter or setter that
 * stores values as given.
 */
package com.fenrofen.sdk.bean;

import java.util.ArrayList;
import java.util.List;

public class KindDevice {
    private String kindDeviceType; //设备型号
    private String kindDeviceRelease; //版本
    /**
     * The icon is not one of the step images that getAddImage returns.
     */
    private String kindDeviceIcon; //图标
    private String powerOnImage; //开机
    private String resetImage; //重置
    private String scanQrcodeImage; //扫码
    private String resetApImage; //重置ap
    private String wakeUpImage; //唤醒
    private String placeholderImage; //占位
    private String ledFlashQuickImage; //led快闪
    private String ledFlashSlowImage; //led慢闪
    private String blueFlashImage; //蓝灯闪
    /**
     * A boolean field defaults to false, so a model reads as lacking 5G support until
     * setSupport5G(true) is called.
     */
    private boolean support5G; //是否支持5G

    /**
     * Always returns nine entries in this order: power on, reset, scan QR code, reset AP, wake up,
     * placeholder, LED quick flash, LED slow flash, blue flash. Unset images are added as null
     * rather than skipped, so positions never shift; with only resetImage set, index 1 holds it
     * and the other eight entries are null. Each call builds a new list, so changing that list
     * leaves the fields alone.
     */
    public List<String> getAddImage(){
        List<String> list = new ArrayList<>();
        list.add(powerOnImage);
        list.add(resetImage);
        list.add(scanQrcodeImage);
        list.add(resetApImage);
        list.add(wakeUpImage);
        list.add(placeholderImage);
        list.add(ledFlashQuickImage);
        list.add(ledFlashSlowImage);
        list.add(blueFlashImage);
        return list;
    }

    public String getKindDeviceType()
    {
        return kindDeviceType;
    }
    public void setKindDeviceType(String kindDeviceType)
    {
        this.kindDeviceType = kindDeviceType;
    }
    public String getKindDeviceRelease(){
        return kindDeviceRelease;
    }
    public void setKindDeviceRelease(String kindDeviceRelease){
        this.kindDeviceRelease = kindDeviceRelease;
    }
    public String getKindDeviceIcon(){
        return kindDeviceIcon;
    }
    public void setKindDeviceIcon(String kindDeviceIcon){
        this.kindDeviceIcon = kindDeviceIcon;
    }
    public String getPowerOnImage(){
        return powerOnImage;
    }
    public void setPowerOnImage(String powerOnImage){
        this.powerOnImage = powerOnImage;
    }
    public String getResetImage(){
        return resetImage;
    }
    public void setResetImage(String resetImage){
        this.resetImage = resetImage;
    }
    public String getScanQrcodeImage(){
        return scanQrcodeImage;
    }
    public void setScanQrcodeImage(String scanQrcodeImage){
        this.scanQrcodeImage = scanQrcodeImage;
    }
    public String getResetApImage(){
        return resetApImage;
    }
    public void setResetApImage(String resetApImage){
        this.resetApImage = resetApImage;
    }
    public String getWakeUpImage(){
        return wakeUpImage;
    }
    public void setWakeUpImage(String wakeUpImage){
        this.wakeUpImage = wakeUpImage;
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

    public String getLedFlashSlowImage() {
        return ledFlashSlowImage;
    }

    public void setLedFlashSlowImage(String ledFlashSlowImage) {
        this.ledFlashSlowImage = ledFlashSlowImage;
    }

    public String getBlueFlashImage() {
        return blueFlashImage;
    }

    public void setBlueFlashImage(String blueFlashImage) {
        this.blueFlashImage = blueFlashImage;
    }

    public boolean getSupport5G() {
        return support5G;
    }

    public void setSupport5G(boolean support5G) {
        this.support5G = support5G;
    }
}
