package com.fenrofen.stub.cloud;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicLong;

/**
 * The cloud's message paths (ServerUrl): the devices' alarm messages (the old
 * store, evt 0, and the v3 event store, evt 1), system messages, device-share and family messages
 * of each user. Messages are kept as the JSON objects the app reads.
 */
public final class MessageRoutes {
    private static final Gson GSON = new Gson();
    private static final AtomicLong ids = new AtomicLong(5000);

    /** Alarm messages: msgID, deviceID, evt, imageAlertType, createDate, read (a served meal, type 43, may add petFoodOutCnt). */
    public static final List<Map<String, Object>> alarms = new CopyOnWriteArrayList<>();
    /** System messages: msgID, userID, deviceID, deviceName, msgTypeID, updateDate. */
    public static final List<Map<String, Object>> systemMessages = new CopyOnWriteArrayList<>();
    /** Device-share messages: msgID, userID, shareName, deviceName, state, date. */
    public static final List<Map<String, Object>> shareMessages = new CopyOnWriteArrayList<>();
    /** Family messages: msgID, familyName, msgType, dealFlag, inviter(Name), receiver(Name), date. */
    public static final List<Map<String, Object>> familyMessages = new CopyOnWriteArrayList<>();
    /** Reports of wrongly detected alarm pictures: userID, deviceID, msgID, tags (JSON array), remark. */
    public static final List<Map<String, Object>> feedbacks = new CopyOnWriteArrayList<>();

    private MessageRoutes() {
    }

    private static String now(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date(millis));
    }

    /** A device raised an alarm (evt 0: old store, 1: v3 event store); returns the message. */
    public static Map<String, Object> addAlarm(String deviceID, int imageAlertType, int evt, long time) {
        Map<String, Object> msg = new LinkedHashMap<>();
        msg.put("msgID", ids.incrementAndGet());
        msg.put("deviceID", Long.parseLong(deviceID));
        msg.put("evt", evt);
        msg.put("imageAlertType", imageAlertType);
        msg.put("createDate", now(time));
        msg.put("read", false);
        alarms.add(msg);
        return msg;
    }

    /** A message for one user; the map's other fields are the caller's. */
    public static Map<String, Object> addFor(List<Map<String, Object>> list, CloudServer.User user, Map<String, Object> msg) {
        msg.put("msgID", String.valueOf(ids.incrementAndGet()));
        msg.put("userID", user.userID);
        list.add(msg);
        return msg;
    }

    private static List<Map<String, Object>> of(List<Map<String, Object>> list, CloudServer.User user) {
        List<Map<String, Object>> mine = new ArrayList<>();
        for (Map<String, Object> msg : list) {
            if (Long.valueOf(user.userID).equals(msg.get("userID"))) {
                Map<String, Object> copy = new LinkedHashMap<>(msg);
                copy.remove("userID");
                mine.add(copy);
            }
        }
        return mine;
    }

    private static CloudServer.Reply remove(List<Map<String, Object>> list, CloudServer.User user, String json) {
        List<String> msgIDs = json == null ? null : GSON.fromJson(json, new TypeToken<List<String>>() {
        }.getType());
        if (msgIDs == null || msgIDs.isEmpty()) return CloudServer.Reply.error(CloudServer.ERR_PARAM, "no message given");
        list.removeIf(msg -> Long.valueOf(user.userID).equals(msg.get("userID")) && msgIDs.contains(String.valueOf(msg.get("msgID"))));
        return CloudServer.Reply.ok(null);
    }

    /** Whether the device is one of the user's. */
    static Map<String, Object> deviceOf(CloudServer.User user, Object deviceID) {
        for (Map<String, Object> device : HomeRoutes.devicesOf(user)) {
            if (String.valueOf(device.get("deviceID")).equals(String.valueOf(deviceID))) return device;
        }
        return null;
    }

    /** Each of the user's devices that has alarms of the store, with its newest one. */
    private static List<Object> newest(CloudServer.User user, int evt) {
        List<Object> result = new ArrayList<>();
        for (Map<String, Object> device : HomeRoutes.devicesOf(user)) {
            Map<String, Object> last = null;
            boolean unread = false;
            for (Map<String, Object> msg : alarms) {
                if (!String.valueOf(msg.get("deviceID")).equals(device.get("deviceID")) || (int) msg.get("evt") != evt) continue;
                if (last == null || ((String) msg.get("createDate")).compareTo((String) last.get("createDate")) >= 0) last = msg;
                unread |= !(Boolean) msg.get("read");
            }
            if (last == null) continue;
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("deviceID", Long.parseLong((String) device.get("deviceID")));
            row.put("deviceUUID", device.get("deviceUUID"));
            row.put("deviceName", device.get("deviceName"));
            row.put("snNum", device.get("snNum"));
            row.put("deviceTypeID", device.get("devTypeID"));
            row.put("evt", evt);
            row.put("channel", "0");
            row.put("imageAlertType", last.get("imageAlertType"));
            row.put("devLocalTime", ((String) last.get("createDate")).replaceAll("[- :]", ""));
            row.put("hasMsgFlag", unread ? "1" : "0");
            result.add(row);
        }
        return result;
    }

    private static CloudServer.Reply deleteAlarms(CloudServer.User user, List<String> deviceIDs, int evt) {
        if (deviceIDs == null || deviceIDs.isEmpty()) return CloudServer.Reply.error(CloudServer.ERR_PARAM, "no device given");
        for (String id : deviceIDs) {
            if (deviceOf(user, id) == null) return CloudServer.Reply.error(CloudServer.ERR_PARAM, "not your device: " + id);
        }
        alarms.removeIf(msg -> (int) msg.get("evt") == evt && deviceIDs.contains(String.valueOf(msg.get("deviceID"))));
        return CloudServer.Reply.ok(null);
    }

    static void install(CloudServer cloud) {
        cloud.routeLoggedIn("/v2/app/msg/alert/latest/list", (form, session) -> CloudServer.Reply.ok(newest(session.user, 0)));
        cloud.routeLoggedIn("/v3/app/event/new/get", (form, session) -> CloudServer.Reply.ok(newest(session.user, 1)));
        cloud.routeLoggedIn("/ppstrongs/deleteMoreMessage.action", (form, session) ->
                deleteAlarms(session.user, GSON.fromJson(form.get("deviceIDs"), new TypeToken<List<String>>() {
                }.getType()), 0));
        cloud.routeLoggedIn("/v3/app/event/delete/device", (form, session) ->
                deleteAlarms(session.user, form.get("deviceID") == null ? null : List.of(form.get("deviceID")), 1));
        cloud.routeLoggedIn("/ppstrongs/markAlarmMsg.action", (form, session) -> {
            if (deviceOf(session.user, form.get("deviceID")) == null) {
                return CloudServer.Reply.error(CloudServer.ERR_PARAM, "no such device");
            }
            for (Map<String, Object> msg : alarms) {
                if (String.valueOf(msg.get("deviceID")).equals(form.get("deviceID"))) msg.put("read", true);
            }
            return CloudServer.Reply.ok(null);
        });
        cloud.routeLoggedIn("/ppstrongs/selectSystemMessageByUserID.action", (form, session) ->
                CloudServer.Reply.ok(of(systemMessages, session.user)));
        cloud.routeLoggedIn("/ppstrongs/deleteDeviceMsgByMsgID.action", (form, session) ->
                remove(systemMessages, session.user, form.get("msgIDs")));
        cloud.routeLoggedIn("/pps/share/accept/list", (form, session) -> CloudServer.Reply.ok(of(shareMessages, session.user)));
        cloud.routeLoggedIn("/pps/share/accept/remove", (form, session) -> remove(shareMessages, session.user, form.get("msgIDs")));
        cloud.routeLoggedIn("/v1/app/home/message/list", (form, session) -> CloudServer.Reply.ok(of(familyMessages, session.user)));
        cloud.routeLoggedIn("/v1/app/ai/alarm/feedback", (form, session) -> {
            String deviceID = form.get("deviceID"), msgID = form.get("msgID");
            if (deviceOf(session.user, deviceID) == null) return CloudServer.Reply.error(CloudServer.ERR_PARAM, "no such device");
            if (alarms.stream().noneMatch(msg -> String.valueOf(msg.get("msgID")).equals(msgID) && String.valueOf(msg.get("deviceID")).equals(deviceID))) {
                return CloudServer.Reply.error(CloudServer.ERR_PARAM, "no such message");
            }
            List<String> tags = form.get("tags") == null ? null : GSON.fromJson(form.get("tags"), new TypeToken<List<String>>() {
            }.getType());
            if (tags == null || tags.isEmpty()) return CloudServer.Reply.error(CloudServer.ERR_PARAM, "no tags given");
            Map<String, Object> report = new LinkedHashMap<>(form);
            report.put("userID", session.user.userID);
            feedbacks.add(report);
            return CloudServer.Reply.ok(null);
        });
        cloud.routeLoggedIn("/v1/app/home/message/remove", (form, session) -> remove(familyMessages, session.user, form.get("ids")));
    }
}
