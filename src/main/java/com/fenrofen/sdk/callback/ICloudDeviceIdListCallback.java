package com.fenrofen.sdk.callback;

import com.fenrofen.sdk.bean.CameraInfo;

import java.util.List;

/** Hears the devices a service order can be bound to, or why they could not be read. */
public interface ICloudDeviceIdListCallback {
    void onSuccess(List<CameraInfo> list);

    void onError(int errorCode, String errorMsg);
}
