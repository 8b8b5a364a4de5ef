package com.dormelin.weeye.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dormelin.weeye.R;
import com.dormelin.weeye.view.activity.setting.CameraSettingActivity;
import com.dormelin.weeye.view.activity.setting.photography.AddPhotographyTaskActivity;
import com.dormelin.weeye.view.activity.setting.photography.AddTaskNameActivity;
import com.dormelin.weeye.view.activity.setting.photography.TimeLapsePhotographyActivity;
import com.fenrofen.stub.cloud.DeviceSettingRoutes;
import com.fenrofen.stub.device.TimeLapseStandIn;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Time-lapse photography. Nothing in the app opens its page, so the host starts it for the
 * camera the settings hub chose; a task is added and the camera keeps it.
 */
@RunWith(RobolectricTestRunner.class)
public class TimeLapseTest extends SettingTestSupport {
    /**
     * This holds the controllers of the pages started through open(), in the order they were
     * built. Pages built directly with Robolectric.buildActivity are not added here.
     */
    private final List<ActivityController<?>> opened = new ArrayList<>();

    /** Closes the pages of the test (their view model is shared while one lives). */
    @After
    public void closeAll() {
        // Each recorded page is taken through pause, stop and destroy in that order, the lifecycle
        // steps after the resume that setup() ends with.
        for (ActivityController<?> controller : opened) controller.pause().stop().destroy();
    }

    /**
     * The controller is recorded before setup() runs, so it is torn down after the test even if
     * setup throws.
     */
    private <T extends Activity> T open(Class<T> screen, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(screen, intent);
        opened.add(controller);
        return controller.setup().get();
    }

    /** The page of camera id, its SD card in the given state, once the camera has answered. */
    private TimeLapsePhotographyActivity page(String id, int sdStatus) {
        // The id gives both the model and the serial; id 1414 gives TP1414 and SN1414, the serial
        // later passed to TimeLapseStandIn.update. sdStatus 0 is the case
        // withoutAnSdCardThePageCloses uses to get the SD card dialog.
        DeviceSettingRoutes.addCamera(id, "TP" + id, "SN" + id, Collections.singletonMap("sdStatus", sdStatus));
        CameraSettingActivity hub = CameraSettingTest.open("{\"deviceID\":\"" + id + "\",\"snNum\":\"SN" + id
                + "\",\"tp\":\"TP" + id + "\",\"deviceName\":\"Yard\",\"ver\":20,\"devTypeID\":2,\"relayLicenseID\":\"\"}");
        waitFor(() -> hub.getParamsStatus() == 1);
        // The null intent gives the page no extras.
        TimeLapsePhotographyActivity page = open(TimeLapsePhotographyActivity.class, null);
        // Either layout becoming visible shows that the page has its task list from the camera,
        // whether that list is empty or not.
        waitFor(() -> page.findViewById(R.id.layout_empty).getVisibility() == View.VISIBLE
                || page.findViewById(R.id.layout_content).getVisibility() == View.VISIBLE);
        return page;
    }

    /** The add-task page the page's add button opens. */
    private AddPhotographyTaskActivity addPage(TimeLapsePhotographyActivity page) {
        page.findViewById(R.id.btn_add_task_empty).performClick();
        // The add button starts the add-task page for a result. The target class is checked before
        // the same intent is used to open it, so any extras it carries reach the page.
        Intent next = shadowOf(page).getNextStartedActivityForResult().intent;
        assertEquals(AddPhotographyTaskActivity.class.getName(), next.getComponent().getClassName());
        return open(AddPhotographyTaskActivity.class, next);
    }

    /** Picks the interval of that label, and the end the end-time wheels offer (half an hour on). */
    private static void pickIntervalAndEnd(AddPhotographyTaskActivity add, String interval) {
        // The interval row opens a dialog whose rows are matched by their label, such as "20s".
        add.findViewById(R.id.layout_set_interval).performClick();
        click(ShadowDialog.getLatestDialog(), interval);
        add.findViewById(R.id.layout_end_time).performClick();
        // Confirming the end-time popup without turning its wheels accepts the end they offer.
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.tv_confirm).performClick();
    }

    /**
     * Finds the row whose text equals text exactly and clicks it. It expects the dialog's content
     * view to have a ViewGroup as its first child, with a TextView for every row; any other child
     * makes the cast throw. If no row matches, an AssertionError naming the label fails the test.
     */
    private static void click(Dialog dialog, String text) {
        ViewGroup rows = (ViewGroup) dialog.findViewById(android.R.id.content);
        rows = (ViewGroup) rows.getChildAt(0);
        for (int i = 0; i < rows.getChildCount(); i++) {
            if (((TextView) rows.getChildAt(i)).getText().toString().equals(text)) {
                rows.getChildAt(i).performClick();
                return;
            }
        }
        throw new AssertionError("no " + text);
    }

    @Test
    public void aNamedTaskIsFilmedByTheCamera() throws Exception {
        TimeLapsePhotographyActivity page = page("1414", 1);
        AddPhotographyTaskActivity add = addPage(page);
        add.findViewById(R.id.layout_task_name).performClick();
        Intent nameIntent = shadowOf(add).getNextStartedActivityForResult().intent;
        // The name page is built straight from the intent the add page started, outside open(), so
        // closeAll does not destroy it.
        AddTaskNameActivity name = Robolectric.buildActivity(AddTaskNameActivity.class, nameIntent).setup().get();
        ((TextView) name.findViewById(R.id.et_task_name)).setText("Garden");
        name.findViewById(R.id.tv_right_text).performClick();
        // Robolectric does not pass results between activities, so the name page's result intent
        // is delivered to the add page here by hand, with the intent it was started with.
        shadowOf(add).receiveResult(nameIntent, Activity.RESULT_OK, shadowOf(name).getResultIntent());
        pickIntervalAndEnd(add, "20s");
        add.findViewById(R.id.tv_right_text).performClick();
        // The add page finishes only after the save is accepted, so the rest of the test runs
        // against a saved task.
        waitFor(add::isFinishing);

        // The intent only names the add-task page; the data comes from the result the add page
        // set.
        shadowOf(page).receiveResult(new Intent(page, AddPhotographyTaskActivity.class), Activity.RESULT_OK,
                shadowOf(add).getResultIntent());
        TextView taskName = page.findViewById(R.id.tv_task_name);
        waitFor(() -> taskName.getText().length() > 0);
        // The typed name "Garden" comes back as "Garden.mp4", both on the list page and as the
        // task's id on the camera.
        assertEquals("Garden.mp4", taskName.getText().toString());
        JSONObject task = TimeLapseStandIn.update("SN1414").getJSONObject(0);
        assertEquals("Garden.mp4", task.getString("id"));
        // The "20s" label is sent as interval 2, the same code the editing test pairs with one
        // frame every 20 s.
        assertEquals(2, task.getInt("interval"));
        assertEquals(1, task.getInt("status"));
    }

    @Test
    public void aSecondCamerasTaskReachesThatCamera() throws Exception {
        // Two hubs are opened in turn, for 1418 and then 1419; the task added from the second page
        // must land only on SN1419.
        page("1418", 1);
        AddPhotographyTaskActivity add = addPage(page("1419", 1));
        pickIntervalAndEnd(add, "30s");
        add.findViewById(R.id.tv_right_text).performClick();
        waitFor(add::isFinishing);
        assertEquals(1, TimeLapseStandIn.update("SN1419").length());
        assertEquals(0, TimeLapseStandIn.update("SN1418").length());
    }

    @Test
    public void withoutAnSdCardThePageCloses() {
        TimeLapsePhotographyActivity page = page("1416", 0);
        // With sdStatus 0 the page raises an alert with the SD card tip.
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        assertEquals(page.getString(R.string.com_sdcard_check_tip),
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        // Tapping its positive button is what closes the page.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        waitFor(page::isFinishing);
    }

    @Test
    public void anEmptyNameOrAMissingIntervalIsRefused() {
        // Saving straight away, with no interval or end picked, must show that toast and leave the
        // page open.
        AddPhotographyTaskActivity add = addPage(page("1417", 1));
        add.findViewById(R.id.tv_right_text).performClick();
        assertEquals(add.getString(R.string.device_setting_face_select), ShadowToast.getTextOfLatestToast());
        assertFalse(add.isFinishing());

        // The name page is opened with no intent, so its name field is empty when saved.
        AddTaskNameActivity name = Robolectric.buildActivity(AddTaskNameActivity.class).setup().get();
        name.findViewById(R.id.tv_right_text).performClick();
        assertEquals(name.getString(R.string.device_photo_task_name_empty), ShadowToast.getTextOfLatestToast());
        assertFalse(name.isFinishing());
    }

    @Test
    public void aTaskOpenedForEditingShowsItsDuration() {
        page("1421", 1);
        // The start and end are 14-digit time strings an hour apart, and interval 2 is the 20 s
        // code.
        Intent edit = new Intent().putExtra("id", "Garden.mp4").putExtra("interval", 2)
                .putExtra("startTime", "20300101100000").putExtra("endTime", "20300101110000");
        AddPhotographyTaskActivity add = open(AddPhotographyTaskActivity.class, edit);
        // An hour at one frame per 20 s, played at 15 frames a second, lasts 12 s.
        assertEquals("12 " + add.getString(R.string.com_second),
                ((TextView) add.findViewById(R.id.tv_video_duration)).getText().toString());
    }

    @Test
    public void theCameraRefusesASecondTask() throws Exception {
        TimeLapsePhotographyActivity page = page("1415", 1);
        // The first task is saved normally and the page finishes, so the camera then holds one
        // task.
        AddPhotographyTaskActivity first = addPage(page);
        pickIntervalAndEnd(first, "30s");
        first.findViewById(R.id.tv_right_text).performClick();
        waitFor(first::isFinishing);

        // The second add page comes from the same list page, which now holds a task.
        AddPhotographyTaskActivity second = addPage(page);
        pickIntervalAndEnd(second, "20s");
        Thread.sleep(600); // a tap within 0.5 s of the last is taken for a double tap
        second.findViewById(R.id.tv_right_text).performClick();
        // The camera's refusal shows toast_fail, and the page stays open.
        waitFor(() -> second.getString(R.string.toast_fail).equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(second.isFinishing());
        // The camera still holds just the first task.
        assertEquals(1, TimeLapseStandIn.update("SN1415").length());
    }
}
