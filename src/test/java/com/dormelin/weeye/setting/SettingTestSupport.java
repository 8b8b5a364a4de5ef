package com.dormelin.weeye.setting;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.fenrofen.base.util.NoDoubleClickUtil;
import com.fenrofen.device.DeviceTestSupport;
import com.fenrofen.stub.cloud.CloudServer;

import org.junit.Before;
import org.robolectric.Robolectric;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.function.BooleanSupplier;

/** What the device-setting tests share: a logged-in user, and waiting for the cloud's replies. */
abstract class SettingTestSupport {
    @Before
    public void logIn() throws Exception {
        // ButterKnife drops a click until its main-thread handler re-enables clicks; a click of
        // an earlier test may have left that pending.
        Field enabled = Class.forName("butterknife.internal.DebouncingOnClickListener").getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
        // The app's own double-tap guard, likewise.
        Field lastClick = NoDoubleClickUtil.class.getDeclaredField("lastClickTime");
        lastClick.setAccessible(true);
        lastClick.setLong(null, 0L);
        CloudServer.get().addUser("dora@example.com", "secret4", "Dora", "US", "1");
        waitFor(DeviceTestSupport.startLogIn("dora@example.com", "secret4"));
    }

    /** Starts the screen that `from` asked for, with the intent it built. */
    static <T extends Activity> T follow(Activity from, Class<T> screen) {
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(from).getNextStartedActivity();
        assertTrue("expected " + screen.getSimpleName() + ", got " + next,
                next != null && screen.getName().equals(next.getComponent().getClassName()));
        return Robolectric.buildActivity(screen, next).setup().get();
    }

    static void waitFor(BooleanSupplier condition) {
        DeviceTestSupport.waitFor(condition, Duration.ofMillis(100));
        assertTrue("timed out", condition.getAsBoolean());
    }

    /** Lets a second pass on the main looper (polls and delays), after the cloud had a moment. */
    static boolean idleSecond() {
        try {
            Thread.sleep(100);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        return false;
    }
}
