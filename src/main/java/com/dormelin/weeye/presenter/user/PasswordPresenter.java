/*
 * Keeps the password screen's values across recreation and passes countdown ticks to the View;
 * saving the password goes through RegisterPresenter.rememberPassword.
 */
package com.dormelin.weeye.presenter.user;

import android.content.Context;
import android.os.Bundle;

import com.fenrofen.base.entity.app_bean.RegionInfo;
import com.fenrofen.sdk.bean.UserInfo;

import javax.inject.Inject;

/**
 * Presenter of the password screen: reads "activityType", "regionInfo" (absent when a logged-in
 * user changes the password) and "userAccount", runs the code countdown and remembers the new
 * password.
 */
public class PasswordPresenter implements PasswordContract.Presenter {
    private final PasswordContract.View view;
    private final CodeCountDown countDown;
    private Context context;
    private int activityType;
    private RegionInfo regionInfo;
    private String account;

    @Inject
    public PasswordPresenter(PasswordContract.View view) {
        this.view = view;
        // Each tick the countdown sends, from the start value down to 0, goes straight to the
        // View.
        countDown = new CodeCountDown(view::setCodeEffectiveTimeView);
    }

    @Override
    public void initData(Context context, Bundle bundle) {
        // The application context is kept because saveAccountData uses it later, and it does not
        // hold on to the screen.
        this.context = context.getApplicationContext();
        if (bundle != null) {
            // Defaults to 1, reset, when the key is absent; with no bundle at all it stays 0.
            activityType = bundle.getInt("activityType", 1);
            regionInfo = (RegionInfo) bundle.getSerializable("regionInfo");
            account = bundle.getString("userAccount");
        }
    }

    @Override
    public int getActivityType() {
        return activityType;
    }

    @Override
    public String getAccount() {
        return account;
    }

    @Override
    public RegionInfo getRegionInfo() {
        return regionInfo;
    }

    @Override
    public void startTimeCount(int seconds) {
        countDown.start(seconds);
    }

    @Override
    public void saveAccountData(UserInfo userInfo, String password) {
        // userInfo is not used; the account comes from the bundle.
        RegisterPresenter.rememberPassword(context, account, password);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        outState.putInt("activityType", activityType);
        outState.putSerializable("regionInfo", regionInfo);
        outState.putString("userAccount", account);
    }

    @Override
    public void onDestroy() {
        // Removes the pending tick so the View is not called after the screen is gone.
        countDown.stop();
    }
}
