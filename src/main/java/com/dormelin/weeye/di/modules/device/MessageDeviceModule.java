/*
 * Dagger module that keeps the View passed to its constructor and provides it as
 * MessageDeviceContract.View.
 */
package com.dormelin.weeye.di.modules.device;

import com.dormelin.weeye.presenter.device.MessageDeviceContract;

import dagger.Module;
import dagger.Provides;

/**
 * Hands one device's alarm list View to its presenter.
 */
@Module
public class MessageDeviceModule {
    private final MessageDeviceContract.View view;

    /**
     * Dagger cannot create this module itself, so it must be handed to the component builder.
     */
    public MessageDeviceModule(MessageDeviceContract.View view) {
        this.view = view;
    }

    @Provides
    MessageDeviceContract.View provideMessageDeviceView() {
        return view;
    }
}
