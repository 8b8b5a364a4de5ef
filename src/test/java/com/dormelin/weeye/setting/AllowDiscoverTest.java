/*
 * Opens the settings hub for a camera whose JSON carries cpn:1 and follows its allow-discover row
 * to AllowDiscoverActivity. It waits for the unconnected layout, then switches discovery on.
 * Confirming the dialog that the switch raises must bring up the countdown layout while the switch
 * stays checked.
 */
package com.dormelin.weeye.setting;

import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.CompoundButton;

import com.dormelin.weeye.R;
import com.dormelin.weeye.view.activity.setting.AllowDiscoverActivity;
import com.dormelin.weeye.view.activity.setting.CameraSettingActivity;
import com.fenrofen.stub.cloud.DeviceSettingRoutes;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.HashMap;

/** NVRs may find the camera for a while, switched on from the hub's row. */
@RunWith(RobolectricTestRunner.class)
public class AllowDiscoverTest extends SettingTestSupport {
    @Test
    public void switchedOnTheCameraCanBeFoundAndTheCountdownRuns() {
        DeviceSettingRoutes.addCamera("512", "TP0100", "SN512", new HashMap<>());
        // Unlike CameraSettingTest.CAMERA, this JSON has cpn and no led or vec fields.
        CameraSettingActivity hub = CameraSettingTest.open("{\"deviceID\":\"512\",\"snNum\":\"SN512\",\"tp\":\"TP0100\","
                + "\"deviceName\":\"Shed\",\"ver\":20,\"devTypeID\":2,\"cpn\":1,\"relayLicenseID\":\"\"}");
        waitFor(() -> hub.getParamsStatus() == 1);
        hub.findViewById(R.id.layout_allow_discover).performClick();
        AllowDiscoverActivity discover = follow(hub, AllowDiscoverActivity.class);
        waitFor(() -> discover.findViewById(R.id.layoutUnconnected).getVisibility() == View.VISIBLE);

        ((CompoundButton) discover.findViewById(R.id.switchAllowDiscover)).setChecked(true);
        // The switch raises a confirmation dialog. Its positive button is taken from the latest
        // dialog, so no other dialog may open in between.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_positive).performClick();
        waitFor(() -> discover.findViewById(R.id.layoutCountdown).getVisibility() == View.VISIBLE);
        assertTrue(((CompoundButton) discover.findViewById(R.id.switchAllowDiscover)).isChecked());
    }
}
