/*
 * Checks the firmware-version screen against cloud routes that offer a newer firmware for the
 * device's tp. firmwarePage registers camera SN505 at TP0500-1.0.0 with a given battery percent
 * and maps TP0500 to TP0500-1.1.0. It then opens the settings screen from the given JSON and
 * follows the firmware row until the upgrade button is visible. One test, at 90 percent, upgrades
 * and waits for the new firmware to be reported and shown. The other, a devTypeID 5 device at 10
 * percent, expects a low-power toast and an unchanged firmware.
 */
package com.dormelin.weeye.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.dormelin.weeye.R;
import com.dormelin.weeye.view.activity.setting.CameraSettingActivity;
import com.dormelin.weeye.view.activity.setting.DeviceUpgradeActivity;
import com.dormelin.weeye.view.activity.setting.DeviceVersionActivity;
import com.fenrofen.stub.cloud.DeviceSettingRoutes;
import com.fenrofen.stub.device.DeviceParamsStandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;
import java.util.Map;

/** The firmware page finds a newer firmware at the cloud and upgrades the camera. */
@RunWith(RobolectricTestRunner.class)
public class FirmwareTest extends SettingTestSupport {
    /**
     * The camera JSON is a parameter, so the two tests can give the same SN505 device different
     * devTypeID values and keys.
     */
    private DeviceVersionActivity firmwarePage(String camera, int battery) {
        Map<String, Object> params = new HashMap<>();
        params.put("firmwareCode", "TP0500-1.0.0");
        params.put("batteryPercent", battery);
        DeviceSettingRoutes.addCamera("505", "TP0500", "SN505", params);
        DeviceSettingRoutes.FIRMWARE.put("TP0500", "TP0500-1.1.0");
        CameraSettingActivity hub = CameraSettingTest.open(camera);
        waitFor(() -> hub.getParamsStatus() == 1);
        hub.findViewById(R.id.layout_firmware_version).performClick();
        DeviceVersionActivity page = follow(hub, DeviceVersionActivity.class);
        // Both tests start once the upgrade button is visible, the sign that the page found the
        // newer firmware.
        waitFor(() -> page.findViewById(R.id.btn_upgrade).getVisibility() == View.VISIBLE);
        return page;
    }

    @Test
    public void upgradeRunsUntilTheCameraComesBackWithTheNewFirmware() {
        DeviceVersionActivity page = firmwarePage("{\"deviceID\":\"505\",\"snNum\":\"SN505\",\"tp\":\"TP0500\","
                + "\"deviceName\":\"Gate\",\"ver\":20,\"devTypeID\":2,\"relayLicenseID\":\"\"}", 90);
        // The latest-version text shows the firmware the cloud offers for TP0500.
        assertEquals("TP0500-1.1.0", ((TextView) page.findViewById(R.id.tv_latest_version)).getText().toString());

        page.findViewById(R.id.btn_upgrade).performClick();
        // The upgrade click starts the progress screen, read back as the next started intent.
        Intent progress = shadowOf(page).getNextStartedActivity();
        assertEquals(DeviceUpgradeActivity.class.getName(), progress.getComponent().getClassName());
        // Idles for up to 40 seconds, stopping early once the device reports TP0500-1.1.0.
        for (int i = 0; i < 40 && !"TP0500-1.1.0".equals(DeviceParamsStandIn.get("SN505").firmware()); i++) {
            idleSecond();
        }
        // While the text does not match, idleSecond() runs inside the condition, so each check
        // also lets a second pass; its return value then decides that check.
        waitFor(() -> "TP0500-1.1.0".equals(((TextView) page.findViewById(R.id.tv_current_version)).getText().toString())
                || idleSecond());
        // With the current version caught up, the upgrade button is gone.
        assertEquals(View.GONE, page.findViewById(R.id.btn_upgrade).getVisibility());

        page.finish();
        // After finish(), no started service is recorded for the page.
        assertNull(shadowOf(page).getNextStartedService());
    }

    @Test
    public void aBatteryCameraLowOnChargeIsNotUpgraded() {
        // This device has devTypeID 5, the pwm key and 10 percent battery, and the upgrade click
        // must be refused.
        DeviceVersionActivity page = firmwarePage("{\"deviceID\":\"505\",\"snNum\":\"SN505\",\"tp\":\"TP0500\","
                + "\"deviceName\":\"Gate\",\"ver\":20,\"devTypeID\":5,\"pwm\":1,\"relayLicenseID\":\"\"}", 10);
        page.findViewById(R.id.btn_upgrade).performClick();
        // Running the queued main-thread tasks lets the refusal toast appear before it is read;
        // the firmware must still be TP0500-1.0.0.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(page.getString(R.string.toast_low_power_update), ShadowToast.getTextOfLatestToast());
        assertEquals("TP0500-1.0.0", DeviceParamsStandIn.get("SN505").firmware());
    }
}
