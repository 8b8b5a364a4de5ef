package com.fenrofen.sdk.bean;

import java.io.Serializable;

/**
 * 服务套餐列表
 */
public class ServicePackageBean implements Serializable {
    private String id;//套餐id
    private String mealType;//套餐类型
    private int storageTime;//套餐对应存储时长
    private int bindDeviceNum;//套餐所支持的绑定设备数量
    /**
     * money is the original price and discountMoney the discounted one. Both default to 0.0 when
     * absent.
     */
    private double money;//套餐原售价
    /**
     * Held as a String here, while OrderInfo holds packageAiType as an int.
     */
    private String packageAiType;
    private double discountMoney;//套餐优惠售价
    private String productId;
    /**
     * Separate product id used for the discounted price.
     */
    private String discountProductId;
    private int useState;//使用状态

    private int subState;// 订阅状态
    private int storageType;

    /**
     * Held as a String, not a boolean, so callers must compare its text.
     */
    private String groupFlag;//判断是不是组合套餐字段

    public void setGroupFlag(String groupFlag) {
        this.groupFlag = groupFlag;
    }

    public String getGroupFlag() {
        return groupFlag;
    }

    public int getSubState() {
        return subState;
    }

    public void setSubState(int subState) {
        this.subState = subState;
    }

    public String getPackageAiType() {
        return packageAiType;
    }

    public void setPackageAiType(String packageAiType) {
        this.packageAiType = packageAiType;
    }

    public double getDiscountMoney() {
        return discountMoney;
    }

    public void setDiscountMoney(double discountMoney) {
        this.discountMoney = discountMoney;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getStorageTime() {
        return storageTime;
    }

    public void setStorageTime(int storageTime) {
        this.storageTime = storageTime;
    }

    public String getMealType() {
        return mealType;
    }

    public void setMealType(String mealType) {
        this.mealType = mealType;
    }

    public int getStorageType() {
        return storageType;
    }

    public void setStorageType(int storageType) {
        this.storageType = storageType;
    }

    public double getMoney() {
        return money;
    }

    public void setMoney(double money) {
        this.money = money;
    }

    public int getBindDeviceNum() {
        return bindDeviceNum;
    }

    public void setBindDeviceNum(int bindDeviceNum) {
        this.bindDeviceNum = bindDeviceNum;
    }

    /**
     * Currency fields are declared below the accessors but serialize the same as the other fields.
     */
    private String currencyCode;//支付单位code
    private String currencySymbol;//支付单位

    public String getCurrencyCode() {
        return currencyCode;
    }

    public void setCurrencyCode(String currencyCode) {
        this.currencyCode = currencyCode;
    }

    public String getCurrencySymbol() {
        return currencySymbol;
    }

    public void setCurrencySymbol(String currencySymbol) {
        this.currencySymbol = currencySymbol;
    }

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public String getDiscountProductId() {
        return discountProductId;
    }

    public void setDiscountProductId(String discountProductId) {
        this.discountProductId = discountProductId;
    }

    public int getUseState() {
        return useState;
    }

    public void setUseState(int useState) {
        this.useState = useState;
    }

}
