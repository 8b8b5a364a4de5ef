/*
 * Drives the camera settings screen under Robolectric into its detection-and-alarm screens and
 * checks what reaches the device. The hub helper registers camera SN502 with the cloud routes,
 * opens the settings screen from the CAMERA JSON and waits for its parameters; each test then
 * clicks rows and follows the screens they start. One test picks a motion sensitivity from a list
 * and reads it back from the device's reported parameters. The other removes the device before
 * flipping the PIR switch and expects a failure toast with the switch back off.
 */
package com.dormelin.weeye.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.widget.CompoundButton;

import androidx.recyclerview.widget.RecyclerView;

import com.dormelin.weeye.R;
import com.dormelin.weeye.view.activity.setting.CameraSettingActivity;
import com.dormelin.weeye.view.activity.setting.DetectionAlarmActivity;
import com.dormelin.weeye.view.activity.setting.MotionActivity;
import com.dormelin.weeye.view.activity.setting.PirActivity;
import com.fenrofen.stub.cloud.DeviceSettingRoutes;
import com.fenrofen.stub.device.DeviceParamsStandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;
import java.util.Map;

/** Detection and alarms, from the hub's alarm row to the motion and PIR screens. */
@RunWith(RobolectricTestRunner.class)
public class DetectionAlarmTest extends SettingTestSupport {
    /**
     * The deviceID and snNum here agree with the ids hub registers with addCamera and that the
     * tests later look up in DeviceParamsStandIn.
     */
    private static final String CAMERA = "{\"deviceID\":\"502\",\"snNum\":\"SN502\",\"tp\":\"TP0200\","
            + "\"deviceName\":\"Yard\",\"ver\":20,\"devTypeID\":2,\"mdt\":1,\"pir\":1,\"relayLicenseID\":\"\"}";

    /**
     * Each device starts with motion detection on and PIR off. The sensitivity is 0 for the list
     * test, so choosing 2 is a real change, and 1 for the PIR test.
     */
    private CameraSettingActivity hub(int motionSensitivity) {
        Map<String, Object> params = new HashMap<>();
        params.put("motionDetEnable", 1);
        params.put("motionDetSensitivity", motionSensitivity);
        params.put("PirDetEnable", 0);
        DeviceSettingRoutes.addCamera("502", "TP0200", "SN502", params);
        CameraSettingActivity hub = CameraSettingTest.open(CAMERA);
        // Rows are clicked only after getParamsStatus() reports 1, so the next screens open on the
        // device's loaded parameters.
        waitFor(() -> hub.getParamsStatus() == 1);
        return hub;
    }

    @Test
    public void motionSensitivityChosenInTheListReachesTheCamera() {
        CameraSettingActivity hub = hub(0);
        hub.findViewById(R.id.layout_detection_alarm).performClick();
        DetectionAlarmActivity alarms = follow(hub, DetectionAlarmActivity.class);

        alarms.findViewById(R.id.layout_motion_detection).performClick();
        MotionActivity motion = follow(alarms, MotionActivity.class);
        RecyclerView list = motion.findViewById(R.id.recyclerView);
        // A RecyclerView has no view holders until it is measured and laid out. The 1000 by 1000
        // box is tall enough for all three rows, so position 2 has a holder to click.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 1000);
        assertEquals(3, list.getAdapter().getItemCount());
        list.findViewHolderForAdapterPosition(2).itemView.performClick();
        waitFor(() -> motion.getString(R.string.toast_set_success).equals(ShadowToast.getTextOfLatestToast()));
        // Worked case: the third row, position 2, turns the stored sensitivity 0 into 2 on the
        // device.
        assertEquals(2, DeviceParamsStandIn.get("SN502").reported().get("motionDetSensitivity"));
    }

    @Test
    public void pirSwitchRefusedByAnOfflineCameraFallsBack() {
        CameraSettingActivity hub = hub(1);
        hub.findViewById(R.id.layout_detection_alarm).performClick();
        DetectionAlarmActivity alarms = follow(hub, DetectionAlarmActivity.class);
        alarms.findViewById(R.id.layout_pir).performClick();
        PirActivity pir = follow(alarms, PirActivity.class);

        // The device is removed only after the PIR screen has opened. The screen loads normally,
        // and only the switch change finds the camera gone.
        DeviceParamsStandIn.remove("SN502");
        CompoundButton pirSwitch = pir.findViewById(R.id.switch_pir);
        pirSwitch.setChecked(true);
        waitFor(() -> pir.getString(R.string.toast_setting_fail).equals(ShadowToast.getTextOfLatestToast()));
        // The switch, set to true above, must fall back to unchecked once the setting fails.
        assertFalse(pirSwitch.isChecked());
    }
}
