package com.dormelin.weeye.di.components.device;

import com.dormelin.weeye.di.modules.device.SingleVideoPlayModule;
import com.dormelin.weeye.view.activity.setting.RoiActivity;

import dagger.Component;

/**
 * Injects the detection-area screen's live-view presenter; Dagger generates DaggerSingleVideoRoiComponet.
 */
@Component(modules = SingleVideoPlayModule.class)
public interface SingleVideoRoiComponet {
    void inject(RoiActivity activity);
}
