/*
 * Takes a snapshot and a short recording from the live view. Both files must land in
 * ScreenShotsActivity.albumDir for the device ID, be non-empty, and appear as the two rows of the
 * album list. A snapshot taken after stopPlay must leave the album empty. The album directory is
 * chosen by device ID, and each test uses its own ID.
 */
package com.dormelin.weeye.play;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;

import com.dormelin.weeye.R;
import com.dormelin.weeye.view.activity.device.SingleVideoPlayActivity;
import com.dormelin.weeye.view.activity.user.ScreenShotsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;

/** A snapshot and a recording of the live view land in the album. */
@RunWith(RobolectricTestRunner.class)
public class SnapshotRecordTest extends PlayTestSupport {
    @Test
    public void snapshotAndRecordingShowInTheAlbum() throws Exception {
        SingleVideoPlayActivity player = open("701", "SN701", 0);
        player.getPresenter().startScreenshot(0);
        File album = ScreenShotsActivity.albumDir(app, "701");
        // listFiles returns null while the directory does not exist, hence the null check before
        // counting.
        assertTrue("snapshot saved", waitFor(() -> album.listFiles() != null && album.listFiles().length == 1));

        player.getPresenter().startRecordVideo(0);
        // The real 300 ms sleep gives the recording a span of wall-clock time between start and
        // stop.
        Thread.sleep(300);
        player.getPresenter().stopRecordVideo(0);
        assertTrue("recording saved", waitFor(() -> album.listFiles().length == 2));
        for (File f : album.listFiles()) {
            // The file name is the assertion message, so a failure names the empty file.
            assertTrue(f.getName(), f.length() > 0);
        }

        Intent albumIntent = new Intent(app, ScreenShotsActivity.class).putExtra("deviceID", "701");
        ScreenShotsActivity shots = Robolectric.buildActivity(ScreenShotsActivity.class, albumIntent).setup().get();
        ListView list = shots.findViewById(R.id.lv_album);
        assertEquals(2, list.getAdapter().getCount());
    }

    @Test
    public void snapshotWithoutStreamIsRefused() {
        SingleVideoPlayActivity player = open("702", "SN702", 0);
        player.getPresenter().stopPlay(0);
        waitFor(() -> false);
        player.getPresenter().startScreenshot(0);
        waitFor(() -> false);
        File[] files = ScreenShotsActivity.albumDir(app, "702").listFiles();
        // Either outcome passes: the directory was never created (null), or it exists with no
        // files.
        assertTrue(files == null || files.length == 0);
    }
}
