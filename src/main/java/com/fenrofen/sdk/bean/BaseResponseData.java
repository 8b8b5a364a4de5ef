/*
 * Holds the result code and error message that each cloud reply carries; a reply without them
 * leaves 0 and null.
 */
package com.fenrofen.sdk.bean;

/** Fields every cloud reply carries. */
public class BaseResponseData {
    private int resultCode;
    private String errorMsg;

    public int getResultCode() {
        return resultCode;
    }

    public void setResultCode(int resultCode) {
        this.resultCode = resultCode;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    public void setErrorMsg(String errorMsg) {
        this.errorMsg = errorMsg;
    }
}
