/*
 * Tests of the message centre's alarm and share pages, each reached from the message tab of the
 * main screen. openPage builds the main activity, opens the message tab and taps the card for the
 * page. It then builds the started CommonMsgWrapperActivity by hand, because Robolectric records
 * started activities but does not launch them. The tests then check rows, follow the started
 * intents or drive the share list's edit mode. Messages are added to the cloud stub's static
 * lists, and a test that leaves a problem message behind removes it itself.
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
import com.dormelin.weeye.view.activity.message.MessageDeviceActivity;
import com.dormelin.weeye.view.activity.message.NewMsgActivity;
import com.fenrofen.base.common.Preference;
import com.fenrofen.sdk.bean.DeviceMessageStatus;
import com.fenrofen.stub.cloud.CloudServer;
import com.fenrofen.stub.cloud.HomeRoutes;
import com.fenrofen.stub.cloud.MessageRoutes;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.LinkedHashMap;
import java.util.Map;

/** The message centre's lists, reached from the message tab. */
@RunWith(RobolectricTestRunner.class)
public class MessageCentreTest {

    @Test
    public void alarmMessagesListEachDeviceAndOpenItsMessages() {
        CloudServer.User ivy = logIn("ivy.msg@example.com");
        String id = (String) HomeRoutes.addDevice(ivy, "SN0101", "Porch", 2, null).get("deviceID");
        // There are two alarms for one device, yet the page is expected to show a single row for
        // that device.
        MessageRoutes.addAlarm(id, 2, 0, System.currentTimeMillis() - 60_000);
        MessageRoutes.addAlarm(id, 1, 1, System.currentTimeMillis());

        CommonMsgWrapperActivity page = openPage(0);
        View fragmentView = page.getSupportFragmentManager().findFragmentByTag("msg_tag").getView();
        ViewGroup swipe = fragmentView.findViewById(R.id.swipe_refresh_layout);
        // The list has no id of its own, so it is taken from the swipe layout's children; if there
        // were several RecyclerViews, the last one would be used.
        RecyclerView list = null;
        for (int i = 0; i < swipe.getChildCount(); i++) {
            if (swipe.getChildAt(i) instanceof RecyclerView) list = (RecyclerView) swipe.getChildAt(i);
        }
        // The loop reassigns list, so the lambda captures this copy, which is effectively final.
        RecyclerView rows = list;
        // One row (the device) above the list's footer.
        waitFor(() -> {
            // The page is laid out again on each poll so rows bound after the cloud reply get view
            // holders; a count of 2 means the device row plus the footer.
            layOut(page);
            RecyclerView.ViewHolder first = rows.findViewHolderForAdapterPosition(0);
            return rows.getAdapter().getItemCount() == 2 && first != null && first.itemView.findViewById(R.id.tv_device_name) != null;
        });
        View row = list.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("Porch", ((TextView) row.findViewById(R.id.tv_device_name)).getText().toString());
        row.findViewById(R.id.layout).performClick();
        Intent next = shadowOf(page).getNextStartedActivity();
        assertEquals(MessageDeviceActivity.class.getName(), next.getComponent().getClassName());
        // The device ID goes into the intent as a long parsed from the stub's string ID.
        assertEquals(Long.parseLong(id), ((DeviceMessageStatus) next.getSerializableExtra("msgInfo")).getDeviceID());
    }

    @Test
    public void shareMessagesListAndDeleteOne() {
        CloudServer.User jay = logIn("jay@example.com");
        Map<String, Object> msg = new LinkedHashMap<>();
        msg.put("shareName", "Kim");
        msg.put("deviceName", "Garage");
        msg.put("state", "1");
        msg.put("date", "2026-12-01 10:00:00");
        // addFor files the message under this account, so it appears only in this user's share
        // list.
        MessageRoutes.addFor(MessageRoutes.shareMessages, jay, msg);

        CommonMsgWrapperActivity page = openPage(1);
        page.findViewById(R.id.v_device_share).performClick();
        Intent next = shadowOf(page).getNextStartedActivity();
        NewMsgActivity messages = Robolectric.buildActivity(NewMsgActivity.class, next).setup().get();
        layOut(messages);
        RecyclerView list = messages.findViewById(R.id.recycler_view);
        // The empty view also counts as one item, so the wait is for the message's own row.
        waitFor(() -> list.getAdapter().getItemCount() == 1 && list.findViewHolderForAdapterPosition(0) != null
                && list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_msg_desc) != null);
        TextView desc = list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_msg_desc);
        assertTrue(desc.getText().toString().contains("Garage"));

        // Edit mode: pick the message and delete it; the cloud forgets it.
        messages.findViewById(R.id.iv_submit).performClick();
        idle();
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.ll_checkbox).performClick();
        // The bottom bar deletes the picked messages, and the poll waits until the stub's list no
        // longer contains an equal map.
        messages.findViewById(R.id.rl_bottom).performClick();
        waitFor(() -> !MessageRoutes.shareMessages.contains(msg));
    }

    @Test
    public void aPendingShareWithAnEmptyIdIsAnsweredWithoutACrash() {
        CloudServer.User lou = logIn("lou.share@example.com");
        Map<String, Object> msg = new LinkedHashMap<>();
        msg.put("shareName", "Max");
        msg.put("deviceName", "Shed");
        msg.put("state", "2");
        msg.put("date", "2026-12-01 10:00:00");
        // addFor returns the stored map, so its msgID can be set to an empty string after it has
        // been filed.
        MessageRoutes.addFor(MessageRoutes.shareMessages, lou, msg).put("msgID", "");

        CommonMsgWrapperActivity page = openPage(1);
        page.findViewById(R.id.v_device_share).performClick();
        NewMsgActivity messages = Robolectric.buildActivity(NewMsgActivity.class, shadowOf(page).getNextStartedActivity()).setup().get();
        layOut(messages);
        RecyclerView list = messages.findViewById(R.id.recycler_view);
        waitFor(() -> list.getAdapter().getItemCount() == 1 && list.findViewHolderForAdapterPosition(0) != null
                && list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.layout) != null);
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.layout).performClick();
        // Answering the share goes through a confirm dialog, whose positive button sends the
        // reply.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_positive).performClick();
        // The empty id goes out as 0, which the cloud does not know.
        waitFor(() -> ShadowToast.getLatestToast() != null);
        // The stub's list is static, so the unknown message is removed here to keep it out of
        // later tests.
        MessageRoutes.shareMessages.remove(msg);
    }

    /** The message tab's row for the page (0 alarms, 1 shares), and the page it opens. */
    private static CommonMsgWrapperActivity openPage(int index) {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        layOut(main);
        // Only the alarm page (index 0) waits for the cached device list to fill; the share tests
        // add no device, so that wait would never end for them.
        waitFor(() -> !Preference.getPreference().getCacheDeviceList().isEmpty() || index > 0);
        RecyclerView menu = main.findViewById(R.id.recyclerView);
        menu.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.menu_layout).performClick();
        idle();
        ViewGroup cards = main.findViewById(R.id.ll_msg_ui);
        ((ViewGroup) cards.getChildAt(0)).getChildAt(index).performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        CommonMsgWrapperActivity page = Robolectric.buildActivity(CommonMsgWrapperActivity.class, next).setup().get();
        layOut(page);
        return page;
    }
}
