package com.fenrofen.stub.cloud;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.net.URI;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The cloud's MQTT side: the broker the app links to after login (its host is the host
 * of the cloud's own address, the one the app's server setting names), the IoT data the login
 * hands out, pushes to a user's topic, and the customer-service desk. The desk listens on
 * customer/{brand}/{userId}: it keeps each user's conversation in the user's work order, marks
 * acknowledged messages, and has the brand's agent answer each message the user sends.
 */
public final class CloudMqtt {
    private static final Gson GSON = new Gson();
    static MqttBroker broker;
    /** Work orders by number. */
    public static final Map<String, WorkOrder> workOrders = new ConcurrentHashMap<>();

    /** One customer-service conversation of a user with a brand's desk. */
    public static class WorkOrder {
        public String workOrderNo;
        public String customerNo;
        public String brand;
        public String cloudType = "1";
        public String deviceName;
        public long userID;
        public final List<Map<String, Object>> messages = new CopyOnWriteArrayList<>();
    }

    private CloudMqtt() {
    }

    static void install(CloudServer cloud) {
        try {
            broker = new MqttBroker(URI.create(cloud.baseUrl()).getHost(), (user, token) -> {
                CloudServer.Session session = token == null ? null : cloud.sessions.get(token);
                return session != null && ("u" + session.user.userID).equals(user);
            });
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        broker.listen("customer/+/+", (topic, payload) -> desk(topic.split("/")[2], payload));
        cloud.routeLoggedIn("/fenrofen/app/customer/work-order/v2list", (form, session) -> {
            List<WorkOrder> list = new ArrayList<>();
            for (WorkOrder order : workOrders.values()) {
                if (order.userID == session.user.userID) list.add(order);
            }
            return CloudServer.Reply.ok(list);
        });
        cloud.routeLoggedIn("/fenrofen/app/customer/work-order/list", (form, session) -> {
            JsonObject request = GSON.fromJson(form.get("request"), JsonObject.class);
            WorkOrder order = workOrders.get(request.get("woNo").getAsString());
            if (order == null || order.userID != session.user.userID) {
                return CloudServer.Reply.error(CloudServer.ERR_PARAM, "no such work order");
            }
            // Newest first, those before time t, one page of the given size.
            List<Map<String, Object>> older = new ArrayList<>();
            for (Map<String, Object> m : order.messages) {
                if ((long) m.get("t") <= request.get("t").getAsLong()) older.add(0, m);
            }
            int size = request.get("size").getAsInt();
            int from = Math.min(older.size(), (request.get("page").getAsInt() - 1) * size);
            Map<String, Object> params = new LinkedHashMap<>();
            params.put("data", older.subList(from, Math.min(older.size(), from + size)));
            return CloudServer.Reply.ok(Map.of("params", params));
        });
    }

    /** The IoT data a login hands out: the broker's address, the user's name, token and topic. */
    static Map<String, Object> iotInfo(CloudServer.User user, String token) {
        Map<String, Object> info = new LinkedHashMap<>();
        info.put("host", URI.create(CloudServer.get().baseUrl()).getHost());
        info.put("port", broker.port());
        info.put("iotId", "u" + user.userID);
        info.put("iotToken", token);
        info.put("clientId", "app-" + user.userID + "-" + token.substring(0, 8));
        info.put("subTopic", userTopic(user.userID));
        info.put("keepalive", 60);
        return info;
    }

    /** Whether the user's app has linked and subscribed to its topic. */
    public static boolean hasSubscriber(long userID) {
        return broker.hasSubscriber(userTopic(userID));
    }

    /** Drops the apps' links to the broker, as a network failure does. */
    public static void dropLinks() {
        broker.dropClients();
    }

    public static String userTopic(long userID) {
        return "app/user/" + userID;
    }

    /** Pushes a message (JSON) to a user's topic, as the cloud does for alarms and notices. */
    public static void push(long userID, Object message) {
        broker.publish(userTopic(userID), GSON.toJson(message));
    }

    /** Opens a work order for a user at a brand's desk (what the desk does when a chat starts). */
    public static WorkOrder openWorkOrder(long userID, String brand, String deviceName) {
        WorkOrder order = new WorkOrder();
        order.workOrderNo = "WO" + userID + "-" + (workOrders.size() + 1);
        order.customerNo = "agent-" + brand;
        order.brand = brand;
        order.userID = userID;
        order.deviceName = deviceName;
        workOrders.put(order.workOrderNo, order);
        return order;
    }

    /** A frame from the app on customer/{brand}/{userId}: a message ("pub") or an acknowledgement. */
    private static void desk(String userId, String payload) {
        JsonObject frame = GSON.fromJson(payload, JsonObject.class);
        if (frame.has("woNo")) { // acknowledgement: the message's new status
            WorkOrder order = workOrders.get(frame.get("woNo").getAsString());
            if (order == null) return;
            for (Map<String, Object> m : order.messages) {
                if (m.get("msgid").equals(frame.get("msgid").getAsString())) m.put("status", frame.get("status").getAsInt());
            }
            return;
        }
        WorkOrder order = null;
        for (WorkOrder o : workOrders.values()) {
            if (String.valueOf(o.userID).equals(userId) && o.brand.equals(frame.get("brand").getAsString())) order = o;
        }
        if (order == null) return;
        JsonObject param = frame.getAsJsonArray("params").get(0).getAsJsonObject();
        Map<String, Object> sent = new LinkedHashMap<>();
        sent.put("msgid", param.get("msgid").getAsString());
        sent.put("content", param.get("content").getAsString());
        sent.put("type", param.get("type").getAsString());
        sent.put("from", userId);
        sent.put("t", param.get("t").getAsLong());
        sent.put("status", 1);
        order.messages.add(sent);
        notify(order, "ack", sent);
        long count = order.messages.stream().filter(m -> userId.equals(m.get("from"))).count();
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("msgid", "s" + System.nanoTime());
        answer.put("content", "Work order " + order.workOrderNo + ": message " + count + " received, an agent of "
                + order.brand + " is looking at it.");
        answer.put("type", "text");
        answer.put("from", order.customerNo);
        answer.put("t", System.currentTimeMillis());
        answer.put("status", 2);
        order.messages.add(answer);
        notify(order, "pub", answer);
    }

    private static void notify(WorkOrder order, String action, Map<String, Object> message) {
        JsonObject inner = GSON.toJsonTree(message).getAsJsonObject();
        inner.addProperty("field1", order.workOrderNo);
        JsonArray list = new JsonArray();
        list.add(inner);
        JsonObject params = new JsonObject();
        params.addProperty("action", action);
        params.add("params", list);
        JsonObject frame = new JsonObject();
        frame.addProperty("domain", String.valueOf(order.userID));
        frame.addProperty("brand", order.brand);
        frame.add("params", params);
        broker.publish(userTopic(order.userID), frame.toString());
    }
}
