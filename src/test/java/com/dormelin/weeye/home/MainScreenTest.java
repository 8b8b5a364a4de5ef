/*
 * Tests the main screen after login and holds the helpers that the other tests in these packages
 * import: logIn, waitFor, layOut and idle. logIn registers a user in the stub cloud and signs the
 * SDK in. waitFor and idle advance Robolectric's main looper so cloud replies and posted work run.
 * layOut gives a screen a 1080x1920 layout pass so RecyclerViews and pagers create their views.
 * Tests build MainActivity, wait on HomeViewModel's LiveData, and then read views, toasts, dialogs
 * and started intents.
 */
package com.dormelin.weeye.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.dormelin.weeye.R;
import com.dormelin.weeye.view.activity.MainActivity;
import com.dormelin.weeye.view.adapter.HomeAdapter;
import com.fenrofen.base.util.PreferenceUtils;
import com.fenrofen.sdk.FenrofenUser;
import com.fenrofen.stub.cloud.CloudServer;
import com.dormelin.weeye.view.fragment.AccountFragment;
import com.dormelin.weeye.view.fragment.HomeDeviceFragment;
import com.dormelin.weeye.view.fragment.HomeFragment;
import com.dormelin.weeye.view.fragment.HomeViewModel;
import com.fenrofen.sdk.bean.CameraInfo;
import com.fenrofen.stub.cloud.HomeRoutes;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** After a login the main screen opens with its tabs. */
@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {

    @Test
    public void mainOpensWithItsTabs() {
        logIn("carol@example.com");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        // This flavour (UI type 5) puts the tabs in a side drawer: home, messages, me.
        RecyclerView menu = main.findViewById(R.id.recyclerView);
        // The three drawer rows are the three tabs, and tab 0, home, starts selected.
        assertEquals(3, menu.getAdapter().getItemCount());
        assertEquals(0, main.getTabSelect());
        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.main_fl) instanceof HomeFragment);
    }

    @Test
    public void homeShowsTheFamilyAndItsDevicesFromTheCloud() {
        CloudServer.User dave = logIn("dave@example.com");
        HomeRoutes.Family home = HomeRoutes.homeOf(dave);
        home.familyName = "Dave's home";
        // One device in a room and one without gives the home list its three entries.
        String kitchen = HomeRoutes.addRoom(home, "Kitchen", 0);
        HomeRoutes.addDevice(dave, "SN0001", "Front door", 2, kitchen);
        HomeRoutes.addDevice(dave, "SN0002", "Garden", 2, null);

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        HomeViewModel model = new ViewModelProvider(main).get(HomeViewModel.class);
        waitFor(() -> model.currentFamily.getValue() != null);

        TextView familyName = main.findViewById(R.id.tvFamilyName);
        assertEquals("Dave's home", familyName.getText().toString());
        // all devices: the one in the kitchen, the header of devices in no room, the garden camera
        List<CameraInfo> devices = model.allDevices.getValue();
        assertEquals(3, devices.size());
        assertEquals("Front door", devices.get(0).getDeviceName());
        assertEquals("Garden", devices.get(2).getDeviceName());
        layOut(main);
        RecyclerView list = main.findViewById(R.id.recyclerViewDevice);
        // The adapter shows the same three entries as the model, the header included.
        assertEquals(3, list.getAdapter().getItemCount());
    }

    @Test
    public void theMeTabShowsTheUser() {
        logIn("frank@example.com");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        layOut(main);
        RecyclerView menu = main.findViewById(R.id.recyclerView);
        // Drawer row 2 is the me tab, and tapping its menu_layout switches the main fragment.
        menu.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.menu_layout).performClick();
        idle();
        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.main_fl) instanceof AccountFragment);
        assertEquals(2, main.getTabSelect());
        // Every user gets the nickname "Carol" from logIn, while the account field shows the login
        // email.
        assertEquals("Carol", ((TextView) main.findViewById(R.id.tv_nickname)).getText().toString());
        assertEquals("frank@example.com", ((TextView) main.findViewById(R.id.tv_account)).getText().toString());
    }

    @Test
    public void homeWithoutASessionShowsTheLoadFailure() {
        logIn("erin@example.com");
        // The stub's sessions are cleared after login, so the family request fails.
        // requestFailedData then becomes true and no family is set.
        CloudServer.get().sessions.clear();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        HomeViewModel model = new ViewModelProvider(main).get(HomeViewModel.class);
        waitFor(() -> Boolean.TRUE.equals(model.requestFailedData.getValue()));
        assertEquals(null, model.currentFamily.getValue());
    }

    @Test
    public void aRemadeDeviceListTakesEachUpdateOnce() {
        logIn("gina@example.com");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        HomeViewModel model = new ViewModelProvider(main).get(HomeViewModel.class);
        waitFor(() -> model.currentFamily.getValue() != null);
        layOut(main);
        HomeDeviceFragment page = deviceList(main);
        // Detaching and attaching remakes the fragment's view, which registers its observers
        // again. One update must still give one toast, not one per registration.
        page.getParentFragmentManager().beginTransaction().detach(page).commitNow();
        page.getParentFragmentManager().beginTransaction().attach(page).commitNow();
        // Resetting the toasts makes the count start at zero.
        ShadowToast.reset();
        // Setting switchCameraStatus is the update that is expected to toast exactly once.
        model.switchCameraStatus.setValue(null);
        assertEquals(1, ShadowToast.shownToastCount());
    }

    @Test
    public void leavingBeforeTheServiceDeskAnswersIsQuiet() {
        // One device without a room gives two entries, header and device, and the device is at
        // position 1.
        HomeRoutes.addDevice(logIn("hank@example.com"), "SN0003", "Hall", 2, null);
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        HomeViewModel model = new ViewModelProvider(main).get(HomeViewModel.class);
        waitFor(() -> model.allDevices.getValue() != null && model.allDevices.getValue().size() == 2);
        layOut(main);
        RecyclerView list = main.findViewById(R.id.recyclerViewDevice);
        // ivHomeSetAll opens the tool dialog.
        list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.ivHomeSetAll).performClick();
        RecyclerView tools = ShadowDialog.getLatestDialog().findViewById(R.id.recyclerTool);
        // The dialog's list is measured and laid out by hand so its child rows exist.
        tools.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        tools.layout(0, 0, 1080, 1920);
        for (int i = 0; i < tools.getChildCount(); i++) {
            TextView tool = (TextView) tools.getChildAt(i);
            // The feedback tool is found by its text, since its position is not fixed here.
            if (main.getString(R.string.tool_item_feedback).equals(tool.getText().toString())) {
                tool.performClick();
            }
        }
        // The activity is destroyed before the reply is handled. The pause lets the reply arrive,
        // and idle runs it, so a screen started by it would show in the next check.
        controller.pause().stop().destroy();
        com.fenrofen.device.DeviceTestSupport.pause(300);
        idle();
        assertEquals(null, shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void aChannelTappedTwiceStaysAChannel() {
        Map<String, Object> nvr = HomeRoutes.addDevice(logIn("iris@example.com"), "SN0004", "Yard", 11, null);
        // The channel is a copy of the device's own map with channel id 2 and status 1, listed as
        // the device's only channel.
        Map<String, Object> channel = new HashMap<>(nvr);
        channel.put("nvrChannelId", 2);
        channel.put("nvrChannelStatus", 1);
        nvr.put("nvrChannelList", List.of(channel));
        // Marking the device as expanded makes its channel a row, so the list has three entries
        // and the channel is at position 2.
        PreferenceUtils.getInstance().init(RuntimeEnvironment.getApplication()).setNvrExpand("SN0004", true);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        HomeViewModel model = new ViewModelProvider(main).get(HomeViewModel.class);
        waitFor(() -> model.allDevices.getValue() != null && model.allDevices.getValue().size() == 3);
        layOut(main);
        RecyclerView list = main.findViewById(R.id.recyclerViewDevice);
        CameraInfo row = ((HomeAdapter) list.getAdapter()).getItemList().get(2);
        View preview = list.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.ivPreview);
        // The first tap's reply has arrived but is still queued when the second tap comes, so both
        // are handled in the final idle.
        preview.performClick();
        // the first answer has come but waits on the main looper when the second tap comes
        com.fenrofen.device.DeviceTestSupport.pause(300);
        preview.performClick();
        com.fenrofen.device.DeviceTestSupport.pause(300);
        idle();
        // After both taps the row must still hold channel id 2.
        assertEquals(2, row.getNvrChannelId());
    }

    private static HomeDeviceFragment deviceList(MainActivity main) {
        HomeFragment home = (HomeFragment) main.getSupportFragmentManager().findFragmentById(R.id.main_fl);
        for (Fragment page : home.getChildFragmentManager().getFragments()) {
            if (page instanceof HomeDeviceFragment) return (HomeDeviceFragment) page;
        }
        // Fails the test when no child fragment of the home tab is the device list.
        throw new AssertionError("no device list");
    }

    public static CloudServer.User logIn(String account) {
        // Every user gets the password "secret1" and the nickname "Carol", so tests can check the
        // nickname without reading it from the user.
        CloudServer.User user = CloudServer.get().addUser(account, "secret1", "Carol", "US", "1");
        // The login runs through the SDK against the stub and is awaited, and isLogin then
        // confirms that it succeeded.
        com.fenrofen.device.DeviceTestSupport.waitFor(com.fenrofen.device.DeviceTestSupport.startLogIn(account, "secret1"), Duration.ZERO);
        assertTrue(FenrofenUser.getInstance().isLogin());
        return user;
    }

    /** Lets the main looper and the cloud's replies run until the condition holds (at most 5 s). */
    public static void waitFor(java.util.function.BooleanSupplier condition) {
        com.fenrofen.device.DeviceTestSupport.waitFor(condition, Duration.ZERO);
        // Asserting after the wait makes a timeout fail the test rather than pass on with the
        // condition still false.
        assertTrue(condition.getAsBoolean());
        // Running the looper once more lets work posted by the last reply take effect.
        idle();
    }

    /** Measures and lays the screen out as a 1080x1920 window would, so pagers make their pages. */
    public static void layOut(android.app.Activity activity) {
        android.view.View root = activity.getWindow().getDecorView();
        // Both dimensions are EXACTLY, so the root is sized as a full window whatever its content
        // asks for.
        root.measure(android.view.View.MeasureSpec.makeMeasureSpec(1080, android.view.View.MeasureSpec.EXACTLY),
                android.view.View.MeasureSpec.makeMeasureSpec(1920, android.view.View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        // Running the looper lets work posted by the layout run, such as pager page creation.
        idle();
    }

    public static void idle() {
        // The main looper's clock moves 3 seconds forward, and every task due in that time runs,
        // delayed ones included.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
    }
}
