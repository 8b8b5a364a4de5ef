package com.fenrofen.base.entity.app_bean;

import java.io.Serializable;

/** One choice of the sleep-mode list: its name, its mode ("off", "on", "time", "geographic") and the device's code for it. */
public class SleepMethodInfo implements Serializable {
    private final String name;
    private final String type;
    private final int tag;

    public SleepMethodInfo(String name, String type, int tag) {
        this.name = name;
        this.type = type;
        this.tag = tag;
    }

    public String getName() {
        return name;
    }

    public String getType() {
        return type;
    }

    public int getTag() {
        return tag;
    }
}
