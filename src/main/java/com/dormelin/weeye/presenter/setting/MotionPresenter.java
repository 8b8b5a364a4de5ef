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
 * Presenter of motion detection: the sensitivity and alarm-frequency choices with the device's
 * current ones, and the switches, each sent to the device.
 */
public class MotionPresenter extends SettingPresenter implements MotionContract.Presenter {
    private final MotionContract.View view;
    private List<SettingItemInfo> settingItemInfoList;
    private SettingItemInfo settingItemInfo;
    private List<SettingItemInfo> settingItemFrequencyInfoList;
    private SettingItemInfo settingItemFrequencyInfo;

    @Inject
    public MotionPresenter(MotionContract.View view) {
        this.view = view;
    }

    @Override
    public void initData(Context context, Bundle bundle) {
        super.initData(context, bundle);
        DeviceParams params = getCacheDeviceParams();
        settingItemInfoList = items(context, R.array.motion_sensitivity, R.array.motion_sensitivity_value);
        settingItemInfo = selected(settingItemInfoList, params == null ? 1 : params.getMotionDetSensitivity());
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
    public void switchMotionEnable(int enable) {
        FenrofenUser.getInstance().setDeviceParam("motionDetEnable", enable, reportTo(view, view::showSwitchMotionEnable));
    }

    @Override
    public void setMotionSensitivity(SettingItemInfo info) {
        FenrofenUser.getInstance().setDeviceParam("motionDetSensitivity", info.getValue(), reportTo(view, result -> {
            if (result) settingItemInfo = info;
            view.showSetMotionSensitivity(result);
        }));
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
