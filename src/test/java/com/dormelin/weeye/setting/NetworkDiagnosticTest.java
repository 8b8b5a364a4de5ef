package com.dormelin.weeye.setting;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.dormelin.weeye.R;
import com.dormelin.weeye.view.activity.setting.setup.GuideRightPlaceActivity;
import com.dormelin.weeye.view.activity.setting.setup.NetworkDiagnosticActivity;
import com.fenrofen.sdk.bean.CameraInfo;
import com.fenrofen.sdk.utils.GsonUtil;
import com.fenrofen.stub.cloud.PartDRoutes;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.HashMap;

/** D11: from the placement guide to the network diagnosis, which reads the camera's Wi-Fi signal. */
@RunWith(RobolectricTestRunner.class)
public class NetworkDiagnosticTest extends SettingTestSupport {
    private static final String CAMERA = "{\"deviceID\":\"611\",\"snNum\":\"SN611\",\"tp\":\"TP0611\","
            + "\"deviceName\":\"Yard\",\"ver\":20,\"devTypeID\":2,\"relayLicenseID\":\"\"}";

    private NetworkDiagnosticActivity diagnosis() {
        PartDRoutes.addCamera("611", "TP0611", "SN611", new HashMap<>());
        Intent intent = new Intent().putExtra("cameraInfo", GsonUtil.fromJson(CAMERA, CameraInfo.class));
        GuideRightPlaceActivity guide = Robolectric.buildActivity(GuideRightPlaceActivity.class, intent).setup().get();
        guide.findViewById(R.id.next).performClick();
        return follow(guide, NetworkDiagnosticActivity.class);
    }

    /** The camera reports its Wi-Fi signal quality (property 1007) as the app's property refresh. */
    private static void signal(NetworkDiagnosticActivity page, int quality) {
        LocalBroadcastManager.getInstance(page).sendBroadcast(new Intent("fenrofen.device.refresh.property")
                .putExtra("mqttData", "{\"items\":{\"1007\":{\"value\":" + quality + "}}}"));
        idleSecond();
    }

    @Test
    public void aStrongSignalIsReported() {
        NetworkDiagnosticActivity page = diagnosis();
        signal(page, 90);
        assertEquals(page.getString(R.string.device_setting_wifi_strength_high),
                ((TextView) page.findViewById(R.id.tv_desc_wifi_strength)).getText().toString());
    }

    @Test
    public void aWeakSignalHoldsThePlacementBack() {
        NetworkDiagnosticActivity page = diagnosis();
        signal(page, 10);
        page.findViewById(R.id.next).performClick();
        idleSecond();
        assertEquals(page.getString(R.string.device_setting_wifi_signal_low_alert_tip),
                ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_message)).getText().toString());
    }
}
