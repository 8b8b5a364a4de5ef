/*
 * Builds the hour and minute labels, opens a TimeSetPop when the time row is tapped, and writes
 * "HH:mm" into the label. save() copies the static patrol list, adds a PatrolBean with the label's
 * time and enable 1, turns the list into JSON with fastjson and sends it through setTimedPatrol.
 * On success the refresh event is posted and the screen closes; on failure it stays open.
 */
package com.dormelin.weeye.view.activity.setting;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.fenrofen.base.base.activity.BaseActivity;
import com.fenrofen.base.common.RxBus;
import com.fenrofen.base.view.pop.TimeSetPop;
import com.fenrofen.sdk.FenrofenUser;
import com.fenrofen.sdk.bean.PatrolBean;
import com.fenrofen.sdk.callback.ISetDeviceParamsCallback;
import com.dormelin.weeye.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Adds a timed patrol (RegularlyPatrolActivity's add button): the time of day picked on wheels; the
 * patrols (RegularlyPatrolActivity.patrolList) with the new one, switched on, go to the device,
 * then the list reloads (EVENT_REFRESH_TIME_LIST).
 */
public class TimeSetPopActivity extends BaseActivity {
    private TextView time;
    private final List<String> hours = numbers(24);
    private final List<List<String>> minutes = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_time_set_pop);
        setTitle(getString(R.string.device_patrol_regular));
        // Each hour gets its own list of 60 minute labels.
        for (int i = 0; i < 24; i++) minutes.add(numbers(60));
        time = findViewById(R.id.text_time);
        // An unpicked time is saved as 00:00.
        time.setText("00:00");
        findViewById(R.id.time_layout).setOnClickListener(v -> {
            TimeSetPop pop = new TimeSetPop(this);
            pop.setPicker(hours, minutes, true);
            // For example, positions 9 and 30 write "09:30".
            pop.setOnoptionsSelectListener((hour, minute) -> time.setText(hours.get(hour) + ":" + minutes.get(hour).get(minute)));
            // No selection is set here, so the wheels do not open at the label's current time.
            pop.showAtLocation(time, Gravity.BOTTOM, 0, 0);
        });
        ivSubmit.setImageResource(R.drawable.btn_right_submit);
        ivSubmit.setVisibility(View.VISIBLE);
        ivSubmit.setOnClickListener(v -> save());
    }

    private static List<String> numbers(int count) {
        List<String> list = new ArrayList<>();
        for (int i = 0; i < count; i++) list.add(String.format(Locale.US, "%02d", i));
        return list;
    }

    private void save() {
        List<PatrolBean> patrols = new ArrayList<>();
        // Works on a copy, so the static list does not change; a null list counts as empty.
        if (RegularlyPatrolActivity.patrolList != null) patrols.addAll(RegularlyPatrolActivity.patrolList);
        PatrolBean bean = new PatrolBean();
        bean.setT(time.getText().toString());
        bean.setEnable(1);
        patrols.add(bean);
        showLoading();
        FenrofenUser.getInstance().setTimedPatrol(JSON.toJSON(patrols).toString(), new ISetDeviceParamsCallback() {
            @Override
            public void onSuccess() {
                // Ignores the reply when the screen has already closed.
                if (isViewClose()) return;
                dismissLoading();
                // Posted before finish, so the patrol list reloads with the new entry.
                RxBus.getInstance().post("EVENT_REFRESH_TIME_LIST");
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
