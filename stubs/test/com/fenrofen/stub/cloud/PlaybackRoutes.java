package com.fenrofen.stub.cloud;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The cloud's playback paths: the cameras' cloud recordings by day and month, and the
 * remote wake-up of sleeping cameras. Recordings are kept per device ID; tests add them with
 * addCloudVideo. One device's alarm messages of a day are read from the message store
 * (MessageRoutes.alarms: evt 0 the image store, evt 1 the event store with clips, paged by event time).
 */
public final class PlaybackRoutes {
    /** deviceID -> recordings {startTime, endTime, url} (times yyyyMMddHHmmss). */
    static final Map<String, List<Map<String, String>>> CLOUD_VIDEOS = new ConcurrentHashMap<>();
    /** Devices woken up, in order. */
    /** Doorbell calls ("deviceID/msgID") answered, and those hung up. */
    public static final Set<String> ANSWERED = ConcurrentHashMap.newKeySet();
    public static final Set<String> HUNG_UP = ConcurrentHashMap.newKeySet();
    /** deviceID -> the host's voice messages {voiceId, voiceName, voiceUrl}; and the voiceIds played. */
    static final Map<String, List<Map<String, String>>> VOICE_MAILS = new ConcurrentHashMap<>();
    public static final List<String> PLAYED = new java.util.concurrent.CopyOnWriteArrayList<>();

    public static void addVoiceMail(String deviceID, String voiceId, String voiceName) {
        Map<String, String> mail = new ConcurrentHashMap<>();
        mail.put("voiceId", voiceId);
        mail.put("voiceName", voiceName);
        mail.put("voiceUrl", CloudServer.get().baseUrl() + "/voice/" + voiceId + ".g711");
        VOICE_MAILS.computeIfAbsent(deviceID, k -> new java.util.concurrent.CopyOnWriteArrayList<>()).add(mail);
    }

    private PlaybackRoutes() {
    }

    /** Adds a recording; the map returned takes "alarm" "1" for a recording an alarm started. */
    public static Map<String, String> addCloudVideo(String deviceID, String startTime, String endTime, String url) {
        Map<String, String> video = new ConcurrentHashMap<>();
        video.put("startTime", startTime);
        video.put("endTime", endTime);
        video.put("url", url);
        CLOUD_VIDEOS.computeIfAbsent(deviceID, k -> new ArrayList<>()).add(video);
        return video;
    }

    /** Where a stored recording can be fetched (what addCloudVideo should be given as url). */
    public static String videoUrl(String name) {
        return CloudServer.get().baseUrl() + "/ppstrongs/cloudstorage/video/file?name=" + name;
    }

    static void install(CloudServer cloud) {
        cloud.route("/ppstrongs/cloudstorage/video/file", (form, session) -> {
            String name = form.get("name");
            for (List<Map<String, String>> videos : CLOUD_VIDEOS.values()) {
                for (Map<String, String> v : videos) {
                    if (name != null && v.get("url").endsWith("name=" + name)) return CloudServer.Reply.ok("#EXTM3U");
                }
            }
            return CloudServer.Reply.error(CloudServer.ERR_PARAM, "no such recording");
        });
        cloud.routeLoggedIn("/ppstrongs/cloudstorage/video/list", (form, session) -> {
            String deviceID = form.get("deviceID"), day = form.get("day");
            if (deviceID == null || day == null || day.length() != 8) {
                return CloudServer.Reply.error(CloudServer.ERR_PARAM, "deviceID and day (yyyyMMdd) are required");
            }
            List<Map<String, String>> result = new ArrayList<>();
            for (Map<String, String> v : CLOUD_VIDEOS.getOrDefault(deviceID, new ArrayList<>())) {
                if (v.get("startTime").startsWith(day)) result.add(v);
            }
            result.sort((a, b) -> a.get("startTime").compareTo(b.get("startTime")));
            return CloudServer.Reply.ok(result);
        });
        cloud.routeLoggedIn("/ppstrongs/cloudstorage/video/day", (form, session) -> {
            String deviceID = form.get("deviceID"), month = form.get("month");
            if (deviceID == null || month == null || month.length() != 6) {
                return CloudServer.Reply.error(CloudServer.ERR_PARAM, "deviceID and month (yyyyMM) are required");
            }
            Set<Integer> days = new TreeSet<>();
            for (Map<String, String> v : CLOUD_VIDEOS.getOrDefault(deviceID, new ArrayList<>())) {
                if (v.get("startTime").startsWith(month)) days.add(Integer.parseInt(v.get("startTime").substring(6, 8)));
            }
            return CloudServer.Reply.ok(days);
        });
        cloud.routeLoggedIn("/ppstrongs/doorbell/callback", (form, session) -> bellCall(form, ANSWERED));
        cloud.routeLoggedIn("/ppstrongs/doorbell/close", (form, session) -> bellCall(form, HUNG_UP));
        cloud.routeLoggedIn("/pps/device/bell/voice/list", (form, session) -> {
            String deviceID = form.get("deviceID");
            if (deviceID == null || deviceID.isEmpty()) {
                return CloudServer.Reply.error(CloudServer.ERR_PARAM, "deviceID is required");
            }
            return CloudServer.Reply.ok(VOICE_MAILS.getOrDefault(deviceID, new ArrayList<>()));
        });
        cloud.routeLoggedIn("/pps/device/bell/voice/play", (form, session) -> {
            String voiceId = form.get("voiceId");
            for (Map<String, String> mail : VOICE_MAILS.getOrDefault(form.get("deviceID"), new ArrayList<>())) {
                if (mail.get("voiceId").equals(voiceId)) {
                    PLAYED.add(voiceId);
                    return CloudServer.Reply.ok(null);
                }
            }
            return CloudServer.Reply.error(CloudServer.ERR_PARAM, "no such voice message");
        });
        cloud.routeLoggedIn("/pps/msg/alert/list", (form, session) -> alertList(session.user, form, 0));
        cloud.routeLoggedIn("/v3/app/event/list", (form, session) -> alertList(session.user, form, 1));
        cloud.routeLoggedIn("/v3/app/event/delete/day", (form, session) -> deleteEvents(session.user, form,
                t -> t.startsWith(form.getOrDefault("day", "-"))));
        cloud.routeLoggedIn("/v3/app/event/delete/part", (form, session) -> deleteEvents(session.user, form,
                t -> t.compareTo(form.getOrDefault("startTime", "~")) >= 0 && t.compareTo(form.getOrDefault("endTime", "")) <= 0));
        cloud.routeLoggedIn("/v3/app/event/delete/index", (form, session) -> {
            List<String> times = new com.google.gson.Gson().fromJson(form.getOrDefault("msgIDs", "[]"), new com.google.gson.reflect.TypeToken<List<String>>() {
            }.getType());
            return deleteEvents(session.user, form, times::contains);
        });
        cloud.routeLoggedIn("/v2/app/cloud/manage/remove-video/day", (form, session) -> deleteVideos(session.user, form,
                t -> t.startsWith(form.getOrDefault("day", "-"))));
        cloud.routeLoggedIn("/v2/app/cloud/manage/remove-video/part", (form, session) -> deleteVideos(session.user, form,
                t -> t.compareTo(form.getOrDefault("startTime", "~")) >= 0 && t.compareTo(form.getOrDefault("endTime", "")) <= 0));
    }

    /**
     * One day's alarm messages of a device of the user, with the device's information and that
     * day's count of each alarm type in the store (eventTypeTotalInfo, with "43-copies": the portions
     * of the day's served meals, type 43, summed from their petFoodOutCnt): all of the image store
     * (evt 0), or a page of 20 of the event store (evt 1), newest first, next to the event time
     * "index" towards newer (direction 1) or older ones, of the alarm type "tag" (0 all).
     */
    private static CloudServer.Reply alertList(CloudServer.User user, Map<String, String> form, int evt) {
        String deviceID = form.get("deviceID"), day = form.get("day");
        Map<String, Object> device = MessageRoutes.deviceOf(user, deviceID);
        if (device == null || day == null || day.length() != 8) {
            return CloudServer.Reply.error(CloudServer.ERR_PARAM, "a device of yours and a day (yyyyMMdd) are required");
        }
        String dayText = day.substring(0, 4) + "-" + day.substring(4, 6) + "-" + day.substring(6);
        String index = form.getOrDefault("index", "0");
        int tag = Integer.parseInt(form.getOrDefault("tag", "0"));
        List<Map<String, Object>> list = new ArrayList<>();
        Map<String, Integer> totals = new java.util.LinkedHashMap<>();
        for (Map<String, Object> msg : MessageRoutes.alarms) {
            if (!String.valueOf(msg.get("deviceID")).equals(deviceID) || (int) msg.get("evt") != evt
                    || !((String) msg.get("createDate")).startsWith(dayText)) continue;
            totals.merge(String.valueOf(msg.get("imageAlertType")), 1, Integer::sum);
            if ((int) msg.get("imageAlertType") == 43) totals.merge("43-copies", (int) msg.getOrDefault("petFoodOutCnt", 0), Integer::sum);
            Map<String, Object> row = new java.util.LinkedHashMap<>(msg);
            row.remove("evt");
            row.put("isRead", (Boolean) row.remove("read") ? "1" : "0");
            if (evt == 1) {
                String eventTime = ((String) msg.get("createDate")).replaceAll("[- :]", "");
                if (tag != 0 && (int) msg.get("imageAlertType") != tag) continue;
                if (!"0".equals(index) && ("1".equals(form.get("direction")) ? eventTime.compareTo(index) <= 0 : eventTime.compareTo(index) >= 0)) continue;
                row.put("eventTime", eventTime);
            }
            list.add(row);
        }
        list.sort((a, b) -> ((String) b.get("createDate")).compareTo((String) a.get("createDate")));
        Map<String, Object> result = new java.util.LinkedHashMap<>();
        Map<String, Object> info = HomeRoutes.reply(device);
        info.put("eventTypeTotalInfo", totals);
        result.put("deviceInfo", info);
        result.put("list", evt == 1 && list.size() > 20 ? list.subList(0, 20) : list);
        return CloudServer.Reply.ok(result);
    }

    /** Deletes the alarm events (event store) of a device of the user whose event time matches. */
    private static CloudServer.Reply deleteEvents(CloudServer.User user, Map<String, String> form, java.util.function.Predicate<String> eventTime) {
        String deviceID = form.get("deviceID");
        if (MessageRoutes.deviceOf(user, deviceID) == null) return CloudServer.Reply.error(CloudServer.ERR_PARAM, "not your device: " + deviceID);
        MessageRoutes.alarms.removeIf(msg -> String.valueOf(msg.get("deviceID")).equals(deviceID) && (int) msg.get("evt") == 1
                && eventTime.test(((String) msg.get("createDate")).replaceAll("[- :]", "")));
        return CloudServer.Reply.ok(null);
    }

    /** Deletes the cloud recordings of a device of the user whose start time matches. */
    private static CloudServer.Reply deleteVideos(CloudServer.User user, Map<String, String> form, java.util.function.Predicate<String> startTime) {
        String deviceID = form.get("deviceID");
        if (MessageRoutes.deviceOf(user, deviceID) == null) return CloudServer.Reply.error(CloudServer.ERR_PARAM, "not your device: " + deviceID);
        CLOUD_VIDEOS.getOrDefault(deviceID, new ArrayList<>()).removeIf(v -> startTime.test(v.get("startTime")));
        return CloudServer.Reply.ok(null);
    }

    /** An answer or hang-up of a doorbell call: the call is known by deviceID and msgID. */
    private static CloudServer.Reply bellCall(Map<String, String> form, Set<String> calls) {
        String deviceID = form.get("deviceID"), msgID = form.get("msgID");
        if (deviceID == null || deviceID.isEmpty() || msgID == null) {
            return CloudServer.Reply.error(CloudServer.ERR_PARAM, "deviceID and msgID are required");
        }
        calls.add(deviceID + "/" + msgID);
        return CloudServer.Reply.ok(null);
    }
}
