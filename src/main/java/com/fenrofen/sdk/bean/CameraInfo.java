/*
 * Holds one camera-type device's data: the identity fields of BaseDeviceInfo plus NVR channel
 * details, cloud-storage state, sleep mode, sharing flags and a large set of capability integers.
 * Most members are plain accessors. The few with logic derive answers from these fields: whether
 * the user is master or may control the device (asHomeMember, asFriend, permission,
 * shareAccessSign), whether it counts as IoT or low power (protocol version, ver, spp, pwm and
 * device type from the base class), and the sleep text. NVR channels and sub-devices are nested
 * CameraInfo lists, and two instances compare equal by getSnNum alone.
 */
package com.fenrofen.sdk.bean;

import com.alibaba.fastjson.annotation.JSONField;
import com.alibaba.fastjson.annotation.JSONType;
import com.alibaba.fastjson.serializer.SerializerFeature;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@JSONType(serialzeFeatures = {SerializerFeature.WriteClassName})
public class CameraInfo extends BaseDeviceInfo implements Cloneable{

    // Fixed so that Java-serialized copies stay readable after field changes; changing it makes
    // older serialized instances fail to load with InvalidClassException.
    private static final long serialVersionUID = 100L;

    // Separate from the base class's numeric device type that isChime and isLowPowerDevice test;
    // nothing here derives one from the other.
    private String deviceType;

    //NVR
    private int nvrID;
    private String nvrUUID;
    private String nvrKey;
    private int nvrPort;
    private String nvrNum;
    private String nvrChannelName;
    private int nvrChannelId;
    private int nvrChannelStatus;
    private int nvrChannelType;
    private int nvrMaxChannelNum;
    private boolean isNvrExpand;

    private String chimeWifiName;
    private String chimeWifiPwd;
    private String bellVoiceURL;
    private String wifiName;
    private String wifiMac;
    private String deviceP2P;
    private String firmID;
    private int trialCloud;
    private String deviceVersionID;
    private String timeZone;
    private float radius;
    private double longitude;
    private double latitude;
    private long msgID;
    private int msgType;
    private String familyId;
    private String roomId;
    private String roomName;

    private long historyEventEnable;
    private long cloudEndTime;

    private int categ;
    private DeviceParams deviceParams;

    // Starts as "N", not null; it is read and written through getUpdatePersion and
    // setUpdatePersion.
    private String updatePerssion = "N";
    private int cloudStatus;
    private String region;
    private int alarmImgOSSState;
    /** Where alarm images are kept: 1 Aliyun OSS, 2 Amazon S3. */
    private int cloudType;
    private int cloudSupport;
    // Free text written either by setSleep or by setSleepModeByCode; getIsGeographic reads it.
    private String sleep;
    private int closePush;
    private int num;
    private boolean isFrequentAlarm;
    // isAllowControl grants a friend control only when this is 1.
    private int shareAccessSign;
    private int privacyStatus;
    List<CameraInfo> nvrChannelList;
    private boolean isCloudExperience;

    // Only the value 1 lets a home member control the device in isAllowControl; any other value
    // denies it.
    private int permission;
    // Left out of fastjson output but still accepted when parsing; it starts as an empty HashMap,
    // so getPermissionMap returns null only after setPermissionMap(null).
    @JSONField(serialize = false)
    private Map<String, Integer> permissionMap = new HashMap<>();
    private String simID;
    private String relayLicenseID;
    // Stays null until addChimeSub or setSubDevices runs, so readers must null-check
    // getSubDevices.
    private List<CameraInfo> subDevices;

    public boolean isNvrExpand() {
        return isNvrExpand;
    }

    public void setNvrExpand(boolean nvrExpand) {
        isNvrExpand = nvrExpand;
    }

    public int getNvrMaxChannelNum() {
        return nvrMaxChannelNum;
    }

    public void setNvrMaxChannelNum(int nvrMaxChannelNum) {
        this.nvrMaxChannelNum = nvrMaxChannelNum;
    }

    public List<CameraInfo> getNvrChannelList() {
        return nvrChannelList;
    }

    public void setNvrChannelList(List<CameraInfo> nvrChannelList) {
        this.nvrChannelList = nvrChannelList;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public String getSimID() {
        return simID;
    }

    public void setSimID(String simID) {
        this.simID = simID;
    }

    public long getCloudEndTime() {
        return cloudEndTime;
    }

    public void setCloudEndTime(long cloudEndTime) {
        this.cloudEndTime = cloudEndTime;
    }

    public long getHistoryEventEnable() {
        return historyEventEnable;
    }

    public void setHistoryEventEnable(long historyEventEnable) {
        this.historyEventEnable = historyEventEnable;
    }

    private VideoCloudConfig videoCloudConfig;

    public VideoCloudConfig getVideoCloudConfig() {
        return videoCloudConfig;
    }

    public void setVideoCloudConfig(VideoCloudConfig videoCloudConfig) {
        this.videoCloudConfig = videoCloudConfig;
    }

    public int getNvrChannelId() {
        return nvrChannelId;
    }

    public void setNvrChannelId(int nvrChannelId) {
        this.nvrChannelId = nvrChannelId;
    }

    public String getNvrChannelName() {
        return nvrChannelName;
    }

    public void setNvrChannelName(String nvrChannelName) {
        this.nvrChannelName = nvrChannelName;
    }

    public int getNvrChannelStatus() {
        return nvrChannelStatus;
    }

    public void setNvrChannelStatus(int nvrChannelStatus) {
        this.nvrChannelStatus = nvrChannelStatus;
    }

    public int getNvrChannelType() {
        return nvrChannelType;
    }

    public void setNvrChannelType(int nvrChannelType) {
        this.nvrChannelType = nvrChannelType;
    }

    public boolean isCloudExperience() {
        return isCloudExperience;
    }
    public void setCloudExperience(boolean cloudExperience) {
        isCloudExperience = cloudExperience;
    }
    public String getFamilyId() {
        return familyId;
    }

    public void setFamilyId(String familyId) {
        this.familyId = familyId;
    }

    public String getRoomId() {
        return roomId;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    public String getRoomName() {
        return roomName;
    }

    public void setRoomName(String roomName) {
        this.roomName = roomName;
    }

    public int getCateg() {
        return categ;
    }

    public void setCateg(int categ) {
        this.categ = categ;
    }

    public DeviceParams getDeviceParams() {
        return deviceParams;
    }

    public void setDeviceParams(DeviceParams deviceParams) {
        this.deviceParams = deviceParams;
    }

    public Map<String, Integer> getPermissionMap() {
        return permissionMap;
    }

    public void setPermissionMap(Map<String, Integer> permissionMap) {
        this.permissionMap = permissionMap;
    }

    public int getPermission() {
        return permission;
    }

    public void setPermission(int permission) {
        this.permission = permission;
    }
    // Creates the list on the first call, then appends; nothing checks for an existing entry, so
    // adding the same device twice stores it twice even though equals would match them.
    public void addChimeSub(CameraInfo sub) {
        if (subDevices == null)
            subDevices = new ArrayList<>();
        subDevices.add(sub);
    }

    // Decides control in a fixed order: a home member needs permission 1, otherwise a friend needs
    // shareAccessSign 1, and a device with neither flag (which isMaster counts as master) is
    // always allowed. The home-member check wins when both flags are set: asHomeMember and
    // asFriend true with permission 0 and shareAccessSign 1 gives false.
    public boolean isAllowControl() {
        if (asHomeMember)
            return permission == 0x1 ? true : false;
        if (asFriend) {
            return shareAccessSign == 0x1 ? true : false;
        }
        return true;
    }

    // True only when neither asHomeMember nor asFriend is set; isShare is the exact complement, so
    // a device reached through either route counts as shared.
    public boolean isMaster() {
        if (!asHomeMember) {
            if (!asFriend)
                return true;
        }
        return false;
    }

    public boolean isShare() {
        return !isMaster();
    }

    private long userID;
    private boolean asFriend;
    private boolean asHomeMember;
    // 设备是否有报警信息
    private boolean hasAlertMsg = false;
    private boolean updateVersion = false;
    @Deprecated
    private String isBindingTY;

    // Public and set directly; it is separate from isCheck below, so setCheck leaves it unchanged.
    public boolean isChecked = false;

    public void setUserID(long userID) {
        this.userID = userID;
    }

    public long getUserID() {
        return userID;
    }

    public void setBindingTy(String bindingTy) {
        this.isBindingTY = bindingTy;
    }

    public String getBindingTy() {
        return isBindingTY;
    }

    public String getDeviceType() {
        return deviceType;
    }

    public void setDeviceType(String deviceType) {
        this.deviceType = deviceType;
    }

    public int getNvrPort() {
        return nvrPort;
    }

    public void setNvrPort(int nvrPort) {
        this.nvrPort = nvrPort;
    }


    public String getDeviceP2P() {
        return deviceP2P;
    }

    public void setDeviceP2P(String deviceP2P) {
        this.deviceP2P = deviceP2P;
    }

    public String getFirmID() {
        return firmID;
    }

    public void setFirmID(String firmID) {
        this.firmID = firmID;
    }

    public int getTrialCloud() {
        return trialCloud;
    }

    public void setTrialCloud(int trialCloud) {
        this.trialCloud = trialCloud;
    }

    public String getDeviceVersionID() {
        return deviceVersionID;
    }

    public void setDeviceVersionID(String deviceVersionID) {
        this.deviceVersionID = deviceVersionID;
    }

    public String getTimeZone() {
        return timeZone;
    }

    public void setTimeZone(String timeZone) {
        this.timeZone = timeZone;
    }

    public int getNvrID() {
        return nvrID;
    }

    public void setNvrID(int nvrID) {
        this.nvrID = nvrID;
    }

    public String getNvrUUID() {
        return nvrUUID;
    }

    public void setNvrUUID(String nvrUUID) {
        this.nvrUUID = nvrUUID;
    }

    public String getNvrKey() {
        return nvrKey;
    }

    public void setNvrKey(String nvrKey) {
        this.nvrKey = nvrKey;
    }

    public boolean isAsFriend() {
        return asFriend;
    }

    public void setAsFriend(boolean asFriend) {
        this.asFriend = asFriend;
    }

    public boolean isAsHomeMember() {
        return asHomeMember;
    }

    public void setAsHomeMember(boolean asHomeMember) {
        this.asHomeMember = asHomeMember;
    }

    public boolean isHasAlertMsg() {
        return hasAlertMsg;
    }

    public void setHasAlertMsg(boolean hasAlertMsg) {
        this.hasAlertMsg = hasAlertMsg;
    }

    public boolean isUpdateVersion() {
        return updateVersion;
    }

    public void setUpdateVersion(boolean updateVersion) {
        this.updateVersion = updateVersion;
    }

    public String getNvrNum() {
        return nvrNum;
    }

    public void setNvrNum(String nvrNum) {
        this.nvrNum = nvrNum;
    }

    public float getRadius() {
        return radius;
    }

    public void setRadius(float radius) {
        this.radius = radius;
    }

    public int getClosePush() {
        return closePush;
    }

    public void setClosePush(int closePush) {
        this.closePush = closePush;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public String getSleep() {
        return sleep;
    }

    public void setSleep(String sleep) {
        this.sleep = sleep;
    }

    public String getUpdatePersion() {
        return updatePerssion;
    }

    public void setUpdatePersion(String updatePersion) {
        this.updatePerssion = updatePersion;
    }

    public String getBellVoiceURL() {
        return bellVoiceURL;
    }

    public void setBellVoiceURL(String bellVoiceURL) {
        this.bellVoiceURL = bellVoiceURL;
    }

    public String getWifiName() {
        return wifiName;
    }

    public void setWifiName(String wifiName) {
        this.wifiName = wifiName;
    }

    public String getWifiMac() {
        return wifiMac;
    }

    public void setWifiMac(String wifiMac) {
        this.wifiMac = wifiMac;
    }

    public long getMsgID() {
        return msgID;
    }

    public void setMsgID(long msgID) {
        this.msgID = msgID;
    }

    public int getMsgType() {
        return msgType;
    }

    public void setMsgType(int msgType) {
        this.msgType = msgType;
    }

    public int getCloudStatus() {
        return cloudStatus;
    }

    public void setCloudStatus(int cloudStatus) {
        this.cloudStatus = cloudStatus;
    }

    public String getRegion() {
        return region;
    }

    public void setRegion(String region) {
        this.region = region;
    }

    // There is no setter and nothing in this class writes cloudType, so it stays 0 unless a parser
    // fills the field directly.
    public int getCloudType() {
        return cloudType;
    }

    public int getAlarmImgOSSState() {
        return alarmImgOSSState;
    }

    public void setAlarmImgOSSState(int alarmImgOSSState) {
        this.alarmImgOSSState = alarmImgOSSState;
    }

    public int getCloudSupport() {
        return cloudSupport;
    }

    public void setCloudSupport(int cloudSupport) {
        this.cloudSupport = cloudSupport;
    }

    public String getChimeWifiName() {
        return chimeWifiName;
    }

    public void setChimeWifiName(String chimeWifiName) {
        this.chimeWifiName = chimeWifiName;
    }

    public String getChimeWifiPwd() {
        return chimeWifiPwd;
    }

    public void setChimeWifiPwd(String chimeWifiPwd) {
        this.chimeWifiPwd = chimeWifiPwd;
    }

    public String getRelayLicenseID() {
        return relayLicenseID;
    }

    public void setRelayLicenseID(String relayLicenseID) {
        this.relayLicenseID = relayLicenseID;
    }

    public List<CameraInfo> getSubDevices() {
        return subDevices;
    }

    public void setSubDevices(List<CameraInfo> subDevices) {
        this.subDevices = subDevices;
    }

    public boolean isFrequentAlarm() {
        return isFrequentAlarm;
    }

    public void setFrequentAlarm(boolean frequentAlarm) {
        isFrequentAlarm = frequentAlarm;
    }

    public int getShareAccessSign() {
        return shareAccessSign;
    }

    public void setShareAccessSign(int shareAccessSign) {
        this.shareAccessSign = shareAccessSign;
    }

    public int getPrivacyStatus() {
        return privacyStatus;
    }

    public void setPrivacyStatus(int privacyStatus) {
        this.privacyStatus = privacyStatus;
    }

    // Returns only the device name, so string conversion (logging, concatenation) shows the name;
    // if getDeviceName returns null, so does this.
    @Override
    public String toString(){
        return getDeviceName();
    }

    // Two devices are equal when their getSnNum values match, whatever their other fields hold;
    // null or a non-CameraInfo gives false, so List.contains and remove find a device by getSnNum
    // even in an outdated copy.
    @Override
    public boolean equals(Object obj) {
        if (obj instanceof CameraInfo){
            return ((CameraInfo) obj).getSnNum().equals(getSnNum());
        }
        return false;
    }

    // Copies through super.clone(); a CloneNotSupportedException is caught and printed, so the
    // method returns null instead of throwing despite its throws clause, and callers should check
    // the result.
    @Override
    public Object clone() throws CloneNotSupportedException {
        CameraInfo o = null;
        try{
            o = (CameraInfo) super.clone();
        } catch (CloneNotSupportedException e){
            e.printStackTrace();
        }
        return o;
    }

    // Builds a new DeviceMessageStatus from six base-class values (UUID, ID, getSnNum, account,
    // name, evt); none of the other device data is carried into the result.
    public DeviceMessageStatus convertMessage() {
        DeviceMessageStatus status = new DeviceMessageStatus();
        status.setDeviceUUID(getDeviceUUID());
        status.setDeviceID(Long.valueOf(getDeviceID()));
        status.setSnNum(getSnNum());
        status.setUserAccount(getUserAccount());
        status.setDeviceName(getDeviceName());
        status.setEvt(getEvt());
        return status;
    }

    // A protocol version below 4 is never IoT. From ver 15 the spp bits decide. Below ver 15 a
    // device is IoT when it is not low power. Example: protocol 4, ver 10, pwm 0 gives lowPowerDev
    // false, so the method returns true.
    public boolean isIot(){
        if (getProtocolVersion() < 4) {
            return false;
        }else if (getVer() >= 15){
            // Checked before the bit test because -1 has every bit set: -1 & 1 is 1, so the bit
            // test alone would call it not IoT.
            if (getSpp() == -1){
                return true;
            }
            // Bit 0 set means not IoT: spp 5 (binary 101) gives false, and spp 6 (binary 110)
            // gives true.
            return 1 != (getSpp() & 1);
        }else {
            // Repeats isLowPowerDevice's test except that device type 7 is not counted here, so
            // with ver below 6 a type-7 device can be IoT and low power at once.
            boolean lowPowerDev;
            if (getVer() >= 6)
                lowPowerDev = getPwm() > 0;
            else
                lowPowerDev = (getDevTypeID() == 4 || getDevTypeID() == 5);
            return !lowPowerDev;
        }
    }

    // Ignores protocol version and spp. From ver 6 any positive pwm means low power; below ver 6,
    // device types 4, 5 and 7 do. Example: ver 6, pwm 0 and type 4 gives false, while ver 5 and
    // type 7 gives true.
    public boolean isLowPowerDevice() {
        boolean isLowPowerDev;
        if (getVer() >= 6) {
            isLowPowerDev = getPwm() > 0;
        } else {
            isLowPowerDev = (getDevTypeID() == 4 || getDevTypeID() == 5 || getDevTypeID() == 7);
        }
        return isLowPowerDev;
    }
    // Maps codes 0 to 3 to "off", "on", "time" and "geographic", stores the text in sleep and
    // returns it; any other code stores and returns an empty string, replacing whatever setSleep
    // held.
    public String setSleepModeByCode(int sleep){
        String str = "";
        switch (sleep){
            case 0:
                str = "off";
                break;
            case 1:
                str = "on";
                break;
            case 2:
                str = "time";
                break;
            case 3:
                str = "geographic";
                break;
        }
        this.sleep = str;
        return str;
    }

    // False when no sleep text is set; true only for the exact, case-sensitive "geographic" that
    // code 3 writes.
    public boolean getIsGeographic(){
        if (sleep == null)
            return false;
        return sleep.equals("geographic");
    }

    // device type 9 is a chime
    public boolean isChime(){
        // Depends only on the base-class device type, not on deviceType or subDevices.
        return getDevTypeID() == 9;
    }

    /** Online state as the cloud or IoT last reported it (1 online). */
    private int status;
    /** Second stream's bitrate text of an NVR channel. */
    private String bps2;
    /** Sleep capability of the device (0 none). */
    private int slp;
    /** Video-talk capability of the device (0 none). */
    private int vtk;

    public int getStatus() {
        return status;
    }

    /** Online, as the older device square asks it. */
    public boolean isState() {
        // Any other status, including the 0 left when nothing set it, reads as offline.
        return status == 1;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getBps2() {
        return bps2;
    }

    public void setBps2(String bps2) {
        this.bps2 = bps2;
    }

    public int getSlp() {
        return slp;
    }

    public int getVtk() {
        return vtk;
    }

    /** Checked for a batch operation (device management). */
    private transient boolean isCheck;

    public boolean isCheck() {
        return isCheck;
    }

    public void setCheck(boolean check) {
        isCheck = check;
    }

    // These capability values have getters only; nothing in this class writes them, so each stays
    // 0 unless a parser fills the fields directly.
    private int cct, ecs, ovf;
    private int dbc, fls, flb, sen, aup, ren, btl, sti;
    private int afq, alp, fcb, fld, lwm, plv, rec, roi, erd;
    private int pir, ptz, mdt, tpa, pmg, spv, mcb, wlb, rds, hms, fcm;
    private int ai, bcd, cpn, cst, dcb, dnm, evs, fcr, flk, flp, flt, led, lot, men, pdt, ptr, rae, rgb, sd, sla, svc, tmpr, tmz, ttp, vec;
    /** Abilities: the human-detection sensitivity levels (pds), the event-recording lengths as bits (esd). */
    private int pds, esd;

    public int getPds() {
        return pds;
    }

    public int getEsd() {
        return esd;
    }


    public int getAi() {
        return ai;
    }

    public int getBcd() {
        return bcd;
    }

    public int getCpn() {
        return cpn;
    }

    public int getCst() {
        return cst;
    }

    public int getDcb() {
        return dcb;
    }

    public int getDnm() {
        return dnm;
    }


    public int getEvs() {
        return evs;
    }

    public int getFcr() {
        return fcr;
    }

    public int getFlk() {
        return flk;
    }

    public int getFlp() {
        return flp;
    }

    public int getFlt() {
        return flt;
    }

    public int getLed() {
        return led;
    }

    public int getLot() {
        return lot;
    }

    public int getMen() {
        return men;
    }


    public int getPdt() {
        return pdt;
    }

    public int getPtr() {
        return ptr;
    }

    public int getRae() {
        return rae;
    }


    public int getRgb() {
        return rgb;
    }

    public int getSd() {
        return sd;
    }

    public int getSla() {
        return sla;
    }


    public int getSvc() {
        return svc;
    }

    public int getTmpr() {
        return tmpr;
    }

    public int getTmz() {
        return tmz;
    }

    /** The device's ability to record type-6 alarms among its cloud events (1 and above). */
    private int ndr;

    public int getNdr() {
        return ndr;
    }

    public int getTtp() {
        return ttp;
    }

    public int getVec() {
        return vec;
    }

    public int getPir() {
        return pir;
    }

    public int getPtz() {
        return ptz;
    }

    public int getMdt() {
        return mdt;
    }

    public int getTpa() {
        return tpa;
    }

    public int getPmg() {
        return pmg;
    }

    public int getSpv() {
        return spv;
    }

    public int getMcb() {
        return mcb;
    }

    public int getWlb() {
        return wlb;
    }

    public int getRds() {
        return rds;
    }

    public int getHms() {
        return hms;
    }

    public int getFcm() {
        return fcm;
    }

    public int getCct() {
        return cct;
    }

    public int getEcs() {
        return ecs;
    }

    public int getOvf() {
        return ovf;
    }

    public int getAfq() {
        return afq;
    }

    public int getAlp() {
        return alp;
    }

    public int getFcb() {
        return fcb;
    }

    public int getFld() {
        return fld;
    }

    public int getLwm() {
        return lwm;
    }

    public int getPlv() {
        return plv;
    }

    public int getRec() {
        return rec;
    }

    public int getRoi() {
        return roi;
    }

    public int getErd() {
        return erd;
    }

    public int getDbc() {
        return dbc;
    }

    public int getFls() {
        return fls;
    }

    public int getFlb() {
        return flb;
    }

    public int getSen() {
        return sen;
    }

    public int getAup() {
        return aup;
    }

    public int getRen() {
        return ren;
    }

    public int getBtl() {
        return btl;
    }

    public int getSti() {
        return sti;
    }

    /** Cloud plan capability bits (see CloudPlanActivity); -1 when the device has no mask. */
    private int cs2 = -1;

    public int getCs2() {
        return cs2;
    }

    public void setCs2(int cs2) {
        this.cs2 = cs2;
    }


    // Capabilities the cloud reports with each device (0 or absent: not supported): hmd humidity
    // sensor; lgh/lgl light high/low; mpc music play; nst night colour; pcr PIR curtain; rng ring;
    // sir siren; vst video stream types.
    private int hmd, lgh, lgl, mpc, nst, pcr, rng, sir, vst;

    public int getHmd() {
        return hmd;
    }

    public int getLgh() {
        return lgh;
    }

    public int getLgl() {
        return lgl;
    }

    public int getMpc() {
        return mpc;
    }

    public int getNst() {
        return nst;
    }

    public int getPcr() {
        return pcr;
    }

    public int getRng() {
        return rng;
    }

    public int getSir() {
        return sir;
    }

    public int getVst() {
        return vst;
    }
    /** LAN address of a wired device found by a LAN search; null for other devices. */
    private String wireConfigIp;

    // Null and the empty string both count as not wired; any other text counts as wired, whether
    // or not it is a valid address.
    public boolean isWireDevice() {
        return wireConfigIp != null && !wireConfigIp.isEmpty();
    }

    public String getWireConfigIp() {
        return wireConfigIp;
    }

    public void setWireConfigIp(String wireConfigIp) {
        this.wireConfigIp = wireConfigIp;
    }
    /** The pet kind the camera feeds (pet feeders), 0 for other cameras. */
    private int pet;
    /** The camera's multi-channel AI result kind (msc); empty when it reports AI results one channel at a time. */
    private String msc;

    public int getPet() {
        return pet;
    }

    public String getMsc() {
        return msc;
    }

    /** Above 0: a feeder that reports when its food outlet runs empty. */
    private int fprm;
    /** Above 0: a feeder with a desiccant, whose expiry it reports. */
    private int dri;
    /** Above 0: a feeder that makes a daily time album (vlog), its length in seconds. */
    private int alb;
    /** Above 0: a feeder that reports the meals it served, so its page reloads the day's records. */
    private int uvd;
    /** The day's event counts by event type, as the cloud's alarm list reports them ("43-copies": portions served). */
    private java.util.Map<String, Integer> eventTypeTotalInfo;

    public int getFprm() {
        return fprm;
    }

    public int getDri() {
        return dri;
    }

    public int getAlb() {
        return alb;
    }

    public int getUvd() {
        return uvd;
    }

    // Returns the stored map itself, null until filled, so changes made through the returned map
    // alter this device's data.
    public java.util.Map<String, Integer> getEventTypeTotalInfo() {
        return eventTypeTotalInfo;
    }
    // ---- the plan pages read these ----
    /** Above 0: the camera records the 6-second event clips of the basic cloud storage. */
    private int evt2;
    /** The camera's AI capabilities, as the device reports them. */
    private String cai;

    public int getEvt2() {
        return evt2;
    }

    public String getCai() {
        return cai;
    }
    /** A feeder's weight of food in one portion, in grams (0 when it doesn't say). */
    private int fow;

    public int getFow() {
        return fow;
    }

    // Unlike fprm, dri, alb and uvd, fow has a setter, so it can be changed after parsing.
    public void setFow(int fow) {
        this.fow = fow;
    }
    private int dataFree;// 1: the SIM's data comes free with the device

    // There is no setter, so the value comes only from direct field filling and stays 0 otherwise.
    public int getDataFree() {
        return dataFree;
    }
}
