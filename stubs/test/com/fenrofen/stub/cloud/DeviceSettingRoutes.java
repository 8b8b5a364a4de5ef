package com.fenrofen.stub.cloud;

import com.fenrofen.stub.device.DeviceParamsStandIn;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The cloud's device-settings paths: the device shadow of each camera (iothub; it reads
 * and writes the camera stand-in), alarm push, removing a device, promotions, customer service
 * and firmware versions.
 */
public final class DeviceSettingRoutes {
    /** Alarm push off (1) or on (0), by device ID. */
    static final Map<String, Integer> CLOSE_PUSH = new ConcurrentHashMap<>();
    /** Promotions by model (tp): cloudOpen, aiOpen, afterSaleInfo. */
    public static final Map<String, Map<String, Object>> PROMOTIONS = new ConcurrentHashMap<>();
    /** The newest firmware by model (tp). */
    public static final Map<String, String> FIRMWARE = new ConcurrentHashMap<>();
    /** Face libraries by device SN: each face's id, name and picture. */
    public static final Map<String, List<Map<String, Object>>> FACES = new ConcurrentHashMap<>();
    /** Accounts (user ID) whose Alexa skill is linked. */
    static final Map<Long, Boolean> ALEXA = new ConcurrentHashMap<>();
    /** The cameras on each NVR (NVR ID to camera device IDs). */
    public static final Map<String, List<String>> NVR_CAMERAS = new ConcurrentHashMap<>();
    /** The cameras that ring each chime (by chime SN): deviceID, deviceName, snNum, ringType, rng. */
    public static final Map<String, List<Map<String, Object>>> CHIME_SUBS = new ConcurrentHashMap<>();
    /** The ringtones chimes can play: ringName, ringUrl. */
    public static final List<Map<String, Object>> CHIME_RINGS = new java.util.concurrent.CopyOnWriteArrayList<>();
    /** Until when NVRs may find each camera (by SN), in milliseconds. */
    static final Map<String, Long> CONNECTABLE_UNTIL = new ConcurrentHashMap<>();
    private static final long CONNECTABLE_MILLIS = 5 * 60 * 1000L;
    private static final Gson GSON = new Gson();

    private DeviceSettingRoutes() {
    }

    static void install(CloudServer cloud) {
        cloud.routeLoggedIn("/ppstrongs/pushCtrl.action", (form, session) -> {
            String deviceID = form.get("deviceID");
            Map<String, Object> listed = HomeRoutes.devices.get(String.valueOf(deviceID));
            if (DeviceParamsStandIn.byDeviceId(String.valueOf(deviceID)) == null && listed == null) {
                return CloudServer.Reply.error(CloudServer.ERR_PARAM, "no such device");
            }
            if (listed != null) listed.put("closePush", Integer.parseInt(form.get("closePush")));
            CLOSE_PUSH.put(deviceID, Integer.parseInt(form.get("closePush")));
            return CloudServer.Reply.ok(null);
        });
        cloud.routeLoggedIn("/ppstrongs/deleteDeviceByUUIDAndUserID.action", (form, session) -> {
            String deviceID = String.valueOf(form.get("deviceID"));
            DeviceParamsStandIn.Camera camera = DeviceParamsStandIn.byDeviceId(deviceID);
            if (camera != null) {
                DeviceParamsStandIn.remove(camera.sn);
                CLOSE_PUSH.remove(camera.deviceID);
            }
            // the home list's device (HomeRoutes' store) goes too
            if (HomeRoutes.devices.containsKey(deviceID)) return HomeRoutes.delete(session.user, List.of(deviceID));
            return camera == null ? CloudServer.Reply.error(CloudServer.ERR_PARAM, "no such device") : CloudServer.Reply.ok(null);
        });
        cloud.routeLoggedIn("/v1/app/promotion/list", (form, session) -> {
            List<String> tps = GSON.fromJson(form.get("tps"), new TypeToken<List<String>>() {
            }.getType());
            List<Map<String, Object>> result = new ArrayList<>();
            for (String tp : tps) {
                Map<String, Object> promotion = new LinkedHashMap<>();
                promotion.put("tp", tp);
                promotion.put("cloudOpen", false);
                promotion.put("aiOpen", false);
                if (PROMOTIONS.containsKey(tp)) promotion.putAll(PROMOTIONS.get(tp));
                String email = CloudStorageRoutes.afterSaleEmails.get(tp);
                if (email != null) {
                    promotion.put("type", tp);
                    promotion.put("afterSaleInfo", Map.of("email", email));
                }
                result.add(promotion);
            }
            return CloudServer.Reply.ok(result);
        });
        cloud.routeLoggedIn("/fenrofen/app/face/aliyun/get", (form, session) ->
                CloudServer.Reply.ok(FACES.getOrDefault(String.valueOf(form.get("sn")), new ArrayList<>())));
        cloud.routeLoggedIn("/api/thirdDevice/apptoapp/getAlexaUrl", (form, session) -> {
            Map<String, Object> result = new LinkedHashMap<>();
            result.put("alexaAppUrl", "https://alexa.amazon.com/spa/skill-account-linking-consent?skill=weeye&redirect_uri=https%3A%2F%2Fweeye.example%2Falexa");
            result.put("lwaFallbackUrl", "https://www.amazon.com/ap/oa?client_id=weeye&response_type=code&redirect_uri=https%3A%2F%2Fweeye.example%2Falexa");
            result.put("skillEnable", ALEXA.getOrDefault(session.user.userID, false));
            return CloudServer.Reply.ok(result);
        });
        cloud.routeLoggedIn("/api/thirdDevice/apptoapp/enableAlexaSkill", (form, session) -> {
            if (form.get("code") == null || form.get("code").isEmpty()) {
                return CloudServer.Reply.error(CloudServer.ERR_PARAM, "authorization code missing");
            }
            ALEXA.put(session.user.userID, true);
            return CloudServer.Reply.ok(null);
        });
        cloud.routeLoggedIn("/api/thirdDevice/apptoapp/disableAlexaSkill", (form, session) -> {
            ALEXA.remove(session.user.userID);
            return CloudServer.Reply.ok(null);
        });
        cloud.routeLoggedIn("/ppstrongs/postUnbindingNVR.action", (form, session) -> {
            List<String> cameras = NVR_CAMERAS.get(String.valueOf(form.get("nvrID")));
            if (cameras == null) return CloudServer.Reply.error(CloudServer.ERR_PARAM, "no such NVR");
            List<String> asked = GSON.fromJson(form.get("uuids"), new TypeToken<List<String>>() {
            }.getType());
            List<String> removed = new ArrayList<>();
            for (String id : asked) {
                if (cameras.remove(id)) removed.add(id);
            }
            return CloudServer.Reply.ok(removed);
        });
        cloud.routeLoggedIn("/fenrofen/app/customer/choose", (form, session) -> {
            // The desk of the device's model (tp) opens a work order for the user and this device;
            // a serial of no known model has no desk (an empty answer).
            String tp = form.get("tp");
            if (tp == null || tp.isEmpty()) return CloudServer.Reply.ok(new LinkedHashMap<>());
            CloudMqtt.WorkOrder order = CloudMqtt.openWorkOrder(session.user.userID, tp, form.get("sn"));
            Map<String, Object> result = new LinkedHashMap<>();
            result.put("customerId", order.customerNo);
            result.put("woNo", order.workOrderNo);
            result.put("cloudType", 1);
            result.put("brand", order.brand);
            return CloudServer.Reply.ok(result);
        });
        // A doorbell's host messages (kept with PlaybackRoutes' list): one added (its WAV already in
        // storage), three at most; one removed.
        cloud.routeLoggedIn("/pps/device/bell/voice/put", (form, session) -> {
            String name = form.get("voiceName");
            if (name == null || name.isEmpty() || form.get("voiceUrl") == null) {
                return CloudServer.Reply.error(CloudServer.ERR_PARAM, "voiceName and voiceUrl are required");
            }
            List<Map<String, String>> mails = PlaybackRoutes.VOICE_MAILS.computeIfAbsent(String.valueOf(form.get("deviceID")),
                    k -> new java.util.concurrent.CopyOnWriteArrayList<>());
            if (mails.size() >= 3) return CloudServer.Reply.error(CloudServer.ERR_PARAM, "three messages at most");
            Map<String, String> mail = new ConcurrentHashMap<>();
            mail.put("voiceId", "vm" + System.nanoTime());
            mail.put("voiceName", name);
            mail.put("voiceUrl", form.get("voiceUrl"));
            mails.add(mail);
            return CloudServer.Reply.ok(mail);
        });
        cloud.routeLoggedIn("/pps/device/bell/voice/remove", (form, session) -> {
            List<Map<String, String>> mails = PlaybackRoutes.VOICE_MAILS.getOrDefault(String.valueOf(form.get("deviceID")), new ArrayList<>());
            boolean removed = mails.removeIf(mail -> mail.get("voiceId").equals(form.get("voiceId")));
            return removed ? CloudServer.Reply.ok(null) : CloudServer.Reply.error(CloudServer.ERR_PARAM, "no such voice message");
        });
        cloud.routeLoggedIn("/ppstrongs/device/version", (form, session) -> {
            String newest = FIRMWARE.get(String.valueOf(form.get("tp")));
            String current = form.get("versionID");
            Map<String, Object> result = new LinkedHashMap<>();
            result.put("appProtocolVer", "1");
            result.put("newVersion", newest == null ? current : newest);
            result.put("upgradeStatus", newest != null && !newest.equals(current) ? 1 : 0);
            result.put("upgradeUrl", cloud.baseUrl() + "/firmware/" + result.get("newVersion") + ".bin");
            result.put("upgradeDescription", "Firmware " + result.get("newVersion"));
            return CloudServer.Reply.ok(result);
        });
        cloud.routeLoggedIn("/v1/app/chime/sub/list", (form, session) ->
                CloudServer.Reply.ok(CHIME_SUBS.getOrDefault(String.valueOf(form.get("sn")), new ArrayList<>())));
        cloud.routeLoggedIn("/v1/app/chime/sub/ring-type/set", (form, session) -> {
            for (List<Map<String, Object>> subs : CHIME_SUBS.values()) {
                for (Map<String, Object> sub : subs) {
                    if (sub.get("snNum").equals(form.get("sn"))) {
                        sub.put("ringType", Integer.parseInt(form.get("ringType")));
                        return CloudServer.Reply.ok(null);
                    }
                }
            }
            return CloudServer.Reply.error(CloudServer.ERR_PARAM, "no such camera on a chime");
        });
        cloud.routeLoggedIn("/v1/app/chime/rings", (form, session) -> CloudServer.Reply.ok(CHIME_RINGS));
        cloud.routeLoggedIn("/v1/app/nvr/ipc/connectable/get", (form, session) -> {
            DeviceParamsStandIn.Camera camera = DeviceParamsStandIn.get(String.valueOf(form.get("sn")));
            if (camera == null) return CloudServer.Reply.error(CloudServer.ERR_PARAM, "no such device");
            Map<String, Object> result = new LinkedHashMap<>();
            for (Map.Entry<String, List<String>> nvr : NVR_CAMERAS.entrySet()) {
                if (nvr.getValue().contains(camera.deviceID)) {
                    result.put("isAdded", true);
                    result.put("NvrId", nvr.getKey());
                    result.put("online", DeviceParamsStandIn.byDeviceId(nvr.getKey()) != null);
                }
            }
            result.put("connectable", secondsLeft(camera.sn) > 0 ? 1 : 0);
            return CloudServer.Reply.ok(result);
        });
        cloud.routeLoggedIn("/v1/app/nvr/ipc/connectable/set", (form, session) -> {
            String sn = String.valueOf(form.get("sn"));
            if (DeviceParamsStandIn.get(sn) == null) return CloudServer.Reply.error(CloudServer.ERR_PARAM, "device offline");
            if ("1".equals(form.get("connectable"))) {
                CONNECTABLE_UNTIL.put(sn, System.currentTimeMillis() + CONNECTABLE_MILLIS);
            } else {
                CONNECTABLE_UNTIL.remove(sn);
            }
            return CloudServer.Reply.ok(null);
        });
        cloud.routeLoggedIn("/v1/app/nvr/ipc/connectable/time-left", (form, session) ->
                CloudServer.Reply.ok(secondsLeft(String.valueOf(form.get("sn")))));
        cloud.routeLoggedIn("/v2/app/version/device/get", (form, session) -> {
            DeviceParamsStandIn.Camera camera = DeviceParamsStandIn.byDeviceId(String.valueOf(form.get("deviceID")));
            if (camera == null) return CloudServer.Reply.error(CloudServer.ERR_PARAM, "no such device");
            Map<String, Object> result = new LinkedHashMap<>();
            result.put("devVersion", camera.firmware());
            return CloudServer.Reply.ok(result);
        });
    }

    /**
     * A camera of the logged-in users: made in the camera stand-in, with its shadow paths
     * /iothub/device/shadow/{tp}/{sn} (read) and /iothub/device/shadow/desired/{tp}/{sn} (set).
     */
    public static DeviceParamsStandIn.Camera addCamera(String deviceID, String tp, String sn, Map<String, Object> params) {
        CloudServer cloud = CloudServer.get();
        DeviceParamsStandIn.Camera camera = DeviceParamsStandIn.add(deviceID, tp, sn, params);
        cloud.routeLoggedIn("/iothub/device/shadow/" + tp + "/" + sn, (form, session) -> {
            DeviceParamsStandIn.Camera now = DeviceParamsStandIn.get(sn);
            if (now == null) return CloudServer.Reply.error(CloudServer.ERR_PARAM, "device offline");
            Map<String, Object> state = new LinkedHashMap<>();
            state.put("reported", now.reported());
            Map<String, Object> result = new LinkedHashMap<>();
            result.put("state", state);
            return CloudServer.Reply.ok(result);
        });
        cloud.routeLoggedIn("/iothub/device/shadow/desired/" + tp + "/" + sn, (form, session) -> {
            DeviceParamsStandIn.Camera now = DeviceParamsStandIn.get(sn);
            if (now == null) return CloudServer.Reply.error(CloudServer.ERR_PARAM, "device offline");
            for (Map.Entry<String, String> entry : form.entrySet()) {
                now.desire(entry.getKey(), number(entry.getValue()));
            }
            return CloudServer.Reply.ok(null);
        });
        return camera;
    }

    private static long secondsLeft(String sn) {
        return Math.max(0, (CONNECTABLE_UNTIL.getOrDefault(sn, 0L) - System.currentTimeMillis()) / 1000);
    }

    /** Form values are text; the camera keeps numbers as numbers and objects (JSON) as objects. */
    private static Object number(String value) {
        if (value.startsWith("{")) return GSON.fromJson(value, Map.class);
        try {
            return Integer.parseInt(value);
        } catch (NumberFormatException e) {
            return value;
        }
    }
}
