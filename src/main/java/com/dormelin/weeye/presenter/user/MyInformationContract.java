/*
 * Defines the profile screen's two sides: the presenter fills in photo, account, nickname and
 * region, may hide the region row, and reports a finished logout through logoutSuccess.
 */
package com.dormelin.weeye.presenter.user;

import android.content.Context;
import android.os.Bundle;

import com.fenrofen.base.base.BasePresenter;
import com.fenrofen.base.base.BaseView;

/**
 * Contract for the profile screen: avatar, nickname, account, region and logging out.
 */
public class MyInformationContract {
    public interface View extends BaseView {
        void setProfilePhoto(String url);

        void setUserAccount(String userAccount);

        void setNickname(String nickname);

        void setRegion(String region);

        void hideRegionLayout();

        void logoutSuccess();
    }

    /**
     * Package-private, so only presenters in this package implement it.
     */
    interface Presenter extends BasePresenter {
        void initData(Context context, Bundle savedInstanceState);

        void initProfilePhoto();

        void initAccount();

        void initNickname();

        void logout();
    }
}
