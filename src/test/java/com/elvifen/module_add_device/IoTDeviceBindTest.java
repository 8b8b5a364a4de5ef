/*
 * Checks the screen that binds a jingle to a doorbell. Setup registers a jingle for a new user.
 * Each test registers a doorbell, writes it to the cached device list the screen draws from, opens
 * IoTDeviceBindActivity for the jingle and picks its one row. The result is read from
 * AddDeviceRoutes.iotBindings under the jingle's deviceID: the user's own doorbell becomes the
 * bound value, while one from another account leaves no binding and a "no such device" toast. The
 * cloud answers come after the clicks, so waitFor polls before each assert.
 */
package com.elvifen.module_add_device;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.fenrofen.base.common.Preference;
import com.fenrofen.device.common.IoTDeviceBindActivity;
import com.fenrofen.sdk.bean.CameraInfo;
import com.fenrofen.stub.cloud.AddDeviceRoutes;
import com.fenrofen.stub.cloud.CloudServer;
import com.fenrofen.stub.cloud.HomeRoutes;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/** A jingle is bound to one of the user's doorbells. */
@RunWith(RobolectricTestRunner.class)
public class IoTDeviceBindTest {
    private CloudServer.User user;
    /**
     * The jingle's deviceID as the cloud returned it; the screen is opened for it and bindings are
     * looked up under it.
     */
    private String jingleId;

    @Before
    public void loggedInWithAJingleAndADoorbell() {
        user = CloudServer.get().addUser("kim" + System.nanoTime() + "@example.com", "secret8", "Kim", "US", "1");
        QRCodeSetupTest.logIn(user.userAccount, "secret8");
        // addDevice returns the new device's record, of which only the deviceID is kept; type 12
        // is also the deviceTypeID the screen is opened with.
        jingleId = (String) HomeRoutes.addDevice(user, "JG" + System.nanoTime(), "Jingle", 12, null).get("deviceID");
    }

    @After
    public void letPostedWorkRun() {
        // Runs work still queued on the main looper so none of it spills into the next test.
        QRCodeSetupTest.settle(0);
    }

    @Test
    public void theChosenDoorbellIsBound() {
        // A doorbell in this user's account; its record supplies the id and name for the cached
        // row.
        Map<String, Object> bell = HomeRoutes.addDevice(user, "BL" + System.nanoTime(), "Front door", 4, null);
        cache(bell);
        IoTDeviceBindActivity screen = open();
        choose(screen);
        // The binding is written when the cloud replies, so the test polls for it before
        // asserting.
        waitFor(() -> bell.get("deviceID").equals(AddDeviceRoutes.iotBindings.get(jingleId)));
        assertEquals(bell.get("deviceID"), AddDeviceRoutes.iotBindings.get(jingleId));
    }

    @Test
    public void aDoorbellOfAnotherAccountIsRefused() {
        // The doorbell belongs to another user but still goes into this user's cache, so the
        // screen offers it and the refusal has to come from the cloud.
        CloudServer.User other = CloudServer.get().addUser("lee" + System.nanoTime() + "@example.com", "x", "Lee", "US", "1");
        Map<String, Object> bell = HomeRoutes.addDevice(other, "BL" + System.nanoTime(), "Lee's door", 4, null);
        cache(bell);
        IoTDeviceBindActivity screen = open();
        choose(screen);
        waitFor(() -> ShadowToast.getLatestToast() != null);
        assertEquals("no such device", ShadowToast.getTextOfLatestToast());
        // After the refusal nothing is bound to the jingle.
        assertEquals(null, AddDeviceRoutes.iotBindings.get(jingleId));
    }

    /** The home screen's cache of the user's devices, as the list is drawn from it. */
    private static void cache(Map<String, Object> bell) {
        // Type 4 matches the type the doorbells are registered with in the cloud.
        CameraInfo info = new CameraInfo();
        info.setDeviceID((String) bell.get("deviceID"));
        info.setDeviceName((String) bell.get("deviceName"));
        info.setDevTypeID(4);
        List<CameraInfo> devices = new ArrayList<>();
        devices.add(info);
        // The cache is set to this one doorbell, which the screen's list is drawn from.
        Preference.getPreference().setCacheDeviceList(devices);
    }

    private IoTDeviceBindActivity open() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), IoTDeviceBindActivity.class)
                .putExtra("deviceID", jingleId).putExtra("deviceTypeID", 12);
        IoTDeviceBindActivity screen = Robolectric.buildActivity(IoTDeviceBindActivity.class, intent).setup().get();
        RecyclerView list = screen.findViewById(R.id.recycler_view);
        // one row of the cloud's list (the empty view is a row too, before it comes)
        waitFor(() -> list.getAdapter() != null
                && ((com.fenrofen.device.common.adapter.DeviceListIoTBindAdapter) list.getAdapter()).getData().size() == 1);
        return screen;
    }

    private static void choose(IoTDeviceBindActivity screen) {
        RecyclerView list = screen.findViewById(R.id.recycler_view);
        // Measured and laid out at 1080x1920 so the first row has a view holder; without a layout,
        // findViewHolderForAdapterPosition returns null.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        // Choosing a row must make the title bar's right text visible; the assertion checks that
        // before clicking it to send the binding.
        QRCodeSetupTest.settle(0);
        View ok = screen.findViewById(R.id.tv_right_text);
        assertEquals(View.VISIBLE, ok.getVisibility());
        ok.performClick();
    }

    private static void waitFor(java.util.function.BooleanSupplier done) {
        // Same polling as the other set-up tests, with a 200 ms Duration argument.
        com.fenrofen.device.DeviceTestSupport.waitFor(done, java.time.Duration.ofMillis(200));
    }
}
