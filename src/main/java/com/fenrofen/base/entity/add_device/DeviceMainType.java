package com.fenrofen.base.entity.add_device;

/**
 * One category of the device-type picker: its type (the pType that picks its devices) and label.
 */
public class DeviceMainType {
    private int type;
    private String name;

    public DeviceMainType(int type, String name) {
        this.type = type;
        this.name = name;
    }

    public int getType() {
        return type;
    }

    public String getName() {
        return name;
    }
}
