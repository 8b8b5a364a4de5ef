package com.elvifen.module_add_device.presenter;

import android.content.Context;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.elvifen.module_add_device.R;
import com.elvifen.module_add_device.contract.SmartWiFiContract;
import com.fenrofen.base.common.Preference;
import com.fenrofen.base.receiver.P2PAllReadyReceiver;
import com.fenrofen.sdk.FenrofenUser;
import com.fenrofen.sdk.bean.CameraInfo;
import com.fenrofen.sdk.callback.IDeviceStatusCallback;

import java.util.ArrayList;

import javax.inject.Inject;

/**
 * Waiting step: the device has been handed the Wi-Fi and the token; the cloud is asked every few
 * seconds which devices came online with the token. The first that does moves the flow on to the
 * search result (or the NVR result for an NVR kit); the screen's countdown ends the wait.
 */
public class SmartWiFiPresenter extends AddPlaySoundPresenter implements SmartWiFiContract.Presenter {
    private static final long POLL_MS = 3000;

    private final SmartWiFiContract.View view;
    /** Set when the wait is over (found, timed out or left). */
    public boolean isFinishSearch;
    /** An NVR kit: its cameras come through the NVR. */
    public boolean isNvrChannel;
    private String token;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private P2PAllReadyReceiver p2pAllReadyReceiver;

    @Inject
    public SmartWiFiPresenter(SmartWiFiContract.View view) {
        super(view);
        this.view = view;
    }

    @Override
    protected int getSoundRes() {
        return R.raw.voice_0005_connecting;
    }

    @Override
    public void initSearchDeviceParams() {
        token = bundle.getString("token", Preference.getPreference().getToken());
        isNvrChannel = getDeviceTypeID() == 11;
    }

    @Override
    public void registP2PAllReadyReceiver() {
        p2pAllReadyReceiver = new P2PAllReadyReceiver();
        p2pAllReadyReceiver.setOnBindFailedListener(cameraInfo -> {
            if (cameraInfo != null) cameraInfo.setAddStatus(2);
        });
        LocalBroadcastManager.getInstance(context).registerReceiver(p2pAllReadyReceiver,
                new IntentFilter("fenrofen.camera.p2pallready"));
    }

    public void unRegistP2PAllReadyReceiver() {
        if (p2pAllReadyReceiver != null) {
            LocalBroadcastManager.getInstance(context).unregisterReceiver(p2pAllReadyReceiver);
            p2pAllReadyReceiver = null;
        }
    }

    @Override
    public void startSearchDevice() {
        view.initDevice();
        handler.postDelayed(this::poll, POLL_MS);
    }

    private void poll() {
        if (view.isDestroyed()) return;
        if (isFinishSearch) {
            // The countdown ran out with nothing found (an NVR kit's screen opens the failure itself).
            if (!isNvrChannel) view.goSearchDeviceFailedActivity(bundle);
            return;
        }
        FenrofenUser.getInstance().getQRStatus(token, new IDeviceStatusCallback() {
            @Override
            public void onSuccess(ArrayList<CameraInfo> list) {
                if (view.isDestroyed()) return;
                if (isFinishSearch || list.isEmpty()) {
                    handler.postDelayed(SmartWiFiPresenter.this::poll, POLL_MS);
                    return;
                }
                isFinishSearch = true;
                view.findDevice();
                view.registerCloud();
                bundle.putSerializable("searchInfos", list);
                if (isNvrChannel) {
                    view.goAddNvrResultActivity(bundle);
                } else {
                    view.goSearchDeviceActivity(bundle);
                }
            }

            @Override
            public void onError(int errorCode, String errorMsg) {
                handler.postDelayed(SmartWiFiPresenter.this::poll, POLL_MS);
            }
        });
    }

    @Override
    public void activityFinish() {
        isFinishSearch = true;
        handler.removeCallbacksAndMessages(null);
        view.release();
    }
}
