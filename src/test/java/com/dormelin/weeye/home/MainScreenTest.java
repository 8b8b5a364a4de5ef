package com.dormelin.weeye.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.dormelin.weeye.R;
import com.dormelin.weeye.view.activity.MainActivity;
import com.fenrofen.sdk.FenrofenUser;
import com.fenrofen.stub.cloud.CloudServer;
import com.dormelin.weeye.view.fragment.AccountFragment;
import com.dormelin.weeye.view.fragment.HomeFragment;
import com.dormelin.weeye.view.fragment.HomeViewModel;
import com.fenrofen.sdk.bean.CameraInfo;
import com.fenrofen.stub.cloud.HomeRoutes;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.List;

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
        assertEquals(3, menu.getAdapter().getItemCount());
        assertEquals(0, main.getTabSelect());
        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.main_fl) instanceof HomeFragment);
    }

    @Test
    public void homeShowsTheFamilyAndItsDevicesFromTheCloud() {
        CloudServer.User dave = logIn("dave@example.com");
        HomeRoutes.Family home = HomeRoutes.homeOf(dave);
        home.familyName = "Dave's home";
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
        assertEquals(3, list.getAdapter().getItemCount());
    }

    @Test
    public void theMeTabShowsTheUser() {
        logIn("frank@example.com");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        layOut(main);
        RecyclerView menu = main.findViewById(R.id.recyclerView);
        menu.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.menu_layout).performClick();
        idle();
        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.main_fl) instanceof AccountFragment);
        assertEquals(2, main.getTabSelect());
        assertEquals("Carol", ((TextView) main.findViewById(R.id.tv_nickname)).getText().toString());
        assertEquals("frank@example.com", ((TextView) main.findViewById(R.id.tv_account)).getText().toString());
    }

    @Test
    public void homeWithoutASessionShowsTheLoadFailure() {
        logIn("erin@example.com");
        CloudServer.get().sessions.clear();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        HomeViewModel model = new ViewModelProvider(main).get(HomeViewModel.class);
        waitFor(() -> Boolean.TRUE.equals(model.requestFailedData.getValue()));
        assertEquals(null, model.currentFamily.getValue());
    }

    public static CloudServer.User logIn(String account) {
        CloudServer.User user = CloudServer.get().addUser(account, "secret1", "Carol", "US", "1");
        com.fenrofen.device.DeviceTestSupport.waitFor(com.fenrofen.device.DeviceTestSupport.startLogIn(account, "secret1"), Duration.ZERO);
        assertTrue(FenrofenUser.getInstance().isLogin());
        return user;
    }

    /** Lets the main looper and the cloud's replies run until the condition holds (at most 5 s). */
    public static void waitFor(java.util.function.BooleanSupplier condition) {
        com.fenrofen.device.DeviceTestSupport.waitFor(condition, Duration.ZERO);
        assertTrue(condition.getAsBoolean());
        idle();
    }

    /** Measures and lays the screen out as a 1080x1920 window would, so pagers make their pages. */
    public static void layOut(android.app.Activity activity) {
        android.view.View root = activity.getWindow().getDecorView();
        root.measure(android.view.View.MeasureSpec.makeMeasureSpec(1080, android.view.View.MeasureSpec.EXACTLY),
                android.view.View.MeasureSpec.makeMeasureSpec(1920, android.view.View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        idle();
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
    }
}
