/*
 * Tests of one device's message screen, opened with the same "msgInfo" extra the home card's
 * message button sends. open(String, String) builds that DeviceMessageStatus and passes it to
 * open(Intent), which sets up the screen and returns its list fragment; the same package's
 * AlarmPictureTest uses these helpers too. hasText searches a whole view tree for a piece of text,
 * because the refusal has no view id to look up.
 */
package com.dormelin.weeye.message;

import static com.dormelin.weeye.home.MainScreenTest.layOut;
import static com.dormelin.weeye.home.MainScreenTest.logIn;
import static com.dormelin.weeye.home.MainScreenTest.waitFor;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dormelin.weeye.R;
import com.dormelin.weeye.view.activity.message.MessageDeviceActivity;
import com.dormelin.weeye.view.fragment.MessageDeviceFragment;
import com.fenrofen.sdk.bean.DeviceMessageStatus;
import com.fenrofen.stub.cloud.CloudServer;
import com.fenrofen.stub.cloud.HomeRoutes;
import com.fenrofen.stub.cloud.MessageRoutes;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** One device's alarm messages of today, opened as the home card's message button opens them; a refusal. */
@RunWith(RobolectricTestRunner.class)
public class MessageDeviceTest {

    @Test
    public void todaysAlarmsOfTheDeviceAreListed() {
        CloudServer.User kim = logIn("kim.mdt@example.com");
        String id = (String) HomeRoutes.addDevice(kim, "SNMDT01", "Hall", 2, null).get("deviceID");
        MessageRoutes.addAlarm(id, 1, 0, System.currentTimeMillis() - 60_000);
        // The two alarms of the last minute are both of today, so both are expected in the list.
        MessageRoutes.addAlarm(id, 2, 0, System.currentTimeMillis());

        MessageDeviceFragment list = open(id, "Hall");
        waitFor(() -> list.getDataSource().size() == 2);
        assertEquals("Hall", ((TextView) list.requireView().findViewById(R.id.title)).getText().toString());
    }

    @Test
    public void anotherAccountsDeviceIsRefused() {
        logIn("lee.mdt@example.com");
        // The second account is registered but not logged in, so the device belongs to another
        // user than the one asking for its messages.
        CloudServer.User max = CloudServer.get().addUser("max.mdt@example.com", "secret1", "Max", "US", "1");
        String id = (String) HomeRoutes.addDevice(max, "SNMDT02", "Barn", 2, null).get("deviceID");
        MessageRoutes.addAlarm(id, 1, 0, System.currentTimeMillis());

        MessageDeviceFragment list = open(id, "Barn");
        // The refusal text can be in any TextView of the fragment, so the whole tree is polled
        // until it appears.
        waitFor(() -> hasText(list.requireView(), "a device of yours"));
        assertEquals(0, list.getDataSource().size());
    }

    /** Started with the "msgInfo" the home card's message button puts in. */
    static MessageDeviceFragment open(String deviceID, String name) {
        DeviceMessageStatus msgInfo = new DeviceMessageStatus();
        msgInfo.setDeviceID(Long.parseLong(deviceID));
        msgInfo.setDeviceName(name);
        msgInfo.setEvt(0);
        return open(new Intent(RuntimeEnvironment.getApplication(), MessageDeviceActivity.class).putExtra("msgInfo", msgInfo));
    }

    /** The screen set up from the intent that opens it; its list of the device's messages. */
    static MessageDeviceFragment open(Intent start) {
        MessageDeviceActivity screen = Robolectric.buildActivity(MessageDeviceActivity.class, start).setup().get();
        layOut(screen);
        // The list fragment is the one the screen places in layout_main_content.
        return (MessageDeviceFragment) screen.getSupportFragmentManager().findFragmentById(R.id.layout_main_content);
    }

    /**
     * The search is depth-first and stops at the first TextView whose text contains the part; any
     * other leaf view gives false.
     */
    private static boolean hasText(View view, String part) {
        if (view instanceof TextView && ((TextView) view).getText().toString().contains(part)) return true;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (hasText(((ViewGroup) view).getChildAt(i), part)) return true;
            }
        }
        return false;
    }
}
