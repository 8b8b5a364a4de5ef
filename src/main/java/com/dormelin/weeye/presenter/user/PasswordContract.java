/*
 * Defines the password screen's two sides: the View shows the code's remaining seconds, and the
 * presenter holds the account, region and type and saves the new password.
 */
package com.dormelin.weeye.presenter.user;

import android.content.Context;
import android.os.Bundle;

import com.fenrofen.base.base.BasePresenter;
import com.fenrofen.base.base.BaseView;
import com.fenrofen.base.entity.app_bean.RegionInfo;
import com.fenrofen.sdk.bean.UserInfo;

/**
 * Contract for resetting (activity type 1) or changing a password with a verification code.
 */
public class PasswordContract {
    public interface View extends BaseView {
        /**
         * Called once a second with the seconds left, ending with 0.
         */
        void setCodeEffectiveTimeView(int seconds);
    }

    interface Presenter extends BasePresenter {
        void initData(Context context, Bundle bundle);

        int getActivityType();

        String getAccount();

        RegionInfo getRegionInfo();

        void startTimeCount(int seconds);

        void saveAccountData(UserInfo userInfo, String password);

        void onSaveInstanceState(Bundle outState);

        void onDestroy();
    }
}
