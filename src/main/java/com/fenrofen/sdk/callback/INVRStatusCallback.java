package com.fenrofen.sdk.callback;

import com.fenrofen.sdk.bean.NVRInfo;

import java.util.ArrayList;

/** Hears each NVR's add status (1 mine, 2 another's, 3 free to add). */
public interface INVRStatusCallback {
    void onSuccess(ArrayList<NVRInfo> deviceList);

    void onError(int errorCode, String errorMsg);
}
