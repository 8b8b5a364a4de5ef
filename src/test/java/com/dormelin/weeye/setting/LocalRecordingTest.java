/*
 * Writes a minimal WAV file into the app's recording folder, opens the local-recording list
 * directly, and checks that its single row shows the day, weekday and length taken from that file.
 * The file name carries the timestamp, and the header's byte rate together with the data size
 * gives the length.
 */
package com.dormelin.weeye.setting;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dormelin.weeye.R;
import com.dormelin.weeye.view.activity.setting.voicebell.LocalRecordingActivity;
import com.fenrofen.base.util.FileUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.FileOutputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/** The voice bell's recordings kept on the phone (nothing opens the page: the host starts it). */
@RunWith(RobolectricTestRunner.class)
public class LocalRecordingTest extends SettingTestSupport {
    @Test
    public void recordingOnThePhoneIsListedWithItsDayAndLength() throws Exception {
        // Two seconds of 8 kHz 16-bit mono: a byte rate of 16000 and 32000 bytes of sound.
        ByteBuffer wav = ByteBuffer.allocate(44 + 32000).order(ByteOrder.LITTLE_ENDIAN);
        // Offset 28 of the 44-byte WAV header is the byte-rate field; the rest of the header stays
        // zero.
        wav.position(28);
        // 32000 data bytes at 16000 bytes per second make 2 seconds, which is the "00:02" expected
        // below.
        wav.putInt(16000);
        // The page lists only what already sits in the recording folder, so the file must exist
        // before the activity is built.
        try (FileOutputStream out = new FileOutputStream(FileUtil.getInstance().getRecordVoicePath() + "pp_20261218101500.wav")) {
            out.write(wav.array());
        }

        LocalRecordingActivity page = Robolectric.buildActivity(LocalRecordingActivity.class).setup().get();
        RecyclerView list = page.findViewById(R.id.recycler_view);
        // Without a measure and layout, the RecyclerView binds no view holders, and
        // findViewHolderForAdapterPosition would return null.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        assertEquals(1, list.getAdapter().getItemCount());
        TextView name = list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_name);
        TextView week = list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_week);
        TextView time = list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_time);
        assertEquals("2026-12-18", name.getText().toString());
        // The weekday shown must be the one for the day encoded in the file name.
        assertEquals("Friday", week.getText().toString());
        assertEquals("00:02", time.getText().toString());
    }
}
