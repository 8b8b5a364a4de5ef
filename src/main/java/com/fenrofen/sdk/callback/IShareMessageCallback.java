package com.fenrofen.sdk.callback;

import com.fenrofen.sdk.bean.ShareMessage;

import java.util.ArrayList;

/** Hears the user's device-share messages, or the failure. */
public interface IShareMessageCallback {
    void onSuccess(ArrayList<ShareMessage> shareMessages);

    void onError(int errorCode, String errorMsg);
}
