package com.fenrofen.base.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;

import com.fenrofen.base.app.FenrofenApplication;
import com.fenrofen.base.util.NetUtil;
import com.fenrofen.sdk.FenrofenUser;
import com.fenrofen.sdk.utils.Logger;

/**
 * Screen on/off and network changes. When the network comes back for a logged-in user, the MQTT
 * connection is made again so pushes keep arriving.
 */
public class GlobalPhoneReceiver extends BroadcastReceiver {

    private static final String TAG = "GlobalPhoneReceiver";

    private static final GlobalPhoneReceiver INSTANCE = new GlobalPhoneReceiver();

    public static GlobalPhoneReceiver getInstance() {
        return INSTANCE;
    }

    /** 1 while the phone is in a call or one is ringing, else 0. */
    public int getPhoneStatus() {
        android.telephony.TelephonyManager tm = FenrofenApplication.getInstance().getSystemService(android.telephony.TelephonyManager.class);
        try {
            return tm != null && tm.getCallState() != android.telephony.TelephonyManager.CALL_STATE_IDLE ? 1 : 0;
        } catch (SecurityException e) {
            return 0;
        }
    }

    /** What last set the Wi-Fi for sleep by the phone's Wi-Fi ("3": a camera was bound to it). */
    private String triggerType;
    /** The Wi-Fi the phone is on, which a camera bound for sleep by Wi-Fi is compared with. */
    private String wifiSsid;

    public void setTriggerType(String triggerType) {
        this.triggerType = triggerType;
    }

    public void changeWifi(android.net.wifi.WifiInfo info) {
        wifiSsid = info == null ? null : info.getSSID();
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        Logger.i(TAG, "action: " + action);
        if (ConnectivityManager.CONNECTIVITY_ACTION.equals(action)
                && NetUtil.isConnected(context) && FenrofenUser.getInstance().isLogin()) {
            FenrofenUser.getInstance().connectMqttServer(FenrofenApplication.getInstance());
        }
    }
}
