/*
 * Exercises the device-management screen opened from the home screen's menu popup. It covers batch
 * delete of checked devices, a delete the stub refuses, and reordering by drag. Each test seeds
 * devices in the stub, builds MainActivity, waits for its family to load, opens the menu and
 * builds the management screen from the intent MainActivity recorded. Results are read from the
 * stub's device and family records, the latest toast, or HomeViewModel's room devices.
 */
package com.dormelin.weeye.home;

import static com.dormelin.weeye.home.MainScreenTest.idle;
import static com.dormelin.weeye.home.MainScreenTest.layOut;
import static com.dormelin.weeye.home.MainScreenTest.logIn;
import static com.dormelin.weeye.home.MainScreenTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.PopupWindow;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.dormelin.weeye.R;
import com.dormelin.weeye.view.activity.MainActivity;
import com.dormelin.weeye.view.activity.device.DeviceManagerActivity;
import com.dormelin.weeye.view.adapter.DeviceManagerAdapter;
import com.dormelin.weeye.view.fragment.HomeViewModel;
import com.fenrofen.sdk.bean.CameraInfo;
import com.fenrofen.stub.cloud.CloudServer;
import com.fenrofen.stub.cloud.HomeRoutes;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.Map;

/** Device management from the home menu - batch delete. */
@RunWith(RobolectricTestRunner.class)
public class DeviceManagerTest {

    @Test
    public void batchDeleteRemovesTheCheckedDevices() {
        CloudServer.User ivy = logIn("ivy@example.com");
        // Both devices have a null room, so both are expected in recyclerViewAlone.
        Map<String, Object> porch = HomeRoutes.addDevice(ivy, "SN1001", "Porch", 2, null);
        HomeRoutes.addDevice(ivy, "SN1002", "Hall", 2, null);

        DeviceManagerActivity manager = openFromHomeMenu();
        RecyclerView alone = manager.findViewById(R.id.recyclerViewAlone);
        assertEquals(2, alone.getAdapter().getItemCount());

        // iv_submit is tapped before the rows so that a row tap checks the row. One checked row is
        // expected to enable tvDelete.
        manager.findViewById(R.id.iv_submit).performClick();
        idle();
        alone.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertTrue(manager.findViewById(R.id.tvDelete).isEnabled());
        manager.findViewById(R.id.tvDelete).performClick();
        waitFor(manager::isFinishing);

        // The deleted device must be gone from the stub's device map, and the home must keep
        // exactly the other device's id.
        assertFalse(HomeRoutes.devices.containsKey((String) porch.get("deviceID")));
        assertEquals(1, HomeRoutes.homeOf(ivy).deviceIds.size());
    }

    @Test
    public void aRefusedDeleteKeepsTheScreen() {
        CloudServer.User jack = logIn("jack@example.com");
        HomeRoutes.addDevice(jack, "SN2001", "Yard", 2, null);

        DeviceManagerActivity manager = openFromHomeMenu();
        // The home's device ids are cleared after the screen has loaded, so the stub no longer
        // finds the device in this home. The delete is expected to fail with the fail toast, and
        // the screen stays open.
        HomeRoutes.homeOf(jack).deviceIds.clear();
        manager.findViewById(R.id.iv_submit).performClick();
        idle();
        RecyclerView alone = manager.findViewById(R.id.recyclerViewAlone);
        alone.findViewHolderForAdapterPosition(0).itemView.performClick();
        manager.findViewById(R.id.tvDelete).performClick();
        waitFor(() -> ShadowToast.getLatestToast() != null);
        assertEquals(manager.getString(R.string.toast_fail), ShadowToast.getTextOfLatestToast());
        assertFalse(manager.isFinishing());
    }

    @Test
    public void aRoomsDraggedOrderReachesItsHomeTab() {
        CloudServer.User kim = logIn("kim@example.com");
        String kitchen = HomeRoutes.addRoom(HomeRoutes.homeOf(kim), "Kitchen", 0);
        // Both devices go into the kitchen, the only room, so its list has two rows to reorder.
        HomeRoutes.addDevice(kim, "SN3001", "Porch", 2, kitchen);
        HomeRoutes.addDevice(kim, "SN3002", "Hall", 2, kitchen);

        MainActivity main = home();
        layOut(main);
        ((ViewPager2) main.findViewById(R.id.viewPager)).setCurrentItem(1, false);
        DeviceManagerActivity manager = openFromHomeMenu(main);
        RecyclerView room = manager.findViewById(R.id.recyclerView);
        DeviceManagerAdapter adapter = (DeviceManagerAdapter) room.getAdapter();
        // The name of the first row is kept, to find that device after the drag.
        String first = adapter.getItemList().get(0).getDeviceName();
        // The first row is dragged below the second.
        new DeviceManagerAdapter.ItemDragHelperCallback(adapter)
                .onMove(room, room.findViewHolderForAdapterPosition(0), room.findViewHolderForAdapterPosition(1));
        // Leaving by the back button is expected to send the new order, which then reaches the
        // home view model.
        manager.findViewById(R.id.iv_back).performClick();
        idle();

        // The kitchen's tab on home lists its two devices in the dragged order.
        HomeViewModel model = new ViewModelProvider(main).get(HomeViewModel.class);
        // Room index 0 is the kitchen, the family's only room.
        List<CameraInfo> devices = model.roomDevices.getValue().getRoomList().get(0).getRoomDeviceList();
        assertEquals(first, devices.get(1).getDeviceName());
    }

    private static DeviceManagerActivity openFromHomeMenu() {
        return openFromHomeMenu(home());
    }

    /**
     * Waiting for currentFamily makes the menu act on a loaded family.
     */
    private static MainActivity home() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        HomeViewModel model = new ViewModelProvider(main).get(HomeViewModel.class);
        waitFor(() -> model.currentFamily.getValue() != null);
        return main;
    }

    /** Home, its menu, "device management": the screen the home screen opens, with its extras. */
    private static DeviceManagerActivity openFromHomeMenu(MainActivity main) {
        layOut(main);
        main.findViewById(R.id.ivMenu).performClick();
        idle();
        // The popup is found through the application's shadow, since it is a PopupWindow and not a
        // dialog.
        PopupWindow menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        menu.getContentView().findViewById(R.id.layoutDeviceManager).performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(DeviceManagerActivity.class.getName(), next.getComponent().getClassName());
        DeviceManagerActivity manager = Robolectric.buildActivity(DeviceManagerActivity.class, next).setup().get();
        layOut(manager);
        return manager;
    }
}
