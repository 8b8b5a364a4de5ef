/*
 * Opens the NVR camera-removal screen directly with camera 611 on NVR9 and an NVR id, presses
 * remove, and checks the stub's NVR_CAMERAS map. For a known NVR, the camera leaves its list and
 * the screen finishes with RESULT_OK. An unknown id gets a toast instead, the screen stays open,
 * and no list appears for it.
 */
package com.dormelin.weeye.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.dormelin.weeye.R;
import com.dormelin.weeye.view.activity.setting.NvrRemoveCameraActivity;
import com.fenrofen.sdk.bean.CameraInfo;
import com.fenrofen.sdk.utils.GsonUtil;
import com.fenrofen.stub.cloud.DeviceSettingRoutes;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/** A camera is removed from its NVR. */
@RunWith(RobolectricTestRunner.class)
public class NvrRemoveCameraTest extends SettingTestSupport {
    private static NvrRemoveCameraActivity open(int nvrId) {
        Intent intent = new Intent();
        // Only deviceID and nvrNum are set; Gson leaves every other CameraInfo field at its
        // default.
        intent.putExtra("cameraInfo", GsonUtil.fromJson("{\"deviceID\":\"611\",\"nvrNum\":\"NVR9\"}", CameraInfo.class));
        // nvrID is passed as an int, while the stub's map is keyed by its string form, such as
        // "9".
        intent.putExtra("nvrID", nvrId);
        return Robolectric.buildActivity(NvrRemoveCameraActivity.class, intent).setup().get();
    }

    @Test
    public void theCameraLeavesTheNvr() {
        // This is a mutable copy, because the assertion below expects the same list object to have
        // lost "611"; a List.of list could not change.
        List<String> cameras = new ArrayList<>(List.of("611", "612"));
        DeviceSettingRoutes.NVR_CAMERAS.put("9", cameras);
        NvrRemoveCameraActivity page = open(9);
        page.findViewById(R.id.btn_remove).performClick();
        // Success is seen as the screen finishing.
        waitFor(page::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(page).getResultCode());
        assertEquals(List.of("612"), cameras);
    }

    @Test
    public void anUnknownNvrIsRefused() {
        NvrRemoveCameraActivity page = open(404);
        page.findViewById(R.id.btn_remove).performClick();
        // Any toast counts; its wording is not checked.
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertFalse(page.isFinishing());
        assertTrue(DeviceSettingRoutes.NVR_CAMERAS.get("404") == null);
    }
}
