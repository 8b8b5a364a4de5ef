/*
 * Tests a pet feeder's desiccant screen against a stub device and stub cloud. Each test logs in
 * and registers a PF1 camera whose desiccantInfo parameter holds the last change as JSON. It reads
 * the parameters into the app and then opens DesiccantActivity. Because screens ignore a tap
 * within half a second of the previous one, the tests sleep 600 ms before taps and after each
 * test. One test resets the count and opens the guide; the other removes the device first and
 * expects the reset to be refused with the old date kept.
 */
package com.dormelin.weeye.pet;

import static com.fenrofen.device.DeviceTestSupport.idle;
import static com.fenrofen.device.DeviceTestSupport.logIn;
import static com.fenrofen.device.DeviceTestSupport.readParams;
import static com.fenrofen.device.DeviceTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.dormelin.weeye.R;
import com.dormelin.weeye.view.activity.setting.DesiccantActivity;
import com.dormelin.weeye.view.activity.setting.DesiccantGuideActivity;
import com.fenrofen.sdk.bean.CameraInfo;
import com.fenrofen.stub.cloud.DeviceSettingRoutes;
import com.fenrofen.stub.device.DeviceParamsStandIn;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.Date;
import java.util.Locale;

/** Desiccant: the feeder's desiccant days, reset at the device, and the replacement guide. */
@RunWith(RobolectricTestRunner.class)
public class DesiccantTest {
    /**
     * One day in milliseconds: 24 × 60 × 60 × 1000.
     */
    private static final long DAY = 86400000L;

    /** Screens ignore a tap within half a second of the last one (any screen's): let it pass. */
    @After
    public void letTheTapWindowPass() {
        pause(600);
    }

    @Test
    public void resetTheDesiccantAndOpenTheGuide() {
        logIn("feeder-owner@example.com");
        // A change ten days ago, written in the same pattern that desiccantInfo stores.
        String tenDaysAgo = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US)
                .format(new Date(System.currentTimeMillis() - 10 * DAY));
        DeviceParamsStandIn.Camera feeder = DeviceSettingRoutes.addCamera("901", "PF1", "PF901",
                Collections.singletonMap("desiccantInfo", "[{\"type\":1,\"t\":\"" + tenDaysAgo + "\"}]"));
        // Loads this feeder's parameters before the screen is built, so its first display uses
        // them.
        readParams(feeder("901", "PF901"));
        pause(600); // no tap of an earlier screen within the half second the screen ignores

        DesiccantActivity desiccant = Robolectric.buildActivity(DesiccantActivity.class).setup().get();
        // A change 10 days ago shows 20 days, and a reset shows 30, so the count runs 30 days from
        // the change.
        assertEquals(desiccant.getString(R.string.cloud_service_days, 20), text(desiccant, R.id.tv_day));
        // The date field shows only the yyyy-MM-dd part, the first 10 characters.
        assertEquals(tenDaysAgo.substring(0, 10), text(desiccant, R.id.tv_time));

        desiccant.findViewById(R.id.tv_reset).performClick();
        // The reset completes asynchronously; afterwards the count is back to 30 and the device's
        // reported desiccantInfo holds today's date.
        waitFor(() -> desiccant.getString(R.string.cloud_service_days, 30).equals(text(desiccant, R.id.tv_day)));
        assertEquals(desiccant.getString(R.string.cloud_service_days, 30), text(desiccant, R.id.tv_day));
        assertTrue(String.valueOf(feeder.reported().get("desiccantInfo"))
                .contains(new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date())));

        pause(600); // the screen ignores a second tap within half a second of the first
        desiccant.findViewById(R.id.v_guide).performClick();
        Intent next = shadowOf(desiccant).getNextStartedActivity();
        assertEquals(DesiccantGuideActivity.class.getName(), next.getComponent().getClassName());
        // Building the guide from the started Intent checks that it sets up without error.
        Robolectric.buildActivity(DesiccantGuideActivity.class, next).setup();
    }

    @Test
    public void aResetTheDeviceRefusesKeepsTheOldRecord() {
        logIn("feeder-gone@example.com");
        DeviceSettingRoutes.addCamera("902", "PF1", "PF902", Collections.singletonMap("desiccantInfo", "[]"));
        readParams(feeder("902", "PF902"));
        DeviceParamsStandIn.remove("PF902");
        DesiccantActivity desiccant = Robolectric.buildActivity(DesiccantActivity.class).setup().get();
        String before = text(desiccant, R.id.tv_time);
        pause(600); // no tap of an earlier screen within the half second the screen ignores
        desiccant.findViewById(R.id.tv_reset).performClick();
        waitFor(() -> ShadowToast.getLatestToast() != null);
        assertEquals("device offline", ShadowToast.getTextOfLatestToast());
        // The date shown before the tap is unchanged after the refusal.
        assertEquals(before, text(desiccant, R.id.tv_time));
    }

    private static CameraInfo feeder(String deviceID, String sn) {
        CameraInfo feeder = new CameraInfo();
        feeder.setDeviceID(deviceID);
        feeder.setSnNum(sn);
        feeder.setTp("PF1");
        feeder.setDeviceName("Cat feeder");
        return feeder;
    }

    private static String text(android.app.Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Sleeps the test thread; an interrupt fails the test.
     */
    private static void pause(long millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }
}
