package com.fenrofen.sdk;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.fenrofen.sdk.bean.AlexaInfo;
import com.fenrofen.sdk.bean.CameraInfo;
import com.fenrofen.sdk.bean.AllDeviceServiceInfo;
import com.fenrofen.sdk.callback.IAllDeviceServiceCallback;
import java.util.ArrayList;
import com.fenrofen.sdk.callback.IRequestDeviceShareCallback;
import com.fenrofen.sdk.callback.INVRStatusCallback;
import com.fenrofen.sdk.callback.IGetTokenCallback;
import com.fenrofen.sdk.callback.IDeviceStatusCallback;
import com.fenrofen.sdk.callback.IAddDeviceCallback;
import com.fenrofen.sdk.bean.NVRInfo;
import com.fenrofen.sdk.bean.BaseDeviceInfo;
import com.fenrofen.sdk.bean.CustomerInfo;
import com.fenrofen.sdk.bean.DeviceParams;
import com.fenrofen.sdk.bean.DeviceUpgradeInfo;
import com.fenrofen.sdk.bean.CloudServiceInfo;
import com.fenrofen.sdk.bean.FenrofenDevice;
import com.fenrofen.sdk.bean.MqttIotInfo;
import com.fenrofen.sdk.bean.OrderInfo;
import com.fenrofen.sdk.bean.UserInfo;
import com.fenrofen.sdk.callback.ICloudDeviceIdListCallback;
import com.fenrofen.sdk.callback.IBaseModelCallback;
import com.fenrofen.sdk.callback.ICheckNewFirmwareForDevCallback;
import com.fenrofen.sdk.callback.IDevListCallback;
import com.fenrofen.sdk.callback.IGetDeviceParamsCallback;
import com.fenrofen.sdk.callback.ICloudServiceCallback;
import com.fenrofen.sdk.callback.ISetDeviceParamsCallback;
import com.fenrofen.sdk.callback.ILoginCallback;
import com.fenrofen.sdk.callback.ILogoutCallback;
import com.fenrofen.sdk.callback.IOrderInfoCallback;
import com.fenrofen.sdk.callback.IPayCallback;
import com.fenrofen.sdk.callback.IRedirectCallback;
import com.fenrofen.sdk.callback.IRegisterCallback;
import com.fenrofen.sdk.callback.IRemoveBindDeviceCallback;
import com.fenrofen.sdk.callback.IResultCallback;
import com.fenrofen.sdk.callback.IStringResultCallback;
import com.fenrofen.sdk.callback.ISetDeviceParamsCallback;
import com.fenrofen.sdk.bean.RoiInfo;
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

    /** Drops what was read from preferences, so it is read afresh (FenrofenSdk.init). */
    void clearCache() {
        userInfo = null;
        mqttIotInfo = null;
        fenrofenDevice = null;
        controller = null;
        cameraInfo = null;
        cachedDeviceParams = null;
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

    /** Has the cloud send a verification code to the account; the callback hears its lifetime in seconds. */
    public void getValidateCodeWithAccount(String countryCode, String phoneCode, String account,
                                           com.fenrofen.sdk.callback.IValidateCallback callback) {
        UserRequestManager.getInstance().getValidateCode(countryCode, phoneCode, account, this, (data, errorCode) -> {
            if (errorCode != ResponseData.SUCCESS) {
                callback.onError(errorCode, data.getErrorMessage());
                return;
            }
            BaseJSONObject result = data.getResultObject();
            callback.onSuccess(result == null ? 60 : result.optInt("time", 60));
        });
    }

    /** Sets a new password with the verification code sent to the account. */
    public void resetPasswordWithAccount(String countryCode, String phoneCode, String account, String code,
                                         String password, com.fenrofen.sdk.callback.IResetPasswordCallback callback) {
        UserRequestManager.getInstance().resetPassword(countryCode, phoneCode, account, code, password, this,
                (data, errorCode) -> {
                    if (errorCode != ResponseData.SUCCESS) {
                        callback.onError(errorCode, data.getErrorMessage());
                        return;
                    }
                    callback.onSuccess(data.getResultObject() == null ? null : UserRequestManager.parseUser(data));
                });
    }

    /** Renames the user at the cloud; the kept user takes the new nickname once the cloud agrees. */
    public void updateNickName(String nickName, IResultCallback callback) {
        RequestParams params = new RequestParams();
        params.put("nickName", nickName);
        UserRequestManager.getInstance().post(ServerUrl.API_METHOD_EDIT_NAME, params, this, new IResultCallback() {
            @Override
            public void onSuccess() {
                UserInfo info = getUserInfo();
                info.setNickName(nickName);
                saveUserInfo(info);
                callback.onSuccess();
            }

            @Override
            public void onError(int errorCode, String errorMsg) {
                callback.onError(errorCode, errorMsg);
            }
        });
    }

    /**
     * Uploads the picture to the user's storage (bucket "storage", key avatar/<userID>.jpg) and
     * makes it the avatar; the kept user takes the new path once the cloud agrees.
     */
    public void uploadHeadIcon(java.io.File picture, IResultCallback callback) {
        String key = "avatar/" + getUserInfo().getUserID() + ".jpg";
        new com.alibaba.sdk.android.oss.OSSClient(FenrofenSmartSdk.getContext(), FenrofenSmartSdk.apiServer,
                new com.alibaba.sdk.android.oss.common.auth.OSSStsTokenCredentialProvider("", "", getUserInfo().getUserToken()),
                null).asyncPutObject(new com.alibaba.sdk.android.oss.model.PutObjectRequest("storage", key, picture.getPath()),
                new com.alibaba.sdk.android.oss.callback.OSSCompletedCallback<com.alibaba.sdk.android.oss.model.PutObjectRequest,
                        com.alibaba.sdk.android.oss.model.PutObjectResult>() {
                    @Override
                    public void onSuccess(com.alibaba.sdk.android.oss.model.PutObjectRequest request,
                                          com.alibaba.sdk.android.oss.model.PutObjectResult result) {
                        RequestParams params = new RequestParams();
                        params.put("imageUrl", key);
                        UserRequestManager.getInstance().post(ServerUrl.API_METHOD_UPPHOTO, params, FenrofenUser.this,
                                new IResultCallback() {
                                    @Override
                                    public void onSuccess() {
                                        UserInfo info = getUserInfo();
                                        info.setImageUrl(key);
                                        saveUserInfo(info);
                                        callback.onSuccess();
                                    }

                                    @Override
                                    public void onError(int errorCode, String errorMsg) {
                                        callback.onError(errorCode, errorMsg);
                                    }
                                });
                    }

                    @Override
                    public void onFailure(com.alibaba.sdk.android.oss.model.PutObjectRequest request,
                                          com.alibaba.sdk.android.oss.ClientException clientException,
                                          com.alibaba.sdk.android.oss.ServiceException serviceException) {
                        new android.os.Handler(android.os.Looper.getMainLooper()).post(() ->
                                callback.onError(ResponseData.ERROR_NETWORK, String.valueOf(clientException)));
                    }
                });
    }

    /** Has the cloud send a verification code to the e-mail address. */
    public void getEmailVerificationCode(String email, com.fenrofen.sdk.callback.IValidateCallback callback) {
        RequestParams params = new RequestParams();
        params.put("email", email);
        UserRequestManager.getInstance().post(ServerUrl.API_EMAIL_VERIFICATION_GET, params, this, (data, errorCode) -> {
            if (errorCode != ResponseData.SUCCESS) {
                callback.onError(errorCode, data.getErrorMessage());
                return;
            }
            BaseJSONObject result = data.getResultObject();
            callback.onSuccess(result == null ? 60 : result.optInt("time", 60));
        });
    }

    /** Checks the code sent to the third-party account's bound e-mail. */
    public void checkThirdLoginEmailCode(String email, String code, IResultCallback callback) {
        RequestParams params = new RequestParams();
        params.put("email", email);
        params.put("code", code);
        UserRequestManager.getInstance().post(ServerUrl.THIRD_VERIFICATION_CODE_CHECK, params, this, callback);
    }

    /** Binds the e-mail (with its code and a password for it) to the third-party account. */
    public void bindThirdLoginEmail(String email, String code, String password, IResultCallback callback) {
        RequestParams params = new RequestParams();
        params.put("email", email);
        params.put("code", code);
        params.put("password", password);
        UserRequestManager.getInstance().post(ServerUrl.THIRD_BIND_EMAIL, params, this, callback);
    }

    /** Moves the account's data to the server of its region (the user must log in again after). */
    public void setAccountMove(IStringResultCallback callback) {
        migrateData(String.valueOf(getUserInfo().getUserID()), getUserInfo().getCountryCode(), callback);
    }

    /** Marks the account for deletion; the cloud deletes it after fourteen days. */
    public void deleteAccount(Object tag, IStringResultCallback callback) {
        UserRequestManager.getInstance().post(ServerUrl.API_DELETE_ACCOUNT, new RequestParams(), tag, callback);
    }

    /** Trades a WeChat sign-in code for a token: the url's reply text goes to the callback. */
    public void getWeChartToken(String url, IStringResultCallback callback) {
        getText(url, callback);
    }

    /** Reads the WeChat user's profile: the url's reply text goes to the callback. */
    public void getWeChartUserInfo(String url, IStringResultCallback callback) {
        getText(url, callback);
    }

    private void getText(String url, IStringResultCallback callback) {
        android.os.Handler main = new android.os.Handler(android.os.Looper.getMainLooper());
        OkGo.getInstance().getOkHttpClient().newCall(new okhttp3.Request.Builder().url(url).build())
                .enqueue(new okhttp3.Callback() {
                    @Override
                    public void onFailure(okhttp3.Call call, java.io.IOException e) {
                        main.post(() -> callback.onError(ResponseData.ERROR_NETWORK, e.getMessage()));
                    }

                    @Override
                    public void onResponse(okhttp3.Call call, okhttp3.Response response) throws java.io.IOException {
                        String body;
                        try {
                            body = response.body() == null ? "" : response.body().string();
                        } catch (java.io.IOException e) {
                            onFailure(call, e);
                            return;
                        }
                        boolean ok = response.isSuccessful();
                        int code = response.code();
                        response.close();
                        main.post(() -> {
                            if (ok) callback.onSuccess(body);
                            else callback.onError(code, body);
                        });
                    }
                });
    }

    /** Sets one of the account's settings (abilities) at the cloud. */
    public void setUserConfig(String key, String value, IResultCallback callback) {
        RequestParams params = new RequestParams();
        params.put("key", key);
        params.put("value", value);
        UserRequestManager.getInstance().post(ServerUrl.API_UPDATE_CONFIG, params, this, callback);
    }
    /** Whether a new help-centre topic may be opened for the device (TopicCanBean status "0"). */
    public void getJudge(String sn, String tp, IBaseModelCallback<com.fenrofen.sdk.bean.TopicCanBean> callback) {
        RequestParams params = new RequestParams();
        params.put("sn", sn);
        params.put("tp", tp);
        postModel(ServerUrl.API_GET_WORK_JUDGE, params, new UserRequestManager.TopicCanType(UserRequestManager.getInstance()).getType(), callback);
    }

    /** One page of the user's help-centre topics, status "0" open or "1" completed. */
    public void getTopicMsgList(String status, String page, IBaseModelCallback<List<com.fenrofen.sdk.bean.TopicMsgListBean>> callback) {
        RequestParams params = new RequestParams();
        params.put("status", status);
        params.put("page", page);
        postModel(ServerUrl.API_GET_TOPIC_MSG_LIST, params, new UserRequestManager.TopicMsgListType(UserRequestManager.getInstance()).getType(), callback);
    }

    /** One page of a topic's messages. */
    public void getTopicDetailMsgList(String topic, String page, IBaseModelCallback<com.fenrofen.sdk.bean.TopicDetailBean> callback) {
        RequestParams params = new RequestParams();
        params.put("topic", topic);
        params.put("page", page);
        postModel(ServerUrl.API_GET_DETAIL_TOPIC_MSG_LIST, params, new UserRequestManager.TopicDetailType(UserRequestManager.getInstance()).getType(), callback);
    }

    /** Marks the topic solved. */
    public void setTopicFinish(String topic, IBaseModelCallback<String> callback) {
        RequestParams params = new RequestParams();
        params.put("topic", topic);
        postModel(ServerUrl.API_SET_CUSTOMER_FINISH, params, String.class, callback);
    }

    /** Reminds customer service of a topic waiting for its reply. */
    public void remindCustomer(String topic, IBaseModelCallback<String> callback) {
        RequestParams params = new RequestParams();
        params.put("topic", topic);
        postModel(ServerUrl.API_REMIND_CUSTOMER, params, String.class, callback);
    }

    /** Opens a help-centre topic: the problem, its category (1..6) and the uploaded media (comma-separated). */
    public void uploadProblemFeedback(String sn, String tp, String content, int problemType, String url, String deviceName,
                                      String email, String buildDefault, IStringResultCallback callback) {
        RequestParams params = new RequestParams();
        params.put("sn", sn);
        params.put("tp", tp);
        params.put("content", content);
        params.put("problemType", String.valueOf(problemType));
        params.put("url", url);
        params.put("deviceName", deviceName);
        params.put("email", email);
        params.put("buildDefault", buildDefault);
        UserRequestManager.getInstance().post(ServerUrl.API_METHOD_PROBLEM_UPLOAD_FEEDBACK, params, this, callback);
    }

    /** Adds the user's message (with media) to an open topic. */
    public void uploadOtherProblemFeedback(String topic, String content, String url, String email, IStringResultCallback callback) {
        RequestParams params = new RequestParams();
        params.put("topic", topic);
        params.put("content", content);
        params.put("url", url);
        params.put("email", email);
        UserRequestManager.getInstance().post(ServerUrl.API_METHOD_PROBLEM_UPLOAD_OTHER_FEEDBACK, params, this, callback);
    }

    /** The app's configuration at the cloud when newer than version (the result text, empty if not). */
    public void getConfigurations(int version, IStringResultCallback callback) {
        RequestParams params = new RequestParams();
        params.put("version", String.valueOf(version));
        postForResult(ServerUrl.APP_CONFIG_INFORMATION, params, callback);
    }

    /** The online help page (url and title) of the device's customer service. */
    public void getOnlineHelpUrl(String sn, Object tag, com.fenrofen.sdk.callback.IOnlineHelpCallback callback) {
        RequestParams params = new RequestParams();
        params.put("sn", sn);
        UserRequestManager.getInstance().post(ServerUrl.API_GET_ONLINE_HELP_RUL, params, tag, (ResponseData data, int errorCode) -> {
            if (errorCode != ResponseData.SUCCESS) {
                callback.onError(errorCode, data.getErrorMessage());
                return;
            }
            BaseJSONObject result = data.getResultObject();
            callback.onSuccess(result == null ? null : result.optString("url"), result == null ? null : result.optString("title"));
        });
    }

    /**
     * Sends a feedback of the old form: its pictures are uploaded first, one after another, to the
     * user's storage (feedback/<userID>/...), then the form goes to the cloud with their names
     * (comma-separated "images").
     */
    public void uploadFeedback(String sn, String email, String questionTypes, String content, String lightStatus,
                               String deviceData, List<java.io.File> images, IStringResultCallback callback) {
        List<String> keys = new java.util.ArrayList<>();
        Runnable send = () -> {
            RequestParams params = new RequestParams();
            params.put("sn", sn);
            params.put("email", email);
            params.put("questionType", questionTypes);
            params.put("content", content);
            params.put("lightStatus", lightStatus);
            params.put("deviceData", deviceData);
            params.put("images", TextUtils.join(",", keys));
            UserRequestManager.getInstance().post(ServerUrl.API_METHOD_UPLOAD_FEEDBACK, params, this, callback);
        };
        uploadFeedbackImages(images, keys, send, callback);
    }

    private void uploadFeedbackImages(List<java.io.File> images, List<String> keys, Runnable then, IStringResultCallback callback) {
        android.os.Handler main = new android.os.Handler(android.os.Looper.getMainLooper());
        if (keys.size() == images.size()) {
            main.post(then);
            return;
        }
        java.io.File file = images.get(keys.size());
        String key = "feedback/" + getUserInfo().getUserID() + "/" + System.currentTimeMillis() + "_" + file.getName();
        new com.alibaba.sdk.android.oss.OSSClient(FenrofenSmartSdk.getContext(), FenrofenSmartSdk.apiServer,
                new com.alibaba.sdk.android.oss.common.auth.OSSStsTokenCredentialProvider("", "", getUserInfo().getUserToken()),
                null).asyncPutObject(new com.alibaba.sdk.android.oss.model.PutObjectRequest("storage", key, file.getPath()),
                new com.alibaba.sdk.android.oss.callback.OSSCompletedCallback<com.alibaba.sdk.android.oss.model.PutObjectRequest,
                        com.alibaba.sdk.android.oss.model.PutObjectResult>() {
                    @Override
                    public void onSuccess(com.alibaba.sdk.android.oss.model.PutObjectRequest request,
                                          com.alibaba.sdk.android.oss.model.PutObjectResult result) {
                        keys.add(key);
                        uploadFeedbackImages(images, keys, then, callback);
                    }

                    @Override
                    public void onFailure(com.alibaba.sdk.android.oss.model.PutObjectRequest request,
                                          com.alibaba.sdk.android.oss.ClientException clientException,
                                          com.alibaba.sdk.android.oss.ServiceException serviceException) {
                        main.post(() -> callback.onError(ResponseData.ERROR_NETWORK, String.valueOf(clientException)));
                    }
                });
    }

    /** Posts and hands the reply's "result", read as the given type, to the callback. */
    private <T> void postModel(String path, RequestParams params, java.lang.reflect.Type type, IBaseModelCallback<T> callback) {
        UserRequestManager.getInstance().post(path, params, this, (ResponseData data, int errorCode) -> {
            if (errorCode != ResponseData.SUCCESS) {
                callback.onFailed(errorCode, data.getErrorMessage());
            } else if (type == String.class) {
                callback.onSuccess((T) data.getResult());
            } else {
                callback.onSuccess(GsonUtil.fromJson(data.getResult(), type));
            }
        });
    }

    // (message centre and alarm messages)
    /** Cancels the requests this user object started. */
    public void cancelRequest() {
        OkGo.getInstance().cancelTag(this);
    }

    /** Posts and hands the reply's "result" list, made of the given element type, to the callback. */
    private <T> void postForList(String path, RequestParams params, Class<T> type, IBaseModelCallback<List<T>> callback) {
        postForResult(path, params, new IStringResultCallback() {
            @Override
            public void onSuccess(String data) {
                List<T> list = GsonUtil.fromJson(data, com.google.gson.reflect.TypeToken.getParameterized(List.class, type).getType());
                callback.onSuccess(list == null ? new ArrayList<>() : list);
            }

            @Override
            public void onError(int errorNo, String errorMsg) {
                callback.onFailed(errorNo, errorMsg);
            }
        });
    }

    /** The user's system messages, newest first. */
    public void getSystemMessage(com.fenrofen.sdk.callback.ISystemMessageCallback callback) {
        postForList(ServerUrl.API_DORMELIN_SYSMESSAGEBYUSERID, new RequestParams(), com.fenrofen.sdk.bean.SystemMessage.class,
                new IBaseModelCallback<List<com.fenrofen.sdk.bean.SystemMessage>>() {
                    @Override
                    public void onSuccess(List<com.fenrofen.sdk.bean.SystemMessage> data) {
                        callback.onSuccess(data);
                    }

                    @Override
                    public void onFailed(int code, String errorMsg) {
                        callback.onError(code, errorMsg);
                    }
                });
    }

    public void deleteSystemMessage(List<String> msgIDs, IResultCallback callback) {
        RequestParams params = new RequestParams();
        params.put("msgIDs", GsonUtil.toJson(msgIDs));
        UserRequestManager.getInstance().post(ServerUrl.API_DORMELIN_DELSYSMESSAGEBYUSERID, params, this, callback);
    }

    /** The device-share messages of the user. */
    public void getShareMessage(com.fenrofen.sdk.callback.IShareMessageCallback callback) {
        postForList(ServerUrl.PPS_SHARE_ACCEPT_LIST, new RequestParams(), com.fenrofen.sdk.bean.ShareMessage.class,
                new IBaseModelCallback<List<com.fenrofen.sdk.bean.ShareMessage>>() {
                    @Override
                    public void onSuccess(List<com.fenrofen.sdk.bean.ShareMessage> data) {
                        callback.onSuccess(new ArrayList<>(data));
                    }

                    @Override
                    public void onFailed(int code, String errorMsg) {
                        callback.onError(code, errorMsg);
                    }
                });
    }

    public void deleteShareMessage(List<String> msgIDs, IResultCallback callback) {
        RequestParams params = new RequestParams();
        params.put("msgIDs", GsonUtil.toJson(msgIDs));
        UserRequestManager.getInstance().post(ServerUrl.API_DELETE_SHARE_ACCEPT, params, this, callback);
    }

    /** The family invitations and join requests of the user. */
    public void getFamilyShareMessages(IBaseModelCallback<List<com.fenrofen.sdk.bean.FamilyShareMsg>> callback) {
        postForList(ServerUrl.API_HOME_SHARE_MSG_LIST, new RequestParams(), com.fenrofen.sdk.bean.FamilyShareMsg.class, callback);
    }

    public void deleteFamilyShareMessage(List<String> ids, IResultCallback callback) {
        RequestParams params = new RequestParams();
        params.put("ids", GsonUtil.toJson(ids));
        UserRequestManager.getInstance().post(ServerUrl.API_DELETE_HOME_SHARE_MSG, params, this, callback);
    }

    /** Each device of the user with its newest alarm message (old message store). */
    public void getAllDeviceAlarmListWithNewestMsg(IBaseModelCallback<List<com.fenrofen.sdk.bean.DevicesWithNewestMsg>> callback) {
        postForList(ServerUrl.API_DEVICES_WITH_NEWEST_MSG, new RequestParams(), com.fenrofen.sdk.bean.DevicesWithNewestMsg.class, callback);
    }

    /** Each device of the user with its newest alarm event (the v3 event store). */
    public void getAllDeviceAlarmListWithNewestMsgNew(IBaseModelCallback<List<com.fenrofen.sdk.bean.DevicesWithNewestMsg>> callback) {
        postForList(ServerUrl.API_DEVICES_WITH_NEWEST_MSG_NEW, new RequestParams(), com.fenrofen.sdk.bean.DevicesWithNewestMsg.class, callback);
    }

    /** Deletes every alarm message of the devices (old message store). */
    public void deleteDevicesAlarmMessage(List<Long> deviceIDs, IResultCallback callback) {
        RequestParams params = new RequestParams();
        params.put("deviceIDs", GsonUtil.toJson(deviceIDs));
        UserRequestManager.getInstance().post(ServerUrl.API_DORMELIN_DELETEMOREMESSAGE, params, this, callback);
    }

    /** Deletes every alarm event of a device (v3 event store). */
    public void delAlertEventByDevice(String deviceID, IResultCallback callback) {
        RequestParams params = new RequestParams();
        params.put("deviceID", deviceID);
        UserRequestManager.getInstance().post(ServerUrl.API_DEL_ALERT_VIDEO_DELETE_DELETE, params, this, callback);
    }

    /** Deletes the alarm events of a device on one day (yyyyMMdd). */
    public void delAlertEventByDay(String deviceID, String day, IResultCallback callback) {
        RequestParams params = new RequestParams();
        params.put("deviceID", deviceID);
        params.put("day", day);
        UserRequestManager.getInstance().post(ServerUrl.API_DEL_ALERT_VIDEO_DELETE_DAY, params, this, callback);
    }

    /** Deletes the given alarm events of a device. */
    public void delAlertEventByIndex(String deviceID, List<String> msgIDs, IResultCallback callback) {
        RequestParams params = new RequestParams();
        params.put("deviceID", deviceID);
        params.put("msgIDs", GsonUtil.toJson(msgIDs));
        UserRequestManager.getInstance().post(ServerUrl.API_DEL_ALERT_VIDEO_DELETE_INDEX, params, this, callback);
    }

    /** Marks every alarm message of a device read. */
    public void markDevicesAlarmMessage(long deviceID, IResultCallback callback) {
        RequestParams params = new RequestParams();
        params.put("deviceID", String.valueOf(deviceID));
        UserRequestManager.getInstance().post(ServerUrl.API_METHOD_MARKALARMSG, params, this, callback);
    }

    /** The days (yyyyMMdd) on which a device has alarm messages. */
    public void getAlertMsgHas(long deviceID, IBaseModelCallback<List<String>> callback) {
        getAlertMsgHas(deviceID, 0, callback);
    }

    /** The days (yyyyMMdd) on which a channel of a device has alarm messages. */
    public void getAlertMsgHas(long deviceID, int channel, IBaseModelCallback<List<String>> callback) {
        RequestParams params = new RequestParams();
        params.put("deviceID", String.valueOf(deviceID));
        params.put("channel", channel);
        postForList(ServerUrl.API_GET_ALERT_MSG_HAS, params, String.class, callback);
    }

    /** The days of a month (yyyyMM) with unread alarm events; the callback hears the whole reply. */
    @SuppressWarnings({"rawtypes", "unchecked"})
    public void getAlertListRed(String deviceID, String month, IBaseModelCallback callback) {
        RequestParams params = new RequestParams();
        params.put("deviceID", deviceID);
        params.put("month", month);
        UserRequestManager.getInstance().post(ServerUrl.API_GET_ALERT_VIDEO_LIST_RED, params, this, (ResponseData data, int errorCode) -> {
            if (errorCode == ResponseData.SUCCESS) {
                callback.onSuccess(data);
            } else {
                callback.onFailed(errorCode, data.getErrorMessage());
            }
        });
    }

    /** Reports an alarm snapshot as wrongly detected (tags: what was really there). */
    public void feedbackAlarmImage(String deviceID, String msgID, String tags, String remark, IStringResultCallback callback) {
        RequestParams params = new RequestParams();
        params.put("deviceID", deviceID);
        params.put("msgID", msgID);
        params.put("tags", tags);
        params.put("remark", remark);
        postForResult(ServerUrl.API_AI_ALARM_FEEDBACK, params, callback);
    }

    public boolean isIothub(CameraInfo cameraInfo) {
        return com.fenrofen.sdk.utils.FenrofenDeviceUtil.isIothub(cameraInfo);
    }

    /** The SD-card state of the current device, from its parameters. */
    public void getSDCardInfo(com.fenrofen.sdk.callback.ISDCardInfoCallback callback) {
        getDeviceParams(new IGetDeviceParamsCallback() {
            @Override
            public void onSuccess(DeviceParams params) {
                callback.onSuccess(new com.fenrofen.sdk.bean.SDCardInfo(params.getSdStatus(), params.getSdCapacity(),
                        params.getSdRemainingCapacity()));
            }

            @Override
            public void onFailed(int code, String errMsg) {
                callback.onFailed(code, errMsg);
            }
        });
    }
    // (end of message centre and alarm messages)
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

    /** Tells the cloud the user is not interested in a customer-service advert of a work order. */
    public void getCustomerAdvertNoInterest(String advertId, String msgId, String woNo, IStringResultCallback callback) {
        RequestParams params = new RequestParams();
        params.put("advertId", advertId);
        params.put("msgId", msgId);
        params.put("woNo", woNo);
        postForResult(ServerUrl.API_CUSTOMER_ADVERT_FEEDBACK, params, callback);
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
    /** The account's families with their rooms and devices. */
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
                    if (list != null) com.fenrofen.sdk.bean.FenrofenFamily.readIoTDevices(list, data.getResult());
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

    /** The customer-service desk of a device model. */
    public void getCustomerServiceInfo(String sn, String tp,
                                       com.fenrofen.sdk.callback.IBaseModelCallback<com.fenrofen.sdk.bean.CustomerInfo> callback) {
        RequestParams params = new RequestParams();
        params.put("sn", sn);
        params.put("tp", tp);
        postModel(ServerUrl.API_GET_CUSTOMER_CHOOSE, params, com.fenrofen.sdk.bean.CustomerInfo.class, callback);
    }

    /** The user's customer-service work orders, newest message each (result list). */
    public void getNewCustomerMsgList(com.fenrofen.sdk.callback.IBaseModelCallback<List<com.fenrofen.sdk.bean.CustomerMessage>> callback) {
        postForList(ServerUrl.API_GET_NEW_CUSTOMER_MSG_LIST, new RequestParams(), com.fenrofen.sdk.bean.CustomerMessage.class, callback);
    }

    /** Upload credentials for the log files (the result text). */
    public void getS3Token(IStringResultCallback callback) {
        postForResult(ServerUrl.API_GET_USER_OSS_TOKEN, new RequestParams(), callback);
    }

    /** The announcement running now, or null when there is none. */
    public void getCurrentAnnouncement(com.fenrofen.sdk.callback.IBaseModelCallback<com.fenrofen.sdk.bean.Announcement> callback) {
        postForResult(ServerUrl.API_GET_CURRENT_ANNOUNCEMENT, new RequestParams(), new IStringResultCallback() {
            @Override
            public void onSuccess(String data) {
                callback.onSuccess(TextUtils.isEmpty(data) ? null
                        : GsonUtil.fromJson(data, com.fenrofen.sdk.bean.Announcement.class));
            }

            @Override
            public void onError(int errorNo, String errorMsg) {
                callback.onFailed(errorNo, errorMsg);
            }
        });
    }

    /** Creates a family owned by the user. */
    public void createFamily(String familyName, IResultCallback callback) {
        RequestParams params = new RequestParams();
        params.put("familyName", familyName);
        UserRequestManager.getInstance().post(ServerUrl.API_CREATE_FAMILY, params, this, callback);
    }

    /** Puts devices into a room of a family. */
    public void addDeviceToRoom(String familyId, String roomId, List<com.fenrofen.sdk.bean.CameraInfo> devices,
                                IStringResultCallback callback) {
        List<String> ids = new java.util.ArrayList<>();
        for (com.fenrofen.sdk.bean.CameraInfo device : devices) ids.add(device.getDeviceID());
        RequestParams params = new RequestParams();
        params.put("homeId", familyId);
        params.put("roomId", roomId);
        params.put("deviceIds", GsonUtil.toJson(ids));
        UserRequestManager.getInstance().post(ServerUrl.API_ROOM_DEVICE_DISTRIBUTION, params, this, callback);
    }

    /** The members of a family, owner first. */
    public void getFamilyMemberList(String homeId,
                                    IBaseModelCallback<List<com.fenrofen.sdk.bean.FamilyMember>> callback) {
        RequestParams params = new RequestParams();
        params.put("homeId", homeId);
        postForList(ServerUrl.API_FAMILY_MEMBER_LIST, params, com.fenrofen.sdk.bean.FamilyMember.class, callback);
    }

    /** Renames a family and sets its location. */
    public void updateFamily(String homeId, String familyName, String location, IResultCallback callback) {
        RequestParams params = new RequestParams();
        params.put("homeId", homeId);
        params.put("familyName", familyName);
        params.put("location", location);
        UserRequestManager.getInstance().post(ServerUrl.API_MODIFY_FAMILY, params, this, callback);
    }

    public void deleteFamily(String homeId, IResultCallback callback) {
        RequestParams params = new RequestParams();
        params.put("homeId", homeId);
        UserRequestManager.getInstance().post(ServerUrl.API_DELETE_FAMILY, params, this, callback);
    }

    /** The account leaves a family it is a member of. */
    public void leaveFamily(String homeId, IResultCallback callback) {
        RequestParams params = new RequestParams();
        params.put("homeId", homeId);
        UserRequestManager.getInstance().post(ServerUrl.API_FAMILY_MEMBER_LEAVE, params, this, callback);
    }

    /** Calls path with a family and one of its members (rename, remove, revoke the invitation). */
    public void postFamilyMember(String path, String homeId, String userId, String nickName, IResultCallback callback) {
        RequestParams params = new RequestParams();
        params.put("homeId", homeId);
        params.put("userId", userId);
        if (nickName != null) params.put("nickName", nickName);
        UserRequestManager.getInstance().post(path, params, this, callback);
    }

    /** Sets a member's permission on each listed device. */
    public void modifyMemberDevicePermission(String homeId, String userId,
                                             List<com.fenrofen.sdk.bean.DevicePermission> permissions,
                                             IResultCallback callback) {
        RequestParams params = new RequestParams();
        params.put("homeId", homeId);
        params.put("userId", userId);
        params.put("permissionList", GsonUtil.toJson(permissions));
        UserRequestManager.getInstance().post(ServerUrl.API_FAMILY_DEVICE_PERMISSION_UPDATE, params, this, callback);
    }

    /** Adds a room to a family; the new room's id as the result. */
    public void addRoom(String homeId, String roomName, IStringResultCallback callback) {
        RequestParams params = new RequestParams();
        params.put("homeId", homeId);
        params.put("roomName", roomName);
        postForResult(ServerUrl.API_ROOM_ADD, params, callback);
    }

    public void deleteRoom(String homeId, List<String> roomIds, IResultCallback callback) {
        RequestParams params = new RequestParams();
        params.put("homeId", homeId);
        params.put("roomIds", GsonUtil.toJson(roomIds));
        UserRequestManager.getInstance().post(ServerUrl.API_ROOM_DELETE, params, this, callback);
    }

    /** Renames a room (name empty: kept), puts addIds into it and takes removeIds out of it. */
    public void modifyRoom(String homeId, String roomId, String roomName, List<String> addIds, List<String> removeIds,
                           IResultCallback callback) {
        RequestParams params = new RequestParams();
        params.put("homeId", homeId);
        params.put("roomId", roomId);
        params.put("roomName", roomName);
        params.put("addDeviceIds", GsonUtil.toJson(addIds));
        params.put("removeDeviceIds", GsonUtil.toJson(removeIds));
        UserRequestManager.getInstance().post(ServerUrl.API_ROOM_UPDATE, params, this, callback);
    }
    /** The account to share a device with, and how the device is shared with it now. */
    public void searchUser(String account, String deviceID, com.fenrofen.sdk.callback.ISearchUserCallback callback) {
        RequestParams params = new RequestParams();
        params.put("userAccount", account);
        params.put("deviceID", deviceID);
        postForResult(ServerUrl.API_GET_SHARE_CONTACT_INFO, params, new IStringResultCallback() {
            @Override
            public void onSuccess(String data) {
                callback.onSuccess(GsonUtil.fromJson(data, com.fenrofen.sdk.bean.ShareUserInfo.class));
            }

            @Override
            public void onError(int errorNo, String errorMsg) {
                callback.onError(errorNo, errorMsg);
            }
        });
    }

    /** The account to invite into a family, with the family's devices. */
    public void searchContactForAddFamilyMember(String account, String homeId,
                                                IBaseModelCallback<com.fenrofen.sdk.bean.FamilyMemberToAdd> callback) {
        RequestParams params = new RequestParams();
        params.put("userAccount", account);
        params.put("homeId", homeId);
        postModel(ServerUrl.API_FAMILY_ADD_MEMBER_SEARCH, params, com.fenrofen.sdk.bean.FamilyMemberToAdd.class, callback);
    }

    /** The account whose families to ask to join, with those families. */
    public void searchContactForJoinFamily(String account,
                                           IBaseModelCallback<com.fenrofen.sdk.bean.FenrofenFamilyToJoin> callback) {
        RequestParams params = new RequestParams();
        params.put("userAccount", account);
        postModel(ServerUrl.API_JOIN_FAMILY_DEVICE_LIST, params, com.fenrofen.sdk.bean.FenrofenFamilyToJoin.class, callback);
    }

    /** Asks the account to accept the device; permission 0 view only, 1 view and control. */
    public void shareDevice(String deviceID, String account, int permission, IResultCallback callback) {
        RequestParams params = new RequestParams();
        params.put("deviceID", deviceID);
        params.put("userAccount", account);
        params.put("shareAccessSign", permission);
        UserRequestManager.getInstance().post(ServerUrl.API_SHARE_DEVICE, params, this, callback);
    }

    /** Invites the account into a family with a permission on each device. */
    public void addFamilyMember(String homeId, String account, List<com.fenrofen.sdk.bean.DevicePermission> permissions,
                                IResultCallback callback) {
        RequestParams params = new RequestParams();
        params.put("homeId", homeId);
        params.put("userAccount", account);
        params.put("permissionList", GsonUtil.toJson(permissions));
        UserRequestManager.getInstance().post(ServerUrl.API_FAMILY_ADD_MEMBER, params, this, callback);
    }

    /** Asks the owners of the families to let the account join. */
    public void joinFamily(List<String> homeIds, IResultCallback callback) {
        RequestParams params = new RequestParams();
        params.put("homeIds", GsonUtil.toJson(homeIds));
        UserRequestManager.getInstance().post(ServerUrl.API_JOIN_FAMILY, params, this, callback);
    }

    /** The account's own devices, each with the names of the users it is shared with. */
    public void getShareDeviceList(IBaseModelCallback<List<com.fenrofen.sdk.bean.ShareDeviceInfo>> callback) {
        postForList(ServerUrl.API_GET_SHARE_DEVICE_LIST, new RequestParams(), com.fenrofen.sdk.bean.ShareDeviceInfo.class, callback);
    }
    /** The users one device is shared with (accepted or waiting), each with their permission. */
    public void getDeviceShareUsers(String deviceID, IBaseModelCallback<List<com.fenrofen.sdk.bean.ShareUserInfo>> callback) {
        RequestParams params = new RequestParams();
        params.put("deviceID", deviceID);
        postForList(ServerUrl.API_GET_SHARE_LIST, params, com.fenrofen.sdk.bean.ShareUserInfo.class, callback);
    }

    /** Stops sharing a device with the accounts. */
    public void cancelDeviceShare(String deviceID, List<String> accounts, IResultCallback callback) {
        RequestParams params = new RequestParams();
        params.put("deviceID", deviceID);
        params.put("userAccounts", GsonUtil.toJson(accounts));
        UserRequestManager.getInstance().post(ServerUrl.API_CANCEL_SHARE, params, this, callback);
    }

    /** Changes what a user a device is shared with may do: 0 view only, 1 view and control. */
    public void updateSharePermission(String deviceID, long shareUserID, int permission, IResultCallback callback) {
        RequestParams params = new RequestParams();
        params.put("deviceID", deviceID);
        params.put("shareUserID", String.valueOf(shareUserID));
        params.put("shareAccessSign", permission);
        UserRequestManager.getInstance().post(ServerUrl.API_UPDATE_SHARE_PERMISSION, params, this, callback);
    }

    public void setController(FenrofenDeviceController controller) {
        this.controller = controller;
    }

    /** The cloud recordings of a day (yyyyMMdd): a JSON array of {startTime, endTime, url}. */
    public void getCloudVideos(String deviceID, String day, IStringResultCallback callback) {
        RequestParams params = new RequestParams();
        params.put("deviceID", deviceID);
        params.put("day", day);
        UserRequestManager.getInstance().post(ServerUrl.API_METHOD_GETVIDEOS, params, this, callback);
    }

    /** The days of a month (yyyyMM) that have cloud recordings: a JSON array of day numbers. */
    public void getCloudVideoDays(String deviceID, String month, IStringResultCallback callback) {
        RequestParams params = new RequestParams();
        params.put("deviceID", deviceID);
        params.put("month", month);
        UserRequestManager.getInstance().post(ServerUrl.API_METHOD_GET_VIDEO_DAYS, params, this, callback);
    }

    /** Forgets the parameters read last, so another device's are not shown. */
    public void setCachedDeviceParamsNull() {
        cachedDeviceParams = null;
    }

    /** The motion-detection area of the current device (read back as DeviceParams.roiInfo). */
    public void setAlarmArea(RoiInfo roiInfo, ISetDeviceParamsCallback callback) {
        setDeviceParam("roiInfo", new com.google.gson.Gson().toJsonTree(roiInfo), callback);
    }

    /** Sends the pan/tilt camera round its patrol once. */
    public void startPatrol(ISetDeviceParamsCallback callback) {
        setDeviceParam("patrolStart", 1, callback);
    }

    private FenrofenDeviceController bellController;

    /** The controller of the doorbell whose call is open (its own, beside the live view's). */
    public FenrofenDeviceController getBellController() {
        if (bellController == null) bellController = new FenrofenDeviceController();
        return bellController;
    }

    /** Tells the cloud this phone answered the bell's call (msgID), so the others stop ringing. */
    public void answerBell(String deviceID, long msgID, com.fenrofen.sdk.callback.IResultCallback callback) {
        RequestParams params = new RequestParams();
        params.put("deviceID", deviceID);
        params.put("msgID", String.valueOf(msgID));
        UserRequestManager.getInstance().post(ServerUrl.API_BELL_ANSWER, params, this, callback);
    }

    /** Tells the cloud the bell's call (msgID) was hung up or refused. */
    public void hangUpBell(String deviceID, long msgID, com.fenrofen.sdk.callback.IResultCallback callback) {
        RequestParams params = new RequestParams();
        params.put("deviceID", deviceID);
        params.put("msgID", String.valueOf(msgID));
        UserRequestManager.getInstance().post(ServerUrl.API_BELL_HANGUP, params, this, callback);
    }

    /** The host's recorded voice messages of a doorbell: the reply, its result a JSON array of {voiceId, voiceName, voiceUrl}. */
    public void getVoiceMailList(String deviceID, IStringResultCallback callback) {
        RequestParams params = new RequestParams();
        params.put("deviceID", deviceID);
        UserRequestManager.getInstance().post(ServerUrl.API_GET_VOICE_MAIL_LIST, params, this, callback);
    }

    /** Has the doorbell play one of the host's voice messages to the visitor. */
    public void playVoiceMail(String deviceID, String voiceId, com.fenrofen.sdk.callback.IResultCallback callback) {
        RequestParams params = new RequestParams();
        params.put("deviceID", deviceID);
        params.put("voiceId", voiceId);
        UserRequestManager.getInstance().post(ServerUrl.API_PLAY_VOICE_MESSAGE, params, this, callback);
    }
    /** One day's (yyyyMMdd) alarm messages of a device channel (the image store), with the device's information. */
    public void getAlertMsg(Object tag, long deviceID, int channel, String day, com.fenrofen.sdk.callback.IDeviceAlarmMessagesCallback callback) {
        RequestParams params = new RequestParams();
        params.put("deviceID", String.valueOf(deviceID));
        params.put("channel", String.valueOf(channel));
        params.put("day", day);
        postAlertList(ServerUrl.API_GET_DAY_ALERT_MSG, params, tag, callback);
    }

    /**
     * A page of one day's alarm events with their clips (the v3 event store): the events next to
     * requestIndex (an event time, "0" for the newest) towards newer ones (direction 1) or older
     * ones (0), of the alarm type tag (0 all) and the AI types.
     */
    public void getAlertMsgWithVideo(long deviceID, String day, String requestIndex, int direction, int tag, int[] aiType,
                                     com.fenrofen.sdk.callback.IDeviceAlarmMessagesCallback callback) {
        RequestParams params = new RequestParams();
        params.put("deviceID", String.valueOf(deviceID));
        params.put("day", day);
        params.put("index", requestIndex);
        params.put("direction", String.valueOf(direction));
        params.put("tag", String.valueOf(tag));
        if (aiType != null) params.put("aiType", GsonUtil.toJson(aiType));
        postAlertList(ServerUrl.API_GET_ALERT_VIDEO_LIST, params, this, callback);
    }

    private void postAlertList(String path, RequestParams params, Object tag, com.fenrofen.sdk.callback.IDeviceAlarmMessagesCallback callback) {
        UserRequestManager.getInstance().post(path, params, tag, (ResponseData data, int errorCode) -> {
            if (errorCode != ResponseData.SUCCESS) {
                callback.onError(errorCode, data.getErrorMessage());
                return;
            }
            BaseJSONObject result = data.getResultObject();
            List<com.fenrofen.sdk.bean.DeviceAlarmMessage> list = GsonUtil.fromJson(result.optString("list"),
                    new com.google.gson.reflect.TypeToken<List<com.fenrofen.sdk.bean.DeviceAlarmMessage>>() {
                    }.getType());
            callback.onSuccess(list == null ? new ArrayList<>() : list,
                    GsonUtil.fromJson(result.optString("deviceInfo"), com.fenrofen.sdk.bean.CameraInfo.class));
        });
    }

    /** The token for reading a device's alarm images from Aliyun OSS; the callback hears the whole reply. */
    public void getOssImageToken(Object tag, String deviceID, IStringResultCallback callback) {
        UserRequestManager.getInstance().post(String.format(ServerUrl.API_GET_OSS_IMAGE_TOKEN, deviceID), new RequestParams(), tag, callback);
    }

    /** The token for reading a device's alarm images from Amazon S3; the callback hears the whole reply. */
    public void getS3DeviceToken(Object tag, String deviceID, IStringResultCallback callback) {
        RequestParams params = new RequestParams();
        params.put("deviceID", deviceID);
        UserRequestManager.getInstance().post(ServerUrl.API_GET_S3_DEVICE_TOKEN, params, tag, callback);
    }
    /** Deletes the alarm events (with their clips) of a device between two times (yyyyMMddHHmmss). */
    public void delAlertEventByPart(String deviceID, String startTime, String endTime, IResultCallback callback) {
        RequestParams params = new RequestParams();
        params.put("deviceID", deviceID);
        params.put("startTime", startTime);
        params.put("endTime", endTime);
        UserRequestManager.getInstance().post(ServerUrl.API_DEL_ALERT_VIDEO_DELETE_PART, params, this, callback);
    }

    /** Deletes a device's cloud recordings between two times (yyyyMMddHHmmss). */
    public void deleteCloudVideo(String deviceID, String startTime, String endTime, IStringResultCallback callback) {
        RequestParams params = new RequestParams();
        params.put("deviceID", deviceID);
        params.put("startTime", startTime);
        params.put("endTime", endTime);
        UserRequestManager.getInstance().post(ServerUrl.API_DELETE_CLOUD_VIDEO, params, this, callback);
    }

    /** Deletes a device's cloud recordings of a day (yyyyMMdd). */
    public void deleteCloudVideoByDay(String deviceID, String day, IStringResultCallback callback) {
        RequestParams params = new RequestParams();
        params.put("deviceID", deviceID);
        params.put("day", day);
        UserRequestManager.getInstance().post(ServerUrl.API_DELETE_CLOUD_VIDEO_BY_DAY, params, this, callback);
    }

    private CameraInfo cameraInfo;
    private DeviceParams cachedDeviceParams;

    /** The device whose settings are open: the one set here, else the controller's. */
    public CameraInfo getCameraInfo() {
        if (cameraInfo == null && controller != null) return controller.getCameraInfo();
        return cameraInfo;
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
                            Map<String, Object> group = (Map<String, Object>) map.get(key.substring(0, dot));
                            if (group == null) {
                                group = new java.util.HashMap<>();
                                map.put(key.substring(0, dot), group);
                            }
                            group.put(key.substring(dot + 1), value);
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
        UserRequestManager.getInstance().post(ServerUrl.API_JINGLE_UNBIND, params, this, callback);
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
        postModel(ServerUrl.GET_ALEXA_INFO, new RequestParams(), AlexaInfo.class, callback);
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
    /** The cameras that ring a chime (by the chime's SN), each with what it rings for; the whole reply. */
    public void getChimeSubDevices(String chimeSn, IStringResultCallback callback) {
        RequestParams params = new RequestParams();
        params.put("sn", chimeSn);
        UserRequestManager.getInstance().post(ServerUrl.API_CHIME_SUB_LIST, params, this, callback);
    }

    /** What a camera rings its chime for: bit 0 a press of the button, bit 1 motion. */
    public void setChimeSubRingType(String snNum, int ringType, IStringResultCallback callback) {
        RequestParams params = new RequestParams();
        params.put("sn", snNum);
        params.put("ringType", String.valueOf(ringType));
        UserRequestManager.getInstance().post(ServerUrl.API_CHIME_SUB_RING_TYPE, params, this, callback);
    }

    /** The ringtones a chime can play; the whole reply. */
    public void getChimeRings(IStringResultCallback callback) {
        UserRequestManager.getInstance().post(ServerUrl.API_CHIME_RINGS, new RequestParams(), this, callback);
    }
    /** Sets the current device's video password, then marks video encryption on. */
    public void setVidePwd(String pwd, ISetDeviceParamsCallback callback) {
        setDeviceParam("videoPwd", pwd, new ISetDeviceParamsCallback() {
            @Override
            public void onSuccess() {
                setDeviceParam("isVideoSetPwd", 1, callback);
            }

            @Override
            public void onFailed(int errorCode, String errorMsg) {
                callback.onFailed(errorCode, errorMsg);
            }
        });
    }

    /** Turns the current device's video encryption off. */
    public void setVidePwdSwitch(ISetDeviceParamsCallback callback) {
        setDeviceParam("isVideoSetPwd", 0, callback);
    }
    /** The power protection (W) of the current device, whose SN is snNum. */
    public void setPowerProtection(String snNum, int value, IResultCallback callback) {
        setDeviceParam("powerProtection", value, new ISetDeviceParamsCallback() {
            @Override
            public void onSuccess() {
                callback.onSuccess();
            }

            @Override
            public void onFailed(int errorCode, String errorMsg) {
                callback.onError(errorCode, errorMsg);
            }
        });
    }
    /** How sensitive the current device's human detection is (its level). */
    public void setHumanDetectionSensitivity(int level, ISetDeviceParamsCallback callback) {
        setDeviceParam("humanDetLevel", level, callback);
    }
    /** Whether the current camera is on an NVR (which, online or not), or may be found by one now. */
    public void getNvrConnectableStatus(com.fenrofen.sdk.callback.INvrConnectableCallback callback) {
        RequestParams params = new RequestParams();
        params.put("sn", getCameraInfo().getSnNum());
        postForResult(ServerUrl.API_NVR_CONNECTABLE_GET, params, new IStringResultCallback() {
            @Override
            public void onSuccess(String result) {
                callback.onSuccess(GsonUtil.fromJson(result, com.fenrofen.sdk.bean.NvrConnectableInfo.class));
            }

            @Override
            public void onError(int code, String msg) {
                callback.onError(code, msg);
            }
        });
    }

    /** Lets NVRs find the current camera (1, for a while) or not (0). */
    public void setNvrConnectable(int enable, IStringResultCallback callback) {
        RequestParams params = new RequestParams();
        params.put("sn", getCameraInfo().getSnNum());
        params.put("connectable", enable);
        postForResult(ServerUrl.API_NVR_CONNECTABLE_SET, params, callback);
    }

    /** The seconds NVRs may still find the current camera. */
    public void getNvrConnectableTimeLeft(com.fenrofen.sdk.callback.IIntegerPropertyCallback callback) {
        RequestParams params = new RequestParams();
        params.put("sn", getCameraInfo().getSnNum());
        postForResult(ServerUrl.API_NVR_CONNECTABLE_TIME_LEFT, params, new IStringResultCallback() {
            @Override
            public void onSuccess(String result) {
                callback.onSuccess(Integer.parseInt(result.trim()));
            }

            @Override
            public void onError(int code, String msg) {
                callback.onError(code, msg);
            }
        });
    }
    /** The pan/tilt camera's timed patrols: the whole list as JSON ({t, enable} each). */
    public void setTimedPatrol(String patrols, ISetDeviceParamsCallback callback) {
        setDeviceParam("patrolTimeList", patrols, callback);
    }

    /** Sets the current device's parameters keys[i] = values[i] one after the other, from i on. */
    private void setDeviceParams(String[] keys, Object[] values, int i, ISetDeviceParamsCallback callback) {
        setDeviceParam(keys[i], values[i], i == keys.length - 1 ? callback : new ISetDeviceParamsCallback() {
            @Override
            public void onSuccess() {
                setDeviceParams(keys, values, i + 1, callback);
            }

            @Override
            public void onFailed(int errorCode, String errorMsg) {
                callback.onFailed(errorCode, errorMsg);
            }
        });
    }

    /** The night light (RGB light) on (1) or off (0). */
    public void switchRgbLight(int enable, ISetDeviceParamsCallback callback) {
        setDeviceParam("rgbLightSwitch", enable, callback);
    }

    /** The night light's timed lighting: on (1) or off, from and to "HH:mm". */
    public void setRgbLightTiming(int enable, String from, String to, ISetDeviceParamsCallback callback) {
        setDeviceParams(new String[]{"rgbLightTimingEnable", "rgbLightTimingFrom", "rgbLightTimingTo"},
                new Object[]{enable, from, to}, 0, callback);
    }

    /** The night light's mode (0 steady, 1 marquee, 2 breathing) in a colour "[r,g,b]". */
    public void setRgbLightMode(int mode, String color, ISetDeviceParamsCallback callback) {
        setDeviceParams(new String[]{"rgbLightMode", "rgbLightColor"}, new Object[]{mode, color}, 0, callback);
    }

    public void setRgbLightColor(String color, ISetDeviceParamsCallback callback) {
        setDeviceParam("rgbLightColor", color, callback);
    }
    /** Adds a host message to a doorbell: its name and the uploaded WAV's address; the reply's result is the new message. */
    public void putVoiceMail(String deviceID, String voiceName, String voiceUrl, IStringResultCallback callback) {
        RequestParams params = new RequestParams();
        params.put("deviceID", deviceID);
        params.put("voiceName", voiceName);
        params.put("voiceUrl", voiceUrl);
        UserRequestManager.getInstance().post(ServerUrl.API_UPLOAD_WORD_NEW, params, this, callback);
    }

    /** Removes one of a doorbell's host messages. */
    public void deleteVoiceMail(String deviceID, String voiceId, com.fenrofen.sdk.callback.IResultCallback callback) {
        RequestParams params = new RequestParams();
        params.put("deviceID", deviceID);
        params.put("voiceId", voiceId);
        UserRequestManager.getInstance().post(ServerUrl.API_DEL_WORD_NEW, params, this, callback);
    }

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
        postForResult(ServerUrl.API_PAYPAL_TOKEN, new RequestParams(), callback);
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
        postForResult(path, params, callback);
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

    /** The account's paid cloud-storage orders and the devices bound to them. */
    public void getAllDeviceCloudStorageInfo(IAllDeviceServiceCallback callback) {
        getAllDeviceService(ServerUrl.API_GET_ALL_CLOUD_STORAGE_INFO, callback);
    }

    /** The account's paid AI orders and the devices bound to them. */
    public void getAllDeviceAiInfo(IAllDeviceServiceCallback callback) {
        getAllDeviceService(ServerUrl.API_GET_ALL_AI_INFO, callback);
    }

    private void getAllDeviceService(String path, IAllDeviceServiceCallback callback) {
        UserRequestManager.getInstance().post(path, new RequestParams(), this, (data, errorCode) -> {
            if (errorCode == ResponseData.SUCCESS) {
                callback.onSuccess(GsonUtil.fromJson(data.getResult(), AllDeviceServiceInfo.class));
            } else {
                callback.onError(errorCode, data.getErrorMessage());
            }
        });
    }

    /** Binds more devices to a paid multi-device order: cloud storage (servicePackageType 1) or AI (2). */
    public void bindDevicesToOrder(String orderNum, List<String> deviceIds, int servicePackageType, IStringResultCallback callback) {
        RequestParams params = new RequestParams();
        params.put("orderNum", orderNum);
        params.put("deviceIDs", GsonUtil.toJson(deviceIds));
        UserRequestManager.getInstance().post(servicePackageType == 2 ? ServerUrl.API_BIND_DEVICE_AI_INTERFACE
                : ServerUrl.API_BIND_DEVICE_INTERFACE, params, this, callback);
    }

    // The plan pages of cloud2/cloud3: service packages, payment orders, 4G value-added info.
    private static final String API_SERVICE_PACKAGE_LIST = "/v3/app/service/package/list";
    private static final String API_PAYMENT_ORDER_CREATE = "/v3/app/payment/order/create";
    private static final String API_PAYMENT_CARD_ORDER_CREATE = "/v3/app/payment/order/card/create";
    private static final String API_PAYMENT_ORDER_CAPTURE = "/v3/app/payment/order/capture";
    private static final String API_PAYMENT_ORDER_CLOSE = "/v3/app/payment/order/close";
    private static final String API_USER_AGREEMENT = "/v3/app/payment/agreement";
    private static final String API_HUNTING_4G_ADD_VALUE = "/v1/app/4g/service/add/value/info";

    /** The packages of a service (0 cloud, 1 AI, 2 4G) for the meal types (a JSON array) and device. */
    public void getServicePackageInfo(int servicePackageType, String mealTypes, String deviceId, IStringResultCallback callback) {
        RequestParams params = new RequestParams();
        params.put("servicePackageType", String.valueOf(servicePackageType));
        params.put("mealTypes", mealTypes);
        params.put("deviceID", deviceId);
        postForResult(API_SERVICE_PACKAGE_LIST, params, callback);
    }

    private RequestParams paymentParams(int servicePackageType, String money, int payType, int quantity, String packageId,
                                        List<String> deviceIds, String currencySymbol, String saleId, String saleCouponId) {
        RequestParams params = new RequestParams();
        params.put("servicePackageType", String.valueOf(servicePackageType));
        params.put("payMoney", money);
        params.put("payType", String.valueOf(payType));
        params.put("quantity", String.valueOf(quantity));
        params.put("packageId", packageId);
        params.put("deviceIDs", GsonUtil.toJson(deviceIds));
        params.put("currencySymbol", currencySymbol);
        params.put("saleId", saleId);
        params.put("saleCouponId", saleCouponId);
        return params;
    }

    /** An order paid through the payment provider (PayPal, YooMoney: a checkout address; WeChat: its request). */
    public void createPaymentOrder(int servicePackageType, String money, int payType, int quantity, String packageId,
                                   List<String> deviceIds, String currencySymbol, String saleId, String saleCouponId,
                                   String yooPayType, IStringResultCallback callback) {
        RequestParams params = paymentParams(servicePackageType, money, payType, quantity, packageId, deviceIds,
                currencySymbol, saleId, saleCouponId);
        params.put("yooPayType", yooPayType);
        postForResult(API_PAYMENT_ORDER_CREATE, params, callback);
    }

    /** An order paid by card on the checkout page; the answer is the order's id at the provider. */
    public void createPaymentCreditCardOrder(int servicePackageType, String money, int payType, int quantity, String packageId,
                                             List<String> deviceIds, String currencySymbol, String saleId, String saleCouponId,
                                             IStringResultCallback callback) {
        postForResult(API_PAYMENT_CARD_ORDER_CREATE, paymentParams(servicePackageType, money, payType, quantity, packageId,
                deviceIds, currencySymbol, saleId, saleCouponId), callback);
    }

    /** The same, for the devices of a scanned device's SN (uuid; none when null). */
    public void createPaymentCreditCardOrder(int servicePackageType, String money, int payType, int quantity, String packageId,
                                             List<String> deviceIds, String currencySymbol, String uuid, String saleId,
                                             String saleCouponId, IStringResultCallback callback) {
        RequestParams params = paymentParams(servicePackageType, money, payType, quantity, packageId, deviceIds,
                currencySymbol, saleId, saleCouponId);
        if (uuid != null) params.put("sn", uuid);
        postForResult(API_PAYMENT_CARD_ORDER_CREATE, params, callback);
    }

    /** The account's orders of a service still waiting at the payment provider. */
    public void getPaymentOrderStatus(int servicePackageType, IStringResultCallback callback) {
        RequestParams params = new RequestParams();
        params.put("servicePackageType", String.valueOf(servicePackageType));
        postForResult("/v3/app/payment/order/status", params, callback);
    }

    /** Takes the money of an order the provider approved; the cloud refuses an order not paid. */
    public void capturePaymentOrder(int servicePackageType, String orderId, int payType, String saleId, IStringResultCallback callback) {
        RequestParams params = new RequestParams();
        params.put("servicePackageType", String.valueOf(servicePackageType));
        params.put("orderId", orderId);
        params.put("payType", String.valueOf(payType));
        params.put("saleId", saleId);
        postForResult(API_PAYMENT_ORDER_CAPTURE, params, callback);
    }

    /** Gives up an order that was not paid. */
    public void closePaymentOrder(int servicePackageType, String orderId, IStringResultCallback callback) {
        RequestParams params = new RequestParams();
        params.put("servicePackageType", String.valueOf(servicePackageType));
        params.put("orderId", orderId);
        postForResult(API_PAYMENT_ORDER_CLOSE, params, callback);
    }

    /** The address of the user agreement of paid services. */
    public void getUserAgreement(IStringResultCallback callback) {
        postForResult(API_USER_AGREEMENT, new RequestParams(), callback);
    }

    /** What a 4G hunting camera has bought: SIM and data, event cloud, AI, map, weather, HD images. */
    public void getHunting4gAddValueInfo(String deviceId, IStringResultCallback callback) {
        RequestParams params = new RequestParams();
        params.put("deviceID", deviceId);
        postForResult(API_HUNTING_4G_ADD_VALUE, params, callback);
    }

    /**
     * Claims an offer's free trial (fromSource 1 the offer page, 3 a questionnaire) for the devices
     * given; the callback hears the whole reply (its result names the meal type and span).
     */
    public void trialDiscounts(String promotionId, int fromSource, String couponId, List<String> deviceIds,
                               IStringResultCallback callback) {
        RequestParams params = new RequestParams();
        params.put("promotionId", promotionId);
        params.put("fromSource", String.valueOf(fromSource));
        params.put("couponId", couponId);
        params.put("deviceIDs", GsonUtil.toJson(deviceIds));
        UserRequestManager.getInstance().post("/v1/app/promotion/trial", params, this, callback);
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
        List<Map<String, String>> asked = new ArrayList<>();
        for (NVRInfo nvr : devices) {
            Map<String, String> one = new java.util.HashMap<>();
            one.put("snNum", nvr.getSnNum());
            one.put("deviceUUID", nvr.getDeviceUUID());
            asked.add(one);
        }
        RequestParams params = new RequestParams();
        params.put("devices", GsonUtil.toJson(asked));
        UserRequestManager.getInstance().post(ServerUrl.API_METHOD_GET_NVR, params, this, (data, errorCode) -> {
            if (errorCode != ResponseData.SUCCESS) {
                callback.onError(errorCode, data.getErrorMessage());
                return;
            }
            // NVRInfo keeps tp apart from its base class, so its fields are read one by one
            ArrayList<NVRInfo> list = new ArrayList<>();
            com.fenrofen.sdk.json.BaseJSONArray result = data.getJsonResult().optBaseJSONArray("result");
            for (int i = 0; result != null && i < result.length(); i++) {
                BaseJSONObject item = result.optBaseJSONObject(i);
                NVRInfo nvr = new NVRInfo();
                nvr.setSnNum(item.optString("snNum"));
                nvr.setDeviceName(item.optString("deviceName"));
                nvr.setDeviceUUID(item.optString("deviceUUID"));
                nvr.setUserAccount(item.optString("userAccount"));
                nvr.setAddStatus(item.optInt("addStatus"));
                list.add(nvr);
            }
            callback.onSuccess(list);
        });
    }

    /** Binds an NVR found on the LAN to this account. */
    public void addNvrDevice(NVRInfo nvrInfo, IAddDeviceCallback callback) {
        RequestParams params = new RequestParams();
        params.put("snNum", nvrInfo.getSnNum());
        params.put("deviceUUID", nvrInfo.getDeviceUUID());
        params.put("deviceName", nvrInfo.getDeviceName());
        params.put("tp", nvrInfo.getTp());
        postAdd(ServerUrl.API_METHOD__NVR, params, "deviceUUID", callback);
    }

    /** Binds a 4G camera by the serial on its label; the callback hears the serial. */
    public void add4GDevice(String sn, IAddDeviceCallback callback) {
        RequestParams params = new RequestParams();
        params.put("snNum", sn);
        postAdd(ServerUrl.API_DEVICES_ADD_4G, params, "snNum", callback);
    }

    /** Posts a binding; the callback hears the reply's result member named key (device UUID or serial). */
    private void postAdd(String path, RequestParams params, String key, IAddDeviceCallback callback) {
        UserRequestManager.getInstance().post(path, params, this, (data, errorCode) -> {
            if (errorCode != ResponseData.SUCCESS) {
                callback.onError(errorCode, data.getErrorMessage());
                return;
            }
            callback.onSuccess(errorCode, data.getResultObject().optString(key), data.getErrorMessage());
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


    /** The device an IoT device (a jingle) is bound to. */
    public void getIoTDeviceBindingInfo(String deviceId,
                                        IBaseModelCallback<com.fenrofen.sdk.bean.IoTDeviceBindingInfo> callback) {
        RequestParams params = new RequestParams();
        params.put("deviceID", deviceId);
        UserRequestManager.getInstance().post(ServerUrl.API_GET_IOT_DEVICE_BINDING_INFO, params, this, (data, errorCode) -> {
            if (errorCode != ResponseData.SUCCESS) {
                callback.onFailed(errorCode, data.getErrorMessage());
                return;
            }
            callback.onSuccess(GsonUtil.fromJson(data.getResultObject().toString(),
                    com.fenrofen.sdk.bean.IoTDeviceBindingInfo.class));
        });
    }

    /** Binds an IoT device (a jingle) to another device (a doorbell); the callback hears the reply. */
    public void IoTDeviceBindDevice(String deviceId, String bindDeviceId, IStringResultCallback callback) {
        RequestParams params = new RequestParams();
        params.put("deviceID", deviceId);
        params.put("bindDeviceID", bindDeviceId);
        UserRequestManager.getInstance().post(ServerUrl.API_IOT_DEVICE_BIND_DEVICE, params, this, callback);
    }

    /** The signs the owner has put on the hunting camera's map; the callback hears the "result" ({"list": [...]}). */
    public void getHuntList(String deviceId, IStringResultCallback callback) {
        RequestParams params = new RequestParams();
        params.put("deviceID", deviceId);
        postForResult(ServerUrl.API_HUNT_SIGN_LIST, params, callback);
    }

    /** The weather forecast (cnt days) at the hunting camera's place; the callback hears the whole reply. */
    public void getDeviceWeatherMore(String deviceId, String snNum, double longitude, double latitude, int cnt, IStringResultCallback callback) {
        RequestParams params = new RequestParams();
        params.put("deviceID", deviceId);
        params.put("snNum", snNum);
        params.put("lon", String.valueOf(longitude));
        params.put("lat", String.valueOf(latitude));
        params.put("cnt", cnt);
        UserRequestManager.getInstance().post(ServerUrl.API_DEVICE_WEATHER_MORE, params, this, callback);
    }




    public void getDeviceParams(com.fenrofen.sdk.bean.CameraInfo cameraInfo,
                                com.fenrofen.sdk.callback.IGetDeviceParamsCallback callback) {
        setCameraInfo(cameraInfo);
        getDeviceParams(callback);
    }

    /** The parameters of one channel of the current NVR. */
    public void getNrvChannelParams(int channelId, com.fenrofen.sdk.callback.IGetDeviceParamsCallback callback) {
        deviceParamsRequest(getCameraInfo(), "getChannelParams", json("channel", channelId), callback);
    }

    public void setLED(int status, com.fenrofen.sdk.callback.ISetDeviceParamsCallback callback) {
        setLedEnable(status, callback);
    }

    public void setAntiJamming(int status, com.fenrofen.sdk.callback.ISetDeviceParamsCallback callback) {
        setDeviceParam("antiJamming", status, callback);
    }

    public void setNvrChannelLED(int status, int channelId, com.fenrofen.sdk.callback.ISetDeviceParamsCallback callback) {
        org.json.JSONObject params = json("channel", channelId);
        put(params, "ledEnable", status);
        deviceSet("setChannelParams", params, callback);
    }

    public void nvrSetAllAlarm(int enable, com.fenrofen.sdk.callback.ISetDeviceParamsCallback callback) {
        setDeviceParam("nvrNeutralParams.allAlarmEnable", enable, callback);
    }

    public void setDevicesReboot(com.fenrofen.sdk.callback.ISetDeviceParamsCallback callback) {
        setDeviceParam("reboot", 1, callback);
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
        setDeviceParam("nvrNeutralParams.allDayRecordEnable", enable, new ISetDeviceParamsCallback() {
            @Override
            public void onSuccess() {
                callback.onSuccess(null);
            }

            @Override
            public void onFailed(int errorCode, String errorMsg) {
                callback.onError(errorCode, errorMsg);
            }
        });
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



    /** Gives the device a new name at the cloud. */
    public void renameDevice(String deviceID, int devTypeID, String name, IResultCallback callback) {
        RequestParams params = new RequestParams();
        params.put("deviceID", deviceID);
        params.put("devTypeID", devTypeID);
        params.put("deviceName", name);
        UserRequestManager.getInstance().post(ServerUrl.API_DORMELIN_UPDATENAMEBYDEVICEID, params, this, callback);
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
        postForResult(ServerUrl.API_GET_IOT_PROPERTY, params, callback);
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

    /**
     * The plug's properties (1 switch on, 20 today's and 21 this month's power use in kWh, "timer" its
     * timers as setReceptacleTimerList gives them) as a JSON object.
     */
    public void getReceptacleInfo(String snNum, IStringResultCallback callback) {
        RequestParams params = new RequestParams();
        params.put("sn", snNum);
        params.put("keys", GsonUtil.toJson(java.util.Arrays.asList("1", "20", "21", "timer")));
        postForResult(ServerUrl.API_GET_IOT_PROPERTY, params, callback);
    }

    /** Switches the plug on or off (property 1). */
    public void setReceptacleSwitch(String snNum, boolean on, IStringResultCallback callback) {
        RequestParams params = new RequestParams();
        params.put("1", on ? 1 : 0);
        UserRequestManager.getInstance().post(String.format(ServerUrl.API_SET_IOT_PROPERTY, snNum), params, this, callback);
    }

    /**
     * Gives the pet feeder its desiccant record (a JSON array, see DeviceParams.desiccantInfo); once
     * the feeder has it, the parameters read before (which the screens hold) have it too.
     */
    public void setDesiccantInfo(String desiccantInfo, ISetDeviceParamsCallback callback) {
        DeviceParams held = getCachedDeviceParams();
        setDeviceParam("desiccantInfo", desiccantInfo, new ISetDeviceParamsCallback() {
            @Override
            public void onSuccess() {
                if (held != null) held.setDesiccantInfo(desiccantInfo);
                callback.onSuccess();
            }

            @Override
            public void onFailed(int errorCode, String errorMsg) {
                callback.onFailed(errorCode, errorMsg);
            }
        });
    }
    /** The smart scenes of a family, as a JSON array of scenes. */
    public void getSceneList(String familyId, IStringResultCallback callback) {
        RequestParams params = new RequestParams();
        params.put("familyId", familyId);
        postForResult("/pps/scene/list", params, callback);
    }

    /** Creates (no id) or changes a scene of a family given as JSON; the result is the scene kept. */
    public void saveScene(String familyId, String sceneJson, IStringResultCallback callback) {
        RequestParams params = new RequestParams();
        params.put("familyId", familyId);
        params.put("scene", sceneJson);
        postForResult("/pps/scene/save", params, callback);
    }

    public void deleteScene(String familyId, String sceneId, IStringResultCallback callback) {
        RequestParams params = new RequestParams();
        params.put("familyId", familyId);
        params.put("sceneId", sceneId);
        postForResult("/pps/scene/delete", params, callback);
    }

    /** One page (from 0) of a family's scene runs, newest first: {totalCount, datas}. */
    public void getSceneLogs(String familyId, int pageNum, int pageSize, IStringResultCallback callback) {
        RequestParams params = new RequestParams();
        params.put("familyId", familyId);
        params.put("pageNum", String.valueOf(pageNum));
        params.put("pageSize", String.valueOf(pageSize));
        postForResult("/pps/scene/log/list", params, callback);
    }

    /** The colours and pictures a scene can take: {coverColors, coverPics}. */
    public void getSceneAppearances(IStringResultCallback callback) {
        postForResult("/pps/scene/appearance", new RequestParams(), callback);
    }

    /** A device's data points a scene can watch (condition) or set (task), as a JSON array. */
    public void getSceneDeviceFunctions(String deviceID, boolean condition, IStringResultCallback callback) {
        RequestParams params = new RequestParams();
        params.put("deviceID", deviceID);
        params.put("kind", condition ? "condition" : "task");
        postForResult("/pps/scene/device/functions", params, callback);
    }
    /** Gives the plug its timers (property "timer": the timers as a JSON array). */
    public void setReceptacleTimerList(String snNum, String timers, IResultCallback callback) {
        RequestParams params = new RequestParams();
        params.put("timer", timers);
        UserRequestManager.getInstance().post(String.format(ServerUrl.API_SET_IOT_PROPERTY, snNum), params, this, callback);
    }
    /** The breeds of cats (type 1) or dogs (type 2), as a JSON array of PetBreed. */
    public void getPetBreedList(int type, IStringResultCallback callback) {
        RequestParams params = new RequestParams();
        params.put("type", String.valueOf(type));
        postForResult("/pps/pet/breed/list", params, callback);
    }

    /**
     * Adds a pet (petId null) or changes the given fields of one (the others null); the cloud answers
     * with the pet as it keeps it.
     */
    public void savePetInfo(String breedId, String gender, String nickName, String year, String month, String day,
                            String weight, String isNeutered, String avatar, String petId, IStringResultCallback callback) {
        RequestParams params = new RequestParams();
        String[] keys = {"breedId", "gender", "nickName", "year", "month", "day", "weight", "isNeutered", "avatar", "id"};
        String[] values = {breedId, gender, nickName, year, month, day, weight, isNeutered, avatar, petId};
        for (int i = 0; i < keys.length; i++) {
            if (values[i] != null) params.put(keys[i], values[i]);
        }
        postForResult("/pps/pet/save", params, callback);
    }
    /** The user's pets; the callback hears the whole reply, its result {"pets": [PetInfo...]}. */
    public void getPetInfoList(IStringResultCallback callback) {
        UserRequestManager.getInstance().post("/pps/pet/list", new RequestParams(), this, callback);
    }

    /** Removes a pet. */
    public void removePetInfo(String petId, IStringResultCallback callback) {
        removePetInfo(petId, null, callback);
    }

    /** Removes cases of a pet (caseIds a JSON array of their ids), or the pet itself when caseIds is null. */
    public void removePetInfo(String petId, String caseIds, IStringResultCallback callback) {
        RequestParams params = new RequestParams();
        if (petId != null) params.put("id", petId);
        if (caseIds != null) params.put("caseIds", caseIds);
        postForResult("/pps/pet/remove", params, callback);
    }

    /** Adds (caseId null) or changes a medical case of a pet: its text, picture address and time (ms). */
    public void savePetCase(String petId, String caseId, String content, String fileName, long dateTime,
                            IStringResultCallback callback) {
        RequestParams params = new RequestParams();
        if (petId != null) params.put("petId", petId);
        if (caseId != null) params.put("id", caseId);
        params.put("content", content);
        params.put("url", fileName);
        params.put("dateTime", String.valueOf(dateTime));
        postForResult("/pps/pet/case/save", params, callback);
    }

    /** The medical cases of a pet, newest first, as a JSON array of PetCase. */
    public void getPetCaseList(String petId, IStringResultCallback callback) {
        RequestParams params = new RequestParams();
        if (petId != null) params.put("petId", petId);
        postForResult("/pps/pet/case/list", params, callback);
    }

    /**
     * Gives the feeder today's meals (a JSON array of PetTodayFeedPlanData); once the feeder has them,
     * the parameters read before (which the screens hold) have them too.
     */
    public void setNewTodayFeedPlan(String newTodayFeedPlan, ISetDeviceParamsCallback callback) {
        DeviceParams held = getCachedDeviceParams();
        setDeviceParam("newTodayFeedPlan", newTodayFeedPlan, new ISetDeviceParamsCallback() {
            @Override
            public void onSuccess() {
                if (held != null) held.setNewTodayFeedPlan(newTodayFeedPlan);
                callback.onSuccess();
            }

            @Override
            public void onFailed(int errorCode, String errorMsg) {
                callback.onFailed(errorCode, errorMsg);
            }
        });
    }
    /**
     * A feeder's call sounds, the built-in ones (of a cat's feeder when isCat is 1) first; the callback
     * hears the reply's result, {"voiceMails": [VoicePetMailInfo.VoiceMailsDTO...]}.
     */
    public void getVoicePetMailList(String deviceID, int isCat, Object tag, IStringResultCallback callback) {
        RequestParams params = new RequestParams();
        params.put("deviceID", deviceID);
        params.put("isCat", isCat);
        UserRequestManager.getInstance().post("/pps/pet/voice/list", params, tag, (ResponseData data, int errorCode) -> {
            if (errorCode == ResponseData.SUCCESS) {
                callback.onSuccess(data.getResult());
            } else {
                callback.onError(errorCode, data.getErrorMessage());
            }
        });
    }

    /** Gives the current feeder the call sound (its address) to play when the pet is called. */
    public void setVoiceSetting(String url, IStringResultCallback callback) {
        setDeviceParam("petCallVoice", url, new ISetDeviceParamsCallback() {
            @Override
            public void onSuccess() {
                callback.onSuccess(url);
            }

            @Override
            public void onFailed(int errorCode, String errorMsg) {
                callback.onError(errorCode, errorMsg);
            }
        });
    }

    /** Has the current feeder serve a meal now: copies portions. */
    public void setPetFeed2(int copies, ISetDeviceParamsCallback callback) {
        setDeviceParam("petFeed", copies, callback);
    }

    /** A feeder's time album of a month (yyyyMM): the reply's result, {"timeTrajectory": [VlogListBean.TimeTrajectoryDTO...]}. */
    public void getVlogList(String deviceID, String month, IStringResultCallback callback) {
        RequestParams params = new RequestParams();
        params.put("deviceID", deviceID);
        params.put("month", month);
        postForResult("/pps/pet/vlog/list", params, callback);
    }

    /** Renames one face of a device's face library. */
    public void updateFaceName(String sn, String faceID, String faceName, IResultCallback callback) {
        RequestParams params = new RequestParams();
        params.put("sn", sn);
        params.put("faceID", faceID);
        params.put("faceName", faceName);
        UserRequestManager.getInstance().post(ServerUrl.API_UPDATE_FACE_NAME, params, this, callback);
    }

    /** Removes faces (their ids, comma-separated) from a device's face library. */
    public void removeFaces(String sn, String faceIDs, IResultCallback callback) {
        RequestParams params = new RequestParams();
        params.put("sn", sn);
        params.put("faceIDs", faceIDs);
        UserRequestManager.getInstance().post(ServerUrl.API_REMOVE_FACE, params, this, callback);
    }

    /** Adds a face to a device's face library: its name and the stored picture's object name. */
    public void saveFace(String sn, String faceName, String faceUrl, IResultCallback callback) {
        RequestParams params = new RequestParams();
        params.put("sn", sn);
        params.put("faceName", faceName);
        params.put("faceUrl", faceUrl);
        UserRequestManager.getInstance().post(ServerUrl.API_POST_FACE_INFO, params, this, callback);
    }

    /** The time zones devices can take; version is the one cached (the reply carries the current one). */
    public void getTimeZoneList(String version, IStringResultCallback callback) {
        RequestParams params = new RequestParams();
        params.put("version", version);
        UserRequestManager.getInstance().post(ServerUrl.API_GET_TIME_ZONE, params, this, callback);
    }

    /** Turns the device's automatic time zone on or off. */
    public void setTimeZoneSwitch(String sn, boolean isOpen, ISetDeviceParamsCallback callback) {
        setDeviceParam("isTimeZoneAuto", isOpen ? 1 : 0, callback);
    }

    /** Sets the device's time zone (a value of the time-zone list). */
    public void postTimeZone(String timeZone, IResultCallback callback) {
        setDeviceParam("timeZoneTime", timeZone, new ISetDeviceParamsCallback() {
            @Override
            public void onSuccess() {
                callback.onSuccess();
            }

            @Override
            public void onFailed(int errorCode, String errorMsg) {
                callback.onError(errorCode, errorMsg);
            }
        });
    }

    /** The time zone the device took, in the cached parameters. */
    public void setTimeZoneTime(String timeZone) {
        if (cachedDeviceParams != null) cachedDeviceParams.setTimeZoneTime(timeZone);
    }

    /** The camera's time-lapse recordings on its SD card (tasks and videos): a JSON array of TimeLapseRecordingInfo. */
    public void getTimeLapseRecordingInfo(IStringResultCallback callback) {
        deviceRequest("getTimeLapseRecording", null, callback);
    }

    /** Gives the camera a time-lapse task (or replaces the one of that id): its file name, interval code and times ("yyyyMMddHHmmss"). */
    public void setTimeLapseRecording(String id, int interval, String startTime, String endTime, ISetDeviceParamsCallback callback) {
        org.json.JSONObject params = json("id", id);
        put(params, "interval", interval);
        put(params, "startTime", startTime);
        deviceSet("setTimeLapseRecording", put(params, "endTime", endTime), callback);
    }

    /** Cancels a waiting time-lapse task, or ends a filming one (its video is kept). */
    public void cancelOrFinishTimeLapseRecording(String id, ISetDeviceParamsCallback callback) {
        deviceSet("finishTimeLapseRecording", json("id", id), callback);
    }

    /** Deletes a time-lapse video from the camera's SD card. */
    public void deleteTimeLapseVideo(String id, ISetDeviceParamsCallback callback) {
        deviceSet("deleteTimeLapseVideo", json("id", id), callback);
    }

    /** Gives the feeder its weekly feeding plan (a JSON array of the seven days, see PetNewFeedPlanList). */
    public void setNewFeedPlan(String newFeedPlan, ISetDeviceParamsCallback callback) {
        setDeviceParam("newFeedPlan", newFeedPlan, callback);
    }

    /** The newest app version the cloud offers. */
    public void checkAppVersion(IBaseModelCallback<com.fenrofen.sdk.bean.AppUpdateVersion1> callback) {
        postModel(ServerUrl.API_CHECK_APP_VERSION_1, new RequestParams(), new UserRequestManager.AppUpdateVersionType(UserRequestManager.getInstance()).getType(), callback);
    }
}
