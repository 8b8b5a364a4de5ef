package com.fenrofen.sdk.callback;

import com.fenrofen.sdk.bean.NvrAddInfo;

import java.util.List;

/** Hears the cameras an NVR has added. */
public interface INVRGetAddResultCallback {
    void onSuccess(List<NvrAddInfo> addResultList);

    void onError(int errorCode, String errorMsg);
}
