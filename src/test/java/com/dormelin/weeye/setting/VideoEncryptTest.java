package com.dormelin.weeye.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.widget.CompoundButton;
import android.widget.EditText;

import com.dormelin.weeye.R;
import com.dormelin.weeye.view.activity.setting.CameraSettingActivity;
import com.dormelin.weeye.view.activity.setting.SetPasswordActivity;
import com.dormelin.weeye.view.activity.setting.VideoEncryptActivity;
import com.fenrofen.stub.cloud.DeviceSettingRoutes;
import com.fenrofen.stub.device.DeviceParamsStandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;
import java.util.Map;

/** Video encryption, from the hub's password row: the switch asks for a password for the camera. */
@RunWith(RobolectricTestRunner.class)
public class VideoEncryptTest extends SettingTestSupport {
    private static final String CAMERA = "{\"deviceID\":\"510\",\"snNum\":\"SN510\",\"tp\":\"TP0100\","
            + "\"deviceName\":\"Garage\",\"ver\":20,\"devTypeID\":2,\"mup\":1,\"relayLicenseID\":\"\"}";

    private SetPasswordActivity passwordScreen() {
        Map<String, Object> params = new HashMap<>();
        // isVideoSetPwd 0 is why the switch is expected unchecked below.
        params.put("isVideoSetPwd", 0);
        DeviceSettingRoutes.addCamera("510", "TP0100", "SN510", params);
        CameraSettingActivity hub = CameraSettingTest.open(CAMERA);
        waitFor(() -> hub.getParamsStatus() == 1);
        hub.findViewById(R.id.layout_pwd).performClick();
        VideoEncryptActivity encrypt = follow(hub, VideoEncryptActivity.class);
        CompoundButton encryption = encrypt.findViewById(R.id.switch_video_encrypt);
        assertFalse(encryption.isChecked());
        // Turning the switch on opens the password page instead of changing the camera straight
        // away.
        encryption.setChecked(true);
        return follow(encrypt, SetPasswordActivity.class);
    }

    @Test
    public void aPasswordTypedTwiceTurnsTheCamerasEncryptionOn() {
        SetPasswordActivity password = passwordScreen();
        ((EditText) password.findViewById(R.id.clear_pwd)).setText("Secret123");
        ((EditText) password.findViewById(R.id.clear_pwd_config)).setText("Secret123");
        // Submit sends the password only if both fields are filled in; here they hold the same
        // text.
        password.findViewById(R.id.pps_submit).performClick();
        waitFor(() -> Integer.valueOf(1).equals(DeviceParamsStandIn.get("SN510").reported().get("isVideoSetPwd")));
        // The camera keeps the password under videoPwd, along with isVideoSetPwd set to 1.
        assertEquals("Secret123", DeviceParamsStandIn.get("SN510").reported().get("videoPwd"));
    }

    @Test
    public void anEmptyPasswordIsNotSent() {
        SetPasswordActivity password = passwordScreen();
        // Both fields are left empty.
        password.findViewById(R.id.pps_submit).performClick();
        assertEquals(password.getString(R.string.toast_null_password), ShadowToast.getTextOfLatestToast());
        // Read right after the toast, the reported value must still be the starting 0. It is
        // compared as a boxed Integer, so the value stored must be an Integer.
        assertEquals(0, DeviceParamsStandIn.get("SN510").reported().get("isVideoSetPwd"));
    }
}
