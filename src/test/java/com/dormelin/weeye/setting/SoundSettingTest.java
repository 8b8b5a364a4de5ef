package com.dormelin.weeye.setting;

import static org.junit.Assert.assertTrue;

import android.widget.CompoundButton;

import com.dormelin.weeye.R;
import com.dormelin.weeye.view.activity.setting.CameraSettingActivity;
import com.dormelin.weeye.view.activity.setting.SoundSettingActivity;
import com.fenrofen.sdk.FenrofenUser;
import com.fenrofen.stub.cloud.DeviceSettingRoutes;
import com.fenrofen.stub.device.DeviceParamsStandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;
import java.util.Map;

/** Sound settings, from the hub's sound row. */
@RunWith(RobolectricTestRunner.class)
public class SoundSettingTest extends SettingTestSupport {
    private static final String CAMERA = "{\"deviceID\":\"504\",\"snNum\":\"SN504\",\"tp\":\"TP0400\","
            + "\"deviceName\":\"Door\",\"ver\":20,\"devTypeID\":4,\"men\":1,\"spv\":1,\"relayLicenseID\":\"\"}";

    private SoundSettingActivity soundSettings() {
        Map<String, Object> params = new HashMap<>();
        params.put("microphone", 0);
        DeviceSettingRoutes.addCamera("504", "TP0400", "SN504", params);
        CameraSettingActivity hub = CameraSettingTest.open(CAMERA);
        // The hub only gets the camera's params asynchronously, so the sound row is clicked after
        // status 1.
        waitFor(() -> hub.getParamsStatus() == 1);
        hub.findViewById(R.id.layout_sound_settings).performClick();
        return follow(hub, SoundSettingActivity.class);
    }

    @Test
    public void microphoneSwitchReachesTheCamera() {
        SoundSettingActivity sound = soundSettings();
        CompoundButton microphone = sound.findViewById(R.id.switch_microPhone);
        microphone.setChecked(true);
        waitFor(() -> Integer.valueOf(1).equals(DeviceParamsStandIn.get("SN504").reported().get("microphone")));
        waitFor(() -> FenrofenUser.getInstance().getCachedDeviceParams().getMicrophone() == 1);
        assertTrue(microphone.isChecked());
    }

    @Test
    public void microphoneRefusedByAnOfflineCameraShowsTheFailure() {
        SoundSettingActivity sound = soundSettings();
        DeviceParamsStandIn.remove("SN504");
        ((CompoundButton) sound.findViewById(R.id.switch_microPhone)).setChecked(true);
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertTrue(sound.getString(R.string.toast_setting_fail).equals(ShadowToast.getTextOfLatestToast()));
    }
}
