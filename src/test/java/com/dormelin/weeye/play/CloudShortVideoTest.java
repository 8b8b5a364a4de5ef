/*
 * Checks CloudShortVideoActivity, the screen that plays one alarm's cloud clip. alarmWithClip
 * seeds a device, a 15 s clip and an alarm pointing at it, then reads the alarm back through
 * getAlertMsgWithVideo, so the message has the form the message list receives. openClip builds the
 * screen's intent from that message, and deleteClip clicks through the menu and confirmation
 * dialogs. The fields deviceID and url are written by alarmWithClip and read by the tests
 * afterwards, so it must run before them.
 */
package com.dormelin.weeye.play;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothHeadset;
import android.bluetooth.BluetoothProfile;
import android.content.Intent;
import android.media.AudioManager;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dormelin.weeye.R;
import com.dormelin.weeye.view.activity.device.CloudShortVideoActivity;
import com.fenrofen.sdk.FenrofenUser;
import com.fenrofen.sdk.bean.CameraInfo;
import com.fenrofen.sdk.bean.DeviceAlarmMessage;
import com.fenrofen.sdk.callback.IDeviceAlarmMessagesCallback;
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

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Locale;

/** An alarm's short cloud clip plays in its own screen, and the clip is deleted at the cloud. */
@RunWith(RobolectricTestRunner.class)
public class CloudShortVideoTest extends PlayTestSupport {
    /**
     * Device ID from the latest alarmWithClip call. Tests compare it with the alarms kept by
     * MessageRoutes.
     */
    private String deviceID;
    /**
     * Clip URL from the latest alarmWithClip call; the player must open exactly this string.
     */
    private String url;

    /** A camera of the user with one alarm event of today and its clip at the cloud. */
    private DeviceAlarmMessage alarmWithClip(String sn) throws Exception {
        String today = new SimpleDateFormat("yyyyMMdd", Locale.US).format(new Date());
        // Each test passes its own serial, so each gets its own device and alarm records in the
        // shared cloud routes.
        deviceID = (String) HomeRoutes.addDevice(CloudServer.get().users.get("pia@example.com"), sn, "Door", 1, null).get("deviceID");
        url = PlaybackRoutes.videoUrl(deviceID + "__vn1");
        // The clip runs from 09:30:00 to 09:30:15, which is 15 s and matches the videoDuration put
        // on the alarm below.
        PlaybackRoutes.addCloudVideo(deviceID, today + "093000", today + "093015", url);
        // The alarm's time is the clip's start, parsed to epoch milliseconds.
        Map<String, Object> alarm = MessageRoutes.addAlarm(deviceID, 1, 1,
                new SimpleDateFormat("yyyyMMddHHmmss", Locale.US).parse(today + "093000").getTime());
        // videoUrl is a list of maps with a "url" key, and its single entry points the alarm at
        // the clip above.
        alarm.put("videoUrl", List.of(Map.of("url", url)));
        alarm.put("videoDuration", 15);
        // the day's events as the message list reads them
        List<DeviceAlarmMessage> got = new ArrayList<>();
        // The device ID must be numeric for Long.parseLong. The day string is the same yyyyMMdd
        // value used for the clip.
        FenrofenUser.getInstance().getAlertMsgWithVideo(Long.parseLong(deviceID), today, "0", 1, 0, null, new IDeviceAlarmMessagesCallback() {
            @Override
            public void onSuccess(List<DeviceAlarmMessage> messages, CameraInfo cameraInfo) {
                // The list is read by the waitFor below rather than right after the call, so a
                // callback that comes later still counts.
                got.addAll(messages);
            }

            @Override
            public void onError(int errorCode, String description) {
                // A server error fails the test with an AssertionError carrying the server's
                // description.
                throw new AssertionError(description);
            }
        });
        // Exactly one event is expected for the day, and that message is returned.
        assertTrue(waitFor(() -> got.size() == 1));
        return got.get(0);
    }

    /** The clip screen, opened with what the message list (MessageDeviceFragment) hands it. */
    private CloudShortVideoActivity openClip(DeviceAlarmMessage msg, String ownerDeviceID) {
        // Only ID, serial and type are set, and ownerDeviceID need not be the device the alarm
        // belongs to.
        CameraInfo camera = new CameraInfo();
        camera.setDeviceID(ownerDeviceID);
        camera.setSnNum("SN" + ownerDeviceID);
        camera.setTp("TP0100");
        Intent intent = new Intent(app, CloudShortVideoActivity.class);
        intent.putExtra("time", msg.getCreateDate());
        intent.putExtra("cameraInfo", camera);
        // The cast selects the Serializable overload of putExtra for the clip list.
        intent.putExtra("videoInfoList", (Serializable) msg.getVideoUrl());
        intent.putExtra("deviceAlarmMessage", msg);
        intent.putExtra("videoDuration", msg.getVideoDuration());
        intent.putExtra("isCloudServiceEnable", false);
        intent.putExtra("isNeedCache", true);
        return Robolectric.buildActivity(CloudShortVideoActivity.class, intent).setup().get();
    }

    /** More -> Delete -> OK, as the user deletes the clip. */
    private static void deleteClip(CloudShortVideoActivity clip) {
        // The more button opens a menu dialog, and the first child of its content view holds one
        // TextView per item.
        clip.findViewById(R.id.iv_more).performClick();
        ViewGroup menu = (ViewGroup) ShadowDialog.getLatestDialog().getWindow().getDecorView().findViewById(android.R.id.content);
        ViewGroup items = (ViewGroup) menu.getChildAt(0);
        for (int i = 0; i < items.getChildCount(); i++) {
            // Every item whose text equals the com_delete string is clicked, and each child is
            // cast to TextView for the comparison.
            if (clip.getString(R.string.com_delete).contentEquals(((TextView) items.getChildAt(i)).getText())) {
                items.getChildAt(i).performClick();
            }
        }
        // Clicking Delete opens a confirmation dialog, now the latest one, whose positive view
        // confirms.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_positive).performClick();
    }

    @Test
    public void alarmClipPlaysAndIsDeleted() throws Exception {
        DeviceAlarmMessage msg = alarmWithClip("SNC6CLIP1");
        CloudShortVideoActivity clip = openClip(msg, deviceID);
        // Playing is judged by the URL that ShadowFfplayer opened last.
        assertTrue("the clip plays", waitFor(() -> url.equals(ShadowFfplayer.lastOpened)));
        deleteClip(clip);
        // A successful delete finishes the screen and leaves the cloud with no alarm of this
        // device. String.valueOf compares the ID whatever type the record stores.
        assertTrue("the screen closes", waitFor(clip::isFinishing));
        assertFalse(MessageRoutes.alarms.stream().anyMatch(a -> deviceID.equals(String.valueOf(a.get("deviceID")))));
    }

    @Test
    public void theBottomPauseButtonPausesThePlayingClip() throws Exception {
        CloudShortVideoActivity clip = openClip(alarmWithClip("SNC6CLIP3"), deviceID);
        // Tag "0" on iv_pause is taken as the sign that the clip is playing before the pause is
        // tried.
        assertTrue("the clip plays", waitFor(() -> "0".equals(clip.findViewById(R.id.iv_pause).getTag())));
        clip.findViewById(R.id.iv_pause_bottom).performClick();
        // lastPaused is read right after the click, without waiting.
        assertTrue("paused", ShadowFfplayer.lastPaused);
    }

    @Test
    public void cloudRefusesToDeleteAnotherAccountsClip() throws Exception {
        DeviceAlarmMessage msg = alarmWithClip("SNC6CLIP2");
        // the screen names a device the user does not hold
        CloudShortVideoActivity clip = openClip(msg, "99999");
        deleteClip(clip);
        // The failure toast must appear, the screen must stay open, and the device's single alarm
        // must still be at the cloud.
        assertTrue("refused", waitFor(() -> clip.getString(R.string.toast_fail).equals(ShadowToast.getTextOfLatestToast())));
        assertFalse(clip.isFinishing());
        assertEquals(1, MessageRoutes.alarms.stream().filter(a -> deviceID.equals(String.valueOf(a.get("deviceID")))).count());
    }

    @Test
    public void aBluetoothHeadsetThatConnectsCarriesTheSound() throws Exception {
        CloudShortVideoActivity clip = openClip(alarmWithClip("SNC6CLIP4"), deviceID);
        // Waits until the screen has registered a receiver for headset connection changes, since a
        // broadcast sent before that would reach no receiver.
        assertTrue("headset receiver registered", waitFor(() -> shadowOf(app).getRegisteredReceivers().stream()
                .anyMatch(r -> r.getIntentFilter().hasAction(BluetoothHeadset.ACTION_CONNECTION_STATE_CHANGED))));
        // The adapter shadow and the broadcast's EXTRA_STATE both report the headset profile as
        // connected.
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setProfileConnectionState(BluetoothProfile.HEADSET, BluetoothProfile.STATE_CONNECTED);
        app.sendBroadcast(new Intent(BluetoothHeadset.ACTION_CONNECTION_STATE_CHANGED)
                .putExtra(BluetoothProfile.EXTRA_STATE, BluetoothProfile.STATE_CONNECTED));
        // Idling the main looper runs the receiver before the audio state is checked.
        shadowOf(clip.getMainLooper()).idle();
        assertTrue("sound goes to the headset", app.getSystemService(AudioManager.class).isBluetoothScoOn());
    }
}
