/*
 * Tests of the account-move and account-delete screens against the stub cloud. Each test registers
 * an account, logs in through Flow.logIn, taps, and waits with Flow.until until the screen
 * finishes. It then checks the stub's route state (AccountRoutes.movable and recycled, CloudServer
 * users and sessions) and where the app went next.
 */
package com.dormelin.weeye.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.dormelin.weeye.R;
import com.dormelin.weeye.view.activity.setting.AccountDeleteActivity;
import com.dormelin.weeye.view.activity.user.AccountMoveActivity;
import com.dormelin.weeye.view.activity.user.LoginActivity;
import com.fenrofen.sdk.FenrofenUser;
import com.fenrofen.stub.cloud.AccountRoutes;
import com.fenrofen.stub.cloud.CloudServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Move the account to its region's server; delete the account. */
@RunWith(RobolectricTestRunner.class)
public class AccountMoveDeleteTest extends Flow {

    @Test
    public void aMovableAccountIsMovedAndLogsInAgain() {
        CloudServer.User user = CloudServer.get().addUser("nina@a.example.com", "secret1", "Nina", "US", "1");
        // The stub lets an account move only when its id is in this set. The refusal test leaves
        // it out.
        AccountRoutes.movable.add(user.userID);
        Flow.logIn("nina@a.example.com", "secret1");
        AccountMoveActivity move = Robolectric.buildActivity(AccountMoveActivity.class).setup().get();
        move.findViewById(R.id.tv_move).performClick();
        // The move goes through the cloud asynchronously, and the screen finishes once the reply
        // has been handled.
        Flow.until(move::isFinishing);
        assertFalse(AccountRoutes.movable.contains(user.userID));
        // After the move, the id has left the movable set and the user has no session left on the
        // stub, so the app sends the user back to login.
        assertTrue(CloudServer.get().sessions.values().stream().noneMatch(s -> s.user == user));
        assertEquals(LoginActivity.class.getName(), shadowOf(move).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void anAccountThatCannotMoveIsRefused() {
        CloudServer.get().addUser("omar@a.example.com", "secret1", "Omar", "US", "1");
        Flow.logIn("omar@a.example.com", "secret1");
        AccountMoveActivity move = Robolectric.buildActivity(AccountMoveActivity.class).setup().get();
        // Flow.tap clears earlier toasts first, so the toast read next comes from this tap.
        Flow.tap(move, R.id.tv_move);
        assertEquals(move.getString(R.string.com_account_move_no_can), ShadowToast.getTextOfLatestToast());
        assertFalse(move.isFinishing());
    }

    @Test
    public void deleteMarksTheAccountAndLogsOut() {
        CloudServer.get().addUser("pia@a.example.com", "secret1", "Pia", "US", "1");
        Flow.logIn("pia@a.example.com", "secret1");
        AccountDeleteActivity delete = Robolectric.buildActivity(AccountDeleteActivity.class).setup().get();
        delete.findViewById(R.id.tv_delete).performClick();
        // Confirms in the dialog that the delete tap opened.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_positive).performClick();
        Flow.until(delete::isFinishing);
        // Deletion keeps the account in the recycled map by account name and takes it out of the
        // active users.
        assertTrue(AccountRoutes.recycled.containsKey("pia@a.example.com"));
        assertFalse(CloudServer.get().users.containsKey("pia@a.example.com"));
        assertFalse(FenrofenUser.getInstance().isLogin());
        assertEquals(LoginActivity.class.getName(), shadowOf(delete).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void cancellingTheConfirmationKeepsTheAccount() {
        CloudServer.get().addUser("quin@a.example.com", "secret1", "Quin", "US", "1");
        Flow.logIn("quin@a.example.com", "secret1");
        AccountDeleteActivity delete = Robolectric.buildActivity(AccountDeleteActivity.class).setup().get();
        delete.findViewById(R.id.tv_delete).performClick();
        // Cancelling sends nothing, so both the cloud account and the SDK's login are checked
        // right away.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_negative).performClick();
        assertTrue(CloudServer.get().users.containsKey("quin@a.example.com"));
        assertTrue(FenrofenUser.getInstance().isLogin());
    }
}
