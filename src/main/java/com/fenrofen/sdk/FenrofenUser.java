package com.fenrofen.sdk;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.fenrofen.sdk.bean.FenrofenDevice;
import com.fenrofen.sdk.bean.MqttIotInfo;
import com.fenrofen.sdk.bean.UserInfo;
import com.fenrofen.sdk.callback.IDevListCallback;
import com.fenrofen.sdk.callback.ILoginCallback;
import com.fenrofen.sdk.callback.ILogoutCallback;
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
                        callback.onSuccess(ResponseData.SUCCESS);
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
    private final List<com.fenrofen.sdk.callback.IMqttLogCallback> mqttLogCallbacks = new java.util.concurrent.CopyOnWriteArrayList<>();

    /** Posts and hands the reply's "result" text (not the whole reply) to the callback. */
    private void postForResult(String path, RequestParams params, IStringResultCallback callback) {
        UserRequestManager.getInstance().post(path, params, this, (ResponseData data, int errorCode) -> {
            if (errorCode == ResponseData.SUCCESS) {
                callback.onSuccess(data.getResult());
            } else {
                callback.onError(errorCode, data.getErrorMessage());
            }
        });
    }

    /** Whether the account is being moved to another region; the callback hears the whole reply. */
    public void getAccountMoveStatus(IStringResultCallback callback) {
        UserRequestManager.getInstance().post(ServerUrl.ACCOUNT_MOVE_STATUS, new RequestParams(), this, callback);
    }

    /** Moves the user's data to the server of the given country. */
    public void migrateData(String userID, String countryCode, IStringResultCallback callback) {
        RequestParams params = new RequestParams();
        params.put("userID", userID);
        params.put("countryCode", countryCode);
        UserRequestManager.getInstance().post(ServerUrl.ACCOUNT_MOVE_EVENT, params, this, callback);
    }

    /** The customer-service advert of a brand (the result object). */
    public void getCustomerAdvert(String brand, IStringResultCallback callback) {
        RequestParams params = new RequestParams();
        params.put("brand", brand);
        postForResult(ServerUrl.API_CUSTOMER_ADVERT_INFO, params, callback);
    }

    /** Opens a customer-service work order from an advert (the result object). */
    public void getCustomerAdvertTransfer(String brand, String advertId, IStringResultCallback callback) {
        RequestParams params = new RequestParams();
        params.put("brand", brand);
        params.put("advertId", advertId);
        postForResult(ServerUrl.API_CUSTOMER_ADVERT_TRANSFER, params, callback);
    }

    /** Whether the explore page has news (the result object). */
    public void getNewSearchHas(IStringResultCallback callback) {
        postForResult(ServerUrl.API_NEW_SEARCH_HAS, new RequestParams(), callback);
    }

    public void getNewSearchMark(String exploreID, IStringResultCallback callback) {
        RequestParams params = new RequestParams();
        params.put("exploreID", exploreID);
        postForResult(ServerUrl.API_NEW_SEARCH_MARK, params, callback);
    }

    /** Wakes a sleeping battery device. */
    public void remoteWakeUp(String deviceID, IResultCallback callback) {
        RequestParams params = new RequestParams();
        params.put("deviceID", deviceID);
        UserRequestManager.getInstance().post(ServerUrl.API_REMOTE_WAKE, params, this, callback);
    }

    /** Whether a third-party account may bind, and has bound, an e-mail. */
    public void checkThirdLoginEmailStatus(String userID, com.fenrofen.sdk.callback.IThitdLoginStatusCallback callback) {
        RequestParams params = new RequestParams();
        params.put("userID", userID);
        postForResult(ServerUrl.THIRD_BIND_EMAIL_STATUS, params, new IStringResultCallback() {
            @Override
            public void onSuccess(String data) {
                callback.onSuccess(GsonUtil.fromJson(data, com.fenrofen.sdk.bean.ThirdLoginStatus.class));
            }

            @Override
            public void onError(int errorNo, String errorMsg) {
                callback.onError(errorNo, errorMsg);
            }
        });
    }

    /** Which kinds of unread messages wait: {"alert","share","homeShare"} (the result object). */
    public void getMessageHas(IStringResultCallback callback) {
        postForResult(ServerUrl.API_GET_MESSAGE_HAS, new RequestParams(), callback);
    }

    public void addMqttLogCallback(com.fenrofen.sdk.callback.IMqttLogCallback callback) {
        if (!mqttLogCallbacks.contains(callback)) mqttLogCallbacks.add(callback);
    }
    /** The account's families with their rooms and devices (duplicate of part G's, keep one). */
    public void getFamilyList(com.fenrofen.sdk.callback.IFamilyListCallback callback) {
        UserRequestManager.getInstance().post(ServerUrl.API_GET_FAMILY_LIST, new RequestParams(), this,
                (ResponseData data, int errorCode) -> {
                    if (errorCode != ResponseData.SUCCESS) {
                        callback.onError(errorCode, data.getErrorMessage());
                        return;
                    }
                    List<com.fenrofen.sdk.bean.FenrofenFamily> list = GsonUtil.fromJson(data.getResult(),
                            new com.google.gson.reflect.TypeToken<java.util.ArrayList<com.fenrofen.sdk.bean.FenrofenFamily>>() {
                            }.getType());
                    callback.onSuccess(list == null ? new java.util.ArrayList<>() : list);
                });
    }

    /** The cloud-service offers for the device models (the result text). */
    public void getPromotion(List<String> tps, IStringResultCallback callback) {
        RequestParams params = new RequestParams();
        params.put("tps", GsonUtil.toJson(tps));
        postForResult(ServerUrl.API_CLOUD_PROMOTION, params, callback);
    }

    /** Reads the given properties of several devices at once; each device's values as DeviceParams. */
    public void getIotInfoBatch(List<String> snList, List<String> types,
                                com.fenrofen.sdk.callback.IBatchIotInfoCallback callback) {
        RequestParams params = new RequestParams();
        params.put("snList", GsonUtil.toJson(snList));
        params.put("types", GsonUtil.toJson(types));
        postForResult(ServerUrl.API_GET_IOT_INFO_BATCH, params, new IStringResultCallback() {
            @Override
            public void onSuccess(String data) {
                List<com.fenrofen.sdk.bean.DeviceParams> list = GsonUtil.fromJson(data,
                        new com.google.gson.reflect.TypeToken<java.util.ArrayList<com.fenrofen.sdk.bean.DeviceParams>>() {
                        }.getType());
                callback.onSuccess(list == null ? new java.util.ArrayList<>() : list);
            }

            @Override
            public void onError(int errorNo, String errorMsg) {
                callback.onError(errorNo, errorMsg);
            }
        });
    }

    /** Removes one device from the account. */
    public void deleteDevice(String deviceID, int devTypeID, IResultCallback callback) {
        RequestParams params = new RequestParams();
        params.put("deviceID", deviceID);
        params.put("devTypeID", devTypeID);
        UserRequestManager.getInstance().post(ServerUrl.API_DORMELIN_DELETEBYDEVICEID, params, this, callback);
    }

    /** Removes several devices from the account at once. */
    public void deleteDeviceBatch(List<String> deviceIDs, IResultCallback callback) {
        RequestParams params = new RequestParams();
        params.put("deviceIDs", GsonUtil.toJson(deviceIDs));
        UserRequestManager.getInstance().post(ServerUrl.API_DELETE_DEVICE_BATCH, params, this, callback);
    }

    /** Switches a device's alarm push: closePush 1 = off, 0 = on; the callback hears the new state. */
    public void closeDeviceAlarmPush(String deviceID, int closePush, com.fenrofen.sdk.callback.IPushStatusCallback callback) {
        RequestParams params = new RequestParams();
        params.put("deviceID", deviceID);
        params.put("closePush", closePush);
        UserRequestManager.getInstance().post(ServerUrl.API_DORMELIN_CLOSEPUSH, params, this, new IResultCallback() {
            @Override
            public void onSuccess() {
                callback.onSuccess(closePush);
            }

            @Override
            public void onError(int errorCode, String errorMsg) {
                callback.onError(errorCode, errorMsg);
            }
        });
    }

    /** The device the next device calls are about. */
    public void setCameraInfo(com.fenrofen.sdk.bean.CameraInfo cameraInfo) {
        getController().setCameraInfo(cameraInfo);
    }

    /** Sets the sleep mode of the current device (its shadow's desired sleepMode). */
    public void setSleepMode(int mode, com.fenrofen.sdk.callback.ISetDeviceParamsCallback callback) {
        com.fenrofen.sdk.bean.CameraInfo info = getController().getCameraInfo();
        if (info == null) {
            callback.onFailed(ResponseData.ERROR_PARSE, "no device");
            return;
        }
        RequestParams params = new RequestParams();
        params.put("sleepMode", mode);
        UserRequestManager.getInstance().post(String.format(ServerUrl.API_POST_DEVICE_SHADOW_DESIRED, info.getTp(),
                info.getSnNum()), params, this, new IResultCallback() {
            @Override
            public void onSuccess() {
                callback.onSuccess();
            }

            @Override
            public void onError(int errorCode, String errorMsg) {
                callback.onFailed(errorCode, errorMsg);
            }
        });
    }

    public boolean isLowPowerDevice(com.fenrofen.sdk.bean.CameraInfo cameraInfo) {
        return cameraInfo != null && cameraInfo.isLowPowerDevice();
    }

    /** The customer-service desk of a device model (also in part D's block: keep one). */
    public void getCustomerServiceInfo(String sn, String tp,
                                       com.fenrofen.sdk.callback.IBaseModelCallback<com.fenrofen.sdk.bean.CustomerInfo> callback) {
        RequestParams params = new RequestParams();
        params.put("sn", sn);
        params.put("tp", tp);
        UserRequestManager.getInstance().post(ServerUrl.API_GET_CUSTOMER_CHOOSE, params, this, (ResponseData data, int errorCode) -> {
            if (errorCode == ResponseData.SUCCESS) {
                callback.onSuccess(GsonUtil.fromJson(data.getResult(), com.fenrofen.sdk.bean.CustomerInfo.class));
            } else {
                callback.onFailed(errorCode, data.getErrorMessage());
            }
        });
    }
    // ---- end part B ----

    // ---- part C ----
    public void setController(FenrofenDeviceController controller) {
        this.controller = controller;
    }
    // ---- end part C ----

    // ---- part D ----
    // ---- end part D ----

    // ---- part E ----
    // ---- end part E ----

    // ---- part G ----
    // ---- end part G ----

    // ---- part H ----
    // ---- end part H ----
}
