package com.fenrofen.sdk;

import com.fenrofen.sdk.bean.CameraIotsInfo;
import com.fenrofen.sdk.bean.RequestResult;
import com.fenrofen.sdk.http.ResponseData;
import com.fenrofen.sdk.callback.IStringResultCallback;
import com.fenrofen.sdk.json.BaseJSONObject;
import com.fenrofen.sdk.utils.GsonUtil;
import com.fenrofen.sdk.utils.Logger;

import io.reactivex.ObservableEmitter;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;

/**
 * Fenrofen counterpart of the shadow collector: copies every top-level key of the response into a
 * per-device map under the device's serial number.
 */
class UserRequestManager$114 implements IStringResultCallback {
    	final UserRequestManager manager;
    	final Map map;
    	final CameraIotsInfo cameraIotsInfo;
    	final boolean[] status;
    	final int[] size;
    	final RequestResult requestResult;
    	final ObservableEmitter emitter;
    	UserRequestManager$114(UserRequestManager manager, Map map, CameraIotsInfo cameraIotsInfo, boolean[] status, int[] size, com.fenrofen.sdk.bean.RequestResult requestResult, io.reactivex.ObservableEmitter emitter) {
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
    		Logger.i(manager.TAG, "--->getCamerasIots--Fenrofen: " + result);
    		try {
                BaseJSONObject jsonObject = new BaseJSONObject(result);
                // Values are copied as returned by opt, without conversion.
                Iterator<String> iterator = jsonObject.keys();
                Map<String, Object> deviceMap = new HashMap<String, Object>();
                while (iterator.hasNext()) {
                    String key = iterator.next();
                    deviceMap.put(key, jsonObject.opt(key));
                }
                this.map.put(this.cameraIotsInfo.getSn(), deviceMap);
                // One parsed response is enough for the batch to report success.
                this.status[0] = true;
                this.size[0]--;
            } catch (JSONException e) {
                e.printStackTrace();
                // Decrement on parse failure too, so the countdown still reaches zero.
                this.size[0]--;
            }

            // Only the last callback of the batch builds and emits the result, so the emitter
            // receives it once.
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
    		// Errors leave status untouched; a batch with at least one success still succeeds.
    		this.size[0]--;
    		
            if (this.size[0] == 0) {
                if (this.status[0]) {
                	this.requestResult.setSuccess(true);
                	this.requestResult.setResultCode(ResponseData.SUCCESS);
                	this.requestResult.setResult(GsonUtil.toJson(this.map));
                } else {
                	this.requestResult.setSuccess(false);
                	this.requestResult.setResultCode(-1);
                	// On total failure the message of the last error is the one reported.
                	this.requestResult.setErrorMsg(message);
                }

                this.emitter.onNext(this.requestResult);
            }
    	}
    }
