/*
 * Keeps a copy of the step's bundle, reads the device and distribution types from it with fixed
 * defaults, and hands the bundle unchanged to the view when the user moves on to the hotspot step.
 */
package com.elvifen.module_add_device.presenter;

import android.content.Context;
import android.os.Bundle;

import com.elvifen.module_add_device.contract.LightDistributionContract;

import javax.inject.Inject;

/**
 * Light step of the hotspot set-up: the device's light shows it waits for the hotspot hand-over.
 */
public class LightDistributionPresenter implements LightDistributionContract.Presenter {
    private final LightDistributionContract.View view;
    private Bundle bundle;

    @Inject
    public LightDistributionPresenter(LightDistributionContract.View view) {
        this.view = view;
    }

    public void initData(Context context, Bundle bundle) {
        // Copied, so puts made here leave the caller's bundle untouched.
        this.bundle = bundle == null ? new Bundle() : new Bundle(bundle);
    }

    public int getDeviceTypeId() {
        return bundle.getInt("deviceTypeID", 2);
    }

    public int getDistributionType() {
        // Falls back to 2 when the key is absent.
        return bundle.getInt("DistributionType", 2);
    }

    public void goApActivity() {
        view.goApConnectActivity(bundle);
    }
}
