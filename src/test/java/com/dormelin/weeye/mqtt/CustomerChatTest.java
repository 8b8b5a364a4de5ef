/*
 * Exercises the customer-service chat against the stub MQTT desk. openChat logs in, links MQTT and
 * opens a work order at the desk, then starts CustomerServiceActivity with the Intent that
 * CustomerServiceActivity.start builds from AboutActivity. send types into the input, taps send
 * and drains the main looper. records reads the live list behind the chat adapter, so waits see
 * rows as they arrive. The MQTT link is SDK state shared across tests, so each test ends by
 * disconnecting it.
 */
package com.dormelin.weeye.mqtt;

import static com.dormelin.weeye.mqtt.MqttPushTest.logInAndLink;
import static com.dormelin.weeye.mqtt.MqttPushTest.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dormelin.weeye.R;
import com.dormelin.weeye.view.activity.customer.CustomerServiceActivity;
import com.dormelin.weeye.view.activity.message.CustomerMessageActivity;
import com.dormelin.weeye.view.activity.user.AboutActivity;
import com.dormelin.weeye.view.adapter.CustomerServiceAdapter;
import com.fenrofen.sdk.FenrofenUser;
import com.fenrofen.sdk.bean.CustomerRecord;
import com.fenrofen.stub.cloud.CloudMqtt;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Calendar;
import java.util.List;
import java.util.Map;

/** A chat with customer service over MQTT, answered by the cloud's desk. */
@RunWith(RobolectricTestRunner.class)
public class CustomerChatTest {

    @After
    public void closeLink() {
        FenrofenUser.getInstance().disConnectMqttService();
    }

    @Test
    public void chatMessageIsAnsweredByTheDeskAndListed() {
        CustomerServiceActivity chat = openChat("chat-a9@example.com");
        send(chat, "Camera offline since noon");
        List<CustomerRecord> records = records(chat);
        // The wait needs two rows: the user's message, whose status has reached 1, and the desk's
        // answer as the second row. records is the adapter's own list, so it changes while the
        // wait runs.
        until(() -> records.size() == 2 && records.get(0).getStatus() == 1);
        assertTrue(records.get(1).getContent().contains("message 1 received"));

        // The conversation list is a separate screen; it must show this chat as its single entry.
        CustomerMessageActivity list = Robolectric.buildActivity(CustomerMessageActivity.class).setup().get();
        RecyclerView conversations = list.findViewById(R.id.rv_alarm);
        until(() -> conversations.getAdapter().getItemCount() == 1);
        // A RecyclerView creates no child views until it is measured and laid out; a 1000 by 2000
        // box is enough for one row.
        conversations.measure(0, 0);
        conversations.layout(0, 0, 1000, 2000);
        TextView last = conversations.getChildAt(0).findViewById(R.id.tv_msg_desc);
        // The conversation row shows the desk's answer, the newest record, as its last message.
        assertEquals(records.get(1).getContent(), last.getText().toString());
    }

    @Test
    public void emptyTextIsRefusedAndASendWithoutTheLinkFails() {
        CustomerServiceActivity chat = openChat("chat-a9-down@example.com");
        // Text of only spaces counts as empty: the toast shows, and the later size of 1 proves
        // that nothing was listed for it.
        send(chat, "   ");
        assertEquals(chat.getString(R.string.toast_null_content), ShadowToast.getTextOfLatestToast());

        // Dropping the link after the chat opens makes the next send fail; its record stays listed
        // with status -1.
        FenrofenUser.getInstance().disConnectMqttService();
        send(chat, "Anyone there?");
        List<CustomerRecord> records = records(chat);
        assertEquals(1, records.size());
        assertEquals(-1, records.get(0).getStatus());
    }

    @Test
    public void answerStampedInTheNextYearIsListedAtOnce() {
        CustomerServiceActivity chat = openChat("chat-a9-year@example.com");
        // 1 January of next year, later than any message sent in this test.
        Calendar nextYear = Calendar.getInstance();
        nextYear.add(Calendar.YEAR, 1);
        nextYear.set(Calendar.DAY_OF_YEAR, 1);
        long userID = FenrofenUser.getInstance().getUserInfo().getUserID();
        long start = System.currentTimeMillis();
        // field1 carries the work order number from the chat's Intent, and the envelope's brand
        // comes from the same Intent, so the push targets this chat.
        Map<String, Object> answer = Map.of("msgid", "s-new-year", "content", "Happy new year", "type", "text",
                "status", 2, "t", nextYear.getTimeInMillis(),
                "field1", chat.getIntent().getStringExtra(CustomerServiceActivity.KEY_CUS_WONO));
        // The envelope is addressed by domain to the user id and wraps the answer in a pub action.
        CloudMqtt.push(userID, Map.of("domain", String.valueOf(userID),
                "brand", chat.getIntent().getStringExtra(CustomerServiceActivity.KEY_CUS_BRAND),
                "params", Map.of("action", "pub", "params", List.of(answer))));
        List<CustomerRecord> records = records(chat);
        until(() -> records.size() == 1);

        RecyclerView list = chat.findViewById(R.id.rl_msg);
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        TextView content = list.getChildAt(0).findViewById(R.id.tv_content);
        assertEquals("Happy new year", content.getText().toString());
        // The whole path from push to row must take less than 20,000 ms of wall time from start,
        // even though the answer's timestamp lies in the future.
        assertTrue("listed within 20 s", System.currentTimeMillis() - start < 20_000);
    }

    /** Logs in, opens a work order at the desk and starts the chat as the help screens do. */
    private static CustomerServiceActivity openChat(String account) {
        long userID = logInAndLink(account);
        // The desk opens a work order from these arguments; the returned order supplies the
        // customer number, work order number and brand used below.
        CloudMqtt.WorkOrder order = CloudMqtt.openWorkOrder(userID, "84", "Porch cam");
        AboutActivity help = Robolectric.buildActivity(AboutActivity.class).setup().get();
        // Starting from a real activity produces the same extras the help screens send; the shadow
        // captures the Intent instead of launching it.
        CustomerServiceActivity.start(help, order.customerNo, order.workOrderNo, 1, order.brand, "SN-A9", "");
        Intent started = shadowOf(help).getNextStartedActivity();
        return Robolectric.buildActivity(CustomerServiceActivity.class, started).setup().get();
    }

    private static void send(CustomerServiceActivity chat, String text) {
        ((EditText) chat.findViewById(R.id.et_content)).setText(text);
        View send = chat.findViewById(R.id.tv_send);
        send.performClick();
        // Idles the main looper so the click handler and any posted UI updates run before the test
        // reads the list or the toast.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static List<CustomerRecord> records(CustomerServiceActivity chat) {
        RecyclerView list = chat.findViewById(R.id.rl_msg);
        return ((CustomerServiceAdapter) list.getAdapter()).getList();
    }
}
