/*
 * Polls a device's firmware version after an upgrade until it matches the expected version, then
 * tells the app to refresh its device list and stops. onStartCommand reads the device ID and
 * version once and starts a two-minute CountDownTimer that queries every five seconds. A match
 * posts RefreshDevices and stops the service; otherwise onFinish stops it when the time runs out.
 * onDestroy cancels and nulls the timer, and late query results check that field.
 */
package com.dormelin.weeye.service;

import android.app.Service;
import android.content.Intent;
import android.os.CountDownTimer;
import android.os.IBinder;

import com.fenrofen.base.common.RxBus;
import com.fenrofen.base.common.RxEvent;
import com.fenrofen.sdk.FenrofenUser;
import com.fenrofen.sdk.callback.IStringResultCallback;
import com.fenrofen.sdk.json.BaseJSONObject;
import com.fenrofen.sdk.utils.Logger;
import com.fenrofen.sdk.utils.FenrofenDeviceUtil;

import org.json.JSONException;

public class CheckUpgradeService extends Service {
    private final String TAG = "CheckService";
    private CountDownTimer countDownTimer;

    @Override
    public IBinder onBind(Intent intent) {
        // Binding is unsupported; the service is only started.
        throw new UnsupportedOperationException("Not yet implemented");
    }

    @Override
    public void onCreate() {
        super.onCreate();
        Logger.i(TAG, "CheckService--onCreate");
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Logger.i(TAG, "CheckService--onStartCommand");
        if (intent == null) {
            stopSelf(startId);
            return START_NOT_STICKY;
        }
        // While a timer exists, further start requests are ignored and polling continues with the
        // first request's extras.
        if (countDownTimer == null) {
            // Intent is non-null here; a null redelivery stops the service above.
            String deviceId = intent.getStringExtra("deviceId");
            String deviceVersion = intent.getStringExtra("deviceVersion");
            Logger.i(TAG, "CheckService--onStartCommand--" + deviceVersion);
            // CountDownTimer calls onTick right after start and then about every five seconds, so
            // roughly 24 queries fit in the 120-second window.
            countDownTimer = new CountDownTimer(120 * 1000L, 5000L) {
                @Override
                public void onTick(long millisUntilFinished) {
                    checkDeviceVersion(deviceId, deviceVersion);
                }

                @Override
                public void onFinish() {
                    stopSelf();
                }
            }.start();
        }
        return super.onStartCommand(intent, flags, startId);
    }

    private void checkDeviceVersion(final String deviceId, final String deviceVersion) {
        Logger.i(TAG, "CheckService--queryVersion--query: ");
        FenrofenUser.getInstance().getDeviceFirmwareVersion(deviceId, new IStringResultCallback() {
            @Override
            public void onSuccess(String data) {
                try {
                    BaseJSONObject object = new BaseJSONObject(data);
                    String version = object.optBaseJSONObject("result").optString("devVersion");
                    Logger.i(TAG, "CheckService--queryVersion--query: " + version + ", current: " + deviceVersion);
                    // The timer null check makes a reply arriving after onDestroy do nothing. A
                    // version mismatch simply waits for the next tick.
                    if (countDownTimer != null && FenrofenDeviceUtil.isSameDeviceVersion(deviceVersion, version)) {
                        Logger.i(TAG, "CheckService--queryVersion--success: ");
                        RxBus.getInstance().post(new RxEvent.RefreshDevices(true));
                        stopSelf();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(int code, String error) {
                // Errors are only logged; the next tick tries again.
                Logger.i(TAG, "CheckService--queryVersion--onError: " + code + ", errorMsg: " + error);
            }
        });
    }

    @Override
    public void onDestroy() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        super.onDestroy();
        Logger.i(TAG, "CheckService--onDestroy");
    }
}
