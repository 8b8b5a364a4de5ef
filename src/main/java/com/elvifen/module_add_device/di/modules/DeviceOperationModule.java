/*
 * Dagger module that holds one View given at construction and supplies it wherever an @Inject
 * constructor, such as DeviceOperationPresenter's, asks for it.
 */
package com.elvifen.module_add_device.di.modules;

import com.elvifen.module_add_device.contract.DeviceOperationContract;

import dagger.Module;
import dagger.Provides;

/**
 * Hands the DeviceOperation screen's View to its presenter.
 */
@Module
public class DeviceOperationModule {
    /**
     * Fixed at construction; every provision returns this same instance.
     */
    private final DeviceOperationContract.View view;

    public DeviceOperationModule(DeviceOperationContract.View view) {
        this.view = view;
    }

    @Provides
    DeviceOperationContract.View provideDeviceOperationView() {
        return view;
    }
}
