/*
 * Holds one device's settings and status as a flat, serializable set of values, each read and
 * written through a plain getter and setter with no validation, conversion or link between fields.
 * Most switches, levels and volumes are ints that start at 0, and most text values are Strings
 * that start at null. Plans, schedules and feeder records are kept as unparsed Strings, so callers
 * parse them. The constructor creates the nested NVR, flight and voice-bell parameter objects and
 * leaves the ROI object null. A few fields start at non-zero values, and the cloud upload switch
 * can be read under two getter names.
 */
package com.fenrofen.sdk.bean;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Implements Serializable without declaring serialVersionUID, so Java computes the stream id from
 * the class's members. Adding, removing or retyping a member changes that id, and instances
 * serialized before the change then fail to deserialize with InvalidClassException. Default
 * serialization writes every non-transient field, including the public nested parameter objects,
 * so writeObject succeeds only if each of those objects' types is serializable too.
 */
public class DeviceParams implements Serializable {

    private int support_version;
    /**
     * Starts at 0, so by the values noted beside it a new instance reads as manual update until
     * setAuto_update(1) is called.
     */
    private int auto_update; // 1是自动更新，0是手动更新
    /**
     * Separate from cloudUploadEnable below; setting one never changes the other.
     */
    private int cloudEnable;
    /**
     * Network mask and gateway are kept as raw text; nothing here parses or checks them against
     * ip.
     */
    private String mask;
    private String gateway;
    private int motionDetEnable;
    private int speakVolume;
    private String userId;
    /**
     * Stored apart from isVideoSetPwd; the class never checks one against the other, so each must
     * be set on its own.
     */
    private String videoPwd;
    private int humanTrackEnable;
    private int humanDetNightEnable;
    private int humanDetEnable;
    private int soundDetEnable;
    private int soundDetSensitivity;
    private int h265Enable;
    private int dayNightMode;
    private int wirelessChimeEnable;
    private int humanFrameEnable;
    /**
     * Read by both getCloudUploadEnable and getUploadVideo, but written only through
     * setCloudUploadEnable.
     */
    private int cloudUploadEnable;
    /**
     * 设备时区
     */
    private String deviceTimeZone;
    /**
     * 设备秘钥
     */
    private String deviceKey;
    /**
     * 云能力
     */
    private String capability;
    private String tp;
    //电池电量
    private int batteryRemaining;
    // 安防布撤防计划
    private String alarmPlanList;
    private int allowedBeDiscovered;
    /**
     * 人体检测白天功效
     * 1开启 0关闭
     */
    private int humanDetDayEnable;
    private int antiJamming;
    // 设备SN号
    private String snNum;
    // 固件版本号
    private String firmwareVersion;
    /**
     * The four OTAUpgrade ints are stored independently; nothing here derives one from another or
     * keeps the download figure within the total.
     */
    private int OTAUpgradeStatus;
    //固件版本代码
    private String firmwareCode;
    private int OTAUpgradeDownload;
    private int OTAUpgradeUpdate;
    private int OTAUpgradeTotal;
    private String deviceModel;
    // Mac地址
    private String mac;
    private int mechanicalChimeEnable;
    private int wirelessChimeVolume;
    /**
     * Independent of wirelessChimeSongList below: setting the String does not fill the list, and
     * changing the list does not update the String.
     */
    private String wirelessChimeSongs;
    /**
     * Starts as an empty list, so a new instance never returns null from getWirelessChimeSongList.
     */
    private ArrayList<String> wirelessChimeSongList = new ArrayList<>();
    private String wirelessChimeSelectSong;
    // 温湿度
    private int temperature;
    private int humidity;
    //是否有温湿度
    private boolean haveSensor;
    private int humanDetLevel;
    private int rec_audio_en;
    private int wirelessChimeRepeat;
    private int musicVolume;
    private int motionDetSensitivity;
    // 设备ip
    private String ip;
    // Wifi 名称
    private String wifiName;
    private int snoozeInterval;
    private int wifiStrength;
    // 设备网络模式
    private int netMode;
    private String chimeRingUri;
    private String chimeMotionUri;
    private int chimeMotionVolume;
    private int chimeRingType;
    private int chimeRingVolume;
    /**
     * Like the other plan and time-list fields, held as unparsed text.
     */
    private String chimePlanList;
    private int sdRecordEnable;
    private int sdRecordType;
    // 录像存储时间
    private int sdRecordDuration;
    // 录像存储状态
    private int sdStatus;
    // sd容量
    private String sdCapacity;
    //sd剩余容量
    private String sdRemainingCapacity;
    //云存储类型
    private String cloudRecordType;
    /**
     * Cloud record type, save cycle and expiry are all Strings held as received; no date or number
     * parsing happens here, so any comparison with the current time is up to the caller.
     */
    private String cloudSaveCycle;
    // 云录像到期时间
    private String cloudExpireDate;
    private int mirrorEnable;
    private int ledEnable;
    private int fullColorMode;
    private int sleepMode;
    /**
     * Sleep times and the Wi-Fi sleep setting are separate Strings and are not kept consistent
     * with sleepMode.
     */
    private String sleepTimeList;
    //wifi免打扰
    private String sleepWifi;
    private int onvifEnable;
    private String onvifPwd;
    private String onvifUrl;
    private int AlarmFrequency;
    private int lastCheckTime;
    /**
     * 电源防护开关
     */
    private int powerProtectionEnable;
    /**
     * 电源防护
     */
    private int powerProtection;
    private int soundLightEnable;
    private int soundLightType;
    private int comDeviceVolume;
    /**
     * 双PIR开关
     */
    private int doublePirStatus;
    /**
     * 人体检测灵敏度
     */
    private int PirDetLevel;

    /**
     * isTimeZoneAuto, timeZone and timeZoneTime are independent of deviceTimeZone above; setting
     * one leaves the others unchanged.
     */
    private int isTimeZoneAuto;
    private String timeZone;
    private String timeZoneTime;
    private int abnormalNoiseEnable;
    private int removeProtectEnable;
    private int relayEnable;
    private int workMode;
    private int antiflicker;
    private int microphone;
    private int speaker;
    private int PirDetEnable;
    private int PirDetSensitivity;
    private int cryDetEnable;
    private int rgbLightSwitch;
    private String rgbLightColor;
    private int rgbLightTimingEnable;
    private String rgbLightTimingFrom;
    private String rgbLightTimingTo;
    private int rgbLightMode;
    //可视密码开关
    private int isVideoSetPwd;

    /**
     * Public and non-final, so callers may read these directly or replace them, including with
     * null, without going through any accessor.
     */
    public NvrNeutralParams nvrNeutralParams;
    public VoiceBellParams voiceBellParams;
    /**
     * Not created by the constructor, so it is null on a new instance and callers need a null
     * check before use.
     */
    public RoiInfo roiInfo;
    private String bellPhone;
    /**
     * Starts at -1 rather than 0, so an instance never given a value reads -1.
     */
    private int powerType = -1;
    /**
     * Also starts at -1, for the same reason as powerType.
     */
    private int chargeStatus = -1;
    private int homekitEnable;
    private String wakeAlertTime;
    private int faceRecognitionEnable;
    private int timeFormatEnable;
    /**
     * Setting it to 0 does not change any of the individual detection switches held in this class.
     */
    private int allAlarmsEnable;//安防报警总开关
    private String patrolTimeList;
    private int deviceOnlineTime;
    private String platformCode;
    private int whistleTime;
    /**
     * Separate from batteryRemaining; neither is derived from the other.
     */
    private int batteryPercent;
    private int logoSwitch;
    private String deviceIccid;
    private String deviceImei;

    /**
     * The enable switch and the protection value are separate ints; powerProtection keeps its
     * value whatever the switch holds.
     */
    public int getPowerProtectionEnable() {
        return powerProtectionEnable;
    }

    public void setPowerProtectionEnable(int powerProtectionEnable) {
        this.powerProtectionEnable = powerProtectionEnable;
    }

    public int getPowerProtection() {
        return powerProtection;
    }

    public void setPowerProtection(int powerProtection) {
        this.powerProtection = powerProtection;
    }

    public int getAntiJamming() {
        return antiJamming;
    }

    public void setAntiJamming(int antiJamming) {
        this.antiJamming = antiJamming;
    }

    /**
     * Distinct from getDeviceTimeZone, which reads a different field.
     */
    public String getTimeZone() {
        return timeZone;
    }

    public void setTimeZone(String timeZone) {
        this.timeZone = timeZone;
    }

    public String getWakeAlertTime() {
        return wakeAlertTime;
    }

    public void setWakeAlertTime(String wakeAlertTime) {
        this.wakeAlertTime = wakeAlertTime;
    }

    public int getTimeFormatEnable() {
        return timeFormatEnable;
    }

    public void setTimeFormatEnable(int timeFormatEnable) {
        this.timeFormatEnable = timeFormatEnable;
    }

    public int getFaceRecognitionEnable() {
        return faceRecognitionEnable;
    }

    public void setFaceRecognitionEnable(int faceRecognitionEnable) {
        this.faceRecognitionEnable = faceRecognitionEnable;
    }

    /**
     * Runs after the field initializers, so wirelessChimeSongList, powerType, chargeStatus and
     * outFoodInfo already hold their starting values here.
     */
    public DeviceParams() {
        nvrNeutralParams = new NvrNeutralParams();
        // flightParams is declared below the constructor, which Java allows; because that
        // declaration has no initializer, this assignment is not overwritten.
        flightParams = new FlightParams();
        voiceBellParams = new VoiceBellParams();

    }

    /**
     * Public and mutable like the nested parameter objects declared above.
     */
    public FlightParams flightParams;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getDeviceTimeZone() {
        return deviceTimeZone;
    }

    public void setDeviceTimeZone(String deviceTimeZone) {
        this.deviceTimeZone = deviceTimeZone;
    }

    public String getDeviceKey() {
        return deviceKey;
    }

    public void setDeviceKey(String deviceKey) {
        this.deviceKey = deviceKey;
    }

    public String getCapability() {
        return capability;
    }

    public void setCapability(String capability) {
        this.capability = capability;
    }

    public String getTp() {
        return tp;
    }

    public void setTp(String tp) {
        this.tp = tp;
    }

    public String getSnNum() {
        return snNum;
    }

    public void setSnNum(String snNum) {
        this.snNum = snNum;
    }

    public String getFirmwareCode() {
        return firmwareCode;
    }

    public void setFirmwareCode(String firmwareCode) {
        this.firmwareCode = firmwareCode;
    }

    public String getFirmwareVersion() {
        return firmwareVersion;
    }

    public void setFirmwareVersion(String firmwareVersion) {
        this.firmwareVersion = firmwareVersion;
    }

    public String getIp() {
        return ip;
    }

    public void setIp(String ip) {
        this.ip = ip;
    }

    public String getMac() {
        return mac;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }

    public String getWifiName() {
        return wifiName;
    }

    public void setWifiName(String wifiName) {
        this.wifiName = wifiName;
    }

    public int getWifiStrength() {
        return wifiStrength;
    }

    public void setWifiStrength(int wifiStrength) {
        this.wifiStrength = wifiStrength;
    }

    public int getNetMode() {
        return netMode;
    }

    public void setNetMode(int netMode) {
        this.netMode = netMode;
    }

    public int getMirrorEnable() {
        return mirrorEnable;
    }

    public void setMirrorEnable(int mirrorEnable) {
        this.mirrorEnable = mirrorEnable;
    }

    public int getLedEnable() {
        return ledEnable;
    }

    public void setLedEnable(int ledEnable) {
        this.ledEnable = ledEnable;
    }

    public int getDayNightMode() {
        return dayNightMode;
    }

    public void setDayNightMode(int dayNightMode) {
        this.dayNightMode = dayNightMode;
    }

    public int getFullColorMode() {
        return fullColorMode;
    }

    public void setFullColorMode(int fullColorMode) {
        this.fullColorMode = fullColorMode;
    }

    public int getSleepMode() {
        return sleepMode;
    }

    public void setSleepMode(int sleepMode) {
        this.sleepMode = sleepMode;
    }

    public String getSleepTimeList() {
        return sleepTimeList;
    }

    public void setSleepTimeList(String sleepTimeList) {
        this.sleepTimeList = sleepTimeList;
    }

    public String getSleepWifi() {
        return sleepWifi;
    }

    public void setSleepWifi(String sleepWifi) {
        this.sleepWifi = sleepWifi;
    }

    public int getOnvifEnable() {
        return onvifEnable;
    }

    public void setOnvifEnable(int onvifEnable) {
        this.onvifEnable = onvifEnable;
    }

    public String getOnvifPwd() {
        return onvifPwd;
    }

    public void setOnvifPwd(String onvifPwd) {
        this.onvifPwd = onvifPwd;
    }

    public String getOnvifUrl() {
        return onvifUrl;
    }

    public void setOnvifUrl(String onvifUrl) {
        this.onvifUrl = onvifUrl;
    }

    public int getH265Enable() {
        return h265Enable;
    }

    public void setH265Enable(int h265Enable) {
        this.h265Enable = h265Enable;
    }

    public String getAlarmPlanList() {
        return alarmPlanList;
    }

    public void setAlarmPlanList(String alarmPlanList) {
        this.alarmPlanList = alarmPlanList;
    }

    /**
     * Recording enable, type and duration are independent fields; turning recording off here
     * leaves type and duration unchanged.
     */
    public int getSdRecordEnable() {
        return sdRecordEnable;
    }

    public void setSdRecordEnable(int sdRecordEnable) {
        this.sdRecordEnable = sdRecordEnable;
    }

    public int getSdRecordType() {
        return sdRecordType;
    }

    public void setSdRecordType(int sdRecordType) {
        this.sdRecordType = sdRecordType;
    }

    public int getSdRecordDuration() {
        return sdRecordDuration;
    }

    public void setSdRecordDuration(int sdRecordDuration) {
        this.sdRecordDuration = sdRecordDuration;
    }

    public int getSdStatus() {
        return sdStatus;
    }

    public void setSdStatus(int sdStatus) {
        this.sdStatus = sdStatus;
    }

    /**
     * Capacity values are Strings, so any arithmetic on them needs parsing by the caller first.
     */
    public String getSdCapacity() {
        return sdCapacity;
    }

    public void setSdCapacity(String sdCapacity) {
        this.sdCapacity = sdCapacity;
    }

    public String getSdRemainingCapacity() {
        return sdRemainingCapacity;
    }

    public void setSdRemainingCapacity(String sdRemainingCapacity) {
        this.sdRemainingCapacity = sdRemainingCapacity;
    }

    public String getCloudRecordType() {
        return cloudRecordType;
    }

    public void setCloudRecordType(String cloudRecordType) {
        this.cloudRecordType = cloudRecordType;
    }

    public String getCloudSaveCycle() {
        return cloudSaveCycle;
    }

    public void setCloudSaveCycle(String cloudSaveCycle) {
        this.cloudSaveCycle = cloudSaveCycle;
    }

    public String getCloudExpireDate() {
        return cloudExpireDate;
    }

    public void setCloudExpireDate(String cloudExpireDate) {
        this.cloudExpireDate = cloudExpireDate;
    }

    public int getCloudUploadEnable() {
        return cloudUploadEnable;
    }

    /** The plan pages' name for the cloud upload switch (1 on). */
    public int getUploadVideo() {
        // Reads the same field as getCloudUploadEnable, so the two getters always agree.
        return cloudUploadEnable;
    }

    public void setCloudUploadEnable(int cloudUploadEnable) {
        this.cloudUploadEnable = cloudUploadEnable;
    }

    public int getMotionDetEnable() {
        return motionDetEnable;
    }

    public void setMotionDetEnable(int motionDetEnable) {
        this.motionDetEnable = motionDetEnable;
    }

    public int getMotionDetSensitivity() {
        return motionDetSensitivity;
    }

    public void setMotionDetSensitivity(int motionDetSensitivity) {
        this.motionDetSensitivity = motionDetSensitivity;
    }

    public int getPirDetEnable() {
        return PirDetEnable;
    }

    /**
     * The parameter differs from the field PirDetEnable only in the case of its first letter, so
     * this unqualified assignment targets the field; renaming the parameter to PirDetEnable would
     * turn it into a self-assignment that leaves the field unchanged.
     */
    public void setPirDetEnable(int pirDetEnable) {
        PirDetEnable = pirDetEnable;
    }

    public int getPirDetSensitivity() {
        return PirDetSensitivity;
    }

    /**
     * Same case rule as setPirDetEnable: the assignment reaches the field only while the parameter
     * name differs from it.
     */
    public void setPirDetSensitivity(int pirDetSensitivity) {
        PirDetSensitivity = pirDetSensitivity;
    }

    public int getSoundDetEnable() {
        return soundDetEnable;
    }

    public void setSoundDetEnable(int soundDetEnable) {
        this.soundDetEnable = soundDetEnable;
    }

    public int getSoundDetSensitivity() {
        return soundDetSensitivity;
    }

    public void setSoundDetSensitivity(int soundDetSensitivity) {
        this.soundDetSensitivity = soundDetSensitivity;
    }

    public int getCryDetEnable() {
        return cryDetEnable;
    }

    public void setCryDetEnable(int cryDetEnable) {
        this.cryDetEnable = cryDetEnable;
    }

    public int getHumanDetEnable() {
        return humanDetEnable;
    }

    public void setHumanDetEnable(int humanDetEnable) {
        this.humanDetEnable = humanDetEnable;
    }

    public int getHumanDetDayEnable() {
        return humanDetDayEnable;
    }

    public void setHumanDetDayEnable(int humanDetDayEnable) {
        this.humanDetDayEnable = humanDetDayEnable;
    }

    public int getHumanDetNightEnable() {
        return humanDetNightEnable;
    }

    public void setHumanDetNightEnable(int humanDetNightEnable) {
        this.humanDetNightEnable = humanDetNightEnable;
    }

    public int getHumanFrameEnable() {
        return humanFrameEnable;
    }

    public void setHumanFrameEnable(int humanFrameEnable) {
        this.humanFrameEnable = humanFrameEnable;
    }

    public int getHumanTrackEnable() {
        return humanTrackEnable;
    }

    public void setHumanTrackEnable(int humanTrackEnable) {
        this.humanTrackEnable = humanTrackEnable;
    }

    public int getSpeakVolume() {
        return speakVolume;
    }

    public void setSpeakVolume(int speakVolume) {
        this.speakVolume = speakVolume;
    }

    public int getPowerType() {
        return powerType;
    }

    public void setPowerType(int powerType) {
        this.powerType = powerType;
    }

    public int getBatteryPercent() {
        return batteryPercent;
    }

    public void setBatteryPercent(int batteryPercent) {
        this.batteryPercent = batteryPercent;
    }

    public int getBatteryRemaining() {
        return batteryRemaining;
    }

    public void setBatteryRemaining(int batteryRemaining) {
        this.batteryRemaining = batteryRemaining;
    }

    public int getChargeStatus() {
        return chargeStatus;
    }

    public void setChargeStatus(int chargeStatus) {
        this.chargeStatus = chargeStatus;
    }

    /**
     * Wireless and mechanical chime switches are separate fields; enabling one does not disable
     * the other.
     */
    public int getWirelessChimeEnable() {
        return wirelessChimeEnable;
    }

    public void setWirelessChimeEnable(int wirelessChimeEnable) {
        this.wirelessChimeEnable = wirelessChimeEnable;
    }

    public int getWirelessChimeVolume() {
        return wirelessChimeVolume;
    }

    public void setWirelessChimeVolume(int wirelessChimeVolume) {
        this.wirelessChimeVolume = wirelessChimeVolume;
    }

    public String getWirelessChimeSongs() {
        return wirelessChimeSongs;
    }

    public void setWirelessChimeSongs(String wirelessChimeSongs) {
        this.wirelessChimeSongs = wirelessChimeSongs;
    }

    /**
     * Returns the live list, so a caller's additions or removals change this object's state
     * directly.
     */
    public ArrayList<String> getWirelessChimeSongList() {
        return wirelessChimeSongList;
    }

    /**
     * Stores the given reference without copying; passing null makes later
     * getWirelessChimeSongList calls return null.
     */
    public void setWirelessChimeSongList(ArrayList<String> wirelessChimeSongList) {
        this.wirelessChimeSongList = wirelessChimeSongList;
    }

    public String getWirelessChimeSelectSong() {
        return wirelessChimeSelectSong;
    }

    public void setWirelessChimeSelectSong(String wirelessChimeSelectSong) {
        this.wirelessChimeSelectSong = wirelessChimeSelectSong;
    }

    public int getMechanicalChimeEnable() {
        return mechanicalChimeEnable;
    }

    public void setMechanicalChimeEnable(int mechanicalChimeEnable) {
        this.mechanicalChimeEnable = mechanicalChimeEnable;
    }

    public boolean isHaveSensor() {
        return haveSensor;
    }

    public void setHaveSensor(boolean haveSensor) {
        this.haveSensor = haveSensor;
    }

    public int getTemperature() {
        return temperature;
    }

    public void setTemperature(int temperature) {
        this.temperature = temperature;
    }

    public int getHumidity() {
        return humidity;
    }

    public void setHumidity(int humidity) {
        this.humidity = humidity;
    }

    /**
     * Under JavaBeans naming, a property whose first two letters are capitals keeps its case, so
     * these accessors expose OTAUpgradeStatus rather than oTAUpgradeStatus; renaming them changes
     * the property name that bean-based tools see.
     */
    public int getOTAUpgradeStatus() {
        return OTAUpgradeStatus;
    }

    public void setOTAUpgradeStatus(int OTAUpgradeStatus) {
        this.OTAUpgradeStatus = OTAUpgradeStatus;
    }

    public int getOTAUpgradeDownload() {
        return OTAUpgradeDownload;
    }

    public void setOTAUpgradeDownload(int OTAUpgradeDownload) {
        this.OTAUpgradeDownload = OTAUpgradeDownload;
    }

    public int getOTAUpgradeUpdate() {
        return OTAUpgradeUpdate;
    }

    public void setOTAUpgradeUpdate(int OTAUpgradeUpdate) {
        this.OTAUpgradeUpdate = OTAUpgradeUpdate;
    }

    public int getOTAUpgradeTotal() {
        return OTAUpgradeTotal;
    }

    public void setOTAUpgradeTotal(int OTAUpgradeTotal) {
        this.OTAUpgradeTotal = OTAUpgradeTotal;
    }

    public int getMusicVolume() {
        return musicVolume;
    }

    public void setMusicVolume(int musicVolume) {
        this.musicVolume = musicVolume;
    }

    public int getWirelessChimeRepeat() {
        return wirelessChimeRepeat;
    }

    public void setWirelessChimeRepeat(int wirelessChimeRepeat) {
        this.wirelessChimeRepeat = wirelessChimeRepeat;
    }

    public int getCloudEnable() {
        return cloudEnable;
    }

    public void setCloudEnable(int cloudEnable) {
        this.cloudEnable = cloudEnable;
    }

    public String getMask() {
        return mask;
    }

    public void setMask(String mask) {
        this.mask = mask;
    }

    public String getGateway() {
        return gateway;
    }

    public void setGateway(String gateway) {
        this.gateway = gateway;
    }

    public int getSnoozeInterval() {
        return snoozeInterval;
    }

    public void setSnoozeInterval(int snoozeInterval) {
        this.snoozeInterval = snoozeInterval;
    }

    public String getChimeRingUri() {
        return chimeRingUri;
    }

    public void setChimeRingUri(String chimeRingUri) {
        this.chimeRingUri = chimeRingUri;
    }

    public int getChimeRingVolume() {
        return chimeRingVolume;
    }

    public void setChimeRingVolume(int chimeRingVolume) {
        this.chimeRingVolume = chimeRingVolume;
    }

    public String getChimeMotionUri() {
        return chimeMotionUri;
    }

    public void setChimeMotionUri(String chimeMotionUri) {
        this.chimeMotionUri = chimeMotionUri;
    }

    public int getChimeMotionVolume() {
        return chimeMotionVolume;
    }

    public void setChimeMotionVolume(int chimeMotionVolume) {
        this.chimeMotionVolume = chimeMotionVolume;
    }

    public int getChimeRingType() {
        return chimeRingType;
    }

    public void setChimeRingType(int chimeRingType) {
        this.chimeRingType = chimeRingType;
    }

    public int getAlarmFrequency() {
        return AlarmFrequency;
    }

    /**
     * The parameter differs from the field AlarmFrequency only in case, which is what makes this
     * unqualified assignment reach the field.
     */
    public void setAlarmFrequency(int alarmFrequency) {
        AlarmFrequency = alarmFrequency;
    }

    public int getLastCheckTime() {
        return lastCheckTime;
    }

    /**
     * Held as an int, so values above 2147483647 cannot be stored; a long would have to be
     * narrowed before being passed here.
     */
    public void setLastCheckTime(int lastCheckTime) {
        this.lastCheckTime = lastCheckTime;
    }

    public String getChimePlanList() {
        return chimePlanList;
    }

    public void setChimePlanList(String chimePlanList) {
        this.chimePlanList = chimePlanList;
    }

    public int getSoundLightEnable() {
        return soundLightEnable;
    }

    public void setSoundLightEnable(int soundLightEnable) {
        this.soundLightEnable = soundLightEnable;
    }

    public int getSoundLightType() {
        return soundLightType;
    }

    public void setSoundLightType(int soundLightType) {
        this.soundLightType = soundLightType;
    }

    public int getComDeviceVolume() {
        return comDeviceVolume;
    }

    public void setComDeviceVolume(int comDeviceVolume) {
        this.comDeviceVolume = comDeviceVolume;
    }

    public int getDoublePirStatus() {
        return doublePirStatus;
    }

    public void setDoublePirStatus(int doublePirStatus) {
        this.doublePirStatus = doublePirStatus;
    }

    /**
     * PirDetLevel is separate from humanDetLevel; setting one leaves the other unchanged.
     */
    public int getPirDetLevel() {
        return PirDetLevel;
    }

    /**
     * Same case rule as setPirDetEnable applies to PirDetLevel.
     */
    public void setPirDetLevel(int pirDetLevel) {
        PirDetLevel = pirDetLevel;
    }

    public int getRelayEnable() {
        return relayEnable;
    }

    public void setRelayEnable(int relayEnable) {
        this.relayEnable = relayEnable;
    }

    public int getRemoveProtectEnable() {
        return removeProtectEnable;
    }

    public void setRemoveProtectEnable(int removeProtectEnable) {
        this.removeProtectEnable = removeProtectEnable;
    }

    public int getAbnormalNoiseEnable() {
        return abnormalNoiseEnable;
    }

    public void setAbnormalNoiseEnable(int abnormalNoiseEnable) {
        this.abnormalNoiseEnable = abnormalNoiseEnable;
    }

    public int getWorkMode() {
        return workMode;
    }

    public void setWorkMode(int workMode) {
        this.workMode = workMode;
    }

    public int getAntiflicker() {
        return antiflicker;
    }

    public void setAntiflicker(int antiflicker) {
        this.antiflicker = antiflicker;
    }

    public int getMicrophone() {
        return microphone;
    }

    public void setMicrophone(int microphone) {
        this.microphone = microphone;
    }

    public int getSpeaker() {
        return speaker;
    }

    public void setSpeaker(int speaker) {
        this.speaker = speaker;
    }

    /**
     * Underscored names such as rec_audio_en, auto_update and support_version appear unchanged in
     * their accessor names, so bean-based tools see these exact property names.
     */
    public int getRec_audio_en() {
        return rec_audio_en;
    }

    public void setRec_audio_en(int rec_audio_en) {
        this.rec_audio_en = rec_audio_en;
    }

    public int getRgbLightSwitch() {
        return rgbLightSwitch;
    }

    public void setRgbLightSwitch(int rgbLightSwitch) {
        this.rgbLightSwitch = rgbLightSwitch;
    }

    public String getRgbLightColor() {
        return rgbLightColor;
    }

    public void setRgbLightColor(String rgbLightColor) {
        this.rgbLightColor = rgbLightColor;
    }

    public int getRgbLightTimingEnable() {
        return rgbLightTimingEnable;
    }

    public void setRgbLightTimingEnable(int rgbLightTimingEnable) {
        this.rgbLightTimingEnable = rgbLightTimingEnable;
    }

    public String getRgbLightTimingFrom() {
        return rgbLightTimingFrom;
    }

    /**
     * The from and to times are stored as given, with no format or ordering check between them.
     */
    public void setRgbLightTimingFrom(String rgbLightTimingFrom) {
        this.rgbLightTimingFrom = rgbLightTimingFrom;
    }

    public String getRgbLightTimingTo() {
        return rgbLightTimingTo;
    }

    public void setRgbLightTimingTo(String rgbLightTimingTo) {
        this.rgbLightTimingTo = rgbLightTimingTo;
    }

    public int getRgbLightMode() {
        return rgbLightMode;
    }

    public void setRgbLightMode(int rgbLightMode) {
        this.rgbLightMode = rgbLightMode;
    }

    public int getAuto_update() {
        return auto_update;
    }

    public void setAuto_update(int auto_update) {
        this.auto_update = auto_update;
    }

    public int getSupport_version() {
        return support_version;
    }

    public void setSupport_version(int support_version) {
        this.support_version = support_version;
    }

    public String getDeviceModel() {
        return deviceModel;
    }

    public void setDeviceModel(String deviceModel) {
        this.deviceModel = deviceModel;
    }

    public String getPlatformCode() {
        return platformCode;
    }

    public void setPlatformCode(String platformCode) {
        this.platformCode = platformCode;
    }

    public int getDeviceOnlineTime() {
        return deviceOnlineTime;
    }

    /**
     * An int, like lastCheckTime, so it cannot hold values above 2147483647.
     */
    public void setDeviceOnlineTime(int deviceOnlineTime) {
        this.deviceOnlineTime = deviceOnlineTime;
    }

    public String getPatrolTimeList() {
        return patrolTimeList;
    }

    public void setPatrolTimeList(String patrolTimeList) {
        this.patrolTimeList = patrolTimeList;
    }

    public int getAllAlarmsEnable() {
        return allAlarmsEnable;
    }

    public void setAllAlarmsEnable(int allAlarmsEnable) {
        this.allAlarmsEnable = allAlarmsEnable;
    }

    public String getBellPhone() {
        return bellPhone;
    }

    public void setBellPhone(String bellPhone) {
        this.bellPhone = bellPhone;
    }

    public int getHomekitEnable() {
        return homekitEnable;
    }

    public void setHomekitEnable(int homekitEnable) {
        this.homekitEnable = homekitEnable;
    }

    public int getWhistleTime() {
        return whistleTime;
    }

    public void setWhistleTime(int whistleTime) {
        this.whistleTime = whistleTime;
    }

    /**
     * Named with a get prefix and an int return, so bean tools see a property isVideoSetPwd; the
     * is-prefix shortcut applies only to boolean getters such as isHaveSensor.
     */
    public int getIsVideoSetPwd() {
        return isVideoSetPwd;
    }

    public void setIsVideoSetPwd(int isVideoSetPwd) {
        this.isVideoSetPwd = isVideoSetPwd;
    }

    public String getVideoPwd() {
        return videoPwd;
    }

    public void setVideoPwd(String videoPwd) {
        this.videoPwd = videoPwd;
    }

    /**
     * Same naming rule as getIsVideoSetPwd gives a property isTimeZoneAuto.
     */
    public int getIsTimeZoneAuto() {
        return isTimeZoneAuto;
    }

    public void setIsTimeZoneAuto(int isTimeZoneAuto) {
        this.isTimeZoneAuto = isTimeZoneAuto;
    }

    public String getTimeZoneTime() {
        return timeZoneTime;
    }

    public void setTimeZoneTime(String timeZoneTime) {
        this.timeZoneTime = timeZoneTime;
    }

    /**
     * ICCID and IMEI are plain Strings with no length or digit check.
     */
    public String getDeviceIccid() {
        return deviceIccid;
    }

    public void setDeviceIccid(String deviceIccid) {
        this.deviceIccid = deviceIccid;
    }

    public String getDeviceImei() {
        return deviceImei;
    }

    public void setDeviceImei(String deviceImei) {
        this.deviceImei = deviceImei;
    }

    public int getHumanDetLevel() {
        return humanDetLevel;
    }

    public void setHumanDetLevel(int humanDetLevel) {
        this.humanDetLevel = humanDetLevel;
    }

    public int getAllowedBeDiscovered() {
        return allowedBeDiscovered;
    }

    public void setAllowedBeDiscovered(int allowedBeDiscovered) {
        this.allowedBeDiscovered = allowedBeDiscovered;
    }

    public int getLogoSwitch() {
        return logoSwitch;
    }

    public void setLogoSwitch(int logoSwitch) {
        this.logoSwitch = logoSwitch;
    }

    /** The pet feeder's desiccant record: a JSON array of {"type": 1, "t": "yyyy-MM-dd HH:mm:ss"}, newest first. */
    private String desiccantInfo;

    /**
     * Returns the raw JSON text, null until set; the class does not parse it.
     */
    public String getDesiccantInfo() {
        return desiccantInfo;
    }

    /**
     * Stores the text as given, without checking that it is valid JSON or ordered newest first.
     */
    public void setDesiccantInfo(String desiccantInfo) {
        this.desiccantInfo = desiccantInfo;
    }

    /** A feeder's meals for today: a JSON array of PetTodayFeedPlanData. */
    private String newTodayFeedPlan;

    public String getNewTodayFeedPlan() {
        return newTodayFeedPlan;
    }

    /**
     * Stores the text as given, with no JSON check.
     */
    public void setNewTodayFeedPlan(String newTodayFeedPlan) {
        this.newTodayFeedPlan = newTodayFeedPlan;
    }
    /** A feeder's food outlet: 0 when it is empty (no food comes out), 1 when food comes out. */
    private int outFoodInfo = 1;

    /**
     * Returns 1 on any instance whose outFoodInfo has not been written since construction.
     */
    public int getOutFoodInfo() {
        return outFoodInfo;
    }
    /** The feeder's weekly feeding plan: a JSON array of the seven days (see PetNewFeedPlanList). */
    private String newFeedPlan;

    /**
     * Returns the raw weekly plan text, null until written; splitting it into days is left to the
     * caller.
     */
    public String getNewFeedPlan() {
        return newFeedPlan;
    }
}
