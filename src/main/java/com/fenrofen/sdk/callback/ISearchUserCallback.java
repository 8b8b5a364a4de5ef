package com.fenrofen.sdk.callback;

import com.fenrofen.sdk.bean.ShareUserInfo;

/** The account found to share a device with. */
public interface ISearchUserCallback {
    void onSuccess(ShareUserInfo data);

    void onError(int errorCode, String errorMsg);
}
