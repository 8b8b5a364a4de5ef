/*
 * Checks a camera's cloud status screen and its explanation screen against the stubbed cloud: a
 * free trial is granted once and refused once used, activation codes are accepted or rejected by
 * the cloud, and the after-sale contact is shown. The @Before logs in one account before every
 * test, and each test seeds its own device id in CloudStorageRoutes. open waits until the status
 * layout is shown, and enterCode drives the code dialog. Assertions read the stub's plan objects
 * directly, so what the screen asked the cloud to change can be seen there.
 */
package com.dormelin.weeye.cloud;

import static com.dormelin.weeye.cloud.CloudTestSupport.camera;
import static com.dormelin.weeye.cloud.CloudTestSupport.waitFor;
import static com.dormelin.weeye.cloud.CloudTestSupport.withCamera;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import java.time.Duration;

import org.robolectric.RuntimeEnvironment;

import com.dormelin.weeye.R;
import com.dormelin.weeye.view.activity.setting.CloudExActivity;
import com.dormelin.weeye.view.activity.setting.CloudStatus2Activity;
import com.fenrofen.stub.cloud.CloudStorageRoutes;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Cloud status of a camera, its free trial and activation codes, decided by the cloud. */
@RunWith(RobolectricTestRunner.class)
public class CloudStatusTest {

    @Before
    public void logIn() {
        CloudTestSupport.logIn("e1@example.com");
    }

    @Test
    public void freeTrialOpensTheService() {
        // addDevice returns the plan object the stub keeps, so trialUsed, dueDate and storageTime
        // set by the screen's requests are visible here.
        CloudStorageRoutes.CloudPlan plan = CloudStorageRoutes.addDevice("501");
        CloudStatus2Activity screen = open(camera("501", 1));
        TextView operation = screen.findViewById(R.id.tv_cloud_operation);
        assertTrue(operation.getText().toString().contains("7"));

        operation.performClick();
        TextView status = screen.findViewById(R.id.tv_cloud_status);
        // The screen asks again 1 s after the cloud's yes, so the clock moves on while it waits.
        waitFor(() -> status.getText().toString().endsWith(screen.getString(R.string.device_cloud_expire)), Duration.ofMillis(200));
        assertTrue(plan.trialUsed);
        assertEquals(View.VISIBLE, screen.findViewById(R.id.ll_cloud_upload).getVisibility());
    }

    @Test
    public void secondTrialIsRefused() {
        // The trial is marked used before the screen opens, so the click meets a refusal.
        CloudStorageRoutes.addDevice("502").trialUsed = true;
        CloudStatus2Activity screen = open(camera("502", 1));
        screen.findViewById(R.id.tv_cloud_operation).performClick();
        waitFor(() -> ShadowToast.getLatestToast() != null);
        assertEquals("the free trial has been used", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void activationCodeIsCheckedByTheCloud() {
        CloudStorageRoutes.CloudPlan plan = CloudStorageRoutes.addDevice("503");
        CloudStorageRoutes.activationCodes.put("GOOD-30", 30);
        CloudStatus2Activity screen = open(camera("503", 2));

        // The empty-code toast is asserted right after the click with no wait, so it must come
        // without a cloud round trip.
        enterCode(screen, "");
        assertEquals(screen.getString(R.string.device_cloud_activation_empty), ShadowToast.getTextOfLatestToast());

        enterCode(screen, "BAD-1");
        // "BAD-1" is not in activationCodes, so the toast ends with ERR_CODE_INVALID in
        // parentheses and dueDate stays 0.
        waitFor(() -> ShadowToast.getTextOfLatestToast().endsWith("(" + CloudStorageRoutes.ERR_CODE_INVALID + ")"));
        assertEquals(0, plan.dueDate);

        enterCode(screen, "GOOD-30");
        // "GOOD-30" maps to 30, which shows up as storageTime. The code is then removed from the
        // map, so it cannot be used twice.
        waitFor(() -> plan.dueDate > 0);
        assertEquals(30, plan.storageTime);
        assertFalse(CloudStorageRoutes.activationCodes.containsKey("GOOD-30"));
    }

    @Test
    public void cloudExplanationShowsTheAfterSaleContact() {
        // The contact is keyed by the camera's type, which is why the camera's tp is set to the
        // same "cam".
        CloudStorageRoutes.afterSaleEmails.put("cam", "help@example.com");
        com.fenrofen.sdk.bean.CameraInfo camera = camera("504", 1);
        camera.setTp("cam");
        CloudExActivity screen = Robolectric.buildActivity(CloudExActivity.class,
                withCamera(new Intent(RuntimeEnvironment.getApplication(), CloudExActivity.class), camera))
                .setup().get();
        TextView tip = screen.findViewById(R.id.tv_tip_one);
        waitFor(() -> tip.getText().toString().contains("help@example.com"));
        // The tip also carries the serial, which camera() builds as "SN" + "504".
        assertTrue(tip.getText().toString().contains("SN504"));
    }

    /**
     * Returns only once layout_cloud is visible, so each test starts after the first status answer
     * is on screen.
     */
    private static CloudStatus2Activity open(com.fenrofen.sdk.bean.CameraInfo camera) {
        Intent intent = withCamera(new Intent(RuntimeEnvironment.getApplication(), CloudStatus2Activity.class), camera);
        CloudStatus2Activity screen = Robolectric.buildActivity(CloudStatus2Activity.class, intent).setup().get();
        waitFor(() -> screen.findViewById(R.id.layout_cloud).getVisibility() == View.VISIBLE);
        return screen;
    }

    /**
     * Every call opens a new dialog and takes the latest one, so repeated calls in one test never
     * reuse an old dialog.
     */
    private static void enterCode(CloudStatus2Activity screen, String code) {
        screen.findViewById(R.id.tv_activation_code).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.et_dialog_input)).setText(code);
        dialog.findViewById(R.id.tv_dialog_positive).performClick();
    }
}
