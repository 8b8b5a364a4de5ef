/*
 * Describes one IoT device whose properties are read or written: its IoT type, thing name, serial
 * and the property keys to fetch. The fields are plain accessors, and the key list is the only one
 * with a default.
 */
package com.fenrofen.sdk.bean;

import java.util.ArrayList;
import java.util.List;

/** One IoT device to read or write properties on: its thing name, serial and the property keys. */
public class CameraIotsInfo {
    private int iotType;
    private String thingName;
    private String sn;
    /**
     * Starts as an empty list, so keys can be added through the getter without a setter call;
     * setDpGetParas swaps in the caller's list, null included.
     */
    private List<String> dpGetParas = new ArrayList<>();

    public int getIotType() {
        return iotType;
    }

    public void setIotType(int iotType) {
        this.iotType = iotType;
    }

    public String getThingName() {
        return thingName;
    }

    public void setThingName(String thingName) {
        this.thingName = thingName;
    }

    public String getSn() {
        return sn;
    }

    public void setSn(String sn) {
        this.sn = sn;
    }

    public List<String> getDpGetParas() {
        return dpGetParas;
    }

    public void setDpGetParas(List<String> dpGetParas) {
        this.dpGetParas = dpGetParas;
    }

}
