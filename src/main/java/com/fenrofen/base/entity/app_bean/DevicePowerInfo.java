/*
 * Holds a device's power state: remaining charge as an int percent, remaining time as a float, and
 * the power source and status as strings. Nothing here checks that the percent stays between 0 and
 * 100.
 */
package com.fenrofen.base.entity.app_bean;

public class DevicePowerInfo {
    private int RemainingPercent;
    private float RemainingTime;
    private String powerFrom;
    private String powerStatus;

    public int getRemainingPercent() {
        return RemainingPercent;
    }

    public void setRemainingPercent(int remainingPercent) {
        RemainingPercent = remainingPercent;
    }

    public float getRemainingTime() {
        return RemainingTime;
    }

    public void setRemainingTime(float remainingTime) {
        RemainingTime = remainingTime;
    }

    public String getPowerFrom() {
        return powerFrom;
    }

    public void setPowerFrom(String powerFrom) {
        this.powerFrom = powerFrom;
    }

    public String getPowerStatus() {
        return powerStatus;
    }

    public void setPowerStatus(String powerStatus) {
        this.powerStatus = powerStatus;
    }
}
