package com.dormelin.weeye.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.CompoundButton;

import com.dormelin.weeye.R;
import com.dormelin.weeye.view.activity.setting.AdvancedSettingsActivity;
import com.dormelin.weeye.view.activity.setting.BasicFeatureActivity;
import com.dormelin.weeye.view.activity.setting.CameraSettingActivity;
import com.fenrofen.sdk.FenrofenUser;
import com.fenrofen.stub.cloud.DeviceSettingRoutes;
import com.fenrofen.stub.device.DeviceParamsStandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;
import java.util.Map;

/** The older basic-features and advanced-settings hubs, started by the host. */
@RunWith(RobolectricTestRunner.class)
public class OlderHubsTest extends SettingTestSupport {
    /**
     * The serial SN515, tp TP1500 and deviceID 515 match the addCamera call in withParamsRead.
     */
    private static final String CAMERA = "{\"deviceID\":\"515\",\"snNum\":\"SN515\",\"tp\":\"TP1500\","
            + "\"deviceName\":\"Porch\",\"ver\":20,\"devTypeID\":2,\"led\":1,\"vec\":1,\"relayLicenseID\":\"\"}";

    /** The device's parameters are read the way the settings hub reads them. */
    private static Intent withParamsRead() {
        Map<String, Object> params = new HashMap<>();
        // The LED starts off and H.265 on, so each test changes the opposite state.
        params.put("ledEnable", 0);
        params.put("h265Enable", 1);
        DeviceSettingRoutes.addCamera("515", "TP1500", "SN515", params);
        CameraSettingActivity hub = CameraSettingTest.open(CAMERA);
        // The intent is built only after the hub's read reaches status 1, because the cameraInfo
        // put in it is taken from FenrofenUser afterwards.
        waitFor(() -> hub.getParamsStatus() == 1);
        Intent intent = new Intent();
        intent.putExtra("cameraInfo", FenrofenUser.getInstance().getCameraInfo());
        return intent;
    }

    @Test
    public void basicFeaturesLedReachesTheCamera() {
        BasicFeatureActivity basic = Robolectric.buildActivity(BasicFeatureActivity.class, withParamsRead()).setup().get();
        ((CompoundButton) basic.findViewById(R.id.switch_led)).setChecked(true);
        waitFor(() -> basic.getString(R.string.toast_set_success).equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(1, DeviceParamsStandIn.get("SN515").reported().get("ledEnable"));
    }

    @Test
    public void advancedH265RefusedByAnOfflineCameraStaysOn() {
        AdvancedSettingsActivity advanced = Robolectric.buildActivity(AdvancedSettingsActivity.class, withParamsRead()).setup().get();
        // The device is removed after the screen is built, so only the H.265 change fails.
        DeviceParamsStandIn.remove("SN515");
        CompoundButton h265 = advanced.findViewById(R.id.switch_encode_mode);
        h265.setChecked(false);
        waitFor(() -> advanced.getString(R.string.toast_setting_fail).equals(ShadowToast.getTextOfLatestToast()));
        // A refused change is expected to put the switch back to its previous state, which is on.
        assertTrue(h265.isChecked());
    }
}
