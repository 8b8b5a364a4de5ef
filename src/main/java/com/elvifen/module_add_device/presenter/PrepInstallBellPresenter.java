package com.elvifen.module_add_device.presenter;

import com.elvifen.module_add_device.contract.PrepInstallBellContract;

import javax.inject.Inject;

/**
 * Presenter of the PrepInstallBell step: the add-device state and its voice prompt; the screen picks the
 * next step itself.
 */
public class PrepInstallBellPresenter extends AddPlaySoundPresenter implements PrepInstallBellContract.Presenter {

    @Inject
    public PrepInstallBellPresenter(PrepInstallBellContract.View view) {
        super(view);
    }
}
