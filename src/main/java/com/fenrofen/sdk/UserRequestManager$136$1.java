package com.fenrofen.sdk;

import com.fenrofen.sdk.bean.CameraInfo;
import com.fenrofen.sdk.bean.FenrofenDevice;
import com.fenrofen.sdk.bean.RequestResult;
import com.fenrofen.sdk.callback.IStringResultCallback;
import com.fenrofen.sdk.http.ResponseData;
import com.fenrofen.sdk.json.BaseJSONObject;
import com.fenrofen.sdk.utils.GsonUtil;
import com.fenrofen.sdk.utils.FenrofenDeviceUtil;

import io.reactivex.ObservableEmitter;

import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;

/**
 * Applies the property queried under key "118" to each camera as its sleep mode, then emits the
 * device list. Every path, error included, reports success, so a failed property lookup never
 * fails the list.
 */
class UserRequestManager$136$1 implements IStringResultCallback {
		final UserRequestManager$136 outer;
		final RequestResult requestResult;
		final ResponseData responseData;
		final FenrofenDevice fenrofenDevice;
		final ObservableEmitter emitter;
		final List list;
		UserRequestManager$136$1(UserRequestManager$136 outer, RequestResult requestResult, ResponseData responseData, com.fenrofen.sdk.bean.FenrofenDevice fenrofenDevice, io.reactivex.ObservableEmitter emitter, java.util.List list) {
			this.outer = outer;
			this.requestResult=requestResult;
			this.responseData=responseData;
			this.fenrofenDevice=fenrofenDevice;
			this.emitter=emitter;
			this.list=list;
		}
		@Override
		public void onSuccess(java.lang.String result) {
			BaseJSONObject jsonObject = null;
			try {
				jsonObject = new BaseJSONObject(result);
			} catch (JSONException e) {
				e.printStackTrace();
			}
			String resutStr = jsonObject == null ? null : jsonObject.getString("result");
			// An empty or missing "result" skips the update and emits the list unchanged.
			if(resutStr!=null&&!resutStr.isEmpty()) {
				Map<String, Object> map = GsonUtil.fromJson(resutStr, Map.class);
				Set<String> StringSet = map.keySet();
				// Matches each serial number in the result against the camera list; cameras
				// without an entry keep their current sleep mode.
				for(String sn : StringSet){
					for (CameraInfo cameraInfo : (List<CameraInfo>) this.list){
						if(sn.equals(cameraInfo.getSnNum())){
							int data = 0;
							Map<String, Object> dataMap = (Map<String, Object>) map.get(sn);
							Object sleepMode = dataMap.get("118");
							// The value may come back as a Double, a String or an Integer; any
							// other type, or no value, becomes 0.
							if(sleepMode instanceof Double){
								data = ((Double) sleepMode).intValue();
							}else if(sleepMode instanceof String){
								data = Integer.valueOf((String)sleepMode);
							}else if(sleepMode instanceof Integer){
								data = (int)sleepMode;
							}
							cameraInfo.setSleepModeByCode(data);
						}
					}
				}
				this.requestResult.setSuccess(true);
				this.requestResult.setResult(this.responseData.getResult());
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
			this.requestResult.setSuccess(true);
			this.requestResult.setResult(this.responseData.getResult());
			this.requestResult.setDeviceList(FenrofenDeviceUtil.ParsingDevice(this.fenrofenDevice));
			this.requestResult.setFenrofenDevice(this.fenrofenDevice);
			this.emitter.onNext(this.requestResult);
		}
	}
