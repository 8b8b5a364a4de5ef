/*
 * Checks how pushes from the stub MQTT cloud reach the user. logInAndLink creates a stub user,
 * logs in through DeviceTestSupport, connects the SDK's MQTT service and waits until the cloud
 * sees the subscription. until polls a condition and then asserts it, and dialogMessage reads the
 * text of the latest dialog. With the screen stopped, an alarm becomes a notification; with a
 * screen in front, alarms and msgid 8 announcements become dialogs. Further tests cover a dropped
 * link subscribing again and a link refused after the server's sessions are cleared, and each test
 * disconnects afterwards.
 */
package com.dormelin.weeye.mqtt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Looper;
import android.widget.TextView;

import com.dormelin.weeye.R;
import com.dormelin.weeye.view.activity.user.AboutActivity;
import com.fenrofen.base.app.FenrofenApplication;
import com.fenrofen.device.DeviceTestSupport;
import com.fenrofen.sdk.FenrofenUser;
import com.fenrofen.sdk.bean.DeviceMessageStatus;
import com.fenrofen.sdk.mqtt.MqttMangerUtils;
import com.fenrofen.stub.cloud.CloudMqtt;
import com.fenrofen.stub.cloud.CloudServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.Map;
import java.util.function.BooleanSupplier;

/** Alarms and announcements the cloud pushes over MQTT become notifications (app behind) and dialogs (app in front). */
@RunWith(RobolectricTestRunner.class)
public class MqttPushTest {

    @After
    public void closeLink() {
        FenrofenUser.getInstance().disConnectMqttService();
    }

    @Test
    public void pushedAlarmNotifiesAndAnnouncementShowsADialog() {
        long userID = logInAndLink("mqtt-push@example.com");
        ActivityController<AboutActivity> about = Robolectric.buildActivity(AboutActivity.class).setup();
        // The app behind another one: the alarm becomes a notification.
        about.pause().stop();
        // Runs a second of main-looper time after the screen stops, before the alarm is sent.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // Alarm payload: msgid 1 for device 77, named Gate, with event 1.
        CloudMqtt.push(userID, Map.of("msgid", "1", "deviceID", "77", "deviceName", "Gate", "evt", 1));
        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.NOTIFICATION_SERVICE);
        until(() -> !shadowOf(manager).getAllNotifications().isEmpty());
        Notification notification = shadowOf(manager).getAllNotifications().get(0);
        assertTrue(shadowOf(notification).getContentText().toString().contains("Gate"));
        // The notification's saved Intent carries the device as msgInfo; the id pushed as the
        // string "77" arrives as 77L.
        DeviceMessageStatus opens = (DeviceMessageStatus) shadowOf(notification.contentIntent).getSavedIntent()
                .getSerializableExtra("msgInfo");
        assertEquals(77L, opens.getDeviceID());

        // Back in front, an alarm pops up over the screen instead.
        about.start().resume();
        // The same alarm with an alert text; with the screen in front, that text is expected as
        // the dialog message.
        CloudMqtt.push(userID, Map.of("msgid", "1", "deviceID", "77", "deviceName", "Gate", "evt", 1, "alert", "Motion at Gate"));
        until(() -> "Motion at Gate".equals(dialogMessage()));

        // A msgid 8 message with an id and content is an announcement, and its content is expected
        // as the dialog message.
        CloudMqtt.push(userID, Map.of("msgid", "8", "id", 5, "content", "Service upgrade tonight"));
        until(() -> "Service upgrade tonight".equals(dialogMessage()));
    }

    @Test
    public void anAnnouncementWithNoScreenOpenLeavesLaterOnesShown() {
        long userID = logInAndLink("mqtt-no-screen@example.com");
        // This announcement arrives before any activity exists; the test only requires that a
        // later one is still shown.
        CloudMqtt.push(userID, Map.of("msgid", "8", "id", 6, "content", "Pushed with no screen open"));
        // Lets real time pass while the main looper keeps running, so the first push is handled
        // before a screen opens.
        sleep(1000);
        Robolectric.buildActivity(AboutActivity.class).setup();
        CloudMqtt.push(userID, Map.of("msgid", "8", "id", 7, "content", "Service back tomorrow"));
        until(() -> "Service back tomorrow".equals(dialogMessage()));
    }

    @Test
    public void aLinkThatDropsSubscribesAgainAndHearsPushes() {
        long userID = logInAndLink("mqtt-drop@example.com");
        Robolectric.buildActivity(AboutActivity.class).setup();
        // Cuts every broker link; the first wait confirms the subscription is gone before the test
        // waits for it to return.
        CloudMqtt.dropLinks();
        until(() -> !CloudMqtt.hasSubscriber(userID));
        // Paho retries after a second, later on a busy machine: up to twice the usual wait.
        DeviceTestSupport.waitFor(() -> CloudMqtt.hasSubscriber(userID), Duration.ofMillis(20));
        until(() -> CloudMqtt.hasSubscriber(userID));
        CloudMqtt.push(userID, Map.of("msgid", "8", "id", 6, "content", "Pushes arrive again"));
        until(() -> "Pushes arrive again".equals(dialogMessage()));
    }

    /**
     * Returns null when no dialog has been shown or the latest one has no tv_dialog_message view,
     * so the equals checks keep waiting rather than throwing.
     */
    private static String dialogMessage() {
        TextView message = ShadowDialog.getLatestDialog() == null ? null
                : ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_message);
        return message == null ? null : message.getText().toString();
    }

    @Test
    public void linkWithAnExpiredSessionIsRefused() {
        logInAndLink("mqtt-expired@example.com");
        FenrofenUser.getInstance().disConnectMqttService();
        // Clearing the server's sessions makes the saved login stale, so connecting again with it
        // must leave the connection down.
        CloudServer.get().sessions.clear();
        FenrofenUser.getInstance().connectMqttServer(FenrofenApplication.getInstance());
        // Waits 1.5 s of real time, with the looper pumped, so the connect attempt can end before
        // the state is checked.
        sleep(1500);
        assertFalse(MqttMangerUtils.getInstance().getConnection().isConnected());
    }

    /** Logs in through the SDK and links MQTT as MainActivity does; returns the user id. */
    static long logInAndLink(String account) {
        // The password given here must match the one passed to startLogIn below.
        CloudServer.User user = CloudServer.get().addUser(account, "secret9", "Mq", "US", "1");
        until(DeviceTestSupport.startLogIn(account, "secret9"));
        FenrofenUser.getInstance().connectMqttServer(FenrofenApplication.getInstance());
        // Returns only after the cloud stub reports a subscriber for this user, so pushes sent
        // next have a listener.
        until(() -> CloudMqtt.hasSubscriber(user.userID));
        return user.userID;
    }

    /**
     * Waits for the condition through DeviceTestSupport, then asserts it, so a wait that ends
     * unmet fails the test at this call.
     */
    static void until(BooleanSupplier done) {
        DeviceTestSupport.waitFor(done, Duration.ofMillis(20));
        assertTrue(done.getAsBoolean());
    }

    private static void sleep(long ms) {
        // Sleeps in 50 ms steps and idles the main looper for 10 ms after each step, so posted
        // main-thread work runs while real time passes; an interrupt becomes a test failure.
        long end = System.currentTimeMillis() + ms;
        while (System.currentTimeMillis() < end) {
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
        }
    }
}
