/*
 * Robolectric tests drive a smart plug's main page, its countdown and help pages, and the text
 * editor page against the cloud routes in SmartDeviceRoutes, which keep each plug's properties in
 * PROPERTIES keyed by serial number. Each plug test logs in, seeds the properties with plug() and
 * builds the main page from plugIntent(), whose status picks online (1) or offline (0). Replies
 * from the cloud arrive asynchronously, so checks on the page wait with waitFor or idle before
 * reading a TextView through text(). Pages opened by a click are followed through the shadow's
 * next started activity and built from that intent.
 */
package com.fenrofen.device.receptacle;

import static com.fenrofen.device.DeviceTestSupport.idle;
import static com.fenrofen.device.DeviceTestSupport.logIn;
import static com.fenrofen.device.DeviceTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.fenrofen.device.R;
import com.fenrofen.device.receptacle.ui.EditTextActivity;
import com.fenrofen.device.receptacle.ui.ReceptacleHelperActivity;
import com.fenrofen.sdk.bean.CameraInfo;
import com.fenrofen.stub.cloud.SmartDeviceRoutes;

import com.fenrofen.device.receptacle.ui.ReceptacleCommonCountdownAddActivity;
import com.fenrofen.device.receptacle.ui.ReceptacleCountdownActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;
import java.util.Map;

/** A smart plug's page switches it at the cloud and leads to its help; the text editor checks its field. */
@RunWith(RobolectricTestRunner.class)
public class ReceptacleTest {

    @Test
    public void switchThePlugOnAndOpenItsHelp() {
        logIn("plug-owner@example.com");
        // The returned map is the one stored for PL801, so the switch's write to the cloud can be
        // read back through it.
        Map<String, Object> properties = plug("PL801");
        ReceptacleMainActivity main = Robolectric.buildActivity(ReceptacleMainActivity.class, plugIntent("PL801", 1))
                .setup().get();
        // The state text is only filled in once the cloud reply is handled; "off" matches the
        // seeded value 0 under "1".
        waitFor(() -> main.getString(R.string.receptacle_off).contentEquals(text(main, R.id.tv_state)));
        // With the values plug() seeds, the page shows this month's consumption as "<13.0".
        assertEquals("<13.0", text(main, R.id.tv_month_power_consumption).toString());

        // The click sends the new state to the cloud; waiting for "on" covers the round trip,
        // after which the shared map holds 1 under "1".
        main.findViewById(R.id.ll_switch).performClick();
        waitFor(() -> main.getString(R.string.receptacle_on).contentEquals(text(main, R.id.tv_state)));
        assertEquals(1, properties.get("1"));
        assertEquals(main.getString(R.string.receptacle_on), text(main, R.id.tv_state).toString());

        main.findViewById(R.id.tv_helper).performClick();
        // The help link starts ReceptacleHelperActivity; building it from the captured intent
        // checks that it sets up without failing.
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(ReceptacleHelperActivity.class.getName(), next.getComponent().getClassName());
        Robolectric.buildActivity(ReceptacleHelperActivity.class, next).setup();
    }

    @Test
    public void keepACommonCountdownAndPickIt() throws Exception {
        logIn("plug-timer@example.com");
        plug("PL804");
        ReceptacleMainActivity main = Robolectric.buildActivity(ReceptacleMainActivity.class, plugIntent("PL804", 1))
                .setup().get();
        main.findViewById(R.id.ll_countdown_timer).performClick();
        // The countdown page is started for a result, so it is read from
        // getNextStartedActivityForResult rather than getNextStartedActivity.
        Intent toCountdown = shadowOf(main).getNextStartedActivityForResult().intent;
        ReceptacleCountdownActivity countdown = Robolectric.buildActivity(ReceptacleCountdownActivity.class, toCountdown)
                .setup().get();

        countdown.findViewById(R.id.tv_add_common_countdown).performClick();
        org.robolectric.shadows.ShadowActivity.IntentForResult toAdd = shadowOf(countdown).getNextStartedActivityForResult();
        ReceptacleCommonCountdownAddActivity add = Robolectric.buildActivity(ReceptacleCommonCountdownAddActivity.class,
                toAdd.intent).setup().get();
        // The second wheel (index 1) set to 30 makes the label read "30" plus the minutes unit.
        turn((android.view.ViewGroup) add.findViewById(R.id.optionspicker), 1, 30);
        assertEquals("30" + add.getString(R.string.com_minutes), text(add, R.id.tv_current_time).toString());
        add.findViewById(R.id.btn_bottom).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(add).getResultCode());

        // Robolectric does not deliver results on its own, so RESULT_OK is handed to the countdown
        // page by hand, with no data; after idle its common list holds one entry.
        shadowOf(countdown).receiveResult(toAdd.intent, Activity.RESULT_OK, null);
        idle();
        androidx.recyclerview.widget.RecyclerView common = countdown.findViewById(R.id.recycler_view_common_countdown);
        assertEquals(1, common.getAdapter().getItemCount());
        // Rows exist only after measure and layout; without them
        // findViewHolderForAdapterPosition(0) returns null.
        common.measure(0, 0);
        common.layout(0, 0, 1080, 600);
        common.findViewHolderForAdapterPosition(0).itemView.performClick();
        // Picking the kept countdown fills close_after_x_time with "30" plus the minutes unit.
        assertEquals(String.format(countdown.getString(R.string.close_after_x_time), "30" + countdown.getString(R.string.com_minutes)),
                text(countdown, R.id.tv_current_time).toString());
        countdown.findViewById(R.id.btn_bottom).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(countdown).getResultCode());
    }

    /** Turns the wheel at index of the picker to value as a user would (it tells its listener). */
    private static void turn(android.view.ViewGroup picker, int index, int value) throws Exception {
        // setValueInternal with true calls the picker's value-change listener, which setValue
        // alone does not, so the page reacts as to a user's scroll.
        java.lang.reflect.Method set = android.widget.NumberPicker.class.getDeclaredMethod("setValueInternal", int.class, boolean.class);
        set.setAccessible(true);
        // The child at index must be a NumberPicker, or invoke throws.
        set.invoke(picker.getChildAt(index), value, true);
        idle();
    }

    @Test
    public void anOfflinePlugIsNotSwitched() {
        logIn("plug-offline@example.com");
        Map<String, Object> properties = plug("PL802");
        // Status 0 makes the page treat the plug as offline.
        ReceptacleMainActivity main = Robolectric.buildActivity(ReceptacleMainActivity.class, plugIntent("PL802", 0))
                .setup().get();
        idle();
        assertEquals(main.getString(R.string.receptacle_offline), text(main, R.id.tv_state).toString());
        // While offline the switch click sends nothing, so "1" stays 0.
        main.findViewById(R.id.ll_switch).performClick();
        idle();
        assertEquals(0, properties.get("1"));
    }

    @Test
    public void aPlugTheCloudDoesNotKnowShowsItsRefusal() {
        logIn("plug-none@example.com");
        // No properties are seeded for PL803; the page shows the cloud's refusal text as a toast.
        Robolectric.buildActivity(ReceptacleMainActivity.class, plugIntent("PL803", 1)).setup();
        waitFor(() -> ShadowToast.getLatestToast() != null);
        assertEquals("no such device", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theTextEditorRefusesAnEmptyTextAndHandsBackAnother() {
        // The editor takes its starting text from the "data" extra.
        EditTextActivity editor = Robolectric.buildActivity(EditTextActivity.class,
                new Intent().putExtra("data", "Desk lamp")).setup().get();
        EditText field = editor.findViewById(R.id.edit_text);
        assertEquals("Desk lamp", field.getText().toString());
        // Text of spaces only counts as empty: the page shows toast_null_content and sets no
        // result.
        field.setText("   ");
        editor.rightText.performClick();
        assertEquals(editor.getString(R.string.toast_null_content), ShadowToast.getTextOfLatestToast());

        // Non-empty text is handed back under "data" with RESULT_OK.
        field.setText("Fan");
        editor.rightText.performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(editor).getResultCode());
        assertEquals("Fan", shadowOf(editor).getResultIntent().getStringExtra("data"));
    }

    /**
     * Stores a fresh map for sn, switched off ("1" is 0), and returns it so tests can see what the
     * cloud was told.
     */
    private static Map<String, Object> plug(String sn) {
        Map<String, Object> properties = new HashMap<>();
        properties.put("1", 0);
        properties.put("20", 0.4);
        properties.put("21", 12.3);
        SmartDeviceRoutes.PROPERTIES.put(sn, properties);
        return properties;
    }

    private static Intent plugIntent(String sn, int status) {
        CameraInfo plug = new CameraInfo();
        // The device ID is the serial without its first two characters, so "PL801" gives "801".
        plug.setDeviceID(sn.substring(2));
        plug.setSnNum(sn);
        plug.setDeviceName("Desk plug");
        plug.setStatus(status);
        return new Intent().putExtra("cameraInfo", plug);
    }

    /**
     * The view must be a TextView, or the cast throws.
     */
    private static CharSequence text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText();
    }
}
