package com.fenrofen.stub.cloud;

import java.util.LinkedHashMap;
import java.util.Map;

/** The cloud's account paths (ServerUrl): register, login, region redirect, logout. */
final class UserRoutes {
    private UserRoutes() {
    }

    static void install(CloudServer cloud) {
        cloud.route("/ppstrongs/app/user/register2", (form, session) -> {
            String account = form.get("userAccount");
            String password = form.get("password");
            if (isEmpty(account) || isEmpty(password)) {
                return CloudServer.Reply.error(CloudServer.ERR_PARAM, "account and password are required");
            }
            if (cloud.users.containsKey(account)) {
                CloudServer.User existing = cloud.users.get(account);
                return CloudServer.Reply.error(CloudServer.ERR_EXISTS, "{\"countryCode\":\"" + existing.countryCode + "\"}");
            }
            CloudServer.User user = cloud.addUser(account, password, form.get("nickName"),
                    form.get("countryCode"), form.get("phoneCode"));
            return CloudServer.Reply.ok(userResult(user, null));
        });
        cloud.route("/ppstrongs/app/user/login2", (form, session) -> {
            CloudServer.User user = cloud.users.get(String.valueOf(form.get("userAccount")));
            if (user == null) {
                return CloudServer.Reply.error(CloudServer.ERR_NO_USER, "account does not exist");
            }
            if (!user.password.equals(form.get("password"))) {
                return CloudServer.Reply.error(CloudServer.ERR_PASSWORD, "wrong password");
            }
            return CloudServer.Reply.ok(userResult(user, cloud.newSession(user).token));
        });
        cloud.route("/ppstrongs/app/sdk/redirect", (form, session) -> {
            Map<String, Object> result = new LinkedHashMap<>();
            result.put("apiServer", cloud.baseUrl());
            return CloudServer.Reply.ok(result);
        });
        cloud.routeLoggedIn("/ppstrongs/logOut.action", (form, session) -> {
            cloud.sessions.remove(session.token);
            return CloudServer.Reply.ok(null);
        });
    }

    private static Map<String, Object> userResult(CloudServer.User user, String token) {
        Map<String, Object> result = new LinkedHashMap<>();
        result.put("userID", user.userID);
        result.put("userAccount", user.userAccount);
        result.put("nickName", user.nickName);
        if (token != null) result.put("userToken", token);
        if (token != null) result.put("iotInfo", CloudMqtt.iotInfo(user, token)); // the MQTT link
        result.put("loginTime", String.valueOf(System.currentTimeMillis()));
        return result;
    }

    private static boolean isEmpty(String s) {
        return s == null || s.isEmpty();
    }
}
