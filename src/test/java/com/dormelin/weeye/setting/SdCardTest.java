/*
 * Registers camera 507 with a given card status, a record duration of 10, and 32 GB of capacity
 * with 10 GB free, then opens the hub and follows the SD card row. The first test checks both
 * capacities and formats the card through the confirmation dialog. It polls until the button reads
 * done, after which the device reports the full 32 GB as free. With status 0, the page shows the
 * no-card text and hides the format button. With the erd flag added, tapping the fourth row of the
 * recording-time list sets the duration to 30 and moves the tick to that row.
 */
package com.dormelin.weeye.setting;

import static com.fenrofen.device.DeviceTestSupport.layOut;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dormelin.weeye.R;
import com.dormelin.weeye.view.activity.setting.CameraSettingActivity;
import com.dormelin.weeye.view.activity.setting.SdCardActivity;
import com.fenrofen.stub.cloud.DeviceSettingRoutes;
import com.fenrofen.stub.device.DeviceParamsStandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;
import java.util.Map;

/** SD card management, from the hub's SD card row: the card is read and formatted. */
@RunWith(RobolectricTestRunner.class)
public class SdCardTest extends SettingTestSupport {
    private static final String CAMERA = "{\"deviceID\":\"507\",\"snNum\":\"SN507\",\"tp\":\"TP0700\","
            + "\"deviceName\":\"Garage\",\"ver\":20,\"devTypeID\":2,\"sd\":1,\"relayLicenseID\":\"\"}";

    /**
     * The camera JSON is a parameter so the last test can add "erd":1 to it.
     */
    private SdCardActivity sdCardPage(int sdStatus, String camera) {
        Map<String, Object> params = new HashMap<>();
        params.put("sdStatus", sdStatus);
        params.put("sdRecordDuration", 10);
        params.put("sdCapacity", "32 GB");
        params.put("sdRemainingCapacity", "10 GB");
        DeviceSettingRoutes.addCamera("507", "TP0700", "SN507", params);
        CameraSettingActivity hub = CameraSettingTest.open(camera);
        waitFor(() -> hub.getParamsStatus() == 1);
        hub.findViewById(R.id.layout_sd_card).performClick();
        return follow(hub, SdCardActivity.class);
    }

    @Test
    public void theCardIsShownAndFormatted() {
        SdCardActivity page = sdCardPage(1, CAMERA);
        TextView remaining = page.findViewById(R.id.tv_remaining_capacity);
        // The wait is on the remaining capacity because it is filled in by the read; the total
        // capacity is then asserted directly.
        waitFor(() -> "10 GB".equals(remaining.getText().toString()));
        assertEquals("32 GB", ((TextView) page.findViewById(R.id.tv_capacity)).getText().toString());

        page.findViewById(R.id.btn_format).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_positive).performClick();
        TextView format = page.findViewById(R.id.btn_format);
        // Formatting takes time, so this runs at most 20 passes; each sleeps 100 ms and advances
        // the main looper by one second, stopping as soon as the button shows com_done.
        for (int i = 0; i < 20 && !page.getString(R.string.com_done).equals(format.getText().toString()); i++) {
            idleSecond();
        }
        // Catches the case where the 20 passes ran out before the done text appeared.
        assertEquals(page.getString(R.string.com_done), format.getText().toString());
        assertEquals("32 GB", DeviceParamsStandIn.get("SN507").reported().get("sdRemainingCapacity"));
    }

    @Test
    public void withoutACardNothingCanBeFormatted() {
        // Status 0 is the case the page shows as having no card.
        SdCardActivity page = sdCardPage(0, CAMERA);
        TextView capacity = page.findViewById(R.id.tv_capacity);
        waitFor(() -> page.getString(R.string.camera_setting_no_sdcard).equals(capacity.getText().toString()));
        assertEquals(View.GONE, page.findViewById(R.id.btn_format).getVisibility());
    }

    @Test
    public void aNewEventRecordingTimeIsTheOneTicked() {
        // The replace inserts "erd":1 right after "sd":1, and the rest of the camera stays the
        // same.
        SdCardActivity page = sdCardPage(1, CAMERA.replace("\"sd\":1", "\"sd\":1,\"erd\":1"));
        RecyclerView list = page.findViewById(R.id.recyclerView);
        // layOut gives the list its children so that getChildAt works; it is called again below
        // after the list rebinds.
        layOut(list);
        // The fourth row, at index 3, is expected to set the duration to 30.
        list.getChildAt(3).performClick();
        waitFor(() -> page.getString(R.string.toast_set_success).equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(30, DeviceParamsStandIn.get("SN507").reported().get("sdRecordDuration"));
        layOut(list);
        ImageView tick = list.getChildAt(3).findViewById(R.id.iv_check);
        // getCreatedFromResId tells which drawable the check image holds;
        // ic_checkbox_circle_small_p marks the ticked row.
        assertEquals(R.drawable.ic_checkbox_circle_small_p, shadowOf(tick.getDrawable()).getCreatedFromResId());
    }
}
