/*
 * Exercises the face-library screens under Robolectric: adding a face through the phone camera,
 * deleting one, showing an empty library, and a stored face image that arrives after its preview
 * page was left. The faces helper registers camera SN612 with face recognition on, seeds the cloud
 * face list from the given names and follows the settings screen's face row. open goes one step
 * further to the management screen and waits there for the rows. The tests drive the views and
 * then check the cloud face list, the device's reported parameters, toasts or cached files.
 */
package com.dormelin.weeye.setting;

import static com.fenrofen.device.DeviceTestSupport.layOut;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.hardware.Camera;
import android.view.SurfaceHolder;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.dormelin.weeye.R;
import com.dormelin.weeye.view.activity.setting.CameraSettingActivity;
import com.dormelin.weeye.view.activity.setting.FaceAddActivity;
import com.dormelin.weeye.view.activity.setting.FaceAddChooseActivity;
import com.dormelin.weeye.view.activity.setting.FaceImagePreviewActivity;
import com.dormelin.weeye.view.activity.setting.FaceManageActivity;
import com.dormelin.weeye.view.activity.setting.FaceRecognitionChooseActivity;
import com.fenrofen.base.view.CircleCameraPreview;
import com.fenrofen.sdk.bean.FileInfo;
import com.fenrofen.stub.cloud.AccountRoutes;
import com.fenrofen.stub.cloud.DeviceSettingRoutes;
import com.fenrofen.stub.device.DeviceParamsStandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSurfaceView;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/** Adding a face with the phone's camera, and deleting one from the face library. */
@RunWith(RobolectricTestRunner.class)
public class FaceLibraryTest extends SettingTestSupport {
    private static final String CAMERA = "{\"deviceID\":\"612\",\"snNum\":\"SN612\",\"tp\":\"TP0612\","
            + "\"deviceName\":\"Hall\",\"ver\":20,\"devTypeID\":2,\"fcr\":0,\"relayLicenseID\":\"\"}";

    /**
     * Each name becomes one library entry, in the order given, with faceID "id-" plus the name. So
     * faces("Ann", "Bob") seeds id-Ann and then id-Bob.
     */
    private FaceRecognitionChooseActivity faces(String... names) {
        Map<String, Object> params = new HashMap<>();
        params.put("faceRecognitionEnable", 1);
        DeviceSettingRoutes.addCamera("612", "TP0612", "SN612", params);
        // A CopyOnWriteArrayList can be changed while other code iterates it without a
        // ConcurrentModificationException. The delete test shrinks this list.
        List<Map<String, Object>> library = new CopyOnWriteArrayList<>();
        for (String name : names) {
            Map<String, Object> face = new HashMap<>();
            face.put("faceID", "id-" + name);
            face.put("faceName", name);
            library.add(face);
        }
        DeviceSettingRoutes.FACES.put("SN612", library);
        CameraSettingActivity hub = CameraSettingTest.open(CAMERA);
        waitFor(() -> hub.getParamsStatus() == 1);
        hub.findViewById(R.id.layout_face_detection).performClick();
        return follow(hub, FaceRecognitionChooseActivity.class);
    }

    @Test
    public void aFaceIsCapturedNamedAndAdded() throws Exception {
        FaceRecognitionChooseActivity choose = faces();
        for (int i = 0; i < 3; i++) idleSecond();
        choose.findViewById(R.id.layout_face_add).performClick();
        FaceAddChooseActivity source = follow(choose, FaceAddChooseActivity.class);
        source.findViewById(R.id.tv_go_face_camera).performClick();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        FaceAddActivity add = follow(source, FaceAddActivity.class);

        CircleCameraPreview preview = add.findViewById(R.id.circle_camera_preview);
        ShadowSurfaceView.FakeSurfaceHolder holder = shadowOf(preview).getFakeSurfaceHolder();
        // The fake holder's callbacks are told by hand that the surface exists, which starts the
        // preview checked next. Iterating a copy keeps a callback that adds or removes callbacks
        // from disturbing the loop.
        for (SurfaceHolder.Callback callback : new ArrayList<>(holder.getCallbacks())) callback.surfaceCreated(holder);
        assertTrue(preview.isPreviewing());
        add.findViewById(R.id.iv_capture).performClick();
        // The preview's Camera is held in a private field named camera. It is read by reflection
        // so that the Robolectric shadow of that Camera can deliver a frame.
        Field field = CircleCameraPreview.class.getDeclaredField("camera");
        field.setAccessible(true);
        // The frame holds width times height times 3/2 bytes, the size of a 12-bit-per-pixel frame
        // such as the NV21 preview format.
        shadowOf((Camera) field.get(preview)).invokePreviewCallback(
                new byte[CircleCameraPreview.PICTURE_WIDTH * CircleCameraPreview.PICTURE_HEIGHT * 3 / 2]);
        add.findViewById(R.id.tv_confirm).performClick();

        // The name dialog is read only once one is showing.
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog name = ShadowDialog.getLatestDialog();
        ((EditText) name.findViewById(R.id.et_dialog_input)).setText("Grandma");
        // The name is typed before the positive button is clicked, so the added entry carries it.
        name.findViewById(R.id.tv_dialog_positive).performClick();
        // A faceLibUpdate key in the device's reported parameters marks the add as done; the cloud
        // list is checked after that.
        waitFor(() -> DeviceParamsStandIn.get("SN612").reported().get("faceLibUpdate") != null);
        assertEquals(1, DeviceSettingRoutes.FACES.get("SN612").size());
        assertEquals("Grandma", DeviceSettingRoutes.FACES.get("SN612").get(0).get("faceName"));
        // The uploaded image's faceUrl must sit under face/SN612/, the path part named after this
        // device's snNum.
        assertTrue(String.valueOf(DeviceSettingRoutes.FACES.get("SN612").get(0).get("faceUrl")).startsWith("face/SN612/"));
    }

    @Test
    public void aChosenFaceIsDeleted() {
        FaceManageActivity page = open("Ann", "Bob");
        RecyclerView list = page.findViewById(R.id.rv_face);
        // iv_submit is clicked before layOut, so the row views it builds reflect the page as that
        // click left it.
        page.findViewById(R.id.iv_submit).performClick();
        layOut(list);
        // Child 1 is the second row. With the library seeded Ann then Bob, it marks Bob, which is
        // why only Ann remains.
        list.getChildAt(1).findViewById(R.id.iv_delete).performClick();
        page.findViewById(R.id.tv_delete).performClick();
        // The delete is confirmed through the latest dialog's positive button.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_positive).performClick();
        waitFor(() -> page.getString(R.string.toast_delete_success).equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(1, DeviceSettingRoutes.FACES.get("SN612").size());
        assertEquals("Ann", DeviceSettingRoutes.FACES.get("SN612").get(0).get("faceName"));
    }

    @Test
    public void anEmptyLibrarySaysSo() {
        FaceManageActivity page = open();
        // open() with no names skips its row wait, so this test waits on the error text instead.
        waitFor(() -> page.findViewById(R.id.tv_error_text).getVisibility() == View.VISIBLE);
        assertEquals(page.getString(R.string.device_setting_face_empty),
                ((android.widget.TextView) page.findViewById(R.id.tv_error_text)).getText().toString());
    }

    @Test
    public void aStoredFaceArrivingAfterItsPageWasLeftIsDropped() {
        // A one-byte stored object backs the third entry, whose path is this storage key; the
        // first two entries use plain paths.
        AccountRoutes.storage.put("cs/face/SN612/ann.jpg", new byte[]{1});
        List<FileInfo> faces = new ArrayList<>();
        for (String path : new String[]{"/bob.jpg", "/cy.jpg", "cs/face/SN612/ann.jpg"}) {
            FileInfo face = new FileInfo();
            face.setPath(path);
            face.setFace(true);
            faces.add(face);
        }
        // A bare Activity is the screen the preview is started from, so follow can pick up the
        // preview that newInstance launches.
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        FaceImagePreviewActivity.newInstance(from, faces, 0);
        FaceImagePreviewActivity preview = follow(from, FaceImagePreviewActivity.class);
        // the user swipes to the stored face and back before it has arrived
        ViewPager pager = preview.findViewById(R.id.preview_view_pager);
        // Passing false makes each page change immediate, with no scroll animation.
        pager.setCurrentItem(2, false);
        pager.setCurrentItem(0, false);
        // The cached file's name is the storage key with each slash turned into an underscore:
        // cs/face/SN612/ann.jpg becomes cs_face_SN612_ann.jpg.
        waitFor(() -> new File(preview.getCacheDir(), "cs_face_SN612_ann.jpg").exists());
        // No assertion follows. The test passes as long as handling the late arrival during this
        // extra idle second throws nothing.
        idleSecond();
    }

    private FaceManageActivity open(String... names) {
        FaceRecognitionChooseActivity choose = faces(names);
        choose.findViewById(R.id.layout_face_manage).performClick();
        FaceManageActivity page = follow(choose, FaceManageActivity.class);
        RecyclerView list = page.findViewById(R.id.rv_face);
        // With no names there are no rows to wait for. Otherwise the adapter must exist and hold
        // exactly one row per name.
        if (names.length > 0) waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == names.length);
        return page;
    }
}
