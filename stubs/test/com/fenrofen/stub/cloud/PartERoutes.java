package com.fenrofen.stub.cloud;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The cloud's paths for cloud storage (ServerUrl): a device's service, its one free trial,
 * activation codes and the after-sale contacts of device types. Kept in memory; tests seed
 * devices, codes and contacts through the static methods.
 */
public final class PartERoutes {
    public static final int ERR_TRIAL_USED = 1060;
    public static final int ERR_CODE_INVALID = 1061;
    static final long DAY = 24L * 60 * 60 * 1000;
    static final int TRIAL_DAYS = 7;

    /** The cloud storage of one device. */
    public static class CloudPlan {
        public String deviceID;
        public boolean trialUsed;
        public long dueDate;
        public int storageTime;
    }

    /** Plans by deviceID. */
    public static final Map<String, CloudPlan> plans = new ConcurrentHashMap<>();
    /** Unused activation codes and the days each one gives. */
    public static final Map<String, Integer> activationCodes = new ConcurrentHashMap<>();
    /** After-sale e-mail by device type. */
    public static final Map<String, String> afterSaleEmails = new ConcurrentHashMap<>();

    private PartERoutes() {
    }

    public static CloudPlan addDevice(String deviceID) {
        CloudPlan plan = new CloudPlan();
        plan.deviceID = deviceID;
        plans.put(deviceID, plan);
        return plan;
    }

    static void install(CloudServer cloud) {
        cloud.routeLoggedIn("/ppstrongs/selectCloudInfoNew.action", (form, session) -> {
            CloudPlan plan = plans.get(String.valueOf(form.get("deviceID")));
            if (plan == null) return noDevice();
            Map<String, Object> result = new LinkedHashMap<>();
            result.put("cloudStatus", status(plan));
            result.put("storageTime", plan.storageTime);
            result.put("tryTime", TRIAL_DAYS);
            result.put("tryUnit", "D");
            result.put("dueDate", plan.dueDate);
            result.put("trialCloud", plan.trialUsed ? 0 : 1);
            result.put("currencySymbol", "$");
            result.put("currencyCode", "USD");
            return CloudServer.Reply.ok(result);
        });
        cloud.routeLoggedIn("/ppstrongs/cloudStorageTrials.action", (form, session) -> {
            CloudPlan plan = plans.get(String.valueOf(form.get("deviceID")));
            if (plan == null) return noDevice();
            synchronized (plan) {
                if (plan.trialUsed || plan.dueDate > 0) {
                    return CloudServer.Reply.error(ERR_TRIAL_USED, "the free trial has been used");
                }
                plan.trialUsed = true;
                plan.storageTime = TRIAL_DAYS;
                plan.dueDate = System.currentTimeMillis() + TRIAL_DAYS * DAY;
            }
            return CloudServer.Reply.ok(null);
        });
        cloud.routeLoggedIn("/pps/cloud/code/deal", (form, session) -> {
            CloudPlan plan = plans.get(String.valueOf(form.get("deviceID")));
            if (plan == null) return noDevice();
            Integer days = activationCodes.remove(String.valueOf(form.get("code")));
            if (days == null) {
                return CloudServer.Reply.error(ERR_CODE_INVALID, "invalid activation code");
            }
            synchronized (plan) {
                plan.dueDate = Math.max(plan.dueDate, System.currentTimeMillis()) + days * DAY;
                plan.storageTime = days;
            }
            return CloudServer.Reply.ok(null);
        });
        cloud.routeLoggedIn("/v1/app/promotion/list", (form, session) -> {
            List<Map<String, Object>> result = new ArrayList<>();
            for (Object type : new Gson().fromJson(String.valueOf(form.get("types")), List.class)) {
                String email = afterSaleEmails.get(String.valueOf(type));
                if (email == null) continue;
                Map<String, Object> entry = new LinkedHashMap<>();
                entry.put("type", type);
                entry.put("afterSaleInfo", Map.of("email", email));
                result.add(entry);
            }
            return CloudServer.Reply.ok(result);
        });
    }

    /** 1 trial offered, 2 trial used and never bought, 3 active, 4 expired. */
    static int status(CloudPlan plan) {
        if (plan.dueDate > System.currentTimeMillis()) return 3;
        if (plan.dueDate > 0) return 4;
        return plan.trialUsed ? 2 : 1;
    }

    static CloudServer.Reply noDevice() {
        return CloudServer.Reply.error(CloudServer.ERR_PARAM, "no such device");
    }
}
