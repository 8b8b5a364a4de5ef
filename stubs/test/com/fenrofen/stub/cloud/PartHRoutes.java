package com.fenrofen.stub.cloud;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Stand-in for the cloud's paths of part H (NVR, jingle, plug, scenes, pets), on in-memory state:
 * the devices of each account (deviceID to name) that rename, delete and push switching act on.
 */
public final class PartHRoutes {
    /** Per account: deviceID to device name. */
    public static final Map<String, Map<String, String>> DEVICES = new ConcurrentHashMap<>();
    /** deviceID to closePush (1 push off). */
    public static final Map<String, Integer> CLOSE_PUSH = new ConcurrentHashMap<>();

    private PartHRoutes() {
    }

    /** Gives the account a device, as binding it would. */
    public static void addDevice(String account, String deviceID, String name) {
        DEVICES.computeIfAbsent(account, a -> new ConcurrentHashMap<>()).put(deviceID, name);
    }

    static void install(CloudServer cloud) {
        cloud.routeLoggedIn("/ppstrongs/updateDeviceNameByDeviceID.action", (form, session) -> {
            String name = form.get("deviceName");
            if (name == null || name.trim().isEmpty()) {
                return CloudServer.Reply.error(CloudServer.ERR_PARAM, "device name is required");
            }
            Map<String, String> devices = devicesOf(session);
            if (!devices.containsKey(form.get("deviceID"))) {
                return CloudServer.Reply.error(CloudServer.ERR_PARAM, "no such device");
            }
            devices.put(form.get("deviceID"), name);
            return CloudServer.Reply.ok(null);
        });
        cloud.routeLoggedIn("/ppstrongs/deleteDeviceByUUIDAndUserID.action", (form, session) ->
                devicesOf(session).remove(form.get("deviceID")) == null
                        ? CloudServer.Reply.error(CloudServer.ERR_PARAM, "no such device")
                        : CloudServer.Reply.ok(null));
        cloud.routeLoggedIn("/ppstrongs/pushCtrl.action", (form, session) -> {
            if (!devicesOf(session).containsKey(form.get("deviceID"))) {
                return CloudServer.Reply.error(CloudServer.ERR_PARAM, "no such device");
            }
            CLOSE_PUSH.put(form.get("deviceID"), Integer.parseInt(form.get("closePush")));
            return CloudServer.Reply.ok(null);
        });
    }

    private static Map<String, String> devicesOf(CloudServer.Session session) {
        return DEVICES.computeIfAbsent(session.user.userAccount, a -> new ConcurrentHashMap<>());
    }
}
