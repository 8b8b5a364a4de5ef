package com.dormelin.weeye.setting;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import com.dormelin.weeye.R;
import com.dormelin.weeye.view.activity.setting.BatteryLockActivity;
import com.dormelin.weeye.view.activity.setting.BatteryManagerTotalActivity;
import com.dormelin.weeye.view.activity.setting.CameraSettingActivity;
import com.fenrofen.stub.cloud.DeviceSettingRoutes;
import com.fenrofen.stub.device.DeviceParamsStandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;
import java.util.Map;

/** Battery management, from the hub's battery row to releasing the battery. */
@RunWith(RobolectricTestRunner.class)
public class PowerTest extends SettingTestSupport {
    /**
     * deviceID 506, tp TP0600 and serial SN506 match the addCamera call in batteryLock.
     */
    private static final String CAMERA = "{\"deviceID\":\"506\",\"snNum\":\"SN506\",\"tp\":\"TP0600\","
            + "\"deviceName\":\"Bell\",\"ver\":20,\"devTypeID\":4,\"pwm\":1,\"pmg\":1,\"btl\":1,\"relayLicenseID\":\"\"}";

    private BatteryLockActivity batteryLock() {
        Map<String, Object> params = new HashMap<>();
        // Starts locked as 1; a successful release is expected to turn it into 0.
        params.put("batteryLock", 1);
        params.put("batteryPercent", 80);
        DeviceSettingRoutes.addCamera("506", "TP0600", "SN506", params);
        CameraSettingActivity hub = CameraSettingTest.open(CAMERA);
        waitFor(() -> hub.getParamsStatus() == 1);
        hub.findViewById(R.id.layout_battery_manager).performClick();
        // Each screen is built from the intent that the one before it started, so the click has to
        // come first.
        BatteryManagerTotalActivity battery = follow(hub, BatteryManagerTotalActivity.class);
        battery.findViewById(R.id.layout_battery_lock).performClick();
        return follow(battery, BatteryLockActivity.class);
    }

    @Test
    public void theBatteryIsReleased() {
        BatteryLockActivity lock = batteryLock();
        lock.findViewById(R.id.iv_bellLock).performClick();
        // The release goes out only after the confirmation dialog's positive button is pressed.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_positive).performClick();
        waitFor(() -> lock.getString(R.string.toast_set_success).equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(0, DeviceParamsStandIn.get("SN506").reported().get("batteryLock"));
        assertEquals(lock.getString(R.string.device_unlock_battery_success),
                ((TextView) lock.findViewById(R.id.tv_bellLock)).getText().toString());
    }

    @Test
    public void anOfflineCameraKeepsItsBattery() {
        BatteryLockActivity lock = batteryLock();
        // The device is removed after the lock screen has loaded, so only the release request
        // fails.
        DeviceParamsStandIn.remove("SN506");
        lock.findViewById(R.id.iv_bellLock).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_positive).performClick();
        waitFor(() -> lock.getString(R.string.toast_setting_fail).equals(ShadowToast.getTextOfLatestToast()));
        // After a failure, the label keeps device_setting_battery_unlock instead of switching to
        // the success text.
        assertEquals(lock.getString(R.string.device_setting_battery_unlock),
                ((TextView) lock.findViewById(R.id.tv_bellLock)).getText().toString());
    }
}
