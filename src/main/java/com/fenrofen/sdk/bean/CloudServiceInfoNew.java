/*
 * Serializable description of one purchasable cloud package: its id, storage time and type, normal
 * and discounted price, device limit, currency, AI package type, product ids and use state. All
 * values are supplied at once through the single constructor and can later be changed one by one
 * through setters. Nothing is validated or derived.
 */
package com.fenrofen.sdk.bean;

import java.io.Serializable;

public class CloudServiceInfoNew implements Serializable {
    private String id;
    private int storageTime;	//套餐所含存储时长
    private String mealType;	//套餐类型
    private int storageType;    //存储类型
    /**
     * Prices are doubles, so an amount such as 0.1 is stored as the nearest binary value. Format
     * these prices for display rather than comparing them for exact equality.
     */
    private double money;		//套餐价格
    private int bindDeviceNum;	//能绑定的设备数量
    private String currencyCode;		//币种
    private String currencySymbol;	//货币符号
    private String packageAiType;		//AI套餐类型
    /**
     * discountMoney and discountProductId sit beside money and productId, so a package carries
     * both its normal and its discounted figures. Nothing here ties the two pairs together or
     * picks between them.
     */
    private double discountMoney;		//套餐打折后价格
    private String productId; //商品ID
    private String discountProductId; //打折后商品ID
    private int useState; // 套餐使用状态

    /**
     * Takes all thirteen fields in declaration order. Several neighbouring parameters share a
     * type, such as currencyCode, currencySymbol and packageAiType, or productId and
     * discountProductId, so swapping two of them still compiles and silently stores values in the
     * wrong fields. No no-argument constructor is declared, so any code creating an instance must
     * pass every value.
     */
    public CloudServiceInfoNew(String id, int storageTime, String mealType, int storageType, double money, int bindDeviceNum, String currencyCode, String currencySymbol, String packageAiType, double discountMoney, String productId, String discountProductId, int useState) {
        this.id = id;
        this.storageTime = storageTime;
        this.mealType = mealType;
        this.storageType = storageType;
        this.money = money;
        this.bindDeviceNum = bindDeviceNum;
        this.currencyCode = currencyCode;
        this.currencySymbol = currencySymbol;
        this.packageAiType = packageAiType;
        this.discountMoney = discountMoney;
        this.productId = productId;
        this.discountProductId = discountProductId;
        this.useState = useState;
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
