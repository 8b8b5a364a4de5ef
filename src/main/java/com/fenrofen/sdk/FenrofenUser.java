package com.fenrofen.sdk;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.fenrofen.sdk.bean.BaseDeviceInfo;
import com.fenrofen.sdk.bean.CameraInfo;
import com.fenrofen.sdk.bean.FenrofenDevice;
import com.fenrofen.sdk.bean.FenrofenFamily;
import com.fenrofen.sdk.bean.NVRInfo;
import com.fenrofen.sdk.callback.IAddDeviceCallback;
import com.fenrofen.sdk.callback.IDeviceStatusCallback;
import com.fenrofen.sdk.callback.IFamilyListCallback;
import com.fenrofen.sdk.callback.IGetTokenCallback;
import com.fenrofen.sdk.callback.INVRStatusCallback;
import com.fenrofen.sdk.callback.IRequestDeviceShareCallback;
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

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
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
    private CameraInfo cameraInfo;

    /** The device being set up or watched. */
    public void setCameraInfo(CameraInfo cameraInfo) {
        this.cameraInfo = cameraInfo;
    }

    /** A distribution token: a device that is handed it binds itself to this account. */
    public void getToken(IGetTokenCallback callback, int deviceTypeID) {
        RequestParams params = new RequestParams();
        params.put("deviceTypeID", deviceTypeID);
        UserRequestManager.getInstance().post(ServerUrl.API_DORMELIN_GETKOTEN, params, this, (data, errorCode) -> {
            if (errorCode != ResponseData.SUCCESS) {
                callback.onError(errorCode, data.getErrorMessage());
                return;
            }
            BaseJSONObject result = data.getResultObject();
            callback.onSuccess(result.optString("token"), result.optInt("status"), result.optInt("actionType"));
        });
    }

    /** The devices that came online with the token, with their add status. */
    public void getQRStatus(String token, IDeviceStatusCallback callback) {
        RequestParams params = new RequestParams();
        params.put("token", token);
        UserRequestManager.getInstance().post(ServerUrl.API_DORMELIN_QRSTATUS, params, this,
                (data, errorCode) -> onDeviceList(data, errorCode, callback));
    }

    /** The add status of each device (found on the LAN): 1 mine, 2 another's, 3 free to add. */
    public void checkDeviceStatus(List<CameraInfo> devices, int deviceTypeID, IDeviceStatusCallback callback) {
        RequestParams params = new RequestParams();
        params.put("deviceTypeID", deviceTypeID);
        params.put("devices", GsonUtil.toJson(devices));
        UserRequestManager.getInstance().post(ServerUrl.API_DORMELIN_SELECTDEVICESTATUS, params, this,
                (data, errorCode) -> onDeviceList(data, errorCode, callback));
    }

    private static void onDeviceList(ResponseData data, int errorCode, IDeviceStatusCallback callback) {
        if (errorCode != ResponseData.SUCCESS) {
            callback.onError(errorCode, data.getErrorMessage());
            return;
        }
        ArrayList<CameraInfo> list = GsonUtil.fromJson(data.getResult(),
                new TypeToken<ArrayList<CameraInfo>>() {
                }.getType());
        callback.onSuccess(list == null ? new ArrayList<>() : list);
    }

    /** The add status of each NVR: 1 mine, 2 another's, 3 free to add. */
    public void checkNvrStatus(List<NVRInfo> devices, INVRStatusCallback callback) {
        RequestParams params = new RequestParams();
        params.put("devices", GsonUtil.toJson(devices));
        UserRequestManager.getInstance().post(ServerUrl.API_METHOD_GET_NVR, params, this, (data, errorCode) -> {
            if (errorCode != ResponseData.SUCCESS) {
                callback.onError(errorCode, data.getErrorMessage());
                return;
            }
            ArrayList<NVRInfo> list = GsonUtil.fromJson(data.getResult(),
                    new TypeToken<ArrayList<NVRInfo>>() {
                    }.getType());
            callback.onSuccess(list == null ? new ArrayList<>() : list);
        });
    }

    /** Binds an NVR found on the LAN to this account. */
    public void addNvrDevice(NVRInfo nvrInfo, IAddDeviceCallback callback) {
        RequestParams params = new RequestParams();
        params.put("snNum", nvrInfo.getSnNum());
        params.put("deviceUUID", nvrInfo.getDeviceUUID());
        params.put("deviceName", nvrInfo.getDeviceName());
        params.put("tp", nvrInfo.getTp());
        postAdd(ServerUrl.API_METHOD__NVR, params, callback);
    }

    /** Binds a 4G camera by the serial on its label. */
    public void add4GDevice(String sn, IAddDeviceCallback callback) {
        RequestParams params = new RequestParams();
        params.put("snNum", sn);
        postAdd(ServerUrl.API_DEVICES_ADD_4G, params, callback);
    }

    private void postAdd(String path, RequestParams params, IAddDeviceCallback callback) {
        UserRequestManager.getInstance().post(path, params, this, (data, errorCode) -> {
            if (errorCode != ResponseData.SUCCESS) {
                callback.onError(errorCode, data.getErrorMessage());
                return;
            }
            callback.onSuccess(errorCode, data.getResultObject().optString("deviceUUID"), data.getErrorMessage());
        });
    }

    /** Asks the owner of a device for a share of it. */
    public void requestDeviceShare(BaseDeviceInfo device, IRequestDeviceShareCallback callback) {
        RequestParams params = new RequestParams();
        params.put("snNum", device.getSnNum());
        UserRequestManager.getInstance().post(ServerUrl.API_DORMELIN_FRIDENDSHAREDEVICE, params, this, (data, errorCode) -> {
            if (errorCode != ResponseData.SUCCESS) {
                callback.onError(errorCode, data.getErrorMessage());
                return;
            }
            callback.onSuccess(device.getDeviceUUID());
        });
    }

    public void renameDevice(String deviceID, int deviceTypeID, String deviceName, IResultCallback callback) {
        RequestParams params = new RequestParams();
        params.put("deviceID", deviceID);
        params.put("deviceTypeID", deviceTypeID);
        params.put("deviceName", deviceName);
        UserRequestManager.getInstance().post(ServerUrl.API_DORMELIN_UPDATENAMEBYDEVICEID, params, this, callback);
    }

    /** Puts the devices into a room of a family; the callback hears the reply's result. */
    public void addDeviceToRoom(String familyId, String roomId, List<CameraInfo> devices, IStringResultCallback callback) {
        List<String> ids = new ArrayList<>();
        for (CameraInfo device : devices) ids.add(device.getDeviceID());
        RequestParams params = new RequestParams();
        params.put("homeId", familyId);
        params.put("roomId", roomId);
        params.put("deviceIds", GsonUtil.toJson(ids));
        UserRequestManager.getInstance().post(ServerUrl.API_ROOM_DEVICE_DISTRIBUTION, params, this, callback);
    }

    /** The account's families with their rooms. */
    public void getFamilyList(IFamilyListCallback callback) {
        UserRequestManager.getInstance().post(ServerUrl.API_GET_FAMILY_LIST, new RequestParams(), this, (data, errorCode) -> {
            if (errorCode != ResponseData.SUCCESS) {
                callback.onError(errorCode, data.getErrorMessage());
                return;
            }
            List<FenrofenFamily> list = GsonUtil.fromJson(data.getResult(),
                    new TypeToken<ArrayList<FenrofenFamily>>() {
                    }.getType());
            callback.onSuccess(list == null ? new ArrayList<>() : list);
        });
    }

    /** Wakes a sleeping (battery) device through the cloud. */
    public void remoteWakeUp(String deviceID, IResultCallback callback) {
        RequestParams params = new RequestParams();
        params.put("deviceID", deviceID);
        UserRequestManager.getInstance().post(ServerUrl.API_REMOTE_WAKE, params, this, callback);
    }
    // ---- end part G ----

    // ---- part H ----
    // ---- end part H ----
}
