package com.dormelin;

import android.content.Context;

/**
 * Holds the application context for the device SDK's Java side (logs, audio), which has no
 * Context of its own. FenrofenSdk.init hands it over.
 */
public class DeviceSdkContext {
    private static final DeviceSdkContext instance = new DeviceSdkContext();
    private Context context;

    public static DeviceSdkContext getInstance() {
        return instance;
    }

    public Context getContext() {
        return context;
    }

    public void setContext(Context context) {
        this.context = context.getApplicationContext();
    }
}
