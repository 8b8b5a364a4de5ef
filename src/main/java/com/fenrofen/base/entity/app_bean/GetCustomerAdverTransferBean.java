/*
 * Carries the data handed on for a customer conversation: customer ID and name, a woNo string, a
 * device icon, the brand and a message ID. All are strings with plain accessors. Any field not set
 * stays null, because nothing fills defaults.
 */
package com.fenrofen.base.entity.app_bean;

public class GetCustomerAdverTransferBean {
    private String customerId;
    private String woNo;
    private String customerName;
    private String deviceIcon;
    private String brand;
    private String msgId;

    public String getCustomerId() {
        return customerId;
    }

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    public String getWoNo() {
        return woNo;
    }

    public void setWoNo(String woNo) {
        this.woNo = woNo;
    }

    public String getCustomerName() {
        return customerName;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public String getDeviceIcon() {
        return deviceIcon;
    }

    public void setDeviceIcon(String deviceIcon) {
        this.deviceIcon = deviceIcon;
    }

    public String getBrand() {
        return brand;
    }

    public void setBrand(String brand) {
        this.brand = brand;
    }

    public String getMsgId() {
        return msgId;
    }

    public void setMsgId(String msgId) {
        this.msgId = msgId;
    }
}
