/*
 * Dagger module that holds one View given at construction and supplies it wherever an @Inject
 * constructor, such as LightDistributionPresenter's, asks for it.
 */
package com.elvifen.module_add_device.di.modules;

import com.elvifen.module_add_device.contract.LightDistributionContract;

import dagger.Module;
import dagger.Provides;

/**
 * Hands the LightDistribution screen's View to its presenter.
 */
@Module
public class LightDistributionModule {
    /**
     * Fixed at construction; every provision returns this same instance.
     */
    private final LightDistributionContract.View view;

    public LightDistributionModule(LightDistributionContract.View view) {
        this.view = view;
    }

    @Provides
    LightDistributionContract.View provideLightDistributionView() {
        return view;
    }
}
