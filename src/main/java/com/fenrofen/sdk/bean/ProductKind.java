/*
 * Pairs a product kind's type string with its list of KindDevice entries.
 */
package com.fenrofen.sdk.bean;

import java.util.List;

public class ProductKind {

    private String productKindType;
    /**
     * Null until setKindDevice is called; the getter returns the stored list itself.
     */
    private List<KindDevice> kindDevice;

    public String getProductKindType() {
        return productKindType;
    }

    public void setProductKindType(String productKindType) {
        this.productKindType = productKindType;
    }

    public List<KindDevice> getKindDevice() {
        return kindDevice;
    }

    public void setKindDevice(List<KindDevice> kindDevice) {
        this.kindDevice = kindDevice;
    }
}
