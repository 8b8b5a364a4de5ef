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

    private int linkLightingEnable;
    private int linkSirenEnable;
    /** How long the light stays on after a PIR trigger, in seconds. */
    private int pirDuration;
    /** Light brightness, 0 to 100. */
    private int brightness;
    /** How long a manual lighting lasts, in seconds; 0 means automatic. */
    private int manualLightingDuration;
    /** The lighting plan: a JSON list of periods (enable, start_time, stop_time, repeat). */
    private String lightingPlanList;

    public String getLightingPlanList() {
        return lightingPlanList;
    }

    public int getLinkLightingEnable() {
        return linkLightingEnable;
    }

    public int getLinkSirenEnable() {
        return linkSirenEnable;
    }

    public int getPirDuration() {
        return pirDuration;
    }

    public int getBrightness() {
        return brightness;
    }

    public int getManualLightingDuration() {
        return manualLightingDuration;
    }

    public void setManualLightingDuration(int manualLightingDuration) {
        this.manualLightingDuration = manualLightingDuration;
    }
}
