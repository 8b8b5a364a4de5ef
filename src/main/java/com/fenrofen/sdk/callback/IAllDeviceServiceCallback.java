package com.fenrofen.sdk.callback;

import com.fenrofen.sdk.bean.AllDeviceServiceInfo;

/** Hears the account's paid services of one kind, or why they could not be read. */
public interface IAllDeviceServiceCallback {
    void onSuccess(AllDeviceServiceInfo allDeviceServiceInfo);

    void onError(int errorCode, String error);
}
