/*
 * Dagger component with one method that fills a fragment's injectable fields from
 * MessageDeviceModule's bindings.
 */
package com.dormelin.weeye.di.components.device;

import com.dormelin.weeye.di.modules.device.MessageDeviceModule;
import com.dormelin.weeye.view.fragment.MessageDeviceFragment;

import dagger.Component;

/**
 * Injects MessageDeviceFragment's presenter; Dagger generates DaggerMessageDeviceComponent from it.
 */
@Component(modules = MessageDeviceModule.class)
public interface MessageDeviceComponent {
    /**
     * Call it before the fragment reads any injected field.
     */
    void inject(MessageDeviceFragment fragment);
}
