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
public final class CloudStorageRoutes {
    public static final int ERR_TRIAL_USED = 1060;
    public static final int ERR_CODE_INVALID = 1061;
    public static final int ERR_PAY_DECLINED = 1062;
    static final long DAY = 24L * 60 * 60 * 1000;
    static final int TRIAL_DAYS = 7;

    /** The cloud storage of one device. */
    public static class CloudPlan {
        public String deviceID;
        public boolean trialUsed;
        public long dueDate;
        public int storageTime;
        /** The account the device belongs to (0: none) and its name. */
        public long ownerID;
        public String deviceName;
        /** The AI service: its one trial, due date, alarm switch ("1"/"0") and what it looks for. */
        public boolean aiTrialUsed;
        public long aiDueDate;
        public String aiEnable = "0";
        public final Map<String, String> aiProjects = new ConcurrentHashMap<>(Map.of("person", "1", "car", "0", "pet", "0", "packageAi", "0"));
    }

    /** The price list: per record type ("event", "continue"), a price per days kept and span. */
    public static final Map<String, Map<String, Object>> prices = new ConcurrentHashMap<>();

    static {
        prices.put("event", priceList(new double[]{2.99, 3.99, 5.99}));
        prices.put("continue", priceList(new double[]{4.99, 6.99, 9.99}));
    }

    /** Monthly prices for 3, 7 and 30 days kept; a quarter costs 3 months less 10%, a year 12 less 20%. */
    static Map<String, Object> priceList(double[] month) {
        Map<String, Object> list = new LinkedHashMap<>();
        String[] days = {"three", "seven", "thirty"};
        for (int i = 0; i < 3; i++) {
            list.put(days[i] + "M", month[i]);
            list.put(days[i] + "S", Math.round(month[i] * 3 * 0.9 * 100) / 100.0);
            list.put(days[i] + "Y", Math.round(month[i] * 12 * 0.8 * 100) / 100.0);
        }
        return list;
    }

    /** Plans by deviceID. */
    public static final Map<String, CloudPlan> plans = new ConcurrentHashMap<>();
    /** Unused activation codes and the days each one gives. */
    public static final Map<String, Integer> activationCodes = new ConcurrentHashMap<>();
    /** After-sale e-mail by device type. */
    public static final Map<String, String> afterSaleEmails = new ConcurrentHashMap<>();

    /** One order, as the app reads OrderInfo. */
    public static class Order {
        public String orderNum;
        public String payType;
        public String packageId;
        public String payMoney;
        public int quantity;
        public int payStatus;
        public String payUrl;
        public List<String> deviceIDs;
        public long userID;
        public String kind;
        public String createDate;
        public String payDate;
        public long serverEndTime;
        public long paidAt;
        public long createdAt;
        /** How many devices the order's package takes (1: a one-device package). */
        public int bindDeviceNum = 1;
    }

    /** Every order made, oldest first. */
    public static final List<Order> orders = new java.util.concurrent.CopyOnWriteArrayList<>();
    /**
     * Payment nonces the payment gateway has settled. The gateway can't be reached from here, so
     * none is, unless a test puts one in.
     */
    public static final java.util.Set<String> settledNonces = ConcurrentHashMap.newKeySet();

    /** A device's 4G SIM card and its data, in MB; devices are found by SN or by id. */
    public static class Sim {
        public String simID;
        public long total;
        public long used;
        public String mealType;
        public long expireTime;
        public boolean trialUsed;
        /** Data used per day: yyyyMMdd to MB. */
        public final Map<String, Long> history = new java.util.TreeMap<>();
    }

    public static final Map<String, Sim> sims = new ConcurrentHashMap<>();
    static final long TRIAL_MB = 1024;

    /** The data packages on sale: id, data in GB, span (s 3, x 6, y 12 months) and price. */
    static final Object[][] PACKAGES = {{"T1", "1", "s", "4.99"}, {"T5", "5", "x", "14.99"}, {"T20", "20", "y", "39.99"}};

    /** A SIM found by SN and by device id. */
    public static Sim addSim(String sn, String deviceID, String simID) {
        Sim sim = new Sim();
        sim.simID = simID;
        sims.put(sn, sim);
        sims.put(deviceID, sim);
        return sim;
    }

    private CloudStorageRoutes() {
    }

    public static CloudPlan addDevice(String deviceID) {
        CloudPlan plan = new CloudPlan();
        plan.deviceID = deviceID;
        plans.put(deviceID, plan);
        return plan;
    }

    static void install(CloudServer cloud) {
        installPayments(cloud);
        installTraffic(cloud);
        installAi(cloud);
        installPlans(cloud);
        installPromotions(cloud);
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
            result.put("eventCloudPriceInfo", prices.get("event"));
            result.put("continueCloudPriceInfo", prices.get("continue"));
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
        // the promotion list (with each type's after-sale e-mail) is served in DeviceSettingRoutes
    }

    static void installPayments(CloudServer cloud) {
        cloud.routeLoggedIn("/ppstrongs/getPaypalClientToken.action", (form, session) ->
                CloudServer.Reply.ok("client-token-" + session.user.userID + "-" + System.nanoTime()));
        cloud.routeLoggedIn("/v3/app/order/create", (form, session) -> createOrder("cloud", form, session));
        cloud.routeLoggedIn("/v2/app/ai/order/buy", (form, session) -> createOrder("ai", form, session));
        cloud.routeLoggedIn("/ppstrongs/getOrderListInfos.action", (form, session) -> listOrders("cloud", form, session));
        cloud.routeLoggedIn("/v2/app/ai/order/list", (form, session) -> listOrders("ai", form, session));
        CloudServer.Handler bindable = (form, session) -> {
            Order into = form.containsKey("orderNum") ? paidOrder(form.get("orderNum"), session) : null;
            List<Map<String, Object>> list = new ArrayList<>();
            for (CloudPlan plan : plans.values()) {
                if (plan.ownerID != session.user.userID) continue;
                if (into != null && into.deviceIDs.contains(plan.deviceID)) continue;
                Map<String, Object> device = new LinkedHashMap<>();
                device.put("deviceID", plan.deviceID);
                device.put("deviceName", plan.deviceName);
                list.add(device);
            }
            return CloudServer.Reply.ok(list);
        };
        cloud.routeLoggedIn("/v3/app/order/bind/devices/list", bindable);
        cloud.routeLoggedIn("/v2/app/ai/order/bind/devices/list", bindable);
        cloud.routeLoggedIn("/v3/app/cloud/device/all/info", (form, session) -> allServices("cloud", session));
        cloud.routeLoggedIn("/v2/app/ai/order/status", (form, session) -> allServices("ai", session));
        CloudServer.Handler bind = (form, session) -> {
            Order order = paidOrder(form.get("orderNum"), session);
            List<?> deviceIDs = new Gson().fromJson(String.valueOf(form.get("deviceIDs")), List.class);
            if (order == null || deviceIDs == null || deviceIDs.isEmpty()) {
                return CloudServer.Reply.error(CloudServer.ERR_PARAM, "a paid order and devices are required");
            }
            synchronized (order) {
                if (order.deviceIDs.size() + deviceIDs.size() > order.bindDeviceNum) {
                    return CloudServer.Reply.error(CloudServer.ERR_PARAM, "the order has no room for these devices");
                }
                for (Object id : deviceIDs) {
                    CloudPlan plan = plans.get(String.valueOf(id));
                    if (plan == null || plan.ownerID != session.user.userID) return noDevice();
                }
                for (Object id : deviceIDs) {
                    CloudPlan plan = plans.get(String.valueOf(id));
                    order.deviceIDs.add(plan.deviceID);
                    if ("ai".equals(order.kind)) plan.aiDueDate = Math.max(plan.aiDueDate, order.serverEndTime);
                    else plan.dueDate = Math.max(plan.dueDate, order.serverEndTime);
                }
            }
            return CloudServer.Reply.ok(null);
        };
        cloud.routeLoggedIn("/v3/app/order/bind/devices", bind);
        cloud.routeLoggedIn("/v2/app/ai/order/bind/devices", bind);
        cloud.routeLoggedIn("/v1/app/4g/traffic/package/order/create", (form, session) -> createOrder("traffic", form, session));
    }

    /**
     * Makes an order. An Alipay order waits unpaid for Alipay; a PayPal order is paid at once
     * with its nonce, or refused when the gateway has not settled that nonce. A paid cloud order
     * keeps its devices' storage 30 days more for each unit bought.
     */
    static CloudServer.Reply createOrder(String kind, Map<String, String> form, CloudServer.Session session) {
        List<?> deviceIDs = new Gson().fromJson(String.valueOf(form.get("deviceIDs")), List.class);
        if (deviceIDs == null || deviceIDs.isEmpty() || form.get("payMoney") == null) {
            return CloudServer.Reply.error(CloudServer.ERR_PARAM, "devices and amount are required");
        }
        for (Object id : deviceIDs) {
            if ("cloud".equals(kind) && !plans.containsKey(String.valueOf(id))) return noDevice();
        }
        Order order = new Order();
        order.kind = kind;
        order.userID = session.user.userID;
        order.orderNum = kind.toUpperCase() + (1000 + orders.size());
        order.payType = form.get("payType");
        order.packageId = form.get("packageId");
        order.payMoney = form.get("payMoney");
        order.quantity = Integer.parseInt(form.getOrDefault("quantity", "1"));
        order.bindDeviceNum = Integer.parseInt(form.getOrDefault("bindDeviceNum", "1"));
        order.createDate = utc(System.currentTimeMillis());
        order.deviceIDs = new ArrayList<>();
        for (Object id : deviceIDs) order.deviceIDs.add(String.valueOf(id));
        if ("paypal".equals(order.payType)) {
            if (!settledNonces.remove(String.valueOf(form.get("nonce")))) {
                return CloudServer.Reply.error(ERR_PAY_DECLINED, "the payment was not approved");
            }
            order.payStatus = 1;
            order.paidAt = System.currentTimeMillis();
            order.payDate = order.createDate;
            order.serverEndTime = System.currentTimeMillis() + 30L * order.quantity * DAY;
            if ("cloud".equals(kind) || "ai".equals(kind)) {
                for (String id : order.deviceIDs) {
                    CloudPlan plan = plans.get(id);
                    if (plan == null) continue;
                    synchronized (plan) {
                        if ("ai".equals(kind)) plan.aiDueDate = Math.max(plan.aiDueDate, System.currentTimeMillis()) + 30L * order.quantity * DAY;
                        else plan.dueDate = Math.max(plan.dueDate, System.currentTimeMillis()) + 30L * order.quantity * DAY;
                    }
                }
            }
        } else {
            // The pay URL is only a bare query of order number and amount, with no app id or
            // signature, so the Alipay client cannot pay it, unlike an order string that Alipay's
            // app payment accepts.
            order.payUrl = "alipay_order=" + order.orderNum + "&total_amount=" + order.payMoney;
        }
        orders.add(order);
        return CloudServer.Reply.ok(orderResult(order));
    }

    /** The user's orders of one kind, newest first; a deviceID narrows them to that device. */
    static CloudServer.Reply listOrders(String kind, Map<String, String> form, CloudServer.Session session) {
        String deviceID = form.getOrDefault("deviceID", "");
        List<Map<String, Object>> result = new ArrayList<>();
        for (Order order : orders) {
            if (order.kind.equals(kind) && order.userID == session.user.userID
                    && (deviceID.isEmpty() || order.deviceIDs.contains(deviceID))) {
                result.add(0, orderResult(order));
            }
        }
        return CloudServer.Reply.ok(result);
    }

    static String utc(long time) {
        java.text.SimpleDateFormat format = new java.text.SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", java.util.Locale.US);
        format.setTimeZone(java.util.TimeZone.getTimeZone("UTC"));
        return format.format(new java.util.Date(time));
    }

    static Map<String, Object> orderResult(Order order) {
        Map<String, Object> result = new LinkedHashMap<>();
        result.put("orderNum", order.orderNum);
        result.put("payMoney", order.payMoney);
        result.put("payStatus", order.payStatus);
        result.put("payUrl", order.payUrl);
        result.put("deviceID", order.deviceIDs.get(0));
        result.put("userID", String.valueOf(order.userID));
        result.put("bindDeviceNum", order.deviceIDs.size());
        result.put("mealType", "M");
        result.put("serverTime", order.quantity);
        result.put("createDate", order.createDate);
        result.put("payDate", order.payDate);
        result.put("serverEndTime", order.serverEndTime);
        return result;
    }

    /** A device's AI service: status 0 none, 1 expired, 2 active; one trial; the alarm switches. */
    static void installAi(CloudServer cloud) {
        cloud.routeLoggedIn("/v1/app/ai/info/get", (form, session) -> {
            CloudPlan plan = plans.get(String.valueOf(form.get("deviceID")));
            if (plan == null) return noDevice();
            Map<String, Object> result = new LinkedHashMap<>();
            result.put("aiStatus", plan.aiDueDate > System.currentTimeMillis() ? 2 : plan.aiDueDate > 0 ? 1 : 0);
            if (plan.aiDueDate > 0) result.put("dueDate", plan.aiDueDate);
            result.put("trialAI", plan.aiTrialUsed ? 0 : 1);
            result.put("tryTime", String.valueOf(TRIAL_DAYS));
            result.put("tryUnit", "D");
            return CloudServer.Reply.ok(result);
        });
        cloud.routeLoggedIn("/v1/app/ai/trial", (form, session) -> {
            CloudPlan plan = plans.get(String.valueOf(form.get("deviceID")));
            if (plan == null) return noDevice();
            synchronized (plan) {
                if (plan.aiTrialUsed || plan.aiDueDate > 0) {
                    return CloudServer.Reply.error(ERR_TRIAL_USED, "the free trial has been used");
                }
                plan.aiTrialUsed = true;
                plan.aiDueDate = System.currentTimeMillis() + TRIAL_DAYS * DAY;
            }
            return CloudServer.Reply.ok(null);
        });
        cloud.routeLoggedIn("/v1/app/ai/alarm/projects/get", (form, session) -> {
            CloudPlan plan = activeAi(form);
            if (plan == null) return noAi();
            Map<String, Object> result = new LinkedHashMap<>();
            result.put("enable", plan.aiEnable);
            result.put("projects", plan.aiProjects);
            return CloudServer.Reply.ok(result);
        });
        cloud.routeLoggedIn("/v1/app/ai/alarm/projects/update", (form, session) -> {
            CloudPlan plan = activeAi(form);
            if (plan == null) return noAi();
            Map<?, ?> projects = new Gson().fromJson(String.valueOf(form.get("projects")), Map.class);
            if (projects == null) return CloudServer.Reply.error(CloudServer.ERR_PARAM, "projects are required");
            for (String key : plan.aiProjects.keySet()) {
                Object value = projects.get(key);
                if ("1".equals(value) || "0".equals(value)) plan.aiProjects.put(key, (String) value);
            }
            return CloudServer.Reply.ok(null);
        });
        cloud.routeLoggedIn("/v1/app/ai/alarm/switch/update", (form, session) -> {
            CloudPlan plan = activeAi(form);
            if (plan == null) return noAi();
            String enable = form.get("enable");
            if (!"1".equals(enable) && !"0".equals(enable)) return CloudServer.Reply.error(CloudServer.ERR_PARAM, "enable is 1 or 0");
            plan.aiEnable = enable;
            return CloudServer.Reply.ok(null);
        });
    }

    static CloudPlan activeAi(Map<String, String> form) {
        CloudPlan plan = plans.get(String.valueOf(form.get("deviceID")));
        return plan != null && plan.aiDueDate > System.currentTimeMillis() ? plan : null;
    }

    static CloudServer.Reply noAi() {
        return CloudServer.Reply.error(CloudServer.ERR_PARAM, "the device has no active AI service");
    }

    static void installTraffic(CloudServer cloud) {
        cloud.routeLoggedIn("/v1/app/4g/traffic/package", (form, session) -> {
            Sim sim = sim(form);
            if (sim == null) return noDevice();
            List<Map<String, Object>> list = new ArrayList<>();
            for (Object[] p : PACKAGES) {
                Map<String, Object> item = new LinkedHashMap<>();
                item.put("id", p[0]);
                item.put("quantity", p[1]);
                item.put("trafficPackage", "G");
                item.put("mealType", p[2]);
                item.put("money", p[3]);
                item.put("currencySymbol", "$");
                item.put("currencyCode", "USD");
                list.add(item);
            }
            Map<String, Object> result = new LinkedHashMap<>();
            result.put("simID", sim.simID);
            result.put("maxMonthQuantity", 12);
            result.put("packageList", list);
            return CloudServer.Reply.ok(result);
        });
        cloud.routeLoggedIn("/v1/app/4g/traffic/query", (form, session) -> {
            Sim sim = sim(form);
            if (sim == null) return noDevice();
            Map<String, Object> quota = new LinkedHashMap<>();
            quota.put("qtavalue", String.valueOf(sim.total));
            quota.put("qtabalance", String.valueOf(sim.total - sim.used));
            quota.put("qtaconsumption", String.valueOf(sim.used));
            quota.put("mearlType", sim.mealType);
            if (sim.expireTime > 0) quota.put("expireTime", String.valueOf(sim.expireTime));
            List<Map<String, Object>> history = new ArrayList<>();
            sim.history.forEach((day, mb) -> history.add(Map.of("time", day, "qtaconsumption", String.valueOf(mb))));
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("subscriberQuota", quota);
            data.put("historyQuota", history);
            data.put("preActivePackageList", new ArrayList<>());
            Map<String, Object> result = new LinkedHashMap<>();
            result.put("simID", sim.simID);
            result.put("resultData", data);
            return CloudServer.Reply.ok(result);
        });
        cloud.routeLoggedIn("/v1/app/4g/traffic/package/trial", (form, session) -> {
            Sim sim = sim(form);
            if (sim == null) return noDevice();
            synchronized (sim) {
                if (sim.trialUsed) return CloudServer.Reply.error(ERR_TRIAL_USED, "the free trial has been used");
                sim.trialUsed = true;
                sim.total += TRIAL_MB;
                sim.expireTime = System.currentTimeMillis() + 30 * DAY;
            }
            return CloudServer.Reply.ok(null);
        });
        cloud.routeLoggedIn("/v1/app/4g/traffic/package/order/list", (form, session) -> {
            List<Map<String, Object>> list = new ArrayList<>();
            String key = form.containsKey("deviceID") ? form.get("deviceID") : form.get("sn");
            for (Order order : orders) {
                if (!"traffic".equals(order.kind) || order.userID != session.user.userID || !order.deviceIDs.contains(key)) continue;
                Map<String, Object> item = new LinkedHashMap<>();
                item.put("orderNum", order.orderNum);
                for (Object[] p : PACKAGES) {
                    if (p[0].equals(order.packageId)) {
                        item.put("trafficQuantity", p[1]);
                        item.put("mealType", p[2]);
                    }
                }
                item.put("trafficPackage", "G");
                item.put("payMoney", order.payMoney);
                item.put("currencySymbol", "$");
                if (order.payStatus == 1) item.put("payDate", String.valueOf(order.paidAt));
                list.add(0, item);
            }
            return CloudServer.Reply.ok(Map.of("orderList", list));
        });
    }

    static Sim sim(Map<String, String> form) {
        String key = form.containsKey("deviceID") ? form.get("deviceID") : form.get("sn");
        return key == null ? null : sims.get(key);
    }

    /** 1 trial offered, 2 trial used and never bought, 3 active, 4 expired. */
    static int status(CloudPlan plan) {
        if (plan.dueDate > System.currentTimeMillis()) return 3;
        if (plan.dueDate > 0) return 4;
        return plan.trialUsed ? 2 : 1;
    }

    /** The session user's paid order of that number, or null. */
    static Order paidOrder(String orderNum, CloudServer.Session session) {
        for (Order order : orders) {
            if (order.orderNum.equals(orderNum) && order.userID == session.user.userID && order.payStatus == 1) return order;
        }
        return null;
    }

    /** The user's paid orders of one kind: one-device ones, multi-device ones and the latter's devices. */
    static CloudServer.Reply allServices(String kind, CloudServer.Session session) {
        List<Map<String, Object>> single = new ArrayList<>();
        List<Map<String, Object>> more = new ArrayList<>();
        List<Map<String, Object>> devices = new ArrayList<>();
        for (Order order : orders) {
            if (!kind.equals(order.kind) || order.userID != session.user.userID || order.payStatus != 1) continue;
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("orderNum", order.orderNum);
            item.put("bindDeviceNum", order.bindDeviceNum);
            item.put("dueDate", order.serverEndTime);
            if (order.bindDeviceNum > 1) more.add(item);
            for (String id : order.deviceIDs) {
                Map<String, Object> device = new LinkedHashMap<>(item);
                device.put("deviceID", id);
                CloudPlan plan = plans.get(id);
                device.put("deviceName", plan == null ? id : plan.deviceName);
                (order.bindDeviceNum > 1 ? devices : single).add(device);
            }
        }
        Map<String, Object> result = new LinkedHashMap<>();
        result.put("singleDeviceServiceInfoList", single);
        result.put("moreDeviceServiceInfoList", more);
        result.put("serviceDeviceList", devices);
        return CloudServer.Reply.ok(result);
    }

    static CloudServer.Reply noDevice() {
        return CloudServer.Reply.error(CloudServer.ERR_PARAM, "no such device");
    }

    /** The 4G hunting plans on sale: tier, meal type and monthly-equivalent price; PLUS brings map, weather and HD images. */
    static final String[] HUNT_MEALS = {"M", "S", "X", "Y"};
    static final double[][] HUNT_PRICES = {{9.99, 26.99, 49.99, 89.99}, {4.99, 13.49, 24.99, 44.99}};
    static final int[] HUNT_HD_IMAGES = {50, 150, 300, 600};
    /** Payment ways that sell the plans: 2 PayPal (and card), 3 Google Play. */
    static final int[] PLAN_PAY_TYPES = {2, 3};

    /** The packages of a service (0, 1: servicePackages; 2: the 4G hunting plans), one per tier, meal type and payment way. */
    static List<Map<String, Object>> planPackages(int servicePackageType) {
        List<Map<String, Object>> list = new ArrayList<>();
        if (servicePackageType != 2) return servicePackages(servicePackageType);
        String[] levels = {"PLUS", "BASE"};
        for (int l = 0; l < 2; l++) {
            for (int m = 0; m < HUNT_MEALS.length; m++) {
                for (int payType : PLAN_PAY_TYPES) {
                    Map<String, Object> p = new LinkedHashMap<>();
                    p.put("id", "H-" + levels[l] + "-" + HUNT_MEALS[m] + "-" + payType);
                    p.put("level", levels[l]);
                    p.put("mealType", HUNT_MEALS[m]);
                    p.put("payType", payType);
                    p.put("bindDeviceNum", 1);
                    p.put("money", String.valueOf(HUNT_PRICES[l][m]));
                    p.put("discountMoney", "0");
                    p.put("discount", "0");
                    p.put("currencySymbol", "$");
                    p.put("currencyCode", "USD");
                    p.put("productId", "hunting_" + levels[l].toLowerCase() + "_" + HUNT_MEALS[m].toLowerCase());
                    p.put("cloudType", l == 0 ? 1 : 0);
                    p.put("aiType", l == 0 ? 1 : 0);
                    if (l == 0) {
                        p.put("aiCapabilityList", List.of(14, 15, 16));
                        p.put("hdImagesNum", HUNT_HD_IMAGES[m]);
                    }
                    list.add(p);
                }
            }
        }
        return list;
    }

    static Map<String, Object> planPackage(int servicePackageType, String id) {
        for (Map<String, Object> p : planPackages(servicePackageType)) {
            if (p.get("id").equals(id)) return p;
        }
        return null;
    }

    /** Months a meal type runs. */
    static int months(Object mealType) {
        return "Y".equals(mealType) ? 12 : "X".equals(mealType) ? 6 : "S".equals(mealType) ? 3 : 1;
    }

    /**
     * The plan pages' paths: the packages, orders paid at a payment provider (made unpaid, paid
     * when the provider approved them: settledNonces holds the approved order numbers, none
     * unless a test puts one in), closing an order, the agreement and what a 4G hunting camera
     * has bought.
     */
    static void installPlans(CloudServer cloud) {
        cloud.routeLoggedIn("/v3/app/service/package/list", (form, session) -> {
            Map<String, Object> result = new LinkedHashMap<>();
            result.put("packageList", planPackages(Integer.parseInt(form.getOrDefault("servicePackageType", "0"))));
            result.put("discountsPackageList", new ArrayList<>());
            return CloudServer.Reply.ok(result);
        });
        CloudServer.Handler create = (form, session) -> {
            int type = Integer.parseInt(form.getOrDefault("servicePackageType", "0"));
            Map<String, Object> p = planPackage(type, form.get("packageId"));
            List<?> deviceIDs = new Gson().fromJson(String.valueOf(form.get("deviceIDs")), List.class);
            if (p == null || deviceIDs == null || deviceIDs.isEmpty()) {
                return CloudServer.Reply.error(CloudServer.ERR_PARAM, "package and devices are required");
            }
            if (!String.valueOf(p.get("payType")).equals(form.get("payType"))) {
                return CloudServer.Reply.error(CloudServer.ERR_PARAM, "the package is not sold that way");
            }
            Order order = new Order();
            order.kind = "plan" + type;
            order.userID = session.user.userID;
            order.orderNum = "PLAN" + (1000 + orders.size());
            order.payType = form.get("payType");
            order.packageId = form.get("packageId");
            order.payMoney = String.valueOf(p.get("money"));
            order.quantity = 1;
            order.createdAt = System.currentTimeMillis();
            order.createDate = utc(order.createdAt);
            order.deviceIDs = new ArrayList<>();
            for (Object id : deviceIDs) order.deviceIDs.add(String.valueOf(id));
            orders.add(order);
            return CloudServer.Reply.ok(order.orderNum);
        };
        cloud.routeLoggedIn("/v3/app/payment/order/card/create", create);
        cloud.routeLoggedIn("/v3/app/payment/order/create", (form, session) -> {
            CloudServer.Reply reply = create.handle(form, session);
            Object orderNum = reply.body.get("result");
            if (orderNum == null) return reply;
            if ("7".equals(form.get("payType"))) {
                Map<String, Object> wechat = new LinkedHashMap<>();
                wechat.put("thirdOrderId", orderNum);
                wechat.put("prepayId", "wx" + orderNum);
                // The prepayId is not one WeChat Pay issued, and partnerId and sign are empty, so
                // a WeChat payment call built from this reply cannot succeed, unlike a prepay
                // order that WeChat Pay creates.
                wechat.put("partnerId", "");
                wechat.put("noncestr", String.valueOf(orderNum.hashCode()));
                wechat.put("timeStamp", System.currentTimeMillis() / 1000);
                wechat.put("sign", "");
                return CloudServer.Reply.ok(new Gson().toJson(wechat));
            }
            // the provider's checkout page for the order
            return CloudServer.Reply.ok("https://www.paypal.com/checkoutnow?token=" + orderNum);
        });
        cloud.routeLoggedIn("/v3/app/payment/order/capture", (form, session) -> {
            Order order = null;
            for (Order o : orders) {
                if (o.orderNum.equals(form.get("orderId")) && o.userID == session.user.userID) order = o;
            }
            if (order == null || order.payStatus < 0) return CloudServer.Reply.error(CloudServer.ERR_PARAM, "no such order");
            synchronized (order) {
                if (order.payStatus == 0) {
                    if (!settledNonces.remove(order.orderNum)) {
                        return CloudServer.Reply.error(ERR_PAY_DECLINED, "the payment was not approved");
                    }
                    Map<String, Object> p = planPackage(Integer.parseInt(order.kind.substring(4)), order.packageId);
                    order.payStatus = 1;
                    order.paidAt = System.currentTimeMillis();
                    order.payDate = utc(order.paidAt);
                    order.serverEndTime = order.paidAt + 30L * months(p == null ? "M" : p.get("mealType")) * DAY;
                }
            }
            return CloudServer.Reply.ok(order.orderNum);
        });
        cloud.routeLoggedIn("/v3/app/payment/order/close", (form, session) -> {
            for (Order o : orders) {
                if (o.orderNum.equals(form.get("orderId")) && o.userID == session.user.userID && o.payStatus == 0) {
                    o.payStatus = -1;
                    return CloudServer.Reply.ok(null);
                }
            }
            return CloudServer.Reply.error(CloudServer.ERR_PARAM, "no unpaid order of that number");
        });
        // the account's orders of a service that no provider has settled or closed yet
        cloud.routeLoggedIn("/v3/app/payment/order/status", (form, session) -> {
            String kind = "plan" + form.getOrDefault("servicePackageType", "0");
            List<Map<String, Object>> waiting = new ArrayList<>();
            for (Order o : orders) {
                if (!kind.equals(o.kind) || o.userID != session.user.userID || o.payStatus != 0) continue;
                waiting.add(Map.of("orderNum", o.orderNum, "servicePackageType", Integer.parseInt(kind.substring(4)),
                        "payStatus", 0, "createTime", o.createdAt));
            }
            return CloudServer.Reply.ok(waiting);
        });
        cloud.routeLoggedIn("/v3/app/payment/agreement", (form, session) ->
                CloudServer.Reply.ok("/html/cloudstorage/dist/user_agreement_en.html"));
        cloud.routeLoggedIn("/v1/app/4g/service/add/value/info", (form, session) -> {
            String deviceID = form.get("deviceID");
            Sim sim = deviceID == null ? null : sims.get(deviceID);
            if (sim == null) return noDevice();
            Map<String, Object> current = null;
            Map<String, Object> plan = null;
            List<Map<String, Object>> pre = new ArrayList<>();
            for (Order o : orders) {
                if (!"plan2".equals(o.kind) || o.payStatus != 1 || !o.deviceIDs.contains(deviceID)) continue;
                Map<String, Object> p = planPackage(2, o.packageId);
                Map<String, Object> info = new LinkedHashMap<>();
                info.put("unlimited", 1);
                info.put("cloudType", p.get("cloudType"));
                info.put("aiType", p.get("aiType"));
                if (current == null && o.serverEndTime > System.currentTimeMillis()) {
                    info.put("expireTime", o.serverEndTime);
                    current = info;
                    plan = p;
                } else if (current != null) {
                    pre.add(info);
                }
            }
            Map<String, Object> traffic = new LinkedHashMap<>();
            traffic.put("simID", sim.simID);
            traffic.put("currentPackageInfo", current);
            traffic.put("prePackageInfoList", pre);
            CloudPlan cloudPlan = plans.get(deviceID);
            Map<String, Object> ai = new LinkedHashMap<>();
            ai.put("packageAiType", plan != null && Integer.valueOf(1).equals(plan.get("aiType")) ? "1" : "0");
            ai.put("projects", cloudPlan == null ? Map.of() : cloudPlan.aiProjects);
            List<Map<String, Object>> addValues = new ArrayList<>();
            if (plan != null && plan.containsKey("aiCapabilityList")) {
                for (Object caps : (List<?>) plan.get("aiCapabilityList")) {
                    Map<String, Object> value = new LinkedHashMap<>();
                    value.put("capsType", caps);
                    value.put("content", Map.of("maxVal", plan.get("hdImagesNum"), "curUsedVal", 0));
                    addValues.add(value);
                }
            }
            Map<String, Object> result = new LinkedHashMap<>();
            result.put("traffic4gInfo", traffic);
            result.put("cloudType", plan == null ? 0 : plan.get("cloudType"));
            result.put("aiType", plan == null ? 0 : plan.get("aiType"));
            result.put("aiAnalyzeProjectBean", ai);
            result.put("addValueList", addValues);
            return CloudServer.Reply.ok(result);
        });
    }

    /** An offer: the free service it gives (meal type, how many, the service) and who claimed it. */
    public static class Promotion {
        public String mealType = "M";
        public int serverTime = 1;
        public int packageContentType = 3;
        public final java.util.Set<Long> claimedBy = ConcurrentHashMap.newKeySet();
    }

    /** Offers by promotion id; tests add them. */
    public static final Map<String, Promotion> promotions = new ConcurrentHashMap<>();

    /** Claiming an offer's free trial: once per account; the account's devices named get the service. */
    static void installPromotions(CloudServer cloud) {
        cloud.routeLoggedIn("/v1/app/promotion/trial", (form, session) -> {
            Promotion promotion = promotions.get(String.valueOf(form.get("promotionId")));
            if (promotion == null) return CloudServer.Reply.error(CloudServer.ERR_PARAM, "no such offer");
            if (!promotion.claimedBy.add(session.user.userID)) {
                return CloudServer.Reply.error(ERR_TRIAL_USED, "the offer has been claimed");
            }
            List<?> deviceIDs = new Gson().fromJson(String.valueOf(form.get("deviceIDs")), List.class);
            if (deviceIDs != null) {
                for (Object id : deviceIDs) {
                    CloudPlan plan = plans.get(String.valueOf(id));
                    if (plan == null) continue;
                    synchronized (plan) {
                        plan.dueDate = Math.max(plan.dueDate, System.currentTimeMillis())
                                + 30L * months(promotion.mealType) * promotion.serverTime * DAY;
                    }
                }
            }
            Map<String, Object> result = new LinkedHashMap<>();
            result.put("mealType", promotion.mealType);
            result.put("packageContentType", promotion.packageContentType);
            result.put("serverTime", promotion.serverTime);
            result.put("deviceInfoList", new ArrayList<>());
            return CloudServer.Reply.ok(result);
        });
    }

    /**
     * The cloud-storage (0) and AI (1) packages on sale: one or five devices, a month or a year,
     * by PayPal (2) or Google Play (3); none of them a subscription (groupFlag "null").
     */
    static List<Map<String, Object>> servicePackages(int servicePackageType) {
        List<Map<String, Object>> list = new ArrayList<>();
        if (servicePackageType != 0 && servicePackageType != 1) return list;
        String service = servicePackageType == 0 ? "cloud" : "ai";
        for (int devices : new int[]{1, 5}) {
            for (String meal : new String[]{"M", "Y"}) {
                for (int payType : PLAN_PAY_TYPES) {
                    double money = (devices == 1 ? 4.99 : 9.99) * ("Y".equals(meal) ? 10 : 1) + servicePackageType;
                    Map<String, Object> p = new LinkedHashMap<>();
                    p.put("id", service + "-" + devices + "-" + meal + "-" + payType);
                    p.put("mealType", meal);
                    p.put("payType", payType);
                    p.put("bindDeviceNum", devices);
                    p.put("money", String.format(java.util.Locale.US, "%.2f", money));
                    p.put("discountMoney", "0");
                    p.put("currencySymbol", "$");
                    p.put("currencyCode", "USD");
                    p.put("groupFlag", "null");
                    p.put("productId", service + "_" + devices + "_" + meal.toLowerCase());
                    list.add(p);
                }
            }
        }
        return list;
    }
}
