package com.fenrofen.sdk.callback;

import com.fenrofen.sdk.bean.NvrAddInfo;

import java.util.List;

/** Hears the cameras an NVR found so far, and whether its search is over. */
public interface INVRSearchCallback {
    void onSuccess(boolean isSearchFinish, List<NvrAddInfo> searchResultList);

    void onError(int errorCode, String errorMsg);
}
