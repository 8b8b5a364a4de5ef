package com.elvifen.module_add_device.contract;

/**
 * Contract of the DeviceOperation add-device step: a voice-prompt step (AddPlaySoundContract).
 */
public interface DeviceOperationContract {

    interface Presenter extends AddPlaySoundContract.Presenter {
    }

    interface View extends AddPlaySoundContract.View {
    }
}
