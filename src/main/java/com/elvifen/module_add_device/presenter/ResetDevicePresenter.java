package com.elvifen.module_add_device.presenter;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Bundle;

import com.elvifen.module_add_device.contract.ResetDeviceContract;
import com.elvifen.module_add_device.view.chime.ChimeProNetActivity;
import com.fenrofen.base.util.NetUtil;

import javax.inject.Inject;

/**
 * Reset step: the user resets the device; the next step depends on the device and distribution
 * type. While shown, it follows the phone's network so a lost connection is told at once.
 */
public class ResetDevicePresenter extends AddPlaySoundPresenter implements ResetDeviceContract.Presenter {
    private final ResetDeviceContract.View view;
    /** A gateway on a cable (ChimeProNetActivity): it is set up through its hotspot. */
    public boolean isInsertReticle;
    private BroadcastReceiver wifiReceiver;

    @Inject
    public ResetDevicePresenter(ResetDeviceContract.View view) {
        super(view);
        this.view = view;
    }

    @Override
    public void initData(Context context, Bundle bundle) {
        super.initData(context, bundle);
        isInsertReticle = this.bundle.getBoolean(ChimeProNetActivity.INSERTRETICLE, false);
    }

    /** Opened from the NVR help: the step ends at the NVR's QR code. */
    public boolean isNvrHelp() {
        return bundle.getBoolean("isNvrHelp", false);
    }

    @Override
    public void clickNext() {
        int typeId = getDeviceTypeID();
        int distributionType = getDistributionType();
        if (distributionType == 5) {
            view.goConnectDeviceActivity(bundle);
        } else if (typeId == 7) {
            view.goChimeScanCodeActivity(bundle);
        } else if (typeId == 4 || distributionType == 2) {
            view.goRouterWiFiActivity(bundle);
        } else {
            view.goConfigWifiActivity(bundle);
        }
    }

    @Override
    public void registerWifi() {
        if (wifiReceiver != null) return;
        wifiReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context c, Intent intent) {
                if (!NetUtil.isConnected(c)) {
                    view.showToast(c.getString(com.elvifen.module_add_device.R.string.toast_network_error));
                }
            }
        };
        context.registerReceiver(wifiReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
    }

    @Override
    public void unRegisterWifi() {
        if (wifiReceiver != null) {
            context.unregisterReceiver(wifiReceiver);
            wifiReceiver = null;
        }
    }
}
