/*
 * Dagger module that holds one View given at construction and supplies it wherever an @Inject
 * constructor asks for SearchDeviceContract.View.
 */
package com.elvifen.module_add_device.di.modules;

import com.elvifen.module_add_device.contract.SearchDeviceContract;

import dagger.Module;
import dagger.Provides;

/**
 * Hands the SearchDevice screen's View to its presenter.
 */
@Module
public class SearchDeviceModule {
    /**
     * Fixed at construction; every provision returns this same instance.
     */
    private final SearchDeviceContract.View view;

    public SearchDeviceModule(SearchDeviceContract.View view) {
        this.view = view;
    }

    @Provides
    SearchDeviceContract.View provideSearchDeviceView() {
        return view;
    }
}
