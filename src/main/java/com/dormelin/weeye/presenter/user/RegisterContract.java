package com.dormelin.weeye.presenter.user;

import android.content.Context;
import android.os.Bundle;

import com.fenrofen.base.base.BasePresenter;
import com.fenrofen.base.base.BaseView;
import com.fenrofen.base.entity.app_bean.RegionInfo;
import com.fenrofen.sdk.bean.UserInfo;

/**
 * Contract for the registration screen: the account and region from the account step, the
 * verification-code countdown and remembering the new account's password.
 */
public class RegisterContract {
    public interface View extends BaseView {
        /** Seconds left before a new code may be asked for; 0 or less ends the countdown. */
        void setCodeEffectiveTimeView(int timeLeft);
    }

    interface Presenter extends BasePresenter {
        void initData(Context context, Bundle bundle);

        String getAccount();

        RegionInfo getRegionInfo();

        void startTimeCount(int seconds);

        void saveAccountData(UserInfo userInfo, String password);

        void onDestroy();
    }
}
