package com.fenrofen.stub.cloud;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Part A's cloud paths (ServerUrl): verification codes, password reset, profile, e-mail binding,
 * account move and deletion, feedback tickets and customer-service chat. Codes handed out are kept
 * in codes (account to code) so that tests can read the code the user "received".
 */
public final class PartARoutes {
    /** The last verification code sent to each account. */
    public static final Map<String, String> codes = new ConcurrentHashMap<>();
    private static final Random RANDOM = new Random();

    private PartARoutes() {
    }

    static void install(CloudServer cloud) {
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

    static final int ERR_CODE = 1010;
}
