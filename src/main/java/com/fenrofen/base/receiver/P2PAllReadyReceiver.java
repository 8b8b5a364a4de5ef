package com.fenrofen.base.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.fenrofen.sdk.bean.CameraInfo;

/**
 * Hears ConnectIPCService's local "fenrofen.camera.p2pallready" broadcast: whether the device just
 * added could be reached. A device that could not is reported to the bind-failed listener.
 */
public class P2PAllReadyReceiver extends BroadcastReceiver {

    public interface OnBindFailedListener {
        void bindFailed(CameraInfo cameraInfo);
    }

    private OnBindFailedListener onBindFailedListener;

    public void setOnBindFailedListener(OnBindFailedListener onBindFailedListener) {
        this.onBindFailedListener = onBindFailedListener;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        Bundle extras = intent.getExtras();
        if (extras == null || extras.getBoolean("connect_ipc_success", false)) return;
        if (onBindFailedListener != null) {
            onBindFailedListener.bindFailed((CameraInfo) extras.getSerializable("cameraInfo"));
        }
    }
}
