/*
 * Exercises the profile screen MyInformationActivity and the screens it opens, for a user whom
 * openProfile registers on CloudServer and logs in. Each test clicks a profile entry and follows
 * it to the next activity with Flow.next. It then checks both the UI and the CloudServer or
 * AccountRoutes state for nickname edits, avatar upload, the QR code page and logging out.
 * openProfile returns the ActivityController, so a test can keep driving the created activity.
 */
package com.dormelin.weeye.account;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.graphics.drawable.BitmapDrawable;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.dormelin.weeye.R;
import com.dormelin.weeye.view.activity.user.ChangeHeadIconActivity;
import com.dormelin.weeye.view.activity.user.EditNicknameActivity;
import com.dormelin.weeye.view.activity.user.LoginActivity;
import com.dormelin.weeye.view.activity.user.MyInformationActivity;
import com.dormelin.weeye.view.activity.user.MyQRCodeActivity;
import com.fenrofen.sdk.FenrofenUser;
import com.fenrofen.stub.cloud.AccountRoutes;
import com.fenrofen.stub.cloud.CloudServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayInputStream;

/** The profile (nickname, avatar, QR code, log out), opened from the "Me" tab. */
@RunWith(RobolectricTestRunner.class)
public class ProfileTest extends Flow {

    @Test
    public void renameShowsTheNewNicknameAndTheCloudKeepsIt() {
        ActivityController<MyInformationActivity> controller = openProfile("ivy@a.example.com", "Ivy");
        MyInformationActivity profile = controller.get();
        // The account label is checked first, proving the profile shows the logged-in user before
        // any edit.
        assertEquals("ivy@a.example.com", ((TextView) profile.findViewById(R.id.tv_account)).getText().toString());
        Flow.click(profile, R.id.nickname_layout);
        EditNicknameActivity edit = Flow.next(profile, EditNicknameActivity.class);
        ((EditText) edit.findViewById(R.id.et_nickname)).setText("Ivy Two");
        Flow.tap(edit, R.id.tv_submit);
        assertTrue(edit.isFinishing());
        // The cloud copy is checked before the profile refreshes, so the rename is known to reach
        // CloudServer apart from the screen update.
        assertEquals("Ivy Two", CloudServer.get().users.get("ivy@a.example.com").nickName);
        // Robolectric delivers an activity result only when asked. Feeding RESULT_OK back with no
        // data is what makes the profile show the new nickname asserted next.
        shadowOf(profile).receiveResult(edit.getIntent(), Activity.RESULT_OK, null);
        assertEquals("Ivy Two", ((TextView) profile.findViewById(R.id.tv_nickname)).getText().toString());
    }

    @Test
    public void aPickedPictureIsUploadedAsTheAvatar() {
        MyInformationActivity profile = openProfile("max@a.example.com", "Max").get();
        Flow.click(profile, R.id.profile_photo_layout);
        ChangeHeadIconActivity change = Flow.next(profile, ChangeHeadIconActivity.class);
        Flow.click(change, R.id.tv_select_photo);
        // The picker intent started by tv_select_photo is captured so the result below answers
        // that very request.
        Intent pick = shadowOf(change).getNextStartedActivity();
        Uri picture = Uri.parse("content://media/picture/1");
        byte[] bytes = {1, 2, 3, 4};
        // Registering the bytes on the content resolver lets the activity open the picked URI and
        // read exactly these four bytes.
        shadowOf(change.getContentResolver()).registerInputStream(picture, new ByteArrayInputStream(bytes));
        shadowOf(change).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(picture));
        // AccountRoutes.avatars is keyed by user ID, so the logged-in user's ID is fetched to find
        // the upload.
        long id = FenrofenUser.getInstance().getUserInfo().getUserID();
        // Two waits in order: first the upload reaches AccountRoutes, then the user info gains an
        // image URL. Asserting before both could read stale values.
        Flow.until(() -> AccountRoutes.avatars.containsKey(id));
        Flow.until(() -> FenrofenUser.getInstance().getUserInfo().getImageUrl() != null);
        // The stored bytes must equal the picked ones, and the URL kept in the user info must be
        // the same key AccountRoutes filed them under.
        assertArrayEquals(bytes, AccountRoutes.storage.get(AccountRoutes.avatars.get(id)));
        assertEquals(AccountRoutes.avatars.get(id), FenrofenUser.getInstance().getUserInfo().getImageUrl());
    }

    @Test
    public void anEmptyNicknameIsAskedFor() {
        MyInformationActivity profile = openProfile("jack@a.example.com", "Jack").get();
        Flow.click(profile, R.id.nickname_layout);
        EditNicknameActivity edit = Flow.next(profile, EditNicknameActivity.class);
        ((EditText) edit.findViewById(R.id.et_nickname)).setText(" ");
        // A single space rather than an empty string checks that a blank nickname is refused too.
        // The cloud nickname staying Jack shows nothing was saved.
        Flow.tap(edit, R.id.tv_submit);
        assertFalse(edit.isFinishing());
        assertEquals(edit.getString(R.string.toast_null_nickname), ShadowToast.getTextOfLatestToast());
        assertEquals("Jack", CloudServer.get().users.get("jack@a.example.com").nickName);
    }

    @Test
    public void qrCodeCarriesTheAccount() {
        MyInformationActivity profile = openProfile("kim@a.example.com", "Kim").get();
        Flow.click(profile, R.id.qr_code_layout);
        MyQRCodeActivity qr = Flow.next(profile, MyQRCodeActivity.class);
        ImageView code = qr.findViewById(R.id.iv_my_qr_code);
        // Casting to BitmapDrawable and finding a non-null bitmap shows a QR image was drawn into
        // the view.
        assertNotNull(((BitmapDrawable) code.getDrawable()).getBitmap());
        assertEquals("Kim", ((TextView) qr.findViewById(R.id.tv_nickname)).getText().toString());
    }

    @Test
    public void logOutEndsTheSessionAndOpensLogin() {
        MyInformationActivity profile = openProfile("lea@a.example.com", "Lea").get();
        Flow.click(profile, R.id.logout_layout);
        Dialog confirm = ShadowDialog.getLatestDialog();
        // Confirming starts the logout; the test then waits for the profile to finish before
        // asserting.
        confirm.findViewById(R.id.tv_dialog_positive).performClick();
        Flow.until(profile::isFinishing);
        assertFalse(FenrofenUser.getInstance().isLogin());
        // No CloudServer session may remain for this account, so the logout must reach the cloud
        // and not only clear local state.
        assertTrue(CloudServer.get().sessions.values().stream().noneMatch(s -> s.user.userAccount.equals("lea@a.example.com")));
        assertEquals(LoginActivity.class.getName(), shadowOf(profile).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void logOutShowsItsMessageWhileItRuns() {
        MyInformationActivity profile = openProfile("mia@a.example.com", "Mia").get();
        Flow.click(profile, R.id.logout_layout);
        // Right after confirming, the latest dialog is the one whose message must be user_logout.
        // Waiting for finish afterwards lets the logout run to completion.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_positive).performClick();
        TextView message = ShadowDialog.getLatestDialog().findViewById(R.id.tv_content_msg);
        assertEquals(profile.getString(R.string.user_logout), message.getText().toString());
        Flow.until(profile::isFinishing);
    }

    private static ActivityController<MyInformationActivity> openProfile(String account, String nickname) {
        // Every profile test uses password secret1 and country US; only the account and nickname
        // vary.
        CloudServer.get().addUser(account, "secret1", nickname, "US", "1");
        Flow.logIn(account, "secret1");
        // setup() runs the activity through create, start and resume, so its views are populated
        // when it is returned.
        return Robolectric.buildActivity(MyInformationActivity.class).setup();
    }
}
