/*
 * Opens VoiceBellCallActivity as an answered call would, with fragment_type 0 and the bell's
 * CameraInfo, and follows the talk into FloatingService's overlay window. The first test moves the
 * call into the floating window and checks that the line stays open. It then hangs up from that
 * window and expects the service to stop itself and the shared bell controller to disconnect. The
 * second test starts the service twice and counts the windows it adds; the third hangs up with
 * Back. Overlay permission is granted through ShadowSettings before the service runs.
 */
package com.dormelin.weeye.play;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.WindowManager;

import com.dormelin.weeye.R;
import com.dormelin.weeye.service.FloatingService;
import com.dormelin.weeye.view.activity.device.VoiceBellCallActivity;
import com.fenrofen.sdk.FenrofenUser;
import com.fenrofen.sdk.bean.CameraInfo;
import com.fenrofen.stub.device.CameraStandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowWindowManagerImpl;
import org.robolectric.util.ReflectionHelpers;

/** Talking to a voice bell, as an answered call opens it, goes on in the floating window and ends there. */
@RunWith(RobolectricTestRunner.class)
public class VoiceBellFloatingTest extends PlayTestSupport {

    @Test
    public void voiceBellTalkShrinksToTheFloatingWindowAndHangsUpThere() {
        ShadowSettings.setCanDrawOverlays(true);
        CameraInfo bell = new CameraInfo();
        bell.setSnNum("VB1");
        bell.setDeviceName("Porch");
        Intent intent = new Intent(app, VoiceBellCallActivity.class);
        intent.putExtra("fragment_type", 0);
        intent.putExtra("cameraInfo", bell);
        VoiceBellCallActivity talk = Robolectric.buildActivity(VoiceBellCallActivity.class, intent).setup().get();
        CameraStandIn.Device device = CameraStandIn.device("VB1");
        assertTrue("the talk line is open", waitFor(() -> device.talking));

        talk.findViewById(R.id.iv_floating).performClick();
        // Under Robolectric the click only records a service start, so the test takes that intent
        // and builds the service from it.
        Intent started = shadowOf(app).getNextStartedService();
        assertEquals(FloatingService.class.getName(), started.getComponent().getClassName());
        ServiceController<FloatingService> service = Robolectric.buildService(FloatingService.class, started).create().startCommand(0, 1);
        ShadowWindowManagerImpl windows = Shadow.extract(app.getSystemService(WindowManager.class));
        // The newest view added to the window manager is taken as the floating window, since other
        // views may already be listed.
        View window = windows.getViews().get(windows.getViews().size() - 1);
        assertTrue("the talk goes on", device.talking);

        window.findViewById(R.id.open).performClick();
        // The close button is searched on whatever view is newest after open is clicked, so it is
        // still found if open adds a view of its own.
        windows.getViews().get(windows.getViews().size() - 1).findViewById(R.id.close).performClick();
        assertTrue(shadowOf(service.get()).isStoppedBySelf());
        assertTrue("the bell is hung up", waitFor(() -> !FenrofenUser.getInstance().getBellController().isConnected()));
        assertFalse(FenrofenUser.getInstance().getBellController().isConnected());
    }

    @Test
    public void aSecondStartKeepsTheOneFloatingWindow() {
        ShadowSettings.setCanDrawOverlays(true);
        ShadowWindowManagerImpl windows = Shadow.extract(app.getSystemService(WindowManager.class));
        // Views from earlier work may already be registered, so the count is taken first and only
        // the difference is checked.
        int before = windows.getViews().size();
        Intent start = new Intent(app, FloatingService.class).putExtra("speak_time", 5);
        ServiceController<FloatingService> service = Robolectric.buildService(FloatingService.class, start).create().startCommand(0, 1);
        // A second start with a new startId must leave exactly one more view than before, so the
        // service keeps its one window.
        service.startCommand(0, 2);
        assertEquals(before + 1, windows.getViews().size());
        service.destroy();
        // Destroying the service must remove its window, bringing the count back to where it
        // started.
        assertEquals(before, windows.getViews().size());
    }

    @Test
    public void backOnTheTalkScreenHangsUp() {
        CameraInfo bell = new CameraInfo();
        bell.setSnNum("VB2");
        bell.setDeviceName("Gate");
        Intent intent = new Intent(app, VoiceBellCallActivity.class);
        intent.putExtra("fragment_type", 0);
        intent.putExtra("cameraInfo", bell);
        VoiceBellCallActivity talk = Robolectric.buildActivity(VoiceBellCallActivity.class, intent).setup().get();
        CameraStandIn.Device device = CameraStandIn.device("VB2");
        assertTrue("the talk line is open", waitFor(() -> device.talking));

        talk.onBackPressed();
        // isFinishing shows that Back closed the screen; the hang-up is then awaited on the shared
        // controller.
        assertTrue(talk.isFinishing());
        assertTrue("the bell is hung up", waitFor(() -> !FenrofenUser.getInstance().getBellController().isConnected()));
        // The shared bell controller finishes its disconnect a moment after it reports logged out;
        // the next test must not reconnect before that.
        Object player = ReflectionHelpers.getField(FenrofenUser.getInstance().getBellController(), "player");
        // The private field is read by reflection and unboxed, so it must exist on the player and
        // hold a non-null Boolean, or the wait throws.
        assertTrue(waitFor(() -> !(Boolean) ReflectionHelpers.getField(player, "isQuiting")));
    }
}
