package com.fenrofen.sdk;

import com.alibaba.fastjson.JSON;
import com.fenrofen.sdk.bean.CameraIotsInfo;
import com.fenrofen.sdk.bean.RequestResult;
import com.fenrofen.sdk.http.ResponseData;
import com.fenrofen.sdk.json.BaseJSONObject;
import com.fenrofen.sdk.utils.GsonUtil;

import io.reactivex.ObservableEmitter;

import java.util.Map;

import org.json.JSONException;

/**
 * Collects one device's AWS shadow "state.reported" into the shared map keyed by serial number,
 * and emits once all requests in the batch are done.
 */
class UserRequestManager$113 implements UserRequestManager.ShadowTaskResultCallback {
    	final UserRequestManager manager;
    	final Map map;
    	final CameraIotsInfo awsDevice;
    	final boolean[] status;
    	final int[] size;
    	final RequestResult requestResult;
    	final ObservableEmitter emitter;
    	UserRequestManager$113(UserRequestManager manager, Map map, CameraIotsInfo awsDevice, boolean[] status, int[] size, com.fenrofen.sdk.bean.RequestResult requestResult, io.reactivex.ObservableEmitter emitter) {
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
                BaseJSONObject report = state == null ? null : state.optBaseJSONObject("reported");
                if (report == null) {
                    throw new JSONException("missing state.reported");
                }
                // The reported object is stored as a plain map so the whole map can be serialised
                // to JSON at the end.
                Map<String, Object> deviceMap = JSON.parseObject(report.toString(), Map.class);
                this.map.put(this.awsDevice.getSn(), deviceMap);
                // Any single success makes the batch succeed; failed devices are just absent from
                // the map.
                this.status[0] = true;
                this.size[0]--;
            } catch (JSONException e) {
                e.printStackTrace();
                // A parse error still counts down, or the batch would never reach zero and never
                // emit.
                this.size[0]--;
            }


            // With two devices, the first callback takes size from 2 to 1 and emits nothing; the
            // second takes it to 0 and emits.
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
    	public void onError(String msg) {
    		// An error does not clear status, so earlier successes still produce a successful
    		// result.
    		this.size[0]--;
            if (this.size[0] == 0) {
                if (this.status[0]) {
                	this.requestResult.setSuccess(true);
                	this.requestResult.setResultCode(ResponseData.SUCCESS);
                	this.requestResult.setResult(GsonUtil.toJson(this.map));
                } else {
                	this.requestResult.setSuccess(false);
                	this.requestResult.setResultCode(-1);
                	// Only the message of the error that ends the batch is reported.
                	this.requestResult.setErrorMsg(msg);
                }
                this.emitter.onNext(this.requestResult);
            }
    	}
    }
