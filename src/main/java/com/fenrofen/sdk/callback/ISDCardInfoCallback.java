package com.fenrofen.sdk.callback;

import com.fenrofen.sdk.bean.SDCardInfo;

/** Hears the current device's SD-card state, or the failure. */
public interface ISDCardInfoCallback {
    void onSuccess(SDCardInfo sdCardInfo);

    void onFailed(int failCode, String msg);
}
