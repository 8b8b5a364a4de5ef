/*
 * Drives the forgot-password path through the login, account-entry and password screens under
 * Robolectric, and checks results against the CloudServer singleton's user table. Each test
 * registers a user with a known old password. openPassword then walks from LoginActivity to
 * PasswordActivity and waits until AccountRoutes.codes holds a code for that account. fill types a
 * code and the same new password into both password fields before submit is tapped, and the
 * assertions read the finishing state, the stored password or the latest toast.
 */
package com.dormelin.weeye.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import com.dormelin.weeye.R;
import com.dormelin.weeye.view.activity.user.InputAccountActivity;
import com.dormelin.weeye.view.activity.user.LoginActivity;
import com.dormelin.weeye.view.activity.user.PasswordActivity;
import com.fenrofen.stub.cloud.AccountRoutes;
import com.fenrofen.stub.cloud.CloudServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Forgot password from the login screen: a code goes to the account, then a new password. */
@RunWith(RobolectricTestRunner.class)
public class PasswordTest extends Flow {

    @Test
    public void resetWithTheCodeSentSetsTheNewPassword() {
        // Each test uses a distinct account address, so no two tests read or write the same user
        // entry.
        CloudServer.get().addUser("frank@a.example.com", "oldpass1", "Frank", "US", "1");
        PasswordActivity password = openPassword("frank@a.example.com");
        // The code is read from AccountRoutes.codes, the map openPassword waited on, so it is the
        // one issued for this account.
        fill(password, AccountRoutes.codes.get("frank@a.example.com"), "newpass1");
        Flow.tap(password, R.id.tv_submit);
        // Finishing is the success signal; the stored password is checked too, to confirm the
        // change reached CloudServer and not only the screen.
        assertTrue(password.isFinishing());
        assertEquals("newpass1", CloudServer.get().users.get("frank@a.example.com").password);
    }

    @Test
    public void aWrongCodeIsRefusedByTheCloud() {
        CloudServer.get().addUser("gina@a.example.com", "oldpass1", "Gina", "US", "1");
        PasswordActivity password = openPassword("gina@a.example.com");
        // Prefixing one character gives a string one longer than the issued code, so it can never
        // equal it and is never empty. That sends it past the empty-code check and on to the
        // cloud.
        String wrong = "x" + AccountRoutes.codes.get("gina@a.example.com");
        fill(password, wrong, "newpass1");
        Flow.tap(password, R.id.tv_submit);
        // The activity stays open and the old password is untouched, so the refusal came back from
        // the cloud.
        assertFalse(password.isFinishing());
        assertEquals("oldpass1", CloudServer.get().users.get("gina@a.example.com").password);
    }

    @Test
    public void anEmptyCodeIsAskedFor() {
        CloudServer.get().addUser("hank@a.example.com", "oldpass1", "Hank", "US", "1");
        PasswordActivity password = openPassword("hank@a.example.com");
        // An empty code with matching valid passwords isolates the empty-code check; only the
        // toast text is asserted.
        fill(password, "", "newpass1");
        Flow.tap(password, R.id.tv_submit);
        assertEquals(password.getString(R.string.toast_null_code), ShadowToast.getTextOfLatestToast());
    }

    private static PasswordActivity openPassword(String account) {
        // Clearing any earlier code first means the wait below succeeds only once a fresh code
        // exists for this reset.
        AccountRoutes.codes.remove(account);
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.et_account)).setText(account);
        // No account is typed on InputAccountActivity later; the test relies on the value set here
        // on the login screen reaching that step.
        Flow.click(login, R.id.tv_forget_password);
        InputAccountActivity input = Flow.next(login, InputAccountActivity.class);
        Flow.click(input, R.id.tv_next);
        PasswordActivity password = Flow.next(input, PasswordActivity.class);
        // Returning only after the code appears lets callers read it from AccountRoutes.codes
        // without a race.
        Flow.until(() -> AccountRoutes.codes.containsKey(account));
        return password;
    }

    /**
     * Both password fields get the same value, so a mismatch check cannot fire and only the code
     * decides the outcome.
     */
    private static void fill(PasswordActivity password, String code, String newPassword) {
        ((EditText) password.findViewById(R.id.verify_edit_text)).setText(code);
        ((EditText) password.findViewById(R.id.clear_ec_pwd)).setText(newPassword);
        ((EditText) password.findViewById(R.id.clear_ec_pwd_1)).setText(newPassword);
    }
}
