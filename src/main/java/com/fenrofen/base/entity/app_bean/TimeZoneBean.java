package com.fenrofen.base.entity.app_bean;

import java.io.Serializable;

/** One time zone of the cloud's list: what is shown and searched (key) and what the device takes (value). */
public class TimeZoneBean implements Serializable {
    private String key;
    private String value;

    public String getKey() {
        return key;
    }

    public String getValue() {
        return value;
    }
}
