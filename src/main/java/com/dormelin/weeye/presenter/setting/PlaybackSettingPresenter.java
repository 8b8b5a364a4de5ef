/*
 * Keeps one selected choice, settingItemInfo, that stands for both the recording length (its
 * value) and whether event recording is on (its enable flag). initData builds the length choices
 * from two resource arrays and preselects value 0. getEventRecordingData then replaces that
 * selection from the device's fresh parameters. Both setters send type and length together through
 * setPlaybackRecordVideo and change the selection only after the device accepts while the screen
 * is open, so initData must run before any other call.
 */
package com.dormelin.weeye.presenter.setting;

import android.content.Context;
import android.os.Bundle;

import com.dormelin.weeye.R;
import com.fenrofen.base.entity.app_bean.SettingItemInfo;
import com.fenrofen.sdk.FenrofenUser;
import com.fenrofen.sdk.bean.DeviceParams;
import com.fenrofen.sdk.callback.IGetDeviceParamsCallback;

import java.util.List;

import javax.inject.Inject;

/**
 * Presenter of event recording: on (SD record type 0, recording on events) with the length of a
 * recording, or off (recording all day, type 1).
 */
public class PlaybackSettingPresenter extends SettingPresenter implements PlaybackSettingContract.Presenter {
    private final PlaybackSettingContract.View view;
    private List<SettingItemInfo> settingItemInfoList;
    /**
     * Hides the base class field of the same name; the base class setSensitivity never writes this
     * one.
     */
    private SettingItemInfo settingItemInfo;

    @Inject
    public PlaybackSettingPresenter(PlaybackSettingContract.View view) {
        this.view = view;
    }

    @Override
    public void initData(Context context, Bundle bundle) {
        super.initData(context, bundle);
        settingItemInfoList = items(context, R.array.event_recording_time, R.array.event_recording_time_value);
        settingItemInfo = selected(settingItemInfoList, 0);
    }

    public List<SettingItemInfo> getSettingItemInfoList() {
        return settingItemInfoList;
    }

    public SettingItemInfo getSettingItemInfo() {
        return settingItemInfo;
    }

    @Override
    public void getEventRecordingData() {
        FenrofenUser.getInstance().getDeviceParams(new IGetDeviceParamsCallback() {
            @Override
            public void onSuccess(DeviceParams params) {
                settingItemInfo = selected(settingItemInfoList, params.getSdRecordDuration());
                // Record type 0 means recording on events, so it maps to enable 1; type 1, all-day
                // recording, maps to 0.
                settingItemInfo.setEnable(params.getSdRecordType() == 0 ? 1 : 0);
                if (!view.isViewClose()) view.showGetEventRecordingData(true);
            }

            @Override
            public void onFailed(int code, String errMsg) {
                if (!view.isViewClose()) view.showGetEventRecordingData(false);
            }
        });
    }

    @Override
    public void switchEventRecording(int enable) {
        // Inverts enable into a record type (1 → 0, 0 → 1) and keeps the current length, so only
        // the mode changes.
        FenrofenUser.getInstance().setPlaybackRecordVideo(enable == 1 ? 0 : 1, settingItemInfo.getValue(),
                reportTo(view, result -> {
                    // This may mark an entry of settingItemInfoList itself, since settingItemInfo
                    // is usually taken from that list.
                    if (result) settingItemInfo.setEnable(enable);
                    view.showSwitchEventRecording(result);
                }));
    }

    @Override
    public void setEventRecordingTime(SettingItemInfo info) {
        // Always sends type 0, so picking a length also turns event recording on.
        FenrofenUser.getInstance().setPlaybackRecordVideo(0, info.getValue(), reportTo(view, result -> {
            if (result) {
                info.setEnable(1);
                settingItemInfo = info;
            }
            view.showSetEventRecordingTime(result);
        }));
    }
}
