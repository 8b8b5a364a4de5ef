package com.fenrofen.stub.cloud;

import com.fenrofen.stub.device.DeviceParamsStandIn;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicLong;

/**
 * The cloud's home paths (ServerUrl): each account's families with their rooms and
 * devices, the device list, deleting devices, alarm push switches, and the unread-message state.
 * Devices are kept as the JSON objects the app reads (CameraInfo's fields).
 */
public final class HomeRoutes {
    private static final Gson GSON = new Gson();
    private static final AtomicLong ids = new AtomicLong(1000);

    /** One family: its owner, members, rooms and device ids. */
    public static class Family {
        public final String familyId = String.valueOf(ids.incrementAndGet());
        public String familyName = "";
        public long ownerId;
        public String ownerName;
        public final List<Long> members = new CopyOnWriteArrayList<>();
        /** Rooms: roomId, roomName, roomTarget. */
        public final List<Map<String, Object>> rooms = new CopyOnWriteArrayList<>();
        public final List<String> deviceIds = new CopyOnWriteArrayList<>();
    }

    /** Families by id. */
    public static final Map<String, Family> families = new ConcurrentHashMap<>();
    /** Devices by device id, as JSON objects. */
    public static final Map<String, Map<String, Object>> devices = new ConcurrentHashMap<>();
    /** Unread state by user id: "alert", "share", "homeShare". */
    public static final Map<Long, Map<String, Boolean>> unread = new ConcurrentHashMap<>();

    /** The announcement running now (id, title, content, start, end, appProtocolVersion), or null. */
    public static volatile Map<String, Object> announcement;

    private HomeRoutes() {
    }

    /** The user's own family, made (with no name, rooms or devices) on first use. */
    public static Family homeOf(CloudServer.User user) {
        for (Family family : families.values()) {
            if (family.ownerId == user.userID) return family;
        }
        Family family = new Family();
        family.ownerId = user.userID;
        family.ownerName = user.nickName;
        families.put(family.familyId, family);
        return family;
    }

    /** Adds a room to a family; roomTarget 1-4 are the preset rooms (name may then be empty). */
    public static String addRoom(Family family, String roomName, int roomTarget) {
        Map<String, Object> room = new LinkedHashMap<>();
        room.put("roomId", String.valueOf(ids.incrementAndGet()));
        room.put("roomName", roomName);
        room.put("roomTarget", roomTarget);
        family.rooms.add(room);
        return (String) room.get("roomId");
    }

    /** Binds a new device to the user (into the user's own family, in roomId when given). */
    public static Map<String, Object> addDevice(CloudServer.User user, String sn, String name, int devTypeID,
                                                String roomId) {
        Map<String, Object> device = new LinkedHashMap<>();
        device.put("deviceID", String.valueOf(ids.incrementAndGet()));
        device.put("deviceUUID", "uuid-" + sn);
        device.put("snNum", sn);
        device.put("deviceName", name);
        device.put("userAccount", user.userAccount);
        device.put("devTypeID", devTypeID);
        device.put("protocolVersion", 4);
        device.put("ver", 15);
        device.put("tp", "tp-" + devTypeID);
        device.put("closePush", 0);
        device.put("status", 1);
        device.put("deviceIcon", "");
        device.put("relayLicenseID", "");
        device.put("deviceVersionID", "");
        Family home = homeOf(user);
        device.put("familyId", home.familyId);
        if (roomId != null) device.put("roomId", roomId);
        devices.put((String) device.get("deviceID"), device);
        home.deviceIds.add((String) device.get("deviceID"));
        return device;
    }

    static void install(CloudServer cloud) {
        cloud.routeLoggedIn("/v1/app/home/list", (form, session) -> {
            homeOf(session.user);
            List<Object> result = new ArrayList<>();
            for (Family family : families.values()) {
                if (family.ownerId == session.user.userID || family.members.contains(session.user.userID)) {
                    result.add(familyJson(family, session.user));
                }
            }
            return CloudServer.Reply.ok(result);
        });
        cloud.routeLoggedIn("/ppstrongs/getDevice.action", (form, session) -> {
            Map<String, List<Object>> result = new LinkedHashMap<>();
            for (String group : GROUP_NAMES) result.put(group, new ArrayList<>());
            for (Map<String, Object> device : devicesOf(session.user)) {
                result.get(GROUPS.getOrDefault(device.get("devTypeID"), "ipcs")).add(reply(device));
            }
            return CloudServer.Reply.ok(result);
        });
        cloud.routeLoggedIn("/v2/app/device/delete/batch", (form, session) ->
                delete(session.user, GSON.fromJson(form.get("deviceIDs"), new TypeToken<List<String>>() {
                }.getType())));
        cloud.routeLoggedIn("/v2/app/iot/model/get/batch", (form, session) -> {
            List<String> sns = GSON.fromJson(form.get("snList"), new TypeToken<List<String>>() {
            }.getType());
            List<Object> result = new ArrayList<>();
            for (Map<String, Object> device : devicesOf(session.user)) {
                if (sns != null && sns.contains(device.get("snNum"))) {
                    Map<String, Object> params = new LinkedHashMap<>();
                    params.put("snNum", device.get("snNum"));
                    params.put("sleepMode", device.getOrDefault("sleepMode", 0));
                    result.add(params);
                }
            }
            return CloudServer.Reply.ok(result);
        });
        cloud.routeLoggedIn("/pps/message/has", (form, session) -> {
            Map<String, Boolean> state = unread.getOrDefault(session.user.userID, Map.of());
            Map<String, Object> result = new LinkedHashMap<>();
            result.put("alert", state.getOrDefault("alert", false));
            result.put("share", state.getOrDefault("share", false));
            result.put("homeShare", state.getOrDefault("homeShare", false));
            return CloudServer.Reply.ok(result);
        });
        cloud.routeLoggedIn("/fenrofen/app/customer/advert/info", (form, session) -> {
            Map<String, Object> result = new LinkedHashMap<>();
            result.put("state", 0);
            return CloudServer.Reply.ok(result);
        });
        cloud.routeLoggedIn("/v1/app/home/add", (form, session) -> {
            String name = form.get("familyName");
            if (name == null || name.trim().isEmpty()) {
                return CloudServer.Reply.error(CloudServer.ERR_PARAM, "family name is required");
            }
            homeOf(session.user);
            Family family = new Family();
            family.familyName = name.trim();
            family.ownerId = session.user.userID;
            family.ownerName = session.user.nickName;
            families.put(family.familyId, family);
            Map<String, Object> result = new LinkedHashMap<>();
            result.put("familyId", family.familyId);
            return CloudServer.Reply.ok(result);
        });
        cloud.routeLoggedIn("/fenrofen/app/announcement/current", (form, session) ->
                CloudServer.Reply.ok(announcement));
    }

    /** The device list's groups (FenrofenDevice's lists), each sent, [] when empty. */
    private static final List<String> GROUP_NAMES = List.of("ipcs", "doorBells", "batteryCameras", "voiceBells",
            "fourthGenerations", "flightCameras", "chimes", "nvrs", "nvrNeutrals", "newIoTDeviceList");
    /** The group of each devTypeID (DeviceType); other types are listed with the ipcs. */
    private static final Map<Object, String> GROUPS = Map.of(1, "nvrs", 4, "doorBells", 5, "batteryCameras",
            6, "voiceBells", 7, "fourthGenerations", 8, "flightCameras", 9, "chimes", 11, "nvrNeutrals");

    /**
     * A device as the cloud answers it: its record, with the chime it is linked to (relayLicenseID,
     * the chime whose cameras list it), the firmware its camera reports (deviceVersionID) and its
     * cloud plan: cst and ai 1 with a plan, cloudStatus the plan's status (0 with none).
     */
    static Map<String, Object> reply(Map<String, Object> device) {
        Map<String, Object> json = new LinkedHashMap<>(device);
        String sn = String.valueOf(device.get("snNum"));
        for (Map.Entry<String, List<Map<String, Object>>> chime : DeviceSettingRoutes.CHIME_SUBS.entrySet()) {
            for (Map<String, Object> sub : chime.getValue()) {
                if (sn.equals(sub.get("snNum"))) json.put("relayLicenseID", chime.getKey());
            }
        }
        DeviceParamsStandIn.Camera camera = DeviceParamsStandIn.get(sn);
        if (camera != null && camera.firmware() != null) json.put("deviceVersionID", camera.firmware());
        CloudStorageRoutes.CloudPlan plan = CloudStorageRoutes.plans.get(String.valueOf(device.get("deviceID")));
        json.put("cst", plan == null ? 0 : 1);
        json.put("ai", plan == null ? 0 : 1);
        json.put("cloudStatus", plan == null ? 0 : CloudStorageRoutes.status(plan));
        return json;
    }

    /** The devices in the families the user owns or belongs to. */
    static List<Map<String, Object>> devicesOf(CloudServer.User user) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Family family : families.values()) {
            if (family.ownerId == user.userID || family.members.contains(user.userID)) {
                for (String id : family.deviceIds) {
                    Map<String, Object> device = devices.get(id);
                    if (device != null && !list.contains(device)) list.add(device);
                }
            }
        }
        return list;
    }

    static CloudServer.Reply delete(CloudServer.User user, List<String> deviceIds) {
        if (deviceIds == null || deviceIds.isEmpty()) {
            return CloudServer.Reply.error(CloudServer.ERR_PARAM, "no device given");
        }
        Family home = homeOf(user);
        for (String id : deviceIds) {
            if (!home.deviceIds.contains(id)) {
                return CloudServer.Reply.error(CloudServer.ERR_PARAM, "not your device: " + id);
            }
        }
        for (String id : deviceIds) {
            home.deviceIds.remove(id);
            devices.remove(id);
        }
        return CloudServer.Reply.ok(null);
    }

    private static Map<String, Object> familyJson(Family family, CloudServer.User viewer) {
        Map<String, Object> json = new LinkedHashMap<>();
        json.put("familyId", family.familyId);
        json.put("familyName", family.familyName);
        json.put("userName", family.ownerName);
        json.put("owner", family.ownerId == viewer.userID);
        List<Object> deviceList = new ArrayList<>();
        for (String id : family.deviceIds) {
            if (devices.containsKey(id)) deviceList.add(reply(devices.get(id)));
        }
        List<Object> roomList = new ArrayList<>();
        for (Map<String, Object> room : family.rooms) {
            Map<String, Object> roomJson = new LinkedHashMap<>(room);
            List<Object> roomDevices = new ArrayList<>();
            for (Object device : deviceList) {
                if (room.get("roomId").equals(((Map<?, ?>) device).get("roomId"))) roomDevices.add(device);
            }
            roomJson.put("roomDeviceList", roomDevices);
            roomList.add(roomJson);
        }
        json.put("roomList", roomList);
        json.put("familyDeviceList", deviceList);
        return json;
    }
}
