/*
 * Tests that tap a row of a device's message list and follow it either to the full-screen picture
 * pager or to the wrong-detection feedback form. The h1000dp qualifier gives a tall screen so the
 * list rows are laid out. picture attaches two image URLs on the stub server to an alarm.
 * feedbackOf logs in, binds a device, adds one alarm carrying AI info and taps its row. tap clicks
 * a row, checks which screen the started intent names and builds that screen, because Robolectric
 * records started activities but does not launch them.
 */
package com.dormelin.weeye.message;

import static com.dormelin.weeye.home.MainScreenTest.layOut;
import static com.dormelin.weeye.home.MainScreenTest.logIn;
import static com.dormelin.weeye.home.MainScreenTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dormelin.weeye.R;
import com.dormelin.weeye.view.activity.message.ImageFeedbackActivity;
import com.dormelin.weeye.view.activity.message.ImagePagerActivity;
import com.dormelin.weeye.view.fragment.MessageDeviceFragment;
import com.fenrofen.base.view.FenrofenViewPager;
import com.fenrofen.stub.cloud.CloudServer;
import com.fenrofen.stub.cloud.HomeRoutes;
import com.fenrofen.stub.cloud.MessageRoutes;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

/** Alarm pictures opened full screen from a device's message list; a wrongly detected one reported. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1000dp")
public class AlarmPictureTest {

    @Test
    public void picturesOfTheAlarmsPageFullScreen() {
        CloudServer.User ann = logIn("ann.apt@example.com");
        String id = (String) HomeRoutes.addDevice(ann, "SNAPT01", "Porch", 2, null).get("deviceID");
        // There are two alarms a minute apart, each with two pictures.
        picture(MessageRoutes.addAlarm(id, 1, 0, System.currentTimeMillis() - 60_000), "apt1");
        picture(MessageRoutes.addAlarm(id, 2, 0, System.currentTimeMillis()), "apt2");
        MessageDeviceFragment list = MessageDeviceTest.open(id, "Porch");
        waitFor(() -> list.getDataSource().size() == 2);

        ImagePagerActivity pager = (ImagePagerActivity) tap(list, 0, ImagePagerActivity.class);
        FenrofenViewPager pages = pager.findViewById(R.id.fenrofen_view_pager);
        TextView indicator = pager.findViewById(R.id.tv_indicator);
        // The pager counts the pictures of both alarms: 2 alarms × 2 pictures gives 4, and tapping
        // row 0 starts on the first.
        assertEquals("1/4", indicator.getText().toString());
        // Moving to index 2, the third picture, updates the indicator to "3/4".
        pages.setCurrentItem(2);
        assertEquals("3/4", indicator.getText().toString());
        // Once a picture of the other alarm has been shown, the list's second entry is expected to
        // be marked read ("Y").
        assertEquals("Y", list.getDataSource().get(1).getIsRead());
    }

    @Test
    public void aWrongDetectionIsReportedToTheCloud() {
        ImageFeedbackActivity form = feedbackOf("bea.apt@example.com", "SNAPT02");
        RecyclerView rows = form.findViewById(R.id.recyclerView);
        // Row 3 of the form is the "person mistaken" option, identified by its label from the
        // string resource.
        assertEquals(form.getString(R.string.feedback_person_mistaken),
                ((TextView) rows.findViewHolderForAdapterPosition(3).itemView.findViewById(R.id.tv_action)).getText().toString());
        rows.findViewHolderForAdapterPosition(3).itemView.performClick();
        ((CheckBox) form.findViewById(R.id.cbPolicy)).setChecked(true);
        form.findViewById(R.id.btnAdd).performClick();

        // The form finishing is the sign that the cloud accepted the report.
        waitFor(form::isFinishing);
        // The stub records each feedback in order, so the last entry is this report; its tags
        // field is a JSON array string.
        Map<String, Object> report = MessageRoutes.feedbacks.get(MessageRoutes.feedbacks.size() - 1);
        assertEquals("[\"a1\"]", report.get("tags"));
    }

    @Test
    public void nothingChosenOrAMessageGoneIsNotReported() {
        ImageFeedbackActivity form = feedbackOf("cid.apt@example.com", "SNAPT03");
        ((CheckBox) form.findViewById(R.id.cbPolicy)).setChecked(true);
        // The count is taken first so the end of the test can show that neither submit added a
        // report.
        int reports = MessageRoutes.feedbacks.size();
        // With the policy ticked but no option chosen, the form only shows the tip toast.
        form.findViewById(R.id.btnAdd).performClick();
        assertEquals(form.getString(R.string.ai_feedback_tip), ShadowToast.getTextOfLatestToast());

        // Clearing the stub's alarms makes the cloud no longer know the message, so a valid choice
        // is refused with a toast containing 1002 and the form stays open.
        MessageRoutes.alarms.clear();
        ((RecyclerView) form.findViewById(R.id.recyclerView)).findViewHolderForAdapterPosition(0).itemView.performClick();
        form.findViewById(R.id.btnAdd).performClick();
        waitFor(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).contains("1002"));
        assertFalse(form.isFinishing());
        assertEquals(reports, MessageRoutes.feedbacks.size());
    }

    /** An alarm whose picture the cloud's AI found a person on, opened from its device's message list. */
    private static ImageFeedbackActivity feedbackOf(String account, String sn) {
        CloudServer.User user = logIn(account);
        String id = (String) HomeRoutes.addDevice(user, sn, "Gate", 2, null).get("deviceID");
        Map<String, Object> alarm = picture(MessageRoutes.addAlarm(id, 1, 0, System.currentTimeMillis()), sn);
        // The aiInfo is a JSON string with one person box from (10,10) to (60,90) on the first
        // picture. With it, the tap is expected to open the feedback form; without it, as in the
        // first test, the picture pager opens.
        alarm.put("aiInfo", "[{\"type\":\"person\",\"imgUrl\":\"" + sn + "-1.jpg\",\"rectInfoList\":[{\"name\":\"person\",\"left\":10,\"top\":10,\"right\":60,\"bottom\":90}]}]");
        MessageDeviceFragment list = MessageDeviceTest.open(id, "Gate");
        waitFor(() -> list.getDataSource().size() == 1);
        return (ImageFeedbackActivity) tap(list, 0, ImageFeedbackActivity.class);
    }

    private static Map<String, Object> picture(Map<String, Object> alarm, String name) {
        // The URLs sit under the stub server's base URL, so the pictures load from the stub.
        alarm.put("imageUrl1", CloudServer.get().baseUrl() + "/alarm/" + name + "-1.jpg");
        alarm.put("imageUrl2", CloudServer.get().baseUrl() + "/alarm/" + name + "-2.jpg");
        return alarm;
    }

    /** Taps a row of the message list and starts the screen it opens. */
    private static Activity tap(MessageDeviceFragment list, int row, Class<? extends Activity> screen) {
        // The list is laid out first so the row has a view holder to click.
        layOut(list.requireActivity());
        list.mPullToRefreshListView.getRefreshableView().findViewHolderForAdapterPosition(row).itemView.performClick();
        // The list starts the screen for a result, so the intent is read from the for-result
        // queue.
        Intent opened = shadowOf(list.requireActivity()).getNextStartedActivityForResult().intent;
        assertEquals(screen.getName(), opened.getComponent().getClassName());
        // setup runs create, start and resume with the captured intent, so the screen gets the
        // same extras the list sent.
        Activity activity = Robolectric.buildActivity(screen, opened).setup().get();
        layOut(activity);
        assertTrue(!activity.isFinishing());
        return activity;
    }
}
