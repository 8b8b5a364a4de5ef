package com.dormelin.weeye.setting;

import static org.junit.Assert.assertEquals;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.CompoundButton;

import com.dormelin.weeye.R;
import com.dormelin.weeye.view.activity.setting.CameraSettingActivity;
import com.dormelin.weeye.view.activity.setting.RingSettingActivity;
import com.dormelin.weeye.view.activity.setting.WirelessChimeSettingActivity;
import com.fenrofen.base.view.IndicatorView;
import com.fenrofen.stub.cloud.DeviceSettingRoutes;
import com.fenrofen.stub.device.DeviceParamsStandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;
import java.util.Map;

/** A doorbell's wireless chime, from the hub's ring row. */
@RunWith(RobolectricTestRunner.class)
public class WirelessChimeTest extends SettingTestSupport {
    /**
     * deviceID 541 and snNum SN541 must match the addCamera call and the serial read from
     * DeviceParamsStandIn.
     */
    private static final String BELL = "{\"deviceID\":\"541\",\"snNum\":\"SN541\",\"tp\":\"TP0541\","
            + "\"deviceName\":\"Front bell\",\"ver\":20,\"devTypeID\":4,\"wlb\":15,\"relayLicenseID\":\"\"}";

    private WirelessChimeSettingActivity chime() {
        Map<String, Object> params = new HashMap<>();
        params.put("wirelessChimeEnable", 1);
        // The chime starts on, at volume 25, so the tap below has to change the volume.
        params.put("wirelessChimeVolume", 25);
        DeviceSettingRoutes.addCamera("541", "TP0541", "SN541", params);
        CameraSettingActivity hub = CameraSettingTest.open(BELL);
        waitFor(() -> hub.getParamsStatus() == 1);
        hub.findViewById(R.id.layout_ring).performClick();
        RingSettingActivity ring = follow(hub, RingSettingActivity.class);
        ring.findViewById(R.id.layout_wireless_bell).performClick();
        return follow(ring, WirelessChimeSettingActivity.class);
    }

    @Test
    public void loudestVolumeTappedReachesTheChime() {
        WirelessChimeSettingActivity chime = chime();
        IndicatorView volume = chime.findViewById(R.id.indicatorView_volume);
        // The indicator gets a 300 by 40 size by hand, because a test gives it none and a touch
        // position would otherwise have no meaning.
        volume.layout(0, 0, 300, 40);
        long now = SystemClock.uptimeMillis();
        // A single up event at x 250 of the 300 width, halfway down, is the tap on the loudest
        // step.
        volume.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 250, 20, 0));
        // The success toast is awaited before the camera's reported volume is read.
        waitFor(() -> chime.getString(R.string.toast_set_success).equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(75, DeviceParamsStandIn.get("SN541").reported().get("wirelessChimeVolume"));
    }

    @Test
    public void reminderRefusedByAnOfflineBellShowsTheFailure() {
        WirelessChimeSettingActivity chime = chime();
        // The bell is removed after its page has loaded, so turning the reminder switch off fails
        // and the failure toast must appear.
        DeviceParamsStandIn.remove("SN541");
        ((CompoundButton) chime.findViewById(R.id.switch_chime_reminder)).setChecked(false);
        waitFor(() -> chime.getString(R.string.toast_setting_fail).equals(ShadowToast.getTextOfLatestToast()));
    }
}
