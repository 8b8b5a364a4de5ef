/*
 * Robolectric tests that walk the doorbell setup one screen at a time, as a chain of started
 * intents. open() builds a screen from an intent and advances the main looper by 1 s. next()
 * advances another second, takes the intent the screen started, asserts its target class and
 * returns it, so the caller opens the following screen with the extras the app itself set. The two
 * video tests change global player state (ShadowMediaPlayer's media info and a system property) or
 * a static URL on AddSeriesTypePresenter, and restore the static URL and the property in finally.
 */
package com.elvifen.module_add_device;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.elvifen.module_add_device.presenter.AddSeriesTypePresenter;
import com.elvifen.module_add_device.view.DoneInstallBellActivity;
import com.elvifen.module_add_device.view.GuideInstallBellActivity;
import com.elvifen.module_add_device.view.PrepInstallBellActivity;
import com.elvifen.module_add_device.view.QRCodeActivity;
import com.elvifen.module_add_device.view.ResetDeviceActivity;
import com.elvifen.module_add_device.view.SearchDeviceFailedActivity;
import com.elvifen.module_add_device.view.SelectBellTypeActivity;
import com.elvifen.module_add_device.view.SelectVisualBellTypeActivity;
import com.elvifen.module_add_device.view.VideoPlayerActivity;
import com.fenrofen.device.DeviceTestSupport;
import com.fenrofen.stub.cloud.CloudServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.time.Duration;

/** The doorbell type choice, its set-up video and install guide, and the failure screen's retry. */
@RunWith(RobolectricTestRunner.class)
public class BellSetupTest {

    /**
     * Runs after every test, so the next test's first tap is not dropped.
     */
    @After
    public void letPostedWorkRun() {
        // ButterKnife takes the next tap only after its re-enable runnable has run
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }


    @Test
    public void aVisualBellWithAMechanicalChimeGoesToItsQrCode() {
        Activity types = open(SelectBellTypeActivity.class, new Intent().putExtra("deviceTypeID", 4));
        RecyclerView list = types.findViewById(R.id.frameRateList);
        list.measure(android.view.View.MeasureSpec.makeMeasureSpec(1080, android.view.View.MeasureSpec.EXACTLY),
                android.view.View.MeasureSpec.makeMeasureSpec(1920, android.view.View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        // The list is measured and laid out first, so row 1 has a view holder. That row must lead
        // to the visual-bell chime choice with bellTypeID 2.
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent next = next(types, SelectVisualBellTypeActivity.class);
        assertEquals(2, next.getIntExtra("bellTypeID", 0));

        // Each screen is opened with the exact intent the previous one started, so deviceTypeID 4
        // from the first intent has to survive to the QR-code step checked below.
        Activity chime = open(SelectVisualBellTypeActivity.class, next);
        chime.findViewById(R.id.tv_mechanical_bell).performClick();
        next = next(chime, PrepInstallBellActivity.class);
        assertEquals(3, next.getIntExtra("chimeTypeID", 0));

        Activity prep = open(PrepInstallBellActivity.class, next);
        prep.findViewById(R.id.next_step).performClick();
        next = next(prep, QRCodeActivity.class);
        assertEquals(4, next.getIntExtra("deviceTypeID", 0));
    }

    @Test
    public void theInstallGuideEndsWithTheReset() {
        // chimeTypeID 2 selects the guide being tested. Its flow is one tap on next and two on
        // next_step before DoneInstallBellActivity is started.
        Activity guide = open(GuideInstallBellActivity.class, new Intent().putExtra("deviceTypeID", 4)
                .putExtra("chimeTypeID", 2));
        // two steps and the chime's wiring
        tap(guide, R.id.next);
        tap(guide, R.id.next_step);
        tap(guide, R.id.next_step);
        Intent next = next(guide, DoneInstallBellActivity.class);
        Activity done = open(DoneInstallBellActivity.class, next);
        done.findViewById(R.id.next_step).performClick();
        next(done, ResetDeviceActivity.class);
    }

    @Test
    public void retryingAfterAFailedSearchHandsBackTheRetry() {
        Activity failed = open(SearchDeviceFailedActivity.class, new Intent().putExtra("deviceTypeID", 2)
                .putExtra("DistributionType", 1));
        // The retry does not start a screen. It sets RESULT_OK with back_home 3 for the screen
        // that opened the failure screen.
        failed.findViewById(R.id.layout_retry).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(failed).getResultCode());
        assertEquals(3, shadowOf(failed).getResultIntent().getIntExtra("back_home", 0));
    }

    @Test
    public void theDoorbellsSetUpVideoPlays() {
        // The set-up video's URL points at the stub server, so the player gets a source that the
        // media info provider below answers.
        AddSeriesTypePresenter.doorbellUrl = CloudServer.get().baseUrl() + "/video/doorbell.mp4";
        try {
            // the host's player: every source is a 30 s video, ready at once
            ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(30000, 0));
            Activity types = open(SelectBellTypeActivity.class, new Intent().putExtra("deviceTypeID", 4));
            types.findViewById(R.id.iv_doorbell_view).performClick();
            Activity player = open(VideoPlayerActivity.class, next(types, VideoPlayerActivity.class));
            // prepared: the preview gives way to the picture, and it plays
            assertEquals(View.GONE, player.findViewById(R.id.iv_preview).getVisibility());
            assertEquals("00:30", ((TextView) player.findViewById(R.id.tv_total_time)).getText().toString());
            player.findViewById(R.id.iv_back).performClick();
            assertTrue(player.isFinishing());
        } finally {
            // The static field is reset in finally, so a failed assertion does not carry this URL
            // into later tests.
            AddSeriesTypePresenter.doorbellUrl = "";
        }
    }

    @Test
    public void aPlaybackErrorStopsTheSetUpVideoAndItsControls() {
        // a released player throws, as on a device
        System.setProperty("robolectric.shadowMediaPlayer.invalidStateBehavior", "EMULATE");
        try {
            ShadowMediaPlayer.setMediaInfoProvider(source -> {
                ShadowMediaPlayer.MediaInfo video = new ShadowMediaPlayer.MediaInfo(30000, 0);
                // The error is set to fire 2,000 ms into playback with MEDIA_ERROR_UNKNOWN.
                // idleFor(2 s) moves the looper exactly that far.
                video.scheduleErrorAtOffset(2000, MediaPlayer.MEDIA_ERROR_UNKNOWN, 0);
                return video;
            });
            Activity player = open(VideoPlayerActivity.class, new Intent().putExtra("videoPath", "https://example.com/bell.mp4"));
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));   // the error comes 2 s in
            // The progress timer is given 1.5 s of real time to tick at least once after the
            // error. The idle that follows runs whatever it posted, before both play buttons are
            // checked as disabled.
            DeviceTestSupport.pause(1500);   // the progress timer ticks every second
            shadowOf(Looper.getMainLooper()).idle();
            assertFalse(player.findViewById(R.id.iv_play).isEnabled());
            assertFalse(player.findViewById(R.id.iv_play_small).isEnabled());
            player.findViewById(R.id.iv_back).performClick();
            assertTrue(player.isFinishing());
        } finally {
            // The property is cleared in finally so later Robolectric tests get the default player
            // behaviour again.
            System.clearProperty("robolectric.shadowMediaPlayer.invalidStateBehavior");
        }
    }

    /**
     * The intent's target is set here, so callers can pass a bare Intent with extras or one
     * returned by next().
     */
    private static Activity open(Class<? extends Activity> type, Intent intent) {
        intent.setClass(RuntimeEnvironment.getApplication(), type);
        Activity activity = Robolectric.buildActivity(type, intent).setup().get();
        // One second of looper time lets delayed work from creation, such as a player getting
        // prepared, run before the test goes on.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        return activity;
    }

    private static void tap(Activity activity, int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Fails with the screen's name if nothing was started, then checks the target class. The
     * returned intent keeps all the extras that the screen put in.
     */
    private static Intent next(Activity activity, Class<?> type) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertNotNull(activity.getClass().getSimpleName() + " opened nothing", next);
        assertEquals(type.getName(), next.getComponent().getClassName());
        return next;
    }
}
