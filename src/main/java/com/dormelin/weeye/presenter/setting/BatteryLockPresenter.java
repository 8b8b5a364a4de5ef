/*
 * Releases the battery by writing 0 to the device's "batteryLock" parameter, hands the success
 * flag to the view through reportTo, and leaves clean-up on close to SettingPresenter.finish.
 */
package com.dormelin.weeye.presenter.setting;

import com.fenrofen.sdk.FenrofenUser;

import javax.inject.Inject;

/** Presenter of the battery lock: asks the device to release its battery. */
public class BatteryLockPresenter extends SettingPresenter implements BatteryLockContract.Presenter {
    private BatteryLockContract.View view;

    @Inject
    public BatteryLockPresenter(BatteryLockContract.View view) {
        this.view = view;
    }

    @Override
    public void unlockBattery() {
        FenrofenUser.getInstance().setDeviceParam("batteryLock", 0, reportTo(view, view::showUnlockBattery));
    }

    @Override
    public void onDestroy() {
        finish();
    }
}
