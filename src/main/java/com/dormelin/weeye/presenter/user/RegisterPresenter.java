/*
 * Restores the account and region handed over by the account step, forwards the code countdown's
 * seconds to the View, and stores the password after registering. rememberPassword is shared with
 * PasswordPresenter, so the same preference and table serve both screens.
 */
package com.dormelin.weeye.presenter.user;

import android.content.Context;
import android.os.Bundle;

import com.fenrofen.base.entity.app_bean.RegionInfo;
import com.fenrofen.base.util.PreferenceUtils;
import com.fenrofen.base.util.db.DataBaseManager;
import com.fenrofen.sdk.bean.UserInfo;

import javax.inject.Inject;

/**
 * Presenter of the registration screen: reads "regionInfo" and "userAccount", runs the code
 * countdown, and after a registration remembers the password for the login screen.
 */
public class RegisterPresenter implements RegisterContract.Presenter {
    private final RegisterContract.View view;
    private final CodeCountDown countDown;
    private Context context;
    private RegionInfo regionInfo;
    private String account;

    @Inject
    public RegisterPresenter(RegisterContract.View view) {
        this.view = view;
        // Ticks go straight to the View; start removes any pending tick first, so calling it again
        // restarts the count.
        countDown = new CodeCountDown(view::setCodeEffectiveTimeView);
    }

    @Override
    public void initData(Context context, Bundle bundle) {
        // Application context, since saveAccountData uses it later.
        this.context = context.getApplicationContext();
        if (bundle != null) {
            regionInfo = (RegionInfo) bundle.getSerializable("regionInfo");
            account = bundle.getString("userAccount");
        }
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
        // The account from userInfo is preferred; without one, the account from the bundle is
        // stored.
        rememberPassword(context, userInfo == null ? account : userInfo.getUserAccount(), password);
    }

    /** Keeps the password in the login screen's table when it remembers passwords. */
    static void rememberPassword(Context context, String account, String password) {
        if (PreferenceUtils.getInstance().init(context).getRememberPwd(true)) {
            DataBaseManager.getInstance(context).insertMessage(account, password);
        }
    }

    @Override
    public void onDestroy() {
        // Stops pending ticks so the View is not updated after destroy.
        countDown.stop();
    }
}
