package com.dormelin.weeye.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.CompoundButton;

import com.dormelin.weeye.R;
import com.dormelin.weeye.view.activity.setting.CameraSettingActivity;
import com.dormelin.weeye.view.activity.setting.DeviceInfoActivity;
import com.fenrofen.sdk.FenrofenUser;
import com.fenrofen.sdk.bean.CameraInfo;
import com.fenrofen.sdk.bean.UserInfo;
import com.fenrofen.sdk.callback.ILoginCallback;
import com.fenrofen.sdk.utils.GsonUtil;
import com.fenrofen.stub.cloud.CloudServer;
import com.fenrofen.stub.cloud.PartDRoutes;
import com.fenrofen.stub.device.DeviceParamsStandIn;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.HashMap;
import java.util.Map;
import java.util.function.BooleanSupplier;

/** D1: the settings hub of a camera, opened from a device card the way the home list opens it. */
@RunWith(RobolectricTestRunner.class)
public class CameraSettingTest {
    private static final String CAMERA = "{\"deviceID\":\"501\",\"snNum\":\"SN501\",\"tp\":\"TP0100\","
            + "\"deviceName\":\"Porch\",\"ver\":20,\"devTypeID\":2,\"led\":1,\"vec\":1,\"relayLicenseID\":\"\"}";

    @Before
    public void logIn() throws Exception {
        // ButterKnife drops a click until its main-thread handler re-enables clicks; a click of
        // an earlier test may have left that pending.
        Field enabled = Class.forName("butterknife.internal.DebouncingOnClickListener").getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
        CloudServer.get().addUser("dora@example.com", "secret4", "Dora", "US", "1");
        boolean[] done = {false};
        FenrofenUser.getInstance().login("US", "1", "dora@example.com", "secret4", new ILoginCallback() {
            @Override
            public void onSuccess(UserInfo userInfo) {
                done[0] = true;
            }

            @Override
            public void onError(int code, String msg) {
                throw new AssertionError(msg);
            }
        });
        waitFor(() -> done[0]);
    }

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

    private static CameraSettingActivity open() {
        Intent intent = new Intent();
        intent.putExtra("cameraInfo", GsonUtil.fromJson(CAMERA, CameraInfo.class));
        intent.putExtra("FLAG_CHIME_SUB_DEVICE", true);
        return Robolectric.buildActivity(CameraSettingActivity.class, intent).setup().get();
    }

    private static void waitFor(BooleanSupplier condition) {
        for (int i = 0; i < 50 && !condition.getAsBoolean(); i++) {
            try {
                Thread.sleep(100);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        assertTrue("timed out", condition.getAsBoolean());
    }
}
