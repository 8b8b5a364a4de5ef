package com.fenrofen.sdk;

import com.fenrofen.sdk.bean.CameraIotsInfo;
import com.fenrofen.sdk.bean.RequestResult;
import com.fenrofen.sdk.bean.UserInfo;
import com.fenrofen.sdk.callback.IResultCallback;
import com.fenrofen.sdk.callback.IStringResultCallback;
import com.fenrofen.sdk.common.ServerUrl;
import com.fenrofen.sdk.http.OkGo;
import com.fenrofen.sdk.http.RequestParams;
import com.fenrofen.sdk.http.ResponseData;
import com.fenrofen.sdk.http.StringCallback;
import com.fenrofen.sdk.utils.GsonUtil;
import com.fenrofen.sdk.utils.Logger;
import com.fenrofen.sdk.utils.SdkUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.Observable;

/**
 * The SDK's requests to the cloud: each posts its form to FenrofenSmartSdk.apiServer plus a
 * ServerUrl path and hands the reply on (code 1001 = success).
 */
public class UserRequestManager {
    private static volatile UserRequestManager instance;
    public static boolean useArentiServer = false;
    final String TAG = "UserRequestManager";

    /** Hears one device shadow read. */
    interface ShadowTaskResultCallback {
        void onSuccess(String result);

        void onError(String msg);
    }

    public static UserRequestManager getInstance() {
        if (instance == null) {
            synchronized (UserRequestManager.class) {
                if (instance == null) {
                    instance = new UserRequestManager();
                }
            }
        }
        return instance;
    }

    /** Posts params to path on the cloud; the listener hears the reply on the main thread. */
    void post(String path, RequestParams params, Object tag, StringCallback.Listener listener) {
        Logger.i(TAG, "--->post: " + FenrofenSmartSdk.apiServer + path);
        OkGo.post(FenrofenSmartSdk.apiServer + path)
                .headers(SdkUtils.getOKHttpHeader(path))
                .params(params.getParams())
                .tag(tag)
                .execute(new StringCallback(listener));
    }

    /** Posts and reports the reply's "result" text, or its code and message. */
    void post(String path, RequestParams params, Object tag, IStringResultCallback callback) {
        post(path, params, tag, (data, errorCode) -> {
            if (callback == null) return;
            if (errorCode == ResponseData.SUCCESS) {
                callback.onSuccess(data.getJsonResult().toString());
            } else {
                callback.onError(errorCode, data.getErrorMessage());
            }
        });
    }

    /** Posts and reports success, or the reply's code and message. */
    void post(String path, RequestParams params, Object tag, IResultCallback callback) {
        post(path, params, tag, (data, errorCode) -> {
            if (callback == null) return;
            if (errorCode == ResponseData.SUCCESS) {
                callback.onSuccess();
            } else {
                callback.onError(errorCode, data.getErrorMessage());
            }
        });
    }

    /** The user the cloud describes in a login or register reply. */
    static UserInfo parseUser(ResponseData data) {
        return GsonUtil.fromJson(data.getResultObject().toString(), UserInfo.class);
    }

    void login(String countryCode, String phoneCode, String account, String password, Object tag,
               StringCallback.Listener listener) {
        RequestParams params = new RequestParams();
        params.put("countryCode", countryCode);
        params.put("phoneCode", phoneCode);
        params.put("userAccount", account);
        params.put("password", password);
        post(ServerUrl.API_METHOD_USER_LOGIN, params, tag, listener);
    }

    void register(String countryCode, String phoneCode, String account, String password, String nickName,
                  String code, Object tag, StringCallback.Listener listener) {
        RequestParams params = new RequestParams();
        params.put("countryCode", countryCode);
        params.put("phoneCode", phoneCode);
        params.put("userAccount", account);
        params.put("password", password);
        params.put("nickName", nickName);
        params.put("code", code);
        post(ServerUrl.API_DORMELIN_REGISTER, params, tag, listener);
    }

    /** Asks which server holds the account; the reply's result.apiServer, when given, is taken. */
    void redirect(String countryCode, String phoneCode, String account, Object tag, StringCallback.Listener listener) {
        RequestParams params = new RequestParams();
        params.put("countryCode", countryCode);
        params.put("phoneCode", phoneCode);
        params.put("userAccount", account);
        post(ServerUrl.API_REDIRECT_SERVER, params, tag, listener);
    }

    /** The account's device list, with the IoT devices' sleep mode read in. */
    public Observable<RequestResult> getDeviceList(Object tag) {
        return Observable.create(new UserRequestManager$136(this, tag));
    }

    /**
     * Reads the properties dpGetParas of every device; the callback hears
     * {"result": {sn: {key: value}}}. Devices whose read fails are left out.
     */
    void getCamerasIots(List<CameraIotsInfo> devices, Object tag, IStringResultCallback callback) {
        Map<String, Object> map = new HashMap<>();
        boolean[] status = {false};
        int[] size = {devices.size()};
        if (size[0] == 0) {
            Map<String, Object> reply = new HashMap<>();
            reply.put("result", map);
            callback.onSuccess(GsonUtil.toJson(reply));
            return;
        }
        RequestResult requestResult = new RequestResult();
        Observable.<RequestResult>create(emitter -> {
            for (CameraIotsInfo device : devices) {
                RequestParams params = new RequestParams();
                params.put("sn", device.getSn());
                params.put("keys", GsonUtil.toJson(device.getDpGetParas()));
                IStringResultCallback collector =
                        new UserRequestManager$114(this, map, device, status, size, requestResult, emitter);
                post(ServerUrl.API_GET_IOT_PROPERTY, params, tag, (data, errorCode) -> {
                    if (errorCode == ResponseData.SUCCESS) {
                        collector.onSuccess(data.getResult());
                    } else {
                        collector.onError(errorCode, data.getErrorMessage());
                    }
                });
            }
        }).subscribe(result -> {
            if (result.isSuccess()) {
                Map<String, Object> reply = new HashMap<>();
                reply.put("result", result.getResult());
                callback.onSuccess(GsonUtil.toJson(reply));
            } else {
                callback.onError(result.getResultCode(), result.getErrorMsg());
            }
        });
    }

    void getValidateCode(String countryCode, String phoneCode, String account, Object tag,
                         StringCallback.Listener listener) {
        RequestParams params = new RequestParams();
        params.put("countryCode", countryCode);
        params.put("phoneCode", phoneCode);
        params.put("userAccount", account);
        post(ServerUrl.API_DORMELIN_VERIFACTION, params, tag, listener);
    }

    void resetPassword(String countryCode, String phoneCode, String account, String code, String password,
                       Object tag, StringCallback.Listener listener) {
        RequestParams params = new RequestParams();
        params.put("countryCode", countryCode);
        params.put("phoneCode", phoneCode);
        params.put("userAccount", account);
        params.put("code", code);
        params.put("password", password);
        post(ServerUrl.API_DORMELIN_UPDATEPASSWORD, params, tag, listener);
    }







    /** The cloud's web root (help pages); taken from the SDK's server when this class loads. */
    public static String apiUrl = FenrofenSmartSdk.apiServer;
}
