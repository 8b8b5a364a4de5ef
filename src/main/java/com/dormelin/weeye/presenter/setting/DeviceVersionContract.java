package com.dormelin.weeye.presenter.setting;

import com.fenrofen.base.base.BasePresenter;
import com.fenrofen.base.base.BaseView;

/** Contract of the firmware page: versions, the upgrade and its progress, automatic update. */
public class DeviceVersionContract {
    public interface View extends BaseView {
        void showDeviceParams(boolean isSuccess);

        void showCheckNewFirmware(boolean isSuccess);

        /** The device was already upgrading when the page opened. */
        void showIsUpgrading();

        /** 1 started, 3 started before, 0 failed, 2 battery too low. */
        void ShowStartDeviceUpgrade(int result);

        void showDeviceTotalPercent(int percent);

        void showDeviceDownloadPercent(int percent);

        void showDeviceUpgradePercent(int percent);

        void showDeviceRebootProgress(int progress);

        void showUpgradeFinished(boolean isSuccess);

        void showSwitchUpdate(boolean isSuccess);
    }

    interface Presenter extends BasePresenter {
        void getDeviceParams();

        void checkNewFirmware();

        void startDeviceUpgrade();

        void getDeviceUpgradePercent(int type);

        void getUpdateProgressDelay();

        void startQueryReboot();

        void switchUpdate(int enable);
    }
}
