/*
 * Tests of binding an e-mail to an account that logged in through a third party. openBinding logs
 * in through the SDK, waits for the profile to offer the confirm prompt and follows the e-mail row
 * to the binding screen. fill asks the stub for a code, which is recorded in AccountRoutes.codes,
 * and types the password. Each test then enters a right, wrong or missing code and checks the
 * stub's users.
 */
package com.dormelin.weeye.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.dormelin.weeye.R;
import com.dormelin.weeye.view.activity.user.BindingEmailActivity;
import com.dormelin.weeye.view.activity.user.MyInformationActivity;
import com.fenrofen.sdk.FenrofenUser;
import com.fenrofen.sdk.bean.UserInfo;
import com.fenrofen.sdk.callback.ILoginCallback;
import com.fenrofen.stub.cloud.AccountRoutes;
import com.fenrofen.stub.cloud.CloudServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** A third-party (Facebook) account binds an e-mail from its profile. */
@RunWith(RobolectricTestRunner.class)
public class EmailBindingTest extends Flow {

    @Test
    public void aThirdPartyAccountBindsAnEmailItCanLogInWith() {
        BindingEmailActivity binding = openBinding("fb-1001");
        fill(binding, "vera@a.example.com");
        ((EditText) binding.findViewById(R.id.etCode)).setText(AccountRoutes.codes.get("vera@a.example.com"));
        Flow.tap(binding, R.id.tv_done);
        assertTrue(binding.isFinishing());
        CloudServer.User user = CloudServer.get().users.get("vera@a.example.com");
        // The user stored under the e-mail keeps its third-party account id as userAccount and
        // gets the password typed in fill.
        assertEquals("third:1:fb-1001", user.userAccount);
        assertEquals("secret12", user.password);
        Intent back = shadowOf(binding).getNextStartedActivity();
        // Finishing reopens the profile and passes it the new e-mail.
        assertEquals(MyInformationActivity.class.getName(), back.getComponent().getClassName());
        assertEquals("vera@a.example.com", back.getStringExtra("email"));
    }

    @Test
    public void aWrongCodeIsRefused() {
        BindingEmailActivity binding = openBinding("fb-1002");
        fill(binding, "walt@a.example.com");
        ((EditText) binding.findViewById(R.id.etCode)).setText("x" + AccountRoutes.codes.get("walt@a.example.com"));
        Flow.tap(binding, R.id.tv_done);
        assertFalse(binding.isFinishing());
        // A refused code creates no account for the address.
        assertFalse(CloudServer.get().users.containsKey("walt@a.example.com"));
    }

    @Test
    public void anInvalidEmailGetsNoCode() {
        BindingEmailActivity binding = openBinding("fb-1003");
        ((EditText) binding.findViewById(R.id.et_email)).setText("not-an-email");
        binding.findViewById(R.id.tvGetCode).performClick();
        assertEquals(binding.getString(R.string.toast_email_not_correct), ShadowToast.getTextOfLatestToast());
        // An invalid address is refused on the phone with a toast, and no code is requested from
        // the stub.
        assertFalse(AccountRoutes.codes.containsKey("not-an-email"));
    }

    /** Logs in with Facebook (the sign-in stand-in's answer, as LoginActivity hands it on) and opens the binding from the profile. */
    private static BindingEmailActivity openBinding(String facebookId) {
        // One-element array, so the anonymous callback can set a flag the wait below reads.
        boolean[] done = {false};
        FenrofenUser.getInstance().loginWithThird(facebookId, "fb-token", "Fay", "", "1", new ILoginCallback() {
            @Override
            public void onSuccess(UserInfo userInfo) {
                done[0] = true;
            }

            @Override
            public void onError(int errorCode, String errorMsg) {
                // A failed login fails the test with the cloud's message.
                throw new AssertionError(errorMsg);
            }
        });
        Flow.until(() -> done[0]);
        MyInformationActivity profile = Robolectric.buildActivity(MyInformationActivity.class).setup().get();
        View emailRow = profile.findViewById(R.id.email_layout);
        TextView email = profile.findViewById(R.id.tv_email);
        // The profile fills in asynchronously. The e-mail row must be visible and show the confirm
        // prompt, which it shows for an account without a bound e-mail.
        Flow.until(() -> emailRow.getVisibility() == View.VISIBLE
                && profile.getString(R.string.third_login_email_confirm).equals(email.getText().toString()));
        assertEquals(profile.getString(R.string.third_login_email_confirm), email.getText().toString());
        Flow.click(profile, R.id.email_layout);
        // Flow.next checks that the profile started the binding screen and builds it from that
        // intent.
        return Flow.next(profile, BindingEmailActivity.class);
    }

    private static void fill(BindingEmailActivity binding, String email) {
        ((EditText) binding.findViewById(R.id.et_email)).setText(email);
        binding.findViewById(R.id.tvGetCode).performClick();
        // Waits for the stub to record a code for this address before the password is typed.
        Flow.until(() -> AccountRoutes.codes.containsKey(email));
        ((EditText) binding.findViewById(R.id.et_password)).setText("secret12");
    }
}
