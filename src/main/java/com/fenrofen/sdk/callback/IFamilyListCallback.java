package com.fenrofen.sdk.callback;

import com.fenrofen.sdk.bean.FenrofenFamily;

import java.util.List;

/** Hears the account's families with their rooms. */
public interface IFamilyListCallback {
    void onSuccess(List<FenrofenFamily> fenrofenFamilies);

    void onError(int errorCode, String errorMsg);
}
