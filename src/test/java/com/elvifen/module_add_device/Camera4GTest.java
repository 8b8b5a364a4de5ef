/*
 * Robolectric tests that add a 4G camera by the serial on its label, typed in or read from a fake
 * preview frame, using QRCodeSetupTest's helpers against the stub cloud. @Before creates a fresh
 * account, logs it in and puts the phone on home Wi-Fi. QRCodeSetupTest.waitFor(screen, type)
 * returns the intent a screen started for type, and that intent opens the next screen. typeSerial
 * covers the serial-input step and checks what it hands on. showToCamera draws a QR code into one
 * preview frame and gives it to the scanner's camera. Ownership is checked with
 * QRCodeSetupTest.owner(sn) in the stub.
 */
package com.elvifen.module_add_device;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.hardware.Camera;
import android.widget.EditText;
import android.widget.TextView;

import com.dormelin.weeye.view.activity.setting.setup.GuideRightPlacePicActivity;
import com.elvifen.module_add_device.view.AddCamera4GHelpActivity;
import com.elvifen.module_add_device.view.AddDeviceSetRoomActivity;
import com.elvifen.module_add_device.view.AddWiredActivity;
import com.elvifen.module_add_device.view.NoFindCodeHelpActivity;
import com.elvifen.module_add_device.view.PowerOnActivity;
import com.elvifen.module_add_device.view.SearchDeviceActivity;
import com.elvifen.module_add_device.view.SearchDeviceFailedActivity;
import com.elvifen.module_add_device.view.chime.ChimeInputSnNumActivity;
import com.elvifen.module_add_device.view.chime.ChimeScanCodeActivity;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.fenrofen.device.DeviceTestSupport;
import com.fenrofen.sdk.bean.CameraInfo;
import com.fenrofen.stub.cloud.CloudServer;
import com.fenrofen.stub.cloud.HomeRoutes;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import com.uuzuche.lib_zxing.camera.CameraManager;


/** A 4G camera added by the serial on its label. */
@RunWith(RobolectricTestRunner.class)
public class Camera4GTest {
    private CloudServer.User user;

    @Before
    public void loggedIn() {
        // The account name includes System.nanoTime() so each test gets an account the shared stub
        // has not seen.
        user = CloudServer.get().addUser("hal" + System.nanoTime() + "@example.com", "secret6", "Hal", "US", "1");
        QRCodeSetupTest.logIn(user.userAccount, "secret6");
        QRCodeSetupTest.onHomeWifi();
    }

    @After
    public void letPostedWorkRun() {
        QRCodeSetupTest.settle(0);
    }

    @Test
    public void theSerialBindsTheCameraAndItIsFound() {
        // A new serial for each test, so the stub has no earlier binding for it.
        String sn = "4G" + System.nanoTime();
        // The camera permission is granted up front, so the scan screen can open the camera
        // without a permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        // "+": the 4G camera; its lights blink red and blue, the label can't be read: the serial is typed
        Intent next = QRCodeSetupTest.pick(5, 0);
        Activity powerOn = QRCodeSetupTest.open(PowerOnActivity.class, next);
        powerOn.findViewById(R.id.tv_next).performClick();
        // rl_red_blue in the dialog Next opens is the light pattern that leads to
        // AddCamera4GHelpActivity.
        ShadowDialog.getLatestDialog().findViewById(R.id.rl_red_blue).performClick();
        next = QRCodeSetupTest.waitFor(powerOn, AddCamera4GHelpActivity.class);
        next = QRCodeSetupTest.tap(QRCodeSetupTest.open(AddCamera4GHelpActivity.class, next), R.id.tv_scan, ChimeScanCodeActivity.class);
        Activity scan = QRCodeSetupTest.open(ChimeScanCodeActivity.class, next);
        DeviceTestSupport.pause(500);   // a tap within 500 ms of the last one is taken for a double tap
        next = QRCodeSetupTest.tap(scan, R.id.desc_scan_code, NoFindCodeHelpActivity.class);
        next = QRCodeSetupTest.tap(QRCodeSetupTest.open(NoFindCodeHelpActivity.class, next), R.id.tv_next, ChimeInputSnNumActivity.class);
        // Typing the serial leads to AddWiredActivity, which waits for the camera.
        // SearchDeviceActivity is started once the serial is bound, with a CameraInfo carrying it.
        Activity waiting = QRCodeSetupTest.open(AddWiredActivity.class, typeSerial(next, sn));
        Intent found = QRCodeSetupTest.waitFor(waiting, SearchDeviceActivity.class);
        CameraInfo camera = (CameraInfo) found.getSerializableExtra("cameraInfo");
        assertEquals(sn, camera.getSnNum());
        // The stub must now list the logged-in account as the serial's owner.
        assertEquals(user.userAccount, QRCodeSetupTest.owner(sn));
        // the list of what was found (the camera's picture shown); Next: the placement guide, skipped,
        // and (a 4G camera has no Wi-Fi to check) the room step; no tap is taken within 0.5 s of the last
        Activity result = QRCodeSetupTest.open(SearchDeviceActivity.class, found);
        QRCodeSetupTest.untilNext(result);
        // Next is checked only after QRCodeSetupTest.untilNext returns; the button must then read
        // com_next.
        assertEquals(result.getString(R.string.com_next), ((TextView) result.findViewById(R.id.pps_back_home)).getText().toString());
        next = QRCodeSetupTest.tap(result, R.id.pps_back_home, GuideRightPlacePicActivity.class);
        Activity guide = QRCodeSetupTest.open(GuideRightPlacePicActivity.class, next);
        DeviceTestSupport.pause(500);
        // The room screen is both the target of the guide's tv_right_text tap and the screen
        // opened after it, which ends the flow.
        QRCodeSetupTest.open(AddDeviceSetRoomActivity.class, QRCodeSetupTest.tap(guide, R.id.tv_right_text, AddDeviceSetRoomActivity.class));
    }

    @Test
    public void aCameraOfAnotherAccountIsRefusedAndTheFailureShown() {
        String sn = "4G" + System.nanoTime();
        CloudServer.User other = CloudServer.get().addUser("ivy" + System.nanoTime() + "@example.com", "x", "Ivy", "US", "1");
        // The serial is already registered to another account (device type 7). Typing it must end
        // on the failure screen, and the owner must not change.
        HomeRoutes.addDevice(other, sn, "Ivy's camera", 7, null);
        Activity waiting = QRCodeSetupTest.open(AddWiredActivity.class, typeSerial(sn));
        QRCodeSetupTest.waitFor(waiting, SearchDeviceFailedActivity.class);
        assertEquals(other.userAccount, QRCodeSetupTest.owner(sn));
    }

    @Test
    public void theLabelIsScannedByThePhoneCameraAfterAWrongCode() throws Exception {
        String sn = "4G" + System.nanoTime();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        Activity scan = QRCodeSetupTest.open(ChimeScanCodeActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ChimeScanCodeActivity.class).putExtra("deviceTypeID", 7));
        // A code that is not a label gives com_enter_correct_code.
        showToCamera("not a camera label");
        assertEquals(scan.getString(R.string.com_enter_correct_code), ShadowToast.getTextOfLatestToast());
        Thread.sleep(1500);   // the scanner starts again a second later
        // The second frame's code carries the serial, and the scanner must pass exactly that
        // serial on as CameraInfoSn.
        showToCamera("https://dl.example.com/" + sn + "?m=4g");
        Intent next = QRCodeSetupTest.waitFor(scan, AddWiredActivity.class);
        assertEquals(sn, next.getStringExtra("CameraInfoSn"));
        Activity waiting = QRCodeSetupTest.open(AddWiredActivity.class, next);
        QRCodeSetupTest.waitFor(waiting, SearchDeviceActivity.class);
        assertEquals(user.userAccount, QRCodeSetupTest.owner(sn));
    }

    /** One preview frame (its luminance plane) with the label's QR code in it. */
    private static void showToCamera(String label) throws Exception {
        // The frame uses the preview size of the camera that the scan screen opened through
        // CameraManager. The code is square, with a side equal to the frame's height.
        Camera camera = CameraManager.get().getCamera();
        Camera.Size size = camera.getParameters().getPreviewSize();
        BitMatrix code = new QRCodeWriter().encode(label, BarcodeFormat.QR_CODE, size.height, size.height);
        // An NV21 frame is width × height luminance bytes plus half that again for chroma; a 640 ×
        // 480 preview would give 460,800 bytes. Only the first width × height bytes are written
        // below, so the chroma bytes stay 0.
        byte[] frame = new byte[size.width * size.height * 3 / 2];
        for (int y = 0; y < size.height; y++) {
            for (int x = 0; x < size.width; x++) {
                // A set module in the code becomes 0 (dark) and everything else 255. Columns at or
                // beyond the code's width stay white.
                frame[y * size.width + x] = (byte) (x < size.height && code.get(x, y) ? 0 : 255);
            }
        }
        // The frame goes to whatever preview callback the scanner registered on the camera.
        shadowOf(camera).invokePreviewCallback(frame);
    }

    private static Intent typeSerial(String sn) {
        // The input screen is started directly with deviceTypeID 7, as in
        // aCameraOfAnotherAccountIsRefusedAndTheFailureShown.
        return typeSerial(new Intent(RuntimeEnvironment.getApplication(), ChimeInputSnNumActivity.class)
                .putExtra("deviceTypeID", 7), sn);
    }

    /**
     * Opens the input screen from start, types sn and saves. It returns the intent for
     * AddWiredActivity once DistributionType 3 and a CameraInfoSn are found in it.
     */
    private static Intent typeSerial(Intent start, String sn) {
        Activity input = QRCodeSetupTest.open(ChimeInputSnNumActivity.class, start);
        ((EditText) input.findViewById(R.id.input_sn)).setText(sn);
        input.findViewById(R.id.save).performClick();
        Intent next = QRCodeSetupTest.waitFor(input, AddWiredActivity.class);
        assertEquals(3, next.getIntExtra("DistributionType", 0));
        assertNotNull(next.getStringExtra("CameraInfoSn"));
        return next;
    }
}
