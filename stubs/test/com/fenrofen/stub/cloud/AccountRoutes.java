package com.fenrofen.stub.cloud;

import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.io.OutputStream;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The cloud's other account paths (ServerUrl): verification codes, password reset, profile, e-mail binding,
 * account move and deletion, feedback tickets and customer-service chat. Codes handed out are kept
 * in codes (account to code) so that tests can read the code the user "received".
 */
public final class AccountRoutes {
    /** The last verification code sent to each account. */
    public static final Map<String, String> codes = new ConcurrentHashMap<>();
    private static final Random RANDOM = new Random();

    private AccountRoutes() {
    }

    /** Stored files (uploads under /storage/) by path, e.g. "avatar/10001.jpg". */
    public static final Map<String, byte[]> storage = new ConcurrentHashMap<>();
    /** Each user's avatar path. */
    public static final Map<Long, String> avatars = new ConcurrentHashMap<>();
    /** E-mail bound to third-party accounts, by user id. */
    public static final Map<Long, String> boundEmails = new ConcurrentHashMap<>();

    /** The storage bucket: PUT keeps the body, GET hands it back. */
    static void storage(HttpExchange exchange) throws IOException {
        String key = exchange.getRequestURI().getPath().substring("/storage/".length());
        byte[] body = new byte[0];
        int status = 200;
        if ("PUT".equals(exchange.getRequestMethod())) {
            storage.put(key, exchange.getRequestBody().readAllBytes());
        } else if (storage.containsKey(key)) {
            body = storage.get(key);
        } else {
            status = 404;
        }
        exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    /** Users whose account lives on a server other than their region's, so it may be moved. */
    public static final java.util.Set<Long> movable = ConcurrentHashMap.newKeySet();
    /** Accounts marked for deletion, with the time of marking. */
    public static final Map<String, Long> recycled = new ConcurrentHashMap<>();

    /** Each user's account settings (abilities), by user id. */
    public static final Map<Long, Map<String, String>> abilities = new ConcurrentHashMap<>();

    /** Help-centre topics (work orders) by topic id. */
    public static final Map<String, Topic> topics = new ConcurrentHashMap<>();

    /** One topic: its user, device, category, state ("1" solved, "2" waiting, "3" replied) and messages, oldest first. */
    public static final class Topic {
        public long userID;
        public String topic, sn, problemType, title, status = "2", remindStatus = "1";
        public long createTime;
        public final java.util.List<Map<String, Object>> messages = new java.util.concurrent.CopyOnWriteArrayList<>();
    }

    /** The app's configuration the cloud hands out, with its version. */
    public static final Map<String, Object> appConfig = new ConcurrentHashMap<>(Map.of("version", 100));

    /** Feedbacks of the old form, as received (with the sender's id as "userID"). */
    public static final java.util.List<Map<String, String>> feedbacks = new java.util.concurrent.CopyOnWriteArrayList<>();

    static void install(CloudServer cloud) {
        CloudMqtt.install(cloud);
        installAppVersion(cloud);
        installTopics(cloud);
        cloud.routeLoggedIn("/ppstrongs/feedBack.action", (form, session) -> {
            if (form.get("content") == null || form.get("content").isEmpty() || form.get("email") == null || form.get("email").isEmpty()) {
                return CloudServer.Reply.error(CloudServer.ERR_PARAM, "content and email are required");
            }
            for (String key : form.getOrDefault("images", "").split(",")) {
                if (!key.isEmpty() && !storage.containsKey(key)) {
                    return CloudServer.Reply.error(CloudServer.ERR_PARAM, "no such file: " + key);
                }
            }
            Map<String, String> feedback = new LinkedHashMap<>(form);
            feedback.put("userID", String.valueOf(session.user.userID));
            feedbacks.add(feedback);
            return CloudServer.Reply.ok(null);
        });
        cloud.routeLoggedIn("/v2/app/cfg", (form, session) -> {
            int version = Integer.parseInt(form.getOrDefault("version", "0"));
            return CloudServer.Reply.ok((Integer) appConfig.get("version") > version ? appConfig : null);
        });
        cloud.routeLoggedIn("/pps/user/ability/set", (form, session) -> {
            String key = form.get("key");
            if (key == null || key.isEmpty() || form.get("value") == null) {
                return CloudServer.Reply.error(CloudServer.ERR_PARAM, "key and value are required");
            }
            abilities.computeIfAbsent(session.user.userID, id -> new ConcurrentHashMap<>()).put(key, form.get("value"));
            return CloudServer.Reply.ok(null);
        });
        cloud.routeLoggedIn("/pps/user/ability/get", (form, session) ->
                CloudServer.Reply.ok(abilities.getOrDefault(session.user.userID, Map.of())));
        cloud.routeLoggedIn("/v1/app/user/migration/status/get", (form, session) -> {
            Map<String, Object> result = new LinkedHashMap<>();
            result.put("status", movable.contains(session.user.userID) ? "1" : "0");
            return CloudServer.Reply.ok(result);
        });
        cloud.routeLoggedIn("/v1/app/user/migration", (form, session) -> {
            if (!movable.remove(session.user.userID)) {
                return CloudServer.Reply.error(ERR_NOT_MOVABLE, "the account cannot be moved");
            }
            session.user.countryCode = form.get("countryCode");
            cloud.sessions.values().removeIf(s -> s.user == session.user);
            return CloudServer.Reply.ok(null);
        });
        cloud.routeLoggedIn("/pps/user/recycle/mark", (form, session) -> {
            recycled.put(session.user.userAccount, System.currentTimeMillis());
            cloud.users.values().removeIf(u -> u == session.user);
            return CloudServer.Reply.ok(null);
        });
        cloud.route("/v2/third/sdk/login", (form, session) -> {
            String thirdId = form.get("thirdId");
            String authType = form.get("authType");
            if (thirdId == null || thirdId.isEmpty() || authType == null) {
                return CloudServer.Reply.error(CloudServer.ERR_PARAM, "thirdId and authType are required");
            }
            String account = "third:" + authType + ":" + thirdId;
            CloudServer.User user = cloud.users.get(account);
            if (user == null) user = cloud.addUser(account, null, form.get("nickName"), "", "");
            Map<String, Object> result = new LinkedHashMap<>();
            result.put("userID", user.userID);
            result.put("userAccount", user.userAccount);
            result.put("nickName", user.nickName);
            result.put("userToken", cloud.newSession(user).token);
            result.put("loginType", Integer.parseInt(authType));
            return CloudServer.Reply.ok(result);
        });
        cloud.routeLoggedIn("/v1/app/email/verification/get", (form, session) -> {
            String email = form.get("email");
            if (email == null || email.isEmpty()) {
                return CloudServer.Reply.error(CloudServer.ERR_PARAM, "email is required");
            }
            codes.put(email, String.format("%06d", RANDOM.nextInt(1000000)));
            Map<String, Object> result = new LinkedHashMap<>();
            result.put("time", 60);
            return CloudServer.Reply.ok(result);
        });
        cloud.routeLoggedIn("/v2/app/third/login/bind/email/verification-code/check", (form, session) -> {
            String email = form.get("email");
            if (!email.equals(boundEmails.get(session.user.userID)) || !form.get("code").equals(codes.get(email))) {
                return CloudServer.Reply.error(ERR_CODE, "wrong verification code");
            }
            return CloudServer.Reply.ok(null);
        });
        cloud.routeLoggedIn("/v2/app/third/login/bind/email", (form, session) -> {
            String email = form.get("email");
            if (!form.get("code").equals(codes.get(email))) {
                return CloudServer.Reply.error(ERR_CODE, "wrong verification code");
            }
            CloudServer.User holder = cloud.users.get(email);
            if (holder != null && holder != session.user) {
                return CloudServer.Reply.error(ERR_EMAIL_BOUND, "email already bound");
            }
            codes.remove(email);
            String old = boundEmails.put(session.user.userID, email);
            if (old != null) cloud.users.remove(old);
            cloud.users.put(email, session.user);
            session.user.password = form.get("password");
            return CloudServer.Reply.ok(null);
        });
        cloud.routeLoggedIn("/ppstrongs/updateNickName.action", (form, session) -> {
            String name = form.get("nickName");
            if (name == null || name.isEmpty()) {
                return CloudServer.Reply.error(CloudServer.ERR_PARAM, "nickName is required");
            }
            session.user.nickName = name;
            return CloudServer.Reply.ok(null);
        });
        cloud.routeLoggedIn("/ppstrongs/updateImgUrl.action", (form, session) -> {
            String path = form.get("imageUrl");
            if (path == null || !storage.containsKey(path)) {
                return CloudServer.Reply.error(CloudServer.ERR_PARAM, "no such file: " + path);
            }
            avatars.put(session.user.userID, path);
            return CloudServer.Reply.ok(null);
        });
        cloud.routeLoggedIn("/v2/app/third/login/bind/email/state", (form, session) -> {
            Map<String, Object> result = new LinkedHashMap<>();
            String email = boundEmails.get(session.user.userID);
            result.put("bindEnable", session.user.userAccount.startsWith("third:"));
            result.put("bindState", email != null);
            result.put("emailAccount", email);
            return CloudServer.Reply.ok(result);
        });
        cloud.route("/ppstrongs/getEmailVerifaction.action", (form, session) -> {
            String account = form.get("userAccount");
            if (account == null || account.isEmpty()) {
                return CloudServer.Reply.error(CloudServer.ERR_PARAM, "account is required");
            }
            codes.put(account, String.format("%06d", RANDOM.nextInt(1000000)));
            Map<String, Object> result = new LinkedHashMap<>();
            result.put("time", 60);
            return CloudServer.Reply.ok(result);
        });
        cloud.route("/ppstrongs/updatePassword2", (form, session) -> {
            CloudServer.User user = cloud.users.get(String.valueOf(form.get("userAccount")));
            if (user == null) {
                return CloudServer.Reply.error(CloudServer.ERR_NO_USER, "account does not exist");
            }
            String code = codes.get(user.userAccount);
            if (code == null || !code.equals(form.get("code"))) {
                return CloudServer.Reply.error(ERR_CODE, "wrong verification code");
            }
            codes.remove(user.userAccount);
            user.password = form.get("password");
            return CloudServer.Reply.ok(null);
        });
    }

    /** The help centre's topics: open (with uploaded media), add to, list, read, remind, solve. */
    private static void installTopics(CloudServer cloud) {
        cloud.routeLoggedIn("/fenrofen/app/customer/work-order/judge", (form, session) -> {
            boolean open = topics.values().stream().anyMatch(t -> t.userID == session.user.userID
                    && t.sn.equals(form.get("sn")) && !"1".equals(t.status));
            return CloudServer.Reply.ok(Map.of("status", open ? "1" : "0"));
        });
        cloud.routeLoggedIn("/fenrofen/app/customer/leave/build", (form, session) -> {
            String content = form.get("content");
            if (content == null || content.isEmpty() || form.get("sn") == null || form.get("sn").isEmpty()) {
                return CloudServer.Reply.error(CloudServer.ERR_PARAM, "sn and content are required");
            }
            Topic topic = new Topic();
            topic.userID = session.user.userID;
            topic.topic = "T" + (10000 + topics.size());
            topic.sn = form.get("sn");
            topic.problemType = form.get("problemType");
            topic.title = content;
            topic.createTime = System.currentTimeMillis();
            CloudServer.Reply refused = addMessage(topic, form);
            if (refused != null) return refused;
            topics.put(topic.topic, topic);
            return CloudServer.Reply.ok(Map.of("topic", topic.topic));
        });
        cloud.routeLoggedIn("/fenrofen/app/customer/leave/topic-send", (form, session) -> {
            Topic topic = topics.get(String.valueOf(form.get("topic")));
            if (topic == null || topic.userID != session.user.userID || "1".equals(topic.status)) {
                return CloudServer.Reply.error(CloudServer.ERR_PARAM, "no open topic " + form.get("topic"));
            }
            if (form.get("content") == null || form.get("content").isEmpty()) {
                return CloudServer.Reply.error(CloudServer.ERR_PARAM, "content is required");
            }
            CloudServer.Reply refused = addMessage(topic, form);
            if (refused != null) return refused;
            topic.status = "2";
            topic.remindStatus = "1";
            return CloudServer.Reply.ok(null);
        });
        cloud.routeLoggedIn("/fenrofen/app/customer/leave/work-topic-list", (form, session) -> {
            boolean solved = "1".equals(form.get("status"));
            java.util.List<Map<String, Object>> list = new java.util.ArrayList<>();
            topics.values().stream().filter(t -> t.userID == session.user.userID && "1".equals(t.status) == solved)
                    .sorted((a, b) -> Long.compare(b.createTime, a.createTime)).forEach(t -> {
                        Map<String, Object> item = new LinkedHashMap<>();
                        item.put("topic", t.topic);
                        item.put("title", t.title);
                        item.put("status", t.status);
                        item.put("problemType", t.problemType);
                        item.put("createTime", t.createTime);
                        list.add(item);
                    });
            return CloudServer.Reply.ok(page(list, form.get("page")));
        });
        cloud.routeLoggedIn("/fenrofen/app/customer/leave/detail-topic-list", (form, session) -> {
            Topic topic = topics.get(String.valueOf(form.get("topic")));
            if (topic == null || topic.userID != session.user.userID) {
                return CloudServer.Reply.error(CloudServer.ERR_PARAM, "no topic " + form.get("topic"));
            }
            java.util.List<Map<String, Object>> newestFirst = new java.util.ArrayList<>(topic.messages);
            java.util.Collections.reverse(newestFirst);
            Map<String, Object> result = new LinkedHashMap<>();
            result.put("remindStatus", topic.remindStatus);
            result.put("dataList", page(newestFirst, form.get("page")));
            return CloudServer.Reply.ok(result);
        });
        cloud.routeLoggedIn("/fenrofen/app/customer/leave/finish", (form, session) -> {
            Topic topic = topics.get(String.valueOf(form.get("topic")));
            if (topic == null || topic.userID != session.user.userID) {
                return CloudServer.Reply.error(CloudServer.ERR_PARAM, "no topic " + form.get("topic"));
            }
            topic.status = "1";
            topic.remindStatus = "0";
            return CloudServer.Reply.ok(null);
        });
        cloud.routeLoggedIn("/fenrofen/app/customer/remind", (form, session) -> {
            Topic topic = topics.get(String.valueOf(form.get("topic")));
            if (topic == null || topic.userID != session.user.userID || !"1".equals(topic.remindStatus)) {
                return CloudServer.Reply.error(ERR_REMIND, "this topic cannot be reminded");
            }
            topic.remindStatus = "2";
            return CloudServer.Reply.ok(null);
        });
    }

    /** Adds the user's message; each uploaded medium named in url must be in the storage. */
    private static CloudServer.Reply addMessage(Topic topic, Map<String, String> form) {
        String url = form.get("url") == null ? "" : form.get("url");
        for (String key : url.split(",")) {
            if (!key.isEmpty() && !storage.containsKey(key)) {
                return CloudServer.Reply.error(CloudServer.ERR_PARAM, "no such file: " + key);
            }
        }
        Map<String, Object> message = new LinkedHashMap<>();
        message.put("source", "app");
        message.put("content", form.get("content"));
        message.put("url", url);
        message.put("createTime", System.currentTimeMillis());
        topic.messages.add(message);
        return null;
    }

    /** Page n (from 1) of ten. */
    private static java.util.List<Map<String, Object>> page(java.util.List<Map<String, Object>> list, String page) {
        int from = Math.max(0, (Integer.parseInt(page == null ? "1" : page) - 1) * 10);
        return from >= list.size() ? java.util.List.of() : list.subList(from, Math.min(list.size(), from + 10));
    }

    static final int ERR_REMIND = 1601;
    static final int ERR_CODE = 1010;
    static final int ERR_EMAIL_BOUND = 1191;
    static final int ERR_NOT_MOVABLE = 1195;

    /** The newest app version the cloud offers (version, store url, what is new); tests raise it. */
    public static final Map<String, Object> newestApp = new ConcurrentHashMap<>(Map.of("version", "4.5.4", "url", "", "description", ""));

    static void installAppVersion(CloudServer cloud) {
        cloud.route("/v2/app/upgrade/version/get", (form, session) -> CloudServer.Reply.ok(new LinkedHashMap<>(newestApp)));
    }
}
