/*
 * Tests NVR pages against DeviceSettingRoutes, SmartDeviceRoutes, HomeRoutes and CameraStandIn.
 * They cover the channel list, the settings to info to rename chain, formatting a disk, adding a
 * camera the NVR finds on its LAN, a channel's light switch, and refusals. Most tests add the
 * device to a logged-in account and give it "nvrNeutralParams" from nvrParams(). They then build
 * NvrMainActivity from an Intent whose CameraInfo comes from nvr(). Each later page is built by
 * DeviceTestSupport.next from the Intent the page before it started, after checking its class.
 * Answers arrive later, so each assertion follows a waitFor poll.
 */
package com.fenrofen.device.nvr;

import static com.fenrofen.device.DeviceTestSupport.idle;
import static com.fenrofen.device.DeviceTestSupport.logIn;
import static com.fenrofen.device.DeviceTestSupport.next;
import static com.fenrofen.device.DeviceTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.fenrofen.device.R;
import com.fenrofen.sdk.FenrofenUser;
import com.fenrofen.sdk.bean.CameraInfo;
import com.fenrofen.stub.cloud.DeviceSettingRoutes;
import com.fenrofen.stub.cloud.HomeRoutes;
import com.fenrofen.stub.cloud.SmartDeviceRoutes;
import com.fenrofen.stub.device.CameraStandIn;
import com.fenrofen.stub.device.DeviceParamsStandIn;

import org.json.JSONObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/** An NVR from its channel page through its settings to renaming it at the cloud. */
@RunWith(RobolectricTestRunner.class)
public class NvrTest {

    @Test
    public void renameTheNvrFromItsSettings() {
        logIn("nvr-owner@example.com");
        // The device is added to this account's list, so the rename at the cloud below is allowed.
        SmartDeviceRoutes.addDevice("nvr-owner@example.com", "501", "Garage NVR");
        // The type "NV1" and serial "NVR501" given here are the ones nvr("501") puts into the
        // page's CameraInfo, so the page and the device match.
        DeviceParamsStandIn.Camera device = DeviceSettingRoutes.addCamera("501", "NV1", "NVR501",
                Collections.singletonMap("nvrNeutralParams", nvrParams()));
        // The home list opens the NVR with its cameraInfo: its channels come from the device.
        NvrMainActivity main = Robolectric.buildActivity(NvrMainActivity.class, nvrIntent("501")).setup().get();
        RecyclerView channels = main.findViewById(R.id.recyclerView);
        // Two rows come from the two channels nvrParams() reports, not from its maximum of four.
        waitFor(() -> channels.getAdapter().getItemCount() == 2);
        assertEquals(2, channels.getAdapter().getItemCount());
        // The first channel's status 1 comes from channel(1, 1).
        assertEquals(1, main.getItemList().get(0).getNvrChannelStatus());

        // The gear icon leads to its settings, where the indicator light is switched at the device.
        main.ivSubmit.performClick();
        NvrMainSettingActivity settings = next(main, NvrMainSettingActivity.class);
        ((CompoundButton) settings.findViewById(R.id.switch_led)).setChecked(true);
        // The switch must reach the device, which is seen when the device reports ledEnable as 1.
        waitFor(() -> Integer.valueOf(1).equals(device.reported().get("ledEnable")));
        assertEquals(1, device.reported().get("ledEnable"));
        settings.findViewById(R.id.layout_device_info).performClick();
        NvrInformationActivity info = next(settings, NvrInformationActivity.class);
        idle();
        // The count shown is maxChannelNumber, 4, not the 2 channels reported.
        assertEquals("4", ((TextView) info.findViewById(R.id.tvChannelNumber)).getText().toString());
        info.findViewById(R.id.layout_device_name).performClick();
        NvrRenameActivity rename = next(info, NvrRenameActivity.class);

        ((EditText) rename.findViewById(R.id.edt_device_name)).setText("Shed NVR");
        // rightText is the save action, and the name is sent to the cloud from there.
        rename.rightText.performClick();
        waitFor(() -> rename.getString(R.string.device_update_name_success).equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(rename.getString(R.string.device_update_name_success), ShadowToast.getTextOfLatestToast());
        // The new name must land in two places: the cloud's device record and the SDK's current
        // CameraInfo.
        assertEquals("Shed NVR", HomeRoutes.devices.get("501").get("deviceName"));
        assertEquals("Shed NVR", FenrofenUser.getInstance().getCameraInfo().getDeviceName());
    }

    @Test
    public void formatADiskFromTheDiskManager() {
        logIn("nvr-disks@example.com");
        SmartDeviceRoutes.addDevice("nvr-disks@example.com", "561", "Disk NVR");
        // nvrParams() returns a new map, so adding "disks" here changes only this device.
        Map<String, Object> params = nvrParams();
        Map<String, Object> disk = new HashMap<>();
        disk.put("state", 1);
        disk.put("total", "931G");
        params.put("disks", Collections.singletonList(disk));
        DeviceSettingRoutes.addCamera("561", "NV1", "NVR561", Collections.singletonMap("nvrNeutralParams", params));
        NvrMainActivity main = Robolectric.buildActivity(NvrMainActivity.class, nvrIntent("561")).setup().get();
        main.ivSubmit.performClick();
        NvrMainSettingActivity settings = next(main, NvrMainSettingActivity.class);
        settings.findViewById(R.id.layout_storage_management).performClick();
        NvrDiskManagerActivity disks = next(settings, NvrDiskManagerActivity.class);
        View disk1 = disks.findViewById(R.id.layoutDisk1);
        // The first disk's row only becomes visible once the disk list has been read.
        waitFor(() -> disk1.getVisibility() == View.VISIBLE);
        disk1.performClick();
        NvrDiskInfoActivity info = next(disks, NvrDiskInfoActivity.class);
        // The capacity is shown just as the disk's "total" string gives it.
        assertEquals("931G", ((TextView) info.findViewById(R.id.tvDiskCapacity)).getText().toString());

        // Formatting is confirmed in a dialog; the page follows the NVR's percent until it is done.
        info.findViewById(R.id.btnFormat).performClick();
        // The positive button of the confirm dialog starts the format.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_positive).performClick();
        // Polling in 0.1 s looper steps gives at most 5 s of looper time for the page to follow
        // the progress and finish itself.
        waitFor(info::isFinishing, Duration.ofMillis(100));
        assertEquals(info.getString(R.string.toast_operation_success), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void addACameraTheNvrFindsOnItsLan() throws Exception {
        logIn("nvr-lan@example.com");
        SmartDeviceRoutes.addDevice("nvr-lan@example.com", "562", "Lan NVR");
        DeviceSettingRoutes.addCamera("562", "NV1", "NVR562", Collections.singletonMap("nvrNeutralParams", nvrParams()));
        // This JSONObject is the same object placed in the NVR's lan list, so the test later sees
        // the addStatus the NVR writes into it.
        JSONObject camera = new JSONObject().put("id", 1).put("sn", "CAM562").put("ip", "lan-cam-562").put("type", 0);
        CameraStandIn.device("NVR562").lan.put(camera);
        CameraInfo nvr = nvr("562");
        nvr.setRwm(4);
        NvrMainActivity main = Robolectric.buildActivity(NvrMainActivity.class, new Intent().putExtra("cameraInfo", nvr)).setup().get();
        idle();
        main.findViewById(R.id.tvAddDevice).performClick();

        // The search starts with the page and lists what the NVR found; adding one binds it to a channel.
        NvrSearchDeviceActivity search = next(main, NvrSearchDeviceActivity.class);
        RecyclerView found = search.findViewById(R.id.recyclerView);
        waitFor(() -> found.getAdapter().getItemCount() == 1);
        // The first row is only laid out after the list has one item.
        View row = firstRow(found);
        assertEquals("CAM562", ((TextView) row.findViewById(R.id.tvName)).getText().toString());
        row.findViewById(R.id.ivAdd).performClick();
        waitFor(() -> camera.optInt("addStatus") == 1);
        // After the add, the looper is idled and firstRow lays the list out again, so the row
        // shows its new status.
        idle();
        assertEquals(search.getString(R.string.com_added), ((TextView) firstRow(found).findViewById(R.id.tvStatus)).getText().toString());
        assertEquals(1, camera.getInt("addStatus"));
    }

    @Test
    public void aChannelsLightStaysAsSwitched() {
        logIn("nvr-channel@example.com");
        SmartDeviceRoutes.addDevice("nvr-channel@example.com", "563", "Channel NVR");
        // No "cameraInfo" extra is given: the channel page reads the current camera from
        // FenrofenUser, and the Intent only names channel 2.
        FenrofenUser.getInstance().setCameraInfo(nvr("563"));
        Intent toChannel = new Intent().putExtra("channelId", 2);
        NvrChannelSettingActivity channel = Robolectric.buildActivity(NvrChannelSettingActivity.class, toChannel).setup().get();
        // The switch sends only once the channel's parameters are read.
        NvrViewModel model = new ViewModelProvider(channel).get(NvrViewModel.class);
        waitFor(() -> model.getNvrChannelParams().getValue() != null);
        ((CompoundButton) channel.findViewById(R.id.switch_led)).setChecked(true);
        waitFor(() -> channel.getString(R.string.toast_set_success).equals(ShadowToast.getTextOfLatestToast()));

        // A second page with the same Intent reads the parameters again, so a checked switch shows
        // the setting was kept.
        NvrChannelSettingActivity again = Robolectric.buildActivity(NvrChannelSettingActivity.class, toChannel).setup().get();
        waitFor(() -> ((CompoundButton) again.findViewById(R.id.switch_led)).isChecked());
        assertTrue(((CompoundButton) again.findViewById(R.id.switch_led)).isChecked());
    }

    @Test
    public void anEmptyNameIsRefused() {
        // No one is logged in: an empty name is refused before anything depends on the cloud.
        FenrofenUser.getInstance().setCameraInfo(nvr("502"));
        NvrRenameActivity rename = Robolectric.buildActivity(NvrRenameActivity.class).setup().get();
        ((EditText) rename.findViewById(R.id.edt_device_name)).setText("  ");
        rename.rightText.performClick();
        assertEquals(rename.getString(R.string.toast_null_nickname), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theCloudRefusesADeviceTheAccountDoesNotHave() {
        // Device "503" was never added to this account, so the cloud refuses the rename.
        logIn("no-nvr@example.com");
        FenrofenUser.getInstance().setCameraInfo(nvr("503"));
        NvrRenameActivity rename = Robolectric.buildActivity(NvrRenameActivity.class).setup().get();
        ((EditText) rename.findViewById(R.id.edt_device_name)).setText("Somebody's NVR");
        rename.rightText.performClick();
        waitFor(() -> ShadowToast.getLatestToast() != null);
        assertEquals(rename.getString(R.string.toast_setting_fail), ShadowToast.getTextOfLatestToast());
        // The SDK's CameraInfo keeps the "Garage" name from nvr(), so a refused rename changes
        // nothing locally.
        assertEquals("Garage", FenrofenUser.getInstance().getCameraInfo().getDeviceName());
    }

    @Test
    public void anUnreachableNvrStopsTheRefreshWithNoChannels() {
        // No device params were added for "504", so the page gets no channels and must still stop
        // its refresh spinner.
        NvrMainActivity main = Robolectric.buildActivity(NvrMainActivity.class, nvrIntent("504")).setup().get();
        idle();
        SwipeRefreshLayout refresh = main.findViewById(R.id.swipeRefreshLayout);
        assertFalse(refresh.isRefreshing());
        assertEquals(0, main.getItemList().size());
    }

    /** The generated layout leaves the list no height on the host's small screen: it is laid out alone. */
    private static View firstRow(RecyclerView list) {
        // Without this measure and layout pass the list has made no rows and getChildAt(0) returns
        // null. Calling it again after a change lays out the rows anew.
        list.measure(View.MeasureSpec.makeMeasureSpec(320, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 320, 400);
        return list.getChildAt(0);
    }

    private static CameraInfo nvr(String deviceID) {
        CameraInfo nvr = new CameraInfo();
        nvr.setDeviceID(deviceID);
        nvr.setDeviceName("Garage");
        nvr.setSnNum("NVR" + deviceID);
        // The type "NV1" and the serial made from the device ID are the ones that addCamera calls
        // in these tests are given.
        nvr.setTp("NV1");
        return nvr;
    }

    /** An NVR with four channels, a camera on the first of the two it reports. */
    private static Map<String, Object> nvrParams() {
        Map<String, Object> params = new HashMap<>();
        // Four channels at most, with two reported: channel 1 has state 1 and channel 2 has state
        // 0.
        params.put("maxChannelNumber", 4);
        params.put("channels", Arrays.asList(channel(1, 1), channel(2, 0)));
        // "caps" has two JSON strings, the same count as the reported channels.
        params.put("caps", Arrays.asList("{\"spp\":1}", "{}"));
        return params;
    }

    private static Map<String, Object> channel(int id, int state) {
        // Each channel is a plain map of id, state and type, with type always 0 here.
        Map<String, Object> channel = new HashMap<>();
        channel.put("id", id);
        channel.put("state", state);
        channel.put("type", 0);
        return channel;
    }

    private static Intent nvrIntent(String deviceID) {
        // The CameraInfo is the only extra, as the home list passes it.
        return new Intent().putExtra("cameraInfo", nvr(deviceID));
    }
}
