package com.fenrofen.sdk.bean;

import java.io.Serializable;

/** The customer-service contact the cloud assigns to a device (by SN and model). */
public class CustomerInfo implements Serializable {
    private String customerId;
    private String woNo;
    private int cloudType;
    private String brand;

    public String getCustomerId() {
        return customerId;
    }

    public String getWoNo() {
        return woNo;
    }

    public int getCloudType() {
        return cloudType;
    }

    public String getBrand() {
        return brand;
    }
}
