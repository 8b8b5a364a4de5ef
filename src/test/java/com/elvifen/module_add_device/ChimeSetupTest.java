/*
 * Drives a gateway set-up end to end. The serial is typed instead of scanned, the cable question
 * is answered yes and the router password is entered. The phone then joins the gateway's hotspot,
 * so a waiting SetupCamera receives the home Wi-Fi and registers under the logged-in user. It
 * leans on QRCodeSetupTest's static helpers: open builds a step from the intent the previous step
 * started, and tap or waitFor return the intent of the step after it. Two smaller tests cover an
 * empty serial and the audio mode of the cable step.
 */
package com.elvifen.module_add_device;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import android.Manifest;
import android.content.Context;
import android.media.AudioManager;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

import com.elvifen.module_add_device.view.AddDeviceSetRoomActivity;
import com.elvifen.module_add_device.view.ChimeApConnectActivity;
import com.elvifen.module_add_device.view.NoFindCodeHelpActivity;
import com.elvifen.module_add_device.view.PowerOnActivity;
import com.elvifen.module_add_device.view.ResetDeviceActivity;
import com.elvifen.module_add_device.view.RouterWiFiActivity;
import com.elvifen.module_add_device.view.SearchDeviceActivity;
import com.elvifen.module_add_device.view.SmartWiFiActivity;
import com.elvifen.module_add_device.view.chime.ChimeInputSnNumActivity;
import com.elvifen.module_add_device.view.chime.ChimeProNetActivity;
import com.elvifen.module_add_device.view.chime.ChimeScanCodeActivity;
import com.fenrofen.sdk.bean.CameraInfo;
import com.fenrofen.stub.cloud.CloudServer;
import com.fenrofen.stub.device.SetupCamera;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWifiInfo;

/** A chime (gateway) by its serial, on a cable: its network step, router Wi-Fi, reset and hotspot. */
@RunWith(RobolectricTestRunner.class)
public class ChimeSetupTest {

    /**
     * Each test starts with location permission granted and a connected Wi-Fi named HomeNet, the
     * name the gateway is later expected to receive.
     */
    @Before
    public void onWifi() {
        QRCodeSetupTest.onHomeWifi();
    }

    @After
    public void letPostedWorkRun() {
        // settle(0) runs what is already queued on the main looper without moving its clock, so
        // work posted by this test finishes before the gateway is reset.
        QRCodeSetupTest.settle(0);
        SetupCamera.reset();   // a gateway left waiting would answer other tests' hand-overs
    }

    @Test
    public void aGatewayOnACableIsSetUpThroughItsHotspotAndJoinsTheAccount() {
        // The nanoTime suffix gives each run its own address, so repeated runs don't register the
        // same account twice.
        CloudServer.User user = CloudServer.get().addUser("gil" + System.nanoTime() + "@example.com", "secret8", "Gil", "US", "1");
        QRCodeSetupTest.logIn(user.userAccount, "secret8");
        // Granted before the scan step opens, so that step starts with the camera permission
        // already held.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        // waiting() returns the gateway itself; it is kept so its received ssid can be checked
        // after the hand-over, and its serial C0FFEE is the one typed below and the one in the
        // hotspot's SSID.
        SetupCamera gateway = new SetupCamera("C0FFEE", "Gateway", 9).waiting();
        // "+": the kits' category, the gateway; its label can't be read, so the serial is typed
        Intent next = QRCodeSetupTest.pick(4, 0);
        // This category leads straight to the chime scan screen rather than to PowerOnActivity as
        // in the camera flow.
        assertEquals(ChimeScanCodeActivity.class.getName(), next.getComponent().getClassName());
        ChimeScanCodeActivity scan = (ChimeScanCodeActivity) QRCodeSetupTest.open(ChimeScanCodeActivity.class, next);
        // desc_scan_code leads to the help page for a code that can't be found, whose Next opens
        // serial entry.
        next = QRCodeSetupTest.tap(scan, R.id.desc_scan_code, NoFindCodeHelpActivity.class);
        next = QRCodeSetupTest.tap(QRCodeSetupTest.open(NoFindCodeHelpActivity.class, next), R.id.tv_next,
                ChimeInputSnNumActivity.class);
        Activity input = QRCodeSetupTest.open(ChimeInputSnNumActivity.class, next);
        ((EditText) input.findViewById(R.id.input_sn)).setText("C0FFEE");
        next = QRCodeSetupTest.tap(input, R.id.save, PowerOnActivity.class);
        // The typed serial reaches PowerOnActivity with the STRN_ prefix added, the same string
        // the gateway's hotspot later uses as its SSID.
        assertEquals("STRN_C0FFEE", next.getStringExtra("DEVICE_SNNUM"));

        next = QRCodeSetupTest.tap(QRCodeSetupTest.open(PowerOnActivity.class, next), R.id.tv_next, ChimeProNetActivity.class);
        Activity net = QRCodeSetupTest.open(ChimeProNetActivity.class, next);
        // Next on the network step first asks whether the gateway is on a cable, so the router
        // step is awaited after the dialog's positive button.
        net.findViewById(R.id.tv_next).performClick();
        // "is the gateway on a cable?" - yes
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_positive).performClick();
        // waitFor rather than tap, because the click was on the dialog and only the start of the
        // next step needs catching.
        next = QRCodeSetupTest.waitFor(net, RouterWiFiActivity.class);
        Activity router = QRCodeSetupTest.open(RouterWiFiActivity.class, next);
        ((EditText) router.findViewById(R.id.pwd_et)).setText("wifi-pass");
        // With a password set, connect leads to the reset step, whose Next opens the chime's
        // hotspot step.
        next = QRCodeSetupTest.tap(router, R.id.btn_connect, ResetDeviceActivity.class);
        next = QRCodeSetupTest.tap(QRCodeSetupTest.open(ResetDeviceActivity.class, next), R.id.tv_next,
                ChimeApConnectActivity.class);

        // the phone joins the gateway's hotspot, which takes the Wi-Fi and registers
        Activity ap = QRCodeSetupTest.open(ChimeApConnectActivity.class, next);
        // pps_next opens the system Wi-Fi list for a result; its intent is taken off the queue so
        // a result can be delivered back to the step.
        ap.findViewById(R.id.pps_next).performClick();
        Intent wifiList = shadowOf(ap).getNextStartedActivity();
        // The phone is put on the gateway's hotspot before the result returns, since the step
        // checks the current connection at that point.
        WifiInfo hotspot = ShadowWifiInfo.newInstance();
        shadowOf(hotspot).setSSID("STRN_C0FFEE");
        shadowOf((WifiManager) RuntimeEnvironment.getApplication().getSystemService(Context.WIFI_SERVICE))
                .setConnectionInfo(hotspot);
        // RESULT_CANCELED, as when the user backs out of the list; with this result the step still
        // goes on to the hand-over.
        shadowOf(ap).receiveResult(wifiList, Activity.RESULT_CANCELED, null);
        next = QRCodeSetupTest.waitFor(ap, SmartWiFiActivity.class);
        // The gateway now holds HomeNet, the network set in onWifi, which shows the home Wi-Fi
        // went to it through the hotspot.
        assertEquals("HomeNet", gateway.ssid);
        // SmartWiFiActivity opens the search result by itself once the gateway has registered, so
        // no tap is needed.
        next = QRCodeSetupTest.waitFor(QRCodeSetupTest.open(SmartWiFiActivity.class, next), SearchDeviceActivity.class);
        Activity found = QRCodeSetupTest.open(SearchDeviceActivity.class, next);
        // untilNext waits until the result button reads Next, which happens once the cloud answers
        // on the found gateway.
        QRCodeSetupTest.untilNext(found);
        next = QRCodeSetupTest.tap(found, R.id.pps_back_home, AddDeviceSetRoomActivity.class);
        // The room step receives the found device as a CameraInfo with serial C0FFEE, and the
        // cloud's record of that serial names this user as owner.
        assertEquals("C0FFEE", ((CameraInfo) next.getSerializableExtra("cameraInfo")).getSnNum());
        assertEquals(user.userAccount, QRCodeSetupTest.owner("C0FFEE"));
    }

    @Test
    public void anEmptySerialIsRefused() {
        // Opened directly with deviceTypeID 9, the type the gateway is created with above,
        // skipping the picker.
        Activity input = QRCodeSetupTest.open(ChimeInputSnNumActivity.class, start(ChimeInputSnNumActivity.class, 9));
        input.findViewById(R.id.save).performClick();
        // Save with the serial field left empty shows toast_null_content, and no next step is
        // started.
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.toast_null_content),
                ShadowToast.getTextOfLatestToast());
        assertEquals(null, shadowOf(input).getNextStartedActivity());
    }

    @Test
    public void leavingTheCableStepGivesThePhoneItsAudioModeBack() {
        AudioManager audio = (AudioManager) RuntimeEnvironment.getApplication().getSystemService(Context.AUDIO_SERVICE);
        // Built with a controller rather than open(), so the test can drive pause, stop and
        // destroy itself.
        ActivityController<ChimeProNetActivity> net = Robolectric.buildActivity(ChimeProNetActivity.class,
                start(ChimeProNetActivity.class, 9)).setup();
        // One second of main-looper time lets the step's audio set-up run before the mode is read.
        QRCodeSetupTest.settle(1);
        assertEquals(AudioManager.MODE_IN_CALL, audio.getMode());   // the prompt plays on the loudspeaker
        // Back, then the rest of the lifecycle; after destroy the phone must be in MODE_NORMAL
        // with the speakerphone off.
        net.get().findViewById(R.id.iv_back).performClick();
        net.pause().stop().destroy();
        assertEquals(AudioManager.MODE_NORMAL, audio.getMode());
        assertFalse(audio.isSpeakerphoneOn());
    }

    /**
     * Starts a step directly, carrying the deviceTypeID extra and nothing else.
     */
    private static Intent start(Class<?> type, int deviceTypeID) {
        return new Intent(RuntimeEnvironment.getApplication(), type).putExtra("deviceTypeID", deviceTypeID);
    }
}
