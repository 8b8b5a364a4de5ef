package com.elvifen.module_add_device.presenter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.wifi.WifiInfo;
import android.os.Handler;
import android.os.Looper;

import com.elvifen.module_add_device.R;
import com.elvifen.module_add_device.contract.ApConnectContract;
import com.elvifen.module_add_device.view.SmartWiFiActivity;
import com.fenrofen.base.common.Preference;
import com.fenrofen.base.util.NetUtil;
import com.fenrofen.sdk.FenrofenDeviceController;
import com.fenrofen.sdk.listener.FenrofenDeviceListener;

import javax.inject.Inject;

/**
 * Hotspot set-up: the user joins the phone to the camera's hotspot (its name starts with the
 * hotspot prefix); the camera is then handed the router Wi-Fi and the distribution token, and the
 * flow waits for it to come online with the token.
 */
public class ApConnectPresenter extends AddPlaySoundPresenter implements ApConnectContract.Presenter {
    /** Camera hotspots are named with this prefix and the camera's serial. */
    static final String HOTSPOT_PREFIX = "STRN_";
    private static final long SHOW_SUCCESS_MS = 1000;

    private final ApConnectContract.View view;
    private final Handler handler = new Handler(Looper.getMainLooper());
    /** The serial of the camera that reported its set-up, if one did. */
    public String toAddSnNum;
    private boolean secret;

    @Inject
    public ApConnectPresenter(ApConnectContract.View view) {
        super(view);
        this.view = view;
    }

    /** The app the set-up was started from ("3": a partner app); null before initData. */
    public String getSourceApp() {
        return bundle == null ? null : bundle.getString("sourceApp");
    }

    public void setSecret(boolean secret) {
        this.secret = secret;
    }

    /** Sends the user to the system's Wi-Fi list to join the camera's hotspot. */
    public void clickNext() {
        view.goWifiSetting();
    }

    /** Back from the Wi-Fi list: on the camera's hotspot, the camera is handed the Wi-Fi and token. */
    public void setApConnect() {
        WifiInfo wifi = NetUtil.getConnectWifiInfo(context);
        String ssid = wifi == null ? "" : wifi.getSSID().replace("\"", "");
        if (!ssid.startsWith(HOTSPOT_PREFIX)) {
            view.showConnectFailed();
            return;
        }
        view.showLoadView();
        String token = bundle.getString("token", Preference.getPreference().getToken());
        new FenrofenDeviceController().setApWifi(bundle.getString("wifiName", ""), bundle.getString("wifiPwd", ""),
                token, secret, new FenrofenDeviceListener() {
                    @Override
                    public void onSuccess(String message) {
                        view.showConnectSuccess();
                        bundle.putString("apSnNum", ssid.substring(HOTSPOT_PREFIX.length()));
                        handler.postDelayed(() -> ((Activity) context).startActivityForResult(
                                new Intent(context, SmartWiFiActivity.class).putExtras(bundle), 35), SHOW_SUCCESS_MS);
                    }

                    @Override
                    public void onFailed(String error) {
                        view.showConnectFailed();
                    }
                });
    }

    @Override
    protected int getSoundRes() {
        return R.raw.voice_0005_connecting;
    }

    public void releaseHandler() {
        handler.removeCallbacksAndMessages(null);
    }

}
