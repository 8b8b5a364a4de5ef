/*
 * Fills the shared detection choices from R.array.motion_sensitivity, marking the cached device's
 * sensitivity and alarm frequency; when no parameters are cached, these default to 1 and 0. It
 * sends the motion switch and sensitivity to the device. The remaining Presenter methods, such as
 * alarm frequency and human detection, are inherited from SettingPresenter.
 */
package com.dormelin.weeye.presenter.setting;

import android.content.Context;
import android.os.Bundle;

import com.dormelin.weeye.R;
import com.fenrofen.base.entity.app_bean.SettingItemInfo;
import com.fenrofen.sdk.FenrofenUser;
import com.fenrofen.sdk.bean.DeviceParams;

import javax.inject.Inject;

/**
 * Presenter of motion detection: the sensitivity and alarm-frequency choices with the device's
 * current ones, and the switches, each sent to the device.
 */
public class MotionPresenter extends SettingPresenter implements MotionContract.Presenter {
    private final MotionContract.View view;

    @Inject
    public MotionPresenter(MotionContract.View view) {
        this.view = view;
        // detectionView lets SettingPresenter's shared detection methods report to this same view.
        detectionView = view;
    }

    @Override
    public void initData(Context context, Bundle bundle) {
        super.initData(context, bundle);
        DeviceParams params = getCacheDeviceParams();
        readDetectionChoices(context, R.array.motion_sensitivity, params == null ? 1 : params.getMotionDetSensitivity(),
                params == null ? 0 : params.getAlarmFrequency());
    }

    @Override
    public void switchMotionEnable(int enable) {
        FenrofenUser.getInstance().setDeviceParam("motionDetEnable", enable, reportTo(view, view::showSwitchMotionEnable));
    }

    @Override
    public void setMotionSensitivity(SettingItemInfo info) {
        setSensitivity("motionDetSensitivity", info, view, view::showSetMotionSensitivity);
    }
}
