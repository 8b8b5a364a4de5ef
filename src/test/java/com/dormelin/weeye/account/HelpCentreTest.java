/*
 * Tests of the help centre: tickets and their lists, the new-ticket form with a photo, ticket
 * details and reminders, help pages, device chat, after-sales contacts and the older feedback
 * form. Each test logs in a new account through the local logIn, which also empties
 * AccountRoutes.topics, so the first topic found belongs to this test. Photos follow one path: tap
 * the add slot, choose take-photo in the popup, write bytes to the file the camera intent names,
 * return RESULT_OK and submit. The bytes in AccountRoutes.storage are then compared. layOut gives
 * lists a size so their rows exist as views.
 */
package com.dormelin.weeye.account;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dormelin.weeye.R;
import com.dormelin.weeye.view.activity.customer.CustomerServiceActivity;
import com.dormelin.weeye.view.activity.customer.HelpAndProblemFeedBackActivity;
import com.dormelin.weeye.view.activity.customer.ProblemFeedBackListActivity;
import com.dormelin.weeye.view.activity.customer.ProblemFeedBackTopicActivity;
import com.dormelin.weeye.view.activity.customer.ProblemFeedbackActivity;
import com.dormelin.weeye.view.activity.customer.SeeHelpActivity;
import com.dormelin.weeye.view.activity.setting.AfterSalesActivity;
import com.dormelin.weeye.view.activity.user.FeedbackActivity;
import com.dormelin.weeye.view.activity.user.HelpAndFeedbackActivity;
import com.dormelin.weeye.view.activity.user.OnlineHelpSelectActivity;
import com.dormelin.weeye.view.CommonWebViewActivity;
import com.fenrofen.sdk.FenrofenSmartSdk;
import com.fenrofen.sdk.FenrofenUser;
import com.fenrofen.sdk.callback.IStringResultCallback;
import com.fenrofen.stub.cloud.AccountRoutes;
import com.fenrofen.stub.cloud.CloudServer;
import com.fenrofen.stub.cloud.HomeRoutes;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.Map;

/** The help centre's tickets - open one with a photo, read it, remind customer service. */
@RunWith(RobolectricTestRunner.class)
public class HelpCentreTest extends Flow {

    @Test
    public void aTicketWithAPhotoIsOpenedThenReadAndReminded() throws Exception {
        // Also clears earlier tickets, so topics holds only the one this test opens.
        logIn("nina@help.example.com");
        HelpAndProblemFeedBackActivity help = Robolectric.buildActivity(HelpAndProblemFeedBackActivity.class).setup().get();
        Flow.click(help, R.id.tv_feedback);
        // The controller is kept so the list screen can be paused and resumed later.
        ActivityController<ProblemFeedBackListActivity> listScreen = Robolectric.buildActivity(
                ProblemFeedBackListActivity.class, shadowOf(help).getNextStartedActivity()).setup();
        ProblemFeedBackListActivity list = listScreen.get();
        // The bottom bar shows once the list reply has been handled.
        Flow.until(() -> list.findViewById(R.id.rl_bottom).getVisibility() == View.VISIBLE);
        Flow.click(list, R.id.tv_feedback);
        Flow.until(() -> shadowOf(list).peekNextStartedActivity() != null);
        ProblemFeedbackActivity form = Flow.next(list, ProblemFeedbackActivity.class);

        // The screens drop a tap that comes soon after another one, so the guards are reset before
        // each new tap.
        Flow.freshTapGuard();
        Flow.click(form, R.id.ll_select_question);
        // The question picker is a PopupWindow, found as the application's latest popup.
        RecyclerView questions = popup().getContentView().findViewById(R.id.recyclerView);
        layOut(questions);
        questions.getChildAt(0).performClick();
        ((EditText) form.findViewById(R.id.tv_device_sn)).setText("SN0001");
        ((EditText) form.findViewById(R.id.et_feedback)).setText("The camera goes offline at night");
        RecyclerView photos = form.findViewById(R.id.recyclerView);
        layOut(photos);
        // The first slot of the photo grid is the one that adds a picture.
        photos.getChildAt(0).findViewById(R.id.iv_photo).performClick();
        popup().getContentView().findViewById(R.id.btn_take_photo).performClick();
        Intent capture = shadowOf(form).getNextStartedActivity();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.getAction());
        byte[] picture = {7, 8, 9};
        // Writes the picture to the file named by EXTRA_OUTPUT, where the camera app saves its
        // photo.
        Files.write(new File(((Uri) capture.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath()).toPath(), picture);
        // No result data is needed, because the picture is already in that file.
        shadowOf(form).receiveResult(capture, Activity.RESULT_OK, null);
        Flow.freshTapGuard();
        Flow.tap(form, R.id.tv_submit);

        assertTrue(form.isFinishing());
        AccountRoutes.Topic topic = AccountRoutes.topics.values().iterator().next();
        String url = (String) topic.messages.get(0).get("url");
        // The first message's url is the key of the uploaded bytes in storage, so equal arrays
        // show the picture arrived unchanged.
        assertArrayEquals(picture, AccountRoutes.storage.get(url));
        assertEquals("The camera goes offline at night", topic.messages.get(0).get("content"));

        Flow.freshTapGuard();
        // Pausing and resuming makes the list screen fetch again, and the wait below relies on
        // this to find the new ticket.
        listScreen.pause().resume();
        RecyclerView topics = list.findViewById(R.id.rv_alarm);
        Flow.until(() -> topics.getAdapter().getItemCount() == 1);
        layOut(topics);
        topics.getChildAt(0).performClick();
        ProblemFeedBackTopicActivity detail = Flow.next(list, ProblemFeedBackTopicActivity.class);
        // This part shows while the ticket has no reply and offers the reminder.
        Flow.until(() -> detail.findViewById(R.id.rl_no_replay).getVisibility() == View.VISIBLE);
        Flow.freshTapGuard();
        Flow.click(detail, R.id.tv_no_replay_remind);
        TextView remind = detail.findViewById(R.id.tv_no_replay_remind);
        String reminded = detail.getString(R.string.com_customer_feedback_wait_already_remind);
        // The text changes only after the cloud has accepted the reminder, so the wait ends there.
        Flow.until(() -> reminded.equals(remind.getText().toString()));
        assertEquals(reminded, remind.getText().toString());
        // The stub stores the accepted reminder as remindStatus "2".
        assertEquals("2", AccountRoutes.topics.values().iterator().next().remindStatus);
    }

    @Test
    public void aHelpTopicShowsItsPageAndLeadsToANewTicket() {
        logIn("uma@help.example.com");
        HelpAndProblemFeedBackActivity help = Robolectric.buildActivity(HelpAndProblemFeedBackActivity.class).setup().get();
        Flow.click(help, R.id.tv_camera);
        CommonWebViewActivity page = Flow.next(help, CommonWebViewActivity.class);
        String url = shadowOf((android.webkit.WebView) page.findViewById(R.id.webview)).getLastLoadedUrl();
        // The camera topic loads a help page under the SDK's API server, not a bundled file.
        assertEquals(FenrofenSmartSdk.apiServer + "/help/en/1.html", url);
        Flow.freshTapGuard();
        Flow.click(page, R.id.tv_feedback);
        Flow.until(() -> shadowOf(page).peekNextStartedActivity() != null);
        Intent next = shadowOf(page).getNextStartedActivity();
        assertEquals(ProblemFeedbackActivity.class.getName(), next.getComponent().getClassName());
        // A ticket started from a help page carries buildDefault "Y".
        assertEquals("Y", next.getStringExtra("buildDefault"));
    }

    @Test
    public void helpListsTheCamerasAndOpensTheChatOfTheOneTapped() {
        logIn("lena@help.example.com");
        CloudServer.User lena = CloudServer.get().users.get("lena@help.example.com");
        // Two devices for this user. The list shows them in the order added, so index 1 is the
        // second serial.
        HomeRoutes.addDevice(lena, "SN0011", "Gate", 2, null);
        HomeRoutes.addDevice(lena, "SN0012", "Porch", 4, null);
        HelpAndProblemFeedBackActivity help = Robolectric.buildActivity(HelpAndProblemFeedBackActivity.class).setup().get();
        RecyclerView devices = help.findViewById(R.id.recycler_view);
        // Waits until the device list reply has filled the adapter before laying it out.
        Flow.until(() -> devices.getAdapter().getItemCount() == 2);
        layOut(devices);
        devices.getChildAt(1).performClick();
        Flow.until(() -> shadowOf(help).peekNextStartedActivity() != null);
        Intent chat = shadowOf(help).getNextStartedActivity();
        assertEquals(CustomerServiceActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals("SN0012", chat.getStringExtra("snNum"));
    }

    @Test
    public void afterSalesShowsTheDesksContactsAndCopiesOne() {
        logIn("vera@help.example.com");
        AfterSalesActivity desk = Robolectric.buildActivity(AfterSalesActivity.class, new Intent()
                .putExtra("AfterSaleEmail", "care@desk.example.com").putExtra("AfterSalePhone", "555-0100")
                .putExtra("sn", "SN0006").putExtra("tp", "1")).setup().get();
        // With no extra for that social page, its row stays hidden.
        assertEquals(View.GONE, desk.findViewById(R.id.layout_facebook).getVisibility());
        assertEquals("555-0100", ((TextView) desk.findViewById(R.id.tv_phone)).getText().toString());
        Flow.click(desk, R.id.iv_email);
        android.content.ClipboardManager clipboard = (android.content.ClipboardManager) desk.getSystemService(android.content.Context.CLIPBOARD_SERVICE);
        // Tapping the e-mail icon copies the address to the clipboard and shows a success toast.
        assertEquals("care@desk.example.com", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals(desk.getString(R.string.toast_copy_success), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aTicketWithoutDescriptionIsNotSent() {
        logIn("otto@help.example.com");
        ProblemFeedbackActivity form = Robolectric.buildActivity(ProblemFeedbackActivity.class,
                new Intent().putExtra("snNum", "SN0002").putExtra("isFail", true)).setup().get();
        // An empty description is refused on the phone with a toast, and no ticket reaches the
        // stub.
        Flow.tap(form, R.id.tv_submit);
        assertFalse(form.isFinishing());
        assertEquals(form.getString(R.string.toast_null_question_detail), ShadowToast.getTextOfLatestToast());
        assertTrue(AccountRoutes.topics.isEmpty());
    }

    @Test
    public void aReplyToASolvedTicketIsRefusedByTheCloud() {
        logIn("pia@help.example.com");
        String id = openTicket("SN0003");
        ProblemFeedBackTopicActivity detail = Robolectric.buildActivity(ProblemFeedBackTopicActivity.class,
                new Intent().putExtra("topic", id).putExtra("status", "2")).setup().get();
        Flow.until(() -> detail.findViewById(R.id.rl_no_replay).getVisibility() == View.VISIBLE);
        Flow.tap(detail, R.id.tv_solved);
        assertTrue(detail.isFinishing());

        ProblemFeedbackActivity form = Robolectric.buildActivity(ProblemFeedbackActivity.class,
                new Intent().putExtra("topic", id)).setup().get();
        ((EditText) form.findViewById(R.id.et_feedback)).setText("Still no sound");
        Flow.click(form, R.id.tv_submit);
        // Taken right after the tap, the loading dialog is shown until the cloud replies.
        android.app.Dialog loading = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        Flow.until(() -> !loading.isShowing());
        assertFalse(form.isFinishing());
        // The cloud refuses the reply, so the form stays open and the ticket keeps its single
        // message.
        assertEquals(1, AccountRoutes.topics.get(id).messages.size());
    }

    @Test
    public void aReplyWhosePictureFailsToUploadClosesTheLoading() throws Exception {
        logIn("quin@help.example.com");
        String id = openTicket("SN0007");
        ProblemFeedbackActivity form = Robolectric.buildActivity(ProblemFeedbackActivity.class,
                new Intent().putExtra("topic", id)).setup().get();
        ((EditText) form.findViewById(R.id.et_feedback)).setText("Still no sound");
        RecyclerView photos = form.findViewById(R.id.recyclerView);
        layOut(photos);
        photos.getChildAt(0).findViewById(R.id.iv_photo).performClick();
        popup().getContentView().findViewById(R.id.btn_take_photo).performClick();
        Intent capture = shadowOf(form).getNextStartedActivity();
        Files.write(new File(((Uri) capture.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath()).toPath(), new byte[]{1, 2});
        shadowOf(form).receiveResult(capture, Activity.RESULT_OK, null);
        String server = FenrofenSmartSdk.apiServer;
        // Nothing answers on that address, so the picture upload fails. The finally block puts the
        // server back for later tests.
        FenrofenSmartSdk.apiServer = "http://127.0.0.1:1";
        try {
            Flow.tap(form, R.id.tv_submit);
        } finally {
            FenrofenSmartSdk.apiServer = server;
        }
        // A failed upload still closes the loading dialog, and no message is added.
        assertFalse(org.robolectric.shadows.ShadowDialog.getLatestDialog().isShowing());
        assertEquals(1, AccountRoutes.topics.get(id).messages.size());
    }

    @Test
    public void theHelpOfADeviceWithAnOpenTicketLeadsToItsTickets() {
        logIn("rita@help.example.com");
        // The device needs an open ticket for its help page to lead to the ticket list.
        openTicket("SN0004");
        SeeHelpActivity help = Robolectric.buildActivity(SeeHelpActivity.class, new Intent()
                .putExtra("device_sn", "SN0004").putExtra("device_tp", "1").putExtra("device_name", "Porch")).setup().get();
        Flow.click(help, R.id.tv_to_feedback);
        Flow.until(() -> shadowOf(help).peekNextStartedActivity() != null);
        Intent next = shadowOf(help).getNextStartedActivity();
        assertEquals(ProblemFeedBackListActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("SN0004", next.getStringExtra("snNum"));
    }

    @Test
    public void onlineHelpForATypedSerialWithoutADeskLeadsToItsTickets() {
        logIn("sam@help.example.com");
        OnlineHelpSelectActivity online = Robolectric.buildActivity(OnlineHelpSelectActivity.class).setup().get();
        // An empty serial is refused with a toast.
        Flow.tap(online, R.id.tv_done);
        assertEquals(online.getString(R.string.toast_null_content), ShadowToast.getTextOfLatestToast());
        ((EditText) online.findViewById(R.id.edt_sn)).setText("SN0005");
        Flow.freshTapGuard();
        // With a serial typed in, the screen opens that serial's ticket list.
        Flow.click(online, R.id.tv_done);
        Flow.until(() -> shadowOf(online).peekNextStartedActivity() != null);
        Intent next = shadowOf(online).getNextStartedActivity();
        assertEquals(ProblemFeedBackListActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("SN0005", next.getStringExtra("snNum"));
    }

    @Test
    public void theOldFormSendsItsFeedbackWithAPicture() throws Exception {
        logIn("tom@help.example.com");
        HelpAndFeedbackActivity help = Robolectric.buildActivity(HelpAndFeedbackActivity.class).setup().get();
        Flow.click(help, R.id.layout_feedback);
        FeedbackActivity form = Flow.next(help, FeedbackActivity.class);
        Flow.click(form, R.id.ll_select_question);
        View questions = popup().getContentView();
        RecyclerView list = questions.findViewById(R.id.recyclerView);
        layOut(list);
        list.getChildAt(0).performClick();
        questions.findViewById(R.id.tv_ok).performClick();
        // Choosing the first question and confirming adds one tag to the form.
        assertEquals(1, ((ViewGroup) form.findViewById(R.id.tagFlowLayout)).getChildCount());
        ((EditText) form.findViewById(R.id.et_feedback)).setText("No picture at night");
        ((EditText) form.findViewById(R.id.et_contact)).setText("tom");
        Flow.tap(form, R.id.tv_submit);
        // "tom" is not an e-mail address, so the contact check stops the submit with a toast.
        assertEquals(form.getString(R.string.toast_email_not_correct), ShadowToast.getTextOfLatestToast());
        ((EditText) form.findViewById(R.id.et_contact)).setText("tom@help.example.com");
        RecyclerView photos = form.findViewById(R.id.recyclerView);
        layOut(photos);
        photos.getChildAt(0).findViewById(R.id.iv_photo).performClick();
        popup().getContentView().findViewById(R.id.btn_take_photo).performClick();
        Intent capture = shadowOf(form).getNextStartedActivity();
        byte[] picture = {4, 5, 6};
        Files.write(new File(((Uri) capture.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath()).toPath(), picture);
        shadowOf(form).receiveResult(capture, Activity.RESULT_OK, null);
        Flow.tap(form, R.id.tv_submit);

        assertTrue(form.isFinishing());
        // The last feedback the stub received belongs to this submit.
        Map<String, String> feedback = AccountRoutes.feedbacks.get(AccountRoutes.feedbacks.size() - 1);
        assertEquals("No picture at night", feedback.get("content"));
        // The first question is sent as questionType "1".
        assertEquals("1", feedback.get("questionType"));
        // The images field holds the storage key of the uploaded picture.
        assertArrayEquals(picture, AccountRoutes.storage.get(feedback.get("images")));
    }

    /** Opens a ticket about the device through the SDK, as the feedback form does; gives its id. */
    private static String openTicket(String sn) {
        // One-element array, so the callback can set the flag the wait reads.
        boolean[] opened = {false};
        FenrofenUser.getInstance().uploadProblemFeedback(sn, "", "No sound", 3, "", "", "", "N", new IStringResultCallback() {
            @Override
            public void onSuccess(String s) {
                opened[0] = true;
            }

            @Override
            public void onError(int code, String error) {
                throw new AssertionError(error);
            }
        });
        Flow.until(() -> opened[0]);
        // logIn emptied topics, so the only key is the ticket just opened.
        return AccountRoutes.topics.keySet().iterator().next();
    }

    private static void logIn(String account) {
        AccountRoutes.topics.clear();
        CloudServer.get().addUser(account, "secret1", "Help", "US", "1");
        Flow.logIn(account, "secret1");
    }

    private static PopupWindow popup() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    /** Lays the list out so that its rows exist as views. */
    private static void layOut(ViewGroup view) {
        // Exactly 1080 px wide and at most 1920 px tall. The layout then uses the measured height.
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        view.layout(0, 0, 1080, view.getMeasuredHeight());
    }
}
