/*
 * Opens a feeder's single-video player the way the home list does. It then checks the feeding page
 * that takes the player's first slot once the feeder's parameters are read. The feeder helper logs
 * in and adds the device at the cloud; when the feeder is online, it also gives the device stub a
 * today plan holding one 23:59 meal. Alarms added through MessageRoutes stand for served meals.
 * The tests read the page's records and portion count, serve a meal and open the talk line through
 * the feeding menu. They also check refusals when the device's parameters are removed or never
 * added, and some expectations depend on the clock minute.
 */
package com.dormelin.weeye.pet;

import static com.fenrofen.device.DeviceTestSupport.idle;
import static com.fenrofen.device.DeviceTestSupport.logIn;
import static com.fenrofen.device.DeviceTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.dormelin.weeye.R;
import com.dormelin.weeye.view.activity.device.SingleVideoPlayActivity;
import com.dormelin.weeye.view.adapter.PlayModeAdapter;
import com.dormelin.weeye.view.fragment.LiveFragment;
import com.dormelin.weeye.view.fragment.PetFeedFragment;
import com.fenrofen.base.base.adapter.BaseAdapter;
import com.fenrofen.device.DeviceTestSupport;
import com.fenrofen.base.view.widget.playcontrolview.feedplaycontrol.PetAddMealView;
import com.fenrofen.base.view.widget.playcontrolview.feedplaycontrol.PetBellIntercomView;
import com.fenrofen.sdk.bean.CameraInfo;
import com.fenrofen.sdk.utils.GsonUtil;
import com.fenrofen.stub.cloud.CloudServer;
import com.fenrofen.stub.cloud.DeviceSettingRoutes;
import com.fenrofen.stub.cloud.HomeRoutes;
import com.fenrofen.stub.cloud.MessageRoutes;
import com.fenrofen.stub.device.DeviceParamsStandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Calendar;
import java.util.Map;

/** A pet feeder's player, opened from the home list's route, with its feeding page in slot 0. */
@RunWith(RobolectricTestRunner.class)
public class PetFeederPageTest {

    @Test
    public void aFeedersPlayerShowsTheDaysRecordsAndServesAMeal() {
        String deviceID = feeder("feeder-one@example.com", "FEED501", true);
        long morning = midnight();
        // A served meal half a minute after today's start; 43 is the type that the feeding tab
        // counts.
        MessageRoutes.addAlarm(deviceID, 43, 0, morning + 30_000);
        SingleVideoPlayActivity player = open(deviceID, "FEED501");

        PetFeedFragment page = feedPage(player);
        RecyclerView records = page.getView().findViewById(R.id.rv_record_list);
        // the plan's 23:59 meal is still to come, but in the day's last minute
        int expected = Calendar.getInstance().get(Calendar.HOUR_OF_DAY) * 100 + Calendar.getInstance().get(Calendar.MINUTE) < 2359 ? 2 : 1;
        waitFor(() -> records.getAdapter().getItemCount() == expected);
        assertEquals("the served meal and the plan's meal still to come", expected, records.getAdapter().getItemCount());
        // the day's meals (alarm type 43) are counted on the feeding tab
        RecyclerView tabs = page.getView().findViewById(R.id.rv_record_type);
        // The tab label is this string followed by the count of today's served meals, here 1.
        String fed = page.getString(R.string.com_out_food) + "1";
        waitFor(() -> ((BaseAdapter<?>) tabs.getAdapter()).getListData().contains(fed));
        assertTrue(((BaseAdapter<?>) tabs.getAdapter()).getListData().contains(fed));

        LinearLayout menu = player.findViewById(R.id.ll_menu_feed);
        assertEquals(View.VISIBLE, menu.getVisibility());
        ((PetAddMealView) menu.getChildAt(0)).tvPlayControl.performClick();
        Dialog meal = ShadowDialog.getLatestDialog();
        // One plus, then confirm; the feeder is expected to report petFeed 2.
        meal.findViewById(R.id.tv_meal_plus).performClick();
        meal.findViewById(R.id.tv_meal_confirm).performClick();
        // Waits for both the feeder's report and the sheet closing, since either may come second.
        waitFor(() -> Integer.valueOf(2).equals(DeviceParamsStandIn.get("FEED501").reported().get("petFeed")) && !meal.isShowing());
        assertEquals("the feeder serves two portions", 2, DeviceParamsStandIn.get("FEED501").reported().get("petFeed"));
        assertFalse(meal.isShowing());

        // Granted before the talk tap, which uses the microphone.
        org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication())
                .grantPermissions(android.Manifest.permission.RECORD_AUDIO);
        PetBellIntercomView talk = (PetBellIntercomView) menu.getChildAt(1);
        talk.tvPlayControl.performClick();
        waitFor(() -> com.fenrofen.stub.device.CameraStandIn.device("FEED501").talking);
        // Idling the main looper lets the view pick up the talking state that the next line
        // asserts.
        idle();
        assertTrue("the talk is open and shown open", com.fenrofen.stub.device.CameraStandIn.device("FEED501").talking && talk.isVoiceTalking());
    }

    @Test
    public void aFeedersPageShowsTheDaysServedPortions() {
        String deviceID = feeder("feeder-four@example.com", "FEED504", true);
        long morning = midnight();
        // Only today's type-43 alarms add up, giving 2 + 3 = 5. The alarm with 4 lies an hour
        // before today's start and the one with 5 has type 18, so neither counts.
        MessageRoutes.addAlarm(deviceID, 43, 0, morning + 30_000).put("petFoodOutCnt", 2);
        MessageRoutes.addAlarm(deviceID, 43, 0, morning + 60_000).put("petFoodOutCnt", 3);
        MessageRoutes.addAlarm(deviceID, 43, 0, morning - 3_600_000).put("petFoodOutCnt", 4);
        MessageRoutes.addAlarm(deviceID, 18, 0, morning + 90_000).put("petFoodOutCnt", 5);
        PetFeedFragment page = feedPage(open(deviceID, "FEED504"));

        android.widget.TextView food = page.getView().findViewById(R.id.tv_today_food);
        waitFor(() -> "5".equals(food.getText().toString()));
        assertEquals("the portions of today's two served meals", "5", food.getText().toString());
    }

    @Test
    public void aFeederThatRefusesAMealKeepsTheSheetAndAFeederNotReadKeepsTheLivePage() {
        String deviceID = feeder("feeder-two@example.com", "FEED502", true);
        SingleVideoPlayActivity player = open(deviceID, "FEED502");
        feedPage(player);
        // The parameters are removed after the page has loaded, so confirming a meal meets an
        // offline feeder.
        DeviceParamsStandIn.remove("FEED502");
        LinearLayout menu = player.findViewById(R.id.ll_menu_feed);
        ((PetAddMealView) menu.getChildAt(0)).tvPlayControl.performClick();
        Dialog meal = ShadowDialog.getLatestDialog();
        meal.findViewById(R.id.tv_meal_confirm).performClick();
        waitFor(() -> "device offline".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("device offline", ShadowToast.getTextOfLatestToast());
        assertTrue("the sheet stays for another try", meal.isShowing());

        // a feeder whose parameters the cloud can't read: the player keeps its live page
        String unread = feeder("feeder-three@example.com", "FEED503", false);
        SingleVideoPlayActivity other = open(unread, "FEED503");
        ViewPager pager = other.findViewById(R.id.vp_single_play);
        // Slot 0 stays the live page, and the feeding menu stays hidden.
        assertTrue(((PlayModeAdapter) pager.getAdapter()).getItem(0) instanceof LiveFragment);
        assertFalse(((PlayModeAdapter) pager.getAdapter()).getItem(0) instanceof PetFeedFragment);
        assertEquals(View.GONE, other.findViewById(R.id.ll_menu_feed).getVisibility());
    }

    @Test
    public void aPlanSwitchTheFeederRefusesShowsThePlanOnAgain() {
        // the plan's 23:59 meal is listed only before that minute
        org.junit.Assume.assumeTrue(Calendar.getInstance().get(Calendar.HOUR_OF_DAY) * 100 + Calendar.getInstance().get(Calendar.MINUTE) < 2359);
        String deviceID = feeder("feeder-five@example.com", "FEED505", true);
        PetFeedFragment page = feedPage(open(deviceID, "FEED505"));
        RecyclerView records = page.getView().findViewById(R.id.rv_record_list);
        waitFor(() -> records.getAdapter().getItemCount() == 1);
        // The parameters go before the switch is turned off, so the feeder refuses the change and
        // the page sets the switch back on.
        DeviceParamsStandIn.remove("FEED505");
        planSwitch(records).setChecked(false);
        waitFor(() -> planSwitch(records).isChecked());
        assertTrue("the refused plan shows on again", planSwitch(records).isChecked());
    }

    /** The plan row's switch, once the list is laid out. */
    private static android.widget.CompoundButton planSwitch(RecyclerView records) {
        // Exact 1000 by 1000 specs give the list room to bind row 0. Each call lays the list out
        // again, so a rebound switch is found.
        records.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY));
        records.layout(0, 0, 1000, 1000);
        return records.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.sb_event);
    }

    /** A cat feeder of a new account; online: the camera stand-in holds its parameters (one meal planned at 23:59). */
    /** Today's 00:00 (to the minute), the day the page shows. */
    private static long midnight() {
        // Only hour and minute are set, so seconds and milliseconds keep their current values. The
        // result therefore lies within today's first minute, and alarms at +30 s and +60 s still
        // fall on today.
        Calendar morning = Calendar.getInstance();
        morning.set(Calendar.HOUR_OF_DAY, 0);
        morning.set(Calendar.MINUTE, 0);
        return morning.getTimeInMillis();
    }

    private static String feeder(String account, String sn, boolean online) {
        logIn(account);
        // The device id comes from the cloud's answer to addDevice for the logged-in account's
        // user.
        String deviceID = (String) HomeRoutes.addDevice(CloudServer.get().users.get(account), sn, "Feeder", 1, null).get("deviceID");
        // An offline feeder gets no device parameters, so they can't be read and the player keeps
        // its live page.
        if (online) {
            DeviceSettingRoutes.addCamera(deviceID, "tp-1", sn, Map.of("newTodayFeedPlan", "[{\"time\":\"23:59\",\"count\":1,\"enable\":1}]"));
        }
        return deviceID;
    }

    /** As the home list opens a camera: the single-video route with the camera. */
    private static SingleVideoPlayActivity open(String deviceID, String sn) {
        // The camera as the route receives it: pet, uvd and fprm are set to 1, and tp matches the
        // one the feeder was given.
        CameraInfo camera = GsonUtil.fromJson("{\"deviceID\":\"" + deviceID + "\",\"snNum\":\"" + sn
                + "\",\"tp\":\"tp-1\",\"pet\":1,\"uvd\":1,\"fprm\":1}", CameraInfo.class);
        return DeviceTestSupport.openCamera(camera, SingleVideoPlayActivity.class).get();
    }

    private static PetFeedFragment feedPage(SingleVideoPlayActivity player) {
        ViewPager pager = player.findViewById(R.id.vp_single_play);
        // Waits until slot 0 holds the feeding page, then requires that page to be resumed before
        // it is used.
        waitFor(() -> ((PlayModeAdapter) pager.getAdapter()).getItem(0) instanceof PetFeedFragment);
        PetFeedFragment page = (PetFeedFragment) ((PlayModeAdapter) pager.getAdapter()).getItem(0);
        assertTrue(page.isResumed());
        return page;
    }
}
