package com.fenrofen.sdk.bean;

/** Settings of a flight camera. */
public class FlightParams implements java.io.Serializable {
    private static final long serialVersionUID = 1L;
    private int mode;

    public int getMode() {
        return mode;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    // ---- part D ----
    private int linkLightingEnable;
    private int linkSirenEnable;
    /** How long the light stays on after a PIR trigger, in seconds. */
    private int pirDuration;

    public int getLinkLightingEnable() {
        return linkLightingEnable;
    }

    public int getLinkSirenEnable() {
        return linkSirenEnable;
    }

    public int getPirDuration() {
        return pirDuration;
    }
    // ---- end part D ----
}
