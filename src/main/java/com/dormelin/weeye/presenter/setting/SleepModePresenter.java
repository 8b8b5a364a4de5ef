/*
 * Builds the four mode choices in initData, shows the cached mode and time plan at once, then asks
 * the device for fresh parameters and reads the cache again when they arrive. stringToTimeList is
 * the one reader: it sets sleepMode from the cached mode code through the camera info and refills
 * timeInfoList. setSleepMode sends a code and stores the resulting mode only after the device
 * accepts it while the screen is open.
 */
package com.dormelin.weeye.presenter.setting;

import android.content.Context;
import android.os.Bundle;

import com.dormelin.weeye.R;
import com.fenrofen.base.entity.app_bean.SleepMethodInfo;
import com.fenrofen.sdk.FenrofenUser;
import com.fenrofen.sdk.bean.DeviceParams;
import com.fenrofen.sdk.bean.SleepTimeInfo;
import com.fenrofen.sdk.callback.IGetDeviceParamsCallback;
import com.fenrofen.sdk.json.BaseJSONArray;
import com.fenrofen.sdk.json.BaseJSONObject;
import com.fenrofen.sdk.utils.GsonUtil;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * Presenter of the sleep mode page: the modes the device knows (codes 0 off, 1 on, 2 by time
 * plan, 3 by the phone's Wi-Fi), the device's current one and its time plan (sleepTimeList).
 */
public class SleepModePresenter extends SettingPresenter implements SleepModeContract.Presenter {
    private final SleepModeContract.View view;
    private final List<SleepMethodInfo> sleepModeList = new ArrayList<>();
    private final ArrayList<SleepTimeInfo> timeInfoList = new ArrayList<>();
    private String sleepMode;

    @Inject
    public SleepModePresenter(SleepModeContract.View view) {
        this.view = view;
    }

    @Override
    public void initData(Context context, Bundle bundle) {
        super.initData(context, bundle);
        // Cleared first so that a repeated initData does not add the four modes twice.
        sleepModeList.clear();
        sleepModeList.add(new SleepMethodInfo(context.getString(R.string.device_sleep_mode_off), "off", 0));
        sleepModeList.add(new SleepMethodInfo(context.getString(R.string.device_sleep_mode_on), "on", 1));
        sleepModeList.add(new SleepMethodInfo(context.getString(R.string.device_sleep_mode_time), "time", 2));
        sleepModeList.add(new SleepMethodInfo(context.getString(R.string.device_sleep_mode_geographic), "geographic", 3));
        stringToTimeList();
        FenrofenUser.getInstance().getDeviceParams(new IGetDeviceParamsCallback() {
            @Override
            public void onSuccess(DeviceParams deviceParams) {
                // Reads the cached parameters again rather than deviceParams itself.
                stringToTimeList();
                if (!view.isViewClose()) view.showGetSleepMode(true);
            }

            @Override
            public void onFailed(int code, String errMsg) {
                if (!view.isViewClose()) view.showGetSleepMode(false);
            }
        });
    }

    public List<SleepMethodInfo> getSleepModeList() {
        return sleepModeList;
    }

    public String getSleepMode() {
        return sleepMode;
    }

    public ArrayList<SleepTimeInfo> getTimeInfoList() {
        return timeInfoList;
    }

    @Override
    public void setSleepMode(int tag) {
        FenrofenUser.getInstance().setDeviceParam("sleepMode", tag, reportTo(view, result -> {
            // sleepMode takes the string that setSleepModeByCode returns for tag; on failure it
            // keeps its old value.
            if (result) sleepMode = getCameraInfo().setSleepModeByCode(tag);
            view.showSetSleepMode(result);
        }));
    }

    /** Reads the device's mode and time plan (a JSON list of start_time / stop_time) from the cached parameters. */
    public void stringToTimeList() {
        DeviceParams params = getCacheDeviceParams();
        if (params == null) {
            // Without cached parameters the mode comes from the camera info, and timeInfoList is
            // left as it was.
            sleepMode = getCameraInfo() == null ? null : getCameraInfo().getSleep();
            return;
        }
        sleepMode = getCameraInfo().setSleepModeByCode(params.getSleepMode());
        // From here the plan is rebuilt from scratch: a missing, empty or unparsable string leaves
        // it empty.
        timeInfoList.clear();
        if (params.getSleepTimeList() == null || params.getSleepTimeList().isEmpty()) return;
        BaseJSONArray array;
        try {
            array = new BaseJSONArray(params.getSleepTimeList());
        } catch (org.json.JSONException e) {
            return;
        }
        for (int i = 0; i < array.length(); i++) {
            BaseJSONObject item = array.optBaseJSONObject(i);
            BaseJSONObject info = new BaseJSONObject();
            // Renames the device keys to the field names GsonUtil fills SleepTimeInfo from:
            // start_time → startTime, stop_time → endTime. Example:
            // {"start_time":"22:00","stop_time":"06:00"} becomes one entry with startTime 22:00
            // and endTime 06:00.
            info.put("startTime", item.optString("start_time"));
            info.put("endTime", item.optString("stop_time"));
            timeInfoList.add(GsonUtil.fromJson(info.toString(), SleepTimeInfo.class));
        }
    }
}
