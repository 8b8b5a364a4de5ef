package com.dormelin.weeye.partb2;

import static com.dormelin.weeye.partb.MainScreenTest.idle;
import static com.dormelin.weeye.partb.MainScreenTest.layOut;
import static com.dormelin.weeye.partb.MainScreenTest.logIn;
import static com.dormelin.weeye.partb.MainScreenTest.waitFor;
import static com.dormelin.weeye.partb2.FamilyRoomsTest.open;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import com.dormelin.weeye.R;
import com.dormelin.weeye.view.activity.setting.share.ContactSearchResultActivity;
import com.dormelin.weeye.view.activity.setting.share.InputShareAccountActivity;
import com.dormelin.weeye.view.activity.setting.share.ShareTypeActivity;
import com.fenrofen.stub.cloud.CloudServer;
import com.fenrofen.stub.cloud.PartB2Routes;
import com.fenrofen.stub.cloud.PartBRoutes;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** B6: add a family member by account (family settings' "add member"), and the search's failures. */
@RunWith(RobolectricTestRunner.class)
public class ShareTest {

    @Test
    public void inviteAMemberByAccount() {
        CloudServer.User sam = logIn("sam@example.com");
        CloudServer.User rita = CloudServer.get().addUser("rita@example.com", "secret1", "Rita", "US", "1");
        PartBRoutes.addDevice(sam, "SN6001", "Garden", 2, null);

        // Family settings' "add member" opens this screen through ARouter with these extras.
        Intent next = new Intent(RuntimeEnvironment.getApplication(), ShareTypeActivity.class)
                .putExtra("key_share_type", 1).putExtra("key_home_id", PartBRoutes.homeOf(sam).familyId);
        ShareTypeActivity type = Robolectric.buildActivity(ShareTypeActivity.class, next).setup().get();
        type.findViewById(R.id.tv_account_share).performClick();
        InputShareAccountActivity input = open(type, InputShareAccountActivity.class);
        ((EditText) input.findViewById(R.id.et_share_account)).setText("rita@example.com");
        input.findViewById(R.id.tv_search).performClick();
        waitFor(() -> shadowOf(input).peekNextStartedActivity() != null);

        ContactSearchResultActivity result = open(input, ContactSearchResultActivity.class);
        assertTrue(result.findViewById(R.id.tv_share).isEnabled());
        result.findViewById(R.id.tv_share).performClick();
        waitFor(result::isFinishing);
        assertTrue(PartB2Routes.invited.get(PartBRoutes.homeOf(sam).familyId).contains(rita.userID));
    }

    @Test
    public void anEmptyOrUnknownAccountIsRefused() {
        logIn("tom@example.com");
        Intent start = new Intent(RuntimeEnvironment.getApplication(), InputShareAccountActivity.class)
                .putExtra("key_share_type", 2);
        InputShareAccountActivity input = Robolectric.buildActivity(InputShareAccountActivity.class, start).setup().get();
        input.findViewById(R.id.tv_search).performClick();
        idle();
        assertEquals(input.getString(R.string.toast_null_account), ShadowToast.getTextOfLatestToast());

        ((EditText) input.findViewById(R.id.et_share_account)).setText("nobody@example.com");
        input.findViewById(R.id.tv_search).performClick();
        waitFor(() -> !input.getString(R.string.toast_null_account).equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(null, shadowOf(input).peekNextStartedActivity());
    }
}
