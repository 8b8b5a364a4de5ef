package com.elvifen.module_add_device.contract;

/**
 * Contract of the PrepInstallBell add-device step: a voice-prompt step (AddPlaySoundContract).
 */
public interface PrepInstallBellContract {

    interface Presenter extends AddPlaySoundContract.Presenter {
    }

    interface View extends AddPlaySoundContract.View {
    }
}
