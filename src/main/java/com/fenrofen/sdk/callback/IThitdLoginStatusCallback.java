package com.fenrofen.sdk.callback;

import com.fenrofen.sdk.bean.ThirdLoginStatus;

/** Hears whether a third-party account may bind, and has bound, an e-mail. */
public interface IThitdLoginStatusCallback {
    void onSuccess(ThirdLoginStatus loginStatus);

    void onError(int errorNo, String errorMsg);
}
