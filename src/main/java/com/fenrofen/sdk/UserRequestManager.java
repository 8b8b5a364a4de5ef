/*
 * Sends the SDK's account and device requests to the cloud and turns the replies into callbacks or
 * RxJava emissions. Requests other than the device list go through post, which builds the URL from
 * FenrofenSmartSdk.apiServer at call time and adds per-path headers; its overloads turn the raw
 * ResponseData listener into a string callback or a plain result callback. The longest path is the
 * device list: DeviceListRequest fetches the devices, links cameras to their chimes, then calls
 * getCamerasIots for eligible IoT cameras. That method gathers the per-device replies through a
 * shared map, countdown and status flag until the last reply emits one RequestResult, which
 * SleepModeCallback uses to set sleep modes before the list is emitted. The remaining nested
 * classes are Gson type tokens, countdowns for batched requests and a callback relay.
 */
package com.fenrofen.sdk;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.fenrofen.sdk.bean.AppUpdateVersion1;
import com.fenrofen.sdk.bean.CameraInfo;
import com.fenrofen.sdk.bean.CameraIotsInfo;
import com.fenrofen.sdk.bean.CustomerMessage;
import com.fenrofen.sdk.bean.DevicesWithNewestMsg;
import com.fenrofen.sdk.bean.FamilyShareMsg;
import com.fenrofen.sdk.bean.FenrofenDevice;
import com.fenrofen.sdk.bean.RequestResult;
import com.fenrofen.sdk.bean.ShareUserInfo;
import com.fenrofen.sdk.bean.TopicCanBean;
import com.fenrofen.sdk.bean.TopicDetailBean;
import com.fenrofen.sdk.bean.TopicMsgListBean;
import com.fenrofen.sdk.bean.UserInfo;
import com.fenrofen.sdk.bean.VideoTimeRecord;
import com.fenrofen.sdk.callback.ICloudShortVideoTimeRecordCallback;
import com.fenrofen.sdk.callback.IResultCallback;
import com.fenrofen.sdk.callback.IStringResultCallback;
import com.fenrofen.sdk.common.ServerUrl;
import com.fenrofen.sdk.http.OkGo;
import com.fenrofen.sdk.http.RequestParams;
import com.fenrofen.sdk.http.ResponseData;
import com.fenrofen.sdk.http.StringCallback;
import com.fenrofen.sdk.json.BaseJSONObject;
import com.fenrofen.sdk.utils.FenrofenDeviceUtil;
import com.fenrofen.sdk.utils.GsonUtil;
import com.fenrofen.sdk.utils.JsonUtil;
import com.fenrofen.sdk.utils.Logger;
import com.fenrofen.sdk.utils.SdkUtils;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The SDK's requests to the cloud: each posts its form to FenrofenSmartSdk.apiServer plus a
 * ServerUrl path and hands the reply on (code 1001 = success).
 */
public class UserRequestManager {
    /**
     * Volatile so a thread that sees a non-null value also sees the fully constructed object set
     * by the double-checked lock in getInstance.
     */
    private static volatile UserRequestManager instance;
    public static boolean useArentiServer = false;
    /**
     * Log tag, also read by the nested classes through their manager field.
     */
    final String TAG = "UserRequestManager";

    /** Hears one device shadow read. */
    interface ShadowTaskResultCallback {
        /**
         * Receives the raw shadow document text, which CamerasIotsShadowCollector expects to hold
         * state.reported.
         */
        void onSuccess(String result);

        void onError(String msg);
    }

    /**
     * The first check skips the lock once the instance exists; the second, inside the lock, stops
     * two threads that both saw null from each creating an instance.
     */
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
        // apiServer is read on each call, so a change to it applies to every later request without
        // rebuilding this object.
        Logger.i(TAG, "--->post: " + FenrofenSmartSdk.apiServer + path);
        // The path is passed to the header builder as well as appended to the URL, so headers are
        // computed per request path.
        OkGo.post(FenrofenSmartSdk.apiServer + path)
                .headers(SdkUtils.getOKHttpHeader(path))
                .params(params.getParams())
                .tag(tag)
                .execute(new StringCallback(listener));
    }

    /** Posts and reports the reply's "result" text, or its code and message. */
    void post(String path, RequestParams params, Object tag, IStringResultCallback callback) {
        post(path, params, tag, (data, errorCode) -> {
            // A null callback drops the reply silently; the request is still sent.
            if (callback == null) return;
            if (errorCode == ResponseData.SUCCESS) {
                // Only the result part of the reply is handed on, as JSON text.
                callback.onSuccess(data.getJsonResult().toString());
            } else {
                callback.onError(errorCode, data.getErrorMessage());
            }
        });
    }

    /** Posts and reports success, or the reply's code and message. */
    void post(String path, RequestParams params, Object tag, IResultCallback callback) {
        post(path, params, tag, (data, errorCode) -> {
            // As in the string variant, a null callback means the reply is ignored.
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
        // Reads the result object of the reply as JSON text and maps it onto UserInfo with Gson;
        // the caller must pass a successful reply.
        return GsonUtil.fromJson(data.getResultObject().toString(), UserInfo.class);
    }

    /**
     * The listener gets the raw ResponseData, so the caller decides what to do with it, e.g. turn
     * it into a user with parseUser.
     */
    void login(String countryCode, String phoneCode, String account, String password, Object tag,
               StringCallback.Listener listener) {
        RequestParams params = new RequestParams();
        params.put("countryCode", countryCode);
        params.put("phoneCode", phoneCode);
        params.put("userAccount", account);
        params.put("password", password);
        post(ServerUrl.API_METHOD_USER_LOGIN, params, tag, listener);
    }

    /**
     * Same fields as login plus nickName and the code the user received, posted to the register
     * path.
     */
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
        // Only the account's country, phone code and name are sent; no password is needed to ask
        // for the server.
        RequestParams params = new RequestParams();
        params.put("countryCode", countryCode);
        params.put("phoneCode", phoneCode);
        params.put("userAccount", account);
        post(ServerUrl.API_REDIRECT_SERVER, params, tag, listener);
    }

    /** The account's device list, with the IoT devices' sleep mode read in. */
    public Observable<RequestResult> getDeviceList(Object tag) {
        // Nothing is sent until the Observable is subscribed; each subscription starts a fresh
        // request.
        return Observable.create(new DeviceListRequest(this, tag));
    }

    /**
     * Reads the properties dpGetParas of every device; the callback hears
     * {"result": {sn: {key: value}}}. Devices whose read fails are left out.
     */
    void getCamerasIots(List<CameraIotsInfo> devices, Object tag, IStringResultCallback callback) {
        // Collects sn to property map entries from every reply; shared by all collectors of this
        // call.
        Map<String, Object> map = new HashMap<>();
        // One-element arrays let the lambda and collectors change the flag and counter, which
        // plain captured locals could not, since they must be effectively final.
        boolean[] status = {false};
        int[] size = {devices.size()};
        // An empty device list answers at once with an empty result map, e.g. {"result":{}}, and
        // posts nothing; callback must not be null, as it is called without a check.
        if (size[0] == 0) {
            Map<String, Object> reply = new HashMap<>();
            reply.put("result", map);
            callback.onSuccess(GsonUtil.toJson(reply));
            return;
        }
        // One RequestResult is shared and filled by whichever collector takes the counter to zero.
        RequestResult requestResult = new RequestResult();
        // The Observable is subscribed immediately, so all requests go out during this call; it
        // emits once, when the last reply arrives.
        Observable.<RequestResult>create(emitter -> {
            for (CameraIotsInfo device : devices) {
                RequestParams params = new RequestParams();
                params.put("sn", device.getSn());
                // The wanted keys are sent as a JSON array text, e.g. ["118"].
                params.put("keys", GsonUtil.toJson(device.getDpGetParas()));
                // Each device gets its own collector so its reply is stored under that device's
                // sn.
                IStringResultCallback collector =
                        new CamerasIotsCollector(this, map, device, status, size, requestResult, emitter);
                // The raw reply text goes to the collector on success; on failure it gets the code
                // and message, and the device is still counted down.
                post(ServerUrl.API_GET_IOT_PROPERTY, params, tag, (data, errorCode) -> {
                    if (errorCode == ResponseData.SUCCESS) {
                        collector.onSuccess(data.getResult());
                    } else {
                        collector.onError(errorCode, data.getErrorMessage());
                    }
                });
            }
        }).subscribe(result -> {
            // Success here means at least one device's reply was parsed, not that all were.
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

    /**
     * Counts down one shared result for several Fenrofen requests; size and status are one-element arrays
     * so every callback sees the same counter and flag.
     */
    static class SetCamerasIotsCountdown implements IStringResultCallback {
    	/**
    	 * Kept only for its log tag.
    	 */
    	final UserRequestManager manager;
    	/**
    	 * Replies still expected; shared with every other callback of the same batch.
    	 */
    	final int[] size;
    	/**
    	 * Batch outcome; any error clears it, and a success does not set it, so the emitted value
    	 * is true only if it was already true and no reply failed.
    	 */
    	final boolean[] status;
    	final ObservableEmitter emitter;
    	SetCamerasIotsCountdown(UserRequestManager manager, int[] size, boolean[] status, io.reactivex.ObservableEmitter emitter) {
    		this.manager = manager;
    		this.size=size;
    		this.status=status;
    		this.emitter=emitter;
    	}
    	@Override
    	public void onSuccess(java.lang.String result) {
    		Logger.i(manager.TAG,"--->setCamerasIots--Fenrofen: " + result);
    		// The reply that takes the counter to zero emits, whichever order the replies come in.
    		this.size[0]--;
            if (this.size[0] == 0) {
                if (this.status[0]) {
                	this.emitter.onNext(true);
                } else {
                	this.emitter.onNext(false);
                }
            }
    	}
    	@Override
    	public void onError(int code, java.lang.String message) {
    		// Cleared before counting down so a batch whose last reply fails still emits false;
    		// e.g. size 2, one success then one error gives false.
    		this.status[0] = false;
    		this.size[0]--;
            if (this.size[0] == 0) {
            	this.emitter.onNext(false);
            }
    	}
    }

    /**
     * AWS counterpart of the Fenrofen countdown; shares the same size and status arrays so both kinds of
     * request finish as one batch.
     */
    static class SetCamerasIotsShadowCountdown implements UserRequestManager.ShadowTaskResultCallback {
    	final UserRequestManager manager;
    	final int[] size;
    	final boolean[] status;
    	final ObservableEmitter emitter;
    	SetCamerasIotsShadowCountdown(UserRequestManager manager, int[] size, boolean[] status, io.reactivex.ObservableEmitter emitter) {
    		this.manager = manager;
    		this.size=size;
    		this.status=status;
    		this.emitter=emitter;
    	}
    	@Override
    	public void onSuccess(String result) {
    		// Unlike the Fenrofen countdown, the error callback here carries only a message, no
    		// code.
    		Logger.i(manager.TAG, "--->setCamerasIots--AWS: " + result);
    		this.size[0]--;
            if (this.size[0] == 0) {
                if (this.status[0]) {
                	this.emitter.onNext(true);
                } else {
                	this.emitter.onNext(false);
                }
            }
    	}
    	@Override
    	public void onError(String msg) {
    		// Any failed shadow request clears the shared flag, so the whole batch emits false.
    		this.status[0] = false;
    		this.size[0]--;
            if (this.size[0] == 0) {
            	this.emitter.onNext(false);
            }
    	}
    }

    /**
     * Stores the reported state of one device's shadow document under its sn in the shared map
     * and, when it holds the last expected reply, emits the batch result; it shares map, status,
     * size and requestResult with the other collectors of the same batch.
     */
    static class CamerasIotsShadowCollector implements UserRequestManager.ShadowTaskResultCallback {
    	final UserRequestManager manager;
    	final Map map;
    	final CameraIotsInfo awsDevice;
    	final boolean[] status;
    	final int[] size;
    	final RequestResult requestResult;
    	final ObservableEmitter emitter;
    	CamerasIotsShadowCollector(UserRequestManager manager, Map map, CameraIotsInfo awsDevice, boolean[] status, int[] size, com.fenrofen.sdk.bean.RequestResult requestResult, io.reactivex.ObservableEmitter emitter) {
    		this.manager = manager;
    		this.map=map;
    		this.awsDevice=awsDevice;
    		this.status=status;
    		this.size=size;
    		this.requestResult=requestResult;
    		this.emitter=emitter;
    	}
    	@Override
    	public void onSuccess(String result) {
    		try {
                BaseJSONObject baseJSONObject = new BaseJSONObject(result);
                BaseJSONObject state = baseJSONObject.optBaseJSONObject("state");
                // A missing state object leaves report null instead of failing on the next lookup.
                BaseJSONObject report = state == null ? null : state.optBaseJSONObject("reported");
                if (report == null) {
                    // Thrown so a document without state.reported takes the same path as
                    // unparsable text: the device is counted down but not stored.
                    throw new JSONException("missing state.reported");
                }
                // fastjson turns the reported object into a plain map, nested values included, so
                // the map can later be written out with Gson.
                Map<String, Object> deviceMap = JSON.parseObject(report.toString(), Map.class);
                this.map.put(this.awsDevice.getSn(), deviceMap);
                // One parsed device is enough for the batch to succeed.
                this.status[0] = true;
                this.size[0]--;
            } catch (JSONException e) {
                e.printStackTrace();
                this.size[0]--;
            }


            if (this.size[0] == 0) {
                if (this.status[0]) {
                	this.requestResult.setSuccess(true);
                	this.requestResult.setResultCode(ResponseData.SUCCESS);
                	// The result is the whole sn to properties map as JSON text.
                	this.requestResult.setResult(GsonUtil.toJson(this.map));
                } else {
                	this.requestResult.setSuccess(false);
                	// Failure code -1 with an empty message is used when the last reply to arrive
                	// was a parse failure and no device succeeded.
                	this.requestResult.setResultCode(-1);
                	this.requestResult.setErrorMsg("");
                }
                
                this.emitter.onNext(this.requestResult);
            }
    	}
    	@Override
    	public void onError(String msg) {
    		// A failed request does not clear status, so earlier successes still make the batch
    		// succeed.
    		this.size[0]--;
            if (this.size[0] == 0) {
                if (this.status[0]) {
                	this.requestResult.setSuccess(true);
                	this.requestResult.setResultCode(ResponseData.SUCCESS);
                	this.requestResult.setResult(GsonUtil.toJson(this.map));
                } else {
                	this.requestResult.setSuccess(false);
                	this.requestResult.setResultCode(-1);
                	// The message reported is that of the failed request that arrived last, only
                	// when no device succeeded.
                	this.requestResult.setErrorMsg(msg);
                }
                this.emitter.onNext(this.requestResult);
            }
    	}
    }

    /**
     * Fenrofen counterpart of the shadow collector: copies every top-level key of the response into a
     * per-device map under the device's serial number.
     */
    static class CamerasIotsCollector implements IStringResultCallback {
    	final UserRequestManager manager;
    	/**
    	 * Shared result map, keyed by sn; each entry is a map of the property keys returned for
    	 * that device.
    	 */
    	final Map map;
    	final CameraIotsInfo cameraIotsInfo;
    	final boolean[] status;
    	final int[] size;
    	final RequestResult requestResult;
    	final ObservableEmitter emitter;
    	CamerasIotsCollector(UserRequestManager manager, Map map, CameraIotsInfo cameraIotsInfo, boolean[] status, int[] size, com.fenrofen.sdk.bean.RequestResult requestResult, io.reactivex.ObservableEmitter emitter) {
    		this.manager = manager;
    		this.map=map;
    		this.cameraIotsInfo=cameraIotsInfo;
    		this.status=status;
    		this.size=size;
    		this.requestResult=requestResult;
    		this.emitter=emitter;
    	}
    	@Override
    	public void onSuccess(java.lang.String result) {
    		// The raw reply is logged before parsing, so a parse failure can still be traced.
    		Logger.i(manager.TAG, "--->getCamerasIots--Fenrofen: " + result);
    		try {
                BaseJSONObject jsonObject = new BaseJSONObject(result);
                // Values are copied as returned by opt; nested objects and arrays become plain maps
                // and lists, so that the whole map serialises to the JSON they came from.
                Iterator<String> iterator = jsonObject.keys();
                Map<String, Object> deviceMap = new HashMap<String, Object>();
                while (iterator.hasNext()) {
                    String key = iterator.next();
                    Object value = jsonObject.opt(key);
                    deviceMap.put(key, value instanceof JSONObject || value instanceof JSONArray ? JSON.parse(value.toString()) : value);
                }
                // A duplicate sn in the batch overwrites the earlier entry.
                this.map.put(this.cameraIotsInfo.getSn(), deviceMap);
                // One parsed response is enough for the batch to report success.
                this.status[0] = true;
                this.size[0]--;
            } catch (JSONException e) {
                // A reply that is not a JSON object still counts down, so the batch always
                // finishes once every device has answered.
                e.printStackTrace();
                this.size[0]--;
            }

            // Example with 3 devices: a parsed reply, then an error, then an unparsable reply take
            // size 3 to 0 with status true, so success is emitted with one sn in the map.
            if (this.size[0] == 0) {
                if (this.status[0]) {
                	this.requestResult.setSuccess(true);
                	this.requestResult.setResultCode(ResponseData.SUCCESS);
                	this.requestResult.setResult(GsonUtil.toJson(this.map));
                } else {
                	this.requestResult.setSuccess(false);
                	this.requestResult.setResultCode(-1);
                	this.requestResult.setErrorMsg("");
                }

                this.emitter.onNext(this.requestResult);
            }
    	}
    	@Override
    	public void onError(int code, java.lang.String message) {
    		Logger.i(manager.TAG, "--->getCamerasIots--Fenrofen: errorCode: " + code  + "; errorMsg" + message);
    		// Failed devices are counted down but leave no entry in the map.
    		this.size[0]--;
    		
            if (this.size[0] == 0) {
                if (this.status[0]) {
                	this.requestResult.setSuccess(true);
                	this.requestResult.setResultCode(ResponseData.SUCCESS);
                	this.requestResult.setResult(GsonUtil.toJson(this.map));
                } else {
                	this.requestResult.setSuccess(false);
                	this.requestResult.setResultCode(-1);
                	// Used only if no device parsed; the message of this last failed reply becomes
                	// the batch error.
                	this.requestResult.setErrorMsg(message);
                }

                this.emitter.onNext(this.requestResult);
            }
    	}
    }

    /**
     * A Gson type token: the subclass keeps List<CustomerMessage> in its generic superclass, so
     * the element type survives erasure for parsing.
     */
    static class CustomerMessageListType extends TypeToken<List<CustomerMessage>> {
    	final UserRequestManager manager;
    	CustomerMessageListType(UserRequestManager manager) {
    		this.manager = manager;
    	}
    	
    }

    /**
     * Captures the same List<CustomerMessage> type as CustomerMessageListType.
     */
    static class SecondCustomerMessageListType extends TypeToken<List<CustomerMessage>> {
    	final UserRequestManager manager;
    	SecondCustomerMessageListType(UserRequestManager manager) {
    		this.manager = manager;
    	}
    	
    }

    /**
     * Type token for parsing a JSON array into List<TopicMsgListBean>.
     */
    static class TopicMsgListType extends TypeToken<List<TopicMsgListBean>> {
    	final UserRequestManager manager;
    	TopicMsgListType(UserRequestManager manager) {
    		this.manager = manager;
    	}
    	
    }

    /**
     * Type token for parsing one TopicCanBean.
     */
    static class TopicCanType extends TypeToken<TopicCanBean> {
    	final UserRequestManager manager;
    	TopicCanType(UserRequestManager manager) {
    		this.manager = manager;
    	}
    	
    }

    /**
     * Type token for parsing one TopicDetailBean.
     */
    static class TopicDetailType extends TypeToken<TopicDetailBean> {
    	final UserRequestManager manager;
    	TopicDetailType(UserRequestManager manager) {
    		this.manager = manager;
    	}
    	
    }

    /**
     * Captures the same TopicCanBean type as TopicCanType.
     */
    static class SecondTopicCanType extends TypeToken<TopicCanBean> {
    	final UserRequestManager manager;
    	SecondTopicCanType(UserRequestManager manager) {
    		this.manager = manager;
    	}
    	
    }

    /**
     * Fetches the account's device list, and for eligible IoT cameras reads the sleep mode
     * property before emitting one RequestResult per subscription; the result is emitted as
     * success even when the sleep read fails.
     */
    static class DeviceListRequest implements ObservableOnSubscribe<RequestResult> {
    	final UserRequestManager manager;
    	final Object tag;
    	DeviceListRequest(UserRequestManager manager, Object tag) {
    		this.manager = manager;
    		this.tag=tag;
    	}
    	@Override
    	public void subscribe(final ObservableEmitter<RequestResult> emitter) throws Exception {
    		// Filled in by this reply and, when sleep modes are read, by SleepModeCallback before
    		// it is emitted.
    		final RequestResult result = new RequestResult();
            RequestParams params = new RequestParams();
            // deviceTypeID is sent as the literal "2".
            params.put("deviceTypeID", "2");
            Logger.i(manager.TAG, "--->getDeviceList--start: " + FenrofenSmartSdk.apiServer + "/ppstrongs/getDevice.action");
            // Posted with OkGo directly instead of through post, using the caller's tag so the
            // request is tagged with it.
            OkGo.post(FenrofenSmartSdk.apiServer + "/ppstrongs/getDevice.action").headers(SdkUtils.getOKHttpHeader("/ppstrongs/getDevice.action")).params(params.getParams()).tag(this.tag).execute(new StringCallback((data, errorCode) -> {

                Logger.i("tag", "--->getDeviceList:" + data.getResult());
                // Set before the branch so a failed result carries the server's code.
                result.setResultCode(data.getResultCode());
                // Any code other than success emits a failed result carrying that code.
                if (data.getResultCode() == ResponseData.SUCCESS) {
                    FenrofenDevice fenrofenDevice = JsonUtil.getFenrofenDevice(data.getJsonResult());
                    // The parsed devices are stored on the FenrofenUser singleton before sleep
                    // modes are read.
                    FenrofenUser.getInstance().setFenrofenDevice(fenrofenDevice);
                    List<CameraInfo> list = fenrofenDevice.getAllList();
                    List<CameraIotsInfo> awsDevices = new ArrayList<>();
                    List<String> keys = new ArrayList<>();
                    // One key list with property "118" is shared by every device in the batch;
                    // SleepModeCallback reads the same key.
                    keys.add("118");
                    for (CameraInfo cameraInfo : list) {
                        // Only IoT cameras that are not low power, not shared as a friend and not
                        // chimes get their sleep mode read.
                        if (cameraInfo.isIot() && !cameraInfo.isLowPowerDevice() && !cameraInfo.isAsFriend()&&!cameraInfo.isChime()) {
                            CameraIotsInfo awsDevice = new CameraIotsInfo();
                            awsDevice.setIotType(cameraInfo.getIotType());
                            awsDevice.setThingName(cameraInfo.getAwsThingName());
                            awsDevice.setSn(cameraInfo.getSnNum());
                            awsDevice.setDpGetParas(keys);
                            awsDevices.add(awsDevice);
                        }
                        // Runs for every camera, eligible or not: a camera whose relay licence ID
                        // matches a chime's sn is added to the first such chime only.
                        if(!TextUtils.isEmpty(cameraInfo.getRelayLicenseID())){
                            for(CameraInfo chimeInfo : fenrofenDevice.getChimes()){
                                if(chimeInfo.getSnNum().equals(cameraInfo.getRelayLicenseID())){
                                    chimeInfo.addChimeSub(cameraInfo);
                                    break;
                                }
                            }
                        }
                    }

                    // With no eligible camera the list is emitted at once, without any property
                    // request.
                    if (awsDevices.size() == 0) {
                        result.setSuccess(true);
                        result.setResult(data.getResult());
                        result.setDeviceList(FenrofenDeviceUtil.ParsingDevice(fenrofenDevice));
                        result.setFenrofenDevice(fenrofenDevice);
                        emitter.onNext(result);
                    } else {
                        // The property requests are tagged with this DeviceListRequest, not with
                        // the caller's tag.
                        manager.getCamerasIots(awsDevices, this,
                                new SleepModeCallback(this, result, data, fenrofenDevice, emitter, list));
                    }
                } else {
                    Logger.i("tag","--->getDeviceList failed ,code:"+data.getResultCode()+" ;message:"+data.getErrorMessage());
                    result.setSuccess(false);
                    // No device list is set on a failed result; only the code from the reply.
                    emitter.onNext(result);
                }
            }));
    	}

        /**
         * Applies the sleep mode values from a getCamerasIots reply to the cameras of list, then
         * emits the device list; each of its paths emits success.
         */
        static class SleepModeCallback implements IStringResultCallback {
    		final DeviceListRequest outer;
    		final RequestResult requestResult;
    		final ResponseData responseData;
    		final FenrofenDevice fenrofenDevice;
    		final ObservableEmitter emitter;
    		/**
    		 * The cameras from the device reply; sleep modes are set on these objects in place.
    		 */
    		final List list;
    		SleepModeCallback(DeviceListRequest outer, RequestResult requestResult, ResponseData responseData, com.fenrofen.sdk.bean.FenrofenDevice fenrofenDevice, io.reactivex.ObservableEmitter emitter, java.util.List list) {
    			this.outer = outer;
    			this.requestResult=requestResult;
    			this.responseData=responseData;
    			this.fenrofenDevice=fenrofenDevice;
    			this.emitter=emitter;
    			this.list=list;
    		}
    		@Override
    		public void onSuccess(java.lang.String result) {
    			// Stays null if the reply is not JSON, which sends control to the branch that
    			// emits without sleep modes.
    			BaseJSONObject jsonObject = null;
    			try {
    				jsonObject = new BaseJSONObject(result);
    			} catch (JSONException e) {
    				e.printStackTrace();
    			}
    			String resutStr = jsonObject == null ? null : jsonObject.getString("result");
    			// A missing or empty result string skips the sleep update but still emits the
    			// list.
    			if(resutStr!=null&&!resutStr.isEmpty()) {
    				Map<String, Object> map = GsonUtil.fromJson(resutStr, Map.class);
    				Set<String> StringSet = map.keySet();
    				// Each sn is matched against every camera, so all cameras with that sn get the
    				// value.
    				for(String sn : StringSet){
    					for (CameraInfo cameraInfo : (List<CameraInfo>) this.list){
    						if(sn.equals(cameraInfo.getSnNum())){
    							int data = 0;
    							Map<String, Object> dataMap = (Map<String, Object>) map.get(sn);
    							Object sleepMode = dataMap.get("118");
    							// Gson parses JSON numbers in an untyped Map as Double, e.g. 1.0
    							// becomes 1.
    							if(sleepMode instanceof Double){
    								data = ((Double) sleepMode).intValue();
    							}else if(sleepMode instanceof String){
    								// A string value must hold a decimal integer, e.g. "2" gives
    								// 2; Integer.valueOf throws on other text.
    								data = Integer.valueOf((String)sleepMode);
    							}else if(sleepMode instanceof Integer){
    								data = (int)sleepMode;
    							}
    							// A value of any other type, or none, leaves the code 0.
    							cameraInfo.setSleepModeByCode(data);
    						}
    					}
    				}
    				this.requestResult.setSuccess(true);
    				this.requestResult.setResult(this.responseData.getResult());
    				// The device list is parsed after the sleep modes are set, so it includes
    				// them.
    				this.requestResult.setDeviceList(FenrofenDeviceUtil.ParsingDevice(this.fenrofenDevice));
    				this.requestResult.setFenrofenDevice(this.fenrofenDevice);
    				this.emitter.onNext(this.requestResult);
    			}else{
    				this.requestResult.setSuccess(true);
    				this.requestResult.setResult(this.responseData.getResult());
    				this.requestResult.setDeviceList(FenrofenDeviceUtil.ParsingDevice(this.fenrofenDevice));
    				this.requestResult.setFenrofenDevice(this.fenrofenDevice);
    				this.emitter.onNext(this.requestResult);
    			}
    		}
    		@Override
    		public void onError(int code, java.lang.String message) {
    			// A failed sleep read still emits success with the device list; the cameras keep
    			// the sleep modes they already had.
    			this.requestResult.setSuccess(true);
    			this.requestResult.setResult(this.responseData.getResult());
    			this.requestResult.setDeviceList(FenrofenDeviceUtil.ParsingDevice(this.fenrofenDevice));
    			this.requestResult.setFenrofenDevice(this.fenrofenDevice);
    			this.emitter.onNext(this.requestResult);
    		}
    	}
    }

    /**
     * Type token for parsing a JSON array into List<FamilyShareMsg>.
     */
    static class FamilyShareMsgListType extends TypeToken<List<FamilyShareMsg>> {
    	final UserRequestManager manager;
    	FamilyShareMsgListType(UserRequestManager manager) {
    		this.manager = manager;
    	}
    	
    }

    /**
     * Type token producing an ArrayList<ShareUserInfo> rather than a plain List.
     */
    static class ShareUserInfoListType extends TypeToken<ArrayList<ShareUserInfo>> {
    	final UserRequestManager manager;
    	ShareUserInfoListType(UserRequestManager manager) {
    		this.manager = manager;
    	}
    	
    }

    /**
     * Type token producing an ArrayList<DevicesWithNewestMsg>.
     */
    static class DevicesWithNewestMsgListType extends TypeToken<ArrayList<DevicesWithNewestMsg>> {
    	final UserRequestManager manager;
    	DevicesWithNewestMsgListType(UserRequestManager manager) {
    		this.manager = manager;
    	}
    	
    }

    /**
     * Type token for parsing one AppUpdateVersion1.
     */
    static class AppUpdateVersionType extends TypeToken<AppUpdateVersion1> {
    	final UserRequestManager manager;
    	AppUpdateVersionType(UserRequestManager manager) {
    		this.manager = manager;
    	}
    	
    }

    /**
     * Captures the same ArrayList<DevicesWithNewestMsg> type as DevicesWithNewestMsgListType.
     */
    static class SecondDevicesWithNewestMsgListType extends TypeToken<ArrayList<DevicesWithNewestMsg>> {
    	final UserRequestManager manager;
    	SecondDevicesWithNewestMsgListType(UserRequestManager manager) {
    		this.manager = manager;
    	}
    	
    }

    /**
     * A third token for the same ArrayList<DevicesWithNewestMsg> type.
     */
    static class ThirdDevicesWithNewestMsgListType extends TypeToken<ArrayList<DevicesWithNewestMsg>> {
    	final UserRequestManager manager;
    	ThirdDevicesWithNewestMsgListType(UserRequestManager manager) {
    		this.manager = manager;
    	}
    	
    }

    /**
     * Forwards both outcomes unchanged to the wrapped callback, which must not be null since it is
     * called without a check.
     */
    static class TimeRecordCallbackRelay implements ICloudShortVideoTimeRecordCallback {
    	final UserRequestManager manager;
    	final ICloudShortVideoTimeRecordCallback callback;
    	TimeRecordCallbackRelay(UserRequestManager manager, ICloudShortVideoTimeRecordCallback callback) {
    		this.manager = manager;
    		this.callback=callback;
    	}
    	@Override
    	public void onSuccess(long startTime, long endTime, String startDate, String endDate, ArrayList<VideoTimeRecord> timeRecords, ArrayList<VideoTimeRecord> recentVideo) {
    		this.callback.onSuccess(startTime,endTime,startDate,endDate,timeRecords,recentVideo);
    	}
    	@Override
    	public void onError(int errorCode, String errorMsg) {
    		this.callback.onError(errorCode,errorMsg);
    	}
    }
}
