package com.dormelin.weeye.play;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.dormelin.ppsplayer.CameraPlayer;
import com.dormelin.weeye.view.activity.device.SingleVideoPlayActivity;
import com.fenrofen.stub.device.CameraStandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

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
        player.getPresenter().setSoundTouch(CameraPlayer.soundTouchClown);
        assertTrue(waitFor(() -> camera.voiceType == CameraPlayer.soundTouchClown));
        player.getPresenter().stopTwoWayIntercom();
        assertTrue("the line is closed", waitFor(() -> !camera.talking));
    }

    @Test
    public void talkWithoutConnectionIsRefused() {
        SingleVideoPlayActivity player = open("712", "SN712", 0);
        player.getPresenter().getDeviceController().stopConnect(new com.fenrofen.sdk.listener.FenrofenDeviceListener() {
            public void onSuccess(String s) {
            }

            public void onFailed(String s) {
            }
        });
        waitFor(() -> !player.getPresenter().getDeviceController().isConnected());
        player.getPresenter().startTwoWayIntercom();
        waitFor(() -> false);
        assertFalse(CameraStandIn.device("SN712").talking);
        assertEquals(0, CameraStandIn.device("SN712").pan);
    }
}
