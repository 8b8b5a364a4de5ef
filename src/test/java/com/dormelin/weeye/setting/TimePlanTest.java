package com.dormelin.weeye.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dormelin.weeye.R;
import com.dormelin.weeye.view.activity.setting.CameraSettingActivity;
import com.dormelin.weeye.view.activity.setting.CustomTimeSetActivity;
import com.dormelin.weeye.view.activity.setting.DetectionAlarmActivity;
import com.dormelin.weeye.view.activity.setting.HomeTimeSetActivity;
import com.dormelin.weeye.view.activity.setting.MotionActivity;
import com.dormelin.weeye.view.activity.setting.RegularlyPatrolActivity;
import com.dormelin.weeye.view.activity.setting.SleepTimeListActivity;
import com.dormelin.weeye.view.activity.setting.TimeSetPopActivity;
import com.fenrofen.sdk.bean.SleepTimeInfo;
import com.fenrofen.stub.cloud.DeviceSettingRoutes;
import com.fenrofen.stub.device.DeviceParamsStandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;
import java.util.Map;

/** The alarm plan's periods and the timed patrols, from the hub's alarm row. */
@RunWith(RobolectricTestRunner.class)
public class TimePlanTest extends SettingTestSupport {
    private static final String CAMERA = "{\"deviceID\":\"531\",\"snNum\":\"SN531\",\"tp\":\"TP0531\","
            + "\"deviceName\":\"Gate\",\"ver\":20,\"devTypeID\":2,\"mdt\":1,\"pir\":1,\"relayLicenseID\":\"\"}";

    /**
     * motionDetEnable 1 turns motion detection on at the start, and patrolTimeList is an empty
     * JSON array, so the patrol page starts with no entries.
     */
    private DetectionAlarmActivity alarms() {
        Map<String, Object> params = new HashMap<>();
        params.put("motionDetEnable", 1);
        params.put("patrolTimeList", "[]");
        DeviceSettingRoutes.addCamera("531", "TP0531", "SN531", params);
        CameraSettingActivity hub = CameraSettingTest.open(CAMERA);
        waitFor(() -> hub.getParamsStatus() == 1);
        hub.findViewById(R.id.layout_detection_alarm).performClick();
        return follow(hub, DetectionAlarmActivity.class);
    }

    @Test
    public void alarmPlanPeriodAddedReachesTheCameraAndTheList() {
        DetectionAlarmActivity alarms = alarms();
        alarms.findViewById(R.id.layout_motion_detection).performClick();
        MotionActivity motion = follow(alarms, MotionActivity.class);
        motion.findViewById(R.id.layout_alarm_plan).performClick();
        SleepTimeListActivity list = follow(motion, SleepTimeListActivity.class);

        // The times are written straight into the text fields rather than through pickers; 22:00
        // to 06:30 spans midnight.
        list.findViewById(R.id.btn_add).performClick();
        HomeTimeSetActivity add = follow(list, HomeTimeSetActivity.class);
        ((TextView) add.findViewById(R.id.text_start_time)).setText("22:00");
        ((TextView) add.findViewById(R.id.text_end_time)).setText("06:30");
        add.findViewById(R.id.iv_submit).performClick();
        waitFor(add::isFinishing);
        // The reported alarmPlanList is turned into a string and searched for the start time in
        // the camera's start_time form.
        assertTrue(String.valueOf(DeviceParamsStandIn.get("SN531").reported().get("alarmPlanList"))
                .contains("\"start_time\":\"22:00\""));

        // The list page gets its result by hand, with no data; the single row counted afterwards
        // shows that the new period is listed.
        shadowOf(list).receiveResult(new Intent(list, HomeTimeSetActivity.class), Activity.RESULT_OK, null);
        RecyclerView rows = list.findViewById(R.id.time_recyclerView);
        assertEquals(1, rows.getAdapter().getItemCount());
    }

    @Test
    public void patrolRefusedByAnOfflineCameraStaysOpen() {
        DetectionAlarmActivity alarms = alarms();
        alarms.findViewById(R.id.layout_timing_patrol).performClick();
        RegularlyPatrolActivity patrol = follow(alarms, RegularlyPatrolActivity.class);
        patrol.findViewById(R.id.btn_add).performClick();
        TimeSetPopActivity add = follow(patrol, TimeSetPopActivity.class);

        DeviceParamsStandIn.remove("SN531");
        add.findViewById(R.id.iv_submit).performClick();
        waitFor(() -> add.getString(R.string.toast_setting_fail).equals(ShadowToast.getTextOfLatestToast()));
        // After the failure the page must stay open rather than finish.
        assertTrue(!add.isFinishing());
    }

    @Test
    public void customTimesComeBackOnSubmit() {
        // CustomTimeSetActivity is given a SleepTimeInfo of 00:00 to 00:00 under the key
        // "SleepTimeInfo", and returns it under the same key.
        SleepTimeInfo period = new SleepTimeInfo();
        period.setStartTime("00:00");
        period.setEndTime("00:00");
        CustomTimeSetActivity custom = Robolectric.buildActivity(CustomTimeSetActivity.class,
                new Intent().putExtra("SleepTimeInfo", period)).setup().get();
        ((TextView) custom.findViewById(R.id.text_start_time)).setText("22:00");
        ((TextView) custom.findViewById(R.id.text_end_time)).setText("06:30");
        custom.findViewById(R.id.iv_submit).performClick();
        // Submit must set RESULT_OK, and the returned period must carry the two times typed in
        // place of the ones passed in.
        assertEquals(Activity.RESULT_OK, shadowOf(custom).getResultCode());
        SleepTimeInfo back = (SleepTimeInfo) shadowOf(custom).getResultIntent().getSerializableExtra("SleepTimeInfo");
        assertEquals("22:00", back.getStartTime());
        assertEquals("06:30", back.getEndTime());
    }
}
