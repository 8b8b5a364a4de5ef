/*
 * Sends the ONVIF switch as onvifEnable and the password as onvifPwd to the device. Each answer
 * reaches the view's matching show method as true or false through reportTo.
 */
package com.dormelin.weeye.presenter.setting;

import com.fenrofen.sdk.FenrofenUser;

import javax.inject.Inject;

/** Presenter of the ONVIF settings: the service and its password are set on the device. */
public class OnvifSettingPresenter extends SettingPresenter implements OnvifSettingContact.Presenter {
    private final OnvifSettingContact.View view;

    @Inject
    public OnvifSettingPresenter(OnvifSettingContact.View view) {
        this.view = view;
    }

    @Override
    public void switchOnvifEnable(int enable) {
        FenrofenUser.getInstance().setDeviceParam("onvifEnable", enable, reportTo(view, view::showSwitchOnvifEnable));
    }

    @Override
    public void changeOnvifPwd(String password) {
        FenrofenUser.getInstance().setDeviceParam("onvifPwd", password, reportTo(view, view::showChangeOnvifPwd));
    }
}
