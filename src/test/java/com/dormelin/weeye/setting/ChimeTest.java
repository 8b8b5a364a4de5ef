package com.dormelin.weeye.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dormelin.weeye.R;
import com.dormelin.weeye.view.activity.setting.chime.ChimeAudioActivity;
import com.dormelin.weeye.view.activity.setting.chime.ChimeAudioAlertActivity;
import com.dormelin.weeye.view.activity.setting.chime.ChimeAudioRingToneActivity;
import com.dormelin.weeye.view.activity.setting.chime.ChimeDeviceHealthActivity;
import com.dormelin.weeye.view.activity.setting.chime.ChimeMainActivity;
import com.dormelin.weeye.view.activity.setting.chime.ChimeSettingActivity;
import com.fenrofen.sdk.bean.CameraInfo;
import com.fenrofen.sdk.utils.GsonUtil;
import com.fenrofen.stub.cloud.DeviceSettingRoutes;
import com.fenrofen.stub.device.DeviceParamsStandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** A chime's main screen, opened from its home card, with its settings, sound and alerts; its health page. */
@RunWith(RobolectricTestRunner.class)
public class ChimeTest extends SettingTestSupport {
    /**
     * deviceID 602 and snNum SN602 match the CHIME_SUBS entry and the camera added in chime();
     * relayLicenseID carries the chime's serial.
     */
    private static final String CHIME = "{\"deviceID\":\"601\",\"snNum\":\"SNC601\",\"tp\":\"TPC01\","
            + "\"deviceName\":\"Hall chime\",\"ver\":20,\"devTypeID\":9,\"subDevices\":[{\"deviceID\":\"602\","
            + "\"snNum\":\"SN602\",\"tp\":\"TP0100\",\"deviceName\":\"Porch\",\"ver\":20,\"devTypeID\":4,"
            + "\"relayLicenseID\":\"SNC601\"}]}";

    /** The chime's main screen as its home card opens it, once its camera lists. */
    private ChimeMainActivity chime() {
        DeviceSettingRoutes.addCamera("601", "TPC01", "SNC601", new HashMap<>());
        DeviceSettingRoutes.addCamera("602", "TP0100", "SN602", new HashMap<>());
        // The LinkedHashMap is a mutable copy of the immutable Map.of. Here deviceID is the number
        // 602, while the CHIME JSON has the string "602".
        Map<String, Object> sub = new LinkedHashMap<>(Map.of("deviceID", 602, "deviceName", "Porch",
                "snNum", "SN602", "ringType", 1, "rng", 1, "deviceTypeName", ""));
        DeviceSettingRoutes.CHIME_SUBS.put("SNC601", new ArrayList<>(List.of(sub)));
        // The home list's chime card starts it from the home screen.
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        ChimeMainActivity.start(home, GsonUtil.fromJson(CHIME, CameraInfo.class));
        ChimeMainActivity main = follow(home, ChimeMainActivity.class);
        // The one row is the sub-camera listed in CHIME_SUBS.
        waitFor(() -> main.recyclerView.getAdapter().getItemCount() == 1);
        return main;
    }

    /** The chime's hub -> its settings -> its sounds. */
    private ChimeAudioActivity audio() {
        ChimeMainActivity main = chime();
        // ivSubmit is the header action that leads to ChimeSettingActivity.
        main.ivSubmit.performClick();
        ChimeSettingActivity settings = follow(main, ChimeSettingActivity.class);
        settings.findViewById(R.id.layout_chime_audio).performClick();
        return follow(settings, ChimeAudioActivity.class);
    }

    private static RecyclerView.ViewHolder first(RecyclerView list) {
        // A RecyclerView binds no holders until it is measured and laid out, and
        // findViewHolderForAdapterPosition returns null before that. A 1000 by 1000 box leaves
        // room for the first row.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 1000);
        return list.findViewHolderForAdapterPosition(0);
    }

    @Test
    public void motionAlertOfTheChimesCameraReachesTheCloud() {
        ChimeAudioActivity audio = audio();
        audio.findViewById(R.id.rl_alert).performClick();
        ChimeAudioAlertActivity alerts = follow(audio, ChimeAudioAlertActivity.class);

        waitFor(() -> alerts.recyclerView.getAdapter().getItemCount() == 1);
        ((CompoundButton) first(alerts.recyclerView).itemView.findViewById(R.id.switch_motion)).setChecked(true);
        waitFor(() -> alerts.getString(R.string.toast_set_success).equals(ShadowToast.getTextOfLatestToast()));
        // The seeded ringType 1 must become 3 once motion is switched on for the camera.
        assertEquals(3, DeviceSettingRoutes.CHIME_SUBS.get("SNC601").get(0).get("ringType"));
    }

    @Test
    public void ringVolumeOfTheButtonReachesTheChime() {
        ChimeAudioActivity audio = audio();
        audio.findViewById(R.id.rl_setting).performClick();
        ChimeAudioRingToneActivity tones = follow(audio, ChimeAudioRingToneActivity.class);

        // Fragment 0 of the ring-tone screen holds the ring settings; fragment 1, used by the next
        // test, holds the motion settings.
        View rings = tones.getSupportFragmentManager().getFragments().get(0).getView();
        rings.findViewById(R.id.voice_max).performClick();
        // The reported value is compared as text, so an Integer 100 and a string "100" both pass.
        waitFor(() -> "100".equals(String.valueOf(DeviceParamsStandIn.get("SNC601").reported().get("chimeRingVolume"))));
        // The seek bar must follow the button to 100 as well.
        assertEquals(100, ((SeekBar) rings.findViewById(R.id.sb_volume)).getProgress());
    }

    @Test
    public void motionVolumeOfTheButtonReachesTheChimeNotTheRingVolume() {
        ChimeAudioActivity audio = audio();
        audio.findViewById(R.id.rl_setting).performClick();
        ChimeAudioRingToneActivity tones = follow(audio, ChimeAudioRingToneActivity.class);

        View motion = tones.getSupportFragmentManager().getFragments().get(1).getView();
        motion.findViewById(R.id.voice_max).performClick();
        waitFor(() -> "100".equals(String.valueOf(DeviceParamsStandIn.get("SNC601").reported().get("chimeMotionVolume"))));
        // The ring volume must not be 100, so the motion button wrote only its own key.
        assertTrue(!"100".equals(String.valueOf(DeviceParamsStandIn.get("SNC601").reported().get("chimeRingVolume"))));
    }

    @Test
    public void aCameraTheCloudWillNotRemoveStaysOnTheChime() {
        ChimeMainActivity main = chime();
        DeviceParamsStandIn.remove("SN602");
        // A long press on the first row raises the removal dialog, which is confirmed on its
        // positive button.
        first(main.recyclerView).itemView.performLongClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_positive).performClick();
        waitFor(() -> main.getString(R.string.toast_fail).equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(1, main.recyclerView.getAdapter().getItemCount());
    }

    @Test
    public void healthPageOfAnUnreachableChimeShowsItOffline() {
        DeviceParamsStandIn.remove("SNC612");
        CameraInfo chime = GsonUtil.fromJson("{\"deviceID\":\"612\",\"snNum\":\"SNC612\",\"tp\":\"TPC01\","
                + "\"deviceName\":\"Cellar chime\",\"devTypeID\":9,\"status\":0}", CameraInfo.class);
        ChimeDeviceHealthActivity health = Robolectric.buildActivity(ChimeDeviceHealthActivity.class,
                new Intent().putExtra("cameraInfo", chime)).setup().get();
        TextView status = health.findViewById(R.id.line_status);
        waitFor(() -> health.getString(R.string.com_offline).equals(status.getText().toString()));
        // Only the end of the text is checked, since the name may follow a prefix.
        assertTrue(((TextView) health.findViewById(R.id.tv_health_name)).getText().toString().endsWith("Cellar chime"));
    }

    @Test
    public void healthPageShowsWhatTheChimeReports() {
        // Device 6911 and serial SNC611 are used only here; the reported Wi-Fi name Attic and
        // strength 72 are what the page must show.
        DeviceSettingRoutes.addCamera("6911", "TPC01", "SNC611", new HashMap<>(Map.of("wifiName", "Attic", "wifiStrength", 72)));
        // Nothing in the app opens the health page: the host starts it for the chime.
        CameraInfo chime = GsonUtil.fromJson("{\"deviceID\":\"6911\",\"snNum\":\"SNC611\",\"tp\":\"TPC01\","
                + "\"deviceName\":\"Loft chime\",\"devTypeID\":9,\"status\":1}", CameraInfo.class);
        ChimeDeviceHealthActivity health = Robolectric.buildActivity(ChimeDeviceHealthActivity.class,
                new Intent().putExtra("cameraInfo", chime)).setup().get();
        TextView wifi = health.findViewById(R.id.tv_health_wifi);
        waitFor(() -> wifi.getText().toString().contains("Attic"));
        // The strength follows the name as a percentage in parentheses: 72 gives "(72%)".
        assertTrue(wifi.getText().toString().endsWith("(72%)"));
        assertEquals(health.getString(R.string.com_online), ((TextView) health.findViewById(R.id.line_status)).getText().toString());
    }
}
