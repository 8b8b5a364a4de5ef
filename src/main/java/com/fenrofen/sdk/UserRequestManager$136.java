package com.fenrofen.sdk;

import android.text.TextUtils;

import com.fenrofen.sdk.bean.CameraInfo;
import com.fenrofen.sdk.bean.CameraIotsInfo;
import com.fenrofen.sdk.bean.FenrofenDevice;
import com.fenrofen.sdk.bean.RequestResult;
import com.fenrofen.sdk.http.OkGo;
import com.fenrofen.sdk.http.RequestParams;
import com.fenrofen.sdk.http.ResponseData;
import com.fenrofen.sdk.http.StringCallback;
import com.fenrofen.sdk.http.request.PostRequest;
import com.fenrofen.sdk.utils.JsonUtil;
import com.fenrofen.sdk.utils.Logger;
import com.fenrofen.sdk.utils.FenrofenDeviceUtil;
import com.fenrofen.sdk.utils.SdkUtils;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import java.util.ArrayList;
import java.util.List;

/**
 * Fetches the device list, links cameras to their relay chime, then asks IoT devices for property
 * "118" before emitting.
 */
class UserRequestManager$136 implements ObservableOnSubscribe<RequestResult> {
    	final UserRequestManager manager;
    	final Object tag;
    	UserRequestManager$136(UserRequestManager manager, Object tag) {
    		this.manager = manager;
    		this.tag=tag;
    	}
    	@Override
    	public void subscribe(final ObservableEmitter<RequestResult> emitter) throws Exception {
    		final RequestResult result = new RequestResult();
            RequestParams params = new RequestParams();
            params.put("deviceTypeID", "2");
            Logger.i(manager.TAG, "--->getDeviceList--start: " + FenrofenSmartSdk.apiServer + "/ppstrongs/getDevice.action");
            ((PostRequest)((PostRequest) OkGo.post(FenrofenSmartSdk.apiServer + "/ppstrongs/getDevice.action").headers(SdkUtils.getOKHttpHeader("/ppstrongs/getDevice.action"))).params(params.getParams()).tag(this.tag)).execute(new StringCallback((data, errorCode) -> {

                Logger.i("tag", "--->getDeviceList:" + data.getResult());
                result.setResultCode(data.getResultCode());
                // Any code other than success emits a failed result carrying that code.
                if (data.getResultCode() == ResponseData.SUCCESS) {
                    FenrofenDevice fenrofenDevice = JsonUtil.getFenrofenDevice(data.getJsonResult());
                    FenrofenUser.getInstance().setFenrofenDevice(fenrofenDevice);
                    List<CameraInfo> list = fenrofenDevice.getAllList();
                    List<CameraIotsInfo> awsDevices = new ArrayList<>();
                    List<String> keys = new ArrayList<>();
                    keys.add("118");
                    for (CameraInfo cameraInfo : list) {
                        // Only IoT devices that are not low power, not shared from a friend and
                        // not chimes are queried for the property.
                        if (cameraInfo.isIot() && !cameraInfo.isLowPowerDevice() && !cameraInfo.isAsFriend()&&!cameraInfo.isChime()) {
                            CameraIotsInfo awsDevice = new CameraIotsInfo();
                            awsDevice.setIotType(cameraInfo.getIotType());
                            awsDevice.setThingName(cameraInfo.getAwsThingName());
                            awsDevice.setSn(cameraInfo.getSnNum());
                            awsDevice.setDpGetParas(keys);
                            awsDevices.add(awsDevice);
                        }
                        // A camera with a relay license id is attached to the chime whose serial
                        // number equals that id; the first match wins.
                        if(!TextUtils.isEmpty(cameraInfo.getRelayLicenseID())){
                            for(CameraInfo chimeInfo : fenrofenDevice.getChimes()){
                                if(chimeInfo.getSnNum().equals(cameraInfo.getRelayLicenseID())){
                                    chimeInfo.addChimeSub(cameraInfo);
                                    break;
                                }
                            }
                        }
                    }

                    // With no device to query, the list is emitted at once instead of waiting for
                    // a callback that would never come.
                    if (awsDevices.size() == 0) {
                        result.setSuccess(true);
                        result.setResult(data.getResult());
                        result.setDeviceList(FenrofenDeviceUtil.ParsingDevice(fenrofenDevice));
                        result.setFenrofenDevice(fenrofenDevice);
                        emitter.onNext(result);
                    } else {
                        // The nested callback emits the final result once the property values are
                        // back.
                        manager.getCamerasIots(awsDevices, this,
                                new UserRequestManager$136$1(this, result, data, fenrofenDevice, emitter, list));
                    }
                } else {
                    Logger.i("tag","--->getDeviceList failed ,code:"+data.getResultCode()+" ;message:"+data.getErrorMessage());
                    result.setSuccess(false);
                    emitter.onNext(result);
                }
            }));
    	}
    }
