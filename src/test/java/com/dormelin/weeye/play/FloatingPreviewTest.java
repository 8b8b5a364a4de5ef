/*
 * Checks PreviewService, the service behind the floating mini-window. startFor turns the intent
 * sent by startFloatWindow into a running service controller. The tests then read the window's
 * views through the window manager's shadow and the stream state through CameraStandIn. Before
 * each test, overlay drawing is allowed and camera state is reset, so no camera keeps the online
 * flag or stream of an earlier test.
 */
package com.dormelin.weeye.play;

import static com.dormelin.weeye.play.PlayTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.widget.LinearLayout;

import com.dormelin.ppsplayer.PPSGLSurfaceView;
import com.dormelin.weeye.R;
import com.dormelin.weeye.service.PreviewService;
import com.fenrofen.sdk.bean.CameraInfo;
import com.fenrofen.stub.device.CameraStandIn;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowSettings;


/** The floating mini-window connects to the camera and shows its live picture. */
@RunWith(RobolectricTestRunner.class)
public class FloatingPreviewTest {
    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        ShadowSettings.setCanDrawOverlays(true);
        CameraStandIn.reset();
    }

    private ServiceController<PreviewService> startFor(String sn) {
        CameraInfo camera = new CameraInfo();
        camera.setSnNum(sn);
        // Robolectric records the start intent instead of running the service, so the test takes
        // the recorded intent and builds the service from it.
        PreviewService.startFloatWindow(app, camera);
        Intent started = shadowOf(app).getNextStartedService();
        // startCommand(0, 1) passes no flags and start ID 1.
        return Robolectric.buildService(PreviewService.class, started).create().startCommand(0, 1);
    }

    @Test
    public void miniWindowShowsTheLiveStream() throws Exception {
        ServiceController<PreviewService> service = startFor("CAM-1");
        // The first view added to the window manager is the mini-window, and layout_window holds
        // the video view as its first child.
        LinearLayout window = (LinearLayout) ((org.robolectric.shadows.ShadowWindowManagerImpl) org.robolectric.shadow.api.Shadow.extract(app.getSystemService(android.view.WindowManager.class)))
                .getViews().get(0).findViewById(R.id.layout_window);
        PPSGLSurfaceView video = (PPSGLSurfaceView) window.getChildAt(0);
        // A non-zero byte at index 5 of the renderer's y buffer is the sign used here that a frame
        // arrived. The frame width from CAM-1 must be 64.
        assertTrue("frames reach the player", waitFor(() -> video.renderer.y != null && video.renderer.y.get(5) != 0));
        assertEquals(64, video.renderer.videoWidth);
        // Destroying the service must remove the video view from the window.
        service.destroy();
        assertTrue(waitFor(() -> window.getChildCount() == 0));
    }

    @Test
    public void startingForASecondCameraSwitchesTheMiniWindowToIt() throws Exception {
        ServiceController<PreviewService> service = startFor("CAM-1");
        // Stream 0 is the stream this window plays for each camera.
        assertTrue(waitFor(() -> CameraStandIn.device("CAM-1").streamId == 0));
        CameraInfo other = new CameraInfo();
        other.setSnNum("CAM-3");
        PreviewService.startFloatWindow(app, other);
        // The second start intent goes to the same service with start ID 2.
        service.withIntent(shadowOf(app).getNextStartedService()).startCommand(0, 2);
        assertTrue("the second camera streams", waitFor(() -> CameraStandIn.device("CAM-3").streamId == 0));
        LinearLayout window = (LinearLayout) ((org.robolectric.shadows.ShadowWindowManagerImpl) org.robolectric.shadow.api.Shadow.extract(app.getSystemService(android.view.WindowManager.class)))
                .getViews().get(0).findViewById(R.id.layout_window);
        // Exactly one child means the view for CAM-1 was replaced rather than joined by a second
        // one.
        assertEquals(1, window.getChildCount());
        service.destroy();
    }

    @Test
    public void offlineCameraClosesTheWindow() throws Exception {
        // CAM-2 is marked offline before the service starts, so its first connection already
        // fails.
        CameraStandIn.device("CAM-2").online = false;
        ServiceController<PreviewService> service = startFor("CAM-2");
        // one retry after 2 s, then the service stops itself
        assertTrue(waitFor(() -> shadowOf(service.get()).isStoppedBySelf()));
    }
}
