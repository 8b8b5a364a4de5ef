/*
 * Builds the chime's song list from the cached device parameters once, in initData, and keeps the
 * current choice in settingItemInfo. Each setter sends one parameter to the device and passes the
 * result to the view. Only a song change also updates local state, and only on success, so the
 * list's choice follows what the device accepted.
 */
package com.dormelin.weeye.presenter.setting;

import android.content.Context;
import android.os.Bundle;

import com.fenrofen.base.entity.app_bean.SettingItemInfo;
import com.fenrofen.sdk.FenrofenUser;
import com.fenrofen.sdk.bean.DeviceParams;

import java.util.ArrayList;

import javax.inject.Inject;

/**
 * Presenter of the wireless chime: its songs are the device's song list (the chosen one by name),
 * each setting goes to the device; pairing asks the doorbell to pair a chime (1) or forget it (0).
 */
public class WirelessChimeSettingPresenter extends SettingPresenter implements WirelessChimeSettingContract.Presenter {
    private final WirelessChimeSettingContract.View view;

    @Inject
    public WirelessChimeSettingPresenter(WirelessChimeSettingContract.View view) {
        this.view = view;
    }

    @Override
    public void initData(Context context, Bundle bundle) {
        super.initData(context, bundle);
        // The list is reset first, so with no cached parameters or no song list the screen gets an
        // empty list and whatever selected returns for -1.
        settingItemInfoList = new ArrayList<>();
        settingItemInfo = selected(settingItemInfoList, -1);
        DeviceParams params = getCacheDeviceParams();
        if (params == null || params.getWirelessChimeSongList() == null) return;
        for (int i = 0; i < params.getWirelessChimeSongList().size(); i++) {
            SettingItemInfo info = new SettingItemInfo();
            info.setName(params.getWirelessChimeSongList().get(i));
            // Each item's value is its position; for example, the third song has value 2.
            info.setValue(i);
            settingItemInfoList.add(info);
            // Matching is by name, so if two songs share the chosen name, the later one ends up
            // selected.
            if (info.getName().equals(params.getWirelessChimeSelectSong())) settingItemInfo = info;
        }
    }

    @Override
    public void setWirelessChimeEnable(int enable) {
        FenrofenUser.getInstance().setDeviceParam("wirelessChimeEnable", enable, reportTo(view, view::showSetWirelessChimeEnable));
    }

    @Override
    public void setWirelessChimeSelectSong(SettingItemInfo info) {
        // The device is sent the song's name, not its value.
        FenrofenUser.getInstance().setDeviceParam("wirelessChimeSelectSong", info.getName(), reportTo(view, result -> {
            if (result) settingItemInfo = info;
            view.showSetWirelessChimeSelectSong(result);
        }));
    }

    @Override
    public void setWirelessChimeVolume(int volume) {
        FenrofenUser.getInstance().setDeviceParam("wirelessChimeVolume", volume, reportTo(view, view::showSetWirelessChimeVolume));
    }

    @Override
    public void bindWirelessChime() {
        FenrofenUser.getInstance().setDeviceParam("wirelessChimePair", 1, reportTo(view, view::showBindWirelessChime));
    }

    @Override
    public void unbindWirelessChime() {
        FenrofenUser.getInstance().setDeviceParam("wirelessChimePair", 0, reportTo(view, view::showUnbindWirelessChime));
    }
}
