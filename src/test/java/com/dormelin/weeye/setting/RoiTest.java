/*
 * Reaches the area screen through the hub's alarm row and the motion screen, and waits until its
 * save button appears. It then paints by sending a down, a move and an up touch across the grid's
 * top row. The first test saves, expects the hex bitmap in the device's reported roiInfo, then
 * opens the area screen again and checks that the grid reads back three filled cells and the same
 * hex. The second test removes the device before saving and checks that the DeviceParams in the
 * result intent has no roiInfo.
 */
package com.dormelin.weeye.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.dormelin.weeye.R;
import com.dormelin.weeye.view.activity.setting.CameraSettingActivity;
import com.dormelin.weeye.view.activity.setting.MotionActivity;
import com.dormelin.weeye.view.activity.setting.RoiActivity;
import com.fenrofen.base.view.RoiGridView;
import com.fenrofen.sdk.bean.DeviceParams;
import com.fenrofen.stub.cloud.DeviceSettingRoutes;
import com.fenrofen.stub.device.DeviceParamsStandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;
import java.util.Map;

/** The motion-detection area, painted on the grid over the live picture (hub, motion, area). */
@RunWith(RobolectricTestRunner.class)
public class RoiTest extends SettingTestSupport {
    /**
     * deviceID 521, tp TP0200 and serial SN521 match the addCamera calls in both tests, and each
     * test registers the camera before calling roi.
     */
    private static final String CAMERA = "{\"deviceID\":\"521\",\"snNum\":\"SN521\",\"tp\":\"TP0200\","
            + "\"deviceName\":\"Drive\",\"ver\":20,\"devTypeID\":2,\"mdt\":1,\"relayLicenseID\":\"\"}";

    /** The area screen as the motion screen opens it; once the picture plays, the grid can be painted. */
    private static RoiActivity roi() {
        CameraSettingActivity hub = CameraSettingTest.open(CAMERA);
        // Waits for status 1 before using the hub's rows.
        waitFor(() -> hub.getParamsStatus() == 1);
        // A camera with motion detection only: the alarm row opens the motion screen itself.
        hub.findViewById(R.id.layout_detection_alarm).performClick();
        MotionActivity motion = follow(hub, MotionActivity.class);
        motion.findViewById(R.id.layout_roi).performClick();
        return follow(motion, RoiActivity.class);
    }

    private static RoiActivity playing() {
        RoiActivity roi = roi();
        // Polls until the save layout turns VISIBLE.
        waitFor(() -> roi.findViewById(R.id.layout_save).getVisibility() == View.VISIBLE);
        return roi;
    }

    /** Drags a finger along the grid's top row over its first three cells. */
    private static RoiGridView paint(RoiActivity roi) {
        RoiGridView grid = roi.findViewById(R.id.roi_grid_view);
        // A view that has not been laid out has zero size, so the grid is given 1600 by 900 before
        // any touch reaches it.
        grid.layout(0, 0, 1600, 900);
        // All three events share one timestamp.
        long now = SystemClock.uptimeMillis();
        // The touches at x 50, 150 and 250, all at y 50, are expected to fill three cells of the
        // top row, one for each point.
        grid.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 50, 50, 0));
        grid.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_MOVE, 150, 50, 0));
        grid.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 250, 50, 0));
        return grid;
    }

    @Test
    public void areaPaintedOnTheGridReachesTheCameraAndReadsBack() {
        Map<String, Object> params = new HashMap<>();
        params.put("motionDetEnable", 1);
        DeviceSettingRoutes.addCamera("521", "TP0200", "SN521", params);
        RoiActivity roi = playing();
        paint(roi);
        roi.findViewById(R.id.layout_save).performClick();
        waitFor(() -> roi.getString(R.string.toast_set_success).equals(ShadowToast.getTextOfLatestToast()));
        // The reported roiInfo is a map, and its bitmap key holds the hex string.
        Map<?, ?> area = (Map<?, ?>) DeviceParamsStandIn.get("SN521").reported().get("roiInfo");
        // The leading e is binary 1110, so the first three cells are set and all the rest are
        // clear.
        assertEquals("e00000000000000000000000000000000000", area.get("bitmap"));

        // A fresh hub, motion and area chain reads the saved area back from the device; only the
        // grid's state is checked, so there is no wait for the picture to play.
        RoiGridView again = roi().findViewById(R.id.roi_grid_view);
        assertEquals(3, again.getFilledSize());
        assertEquals("e00000000000000000000000000000000000", again.getSelectHex());
    }

    @Test
    public void areaTheCameraCannotTakeIsNotKept() {
        // Empty parameters give the camera no stored area to start from.
        DeviceSettingRoutes.addCamera("521", "TP0200", "SN521", new HashMap<>());
        RoiActivity roi = playing();
        paint(roi);
        // The device is removed after the picture plays, so only the save fails.
        DeviceParamsStandIn.remove("SN521");
        roi.findViewById(R.id.layout_save).performClick();
        waitFor(() -> roi.getString(R.string.toast_setting_fail).equals(ShadowToast.getTextOfLatestToast()));
        // The screen is finished first; the result intent checked next is the one it leaves on
        // closing.
        roi.finish();
        DeviceParams returned = (DeviceParams) shadowOf(roi).getResultIntent().getSerializableExtra("deviceParams");
        // After a failed save, the returned DeviceParams keeps roiInfo null instead of the painted
        // area.
        assertNull(returned.roiInfo);
    }
}
