package com.elvifen.module_add_device.presenter;

import com.elvifen.module_add_device.contract.DeviceOperationContract;

import javax.inject.Inject;

/**
 * Presenter of the DeviceOperation step: the add-device state and its voice prompt; the screen picks the
 * next step itself.
 */
public class DeviceOperationPresenter extends AddPlaySoundPresenter implements DeviceOperationContract.Presenter {

    @Inject
    public DeviceOperationPresenter(DeviceOperationContract.View view) {
        super(view);
    }
}
