package com.elvifen.module_add_device.presenter;

import com.elvifen.module_add_device.contract.DoneInstallBellContract;

import javax.inject.Inject;

/**
 * Presenter of the DoneInstallBell step: the add-device state and its voice prompt; the screen picks the
 * next step itself.
 */
public class DoneInstallBellPresenter extends AddPlaySoundPresenter implements DoneInstallBellContract.Presenter {

    @Inject
    public DoneInstallBellPresenter(DoneInstallBellContract.View view) {
        super(view);
    }
}
