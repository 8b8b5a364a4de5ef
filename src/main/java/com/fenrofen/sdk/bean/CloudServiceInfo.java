/*
 * Serializable snapshot of a cloud service offer and current plan. It nests two CloudPriceInfo
 * tables, one for event cloud and one for continuous cloud, and adds trial settings, expiry,
 * device, space and clip limits, and currency labels. Every field is read and written through
 * plain accessors; the only logic is the default values set at construction.
 */
package com.fenrofen.sdk.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class CloudServiceInfo implements Serializable {

    private CloudPriceInfo eventCloudPriceInfo;    //事件云时长配置
    private CloudPriceInfo continueCloudPriceInfo; //连续云时长配置

    private int storageTime;    //当前存储时长


    /**
     * A fresh instance describes a trial of 7 with unit code "D" and a dueDate of 0 until the
     * setters replace them.
     */
    private int tryTime = 7;          //试用时间
    private String tryUnit = "D";      //试用云时间单位
    private long dueDate = 0;       //套餐过期时间
    /**
     * The three lists start empty rather than null, but their setters accept any list, null
     * included. The getters return the stored list itself, so adding to a returned list changes
     * this object.
     */
    private List<Integer> bindDevicesNum = new ArrayList<>();       //绑定设备数量
    private List<Integer> limitSize = new ArrayList<>();              //存储空间限制
    private List<Integer> videoDuration = new ArrayList<>();             //单段视频时长限制

    /**
     * These deprecated ints are separate from the boolean isTrialCloud; setting one does not
     * change the other.
     */
    @Deprecated
    private int trialCloud;
    @Deprecated
    private int cloudStatus;
    private String currencySymbol;
    private String currencyCode;
    private boolean isTrialCloud;

    public List<Integer> getBindDevicesNum() {
        return bindDevicesNum;
    }

    public void setBindDevicesNum(List<Integer> bindDevicesNum) {
        this.bindDevicesNum = bindDevicesNum;
    }

    public List<Integer> getLimitSize() {
        return limitSize;
    }

    public void setLimitSize(List<Integer> limitSize) {
        this.limitSize = limitSize;
    }

    public List<Integer> getVideoDuration() {
        return videoDuration;
    }

    public void setVideoDuration(List<Integer> videoDuration) {
        this.videoDuration = videoDuration;
    }

    public CloudPriceInfo getEventCloudPriceInfo() {
        return eventCloudPriceInfo;
    }

    public void setEventCloudPriceInfo(CloudPriceInfo eventCloudPriceInfo) {
        this.eventCloudPriceInfo = eventCloudPriceInfo;
    }

    public CloudPriceInfo getContinueCloudPriceInfo() {
        return continueCloudPriceInfo;
    }

    public void setContinueCloudPriceInfo(CloudPriceInfo continueCloudPriceInfo) {
        this.continueCloudPriceInfo = continueCloudPriceInfo;
    }

    public int getStorageTime() {
        return storageTime;
    }

    public void setStorageTime(int storageTime) {
        this.storageTime = storageTime;
    }

    public int getTryTime() {
        return tryTime;
    }

    public void setTryTime(int tryTime) {
        this.tryTime = tryTime;
    }

    public String getTryUnit() {
        return tryUnit;
    }

    public void setTryUnit(String tryUnit) {
        this.tryUnit = tryUnit;
    }

    public long getDueDate() {
        return dueDate;
    }

    public void setDueDate(long dueDate) {
        this.dueDate = dueDate;
    }

    public int getTrialCloud() {
        return trialCloud;
    }

    public void setTrialCloud(int trialCloud) {
        this.trialCloud = trialCloud;
    }

    public int getCloudStatus() {
        return cloudStatus;
    }

    public void setCloudStatus(int cloudStatus) {
        this.cloudStatus = cloudStatus;
    }

    public String getCurrencySymbol() {
        return currencySymbol;
    }

    public void setCurrencySymbol(String currencySymbol) {
        this.currencySymbol = currencySymbol;
    }

    public String getCurrencyCode() {
        return currencyCode;
    }

    public void setCurrencyCode(String currencyCode) {
        this.currencyCode = currencyCode;
    }

    /**
     * The setter is named setIsTrialCloud because setTrialCloud already takes the deprecated int,
     * and the two fields can hold unrelated values.
     */
    public boolean isTrialCloud() {
        return isTrialCloud;
    }

    public void setIsTrialCloud(boolean trialCloud) {
        isTrialCloud = trialCloud;
    }
}
