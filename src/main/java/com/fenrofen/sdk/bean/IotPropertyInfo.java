/*
 * Carries one device's reported properties: power and battery, detection switches and
 * sensitivities, network and WiFi details, SD card and cloud recording state, OTA upgrade
 * progress, and chime and volume settings. It has no logic of its own. Every setter stores its
 * value exactly as given, with no range check or conversion, and every getter returns that value
 * unchanged. Unset int fields read 0 and unset String fields read null, so a value that was never
 * filled in cannot be told apart from a reported 0. Because the class is Serializable, every
 * field, including the ONVIF password and the device key, is written out when an instance is
 * serialized.
 */
package com.fenrofen.sdk.bean;

import java.io.Serializable;

public class IotPropertyInfo implements Serializable{

    /**
     * Kept as one raw string; nothing here parses it, so whatever it holds is left to the caller
     * to interpret.
     */
    private String capability;
    /**
     * Plan and time lists are each held as a single string rather than a List, so callers must
     * split or parse them themselves.
     */
    private String alarmPlanList;
    private String sleepTimeList;
    private String sleepWifi;

    /**
     * Stored separately from batteryRemaining, which is declared further down; nothing in this
     * class keeps the two consistent.
     */
    private int batteryPercent;
    private int chargeStatus;
    private int powerType;
    /**
     * These two field names start with a capital letter, while their accessors use the pirDet
     * spelling, as in getPirDetEnable and setPirDetEnable.
     */
    private int PirDetEnable;
    private int PirDetSensitivity;
    /**
     * Whole numbers only; the class applies no unit or scaling to humidity or temperature.
     */
    private int humidity;
    private int temperature;
    private int sleepMode;
    /**
     * Serial number string. The lists in FenrofenDevice are read by serial number, so it should be
     * filled in before those lists are built.
     */
    private String snNum;
    /**
     * Stored as a plain string next to the serial number and written out with the rest of the
     * object on serialization.
     */
    private String deviceKey;
    private String firmwareCode;
    private String firmwareVersion;
    private String cloudRecordType;
    private String cloudSaveCycle;
    /**
     * Expiry date and save cycle stay strings here, so any date arithmetic needs parsing first.
     */
    private String cloudExpireDate;
    private int cloudUploadEnable;
    private String wifiName;
    private int wifiStrength;

    private int rotateEnable;
    private int ledEnable;
    private int humanTrackEnable;
    private int dayNightMode;
    private int h265Enable;
    private String onvifUrl;
    private int onvifEnable;

    /**
     * The default 0 matches the code for no card inserted, so an object whose SD state was never
     * filled in reads as having no card.
     */
    private int sdStatus;//SD status 0 Not inserted 1 read/write 2 Not formatted 3 Read-only
    /**
     * Both capacities are strings, so comparing them or subtracting one from the other needs
     * parsing to numbers first.
     */
    private String sdCapacity;
    private String sdRemainingCapacity;
    private int sdRecordType;
    private int sdRecordDuration;

    private int motionDetEnable;
    private int motionDetSensitivity;
    private int humanDetEnable;
    //two switch
    private int humanDetDayEnable;
    /**
     * Kept apart from humanDetEnable and humanDetDayEnable; no field here is derived from the
     * others, so each must be set on its own.
     */
    private int humanDetNightEnable;
    private int soundDetEnable;
    private int soundDetSensitivity;//0 close 1-100
    private int cryDetEnable;
    /**
     * Kept as a string; the class neither parses nor validates the time.
     */
    private String wakeAlertTime;
    private String userId;//The identifier assigned by the iot platform
    private String deviceTimeZone;//time zone of device
    /**
     * Address strings are stored without any format check.
     */
    private String ip;
    private String mac;

    /**
     * With the default 0, an object never filled in reads as WiFi rather than 4G.
     */
    private int netMode;//network mode 0-WiFi 4-4g
    /**
     * The default 0 here means Failure, so an object that was never updated looks like a failed
     * upgrade.
     */
    private int OTAUpgradeStatus;//0 Failure 1 Upgradeable, 2 Upgrading 3 Latest version
    private int OTAUpgradeDownload;//0 No 1 Yes
    private int OTAUpgradeUpdate;//0 No 1 Yes
    /**
     * Stored as given; nothing keeps it within 0 to 100.
     */
    private int OTAUpgradeTotal;//Progress in %

    private int humanFrameEnable;
    private int flightSwitchStatus;
    private int snoozeInterval;
    private String chimeRingUri;
    private int chimeRingVolume;
    private String chimeMotionUri;
    private int chimeMotionVolume;
    private int speakVolume;
    private int wirelessChimeEnable;
    private int  wirelessChimeVolume;
    /**
     * The song list and the selected song are separate strings; nothing here checks that the
     * selection appears in the list.
     */
    private String wirelessChimeSongs;
    private String wirelessChimeSelectSong;
    private int mechanicalChimeEnable;
    /**
     * 0x04 ring
     * 0x08 wakeAlert
     */
    private int chimeRingType;
    private int recordSwitch;


    public String getWakeAlertTime() {
        return wakeAlertTime;
    }

    public void setWakeAlertTime(String wakeAlertTime) {
        this.wakeAlertTime = wakeAlertTime;
    }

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

    public void setCloudUploadEnable(int cloudUploadEnable) {
        this.cloudUploadEnable = cloudUploadEnable;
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

    public int getRotateEnable() {
        return rotateEnable;
    }

    public void setRotateEnable(int rotateEnable) {
        this.rotateEnable = rotateEnable;
    }

    public int getLedEnable() {
        return ledEnable;
    }

    public void setLedEnable(int ledEnable) {
        this.ledEnable = ledEnable;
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

    public int getHumanDetEnable() {
        return humanDetEnable;
    }

    public void setHumanDetEnable(int humanDetEnable) {
        this.humanDetEnable = humanDetEnable;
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

    /**
     * No clamping: storing 150 keeps 150, even though the field comment gives 1-100, with 0 for
     * closed.
     */
    public void setSoundDetSensitivity(int soundDetSensitivity) {
        this.soundDetSensitivity = soundDetSensitivity;
    }

    public int getCryDetEnable() {
        return cryDetEnable;
    }

    public void setCryDetEnable(int cryDetEnable) {
        this.cryDetEnable = cryDetEnable;
    }

    public int getHumanTrackEnable() {
        return humanTrackEnable;
    }

    public void setHumanTrackEnable(int humanTrackEnable) {
        this.humanTrackEnable = humanTrackEnable;
    }

    public int getDayNightMode() {
        return dayNightMode;
    }

    public void setDayNightMode(int dayNightMode) {
        this.dayNightMode = dayNightMode;
    }

    public int getSdStatus() {
        return sdStatus;
    }

    public void setSdStatus(int sdStatus) {
        this.sdStatus = sdStatus;
    }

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

    public int getHumanFrameEnable() {
        return humanFrameEnable;
    }

    public void setHumanFrameEnable(int humanFrameEnable) {
        this.humanFrameEnable = humanFrameEnable;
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

    public String getAlarmPlanList() {
        return alarmPlanList;
    }

    public void setAlarmPlanList(String alarmPlanList) {
        this.alarmPlanList = alarmPlanList;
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

    /**
     * Declared after its accessors; where a field sits in a Java class does not change which
     * methods can use it.
     */
    private String onvifPwd;

    public int getH265Enable() {
        return h265Enable;
    }

    public void setH265Enable(int h265Enable) {
        this.h265Enable = h265Enable;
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

    public int getNetMode() {
        return netMode;
    }

    public void setNetMode(int netMode) {
        this.netMode = netMode;
    }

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

    public int getFlightSwitchStatus() {
        return flightSwitchStatus;
    }

    public void setFlightSwitchStatus(int flightSwitchStatus) {
        this.flightSwitchStatus = flightSwitchStatus;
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

    public int getSpeakVolume() {
        return speakVolume;
    }

    public void setSpeakVolume(int speakVolume) {
        this.speakVolume = speakVolume;
    }

    public int getPirDetEnable() {
        return PirDetEnable;
    }

    public void setPirDetEnable(int pirDetEnable) {
        // Assigns without "this." because the parameter pirDetEnable differs in case from the
        // field PirDetEnable; a parameter spelled exactly like the field would shadow it and turn
        // this line into a self-assignment.
        PirDetEnable = pirDetEnable;
    }

    public int getPirDetSensitivity() {
        return PirDetSensitivity;
    }

    public void setPirDetSensitivity(int pirDetSensitivity) {
        // Relies on the same case difference as setPirDetEnable to reach the field without
        // "this.".
        PirDetSensitivity = pirDetSensitivity;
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
     * Declared after its accessors, like onvifPwd; it is set on its own and never derived from
     * batteryPercent.
     */
    private int batteryRemaining;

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

    public int getChimeRingType() {
        return chimeRingType;
    }

    public void setChimeRingType(int chimeRingType) {
        // Replaces the whole value. To add one flag while keeping the other, the caller must
        // combine them first, for example setChimeRingType(getChimeRingType() | 0x08), which turns
        // 4 into 12.
        this.chimeRingType = chimeRingType;
    }

    public int getRecordSwitch() {
        return recordSwitch;
    }

    public void setRecordSwitch(int recordSwitch) {
        this.recordSwitch = recordSwitch;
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
}
