/*
 * Tests the temperature unit page of a camera whose JSON sets tmpr to 1. It opens the settings hub
 * and follows the temperature unit row to TemperatureUnitActivity. It then checks that picking the
 * second row stores 1 in MMKV under a key made of the user ID, the serial and "TempUnit".
 */
package com.dormelin.weeye.setting;

import static org.junit.Assert.assertEquals;

import androidx.recyclerview.widget.RecyclerView;

import com.dormelin.weeye.R;
import com.dormelin.weeye.view.activity.setting.CameraSettingActivity;
import com.dormelin.weeye.view.activity.setting.TemperatureUnitActivity;
import com.fenrofen.sdk.FenrofenUser;
import com.fenrofen.sdk.utils.MMKVUtil;
import com.fenrofen.stub.cloud.DeviceSettingRoutes;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.HashMap;

/** The temperature unit of a camera with a thermometer, kept on the phone per user and camera. */
@RunWith(RobolectricTestRunner.class)
public class TemperatureUnitTest extends SettingTestSupport {
    private static final String CAMERA = "{\"deviceID\":\"508\",\"snNum\":\"SN508\",\"tp\":\"TP0800\","
            + "\"deviceName\":\"Nursery\",\"ver\":20,\"devTypeID\":3,\"tmpr\":1,\"relayLicenseID\":\"\"}";

    @Test
    public void fahrenheitIsKeptForTheCamera() {
        // An empty params map is enough because the unit is read from and written to MMKV, not the
        // camera's params.
        DeviceSettingRoutes.addCamera("508", "TP0800", "SN508", new HashMap<>());
        CameraSettingActivity hub = CameraSettingTest.open(CAMERA);
        waitFor(() -> hub.getParamsStatus() == 1);
        hub.findViewById(R.id.layout_temperature_unit_setting).performClick();
        TemperatureUnitActivity unit = follow(hub, TemperatureUnitActivity.class);

        // The key is the user ID followed by "SN508TempUnit"; for a user ID of 7 it would be
        // "7SN508TempUnit". decodeInt is given a default of 0, so the first assert passes both
        // when the key is unset and when it holds 0.
        String key = FenrofenUser.getInstance().getUserInfo().getUserID() + "SN508TempUnit";
        assertEquals(0, MMKVUtil.mmkv.decodeInt(key, 0));
        RecyclerView list = unit.findViewById(R.id.recyclerView);
        // The RecyclerView has no size in a test until it is measured and laid out; without this
        // it makes no view holders and findViewHolderForAdapterPosition would return null.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 1000);
        // Clicking adapter position 1 is what turns the stored value from 0 into 1.
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        assertEquals(1, MMKVUtil.mmkv.decodeInt(key, 0));
    }
}
