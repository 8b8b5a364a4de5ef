package com.fenrofen.sdk.bean;

/** One disk of an NVR. */
public class NvrNeutralDisk implements java.io.Serializable {
    private static final long serialVersionUID = 1L;
    private int id;
    private long total;
    private long free;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public long getTotal() {
        return total;
    }

    public void setTotal(long total) {
        this.total = total;
    }

    public long getFree() {
        return free;
    }

    public void setFree(long free) {
        this.free = free;
    }

}
