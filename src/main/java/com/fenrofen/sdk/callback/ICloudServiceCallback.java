package com.fenrofen.sdk.callback;

import com.fenrofen.sdk.bean.CloudServiceInfo;

/** Hears a device's cloud storage service, or why it could not be read. */
public interface ICloudServiceCallback {
    void onSuccess(CloudServiceInfo cloudServiceInfo);

    void onError(int errorCode, String errorMsg);
}
