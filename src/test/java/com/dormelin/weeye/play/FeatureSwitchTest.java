/*
 * Checks that switches in the live view reach the camera's parameters. Each test registers a
 * camera with DeviceSettingRoutes.addCamera and opens the player with type 0 through the shared
 * open helper. It then acts through the presenter or the siren view and waits for the value
 * DeviceParamsStandIn reports for the camera's serial. The last test removes the camera's
 * parameters after opening and expects a refusal.
 */
package com.dormelin.weeye.play;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import com.dormelin.weeye.R;
import com.dormelin.weeye.view.activity.device.SingleVideoPlayActivity;
import com.fenrofen.sdk.bean.CameraInfo;
import com.fenrofen.sdk.utils.GsonUtil;
import com.fenrofen.stub.cloud.DeviceSettingRoutes;
import com.fenrofen.stub.device.DeviceParamsStandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;
import java.util.Map;

/** Switching the camera's motion alarm from the live view reaches the camera's parameters. */
@RunWith(RobolectricTestRunner.class)
public class FeatureSwitchTest extends PlayTestSupport {
    @Test
    public void motionAlarmSwitchedFromTheLiveView() {
        // The switch starts off, with motionDetEnable at 0, so a reported 1 shows the change.
        Map<String, Object> params = new HashMap<>();
        params.put("motionDetEnable", 0);
        DeviceSettingRoutes.addCamera("721", "TP0100", "SN721", params);
        SingleVideoPlayActivity player = open("721", "SN721", 0);
        player.getPresenter().setMotionAlarm(true);
        // String.valueOf compares as text, so a reported 1 matches whether it is stored as a
        // number or a string.
        assertTrue(waitFor(() -> String.valueOf(DeviceParamsStandIn.get("SN721").reported().get("motionDetEnable")).equals("1")));
    }

    @Test
    public void sirenOfTheLiveViewSoundsOnTheCamera() {
        DeviceSettingRoutes.addCamera("723", "TP0100", "SN723", new HashMap<>());
        // Unlike the motion tests, the camera is parsed from JSON so that ver and sir are set on
        // it.
        CameraInfo camera = GsonUtil.fromJson("{\"deviceID\":\"723\",\"snNum\":\"SN723\",\"tp\":\"TP0100\","
                + "\"ver\":60,\"sir\":1}", CameraInfo.class);
        SingleVideoPlayActivity player = open(camera, 0);
        // find searches the decor view for the TextView whose text is the siren label.
        TextView siren = find(player.getWindow().getDecorView(), player.getString(R.string.device_flight_siren));
        siren.performClick();
        // Sounding the siren needs confirmation, given through the dialog's positive view.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_positive).performClick();
        assertTrue(waitFor(() -> String.valueOf(DeviceParamsStandIn.get("SN723").reported().get("siren")).equals("1")));
        // The countdown is looked up beside the siren label, inside the same parent view.
        View countdown = ((View) siren.getParent()).findViewById(R.id.rl_siren_time);
        assertTrue(waitFor(() -> countdown.getVisibility() == View.VISIBLE));
    }

    @Test
    public void switchRefusedWhenTheCameraIsGone() {
        DeviceSettingRoutes.addCamera("722", "TP0100", "SN722", new HashMap<>());
        SingleVideoPlayActivity player = open("722", "SN722", 0);
        // The parameters are removed only after the player has opened, so only the later setting
        // fails.
        DeviceParamsStandIn.remove("SN722");
        player.getPresenter().setMotionAlarm(true);
        // The failure toast must appear, and the failed attempt must not bring the removed entry
        // back.
        assertTrue(waitFor(() -> player.getString(R.string.toast_setting_fail).equals(ShadowToast.getTextOfLatestToast())));
        assertEquals(null, DeviceParamsStandIn.get("SN722"));
    }
}
