/*
 * Fills a user profile screen from the signed-in user's info and handles logout for it. initData
 * saves the context, then pushes photo, nickname, account and region to the view in that order.
 * Each value is read fresh from the FenrofenUser singleton on every call. The saved context is
 * used only by the logout error path, so initData must run before logout for the error toast to
 * have a context.
 */
package com.dormelin.weeye.presenter.user;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.fenrofen.base.statistic.EventRecorder;
import com.fenrofen.base.util.CommonUtils;
import com.fenrofen.base.util.ToastUtils;
import com.fenrofen.sdk.FenrofenUser;
import com.fenrofen.sdk.callback.ILogoutCallback;

import java.util.Locale;

import javax.inject.Inject;

public class MyInformationPresenter implements MyInformationContract.Presenter {
    private final MyInformationContract.View view;
    /**
     * Null until initData sets it; only the logout error callback reads it, to turn a request id
     * into message text.
     */
    private Context context;

    @Inject
    public MyInformationPresenter(MyInformationContract.View view) {
        this.view = view;
    }

    @Override
    public void initData(Context context, Bundle savedInstanceState) {
        this.context = context;
        initProfilePhoto();
        initNickname();
        initAccount();
        initRegion();
    }

    @Override
    public void initProfilePhoto() {
        // 设置用户头像
        view.setProfilePhoto(FenrofenUser.getInstance().getUserInfo().getImageUrl());
    }

    @Override
    public void initAccount() {
        // 设置用户账号
        view.setUserAccount(FenrofenUser.getInstance().getUserInfo().getUserAccount());
    }

    @Override
    public void initNickname() {
        // 设置用户昵称
        view.setNickname(FenrofenUser.getInstance().getUserInfo().getNickName());
    }

    public void initRegion() {
        // 如果用户国家代码不为空
        if (FenrofenUser.getInstance().getUserInfo().getCountryCode() != null && !FenrofenUser.getInstance().getUserInfo().getCountryCode().isEmpty()) {
            Locale regionLocale;
            // The country name is shown in the device language when CommonUtils reports it as
            // supported, otherwise in US English, so code "FR" with an unsupported language yields
            // "France".
            if (CommonUtils.isSupportLanguage()) {
                regionLocale = new Locale(Locale.getDefault().getLanguage(), FenrofenUser.getInstance().getUserInfo().getCountryCode());
            } else {
                regionLocale = new Locale(Locale.US.getLanguage(), FenrofenUser.getInstance().getUserInfo().getCountryCode());
            }
            // Only the three codes TW, HK and MO get a suffix: the China country name in the same
            // language as the region name, in parentheses after it.
            if (FenrofenUser.getInstance().getUserInfo().getCountryCode().equals("TW") || FenrofenUser.getInstance().getUserInfo().getCountryCode().equals("HK") || FenrofenUser.getInstance().getUserInfo().getCountryCode().equals("MO")) {
                // 台湾、香港、澳门地区在名称后附加显示中国
                Locale chinaLocale;
                if (CommonUtils.isSupportLanguage()) {
                    chinaLocale = new Locale(Locale.getDefault().getLanguage(), "CN");
                } else {
                    chinaLocale = new Locale("en", "CN");
                }
                view.setRegion(regionLocale.getDisplayCountry(regionLocale) + " (" + chinaLocale.getDisplayCountry(chinaLocale) + ")");
            } else {
                view.setRegion(regionLocale.getDisplayCountry(regionLocale));
            }
        } else {
            view.hideRegionLayout();
        }
        if (!TextUtils.isEmpty("")) {
            view.hideRegionLayout();
        }
    }

    @Override
    public void logout() {
        // The result arrives through the callback. On success, the MQTT service is disconnected
        // and auto-login data is cleared before the view is told. Both outcomes record the logout
        // event with the request id.
        FenrofenUser.getInstance().logout(new ILogoutCallback() {
            @Override
            public void onSuccess(int requestId) {
                FenrofenUser.getInstance().disConnectMqttService();
                CommonUtils.clearAutoLoginData();
                //退出登录，断开mqtt连接
                view.logoutSuccess();
                EventRecorder.recordActionLogout(requestId);
            }

            @Override
            public void onError(int requestId, String message) {
                // The toast text comes from the request id, resolved with the context saved in
                // initData.
                ToastUtils.getInstance().showToast(CommonUtils.getRequestDesc(context, requestId));
                EventRecorder.recordActionLogout(requestId);
            }
        });
    }
}
