/*
 * Asks the device for its parameters each time getDeviceParams is called and passes only success
 * or failure to the view, skipping the view once it has closed; the returned parameters are not
 * stored here.
 */
package com.dormelin.weeye.presenter.setting;

import com.fenrofen.sdk.FenrofenUser;
import com.fenrofen.sdk.bean.DeviceParams;
import com.fenrofen.sdk.callback.IGetDeviceParamsCallback;

import javax.inject.Inject;

/** Presenter of the power page: reads the device's power state afresh. */
public class PowerManagerPresenter extends SettingPresenter implements PowerManagerContract.Presenter {
    private final PowerManagerContract.View view;

    @Inject
    public PowerManagerPresenter(PowerManagerContract.View view) {
        this.view = view;
    }

    @Override
    public void getDeviceParams() {
        FenrofenUser.getInstance().getDeviceParams(new IGetDeviceParamsCallback() {
            @Override
            public void onSuccess(DeviceParams deviceParams) {
                // deviceParams is not kept; the view gets just the success flag.
                if (!view.isViewClose()) view.ShowGetDeviceParams(true);
            }

            @Override
            public void onFailed(int code, String errMsg) {
                if (!view.isViewClose()) view.ShowGetDeviceParams(false);
            }
        });
    }
}
