/*
 * Dagger module that holds one View given at construction and supplies it wherever an @Inject
 * constructor, such as QRCodePresenter's, asks for it.
 */
package com.elvifen.module_add_device.di.modules;

import com.elvifen.module_add_device.contract.QRCodeContract;

import dagger.Module;
import dagger.Provides;

/**
 * Hands the QRCode screen's View to its presenter.
 */
@Module
public class QRCodeModule {
    /**
     * Fixed at construction; every provision returns this same instance.
     */
    private final QRCodeContract.View view;

    public QRCodeModule(QRCodeContract.View view) {
        this.view = view;
    }

    /**
     * Returns the stored View; Dagger rejects a null here.
     */
    @Provides
    QRCodeContract.View provideQRCodeView() {
        return view;
    }
}
