/*
 * Wraps a package list with a discount-sale flag, that sale's expiry as a long, and a separate
 * list of discounted packages.
 */
package com.fenrofen.sdk.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 服务套餐列表
 */
public class ServicePackageInfo implements Serializable {
    private boolean discountSale;
    private long discountExpirationDate;
    /**
     * Starts empty. setPackageList replaces it and may set it to null.
     */
    private List<ServicePackageBean> packageList = new ArrayList<>();

    /**
     * A boolean getter named with get rather than is; it returns false until set.
     */
    public boolean getDiscountSale() {
        return discountSale;
    }

    public void setDiscountSale(boolean isdouble) {
        this.discountSale = isdouble;
    }

    public long getDiscountExpirationDate() {
        return discountExpirationDate;
    }

    public void setDiscountExpirationDate(long discountExpirationDate) {
        this.discountExpirationDate = discountExpirationDate;
    }

    public List<ServicePackageBean> getPackageList() {
        return packageList;
    }

    public void setPackageList(List<ServicePackageBean> packageList) {
        this.packageList = packageList;
    }

    /** Discounted packages; each names its original package (originalPackageId). */
    private List<ServicePackageBean> discountsPackageList = new ArrayList<>();

    /**
     * There is no setter, so callers fill the list by adding to the live list this returns.
     */
    public List<ServicePackageBean> getDiscountsPackageList() {
        return discountsPackageList;
    }
}
