/*
 * Dagger component that fills the single video play activity's injectable fields from
 * SingleVideoPlayModule.
 */
package com.dormelin.weeye.di.components.device;

import com.dormelin.weeye.di.modules.device.SingleVideoPlayModule;
import com.dormelin.weeye.view.activity.device.SingleVideoPlayActivity;

import dagger.Component;

/**
 * Injects SingleVideoPlayActivity's presenter; Dagger generates DaggerSingleVideoPlayComponent.
 */
@Component(modules = SingleVideoPlayModule.class)
public interface SingleVideoPlayComponent {
    /**
     * Injected fields are null before this call.
     */
    void inject(SingleVideoPlayActivity activity);
}
