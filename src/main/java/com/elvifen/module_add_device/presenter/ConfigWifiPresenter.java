package com.elvifen.module_add_device.presenter;

import com.elvifen.module_add_device.contract.ConfigWifiContract;

import javax.inject.Inject;

/**
 * Presenter of the ConfigWifi step: the add-device state and its voice prompt; the screen picks the
 * next step itself.
 */
public class ConfigWifiPresenter extends AddPlaySoundPresenter implements ConfigWifiContract.Presenter {

    @Inject
    public ConfigWifiPresenter(ConfigWifiContract.View view) {
        super(view);
    }
}
