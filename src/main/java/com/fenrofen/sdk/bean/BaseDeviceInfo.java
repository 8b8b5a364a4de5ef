package com.fenrofen.sdk.bean;

/** What every device of the account has: identity, owner, protocol and power data as the device list carries them. */
public class BaseDeviceInfo implements java.io.Serializable {
    private static final long serialVersionUID = 1L;
    private String deviceID;
    private String deviceUUID;
    private String snNum;
    private String deviceName;
    private String userAccount;
    private int evt;
    private int protocolVersion;
    private int ver;
    private int spp;
    private int pwm;
    private int devTypeID;
    private int iotType;
    private String awsThingName;
    private String mac;
    private String tp;
    private int hnt;

    /** The device's time-display ability; a camera reads it from its abilities (CameraInfo). */
    public int getTtp() {
        return 0;
    }

    public String getDeviceID() {
        return deviceID;
    }

    public void setDeviceID(String deviceID) {
        this.deviceID = deviceID;
    }

    public String getDeviceUUID() {
        return deviceUUID;
    }

    public void setDeviceUUID(String deviceUUID) {
        this.deviceUUID = deviceUUID;
    }

    public String getSnNum() {
        return snNum;
    }

    public void setSnNum(String snNum) {
        this.snNum = snNum;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public String getUserAccount() {
        return userAccount;
    }

    public void setUserAccount(String userAccount) {
        this.userAccount = userAccount;
    }

    public int getEvt() {
        return evt;
    }

    public void setEvt(int evt) {
        this.evt = evt;
    }

    public int getProtocolVersion() {
        return protocolVersion;
    }

    public void setProtocolVersion(int protocolVersion) {
        this.protocolVersion = protocolVersion;
    }

    public int getVer() {
        return ver;
    }

    public void setVer(int ver) {
        this.ver = ver;
    }

    public int getSpp() {
        return spp;
    }

    public void setSpp(int spp) {
        this.spp = spp;
    }

    public int getPwm() {
        return pwm;
    }

    public void setPwm(int pwm) {
        this.pwm = pwm;
    }

    public int getDevTypeID() {
        return devTypeID;
    }

    public void setDevTypeID(int devTypeID) {
        this.devTypeID = devTypeID;
    }

    public int getIotType() {
        return iotType;
    }

    public void setIotType(int iotType) {
        this.iotType = iotType;
    }

    public String getAwsThingName() {
        return awsThingName;
    }

    public void setAwsThingName(String awsThingName) {
        this.awsThingName = awsThingName;
    }

    public String getMac() {
        return mac;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }

    public String getTp() {
        return tp;
    }

    public void setTp(String tp) {
        this.tp = tp;
    }

    public int getHnt() {
        return hnt;
    }

    public void setHnt(int hnt) {
        this.hnt = hnt;
    }


    /** Ticked in a device picker (not sent to or read from the cloud). */
    private transient boolean check;

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }

    /** Rights bits of the account on the device (1 settings, 4 and 8 adding NVR channels); -1 unknown. */
    private int rwm = -1;
    /** The device's capability set, counted from 1; 0 when it has none. */
    private int dpc;

    /** Abilities: all-day recording (tv), anti-jamming (ajs), password change (mup < 0 none), reset (rbt). */
    private int tv;
    private int ajs;
    private int mup;
    private int rbt;
    private String deviceIcon;

    public int getTv() {
        return tv;
    }

    public void setTv(int tv) {
        this.tv = tv;
    }

    public int getAjs() {
        return ajs;
    }

    public void setAjs(int ajs) {
        this.ajs = ajs;
    }

    public int getMup() {
        return mup;
    }

    public void setMup(int mup) {
        this.mup = mup;
    }

    public int getRbt() {
        return rbt;
    }

    public void setRbt(int rbt) {
        this.rbt = rbt;
    }

    public String getDeviceIcon() {
        return deviceIcon;
    }

    public void setDeviceIcon(String deviceIcon) {
        this.deviceIcon = deviceIcon;
    }

    public int getRwm() {
        return rwm;
    }

    public void setRwm(int rwm) {
        this.rwm = rwm;
    }

    public int getDpc() {
        return dpc;
    }

    public void setDpc(int dpc) {
        this.dpc = dpc;
    }

    /** Add status the cloud reports: 1 mine, 2 another account's, 3 free to add, 5 share asked. */
    private int addStatus;

    public int getAddStatus() {
        return addStatus;
    }

    public void setAddStatus(int addStatus) {
        this.addStatus = addStatus;
    }

    /** Cloud-storage capability (1 supported): none unless the device reports it (CameraInfo does). */
    public int getCst() {
        return 0;
    }
}
