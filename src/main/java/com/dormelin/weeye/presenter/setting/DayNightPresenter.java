/*
 * Builds the list of selectable modes for either the full color setting or the day/night setting,
 * chosen by the "status" entry of the launch bundle, and sends the user's pick to the device
 * through the SDK singleton. initData must run first: it fills the item list from resource arrays
 * and loads the current mode from the cached device params into settingItemInfo. setDayNightMode
 * calls the SDK, and its callbacks store the chosen item and post a message to the Handler, which
 * reports success or failure to the view unless the view is closed.
 */
package com.dormelin.weeye.presenter.setting;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.fenrofen.base.entity.app_bean.SettingItemInfo;
import com.fenrofen.sdk.FenrofenUser;
import com.fenrofen.sdk.bean.DeviceParams;
import com.fenrofen.sdk.callback.ISetDeviceParamsCallback;
import com.dormelin.weeye.R;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class DayNightPresenter extends SettingPresenter implements DayNightContract.Presenter {
    private DayNightContract.View view;

    /**
     * Private codes used only between the SDK callbacks and the handler below.
     */
    private final int MSG_SET_DAY_NIGHT_MODE_SUCCESS = 2003;
    private final int MSG_SET_DAY_NIGHT_MODE_FAILED = 2004;

    private Bundle bundle;
    private SettingItemInfo settingItemInfo;
    private List<SettingItemInfo> settingItemInfoList;
    /**
     * Set by initData and read again by setDayNightMode to pick which SDK call to make.
     */
    public int status;

    public SettingItemInfo getSettingItemInfo() {
        return settingItemInfo;
    }

    public List<SettingItemInfo> getSettingItemInfoList() {
        return settingItemInfoList;
    }

    @Inject
    public DayNightPresenter(DayNightContract.View view) {
        this.view = view;
    }

    @Override
    public void initData(Context context, Bundle bundle) {
        super.initData(context, bundle);
        // Created only when null, so the list is not cleared and a second initData call appends
        // the items again.
        if (settingItemInfo == null) {
            settingItemInfo = new SettingItemInfo();
        }
        if (settingItemInfoList == null) {
            settingItemInfoList = new ArrayList<>();
        }
        this.bundle = bundle;
        // status 1 selects the full color mode, anything else the day/night mode
        status = bundle.getInt("status", 0);
        String[] timeArray;
        String[] desArray;
        if (status == 1) {
            timeArray = context.getResources().getStringArray(R.array.full_color_mode);
            desArray = context.getResources().getStringArray(R.array.full_color_mode_des);
        } else {
            timeArray = context.getResources().getStringArray(R.array.day_night_mode);
            desArray = context.getResources().getStringArray(R.array.day_night_mode_des);
        }
        // The same value array serves both modes; it, and the description array, must have at
        // least as many entries as the name array, since all three are indexed by the same loop
        // counter.
        int[] modeArray = context.getResources().getIntArray(R.array.day_night_mode_value);
        for (int i = 0; i < timeArray.length; i++) {
            SettingItemInfo modeInfo = new SettingItemInfo();
            modeInfo.setValue(modeArray[i]);
            modeInfo.setName(timeArray[i]);
            modeInfo.setDes(desArray[i]);
            settingItemInfoList.add(modeInfo);
        }
        // Without cached params, settingItemInfo keeps the default value of a new SettingItemInfo.
        DeviceParams deviceparams = getCacheDeviceParams();
        if (null == deviceparams) {
            return;
        }
        if (status == 1) {
            settingItemInfo.setValue(deviceparams.getFullColorMode());
        } else {
            settingItemInfo.setValue(deviceparams.getDayNightMode());
        }
    }

    @Override
    public int getSelectIndex() {
        // Returns the stored mode value itself, not a position looked up in settingItemInfoList.
        return settingItemInfo.getValue();
    }

    /**
     * Created without an explicit Looper, so it binds to the thread constructing the presenter and
     * view updates run there, whatever thread delivers the SDK callback.
     */
    private Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            // Checked again here because the view may close between the message being posted and
            // handled.
            if (view.isViewClose()) {
                return false;
            }
            switch (msg.what) {
                case MSG_SET_DAY_NIGHT_MODE_SUCCESS:
                    view.showSetDayNightMode(true);
                    break;
                case MSG_SET_DAY_NIGHT_MODE_FAILED:
                    view.showSetDayNightMode(false);
                    break;
                default:
                    break;
            }
            return false;
        }
    });

    @Override
    public void setDayNightMode(final SettingItemInfo info) {
        if (status == 1) {
            // On success the chosen item replaces settingItemInfo, so getSelectIndex then returns
            // the new mode; on failure the previous selection is kept.
            FenrofenUser.getInstance().setFullColorMode(info.getValue(), new ISetDeviceParamsCallback() {
                @Override
                public void onSuccess() {
                    if (handler != null && !view.isViewClose()) {
                        settingItemInfo = info;
                        handler.sendEmptyMessage(MSG_SET_DAY_NIGHT_MODE_SUCCESS);
                    }
                }

                @Override
                public void onFailed(int errorCode, final String errorMsg) {
                    if (handler != null && !view.isViewClose()) {
                        handler.sendEmptyMessage(MSG_SET_DAY_NIGHT_MODE_FAILED);
                    }
                }
            });
        } else {
            FenrofenUser.getInstance().setDayNightMode(info.getValue(), new ISetDeviceParamsCallback() {
                @Override
                public void onSuccess() {
                    if (handler != null && !view.isViewClose()) {
                        settingItemInfo = info;
                        handler.sendEmptyMessage(MSG_SET_DAY_NIGHT_MODE_SUCCESS);
                    }
                }
                @Override
                public void onFailed(int errorCode, final String errorMsg) {
                    if (handler != null && !view.isViewClose()) {
                        handler.sendEmptyMessage(MSG_SET_DAY_NIGHT_MODE_FAILED);
                    }
                }
            });
        }
    }
}
