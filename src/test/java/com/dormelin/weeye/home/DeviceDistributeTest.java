/*
 * Checks moving a device that is in no room into a room. The path runs from the home list's
 * no-room header, through the distribute screen, to the room picker, whose save sends the move to
 * the stub cloud. pickDevicesFromHome walks this path and returns the picker with its room list
 * ready. The tests then tap and save, pausing first because the save ignores quick taps.
 */
package com.dormelin.weeye.home;

import static com.dormelin.weeye.home.MainScreenTest.idle;
import static com.dormelin.weeye.home.MainScreenTest.layOut;
import static com.dormelin.weeye.home.MainScreenTest.logIn;
import static com.dormelin.weeye.home.MainScreenTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.dormelin.weeye.R;
import com.dormelin.weeye.view.activity.MainActivity;
import com.dormelin.weeye.view.activity.device.DeviceDistributeActivity;
import com.dormelin.weeye.view.activity.setting.DeviceAssignmentActivity;
import com.dormelin.weeye.view.fragment.HomeViewModel;
import com.fenrofen.stub.cloud.CloudServer;
import com.fenrofen.stub.cloud.HomeRoutes;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

/** Devices in no room are distributed to a room from the home list. */
@RunWith(RobolectricTestRunner.class)
public class DeviceDistributeTest {

    @Test
    public void aDeviceInNoRoomGoesToTheRoomPicked() {
        CloudServer.User olga = logIn("olga.dist@example.com");
        HomeRoutes.Family home = HomeRoutes.homeOf(olga);
        String den = HomeRoutes.addRoom(home, "Den", 0);
        // A null room id puts the device in the no-room group. With no devices in rooms, that
        // group's header is row 0 of the home list.
        Map<String, Object> cam = HomeRoutes.addDevice(olga, "SN3001", "Shed", 2, null);

        DeviceAssignmentActivity assignment = pickDevicesFromHome();
        RecyclerView rooms = assignment.findViewById(R.id.rv_room);
        // Den is the family's only room, so position 0 selects it.
        rooms.findViewHolderForAdapterPosition(0).itemView.performClick();
        pauseBetweenTaps();
        assignment.findViewById(R.id.tv_right_text).performClick();
        waitFor(assignment::isFinishing);
        // The stub's device map is expected to carry the id that addRoom returned for Den.
        assertEquals(den, cam.get("roomId"));
    }

    @Test
    public void nothingIsMovedWithoutARoom() {
        CloudServer.User pia = logIn("pia.dist@example.com");
        // The home has no room, so nothing can be selected, and saving is expected to show the
        // please-select toast.
        HomeRoutes.homeOf(pia);
        HomeRoutes.addDevice(pia, "SN4001", "Gate", 2, null);

        DeviceAssignmentActivity assignment = pickDevicesFromHome();
        pauseBetweenTaps();
        assignment.findViewById(R.id.tv_right_text).performClick();
        idle();
        assertEquals(assignment.getString(R.string.com_device_pleash_select_room), ShadowToast.getTextOfLatestToast());
        assertFalse(assignment.isFinishing());
    }

    /** The save button ignores a tap within 500 ms of the last one (NoDoubleClickUtil). */
    private static void pauseBetweenTaps() {
        // Waiting 600 ms clears the 500 ms window by 100 ms.
        com.fenrofen.device.DeviceTestSupport.pause(600);
    }

    /** Home list, "distribute" on the no-room header, the first device checked, "distribute". */
    private static DeviceAssignmentActivity pickDevicesFromHome() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        HomeViewModel model = new ViewModelProvider(main).get(HomeViewModel.class);
        waitFor(() -> model.currentFamily.getValue() != null);
        layOut(main);
        RecyclerView list = main.findViewById(R.id.recyclerViewDevice);
        // ivCategory on the no-room header opens the distribute screen.
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.ivCategory).performClick();
        Intent distribute = shadowOf(main).getNextStartedActivity();
        assertEquals(DeviceDistributeActivity.class.getName(), distribute.getComponent().getClassName());

        DeviceDistributeActivity distributor = Robolectric.buildActivity(DeviceDistributeActivity.class, distribute).setup().get();
        layOut(distributor);
        RecyclerView devices = distributor.findViewById(R.id.recyclerView);
        // The tap checks the first device, and tvDistribute then starts the room picker for the
        // checked devices.
        devices.findViewHolderForAdapterPosition(0).itemView.performClick();
        distributor.findViewById(R.id.tvDistribute).performClick();
        Intent assign = shadowOf(distributor).getNextStartedActivity();
        assertEquals(DeviceAssignmentActivity.class.getName(), assign.getComponent().getClassName());

        DeviceAssignmentActivity assignment = Robolectric.buildActivity(DeviceAssignmentActivity.class, assign).setup().get();
        // The rooms come from a cloud reply after setup, so each poll lays the screen out again
        // until rv_room has an adapter.
        waitFor(() -> {
            layOut(assignment);
            RecyclerView rooms = assignment.findViewById(R.id.rv_room);
            return rooms != null && rooms.getAdapter() != null;
        });
        return assignment;
    }
}
