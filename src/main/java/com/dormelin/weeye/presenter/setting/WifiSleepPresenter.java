package com.dormelin.weeye.presenter.setting;

import com.fenrofen.sdk.FenrofenUser;

import javax.inject.Inject;

/**
 * Presenter of the sleep-by-Wi-Fi page: the device takes its own Wi-Fi (the cached parameters'
 * wifiName) as the one it sleeps on (sleepWifi), and the camera record keeps it as bound.
 */
public class WifiSleepPresenter extends SettingPresenter implements WifiSleepContract.Presenter {
    private final WifiSleepContract.View view;

    @Inject
    public WifiSleepPresenter(WifiSleepContract.View view) {
        this.view = view;
    }

    @Override
    public void bindWifi() {
        String wifiName = getCacheDeviceParams().getWifiName();
        FenrofenUser.getInstance().setDeviceParam("sleepWifi", wifiName, reportTo(view, result -> {
            if (result) getCameraInfo().setWifiName(wifiName);
            view.showBindWifi(result);
        }));
    }
}
