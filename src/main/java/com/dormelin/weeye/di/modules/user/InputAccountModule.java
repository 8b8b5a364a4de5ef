/*
 * Dagger module that stores the View given at construction and provides it as
 * InputAccountContract.View.
 */
package com.dormelin.weeye.di.modules.user;

import com.dormelin.weeye.presenter.user.InputAccountContract;

import dagger.Module;
import dagger.Provides;

/**
 * Hands the InputAccount screen's View to its presenter.
 */
@Module
public class InputAccountModule {
    private final InputAccountContract.View view;

    /**
     * Dagger cannot create this module itself, so it must be passed to the component builder.
     */
    public InputAccountModule(InputAccountContract.View view) {
        this.view = view;
    }

    @Provides
    InputAccountContract.View provideInputAccountView() {
        return view;
    }
}
