package com.dormelin.weeye.play;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.dormelin.weeye.view.activity.device.SingleVideoPlayActivity;
import com.fenrofen.stub.device.CameraStandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Calendar;
import java.util.TimeZone;

/** The SD card's recordings of the day are found and played back. */
@RunWith(RobolectricTestRunner.class)
public class SdPlaybackTest extends PlayTestSupport {
    /**
     * Gives seconds since the epoch for the given hour of the current UTC day; dividing by 1000
     * drops the milliseconds that are left as they are. Hours 0 and 23 give a recording spanning
     * midnight to 23:00 UTC.
     */
    private static long todayAt(int hour) {
        Calendar c = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
        c.set(Calendar.HOUR_OF_DAY, hour);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        return c.getTimeInMillis() / 1000;
    }

    @Test
    public void recordingOfTheDayPlaysBack() {
        CameraStandIn.device("SN731").recordings.add(new long[]{todayAt(0), todayAt(23)});
        SingleVideoPlayActivity player = open("731", "SN731", 1);
        assertTrue("the day's recording reaches the ruler", waitFor(() -> !player.getPresenter()
                .getPlayVideoMode(1).getVideoTimeRecordList().isEmpty()));
        // The status is a set of bits, so the Playbacking flag is tested with a mask rather than
        // with equality.
        assertTrue("it plays", waitFor(() -> (player.getPresenter().getDeviceController().getStatus()
                & com.dormelin.ppsplayer.CameraPlayer.Playbacking) != 0));
    }

    @Test
    public void emptyCardHasNothingToPlay() {
        SingleVideoPlayActivity player = open("732", "SN732", 1);
        // This wait never succeeds and runs its full 150 rounds, so a late listing or playback
        // would have shown up before the asserts.
        waitFor(() -> false);
        assertTrue(player.getPresenter().getPlayVideoMode(1).getVideoTimeRecordList().isEmpty());
        assertFalse((player.getPresenter().getDeviceController().getStatus()
                & com.dormelin.ppsplayer.CameraPlayer.Playbacking) != 0);
    }
}
