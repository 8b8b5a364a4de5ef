package com.dormelin.weeye.play;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Canvas;
import android.view.View;

import com.dormelin.ppsplayer.CameraPlayer;
import com.dormelin.weeye.R;
import com.dormelin.weeye.view.activity.device.SingleVideoPlayActivity;
import com.fenrofen.base.view.PTZRoundView;
import com.fenrofen.sdk.bean.CameraInfo;
import com.fenrofen.sdk.utils.GsonUtil;
import com.fenrofen.stub.device.CameraStandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowCanvas;


/** Pan/tilt and talking to the camera, with the voice changer. */
@RunWith(RobolectricTestRunner.class)
public class PtzTalkTest extends PlayTestSupport {
    @Test
    public void panTiltAndTwoWayTalkReachTheCamera() {
        SingleVideoPlayActivity player = open("711", "SN711", 0);
        CameraStandIn.Device camera = CameraStandIn.device("SN711");
        player.getPresenter().startPTZControl("left");
        assertTrue("the lens turns left", waitFor(() -> camera.pan == -1));
        player.getPresenter().stopPTZControl();
        player.getPresenter().startPTZControl("up");
        assertTrue("the lens tilts up", waitFor(() -> camera.tilt == 1));

        player.getPresenter().startTwoWayIntercom();
        assertTrue("the line is open", waitFor(() -> camera.talking));
        // The device's voiceType is compared with the same CameraPlayer constant, so the check
        // holds whatever value soundTouchClown has.
        player.getPresenter().setSoundTouch(CameraPlayer.soundTouchClown);
        assertTrue(waitFor(() -> camera.voiceType == CameraPlayer.soundTouchClown));
        player.getPresenter().stopTwoWayIntercom();
        assertTrue("the line is closed", waitFor(() -> !camera.talking));
    }

    @Test
    public void talkWithoutConnectionIsRefused() {
        SingleVideoPlayActivity player = open("712", "SN712", 0);
        // The listener ignores both outcomes; the test only waits for isConnected to turn false
        // below.
        player.getPresenter().getDeviceController().stopConnect(new com.fenrofen.sdk.listener.FenrofenDeviceListener() {
            public void onSuccess(String s) {
            }

            public void onFailed(String s) {
            }
        });
        waitFor(() -> !player.getPresenter().getDeviceController().isConnected());
        player.getPresenter().startTwoWayIntercom();
        // A condition that never holds makes waitFor run all 150 rounds, about 3 s of real sleep
        // and 7.5 s of main-looper time, so a stray talk request has time to reach the device
        // before the asserts.
        waitFor(() -> false);
        assertFalse(CameraStandIn.device("SN712").talking);
        // A pan still at 0 shows that no pan/tilt command went out either.
        assertEquals(0, CameraStandIn.device("SN712").pan);
    }

    @Test
    public void padOpenedFromTheLiveViewShowsItsDirectionArrows() {
        // The camera is parsed from JSON so that it carries a ptz field, which open passes to the
        // player in the intent; cameras built by open(deviceID, sn, type) have none.
        CameraInfo camera = GsonUtil.fromJson("{\"deviceID\":\"713\",\"snNum\":\"SN713\",\"tp\":\"TP0100\",\"ptz\":3}", CameraInfo.class);
        SingleVideoPlayActivity player = open(camera, 0);
        View root = player.getWindow().getDecorView();
        String ptz = player.getString(R.string.com_ptz);
        find(root, ptz).performClick();
        // The pad is matched both by type and by its parent's id, so a PTZRoundView elsewhere in
        // the layout is not picked.
        View pad = find(root, v -> v instanceof PTZRoundView && ((View) v.getParent()).getId() == R.id.rl_cloud_control);
        assertTrue("the pad opens", pad.isShown());
        Canvas canvas = new Canvas();
        pad.draw(canvas);
        // ShadowCanvas.visualize gives a text record of the draw calls, so the arrow is checked by
        // its drawable's name appearing in that record.
        assertTrue("the sectors carry their arrows", ShadowCanvas.visualize(canvas).contains("ic_ptz_right"));
    }
}
