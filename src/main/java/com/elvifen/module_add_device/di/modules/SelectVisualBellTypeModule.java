/*
 * Dagger module that holds one View given at construction and supplies it wherever an @Inject
 * constructor asks for SelectVisualBellTypeContract.View, the interface whose only own method is
 * showDialog.
 */
package com.elvifen.module_add_device.di.modules;

import com.elvifen.module_add_device.contract.SelectVisualBellTypeContract;

import dagger.Module;
import dagger.Provides;

/**
 * Hands the SelectVisualBellType screen's View to its presenter.
 */
@Module
public class SelectVisualBellTypeModule {
    /**
     * Fixed at construction; every provision returns this same instance.
     */
    private final SelectVisualBellTypeContract.View view;

    public SelectVisualBellTypeModule(SelectVisualBellTypeContract.View view) {
        this.view = view;
    }

    @Provides
    SelectVisualBellTypeContract.View provideSelectVisualBellTypeView() {
        return view;
    }
}
