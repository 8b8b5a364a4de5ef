package com.fenrofen.stub.device;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Stands in for the cameras' own parameter store, as their device shadows (iothub) show it: each
 * camera keeps its parameters, takes the values it is asked to set, and reports them back. A
 * "reset" brings back the values it was made with. An "upgrade" ("version url") runs as a real
 * upgrade does, one step each time the camera is read: download 50%, 100%, install 50%, 100%,
 * then it comes back with the new firmwareCode. A "formatSd" formats the SD card the same way
 * (sdStatus 3 and sdFormatPercent 50, 100, then sdStatus 1 with the card empty).
 */
public final class DeviceParamsStandIn {
    private static final Map<String, Camera> CAMERAS = new ConcurrentHashMap<>();

    private DeviceParamsStandIn() {
    }

    /** One camera: its factory values and what it reports now. */
    public static final class Camera {
        public final String deviceID;
        public final String tp;
        public final String sn;
        private final Map<String, Object> factory;
        private final Map<String, Object> reported;
        private String upgradeTo;

        Camera(String deviceID, String tp, String sn, Map<String, Object> factory) {
            this.deviceID = deviceID;
            this.tp = tp;
            this.sn = sn;
            this.factory = new LinkedHashMap<>(factory);
            this.reported = new LinkedHashMap<>(factory);
            reported.put("snNum", sn);
            reported.put("tp", tp);
        }

        /** What the camera reports now (a copy); a running upgrade moves one step on. */
        public synchronized Map<String, Object> reported() {
            Map<String, Object> now = new LinkedHashMap<>(reported);
            if (upgradeTo != null) stepUpgrade();
            if (Integer.valueOf(3).equals(reported.get("sdStatus"))) stepFormat();
            return now;
        }

        private void stepFormat() {
            int percent = (Integer) reported.get("sdFormatPercent") + 50;
            reported.put("sdFormatPercent", percent);
            if (percent >= 100) {
                reported.put("sdStatus", 1);
                reported.put("sdRemainingCapacity", reported.get("sdCapacity"));
            }
        }

        private void stepUpgrade() {
            if (Integer.valueOf(1).equals(reported.get("OTAUpgradeStatus"))) {
                int download = (Integer) reported.get("OTAUpgradeDownload") + 50;
                reported.put("OTAUpgradeDownload", download);
                if (download >= 100) {
                    reported.put("OTAUpgradeStatus", 2);
                    reported.put("OTAUpgradeUpdate", 0);
                }
            } else {
                int update = (Integer) reported.get("OTAUpgradeUpdate") + 50;
                reported.put("OTAUpgradeUpdate", update);
                if (update >= 100) {
                    reported.put("OTAUpgradeStatus", 0);
                    reported.put("firmwareCode", upgradeTo);
                    upgradeTo = null;
                }
            }
        }

        /** The camera takes a value; "reset" restores its factory values. */
        public synchronized void desire(String key, Object value) {
            if ("formatSd".equals(key)) {
                reported.put("sdStatus", 3);
                reported.put("sdFormatPercent", 0);
                return;
            }
            if ("upgrade".equals(key)) {
                upgradeTo = String.valueOf(value).split(" ")[0];
                reported.put("OTAUpgradeStatus", 1);
                reported.put("OTAUpgradeDownload", 0);
                return;
            }
            if ("reset".equals(key)) {
                reported.clear();
                reported.putAll(factory);
                reported.put("snNum", sn);
                reported.put("tp", tp);
                return;
            }
            int dot = key.indexOf('.');
            if (dot < 0) {
                reported.put(key, value);
            } else {
                Map<String, Object> group = (Map<String, Object>) reported.computeIfAbsent(key.substring(0, dot),
                        k -> new LinkedHashMap<String, Object>());
                group.put(key.substring(dot + 1), value);
            }
        }

        /** The firmware the camera runs. */
        public synchronized String firmware() {
            return (String) reported.get("firmwareCode");
        }
    }

    /** Makes (or replaces) a camera with the given parameters. */
    public static Camera add(String deviceID, String tp, String sn, Map<String, Object> params) {
        Camera camera = new Camera(deviceID, tp, sn, params);
        CAMERAS.put(sn, camera);
        return camera;
    }

    /** The camera of that SN, or null when there is none (removed or never made). */
    public static Camera get(String sn) {
        return CAMERAS.get(sn);
    }

    public static Camera byDeviceId(String deviceID) {
        for (Camera camera : CAMERAS.values()) {
            if (camera.deviceID.equals(deviceID)) return camera;
        }
        return null;
    }

    public static void remove(String sn) {
        CAMERAS.remove(sn);
    }
}
