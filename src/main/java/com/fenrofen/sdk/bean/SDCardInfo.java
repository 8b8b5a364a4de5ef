package com.fenrofen.sdk.bean;

import java.io.Serializable;

/**
 * A device's SD card: status 0 none, 1 normal, 3 formatting, 4 or 6 unsupported, 5 being
 * recognised; capacities as the device words them.
 */
public class SDCardInfo implements Serializable {
    private int sdStatus;
    private String sdCapacity;
    private String sdRemainingCapacity;

    public SDCardInfo(int sdStatus, String sdCapacity, String sdRemainingCapacity) {
        this.sdStatus = sdStatus;
        this.sdCapacity = sdCapacity;
        this.sdRemainingCapacity = sdRemainingCapacity;
    }

    public int getSdStatus() {
        return sdStatus;
    }

    public String getSdCapacity() {
        return sdCapacity;
    }

    public String getSdRemainingCapacity() {
        return sdRemainingCapacity;
    }
}
