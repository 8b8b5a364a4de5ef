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
 * Presenter of PIR detection: the sensitivity and alarm-frequency choices with the device's
 * current ones, the multi-level and dual-sensor settings, the lights and siren it sets off, and
 * the switches, each sent to the device.
 */
public class PirPresenter extends SettingPresenter implements PirContract.Presenter {
    private final PirContract.View view;
    private List<SettingItemInfo> settingItemInfoList;
    private SettingItemInfo settingItemInfo;
    private List<SettingItemInfo> settingItemFrequencyInfoList;
    private SettingItemInfo settingItemFrequencyInfo;

    @Inject
    public PirPresenter(PirContract.View view) {
        this.view = view;
    }

    @Override
    public void initData(Context context, Bundle bundle) {
        super.initData(context, bundle);
        DeviceParams params = getCacheDeviceParams();
        settingItemInfoList = items(context, R.array.pir_sensitivity, R.array.motion_sensitivity_value);
        settingItemInfo = selected(settingItemInfoList, params == null ? 1 : params.getPirDetSensitivity());
        settingItemFrequencyInfoList = items(context, R.array.alarm_frequency, R.array.alarm_frequency_value);
        settingItemFrequencyInfo = selected(settingItemFrequencyInfoList, params == null ? 0 : params.getAlarmFrequency());
    }

    public List<SettingItemInfo> getSettingItemInfoList() {
        return settingItemInfoList;
    }

    public SettingItemInfo getSettingItemInfo() {
        return settingItemInfo;
    }

    public List<SettingItemInfo> getSettingItemFrequencyInfoList() {
        return settingItemFrequencyInfoList;
    }

    public SettingItemInfo getSettingItemFrequencyInfo() {
        return settingItemFrequencyInfo;
    }

    @Override
    public void setPirEnable(int enable) {
        FenrofenUser.getInstance().setDeviceParam("PirDetEnable", enable, reportTo(view, view::showSetPirEnable));
    }

    @Override
    public void setPirSensitivity(SettingItemInfo info) {
        FenrofenUser.getInstance().setDeviceParam("PirDetSensitivity", info.getValue(), reportTo(view, result -> {
            if (result) settingItemInfo = info;
            view.showSetPirSensitivity(result);
        }));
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

    @Override
    public void setAlarmFrequency(SettingItemInfo info) {
        FenrofenUser.getInstance().setAlarmFrequency(info.getValue(), reportTo(view, result -> {
            if (result) settingItemFrequencyInfo = info;
            view.showSetAlarmFrequency(result);
        }));
    }

    @Override
    public void switchHumanDet(int enable) {
        FenrofenUser.getInstance().setHumanDetection(enable, reportTo(view, view::showSwitchHumanDet));
    }

    @Override
    public void switchHumanDetDay(int enable) {
        FenrofenUser.getInstance().setHumanDetectionDay(enable, reportTo(view, view::showSwitchHumanDetDay));
    }

    @Override
    public void switchHumanDetNight(int enable) {
        FenrofenUser.getInstance().setHumanDetectionNight(enable, reportTo(view, view::showSwitchHumanDetNight));
    }

    @Override
    public void switchRemoveProtectAlert(int enable) {
        FenrofenUser.getInstance().setDeviceParam("removeProtectEnable", enable,
                reportTo(view, view::showSwitchRemoveProtectAlert));
    }
}
