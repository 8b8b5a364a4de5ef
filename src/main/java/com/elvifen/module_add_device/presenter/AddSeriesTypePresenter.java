package com.elvifen.module_add_device.presenter;

import android.content.Context;
import android.os.Bundle;

import com.elvifen.module_add_device.contract.AddSeriesTypeContract;

import javax.inject.Inject;

/**
 * Presenter of the device-type picker: keeps the extras the picker was opened with.
 */
public class AddSeriesTypePresenter implements AddSeriesTypeContract.Presenter {
    /** Address of the doorbell introduction video; empty when there is none. */
    public static String doorbellUrl = "";

    private final AddSeriesTypeContract.View view;
    private Bundle bundle;

    @Inject
    public AddSeriesTypePresenter(AddSeriesTypeContract.View view) {
        this.view = view;
    }

    @Override
    public void initData(Context context, Bundle bundle) {
        this.bundle = bundle == null ? new Bundle() : bundle;
    }
}
