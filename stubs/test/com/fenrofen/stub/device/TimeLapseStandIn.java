// The camera stand-in's time-lapse photography: each camera keeps its time-lapse
// recordings on its SD card - one task at a time, waiting (status 0) until its start, filming (1)
// until its end, then a video (2) of one frame per interval played at 15 frames a second
// (125 KB a second). Taught to every camera through CameraStandIn.method.
package com.fenrofen.stub.device;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class TimeLapseStandIn {
    private static final Map<String, JSONArray> RECORDINGS = new ConcurrentHashMap<>();
    private static final int[] INTERVAL_SECONDS = {0, 0, 20, 30, 60, 300, 600, 3600};

    private TimeLapseStandIn() {
    }

    public static void install() {
        CameraStandIn.method("getTimeLapseRecording", (device, request) -> update(device.sn).toString());
        CameraStandIn.method("setTimeLapseRecording", (device, request) -> {
            String id = request.optString("id");
            int interval = request.optInt("interval");
            long start = millis(request.optString("startTime"));
            long end = millis(request.optString("endTime"));
            if (!id.endsWith(".mp4") || interval < 2 || interval >= INTERVAL_SECONDS.length || start <= 0 || end <= start) {
                return null;
            }
            JSONArray recordings = update(device.sn);
            synchronized (recordings) {
                for (int i = 0; i < recordings.length(); i++) {
                    JSONObject r = recordings.getJSONObject(i);
                    // one task at a time: a waiting task of the same id is replaced, any other refuses
                    if (r.getInt("status") == 0 && r.getString("id").equals(id)) {
                        recordings.remove(i--);
                    } else if (r.getInt("status") != 2 || r.getString("id").equals(id)) {
                        return null;
                    }
                }
                recordings.put(length(new JSONObject().put("id", id).put("interval", interval)
                        .put("startTime", request.getString("startTime")).put("status", 0), end));
            }
            return "{}";
        });
        CameraStandIn.method("finishTimeLapseRecording", (device, request) -> {
            JSONArray recordings = update(device.sn);
            synchronized (recordings) {
                int i = find(recordings, request.optString("id"));
                if (i < 0 || recordings.getJSONObject(i).getInt("status") == 2) return null;
                JSONObject task = recordings.getJSONObject(i);
                if (task.getInt("status") == 0) {
                    recordings.remove(i);
                } else {
                    finish(task, System.currentTimeMillis());
                }
            }
            return "{}";
        });
        CameraStandIn.method("deleteTimeLapseVideo", (device, request) -> {
            JSONArray recordings = update(device.sn);
            synchronized (recordings) {
                int i = find(recordings, request.optString("id"));
                if (i < 0 || recordings.getJSONObject(i).getInt("status") != 2) return null;
                recordings.remove(i);
            }
            return "{}";
        });
    }

    /** The camera's recordings, their states brought up to now. */
    public static JSONArray update(String sn) throws JSONException {
        JSONArray recordings = RECORDINGS.computeIfAbsent(sn, k -> new JSONArray());
        long now = System.currentTimeMillis();
        synchronized (recordings) {
            for (int i = 0; i < recordings.length(); i++) {
                JSONObject r = recordings.getJSONObject(i);
                if (r.getInt("status") == 0 && now >= millis(r.getString("startTime"))) r.put("status", 1);
                if (r.getInt("status") == 1 && now >= millis(r.getString("endTime"))) finish(r, millis(r.getString("endTime")));
            }
        }
        return recordings;
    }

    private static void finish(JSONObject task, long end) throws JSONException {
        length(task, end).put("status", 2);
    }

    /** The task ending then, with the length (seconds) and size (KB) of the video it makes. */
    private static JSONObject length(JSONObject task, long end) throws JSONException {
        long frames = (end - millis(task.getString("startTime"))) / 1000 / INTERVAL_SECONDS[task.getInt("interval")];
        int duration = (int) (frames / 15);
        return task.put("endTime", format().format(new Date(end))).put("duration", duration).put("size", duration * 125);
    }

    private static int find(JSONArray recordings, String id) throws JSONException {
        for (int i = 0; i < recordings.length(); i++) {
            if (recordings.getJSONObject(i).getString("id").equals(id)) return i;
        }
        return -1;
    }

    private static long millis(String time) {
        try {
            return format().parse(time).getTime();
        } catch (ParseException e) {
            return 0;
        }
    }

    private static SimpleDateFormat format() {
        return new SimpleDateFormat("yyyyMMddHHmmss", Locale.getDefault());
    }
}
