/*
 * Carries one request's outcome as mutable fields that are set one by one. Nothing ties success to
 * resultCode or errorMsg, so whoever builds the result must set each of them.
 */
package com.fenrofen.sdk.bean;

import java.util.ArrayList;
import java.util.List;

/** The outcome of one SDK request as the Rx chains emit it. */
public class RequestResult {
    /**
     * False by default, so a result counts as failed until setSuccess(true) is called.
     */
    private boolean success;
    private int resultCode;
    private String result;
    private String errorMsg;
    /**
     * Starts as an empty list, so getDeviceList is non-null unless setDeviceList is passed null.
     * The setter keeps the caller's list reference rather than copying it.
     */
    private List<CameraInfo> deviceList = new ArrayList<>();
    private FenrofenDevice fenrofenDevice;

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public int getResultCode() {
        return resultCode;
    }

    public void setResultCode(int resultCode) {
        this.resultCode = resultCode;
    }

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    public void setErrorMsg(String errorMsg) {
        this.errorMsg = errorMsg;
    }

    public List<CameraInfo> getDeviceList() {
        return deviceList;
    }

    public void setDeviceList(List<CameraInfo> deviceList) {
        this.deviceList = deviceList;
    }

    public FenrofenDevice getFenrofenDevice() {
        return fenrofenDevice;
    }

    public void setFenrofenDevice(FenrofenDevice fenrofenDevice) {
        this.fenrofenDevice = fenrofenDevice;
    }

}
