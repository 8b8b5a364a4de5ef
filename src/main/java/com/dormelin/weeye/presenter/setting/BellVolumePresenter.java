/*
 * Sends the chosen speaker volume to the device and passes the success flag to the view through
 * SettingPresenter.reportTo.
 */
package com.dormelin.weeye.presenter.setting;

import com.fenrofen.sdk.FenrofenUser;

import javax.inject.Inject;

/** Presenter of the doorbell's speaker volume, sent to the device. */
public class BellVolumePresenter extends SettingPresenter implements BellVolumeContract.Presenter {
    private final BellVolumeContract.View view;

    @Inject
    public BellVolumePresenter(BellVolumeContract.View view) {
        this.view = view;
    }

    @Override
    public void setBellVolume(int volume) {
        // The volume is passed on unchanged; no range is checked here.
        FenrofenUser.getInstance().setSpeakVolume(volume, reportTo(view, view::showSetBellVolume));
    }
}
