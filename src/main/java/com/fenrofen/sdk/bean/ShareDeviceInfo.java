package com.fenrofen.sdk.bean;

import java.util.ArrayList;
import java.util.List;

/** One of the account's own devices on the share list, with the names it is shared with. */
public class ShareDeviceInfo {
    private long deviceID;
    private String deviceName;
    private String deviceIcon;
    private List<String> shareUserList = new ArrayList<>();

    public long getDeviceID() {
        return deviceID;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public String getDeviceIcon() {
        return deviceIcon;
    }

    public List<String> getShareUserList() {
        return shareUserList;
    }
}
