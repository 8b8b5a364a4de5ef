/*
 * Pairs the login screen's View with its Presenter. The presenter loads the region map and the
 * remembered accounts, picks a starting region, and logs in by password or third-party token. The
 * View is told to fill the account and region boxes, show a phone-length error and finish on
 * success. Presenter is package-private, so only code in this package can name it.
 */
package com.dormelin.weeye.presenter;

import android.content.Context;

import com.fenrofen.base.base.BasePresenter;
import com.fenrofen.base.base.BaseView;
import com.fenrofen.base.entity.app_bean.RegionInfo;
import com.fenrofen.sdk.bean.UserInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Contract for the login screen: regions, the remembered accounts and logging in.
 */
public class LoginContract {
    public interface View extends BaseView {
        /**
         * Fills the account box; isFirstAccount is true for the most recently used account.
         */
        void initAccountView(UserInfo userInfo, boolean isFirstAccount);

        void initRegionView(RegionInfo regionInfo);

        /**
         * Receives the allowed phone-number lengths as strings; LoginPresenter passes "5" and
         * "15".
         */
        void showErrorRegionToast(String minLength, String maxLength);

        /**
         * Called only after a login call succeeds.
         */
        void loginSuccess();
    }

    interface Presenter extends BasePresenter {
        void loadRegionData(Context context);

        void loadUserAccountData(Context context);

        void initRegionData(Context context);

        void login(String account, String password);

        void loginWithThird(String thirdId, String token, String nickName, String avatarUrl, String authType);

        ArrayList<UserInfo> getAccountList();

        void setAccountList(ArrayList<UserInfo> accountList);

        void saveAccountData(List<UserInfo> userInfoList);

        RegionInfo getRegionInfo();

        void setRegionInfo(RegionInfo regionInfo);

        HashMap<String, RegionInfo> getRegionCodeHashMap();

        void onDestroy();
    }
}
