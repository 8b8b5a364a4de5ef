/*
 * Gson-mapped record of a device with its newest message, read through public fields with no
 * accessors.
 */
package com.fenrofen.sdk.bean;

import com.google.gson.annotations.SerializedName;

public class DevicesWithNewestMsg {
    @SerializedName("deviceUUID")
    public String deviceUUID;
    @SerializedName("hasMsgFlag")
    public String hasMsgFlag;
    @SerializedName("callbackUser")
    public String callbackUser;
    @SerializedName("deviceImg")
    public String deviceImg;
    @SerializedName("deviceName")
    public String deviceName;
    @SerializedName("deviceTypeName")
    public String deviceTypeName;
    @SerializedName("snNum")
    public String snNum;
    @SerializedName("evt")
    public int evt;
    @SerializedName("channel")
    public String channel;
    @SerializedName("devLocalTime")
    public String devLocalTime;
    @SerializedName("deviceID")
    public long deviceID;
    /**
     * Boxed Integer, so a key absent from the JSON leaves null, whereas the primitive evt and
     * deviceID read 0.
     */
    @SerializedName("deviceTypeID")
    public Integer deviceTypeID;
    @SerializedName("imageAlertType")
    public Integer imageAlertType;

}
