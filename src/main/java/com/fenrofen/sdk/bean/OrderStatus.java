package com.fenrofen.sdk.bean;

import java.io.Serializable;

/** An order of a service that the payment provider has not settled yet, as the cloud lists it. */
public class OrderStatus implements Serializable {
    private String orderNum;
    private int servicePackageType;
    private int payStatus;// 0: waiting for the provider
    private long createTime;

    public String getOrderNum() {
        return orderNum;
    }

    public int getServicePackageType() {
        return servicePackageType;
    }

    public int getPayStatus() {
        return payStatus;
    }

    public long getCreateTime() {
        return createTime;
    }
}
