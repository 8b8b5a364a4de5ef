/*
 * Runs the wired set-up flow under Robolectric against CloudServer and SetupCamera. The first test
 * picks the cable kit, passes the power-on page, lets ConnectDeviceActivity's LAN search list a
 * waiting camera, and follows the chosen row through AddWiredActivity and SearchDeviceActivity to
 * the room page. The other two tests open ConnectDeviceActivity straight from an Intent and let
 * its search run out: one checks the not-found dialog, the other checks that the dialog's rescan
 * finds a camera that started waiting afterwards. Before each test QRCodeSetupTest puts the phone
 * on home Wi-Fi, and after each test SetupCamera is reset.
 */
package com.elvifen.module_add_device;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.elvifen.module_add_device.view.AddDeviceSetRoomActivity;
import com.elvifen.module_add_device.view.AddWiredActivity;
import com.elvifen.module_add_device.view.ConnectDeviceActivity;
import com.elvifen.module_add_device.view.PowerOnActivity;
import com.elvifen.module_add_device.view.SearchDeviceActivity;
import com.fenrofen.device.DeviceTestSupport;
import com.fenrofen.sdk.bean.CameraInfo;
import com.fenrofen.stub.cloud.CloudServer;
import com.fenrofen.stub.device.SetupCamera;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

/** Wired set-up - the LAN search for cameras on a cable. */
@RunWith(RobolectricTestRunner.class)
public class WiredSetupTest {

    @Before
    public void onWifi() {
        QRCodeSetupTest.onHomeWifi();
    }

    @After
    public void letPostedWorkRun() {
        QRCodeSetupTest.settle(0);
        SetupCamera.reset();   // a camera left waiting would answer other tests' LAN searches
    }

    @Test
    public void aCameraOnTheCableIsFoundChosenAndJoinsTheAccount() {
        // The System.nanoTime() suffix gives the account a different name on every run, so it
        // never matches one an earlier test added to the shared CloudServer.
        CloudServer.User user = CloudServer.get().addUser("wes" + System.nanoTime() + "@example.com", "secret4", "Wes", "US", "1");
        QRCodeSetupTest.logIn(user.userAccount, "secret4");
        // The type given here, 2, is the deviceTypeID the test later expects on the Intent for
        // SearchDeviceActivity.
        SetupCamera camera = new SetupCamera("SN-WIRED-G4-01", "Garage camera", 2);
        camera.ip = "192.0.2.40";
        // The ip is set before waiting(), which is what lets the camera answer the page's LAN
        // search.
        camera.waiting();
        // "+": the kits' category, the NVR kit (set up on a cable)
        Intent next = QRCodeSetupTest.pick(4, 1);
        next = QRCodeSetupTest.tap(QRCodeSetupTest.open(PowerOnActivity.class, next), R.id.tv_next, ConnectDeviceActivity.class);
        ConnectDeviceActivity connect = (ConnectDeviceActivity) QRCodeSetupTest.open(ConnectDeviceActivity.class, next);
        RecyclerView found = connect.findViewById(R.id.rv_device);
        // Each of at most 50 rounds sleeps 0.1 s and moves the main looper on by 0.1 s, so the
        // search has up to 5 s of looper time to fill the list.
        DeviceTestSupport.waitFor(() -> found.getAdapter().getItemCount() > 0, Duration.ofMillis(100));
        // A size ORed with EXACTLY gives the same spec as makeMeasureSpec for a size this small.
        // Without this measure and layout pass the RecyclerView has made no rows, and
        // getChildAt(0) would return null.
        found.measure(1080 | android.view.View.MeasureSpec.EXACTLY, 1920 | android.view.View.MeasureSpec.EXACTLY);
        found.layout(0, 0, 1080, 1920);
        assertEquals("SN-WIRED-G4-01", ((TextView) found.getChildAt(0).findViewById(R.id.tv_sn)).getText().toString());
        // The click starts AddWiredActivity, and that Intent is taken from the shadow of the
        // connect page.
        found.getChildAt(0).performClick();

        AddWiredActivity wired = (AddWiredActivity) QRCodeSetupTest.open(AddWiredActivity.class,
                shadowOf(connect).getNextStartedActivity());
        DeviceTestSupport.waitFor(() -> camera.registration != null, Duration.ofMillis(100));
        // The 20 s are only moved once the camera holds a registration, so the next poll of the
        // account's list can include it.
        QRCodeSetupTest.settle(20);   // the account's list is asked every 20 s
        next = QRCodeSetupTest.waitFor(wired, SearchDeviceActivity.class);
        assertEquals(2, next.getIntExtra("deviceTypeID", 0));
        Activity result = QRCodeSetupTest.open(SearchDeviceActivity.class, next);
        QRCodeSetupTest.untilNext(result);
        next = QRCodeSetupTest.tap(result, R.id.pps_back_home, AddDeviceSetRoomActivity.class);
        // The room page gets the chosen camera as a serializable "cameraInfo" extra, and its
        // serial must be the one found on the cable.
        assertEquals("SN-WIRED-G4-01", ((CameraInfo) next.getSerializableExtra("cameraInfo")).getSnNum());
        assertEquals(user.userAccount, QRCodeSetupTest.owner("SN-WIRED-G4-01"));
    }

    @Test
    public void aSearchThatFindsNoCableCameraSaysSoAndOffersARescan() {
        // No account is logged in and no camera is waiting, so the search can find nothing.
        Intent start = new Intent(RuntimeEnvironment.getApplication(), ConnectDeviceActivity.class)
                .putExtra("deviceTypeID", 2).putExtra("DistributionType", 5);
        QRCodeSetupTest.open(ConnectDeviceActivity.class, start);
        QRCodeSetupTest.settle(95);   // the search runs 93 s
        TextView message = ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_message);
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.alert_search_bluetooth_unfound),
                message.getText().toString());
    }

    @Test
    public void aRescanSearchesAgainAndFindsACameraPluggedInSince() {
        CloudServer.User user = CloudServer.get().addUser("wyn" + System.nanoTime() + "@example.com", "secret4", "Wyn", "US", "1");
        QRCodeSetupTest.logIn(user.userAccount, "secret4");
        Intent start = new Intent(RuntimeEnvironment.getApplication(), ConnectDeviceActivity.class)
                .putExtra("deviceTypeID", 2).putExtra("DistributionType", 5);
        ConnectDeviceActivity connect = (ConnectDeviceActivity) QRCodeSetupTest.open(ConnectDeviceActivity.class, start);
        QRCodeSetupTest.settle(95);   // the search runs 93 s and finds nothing
        // The camera only starts waiting after the first search has ended, so only the rescan can
        // find it.
        SetupCamera camera = new SetupCamera("SN-WIRED-G4-02", "Shed camera", 2);
        camera.ip = "192.0.2.41";
        camera.waiting();
        // The dialog's positive button starts the search again on the same page.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_positive).performClick();
        RecyclerView found = connect.findViewById(R.id.rv_device);
        DeviceTestSupport.waitFor(() -> found.getAdapter().getItemCount() > 0, Duration.ofMillis(100));
        // Exactly one row means the rescan listed the new camera once.
        assertEquals(1, found.getAdapter().getItemCount());
    }
}
