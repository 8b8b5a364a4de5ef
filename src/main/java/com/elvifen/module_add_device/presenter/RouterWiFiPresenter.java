/*
 * Keeps the Wi-Fi form of the add-device flow: the network the phone is on fills the name, a
 * password saved earlier under that name fills the password, and scan broadcasts refresh the list
 * of networks. initData, initWifiHelper and getUtilsSharedPreference have to run first, because
 * the scan, list and save methods use the context, wifiManager and passwords they set. clickNext
 * checks the form and saves it into the bundle. If there is no token yet, it sets nextWhenToken
 * and fetches one, and the token callback calls clickNext again. The second pass finds the token
 * and routes by the gateway flag or the distribution type.
 */
package com.elvifen.module_add_device.presenter;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.location.LocationManager;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;

import com.elvifen.module_add_device.R;
import com.elvifen.module_add_device.contract.RouterWiFiContract;
import com.elvifen.module_add_device.view.chime.ChimeProNetActivity;
import com.fenrofen.base.common.Preference;
import com.fenrofen.base.util.CommonUtils;
import com.fenrofen.base.util.NetUtil;
import com.fenrofen.sdk.FenrofenUser;
import com.fenrofen.sdk.callback.IGetTokenCallback;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * Router Wi-Fi step: fills in the Wi-Fi the phone is on with the password used for it before,
 * lists the Wi-Fi around, fetches the distribution token, and hands Wi-Fi and token on to the
 * step of the distribution type (QR code, hotspot or sound wave).
 */
public class RouterWiFiPresenter implements RouterWiFiContract.Presenter {
    /**
     * The preferences file that holds saved passwords: each key is an SSID and its value is the
     * last password used with it.
     */
    private static final String PREFS = "add_device_wifi";

    private final RouterWiFiContract.View view;
    private Context context;
    private Bundle bundle;
    private WifiManager wifiManager;
    private SharedPreferences passwords;
    private BroadcastReceiver wifiReceiver;
    /**
     * Listens for the system-dialog close broadcast. It is kept apart from wifiReceiver so that
     * leaving the app stops the list updates and this receiver stays registered.
     */
    private BroadcastReceiver quitReceiver;
    /** Next was tapped before the token came: go on once it does. */
    private boolean nextWhenToken;

    @Inject
    public RouterWiFiPresenter(RouterWiFiContract.View view) {
        this.view = view;
    }

    public void initData(Context context, Bundle bundle) {
        this.context = context;
        // A copy, so the token and Wi-Fi extras put in later change only this step's bundle, not
        // the one the caller passed in.
        this.bundle = bundle == null ? new Bundle() : new Bundle(bundle);
    }

    @Override
    public void initWifiHelper() {
        wifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
    }

    @Override
    public void getUtilsSharedPreference() {
        passwords = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    @Override
    public void saveSSIDPassword(String ssid, String wifiPassword) {
        // An empty SSID is never stored. A second save for the same SSID replaces the old
        // password, and apply writes it to disk in the background.
        if (!TextUtils.isEmpty(ssid)) passwords.edit().putString(ssid, wifiPassword).apply();
    }

    /** The password used for the Wi-Fi before, or "". */
    public String getPwd(String ssid) {
        // Before getUtilsSharedPreference has run, this returns "" and does not fail.
        return passwords == null ? "" : passwords.getString(ssid, "");
    }

    /** The SSID without the quotes WifiInfo puts around it. */
    public String dealSSID(String ssid) {
        // The length check keeps a lone quote character from being cut down to an invalid range.
        // "\"Home\"" becomes "Home", and "Home" comes back unchanged.
        if (ssid != null && ssid.length() > 1 && ssid.startsWith("\"") && ssid.endsWith("\"")) {
            return ssid.substring(1, ssid.length() - 1);
        }
        return ssid == null ? "" : ssid;
    }

    @Override
    public void getWifiInfo() {
        WifiInfo info = NetUtil.getConnectWifiInfo(context);
        // Not on Wi-Fi at all: the user is asked to connect, and the form is left as it is.
        if (info == null) {
            view.showNetworkDialog();
            return;
        }
        String ssid = dealSSID(info.getSSID());
        // Android reports "<unknown ssid>" when it can't read the name. Skipping a name that
        // already matches the shown one keeps repeated network-change broadcasts from overwriting
        // a password the user is typing.
        if (TextUtils.isEmpty(ssid) || "<unknown ssid>".equalsIgnoreCase(ssid) || ssid.equals(view.getWifiName())) {
            return;
        }
        view.setWifiName(ssid);
        view.setWifiPwd(getPwd(ssid));
    }

    @Override
    public void setWifiByScanResult(ScanResult scanResult) {
        String ssid = dealSSID(scanResult.SSID);
        // Picking a network from the list fills its saved password the same way the current
        // network does.
        view.setWifiName(ssid);
        view.setWifiPwd(getPwd(ssid));
    }

    public void startScanWifi() {
        // Results come back later as SCAN_RESULTS_AVAILABLE_ACTION, which wifiReceiver handles
        // only while it is registered.
        if (wifiManager != null) wifiManager.startScan();
    }

    /** The Wi-Fi around (with a name), for the Wi-Fi picker. */
    public void getWifiList() {
        if (wifiManager == null) return;
        view.refreshDialogWifiList(scanResults(), wifiManager.getConnectionInfo());
    }

    private List<ScanResult> scanResults() {
        List<ScanResult> list = new ArrayList<>();
        for (ScanResult result : wifiManager.getScanResults()) {
            // Hidden networks report an empty SSID, so they are left out of the picker.
            if (!TextUtils.isEmpty(result.SSID)) list.add(result);
        }
        return list;
    }

    public void stopRefreshWifi() {
        if (wifiReceiver != null) {
            context.unregisterReceiver(wifiReceiver);
            wifiReceiver = null;
        }
    }

    public void registerWiFiChangeReceiver() {
        // Registers only once: a second call while registered does nothing, so stopRefreshWifi's
        // single unregister is enough.
        if (wifiReceiver != null) return;
        wifiReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context c, Intent intent) {
                if (WifiManager.SCAN_RESULTS_AVAILABLE_ACTION.equals(intent.getAction())) {
                    view.refreshWifiList(scanResults(), wifiManager.getConnectionInfo());
                } else {
                    // Any other action in the filter is a network state change, which refills the
                    // name and password from the current Wi-Fi.
                    getWifiInfo();
                }
            }
        };
        IntentFilter filter = new IntentFilter(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION);
        filter.addAction(WifiManager.NETWORK_STATE_CHANGED_ACTION);
        context.registerReceiver(wifiReceiver, filter);
    }

    /** Stops following the Wi-Fi list when the user leaves the app (home key). */
    public void registerQuitChangeReceiver() {
        quitReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context c, Intent intent) {
                stopRefreshWifi();
            }
        };
        // ACTION_CLOSE_SYSTEM_DIALOGS is sent when the home key is pressed, among other cases.
        context.registerReceiver(quitReceiver, new IntentFilter(Intent.ACTION_CLOSE_SYSTEM_DIALOGS));
    }

    public void unRegisterReceiver() {
        stopRefreshWifi();
        if (quitReceiver != null) {
            context.unregisterReceiver(quitReceiver);
            quitReceiver = null;
        }
    }

    @Override
    public boolean isLocationEnabled() {
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        // With no location service, the result is false.
        return manager != null && manager.isLocationEnabled();
    }

    public void openGPSSettings() {
        view.showGPSDialog();
    }

    @Override
    public void onCenterClick() {
        context.startActivity(new Intent(Settings.ACTION_WIFI_SETTINGS));
    }

    @Override
    public void postDistributionTokenData() {
        FenrofenUser.getInstance().getToken(new IGetTokenCallback() {
            @Override
            public void onSuccess(String token, int status, int actionType) {
                // The token is kept both globally and in the bundle. clickNext looks for the
                // "token" key to decide whether a fetch is still needed.
                Preference.getPreference().setToken(token);
                bundle.putString("token", token);
                if (nextWhenToken) {
                    // The flag is cleared before re-entering clickNext. That pass finds the token
                    // and navigates, and a later fetch will not navigate by itself.
                    nextWhenToken = false;
                    clickNext();
                }
            }

            @Override
            public void onError(int errorCode, String errorMsg) {
                nextWhenToken = false;
                // In the gateway flow the failure gets its own screen. The loading view is then
                // left to that screen, not dismissed here.
                if (isChime()) {
                    view.showConnectChimeFailed();
                    return;
                }
                view.dismissLoading();
                view.showToast(CommonUtils.getRequestDesc(context, errorCode));
            }
        }, bundle.getInt("deviceTypeID", 2));
    }

    /** Checks the Wi-Fi and password the user typed, then goes on as clickNext does. */
    public void connectCheckWifi(String ssid, String pwd) {
        saveSSIDPassword(ssid, pwd);
        clickNext();
    }

    @Override
    public void clickNext() {
        String ssid = view.getWifiName();
        String pwd = view.getWifiPwd();
        // Only the name is required. An empty password is passed on as it is.
        if (TextUtils.isEmpty(ssid)) {
            view.showToast(context.getString(R.string.toast_ssid_null));
            return;
        }
        // Saved before any token fetch, so the pair is remembered even if the fetch fails.
        saveSSIDPassword(ssid, pwd);
        bundle.putString("wifiName", ssid);
        bundle.putString("wifiPwd", pwd);
        // First tap with no token: the flag is set, loading shows, and the fetch starts. On
        // success the callback calls this method again, and it continues below with the token.
        if (TextUtils.isEmpty(bundle.getString("token"))) {
            // no token yet: fetch it and go on when it comes
            nextWhenToken = true;
            view.showLoadView();
            postDistributionTokenData();
            return;
        }
        // Ends the loading view that a token fetch may have started.
        view.dismissLoading();
        if (isChime()) {
            // a gateway on a cable: the Wi-Fi goes on with it to its reset and hotspot steps
            view.goChimeReset(bundle);
            return;
        }
        // A missing type counts as 1. Type 2 goes to the light step, 1 to the device operation
        // step, and any other value (for example 3) to the smart Wi-Fi step.
        int distributionType = bundle.getInt("DistributionType", 1);
        if (distributionType == 2) {
            view.goLightDistributionActivity(bundle);
        } else if (distributionType == 1) {
            view.goDeviceOperationActivity(bundle);
        } else {
            view.goSmartWiFiActivity(bundle);
        }
    }

    /** Opened from the gateway's network step (ChimeProNetActivity). */
    private boolean isChime() {
        return bundle.getBoolean(ChimeProNetActivity.CHIME_FLAG_WIFI_INFO, false);
    }

    @Override
    public void finish() {
        // Cleared when the screen finishes, so a token that arrives late does not open the next
        // step.
        nextWhenToken = false;
    }

    /** This step speaks no prompt: nothing to load. */
    @Override
    public void initSoundPlay() {
    }

    /** This step speaks no prompt: nothing to release. */
    @Override
    public void releasePool() {
    }
}
