/*
 * Robolectric tests for adding a family member by account and for accepting devices offered by
 * another account, all against the stub cloud. Each test logs a user in and creates the other
 * accounts and devices with CloudServer, HomeRoutes and FamilyRoutes. It then starts the first
 * screen itself with the extras its real caller would give. Screens started by a tap are handed on
 * with FamilyRoomsTest.open, after waiting until peekNextStartedActivity shows one. Results are
 * checked in the stub's own collections (FamilyRoutes.invited and the share maps) or in the latest
 * toast.
 */
package com.dormelin.weeye.share;

import static com.dormelin.weeye.family.FamilyRoomsTest.open;
import static com.dormelin.weeye.home.MainScreenTest.idle;
import static com.dormelin.weeye.home.MainScreenTest.layOut;
import static com.dormelin.weeye.home.MainScreenTest.logIn;
import static com.dormelin.weeye.home.MainScreenTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.dormelin.weeye.R;
import com.dormelin.weeye.view.activity.setting.share.ContactSearchResultActivity;
import com.dormelin.weeye.view.activity.setting.share.DeviceShareActivity;
import com.dormelin.weeye.view.activity.setting.share.InputShareAccountActivity;
import com.dormelin.weeye.view.activity.setting.share.ShareTypeActivity;
import com.fenrofen.stub.cloud.CloudServer;
import com.fenrofen.stub.cloud.FamilyRoutes;
import com.fenrofen.stub.cloud.HomeRoutes;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

/** Add a family member by account (family settings' "add member"), accept an offered device; the failures. */
@RunWith(RobolectricTestRunner.class)
public class ShareTest {

    @Test
    public void inviteAMemberByAccount() {
        // sam is the logged-in inviter and rita the account to be found; sam also gets one device
        // before the flow starts.
        CloudServer.User sam = logIn("sam@example.com");
        CloudServer.User rita = CloudServer.get().addUser("rita@example.com", "secret1", "Rita", "US", "1");
        HomeRoutes.addDevice(sam, "SN6001", "Garden", 2, null);

        // Family settings' "add member" opens this screen through ARouter with these extras.
        Intent next = new Intent(RuntimeEnvironment.getApplication(), ShareTypeActivity.class)
                .putExtra("key_share_type", 1).putExtra("key_home_id", HomeRoutes.homeOf(sam).familyId);
        ShareTypeActivity type = Robolectric.buildActivity(ShareTypeActivity.class, next).setup().get();
        // tv_account_share starts the account-input screen, which open() builds from the intent
        // the tap started.
        type.findViewById(R.id.tv_account_share).performClick();
        InputShareAccountActivity input = open(type, InputShareAccountActivity.class);
        ((EditText) input.findViewById(R.id.et_share_account)).setText("rita@example.com");
        input.findViewById(R.id.tv_search).performClick();
        // The search goes to the cloud, so the test polls until an activity has been started.
        // peekNextStartedActivity leaves that intent in place for open() to take on the next line.
        waitFor(() -> shadowOf(input).peekNextStartedActivity() != null);

        ContactSearchResultActivity result = open(input, ContactSearchResultActivity.class);
        // tv_share is enabled only for an account that can be invited; the click then sends the
        // invitation.
        assertTrue(result.findViewById(R.id.tv_share).isEnabled());
        result.findViewById(R.id.tv_share).performClick();
        // The result screen finishing marks the end of the request. Only after that is rita's
        // userID looked up among the invitations for sam's family.
        waitFor(result::isFinishing);
        assertTrue(FamilyRoutes.invited.get(HomeRoutes.homeOf(sam).familyId).contains(rita.userID));
    }

    @Test
    public void anEmptyOrUnknownAccountIsRefused() {
        logIn("tom@example.com");
        // The input screen is started directly with key_share_type 2. That type is used only here,
        // to test the refusals.
        Intent start = new Intent(RuntimeEnvironment.getApplication(), InputShareAccountActivity.class)
                .putExtra("key_share_type", 2);
        InputShareAccountActivity input = Robolectric.buildActivity(InputShareAccountActivity.class, start).setup().get();
        input.findViewById(R.id.tv_search).performClick();
        // With the field left empty, the refusal is a toast raised without a cloud reply. Idling
        // the main looper is enough to post it.
        idle();
        assertEquals(input.getString(R.string.toast_null_account), ShadowToast.getTextOfLatestToast());

        ((EditText) input.findViewById(R.id.et_share_account)).setText("nobody@example.com");
        input.findViewById(R.id.tv_search).performClick();
        // The unknown account's refusal comes from the cloud, so the test waits for any toast
        // other than the empty-account one. It then checks that no result screen was started.
        waitFor(() -> !input.getString(R.string.toast_null_account).equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(null, shadowOf(input).peekNextStartedActivity());
    }

    @Test
    public void acceptAnOfferedDeviceButNotAWithdrawnOne() {
        CloudServer.User uma = logIn("uma@example.com");
        CloudServer.User vic = CloudServer.get().addUser("vic@example.com", "secret1", "Vic", "US", "1");
        // vic shares two devices with uma, with 0 for Door and 1 for Yard as share()'s last
        // argument. Both records are kept so their fields can be watched or removed later.
        Map<String, Object> door = FamilyRoutes.share(vic,
                (String) HomeRoutes.addDevice(vic, "SN7001", "Door", 2, null).get("deviceID"), uma, 0);
        Map<String, Object> yard = FamilyRoutes.share(vic,
                (String) HomeRoutes.addDevice(vic, "SN7002", "Yard", 2, null).get("deviceID"), uma, 1);

        // The "Me" tab's "shared devices" opens this screen; its second tab lists what is offered.
        DeviceShareActivity shares = Robolectric.buildActivity(DeviceShareActivity.class).setup().get();
        // rb_btn_1 switches to the second tab. Its adapter may still be null right after the
        // switch, hence the null check in the wait, and layOut runs before and after loading so
        // row 0 has a holder.
        shares.findViewById(R.id.rb_btn_1).performClick();
        layOut(shares);
        RecyclerView offered = shares.findViewById(R.id.rv_accept);
        waitFor(() -> offered.getAdapter() != null && offered.getAdapter().getItemCount() == 2);
        layOut(shares);
        // Row 0 is taken to be Door. Accepting it must turn that record's shareStatus into the
        // String "1", which is what the wait compares.
        offered.findViewHolderForAdapterPosition(0).itemView.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_positive).performClick();
        waitFor(() -> "1".equals(door.get("shareStatus")));

        // Yard is withdrawn in the stub while its row is still listed, so accepting row 1 must end
        // in toast_fail.
        FamilyRoutes.shares.remove(yard);
        offered.findViewHolderForAdapterPosition(1).itemView.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_positive).performClick();
        waitFor(() -> shares.getString(R.string.toast_fail).equals(ShadowToast.getTextOfLatestToast()));
    }
}
