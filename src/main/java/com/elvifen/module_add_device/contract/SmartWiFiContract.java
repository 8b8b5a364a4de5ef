/*
 * Splits the smart Wi-Fi step into a view and a presenter, both extending the play-sound contract.
 * The view covers device search, round progress, cloud registration, result screens and release.
 * The presenter covers search setup, a P2P-ready receiver, state saving and finishing.
 */
package com.elvifen.module_add_device.contract;

import android.os.Bundle;

public interface SmartWiFiContract {


    interface View extends AddPlaySoundContract.View {

        void initDevice();

        void findDevice();

        void goSearchDeviceActivity(Bundle bundle);

        void goSearchDeviceFailedActivity(Bundle bundle);

        void setRoundProgress(int step);

        void registerCloud();

        void goAddNvrResultActivity(Bundle bundle);

        void release();

        boolean isDestroyed();
    }

    interface Presenter extends AddPlaySoundContract.Presenter {

        void activityFinish();

        void onSaveInstanceState(Bundle outState);

        void initSearchDeviceParams();

        void registP2PAllReadyReceiver();

        void startSearchDevice();
    }
}
