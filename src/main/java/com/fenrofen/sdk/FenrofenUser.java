package com.fenrofen.sdk;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.fenrofen.sdk.bean.CameraInfo;
import com.fenrofen.sdk.bean.CloudServiceInfo;
import com.fenrofen.sdk.bean.FenrofenDevice;
import com.fenrofen.sdk.bean.MqttIotInfo;
import com.fenrofen.sdk.bean.OrderInfo;
import com.fenrofen.sdk.bean.UserInfo;
import com.fenrofen.sdk.callback.ICloudDeviceIdListCallback;
import com.fenrofen.sdk.callback.ICloudServiceCallback;
import com.fenrofen.sdk.callback.IDevListCallback;
import com.fenrofen.sdk.callback.IGetDeviceParamsCallback;
import com.fenrofen.sdk.callback.ISetDeviceParamsCallback;
import com.fenrofen.sdk.callback.ILoginCallback;
import com.fenrofen.sdk.callback.ILogoutCallback;
import com.fenrofen.sdk.callback.IOrderInfoCallback;
import com.fenrofen.sdk.callback.IPayCallback;
import com.fenrofen.sdk.callback.IRedirectCallback;
import com.fenrofen.sdk.callback.IRegisterCallback;
import com.fenrofen.sdk.callback.IResultCallback;
import com.fenrofen.sdk.callback.IStringResultCallback;
import com.fenrofen.sdk.common.ServerUrl;
import com.fenrofen.sdk.http.OkGo;
import com.fenrofen.sdk.http.RequestParams;
import com.fenrofen.sdk.http.ResponseData;
import com.fenrofen.sdk.json.BaseJSONObject;
import com.fenrofen.sdk.mqtt.MqttMangerUtils;
import com.fenrofen.sdk.utils.GsonUtil;
import com.fenrofen.sdk.utils.Logger;

import java.util.List;

/**
 * The logged-in user: logs in, registers and out through UserRequestManager and keeps the
 * session in preferences, so a restart stays logged in.
 */
public class FenrofenUser {
    private static final String TAG = "FenrofenUser";
    private static final String PREFS = "fenrofen_sdk_user";
    private static final String KEY_USER = "user_info";
    private static final String KEY_MQTT = "mqtt_iot_info";
    private static volatile FenrofenUser instance;

    private UserInfo userInfo;
    private MqttIotInfo mqttIotInfo;
    private FenrofenDevice fenrofenDevice;
    private FenrofenDeviceController controller;

    public static FenrofenUser getInstance() {
        if (instance == null) {
            synchronized (FenrofenUser.class) {
                if (instance == null) {
                    instance = new FenrofenUser();
                }
            }
        }
        return instance;
    }

    private SharedPreferences prefs() {
        return FenrofenSmartSdk.getContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    /** The logged-in user, or null when logged out. */
    public UserInfo getUserInfo() {
        if (userInfo == null && FenrofenSmartSdk.getContext() != null) {
            String json = prefs().getString(KEY_USER, null);
            if (!TextUtils.isEmpty(json)) {
                userInfo = GsonUtil.fromJson(json, UserInfo.class);
            }
        }
        return userInfo;
    }

    public boolean isLogin() {
        UserInfo info = getUserInfo();
        return info != null && !TextUtils.isEmpty(info.getUserToken());
    }

    private void saveUserInfo(UserInfo info) {
        userInfo = info;
        prefs().edit().putString(KEY_USER, GsonUtil.toJson(info))
                .putString(KEY_MQTT, mqttIotInfo == null ? null : GsonUtil.toJson(mqttIotInfo)).apply();
    }

    /** Forgets the session (the user is logged out from here on). */
    public void removeUserInfo() {
        userInfo = null;
        mqttIotInfo = null;
        fenrofenDevice = null;
        if (FenrofenSmartSdk.getContext() != null) {
            prefs().edit().remove(KEY_USER).remove(KEY_MQTT).apply();
        }
    }

    /**
     * Logs in with account and password; on success the session is kept and the callback hears
     * the user, on refusal the cloud's error code and message.
     */
    public void login(String countryCode, String phoneCode, String account, String password,
                                 ILoginCallback callback) {
        UserRequestManager.getInstance().login(countryCode, phoneCode, account, password, this,
                (data, errorCode) -> onLoginReply(data, errorCode, countryCode, phoneCode, callback));
    }

    /** Logs in with a third-party account (authType "1" Facebook, "3" WeChat). */
    public void loginWithThird(String thirdId, String token, String nickName, String avatarUrl, String authType,
                               ILoginCallback callback) {
        RequestParams params = new RequestParams();
        params.put("thirdId", thirdId);
        params.put("token", token);
        params.put("nickName", nickName);
        params.put("avatarUrl", avatarUrl);
        params.put("authType", authType);
        UserRequestManager.getInstance().post(ServerUrl.API_METHOD_USER_LOGIN3, params, this,
                (ResponseData data, int errorCode) -> onLoginReply(data, errorCode, "", "", callback));
    }

    /** Keeps the session of a login reply, or hands its refusal to the callback. */
    private void onLoginReply(ResponseData data, int errorCode, String countryCode, String phoneCode,
                              ILoginCallback callback) {
        if (errorCode != ResponseData.SUCCESS) {
            Logger.i(TAG, "--->login failed: " + errorCode + " " + data.getErrorMessage());
            callback.onError(errorCode, data.getErrorMessage());
            return;
        }
        UserInfo info = UserRequestManager.parseUser(data);
        info.setCountryCode(countryCode);
        info.setPhoneCode(phoneCode);
        if (TextUtils.isEmpty(info.getLoginTime())) info.setLoginTime(String.valueOf(System.currentTimeMillis()));
        BaseJSONObject iot = data.getResultObject().optBaseJSONObject("iotInfo");
        mqttIotInfo = iot == null ? null : GsonUtil.fromJson(iot.toString(), MqttIotInfo.class);
        saveUserInfo(info);
        callback.onSuccess(info);
    }

    /** Registers the account with the verification code; the callback hears the new user. */
    public void registerWithAccount(String countryCode, String phoneCode, String account, String password,
                                    String nickName, String code, IRegisterCallback callback) {
        UserRequestManager.getInstance().register(countryCode, phoneCode, account, password, nickName, code, this,
                (data, errorCode) -> {
                    if (errorCode != ResponseData.SUCCESS) {
                        callback.onError(errorCode, data.getErrorMessage());
                        return;
                    }
                    callback.onSuccess(UserRequestManager.parseUser(data));
                });
    }

    /** Finds the server that holds the account and points the SDK at it. */
    public void redirect(String countryCode, String phoneCode, String account, IRedirectCallback callback) {
        UserRequestManager.getInstance().redirect(countryCode, phoneCode, account, this, (data, errorCode) -> {
            if (errorCode != ResponseData.SUCCESS) {
                callback.onError(errorCode, data.getErrorMessage());
                return;
            }
            BaseJSONObject result = data.getResultObject();
            String server = result == null ? null : result.optString("apiServer", null);
            if (!TextUtils.isEmpty(server)) {
                FenrofenSdk.getInstance().setPrivateCloudUrl(server);
            }
            callback.onSuccess();
        });
    }

    /** Logs out at the cloud; the session is dropped once the cloud agrees. */
    public void logout(ILogoutCallback callback) {
        UserRequestManager.getInstance().post(ServerUrl.API_DORMELIN_LOGOUT, new RequestParams(), this,
                new IResultCallback() {
                    @Override
                    public void onSuccess() {
                        disConnectMqttService();
                        removeUserInfo();
                        callback.onSuccess();
                    }

                    @Override
                    public void onError(int errorCode, String errorMsg) {
                        callback.onError(errorCode, errorMsg);
                    }
                });
    }

    /** The MQTT/IoT data the cloud handed out at login, never null. */
    public MqttIotInfo getMqttIotInfo() {
        if (mqttIotInfo == null && FenrofenSmartSdk.getContext() != null) {
            String json = prefs().getString(KEY_MQTT, null);
            if (!TextUtils.isEmpty(json)) mqttIotInfo = GsonUtil.fromJson(json, MqttIotInfo.class);
        }
        if (mqttIotInfo == null) mqttIotInfo = new MqttIotInfo();
        return mqttIotInfo;
    }

    /** A China (mainland) account, by the country of the logged-in user. */
    public boolean isChinaAccount() {
        UserInfo info = getUserInfo();
        return info != null && "CN".equalsIgnoreCase(info.getCountryCode());
    }

    /** Hands the phone's push token of the given push service type to the cloud. */
    public void postPushToken(int pushType, String pushToken, IResultCallback callback) {
        RequestParams params = new RequestParams();
        params.put("pushType", pushType);
        params.put("pushToken", pushToken);
        UserRequestManager.getInstance().post(ServerUrl.API_UPLOAD_PUSH_TOKEN, params, this, callback);
    }

    public void connectMqttServer(Context context) {
        if (isLogin()) MqttMangerUtils.getInstance().connect(getMqttIotInfo());
    }

    public void disConnectMqttService() {
        MqttMangerUtils.getInstance().disconnect();
    }

    public void dealShareMessage(long msgId, int dealFlag, int deviceId, IResultCallback callback) {
        RequestParams params = new RequestParams();
        params.put("msgID", String.valueOf(msgId));
        params.put("dealFlag", dealFlag);
        params.put("deviceID", deviceId);
        UserRequestManager.getInstance().post(ServerUrl.API_DEAL_SHARE_ACCEPT, params, this, callback);
    }

    public void dealFamilyShareMessage(List<String> ids, int dealFlag, IResultCallback callback) {
        RequestParams params = new RequestParams();
        params.put("ids", GsonUtil.toJson(ids));
        params.put("dealFlag", dealFlag);
        UserRequestManager.getInstance().post(ServerUrl.API_DEAL_HOME_SHARE_MSG, params, this, callback);
    }

    /** The cloud's storage token; the callback hears the whole reply. */
    public void getCloudResourceOssToken(IStringResultCallback callback) {
        UserRequestManager.getInstance().post(ServerUrl.API_GET_USER_OSS_TOKEN, new RequestParams(), this, callback);
    }

    public void getDeviceList(IDevListCallback callback) {
        UserRequestManager.getInstance().getDeviceList(this).subscribe(result -> {
            if (result.isSuccess()) {
                callback.onSuccess(result.getFenrofenDevice());
            } else {
                callback.onError(result.getResultCode(), result.getErrorMsg());
            }
        });
    }

    public FenrofenDevice getFenrofenDevice() {
        return fenrofenDevice;
    }

    public void setFenrofenDevice(FenrofenDevice fenrofenDevice) {
        this.fenrofenDevice = fenrofenDevice;
    }

    /** The controller of the device being watched, made on first use. */
    public FenrofenDeviceController getController() {
        if (controller == null) controller = new FenrofenDeviceController();
        return controller;
    }

    /** Cancels every request the user started. */
    public void cancelAllRequest() {
        OkGo.getInstance().cancelAll();
    }

    // ---- part A ----
    // ---- end part A ----

    // ---- part B ----
    // ---- end part B ----

    // ---- part C ----
    // ---- end part C ----

    // ---- part D ----
    // ---- end part D ----

    // ---- part E ----
    /** The cloud storage service of a device: its status, trial, due date and prices. */
    public void getCloudServiceInfo(String deviceId, ICloudServiceCallback callback) {
        RequestParams params = new RequestParams();
        params.put("deviceID", deviceId);
        UserRequestManager.getInstance().post(ServerUrl.API_SELECTCLOUDINFOS, params, this,
                (data, errorCode) -> {
                    if (errorCode == ResponseData.SUCCESS) {
                        callback.onSuccess(GsonUtil.fromJson(data.getResultObject().toString(),
                                CloudServiceInfo.class));
                    } else {
                        callback.onError(errorCode, data.getErrorMessage());
                    }
                });
    }

    /** Starts the free cloud storage trial of a device; the cloud refuses a second one. */
    public void freeTrialCloudService(String deviceId, IResultCallback callback) {
        RequestParams params = new RequestParams();
        params.put("deviceID", deviceId);
        UserRequestManager.getInstance().post(ServerUrl.API_CLOUDTRIALS, params, this, callback);
    }

    /** Redeems an activation code for a device's cloud storage. */
    public void requestActive(String code, String deviceId, IResultCallback callback, Object tag) {
        RequestParams params = new RequestParams();
        params.put("code", code);
        params.put("deviceID", deviceId);
        UserRequestManager.getInstance().post(ServerUrl.API_ACTIVATION_CODE, params, tag, callback);
    }

    /** The promotions and after-sale contacts of the given device types; the callback hears the JSON list. */
    public void getPromotion(List<String> types, IStringResultCallback callback) {
        RequestParams params = new RequestParams();
        params.put("types", GsonUtil.toJson(types));
        UserRequestManager.getInstance().post(ServerUrl.API_CLOUD_PROMOTION, params, this, (data, errorCode) -> {
            if (errorCode == ResponseData.SUCCESS) {
                callback.onSuccess(data.getResult());
            } else {
                callback.onError(errorCode, data.getErrorMessage());
            }
        });
    }

    public void setController(FenrofenDeviceController controller) {
        this.controller = controller;
    }

    /** The camera of the current controller, or null when there is none. */
    public CameraInfo getCameraInfo() {
        return controller == null ? null : controller.getCameraInfo();
    }

    /** Reads the current device's parameters; a device that is not connected can't answer. */
    public void getDeviceParams(IGetDeviceParamsCallback callback) {
        if (controller == null || !controller.isConnected()) {
            callback.onFailed(-6, "you need connectIPC first!");
            return;
        }
        callback.onSuccess(controller.getDeviceParams());
    }

    /** Turns the current device's cloud upload on (1) or off (0). */
    public void setCloudUploadEnable(int enable, ISetDeviceParamsCallback callback) {
        if (controller == null || !controller.isConnected()) {
            callback.onFailed(-6, "you need connectIPC first!");
            return;
        }
        controller.getDeviceParams().setCloudUploadEnable(enable);
        callback.onSuccess();
    }

    /** The client token that opens a PayPal payment through Braintree. */
    public void getPayPalToken(IStringResultCallback callback) {
        UserRequestManager.getInstance().post(ServerUrl.API_PAYPAL_TOKEN, new RequestParams(), this, (data, errorCode) -> {
            if (errorCode == ResponseData.SUCCESS) {
                callback.onSuccess(data.getResult());
            } else {
                callback.onError(errorCode, data.getErrorMessage());
            }
        });
    }

    public void createCloudAliPayOrder(int bindDeviceNum, List<String> deviceIds, String packageId, String money,
                                       int quantity, IPayCallback callback) {
        createOrder(ServerUrl.API_CREATE_CLOUD_ORDER, "alipay", bindDeviceNum, deviceIds, packageId, money, quantity,
                new RequestParams(), callback);
    }

    public void createAiAliPayOrder(int bindDeviceNum, List<String> deviceIds, String packageId, String money,
                                    int quantity, IPayCallback callback) {
        createOrder(ServerUrl.API_CREATE_AI_ORDER, "alipay", bindDeviceNum, deviceIds, packageId, money, quantity,
                new RequestParams(), callback);
    }

    /** A cloud storage order paid with the PayPal payment nonce. */
    public void createCloudPayPalOrderNew(int bindDeviceNum, List<String> deviceIds, String packageId, String money,
                                          int quantity, String nonce, IPayCallback callback) {
        RequestParams params = new RequestParams();
        params.put("nonce", nonce);
        createOrder(ServerUrl.API_CREATE_CLOUD_ORDER, "paypal", bindDeviceNum, deviceIds, packageId, money, quantity,
                params, callback);
    }

    public void createAiPayPalOrderNew(int bindDeviceNum, List<String> deviceIds, String packageId, String money,
                                       int quantity, String nonce, IPayCallback callback) {
        RequestParams params = new RequestParams();
        params.put("nonce", nonce);
        createOrder(ServerUrl.API_CREATE_AI_ORDER, "paypal", bindDeviceNum, deviceIds, packageId, money, quantity,
                params, callback);
    }

    /** A cloud storage order paid in Google Play; the cloud checks the purchase token. */
    public void createCloudGooglePayOrder(int bindDeviceNum, List<String> deviceIds, String packageId, String money,
                                          int quantity, String productId, String googleOrderId, String purchaseToken,
                                          String currencySymbol, IPayCallback callback) {
        createOrder(ServerUrl.API_CREATE_CLOUD_ORDER, "google", bindDeviceNum, deviceIds, packageId, money, quantity,
                googleParams(productId, googleOrderId, purchaseToken, currencySymbol), callback);
    }

    public void createAiGooglePayOrder(int bindDeviceNum, List<String> deviceIds, String packageId, String money,
                                       int quantity, String productId, String googleOrderId, String purchaseToken,
                                       String currencySymbol, IPayCallback callback) {
        createOrder(ServerUrl.API_CREATE_AI_ORDER, "google", bindDeviceNum, deviceIds, packageId, money, quantity,
                googleParams(productId, googleOrderId, purchaseToken, currencySymbol), callback);
    }

    private static RequestParams googleParams(String productId, String googleOrderId, String purchaseToken,
                                              String currencySymbol) {
        RequestParams params = new RequestParams();
        params.put("productId", productId);
        params.put("googleOrderId", googleOrderId);
        params.put("purchaseToken", purchaseToken);
        params.put("currencySymbol", currencySymbol);
        return params;
    }

    /** A 4G data package for a device, paid with the PayPal payment nonce. */
    public void createTrafficPayPalOrder(String deviceId, String packageId, String money, int quantity, String nonce,
                                         IPayCallback callback) {
        RequestParams params = new RequestParams();
        params.put("nonce", nonce);
        createOrder(ServerUrl.API_CREATE_PAY_ORDER_TRAFFIC, "paypal", 1, java.util.Collections.singletonList(deviceId),
                packageId, money, quantity, params, callback);
    }

    private void createOrder(String path, String payType, int bindDeviceNum, List<String> deviceIds, String packageId,
                             String money, int quantity, RequestParams params, IPayCallback callback) {
        params.put("payType", payType);
        params.put("bindDeviceNum", bindDeviceNum);
        params.put("deviceIDs", GsonUtil.toJson(deviceIds));
        params.put("packageId", packageId);
        params.put("payMoney", money);
        params.put("quantity", quantity);
        UserRequestManager.getInstance().post(path, params, this, (data, errorCode) -> {
            if (errorCode == ResponseData.SUCCESS) {
                callback.onSuccess(GsonUtil.fromJson(data.getResultObject().toString(), OrderInfo.class));
            } else {
                callback.onError(errorCode, data.getErrorMessage());
            }
        });
    }

    /** The cloud storage orders of a device ("" for all the user's devices), newest first. */
    public void getOrderInfo(String deviceId, IOrderInfoCallback callback) {
        RequestParams params = new RequestParams();
        params.put("deviceID", deviceId);
        getOrders(ServerUrl.API_GETORDERLISTINFS, params, callback);
    }

    /** The AI orders of a device ("" for all the user's devices), newest first. */
    public void getAiOrderInfo(String deviceId, IOrderInfoCallback callback) {
        RequestParams params = new RequestParams();
        params.put("deviceID", deviceId);
        getOrders(ServerUrl.API_GET_AI_ORDER_INFO, params, callback);
    }

    private void getOrders(String path, RequestParams params, IOrderInfoCallback callback) {
        UserRequestManager.getInstance().post(path, params, this, (data, errorCode) -> {
            if (errorCode == ResponseData.SUCCESS) {
                callback.onSuccess(GsonUtil.fromJson(data.getResult(),
                        new com.google.gson.reflect.TypeToken<java.util.ArrayList<OrderInfo>>() {
                        }));
            } else {
                callback.onError(errorCode, data.getErrorMessage());
            }
        });
    }

    /** The 4G data packages a device's SIM can buy; the device is named by its SN (uuid) or its id. */
    public void get4GDeviceFlow(String uuid, String deviceId, IStringResultCallback callback) {
        postTraffic(ServerUrl.API_GET_4G_FLOW, uuid, deviceId, callback);
    }

    /** A device's SIM card and its data quota and use. */
    public void getTrafficNumber(String uuid, String deviceId, IStringResultCallback callback) {
        postTraffic(ServerUrl.API_GET_TRAFFIC_NUMBER, uuid, deviceId, callback);
    }

    /** Starts the free trial data package of a device's SIM; the cloud grants it once. */
    public void getTrafficTrial(String uuid, String deviceId, IStringResultCallback callback) {
        postTraffic(ServerUrl.API_GET_TRAFFIC_TRIAL, uuid, deviceId, callback);
    }

    /** The 4G data orders of a device. */
    public void getTrafficOrderList(String uuid, String deviceId, IStringResultCallback callback) {
        postTraffic(ServerUrl.API_GET_TRAFFIC_ORDER_LIST, uuid, deviceId, callback);
    }

    private void postTraffic(String path, String uuid, String deviceId, IStringResultCallback callback) {
        RequestParams params = new RequestParams();
        if (uuid != null) params.put("sn", uuid);
        if (deviceId != null) params.put("deviceID", deviceId);
        UserRequestManager.getInstance().post(path, params, this, (data, errorCode) -> {
            if (errorCode == ResponseData.SUCCESS) {
                callback.onSuccess(data.getResult());
            } else {
                callback.onError(errorCode, data.getErrorMessage());
            }
        });
    }

    /** A device's AI service: its status (0 none, 1 expired, 2 active) and due date. */
    public void getAiInfo(String deviceId, IStringResultCallback callback) {
        postAi(ServerUrl.API_GET_AI_INFO, deviceId, new RequestParams(), callback);
    }

    /** Starts the free AI trial of a device; the cloud grants it once. */
    public void getAiTrial(String deviceId, IStringResultCallback callback) {
        postAi(ServerUrl.API_GET_AI_TRIAL, deviceId, new RequestParams(), callback);
    }

    /** The AI alarm switch of a device and what it looks for (person, car, pet, package). */
    public void getAiProjects(String deviceId, IStringResultCallback callback) {
        postAi(ServerUrl.API_GET_AI_UPDATE_PROJECTS, deviceId, new RequestParams(), callback);
    }

    /** Sets what a device's AI alarm looks for; projects is the JSON of the four switches. */
    public void updateAiProjects(String projects, String deviceId, IStringResultCallback callback) {
        RequestParams params = new RequestParams();
        params.put("projects", projects);
        postAi(ServerUrl.API_AI_UPDATE_PROJECTS, deviceId, params, callback);
    }

    /** Turns a device's AI alarm on ("1") or off ("0"). */
    public void updateAiTotalSwitch(String enable, String deviceId, IStringResultCallback callback) {
        RequestParams params = new RequestParams();
        params.put("enable", enable);
        postAi(ServerUrl.API_AI_TOTAL_SWITCH, deviceId, params, callback);
    }

    private void postAi(String path, String deviceId, RequestParams params, IStringResultCallback callback) {
        params.put("deviceID", deviceId);
        UserRequestManager.getInstance().post(path, params, this, callback);
    }

    /**
     * The user's devices a service order can be bound to: cloud storage (servicePackageType 1) or
     * AI (2); orderNum narrows them to those an order can still take, null for a new order.
     */
    public void getCanBindOrder(String orderNum, int servicePackageType, ICloudDeviceIdListCallback callback) {
        RequestParams params = new RequestParams();
        if (orderNum != null) params.put("orderNum", orderNum);
        String path = servicePackageType == 2 ? ServerUrl.API_GET_BIND_ORDER_DEVICE_AI_LIST
                : ServerUrl.API_GET_BIND_ORDER_DEVICE_LIST;
        UserRequestManager.getInstance().post(path, params, this, (data, errorCode) -> {
            if (errorCode == ResponseData.SUCCESS) {
                callback.onSuccess(GsonUtil.fromJson(data.getResult(),
                        new com.google.gson.reflect.TypeToken<List<CameraInfo>>() {
                        }));
            } else {
                callback.onError(errorCode, data.getErrorMessage());
            }
        });
    }

    /** The current device's parameters as last read or set. */
    public com.fenrofen.sdk.bean.DeviceParams getCachedDeviceParams() {
        return getController().getDeviceParams();
    }
    // ---- end part E ----

    // ---- part G ----
    // ---- end part G ----

    // ---- part H ----
    // ---- end part H ----
}
