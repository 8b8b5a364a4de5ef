package com.elvifen.module_add_device.presenter;

import com.elvifen.module_add_device.contract.PowerOnContract;

import javax.inject.Inject;

/**
 * Power-on step: the next step depends on the device type and the distribution type.
 */
public class PowerOnPresenter extends AddPlaySoundPresenter implements PowerOnContract.Presenter {
    private final PowerOnContract.View view;

    @Inject
    public PowerOnPresenter(PowerOnContract.View view) {
        super(view);
        this.view = view;
    }

    /** Address of the power-on video of the device type; empty when there is none. */
    public String getVideoPath() {
        return bundle.getString("videoPath", "");
    }

    @Override
    public void clickNext() {
        int typeId = getDeviceTypeID();
        if (typeId == 7) {
            view.goChimeScanCodeActivity(bundle);
        } else if (typeId == 9) {
            view.goChimeProActivity(bundle);
        } else if (getDistributionType() == 5) {
            view.goConnectDeviceActivity(bundle);
        } else if (typeId == 4) {
            view.goConfigWifiActivity(bundle);
        } else {
            view.goResetDeviceActivity(bundle);
        }
    }
}
