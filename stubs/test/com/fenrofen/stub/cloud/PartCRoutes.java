package com.fenrofen.stub.cloud;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The cloud's playback paths (part C): the cameras' cloud recordings by day and month, and the
 * remote wake-up of sleeping cameras. Recordings are kept per device ID; tests add them with
 * addCloudVideo.
 */
public final class PartCRoutes {
    /** deviceID -> recordings {startTime, endTime, url} (times yyyyMMddHHmmss). */
    static final Map<String, List<Map<String, String>>> CLOUD_VIDEOS = new ConcurrentHashMap<>();
    /** Devices woken up, in order. */
    public static final Set<String> WOKEN = ConcurrentHashMap.newKeySet();

    private PartCRoutes() {
    }

    public static void addCloudVideo(String deviceID, String startTime, String endTime, String url) {
        Map<String, String> video = new ConcurrentHashMap<>();
        video.put("startTime", startTime);
        video.put("endTime", endTime);
        video.put("url", url);
        CLOUD_VIDEOS.computeIfAbsent(deviceID, k -> new ArrayList<>()).add(video);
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
        cloud.routeLoggedIn("/ppstrongs/remoteWake.action", (form, session) -> {
            String deviceID = form.get("deviceID");
            if (deviceID == null || deviceID.isEmpty()) {
                return CloudServer.Reply.error(CloudServer.ERR_PARAM, "deviceID is required");
            }
            WOKEN.add(deviceID);
            return CloudServer.Reply.ok(null);
        });
    }
}
