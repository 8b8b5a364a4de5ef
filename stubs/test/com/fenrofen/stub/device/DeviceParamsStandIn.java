package com.fenrofen.stub.device;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Stands in for the cameras' own parameter store, as their device shadows (iothub) show it: each
 * camera keeps its parameters, takes the values it is asked to set, and reports them back. A
 * "reset" brings back the values it was made with.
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

        Camera(String deviceID, String tp, String sn, Map<String, Object> factory) {
            this.deviceID = deviceID;
            this.tp = tp;
            this.sn = sn;
            this.factory = new LinkedHashMap<>(factory);
            this.reported = new LinkedHashMap<>(factory);
            reported.put("snNum", sn);
            reported.put("tp", tp);
        }

        /** What the camera reports now (a copy). */
        public synchronized Map<String, Object> reported() {
            return new LinkedHashMap<>(reported);
        }

        /** The camera takes a value; "reset" restores its factory values. */
        public synchronized void desire(String key, Object value) {
            if ("reset".equals(key)) {
                reported.clear();
                reported.putAll(factory);
                reported.put("snNum", sn);
                reported.put("tp", tp);
                return;
            }
            reported.put(key, value);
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
