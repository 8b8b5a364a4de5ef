/*
 * Feeds pushes to MyFirebaseMessagingService and to SplashActivity, and checks which screen the
 * user reaches. The push helper delivers a RemoteMessage built from a data Bundle, takes the first
 * posted notification from the shadow NotificationManager, and returns the Intent saved in its
 * content PendingIntent, so tests assert on the target without tapping. alarm() supplies a
 * baseline alarm payload that tests alter key by key. The login state, set by logIn or cleared
 * through FenrofenUser, decides whether the target is the device's messages or the login screen.
 */
package com.dormelin.weeye.message;

import static com.dormelin.weeye.home.MainScreenTest.logIn;
import static com.dormelin.weeye.home.MainScreenTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.dormelin.weeye.SplashActivity;
import com.dormelin.weeye.push.MyFirebaseMessagingService;
import com.dormelin.weeye.view.activity.message.MessageDeviceActivity;
import com.dormelin.weeye.view.activity.user.LoginActivity;
import com.dormelin.weeye.view.fragment.MessageDeviceFragment;
import com.fenrofen.sdk.FenrofenUser;
import com.fenrofen.sdk.bean.DeviceMessageStatus;
import com.fenrofen.stub.cloud.CloudServer;
import com.fenrofen.stub.cloud.HomeRoutes;
import com.fenrofen.stub.cloud.MessageRoutes;
import com.google.firebase.messaging.RemoteMessage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A pushed alarm becomes a notification that opens the device's messages. */
@RunWith(RobolectricTestRunner.class)
public class PushTest {

    @Test
    public void aPushedAlarmOpensTheDevicesMessages() {
        logIn("kim@example.com");
        // The returned Intent carries the alarm as a DeviceMessageStatus extra under msgInfo.
        Intent opened = push(alarm());
        assertEquals(MessageDeviceActivity.class.getName(), opened.getComponent().getClassName());
        DeviceMessageStatus status = (DeviceMessageStatus) opened.getSerializableExtra("msgInfo");
        assertEquals("Porch", status.getDeviceName());
        // The payload's strings "42" and "1" come back as the long 42 and the int event 1.
        assertEquals(42L, status.getDeviceID());
        assertEquals(1, status.getEvt());
    }

    /** A vendor push's tap starts the app with the alarm, which opens the device's messages by their path. */
    @Test
    public void aTappedVendorAlarmOpensTheDevicesMessages() {
        CloudServer.User kai = logIn("kai@example.com");
        // The device is registered with the stub cloud and given one alarm, so the list opened
        // later holds exactly one entry.
        String id = (String) HomeRoutes.addDevice(kai, "SNPUSH1", "Porch", 2, null).get("deviceID");
        MessageRoutes.addAlarm(id, 1, 0, System.currentTimeMillis());
        // The vendor payload is JSON text under vivo_msg in the launch Intent; it carries msgType
        // 0 and the registered device id, so the splash screen can forward to that device's
        // messages.
        Robolectric.buildActivity(SplashActivity.class, new Intent().putExtra("vivo_msg",
                "{\"msgType\":\"0\",\"deviceID\":\"" + id + "\",\"deviceName\":\"Porch\",\"evt\":\"0\"}")).setup();
        // The forward is started on the application rather than on the splash activity and may
        // come after setup returns, so the test waits with peek before consuming it.
        waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(MessageDeviceActivity.class.getName(), opened.getComponent().getClassName());
        // Opening the started Intent and waiting for one item shows that the device id carried
        // through leads to the stub alarm.
        MessageDeviceFragment list = MessageDeviceTest.open(opened);
        waitFor(() -> list.getDataSource().size() == 1);
    }

    @Test
    public void aPushWhileLoggedOutOpensTheLogin() {
        // Removing the saved user puts the app in the logged-out state before the push arrives.
        FenrofenUser.getInstance().removeUserInfo();
        Intent opened = push(alarm());
        // The notification is still posted, since push() reads it, but its tap leads to the login
        // screen.
        assertEquals(LoginActivity.class.getName(), opened.getComponent().getClassName());
    }

    @Test
    public void anUnknownPushShowsNothing() {
        logIn("lena@example.com");
        Bundle data = alarm();
        // Only msgType changes and the other fields stay a valid alarm, so the absence of a
        // notification comes from the unknown type alone.
        data.putString("msgType", "99");
        MyFirebaseMessagingService service = Robolectric.setupService(MyFirebaseMessagingService.class);
        service.onMessageReceived(new RemoteMessage(data));
        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.NOTIFICATION_SERVICE);
        assertEquals(0, shadowOf(manager).size());
    }

    /** A data-only push (no notification part) still shows a notification that opens the messages. */
    @Test
    public void aDataOnlyPushShowsANotification() {
        logIn("dana@example.com");
        Bundle data = alarm();
        // Removing the gcm.n keys strips the notification part and leaves a data-only
        // RemoteMessage.
        data.remove("gcm.n.title");
        data.remove("gcm.n.body");
        MyFirebaseMessagingService service = Robolectric.setupService(MyFirebaseMessagingService.class);
        service.onMessageReceived(new RemoteMessage(data));
        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.NOTIFICATION_SERVICE);
        // Here the service builds the notification itself; get(0) throws if none was posted, which
        // fails the test.
        Notification notification = shadowOf(manager).getAllNotifications().get(0);
        assertEquals(MessageDeviceActivity.class.getName(),
                shadowOf(notification.contentIntent).getSavedIntent().getComponent().getClassName());
    }

    /**
     * Baseline alarm with msgType 0, device Porch, id 42 and evt 1, plus a title and body under
     * the gcm.n keys that RemoteMessage reads as its notification part.
     */
    private static Bundle alarm() {
        Bundle data = new Bundle();
        data.putString("msgType", "0");
        data.putString("deviceName", "Porch");
        data.putString("deviceID", "42");
        data.putString("uuid", "uuid-42");
        data.putString("evt", "1");
        data.putString("gcm.n.title", "Porch");
        data.putString("gcm.n.body", "Motion detected");
        return data;
    }

    /** Delivers the push and returns the screen its notification opens. */
    private static Intent push(Bundle data) {
        // setupService runs the service's onCreate, so the service is ready before
        // onMessageReceived is called.
        MyFirebaseMessagingService service = Robolectric.setupService(MyFirebaseMessagingService.class);
        service.onMessageReceived(new RemoteMessage(data));
        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.NOTIFICATION_SERVICE);
        Notification notification = shadowOf(manager).getAllNotifications().get(0);
        // The expected body comes from alarm()'s gcm.n.body, so any payload passed in must keep
        // that key.
        assertEquals("Motion detected", shadowOf(notification).getContentText().toString());
        return shadowOf(notification.contentIntent).getSavedIntent();
    }
}
