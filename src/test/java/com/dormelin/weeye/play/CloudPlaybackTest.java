/*
 * Checks the cloud tab of SingleVideoPlayActivity against the test server's cloud routes. Each
 * test seeds cloud videos or alarms for a device and opens the player with type 2. It then calls
 * the presenter's onResumePlaybackVideo(2, false) and waits on the player, the cloud fragment or
 * the static ShadowFfplayer.lastOpened. The server data and ShadowFfplayer are shared statics, so
 * each seeding test registers its device under a different serial number.
 */
package com.dormelin.weeye.play;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;

import com.dormelin.weeye.R;
import androidx.fragment.app.Fragment;

import com.dormelin.weeye.view.activity.device.SingleVideoPlayActivity;
import com.dormelin.weeye.view.fragment.PlaybackCloudFragmentNew;
import com.fenrofen.sdk.bean.CameraInfo;
import com.fenrofen.sdk.utils.GsonUtil;
import com.fenrofen.stub.cloud.CloudServer;
import com.fenrofen.stub.cloud.HomeRoutes;
import com.fenrofen.stub.cloud.MessageRoutes;
import com.fenrofen.stub.cloud.PlaybackRoutes;
import com.fenrofen.stub.device.ShadowFfplayer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/** The cloud tab plays the camera's cloud recording of the day and lists the day's alarms. */
@RunWith(RobolectricTestRunner.class)
public class CloudPlaybackTest extends PlayTestSupport {
    /**
     * Opens the player with type 2 for a camera parsed from JSON. The serial is "SN" plus the ID,
     * so "742" gives "SN742", and tp, cst and cloudStatus are the same for every caller.
     */
    private SingleVideoPlayActivity openCloud(String deviceID) {
        CameraInfo camera = GsonUtil.fromJson("{\"deviceID\":\"" + deviceID + "\",\"snNum\":\"SN" + deviceID
                + "\",\"tp\":\"TP0100\",\"cst\":1,\"cloudStatus\":3}", CameraInfo.class);
        Intent intent = new Intent(app, SingleVideoPlayActivity.class);
        intent.putExtra("cameraInfo", camera);
        intent.putExtra("type", 2);
        // setup() drives the activity through create, start and resume, so its fragments are
        // attached before a test looks them up.
        return Robolectric.buildActivity(SingleVideoPlayActivity.class, intent).setup().get();
    }

    /**
     * Scans the fragments of the player's fragment manager and returns the first
     * PlaybackCloudFragmentNew, or null when none is attached.
     */
    private static PlaybackCloudFragmentNew cloudTab(SingleVideoPlayActivity player) {
        for (Fragment f : player.getSupportFragmentManager().getFragments()) {
            if (f instanceof PlaybackCloudFragmentNew) return (PlaybackCloudFragmentNew) f;
        }
        return null;
    }

    @Test
    public void cloudRecordingOfTheDayPlaysWithItsAlarmList() throws Exception {
        // Locale.US keeps the digits ASCII whatever the default locale, so today + "100000" forms
        // a 14-digit yyyyMMddHHmmss stamp for 10:00:00 of the current day.
        String today = new SimpleDateFormat("yyyyMMdd", Locale.US).format(new Date());
        // addDevice returns the new device as a map, and its "deviceID" entry is the ID used by
        // every later call and by the camera JSON.
        String deviceID = (String) HomeRoutes.addDevice(CloudServer.get().users.get("pia@example.com"), "SNC6CLOUD",
                "Porch", 1, null).get("deviceID");
        String url = PlaybackRoutes.videoUrl(deviceID + "-1");
        // One recording runs from 10:00:00 to 10:05:00, and the returned record gets an "alarm"
        // entry of "1" before the player asks for it.
        PlaybackRoutes.addCloudVideo(deviceID, today + "100000", today + "100500", url).put("alarm", "1");
        // The alarm at 10:01:00 lies inside that recording. The stamp is parsed back to epoch
        // milliseconds because addAlarm takes a time value.
        MessageRoutes.addAlarm(deviceID, 1, 0, new SimpleDateFormat("yyyyMMddHHmmss", Locale.US).parse(today + "100100").getTime());
        SingleVideoPlayActivity player = openCloud(deviceID);
        // what the cloud tab does when it shows (PlaybackCloudFragmentNew.setUserVisibleHint)
        player.getPresenter().onResumePlaybackVideo(2, false);
        // Both the URL the player opened and the presenter's record list must match, and one added
        // video gives a list of exactly one entry.
        assertTrue("the recording plays", waitFor(() -> url.equals(ShadowFfplayer.lastOpened)
                && player.getPresenter().getPlayVideoMode(2).getVideoTimeRecordList().size() == 1));
        // The alarm count is read from the fragment itself, so the cloud fragment must be attached
        // by the time this check passes.
        assertTrue("the day's alarm is listed", waitFor(() -> cloudTab(player).getAlarmDataCount() == 1));
    }

    @Test
    public void dayWithoutCloudRecordingShowsRefresh() {
        // "742" is never registered at the cloud in this test, so the day has no recording to
        // return.
        SingleVideoPlayActivity player = openCloud("742");
        player.getPresenter().onResumePlaybackVideo(2, false);
        // The refresh button shows for the empty day, and the presenter's record list stays at
        // zero entries.
        assertTrue(waitFor(() -> player.findViewById(R.id.btn_refresh).getVisibility() == View.VISIBLE));
        assertEquals(0, player.getPresenter().getPlayVideoMode(2).getVideoTimeRecordList().size());
    }

    @Test
    public void partOfTheDayIsDeleted() throws Exception {
        String today = new SimpleDateFormat("yyyyMMdd", Locale.US).format(new Date());
        String deviceID = (String) HomeRoutes.addDevice(CloudServer.get().users.get("pia@example.com"), "SNC6PART",
                "Porch", 1, null).get("deviceID");
        String url = PlaybackRoutes.videoUrl(deviceID + "-1");
        PlaybackRoutes.addCloudVideo(deviceID, today + "100000", today + "100500", url).put("alarm", "1");
        // This camera is built inline instead of through openCloud because it also carries
        // cloudType 2, and the intent below adds historyEventEnable.
        CameraInfo camera = GsonUtil.fromJson("{\"deviceID\":\"" + deviceID + "\",\"snNum\":\"SNC6PART\",\"tp\":\"TP0100\","
                + "\"cst\":1,\"cloudStatus\":3,\"cloudType\":2}", CameraInfo.class);
        Intent intent = new Intent(app, SingleVideoPlayActivity.class);
        intent.putExtra("cameraInfo", camera);
        intent.putExtra("type", 2);
        intent.putExtra("historyEventEnable", 1L);
        SingleVideoPlayActivity player = Robolectric.buildActivity(SingleVideoPlayActivity.class, intent).setup().get();
        player.getPresenter().onResumePlaybackVideo(2, false);
        // The delete is started only after the recording has opened.
        assertTrue(waitFor(() -> url.equals(ShadowFfplayer.lastOpened)));

        PlaybackCloudFragmentNew tab = cloudTab(player);
        // onDeleteCloudVideoClick opens an AlertDialog. Its neutral button puts the time ruler
        // into edit mode, which shows as rl_bottom becoming visible.
        tab.onDeleteCloudVideoClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_NEUTRAL).performClick();
        assertTrue("the ruler is in edit mode", waitFor(() -> tab.getView().findViewById(R.id.rl_bottom).getVisibility() == View.VISIBLE));
        // Clicking the bottom bar opens a second dialog, which is confirmed through its
        // tv_dialog_positive view.
        tab.getView().findViewById(R.id.rl_bottom).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_positive).performClick();
        // Leaving edit mode hides rl_bottom again, and the latest toast must be the delete-success
        // string.
        assertTrue("the part is deleted and the edit mode left", waitFor(() -> tab.getView().findViewById(R.id.rl_bottom).getVisibility() == View.GONE));
        assertEquals(player.getString(R.string.toast_delete_success), ShadowToast.getTextOfLatestToast());
    }
}
