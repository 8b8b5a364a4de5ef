package com.fenrofen.stub.cloud;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Stand-in for the cloud's smart-device paths (NVR, jingle, plug, scenes, pets), on in-memory state;
 * devices are the home paths' (HomeRoutes); deleting them and switching their push are other classes' paths.
 */
public final class SmartDeviceRoutes {
    /** Per sn: the IoT model properties of a jingle or plug (dp id to JSON value). */
    public static final Map<String, Map<String, Object>> PROPERTIES = new ConcurrentHashMap<>();
    /** Per deviceID: its records (deviceID, msgType, devLocalTime), oldest first. */
    public static final Map<String, List<Map<String, Object>>> RECORDS = new ConcurrentHashMap<>();

    /** Per family: its smart scenes (each a JSON object with an id), in the order made. */
    public static final Map<String, List<Map<String, Object>>> SCENES = new ConcurrentHashMap<>();
    /** Per family: its scene runs (eventId, sceneId, name, execTime, execResult), oldest first. */
    public static final Map<String, List<Map<String, Object>>> SCENE_LOGS = new ConcurrentHashMap<>();
    /** The colours (hex without '#') and pictures scenes can take. */
    public static final Map<String, Object> SCENE_APPEARANCE = new ConcurrentHashMap<>();
    /** Per deviceID: the data points scenes can watch ("condition") and set ("task"). */
    public static final Map<String, Map<String, List<Map<String, Object>>>> SCENE_FUNCTIONS = new ConcurrentHashMap<>();
    private static int sceneSeq;

    /** The pet breeds (id, type 1 cat / 2 dog, name, avatar, unit, min, max), as tests give them. */
    public static final List<Map<String, Object>> PET_BREEDS = new CopyOnWriteArrayList<>();
    /** Per account: its pets (id to the pet's fields, with its breed's name, unit and range). */
    public static final Map<String, Map<String, Map<String, Object>>> PETS = new ConcurrentHashMap<>();
    /** Per pet: its medical cases (id, content, url, dateTime in ms). */
    public static final Map<String, List<Map<String, Object>>> PET_CASES = new ConcurrentHashMap<>();
    private static int petSeq;
    /** Per feeder (deviceID): its time-album videos (videoDay yyyyMMdd, videoDate ms, url), as tests give them. */
    public static final Map<String, List<Map<String, Object>>> VLOGS = new ConcurrentHashMap<>();

    private SmartDeviceRoutes() {
    }

    /** Gives the account a device, as binding it would. */
    public static void addDevice(String account, String deviceID, String name) {
        HomeRoutes.devices.put(deviceID, new ConcurrentHashMap<>(Map.of("deviceID", deviceID, "deviceName", name)));
        HomeRoutes.homeOf(CloudServer.get().users.get(account)).deviceIds.add(deviceID);
    }

    static void install(CloudServer cloud) {
        Gson gson = new Gson();
        cloud.routeLoggedIn("/pps/pet/breed/list", (form, session) -> {
            List<Map<String, Object>> breeds = new ArrayList<>();
            for (Map<String, Object> breed : PET_BREEDS) {
                if (String.valueOf(breed.get("type")).equals(form.get("type"))) breeds.add(breed);
            }
            return CloudServer.Reply.ok(breeds);
        });
        cloud.routeLoggedIn("/pps/pet/save", (form, session) -> {
            Map<String, Map<String, Object>> pets = PETS.computeIfAbsent(session.user.userAccount, a -> new ConcurrentHashMap<>());
            Map<String, Object> pet;
            if (form.get("id") == null) {
                pet = new ConcurrentHashMap<>();
                synchronized (SmartDeviceRoutes.class) {
                    pet.put("id", "pet" + (++petSeq));
                }
            } else if ((pet = pets.get(form.get("id"))) == null) {
                return CloudServer.Reply.error(CloudServer.ERR_PARAM, "no such pet");
            }
            String breedId = form.getOrDefault("breedId", (String) pet.get("breedId"));
            Map<String, Object> breed = PET_BREEDS.stream().filter(b -> b.get("id").equals(breedId)).findFirst().orElse(null);
            if (breed == null) {
                return CloudServer.Reply.error(CloudServer.ERR_PARAM, "no such breed");
            }
            form.forEach(pet::put);
            pet.put("type", breed.get("type"));
            pet.put("breedName", breed.get("name"));
            pet.put("unit", breed.get("unit"));
            pet.put("weightRange_unit", breed.get("unit"));
            pet.put("min", breed.get("min"));
            pet.put("max", breed.get("max"));
            pets.put((String) pet.get("id"), pet);
            return CloudServer.Reply.ok(pet);
        });
        cloud.routeLoggedIn("/pps/pet/list", (form, session) -> {
            Map<String, Object> result = new LinkedHashMap<>();
            result.put("pets", new ArrayList<>(PETS.getOrDefault(session.user.userAccount, new ConcurrentHashMap<>()).values()));
            return CloudServer.Reply.ok(result);
        });
        cloud.routeLoggedIn("/pps/pet/remove", (form, session) -> {
            Map<String, Map<String, Object>> pets = PETS.getOrDefault(session.user.userAccount, new ConcurrentHashMap<>());
            if (form.get("id") == null || !pets.containsKey(form.get("id"))) {
                return CloudServer.Reply.error(CloudServer.ERR_PARAM, "no such pet");
            }
            if (form.get("caseIds") == null) {
                pets.remove(form.get("id"));
                PET_CASES.remove(form.get("id"));
                return CloudServer.Reply.ok(null);
            }
            List<String> ids = java.util.Arrays.asList(gson.fromJson(form.get("caseIds"), String[].class));
            return PET_CASES.getOrDefault(form.get("id"), new ArrayList<>()).removeIf(c -> ids.contains(c.get("id")))
                    ? CloudServer.Reply.ok(ids)
                    : CloudServer.Reply.error(CloudServer.ERR_PARAM, "no such case");
        });
        cloud.routeLoggedIn("/pps/pet/case/save", (form, session) -> {
            String petId = form.get("petId");
            if (petId == null || !PETS.getOrDefault(session.user.userAccount, new ConcurrentHashMap<>()).containsKey(petId)) {
                return CloudServer.Reply.error(CloudServer.ERR_PARAM, "no such pet");
            }
            if (form.get("content") == null || form.get("content").trim().isEmpty()) {
                return CloudServer.Reply.error(CloudServer.ERR_PARAM, "case content is required");
            }
            List<Map<String, Object>> cases = PET_CASES.computeIfAbsent(petId, p -> new CopyOnWriteArrayList<>());
            Map<String, Object> petCase = cases.stream().filter(c -> c.get("id").equals(form.get("id"))).findFirst().orElse(null);
            if (petCase == null) {
                if (form.get("id") != null) return CloudServer.Reply.error(CloudServer.ERR_PARAM, "no such case");
                petCase = new ConcurrentHashMap<>();
                synchronized (SmartDeviceRoutes.class) {
                    petCase.put("id", "case" + (++petSeq));
                }
                cases.add(petCase);
            }
            petCase.put("content", form.get("content"));
            petCase.put("url", form.getOrDefault("url", ""));
            petCase.put("dateTime", Long.parseLong(form.get("dateTime")));
            return CloudServer.Reply.ok(petCase);
        });
        cloud.routeLoggedIn("/pps/pet/case/list", (form, session) -> {
            if (!PETS.getOrDefault(session.user.userAccount, new ConcurrentHashMap<>()).containsKey(form.get("petId"))) {
                return CloudServer.Reply.error(CloudServer.ERR_PARAM, "no such pet");
            }
            List<Map<String, Object>> cases = new ArrayList<>(PET_CASES.getOrDefault(form.get("petId"), new ArrayList<>()));
            cases.sort((a, b) -> Long.compare((Long) b.get("dateTime"), (Long) a.get("dateTime")));
            return CloudServer.Reply.ok(cases);
        });
        cloud.routeLoggedIn("/pps/pet/voice/list", (form, session) -> {
            List<Map<String, Object>> voices = new ArrayList<>();
            String kind = "1".equals(form.get("isCat")) ? "cat" : "dog";
            for (int i = 1; i <= 2; i++) {
                voices.add(Map.of("name", kind + i, "url", "/pet/voice/" + kind + i + ".aac", "canNotDelete", "1"));
            }
            return CloudServer.Reply.ok(Map.of("voiceMails", voices));
        });
        cloud.routeLoggedIn("/pps/pet/vlog/list", (form, session) -> {
            if (form.get("month") == null || form.get("month").length() != 6) {
                return CloudServer.Reply.error(CloudServer.ERR_PARAM, "month is required");
            }
            List<Map<String, Object>> vlogs = new ArrayList<>();
            for (Map<String, Object> vlog : VLOGS.getOrDefault(String.valueOf(form.get("deviceID")), new ArrayList<>())) {
                if (String.valueOf(vlog.get("videoDay")).startsWith(form.get("month"))) vlogs.add(vlog);
            }
            return CloudServer.Reply.ok(Map.of("timeTrajectory", vlogs));
        });
        cloud.routeLoggedIn("/pps/scene/list", (form, session) ->
                CloudServer.Reply.ok(scenesOf(form.get("familyId"))));
        cloud.routeLoggedIn("/pps/scene/save", (form, session) -> {
            @SuppressWarnings("unchecked")
            Map<String, Object> scene = gson.fromJson(form.get("scene"), Map.class);
            if (scene == null || scene.get("name") == null || scene.get("name").toString().trim().isEmpty()) {
                return CloudServer.Reply.error(CloudServer.ERR_PARAM, "scene name is required");
            }
            List<Map<String, Object>> scenes = scenesOf(form.get("familyId"));
            Object id = scene.get("id");
            if (id == null) {
                synchronized (SmartDeviceRoutes.class) {
                    scene.put("id", "scene" + (++sceneSeq));
                }
                scenes.add(scene);
                return CloudServer.Reply.ok(scene);
            }
            for (int i = 0; i < scenes.size(); i++) {
                if (id.equals(scenes.get(i).get("id"))) {
                    scenes.set(i, scene);
                    return CloudServer.Reply.ok(scene);
                }
            }
            return CloudServer.Reply.error(CloudServer.ERR_PARAM, "no such scene");
        });
        cloud.routeLoggedIn("/pps/scene/delete", (form, session) ->
                scenesOf(form.get("familyId")).removeIf(scene -> scene.get("id").equals(form.get("sceneId")))
                        ? CloudServer.Reply.ok(null)
                        : CloudServer.Reply.error(CloudServer.ERR_PARAM, "no such scene"));
        cloud.routeLoggedIn("/pps/scene/log/list", (form, session) -> {
            List<Map<String, Object>> logs = new ArrayList<>(SCENE_LOGS.getOrDefault(form.get("familyId"), new ArrayList<>()));
            java.util.Collections.reverse(logs);
            int size = Integer.parseInt(form.get("pageSize"));
            int from = Math.min(logs.size(), Integer.parseInt(form.get("pageNum")) * size);
            Map<String, Object> page = new LinkedHashMap<>();
            page.put("totalCount", logs.size());
            page.put("datas", logs.subList(from, Math.min(logs.size(), from + size)));
            return CloudServer.Reply.ok(page);
        });
        cloud.routeLoggedIn("/pps/scene/appearance", (form, session) -> CloudServer.Reply.ok(SCENE_APPEARANCE));
        cloud.routeLoggedIn("/pps/scene/device/functions", (form, session) -> {
            Map<String, List<Map<String, Object>>> functions = SCENE_FUNCTIONS.get(form.get("deviceID"));
            return functions == null
                    ? CloudServer.Reply.error(CloudServer.ERR_PARAM, "no such device")
                    : CloudServer.Reply.ok(functions.getOrDefault(form.get("kind"), new ArrayList<>()));
        });
        cloud.routeLoggedIn("/ppstrongs/updateDeviceNameByDeviceID.action", (form, session) -> {
            String name = form.get("deviceName");
            if (name == null || name.trim().isEmpty()) {
                return CloudServer.Reply.error(CloudServer.ERR_PARAM, "device name is required");
            }
            Map<String, Object> device = HomeRoutes.devices.get(form.get("deviceID"));
            if (device == null || !HomeRoutes.devicesOf(session.user).contains(device)) {
                return CloudServer.Reply.error(CloudServer.ERR_PARAM, "no such device");
            }
            device.put("deviceName", name);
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
                if (!key.equals("sn")) properties.put(key, value.matches("-?\\d+") ? Integer.parseInt(value) : value);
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

    private static List<Map<String, Object>> scenesOf(String familyId) {
        return SCENES.computeIfAbsent(familyId, f -> new CopyOnWriteArrayList<>());
    }

    /** Records a run of a scene of a family at execTime (ms). */
    public static void addSceneLog(String familyId, String sceneId, String name, long execTime, boolean success) {
        Map<String, Object> log = new LinkedHashMap<>();
        log.put("eventId", "event" + execTime);
        log.put("sceneId", sceneId);
        log.put("name", name);
        log.put("execTime", execTime);
        log.put("execResult", success ? 1 : 0);
        SCENE_LOGS.computeIfAbsent(familyId, f -> new CopyOnWriteArrayList<>()).add(log);
    }
}
