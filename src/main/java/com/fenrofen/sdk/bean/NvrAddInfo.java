package com.fenrofen.sdk.bean;

import java.io.Serializable;

/**
 * A camera an NVR found on its network or added to a channel. type 0 is one of the maker's cameras
 * (found by serial number), 1 an ONVIF camera (needs its account); addStatus 1 once added.
 */
public class NvrAddInfo implements Serializable {
    private int id;
    private int type;
    private String sn;
    private String ip;
    private int addStatus;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getSn() {
        return sn;
    }

    public void setSn(String sn) {
        this.sn = sn;
    }

    public String getIp() {
        return ip;
    }

    public void setIp(String ip) {
        this.ip = ip;
    }

    public int getAddStatus() {
        return addStatus;
    }

    public void setAddStatus(int addStatus) {
        this.addStatus = addStatus;
    }
}
