package com.dormelin.weeye.presenter.setting;

import com.fenrofen.sdk.bean.DeviceParams;
import com.fenrofen.sdk.bean.PatrolBean;
import com.fenrofen.sdk.json.BaseJSONArray;
import com.fenrofen.sdk.utils.JsonUtil;

import java.util.ArrayList;

import javax.inject.Inject;

/** Presenter of the timed patrols: the list as the device's cached parameters hold it. */
public class RegularlyPatrolPresenter extends SettingPresenter implements RegularlyPatrolContract.Presenter {
    /** The most timed patrols a camera keeps. */
    private static final int MAX_SIZE = 10;

    private final RegularlyPatrolContract.View view;
    private ArrayList<PatrolBean> timeInfoList = new ArrayList<>();

    @Inject
    public RegularlyPatrolPresenter(RegularlyPatrolContract.View view) {
        this.view = view;
    }

    /** Reads the patrols again from the cached parameters. */
    @Override
    public void stringToTimeList() {
        DeviceParams params = getCacheDeviceParams();
        try {
            timeInfoList = JsonUtil.getPatrolTimingInfos(params == null || params.getPatrolTimeList() == null
                    ? null : new BaseJSONArray(params.getPatrolTimeList()));
        } catch (Exception e) {
            timeInfoList = new ArrayList<>();
        }
    }

    public ArrayList<PatrolBean> getTimeInfoList() {
        return timeInfoList;
    }

    public int getMaxSize() {
        return MAX_SIZE;
    }
}
