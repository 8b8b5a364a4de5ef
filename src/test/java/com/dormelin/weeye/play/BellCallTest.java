/*
 * Drives a doorbell call from ring to hang-up, using the camera stub and the playback routes stub,
 * with app and the boolean waitFor from PlayTestSupport. A ring arrives either as a push intent to
 * the splash screen or as a broadcast to BellCallService. Both paths end in a started
 * BellCallActivity, which callScreen finds and builds. The tests then answer and check that the
 * picture streams, the talk line opens, and the cloud hears the answer and the hang-up. Two
 * further tests check that an offline bell offers refresh and that a locked bell asks for its
 * password first.
 */
package com.dormelin.weeye.play;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.dormelin.weeye.R;
import com.dormelin.weeye.SplashActivity;
import com.dormelin.weeye.service.BellCallService;
import com.dormelin.weeye.view.activity.device.BellCallActivity;
import com.fenrofen.stub.cloud.PlaybackRoutes;
import com.fenrofen.stub.device.CameraStandIn;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** A doorbell call is answered (picture, talk, the cloud hears it) and hung up. */
@RunWith(RobolectricTestRunner.class)
public class BellCallTest extends PlayTestSupport {

    @Before
    public void grantMicrophone() {
        // Answering opens the talk line, which uses the microphone, so every test starts with the
        // permission granted.
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO);
    }

    /** The call screen the app opened, started with the intent it was given. */
    private BellCallActivity callScreen() {
        // Started activities are taken in order, and ones of other classes are skipped until the
        // call screen's intent turns up.
        Intent call = shadowOf(app).getNextStartedActivity();
        while (call != null && !BellCallActivity.class.getName().equals(call.getComponent().getClassName())) {
            call = shadowOf(app).getNextStartedActivity();
        }
        return Robolectric.buildActivity(BellCallActivity.class, call).setup().get();
    }

    @Test
    public void pushedRingIsAnsweredWithPictureAndTalkThenHungUp() {
        // The extras a push hands to the splash screen; deviceID and msgID later form the key the
        // cloud records.
        Intent push = new Intent(app, SplashActivity.class);
        push.putExtra("msgType", "3");
        push.putExtra("bellVoice", "1");
        push.putExtra("uuid", "BELL901");
        push.putExtra("deviceID", "901");
        push.putExtra("deviceName", "Front door");
        push.putExtra("msgID", "55");
        push.putExtra("msgTime", String.valueOf(System.currentTimeMillis()));
        // The splash screen reads the push and starts the call screen, which callScreen then picks
        // up.
        Robolectric.buildActivity(SplashActivity.class, push).setup();
        BellCallActivity bell = callScreen();
        assertEquals("Front door", ((TextView) bell.findViewById(R.id.tv_bell_name)).getText().toString());

        bell.findViewById(R.id.btn_accept).performClick();
        CameraStandIn.Device door = CameraStandIn.device("BELL901");
        // streamId 1 on the bell's stub marks the picture the test expects after an answer.
        assertTrue("the bell's picture streams", waitFor(() -> door.streamId == 1));
        // the player marks the talk as on just after the bell takes it; a hang-up before that finds nothing to stop
        assertTrue("the talk line is open", waitFor(() -> door.talking
                && (com.fenrofen.sdk.FenrofenUser.getInstance().getBellController().getStatus() & com.dormelin.ppsplayer.CameraPlayer.Voicing) != 0));
        // The stub records an answer as deviceID/msgID, here 901 and 55.
        assertTrue("the cloud hears the answer", waitFor(() -> PlaybackRoutes.ANSWERED.contains("901/55")));

        // ButterKnife takes taps again once the main looper has run (the answer's waits may not have idled it)
        shadowOf(android.os.Looper.getMainLooper()).idle();
        bell.findViewById(R.id.iv_hangup).performClick();
        assertTrue("the cloud hears the hang-up", waitFor(() -> PlaybackRoutes.HUNG_UP.contains("901/55")));
        // Hanging up finishes the call screen at once, while the line closes afterwards.
        assertTrue(bell.isFinishing());
        assertTrue("the line is closed", waitFor(() -> !door.talking));
    }

    /** A ring as the bell's broadcast brings it to the running BellCallService. */
    private BellCallActivity ringThroughService(String sn, String deviceID) {
        // Creating the service lets it receive the broadcast sent next.
        Robolectric.buildService(BellCallService.class).create();
        // The bell's details travel as JSON in bellInfo, with msgID as a number.
        LocalBroadcastManager.getInstance(app).sendBroadcast(new Intent("fenrofen.bell.call").putExtra("bellInfo",
                "{\"bellVoice\":\"1\",\"uuid\":\"" + sn + "\",\"deviceID\":\"" + deviceID + "\",\"msgID\":7}"));
        // The condition never holds, so this runs until waitFor gives up, which leaves time for
        // the broadcast to start the call screen. The result is ignored.
        waitFor(() -> false);
        return callScreen();
    }

    @Test
    public void ringOfAnOfflineBellOffersRefresh() {
        // With the bell offline, answering leads the screen to show its refresh control.
        CameraStandIn.device("BELL902").online = false;
        BellCallActivity bell = ringThroughService("BELL902", "902");
        bell.findViewById(R.id.btn_accept).performClick();
        assertTrue(waitFor(() -> bell.findViewById(R.id.iv_refresh).getVisibility() == View.VISIBLE));
    }

    @Test
    public void lockedBellAsksForItsVideoPasswordAndRefusesAnEmptyOne() {
        // A bell with a password makes the call screen ask for it before playing.
        CameraStandIn.device("BELL903").password = "pw903";
        BellCallActivity bell = ringThroughService("BELL903", "903");
        assertTrue(waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()));
        Dialog prompt = ShadowDialog.getLatestDialog();
        // An empty password is refused with a toast, and the prompt stays up.
        prompt.findViewById(R.id.positiveButton).performClick();
        assertEquals(app.getString(R.string.toast_null_password), ShadowToast.getTextOfLatestToast());
        assertTrue(prompt.isShowing());

        ((EditText) prompt.findViewById(R.id.et_password)).setText("pw903");
        prompt.findViewById(R.id.positiveButton).performClick();
        // With the right password entered, answering streams the picture.
        bell.findViewById(R.id.btn_accept).performClick();
        assertTrue(waitFor(() -> CameraStandIn.device("BELL903").streamId == 1));
    }
}
