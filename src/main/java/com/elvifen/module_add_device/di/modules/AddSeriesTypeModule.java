/*
 * Dagger module that holds one View given at construction and supplies it wherever an @Inject
 * constructor, such as AddSeriesTypePresenter's, asks for it.
 */
package com.elvifen.module_add_device.di.modules;

import com.elvifen.module_add_device.contract.AddSeriesTypeContract;

import dagger.Module;
import dagger.Provides;

/**
 * Hands the device-type picker's View to its presenter.
 */
@Module
public class AddSeriesTypeModule {
    /**
     * Fixed at construction; every provision returns this same instance.
     */
    private final AddSeriesTypeContract.View view;

    public AddSeriesTypeModule(AddSeriesTypeContract.View view) {
        this.view = view;
    }

    @Provides
    AddSeriesTypeContract.View provideAddSeriesTypeView() {
        return view;
    }
}
