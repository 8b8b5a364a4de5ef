/*
 * Tests the feeder's weekly feeding-plan screens against a feeder whose reported parameters the
 * test reads back. feederWithPlan logs in, registers a feeder with the same one-meal plan on all
 * seven days, and reads its parameters the way the feeder pages do. The list screen then shows
 * today's plan, and its edit button opens the day's meals. Each meal row opens an edit screen, and
 * the helpers hand that screen's result back to the day screen by hand. Saving a day asks whether
 * the change applies to this day only. The tests check what lands in the reported newFeedPlan, or
 * that nothing lands when the feeder is gone; the day picker test copies a closed plan to every
 * day but one.
 */
package com.dormelin.weeye.pet;

import static com.fenrofen.device.DeviceTestSupport.logIn;
import static com.fenrofen.device.DeviceTestSupport.pause;
import static com.fenrofen.device.DeviceTestSupport.readParams;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dormelin.weeye.R;
import com.dormelin.weeye.view.activity.pet.feed.PetFeedPlanEditActivity;
import com.dormelin.weeye.view.activity.pet.feed.PetFeedPlanInfoActivity;
import com.dormelin.weeye.view.activity.pet.feed.PetFeedPlanListActivity;
import com.dormelin.weeye.view.activity.pet.feed.PetFeedPlanSetDayActivity;
import com.fenrofen.device.DeviceTestSupport;
import com.fenrofen.sdk.bean.CameraInfo;
import com.fenrofen.sdk.bean.PetNewFeedPlanList;
import com.fenrofen.stub.cloud.DeviceSettingRoutes;
import com.fenrofen.stub.device.DeviceParamsStandIn;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Calendar;
import java.util.Collections;
import java.util.function.BooleanSupplier;

/** Feeding plans: the feeder's weekly plan listed, a meal added and one edited for today. */
@RunWith(RobolectricTestRunner.class)
public class PetFeedPlanTest {
    /** Screens ignore a tap within half a second of the last one (any screen's): let it pass. */
    @After
    public void letTheTapWindowPass() {
        pause(600);
    }

    @Test
    public void addAndEditTodaysMeals() {
        DeviceParamsStandIn.Camera feeder = feederWithPlan("feedplan-owner@example.com", "921", "PF921");
        PetFeedPlanListActivity plans = Robolectric.buildActivity(PetFeedPlanListActivity.class).setup().get();
        // With one meal of two portions, the list shows 1 meal and 2 portions.
        assertEquals("1", text(plans, R.id.tv_count));
        assertEquals("2", text(plans, R.id.tv_times));

        plans.findViewById(R.id.tv_edit).performClick();
        Intent toDay = shadowOf(plans).getNextStartedActivity();
        PetFeedPlanInfoActivity day = Robolectric.buildActivity(PetFeedPlanInfoActivity.class, toDay).setup().get();
        pickTime(day, openRow(day, 1), 18, 30); // the row after the meals adds one
        pickTime(day, openRow(day, 0), 7, 0);   // the 08:00 meal moves to 07:00
        assertEquals("2", text(day, R.id.tv_count));
        pause(600);

        // Saving opens a choice dialog; its negative button is taken below.
        day.findViewById(R.id.tv_save).performClick();
        AlertDialog which = (AlertDialog) ShadowDialog.getLatestDialog();
        which.getButton(DialogInterface.BUTTON_NEGATIVE).performClick(); // this day only
        waitFor(day::isFinishing);
        // The reported plan is a seven-entry array built with repeat 0 at index 0. DAY_OF_WEEK
        // starts at 1, so subtracting one gives an index from 0 to 6; for example, Wednesday's 4
        // gives index 3.
        String kept = com.alibaba.fastjson.JSON.parseArray(String.valueOf(feeder.reported().get("newFeedPlan")))
                .getJSONObject(Calendar.getInstance().get(Calendar.DAY_OF_WEEK) - 1).toJSONString();
        // The kept text serves as the failure message, so a failing run shows the day's plan as
        // reported.
        assertTrue(kept, kept.contains("07:00") && kept.contains("18:30") && !kept.contains("08:00"));

        // The list screen does not receive the day screen's result by itself. After RESULT_OK is
        // delivered here, it shows 2 meals and 3 portions.
        shadowOf(plans).receiveResult(toDay, Activity.RESULT_OK, null);
        assertEquals("2", text(plans, R.id.tv_count));
        assertEquals("3", text(plans, R.id.tv_times));
    }

    @Test
    public void aMealNeedsATimeAndAnOfflineFeederKeepsThePlan() {
        DeviceParamsStandIn.Camera feeder = feederWithPlan("feedplan-offline@example.com", "922", "PF922");
        PetFeedPlanListActivity plans = Robolectric.buildActivity(PetFeedPlanListActivity.class).setup().get();
        plans.findViewById(R.id.tv_edit).performClick();
        PetFeedPlanInfoActivity day = Robolectric.buildActivity(PetFeedPlanInfoActivity.class,
                shadowOf(plans).getNextStartedActivity()).setup().get();

        Intent asked = openRow(day, 1);
        PetFeedPlanEditActivity meal = Robolectric.buildActivity(PetFeedPlanEditActivity.class, asked).setup().get();
        // Save stays disabled until a time has been picked.
        assertFalse(meal.findViewById(R.id.tv_save).isEnabled());

        // Reuses the meal screen built above, so the time is picked on the same instance whose
        // disabled save was just checked.
        pickTime(day, asked, meal, 12, 0);
        // With the feeder's parameters removed, the save below is answered with the offline toast.
        DeviceParamsStandIn.remove("PF922");
        pause(600);
        day.findViewById(R.id.tv_save).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        waitFor(() -> ShadowToast.getLatestToast() != null);
        assertEquals("device offline", ShadowToast.getTextOfLatestToast());
        // The refused save keeps the day screen open, and the reported plan still has no 12:00
        // meal.
        assertFalse(day.isFinishing());
        assertFalse(String.valueOf(feeder.reported().get("newFeedPlan")).contains("12:00"));
    }

    @Test
    public void aDayUntickedAfterSelectAllKeepsItsPlanAndTheOthersTakeTheCopy() {
        DeviceParamsStandIn.Camera feeder = feederWithPlan("feedplan-copy@example.com", "923", "PF923");
        // A closed plan (enable 0) is what the day picker copies to the chosen days.
        PetNewFeedPlanList closed = new PetNewFeedPlanList();
        closed.enable = 0;
        PetFeedPlanSetDayActivity days = Robolectric.buildActivity(PetFeedPlanSetDayActivity.class,
                new Intent().putExtra("petRepeat", 0).putExtra("petNewFeedPlanList", closed)).setup().get();
        // Select-all ticks every day; tapping row 1 afterwards unticks Monday alone.
        days.findViewById(R.id.tv_select).performClick();
        RecyclerView rows = days.findViewById(R.id.rv_day);
        rows.measure(0, 0);
        rows.layout(0, 0, 1080, 1920);
        rows.findViewHolderForAdapterPosition(1).itemView.performClick(); // Monday unticked
        days.findViewById(R.id.tv_ok).performClick();
        waitFor(days::isFinishing);
        // Index 1 keeps its original enable of 1, and indexes 2 to 6 took the closed copy. Index 0
        // is not checked.
        com.alibaba.fastjson.JSONArray week = com.alibaba.fastjson.JSON.parseArray(String.valueOf(feeder.reported().get("newFeedPlan")));
        assertEquals(1, week.getJSONObject(1).getIntValue("enable"));
        for (int day = 2; day < 7; day++) {
            assertEquals(0, week.getJSONObject(day).getIntValue("enable"));
        }
    }

    /** Picks a time on the meal screen that a row of the day's meals opened, saves and hands it back. */
    private static void pickTime(PetFeedPlanInfoActivity day, Intent asked, int hour, int minute) {
        // Builds the meal screen from the intent the row started, then picks the time through the
        // overload below.
        pickTime(day, asked, Robolectric.buildActivity(PetFeedPlanEditActivity.class, asked).setup().get(), hour, minute);
    }

    private static void pickTime(PetFeedPlanInfoActivity day, Intent asked, PetFeedPlanEditActivity meal,
                                 int hour, int minute) {
        // Opens the time picker; updateTime followed by the positive button sets the meal's time
        // as a user would.
        meal.findViewById(R.id.v_time).performClick();
        TimePickerDialog picker = (TimePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateTime(hour, minute);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The picker's button counts as a tap, so the pause lets the save tap get past the guard.
        pause(600);
        meal.findViewById(R.id.tv_save).performClick();
        // Save finishes the meal screen at once, with no wait on the cloud.
        assertTrue(meal.isFinishing());
        // The day screen receives the meal screen's result code and data as if that screen had
        // returned normally.
        shadowOf(day).receiveResult(asked, shadowOf(meal).getResultCode(), shadowOf(meal).getResultIntent());
    }

    private static Intent openRow(PetFeedPlanInfoActivity day, int row) {
        RecyclerView rows = day.findViewById(R.id.rv_plan);
        // Without measure and layout, the RecyclerView binds no rows and the holder lookup returns
        // null.
        rows.measure(0, 0);
        rows.layout(0, 0, 1080, 1920);
        pause(600);
        rows.findViewHolderForAdapterPosition(row).itemView.performClick();
        // The row's click starts the meal screen. Its intent is returned so the caller can build
        // that screen and hand the result back.
        return shadowOf(day).getNextStartedActivity();
    }

    /**
     * A feeder of a new user with one 08:00 meal of two portions every day, its parameters read
     * the way the feeder's pages read them before they open the plan.
     */
    private static DeviceParamsStandIn.Camera feederWithPlan(String account, String deviceID, String sn) {
        logIn(account);
        // Builds seven day entries with repeat 0 to 6. Each is enabled with one 08:00 meal of 2
        // portions and msg_enable 1, and a comma goes before every entry except the first.
        StringBuilder week = new StringBuilder("[");
        for (int i = 0; i < 7; i++) {
            week.append(i == 0 ? "" : ",").append("{\"repeat\":").append(i)
                    .append(",\"enable\":1,\"list\":[{\"time\":\"08:00\",\"count\":2,\"msg_enable\":1}]}");
        }
        // The feeder starts with this plan as its reported newFeedPlan.
        DeviceParamsStandIn.Camera feeder = DeviceSettingRoutes.addCamera(deviceID, "PF1", sn,
                Collections.singletonMap("newFeedPlan", week.append("]").toString()));
        CameraInfo info = new CameraInfo();
        info.setDeviceID(deviceID);
        info.setSnNum(sn);
        info.setTp("PF1");
        // Reads the parameters as the feeder pages do, so the plan screens find them; the pause
        // afterwards clears the tap guard.
        readParams(info);
        pause(600);
        return feeder;
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * The outcome of DeviceTestSupport.waitFor is not used. Checking the condition again fails the
     * test with "timed out" when it still does not hold.
     */
    private static void waitFor(BooleanSupplier condition) {
        DeviceTestSupport.waitFor(condition);
        assertTrue("timed out", condition.getAsBoolean());
    }
}
