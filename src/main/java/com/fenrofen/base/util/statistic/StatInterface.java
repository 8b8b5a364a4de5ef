package com.fenrofen.base.util.statistic;

import android.content.Context;

import com.fenrofen.sdk.utils.Logger;

import java.util.Map;

/**
 * Usage statistics ("buried points"): each event is a code with its parameters. Events are
 * only recorded (to the log) while statistics are enabled.
 */
public class StatInterface {

    private static final String TAG = "StatInterface";

    private static final StatInterface instance = new StatInterface();

    private boolean enabled;
    private String packageName;

    public static StatInterface getInstance() {
        return instance;
    }

    public void init(Context context) {
        packageName = context.getPackageName();
    }

    public void enable(boolean enabled) {
        this.enabled = enabled;
    }

    /**
     * params may be null for an event without parameters.
     */
    public void addData(Map<String, String> params, String code) {
        if (!enabled) {
            return;
        }
        Logger.i(TAG, packageName + " event " + code + ": " + params);
    }
}
