/*
 * Declares the router Wi-Fi step's presenter, covering Wi-Fi info and helper setup, a location
 * check, SSID and password saving, a distribution token post, next, finish and sound setup and
 * release. The paired view shows Wi-Fi lists, failure, network, location and GPS dialogs and
 * several next screens. Unlike the neighbouring contracts, both roles extend the base presenter
 * and view directly. The view also exposes the Wi-Fi name and password through getters and
 * setters.
 */
package com.elvifen.module_add_device.contract;

import android.net.wifi.ScanResult;
import android.net.wifi.WifiInfo;
import android.os.Bundle;

import com.fenrofen.base.base.BasePresenter;
import com.fenrofen.base.base.BaseView;

import java.util.List;

public interface RouterWiFiContract {
    interface Presenter extends BasePresenter {

        void onCenterClick();

        void initWifiHelper();

        void getWifiInfo();

        boolean isLocationEnabled();

        void postDistributionTokenData();

        void getUtilsSharedPreference();

        void saveSSIDPassword(String ssid, String wifiPassword);

        void clickNext();

        void finish();

        void initSoundPlay();

        void releasePool();

        /**
         * Takes a single ScanResult, the same type the view's two refresh methods receive in
         * lists, each paired with the connected WifiInfo.
         */
        void setWifiByScanResult(ScanResult scanResult);
    }

    interface View extends BaseView {

        void goDeviceOperationActivity(Bundle bundle);

        void goChimeReset(Bundle bundle);

        void refreshWifiList(List<ScanResult> scanResults, WifiInfo wifiInfo);

        void showConnectChimeFailed();

        void  refreshDialogWifiList(List<ScanResult> wifiList, WifiInfo wifiInfo);

        void finish();

        void  showNetworkDialog();

        void  showLocationDialog();

        void  showGPSDialog();

        void goLightDistributionActivity(Bundle bundle);

        void goSmartWiFiActivity(Bundle bundle);

        void goApConnectActivity(Bundle bundle);

        String getWifiName();

        void setWifiName(String wifiName);

        String getWifiPwd();

        void  setWifiPwd(String wifiPwd);

        void showLoadView();
    }
}
