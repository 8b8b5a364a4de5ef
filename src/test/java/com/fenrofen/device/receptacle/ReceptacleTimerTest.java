/*
 * Robolectric tests cover the plug's timer list page: adding a timer through the add page,
 * deleting one, saving the list when leaving, and how stored timers are read back and described.
 * addTimerOn walks from the main page to the list and adds one 08:30 timer, and confirm presses
 * the positive button of the newest dialog. The cloud keeps each plug's properties in
 * SmartDeviceRoutes.PROPERTIES under its serial, with the timer list as a JSON string under
 * "timer". Results from the add page are handed back by hand through receiveResult, since
 * Robolectric does not deliver them.
 */
package com.fenrofen.device.receptacle;

import static com.fenrofen.device.DeviceTestSupport.idle;
import static com.fenrofen.device.DeviceTestSupport.logIn;
import static com.fenrofen.device.DeviceTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;
import android.widget.TimePicker;

import androidx.recyclerview.widget.RecyclerView;

import com.fenrofen.base.view.recyclerview.BaseQuickAdapter;
import com.fenrofen.device.R;
import com.fenrofen.device.receptacle.ui.ReceptacleTimerActivity;
import com.fenrofen.device.receptacle.ui.ReceptacleTimerAddActivity;
import com.fenrofen.sdk.bean.CameraInfo;
import com.fenrofen.stub.cloud.SmartDeviceRoutes;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;
import java.util.Map;

/** The plug's timer list - a timer is added and the list saved to the plug at the cloud. */
@RunWith(RobolectricTestRunner.class)
public class ReceptacleTimerTest {

    @Test
    public void addATimerAndSaveTheListToThePlug() {
        logIn("plug-timerlist@example.com");
        // Seeding PT901 lets the cloud accept the save; the map is kept so the stored "timer"
        // value can be read afterwards.
        Map<String, Object> properties = new HashMap<>();
        properties.put("1", 0);
        SmartDeviceRoutes.PROPERTIES.put("PT901", properties);
        ReceptacleTimerActivity timers = addTimerOn("PT901");

        // Leaving the list asks whether to save; after confirming, the page sends the list and
        // finishes only once the cloud accepts.
        timers.findViewById(com.fenrofen.base.R.id.iv_back).performClick();
        confirm();
        waitFor(timers::isFinishing);
        assertTrue(timers.isFinishing());
        // The saved list is checked as text for the time set in addTimerOn.
        assertTrue(String.valueOf(properties.get("timer")).contains("\"time\":\"08:30\""));

        // The plug's page opened again reads the saved timer back for its timer list.
        ReceptacleMainActivity again = Robolectric.buildActivity(ReceptacleMainActivity.class, plugIntent("PT901")).setup().get();
        // Waiting for "off" ensures the plug's properties, saved timers included, were loaded
        // before its timer list is opened.
        waitFor(() -> again.getString(R.string.receptacle_off).contentEquals(((TextView) again.findViewById(R.id.tv_state)).getText()));
        again.findViewById(R.id.ll_timer).performClick();
        ReceptacleTimerActivity reread = Robolectric.buildActivity(ReceptacleTimerActivity.class,
                shadowOf(again).getNextStartedActivity()).setup().get();
        idle();
        // The adapter is cast to BaseQuickAdapter to count its data rather than its shown rows.
        assertEquals(1, ((BaseQuickAdapter<?, ?>) ((RecyclerView) reread.findViewById(R.id.recycler_view)).getAdapter()).getData().size());
    }

    @Test
    public void aPlugTheCloudDoesNotKnowKeepsTheListOpen() {
        logIn("plug-timernone@example.com");
        // Nothing is seeded for PT902, so saving is refused with a toast and the list page stays
        // open.
        ReceptacleTimerActivity timers = addTimerOn("PT902");
        timers.findViewById(com.fenrofen.base.R.id.iv_back).performClick();
        confirm();
        waitFor(() -> ShadowToast.getLatestToast() != null && "no such device".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("no such device", ShadowToast.getTextOfLatestToast());
        assertFalse(timers.isFinishing());
    }

    @Test
    public void aTimerWithoutActionsIsListed() {
        logIn("plug-timernoact@example.com");
        Map<String, Object> properties = new HashMap<>();
        properties.put("1", 0);
        // Both timers have empty act lists; the first has no activeDayInWeek, the second runs on
        // days 1 and 3.
        properties.put("timer", "[{\"active\":true,\"act\":[],\"name\":\"t\"},"
                + "{\"active\":true,\"activeDayInWeek\":[1,3],\"act\":[],\"name\":\"d\"}]");
        SmartDeviceRoutes.PROPERTIES.put("PT903", properties);
        ReceptacleMainActivity main = Robolectric.buildActivity(ReceptacleMainActivity.class, plugIntent("PT903")).setup().get();
        waitFor(() -> main.getString(R.string.receptacle_off).contentEquals(((TextView) main.findViewById(R.id.tv_state)).getText()));
        main.findViewById(R.id.ll_timer).performClick();
        ReceptacleTimerActivity timers = Robolectric.buildActivity(ReceptacleTimerActivity.class,
                shadowOf(main).getNextStartedActivity()).setup().get();
        idle();
        RecyclerView list = timers.findViewById(R.id.recycler_view);
        // Children exist only after measure and layout, so getChildAt would otherwise return null.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        // A timer with no days is described as timer_once.
        assertEquals(timers.getString(R.string.timer_once),
                ((TextView) list.getChildAt(0).findViewById(R.id.tv_des)).getText().toString());
        // A timer on days 1 and 3 names those days, not the first two.
        assertEquals("1 3", ((TextView) list.getChildAt(1).findViewById(R.id.tv_des)).getText().toString());
    }

    @Test
    public void aDeletedTimerStaysGoneWhenAnotherIsAdded() {
        logIn("plug-timerdelete@example.com");
        ReceptacleTimerActivity timers = addTimerOn("PT904");
        // After rightText is clicked, the first row's ll_checkbox is ticked and rl_bottom deletes
        // it once the dialog is confirmed, leaving the adapter's data empty.
        timers.rightText.performClick();
        idle();
        RecyclerView list = timers.findViewById(R.id.recycler_view);
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        list.getChildAt(0).findViewById(R.id.ll_checkbox).performClick();
        timers.findViewById(R.id.rl_bottom).performClick();
        confirm();
        // The same adapter is checked after the next add, so the count shows the deleted timer did
        // not come back.
        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) list.getAdapter();
        assertEquals(0, adapter.getData().size());

        timers.ivSubmit.performClick();
        ShadowActivity.IntentForResult toAdd = shadowOf(timers).getNextStartedActivityForResult();
        ReceptacleTimerAddActivity add = Robolectric.buildActivity(ReceptacleTimerAddActivity.class, toAdd.intent).setup().get();
        // The add page is confirmed with its picker untouched; the list then holds only that new
        // timer.
        add.findViewById(R.id.btn_bottom).performClick();
        shadowOf(timers).receiveResult(toAdd.intent, shadowOf(add).getResultCode(), shadowOf(add).getResultIntent());
        idle();
        assertEquals(1, adapter.getData().size());
    }

    /** From the plug's page: opens its timers, adds one at 08:30 (on) and shows it in the list. */
    private static ReceptacleTimerActivity addTimerOn(String sn) {
        ReceptacleMainActivity main = Robolectric.buildActivity(ReceptacleMainActivity.class, plugIntent(sn)).setup().get();
        main.findViewById(R.id.ll_timer).performClick();
        ReceptacleTimerActivity timers = Robolectric.buildActivity(ReceptacleTimerActivity.class,
                shadowOf(main).getNextStartedActivity()).setup().get();
        idle();
        // ivSubmit starts the add page for a result, read from getNextStartedActivityForResult.
        timers.ivSubmit.performClick();
        ShadowActivity.IntentForResult toAdd = shadowOf(timers).getNextStartedActivityForResult();
        ReceptacleTimerAddActivity add = Robolectric.buildActivity(ReceptacleTimerAddActivity.class, toAdd.intent).setup().get();
        TimePicker picker = add.findViewById(R.id.time_picker);
        // The add page's own result code and intent carry the 08:30 time back once btn_bottom is
        // pressed.
        picker.setHour(8);
        picker.setMinute(30);
        add.findViewById(R.id.btn_bottom).performClick();
        // The add page's own result code and intent are passed to the list, and idle lets it add
        // the row.
        shadowOf(timers).receiveResult(toAdd.intent, shadowOf(add).getResultCode(), shadowOf(add).getResultIntent());
        idle();
        RecyclerView list = timers.findViewById(R.id.recycler_view);
        assertEquals(1, list.getAdapter().getItemCount());
        return timers;
    }

    /**
     * Every plug built here is online (status 1); its device ID is the serial without its first
     * two characters, so "PT901" gives "901".
     */
    private static Intent plugIntent(String sn) {
        CameraInfo plug = new CameraInfo();
        plug.setDeviceID(sn.substring(2));
        plug.setSnNum(sn);
        plug.setStatus(1);
        return new Intent().putExtra("cameraInfo", plug);
    }

    private static void confirm() {
        // Takes the newest dialog shown anywhere, so it must be called right after the step that
        // opens it; idle then runs the work the click posted.
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(com.fenrofen.base.R.id.tv_dialog_positive).performClick();
        idle();
    }
}
