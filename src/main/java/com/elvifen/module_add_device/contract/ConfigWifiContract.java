package com.elvifen.module_add_device.contract;

/**
 * Contract of the ConfigWifi add-device step: a voice-prompt step (AddPlaySoundContract).
 */
public interface ConfigWifiContract {

    interface Presenter extends AddPlaySoundContract.Presenter {
    }

    interface View extends AddPlaySoundContract.View {
    }
}
