/*
 * Tests recording, naming and uploading a doorbell's host message under Robolectric, with a
 * microphone that plays a generated tone. hostMessage registers device SN541, grants the audio
 * permission, installs the tone source, opens the settings screen from BELL and follows the
 * host-message row until the record button is enabled. record holds that button with a long click
 * and lifts it with an ACTION_UP once the shown time reaches the requested value. One test records
 * 00:02, is refused a blank name, then names the message and finds a WAV file in storage. The
 * other lifts at 00:00 and expects the too-short alert. tearDown removes the tone source after
 * each test.
 */
package com.dormelin.weeye.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.EditText;
import android.widget.TextView;

import com.dormelin.weeye.R;
import com.dormelin.weeye.view.activity.setting.CameraSettingActivity;
import com.dormelin.weeye.view.activity.setting.LeaveMessageActivity;
import com.fenrofen.stub.cloud.AccountRoutes;
import com.fenrofen.stub.cloud.DeviceSettingRoutes;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAudioRecord;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;

/** The doorbell's host message, recorded on the phone, named (not left blank) and uploaded (from the hub's host-message row). */
@RunWith(RobolectricTestRunner.class)
public class LeaveMessageTest extends SettingTestSupport {
    private static final String BELL = "{\"deviceID\":\"541\",\"snNum\":\"SN541\",\"tp\":\"TP0400\","
            + "\"deviceName\":\"Front door\",\"ver\":20,\"devTypeID\":4,\"relayLicenseID\":\"\"}";

    /** The phone's microphone: a 400 Hz tone, as fast as a real one delivers it. */
    private static void microphone() {
        // Samples arrive at 8000 per second: sleeping size/8 milliseconds takes as long as size
        // samples play, so 1600 samples wait 200 ms.
        ShadowAudioRecord.setSource(new ShadowAudioRecord.AudioRecordSource() {
            // The sample counter is kept across reads, so the sine wave continues without a jump
            // from one buffer to the next.
            private int t;

            @Override
            public int readInShortArray(short[] buffer, int offset, int size, boolean blocking) {
                try {
                    Thread.sleep(size / 8);
                } catch (InterruptedException e) {
                    // An interrupted read delivers no samples.
                    return 0;
                }
                // Each sample is 8000 times sin(2π·400·t/8000): a 400 Hz tone at 8 kHz, 20 samples
                // per cycle, peaking at 8000.
                for (int i = 0; i < size; i++) buffer[offset + i] = (short) (8000 * Math.sin(2 * Math.PI * 400 * t++ / 8000));
                return size;
            }
        });
    }

    @After
    public void tearDown() {
        // ShadowAudioRecord's source is set through a static method, so it is cleared after each
        // test to keep the tone out of later tests.
        ShadowAudioRecord.clearSource();
    }

    private static LeaveMessageActivity hostMessage() {
        DeviceSettingRoutes.addCamera("541", "TP0400", "SN541", new HashMap<>());
        // The permission is granted and the tone source installed before the settings screen
        // opens.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        microphone();
        CameraSettingActivity hub = CameraSettingTest.open(BELL);
        waitFor(() -> hub.getParamsStatus() == 1);
        hub.findViewById(R.id.layout_host_message).performClick();
        LeaveMessageActivity messages = follow(hub, LeaveMessageActivity.class);
        // The tests start recording only once the record button is enabled.
        waitFor(() -> messages.findViewById(R.id.iv_center).isEnabled());
        return messages;
    }

    /** Holds the record button down until the recording shows `time`, then lifts the finger. */
    private static void record(LeaveMessageActivity messages, String time) {
        messages.findViewById(R.id.iv_center).performLongClick();
        TextView shown = messages.findViewById(R.id.tv_record_time);
        // The time label is polled until it reads exactly the requested value, such as 00:02.
        waitFor(() -> time.equals(shown.getText().toString()));
        long now = SystemClock.uptimeMillis();
        // MotionEvent.obtain takes down time, event time, action, x, y and meta state; an
        // ACTION_UP at (1, 1) ends the long press.
        messages.findViewById(R.id.iv_center).dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 1, 1, 0));
    }

    @Test
    public void recordedMessageIsNamedUploadedAndListed() {
        LeaveMessageActivity messages = hostMessage();
        record(messages, "00:02");
        Dialog name = ShadowDialog.getLatestDialog();
        name.findViewById(R.id.tv_dialog_positive).performClick();
        // A positive click with the input still empty is refused with toast_null_content, and the
        // dialog stays open for the second try.
        assertEquals(messages.getString(R.string.toast_null_content), ShadowToast.getTextOfLatestToast());
        ((EditText) name.findViewById(R.id.et_dialog_input)).setText("Back soon");
        name.findViewById(R.id.tv_dialog_positive).performClick();
        waitFor(() -> messages.getString(R.string.toast_upload_word_success).equals(ShadowToast.getTextOfLatestToast()));

        // The first custom voice slot shows the chosen name.
        assertEquals("Back soon", ((TextView) messages.findViewById(R.id.tv_name_custom_voice1)).getText().toString());
        // The stored file for this bell is found under voice/541/, a path built from the deviceID,
        // not the snNum.
        byte[] wav = AccountRoutes.storage.entrySet().stream().filter(e -> e.getKey().startsWith("voice/541/"))
                .findFirst().get().getValue();
        assertEquals("RIFF", new String(wav, 0, 4));
        // 44 header bytes plus 2·8000·3/2 = 24000 bytes, which is 1.5 s of sound at two bytes per
        // sample; a 00:02 recording must be longer than 24044 bytes.
        assertTrue("two seconds or so of 8 kHz sound", wav.length > 44 + 2 * 8000 * 3 / 2);
    }

    @Test
    public void recordingShorterThanASecondIsRefused() {
        LeaveMessageActivity messages = hostMessage();
        // Lifting the finger while the label still reads 00:00 makes a recording shorter than one
        // second.
        record(messages, "00:00");
        waitFor(() -> messages.getString(R.string.alert_record_time_short).equals(ShadowToast.getTextOfLatestToast()));
    }
}
