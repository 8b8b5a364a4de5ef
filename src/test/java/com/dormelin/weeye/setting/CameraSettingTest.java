package com.dormelin.weeye.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import com.dormelin.weeye.R;
import com.dormelin.weeye.view.activity.MainActivity;
import com.dormelin.weeye.view.activity.customer.CustomerServiceActivity;
import com.dormelin.weeye.view.activity.setting.CameraSettingActivity;
import com.dormelin.weeye.view.activity.setting.DeviceInfoActivity;
import com.dormelin.weeye.view.activity.setting.chime.ChimeMainActivity;
import com.dormelin.weeye.view.fragment.HomeViewModel;
import com.fenrofen.sdk.FenrofenUser;
import com.fenrofen.sdk.bean.CameraInfo;
import com.fenrofen.sdk.utils.GsonUtil;
import com.fenrofen.stub.cloud.AddDeviceRoutes;
import com.fenrofen.stub.cloud.CloudServer;
import com.fenrofen.stub.cloud.CloudStorageRoutes;
import com.fenrofen.stub.cloud.DeviceSettingRoutes;
import com.fenrofen.stub.cloud.HomeRoutes;
import com.fenrofen.stub.device.DeviceParamsStandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** The settings hub of a camera, opened from a device card the way the home list opens it. */
@RunWith(RobolectricTestRunner.class)
public class CameraSettingTest extends SettingTestSupport {
    /**
     * Other setting tests open the hub on this camera or edit its text. With led and vec present,
     * the LED row is expected to be visible.
     */
    static final String CAMERA = "{\"deviceID\":\"501\",\"snNum\":\"SN501\",\"tp\":\"TP0100\","
            + "\"deviceName\":\"Porch\",\"ver\":20,\"devTypeID\":2,\"led\":1,\"vec\":1,\"relayLicenseID\":\"\"}";

    @Test
    public void hubReadsTheCameraAndItsLedSwitchReachesTheCamera() {
        // ledEnable starts at 0, so the switch first reads unchecked and turning it on is a
        // visible change.
        Map<String, Object> params = new HashMap<>();
        params.put("ledEnable", 0);
        DeviceSettingRoutes.addCamera("501", "TP0100", "SN501", params);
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
        // The client id follows the camera's tp: TP0100 gives agent-TP0100.
        assertEquals("agent-TP0100", chat.getStringExtra(CustomerServiceActivity.KEY_CUS_CLIENTID));

        hub.findViewById(R.id.layout_device_info).performClick();
        Intent next = shadowOf(hub).getNextStartedActivity();
        assertEquals(DeviceInfoActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void homeCamerasWithAndWithoutAChimeOpenTheirHubInfoAndChime() {
        CloudServer.User dora = CloudServer.get().users.get("dora@example.com");
        // The deviceID is read back from the map addDevice returns rather than chosen here, and
        // the camera and chime routes below are keyed by it.
        String gate = (String) HomeRoutes.addDevice(dora, "SN561", "Gate", 2, null).get("deviceID");
        String porch = (String) HomeRoutes.addDevice(dora, "SN562", "Porch", 4, null).get("deviceID");
        HomeRoutes.addDevice(dora, "SNC563", "Hall chime", 9, null);
        // The info screen splits firmwareCode: TP0100-GK7205-2.0.1 shows platform GK7205 and
        // version 2.0.1, and TP0400-1.4.0 shows version 1.4.0. Each Map.of is copied into a
        // mutable HashMap.
        DeviceSettingRoutes.addCamera(gate, "tp-2", "SN561", new HashMap<>(Map.of("firmwareCode", "TP0100-GK7205-2.0.1")));
        DeviceSettingRoutes.addCamera(porch, "tp-4", "SN562", new HashMap<>(Map.of("firmwareCode", "TP0400-1.4.0")));
        // The porch camera is the chime's one sub-device, so the chime screen's list must end with
        // one item.
        DeviceSettingRoutes.CHIME_SUBS.put("SNC563", new ArrayList<>(List.of(new HashMap<>(Map.of("deviceID", porch,
                "snNum", "SN562", "deviceName", "Porch", "ringType", 1, "rng", 1)))));
        // Only the gate gets a cloud plan, due one day (86,400,000 ms) from now, and that plan is
        // what sets the two hubs' cloud and AI rows apart.
        CloudStorageRoutes.addDevice(gate).dueDate = System.currentTimeMillis() + 86_400_000L;

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        HomeViewModel home = new ViewModelProvider(main).get(HomeViewModel.class);
        // listed returns null until the chime appears, so this waits for the home list to include
        // it before the cameras are read.
        waitFor(() -> listed(home, "SNC563") != null);
        // The camera with a cloud plan shows its cloud and AI rows; the chime's camera has neither.
        CameraSettingActivity gateHub = hub(listed(home, "SN561"));
        assertEquals(View.VISIBLE, gateHub.findViewById(R.id.layout_cloud).getVisibility());
        assertEquals(View.VISIBLE, gateHub.findViewById(R.id.layout_ai).getVisibility());
        DeviceInfoActivity gateInfo = info(gateHub);
        assertEquals("GK7205", ((TextView) gateInfo.findViewById(R.id.tv_platform)).getText().toString());
        assertEquals("2.0.1", ((TextView) gateInfo.findViewById(R.id.tv_version)).getText().toString());
        CameraSettingActivity porchHub = hub(listed(home, "SN562"));
        assertEquals(View.GONE, porchHub.findViewById(R.id.layout_cloud).getVisibility());
        assertEquals(View.GONE, porchHub.findViewById(R.id.layout_ai).getVisibility());
        assertEquals("1.4.0", ((TextView) info(porchHub).findViewById(R.id.tv_version)).getText().toString());

        // The chime's card: its screen lists the camera that rings it.
        ChimeMainActivity.start(main, listed(home, "SNC563"));
        ChimeMainActivity chime = follow(main, ChimeMainActivity.class);
        waitFor(() -> chime.recyclerView.getAdapter().getItemCount() == 1);
    }

    @Test
    public void aBoundJinglesUnbindIsKeptByTheCloud() {
        CloudServer.User dora = CloudServer.get().users.get("dora@example.com");
        String bell = (String) HomeRoutes.addDevice(dora, "SN566", "Door", 4, null).get("deviceID");
        Map<String, Object> jingle = HomeRoutes.addDevice(dora, "JG567", "Hall jingle", 12, null);
        jingle.put("bindDeviceID", bell);
        // The jingle is bound to the bell both in its home record and in the IoT binding table;
        // unbinding must clear the table entry.
        AddDeviceRoutes.iotBindings.put((String) jingle.get("deviceID"), bell);

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        HomeViewModel home = new ViewModelProvider(main).get(HomeViewModel.class);
        waitFor(() -> listed(home, "JG567") != null);
        // Unlike open, this intent carries no FLAG_CHIME_SUB_DEVICE extra.
        CameraSettingActivity hub = Robolectric.buildActivity(CameraSettingActivity.class,
                new Intent().putExtra("cameraInfo", listed(home, "JG567"))).setup().get();
        View unbind = hub.findViewById(R.id.cv_unbind_device);
        assertEquals(View.VISIBLE, unbind.getVisibility());
        unbind.performClick();
        // The wait also ends on any toast, so a failure toast stops it early and the next
        // assertion reports the row still visible.
        waitFor(() -> unbind.getVisibility() == View.GONE || ShadowToast.getLatestToast() != null);
        assertEquals(View.GONE, unbind.getVisibility());
        assertNull(AddDeviceRoutes.iotBindings.get(jingle.get("deviceID")));
    }

    private static CameraInfo listed(HomeViewModel home, String sn) {
        // allDevices may still be null before the first load, so an empty list is used then; the
        // first device with a matching serial is returned, or null.
        for (CameraInfo device : home.allDevices.getValue() == null ? List.<CameraInfo>of() : home.allDevices.getValue()) {
            if (sn.equals(device.getSnNum())) return device;
        }
        return null;
    }

    /** The hub as a home card's gear opens it, once it read the camera. */
    private static CameraSettingActivity hub(CameraInfo camera) {
        CameraSettingActivity hub = Robolectric.buildActivity(CameraSettingActivity.class,
                new Intent().putExtra("cameraInfo", camera)).setup().get();
        waitFor(() -> hub.getParamsStatus() == 1);
        return hub;
    }

    private static DeviceInfoActivity info(CameraSettingActivity hub) {
        // The info screen is reached through the row's click, as a user reaches it.
        hub.findViewById(R.id.layout_device_info).performClick();
        return follow(hub, DeviceInfoActivity.class);
    }

    @Test
    public void anUnreachableCameraKeepsTheRowsShutAndAsksToWait() {
        DeviceParamsStandIn.remove("SN501");
        CameraSettingActivity hub = open();
        waitFor(() -> hub.getParamsStatus() == 2);

        hub.findViewById(R.id.layout_device_info).performClick();
        // The main looper is idled so the click's toast is posted; no activity may start while the
        // parameters are missing.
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
        // Every hub opened here carries FLAG_CHIME_SUB_DEVICE set to true, including those opened
        // by other tests that call open.
        intent.putExtra("FLAG_CHIME_SUB_DEVICE", true);
        return Robolectric.buildActivity(CameraSettingActivity.class, intent).setup().get();
    }
}
