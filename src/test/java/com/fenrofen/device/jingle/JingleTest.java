/*
 * Tests a jingle's main page and its records page against SmartDeviceRoutes. The map made by
 * jingle() is put into SmartDeviceRoutes.PROPERTIES and also returned, so a test can read what the
 * page wrote back. Four of the five tests log a fresh account in through DeviceTestSupport. Those
 * four build JingleMainActivity from an Intent holding a CameraInfo made by jingleIntent(), then
 * poll with waitFor until the page's answers show. The last test needs no login: it only checks
 * that the ARouter paths start the jingle and receptacle pages.
 */
package com.fenrofen.device.jingle;

import static com.fenrofen.device.DeviceTestSupport.idle;
import static com.fenrofen.device.DeviceTestSupport.logIn;
import static com.fenrofen.device.DeviceTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fenrofen.device.R;
import com.fenrofen.device.jingle.ui.JingleMsgActivity;
import com.fenrofen.sdk.bean.CameraInfo;
import com.fenrofen.stub.cloud.SmartDeviceRoutes;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/** A jingle's page (battery, newest record, do-not-disturb plan) and its records of the day. */
@RunWith(RobolectricTestRunner.class)
public class JingleTest {

    @Test
    public void switchThePlanOnAndReadTheDaysRecords() {
        logIn("jingle-owner@example.com");
        Map<String, Object> properties = jingle("JG701", Collections.singletonList(plan()));
        // The date is taken at run time in yyyy-MM-dd form, so the two records fall on the current
        // day whatever day the test runs.
        String today = new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date());
        // Records are keyed by the device ID ("701"), while the property map is keyed by the
        // serial ("JG701").
        SmartDeviceRoutes.addRecord("701", 1, today + " 08:15:00");
        SmartDeviceRoutes.addRecord("701", 2, today + " 22:00:00");

        JingleMainActivity main = Robolectric.buildActivity(JingleMainActivity.class, jingleIntent("701", "JG701"))
                .setup().get();
        // The test waits for both answers: "85%" from the 85 that jingle() stores, and the tip
        // showing the later record, 22:00, over the 08:15 one.
        waitFor(() -> "85%".contentEquals(text(main, R.id.tv_battery_percent))
                && (today + " 22:00:00").contentEquals(text(main, R.id.tv_tip)));
        assertEquals(View.VISIBLE, main.findViewById(R.id.ll_charge_warning).getVisibility());

        // With one plan present, the switch is expected to write 1 under "828" in the same map
        // that jingle() returned.
        main.findViewById(R.id.switch_btn_schedules).performClick();
        waitFor(() -> Integer.valueOf(1).equals(properties.get("828")));
        assertEquals(1, properties.get("828"));

        // The records page is not launched; it is built from the Intent the main page started, so
        // it gets the extras that page put in.
        main.findViewById(R.id.v_history).performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(JingleMsgActivity.class.getName(), next.getComponent().getClassName());
        JingleMsgActivity records = Robolectric.buildActivity(JingleMsgActivity.class, next).setup().get();
        RecyclerView list = records.findViewById(R.id.recyclerview);
        // Both records of the day must appear, and the empty view stays hidden.
        waitFor(() -> list.getAdapter().getItemCount() == 2);
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals(View.GONE, records.findViewById(R.id.v_empty).getVisibility());
    }

    @Test
    public void withNoPlanTheSwitchAsksForOneFirst() {
        logIn("jingle-noplan@example.com");
        // An empty plan list makes the switch refuse with a toast instead of writing.
        Map<String, Object> properties = jingle("JG702", Collections.emptyList());
        JingleMainActivity main = Robolectric.buildActivity(JingleMainActivity.class, jingleIntent("702", "JG702"))
                .setup().get();
        waitFor(() -> "85%".contentEquals(text(main, R.id.tv_battery_percent)));
        main.findViewById(R.id.switch_btn_schedules).performClick();
        // One second of looper time lets the posted toast show.
        idle();
        assertEquals(main.getString(R.string.jingle_no_plan), ShadowToast.getTextOfLatestToast());
        // "828" staying at its starting 0 shows nothing was written.
        assertEquals(0, properties.get("828"));
    }

    @Test
    public void aJingleTheCloudDoesNotKnowShowsItsRefusal() {
        logIn("jingle-none@example.com");
        // No property map was put under "JG703", so the routes refuse, and their message "no such
        // device" is toasted as it stands.
        JingleMainActivity main = Robolectric.buildActivity(JingleMainActivity.class, jingleIntent("703", "JG703"))
                .setup().get();
        waitFor(() -> ShadowToast.getLatestToast() != null);
        assertEquals("no such device", ShadowToast.getTextOfLatestToast());
        assertTrue(text(main, R.id.tv_battery_percent).length() == 0);
    }

    @Test
    public void afterARotationTheRefusalStillShows() {
        logIn("jingle-turned@example.com");
        org.robolectric.android.controller.ActivityController<JingleMainActivity> controller =
                Robolectric.buildActivity(JingleMainActivity.class, jingleIntent("705", "JG705")).setup();
        waitFor(() -> ShadowToast.getLatestToast() != null);
        // Idling first lets every toast from the first instance show before the count is taken.
        idle();
        int shown = ShadowToast.shownToastCount();
        // recreate() destroys the page and builds a new instance. The count must rise by exactly
        // one: the new instance shows the refusal again, once.
        controller.recreate();
        waitFor(() -> ShadowToast.shownToastCount() > shown);
        assertEquals(shown + 1, ShadowToast.shownToastCount());
        assertEquals("no such device", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theHomeCardsPathsOpenTheJingleAndPlugPages() {
        android.os.Bundle bundle = new android.os.Bundle();
        // The same CameraInfo that jingleIntent() builds is reused as the bundle's "cameraInfo".
        bundle.putSerializable("cameraInfo", jingleIntent("704", "JG704").getSerializableExtra("cameraInfo"));
        com.fenrofen.base.util.ARouterUtil.goActivity("/module_device/jingle/main", bundle);
        assertEquals(JingleMainActivity.class.getName(), nextStarted());
        com.fenrofen.base.util.ARouterUtil.goActivity("/module_device/jingle/receptacle", bundle);
        assertEquals(com.fenrofen.device.receptacle.ReceptacleMainActivity.class.getName(), nextStarted());
        // The NVR service lookup must give the INvrServiceImpl class.
        assertTrue(com.fenrofen.base.util.ARouterUtil.getNvrService() instanceof com.fenrofen.device.nvr.INvrServiceImpl);
    }

    /** The screen ARouter started last (its interceptors run off the main thread first). */
    private static String nextStarted() {
        Intent[] started = {null};
        // The assignment inside the lambda keeps the Intent. getNextStartedActivity removes each
        // Intent it returns, so the first one found has to be kept.
        waitFor(() -> (started[0] = shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        return started[0].getComponent().getClassName();
    }

    private static Map<String, Object> plan() {
        // The plan runs from 22:00 to 07:00, across midnight, with a week list of 1 to 5.
        Map<String, Object> plan = new HashMap<>();
        plan.put("start", "22:00");
        plan.put("end", "07:00");
        plan.put("week", Arrays.asList(1, 2, 3, 4, 5));
        return plan;
    }

    private static Map<String, Object> jingle(String sn, Object plans) {
        // A new map is made on each call, so writes in one test never reach another.
        Map<String, Object> properties = new HashMap<>();
        // "828" starts at 0 so a test can see the switch change it to 1.
        properties.put("828", 0);
        properties.put("827", plans);
        properties.put("154", 85);
        properties.put("156", 1);
        SmartDeviceRoutes.PROPERTIES.put(sn, properties);
        return properties;
    }

    private static Intent jingleIntent(String deviceID, String sn) {
        // The CameraInfo is the Intent's only extra, and the pages read the device from it.
        CameraInfo jingle = new CameraInfo();
        jingle.setDeviceID(deviceID);
        jingle.setSnNum(sn);
        jingle.setDeviceName("Hall jingle");
        jingle.setDevTypeID(13);
        jingle.setStatus(1);
        return new Intent().putExtra("cameraInfo", jingle);
    }

    private static CharSequence text(android.app.Activity activity, int id) {
        // A CharSequence is returned, and callers compare it with contentEquals, so a styled text
        // still matches a plain String.
        return ((TextView) activity.findViewById(id)).getText();
    }
}
