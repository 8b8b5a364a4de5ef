/*
 * Starts from the "SleepTimeInfo" extra, or from a new 00:00–00:00 period, and shows its times in
 * two labels. onStartClick and onEndClick edit the labels through one shared wheel setup, and the
 * labels hold the picked times until onPostSleepTime copies them into info. For a jingle plan the
 * period is added to the list from the intent and returned. Otherwise the current plan is rebuilt
 * from the cached device params, the period is added, and the whole list is written as JSON under
 * the key chosen by the lighting, chime and alarm flags.
 */
package com.dormelin.weeye.view.activity.setting;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.fenrofen.base.base.activity.BaseActivity;
import com.fenrofen.base.view.pop.TimeSetPop;
import com.fenrofen.sdk.FenrofenUser;
import com.fenrofen.sdk.bean.SleepTimeInfo;
import com.fenrofen.sdk.callback.ISetDeviceParamsCallback;
import com.fenrofen.sdk.json.BaseJSONArray;
import com.fenrofen.sdk.json.BaseJSONObject;
import com.dormelin.weeye.R;
import com.dormelin.weeye.presenter.setting.SleepTimeListPresenter;

import org.json.JSONArray;

import java.util.ArrayList;
import java.util.Locale;

/**
 * Adds one period to a time plan (SleepTimeListActivity's add button): start and end picked on
 * wheels, then the plan with the new period is sent to the device. A jingle plan is handed back
 * to the list instead ("SleepTimeInfoList").
 */
public class HomeTimeSetActivity extends BaseActivity {
    TextView mStartTime;
    TextView mEndTime;

    private final ArrayList<String> hours = new ArrayList<>();
    private final ArrayList<ArrayList<String>> minutes = new ArrayList<>();
    private SleepTimeInfo info;
    private Bundle bundle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_custom_time_set);
        // With no extras an empty Bundle stands in, so every flag below reads false.
        bundle = getIntent().getExtras() == null ? new Bundle() : getIntent().getExtras();
        info = (SleepTimeInfo) bundle.getSerializable("SleepTimeInfo");
        if (info == null) {
            info = new SleepTimeInfo();
            info.setStartTime("00:00");
            info.setEndTime("00:00");
        }
        ArrayList<String> mins = new ArrayList<>();
        // A single 60-entry list serves as the minute wheel for every one of the 24 hours.
        for (int i = 0; i < 60; i++) mins.add(String.format(Locale.US, "%02d", i));
        for (int i = 0; i < 24; i++) {
            hours.add(String.format(Locale.US, "%02d", i));
            minutes.add(mins);
        }
        setTitle(getString(R.string.device_setting_time_set));
        mStartTime.setText(info.getStartTime());
        mEndTime.setText(info.getEndTime());
        ivSubmit.setImageResource(R.drawable.btn_right_submit);
        ivSubmit.setVisibility(View.VISIBLE);
    }

    /** Shows the wheels at the time label shows and writes the pick back into it. */
    private void pick(TextView label) {
        TimeSetPop pop = new TimeSetPop(this);
        pop.setPicker(hours, minutes, true);
        // For example, wheel positions 7 and 5 write "07:05".
        pop.setOnoptionsSelectListener((hour, minute) -> label.setText(hours.get(hour) + ":" + minutes.get(hour).get(minute)));
        pop.showAtLocation(label, Gravity.BOTTOM, 0, 0);
        // The wheels open at the time the label shows, which must be "HH:mm"; "07:05" selects 7
        // and 5. Text without ":" would throw here.
        String[] time = label.getText().toString().split(":");
        pop.setSelectOptions(Integer.parseInt(time[0]), Integer.parseInt(time[1]));
    }

    public void onStartClick() {
        pick(mStartTime);
    }

    public void onEndClick() {
        pick(mEndTime);
    }

    /** Saves the plan with the new period, enabled. */
    public void onPostSleepTime() {
        info.setStartTime(mStartTime.getText().toString());
        info.setEndTime(mEndTime.getText().toString());
        // The new period is always enabled, whatever the extra held.
        info.setEnable(true);
        if (bundle.getBoolean("isJinglePlan")) {
            // The list from the intent gets the period added and is returned as a whole; a missing
            // list starts empty.
            ArrayList<SleepTimeInfo> list = (ArrayList<SleepTimeInfo>) bundle.getSerializable("SleepTimeInfoList");
            if (list == null) list = new ArrayList<>();
            list.add(info);
            setResult(RESULT_OK, new Intent().putExtra("SleepTimeInfoList", list));
            finish();
            return;
        }
        boolean lighting = bundle.getBoolean("isLightingPlan");
        boolean chime = bundle.getBoolean("chimeplan");
        boolean alarm = bundle.getBoolean("isAlarmPlan");
        // The existing periods come from the cached params, and the same three flags pick both
        // this plan and the key used to save it.
        ArrayList<SleepTimeInfo> list = SleepTimeListPresenter.parse(SleepTimeListPresenter.planJson(
                FenrofenUser.getInstance().getCachedDeviceParams(), lighting, chime, alarm));
        list.add(info);
        BaseJSONArray array = new BaseJSONArray();
        for (SleepTimeInfo period : list) {
            BaseJSONObject object = new BaseJSONObject();
            object.put("enable", period.isEnable());
            object.put("start_time", period.getStartTime());
            object.put("stop_time", period.getEndTime());
            // A null repeat is sent as an empty array.
            object.put("repeat", period.getRepeat() == null ? new JSONArray() : new JSONArray(period.getRepeat()));
            array.put(object);
        }
        showLoading();
        FenrofenUser.getInstance().setDeviceParam(SleepTimeListPresenter.planKey(lighting, chime, alarm), array.toString(),
                new ISetDeviceParamsCallback() {
                    @Override
                    public void onSuccess() {
                        // Ignores the reply when the screen has already closed.
                        if (isViewClose()) return;
                        dismissLoading();
                        setResult(RESULT_OK);
                        finish();
                    }

                    @Override
                    public void onFailed(int errorCode, String errorMsg) {
                        if (isViewClose()) return;
                        dismissLoading();
                        showToast(R.string.toast_setting_fail);
                    }
                });
    }
}
