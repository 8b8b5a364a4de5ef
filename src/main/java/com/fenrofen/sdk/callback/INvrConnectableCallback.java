package com.fenrofen.sdk.callback;

import com.fenrofen.sdk.bean.NvrConnectableInfo;

/** Hears whether a camera is on an NVR, or may be found by one, or why the cloud could not tell. */
public interface INvrConnectableCallback {
    void onSuccess(NvrConnectableInfo nvrConnectableInfo);

    void onError(int error, String message);
}
