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
