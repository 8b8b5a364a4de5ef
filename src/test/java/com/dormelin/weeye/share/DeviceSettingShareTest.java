/*
 * Robolectric tests that drive one device's share list against the stub cloud. Each test logs a
 * user in, adds a second account and a device through HomeRoutes, creates a share record with
 * FamilyRoutes.share, sets its shareStatus to "1" and then opens the screen through open(). The
 * test keeps the map that share() returned and later polls it, or removes it from
 * FamilyRoutes.shares. It therefore relies on that map being the record the stub itself reads and
 * writes. Every step that waits for the cloud goes through waitFor, and each tap on a list row
 * comes after layOut.
 */
package com.dormelin.weeye.share;

import static com.dormelin.weeye.home.MainScreenTest.layOut;
import static com.dormelin.weeye.home.MainScreenTest.logIn;
import static com.dormelin.weeye.home.MainScreenTest.waitFor;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.dormelin.weeye.R;
import com.dormelin.weeye.view.activity.setting.share.DeviceSettingShareActivity;
import com.fenrofen.sdk.bean.CameraInfo;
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

/** One device's share list - change a user's permission, cancel the share; the refusals. */
@RunWith(RobolectricTestRunner.class)
public class DeviceSettingShareTest {

    @Test
    public void changeAPermissionThenCancelTheShare() {
        // gina owns the device and is the logged-in user the screen works for; hal is the account
        // the device is shared with.
        CloudServer.User gina = logIn("gina.dss@example.com");
        CloudServer.User hal = CloudServer.get().addUser("hal.dss@example.com", "secret1", "Hal", "US", "1");
        String id = (String) HomeRoutes.addDevice(gina, "SNDSS01", "Porch", 2, null).get("deviceID");
        // The share exists before the screen opens, so the screen's first load returns exactly one
        // row, which the wait below expects.
        Map<String, Object> share = FamilyRoutes.share(gina, id, hal, 0);
        share.put("shareStatus", "1");

        DeviceSettingShareActivity screen = open(id);
        RecyclerView list = screen.findViewById(R.id.rv_share);
        // The load is asynchronous, so the test polls until the adapter holds the one share.
        // layOut must follow, because findViewHolderForAdapterPosition returns a holder only for
        // rows that have been laid out.
        waitFor(() -> list.getAdapter().getItemCount() == 1);
        layOut(screen);
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.card).performClick();
        // layout_control in the dialog that the card tap opened changes the permission. The wait
        // compares against Integer.valueOf(1), so a String "1" written into the record would not
        // end it.
        ShadowDialog.getLatestDialog().findViewById(R.id.layout_control).performClick();
        waitFor(() -> Integer.valueOf(1).equals(share.get("shareAccessSign")));

        // The list is laid out again after iv_submit, so the row's ll_checkbox is measured and
        // attached before it is clicked.
        screen.findViewById(R.id.iv_submit).performClick();
        layOut(screen);
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.ll_checkbox).performClick();
        screen.findViewById(R.id.ll_delete).performClick();
        // Confirming the dialog sends the cancel. The test treats ll_error turning visible as the
        // sign that the list reloaded without the share, and then checks that the stub dropped the
        // record.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_positive).performClick();
        waitFor(() -> screen.findViewById(R.id.ll_error).getVisibility() == View.VISIBLE);
        assertEquals(false, FamilyRoutes.shares.contains(share));
    }

    @Test
    public void anotherAccountsDeviceAndAWithdrawnShareAreRefused() {
        // ivy is logged in but jon owns the first device, so the screen's load is refused. The
        // test expects the error view to be shown and rv_share to be GONE.
        CloudServer.User ivy = logIn("ivy.dss@example.com");
        CloudServer.User jon = CloudServer.get().addUser("jon.dss@example.com", "secret1", "Jon", "US", "1");
        String jons = (String) HomeRoutes.addDevice(jon, "SNDSS02", "Shed", 2, null).get("deviceID");
        DeviceSettingShareActivity notMine = open(jons);
        waitFor(() -> notMine.findViewById(R.id.ll_error).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, notMine.findViewById(R.id.rv_share).getVisibility());

        String id = (String) HomeRoutes.addDevice(ivy, "SNDSS03", "Gate", 2, null).get("deviceID");
        Map<String, Object> share = FamilyRoutes.share(ivy, id, jon, 0);
        share.put("shareStatus", "1");
        DeviceSettingShareActivity screen = open(id);
        RecyclerView list = screen.findViewById(R.id.rv_share);
        waitFor(() -> list.getAdapter().getItemCount() == 1);
        layOut(screen);
        // The share is withdrawn in the stub only after the row is on screen. The row stays
        // clickable, but the permission change must come back with toast_setting_fail.
        FamilyRoutes.shares.remove(share);
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.card).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.layout_control).performClick();
        waitFor(() -> screen.getString(R.string.toast_setting_fail).equals(ShadowToast.getTextOfLatestToast()));
    }

    /** Started with the extras the home card's share button gives it. */
    private static DeviceSettingShareActivity open(String deviceID) {
        // The screen gets the id twice: as a String inside the CameraInfo and as a long extra.
        // Long.parseLong means deviceID must be numeric, or open() throws NumberFormatException.
        CameraInfo camera = new CameraInfo();
        camera.setDeviceID(deviceID);
        Intent start = new Intent(RuntimeEnvironment.getApplication(), DeviceSettingShareActivity.class)
                .putExtra("key_share_type", 0).putExtra("deviceID", Long.parseLong(deviceID)).putExtra("cameraInfo", camera);
        // setup() takes the activity through create, start and resume, so its first cloud request
        // is already under way when open() returns.
        DeviceSettingShareActivity screen = Robolectric.buildActivity(DeviceSettingShareActivity.class, start).setup().get();
        layOut(screen);
        return screen;
    }
}
