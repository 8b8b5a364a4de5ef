package com.elvifen.module_add_device.contract;

/**
 * Hotspot (AP) set-up: the phone joins the device's hotspot and hands it the router Wi-Fi.
 */
public interface ApConnectContract {

    interface Presenter extends AddPlaySoundContract.Presenter {
    }

    interface View extends AddPlaySoundContract.View {
        void showLoadView();

        void resetConnect();

        void showConnectSuccess();

        void showConnectFailed();

        void goWifiSetting();
    }
}
