package com.dormelin.weeye.setting;

import static org.junit.Assert.assertEquals;

import android.widget.CompoundButton;

import com.dormelin.weeye.R;
import com.dormelin.weeye.view.activity.setting.CameraSettingActivity;
import com.dormelin.weeye.view.activity.setting.NightLightSettingActivity;
import com.fenrofen.base.view.widget.LightHsvView;
import com.fenrofen.stub.cloud.DeviceSettingRoutes;
import com.fenrofen.stub.device.DeviceParamsStandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;
import java.util.Map;

/** The night light (RGB light), from the hub's night-light row. */
@RunWith(RobolectricTestRunner.class)
public class NightLightTest extends SettingTestSupport {
    private static final String CAMERA = "{\"deviceID\":\"551\",\"snNum\":\"SN551\",\"tp\":\"TP0551\","
            + "\"deviceName\":\"Nursery\",\"ver\":20,\"devTypeID\":2,\"relayLicenseID\":\"\"}";

    private NightLightSettingActivity nightLight() {
        // Defaults to pure red, given as a JSON array string.
        return nightLight("[255,0,0]");
    }

    private NightLightSettingActivity nightLight(String color) {
        Map<String, Object> params = new HashMap<>();
        params.put("rgbLightSwitch", 1);
        params.put("rgbLightMode", 0);
        // The colour is a string holding a JSON array of three channels, not a number.
        params.put("rgbLightColor", color);
        DeviceSettingRoutes.addCamera("551", "TP0551", "SN551", params);
        CameraSettingActivity hub = CameraSettingTest.open(CAMERA);
        // Status 1 marks that the hub has read the parameters, and only then are its rows used.
        waitFor(() -> hub.getParamsStatus() == 1);
        hub.findViewById(R.id.layout_night_light).performClick();
        return follow(hub, NightLightSettingActivity.class);
    }

    @Test
    public void breathingModeChosenReachesTheCamera() {
        NightLightSettingActivity light = nightLight();
        light.findViewById(R.id.rb_breath).performClick();
        waitFor(() -> light.getString(R.string.toast_set_success).equals(ShadowToast.getTextOfLatestToast()));
        // The breathing radio button is expected to reach the device as rgbLightMode 2.
        assertEquals(2, DeviceParamsStandIn.get("SN551").reported().get("rgbLightMode"));
    }

    @Test
    public void aColourWithSpacesIsShown() {
        NightLightSettingActivity light = nightLight("[0, 0, 255]");
        LightHsvView wheel = light.findViewById(R.id.hsv_view);
        // Given "[0, 0, 255]", the wheel should report "[0,0,255]", the same channels without the
        // spaces.
        waitFor(() -> "[0,0,255]".equals(wheel.getColorRGB()));
        assertEquals("[0,0,255]", wheel.getColorRGB());
    }

    @Test
    public void lightSwitchRefusedByAnOfflineCameraShowsTheFailure() {
        NightLightSettingActivity light = nightLight();
        // The device is removed only after the screen has loaded, so only the switch request meets
        // an offline camera.
        DeviceParamsStandIn.remove("SN551");
        ((CompoundButton) light.findViewById(R.id.switch_light_open)).setChecked(false);
        // waitFor asserts its own condition, so no separate assert follows.
        waitFor(() -> light.getString(R.string.toast_setting_fail).equals(ShadowToast.getTextOfLatestToast()));
    }
}
