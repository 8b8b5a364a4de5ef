/*
 * Opens the feeder's time-album screen with the bundle the feeder page hands over, and checks it
 * against the stub's vlog list for the device. When the requested day matches an entry, the screen
 * shows that day's label and plays its url. When the account's session is gone, the cloud's
 * refusal shows as a toast, with no video and the empty view visible. Both tests build the camera
 * and the dates through the same helpers, so the intent's date equals the stub's videoDate.
 */
package com.dormelin.weeye.pet;

import static com.fenrofen.device.DeviceTestSupport.logIn;
import static com.fenrofen.device.DeviceTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.VideoView;

import com.dormelin.weeye.R;
import com.dormelin.weeye.view.activity.setting.PetVlogActivity;
import com.fenrofen.sdk.bean.CameraInfo;
import com.fenrofen.stub.cloud.CloudServer;
import com.fenrofen.stub.cloud.SmartDeviceRoutes;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/** The feeder page's time album: a day's video opened with the page's bundle, and the cloud refusing. */
@RunWith(RobolectricTestRunner.class)
public class PetVlogTest {

    @Test
    public void theAlbumDayTappedPlaysThatDaysVideo() {
        logIn("feedvlog-h2@example.com");
        CameraInfo camera = camera("952", "PH2952");
        List<Map<String, Object>> vlogs = new ArrayList<>();
        // Two entries; the intent below asks for the first one by its videoDate.
        vlogs.add(Map.of("videoDay", "20260314", "videoDate", day(14), "url", "http://vlog.test/a__vn14.mp4"));
        vlogs.add(Map.of("videoDay", "20260315", "videoDate", day(15), "url", "http://vlog.test/a__vn15.mp4"));
        SmartDeviceRoutes.VLOGS.put("952", vlogs);

        PetVlogActivity vlog = Robolectric.buildActivity(PetVlogActivity.class, albumIntent(camera, day(14))).setup().get();
        VideoView video = vlog.findViewById(R.id.vv_vlog);
        waitFor(() -> video.getVisibility() == View.VISIBLE);
        assertEquals("20260314", ((TextView) vlog.findViewById(R.id.tv_vlog_day)).getText().toString());
        // The video view is given the matched entry's url as its path.
        assertEquals("http://vlog.test/a__vn14.mp4", shadowOf(video).getVideoPath());
    }

    @Test
    public void aRefusedAlbumShowsNoVideo() {
        logIn("feedvlog-gone-h2@example.com");
        CameraInfo camera = camera("953", "PH2953");
        SmartDeviceRoutes.VLOGS.put("953", Collections.singletonList(
                Map.of("videoDay", "20260314", "videoDate", day(14), "url", "http://vlog.test/b__vn14.mp4")));
        // Dropping every session of this account makes the cloud answer the album request with
        // "token invalid".
        CloudServer.get().sessions.values().removeIf(s -> s.user.userAccount.equals("feedvlog-gone-h2@example.com"));

        PetVlogActivity vlog = Robolectric.buildActivity(PetVlogActivity.class, albumIntent(camera, day(14))).setup().get();
        waitFor(() -> "token invalid".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("token invalid", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, vlog.findViewById(R.id.vv_vlog).getVisibility());
        assertEquals(View.VISIBLE, vlog.findViewById(R.id.tv_vlog_empty).getVisibility());
    }

    /** The bundle the feeder page hands over when a day of its album strip is tapped. */
    private static Intent albumIntent(CameraInfo camera, long date) {
        Bundle bundle = new Bundle();
        // The camera goes in as Serializable and the date as a long, under the keys the album
        // screen reads.
        bundle.putSerializable("cameraInfo", camera);
        bundle.putLong("timeAlbumDate", date);
        return new Intent(RuntimeEnvironment.getApplication(), PetVlogActivity.class).putExtras(bundle);
    }

    private static long day(int day) {
        Calendar c = Calendar.getInstance();
        // clear() zeroes the seconds and milliseconds, so day(14) gives the same millis in the
        // intent and in the stub's entry. Each value is 09:00 on day n of one fixed month.
        c.clear();
        c.set(2026, Calendar.MARCH, day, 9, 0);
        return c.getTimeInMillis();
    }

    private static CameraInfo camera(String deviceID, String sn) {
        // Only id, serial number and type are set.
        CameraInfo info = new CameraInfo();
        info.setDeviceID(deviceID);
        info.setSnNum(sn);
        info.setTp("PF1");
        return info;
    }
}
