package com.dormelin.weeye.di.modules.device;

import com.dormelin.weeye.presenter.device.BellCallContract;

import dagger.Module;
import dagger.Provides;

/**
 * Hands the doorbell call screen's View to its presenter.
 */
@Module
public class BellCallModule {
    private final BellCallContract.View view;

    public BellCallModule(BellCallContract.View view) {
        this.view = view;
    }

    @Provides
    BellCallContract.View provideBellCallView() {
        return view;
    }
}
