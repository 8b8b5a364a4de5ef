/*
 * Builds the alarm's type list from resource arrays, attaches a description to each item and picks
 * the item matching the cached type. Each setter then sends one device parameter and reports the
 * outcome to the view's matching callback. initData must run before the getters, which return what
 * it built.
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

/** Presenter of the sound-and-light alarm: its types (light only is 1), switch and volume. */
public class SoundLightAlarmPresenter extends SettingPresenter implements SoundLightAlarmContract.Presenter {
    private final SoundLightAlarmContract.View view;
    private List<SettingItemInfo> settingItemInfoList;

    @Inject
    public SoundLightAlarmPresenter(SoundLightAlarmContract.View view) {
        this.view = view;
    }

    @Override
    public void initData(Context context, Bundle bundle) {
        super.initData(context, bundle);
        DeviceParams params = getCacheDeviceParams();
        settingItemInfoList = items(context, R.array.sound_light_type, R.array.sound_light_type_value);
        // Descriptions are matched to items by position, so sound_light_type_des needs at least as
        // many entries as the built list, or the loop below throws.
        String[] des = context.getResources().getStringArray(R.array.sound_light_type_des);
        for (int i = 0; i < settingItemInfoList.size(); i++) {
            settingItemInfoList.get(i).setDes(des[i]);
        }
        // With no cached parameters, the value 0 is used to pick the selected item.
        settingItemInfo = selected(settingItemInfoList, params == null ? 0 : params.getSoundLightType());
    }

    public List<SettingItemInfo> getSettingItemInfoList() {
        return settingItemInfoList;
    }

    public SettingItemInfo getSettingItemInfo() {
        return settingItemInfo;
    }

    @Override
    public void setSoundLightEnable(int enable) {
        FenrofenUser.getInstance().setDeviceParam("soundLightEnable", enable, reportTo(view, view::showSetSoundLightEnable));
    }

    @Override
    public void setSoundLightType(SettingItemInfo info) {
        setSensitivity("soundLightType", info, view, view::showSetSoundLightType);
    }

    @Override
    public void setSoundLightVolume(int volume) {
        // The volume goes under comDeviceVolume, not under a key of its own.
        FenrofenUser.getInstance().setDeviceParam("comDeviceVolume", volume, reportTo(view, view::showSetSoundLightVolume));
    }
}
