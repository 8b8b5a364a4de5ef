package com.dormelin.weeye.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.CompoundButton;

import com.dormelin.weeye.R;
import com.dormelin.weeye.view.activity.customer.CustomerServiceActivity;
import com.dormelin.weeye.view.activity.setting.CameraSettingActivity;
import com.dormelin.weeye.view.activity.setting.DeviceInfoActivity;
import com.fenrofen.sdk.FenrofenUser;
import com.fenrofen.sdk.bean.CameraInfo;
import com.fenrofen.sdk.utils.GsonUtil;
import com.fenrofen.stub.cloud.PartDRoutes;
import com.fenrofen.stub.device.DeviceParamsStandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;
import java.util.Map;

/** D1: the settings hub of a camera, opened from a device card the way the home list opens it. */
@RunWith(RobolectricTestRunner.class)
public class CameraSettingTest extends SettingTestSupport {
    static final String CAMERA = "{\"deviceID\":\"501\",\"snNum\":\"SN501\",\"tp\":\"TP0100\","
            + "\"deviceName\":\"Porch\",\"ver\":20,\"devTypeID\":2,\"led\":1,\"vec\":1,\"relayLicenseID\":\"\"}";

    @Test
    public void hubReadsTheCameraAndItsLedSwitchReachesTheCamera() {
        Map<String, Object> params = new HashMap<>();
        params.put("ledEnable", 0);
        PartDRoutes.addCamera("501", "TP0100", "SN501", params);
        CameraSettingActivity hub = open();
        waitFor(() -> hub.getParamsStatus() == 1);

        assertEquals(View.VISIBLE, hub.findViewById(R.id.sv_setting).getVisibility());
        assertEquals(View.VISIBLE, hub.findViewById(R.id.layout_led).getVisibility());
        CompoundButton led = hub.findViewById(R.id.switch_led);
        assertFalse(led.isChecked());

        led.setChecked(true);
        waitFor(() -> hub.getString(R.string.toast_set_success).equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(1, DeviceParamsStandIn.get("SN501").reported().get("ledEnable"));
        assertEquals(1, FenrofenUser.getInstance().getCachedDeviceParams().getLedEnable());

        // The owner's help icon opens a chat with the camera model's customer-service desk.
        waitFor(() -> hub.ivSubmit.getVisibility() == View.VISIBLE);
        hub.ivSubmit.performClick();
        Intent chat = shadowOf(hub).getNextStartedActivity();
        assertEquals("agent-TP0100", chat.getStringExtra(CustomerServiceActivity.KEY_CUS_CLIENTID));

        hub.findViewById(R.id.layout_device_info).performClick();
        Intent next = shadowOf(hub).getNextStartedActivity();
        assertEquals(DeviceInfoActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void anUnreachableCameraKeepsTheRowsShutAndAsksToWait() {
        DeviceParamsStandIn.remove("SN501");
        CameraSettingActivity hub = open();
        waitFor(() -> hub.getParamsStatus() == 2);

        hub.findViewById(R.id.layout_device_info).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(hub).getNextStartedActivity());
        assertEquals(hub.getString(R.string.toast_wait), ShadowToast.getTextOfLatestToast());
    }

    static CameraSettingActivity open() {
        return open(CAMERA);
    }

    /** The hub of the camera described, opened as a device card's gear opens it. */
    static CameraSettingActivity open(String camera) {
        Intent intent = new Intent();
        intent.putExtra("cameraInfo", GsonUtil.fromJson(camera, CameraInfo.class));
        intent.putExtra("FLAG_CHIME_SUB_DEVICE", true);
        return Robolectric.buildActivity(CameraSettingActivity.class, intent).setup().get();
    }
}
