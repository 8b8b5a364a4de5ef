/*
 * Serializable record of one NVR's ID, an int connectability code, and online and added flags,
 * each stored and returned unchanged.
 */
package com.fenrofen.sdk.bean;

import java.io.Serializable;

public class NvrConnectableInfo implements Serializable {
    private String NvrId;
    private int connectable;
    private boolean online;
    private boolean isAdded;

    public boolean isAdded() {
        return isAdded;
    }

    public void setAdded(boolean added) {
        isAdded = added;
    }

    public boolean isOnline() {
        return online;
    }

    public void setOnline(boolean online) {
        this.online = online;
    }

    public int getConnectable() {
        return connectable;
    }

    public void setConnectable(int connectable) {
        this.connectable = connectable;
    }

    public String getNvrId() {
        return NvrId;
    }

    /**
     * The field name is capitalized, so this assigns NvrId directly without this.
     */
    public void setNvrId(String nvrId) {
        NvrId = nvrId;
    }
}
