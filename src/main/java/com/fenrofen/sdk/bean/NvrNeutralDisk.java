package com.fenrofen.sdk.bean;

/** One disk of an NVR: state 1 when present; sizes as the device words them (e.g. "931.5G"). */
public class NvrNeutralDisk implements java.io.Serializable {
    private static final long serialVersionUID = 1L;
    private int state;
    private String total;
    private String free;
    private String used;

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public String getTotal() {
        return total;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    public String getFree() {
        return free;
    }

    public void setFree(String free) {
        this.free = free;
    }

    public String getUsed() {
        return used;
    }

    public void setUsed(String used) {
        this.used = used;
    }
}
