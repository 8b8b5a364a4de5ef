package com.fenrofen.sdk.callback;

import com.fenrofen.sdk.bean.CameraInfo;

import java.util.ArrayList;

/** Hears each device's add status (1 mine, 2 another's, 3 free to add). */
public interface IDeviceStatusCallback {
    void onSuccess(ArrayList<CameraInfo> list);

    void onError(int errorCode, String errorMsg);
}
