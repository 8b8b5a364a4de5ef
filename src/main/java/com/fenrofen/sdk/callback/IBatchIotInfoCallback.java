package com.fenrofen.sdk.callback;

import com.fenrofen.sdk.bean.DeviceParams;

import java.util.List;

/** Hears the parameters of several devices read at once, or why not. */
public interface IBatchIotInfoCallback {
    void onSuccess(List<DeviceParams> deviceParamsList);

    void onError(int errorCode, String errorMsg);
}
