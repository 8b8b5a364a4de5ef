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
    // ---- end part E ----

    // ---- part G ----
    // ---- end part G ----

    // ---- part H ----
    /** The device being looked at (set by the screen that opens it). */
    public com.fenrofen.sdk.bean.CameraInfo getCameraInfo() {
        return getController().getCameraInfo();
    }

    public void setCameraInfo(com.fenrofen.sdk.bean.CameraInfo cameraInfo) {
        getController().setCameraInfo(cameraInfo);
    }

    /** The parameters of the current device, read from the device. */
    public void getDeviceParams(com.fenrofen.sdk.callback.IGetDeviceParamsCallback callback) {
        getDeviceParams(getCameraInfo(), callback);
    }

    public void getDeviceParams(com.fenrofen.sdk.bean.CameraInfo cameraInfo,
                                com.fenrofen.sdk.callback.IGetDeviceParamsCallback callback) {
        deviceParamsRequest(cameraInfo, "getParams", new org.json.JSONObject(), callback);
    }

    /** The parameters of one channel of the current NVR. */
    public void getNrvChannelParams(int channelId, com.fenrofen.sdk.callback.IGetDeviceParamsCallback callback) {
        deviceParamsRequest(getCameraInfo(), "getChannelParams", json("channel", channelId), callback);
    }

    public void setLED(int status, com.fenrofen.sdk.callback.ISetDeviceParamsCallback callback) {
        deviceSet("setParams", json("led", status), callback);
    }

    public void setAntiJamming(int status, com.fenrofen.sdk.callback.ISetDeviceParamsCallback callback) {
        deviceSet("setParams", json("antiJamming", status), callback);
    }

    public void setNvrChannelLED(int status, int channelId, com.fenrofen.sdk.callback.ISetDeviceParamsCallback callback) {
        org.json.JSONObject params = json("channel", channelId);
        put(params, "led", status);
        deviceSet("setChannelParams", params, callback);
    }

    public void nvrSetAllAlarm(int enable, com.fenrofen.sdk.callback.ISetDeviceParamsCallback callback) {
        deviceSet("setParams", json("allAlarmEnable", enable), callback);
    }

    public void setDevicesReboot(com.fenrofen.sdk.callback.ISetDeviceParamsCallback callback) {
        deviceSet("reboot", new org.json.JSONObject(), callback);
    }

    /** Starts formatting disk seq (counted from 1). */
    public void startSDCardFormat(int seq, com.fenrofen.sdk.callback.ISDCardFormatCallback callback) {
        deviceRequest("formatDisk", json("seq", seq), new IStringResultCallback() {
            @Override
            public void onSuccess(String result) {
                callback.onSuccess();
            }

            @Override
            public void onError(int errorCode, String errorMsg) {
                callback.onFailed(errorCode, errorMsg);
            }
        });
    }

    public void getSDCardFormatPercent(com.fenrofen.sdk.callback.ISDCardFormatPercentCallback callback) {
        deviceRequest("getFormatPercent", new org.json.JSONObject(), new IStringResultCallback() {
            @Override
            public void onSuccess(String result) {
                callback.onSuccess(GsonUtil.fromJson(result, com.google.gson.JsonObject.class).get("percent").getAsInt());
            }

            @Override
            public void onError(int errorCode, String errorMsg) {
                callback.onFailed(errorCode, errorMsg);
            }
        });
    }

    /** Asks the NVR to look for cameras on its network (for about 30 s). */
    public void nvrStartSearchDevice(IStringResultCallback callback) {
        deviceRequest("startSearch", new org.json.JSONObject(), callback);
    }

    public void nvrGetSearchResult(com.fenrofen.sdk.callback.INVRSearchCallback callback) {
        deviceRequest("getSearchResult", new org.json.JSONObject(), new IStringResultCallback() {
            @Override
            public void onSuccess(String result) {
                com.google.gson.JsonObject reply = GsonUtil.fromJson(result, com.google.gson.JsonObject.class);
                callback.onSuccess(reply.get("finish").getAsBoolean(), nvrAddInfos(reply.get("list").toString()));
            }

            @Override
            public void onError(int errorCode, String errorMsg) {
                callback.onError(errorCode, errorMsg);
            }
        });
    }

    /** Binds the found camera at ip to a free channel of the NVR. */
    public void nvrAddDevice(String ip, com.fenrofen.sdk.callback.INVRAddCallback callback) {
        nvrAdd(json("ip", ip), callback);
    }

    public void nvrAddOnvifDevice(String ip, String user, String pwd, com.fenrofen.sdk.callback.INVRAddCallback callback) {
        org.json.JSONObject params = json("ip", ip);
        put(params, "user", user);
        put(params, "pwd", pwd);
        nvrAdd(params, callback);
    }

    public void nvrGetAddResult(com.fenrofen.sdk.callback.INVRGetAddResultCallback callback) {
        deviceRequest("getAddResult", new org.json.JSONObject(), new IStringResultCallback() {
            @Override
            public void onSuccess(String result) {
                callback.onSuccess(nvrAddInfos(result));
            }

            @Override
            public void onError(int errorCode, String errorMsg) {
                callback.onError(errorCode, errorMsg);
            }
        });
    }

    public void nvrSetAllDayRecord(int enable, IStringResultCallback callback) {
        deviceRequest("setParams", json("allDayRecordEnable", enable), callback);
    }

    /** The QR code (a picture) that lets a camera join the NVR with its token; null without a token. */
    public void createNvrTokenQRCode(String token, com.fenrofen.sdk.callback.IQRCodeCallback callback) {
        if (TextUtils.isEmpty(token)) {
            callback.onResult(null);
            return;
        }
        try {
            com.google.zxing.common.BitMatrix matrix = new com.google.zxing.qrcode.QRCodeWriter()
                    .encode(token, com.google.zxing.BarcodeFormat.QR_CODE, 284, 284);
            android.graphics.Bitmap bitmap = android.graphics.Bitmap.createBitmap(matrix.getWidth(),
                    matrix.getHeight(), android.graphics.Bitmap.Config.ARGB_8888);
            for (int y = 0; y < matrix.getHeight(); y++) {
                for (int x = 0; x < matrix.getWidth(); x++) {
                    bitmap.setPixel(x, y, matrix.get(x, y) ? 0xFF000000 : 0xFFFFFFFF);
                }
            }
            callback.onResult(bitmap);
        } catch (com.google.zxing.WriterException e) {
            callback.onResult(null);
        }
    }

    /** Turns the cloud's alarm push for the device off (status 1) or on (0). */
    public void closeDeviceAlarmPush(String deviceID, int status, com.fenrofen.sdk.callback.IPushStatusCallback callback) {
        RequestParams params = new RequestParams();
        params.put("deviceID", deviceID);
        params.put("closePush", status);
        UserRequestManager.getInstance().post(ServerUrl.API_DORMELIN_CLOSEPUSH, params, this, new IResultCallback() {
            @Override
            public void onSuccess() {
                callback.onSuccess(status);
            }

            @Override
            public void onError(int errorCode, String errorMsg) {
                callback.onError(errorCode, errorMsg);
            }
        });
    }

    /** Removes the device from the account at the cloud. */
    public void deleteDevice(String deviceID, int devTypeID, IResultCallback callback) {
        RequestParams params = new RequestParams();
        params.put("deviceID", deviceID);
        params.put("devTypeID", devTypeID);
        UserRequestManager.getInstance().post(ServerUrl.API_DORMELIN_DELETEBYDEVICEID, params, this, callback);
    }

    /** Gives the device a new name at the cloud. */
    public void renameDevice(String deviceID, int devTypeID, String name, IResultCallback callback) {
        RequestParams params = new RequestParams();
        params.put("deviceID", deviceID);
        params.put("devTypeID", devTypeID);
        params.put("deviceName", name);
        UserRequestManager.getInstance().post(ServerUrl.API_DORMELIN_UPDATENAMEBYDEVICEID, params, this, callback);
    }

    /** Asks the cloud for a newer firmware than firmwareCode for the device. */
    public void checkNewFirmwareForDev(String firmwareCode, String snNum, String tp,
                                       com.fenrofen.sdk.callback.ICheckNewFirmwareForDevCallback callback) {
        RequestParams params = new RequestParams();
        params.put("firmwareCode", firmwareCode);
        params.put("snNum", snNum);
        params.put("tp", tp);
        UserRequestManager.getInstance().post(ServerUrl.API_GET_FIRMWARE_VERSION, params, this, new IStringResultCallback() {
            @Override
            public void onSuccess(String result) {
                callback.onSuccess(GsonUtil.fromJson(result, com.fenrofen.sdk.bean.DeviceUpgradeInfo.class));
            }

            @Override
            public void onError(int errorCode, String errorMsg) {
                callback.onError(errorCode, errorMsg);
            }
        });
    }

    private void nvrAdd(org.json.JSONObject params, com.fenrofen.sdk.callback.INVRAddCallback callback) {
        deviceRequest("addDevice", params, new IStringResultCallback() {
            @Override
            public void onSuccess(String result) {
                callback.onSuccess(GsonUtil.fromJson(result, com.fenrofen.sdk.bean.NvrAddInfo.class));
            }

            @Override
            public void onError(int errorCode, String errorMsg) {
                callback.onError(errorCode, errorMsg);
            }
        });
    }

    private static List<com.fenrofen.sdk.bean.NvrAddInfo> nvrAddInfos(String json) {
        return GsonUtil.fromJson(json, new com.google.gson.reflect.TypeToken<List<com.fenrofen.sdk.bean.NvrAddInfo>>() {
        }.getType());
    }

    private void deviceParamsRequest(com.fenrofen.sdk.bean.CameraInfo cameraInfo, String method, org.json.JSONObject params,
                                     com.fenrofen.sdk.callback.IGetDeviceParamsCallback callback) {
        getController().request(cameraInfo, method, params, new IStringResultCallback() {
            @Override
            public void onSuccess(String result) {
                callback.onSuccess(GsonUtil.fromJson(result, com.fenrofen.sdk.bean.DeviceParams.class));
            }

            @Override
            public void onError(int errorCode, String errorMsg) {
                callback.onFailed(errorCode, errorMsg);
            }
        });
    }

    private void deviceSet(String method, org.json.JSONObject params, com.fenrofen.sdk.callback.ISetDeviceParamsCallback callback) {
        deviceRequest(method, params, new IStringResultCallback() {
            @Override
            public void onSuccess(String result) {
                callback.onSuccess();
            }

            @Override
            public void onError(int errorCode, String errorMsg) {
                callback.onFailed(errorCode, errorMsg);
            }
        });
    }

    private void deviceRequest(String method, org.json.JSONObject params, IStringResultCallback callback) {
        getController().request(getCameraInfo(), method, params, callback);
    }

    private static org.json.JSONObject json(String key, Object value) {
        return put(new org.json.JSONObject(), key, value);
    }

    private static org.json.JSONObject put(org.json.JSONObject object, String key, Object value) {
        try {
            return object.put(key, value);
        } catch (org.json.JSONException e) {
            throw new IllegalArgumentException(e);
        }
    }
    /** The jingle's properties (828 plan on, 827 plan list, 154 battery, 156 charging) as a JSON object. */
    public void getJingleInfo(String snNum, IStringResultCallback callback) {
        RequestParams params = new RequestParams();
        params.put("sn", snNum);
        params.put("keys", GsonUtil.toJson(java.util.Arrays.asList("827", "828", "154", "156")));
        UserRequestManager.getInstance().post(ServerUrl.API_GET_IOT_PROPERTY, params, this,
                (ResponseData data, int errorCode) -> {
                    if (errorCode == ResponseData.SUCCESS) {
                        callback.onSuccess(data.getResult());
                    } else {
                        callback.onError(errorCode, data.getErrorMessage());
                    }
                });
    }

    /** Switches the jingle's do-not-disturb plan on or off (property 828). */
    public void setJinglePlanEnable(String snNum, boolean enable, IStringResultCallback callback) {
        RequestParams params = new RequestParams();
        params.put("828", enable ? 1 : 0);
        UserRequestManager.getInstance().post(String.format(ServerUrl.API_SET_IOT_PROPERTY, snNum), params, this, callback);
    }

    /** The device's newest record, or null when it has none. */
    public void getDeviceNewestMsg(String deviceID,
                                   com.fenrofen.sdk.callback.IBaseModelCallback<com.fenrofen.sdk.bean.DeviceJingleMsg> callback) {
        RequestParams params = new RequestParams();
        params.put("deviceID", deviceID);
        UserRequestManager.getInstance().post(ServerUrl.API_GET_DEVICE_NEWEST_MSG, params, this,
                (ResponseData data, int errorCode) -> {
                    if (errorCode != ResponseData.SUCCESS) {
                        callback.onFailed(errorCode, data.getErrorMessage());
                        return;
                    }
                    BaseJSONObject msg = data.getResultObject();
                    callback.onSuccess(msg == null ? null
                            : GsonUtil.fromJson(msg.toString(), com.fenrofen.sdk.bean.DeviceJingleMsg.class));
                });
    }

    /** The jingle's records of one day ("yyyy-MM-dd"), newest first. */
    public void getJingleMsgList(String deviceID, String day,
                                 com.fenrofen.sdk.callback.IBaseModelCallback<List<com.fenrofen.sdk.bean.DeviceJingleMsg>> callback) {
        RequestParams params = new RequestParams();
        params.put("deviceID", deviceID);
        params.put("day", day);
        UserRequestManager.getInstance().post(ServerUrl.API_GET_DEVICE_ALL_DAY_MSG, params, this,
                (ResponseData data, int errorCode) -> {
                    if (errorCode != ResponseData.SUCCESS) {
                        callback.onFailed(errorCode, data.getErrorMessage());
                        return;
                    }
                    callback.onSuccess(GsonUtil.fromJson(data.getResult(),
                            new com.google.gson.reflect.TypeToken<List<com.fenrofen.sdk.bean.DeviceJingleMsg>>() {
                            }.getType()));
                });
    }

    /** The plug's properties (1 switch on, 20 today's and 21 this month's power use in kWh) as a JSON object. */
    public void getReceptacleInfo(String snNum, IStringResultCallback callback) {
        RequestParams params = new RequestParams();
        params.put("sn", snNum);
        params.put("keys", GsonUtil.toJson(java.util.Arrays.asList("1", "20", "21")));
        UserRequestManager.getInstance().post(ServerUrl.API_GET_IOT_PROPERTY, params, this,
                (ResponseData data, int errorCode) -> {
                    if (errorCode == ResponseData.SUCCESS) {
                        callback.onSuccess(data.getResult());
                    } else {
                        callback.onError(errorCode, data.getErrorMessage());
                    }
                });
    }

    /** Switches the plug on or off (property 1). */
    public void setReceptacleSwitch(String snNum, boolean on, IStringResultCallback callback) {
        RequestParams params = new RequestParams();
        params.put("1", on ? 1 : 0);
        UserRequestManager.getInstance().post(String.format(ServerUrl.API_SET_IOT_PROPERTY, snNum), params, this, callback);
    }
    // ---- end part H ----
}
