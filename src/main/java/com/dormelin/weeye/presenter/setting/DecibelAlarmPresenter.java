/*
 * Loads the sound sensitivity choices on init and marks the one matching the cached device value.
 * Switch and sensitivity changes go to the device through the SDK singleton, and each outcome is
 * routed back to the view's matching callback. initData must run before either getter, since it
 * fills both the list and the inherited selection.
 */
package com.dormelin.weeye.presenter.setting;

import android.content.Context;
import android.os.Bundle;

import com.dormelin.weeye.R;
import com.fenrofen.base.entity.app_bean.SettingItemInfo;
import com.fenrofen.sdk.FenrofenUser;
import com.fenrofen.sdk.bean.DeviceParams;

import java.util.List;

import javax.inject.Inject;

/** Presenter of sound detection: the sensitivity choices and the switches, sent to the device. */
public class DecibelAlarmPresenter extends SettingPresenter implements DecibelAlarmContract.Presenter {
    private final DecibelAlarmContract.View view;
    private List<SettingItemInfo> settingItemInfoList;

    @Inject
    public DecibelAlarmPresenter(DecibelAlarmContract.View view) {
        this.view = view;
    }

    @Override
    public void initData(Context context, Bundle bundle) {
        super.initData(context, bundle);
        DeviceParams params = getCacheDeviceParams();
        settingItemInfoList = items(context, R.array.motion_sensitivity, R.array.motion_sensitivity_value);
        // With no cached parameters, 1 is passed as the current value to pick the selection from.
        settingItemInfo = selected(settingItemInfoList, params == null ? 1 : params.getSoundDetSensitivity());
    }

    public List<SettingItemInfo> getSettingItemInfoList() {
        return settingItemInfoList;
    }

    public SettingItemInfo getSettingItemInfo() {
        return settingItemInfo;
    }

    @Override
    public void switchSoundEnable(int enable) {
        // The key is the device parameter name; the callback built by reportTo answers the view
        // with success or failure.
        FenrofenUser.getInstance().setDeviceParam("soundDetEnable", enable, reportTo(view, view::showSwitchSoundEnable));
    }

    @Override
    public void setSoundSensitivity(SettingItemInfo info) {
        // Unlike the two switches, this goes through the inherited setSensitivity helper, passing
        // the parameter key and the chosen item.
        setSensitivity("soundDetSensitivity", info, view, view::showSetSoundSensitivity);
    }

    @Override
    public void setAbnormalNoiseEnable(int enable) {
        FenrofenUser.getInstance().setDeviceParam("abnormalNoiseEnable", enable,
                reportTo(view, view::showSetAbnormalNoiseEnable));
    }
}
