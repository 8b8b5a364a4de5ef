package com.dormelin.weeye.presenter.setting;

import com.fenrofen.sdk.FenrofenUser;

import javax.inject.Inject;

/** Presenter of the radio signal to a wireless chime, switched on the device. */
public class RadioSignalPresenter extends SettingPresenter implements RadioSignalContract.Presenter {
    private final RadioSignalContract.View view;

    @Inject
    public RadioSignalPresenter(RadioSignalContract.View view) {
        this.view = view;
    }

    @Override
    public void switchRadioCharmEnable(int enable) {
        FenrofenUser.getInstance().setDeviceParam("wirelessChimeEnable", enable,
                reportTo(view, view::showSwitchRadioCharmEnable));
    }
}
