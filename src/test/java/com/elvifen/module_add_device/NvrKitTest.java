/*
 * Checks how AddNvrResultActivity adds an NVR that a kit search found. open passes one NVR in the
 * searchInfos extra, waits until the cloud has given its row a non-zero add status, and then the
 * row's add control is clicked. For a serial nobody owns, the cloud record ends up owned by this
 * user; for one registered to another account, a share request naming this user is recorded and
 * the owner stays the same. Each serial carries System.nanoTime(), so records from earlier tests
 * don't match, and row finds the NVR by serial since other rows may come before it.
 */
package com.elvifen.module_add_device;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.elvifen.module_add_device.view.AddNvrResultActivity;
import com.fenrofen.base.view.pullToRefresh.PullToRefreshRecyclerView;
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

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/** The NVR of a kit, found after set-up, is added to the account (or its owner asked). */
@RunWith(RobolectricTestRunner.class)
public class NvrKitTest {
    private CloudServer.User user;

    @Before
    public void loggedInOnWifi() {
        // The nanoTime suffix keeps each run's account address distinct.
        user = CloudServer.get().addUser("fay" + System.nanoTime() + "@example.com", "secret5", "Fay", "US", "1");
        QRCodeSetupTest.logIn(user.userAccount, "secret5");
        QRCodeSetupTest.onHomeWifi();
    }

    @After
    public void letPostedWorkRun() {
        QRCodeSetupTest.settle(0);
    }

    @Test
    public void aFreeNvrIsAdded() {
        // A serial the cloud has no record of until the add.
        String sn = "NVR-" + System.nanoTime();
        AddNvrResultActivity screen = open(sn);
        addButton(screen, sn).performClick();
        QRCodeSetupTest.settle(0);
        // The add goes through the cloud, so owner is polled until a record with this serial
        // appears.
        waitFor(() -> owner(sn) != null);
        assertEquals(user.userAccount, owner(sn));
    }

    @Test
    public void anNvrOfAnotherAccountIsOnlyAskedFor() {
        String sn = "NVR-" + System.nanoTime();
        CloudServer.User other = CloudServer.get().addUser("gus" + System.nanoTime() + "@example.com", "x", "Gus", "US", "1");
        // Registered to the other user first, with type 11, the deviceTypeID the screen is opened
        // with.
        HomeRoutes.addDevice(other, sn, "Gus's NVR", 11, null);
        AddNvrResultActivity screen = open(sn);
        addButton(screen, sn).performClick();
        // Instead of a new record, the add leaves a share request for this serial naming this
        // user, and the owner is still the other account.
        waitFor(() -> AddDeviceRoutes.shareRequests.containsKey(sn));
        assertTrue(AddDeviceRoutes.shareRequests.get(sn).contains(user.userAccount));
        assertEquals(other.userAccount, owner(sn));
    }

    private AddNvrResultActivity open(String sn) {
        CameraInfo nvr = new CameraInfo();
        nvr.setSnNum(sn);
        nvr.setDeviceUUID("uuid-" + sn);
        nvr.setDeviceName("Kit NVR");
        // Declared as ArrayList so putExtra takes it as a Serializable; the List type returned by
        // List.of wouldn't match that overload.
        ArrayList<CameraInfo> found = new ArrayList<>(List.of(nvr));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AddNvrResultActivity.class)
                .putExtra("deviceTypeID", 11).putExtra("searchInfos", found);
        AddNvrResultActivity screen = Robolectric.buildActivity(AddNvrResultActivity.class, intent).setup().get();
        RecyclerView list = ((PullToRefreshRecyclerView) screen.findViewById(R.id.ptr_recycler_view)).getRefreshableView();
        // the cloud tells the NVR's add status
        waitFor(() -> row(list, sn) >= 0 && ((com.elvifen.module_add_device.adapter.ScanningNVRResultAdapter)
                list.getAdapter()).getData().get(row(list, sn)).getAddStatus() != 0);
        return screen;
    }

    /** The row of the NVR with this serial (a camera another test left on the LAN may come first). */
    private static int row(RecyclerView list, String sn) {
        List<com.fenrofen.sdk.bean.NVRInfo> rows = ((com.elvifen.module_add_device.adapter.ScanningNVRResultAdapter) list.getAdapter()).getData();
        // Returns the index of the row with this serial, or -1 while the list doesn't hold it yet;
        // open keeps polling on that.
        for (int i = 0; i < rows.size(); i++) if (sn.equals(rows.get(i).getSnNum())) return i;
        return -1;
    }

    private static View addButton(AddNvrResultActivity screen, String sn) {
        RecyclerView list = ((PullToRefreshRecyclerView) screen.findViewById(R.id.ptr_recycler_view)).getRefreshableView();
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        // The list is laid out first so the view holder at the NVR's row exists; the add control
        // inside that row is what the tests click.
        return list.findViewHolderForAdapterPosition(row(list, sn)).itemView.findViewById(R.id.add_cameraclick);
    }

    private static String owner(String sn) {
        for (Map<String, Object> device : HomeRoutes.devices.values()) {
            // Scans the cloud's device records and returns the account of the first one with this
            // snNum, or null if none has it.
            if (sn.equals(device.get("snNum"))) return (String) device.get("userAccount");
        }
        return null;
    }

    private static void waitFor(java.util.function.BooleanSupplier done) {
        // Up to 200 rounds, each sleeping 50 ms of real time and then moving the main looper 100
        // ms so posted replies and delayed work run: at least 10 s of waiting in all. It returns
        // without failing when the rounds run out, leaving the asserts that follow to report it.
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                // An interrupt fails the test rather than being swallowed.
                throw new AssertionError(e);
            }
            shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
        }
    }
}
