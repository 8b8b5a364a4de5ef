package com.dormelin.weeye.di.modules;

import com.dormelin.weeye.presenter.MainContract;

import dagger.Module;
import dagger.Provides;

/**
 * Hands the main screen's View to its presenter.
 */
@Module
public class MainModule {
    private final MainContract.View view;

    public MainModule(MainContract.View view) {
        this.view = view;
    }

    @Provides
    MainContract.View provideMainView() {
        return view;
    }
}
