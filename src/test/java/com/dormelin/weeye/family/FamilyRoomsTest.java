/*
 * Drives the family screens under Robolectric against the stub cloud and checks that each tap ends
 * up in the stub's family, room, device and member records. Each test logs a user in with the
 * helpers from MainScreenTest and seeds HomeRoutes. It then moves from screen to screen by
 * clicking views and building the next activity from the intent the previous one recorded.
 * Assertions read the stub records, the latest toast or the latest dialog, and waitFor lets the
 * looper and cloud replies run until a condition holds. The private helpers act on the logged-in
 * user's family, so they must run after logIn.
 */
package com.dormelin.weeye.family;

import static com.dormelin.weeye.home.MainScreenTest.idle;
import static com.dormelin.weeye.home.MainScreenTest.layOut;
import static com.dormelin.weeye.home.MainScreenTest.logIn;
import static com.dormelin.weeye.home.MainScreenTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.dormelin.weeye.R;
import com.dormelin.weeye.view.activity.MainActivity;
import com.dormelin.weeye.view.activity.setting.share.DeviceShareActivity;
import com.dormelin.weeye.view.fragment.HomeShareMsgFragment;
import com.fenrofen.family.activity.AddRoomActivity;
import com.dormelin.weeye.view.fragment.HomeViewModel;
import com.fenrofen.family.activity.FamilyManagerActivity;
import com.fenrofen.family.activity.FamilySettingsActivity;
import com.fenrofen.family.activity.MemberInfoActivity;
import com.fenrofen.family.activity.PermissionSettingsActivity;
import com.fenrofen.family.activity.RoomAddDeviceActivity;
import com.fenrofen.family.activity.RoomManagerActivity;
import com.fenrofen.sdk.FenrofenUser;
import com.fenrofen.stub.cloud.CloudMqtt;
import com.fenrofen.stub.cloud.CloudServer;
import com.fenrofen.stub.cloud.FamilyRoutes;
import com.fenrofen.stub.cloud.HomeRoutes;
import com.fenrofen.stub.cloud.MessageRoutes;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

/** A family's settings (from family management): rename it, then put a device into a room; join by invitation. */
@RunWith(RobolectricTestRunner.class)
public class FamilyRoomsTest {

    @Test
    public void renameTheFamilyAndFillARoom() {
        // The user gets a home with one room and one device whose room id is null. The test later
        // expects that device to carry the id that addRoom returned.
        CloudServer.User olga = logIn("olga.fam@example.com");
        HomeRoutes.Family home = HomeRoutes.homeOf(olga);
        String kitchen = HomeRoutes.addRoom(home, "Kitchen", 0);
        // The test reads roomId from this same map after the save, so it relies on the stub
        // updating the device's map in place rather than replacing it.
        Map<String, Object> porch = HomeRoutes.addDevice(olga, "SN5001", "Porch", 2, null);

        FamilySettingsActivity settings = openSettings();
        // The family-name row opens the edit dialog that answer fills in and confirms.
        settings.findViewById(R.id.layoutFamilyName).performClick();
        answer("Olga's house");
        // The rename reaches the stub through an asynchronous cloud call, so the test polls the
        // family record rather than the screen.
        waitFor(() -> "Olga's house".equals(home.familyName));

        settings.findViewById(R.id.layoutRoomManager).performClick();
        RoomManagerActivity rooms = open(settings, RoomManagerActivity.class);
        RecyclerView roomList = rooms.findViewById(R.id.recyclerViewRoom);
        // The room list fills from a cloud reply. The single room must be in the adapter before
        // layOut can give it a view holder.
        waitFor(() -> roomList.getAdapter() != null && roomList.getAdapter().getItemCount() == 1);
        // Without this layout pass the RecyclerView has no view holders, and
        // findViewHolderForAdapterPosition(0) would return null.
        layOut(rooms);
        roomList.findViewHolderForAdapterPosition(0).itemView.performClick();
        RoomAddDeviceActivity room = open(rooms, RoomAddDeviceActivity.class);
        RecyclerView others = room.findViewById(R.id.recyclerViewOthers);
        // The only device outside the room is at position 0 of the other-devices list, and tapping
        // it selects it for this room.
        others.findViewHolderForAdapterPosition(0).itemView.performClick();
        // tv_right_text is the save action in the title bar. The screen finishes only after the
        // cloud answers, hence the wait.
        room.findViewById(R.id.tv_right_text).performClick();
        waitFor(room::isFinishing);
        assertEquals(kitchen, porch.get("roomId"));
    }

    @Test
    public void aRoomAddedByNameReachesTheFamily() {
        CloudServer.User nora = logIn("nora.fam@example.com");
        HomeRoutes.Family home = HomeRoutes.homeOf(nora);
        FamilySettingsActivity settings = openSettings();
        settings.findViewById(R.id.layoutRoomManager).performClick();
        RoomManagerActivity rooms = open(settings, RoomManagerActivity.class);
        rooms.findViewById(R.id.layoutAddRoom).performClick();
        // peek leaves the start request queued, so open can still take it. The request intent is
        // kept to hand the add screen's result back to the room manager.
        Intent request = shadowOf(rooms).peekNextStartedActivityForResult().intent;
        AddRoomActivity add = open(rooms, AddRoomActivity.class);
        ((EditText) add.findViewById(R.id.etRoomName)).setText("Attic");
        add.findViewById(R.id.tv_right_text).performClick();
        // Finishing is checked without any wait. The test expects the room in the stub only after
        // the result reaches the room manager.
        assertTrue(add.isFinishing());
        // Robolectric does not pass results between activities built separately, so the result
        // code and data are delivered by hand.
        shadowOf(rooms).receiveResult(request, shadowOf(add).getResultCode(), shadowOf(add).getResultIntent());
        waitFor(() -> home.rooms.stream().anyMatch(r -> "Attic".equals(r.get("roomName"))));
        // The new room is asserted to sit at index 0 of the stub's room list.
        assertEquals("Attic", home.rooms.get(0).get("roomName"));
    }

    @Test
    public void emptyNamesAndRefusedRemovalsAreToldOf() {
        CloudServer.User pia = logIn("pia.fam@example.com");
        CloudServer.User quinn = CloudServer.get().addUser("quinn.fam@example.com", "secret1", "Quinn", "US", "1");
        HomeRoutes.Family home = HomeRoutes.homeOf(pia);
        // A known name lets the test show that an empty answer leaves the stored name unchanged.
        home.familyName = "Pia's";
        // The second user becomes a member, which gives the member list two rows. Position 1 is
        // expected to be that member.
        home.members.add(quinn.userID);

        FamilySettingsActivity settings = openSettings();
        settings.findViewById(R.id.layoutFamilyName).performClick();
        // An empty name is refused on the device side with the null-content toast, and nothing
        // reaches the stub.
        answer("");
        assertEquals(settings.getString(R.string.toast_null_content), ShadowToast.getTextOfLatestToast());
        assertEquals("Pia's", home.familyName);

        RecyclerView members = settings.findViewById(R.id.recyclerViewMember);
        waitFor(() -> members.getAdapter().getItemCount() == 2);
        layOut(settings);
        members.findViewHolderForAdapterPosition(1).itemView.performClick();
        MemberInfoActivity member = open(settings, MemberInfoActivity.class);
        // The members are cleared after the info screen has opened, so the stub no longer knows
        // the member. The removal is then expected to fail with the fail toast while the screen
        // stays open.
        home.members.clear();
        member.findViewById(R.id.tvDelete).performClick();
        // The removal asks for confirmation, and the positive button sends it.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_positive).performClick();
        waitFor(() -> ShadowToast.getLatestToast() != null
                && member.getString(R.string.toast_fail).equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(member.isFinishing());
    }

    @Test
    public void aMembersDevicePermissionIsPickedInTheDialogAndSaved() {
        CloudServer.User rita = logIn("rita.fam@example.com");
        CloudServer.User sam = CloudServer.get().addUser("sam.fam@example.com", "secret1", "Sam", "US", "1");
        HomeRoutes.Family home = HomeRoutes.homeOf(rita);
        home.members.add(sam.userID);
        // The device is put into a new room named Yard. gate is the stub's map whose permissionMap
        // the test reads after saving.
        Map<String, Object> gate = HomeRoutes.addDevice(rita, "SN5002", "Gate", 2, HomeRoutes.addRoom(home, "Yard", 0));

        FamilySettingsActivity settings = openSettings();
        RecyclerView members = settings.findViewById(R.id.recyclerViewMember);
        waitFor(() -> members.getAdapter().getItemCount() == 2);
        layOut(settings);
        members.findViewHolderForAdapterPosition(1).itemView.performClick();
        MemberInfoActivity member = open(settings, MemberInfoActivity.class);
        member.findViewById(R.id.layoutPermissionSettings).performClick();
        PermissionSettingsActivity permissions = open(member, PermissionSettingsActivity.class);
        RecyclerView devices = permissions.findViewById(R.id.recyclerView);
        // Tapping the first device row opens the dialog of permission choices.
        devices.findViewHolderForAdapterPosition(0).itemView.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Picking the control row is expected to close the dialog at once.
        dialog.findViewById(R.id.layoutControl).performClick();
        assertFalse(dialog.isShowing());
        // Saving sends the choices, and the screen finishes once the cloud answers.
        permissions.findViewById(R.id.tv_right_text).performClick();
        waitFor(permissions::isFinishing);
        // The stub's permission map is keyed by the member's user ID as a string. The test expects
        // the value 1 for that key after the control choice.
        assertEquals(1, ((Map<?, ?>) gate.get("permissionMap")).get(String.valueOf(sam.userID)));
    }

    @Test
    public void anInviteeJoinsByAcceptingTheInvitation() {
        CloudServer.User wendy = logIn("wendy@example.com");
        CloudServer.User xena = CloudServer.get().addUser("xena@example.com", "secret1", "Xena", "US", "1");
        // The home belongs to the second user, who invites the logged-in user. The invitation is
        // therefore expected among the logged-in user's family messages.
        HomeRoutes.Family home = HomeRoutes.homeOf(xena);
        home.familyName = "Xena's";
        FamilyRoutes.invite(home, xena, wendy);

        // The "Me" tab's "shared devices" opens this screen; its family tab has the family messages.
        DeviceShareActivity shares = Robolectric.buildActivity(DeviceShareActivity.class).setup().get();
        // Laying out makes the share screen's pager create its fragments and their views.
        layOut(shares);
        // The first top-level fragment is taken as the family tab, and its child fragments hold
        // the message list.
        Fragment families = shares.getSupportFragmentManager().getFragments().get(0);
        HomeShareMsgFragment messages = (HomeShareMsgFragment) families.getChildFragmentManager().getFragments().stream()
                .filter(f -> f instanceof HomeShareMsgFragment).findFirst().get();
        RecyclerView list = messages.getView().findViewById(R.id.recycler_view);
        // The empty view also counts as one item, so the wait is for the message's own row.
        waitFor(() -> {
            // Laying out inside the condition lets each poll give the list view holders for rows
            // that arrived since the last poll.
            layOut(shares);
            return list.getAdapter() != null && list.getAdapter().getItemCount() == 1 && list.findViewHolderForAdapterPosition(0) != null
                    && list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.layout) != null;
        });
        // Tapping the row's layout opens a confirm dialog, and its positive button accepts the
        // invitation.
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.layout).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_positive).performClick();
        // Accepting is expected to add the logged-in user's ID to the stub family's members.
        waitFor(() -> home.members.contains(wendy.userID));
        // the answer reloads the list (its late reply would land in the next test): the row shows it accepted
        waitFor(() -> ((com.dormelin.weeye.view.adapter.HomeShareMsgAdapter) list.getAdapter()).getData().get(0).data.dealFlag == 1);
    }

    @Test
    public void anInvitationPushedWhileTheAppIsInFrontAsksAtOnce() {
        CloudServer.User yara = logIn("yara@example.com");
        CloudServer.User zoe = CloudServer.get().addUser("zoe@example.com", "secret1", "Zoe", "US", "1");
        HomeRoutes.Family home = HomeRoutes.homeOf(zoe);
        // The controller is kept so the finally block can pause, stop and destroy the activity.
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        try {
            idle();
            // The push is only received once the app has subscribed for this user, so the test
            // waits for the subscription before sending.
            waitFor(() -> CloudMqtt.hasSubscriber(yara.userID));
            FamilyRoutes.invite(home, zoe, yara);
            // The invitation just stored by invite is the last family message. Its ID goes into
            // the push so the dialog's answer can refer to it.
            Object msgID = MessageRoutes.familyMessages.get(MessageRoutes.familyMessages.size() - 1).get("msgID");
            CloudMqtt.push(yara.userID, Map.of("msgId", 212, "userName", "Zoe", "familyMsgId", msgID, "familyName", "Zoe's"));
            waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
            Dialog invitation = ShadowDialog.getLatestDialog();
            // The dialog's message must be the invite-to-join string, which shows the push was
            // read as a family invitation.
            assertEquals(invitation.getContext().getString(R.string.alert_invite_join_family),
                    ((TextView) invitation.findViewById(R.id.tv_dialog_message)).getText().toString());
            invitation.findViewById(R.id.tv_dialog_positive).performClick();
            waitFor(() -> home.members.contains(yara.userID));
            // Accepting refreshes the home screen's families: Zoe's home is among them.
            HomeViewModel model = new ViewModelProvider(main.get()).get(HomeViewModel.class);
            // Two families are expected after accepting: the user's own and the inviter's.
            waitFor(() -> model.allFamilies.getValue() != null && model.allFamilies.getValue().size() == 2);
        } finally {
            // Disconnecting and tearing the activity down in finally runs even when an assertion
            // fails, so no subscription or live activity carries into later tests.
            FenrofenUser.getInstance().disConnectMqttService();
            main.pause().stop().destroy();
        }
    }

    /** Family management (opened from home's family picker) and a tap on the family. */
    private static FamilySettingsActivity openSettings() {
        // Family management is built directly here rather than through the home picker.
        FamilyManagerActivity manager = Robolectric.buildActivity(FamilyManagerActivity.class).setup().get();
        RecyclerView families = manager.findViewById(R.id.recyclerViewFamily);
        // Exactly one family row is expected, the user's own home. A user with more families would
        // make this wait fail.
        waitFor(() -> families.getAdapter().getItemCount() == 1);
        layOut(manager);
        families.findViewHolderForAdapterPosition(0).itemView.performClick();
        return open(manager, FamilySettingsActivity.class);
    }

    /** The screen from opened next, started with the intent it was given. */
    public static <T extends Activity> T open(Activity from, Class<T> screen) {
        // getNextStartedActivity removes the intent from the queue, so each started screen can be
        // opened only once. The class check fails at once if a different screen was started.
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), next.getComponent().getClassName());
        // Building with the recorded intent passes its extras to the new screen.
        T activity = Robolectric.buildActivity(screen, next).setup().get();
        // The returned screen is already laid out, so callers can tap rows of its lists.
        layOut(activity);
        return activity;
    }

    /** Types text into the edit dialog on screen and confirms it. */
    private static void answer(String text) {
        // Expects the latest dialog to be the edit dialog holding et_dialog_input, or findViewById
        // returns null and the setText call fails.
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.et_dialog_input)).setText(text);
        dialog.findViewById(R.id.tv_dialog_positive).performClick();
        // Running the looper lets the confirm's toast or cloud call take effect before the caller
        // checks.
        idle();
    }
}
