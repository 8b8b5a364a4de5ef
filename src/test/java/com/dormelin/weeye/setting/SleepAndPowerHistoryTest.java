/*
 * hub() registers camera 626 with sleep mode 0, Wi-Fi name HomeNet626 and 80 percent battery, then
 * opens the hub and waits for its read; the other helpers build on it. The sleep-mode tests follow
 * the sleep row, wait for four rows, let two idle passes run, and lay the list out before tapping
 * row 1. That tap either reports sleepMode 1 with row 1 ticked or, with the device removed, gives
 * the failure toast and leaves row 0 ticked. The Wi-Fi sleep test grants location permissions and
 * binds the camera's Wi-Fi name. The history tests put type-204 data reports into the stub and
 * follow battery management to battery use. They check the first chart point, a zero wake-up count
 * for today, and a history fragment that is removed before its answer arrives.
 */
package com.dormelin.weeye.setting;

import static com.fenrofen.device.DeviceTestSupport.layOut;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dormelin.weeye.R;
import com.dormelin.weeye.view.activity.setting.BatteryManagerActivity;
import com.dormelin.weeye.view.activity.setting.BatteryManagerTotalActivity;
import com.dormelin.weeye.view.activity.setting.CameraSettingActivity;
import com.dormelin.weeye.view.activity.setting.SleepModeActivity;
import com.dormelin.weeye.view.activity.setting.WifiSleepActivity;
import com.dormelin.weeye.view.fragment.BatteryManagerFragment;
import com.fenrofen.base.util.TimeUtil;
import com.fenrofen.sdk.FenrofenUser;
import com.fenrofen.sdk.utils.SdkUtils;
import com.fenrofen.stub.cloud.DeviceDataRoutes;
import com.fenrofen.stub.cloud.DeviceSettingRoutes;
import com.fenrofen.stub.device.DeviceParamsStandIn;
import com.github.mikephil.charting.charts.LineChart;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;
import java.util.Map;

/** Sleep mode from the hub, sleep by Wi-Fi, and the battery-use history charts. */
@RunWith(RobolectricTestRunner.class)
public class SleepAndPowerHistoryTest extends SettingTestSupport {
    /**
     * The wake-up test replaces "sti":1 with "sti":2; every other test uses this string as it is.
     */
    private static final String CAMERA = "{\"deviceID\":\"626\",\"snNum\":\"SN626\",\"tp\":\"TP0626\","
            + "\"deviceName\":\"Porch\",\"ver\":20,\"devTypeID\":4,\"pwm\":1,\"pmg\":1,\"slp\":1,\"sti\":1,\"relayLicenseID\":\"\"}";

    private CameraSettingActivity hub() {
        Map<String, Object> params = new HashMap<>();
        params.put("sleepMode", 0);
        // This wifiName is the value the Wi-Fi sleep test expects to be sent back as sleepWifi.
        params.put("wifiName", "HomeNet626");
        params.put("batteryPercent", 80);
        DeviceSettingRoutes.addCamera("626", "TP0626", "SN626", params);
        CameraSettingActivity hub = CameraSettingTest.open(CAMERA);
        waitFor(() -> hub.getParamsStatus() == 1);
        return hub;
    }

    private SleepModeActivity sleepMode() {
        CameraSettingActivity hub = hub();
        hub.findViewById(R.id.layout_sleep).performClick();
        SleepModeActivity page = follow(hub, SleepModeActivity.class);
        RecyclerView list = page.findViewById(R.id.recycler_view);
        // Waits for the list to hold four rows, then runs two more idle passes so delayed
        // main-looper work settles before layOut gives it child views.
        waitFor(() -> list.getAdapter().getItemCount() == 4);
        idleSecond();
        idleSecond();
        layOut(list);
        return page;
    }

    @Test
    public void theCameraIsPutToSleep() {
        SleepModeActivity page = sleepMode();
        RecyclerView list = page.findViewById(R.id.recycler_view);
        // Row 1 is expected to set sleepMode 1.
        list.getChildAt(1).performClick();
        waitFor(() -> page.getString(R.string.toast_set_success).equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(1, DeviceParamsStandIn.get("SN626").reported().get("sleepMode"));
        // The tick moves to the tapped row only after a successful setting.
        assertEquals(View.VISIBLE, list.getChildAt(1).findViewById(R.id.iv_check).getVisibility());
    }

    @Test
    public void theCameraSleepsOnItsWifi() {
        hub();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_BACKGROUND_LOCATION);
        // The screen is started directly with the cameraInfo that the SDK user holds after hub()'s
        // read.
        Intent intent = new Intent().putExtra("cameraInfo", FenrofenUser.getInstance().getCameraInfo());
        WifiSleepActivity page = Robolectric.buildActivity(WifiSleepActivity.class, intent).setup().get();
        page.findViewById(R.id.btn_bind).performClick();
        waitFor(() -> page.getString(R.string.toast_set_success).equals(ShadowToast.getTextOfLatestToast()));
        // Binding sends the camera's own wifiName, HomeNet626, as sleepWifi.
        assertEquals("HomeNet626", DeviceParamsStandIn.get("SN626").reported().get("sleepWifi"));
        assertEquals("HomeNet626", ((TextView) page.findViewById(R.id.tv_wifi_bind)).getText().toString());
    }

    @Test
    public void todaysBatteryIsCharted() {
        // Two type-204 reports fall 1800 and 1700 before the value that TimeUtil.getStartTime
        // returns, with battery readings 81 and 79.
        DeviceDataRoutes.report(SdkUtils.formatSn("SN626"), 204, TimeUtil.getStartTime() - 1800, "{\"bt\":81,\"wifi\":60}");
        DeviceDataRoutes.report(SdkUtils.formatSn("SN626"), 204, TimeUtil.getStartTime() - 1700, "{\"bt\":79,\"wifi\":62}");
        CameraSettingActivity hub = hub();
        hub.findViewById(R.id.layout_battery_manager).performClick();
        BatteryManagerTotalActivity total = follow(hub, BatteryManagerTotalActivity.class);
        total.findViewById(R.id.layout_battery_use_total).performClick();
        BatteryManagerActivity page = follow(total, BatteryManagerActivity.class);
        LineChart battery = page.findViewById(R.id.lcv_battery);
        waitFor(() -> battery.getData() != null);
        // The first point is expected to be 80, the batteryPercent from hub(), and not 81 or 79
        // from the reports.
        assertEquals(80f, battery.getData().getDataSetByIndex(0).getEntryForIndex(0).getY(), 0f);
    }

    @Test
    public void todaysWakeUpsReadZeroWithoutAnEntryForToday() {
        Map<String, Object> params = new HashMap<>();
        // Chooses mon when getWeekDay returns 0 and sun otherwise, so the single entry is meant to
        // fall on a day other than today.
        String otherDay = TimeUtil.getWeekDay() == 0 ? "mon" : "sun";
        // The other day has an ac of 2, yet today's tv_ac is expected to read "0".
        params.put("wakeAlertTime", "{\"data\":{\"" + otherDay + "\":{\"wt\":60,\"pt\":30,\"ac\":2,\"mc\":1}}}");
        DeviceSettingRoutes.addCamera("626", "TP0626", "SN626", params);
        CameraSettingActivity hub = CameraSettingTest.open(CAMERA.replace("\"sti\":1", "\"sti\":2"));
        waitFor(() -> hub.getParamsStatus() == 1);
        hub.findViewById(R.id.layout_battery_manager).performClick();
        BatteryManagerTotalActivity total = follow(hub, BatteryManagerTotalActivity.class);
        total.findViewById(R.id.layout_battery_use_total).performClick();
        BatteryManagerActivity page = follow(total, BatteryManagerActivity.class);
        idleSecond();
        // The battery page's first fragment is taken as today's view.
        View today = page.getSupportFragmentManager().getFragments().get(0).getView();
        assertEquals("0", ((TextView) today.findViewById(R.id.tv_ac)).getText().toString());
    }

    @Test
    public void leavingBeforeTheHistoryArrivesIsQuiet() {
        DeviceDataRoutes.report(SdkUtils.formatSn("SN626"), 204, TimeUtil.getStartTime() - 1800, "{\"bt\":81,\"wifi\":60}");
        FragmentManager screens = hub().getSupportFragmentManager();
        BatteryManagerFragment today = BatteryManagerFragment.newInstance(0, "SN626");
        // shown and left again before the main looper takes the cloud's answer
        screens.beginTransaction().add(today, null).commitNow();
        // commitNow runs synchronously, so the fragment is added and removed before the main
        // looper delivers the cloud's answer.
        screens.beginTransaction().remove(today).commitNow();
        // The two idle passes deliver that answer to the removed fragment; the test passes as long
        // as nothing throws, so there is no assert.
        idleSecond();
        idleSecond();
    }

    @Test
    public void anOfflineCameraStaysAwake() {
        SleepModeActivity page = sleepMode();
        // The device is removed after the list has loaded, so only the tap's request fails.
        DeviceParamsStandIn.remove("SN626");
        RecyclerView list = page.findViewById(R.id.recycler_view);
        list.getChildAt(1).performClick();
        waitFor(() -> page.getString(R.string.toast_setting_fail).equals(ShadowToast.getTextOfLatestToast()));
        // After the refusal, row 0 keeps its tick, because the registered sleepMode is 0.
        assertEquals(View.VISIBLE, list.getChildAt(0).findViewById(R.id.iv_check).getVisibility());
    }
}
