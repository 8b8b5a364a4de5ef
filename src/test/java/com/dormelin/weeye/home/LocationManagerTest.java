/*
 * Checks a camera's location screen. It shows the Wi-Fi name from the device parameters and the
 * home and room names, and tapping the room row starts the room picker. The camera is seeded in
 * both HomeRoutes and DeviceSettingRoutes. The main screen loads it into the preference cache, and
 * the SDK's parameter read is awaited before the location screen is built.
 */
package com.dormelin.weeye.home;

import static com.dormelin.weeye.home.MainScreenTest.logIn;
import static com.dormelin.weeye.home.MainScreenTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import com.dormelin.weeye.R;
import com.dormelin.weeye.view.activity.MainActivity;
import com.dormelin.weeye.view.activity.setting.DeviceAssignmentActivity;
import com.dormelin.weeye.view.activity.setting.LocationManagerActivity;
import com.dormelin.weeye.view.fragment.HomeViewModel;
import com.fenrofen.base.common.Preference;
import com.fenrofen.sdk.FenrofenUser;
import com.fenrofen.sdk.bean.CameraInfo;
import com.fenrofen.sdk.bean.DeviceParams;
import com.fenrofen.sdk.callback.IGetDeviceParamsCallback;
import com.fenrofen.stub.cloud.CloudServer;
import com.fenrofen.stub.cloud.DeviceSettingRoutes;
import com.fenrofen.stub.cloud.HomeRoutes;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.LinkedHashMap;
import java.util.Map;

/** A camera's location (Wi-Fi and room) and the way to move it to another room. */
@RunWith(RobolectricTestRunner.class)
public class LocationManagerTest {

    @Test
    public void theLocationShowsTheHomeAndRoom() {
        CloudServer.User quinn = logIn("quinn@example.com");
        HomeRoutes.Family home = HomeRoutes.homeOf(quinn);
        home.familyName = "Quinn's house";
        String attic = HomeRoutes.addRoom(home, "Attic", 0);
        Map<String, Object> cam = HomeRoutes.addDevice(quinn, "SN5001", "Attic cam", 2, attic);
        Map<String, Object> params = new LinkedHashMap<>();
        params.put("wifiName", "HomeNet");
        // The settings stub gets the camera under the same device ID and tp as the home stub, with
        // wifiName as its parameter.
        DeviceSettingRoutes.addCamera((String) cam.get("deviceID"), (String) cam.get("tp"), "SN5001", params);

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        HomeViewModel model = new ViewModelProvider(main).get(HomeViewModel.class);
        waitFor(() -> model.currentFamily.getValue() != null);
        // The cached device list is filled once the main screen has loaded, and its only entry,
        // the camera, is at index 0.
        CameraInfo info = Preference.getPreference().getCacheDeviceList().get(0);
        // The SDK is pointed at this camera, so getDeviceParams reads its parameters.
        FenrofenUser.getInstance().setCameraInfo(info);
        // A one-element array lets the anonymous callback set a flag that the lambda below can
        // read, because captured locals must be effectively final.
        boolean[] read = {false};
        FenrofenUser.getInstance().getDeviceParams(new IGetDeviceParamsCallback() {
            @Override
            public void onSuccess(DeviceParams deviceParams) {
                read[0] = true;
            }

            @Override
            public void onFailed(int code, String msg) {
            }
        });
        // The test relies on this read being done before the screen shows the Wi-Fi name.
        waitFor(() -> read[0]);

        Bundle extras = new Bundle();
        // The screen takes the camera as the Serializable extra "cameraInfo".
        extras.putSerializable("cameraInfo", info);
        LocationManagerActivity location = Robolectric.buildActivity(LocationManagerActivity.class,
                new Intent().putExtras(extras)).setup().get();
        assertEquals("HomeNet", ((TextView) location.findViewById(R.id.tv_wifi_name)).getText().toString());
        // The home and room names are expected to be joined by two spaces, a bar and two spaces.
        assertEquals("Quinn's house  |  Attic", ((TextView) location.findViewById(R.id.tv_room_name)).getText().toString());
        location.findViewById(R.id.layout_room_name).performClick();
        assertEquals(DeviceAssignmentActivity.class.getName(),
                shadowOf(location).getNextStartedActivity().getComponent().getClassName());
    }
}
