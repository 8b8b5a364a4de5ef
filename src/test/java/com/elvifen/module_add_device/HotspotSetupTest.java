/*
 * Tests the hotspot way of setting up a camera. apStep walks from the router Wi-Fi step through
 * the light step to ApConnectActivity and clicks Next, which opens the system Wi-Fi list for a
 * result. What joinWifi leaves as the current connection when backFromWifiList delivers that
 * result decides the outcome: either the home Wi-Fi is handed to a waiting SetupCamera and
 * SmartWiFiActivity opens, or a device-not-found dialog is shown. Setup logs in a fresh user on
 * HomeNet, and teardown resets SetupCamera after idling the looper.
 */
package com.elvifen.module_add_device;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.widget.EditText;

import com.elvifen.module_add_device.view.ApConnectActivity;
import com.elvifen.module_add_device.view.LightDistributionActivity;
import com.elvifen.module_add_device.view.RouterWiFiActivity;
import com.elvifen.module_add_device.view.SmartWiFiActivity;
import com.fenrofen.stub.cloud.CloudServer;
import com.fenrofen.stub.device.SetupCamera;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowWifiInfo;

/** Hotspot set-up - the router Wi-Fi, the light step, the camera's hotspot, the hand-over. */
@RunWith(RobolectricTestRunner.class)
public class HotspotSetupTest {

    @Before
    public void loggedInOnHomeWifi() {
        // The nanoTime suffix keeps each run's account address distinct.
        CloudServer.User user = CloudServer.get().addUser("jo" + System.nanoTime() + "@example.com", "secret7", "Jo", "US", "1");
        QRCodeSetupTest.logIn(user.userAccount, "secret7");
        QRCodeSetupTest.onHomeWifi();
    }

    @After
    public void letPostedWorkRun() {
        QRCodeSetupTest.settle(0);
        SetupCamera.reset();   // a camera left waiting would answer other tests' LAN searches
    }

    @Test
    public void onTheCamerasHotspotTheWifiIsHandedOver() {
        // Serial AP0001 matches the STRN_AP0001 SSID joined below; waiting() makes this camera
        // answer the hand-over.
        new SetupCamera("AP0001", "Porch camera", 2).waiting();
        Activity ap = apStep();
        // joinWifi comes before backFromWifiList because the step reads the connection when the
        // result arrives.
        joinWifi("STRN_AP0001");
        backFromWifiList(ap);
        Intent next = QRCodeSetupTest.waitFor(ap, SmartWiFiActivity.class);
        // The next step receives the home network's name, a token and the camera's serial AP0001.
        assertEquals("HomeNet", next.getStringExtra("wifiName"));
        assertNotNull(next.getStringExtra("token"));
        assertEquals("AP0001", next.getStringExtra("apSnNum"));
    }

    @Test
    public void notOnACameraHotspotTheUserIsTold() {
        // No joinWifi here, so the phone is still on HomeNet when the Wi-Fi list returns.
        Activity ap = apStep();
        backFromWifiList(ap);
        // One second lets the step's check finish and its dialog appear before its title is read.
        QRCodeSetupTest.settle(1);
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.alert_device_not_found),
                ((android.widget.TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_title)).getText().toString());
        assertEquals(null, shadowOf(ap).getNextStartedActivity());
    }

    /** Router Wi-Fi -> light step -> hotspot step, whose "next" opens the system Wi-Fi list. */
    private static Activity apStep() {
        // With these extras, connect on the router step leads to LightDistributionActivity, whose
        // tv_add_ap opens the hotspot step.
        Intent start = new Intent(RuntimeEnvironment.getApplication(), RouterWiFiActivity.class)
                .putExtra("deviceTypeID", 12).putExtra("DistributionType", 2);
        Activity router = QRCodeSetupTest.open(RouterWiFiActivity.class, start);
        ((EditText) router.findViewById(R.id.pwd_et)).setText("wifi-pass");
        Intent next = QRCodeSetupTest.tap(router, R.id.btn_connect, LightDistributionActivity.class);
        next = QRCodeSetupTest.tap(QRCodeSetupTest.open(LightDistributionActivity.class, next), R.id.tv_add_ap,
                ApConnectActivity.class);
        Activity ap = QRCodeSetupTest.open(ApConnectActivity.class, next);
        ap.findViewById(R.id.pps_next).performClick();
        // settle(0) runs what the click posted, so the started intent is in place when the caller
        // reads it.
        QRCodeSetupTest.settle(0);
        return ap;
    }

    /** The user comes back from the system's Wi-Fi list (opened for a result). */
    private static void backFromWifiList(Activity ap) {
        // The started intent must carry the system Wi-Fi settings action; it is answered with
        // RESULT_CANCELED, as when the user backs out.
        Intent wifiList = shadowOf(ap).getNextStartedActivity();
        assertEquals("android.settings.WIFI_SETTINGS", wifiList.getAction());
        shadowOf(ap).receiveResult(wifiList, Activity.RESULT_CANCELED, null);
    }

    private static void joinWifi(String ssid) {
        // Replaces the phone's connection info with one for this SSID, as if the user had joined
        // it in the Wi-Fi list.
        WifiInfo wifi = ShadowWifiInfo.newInstance();
        shadowOf(wifi).setSSID(ssid);
        shadowOf((WifiManager) RuntimeEnvironment.getApplication().getSystemService(Context.WIFI_SERVICE))
                .setConnectionInfo(wifi);
    }
}
