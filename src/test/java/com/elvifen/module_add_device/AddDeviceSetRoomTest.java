/*
 * Robolectric tests for the last setup step, which puts a new camera into a room of the user's
 * family through the stub cloud. @Before creates a fresh account, logs it in, names its family and
 * adds one room, whose id goes into roomId. It then drains leftover replies, clears the cached
 * family list and fakes a connected Wi-Fi network. open() starts the screen with a CameraInfo from
 * camera() and waits until the families have been cached again. Each test then taps pps_back_home
 * and checks the device map in the stub.
 */
package com.elvifen.module_add_device;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import com.dormelin.weeye.view.activity.MainActivity;
import com.elvifen.module_add_device.view.AddDeviceSetRoomActivity;
import com.fenrofen.device.DeviceTestSupport;
import com.fenrofen.base.common.Preference;
import com.fenrofen.sdk.bean.CameraInfo;
import com.fenrofen.stub.cloud.CloudServer;
import com.fenrofen.stub.cloud.HomeRoutes;

import org.junit.Before;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Map;

/** QR-code setup, last step: the new camera is put into a room of the user's family. */
@RunWith(RobolectricTestRunner.class)
public class AddDeviceSetRoomTest {

    /**
     * Runs after every test, so the next test's first tap is not dropped.
     */
    @After
    public void letPostedWorkRun() {
        // ButterKnife takes the next tap only after its re-enable runnable has run
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    private CloudServer.User user;
    private String roomId;

    @Before
    public void loggedInWithARoom() {
        // System.nanoTime() makes each account name new, because the stub server and its users
        // outlive a single test.
        user = CloudServer.get().addUser("dave" + System.nanoTime() + "@example.com", "secret4", "Dave", "US", "1");
        QRCodeSetupTest.logIn(user.userAccount, "secret4");
        HomeRoutes.Family home = HomeRoutes.homeOf(user);
        home.familyName = "Home";
        // The family gets exactly one room, so the room the screen picks by default can only be
        // this one, and theCameraGoesIntoTheChosenRoom can compare against roomId.
        roomId = HomeRoutes.addRoom(home, "Garden", 0);
        // A condition that is never true makes waitUntil run all 20 rounds: 1 s of real sleep and
        // 4 s of looper time. This gives earlier tests' replies time to land before the cache is
        // cleared.
        waitUntil(() -> false);   // replies still on their way to an earlier test's screens
        // The cache is cleared so that open() waits for this test's family list and not a list
        // left from a previous test.
        Preference.getPreference().setCacheFamilyList(null);
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // The shadow network reports a connected Wi-Fi network (TYPE_WIFI, subtype 0, available),
        // so any connectivity check the screen makes sees it as online.
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
    }

    @Test
    public void theCameraGoesIntoTheChosenRoom() {
        Map<String, Object> device = HomeRoutes.addDevice(user, "SN-ROOM-1", "Garden camera", 2, null);
        // The CameraInfo carries the stub's deviceID but fixed placeholder values for the serial
        // and name. Only the id has to match the cloud's record.
        AddDeviceSetRoomActivity screen = open(camera((String) device.get("deviceID")));
        screen.findViewById(R.id.pps_back_home).performClick();
        // the cloud's yes takes the user home
        DeviceTestSupport.waitFor(() -> shadowOf(screen).peekNextStartedActivity() != null);
        assertEquals(roomId, device.get("roomId"));
        assertEquals(MainActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void theCameraRenamedHereIsRenamedInTheCloud() {
        Map<String, Object> device = HomeRoutes.addDevice(user, "SN-ROOM-3", "camera", 2, null);
        // The stub device is also named "camera", so the name the screen shows and the stub's
        // record start out equal.
        AddDeviceSetRoomActivity screen = open(camera((String) device.get("deviceID")));
        TextView name = screen.findViewById(R.id.tv_device_name);
        name.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        EditText text = dialog.findViewById(R.id.et_dialog_message);
        assertEquals("camera", text.getText().toString());
        text.setText("Porch camera");
        dialog.findViewById(R.id.tv_dialog_positive).performClick();
        // The label changes only after the rename round trip, and the stub record must then carry
        // the new name too.
        DeviceTestSupport.waitFor(() -> "Porch camera".equals(name.getText().toString()));
        assertEquals("Porch camera", device.get("deviceName"));
    }

    @Test
    public void aDeviceOfAnotherAccountIsRefused() {
        // The device belongs to another fresh account. Assigning a room to it must be refused, and
        // the test waits for a toast as the sign of that reply.
        CloudServer.User other = CloudServer.get().addUser("erin" + System.nanoTime() + "@example.com", "x", "Erin", "US", "1");
        Map<String, Object> device = HomeRoutes.addDevice(other, "SN-ROOM-2", "Erin's camera", 2, null);
        AddDeviceSetRoomActivity screen = open(camera((String) device.get("deviceID")));
        screen.findViewById(R.id.pps_back_home).performClick();
        waitUntil(() -> ShadowToast.getLatestToast() != null);
        assertEquals(null, device.get("roomId"));
    }

    @Test
    public void aFamilyWithoutRoomsAsksTheUserToWait() {
        // Rooms are cleared before the screen opens, so the family list it loads has no rooms. The
        // toast_wait toast is expected right after the tap, with no wait, and no room is stored.
        HomeRoutes.homeOf(user).rooms.clear();
        Map<String, Object> device = HomeRoutes.addDevice(user, "SN-ROOM-4", "Shed camera", 2, null);
        AddDeviceSetRoomActivity screen = open(camera((String) device.get("deviceID")));
        screen.findViewById(R.id.pps_back_home).performClick();
        assertEquals(screen.getString(R.string.toast_wait), ShadowToast.getTextOfLatestToast());
        assertEquals(null, device.get("roomId"));
    }

    /**
     * Builds the extra that the screen reads. Only deviceID varies; the serial and the name
     * "camera" are the same in every test.
     */
    private static CameraInfo camera(String deviceID) {
        CameraInfo info = new CameraInfo();
        info.setDeviceID(deviceID);
        info.setSnNum("SN");
        info.setDeviceName("camera");
        return info;
    }

    private AddDeviceSetRoomActivity open(CameraInfo info) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AddDeviceSetRoomActivity.class)
                .putExtra("cameraInfo", info).putExtra("deviceTypeID", 2);
        AddDeviceSetRoomActivity screen = Robolectric.buildActivity(AddDeviceSetRoomActivity.class, intent).setup().get();
        // the families come from the cloud
        waitUntil(() -> Preference.getPreference().getCacheFamilyList() != null);
        return screen;
    }

    /**
     * Polls the condition for at most 20 rounds. Each round sleeps 50 ms of real time, for replies
     * from other threads, then advances the main looper by 200 ms, for posted and delayed work.
     * The loop ends early once the condition holds and never fails by itself.
     */
    private static void waitUntil(java.util.function.BooleanSupplier done) {
        for (int i = 0; i < 20 && !done.getAsBoolean(); i++) {
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                // An interrupt is turned into a test failure instead of letting the loop go on
                // with less waiting.
                throw new AssertionError(e);
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        }
    }
}
