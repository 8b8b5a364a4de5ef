/*
 * Covers sign-up started from the login screen's tv_register link. The account step runs in
 * InputAccountActivity, then password, confirmation and nickname in RegisterActivity. openRegister
 * types the account and ticks the user-policy checkbox before pressing next. fill sets both
 * password fields and the nickname, and the tests then tap submit and check the toast, the
 * activity result and the CloudServer user table.
 */
package com.dormelin.weeye.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.CheckBox;
import android.widget.EditText;

import com.dormelin.weeye.R;
import com.dormelin.weeye.view.activity.user.InputAccountActivity;
import com.dormelin.weeye.view.activity.user.LoginActivity;
import com.dormelin.weeye.view.activity.user.RegisterActivity;
import com.fenrofen.stub.cloud.CloudServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Register from the login screen (account step, then password and nickname). */
@RunWith(RobolectricTestRunner.class)
public class RegisterTest extends Flow {

    @Test
    public void registerFromLoginCreatesTheAccount() {
        RegisterActivity register = openRegister("carol@a.example.com");
        fill(register, "secret12", "secret12", "Carol");
        Flow.tap(register, R.id.tv_submit);
        // The latest toast is the assertion message, so a failure shows why the activity stayed
        // open.
        assertTrue(ShadowToast.getTextOfLatestToast(), register.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(register).getResultCode());
        // The result must carry type 1; 0 is only the default returned when the extra is absent,
        // so a missing extra fails.
        assertEquals(1, shadowOf(register).getResultIntent().getIntExtra("type", 0));
        CloudServer.User user = CloudServer.get().users.get("carol@a.example.com");
        assertEquals("Carol", user.nickName);
        assertEquals("secret12", user.password);
    }

    @Test
    public void anInvalidEmailStaysOnTheAccountStep() {
        InputAccountActivity input = openInputAccount();
        ((EditText) input.findViewById(R.id.et_account)).setText("not-an-email");
        // No policy box is ticked here; the test checks only that the invalid-email toast appears
        // and no next activity is started.
        Flow.click(input, R.id.tv_next);
        assertEquals(input.getString(R.string.toast_input_invalid_account), ShadowToast.getTextOfLatestToast());
        assertEquals(null, shadowOf(input).getNextStartedActivity());
    }

    @Test
    public void differentPasswordsAreRefused() {
        RegisterActivity register = openRegister("dave@a.example.com");
        // The passwords differ in one character; the mismatch toast appears and no user is
        // created.
        fill(register, "secret12", "secret13", "Dave");
        Flow.tap(register, R.id.tv_submit);
        assertEquals(register.getString(R.string.tip_two_pwd_not_same), ShadowToast.getTextOfLatestToast());
        assertFalse(CloudServer.get().users.containsKey("dave@a.example.com"));
    }

    @Test
    public void anAccountTakenIsRefusedByTheCloud() {
        // Adding the account first makes the registration collide; only the start of the refusal
        // text is compared.
        CloudServer.get().addUser("erin@a.example.com", "secret1", "Erin", "US", "1");
        RegisterActivity register = openRegister("erin@a.example.com");
        fill(register, "secret12", "secret12", "Other");
        Flow.tap(register, R.id.tv_submit);
        assertFalse(register.isFinishing());
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("This account is already registered in"));
        // The original nickname survives, so the second registration did not overwrite the
        // existing user.
        assertEquals("Erin", CloudServer.get().users.get("erin@a.example.com").nickName);
    }

    private static InputAccountActivity openInputAccount() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        Flow.click(login, R.id.tv_register);
        return Flow.next(login, InputAccountActivity.class);
    }

    private static RegisterActivity openRegister(String account) {
        // The user-policy checkbox is ticked before next, so this step is expected to move on to
        // RegisterActivity.
        InputAccountActivity input = openInputAccount();
        ((EditText) input.findViewById(R.id.et_account)).setText(account);
        ((CheckBox) input.findViewById(R.id.cbx_user_policy)).setChecked(true);
        Flow.click(input, R.id.tv_next);
        return Flow.next(input, RegisterActivity.class);
    }

    /**
     * Each field is filled separately so a test can pass differing passwords to reach the mismatch
     * check.
     */
    private static void fill(RegisterActivity register, String password, String again, String nickname) {
        ((EditText) register.findViewById(R.id.clear_et_pwd)).setText(password);
        ((EditText) register.findViewById(R.id.clear_et_pwd1)).setText(again);
        ((EditText) register.findViewById(R.id.et_nickname)).setText(nickname);
    }
}
