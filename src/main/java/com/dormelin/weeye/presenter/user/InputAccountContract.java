package com.dormelin.weeye.presenter.user;

import android.content.Context;
import android.os.Bundle;

import com.fenrofen.base.base.BasePresenter;
import com.fenrofen.base.base.BaseView;
import com.fenrofen.base.entity.app_bean.RegionInfo;

import java.util.HashMap;

/**
 * Contract for the first step of registration (type 0) and password recovery (type 1).
 */
public class InputAccountContract {
    public interface View extends BaseView {
        void setRegionView(RegionInfo regionInfo);

        void setPolicyView();

        void setAccountHint(RegionInfo regionInfo);

        /** Opens the agreement (what 0) or the privacy policy (else) at url. */
        void toWebView(int what, String url);
    }

    interface Presenter extends BasePresenter {
        void initData(Context context, Bundle bundle);

        int getActivityType();

        String getAccount();

        RegionInfo getRegionInfo();

        void setRegionInfo(RegionInfo regionInfo);

        HashMap<String, RegionInfo> getRegionCodeHashMap();

        void toUserAgreement();

        void toPrivatePolicy();

        void onSaveInstanceState(Bundle outState);

        void onDestroy();
    }
}
