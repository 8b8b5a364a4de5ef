package com.fenrofen.base.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.fenrofen.base.common.RxBus;
import com.fenrofen.base.common.RxEvent;

/**
 * Receives the in-process "fenrofen.bell.call" broadcast and passes its bell JSON ("bellInfo")
 * on as a DoorEvent, which the application turns into the bell screen.
 */
public class BellCallReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        String bellInfo = intent.getStringExtra("bellInfo");
        if (!TextUtils.isEmpty(bellInfo)) {
            RxBus.getInstance().post(new RxEvent.DoorEvent(bellInfo));
        }
    }
}
