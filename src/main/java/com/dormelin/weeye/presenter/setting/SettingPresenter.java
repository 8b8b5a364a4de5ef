package com.dormelin.weeye.presenter.setting;

import android.content.Context;
import android.os.Bundle;

import com.dormelin.weeye.R;
import com.fenrofen.base.base.BasePresenter;
import com.fenrofen.base.base.BaseView;
import com.fenrofen.base.entity.app_bean.SettingItemInfo;
import com.fenrofen.sdk.FenrofenUser;
import com.fenrofen.sdk.bean.CameraInfo;
import com.fenrofen.sdk.bean.DeviceParams;
import com.fenrofen.sdk.callback.ISetDeviceParamsCallback;
import com.fenrofen.sdk.utils.FenrofenDeviceUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Base of the device-setting presenters: the device whose settings are open (the "cameraInfo"
 * extra, else FenrofenUser's current device) and its cached parameters.
 */
public class SettingPresenter implements BasePresenter {
    public CameraInfo cameraInfo;
    private boolean closePreview;

    public void initData(Context context, Bundle bundle) {
        CameraInfo info = bundle == null ? null : (CameraInfo) bundle.getSerializable("cameraInfo");
        if (info != null) {
            FenrofenUser.getInstance().setCameraInfo(info);
        }
        cameraInfo = FenrofenUser.getInstance().getCameraInfo();
    }

    public CameraInfo getCameraInfo() {
        if (cameraInfo == null) cameraInfo = FenrofenUser.getInstance().getCameraInfo();
        return cameraInfo;
    }

    public DeviceParams getCacheDeviceParams() {
        return FenrofenUser.getInstance().getCachedDeviceParams();
    }

    public boolean isLowPowerDevice() {
        return FenrofenDeviceUtil.isLowPowerDevice(getCameraInfo());
    }

    /** Whether the live view that opened the settings must close when they do. */
    public boolean isClosePreview() {
        return closePreview;
    }

    public void setClosePreview(boolean closePreview) {
        this.closePreview = closePreview;
    }

    /** Hears the result of one device setting. */
    protected interface Report {
        void show(boolean result);
    }

    /** A device-setting callback that hands its result to report while view is still open. */
    protected static ISetDeviceParamsCallback reportTo(BaseView view, Report report) {
        return new ISetDeviceParamsCallback() {
            @Override
            public void onSuccess() {
                if (!view.isViewClose()) report.show(true);
            }

            @Override
            public void onFailed(int errorCode, String errorMsg) {
                if (!view.isViewClose()) report.show(false);
            }
        };
    }

    /** The choices of a setting list: names from one array, device values from another. */
    protected static List<SettingItemInfo> items(Context context, int namesRes, int valuesRes) {
        String[] names = context.getResources().getStringArray(namesRes);
        int[] values = context.getResources().getIntArray(valuesRes);
        List<SettingItemInfo> list = new ArrayList<>();
        for (int i = 0; i < names.length; i++) {
            list.add(item(names[i], values[i]));
        }
        return list;
    }

    /** The choice of list holding value, or a bare one of that value when the list has none. */
    protected static SettingItemInfo selected(List<SettingItemInfo> list, int value) {
        for (SettingItemInfo info : list) {
            if (info.getValue() == value) return info;
        }
        return item(null, value);
    }

    /** Choices of the detection screens (motion, PIR): sensitivity and alarm frequency, each with the device's. */
    protected List<SettingItemInfo> settingItemInfoList;
    protected SettingItemInfo settingItemInfo;
    protected List<SettingItemInfo> settingItemFrequencyInfoList;
    protected SettingItemInfo settingItemFrequencyInfo;

    /** Reads the device's sensitivity (named by namesRes) and alarm frequency into the choices. */
    protected void readDetectionChoices(Context context, int namesRes, int sensitivity, int frequency) {
        settingItemInfoList = items(context, namesRes, R.array.motion_sensitivity_value);
        settingItemInfo = selected(settingItemInfoList, sensitivity);
        settingItemFrequencyInfoList = items(context, R.array.alarm_frequency, R.array.alarm_frequency_value);
        settingItemFrequencyInfo = selected(settingItemFrequencyInfoList, frequency);
    }

    /** Sends a sensitivity (device parameter key); once the device took it, it is the one read back. */
    protected void setSensitivity(String key, SettingItemInfo info, BaseView view, Report report) {
        FenrofenUser.getInstance().setDeviceParam(key, info.getValue(), reportTo(view, result -> {
            if (result) settingItemInfo = info;
            report.show(result);
        }));
    }

    /** Sends the alarm frequency; once the device took it, it is the one read back. */
    public void setAlarmFrequency(SettingItemInfo info) {
        FenrofenUser.getInstance().setAlarmFrequency(info.getValue(), reportTo(detectionView, result -> {
            if (result) settingItemFrequencyInfo = info;
            detectionView.showSetAlarmFrequency(result);
        }));
    }

    /** The switches the detection screens (motion, PIR) share, each reported to their screen. */
    public interface DetectionView extends BaseView {
        void showSetAlarmFrequency(boolean isSuccess);

        void showSwitchHumanDet(boolean isSuccess);

        void showSwitchHumanDetDay(boolean isSuccess);

        void showSwitchHumanDetNight(boolean isSuccess);

        void showSwitchRemoveProtectAlert(boolean isSuccess);
    }

    /** The open detection screen; set by the motion and PIR presenters. */
    protected DetectionView detectionView;

    public void switchHumanDet(int enable) {
        FenrofenUser.getInstance().setHumanDetection(enable, reportTo(detectionView, detectionView::showSwitchHumanDet));
    }

    public void switchHumanDetDay(int enable) {
        FenrofenUser.getInstance().setHumanDetectionDay(enable, reportTo(detectionView, detectionView::showSwitchHumanDetDay));
    }

    public void switchHumanDetNight(int enable) {
        FenrofenUser.getInstance().setHumanDetectionNight(enable, reportTo(detectionView, detectionView::showSwitchHumanDetNight));
    }

    public void switchRemoveProtectAlert(int enable) {
        FenrofenUser.getInstance().setDeviceParam("removeProtectEnable", enable,
                reportTo(detectionView, detectionView::showSwitchRemoveProtectAlert));
    }

    /** The switches both settings hubs hold (the hub and the older basic-features one). */
    public interface HubView extends BaseView {
        void showSwitchLed(boolean isSuccess);

        void showSwitchHumanTrack(boolean isSuccess);

        void showSwitchHumanFrame(boolean isSuccess);
    }

    /** The open hub; set by the hubs' presenters. */
    protected HubView hubView;

    public void switchLed(int enable) {
        FenrofenUser.getInstance().setLedEnable(enable, reportTo(hubView, hubView::showSwitchLed));
    }

    public void switchHumanTrack(int enable) {
        FenrofenUser.getInstance().setHumanTrackEnable(enable, reportTo(hubView, hubView::showSwitchHumanTrack));
    }

    public void switchHumanFrame(int enable) {
        FenrofenUser.getInstance().setHumanFrameEnable(enable, reportTo(hubView, hubView::showSwitchHumanFrame));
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

    private static SettingItemInfo item(String name, int value) {
        SettingItemInfo info = new SettingItemInfo();
        info.setName(name);
        info.setValue(value);
        return info;
    }

    /** The screen closes: requests still running are dropped. */
    public void finish() {
    }
}
