package com.dormelin.weeye.play;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.dormelin.weeye.R;
import com.dormelin.weeye.view.activity.device.SingleVideoPlayActivity;
import com.fenrofen.stub.cloud.PartDRoutes;
import com.fenrofen.stub.device.DeviceParamsStandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;
import java.util.Map;

/** C4: switching the camera's motion alarm from the live view reaches the camera's parameters. */
@RunWith(RobolectricTestRunner.class)
public class FeatureSwitchTest extends PlayTestSupport {
    @Test
    public void motionAlarmSwitchedFromTheLiveView() {
        Map<String, Object> params = new HashMap<>();
        params.put("motionDetEnable", 0);
        PartDRoutes.addCamera("721", "TP0100", "SN721", params);
        SingleVideoPlayActivity player = open("721", "SN721", 0);
        player.getPresenter().setMotionAlarm(true);
        assertTrue(waitFor(() -> String.valueOf(DeviceParamsStandIn.get("SN721").reported().get("motionDetEnable")).equals("1")));
    }

    @Test
    public void switchRefusedWhenTheCameraIsGone() {
        PartDRoutes.addCamera("722", "TP0100", "SN722", new HashMap<>());
        SingleVideoPlayActivity player = open("722", "SN722", 0);
        DeviceParamsStandIn.remove("SN722");
        player.getPresenter().setMotionAlarm(true);
        assertTrue(waitFor(() -> player.getString(R.string.toast_setting_fail).equals(ShadowToast.getTextOfLatestToast())));
        assertEquals(null, DeviceParamsStandIn.get("SN722"));
    }
}
