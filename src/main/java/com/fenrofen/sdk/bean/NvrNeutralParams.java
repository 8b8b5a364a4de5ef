/*
 * Serializable parameter set for an NVR: platform code, model, maximum channel count, a QR token
 * and key, an online time, channel and disk lists, capability strings and two int enable flags.
 * The three lists start empty, so a fresh object can be iterated at once. Getters return those
 * live lists, and setters swap in the caller's list, null included. No accessor checks a value.
 */
package com.fenrofen.sdk.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class NvrNeutralParams implements Serializable {
    private String platformCode;
    private String deviceModel;
    /**
     * Nothing here ties this count to channels.size(), so a list longer than the maximum is stored
     * as is.
     */
    private int maxChannelNumber;
    private String qrCodeToken;
    private String qrCodeKey;
    private long onlineTime;
    private List<NvrNeutralChannel> channels = new ArrayList<>();
    private List<NvrNeutralDisk> disks = new ArrayList<>();
    /**
     * Capabilities are plain strings, and an empty list means none were set.
     */
    private List<String> caps = new ArrayList<>();
    /**
     * Stored as an int rather than a boolean, so values other than 0 and 1 pass through unchanged,
     * as they do for allAlarmEnable.
     */
    private int allDayRecordEnable;
    private int allAlarmEnable;

    public int getMaxChannelNumber() {
        return maxChannelNumber;
    }

    public void setMaxChannelNumber(int maxChannelNumber) {
        this.maxChannelNumber = maxChannelNumber;
    }

    public long getOnlineTime() {
        return onlineTime;
    }

    public void setOnlineTime(long onlineTime) {
        this.onlineTime = onlineTime;
    }

    public String getQrCodeToken() {
        return qrCodeToken;
    }

    public void setQrCodeToken(String qrCodeToken) {
        this.qrCodeToken = qrCodeToken;
    }

    public String getQrCodeKey() {
        return qrCodeKey;
    }

    public void setQrCodeKey(String qrCodeKey) {
        this.qrCodeKey = qrCodeKey;
    }

    public String getDeviceModel() {
        return deviceModel;
    }

    public void setDeviceModel(String deviceModel) {
        this.deviceModel = deviceModel;
    }

    public String getPlatformCode() {
        return platformCode;
    }

    public void setPlatformCode(String platformCode) {
        this.platformCode = platformCode;
    }

    public List<NvrNeutralChannel> getChannels() {
        return channels;
    }

    public void setChannels(List<NvrNeutralChannel> channels) {
        this.channels = channels;
    }

    public List<NvrNeutralDisk> getDisks() {
        return disks;
    }

    public void setDisks(List<NvrNeutralDisk> disks) {
        this.disks = disks;
    }

    public List<String> getCaps() {
        return caps;
    }

    public void setCaps(List<String> caps) {
        this.caps = caps;
    }

    public int getAllDayRecordEnable() {
        return allDayRecordEnable;
    }

    public void setAllDayRecordEnable(int allDayRecordEnable) {
        this.allDayRecordEnable = allDayRecordEnable;
    }

    public int getAllAlarmEnable() {
        return allAlarmEnable;
    }

    public void setAllAlarmEnable(int allAlarmEnable) {
        this.allAlarmEnable = allAlarmEnable;
    }
}
