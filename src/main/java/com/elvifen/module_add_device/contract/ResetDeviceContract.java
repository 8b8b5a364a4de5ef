/*
 * Splits the reset-device step into a presenter and a view, both built on the play-sound contract.
 * The presenter handles next, a Wi-Fi register/unregister pair and device and bell type ids. The
 * view opens one of six screens with a Bundle.
 */
package com.elvifen.module_add_device.contract;

import android.os.Bundle;

public interface ResetDeviceContract {

    interface Presenter extends AddPlaySoundContract.Presenter {

        void clickNext();

        void registerWifi();

        void unRegisterWifi();

        int getDeviceTypeID();

        int getBellTypeID();
    }

    interface View extends AddPlaySoundContract.View {

        void goConnectDeviceActivity(Bundle bundle);

        void goChimeScanCodeActivity(Bundle bundle);

        void goDeviceOperationActivity(Bundle bundle);

        void goConfigWifiActivity(Bundle bundle);

        void goRouterWiFiActivity(Bundle bundle);

        void goSmartWiFiActivity(Bundle bundle);
    }
}
