// The camera stand-in: the cameras the native player library would reach over P2P, kept in memory
// (password, parameters, SD-card recordings, lens position, talk). ShadowCameraPlayer answers the
// player's native calls from here; tests seed the devices they need.
package com.fenrofen.stub.device;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class CameraStandIn {
    private static final Map<String, Device> DEVICES = new ConcurrentHashMap<>();

    /** One camera. A device nobody seeded is online, has no password and an empty SD card. */
    public static class Device {
        public final String sn;
        public volatile String password = "";
        public volatile boolean online = true;
        public final JSONObject params = new JSONObject();
        /** SD-card recordings: {start, end} in seconds since the epoch (UTC). */
        public final List<long[]> recordings = new ArrayList<>();
        public volatile int pan, tilt;
        public volatile boolean talking;
        public volatile int voiceType;
        public volatile boolean rebooted;

        Device(String sn) {
            this.sn = sn;
        }

        synchronized String params() {
            return params.toString();
        }

        synchronized void setParams(JSONObject set) throws JSONException {
            for (java.util.Iterator<String> it = set.keys(); it.hasNext(); ) {
                String key = it.next();
                params.put(key, set.get(key));
            }
        }

        /** The recording that holds the given second, or null. */
        synchronized long[] recordingAt(long second) {
            for (long[] r : recordings) {
                if (second >= r[0] && second < r[1]) return r;
            }
            return null;
        }
    }

    public static Device device(String sn) {
        return DEVICES.computeIfAbsent(sn, Device::new);
    }

    public static void reset() {
        DEVICES.clear();
    }
}
