package com.fenrofen.stub.cloud;

import com.google.gson.Gson;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Stands in for the product's cloud (the HTTP API behind com.fenrofen.sdk.common.ServerUrl).
 * A small HTTP server on 127.0.0.1 and a free port, keeping accounts and sessions in memory.
 * Replies as the SDK parses them: {"resultCode":1001,"result":...} on success, another
 * resultCode with "errorMsg" on refusal. Each routes class adds its paths with route(path, handler).
 */
public class CloudServer {
    public static final int OK = 1001;
    public static final int ERR_PARAM = 1002;
    public static final int ERR_NO_USER = 1004;
    public static final int ERR_PASSWORD = 1005;
    public static final int ERR_TOKEN = 1023;
    public static final int ERR_EXISTS = 1048;
    public static final int ERR_NO_ROUTE = 1404;

    /** Answers one request: the form fields and the caller's session (null when none). */
    public interface Handler {
        Reply handle(Map<String, String> form, Session session);
    }

    /** One account. */
    public static class User {
        public long userID;
        public String userAccount;
        public String password;
        public String nickName;
        public String countryCode;
        public String phoneCode;
    }

    /** One login: the token handed out and its user. */
    public static class Session {
        public final String token;
        public final User user;

        Session(String token, User user) {
            this.token = token;
            this.user = user;
        }
    }

    /** A reply: resultCode plus result or errorMsg. */
    public static class Reply {
        final Map<String, Object> body = new LinkedHashMap<>();

        public static Reply ok(Object result) {
            Reply r = new Reply();
            r.body.put("resultCode", OK);
            if (result != null) r.body.put("result", result);
            return r;
        }

        public static Reply error(int code, String message) {
            Reply r = new Reply();
            r.body.put("resultCode", code);
            r.body.put("errorMsg", message);
            return r;
        }
    }

    private static CloudServer running;
    private static final Gson GSON = new Gson();

    private final HttpServer server;
    private final Map<String, Handler> routes = new ConcurrentHashMap<>();
    /** Accounts by account name. */
    public final Map<String, User> users = new ConcurrentHashMap<>();
    /** Sessions by token. */
    public final Map<String, Session> sessions = new ConcurrentHashMap<>();
    private long nextUserId = 10001;

    private CloudServer() throws IOException {
        // Listens on the loopback address at a port the system picks, so only processes on the
        // same machine can reach it and the base URL changes with each start, unlike a cloud the
        // app reaches over the network at a fixed host.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", this::serve);
        server.start();
        UserRoutes.install(this);
        AccountRoutes.install(this);
        server.createContext("/storage/", AccountRoutes::storage);
        HomeRoutes.install(this);
        FamilyRoutes.install(this);
        MessageRoutes.install(this);
        PlaybackRoutes.install(this);
        DeviceSettingRoutes.install(this);
        DeviceDataRoutes.install(this);
        CloudStorageRoutes.install(this);
        AddDeviceRoutes.install(this);
        SmartDeviceRoutes.install(this);
    }

    /** Starts the server once per process and returns its base URL, for prefs sp_common/base_url. */
    public static synchronized String start() {
        if (running == null) {
            try {
                running = new CloudServer();
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
        }
        return running.baseUrl();
    }

    /** The running server (start() first). */
    public static CloudServer get() {
        start();
        return running;
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    /** Adds or replaces the handler of a path. */
    public void route(String path, Handler handler) {
        routes.put(path, handler);
    }

    /** Same as route, for a path only logged-in callers may use. */
    public void routeLoggedIn(String path, Handler handler) {
        route(path, (form, session) -> session == null
                ? Reply.error(ERR_TOKEN, "token invalid") : handler.handle(form, session));
    }

    public synchronized User addUser(String account, String password, String nickName, String countryCode,
                                     String phoneCode) {
        User user = new User();
        user.userID = nextUserId++;
        user.userAccount = account;
        user.password = password;
        user.nickName = nickName;
        user.countryCode = countryCode;
        user.phoneCode = phoneCode;
        users.put(account, user);
        return user;
    }

    public Session newSession(User user) {
        Session session = new Session(UUID.randomUUID().toString().replace("-", ""), user);
        sessions.put(session.token, session);
        return session;
    }

    private void serve(HttpExchange exchange) throws IOException {
        Reply reply;
        try {
            Map<String, String> form = parseForm(exchange.getRequestURI().getRawQuery());
            form.putAll(parseForm(new String(readAll(exchange.getRequestBody()), StandardCharsets.UTF_8)));
            String token = exchange.getRequestHeaders().getFirst("token");
            Session session = token == null ? null : sessions.get(token);
            Handler handler = routes.get(exchange.getRequestURI().getPath());
            reply = handler == null ? Reply.error(ERR_NO_ROUTE, "no such path: " + exchange.getRequestURI().getPath())
                    : handler.handle(form, session);
        } catch (RuntimeException e) {
            reply = Reply.error(ERR_PARAM, String.valueOf(e.getMessage()));
        }
        byte[] out = GSON.toJson(reply.body).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, out.length);
        try (OutputStream os = exchange.getResponseBody()) {
            os.write(out);
        }
    }

    private static Map<String, String> parseForm(String raw) {
        Map<String, String> form = new HashMap<>();
        if (raw == null || raw.isEmpty()) return form;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            form.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
        return form;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream buffer = new ByteArrayOutputStream();
        in.transferTo(buffer);
        return buffer.toByteArray();
    }
}
