/*
 * Drives the settings hub on top of SettingPresenter, which supplies the current camera and
 * reportTo. initData fetches the parameters only for a camera that allows control. Each action
 * goes to FenrofenUser, and its callback skips the view once isViewClose reports the screen gone.
 * Push is switched at the cloud and copied onto the camera info only after success; H.265 and
 * reset report through reportTo.
 */
package com.dormelin.weeye.presenter.setting;

import android.content.Context;
import android.os.Bundle;

import com.fenrofen.sdk.FenrofenUser;
import com.fenrofen.sdk.bean.DeviceParams;
import com.fenrofen.sdk.callback.IGetDeviceParamsCallback;
import com.fenrofen.sdk.callback.IResultCallback;

import javax.inject.Inject;

/**
 * Presenter of the settings hub: reads the device's parameters once the screen opens, and sends
 * the hub's own switches (push at the cloud; LED, H.265, tracking and reset to the device) and the
 * removal of the device.
 */
public class CameraSettingPresenter extends SettingPresenter implements CameraSettingContract.Presenter {
    private final CameraSettingContract.View view;

    @Inject
    public CameraSettingPresenter(CameraSettingContract.View view) {
        this.view = view;
        // Registers the view with SettingPresenter so the switches handled there can report to it.
        hubView = view;
    }

    @Override
    public void initData(Context context, Bundle bundle) {
        // Runs before the check below, which reads getCameraInfo.
        super.initData(context, bundle);
        // No camera, or one that may not be controlled, means no fetch, so the view is left in its
        // first state.
        if (getCameraInfo() != null && getCameraInfo().isAllowControl()) {
            getDeviceParams();
        }
    }

    @Override
    public void getDeviceParams() {
        FenrofenUser.getInstance().getDeviceParams(new IGetDeviceParamsCallback() {
            @Override
            public void onSuccess(DeviceParams deviceParams) {
                // The reply can come after the screen has closed, so the view is touched only
                // while it is open.
                if (view.isViewClose()) return;
                view.showScrollView();
                // Both outcomes show the scroll view; only the flag passed on differs.
                view.ShowGetDeviceParams(true);
            }

            @Override
            public void onFailed(int code, String errMsg) {
                if (view.isViewClose()) return;
                view.showScrollView();
                view.ShowGetDeviceParams(false);
            }
        });
    }

    @Override
    public void switchAlarmPush(int closePush) {
        FenrofenUser.getInstance().closePush(getCameraInfo().getDeviceID(), closePush, new IResultCallback() {
            @Override
            public void onSuccess() {
                // The local copy changes only on success and is updated even when the view has
                // closed.
                getCameraInfo().setClosePush(closePush);
                if (!view.isViewClose()) view.switchAlarmPush(true);
            }

            @Override
            public void onError(int errorCode, String errorMsg) {
                if (!view.isViewClose()) view.switchAlarmPush(false);
            }
        });
    }

    @Override
    public void switchH265Enable(int enable) {
        FenrofenUser.getInstance().setH265Enable(enable, reportTo(view, view::showSwitchH265Enable));
    }

    @Override
    public void resetDevice() {
        FenrofenUser.getInstance().resetDevice(reportTo(view, view::showSwitchResetDevice));
    }

    @Override
    public void deleteDevice() {
        FenrofenUser.getInstance().deleteDevice(getCameraInfo().getDeviceID(), new IResultCallback() {
            @Override
            public void onSuccess() {
                if (!view.isViewClose()) view.showDeleteDevice(true);
            }

            @Override
            public void onError(int errorCode, String errorMsg) {
                if (!view.isViewClose()) view.showDeleteDevice(false);
            }
        });
    }

    @Override
    public void unbindDevice() {
        // Loading is shown before the request; either reply hides it unless the view has closed.
        view.showLoading();
        FenrofenUser.getInstance().unBindDevice(getCameraInfo().getDeviceID(), new IResultCallback() {
            @Override
            public void onSuccess() {
                if (view.isViewClose()) return;
                view.dismissLoading();
                view.hideUnbindBtn();
            }

            @Override
            public void onError(int errorCode, String errorMsg) {
                if (view.isViewClose()) return;
                view.dismissLoading();
                // On failure the server's message is shown and the unbind button stays.
                view.showToast(errorMsg);
            }
        });
    }
}
