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
    private static final Map<String, Method> METHODS = new ConcurrentHashMap<>();

    /**
     * A request a device answers through the player's common request: the parameters sent
     * ({"method": name, ...}) in, the reply (JSON text) out, or null when the device refuses it.
     */
    public interface Method {
        String answer(Device device, JSONObject request) throws JSONException;
    }

    static {
        method("getParams", (device, request) -> device.params());
        method("setParams", (device, request) -> {
            JSONObject set = new JSONObject(request.toString());
            set.remove("method");
            device.setParams(set);
            return device.params();
        });
    }

    // An NVR: its channels' parameters, its disks' formatting, and the cameras on its LAN
    // that it searches for and takes onto free channels.
    static {
        method("getChannelParams", (device, request) -> device.channel(request.getInt("channel")).toString());
        method("setChannelParams", (device, request) -> {
            JSONObject channel = device.channel(request.getInt("channel"));
            for (java.util.Iterator<String> it = request.keys(); it.hasNext(); ) {
                String key = it.next();
                if (!key.equals("method")) channel.put(key, request.get(key));
            }
            return channel.toString();
        });
        method("formatDisk", (device, request) -> {
            device.formatPercent = 0;
            return "{}";
        });
        method("getFormatPercent", (device, request) -> {
            device.formatPercent = Math.min(100, device.formatPercent + 50);
            return new JSONObject().put("percent", device.formatPercent).toString();
        });
        method("startSearch", (device, request) -> {
            device.searched = true;
            return "{}";
        });
        method("getSearchResult", (device, request) -> new JSONObject().put("finish", device.searched)
                .put("list", device.searched ? device.lan : new org.json.JSONArray()).toString());
        method("addDevice", (device, request) -> {
            for (int i = 0; i < device.lan.length(); i++) {
                JSONObject camera = device.lan.getJSONObject(i);
                if (camera.getString("ip").equals(request.optString("ip"))) {
                    camera.put("addStatus", 1).put("id", device.added.length() + 1);
                    device.added.put(camera);
                    return camera.toString();
                }
            }
            return null;
        });
        method("getAddResult", (device, request) -> device.added.toString());
        // The face in the picture: a picture the camera knows keeps its id, a new one is learnt
        // under the next id; an empty picture holds no face (0).
        method("faceDetect", (device, request) -> {
            String image = request.optString("image");
            synchronized (device.faces) {
                if (!image.isEmpty() && !device.faces.contains(image)) device.faces.add(image);
                return new JSONObject().put("faceId", device.faces.indexOf(image) + 1).toString();
            }
        });
    }

    /** Teaches every device a request (other stand-ins add the requests of their devices here). */
    public static void method(String name, Method method) {
        METHODS.put(name, method);
    }

    static Method method(String name) {
        return METHODS.get(name);
    }

    /** One camera. A device nobody seeded is online, has no password and an empty SD card. */
    public static class Device {
        public final String sn;
        public volatile String password = "";
        public volatile boolean online = true;
        public final JSONObject params = new JSONObject();
        /** SD-card recordings: {start, end} in seconds since the epoch (UTC). */
        public final List<long[]> recordings = new ArrayList<>();
        public volatile int pan, tilt;
        /** The stream being watched: 0 the main (HD) one, 1 the sub (SD) one; -1 none. */
        public volatile int streamId = -1;
        public volatile boolean talking;
        public volatile int voiceType;
        public volatile boolean rebooted;
        public final List<String> musics = new ArrayList<>(java.util.Arrays.asList("Lullaby", "Rain", "Waves"));
        public volatile int playingMusic = -1;
        public volatile int musicMode;
        /** An NVR's channels' parameters by channel, its disk formatting (percent), the cameras on
         * its LAN ({"sn", "ip", "type"}; tests add them), whether it searched, and those it took. */
        final Map<Integer, JSONObject> channels = new ConcurrentHashMap<>();
        volatile int formatPercent = 100;
        public final org.json.JSONArray lan = new org.json.JSONArray();
        volatile boolean searched;
        final org.json.JSONArray added = new org.json.JSONArray();
        /** The faces the camera has learnt (their pictures, base64), id = place + 1. */
        final List<String> faces = new ArrayList<>();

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

        JSONObject channel(int id) throws JSONException {
            JSONObject channel = channels.computeIfAbsent(id, k -> new JSONObject());
            channel.put("channel", id);
            return channel;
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
