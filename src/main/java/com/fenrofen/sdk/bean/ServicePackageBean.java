/*
 * Holds one service package as listed for sale: ID, plan type, storage time and type, bound-device
 * limit, list and discount prices, store product IDs, usage and subscription states, currency, and
 * a further block of plan-page fields. Both prices start at BigDecimal.ZERO, so they are null only
 * if a setter passes null. Many of the later fields have getters but no setter in this class. The
 * check flag is transient, so it holds only a UI selection and stays out of Java serialization.
 */
package com.fenrofen.sdk.bean;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

/**
 * 服务套餐列表
 */
public class ServicePackageBean implements Serializable {
    private String id;//套餐id
    private String mealType;//套餐类型
    private int storageTime;//套餐对应存储时长
    private int bindDeviceNum;//套餐所支持的绑定设备数量
    /**
     * The ZERO default lets callers compare or add prices without a null check. For example, an
     * unset discountMoney gives 0 from compareTo(BigDecimal.ZERO).
     */
    private BigDecimal money = BigDecimal.ZERO;//套餐原售价
    /**
     * Kept as a String here, while OrderInfo stores packageAiType as an int.
     */
    private String packageAiType;
    private BigDecimal discountMoney = BigDecimal.ZERO;//套餐优惠售价
    private String productId;
    private String discountProductId;
    private int useState;//使用状态

    private int subState;// 订阅状态
    private int storageType;

    /**
     * Kept as a String, and nothing in this class reads or interprets it.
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

    public BigDecimal getDiscountMoney() {
        return discountMoney;
    }

    public void setDiscountMoney(BigDecimal discountMoney) {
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

    public BigDecimal getMoney() {
        return money;
    }

    public void setMoney(BigDecimal money) {
        this.money = money;
    }

    public int getBindDeviceNum() {
        return bindDeviceNum;
    }

    public void setBindDeviceNum(int bindDeviceNum) {
        this.bindDeviceNum = bindDeviceNum;
    }

    /**
     * These sit apart from money and discountMoney, which carry no currency of their own, so a
     * price needs these fields to be shown correctly.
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


    // ---- the plan pages' fields (cloud2/cloud3, CloudUtils) ----
    private boolean subscribe;// 自动续订
    private int payType;// 1 Alipay, 2 PayPal, 3 Google Play, 6 YooMoney, 7 WeChat
    /**
     * This field and the ones below it up to hdImagesNum have only getters, except packageType and
     * serverTime. From outside, they can be read but not set through this class.
     */
    private int aiType;
    private int cloudType;
    private int mealQuantity;
    private String level;// 4G hunting tier: PLUS / BASE
    private String originalPackageId;// a discount package's original package
    private String freeMealType;
    /**
     * Kept as a String, unlike mealQuantity, which is an int.
     */
    private String freeMealQuantity;
    private String discount;
    private String clientId;
    private int packageType;
    private int serverTime;
    /**
     * Has no initializer, so it is null when never filled, unlike the lists in ServicePackageInfo.
     */
    private List<Integer> aiCapabilityList;
    private int hdImagesNum;// HD images a PLUS package lets one download
    /**
     * transient keeps it out of Java serialization, and Gson skips transient fields by default. A
     * deserialized package therefore comes back unchecked.
     */
    private transient boolean check;// chosen on the plan page

    public boolean isSubscribe() { return subscribe; }
    public void setSubscribe(boolean subscribe) { this.subscribe = subscribe; }
    public int getPayType() { return payType; }
    public void setPayType(int payType) { this.payType = payType; }
    public int getAiType() { return aiType; }
    public int getCloudType() { return cloudType; }
    public int getMealQuantity() { return mealQuantity; }
    public String getLevel() { return level; }
    public String getOriginalPackageId() { return originalPackageId; }
    public String getFreeMealType() { return freeMealType; }
    public String getFreeMealQuantity() { return freeMealQuantity; }
    public String getDiscount() { return discount; }
    public String getClientId() { return clientId; }
    public int getPackageType() { return packageType; }
    public void setPackageType(int packageType) { this.packageType = packageType; }
    public int getServerTime() { return serverTime; }
    public void setServerTime(int serverTime) { this.serverTime = serverTime; }
    public List<Integer> getAiCapabilityList() { return aiCapabilityList; }
    public int getHdImagesNum() { return hdImagesNum; }
    public boolean isCheck() { return check; }
    public void setCheck(boolean check) { this.check = check; }
    /**
     * Declared at the end of the class and has only a getter.
     */
    private String saleId;// the sale (offer) the package is sold under

    public String getSaleId() { return saleId; }
}
