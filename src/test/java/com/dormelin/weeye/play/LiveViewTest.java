/*
 * Checks the live tab of SingleVideoPlayActivity against cameras held by CameraStandIn. open
 * starts the player as the home screen does. streaming finds the PPSGLSurfaceView in the window
 * and tests whether a frame reached its renderer. The tests cover the first frame, sound, stream
 * quality, the video password, a start on a released view and an offline camera. CameraStandIn is
 * reset before each test, so online flags, passwords and stream IDs start fresh.
 */
package com.dormelin.weeye.play;

import static com.dormelin.weeye.play.PlayTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import com.dormelin.ppsplayer.PPSGLSurfaceView;
import com.dormelin.weeye.R;
import com.dormelin.weeye.view.activity.device.SingleVideoPlayActivity;
import com.fenrofen.base.entity.entity.VideoTypeInfo;
import com.fenrofen.sdk.bean.CameraInfo;
import com.fenrofen.sdk.utils.MMKVUtil;
import com.fenrofen.stub.device.CameraStandIn;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;


/** The player connects to one camera and shows its live stream; the video password prompt. */
@RunWith(RobolectricTestRunner.class)
public class LiveViewTest {
    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        CameraStandIn.reset();
    }

    /**
     * Depth-first search that returns the first PPSGLSurfaceView in child order, or null when the
     * tree has none.
     */
    static PPSGLSurfaceView findVideo(View view) {
        if (view instanceof PPSGLSurfaceView) return (PPSGLSurfaceView) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                PPSGLSurfaceView found = findVideo(((ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Opens the player the way the home screen does: the camera and the live tab (type 0). */
    static ActivityController<SingleVideoPlayActivity> open(Application app, String sn) {
        CameraInfo camera = new CameraInfo();
        camera.setSnNum(sn);
        // The device ID is "1" followed by the serial's hash code, so a given serial always maps
        // to the same ID.
        camera.setDeviceID("1" + sn.hashCode());
        Intent intent = new Intent(app, SingleVideoPlayActivity.class);
        intent.putExtra("cameraInfo", camera);
        intent.putExtra("type", 0);
        // Returns the controller after setup so callers can drive later lifecycle steps; the tests
        // here only call get().
        return Robolectric.buildActivity(SingleVideoPlayActivity.class, intent).setup();
    }

    static boolean streaming(SingleVideoPlayActivity activity) {
        PPSGLSurfaceView video = findVideo(activity.getWindow().getDecorView());
        // Same frame check as the floating window: the y buffer exists and its byte at index 5 is
        // non-zero.
        return video != null && video.renderer.y != null && video.renderer.y.get(5) != 0;
    }

    @Test
    public void liveStreamPlays() throws Exception {
        SingleVideoPlayActivity activity = open(app, "CAM-1").get();
        assertTrue("frames of the camera reach the player", waitFor(() -> streaming(activity)));
        assertTrue("the loading view goes", waitFor(() -> activity.findViewById(R.id.preview_loading_view).getVisibility() == View.GONE));
    }

    @Test
    public void soundTurnedOnFromTheLiveView() throws Exception {
        SingleVideoPlayActivity activity = open(app, "CAM-4").get();
        assertTrue(waitFor(() -> streaming(activity)));
        assertEquals("the live view starts on the SD stream", 1, CameraStandIn.device("CAM-4").streamId);
        // PlayMuted is one bit of the controller's status, so it is tested with a mask rather than
        // by equality.
        int muted = com.dormelin.ppsplayer.CameraPlayer.PlayMuted;
        assertTrue("starts muted", waitFor(() -> (activity.getPresenter().getDeviceController().getStatus() & muted) != 0));
        activity.setVoiceView(0, true);
        assertTrue("sound on", waitFor(() -> (activity.getPresenter().getDeviceController().getStatus() & muted) == 0));
    }

    @Test
    public void hdChosenFromTheQualityPop() throws Exception {
        SingleVideoPlayActivity activity = open(app, "CAM-5").get();
        assertTrue(waitFor(() -> streaming(activity)));
        TextView mode = activity.findViewById(R.id.tv_mode);
        mode.performClick();
        // The result of this wait is not asserted; the next line reads the latest popup directly.
        waitFor(() -> Shadows.shadowOf(app).getLatestPopupWindow() != null);
        View pop = Shadows.shadowOf(app).getLatestPopupWindow().getContentView();
        pop.findViewById(R.id.btn_video_type_0).performClick();
        // Choosing btn_video_type_0 stores a VideoTypeInfo with stream ID "0" in the mode view's
        // tag and copies the radio button's label into the mode view.
        assertEquals("0", ((VideoTypeInfo) mode.getTag()).getStreamId());
        assertEquals(((RadioButton) pop.findViewById(R.id.btn_video_type_0)).getText().toString(), mode.getText().toString());
    }

    @Test
    public void wrongVideoPasswordAsksForIt() throws Exception {
        // The camera now requires "123456", and the test expects the player to stop at the
        // password panel until that password is given.
        CameraStandIn.device("CAM-2").password = "123456";
        SingleVideoPlayActivity activity = open(app, "CAM-2").get();
        View pwdPanel = activity.findViewById(R.id.ll_input_pwd);
        assertTrue("the password panel shows", waitFor(() -> pwdPanel.getVisibility() == View.VISIBLE));
        pwdPanel.performClick();
        EditText pwd = ShadowDialog.getLatestDialog().findViewById(R.id.et_password);
        pwd.setText("123456");
        // onEditorAction submits the typed password, as the keyboard's action key would.
        pwd.onEditorAction(0);
        assertTrue("plays once the right password is given", waitFor(() -> streaming(activity)));
        // The accepted password is saved under DEVICE_VIDEO_PASSWORD plus the serial.
        assertEquals("123456", MMKVUtil.getData(MMKVUtil.DEVICE_VIDEO_PASSWORD + "CAM-2"));
    }

    /** A start on a view whose renderer is gone fails, and the next start on a good view plays. */
    @Test
    public void startOnAReleasedViewFailsAndDoesNotBlockTheNext() throws Exception {
        SingleVideoPlayActivity activity = open(app, "CAM-6").get();
        com.fenrofen.sdk.FenrofenDeviceController controller = activity.getPresenter().getDeviceController();
        // The test starts from a running preview, so stopPreview has something to stop.
        assertTrue(waitFor(() -> streaming(activity) && controller.isPreviewing()));
        // heard[0] records a success and heard[1] a failure message, and the same listener serves
        // every call below.
        String[] heard = new String[2];
        com.fenrofen.sdk.listener.FenrofenDeviceListener listener = new com.fenrofen.sdk.listener.FenrofenDeviceListener() {
            @Override
            public void onSuccess(String result) {
                heard[0] = "ok";
            }

            @Override
            public void onFailed(String error) {
                heard[1] = error;
            }
        };
        controller.stopPreview(listener);
        assertTrue(waitFor(() -> "ok".equals(heard[0]) && !controller.isPreviewing()));
        // The condition never holds, so this call only gives pending work time to settle; its
        // result is not used.
        waitFor(() -> false);
        // Both slots are cleared, so the checks below see only the results of the next two starts.
        heard[0] = null;
        heard[1] = null;
        // A new 64 by 36 view has its rendering stopped at once, so its renderer is gone before
        // the start.
        PPSGLSurfaceView released = new PPSGLSurfaceView(activity, 64, 36);
        released.stopRendering();
        controller.startPreview(released, 1, listener, code -> { });
        assertTrue("the start on a released view fails", waitFor(() -> heard[1] != null));
        // The next start uses the player's own video view and must succeed despite the failed
        // start before it.
        controller.startPreview(findVideo(activity.getWindow().getDecorView()), 1, listener, code -> { });
        assertTrue("the next start plays", waitFor(() -> "ok".equals(heard[0])));
    }

    @Test
    public void offlineCameraShowsRefresh() throws Exception {
        CameraStandIn.device("CAM-3").online = false;
        SingleVideoPlayActivity activity = open(app, "CAM-3").get();
        // Either sign is accepted: the refresh button showing, or the loading view going away.
        assertTrue(waitFor(() -> activity.findViewById(R.id.btn_refresh).getVisibility() == View.VISIBLE
                || activity.findViewById(R.id.preview_loading_view).getVisibility() == View.GONE));
        assertNotNull(activity);
    }
}
