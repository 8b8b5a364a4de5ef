/*
 * Dagger module that holds one View given at construction and supplies it wherever an @Inject
 * constructor, such as GuideInstallBellPresenter's, asks for it.
 */
package com.elvifen.module_add_device.di.modules;

import com.elvifen.module_add_device.contract.GuideInstallBellContract;

import dagger.Module;
import dagger.Provides;

/**
 * Hands the GuideInstallBell screen's View to its presenter.
 */
@Module
public class GuideInstallBellModule {
    /**
     * Fixed at construction; every provision returns this same instance.
     */
    private final GuideInstallBellContract.View view;

    public GuideInstallBellModule(GuideInstallBellContract.View view) {
        this.view = view;
    }

    @Provides
    GuideInstallBellContract.View provideGuideInstallBellView() {
        return view;
    }
}
