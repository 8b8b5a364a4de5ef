/*
 * Runs the QR-code camera set-up and holds the static helpers the other set-up tests call. pick
 * builds the type picker and taps rows. open builds a step from the intent the previous step
 * started and idles a second. tap and waitFor click a view and return the next started intent
 * after checking its class, and settle moves the main looper's clock. Steps are chained this way,
 * while SetupCamera plays the device by reading the QR bitmap the screen draws and joining the
 * network. onHomeWifi and logIn set the starting state: location permission, a connected Wi-Fi
 * called HomeNet and a logged-in FenrofenUser.
 */
package com.elvifen.module_add_device;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Looper;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;
import org.robolectric.RuntimeEnvironment;

import com.dormelin.weeye.view.activity.MainActivity;
import com.dormelin.weeye.view.activity.setting.setup.GuideRightPlaceActivity;
import com.dormelin.weeye.view.activity.setting.setup.GuideRightPlacePicActivity;
import com.dormelin.weeye.view.activity.setting.setup.NetworkDiagnosticActivity;
import com.elvifen.module_add_device.view.AddDeviceSetRoomActivity;
import com.elvifen.module_add_device.view.AddSeriesTypeActivity;
import com.elvifen.module_add_device.view.ConfigWifiActivity;
import com.elvifen.module_add_device.view.DeviceOperationActivity;
import com.elvifen.module_add_device.view.PowerOnActivity;
import com.elvifen.module_add_device.view.QRCodeActivity;
import com.elvifen.module_add_device.view.ResetDeviceActivity;
import com.elvifen.module_add_device.view.RouterWiFiActivity;
import com.elvifen.module_add_device.view.SearchDeviceActivity;
import com.elvifen.module_add_device.view.SearchDeviceFailedActivity;
import com.elvifen.module_add_device.view.SmartWiFiActivity;
import com.fenrofen.base.common.Preference;
import com.fenrofen.device.DeviceTestSupport;
import com.fenrofen.sdk.FenrofenUser;
import com.fenrofen.stub.cloud.CloudServer;
import com.fenrofen.stub.cloud.HomeRoutes;
import com.fenrofen.stub.device.SetupCamera;

import org.junit.Before;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWifiInfo;

import java.time.Duration;
import java.util.Map;

/** A camera added by QR code, from the type picker through the devices found, the placement guide and its room to home. */
@RunWith(RobolectricTestRunner.class)
public class QRCodeSetupTest {

    @After
    public void letPostedWorkRun() {
        // ButterKnife takes the next tap only after its re-enable runnable has run
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    /**
     * The account made for the current test; the ownership asserts compare to its userAccount.
     */
    private CloudServer.User user;

    @Before
    public void loggedInOnHomeWifi() {
        // The nanoTime suffix keeps each run's account address distinct.
        user = CloudServer.get().addUser("carol" + System.nanoTime() + "@example.com", "secret3", "Carol", "US", "1");
        logIn(user.userAccount, "secret3");
        onHomeWifi();
    }

    /**
     * Called by the other set-up tests too: location permission is granted, connectivity reports
     * an active Wi-Fi, and WifiManager's connection info gets the SSID HomeNet, which the router
     * step shows in its name field.
     */
    static void onHomeWifi() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // TYPE_WIFI, subtype 0, available, with both the detailed and plain state CONNECTED, so
        // the app sees an active Wi-Fi connection.
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        WifiInfo wifi = ShadowWifiInfo.newInstance();
        shadowOf(wifi).setSSID("HomeNet");
        shadowOf((WifiManager) app.getSystemService(Context.WIFI_SERVICE)).setConnectionInfo(wifi);
    }

    @Test
    public void aCameraReadsTheQrCodeAndJoinsTheAccount() {
        // The type picker -> PowerOn: the smart camera ("camera" ranks third)
        Intent next = pick(2, 0);
        // The camera type arrives in PowerOn's intent as deviceTypeID 2.
        assertEquals(2, next.getIntExtra("deviceTypeID", 0));

        Activity powerOn = open(PowerOnActivity.class, next);
        // Each step's Next leads to a fixed page: reset, Wi-Fi config, then the router form.
        next = tap(powerOn, R.id.tv_next, ResetDeviceActivity.class);
        next = tap(open(ResetDeviceActivity.class, next), R.id.tv_next, ConfigWifiActivity.class);
        next = tap(open(ConfigWifiActivity.class, next), R.id.tv_next, RouterWiFiActivity.class);

        Activity router = open(RouterWiFiActivity.class, next);
        // The router form is filled from the current connection, HomeNet from onHomeWifi.
        assertEquals("HomeNet", ((EditText) router.findViewById(R.id.wifi_name_et)).getText().toString());
        ((EditText) router.findViewById(R.id.pwd_et)).setText("wifi-pass");
        // Connect passes the network name and a token from the cloud to the device operation step.
        next = tap(router, R.id.btn_connect, DeviceOperationActivity.class);
        assertEquals("HomeNet", next.getStringExtra("wifiName"));
        assertNotNull(next.getStringExtra("token"));

        next = tap(open(DeviceOperationActivity.class, next), R.id.tv_next, QRCodeActivity.class);
        QRCodeActivity qr = (QRCodeActivity) open(QRCodeActivity.class, next);
        // The QR image is taken from the ImageView's BitmapDrawable, the same pixels the camera
        // reads.
        Bitmap code = ((BitmapDrawable) ((ImageView) qr.findViewById(R.id.qr_code_image)).getDrawable()).getBitmap();

        // the camera reads the code, joins the Wi-Fi and registers with the cloud
        SetupCamera camera = new SetupCamera("SN-QR-0001", "Garden camera", 2);
        // readQrCode succeeds and leaves the network name and password typed in the router form in
        // the camera's fields; joinNetwork then registers with the cloud and returns 1001 here,
        // while the last test shows CloudServer.ERR_TOKEN for an unknown token.
        assertTrue(camera.readQrCode(code));
        assertEquals("HomeNet", camera.ssid);
        assertEquals("wifi-pass", camera.password);
        assertEquals(1001, camera.joinNetwork());

        // tv_next on the QR page starts the waiting screen; its intent is taken directly, as it is
        // already queued.
        qr.findViewById(R.id.tv_next).performClick();
        SmartWiFiActivity waiting = (SmartWiFiActivity) open(SmartWiFiActivity.class,
                shadowOf(qr).getNextStartedActivity());
        // The waiting screen opens the search result by itself once the camera has registered.
        Intent found = waitFor(waiting, SearchDeviceActivity.class);
        SearchDeviceActivity result = (SearchDeviceActivity) open(SearchDeviceActivity.class, found);
        untilNext(result);
        assertEquals(getString(R.string.com_next), ((android.widget.TextView) result.findViewById(R.id.pps_back_home)).getText().toString());

        // the camera is now the user's
        assertEquals(user.userAccount, owner("SN-QR-0001"));

        // Next: the placement guide (skipped), the network check (skipped), the room, and home again;
        // their skips and the room's Next take no tap within 0.5 s of the last
        String garden = HomeRoutes.addRoom(HomeRoutes.homeOf(user), "Garden", 0);
        // Clearing the cached family list makes the room step fetch it again, now with Garden in
        // it; the wait after the room step opens checks the list came back.
        Preference.getPreference().setCacheFamilyList(null);
        next = tap(result, R.id.pps_back_home, GuideRightPlacePicActivity.class);
        Activity guide = open(GuideRightPlacePicActivity.class, next);
        DeviceTestSupport.pause(500);
        next = tap(guide, R.id.tv_right_text, GuideRightPlaceActivity.class);
        next = tap(open(GuideRightPlaceActivity.class, next), R.id.next, NetworkDiagnosticActivity.class);
        Activity diagnosis = open(NetworkDiagnosticActivity.class, next);
        DeviceTestSupport.pause(500);
        diagnosis.findViewById(R.id.tv_right_text).performClick();
        // Skipping the diagnosis asks for confirmation; its positive button leads to the room
        // step, which is awaited because the dialog did the starting.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_positive).performClick();
        Activity room = open(AddDeviceSetRoomActivity.class, waitFor(diagnosis, AddDeviceSetRoomActivity.class));
        DeviceTestSupport.waitFor(() -> Preference.getPreference().getCacheFamilyList() != null);
        DeviceTestSupport.pause(500);
        next = tap(room, R.id.pps_back_home, MainActivity.class);
        // The device's cloud record now carries the new room's id.
        assertEquals(garden, deviceOf("SN-QR-0001").get("roomId"));
        // Home is opened from the room step's intent to check that MainActivity starts from it.
        open(MainActivity.class, next);
    }

    @Test
    public void withNoCameraJoiningTheCountdownEndsOnTheFailureScreen() {
        Intent next = tap(open(PowerOnActivity.class, pick(2, 0)), R.id.tv_next, ResetDeviceActivity.class);
        next = tap(open(ResetDeviceActivity.class, next), R.id.tv_next, ConfigWifiActivity.class);
        next = tap(open(ConfigWifiActivity.class, next), R.id.tv_next, RouterWiFiActivity.class);
        Activity router = open(RouterWiFiActivity.class, next);
        ((EditText) router.findViewById(R.id.pwd_et)).setText("wifi-pass");
        next = tap(router, R.id.btn_connect, DeviceOperationActivity.class);
        next = tap(open(DeviceOperationActivity.class, next), R.id.tv_next, QRCodeActivity.class);
        Activity waiting = open(SmartWiFiActivity.class, tap(open(QRCodeActivity.class, next), R.id.tv_next, SmartWiFiActivity.class));
        settle(130);   // 02:10 down to 00:00, no camera having read the code
        // After the countdown the failure screen is opened for the same device type, 2.
        next = waitFor(waiting, SearchDeviceFailedActivity.class);
        assertEquals(2, next.getIntExtra("deviceTypeID", 0));
        Activity failed = open(SearchDeviceFailedActivity.class, next);   // help, other method, try again
        assertEquals(android.view.View.VISIBLE, failed.findViewById(R.id.tv_other_method).getVisibility());
        // Ten more seconds, and the waiting screen must not start the failure screen a second
        // time.
        settle(10);
        assertEquals(null, shadowOf(waiting).getNextStartedActivity());   // opened once
    }

    /** "+": the type picker (as the home page opens it); taps a category and a device, returns what it opens. */
    static Intent pick(int category, int device) {
        // Built without an intent, as the home page's "+" opens it.
        AddSeriesTypeActivity picker = Robolectric.buildActivity(AddSeriesTypeActivity.class).setup().get();
        RecyclerView categories = picker.findViewById(R.id.recyclerview_main);
        layout(categories);
        // Index 0 isn't clicked, leaving the device list as the picker first shows it; any other
        // category is clicked to refill that list.
        if (category > 0) categories.findViewHolderForAdapterPosition(category).itemView.performClick();
        RecyclerView devices = picker.findViewById(R.id.recyclerview_detail);
        layout(devices);
        devices.findViewHolderForAdapterPosition(device).itemView.performClick();
        // Null if the device tap started nothing; callers hand it to open, which asserts it isn't.
        return shadowOf(picker).getNextStartedActivity();
    }

    /** The account the cloud stand-in has the device with this serial bound to, or null. */
    static String owner(String sn) {
        Map<String, Object> device = deviceOf(sn);
        return device == null ? null : (String) device.get("userAccount");
    }

    /** The cloud stand-in's record of the device with this serial, or null. */
    static Map<String, Object> deviceOf(String sn) {
        for (Map<String, Object> d : HomeRoutes.devices.values()) {
            // The first record whose snNum matches wins.
            if (sn.equals(d.get("snNum"))) return d;
        }
        return null;
    }

    @Test
    public void anEmptyWifiNameIsRefused() {
        // Opened directly, and the name field is then emptied, so connect has to be refused with
        // toast_ssid_null and no next step.
        Intent start = new Intent(RuntimeEnvironment.getApplication(), RouterWiFiActivity.class)
                .putExtra("deviceTypeID", 2).putExtra("DistributionType", 1);
        Activity router = open(RouterWiFiActivity.class, start);
        ((EditText) router.findViewById(R.id.wifi_name_et)).setText("");
        router.findViewById(R.id.btn_connect).performClick();
        settle(1);
        assertEquals(getString(R.string.toast_ssid_null), ShadowToast.getTextOfLatestToast());
        assertEquals(null, shadowOf(router).getNextStartedActivity());
    }

    @Test
    public void aCodeWithAnUnknownTokenIsRefusedByTheCloud() {
        SetupCamera camera = new SetupCamera("SN-QR-0002", "Hall camera", 2);
        // Replaces the camera's token, so joinNetwork presents one the cloud doesn't know.
        camera.token = "no-such-token";
        assertEquals(CloudServer.ERR_TOKEN, camera.joinNetwork());
    }

    private static String getString(int id) {
        return RuntimeEnvironment.getApplication().getString(id);
    }

    static Activity open(Class<? extends Activity> type, Intent intent) {
        assertNotNull("nothing started " + type.getSimpleName(), intent);
        // The intent must name this class, so a flow that went to a different step fails here.
        assertEquals(type.getName(), intent.getComponent().getClassName());
        // setup() takes the activity through create, start and resume.
        Activity activity = Robolectric.buildActivity(type, intent).setup().get();
        settle(1);   // the steps take taps from 200 ms after they show
        return activity;
    }

    /** Taps the view and returns the intent of the step it opens (checked to be of type). */
    static Intent tap(Activity activity, int viewId, Class<?> type) {
        activity.findViewById(viewId).performClick();
        Intent next = waitFor(activity, type);
        return next;
    }

    static Intent waitFor(Activity activity, Class<?> type) {
        // Polls until a started intent is queued, then takes it off the queue so the next call
        // sees the one after it. If none came, the error names the activity and the latest toast,
        // so a step's refusal message shows in the failure.
        DeviceTestSupport.waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent next = shadowOf(activity).getNextStartedActivity();
        if (next != null) {
            assertEquals(type.getName(), next.getComponent().getClassName());
            return next;
        }
        throw new AssertionError(activity.getClass().getSimpleName() + " opened nothing; toast: "
                + ShadowToast.getTextOfLatestToast());
    }

    /** The search screen's Next, once the cloud's answer on the found device makes it Next (it reads "Back home" before). */
    static void untilNext(Activity search) {
        android.widget.TextView label = search.findViewById(R.id.pps_back_home);
        DeviceTestSupport.waitFor(() -> search.getString(R.string.com_next).equals(label.getText().toString()));
    }

    static void settle(int seconds) {
        // Moves the main looper's clock forward by this many seconds, running everything due by
        // then; 0 runs what is already due.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    private static void layout(RecyclerView list) {
        // Measured and laid out at 1080x1920 so the visible rows get view holders; settle(0) then
        // runs any work the layout posted.
        list.measure(android.view.View.MeasureSpec.makeMeasureSpec(1080, android.view.View.MeasureSpec.EXACTLY),
                android.view.View.MeasureSpec.makeMeasureSpec(1920, android.view.View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        settle(0);
    }

    static void logIn(String account, String password) {
        // startLogIn is waited on with a zero Duration, and the check after it fails the test if
        // no user ended up logged in.
        DeviceTestSupport.waitFor(DeviceTestSupport.startLogIn(account, password), Duration.ZERO);
        assertTrue(FenrofenUser.getInstance().isLogin());
    }
}
