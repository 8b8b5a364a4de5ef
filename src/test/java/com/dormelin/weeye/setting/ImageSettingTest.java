/*
 * Tests the image settings screen reached from the camera settings screen: choosing a day/night
 * mode, opening with a dayNightMode of -1, and a flip switch that fails. imageSettings registers
 * camera SN503 with no preset parameters, opens the settings screen from CAMERA, waits for its
 * parameters and follows the image row. Results are read from the device's reported parameters,
 * from toasts and from the state of the screen.
 */
package com.dormelin.weeye.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.widget.CompoundButton;

import androidx.recyclerview.widget.RecyclerView;

import com.dormelin.weeye.R;
import com.dormelin.weeye.view.activity.setting.CameraSettingActivity;
import com.dormelin.weeye.view.activity.setting.DayNightActivity;
import com.dormelin.weeye.view.activity.setting.ImageSettingActivity;
import com.fenrofen.stub.cloud.DeviceSettingRoutes;
import com.fenrofen.stub.device.DeviceParamsStandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;

/** Image settings, from the hub's image row to the day/night mode list. */
@RunWith(RobolectricTestRunner.class)
public class ImageSettingTest extends SettingTestSupport {
    /**
     * The deviceID and snNum here are the ids the tests register and look up; the dnm and flp keys
     * are set to 1.
     */
    private static final String CAMERA = "{\"deviceID\":\"503\",\"snNum\":\"SN503\",\"tp\":\"TP0300\","
            + "\"deviceName\":\"Hall\",\"ver\":20,\"devTypeID\":2,\"dnm\":1,\"flp\":1,\"relayLicenseID\":\"\"}";

    /**
     * The device starts with an empty parameter map; the -1 test builds its own map and does not
     * call this helper.
     */
    private ImageSettingActivity imageSettings() {
        DeviceSettingRoutes.addCamera("503", "TP0300", "SN503", new HashMap<>());
        CameraSettingActivity hub = CameraSettingTest.open(CAMERA);
        waitFor(() -> hub.getParamsStatus() == 1);
        hub.findViewById(R.id.layout_setting_image).performClick();
        return follow(hub, ImageSettingActivity.class);
    }

    @Test
    public void nightModeChosenInTheListReachesTheCamera() {
        ImageSettingActivity image = imageSettings();
        image.findViewById(R.id.layout_day_night).performClick();
        DayNightActivity dayNight = follow(image, DayNightActivity.class);

        RecyclerView list = dayNight.findViewById(R.id.recycler_view);
        // Until it is measured and laid out, the list has no view holders; the 1000 by 1000 box
        // binds the row at position 2.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 1000);
        list.findViewHolderForAdapterPosition(2).itemView.performClick();
        waitFor(() -> dayNight.getString(R.string.toast_set_success).equals(ShadowToast.getTextOfLatestToast()));
        // Worked case: clicking position 2, the third row, leaves dayNightMode 2 on the device.
        assertEquals(2, DeviceParamsStandIn.get("SN503").reported().get("dayNightMode"));
    }

    @Test
    public void aModeTheCameraDoesNotSupportStillOpensTheScreen() {
        HashMap<String, Object> params = new HashMap<>();
        // A dayNightMode of -1 is the unsupported mode of the test name; the image screen must
        // still open and stay open.
        params.put("dayNightMode", -1);
        DeviceSettingRoutes.addCamera("503", "TP0300", "SN503", params);
        CameraSettingActivity hub = CameraSettingTest.open(CAMERA);
        waitFor(() -> hub.getParamsStatus() == 1);
        hub.findViewById(R.id.layout_setting_image).performClick();
        ImageSettingActivity image = follow(hub, ImageSettingActivity.class);
        // isFinishing() being false means the screen did not close itself on the -1 value.
        assertFalse(image.isFinishing());
    }

    @Test
    public void flipRefusedByAnOfflineCameraFallsBack() {
        ImageSettingActivity image = imageSettings();
        // The device is removed after the image screen opened, so the screen loads but the flip
        // fails.
        DeviceParamsStandIn.remove("SN503");
        CompoundButton rotate = image.findViewById(R.id.switch_rotate);
        rotate.setChecked(true);
        waitFor(() -> image.getString(R.string.toast_setting_fail).equals(ShadowToast.getTextOfLatestToast()));
        // After the failure toast, the rotate switch is back to unchecked.
        assertFalse(rotate.isChecked());
    }
}
