package com.dormelin.weeye.presenter.setting;

import javax.inject.Inject;

/** Presenter of the device information page: the device and its cached parameters. */
public class DeviceInfoPresenter extends SettingPresenter implements DeviceInfoContract.Presenter {
    private final DeviceInfoContract.View view;

    @Inject
    public DeviceInfoPresenter(DeviceInfoContract.View view) {
        this.view = view;
    }
}
