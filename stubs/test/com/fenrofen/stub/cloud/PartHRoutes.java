package com.fenrofen.stub.cloud;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Stand-in for the cloud's paths of part H (NVR, jingle, plug, scenes, pets), on in-memory state:
 * the devices of each account (deviceID to name) that rename, delete and push switching act on.
 */
public final class PartHRoutes {
    /** Per account: deviceID to device name. */
    public static final Map<String, Map<String, String>> DEVICES = new ConcurrentHashMap<>();
    /** deviceID to closePush (1 push off). */
    public static final Map<String, Integer> CLOSE_PUSH = new ConcurrentHashMap<>();

    /** Per sn: the IoT model properties of a jingle or plug (dp id to JSON value). */
    public static final Map<String, Map<String, Object>> PROPERTIES = new ConcurrentHashMap<>();
    /** Per deviceID: its records (deviceID, msgType, devLocalTime), oldest first. */
    public static final Map<String, List<Map<String, Object>>> RECORDS = new ConcurrentHashMap<>();

    private PartHRoutes() {
    }

    /** Gives the account a device, as binding it would. */
    public static void addDevice(String account, String deviceID, String name) {
        DEVICES.computeIfAbsent(account, a -> new ConcurrentHashMap<>()).put(deviceID, name);
    }

    static void install(CloudServer cloud) {
        cloud.routeLoggedIn("/ppstrongs/updateDeviceNameByDeviceID.action", (form, session) -> {
            String name = form.get("deviceName");
            if (name == null || name.trim().isEmpty()) {
                return CloudServer.Reply.error(CloudServer.ERR_PARAM, "device name is required");
            }
            Map<String, String> devices = devicesOf(session);
            if (!devices.containsKey(form.get("deviceID"))) {
                return CloudServer.Reply.error(CloudServer.ERR_PARAM, "no such device");
            }
            devices.put(form.get("deviceID"), name);
            return CloudServer.Reply.ok(null);
        });
        cloud.routeLoggedIn("/ppstrongs/deleteDeviceByUUIDAndUserID.action", (form, session) ->
                devicesOf(session).remove(form.get("deviceID")) == null
                        ? CloudServer.Reply.error(CloudServer.ERR_PARAM, "no such device")
                        : CloudServer.Reply.ok(null));
        cloud.routeLoggedIn("/ppstrongs/pushCtrl.action", (form, session) -> {
            if (!devicesOf(session).containsKey(form.get("deviceID"))) {
                return CloudServer.Reply.error(CloudServer.ERR_PARAM, "no such device");
            }
            CLOSE_PUSH.put(form.get("deviceID"), Integer.parseInt(form.get("closePush")));
            return CloudServer.Reply.ok(null);
        });
        cloud.routeLoggedIn("/fenrofen/app/iot/model/get", (form, session) -> {
            Map<String, Object> properties = PROPERTIES.get(form.get("sn"));
            if (properties == null) {
                return CloudServer.Reply.error(CloudServer.ERR_PARAM, "no such device");
            }
            Map<String, Object> result = new LinkedHashMap<>();
            for (String key : new Gson().fromJson(form.get("keys"), String[].class)) {
                if (properties.containsKey(key)) result.put(key, properties.get(key));
            }
            return CloudServer.Reply.ok(result);
        });
        cloud.routeLoggedIn("/fenrofen/app/iot/model/set", (form, session) -> {
            Map<String, Object> properties = PROPERTIES.get(form.get("sn"));
            if (properties == null) {
                return CloudServer.Reply.error(CloudServer.ERR_PARAM, "no such device");
            }
            form.forEach((key, value) -> {
                if (!key.equals("sn")) properties.put(key, Integer.parseInt(value));
            });
            return CloudServer.Reply.ok(properties);
        });
        cloud.routeLoggedIn("/v1/app/latest/history/message/get", (form, session) -> {
            List<Map<String, Object>> records = RECORDS.getOrDefault(form.get("deviceID"), new ArrayList<>());
            return CloudServer.Reply.ok(records.isEmpty() ? null : records.get(records.size() - 1));
        });
        cloud.routeLoggedIn("/v1/app/history/message/list/get", (form, session) -> {
            List<Map<String, Object>> day = new ArrayList<>();
            for (Map<String, Object> record : RECORDS.getOrDefault(form.get("deviceID"), new ArrayList<>())) {
                if (String.valueOf(record.get("devLocalTime")).startsWith(form.get("day"))) day.add(0, record);
            }
            return CloudServer.Reply.ok(day);
        });
    }

    /** A record the device sent at devLocalTime ("yyyy-MM-dd HH:mm:ss"). */
    public static void addRecord(String deviceID, int msgType, String devLocalTime) {
        Map<String, Object> record = new LinkedHashMap<>();
        record.put("deviceID", deviceID);
        record.put("msgType", msgType);
        record.put("devLocalTime", devLocalTime);
        RECORDS.computeIfAbsent(deviceID, d -> new CopyOnWriteArrayList<>()).add(record);
    }

    private static Map<String, String> devicesOf(CloudServer.Session session) {
        return DEVICES.computeIfAbsent(session.user.userAccount, a -> new ConcurrentHashMap<>());
    }
}
