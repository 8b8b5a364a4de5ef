/*
 * Checks the privacy screens reached from PrivacyPolicyActivity: the per-permission labels on the
 * system-permission page, and the consent-withdrawal confirmation. The withdrawal tests first
 * register and log in a user. openWithdrawal then walks to WithdrawalAgreeActivity and presses
 * tv_withdraw, so the latest dialog is the confirmation. The test presses its positive or negative
 * button and checks the FenrofenUser login state, whether the activity finishes, and what it
 * starts next.
 */
package com.dormelin.weeye.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.widget.TextView;

import com.dormelin.weeye.R;
import com.dormelin.weeye.SplashActivity;
import com.dormelin.weeye.view.activity.user.PrivacyPolicyActivity;
import com.dormelin.weeye.view.activity.user.SystemPermissionActivity;
import com.dormelin.weeye.view.activity.user.WithdrawalAgreeActivity;
import com.fenrofen.sdk.FenrofenUser;
import com.fenrofen.stub.cloud.CloudServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Privacy management: the permissions held, and withdrawing the consent. */
@RunWith(RobolectricTestRunner.class)
public class PrivacyTest extends Flow {

    @Test
    public void permissionsShowWhatThePhoneGranted() {
        PrivacyPolicyActivity privacy = Robolectric.buildActivity(PrivacyPolicyActivity.class).setup().get();
        // Only CAMERA is granted, after the policy screen is set up. The permission page opened
        // next must read this state, so camera reads as opened while microphone, never granted,
        // reads as not opened.
        shadowOf(privacy.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        privacy.findViewById(R.id.layout_system_permission).performClick();
        SystemPermissionActivity permissions = Flow.next(privacy, SystemPermissionActivity.class);
        assertEquals(permissions.getString(R.string.com_opened), text(permissions, R.id.tv_camera));
        assertEquals(permissions.getString(R.string.com_no_opened), text(permissions, R.id.tv_microphone));
    }

    @Test
    public void withdrawingTheConsentLogsOutAndStartsOver() {
        // Each withdrawal test logs in its own account, so the two never touch the same user.
        CloudServer.get().addUser("xena@a.example.com", "secret1", "Xena", "US", "1");
        Flow.logIn("xena@a.example.com", "secret1");
        WithdrawalAgreeActivity withdraw = openWithdrawal();
        // The positive button confirms the withdrawal: the session must end, the screen must
        // finish, and SplashActivity must be the next activity started from it.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_positive).performClick();
        assertFalse(FenrofenUser.getInstance().isLogin());
        assertTrue(withdraw.isFinishing());
        assertEquals(SplashActivity.class.getName(), shadowOf(withdraw).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void cancellingKeepsTheConsentAndTheSession() {
        CloudServer.get().addUser("yoko@a.example.com", "secret1", "Yoko", "US", "1");
        Flow.logIn("yoko@a.example.com", "secret1");
        WithdrawalAgreeActivity withdraw = openWithdrawal();
        // The negative button leaves everything as it was: the user stays logged in and the
        // withdrawal screen stays open.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_negative).performClick();
        assertTrue(FenrofenUser.getInstance().isLogin());
        assertFalse(withdraw.isFinishing());
    }

    private static WithdrawalAgreeActivity openWithdrawal() {
        PrivacyPolicyActivity privacy = Robolectric.buildActivity(PrivacyPolicyActivity.class).setup().get();
        privacy.findViewById(R.id.layout_withdraw_agree).performClick();
        WithdrawalAgreeActivity withdraw = Flow.next(privacy, WithdrawalAgreeActivity.class);
        // Clicking tv_withdraw raises the confirmation dialog. Callers fetch it through
        // ShadowDialog.getLatestDialog, so no other dialog may be shown after this click.
        withdraw.findViewById(R.id.tv_withdraw).performClick();
        return withdraw;
    }

    /**
     * Reads a TextView's current text as a String so it can be compared with resource strings.
     */
    private static String text(android.app.Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
