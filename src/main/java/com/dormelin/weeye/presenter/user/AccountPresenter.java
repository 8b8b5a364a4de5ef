package com.dormelin.weeye.presenter.user;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.fenrofen.sdk.FenrofenUser;
import com.fenrofen.sdk.bean.UserInfo;

import javax.inject.Inject;

/**
 * Presenter for the "Me" tab: hands the logged-in user's photo, account and nickname to the View.
 */
public class AccountPresenter implements AccountContract.Presenter {
    private final AccountContract.View view;

    @Inject
    public AccountPresenter(AccountContract.View view) {
        this.view = view;
    }

    @Override
    public void initData(Context context, Bundle bundle) {
        initProfilePhoto();
        initNickname();
    }

    @Override
    public void initProfilePhoto() {
        UserInfo userInfo = FenrofenUser.getInstance().getUserInfo();
        if (userInfo != null && !TextUtils.isEmpty(userInfo.getImageUrl())) {
            view.setProfilePhoto(userInfo.getImageUrl());
        }
    }

    /** The nickname (the account when there is none) and the account. */
    @Override
    public void initNickname() {
        UserInfo userInfo = FenrofenUser.getInstance().getUserInfo();
        if (userInfo == null) return;
        view.setNickname(TextUtils.isEmpty(userInfo.getNickName()) ? userInfo.getUserAccount() : userInfo.getNickName());
        view.setUserAccount(userInfo.getUserAccount());
    }
}
