package com.fenrofen.sdk.bean;

import java.io.Serializable;

/** One timed patrol of a pan/tilt camera: the time of day it starts ("HH:mm") and whether it is on (1). */
public class PatrolBean implements Serializable {
    private String t;
    private int enable;

    public String getT() {
        return t;
    }

    public void setT(String t) {
        this.t = t;
    }

    public int getEnable() {
        return enable;
    }

    public void setEnable(int enable) {
        this.enable = enable;
    }
}
