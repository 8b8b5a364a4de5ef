package com.elvifen.module_add_device.contract;

/**
 * Contract of the DoneInstallBell add-device step: a voice-prompt step (AddPlaySoundContract).
 */
public interface DoneInstallBellContract {

    interface Presenter extends AddPlaySoundContract.Presenter {
    }

    interface View extends AddPlaySoundContract.View {
    }
}
