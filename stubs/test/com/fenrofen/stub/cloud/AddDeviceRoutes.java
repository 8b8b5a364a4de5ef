package com.fenrofen.stub.cloud;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The cloud's add-device paths (ServerUrl): distribution tokens, a camera registering
 * itself with the token it was handed, the add status of devices found on the LAN, binding NVRs
 * and 4G cameras, share requests, rooms and remote wake-up. Devices and families are the
 * home paths' (HomeRoutes).
 */
public final class AddDeviceRoutes {
    private static final Gson GSON = new Gson();
    /** The user each distribution token was handed to. */
    public static final Map<String, CloudServer.User> tokens = new ConcurrentHashMap<>();
    /** The serials that came online with each token. */
    public static final Map<String, List<String>> registered = new ConcurrentHashMap<>();
    /** IoT bindings: a jingle's device id to the device id it rings for. */
    public static final Map<String, String> iotBindings = new ConcurrentHashMap<>();
    /** Share requests: serial to the accounts that asked. */
    public static final Map<String, List<String>> shareRequests = new ConcurrentHashMap<>();

    /** Hunting cameras' map signs by device id (each a name, latitude and longitude). */
    public static final Map<String, List<Map<String, Object>>> huntSigns = new ConcurrentHashMap<>();
    /** Weather forecasts by place ("lat,lon" as the app sends them), one entry a day. */
    public static final Map<String, List<Map<String, Object>>> forecasts = new ConcurrentHashMap<>();

    private AddDeviceRoutes() {
    }

    static void install(CloudServer cloud) {
        cloud.routeLoggedIn("/ppstrongs/getHuntSignList.action", (form, session) -> {
            if (mine(session.user, form.get("deviceID")) == null) return CloudServer.Reply.error(CloudServer.ERR_PARAM, "not your device");
            Map<String, Object> result = new LinkedHashMap<>();
            result.put("list", huntSigns.getOrDefault(form.get("deviceID"), List.of()));
            return CloudServer.Reply.ok(result);
        });
        cloud.routeLoggedIn("/ppstrongs/getDeviceWeatherMore.action", (form, session) -> {
            if (mine(session.user, form.get("deviceID")) == null) return CloudServer.Reply.error(CloudServer.ERR_PARAM, "not your device");
            List<Map<String, Object>> days = forecasts.get(form.get("lat") + "," + form.get("lon"));
            if (days == null) return CloudServer.Reply.error(CloudServer.ERR_PARAM, "no forecast for this place");
            Map<String, Object> result = new LinkedHashMap<>();
            result.put("list", days.subList(0, Math.min(days.size(), Integer.parseInt(form.getOrDefault("cnt", "7")))));
            return CloudServer.Reply.ok(result);
        });
        cloud.routeLoggedIn("/app/token/get", (form, session) -> {
            String token = UUID.randomUUID().toString().replace("-", "");
            tokens.put(token, session.user);
            Map<String, Object> result = new LinkedHashMap<>();
            result.put("token", token);
            result.put("status", 0);
            result.put("actionType", 0);
            return CloudServer.Reply.ok(result);
        });
        // Called by the camera (no user session): it came online with the token it was handed.
        cloud.route("/ppstrongs/registerAndBindingDev.action", (form, session) -> {
            CloudServer.User user = tokens.get(String.valueOf(form.get("token")));
            String sn = form.get("snNum");
            if (user == null) return CloudServer.Reply.error(CloudServer.ERR_TOKEN, "token invalid");
            if (sn == null || sn.isEmpty()) return CloudServer.Reply.error(CloudServer.ERR_PARAM, "snNum is required");
            registered.computeIfAbsent(form.get("token"), k -> new CopyOnWriteArrayList<>()).add(sn);
            Map<String, Object> device = bySn(sn);
            if (device == null) {
                device = HomeRoutes.addDevice(user, sn, form.getOrDefault("deviceName", sn),
                        Integer.parseInt(form.getOrDefault("devTypeID", "2")), null);
            }
            return CloudServer.Reply.ok(status(device, sn, user));
        });
        cloud.routeLoggedIn("/ppstrongs/getQRStatus.action", (form, session) -> {
            String token = String.valueOf(form.get("token"));
            if (tokens.get(token) != session.user) return CloudServer.Reply.error(CloudServer.ERR_TOKEN, "not your token");
            List<Object> result = new ArrayList<>();
            for (String sn : registered.getOrDefault(token, List.of())) result.add(status(bySn(sn), sn, session.user));
            return CloudServer.Reply.ok(result);
        });
        CloudServer.Handler statuses = (form, session) -> {
            List<Map<String, Object>> asked = GSON.fromJson(form.get("devices"),
                    new TypeToken<List<Map<String, Object>>>() {
                    }.getType());
            if (asked == null) return CloudServer.Reply.error(CloudServer.ERR_PARAM, "devices is required");
            List<Object> result = new ArrayList<>();
            for (Map<String, Object> device : asked) {
                String sn = String.valueOf(device.get("snNum"));
                Map<String, Object> status = status(bySn(sn), sn, session.user);
                status.putIfAbsent("deviceUUID", device.get("deviceUUID"));
                status.putIfAbsent("wireConfigIp", device.get("wireConfigIp"));   // the LAN address the set-up hands the token to
                result.add(status);
            }
            return CloudServer.Reply.ok(result);
        };
        cloud.routeLoggedIn("/ppstrongs/getDeviceStatus.action", statuses);
        cloud.routeLoggedIn("/ppstrongs/getNvrListStatus.action", statuses);
        cloud.routeLoggedIn("/ppstrongs/putNVR.action", (form, session) -> bind(form, session, 11));
        cloud.routeLoggedIn("/v2/app/device/4g/add", (form, session) -> bind(form, session, 7));
        cloud.routeLoggedIn("/ppstrongs/friendshareDeviceBySN.action", (form, session) -> {
            String sn = form.get("snNum");
            Map<String, Object> device = bySn(sn);
            if (device == null || session.user.userAccount.equals(device.get("userAccount"))) {
                return CloudServer.Reply.error(CloudServer.ERR_PARAM, "no device of another account: " + sn);
            }
            shareRequests.computeIfAbsent(sn, k -> new CopyOnWriteArrayList<>()).add(session.user.userAccount);
            return CloudServer.Reply.ok(null);
        });
        cloud.routeLoggedIn("/v1/app/home/room/device/distribution", (form, session) -> {
            HomeRoutes.Family family = HomeRoutes.families.get(String.valueOf(form.get("homeId")));
            if (family == null || family.ownerId != session.user.userID) {
                return CloudServer.Reply.error(CloudServer.ERR_PARAM, "no such family");
            }
            String roomId = form.get("roomId");
            boolean hasRoom = family.rooms.stream().anyMatch(room -> room.get("roomId").equals(roomId));
            if (!hasRoom) return CloudServer.Reply.error(CloudServer.ERR_PARAM, "no such room");
            List<String> ids = GSON.fromJson(form.get("deviceIds"), new TypeToken<List<String>>() {
            }.getType());
            if (ids == null || ids.isEmpty()) return CloudServer.Reply.error(CloudServer.ERR_PARAM, "no device given");
            for (String id : ids) {
                if (mine(session.user, id) == null) return CloudServer.Reply.error(CloudServer.ERR_PARAM, "not your device: " + id);
            }
            for (String id : ids) {
                HomeRoutes.devices.get(id).put("roomId", roomId);
                if (!family.deviceIds.contains(id)) family.deviceIds.add(id);
            }
            return CloudServer.Reply.ok(null);
        });
        cloud.routeLoggedIn("/v1/app/iot/device/bind/info/get", (form, session) -> {
            if (mine(session.user, form.get("deviceID")) == null) return CloudServer.Reply.error(CloudServer.ERR_PARAM, "no such device");
            Map<String, Object> result = new LinkedHashMap<>();
            result.put("bindDeviceID", iotBindings.get(form.get("deviceID")));
            return CloudServer.Reply.ok(result);
        });
        cloud.routeLoggedIn("/v1/app/iot/device/bind", (form, session) -> {
            if (mine(session.user, form.get("deviceID")) == null || mine(session.user, form.get("bindDeviceID")) == null) {
                return CloudServer.Reply.error(CloudServer.ERR_PARAM, "no such device");
            }
            iotBindings.put(form.get("deviceID"), form.get("bindDeviceID"));
            return CloudServer.Reply.ok(null);
        });
        cloud.routeLoggedIn("/v1/jingle/device/unbind", (form, session) -> {
            if (mine(session.user, form.get("deviceID")) == null) return CloudServer.Reply.error(CloudServer.ERR_PARAM, "no such device");
            iotBindings.remove(form.get("deviceID"));
            return CloudServer.Reply.ok(null);
        });
        cloud.routeLoggedIn("/ppstrongs/remoteWake.action", (form, session) -> {
            Map<String, Object> device = mine(session.user, form.get("deviceID"));
            if (device == null) return CloudServer.Reply.error(CloudServer.ERR_PARAM, "no such device");
            device.put("wokenAt", System.currentTimeMillis());
            return CloudServer.Reply.ok(null);
        });
    }

    private static CloudServer.Reply bind(Map<String, String> form, CloudServer.Session session, int devTypeID) {
        String sn = form.get("snNum");
        if (sn == null || sn.trim().isEmpty()) return CloudServer.Reply.error(CloudServer.ERR_PARAM, "snNum is required");
        Map<String, Object> device = bySn(sn);
        if (device != null) {
            return session.user.userAccount.equals(device.get("userAccount"))
                    ? CloudServer.Reply.error(CloudServer.ERR_EXISTS, "already added")
                    : CloudServer.Reply.error(CloudServer.ERR_EXISTS, "added by another account");
        }
        device = HomeRoutes.addDevice(session.user, sn, form.getOrDefault("deviceName", sn), devTypeID, null);
        Map<String, Object> result = new LinkedHashMap<>();
        result.put("deviceUUID", form.getOrDefault("deviceUUID", (String) device.get("deviceUUID")));
        result.put("deviceID", device.get("deviceID"));
        result.put("snNum", sn);
        return CloudServer.Reply.ok(result);
    }

    /** The bound device of the serial, or null. */
    static Map<String, Object> bySn(String sn) {
        for (Map<String, Object> device : HomeRoutes.devices.values()) {
            if (sn.equals(device.get("snNum"))) return device;
        }
        return null;
    }

    private static Map<String, Object> mine(CloudServer.User user, String deviceID) {
        Map<String, Object> device = deviceID == null ? null : HomeRoutes.devices.get(deviceID);
        return device != null && user.userAccount.equals(device.get("userAccount")) ? device : null;
    }

    /** A device's add status for the user: 1 theirs, 2 another account's, 3 free to add. */
    private static Map<String, Object> status(Map<String, Object> device, String sn, CloudServer.User user) {
        Map<String, Object> status = new LinkedHashMap<>();
        status.put("snNum", sn);
        status.put("deviceIcon", CloudServer.get().baseUrl() + "/device/icon/"
                + (device == null ? 2 : device.get("devTypeID")) + ".png");
        if (device == null) {
            status.put("addStatus", 3);
            status.put("deviceName", sn);
            return status;
        }
        boolean own = user.userAccount.equals(device.get("userAccount"));
        status.put("addStatus", own ? 1 : 2);
        status.put("deviceName", device.get("deviceName"));
        status.put("devTypeID", device.get("devTypeID"));
        status.put("deviceUUID", device.get("deviceUUID"));
        status.put("userAccount", device.get("userAccount"));
        if (own) status.put("deviceID", device.get("deviceID"));
        return status;
    }
}
