/*
 * Registers camera 510 with ONVIF off and, when one is given, an ONVIF password, then opens the
 * hub, waits for its read, and follows the ONVIF row. With a password, turning the switch on
 * reaches the device as onvifEnable 1. Without a password, the same action shows a dialog, the
 * switch falls back off, and the device still reports 0.
 */
package com.dormelin.weeye.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.CompoundButton;

import com.dormelin.weeye.R;
import com.dormelin.weeye.view.activity.setting.CameraSettingActivity;
import com.dormelin.weeye.view.activity.setting.OnvifSettingActivity;
import com.fenrofen.stub.cloud.DeviceSettingRoutes;
import com.fenrofen.stub.device.DeviceParamsStandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;
import java.util.Map;

/** ONVIF, from the hub's ONVIF row. */
@RunWith(RobolectricTestRunner.class)
public class OnvifTest extends SettingTestSupport {
    private static final String CAMERA = "{\"deviceID\":\"510\",\"snNum\":\"SN510\",\"tp\":\"TP1000\","
            + "\"deviceName\":\"Shop\",\"ver\":20,\"devTypeID\":2,\"svc\":1,\"relayLicenseID\":\"\"}";

    private OnvifSettingActivity onvif(String password) {
        Map<String, Object> params = new HashMap<>();
        params.put("onvifEnable", 0);
        // Passing null leaves onvifPwd out of the parameters entirely, which is the no-password
        // case.
        if (password != null) params.put("onvifPwd", password);
        DeviceSettingRoutes.addCamera("510", "TP1000", "SN510", params);
        CameraSettingActivity hub = CameraSettingTest.open(CAMERA);
        waitFor(() -> hub.getParamsStatus() == 1);
        hub.findViewById(R.id.layout_onvif_settings).performClick();
        return follow(hub, OnvifSettingActivity.class);
    }

    @Test
    public void onvifIsTurnedOnAtTheCamera() {
        // Any non-null password takes the path where the switch sends the change.
        OnvifSettingActivity page = onvif("abc12345");
        ((CompoundButton) page.findViewById(R.id.switch_onvif)).setChecked(true);
        waitFor(() -> page.getString(R.string.toast_set_success).equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(1, DeviceParamsStandIn.get("SN510").reported().get("onvifEnable"));
    }

    @Test
    public void withoutAPasswordTheSwitchAsksForOneFirst() {
        OnvifSettingActivity page = onvif(null);
        CompoundButton onvif = page.findViewById(R.id.switch_onvif);
        onvif.setChecked(true);
        // Nothing here waits on the cloud; idling the main looper runs the pending UI work before
        // the dialog is looked up.
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(ShadowDialog.getLatestDialog());
        assertFalse(onvif.isChecked());
        // onvifEnable is still the 0 registered in onvif, so nothing was sent.
        assertEquals(0, DeviceParamsStandIn.get("SN510").reported().get("onvifEnable"));
    }
}
