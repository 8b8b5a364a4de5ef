package com.dormelin.weeye.presenter.setting;

import com.fenrofen.sdk.FenrofenUser;

import javax.inject.Inject;

/** Presenter of the older basic-features hub: each switch is set on the device. */
public class BasicFeaturePresenter extends SettingPresenter implements BasicFeatureContract.Presenter {
    private final BasicFeatureContract.View view;

    @Inject
    public BasicFeaturePresenter(BasicFeatureContract.View view) {
        this.view = view;
        hubView = view;
    }

    @Override
    public void switchRotate(int mirror) {
        FenrofenUser.getInstance().setMirror(mirror, reportTo(view, view::showSwitchRotate));
    }

    /** The device's clock on its picture: 12-hour (1) or 24-hour (0). */
    @Override
    public void switchTimeFormat(boolean twelveHour) {
        FenrofenUser.getInstance().setDeviceParam("timeFormatEnable", twelveHour ? 1 : 0,
                reportTo(view, view::switchTimeFormat));
    }

    @Override
    public void setMechanicalChimeEnable(int enable) {
        FenrofenUser.getInstance().setMechanicalChimeEnable(enable, reportTo(view, view::showSetMechanicalChimeEnable));
    }
}
