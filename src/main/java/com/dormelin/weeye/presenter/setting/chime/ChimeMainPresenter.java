package com.dormelin.weeye.presenter.setting.chime;

import com.dormelin.weeye.presenter.setting.SettingPresenter;
import com.fenrofen.sdk.FenrofenUser;
import com.fenrofen.sdk.bean.CameraInfo;
import com.fenrofen.sdk.bean.DeviceUpgradeInfo;
import com.fenrofen.sdk.bean.FenrofenDevice;
import com.fenrofen.sdk.callback.IDevListCallback;
import com.fenrofen.sdk.callback.IResultCallback;
import com.fenrofen.sdk.callback.ICheckNewFirmwareForDevCallback;

import java.util.List;

/**
 * Presenter of the chime's main screen: the chime (FenrofenUser's current device) and the cameras
 * that ring it, read from the device list (a camera names its chime by relayLicenseID); a camera
 * is removed by deleting it; the settings icon has a dot while newer chime firmware is out.
 */
public class ChimeMainPresenter extends SettingPresenter implements ChimeMainContract.Presenter {
    private final ChimeMainContract.View view;

    public ChimeMainPresenter(ChimeMainContract.View view) {
        this.view = view;
        cameraInfo = FenrofenUser.getInstance().getCameraInfo();
    }

    public CameraInfo getChimeInfo() {
        return cameraInfo;
    }

    @Override
    public void getDeviceList() {
        FenrofenUser.getInstance().getDeviceList(new IDevListCallback() {
            @Override
            public void onSuccess(FenrofenDevice fenrofenDevice) {
                if (view.isViewClose()) return;
                List<CameraInfo> chimes = fenrofenDevice.getChimes();
                if (chimes != null) {
                    for (CameraInfo chime : chimes) {
                        if (chime.getSnNum().equals(cameraInfo.getSnNum())) cameraInfo = chime;
                    }
                }
                List<CameraInfo> subs = cameraInfo.getSubDevices();
                if (subs == null || subs.isEmpty()) {
                    view.showNoDevices();
                } else {
                    view.showDevices(subs);
                }
            }

            @Override
            public void onError(int code, String msg) {
                if (!view.isViewClose()) view.showGetListFailed();
            }
        });
    }

    @Override
    public void removeDevice(CameraInfo info) {
        FenrofenUser.getInstance().deleteDevice(info.getDeviceID(), info.getDevTypeID(), new IResultCallback() {
            @Override
            public void onSuccess() {
                if (view.isViewClose()) return;
                if (cameraInfo.getSubDevices() != null) cameraInfo.getSubDevices().remove(info);
                view.showRemoveSuccess();
                getDeviceList();
            }

            @Override
            public void onError(int code, String msg) {
                if (!view.isViewClose()) view.showRemoveFailed();
            }
        });
    }

    /** The screen shows: the dot tells whether the chime's firmware has a newer version. */
    public void onResume() {
        FenrofenUser.getInstance().checkNewFirmwareForDev(cameraInfo.getDeviceVersionID(), cameraInfo.getSnNum(),
                cameraInfo.getTp(), new ICheckNewFirmwareForDevCallback() {
                    @Override
                    public void onSuccess(DeviceUpgradeInfo info) {
                        if (view.isViewClose()) return;
                        if (info.getUpgradeStatus() == 1) view.showDot(); else view.showNoDot();
                    }

                    @Override
                    public void onError(int errorCode, String errorMsg) {
                    }
                });
    }

    /** The screen hides: nothing runs on while it is away. */
    public void onStop() {
    }
}
