/*
 * Dagger module that holds one View given at construction and supplies it wherever an @Inject
 * constructor asks for AddNvrResultContract.View.
 */
package com.elvifen.module_add_device.di.modules;

import com.elvifen.module_add_device.contract.AddNvrResultContract;

import dagger.Module;
import dagger.Provides;

/**
 * Hands the AddNvrResult screen's View to its presenter.
 */
@Module
public class AddNvrResultModule {
    /**
     * Fixed at construction; every provision returns this same instance.
     */
    private final AddNvrResultContract.View view;

    public AddNvrResultModule(AddNvrResultContract.View view) {
        this.view = view;
    }

    @Provides
    AddNvrResultContract.View provideAddNvrResultView() {
        return view;
    }
}
