package com.dormelin.weeye.presenter.setting;

import android.content.Context;
import android.os.Bundle;

import com.fenrofen.sdk.FenrofenUser;
import com.fenrofen.sdk.bean.DeviceParams;
import com.fenrofen.sdk.bean.SleepTimeInfo;
import com.fenrofen.sdk.json.BaseJSONArray;
import com.fenrofen.sdk.json.BaseJSONObject;

import java.util.ArrayList;

import javax.inject.Inject;

/**
 * Presenter of a time-period list. The plan kind comes from the extras (isAlarmPlan, chimeplan,
 * isLightingPlan, isJinglePlan, else the sleep plan); the periods are read from the device's
 * cached parameters and a changed list is sent whole to the device. A jingle plan is kept here
 * and handed back to the screen that opened the list.
 */
public class SleepTimeListPresenter extends SettingPresenter implements SleepTimeListContract.Presenter {
    /** The most periods a plan holds. */
    private static final int MAX_SIZE = 10;

    private final SleepTimeListContract.View view;
    private boolean alarmPlan;
    private boolean chimePlan;
    private boolean lightingPlan;
    private boolean jinglePlan;
    private String jinglePlanJson;
    private ArrayList<SleepTimeInfo> timeInfoList = new ArrayList<>();

    @Inject
    public SleepTimeListPresenter(SleepTimeListContract.View view) {
        this.view = view;
    }

    @Override
    public void initData(Context context, Bundle bundle) {
        super.initData(context, bundle);
        if (bundle != null) {
            alarmPlan = bundle.getBoolean("isAlarmPlan");
            chimePlan = bundle.getBoolean("chimeplan");
            lightingPlan = bundle.getBoolean("isLightingPlan");
            jinglePlan = bundle.getBoolean("isJinglePlan");
            jinglePlanJson = bundle.getString("SleepTimeInfoList");
        }
        stringToTimeList();
    }

    /** The device key the plan is kept under; the same order of kinds as the screen's. */
    public static String planKey(boolean lighting, boolean chime, boolean alarm) {
        if (lighting) return "flightParams.lightingPlanList";
        if (chime) return "chimePlanList";
        if (alarm) return "alarmPlanList";
        return "sleepTimeList";
    }

    /** The plan's periods as the device keeps them (a JSON list), null when it has none. */
    public static String planJson(DeviceParams params, boolean lighting, boolean chime, boolean alarm) {
        if (params == null) return null;
        if (lighting) return params.flightParams == null ? null : params.flightParams.getLightingPlanList();
        if (chime) return params.getChimePlanList();
        if (alarm) return params.getAlarmPlanList();
        return params.getSleepTimeList();
    }

    /** The periods of a JSON list of {enable, start_time, stop_time, repeat}. */
    public static ArrayList<SleepTimeInfo> parse(String json) {
        ArrayList<SleepTimeInfo> list = new ArrayList<>();
        if (json == null || json.isEmpty()) return list;
        try {
            BaseJSONArray array = new BaseJSONArray(json);
            for (int i = 0; i < array.length(); i++) {
                BaseJSONObject object = array.optBaseJSONObject(i);
                SleepTimeInfo info = new SleepTimeInfo();
                info.setEnable(object.optBoolean("enable"));
                info.setStartTime(object.optString("start_time"));
                info.setEndTime(object.optString("stop_time"));
                ArrayList<Integer> repeat = new ArrayList<>();
                org.json.JSONArray days = object.optJSONArray("repeat");
                for (int d = 0; days != null && d < days.length(); d++) repeat.add(days.optInt(d));
                info.setRepeat(repeat);
                list.add(info);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return list;
    }

    /** Reads the plan's periods again from where it is kept. */
    public void stringToTimeList() {
        timeInfoList = parse(jinglePlan ? jinglePlanJson
                : planJson(getCacheDeviceParams(), lightingPlan, chimePlan, alarmPlan));
    }

    private void send(String times) {
        FenrofenUser.getInstance().setDeviceParam(planKey(lightingPlan, chimePlan, alarmPlan), times, reportTo(view, result -> {
            if (result) timeInfoList = parse(times);
            view.showSetTimeList(result);
        }));
    }

    @Override
    public void setSleepModeTimes(String times) {
        send(times);
    }

    @Override
    public void setAlarmPlanTimes(String times) {
        send(times);
    }

    @Override
    public void setChimelanTimes(String times) {
        send(times);
    }

    @Override
    public void setLightingPlanTimes(String times) {
        send(times);
    }

    /** A jingle plan goes back to the jingle's screen when the list closes. */
    @Override
    public void setJinglePlan(String times) {
        jinglePlanJson = times;
        timeInfoList = parse(times);
        view.showSetTimeList(true);
    }

    public void getJinglePlanList() {
        stringToTimeList();
        view.refreshList();
    }

    public boolean isAlarmPlan() {
        return alarmPlan;
    }

    public boolean isChimePlan() {
        return chimePlan;
    }

    public boolean isLightingPlan() {
        return lightingPlan;
    }

    public boolean getJinglePlan() {
        return jinglePlan;
    }

    public ArrayList<SleepTimeInfo> getTimeInfoList() {
        return timeInfoList;
    }

    public void setTimeInfoList(ArrayList<SleepTimeInfo> timeInfoList) {
        this.timeInfoList = timeInfoList;
    }

    public int getMaxSize() {
        return MAX_SIZE;
    }
}
