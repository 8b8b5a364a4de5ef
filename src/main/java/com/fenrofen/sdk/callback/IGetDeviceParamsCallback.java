package com.fenrofen.sdk.callback;

import com.fenrofen.sdk.bean.DeviceParams;

/** Hears a device's parameters, or why they could not be read. */
public interface IGetDeviceParamsCallback {
    void onSuccess(DeviceParams deviceParams);

    void onFailed(int code, String errMsg);
}
