package com.fenrofen.stub.cloud;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The cloud's family paths, on the home paths' family store (HomeRoutes.families/devices):
 * members (list, nickname, remove, leave, revoke an invitation, device permissions), editing and
 * deleting a family, adding, deleting and editing rooms; finding an account to share a device with,
 * to invite into a family or whose families to ask to join, and those requests; sharing a device and
 * accepting or refusing a share, answering family invitations and join requests (the share and
 * family messages themselves are MessageRoutes').
 */
public final class FamilyRoutes {
    private static final Gson GSON = new Gson();
    /** The nickname a family gives a member, by family id then user id. */
    public static final Map<String, Map<Long, String>> nicknames = new ConcurrentHashMap<>();
    /** Users invited to a family who have not joined yet, by family id. */
    public static final Map<String, List<Long>> invited = new ConcurrentHashMap<>();
    /** Users asking to join a family, by family id. */
    public static final Map<String, List<Long>> joinRequests = new ConcurrentHashMap<>();
    /** Device shares: deviceID, toUserId, shareAccessSign, shareStatus ("2" waiting, "1" accepted). */
    public static final List<Map<String, Object>> shares = new java.util.concurrent.CopyOnWriteArrayList<>();

    private FamilyRoutes() {
    }

    static void install(CloudServer cloud) {
        cloud.routeLoggedIn("/v1/app/home/member/list", (form, session) -> {
            HomeRoutes.Family family = HomeRoutes.families.get(String.valueOf(form.get("homeId")));
            if (family == null || !belongs(family, session.user)) return noFamily();
            List<Object> result = new ArrayList<>();
            result.add(member(cloud, family, family.ownerId, 1));
            for (Long id : family.members) result.add(member(cloud, family, id, 1));
            for (Long id : invited.getOrDefault(family.familyId, List.of())) result.add(member(cloud, family, id, 2));
            return CloudServer.Reply.ok(result);
        });
        cloud.routeLoggedIn("/v1/app/home/update", (form, session) -> {
            HomeRoutes.Family family = owned(form, session);
            if (family == null) return noFamily();
            String name = form.get("familyName");
            if (name == null || name.trim().isEmpty()) {
                return CloudServer.Reply.error(CloudServer.ERR_PARAM, "family name is required");
            }
            family.familyName = name.trim();
            return CloudServer.Reply.ok(null);
        });
        cloud.routeLoggedIn("/v1/app/home/remove", (form, session) -> {
            HomeRoutes.Family family = owned(form, session);
            if (family == null || family == HomeRoutes.homeOf(session.user)) return noFamily();
            for (String id : family.deviceIds) HomeRoutes.devices.remove(id);
            HomeRoutes.families.remove(family.familyId);
            return CloudServer.Reply.ok(null);
        });
        cloud.routeLoggedIn("/v1/app/home/member/leave", (form, session) -> {
            HomeRoutes.Family family = HomeRoutes.families.get(String.valueOf(form.get("homeId")));
            if (family == null || !family.members.remove(session.user.userID)) return noFamily();
            return CloudServer.Reply.ok(null);
        });
        cloud.routeLoggedIn("/v1/app/home/member/name/update", (form, session) -> {
            HomeRoutes.Family family = owned(form, session);
            Long userId = memberOf(family, form.get("userId"));
            String name = form.get("nickName");
            if (userId == null || name == null || name.trim().isEmpty()) {
                return CloudServer.Reply.error(CloudServer.ERR_PARAM, "no such member or no name");
            }
            nicknames.computeIfAbsent(family.familyId, k -> new ConcurrentHashMap<>()).put(userId, name.trim());
            return CloudServer.Reply.ok(null);
        });
        cloud.routeLoggedIn("/v1/app/home/member/remove", (form, session) -> {
            HomeRoutes.Family family = owned(form, session);
            Long userId = memberOf(family, form.get("userId"));
            if (userId == null || userId == family.ownerId) return noMember();
            family.members.remove(userId);
            return CloudServer.Reply.ok(null);
        });
        cloud.routeLoggedIn("/v1/app/home/invite/revoke", (form, session) -> {
            HomeRoutes.Family family = owned(form, session);
            if (family == null) return noFamily();
            List<Long> waiting = invited.getOrDefault(family.familyId, new ArrayList<>());
            if (!waiting.remove(Long.valueOf(String.valueOf(form.get("userId"))))) return noMember();
            return CloudServer.Reply.ok(null);
        });
        cloud.routeLoggedIn("/v1/app/home/permission/device/update", (form, session) -> {
            HomeRoutes.Family family = owned(form, session);
            Long userId = memberOf(family, form.get("userId"));
            if (userId == null) return noMember();
            List<Map<String, Object>> list = GSON.fromJson(form.get("permissionList"),
                    new TypeToken<List<Map<String, Object>>>() {
                    }.getType());
            if (list == null) return CloudServer.Reply.error(CloudServer.ERR_PARAM, "no permission given");
            for (Map<String, Object> entry : list) {
                if (!family.deviceIds.contains(String.valueOf(entry.get("deviceID")))) {
                    return CloudServer.Reply.error(CloudServer.ERR_PARAM, "not a device of the family");
                }
            }
            for (Map<String, Object> entry : list) {
                Map<String, Object> device = HomeRoutes.devices.get(String.valueOf(entry.get("deviceID")));
                @SuppressWarnings("unchecked")
                Map<String, Object> permissions = (Map<String, Object>) device.computeIfAbsent("permissionMap",
                        k -> new LinkedHashMap<String, Object>());
                permissions.put(String.valueOf(userId), ((Number) entry.get("permission")).intValue());
            }
            return CloudServer.Reply.ok(null);
        });
        cloud.routeLoggedIn("/v1/app/home/room/add", (form, session) -> {
            HomeRoutes.Family family = owned(form, session);
            if (family == null) return noFamily();
            String name = form.get("roomName");
            if (name == null || name.trim().isEmpty()) {
                return CloudServer.Reply.error(CloudServer.ERR_PARAM, "room name is required");
            }
            return CloudServer.Reply.ok(HomeRoutes.addRoom(family, name.trim(), 0));
        });
        cloud.routeLoggedIn("/v1/app/home/room/remove", (form, session) -> {
            HomeRoutes.Family family = owned(form, session);
            if (family == null) return noFamily();
            List<String> ids = GSON.fromJson(form.get("roomIds"), new TypeToken<List<String>>() {
            }.getType());
            if (ids == null || ids.isEmpty()) return CloudServer.Reply.error(CloudServer.ERR_PARAM, "no room given");
            family.rooms.removeIf(room -> ids.contains(room.get("roomId")));
            for (String id : family.deviceIds) {
                Map<String, Object> device = HomeRoutes.devices.get(id);
                if (device != null && ids.contains(device.get("roomId"))) device.remove("roomId");
            }
            return CloudServer.Reply.ok(null);
        });
        cloud.routeLoggedIn("/v1/app/home/room/update", (form, session) -> {
            HomeRoutes.Family family = owned(form, session);
            if (family == null) return noFamily();
            String roomId = form.get("roomId");
            Map<String, Object> room = family.rooms.stream().filter(r -> r.get("roomId").equals(roomId))
                    .findFirst().orElse(null);
            if (room == null) return CloudServer.Reply.error(CloudServer.ERR_PARAM, "no such room");
            List<String> add = GSON.fromJson(form.get("addDeviceIds"), new TypeToken<List<String>>() {
            }.getType());
            List<String> remove = GSON.fromJson(form.get("removeDeviceIds"), new TypeToken<List<String>>() {
            }.getType());
            for (String id : concat(add, remove)) {
                if (!family.deviceIds.contains(id)) return CloudServer.Reply.error(CloudServer.ERR_PARAM, "not a device of the family: " + id);
            }
            String name = form.get("roomName");
            if (name != null && !name.trim().isEmpty()) room.put("roomName", name.trim());
            if (add != null) for (String id : add) HomeRoutes.devices.get(id).put("roomId", roomId);
            if (remove != null) for (String id : remove) HomeRoutes.devices.get(id).remove("roomId");
            return CloudServer.Reply.ok(null);
        });
        cloud.routeLoggedIn("/pps/share/user", (form, session) -> {
            CloudServer.User user = cloud.users.get(String.valueOf(form.get("userAccount")));
            if (user == null) return CloudServer.Reply.error(CloudServer.ERR_NO_USER, "no such account");
            String deviceID = form.get("deviceID");
            if (user == session.user || !HomeRoutes.homeOf(session.user).deviceIds.contains(deviceID)) {
                return CloudServer.Reply.error(CloudServer.ERR_PARAM, "not a device to share with this account");
            }
            Map<String, Object> share = shareOf(deviceID, user);
            Map<String, Object> result = new LinkedHashMap<>();
            result.put("userAccount", user.userAccount);
            result.put("userName", user.nickName);
            result.put("shareStatus", share == null ? "0" : share.get("shareStatus"));
            result.put("shareAccessSign", share == null ? 0 : share.get("shareAccessSign"));
            return CloudServer.Reply.ok(result);
        });
        cloud.routeLoggedIn("/pps/share/auth", (form, session) -> {
            CloudServer.User user = cloud.users.get(String.valueOf(form.get("userAccount")));
            String deviceID = form.get("deviceID");
            if (user == null || user == session.user || !HomeRoutes.homeOf(session.user).deviceIds.contains(deviceID)
                    || shareOf(deviceID, user) != null) {
                return CloudServer.Reply.error(CloudServer.ERR_PARAM, "can't share this device with this account");
            }
            share(session.user, deviceID, user, Integer.parseInt(form.get("shareAccessSign")));
            return CloudServer.Reply.ok(null);
        });
        cloud.routeLoggedIn("/v1/app/home/member/user/search", (form, session) -> {
            HomeRoutes.Family family = owned(form, session);
            CloudServer.User user = cloud.users.get(String.valueOf(form.get("userAccount")));
            if (family == null) return noFamily();
            if (user == null) return CloudServer.Reply.error(CloudServer.ERR_NO_USER, "no such account");
            if (user == session.user || family.members.contains(user.userID)) {
                return CloudServer.Reply.error(CloudServer.ERR_EXISTS, "already in the family");
            }
            Map<String, Object> result = new LinkedHashMap<>();
            result.put("userId", String.valueOf(user.userID));
            result.put("userName", user.nickName);
            result.put("userAccount", user.userAccount);
            result.put("hasInvited", invited.getOrDefault(family.familyId, List.of()).contains(user.userID));
            List<Object> devices = new ArrayList<>();
            for (String id : family.deviceIds) {
                if (HomeRoutes.devices.containsKey(id)) devices.add(HomeRoutes.devices.get(id));
            }
            result.put("familyDevices", devices);
            return CloudServer.Reply.ok(result);
        });
        cloud.routeLoggedIn("/v1/app/home/member/add", (form, session) -> {
            HomeRoutes.Family family = owned(form, session);
            CloudServer.User user = cloud.users.get(String.valueOf(form.get("userAccount")));
            if (family == null) return noFamily();
            if (user == null || user == session.user || family.members.contains(user.userID)
                    || invited.getOrDefault(family.familyId, List.of()).contains(user.userID)) {
                return CloudServer.Reply.error(CloudServer.ERR_PARAM, "can't invite this account");
            }
            invite(family, session.user, user);
            return CloudServer.Reply.ok(null);
        });
        cloud.routeLoggedIn("/v1/app/home/join/device/list", (form, session) -> {
            CloudServer.User user = cloud.users.get(String.valueOf(form.get("userAccount")));
            if (user == null || user == session.user) return CloudServer.Reply.error(CloudServer.ERR_NO_USER, "no such account");
            Map<String, Object> result = new LinkedHashMap<>();
            result.put("userName", user.nickName);
            result.put("userAccount", user.userAccount);
            List<Object> families = new ArrayList<>();
            for (HomeRoutes.Family family : HomeRoutes.families.values()) {
                if (family.ownerId != user.userID) continue;
                Map<String, Object> json = new LinkedHashMap<>();
                json.put("familyId", family.familyId);
                json.put("familyName", family.familyName);
                json.put("joinStatus", family.members.contains(session.user.userID) ? 1
                        : joinRequests.getOrDefault(family.familyId, List.of()).contains(session.user.userID) ? 2 : 0);
                families.add(json);
            }
            result.put("familyList", families);
            return CloudServer.Reply.ok(result);
        });
        cloud.routeLoggedIn("/v1/app/home/join", (form, session) -> {
            List<String> ids = GSON.fromJson(form.get("homeIds"), new TypeToken<List<String>>() {
            }.getType());
            if (ids == null || ids.isEmpty() || !HomeRoutes.families.keySet().containsAll(ids)) return noFamily();
            for (String id : ids) {
                joinRequests.computeIfAbsent(id, k -> new java.util.concurrent.CopyOnWriteArrayList<>()).add(session.user.userID);
                HomeRoutes.Family family = HomeRoutes.families.get(id);
                CloudServer.User owner = userById(cloud, family.ownerId);
                familyMessage(family, 2, session.user, owner, owner);
            }
            return CloudServer.Reply.ok(null);
        });
        cloud.routeLoggedIn("/v1/app/home/message/deal", (form, session) -> {
            List<String> ids = GSON.fromJson(form.get("ids"), new TypeToken<List<String>>() {
            }.getType());
            List<Map<String, Object>> open = new ArrayList<>();
            for (Map<String, Object> msg : MessageRoutes.familyMessages) {
                if (ids != null && ids.contains(String.valueOf(msg.get("msgID")))
                        && Long.valueOf(session.user.userID).equals(msg.get("userID")) && msg.get("dealFlag").equals(2)) {
                    open.add(msg);
                }
            }
            if (open.isEmpty() || open.size() != ids.size()) return CloudServer.Reply.error(CloudServer.ERR_PARAM, "no such request waiting");
            int dealFlag = Integer.parseInt(form.get("dealFlag"));
            for (Map<String, Object> msg : open) {
                HomeRoutes.Family family = HomeRoutes.families.get(String.valueOf(msg.get("familyId")));
                // An invitation (1) is answered by the invited user, a join request (2) by the owner.
                long joiner = (Integer) msg.get("msgType") == 1 ? (Long) msg.get("receiver") : (Long) msg.get("inviter");
                Map<String, List<Long>> waiting = (Integer) msg.get("msgType") == 1 ? invited : joinRequests;
                if (family == null || !waiting.getOrDefault(family.familyId, new ArrayList<>()).remove(joiner)) {
                    return CloudServer.Reply.error(CloudServer.ERR_PARAM, "the request was withdrawn");
                }
                if (dealFlag == 1 && !family.members.contains(joiner)) family.members.add(joiner);
                msg.put("dealFlag", dealFlag);
            }
            return CloudServer.Reply.ok(null);
        });
        cloud.routeLoggedIn("/pps/share/message/deal", (form, session) -> {
            Map<String, Object> share = shareToMe(form.get("msgID"), session.user);
            if (share == null || !"2".equals(share.get("shareStatus"))) {
                return CloudServer.Reply.error(CloudServer.ERR_PARAM, "no such share waiting");
            }
            if ("1".equals(form.get("dealFlag"))) {
                share.put("shareStatus", "1");
            } else {
                shares.remove(share);
            }
            for (Map<String, Object> msg : MessageRoutes.shareMessages) {
                if (msg.get("msgID").equals(share.get("msgID"))) msg.put("state", form.get("dealFlag"));
            }
            return CloudServer.Reply.ok(null);
        });
        cloud.routeLoggedIn("/pps/share/list", (form, session) -> {
            String deviceID = form.get("deviceID");
            if (!HomeRoutes.homeOf(session.user).deviceIds.contains(deviceID)) {
                return CloudServer.Reply.error(CloudServer.ERR_PARAM, "not a device of this account");
            }
            List<Object> result = new ArrayList<>();
            for (Map<String, Object> share : shares) {
                CloudServer.User to = userById(cloud, (Long) share.get("toUserId"));
                if (!share.get("deviceID").equals(deviceID) || to == null) continue;
                Map<String, Object> json = new LinkedHashMap<>();
                json.put("shareUserID", to.userID);
                json.put("userAccount", to.userAccount);
                json.put("nickName", to.nickName);
                json.put("userName", to.nickName);
                json.put("shareStatus", share.get("shareStatus"));
                json.put("shareAccessSign", share.get("shareAccessSign"));
                result.add(json);
            }
            return CloudServer.Reply.ok(result);
        });
        cloud.routeLoggedIn("/pps/share/cancel", (form, session) -> {
            String deviceID = form.get("deviceID");
            List<String> accounts = GSON.fromJson(form.get("userAccounts"), new TypeToken<List<String>>() {
            }.getType());
            if (accounts == null || accounts.isEmpty() || !HomeRoutes.homeOf(session.user).deviceIds.contains(deviceID)) {
                return CloudServer.Reply.error(CloudServer.ERR_PARAM, "nothing to cancel");
            }
            for (String account : accounts) {
                CloudServer.User user = cloud.users.get(account);
                Map<String, Object> share = user == null ? null : shareOf(deviceID, user);
                if (share == null) return CloudServer.Reply.error(CloudServer.ERR_PARAM, "not shared with " + account);
                shares.remove(share);
            }
            return CloudServer.Reply.ok(null);
        });
        cloud.routeLoggedIn("/pps/share/access/sign/update", (form, session) -> {
            String deviceID = form.get("deviceID");
            CloudServer.User user = userById(cloud, Long.parseLong(form.get("shareUserID")));
            Map<String, Object> share = user == null ? null : shareOf(deviceID, user);
            if (share == null || !HomeRoutes.homeOf(session.user).deviceIds.contains(deviceID)) {
                return CloudServer.Reply.error(CloudServer.ERR_PARAM, "no such share");
            }
            share.put("shareAccessSign", Integer.parseInt(form.get("shareAccessSign")));
            return CloudServer.Reply.ok(null);
        });
        cloud.routeLoggedIn("/pps/share/device/user", (form, session) -> {
            List<Object> result = new ArrayList<>();
            for (String id : HomeRoutes.homeOf(session.user).deviceIds) {
                Map<String, Object> device = HomeRoutes.devices.get(id);
                if (device == null) continue;
                List<String> names = new ArrayList<>();
                for (Map<String, Object> share : shares) {
                    CloudServer.User to = userById(cloud, (Long) share.get("toUserId"));
                    if (share.get("deviceID").equals(id) && to != null) names.add(to.nickName);
                }
                Map<String, Object> json = new LinkedHashMap<>();
                json.put("deviceID", Long.parseLong(id));
                json.put("deviceName", device.get("deviceName"));
                json.put("shareUserList", names);
                result.add(json);
            }
            return CloudServer.Reply.ok(result);
        });
    }

    /**
     * Offers a device of from to the user (waiting for the user to accept), with its message in the
     * user's share messages (MessageRoutes); returns the share.
     */
    public static Map<String, Object> share(CloudServer.User from, String deviceID, CloudServer.User to, int permission) {
        Map<String, Object> msg = new LinkedHashMap<>();
        msg.put("shareName", from.nickName);
        msg.put("deviceName", HomeRoutes.devices.get(deviceID).get("deviceName"));
        msg.put("state", "2");
        msg.put("date", new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss", java.util.Locale.US).format(new java.util.Date()));
        Map<String, Object> share = new LinkedHashMap<>();
        share.put("msgID", MessageRoutes.addFor(MessageRoutes.shareMessages, to, msg).get("msgID"));
        share.put("deviceID", deviceID);
        share.put("fromUserId", from.userID);
        share.put("toUserId", to.userID);
        share.put("shareAccessSign", permission);
        share.put("shareStatus", "2");
        shares.add(share);
        return share;
    }

    /** The owner invites the user into the family: the invitation waits in the user's family messages. */
    public static void invite(HomeRoutes.Family family, CloudServer.User owner, CloudServer.User user) {
        invited.computeIfAbsent(family.familyId, k -> new java.util.concurrent.CopyOnWriteArrayList<>()).add(user.userID);
        familyMessage(family, 1, owner, user, user);
    }

    /** A family invitation (msgType 1) or join request (2) from inviter to receiver, in to's family messages. */
    private static void familyMessage(HomeRoutes.Family family, int msgType, CloudServer.User inviter,
                                      CloudServer.User receiver, CloudServer.User to) {
        Map<String, Object> msg = new LinkedHashMap<>();
        msg.put("familyId", family.familyId);
        msg.put("familyName", family.familyName);
        msg.put("msgType", msgType);
        msg.put("dealFlag", 2);
        msg.put("inviter", inviter.userID);
        msg.put("inviterName", inviter.nickName);
        msg.put("receiver", receiver.userID);
        msg.put("receiverName", receiver.nickName);
        msg.put("date", System.currentTimeMillis());
        MessageRoutes.addFor(MessageRoutes.familyMessages, to, msg);
    }

    /** The share with the user that the message id names, or null. */
    private static Map<String, Object> shareToMe(String msgID, CloudServer.User user) {
        for (Map<String, Object> share : shares) {
            if (share.get("msgID").equals(msgID) && share.get("toUserId").equals(user.userID)) return share;
        }
        return null;
    }

    private static CloudServer.User userById(CloudServer cloud, long userId) {
        return cloud.users.values().stream().filter(u -> u.userID == userId).findFirst().orElse(null);
    }

    /** The share of a device with a user, or null. */
    private static Map<String, Object> shareOf(String deviceID, CloudServer.User user) {
        for (Map<String, Object> share : shares) {
            if (share.get("deviceID").equals(deviceID) && share.get("toUserId").equals(user.userID)) return share;
        }
        return null;
    }

    private static List<String> concat(List<String> a, List<String> b) {
        List<String> all = new ArrayList<>();
        if (a != null) all.addAll(a);
        if (b != null) all.addAll(b);
        return all;
    }

    private static boolean belongs(HomeRoutes.Family family, CloudServer.User user) {
        return family.ownerId == user.userID || family.members.contains(user.userID);
    }

    /** The family named by the form's homeId when the user owns it, else null. */
    private static HomeRoutes.Family owned(Map<String, String> form, CloudServer.Session session) {
        HomeRoutes.Family family = HomeRoutes.families.get(String.valueOf(form.get("homeId")));
        return family != null && family.ownerId == session.user.userID ? family : null;
    }

    /** The id of a joined member (or the owner) of the family, else null. */
    private static Long memberOf(HomeRoutes.Family family, String userId) {
        if (family == null || userId == null) return null;
        long id;
        try {
            id = Long.parseLong(userId);
        } catch (NumberFormatException e) {
            return null;
        }
        return id == family.ownerId || family.members.contains(id) ? id : null;
    }

    private static Map<String, Object> member(CloudServer cloud, HomeRoutes.Family family, long userId, int joinStatus) {
        CloudServer.User user = cloud.users.values().stream().filter(u -> u.userID == userId).findFirst().orElse(null);
        Map<String, Object> json = new LinkedHashMap<>();
        json.put("userId", String.valueOf(userId));
        String name = nicknames.getOrDefault(family.familyId, Map.of()).get(userId);
        json.put("nickName", name != null ? name : user == null ? "" : user.nickName);
        json.put("userAccount", user == null ? "" : user.userAccount);
        json.put("isMaster", userId == family.ownerId ? 1 : 0);
        json.put("joinStatus", joinStatus);
        return json;
    }

    private static CloudServer.Reply noFamily() {
        return CloudServer.Reply.error(CloudServer.ERR_PARAM, "no such family");
    }

    private static CloudServer.Reply noMember() {
        return CloudServer.Reply.error(CloudServer.ERR_PARAM, "no such member");
    }
}
