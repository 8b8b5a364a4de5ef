/*
 * Declares the string codes that identify device properties and commands, one constant per name.
 * Almost every value is a string of decimal digits, and callers must compare them as text, so
 * "154" and the integer 154 are not equal. Values are not sorted and not checked for uniqueness by
 * the compiler.
 */
package com.fenrofen.sdk.common;

/**
 * Fields of an interface are implicitly public, static and final, so they are read as
 * IotConstants.name without implementing the interface.
 */
public interface IotConstants {
    String deviceOnlineTime = "65";
    String userId = "1";
    String deviceKey = "3";
    String firmwareCode = "51";
    String firmwareVersion = "52";
    String timeZone = "54";
    String licenseId = "61";
    String mac = "56";
    String tp = "66";
    String nvrNeutralQrCodeKey = "68";
    String nvrNeutralChannelCaps = "67";
    String platformCode = "64";
    /**
     * These two hold words rather than digit strings, unlike every other field here.
     */
    String mqttIotFirstKey = "items";
    String mqttIotThirdKey = "value";
    String lastCheckTime = "60";
    String supportVersion = "62";
    String h265Enable = "124";
    String refreshFaceList = "14";
    /**
     * Together with the commands further down, such as resetDevice and formatSdcard, this belongs
     * to a run of codes between 800 and 837.
     */
    String refreshProperty = "809";
    String deviceModel = "63";
    String wifiName = "100";
    String cloudUploadEnable = "53";
    String netMode = "127";
    String videoPwdIsSet = "216";
    String videoPwd = "217";
    String ip = "126";
    String rotateEnable = "102";
    String deviceWake = "205";
    String raeSound = "211";
    String wirelessChimeVolume = "158";
    String wirelessChimeSongs = "159";
    String wirelessChimeSelectSong = "160";
    String wirelessChimeEnable = "157";
    String powerType = "153";
    String batteryPercent = "154";
    String batteryRemaining = "155";
    String speakVolume = "152";
    String chargeStatus = "156";
    String alarmPlanList = "125";
    String onvifEnable = "121";
    String onvifPwd = "122";
    String onvifUrl = "123";
    String alarmFrequency = "178";
    String sdRecordType = "104";
    String sdRecordDuration = "105";
    String sdStatus = "114";
    String sdCapacity = "115";
    String sdRemainingCapacity = "116";
    String recordSwitch = "140";
    String humanDetEnable = "108";
    String motionDetEnable = "106";
    String motionDetSensitivity = "107";
    String soundDetEnable = "109";
    String soundDetSensitivity = "110";
    String cryDetEnable = "111";
    String humanTrackEnable = "112";
    String dayNightMode = "113";
    String humanDetDayEnable = "174";
    String humanDetNightEnable = "173";
    String sleepMode = "118";
    String doublePirStatus = "170";
    String sleepTimeList = "119";
    String sleepWifi = "120";
    String flightLightSwitch = "167";
    String flightBrightness = "168";
    String flightSchedule = "169";
    String flightPirDuration = "171";
    String chimeProRingUri = "131";
    String chimeProRingVolume = "132";
    String chimeProMotionUri = "133";
    String chimeProMotionVolume = "134";
    String chimeProRingType = "135";
    String chimeProSnoozeInterval = "136";
    String chimePlan = "137";
    /**
     * Opens a run of four-digit codes spread through the file, all between 1001 and 1020.
     */
    String wifiStrength = "1007";
    String fullColorMode = "209";
    String temperature = "1008";
    String humidity = "1009";
    String flightLightStatus = "1010";
    String flightSirenDuration = "1013";
    String flightSirenSwitch = "823";
    String rgbLightStatus = "1014";
    String nvrNeutralChannelStatus = "1015";
    String nvrNeutralDiskStatus = "215";
    String timeZoneTime = "220";
    String timeZoneAuto = "219";
    String nvrNeutralQrCodeString = "214";
    String nvrNeutralChannelMax = "213";
    String bellSleepDelay = "163";
    /**
     * timeFormatSwitch and musicPlayMode both hold "162". A map keyed by these values keeps only
     * one entry for them, and a lookup from "162" back to a name cannot tell the two apart.
     */
    String timeFormatSwitch = "162";
    String musicPlayMode = "162";
    String bellEnterMessageTime = "164";
    String bellMaxMessageTime = "165";
    String removeProtectAlert = "166";
    String autoUpdate = "203";
    String homekitEnable = "206";
    String allowDiscoveredTimeLeft = "1018";
    String sleepStatus = "1020";
    String bellPhone = "212";
    String deviceIccid = "221";
    String mechanicalChimeEnable = "161";
    String menPhone = "207";
    String senSound = "208";
    String deviceImei = "222";
    String sotTime = "218";
    String flightLinkLightingEnable = "180";
    String faceRecognitionSwitch = "181";
    String soundLightEnable = "182";
    String soundLightType = "183";
    String comeDeviceVolume = "184";
    String flightManualLightingDuration = "185";
    String flightMultiSchedule = "186";
    String flightLinkSirenEnable = "187";
    String abnormalNoiseEnable = "195";
    String musicVolume = "179";
    String timedPtzPatrol = "196";
    String roi = "177";
    String rgbLightSwitch = "197";
    String rgbLightColor = "198";
    String rgbLightTiming = "199";
    String allAlarms = "825";
    String ptzPatrol = "822";
    String rgbLightMode = "200";
    String pirJim = "201";
    String noFlk = "202";
    String sdFormatProgress = "1004";
    String jinglePlan = "827";
    String jinglePlanEnable = "828";
    /**
     * Holds a run of zeros instead of a short code like its neighbours, so it equals no other
     * value declared here.
     */
    String jingleVolume = "000000000000000";
    String formatSdcard = "806";
    String unlockBattery = "813";
    String logoSwitch = "191";
    String humanSensitivityLevel = "224";
    String ledEnable = "103";
    String receptacleSwitch = "837";
    String userAccount = "193";
    String removeNvrIpc = "830";
    /**
     * The command codes from here on are listed in no numeric order, so a new code must be checked
     * against the whole file to avoid reusing a value.
     */
    String resetDevice = "800";
    String OTAUpgradeTotal = "1003";
    String allowDiscovered = "831";
    String nvrAllAlarm = "835";
    String unbindWirelessChime = "812";
    String nvrAddDevice = "833";
    String musicPlayControl = "821";
    String startPTZ = "807";
    String OTAUpgrade = "803";
    String OTAUpgradeDownload = "1001";
    String PirDetEnable = "150";
    String PirDetSensitivity = "151";
    String bindWirelessChime = "811";
    String OTAUpgradeStatus = "128";
    String humanFrameEnable = "117";
    String antiJamming = "223";
    String musicStatus = "1012";
    String OTAUpgradeUpdate = "1002";
    String nvrAllDayRecord = "834";
    String relay = "816";
    String nvrGetSearchResult = "1019";
    String stopPTZ = "808";
    String nvrRequestAddDevice = "836";
    String nvrStartSearchDevice = "832";


}
