package com.fenrofen.base.common;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.fenrofen.base.app.FenrofenApplication;
import com.fenrofen.sdk.utils.Logger;

/**
 * Main-thread handler given to the SDK at start-up. The SDK sends MESSAGE_TOKEN_CHANGE when the
 * server reports the login as expired; it is passed on to the application's exit path.
 */
public class MyMessageHandler extends Handler {

    public static final int MESSAGE_TOKEN_CHANGE = 0x1002;

    public MyMessageHandler() {
        super(Looper.getMainLooper());
    }

    @Override
    public void handleMessage(Message msg) {
        Logger.i("MyMessageHandler", "message: " + msg.what);
        if (msg.what == MESSAGE_TOKEN_CHANGE && FenrofenApplication.getInstance() != null) {
            FenrofenApplication.getInstance().tokenChange();
        }
    }
}
