package com.fenrofen.base.entity.app_bean;

import java.io.Serializable;

/** One choice of a setting list: its name, the value the device takes, and a description. */
public class SettingItemInfo implements Serializable {
    private String name;
    private int value;
    private String des;
    /** For a choice that can be off as a whole (event recording): 1 on, 0 off. */
    private int enable;

    public SettingItemInfo() {
    }

    public SettingItemInfo(int value, String name) {
        this.value = value;
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getValue() {
        return value;
    }

    public void setValue(int value) {
        this.value = value;
    }

    public String getDes() {
        return des;
    }

    public void setDes(String des) {
        this.des = des;
    }

    public int getEnable() {
        return enable;
    }

    public void setEnable(int enable) {
        this.enable = enable;
    }
}
