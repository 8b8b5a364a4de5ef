/*
 * Holds the message state of one device as a serializable bean: its name, id, UUID, icon and
 * serial, the owning account, a channel and event code, and several has-message flags, each with
 * its own getter and setter.
 */
package com.fenrofen.sdk.bean;

import java.io.Serializable;

public class DeviceMessageStatus implements Serializable
{
    /**
     * Fixed version id for Java serialization; changing it makes previously serialized instances
     * fail to deserialize with InvalidClassException.
     */
    private static final long serialVersionUID = 1L;
    /**
     * deviceName, deviceIcon and userAccount start as empty strings and channel starts as 0, while
     * deviceUUID, hasMessageFlag and snNum start null.
     */
    private String deviceName = "";
    private long deviceID;
    private String deviceUUID;
    private String deviceIcon = "";
    private String userAccount = "";
    private int channel = 0;
    private int evt;
    private int delMsgFlag;
    /**
     * bHasMsg, hasMessageFlag and hasMessage are three separate fields with separate setters, and
     * none updates another, so code must read the one its source filled.
     */
    private boolean bHasMsg;
    private boolean bSysmsg; // 标记是否为系统消息
    private String hasMessageFlag;
    private boolean hasMessage;
    private String snNum;

    public int getEvt()
    {
        return evt;
    }

    public void setEvt(int evt)
    {
        this.evt = evt;
    }

    public int getChannel()
    {
        return channel;
    }

    public void setChannel(int channel)
    {
        this.channel = channel;
    }

    public long getDeviceID()
    {
        return deviceID;
    }

    public void setDeviceID(long deviceID)
    {
        this.deviceID = deviceID;
    }

    public String getDeviceName()
    {
        return deviceName;
    }

    public void setDeviceName(String deviceName)
    {
        this.deviceName = deviceName;
    }

    public String getDeviceUUID()
    {
        return deviceUUID;
    }

    public void setDeviceUUID(String deviceUUID)
    {
        this.deviceUUID = deviceUUID;
    }


    public String getHasMessageFlag() {
        return hasMessageFlag;
    }

    public void setHasMessageFlag(String hasMessageFlag) {
        this.hasMessageFlag = hasMessageFlag;
    }

    public int getDelMsgFlag() {
        return delMsgFlag;
    }

    public void setDelMsgFlag(int delMsgFlag) {
        this.delMsgFlag = delMsgFlag;
    }

    public String getSnNum() {
        return snNum;
    }

    public void setSnNum(String snNum) {
        this.snNum = snNum;
    }

    public String getDeviceIcon()
    {
        return deviceIcon;
    }

    public void setDeviceIcon(String deviceIcon)
    {
        this.deviceIcon = deviceIcon;
    }

    /**
     * These accessor names drop the field's b prefix (isSysmsg/setSysmsg), but the bHasMsg
     * accessors keep it (isbHasMsg/setbHasMsg), so code that maps by accessor name sees those
     * spellings.
     */
    public boolean isSysmsg()
    {
        return bSysmsg;
    }

    public void setSysmsg(boolean bSysmsg)
    {
        this.bSysmsg = bSysmsg;
    }

    public boolean isbHasMsg() {
        return bHasMsg;
    }

    public void setbHasMsg(boolean bHasMsg) {
        this.bHasMsg = bHasMsg;
    }

    public String getUserAccount()
    {
        return userAccount;
    }

    public void setUserAccount(String userAccount)
    {
        this.userAccount = userAccount;
    }

    public boolean isHasMessage() {
        return hasMessage;
    }

    public void setHasMessage(boolean hasMessage) {
        this.hasMessage = hasMessage;
    }
}
