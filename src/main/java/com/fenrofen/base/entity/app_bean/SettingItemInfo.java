package com.fenrofen.base.entity.app_bean;

import java.io.Serializable;

/** One choice of a setting list: its name, the value the device takes, and a description. */
public class SettingItemInfo implements Serializable {
    private String name;
    private int value;
    private String des;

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
}
