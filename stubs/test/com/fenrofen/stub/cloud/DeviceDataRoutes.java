package com.fenrofen.stub.cloud;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The cloud's other device-settings paths (beside DeviceSettingRoutes): the history of the data points
 * devices report (power and Wi-Fi records, point 204), and adding, renaming and removing the faces
 * of a device's face library (kept in DeviceSettingRoutes.FACES), and the time zones devices take (the
 * region zones of the JVM's time-zone data, version 1).
 */
public final class DeviceDataRoutes {
    /** Reported data points by device id (as the app formats it): each record's t (seconds), dp and value. */
    public static final Map<String, List<Map<String, Object>>> HISTORY = new ConcurrentHashMap<>();
    private static final Gson GSON = new Gson();

    private DeviceDataRoutes() {
    }

    /** The device reported value for data point dp at time t (seconds). */
    public static void report(String deviceId, int dp, long t, String value) {
        Map<String, Object> record = new LinkedHashMap<>();
        record.put("t", t);
        record.put("dp", dp);
        record.put("value", value);
        HISTORY.computeIfAbsent(deviceId, k -> new CopyOnWriteArrayList<>()).add(record);
    }

    static void install(CloudServer cloud) {
        // the cameras' time-lapse tasks (the camera stand-in), taught with these paths
        com.fenrofen.stub.device.TimeLapseStandIn.install();
        cloud.routeLoggedIn("/v1/app/iot/device/history/get", (form, session) -> {
            List<Double> dps = GSON.fromJson(form.get("dps"), new TypeToken<List<Double>>() {
            }.getType());
            long start = Long.parseLong(form.get("start"));
            long end = Long.parseLong(form.get("end"));
            int page = Integer.parseInt(form.get("page"));
            int size = Integer.parseInt(form.get("size"));
            Map<String, List<Map<String, Object>>> result = new LinkedHashMap<>();
            for (Double dp : dps) {
                List<Map<String, Object>> matched = new ArrayList<>();
                for (Map<String, Object> record : HISTORY.getOrDefault(form.get("deviceid"), new ArrayList<>())) {
                    long t = (Long) record.get("t");
                    if (record.get("dp").equals(dp.intValue()) && t >= start && t <= end) matched.add(record);
                }
                int from = Math.min((page - 1) * size, matched.size());
                result.put(String.valueOf(dp.intValue()), matched.subList(from, Math.min(from + size, matched.size())));
            }
            return CloudServer.Reply.ok(result);
        });
        cloud.routeLoggedIn("/v1/app/time/zone/get", (form, session) -> {
            List<Map<String, Object>> zones = new ArrayList<>();
            for (String id : java.util.TimeZone.getAvailableIDs()) {
                if (!id.contains("/") || id.startsWith("Etc/") || id.startsWith("SystemV/")) continue;
                int minutes = java.util.TimeZone.getTimeZone(id).getRawOffset() / 60000;
                String gmt = String.format(java.util.Locale.ROOT, "GMT%s%02d:%02d", minutes < 0 ? "-" : "+",
                        Math.abs(minutes) / 60, Math.abs(minutes) % 60);
                Map<String, Object> zone = new LinkedHashMap<>();
                zone.put("key", id + " (" + gmt + ")");
                zone.put("value", id + " " + gmt);
                zones.add(zone);
            }
            Map<String, Object> result = new LinkedHashMap<>();
            result.put("version", "1");
            result.put("dataMap", zones);
            return CloudServer.Reply.ok(result);
        });
        cloud.routeLoggedIn("/fenrofen/app/face/aliyun/save", (form, session) -> {
            if (form.get("faceName") == null || form.get("faceName").isEmpty() || form.get("faceUrl") == null) {
                return CloudServer.Reply.error(CloudServer.ERR_PARAM, "face name and picture needed");
            }
            Map<String, Object> face = new LinkedHashMap<>();
            face.put("faceID", java.util.UUID.randomUUID().toString());
            face.put("faceName", form.get("faceName"));
            face.put("faceUrl", form.get("faceUrl"));
            DeviceSettingRoutes.FACES.computeIfAbsent(form.get("sn"), k -> new CopyOnWriteArrayList<>()).add(face);
            return CloudServer.Reply.ok(null);
        });
        cloud.routeLoggedIn("/fenrofen/app/face/aliyun/name/update", (form, session) -> {
            for (Map<String, Object> face : DeviceSettingRoutes.FACES.getOrDefault(form.get("sn"), new ArrayList<>())) {
                if (String.valueOf(face.get("faceID")).equals(form.get("faceID"))) {
                    face.put("faceName", form.get("faceName"));
                    return CloudServer.Reply.ok(null);
                }
            }
            return CloudServer.Reply.error(CloudServer.ERR_PARAM, "no such face");
        });
        cloud.routeLoggedIn("/fenrofen/app/face/aliyun/remove", (form, session) -> {
            List<String> ids = java.util.Arrays.asList(String.valueOf(form.get("faceIDs")).split(","));
            List<Map<String, Object>> faces = DeviceSettingRoutes.FACES.get(form.get("sn"));
            if (faces == null || !faces.removeIf(face -> ids.contains(String.valueOf(face.get("faceID"))))) {
                return CloudServer.Reply.error(CloudServer.ERR_PARAM, "no such face");
            }
            return CloudServer.Reply.ok(null);
        });
    }
}
