/*
 * Delivers either a list of DeviceServiceStatusInfo on success or an integer code and message on
 * error.
 */
package com.fenrofen.sdk.callback;

import com.fenrofen.sdk.bean.DeviceServiceStatusInfo;

import java.util.List;

public interface IDeviceServiceStatusInfoCallback {
    void onSuccess(List<DeviceServiceStatusInfo> deviceServiceStatusInfos);
    void onError(int code, String error);
}
