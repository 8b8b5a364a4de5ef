package com.fenrofen.sdk;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.fenrofen.sdk.bean.AlexaInfo;
import com.fenrofen.sdk.bean.CameraInfo;
import com.fenrofen.sdk.bean.CustomerInfo;
import com.fenrofen.sdk.bean.DeviceParams;
import com.fenrofen.sdk.bean.DeviceUpgradeInfo;
import com.fenrofen.sdk.bean.FenrofenDevice;
import com.fenrofen.sdk.bean.MqttIotInfo;
import com.fenrofen.sdk.bean.UserInfo;
import com.fenrofen.sdk.callback.IBaseModelCallback;
import com.fenrofen.sdk.callback.ICheckNewFirmwareForDevCallback;
import com.fenrofen.sdk.callback.IDevListCallback;
import com.fenrofen.sdk.callback.IGetDeviceParamsCallback;
import com.fenrofen.sdk.callback.ILoginCallback;
import com.fenrofen.sdk.callback.ILogoutCallback;
import com.fenrofen.sdk.callback.IRedirectCallback;
import com.fenrofen.sdk.callback.IRegisterCallback;
import com.fenrofen.sdk.callback.IRemoveBindDeviceCallback;
import com.fenrofen.sdk.callback.IResultCallback;
import com.fenrofen.sdk.callback.ISetDeviceParamsCallback;
import com.fenrofen.sdk.callback.IStringResultCallback;
import com.fenrofen.sdk.common.ServerUrl;
import com.fenrofen.sdk.http.OkGo;
import com.fenrofen.sdk.http.RequestParams;
import com.fenrofen.sdk.http.ResponseData;
import com.fenrofen.sdk.json.BaseJSONObject;
import com.fenrofen.sdk.mqtt.MqttMangerUtils;
import com.fenrofen.sdk.utils.GsonUtil;
import com.fenrofen.sdk.utils.Logger;
import com.google.gson.reflect.TypeToken;

import java.util.List;
import java.util.Map;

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
    private CameraInfo cameraInfo;
    private DeviceParams cachedDeviceParams;

    /** The device whose settings are open: the one set here, else the controller's. */
    public CameraInfo getCameraInfo() {
        if (cameraInfo == null && controller != null) return controller.getCameraInfo();
        return cameraInfo;
    }

    public void setCameraInfo(CameraInfo cameraInfo) {
        this.cameraInfo = cameraInfo;
        if (cachedDeviceParams != null && cameraInfo != null
                && !TextUtils.equals(cachedDeviceParams.getSnNum(), cameraInfo.getSnNum())) {
            cachedDeviceParams = null;
        }
    }

    public void setController(FenrofenDeviceController controller) {
        this.controller = controller;
        if (controller != null) setCameraInfo(controller.getCameraInfo());
    }

    /** The parameters the last getDeviceParams read, with the values set since; null before. */
    public DeviceParams getCachedDeviceParams() {
        return cachedDeviceParams;
    }

    /** The device shadow's path (iothub) of the current device: its model and SN. */
    private String shadowPath(String format) {
        CameraInfo info = getCameraInfo();
        return String.format(format, info.getTp(), info.getSnNum());
    }

    /** Reads the current device's parameters from its shadow (what the device last reported). */
    public void getDeviceParams(IGetDeviceParamsCallback callback) {
        if (getCameraInfo() == null) {
            callback.onFailed(ResponseData.ERROR_PARSE, "no device");
            return;
        }
        UserRequestManager.getInstance().post(shadowPath(ServerUrl.API_GET_DEVICE_SHADOW), new RequestParams(), this,
                (ResponseData data, int errorCode) -> {
                    if (errorCode != ResponseData.SUCCESS) {
                        callback.onFailed(errorCode, data.getErrorMessage());
                        return;
                    }
                    BaseJSONObject state = data.getResultObject().optBaseJSONObject("state");
                    BaseJSONObject reported = state == null ? null : state.optBaseJSONObject("reported");
                    cachedDeviceParams = GsonUtil.fromJson(reported == null ? "{}" : reported.toString(), DeviceParams.class);
                    callback.onSuccess(cachedDeviceParams);
                });
    }

    /**
     * Asks the current device to take one parameter (shadow "desired"); once it has, the value is
     * written into the cached parameters too. A key "group.name" names a member of a group
     * (flightParams.linkSirenEnable).
     */
    public void setDeviceParam(String key, Object value, ISetDeviceParamsCallback callback) {
        if (getCameraInfo() == null) {
            callback.onFailed(ResponseData.ERROR_PARSE, "no device");
            return;
        }
        RequestParams params = new RequestParams();
        params.put(key, String.valueOf(value));
        UserRequestManager.getInstance().post(shadowPath(ServerUrl.API_POST_DEVICE_SHADOW_DESIRED), params, this,
                (ResponseData data, int errorCode) -> {
                    if (errorCode != ResponseData.SUCCESS) {
                        callback.onFailed(errorCode, data.getErrorMessage());
                        return;
                    }
                    if (cachedDeviceParams != null) {
                        Map<String, Object> map = GsonUtil.fromJson(GsonUtil.toJson(cachedDeviceParams),
                                new TypeToken<Map<String, Object>>() {
                                }.getType());
                        int dot = key.indexOf('.');
                        if (dot < 0) {
                            map.put(key, value);
                        } else {
                            ((Map<String, Object>) map.get(key.substring(0, dot))).put(key.substring(dot + 1), value);
                        }
                        cachedDeviceParams = GsonUtil.fromJson(GsonUtil.toJson(map), DeviceParams.class);
                    }
                    callback.onSuccess();
                });
    }

    /** One of the flight (floodlight) camera's parameters. */
    public void setFlightParam(String key, int value, ISetDeviceParamsCallback callback) {
        setDeviceParam("flightParams." + key, value, callback);
    }

    public void setWorkMode(int mode, ISetDeviceParamsCallback callback) {
        setDeviceParam("workMode", mode, callback);
    }

    public void setAlarmFrequency(int frequency, ISetDeviceParamsCallback callback) {
        setDeviceParam("AlarmFrequency", frequency, callback);
    }

    public void setHumanDetection(int enable, ISetDeviceParamsCallback callback) {
        setDeviceParam("humanDetEnable", enable, callback);
    }

    public void setHumanDetectionDay(int enable, ISetDeviceParamsCallback callback) {
        setDeviceParam("humanDetDayEnable", enable, callback);
    }

    public void setHumanDetectionNight(int enable, ISetDeviceParamsCallback callback) {
        setDeviceParam("humanDetNightEnable", enable, callback);
    }

    public void setFlightBrightness(int brightness, ISetDeviceParamsCallback callback) {
        setFlightParam("brightness", brightness, callback);
    }

    public void setFlightManualLightingDuration(int seconds, ISetDeviceParamsCallback callback) {
        setFlightParam("manualLightingDuration", seconds, callback);
    }

    public void setMirror(int mirror, ISetDeviceParamsCallback callback) {
        setDeviceParam("mirrorEnable", mirror, callback);
    }

    public void setAntiflicker(int antiflicker, ISetDeviceParamsCallback callback) {
        setDeviceParam("antiflicker", antiflicker, callback);
    }

    public void setMicroPhone(int onOff, ISetDeviceParamsCallback callback) {
        setDeviceParam("microphone", onOff, callback);
    }

    /** Whether recordings keep their sound. */
    public void setRae(int onOff, ISetDeviceParamsCallback callback) {
        setDeviceParam("rec_audio_en", onOff, callback);
    }

    public void setSpeaker(int onOff, ISetDeviceParamsCallback callback) {
        setDeviceParam("speaker", onOff, callback);
    }

    public void setSpeakVolume(int volume, ISetDeviceParamsCallback callback) {
        setDeviceParam("speakVolume", volume, callback);
    }

    /** 1 off, 2 on. */
    public void setMechanicalChimeEnable(int enable, ISetDeviceParamsCallback callback) {
        setDeviceParam("mechanicalChimeEnable", enable, callback);
    }

    public void setLedEnable(int enable, ISetDeviceParamsCallback callback) {
        setDeviceParam("ledEnable", enable, callback);
    }

    public void setH265Enable(int enable, ISetDeviceParamsCallback callback) {
        setDeviceParam("h265Enable", enable, callback);
    }

    public void setHumanTrackEnable(int enable, ISetDeviceParamsCallback callback) {
        setDeviceParam("humanTrackEnable", enable, callback);
    }

    public void setHumanFrameEnable(int enable, ISetDeviceParamsCallback callback) {
        setDeviceParam("humanFrameEnable", enable, callback);
    }

    public void setDayNightMode(int mode, ISetDeviceParamsCallback callback) {
        setDeviceParam("dayNightMode", mode, callback);
    }

    public void setFullColorMode(int mode, ISetDeviceParamsCallback callback) {
        setDeviceParam("fullColorMode", mode, callback);
    }

    /** Restores the device's factory settings (it keeps its binding). */
    public void resetDevice(ISetDeviceParamsCallback callback) {
        setDeviceParam("reset", 1, callback);
    }

    /** Turns the alarm push of a device off (1) or on (0) at the cloud. */
    public void closePush(String deviceId, int closePush, IResultCallback callback) {
        RequestParams params = new RequestParams();
        params.put("deviceID", deviceId);
        params.put("closePush", closePush);
        UserRequestManager.getInstance().post(ServerUrl.API_DORMELIN_CLOSEPUSH, params, this, callback);
    }

    /** Removes a device from the account. */
    public void deleteDevice(String deviceId, IResultCallback callback) {
        RequestParams params = new RequestParams();
        params.put("deviceID", deviceId);
        UserRequestManager.getInstance().post(ServerUrl.API_DORMELIN_DELETEBYDEVICEID, params, this, callback);
    }

    /** Unbinds an IoT device from the camera it is bound to. */
    public void unBindDevice(String deviceId, IResultCallback callback) {
        RequestParams params = new RequestParams();
        params.put("deviceID", deviceId);
        UserRequestManager.getInstance().post(ServerUrl.API_IOT_DEVICE_BIND_DEVICE, params, this, callback);
    }

    /** Renames a device at the cloud. */
    public void renameDevice(String deviceId, int devTypeId, String deviceName, IResultCallback callback) {
        RequestParams params = new RequestParams();
        params.put("deviceID", deviceId);
        params.put("devTypeID", devTypeId);
        params.put("deviceName", deviceName);
        UserRequestManager.getInstance().post(ServerUrl.API_DORMELIN_UPDATENAMEBYDEVICEID, params, this, callback);
    }

    /** The firmware a device runs now, as the cloud last heard it: result.devVersion. */
    public void getDeviceFirmwareVersion(String deviceId, IStringResultCallback callback) {
        RequestParams params = new RequestParams();
        params.put("deviceID", deviceId);
        UserRequestManager.getInstance().post(ServerUrl.API_DORMELIN_SELECTVERSION_2, params, this, callback);
    }

    /** Asks the current device to format its SD card; getSdFormatPercent follows it. */
    public void formatSdCard(ISetDeviceParamsCallback callback) {
        setDeviceParam("formatSd", 1, callback);
    }

    /** How far the current device's SD card format is (0-100), -1 when none runs. */
    public void getSdFormatPercent(IBaseModelCallback<Integer> callback) {
        UserRequestManager.getInstance().post(shadowPath(ServerUrl.API_GET_DEVICE_SHADOW), new RequestParams(), this,
                (ResponseData data, int errorCode) -> {
                    if (errorCode != ResponseData.SUCCESS) {
                        callback.onFailed(errorCode, data.getErrorMessage());
                        return;
                    }
                    BaseJSONObject state = data.getResultObject().optBaseJSONObject("state");
                    BaseJSONObject reported = state == null ? null : state.optBaseJSONObject("reported");
                    callback.onSuccess(reported == null ? -1 : reported.optInt("sdFormatPercent", -1));
                });
    }

    /** SD recording: type 0 on events, 1 all day; duration of an event recording in seconds. */
    public void setPlaybackRecordVideo(int sdRecordType, int duration, ISetDeviceParamsCallback callback) {
        setDeviceParam("sdRecordType", sdRecordType, new ISetDeviceParamsCallback() {
            @Override
            public void onSuccess() {
                setDeviceParam("sdRecordDuration", duration, callback);
            }

            @Override
            public void onFailed(int errorCode, String errorMsg) {
                callback.onFailed(errorCode, errorMsg);
            }
        });
    }

    /** Asks the current device to download and install firmware version from url. */
    public void startDeviceUpgrade(String url, String version, ISetDeviceParamsCallback callback) {
        setDeviceParam("upgrade", version + " " + url, callback);
    }

    public void setAutoUpdate(int enable, ISetDeviceParamsCallback callback) {
        setDeviceParam("auto_update", enable, callback);
    }

    /** The faces kept for a device's face recognition; the callback hears the whole reply. */
    public void getFaceList(String sn, IStringResultCallback callback) {
        RequestParams params = new RequestParams();
        params.put("sn", sn);
        UserRequestManager.getInstance().post(ServerUrl.API_GET_FACE_LIST, params, this, callback);
    }

    /** The account's Alexa skill link. */
    public void getAlexaInfo(IBaseModelCallback<AlexaInfo> callback) {
        UserRequestManager.getInstance().post(ServerUrl.GET_ALEXA_INFO, new RequestParams(), this, (ResponseData data, int errorCode) -> {
            if (errorCode == ResponseData.SUCCESS) {
                callback.onSuccess(GsonUtil.fromJson(data.getResult(), AlexaInfo.class));
            } else {
                callback.onFailed(errorCode, data.getErrorMessage());
            }
        });
    }

    /** Turns the Alexa skill on with the authorization code Amazon handed back. */
    public void linkAlexa(String code, IResultCallback callback) {
        RequestParams params = new RequestParams();
        params.put("code", code);
        UserRequestManager.getInstance().post(ServerUrl.LINK_ALEXA, params, this, callback);
    }

    public void unlinkAlexa(IResultCallback callback) {
        UserRequestManager.getInstance().post(ServerUrl.UNLINK_ALEXA, new RequestParams(), this, callback);
    }

    /** Removes cameras (by device ID) from an NVR; the callback hears the IDs removed. */
    public void unBindDevice(String nvrId, List<String> deviceIds, IRemoveBindDeviceCallback callback) {
        RequestParams params = new RequestParams();
        params.put("nvrID", nvrId);
        params.put("uuids", GsonUtil.toJson(deviceIds));
        UserRequestManager.getInstance().post(ServerUrl.API_METHOD_POSTUNBIND, params, this, (ResponseData data, int errorCode) -> {
            if (errorCode == ResponseData.SUCCESS) {
                callback.onSuccess(GsonUtil.fromJson(data.getResult(), String[].class));
            } else {
                callback.onError(errorCode, data.getErrorMessage());
            }
        });
    }

    /** The cloud/AI promotions of the given models; the callback hears the result list as text. */
    public void getPromotion(List<String> tps, IStringResultCallback callback) {
        RequestParams params = new RequestParams();
        params.put("tps", GsonUtil.toJson(tps));
        UserRequestManager.getInstance().post(ServerUrl.API_CLOUD_PROMOTION, params, this, (ResponseData data, int errorCode) -> {
            if (errorCode == ResponseData.SUCCESS) {
                callback.onSuccess(data.getResult());
            } else {
                callback.onError(errorCode, data.getErrorMessage());
            }
        });
    }

    /** The customer-service contact of a device. */
    public void getCustomerServiceInfo(String sn, String tp, IBaseModelCallback<CustomerInfo> callback) {
        RequestParams params = new RequestParams();
        params.put("sn", sn);
        params.put("tp", tp);
        UserRequestManager.getInstance().post(ServerUrl.API_GET_CUSTOMER_CHOOSE, params, this, (ResponseData data, int errorCode) -> {
            if (errorCode == ResponseData.SUCCESS) {
                callback.onSuccess(GsonUtil.fromJson(data.getResult(), CustomerInfo.class));
            } else {
                callback.onFailed(errorCode, data.getErrorMessage());
            }
        });
    }

    /** Whether the cloud has a newer firmware than currentVersion for the device. */
    public void checkNewFirmwareForDev(String currentVersion, String sn, String tp, ICheckNewFirmwareForDevCallback callback) {
        RequestParams params = new RequestParams();
        params.put("versionID", currentVersion);
        params.put("sn", sn);
        params.put("tp", tp);
        UserRequestManager.getInstance().post(ServerUrl.API_GET_FIRMWARE_VERSION, params, this, (ResponseData data, int errorCode) -> {
            if (errorCode == ResponseData.SUCCESS) {
                callback.onSuccess(GsonUtil.fromJson(data.getResult(), DeviceUpgradeInfo.class));
            } else {
                callback.onError(errorCode, data.getErrorMessage());
            }
        });
    }
    // ---- end part D ----

    // ---- part E ----
    // ---- end part E ----

    // ---- part G ----
    // ---- end part G ----

    // ---- part H ----
    // ---- end part H ----
}
