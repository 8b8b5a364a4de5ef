/*
 * Serializable order record: order number, paid amount, status, payment URL, plan type, device and
 * user IDs, service start and end times, AI type, bound-device count, storage time and several
 * date strings. Every accessor stores or returns its field as is, and payStatus is the only field
 * with a default. Dates are strings while the service start and end are longs, so callers convert
 * formats themselves.
 */
package com.fenrofen.sdk.bean;

import java.io.Serializable;
import java.math.BigDecimal;

public class OrderInfo implements Serializable {
    private String orderNum;
    /**
     * BigDecimal keeps the amount exact. It is null until set, unlike the BigDecimal.ZERO default
     * in ServicePackageBean.
     */
    private BigDecimal payMoney;//支付价格
    /**
     * Starts at -1, so an order whose status was never set reads -1 instead of 0.
     */
    private int payStatus=-1;//支付状态
    /**
     * This is an int, while serverStartTime and serverEndTime are longs, and nothing here derives
     * one from the others.
     */
    private int serverTime;
    private String payUrl;
    private String mealType;
    private String deviceID;
    private String userID;
    private long serverEndTime;
    private long serverStartTime;
    /**
     * An int here, whereas ServicePackageBean holds packageAiType as a String, so moving a value
     * between them needs a conversion.
     */
    private int packageAiType;
    private int bindDeviceNum;
    private int storageTime;
    private String payDate;
    private String createDate;
    /**
     * The field is capitalized, so setLeastTime assigns it without this.
     */
    private String LeastTime;

    public String getPayDate() {
        return payDate;
    }

    public void setPayDate(String payDate) {
        this.payDate = payDate;
    }

    public int getBindDeviceNum() {
        return bindDeviceNum;
    }

    public void setBindDeviceNum(int bindDeviceNum) {
        this.bindDeviceNum = bindDeviceNum;
    }

    public String getPayUrl() {
        return payUrl;
    }

    public void setPayUrl(String payUrl) {
        this.payUrl = payUrl;
    }

    public String getLeastTime() {
        return LeastTime;
    }

    public void setLeastTime(String leastTime) {
        LeastTime = leastTime;
    }

    public String getCreateDate() {
        return createDate;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public String getOrderNum() {
        return orderNum;
    }

    public void setOrderNum(String orderNum) {
        this.orderNum = orderNum;
    }

    public BigDecimal getPayMoney() {
        return payMoney;
    }

    public void setPayMoney(BigDecimal payMoney) {
        this.payMoney = payMoney;
    }

    public int getPayStatus() {
        return payStatus;
    }

    public void setPayStatus(int payStatus) {
        this.payStatus = payStatus;
    }

    public int getServerTime() {
        return serverTime;
    }

    public void setServerTime(int serverTime) {
        this.serverTime = serverTime;
    }

    public long getServerStartTime() {
        return serverStartTime;
    }

    public void setServerStartTime(long serverStartTime) {
        this.serverStartTime = serverStartTime;
    }

    public String getMealType() {
        return mealType;
    }

    public void setMealType(String mealType) {
        this.mealType = mealType;
    }

    public long getServerEndTime() {
        return serverEndTime;
    }

    public void setServerEndTime(long serverEndTime) {
        this.serverEndTime = serverEndTime;
    }

    public String getUserID() {
        return userID;
    }

    public void setUserID(String userID) {
        this.userID = userID;
    }

    public int getStorageTime() {
        return storageTime;
    }

    public void setStorageTime(int storageTime) {
        this.storageTime = storageTime;
    }

    public String getDeviceID() {
        return deviceID;
    }

    public void setDeviceID(String deviceID) {
        this.deviceID = deviceID;
    }

    public int getPackageAiType() {
        return packageAiType;
    }

    public void setPackageAiType(int packageAiType) {
        this.packageAiType = packageAiType;
    }
}
