/*
 * Serializable snapshot of a device's Wi-Fi and 4G strength, light status, siren timeout and RGB
 * light status, each an int.
 */
package com.fenrofen.sdk.bean;

import java.io.Serializable;

public class RefreshInfo implements Serializable {
        /**
         * All five fields start at -1, so a value never set reads -1 rather than 0, and a real 0
         * can be told apart from no value.
         */
        private int wifiStrength = -1;
        private int fourGStrength = -1;
        private int lightStatus = -1;
        private int sirenTimeout = -1;
        private int rgbLightStatus = -1;

    public int getWifiStrength() {
        return wifiStrength;
    }

    public void setWifiStrength(int wifiStrength) {
        this.wifiStrength = wifiStrength;
    }

    public int getFourGStrength() {
        return fourGStrength;
    }

    public void setFourGStrength(int fourGStrength) {
        this.fourGStrength = fourGStrength;
    }

    public int getLightStatus() {
        return lightStatus;
    }

    public void setLightStatus(int lightStatus) {
        this.lightStatus = lightStatus;
    }

    public int getSirenTimeout() {
        return sirenTimeout;
    }

    public void setSirenTimeout(int sirenTimeout) {
        this.sirenTimeout = sirenTimeout;
    }

    public int getRgbLightStatus() {
        return rgbLightStatus;
    }

    public void setRgbLightStatus(int rgbLightStatus) {
        this.rgbLightStatus = rgbLightStatus;
    }
}
