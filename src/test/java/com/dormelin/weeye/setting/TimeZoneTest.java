package com.dormelin.weeye.setting;

import static com.fenrofen.device.DeviceTestSupport.layOut;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dormelin.weeye.R;
import com.dormelin.weeye.view.activity.setting.CameraSettingActivity;
import com.dormelin.weeye.view.activity.setting.TimeZoneSelectActivity;
import com.dormelin.weeye.view.activity.setting.TimeZoneSettingActivity;
import com.fenrofen.stub.cloud.DeviceSettingRoutes;
import com.fenrofen.stub.device.DeviceParamsStandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;
import java.util.Map;

/** The device's time zone, picked from the cloud's list (the host starts the page: nothing opens it). */
@RunWith(RobolectricTestRunner.class)
public class TimeZoneTest extends SettingTestSupport {
    private static final String CAMERA = "{\"deviceID\":\"608\",\"snNum\":\"SN608\",\"tp\":\"TP0608\","
            + "\"deviceName\":\"Garage\",\"ver\":20,\"devTypeID\":2,\"relayLicenseID\":\"\"}";

    private TimeZoneSettingActivity page() {
        Map<String, Object> params = new HashMap<>();
        // isTimeZoneAuto 0 and the zone string set the starting state; the page shows that string
        // exactly as given.
        params.put("isTimeZoneAuto", 0);
        params.put("timeZoneTime", "Asia/Tokyo GMT+09:00");
        DeviceSettingRoutes.addCamera("608", "TP0608", "SN608", params);
        CameraSettingActivity hub = CameraSettingTest.open(CAMERA);
        waitFor(() -> hub.getParamsStatus() == 1);
        return Robolectric.buildActivity(TimeZoneSettingActivity.class).setup().get();
    }

    @Test
    public void aTimeZoneIsPickedFromTheList() {
        TimeZoneSettingActivity page = page();
        assertEquals("Asia/Tokyo GMT+09:00", ((TextView) page.findViewById(R.id.tv_zone)).getText().toString());
        page.findViewById(R.id.layout_time_zone).performClick();
        Intent open = shadowOf(page).getNextStartedActivity();
        TimeZoneSelectActivity select = Robolectric.buildActivity(TimeZoneSelectActivity.class, open).setup().get();
        RecyclerView list = select.findViewById(R.id.recycler_region);
        // More than 100 items shows the full zone list has arrived from the cloud stub before the
        // search narrows it.
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 100);
        ((EditText) select.findViewById(R.id.et_region_search)).setText("Europe/Paris");
        assertEquals(1, list.getAdapter().getItemCount());
        // The list is laid out so that its first row exists as a child that can be clicked.
        layOut(list);
        list.getChildAt(0).performClick();
        Intent result = shadowOf(select).getResultIntent();
        // The zone page's result is delivered by hand, together with the intent the setting page
        // started it with.
        shadowOf(page).receiveResult(open, Activity.RESULT_OK, result);
        // The test first waits until the camera reports the new zone, then until the label shows
        // it.
        waitFor(() -> "Europe/Paris GMT+01:00".equals(DeviceParamsStandIn.get("SN608").reported().get("timeZoneTime")));
        waitFor(() -> "Europe/Paris GMT+01:00".equals(((TextView) page.findViewById(R.id.tv_zone)).getText().toString()));
    }

    @Test
    public void deletingALetterKeepsTheSearch() {
        page();
        TimeZoneSelectActivity select = Robolectric.buildActivity(TimeZoneSelectActivity.class).setup().get();
        RecyclerView list = select.findViewById(R.id.recycler_region);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 100);
        EditText search = select.findViewById(R.id.et_region_search);
        // "Europe/Pariss" matches nothing; deleting its last letter must search again and find the
        // single zone.
        search.setText("Europe/Pariss");
        search.getText().delete(search.length() - 1, search.length());
        assertEquals(1, list.getAdapter().getItemCount());
    }

    @Test
    public void anOfflineCameraKeepsItsZone() {
        TimeZoneSettingActivity page = page();
        DeviceParamsStandIn.remove("SN608");
        page.findViewById(R.id.layout_time_zone).performClick();
        Intent open = shadowOf(page).getNextStartedActivity();
        // The pick is faked as a result with a timeZone extra, so the zone list is never opened.
        shadowOf(page).receiveResult(open, Activity.RESULT_OK, new Intent().putExtra("timeZone", "Europe/Paris GMT+01:00"));
        waitFor(() -> page.getString(R.string.toast_setting_fail).equals(ShadowToast.getTextOfLatestToast()));
        // After the failure the label still shows the zone the camera started with.
        assertEquals("Asia/Tokyo GMT+09:00", ((TextView) page.findViewById(R.id.tv_zone)).getText().toString());
    }
}
