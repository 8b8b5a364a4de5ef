package com.elvifen.module_add_device.di.components;

import com.elvifen.module_add_device.di.modules.QRCodeModule;
import com.elvifen.module_add_device.view.QRCodeActivity;

import dagger.Component;

/**
 * Injects QRCodeActivity's presenter; Dagger generates DaggerQRCodeComponent from it.
 */
@Component(modules = QRCodeModule.class)
public interface QRCodeComponent {
    void inject(QRCodeActivity activity);
}
