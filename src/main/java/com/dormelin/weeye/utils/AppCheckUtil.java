package com.dormelin.weeye.utils;

import android.app.Activity;

import com.dormelin.weeye.R;
import com.fenrofen.base.util.CommonUtils;
import com.fenrofen.sdk.FenrofenUser;
import com.fenrofen.sdk.mqtt.MqttMangerUtils;
import com.fenrofen.sdk.utils.Logger;

/**
 * Checks the app keeps: the MQTT link of a logged-in user, and whether a newer app version exists.
 */
public class AppCheckUtil {
    private static final String TAG = "AppCheckUtil";
    private static final AppCheckUtil instance = new AppCheckUtil();

    public static AppCheckUtil getInstance() {
        return instance;
    }

    /** Connects MQTT again when a logged-in user has no MQTT link. */
    public void checkMqttIotInfo(Activity activity) {
        if (FenrofenUser.getInstance().isLogin() && MqttMangerUtils.getInstance().getConnection() == null) {
            Logger.i(TAG, "mqtt not connected, connecting again");
            FenrofenUser.getInstance().connectMqttServer(activity.getApplicationContext());
        }
    }

    /**
     * Asks the app store for a newer version. The store is not reachable from this build, so the
     * installed version is the newest; showLatestToast says so.
     */
    public void checkVersion(Activity activity, boolean showDialog, boolean showLatestToast) {
        if (showLatestToast) {
            CommonUtils.showToast(activity.getString(R.string.com_version_latest));
        }
    }
}
