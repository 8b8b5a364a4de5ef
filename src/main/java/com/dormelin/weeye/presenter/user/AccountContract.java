package com.dormelin.weeye.presenter.user;

import com.fenrofen.base.base.BasePresenter;

/**
 * Contract for the "Me" tab: the View shows the user's photo, account and nickname.
 */
public class AccountContract {
    public interface View {
        void setProfilePhoto(String image);

        void setUserAccount(String userAccount);

        void setNickname(String nickname);

        void showLoading();

        void dismissLoading();
    }

    interface Presenter extends BasePresenter {
        void initProfilePhoto();

        void initNickname();
    }
}
