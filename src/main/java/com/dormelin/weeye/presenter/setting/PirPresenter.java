package com.dormelin.weeye.presenter.setting;

import android.content.Context;
import android.os.Bundle;

import com.dormelin.weeye.R;
import com.fenrofen.base.entity.app_bean.SettingItemInfo;
import com.fenrofen.sdk.FenrofenUser;
import com.fenrofen.sdk.bean.DeviceParams;

import javax.inject.Inject;

/**
 * Presenter of PIR detection: the sensitivity and alarm-frequency choices with the device's
 * current ones, the multi-level and dual-sensor settings, the lights and siren it sets off, and
 * the switches, each sent to the device.
 */
public class PirPresenter extends SettingPresenter implements PirContract.Presenter {
    private final PirContract.View view;

    @Inject
    public PirPresenter(PirContract.View view) {
        this.view = view;
        detectionView = view;
    }

    @Override
    public void initData(Context context, Bundle bundle) {
        super.initData(context, bundle);
        DeviceParams params = getCacheDeviceParams();
        readDetectionChoices(context, R.array.pir_sensitivity, params == null ? 1 : params.getPirDetSensitivity(),
                params == null ? 0 : params.getAlarmFrequency());
    }

    @Override
    public void setPirEnable(int enable) {
        FenrofenUser.getInstance().setDeviceParam("PirDetEnable", enable, reportTo(view, view::showSetPirEnable));
    }

    @Override
    public void setPirSensitivity(SettingItemInfo info) {
        setSensitivity("PirDetSensitivity", info, view, view::showSetPirSensitivity);
    }

    @Override
    public void setPirLevel(int level) {
        FenrofenUser.getInstance().setDeviceParam("PirDetLevel", level, reportTo(view, view::showSetPirLevel));
    }

    /** status: bit 0 the left sensor, bit 1 the right one. */
    @Override
    public void setDoublePir(int status) {
        FenrofenUser.getInstance().setDeviceParam("doublePirStatus", status, reportTo(view, view::showSetDoublePir));
    }

    @Override
    public void setLinkLightOn(int enable) {
        FenrofenUser.getInstance().setFlightParam("linkLightingEnable", enable, reportTo(view, view::showSetLinkLightOn));
    }

    @Override
    public void setLinkSiren(int enable) {
        FenrofenUser.getInstance().setFlightParam("linkSirenEnable", enable, reportTo(view, view::showSetLinkSiren));
    }
}
