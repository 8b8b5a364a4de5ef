/*
 * Response bean that lists product kinds as TypeNameValue entries plus an OSS path, on top of
 * BaseResponseData.
 */
package com.fenrofen.sdk.bean;

import java.util.List;

public class ProductKinds extends BaseResponseData {

    private String ossPath;
    /**
     * Holds TypeNameValue items, not ProductKind objects, and is null until set.
     */
    private List<TypeNameValue> productKind;

    public List<TypeNameValue> getProductKind() {
        return productKind;
    }

    public void setProductKind(List<TypeNameValue> productKind) {
        this.productKind = productKind;
    }

    public String getOssPath() {
        return ossPath;
    }

    public void setOssPath(String ossPath) {
        this.ossPath = ossPath;
    }
}
