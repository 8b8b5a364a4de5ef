/*
 * Registers a camera with the cloud stub that carries a Wi-Fi strength, starts the placement guide
 * with that camera's info, and follows its next button to the diagnosis screen. Each test then
 * polls the strength label until it shows the high or low text. With a weak reading, the
 * diagnosis's own next button raises an alert dialog instead. The MQTT test connects the user to
 * the stub broker before opening the page, waits for the first reading, and then pushes property
 * 1007 with a low value to see the label change.
 */
package com.dormelin.weeye.setting;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.TextView;

import com.dormelin.weeye.R;
import com.dormelin.weeye.view.activity.setting.setup.GuideRightPlaceActivity;
import com.dormelin.weeye.view.activity.setting.setup.NetworkDiagnosticActivity;
import com.fenrofen.base.app.FenrofenApplication;
import com.fenrofen.sdk.FenrofenUser;
import com.fenrofen.sdk.bean.CameraInfo;
import com.fenrofen.sdk.utils.GsonUtil;
import com.fenrofen.stub.cloud.CloudMqtt;
import com.fenrofen.stub.cloud.DeviceSettingRoutes;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.Map;

/** From the placement guide to the network diagnosis, which reads the camera's Wi-Fi signal. */
@RunWith(RobolectricTestRunner.class)
public class NetworkDiagnosticTest extends SettingTestSupport {
    /**
     * The deviceID, tp and snNum match the addCamera call in diagnosis, so the screens find the
     * camera that was registered.
     */
    private static final String CAMERA = "{\"deviceID\":\"611\",\"snNum\":\"SN611\",\"tp\":\"TP0611\","
            + "\"deviceName\":\"Yard\",\"ver\":20,\"devTypeID\":2,\"relayLicenseID\":\"\"}";

    @After
    public void closeLink() {
        // Runs after every test, including those that never connected to MQTT.
        FenrofenUser.getInstance().disConnectMqttService();
    }

    /** The diagnosis of a camera that reports the Wi-Fi signal quality given. */
    private NetworkDiagnosticActivity diagnosis(int wifiStrength) {
        // The map becomes the camera's parameters in the stub, and wifiStrength is the reading
        // that the diagnosis shows.
        DeviceSettingRoutes.addCamera("611", "TP0611", "SN611", Map.of("wifiStrength", wifiStrength));
        Intent intent = new Intent().putExtra("cameraInfo", GsonUtil.fromJson(CAMERA, CameraInfo.class));
        GuideRightPlaceActivity guide = Robolectric.buildActivity(GuideRightPlaceActivity.class, intent).setup().get();
        guide.findViewById(R.id.next).performClick();
        // follow idles the main looper, asserts that the click asked for
        // NetworkDiagnosticActivity, and builds that screen from the guide's intent.
        return follow(guide, NetworkDiagnosticActivity.class);
    }

    private static String strength(NetworkDiagnosticActivity page) {
        // The label is read fresh on each call, so the polling in waitFor sees updates that arrive
        // later.
        return ((TextView) page.findViewById(R.id.tv_desc_wifi_strength)).getText().toString();
    }

    @Test
    public void aStrongSignalIsReported() {
        // 90 is expected to read as high and 10 as low.
        NetworkDiagnosticActivity page = diagnosis(90);
        String high = page.getString(R.string.device_setting_wifi_strength_high);
        waitFor(() -> high.equals(strength(page)));
        assertEquals(high, strength(page));
    }

    @Test
    public void aWeakSignalHoldsThePlacementBack() {
        NetworkDiagnosticActivity page = diagnosis(10);
        String low = page.getString(R.string.device_setting_wifi_strength_low);
        waitFor(() -> low.equals(strength(page)));
        page.findViewById(R.id.next).performClick();
        // Lets delayed main-looper work run, so the alert dialog exists before ShadowDialog is
        // asked for it.
        idleSecond();
        assertEquals(page.getString(R.string.device_setting_wifi_signal_low_alert_tip),
                ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_message)).getText().toString());
    }

    /** A signal quality (property 1007) the camera reports over MQTT while the page is open is shown. */
    @Test
    public void aSignalPushedOverMqttIsShown() {
        long userID = FenrofenUser.getInstance().getUserInfo().getUserID();
        FenrofenUser.getInstance().connectMqttServer(FenrofenApplication.getInstance());
        // The push below needs a subscriber, so the page is opened only after the stub broker
        // lists this user.
        waitFor(() -> CloudMqtt.hasSubscriber(userID));
        NetworkDiagnosticActivity page = diagnosis(90);
        String high = page.getString(R.string.device_setting_wifi_strength_high);
        String low = page.getString(R.string.device_setting_wifi_strength_low);
        // The high text comes from the registered parameters; waiting for it first means the low
        // text can only come from the push.
        waitFor(() -> high.equals(strength(page)));
        // The push names the camera by its serial SN611 and sets item 1007 to 10, the same low
        // value used in the weak-signal test.
        CloudMqtt.push(userID, Map.of("deviceName", "SN611", "items", Map.of("1007", Map.of("value", 10))));
        waitFor(() -> low.equals(strength(page)));
        assertEquals(low, strength(page));
    }
}
