package com.fenrofen.sdk.callback;

import com.fenrofen.sdk.bean.NvrAddInfo;

/** Hears the camera an NVR added to a channel. */
public interface INVRAddCallback {
    void onSuccess(NvrAddInfo nvrAddInfo);

    void onError(int errorCode, String errorMsg);
}
