/*
 * Dagger module that supplies the View it was built with as RegionContract.View.
 */
package com.dormelin.weeye.di.modules;

import com.dormelin.weeye.presenter.RegionContract;

import dagger.Module;
import dagger.Provides;

/**
 * Hands the Region screen's View to its presenter.
 */
@Module
public class RegionModule {
    private final RegionContract.View view;

    /**
     * There is no default constructor, so an instance must be passed to the component builder.
     */
    public RegionModule(RegionContract.View view) {
        this.view = view;
    }

    @Provides
    RegionContract.View provideRegionView() {
        return view;
    }
}
