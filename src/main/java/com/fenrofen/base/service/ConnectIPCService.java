/*
 * Runs one connection attempt per service instance. Each non-null start intent arms a 15-second
 * timeout, reads deviceID from the JSON in its "jsonObject" extra, and fetches the user's device
 * list if the network is connected. The first device whose id matches starts a connect. The
 * hasConnected flag is shared by the list and connect callbacks and blocks any further attempt.
 * Success, failure or the timeout sends the local broadcast and calls stopSelf. onDestroy then
 * cancels any timer that is still pending.
 */
package com.fenrofen.base.service;

import android.app.Service;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.fenrofen.base.util.NetUtil;
import com.fenrofen.sdk.FenrofenUser;
import com.fenrofen.sdk.bean.CameraInfo;
import com.fenrofen.sdk.bean.FenrofenDevice;
import com.fenrofen.sdk.callback.IDevListCallback;
import com.fenrofen.sdk.json.BaseJSONObject;
import com.fenrofen.sdk.listener.FenrofenDeviceListener;

import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Looks up one device by the deviceID carried in the start intent's "jsonObject" extra, connects
 * to it, and reports the outcome on the local "fenrofen.camera.p2pallready" broadcast before stopping
 * itself.
 */
public class ConnectIPCService extends Service {
    private boolean hasConnected = false;
    private Timer timer;
    private Bundle bundle;
    private String deviceID;
    private ArrayList<CameraInfo> deviceList;

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }


    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A null intent neither arms the timeout nor starts a lookup.
        if (intent != null) {
            setTimerTask();
            bundle = intent.getExtras();
            dealConnect();
        }
        return super.onStartCommand(intent, Service.START_STICKY, startId);
    }

    // Reports a failed connection if nothing happened within 15 seconds
    private void setTimerTask() {
        // The previous timer is cancelled first, so a repeated start replaces the pending timeout
        // instead of leaving two running.
        if (timer != null) {
            timer.cancel();
        }
        timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                // The timeout report carries a null cameraInfo, so receivers cannot tell which
                // device it refers to. It is sent from the Timer's own background thread.
                sendConnectBroadCast(null, false);
            }
        }, 15000);
    }

    private void sendConnectBroadCast(CameraInfo cameraInfo, boolean connectIPCSuccess) {
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putSerializable("cameraInfo", cameraInfo);
        // The boolean is boxed to a Serializable. Receivers read it under the
        // "connect_ipc_success" key.
        bundle.putSerializable("connect_ipc_success", connectIPCSuccess);
        intent.setAction("fenrofen.camera.p2pallready");
        intent.putExtras(bundle);
        LocalBroadcastManager.getInstance(getApplicationContext()).sendBroadcast(intent);
        // stopSelf leads to onDestroy, which cancels the timer. A result that arrives before 15
        // seconds therefore suppresses the timeout report.
        stopSelf();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (timer != null) {
            timer.cancel();
        }
        timer = null;
    }

    private void dealConnect() {
        // Once a connect has started, later starts still re-arm the timeout but do not look the
        // device up again.
        if(hasConnected)
            return;
        if(bundle != null) {
            String jsonObject = bundle.getString("jsonObject");
            // If the JSON cannot be parsed, deviceID keeps its earlier value, which is null on a
            // first start. The lookup then still runs, but no device matches, because equals(null)
            // is false, so only the timeout reports.
            try {
                BaseJSONObject baseJSONObject = new BaseJSONObject(jsonObject);
                deviceID = baseJSONObject.optBaseJSONObject("data").optString("deviceID");
            } catch (Exception e) {
                e.printStackTrace();
            }
            netWorkRequest();
        }
    }

    private void netWorkRequest() {
        // Without a network connection nothing is requested, and the 15-second timeout is the only
        // report.
        if (!NetUtil.isConnected(getApplicationContext()))
            return;
        FenrofenUser.getInstance().getDeviceList(new IDevListCallback() {
            @Override
            public void onSuccess(FenrofenDevice fenrofenDevice) {
                // The list is reused across callbacks and cleared before each lookup's
                // devices are added.
                if(deviceList == null)
                    deviceList = new ArrayList<>();
                deviceList.clear();
                deviceList.addAll(fenrofenDevice.getIpcs());
                deviceList.addAll(fenrofenDevice.getDoorBells());
                deviceList.addAll(fenrofenDevice.getBatteryCameras());
                deviceList.addAll(fenrofenDevice.getVoiceBells());
                deviceList.addAll(fenrofenDevice.getFlightCameras());
                deviceList.addAll(fenrofenDevice.getFourthGenerations());
                for(CameraInfo cameraInfo : deviceList) {
                    // The loop checks every device, but hasConnected is set by the first match, so
                    // only that device starts a connect.
                    if(!hasConnected && cameraInfo.getDeviceID() != null && cameraInfo.getDeviceID().equals(deviceID))
                        startConnectIPC(cameraInfo);
                }
            }

            @Override
            public void onError(int errorCode, String errorMsg) {

            }
        });
    }

    private void startConnectIPC(CameraInfo cameraInfo) {
        if (deviceID != null) {
            // The flag is set before the asynchronous connect starts, so no other matching
            // callback can begin a second one.
            hasConnected = true;
            FenrofenUser.getInstance().getController().startConnect(new FenrofenDeviceListener() {
                @Override
                public void onSuccess(String message) {
                    sendConnectBroadCast(cameraInfo, true);
                }

                @Override
                public void onFailed(String error) {
                    sendConnectBroadCast(cameraInfo, false);
                }
            });
        }
    }
}
