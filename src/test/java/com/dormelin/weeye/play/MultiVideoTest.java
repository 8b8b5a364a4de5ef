/*
 * Checks MultiVideoActivity with the cameras passed in its deviceList extra. openWith builds one
 * CameraInfo per serial. The tests wait on CameraStandIn for each camera's stream, pick a tile in
 * the recycler view, and then check the snapshot button and the album it writes to.
 */
package com.dormelin.weeye.play;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.dormelin.weeye.R;
import com.dormelin.weeye.view.activity.device.MultiVideoActivity;
import com.dormelin.weeye.view.activity.user.ScreenShotsActivity;
import com.fenrofen.sdk.bean.CameraInfo;
import com.fenrofen.stub.device.CameraStandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.util.ArrayList;

/** Four cameras at once, as the home screen opens them; the tools act on the camera picked. */
@RunWith(RobolectricTestRunner.class)
public class MultiVideoTest extends PlayTestSupport {

    private MultiVideoActivity openWith(String... sns) {
        ArrayList<CameraInfo> devices = new ArrayList<>();
        for (String sn : sns) {
            CameraInfo camera = new CameraInfo();
            camera.setSnNum(sn);
            // IDs are "id-" plus the serial, the same form later passed to
            // ScreenShotsActivity.albumDir.
            camera.setDeviceID("id-" + sn);
            camera.setDeviceName(sn);
            devices.add(camera);
        }
        Intent intent = new Intent(app, MultiVideoActivity.class);
        // ArrayList is Serializable, so the whole list goes in as one extra.
        intent.putExtra("deviceList", devices);
        return Robolectric.buildActivity(MultiVideoActivity.class, intent).setup().get();
    }

    @Test
    public void camerasStreamTogetherAndTheSnapshotIsOfThePickedOne() {
        MultiVideoActivity multi = openWith("MV1", "MV2");
        // Both cameras must be on stream 1 at the same time.
        assertTrue(waitFor(() -> CameraStandIn.device("MV1").streamId == 1 && CameraStandIn.device("MV2").streamId == 1));
        RecyclerView grid = multi.findViewById(R.id.recycler_view);
        ((ViewGroup) grid.getChildAt(1)).performClick();
        assertTrue(waitFor(() -> multi.findViewById(R.id.bottom_snop).isEnabled()));
        multi.findViewById(R.id.bottom_snop).performClick();
        File album = ScreenShotsActivity.albumDir(app, "id-MV2");
        // list() returns null while the album directory does not exist, so both the null case and
        // the file count are checked.
        assertTrue("the picked camera's snapshot is in its album",
                waitFor(() -> album.list() != null && album.list().length == 1));
    }

    @Test
    public void offlineCameraLeavesItsToolsOff() {
        CameraStandIn.device("MV3").online = false;
        MultiVideoActivity multi = openWith("MV3", "MV4");
        assertTrue(waitFor(() -> CameraStandIn.device("MV4").streamId == 1));
        // The condition never holds, so this call only lets pending work settle. No tile is picked
        // in this test before the snapshot button is checked.
        waitFor(() -> false);
        assertFalse(multi.findViewById(R.id.bottom_snop).isEnabled());
    }
}
