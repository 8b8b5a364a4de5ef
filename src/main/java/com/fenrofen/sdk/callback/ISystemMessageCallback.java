package com.fenrofen.sdk.callback;

import com.fenrofen.sdk.bean.SystemMessage;

import java.util.List;

/** Hears the user's system messages, or the failure. */
public interface ISystemMessageCallback {
    void onSuccess(List<SystemMessage> systemMessages);

    void onError(int errorCode, String errorMsg);
}
