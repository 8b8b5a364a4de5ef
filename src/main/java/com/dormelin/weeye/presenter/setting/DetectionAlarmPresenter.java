/*
 * Sends the cry detection and removal alert switches to the device through the SDK, each keyed by
 * its parameter name, and relays each outcome to the view's matching callback. It keeps no state
 * beyond the view.
 */
package com.dormelin.weeye.presenter.setting;

import com.fenrofen.sdk.FenrofenUser;

import javax.inject.Inject;

/** Presenter of the alarm management list: the switches it holds itself go to the device. */
public class DetectionAlarmPresenter extends SettingPresenter implements DetectionAlarmContract.Presenter {
    private final DetectionAlarmContract.View view;

    @Inject
    public DetectionAlarmPresenter(DetectionAlarmContract.View view) {
        this.view = view;
    }

    @Override
    public void switchCryDet(int enable) {
        FenrofenUser.getInstance().setDeviceParam("cryDetEnable", enable, reportTo(view, view::showSwitchCryDet));
    }

    @Override
    public void switchRemoveProtectAlert(int enable) {
        FenrofenUser.getInstance().setDeviceParam("removeProtectEnable", enable,
                reportTo(view, view::showSwitchRemoveProtectAlert));
    }
}
