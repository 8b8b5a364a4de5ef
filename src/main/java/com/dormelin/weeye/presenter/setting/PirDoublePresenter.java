package com.dormelin.weeye.presenter.setting;

import android.content.Context;
import android.os.Bundle;

import com.dormelin.weeye.R;
import com.fenrofen.base.entity.app_bean.SettingItemInfo;
import com.fenrofen.sdk.FenrofenUser;
import com.fenrofen.sdk.bean.DeviceParams;

import java.util.List;

import javax.inject.Inject;

/**
 * Presenter of the dual-PIR floodlight camera: its sensors, sensitivity choices, the light and
 * siren they set off, and the names of the lighting durations.
 */
public class PirDoublePresenter extends SettingPresenter implements PirDoubleContract.Presenter {
    private final PirDoubleContract.View view;
    private List<SettingItemInfo> settingItemInfoList;
    private List<SettingItemInfo> durations;

    @Inject
    public PirDoublePresenter(PirDoubleContract.View view) {
        this.view = view;
    }

    @Override
    public void initData(Context context, Bundle bundle) {
        super.initData(context, bundle);
        DeviceParams params = getCacheDeviceParams();
        settingItemInfoList = items(context, R.array.pir_sensitivity, R.array.motion_sensitivity_value);
        settingItemInfo = selected(settingItemInfoList, params == null ? 1 : params.getPirDetSensitivity());
        durations = items(context, R.array.light_duration, R.array.light_duration_value);
    }

    public List<SettingItemInfo> getSettingItemInfoList() {
        return settingItemInfoList;
    }

    public SettingItemInfo getSettingItemInfo() {
        return settingItemInfo;
    }

    /** The name of a lighting duration in seconds (the seconds when it is not a listed one). */
    public String getLightDurationName(int seconds) {
        SettingItemInfo info = selected(durations, seconds);
        return info.getName() == null ? seconds + "s" : info.getName();
    }

    /** status: bit 0 the left sensor, bit 1 the right one. */
    @Override
    public void setDoublePir(int status) {
        FenrofenUser.getInstance().setDeviceParam("doublePirStatus", status, reportTo(view, view::showSetDoublePir));
    }

    @Override
    public void setPirSensitivity(SettingItemInfo info) {
        setSensitivity("PirDetSensitivity", info, view, view::showSetPirSensitivity);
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
