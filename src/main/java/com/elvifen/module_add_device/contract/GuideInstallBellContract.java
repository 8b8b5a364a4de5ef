package com.elvifen.module_add_device.contract;

/**
 * Contract of the GuideInstallBell add-device step: a voice-prompt step (AddPlaySoundContract).
 */
public interface GuideInstallBellContract {

    interface Presenter extends AddPlaySoundContract.Presenter {
    }

    interface View extends AddPlaySoundContract.View {
    }
}
