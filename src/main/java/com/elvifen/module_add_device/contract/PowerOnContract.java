/*
 * Pairs a power-on presenter, which reports a bell type and handles the next click, with a view
 * that can open six follow-on screens, each given a Bundle. Both extend the play-sound contract.
 */
package com.elvifen.module_add_device.contract;

import android.os.Bundle;

public interface PowerOnContract {


    interface Presenter extends AddPlaySoundContract.Presenter {
        int getBellTypeID();

        void clickNext();
    }

    interface View extends AddPlaySoundContract.View {
        void goConnectDeviceActivity(Bundle bundle);

        void goSmartWiFiActivity(Bundle bundle);

        void goResetDeviceActivity(Bundle bundle);

        void goChimeProActivity(Bundle bundle);

        void goChimeScanCodeActivity(Bundle bundle);

        void goConfigWifiActivity(Bundle bundle);
    }
}
