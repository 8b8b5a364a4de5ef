/*
 * Pairs a device serial with an integer cloud-service status; this class gives the status no
 * meaning.
 */
package com.fenrofen.sdk.bean;

/** The cloud-service state of one device. */
public class DeviceServiceStatusInfo {
    private String snNum;
    private int status;

    public String getSnNum() {
        return snNum;
    }

    public void setSnNum(String snNum) {
        this.snNum = snNum;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

}
