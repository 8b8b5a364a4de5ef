/*
 * Tests the face-recognition screen reached from the camera settings screen: turning recognition
 * on, and adding a face when the library is full. The faces helper registers camera SN512 with
 * recognition off, seeds the cloud with faceCount entries and follows the settings screen's face
 * row. One test flips the switch, checks the device's reported value and expects the add row to
 * start the source-choice screen. The other seeds eight faces and expects a dialog instead of a
 * new screen.
 */
package com.dormelin.weeye.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.CompoundButton;

import com.dormelin.weeye.R;
import com.dormelin.weeye.view.activity.setting.CameraSettingActivity;
import com.dormelin.weeye.view.activity.setting.FaceAddChooseActivity;
import com.dormelin.weeye.view.activity.setting.FaceRecognitionChooseActivity;
import com.fenrofen.stub.cloud.DeviceSettingRoutes;
import com.fenrofen.stub.device.DeviceParamsStandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** Face recognition, from the hub's face row: the switch and the face library's limit. */
@RunWith(RobolectricTestRunner.class)
public class FaceRecognitionTest extends SettingTestSupport {
    private static final String CAMERA = "{\"deviceID\":\"512\",\"snNum\":\"SN512\",\"tp\":\"TP1200\","
            + "\"deviceName\":\"Entry\",\"ver\":20,\"devTypeID\":2,\"fcr\":1,\"relayLicenseID\":\"\"}";

    /**
     * Recognition starts off, so switching it on is a change. Each seeded face has only a
     * faceName, from Face 0 to Face faceCount-1.
     */
    private FaceRecognitionChooseActivity faces(int faceCount) {
        Map<String, Object> params = new HashMap<>();
        params.put("faceRecognitionEnable", 0);
        DeviceSettingRoutes.addCamera("512", "TP1200", "SN512", params);
        List<Map<String, Object>> library = new ArrayList<>();
        for (int i = 0; i < faceCount; i++) {
            Map<String, Object> face = new HashMap<>();
            face.put("faceName", "Face " + i);
            library.add(face);
        }
        DeviceSettingRoutes.FACES.put("SN512", library);
        CameraSettingActivity hub = CameraSettingTest.open(CAMERA);
        waitFor(() -> hub.getParamsStatus() == 1);
        hub.findViewById(R.id.layout_face_detection).performClick();
        return follow(hub, FaceRecognitionChooseActivity.class);
    }

    @Test
    public void recognitionIsTurnedOnAndAFaceCanBeAdded() {
        FaceRecognitionChooseActivity page = faces(2);
        ((CompoundButton) page.findViewById(R.id.switch_face_recognition)).setChecked(true);
        waitFor(() -> page.getString(R.string.toast_set_success).equals(ShadowToast.getTextOfLatestToast()));
        // Worked case: the reported faceRecognitionEnable goes from 0 to 1 once the success toast
        // shows.
        assertEquals(1, DeviceParamsStandIn.get("SN512").reported().get("faceRecognitionEnable"));

        page.findViewById(R.id.layout_face_add).performClick();
        // getNextStartedActivity returns the intent the add click started; with two faces seeded,
        // the source-choice screen opens.
        Intent next = shadowOf(page).getNextStartedActivity();
        assertEquals(FaceAddChooseActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void aFullLibraryTakesNoMoreFaces() {
        // Eight seeded faces are enough for the screen to treat the library as full.
        FaceRecognitionChooseActivity page = faces(8);
        // Ten idle seconds pass after the screen opens, before the add row is clicked.
        for (int i = 0; i < 10; i++) idleSecond();
        page.findViewById(R.id.layout_face_add).performClick();
        // Idling the main looper runs the tasks queued by the click, so a started screen or a
        // shown dialog is visible to the checks.
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(page).getNextStartedActivity());
        // No screen was started, and a dialog was shown instead.
        assertNotNull(ShadowDialog.getLatestDialog());
    }
}
