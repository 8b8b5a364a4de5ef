package com.fenrofen.sdk.utils;

import com.fenrofen.sdk.bean.CameraInfo;
import com.fenrofen.sdk.bean.FenrofenDevice;
import com.fenrofen.sdk.common.DeviceType;

import java.util.ArrayList;
import java.util.List;

/** Reads device kinds and lists out of the device data. */
public class FenrofenDeviceUtil {

    /** All devices of the account in one list; also kept as the SDK's cached device list. */
    public static List<CameraInfo> ParsingDevice(FenrofenDevice fenrofenDevice) {
        List<CameraInfo> list = fenrofenDevice == null ? new ArrayList<>() : fenrofenDevice.getAllList();
        SdkCacheUtil.getInstance().setMyDevices(list);
        return list;
    }

    /** Baby monitors use the new baby UI. */
    public static boolean isSupportBabyNewUI(CameraInfo cameraInfo) {
        return cameraInfo != null && (cameraInfo.getDevTypeID() == DeviceType.BABY_MONITOR
                || cameraInfo.getDevTypeID() == DeviceType.BABY_IPC);
    }

    /** Pet feeders (a camera that says which pet it feeds) use the new pet UI. */
    public static boolean isSupportPetNewUI(CameraInfo cameraInfo) {
        return cameraInfo != null && cameraInfo.getPet() > 0;
    }

    /** A feeder with a desiccant. */
    public static boolean isSupportDesiccant(CameraInfo cameraInfo) {
        return cameraInfo != null && cameraInfo.getDri() > 0;
    }

    /** A camera that pans or tilts. */
    public static boolean isSupportPtz(CameraInfo cameraInfo) {
        return cameraInfo != null && cameraInfo.getPtz() > 0;
    }

    /** A cat's feeder (pet kind 1 as the pets' types count: 1 cat, 2 dog). */
    public static boolean isSupportCat(CameraInfo cameraInfo) {
        return cameraInfo != null && cameraInfo.getPet() == 1;
    }

    /** The length (seconds) of a feeder's daily time album. */
    public static int getTimeAlbumDuration(CameraInfo cameraInfo) {
        return cameraInfo == null ? 0 : cameraInfo.getAlb();
    }

    /** How far (degrees) the camera's picture is turned; the cameras here report upright pictures. */
    public static int getDeviceImageRotation(CameraInfo cameraInfo) {
        return 0;
    }

    /** Every device of the families, each once (by device id). */
    public static List<CameraInfo> getAllFamilyDeviceList(List<com.fenrofen.sdk.bean.FenrofenFamily> families) {
        return new ArrayList<>(getAllFamilyDeviceMap(families).values());
    }

    /** Every device of the families by device id, in family order. */
    public static java.util.Map<String, CameraInfo> getAllFamilyDeviceMap(List<com.fenrofen.sdk.bean.FenrofenFamily> families) {
        java.util.Map<String, CameraInfo> map = new java.util.LinkedHashMap<>();
        if (families != null) {
            for (com.fenrofen.sdk.bean.FenrofenFamily family : families) {
                for (CameraInfo info : family.getFamilyDeviceList()) {
                    if (!map.containsKey(info.getDeviceID())) map.put(info.getDeviceID(), info);
                }
            }
        }
        return map;
    }

    /** A device of the Fenrofen IoT hub (iot type 3), whose state comes over IoT. */
    public static boolean isIothub(CameraInfo cameraInfo) {
        return cameraInfo != null && cameraInfo.getIotType() == 3;
    }

    public static boolean isLowPowerDevice(CameraInfo cameraInfo) {
        return cameraInfo != null && cameraInfo.isLowPowerDevice();
    }

    /** The channel number of an NVR message (0 when there is none or it is not a number). */
    public static int getChannel(String channel) {
        try {
            return channel == null ? 0 : Integer.parseInt(channel.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** An NVR channel: a device under an NVR, with a channel ID above 0. */
    public static boolean isNvrChannel(CameraInfo cameraInfo) {
        return cameraInfo != null && cameraInfo.getNvrChannelId() > 0;
    }

    public static boolean isSupportPir(CameraInfo cameraInfo) {
        return cameraInfo != null && cameraInfo.getPir() > 0;
    }

    public static boolean isSupportMotion(CameraInfo cameraInfo) {
        return cameraInfo != null && cameraInfo.getMdt() > 0;
    }

    /** Timed patrol needs a pan-tilt head. */
    public static boolean isSupportPatrol(CameraInfo cameraInfo) {
        return cameraInfo != null && cameraInfo.getPtz() > 0;
    }

    public static boolean isSupportTamperAlarm(CameraInfo cameraInfo) {
        return cameraInfo != null && cameraInfo.getTpa() > 0;
    }

    public static boolean isSupportPowerManagement(CameraInfo cameraInfo) {
        return cameraInfo != null && cameraInfo.getPmg() > 0;
    }

    public static boolean isSupportSpeakerVolume(CameraInfo cameraInfo) {
        return cameraInfo != null && cameraInfo.getSpv() > 0;
    }

    public static boolean isSupportMechanicalBell(CameraInfo cameraInfo) {
        return cameraInfo != null && cameraInfo.getMcb() > 0;
    }

    public static boolean isSupportWirelessBell(CameraInfo cameraInfo) {
        return cameraInfo != null && cameraInfo.getWlb() > 0;
    }

    /** The wireless chime's parts, bits of wlb: 1 reminder, 2 song choice, 4 volume, 8 pairing. */
    public static boolean isSupportWirelessBellReminder(CameraInfo cameraInfo) {
        return cameraInfo != null && (cameraInfo.getWlb() & 1) != 0;
    }

    public static boolean isSupportWirelessBellSelectMusic(CameraInfo cameraInfo) {
        return cameraInfo != null && (cameraInfo.getWlb() & 2) != 0;
    }

    public static boolean isSupportWirelessBellVolume(CameraInfo cameraInfo) {
        return cameraInfo != null && (cameraInfo.getWlb() & 4) != 0;
    }

    public static boolean isSupportWirelessBellPairing(CameraInfo cameraInfo) {
        return cameraInfo != null && (cameraInfo.getWlb() & 8) != 0;
    }

    public static boolean isSupportRadioSignal(CameraInfo cameraInfo) {
        return cameraInfo != null && cameraInfo.getRds() > 0;
    }

    public static boolean isSupportHostMessage(CameraInfo cameraInfo) {
        return cameraInfo != null && cameraInfo.getHms() > 0;
    }

    /** The model of a flight (floodlight) camera: 2 has two PIR sensors, 3 is the 3T model. */
    public static int getFlightCameraModel(CameraInfo cameraInfo) {
        return cameraInfo == null ? 0 : cameraInfo.getFcm();
    }

    /** PIR with more than one sensitivity level (plv levels). */
    public static boolean isSupportMultiLevelPir(CameraInfo cameraInfo) {
        return cameraInfo != null && cameraInfo.getPlv() > 1;
    }

    /** The level pictures go up to four levels. */
    public static boolean isSupportMultiLevelPirImg(CameraInfo cameraInfo) {
        return isSupportMultiLevelPir(cameraInfo) && cameraInfo.getPlv() <= 4;
    }

    /** Two PIR sensors, left and right: the flight camera model 2. */
    public static boolean isSupportDoublePir(CameraInfo cameraInfo) {
        return getFlightCameraModel(cameraInfo) == 2;
    }

    /** Event recordings of a set length. */
    public static boolean isSupportEventRecordingDuration(CameraInfo cameraInfo) {
        return cameraInfo != null && cameraInfo.getErd() > 0;
    }

    /** The floodlight's brightness can be set. */
    public static boolean isSupportLightBrightness(CameraInfo cameraInfo) {
        return cameraInfo != null && cameraInfo.getFlb() > 0;
    }

    /** The same firmware: equal codes, or the same last part ("TP0100-1.2.3" and "1.2.3"). */
    public static boolean isSameDeviceVersion(String current, String other) {
        if (current == null || other == null) return false;
        String[] a = current.split("-");
        String[] b = other.split("-");
        return current.equals(other) || a[a.length - 1].equals(b[b.length - 1]);
    }

    /** An SD card slot: from ver 6 the sd capability, before that every kind but the voice bell. */
    public static boolean isSupportSDCard(CameraInfo cameraInfo) {
        if (cameraInfo == null) return false;
        return cameraInfo.getVer() >= 6 ? cameraInfo.getSd() == 1 : cameraInfo.getDevTypeID() != 6;
    }

    public static boolean isSupportAlarmFrequency(CameraInfo cameraInfo) {
        return cameraInfo != null && cameraInfo.getAfq() > 0;
    }

    /** The length of SD event recordings can be set (as isSupportEventRecordingDuration). */
    public static boolean isSupportSdRecordingDuration(CameraInfo cameraInfo) {
        return isSupportEventRecordingDuration(cameraInfo);
    }
    /** No device kind of the SDK has a laser. */
    public static boolean isSupportLaser(CameraInfo cameraInfo) {
        return false;
    }

    /** Cloud recordings exist for the camera: it has cloud storage (cst 1). */
    public static boolean canShowCloudVideo(CameraInfo cameraInfo) {
        return cameraInfo != null && cameraInfo.getCst() == 1;
    }

    /** The SD-card playback speeds the camera's player takes. */
    public static double[] getSupportPlaybackSpeed(CameraInfo cameraInfo) {
        return new double[]{1, 2, 4};
    }
}
