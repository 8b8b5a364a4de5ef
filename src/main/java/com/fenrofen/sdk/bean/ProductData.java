/*
 * Response bean that adds a product list and an OSS path to BaseResponseData's fields.
 */
package com.fenrofen.sdk.bean;

import java.util.List;

public class ProductData extends BaseResponseData {

    private String ossPath;
    /**
     * Has no initializer, so it is null until setProducts is called.
     */
    private List<ProductDevice> products;

    public List<ProductDevice> getProducts() {
        return products;
    }

    public void setProducts(List<ProductDevice> products) {
        this.products = products;
    }

    public String getOssPath() {
        return ossPath;
    }

    public void setOssPath(String ossPath) {
        this.ossPath = ossPath;
    }
}
