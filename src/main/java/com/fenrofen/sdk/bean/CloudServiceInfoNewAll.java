/*
 * Wraps a list of CloudServiceInfoNew packages with the promotion flag and end time that apply to
 * the whole list.
 */
package com.fenrofen.sdk.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class CloudServiceInfoNewAll implements Serializable {
    private boolean discountSale;	//促销活动是否开启
    private long discountExpirationDate;   //促销活动截止时间
    /**
     * Starts as an empty ArrayList. The getter returns it as a List without copying, while the
     * setter requires an ArrayList and may store null.
     */
    private ArrayList<CloudServiceInfoNew> packageList = new ArrayList<>();

    public boolean getDiscountSale() {
        return discountSale;
    }

    public void setDiscountSale(boolean discountSale) {
        this.discountSale = discountSale;
    }

    public long getDiscountExpirationDate() {
        return discountExpirationDate;
    }

    public void setDiscountExpirationDate(long discountExpirationDate) {
        this.discountExpirationDate = discountExpirationDate;
    }

    public List<CloudServiceInfoNew> getPackageList() {
        return packageList;
    }

    public void setPackageList(ArrayList<CloudServiceInfoNew> packageList) {
        this.packageList = packageList;
    }
}
