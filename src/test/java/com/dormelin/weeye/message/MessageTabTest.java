/*
 * Drives the main screen's message tab under Robolectric against the stub cloud: each test logs
 * in, may store an announcement in HomeRoutes, then opens the tab through the side menu. The
 * announcement is static state shared across tests, so the @After step clears it; one left set
 * would show a banner in the next test. One test checks the banner text, the first message row's
 * title, and that tapping the row starts CommonMsgWrapperActivity on page 0. The other checks that
 * the banner stays hidden when there is no announcement.
 */
package com.dormelin.weeye.message;

import static com.dormelin.weeye.home.MainScreenTest.idle;
import static com.dormelin.weeye.home.MainScreenTest.layOut;
import static com.dormelin.weeye.home.MainScreenTest.logIn;
import static com.dormelin.weeye.home.MainScreenTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dormelin.weeye.R;
import com.dormelin.weeye.view.activity.MainActivity;
import com.dormelin.weeye.view.activity.message.CommonMsgWrapperActivity;
import com.dormelin.weeye.view.custom.MainMsgNoDetailFragment;
import com.fenrofen.stub.cloud.HomeRoutes;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.LinkedHashMap;
import java.util.Map;

/** The message tab lists the message kinds and shows the running announcement. */
@RunWith(RobolectricTestRunner.class)
public class MessageTabTest {

    /**
     * HomeRoutes.announcement is static and outlives the test instance, so it is cleared after
     * each test, whether the test passed or failed.
     */
    @After
    public void noAnnouncement() {
        HomeRoutes.announcement = null;
    }

    @Test
    public void messageTabShowsTheKindsAndTheAnnouncement() {
        logIn("gina@example.com");
        Map<String, Object> announcement = new LinkedHashMap<>();
        announcement.put("id", 7);
        announcement.put("content", "Maintenance tonight");
        // The window opened a minute ago and closes an hour (3,600,000 ms) from now, so the
        // announcement is current when the tab loads.
        announcement.put("start", System.currentTimeMillis() - 60_000);
        announcement.put("end", System.currentTimeMillis() + 3_600_000);
        announcement.put("appProtocolVersion", 1);
        // Stored before the tab is opened, so it is already in place when the screen asks for it.
        HomeRoutes.announcement = announcement;

        MainActivity main = openMessageTab();
        TextView banner = main.findViewById(R.id.tv_announcement);
        // The banner fills in asynchronously, so waitFor polls until it has text instead of
        // reading it straight away.
        waitFor(() -> banner.getText().length() > 0);
        assertEquals("Maintenance tonight", banner.getText().toString());

        ViewGroup cards = main.findViewById(R.id.ll_msg_ui);
        // The first card's first child is taken to be the alarm row; the title assertion confirms
        // this before the click.
        View alarmRow = ((ViewGroup) cards.getChildAt(0)).getChildAt(0);
        assertEquals("Alarm messages", ((TextView) alarmRow.findViewById(R.id.tv_item_title)).getText().toString());
        alarmRow.performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(CommonMsgWrapperActivity.class.getName(), next.getComponent().getClassName());
        // The alarm row opens the wrapper on page index 0.
        assertEquals(0, next.getExtras().getInt("bundle_key_page"));
    }

    @Test
    public void noAnnouncementLeavesTheBannerHidden() {
        logIn("hank@example.com");
        MainActivity main = openMessageTab();
        // Runs the queued main-looper work so any announcement load has finished before the
        // visibility is read.
        idle();
        assertEquals(View.GONE, main.findViewById(R.id.layout_announcement).getVisibility());
    }

    /**
     * Builds MainActivity and lays it out so the menu RecyclerView has view holders. It then taps
     * menu position 1, which must put MainMsgNoDetailFragment in main_fl; the assert fails fast if
     * the menu order changes.
     */
    private static MainActivity openMessageTab() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        layOut(main);
        RecyclerView menu = main.findViewById(R.id.recyclerView);
        // findViewHolderForAdapterPosition returns null for an item that is not laid out, which is
        // why layOut runs first.
        menu.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.menu_layout).performClick();
        idle();
        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.main_fl) instanceof MainMsgNoDetailFragment);
        return main;
    }
}
