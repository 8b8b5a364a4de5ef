package com.dormelin.weeye.account;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.fenrofen.base.util.CommonUtils;
import com.fenrofen.device.DeviceTestSupport;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.function.BooleanSupplier;

/** The account tests: following the screens the app opens, and waiting for the cloud's replies. */
public abstract class Flow {
    /** Before and after each test: no recent tap left behind for the guards of the screens. */
    @Before
    @After
    public void freshTapGuards() {
        freshTapGuard();
    }

    /** Starts the screen that from started last, with the intent it used. */
    static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        if (intent == null || !type.getName().equals(intent.getComponent().getClassName())) {
            throw new AssertionError("expected " + type.getSimpleName() + ", started " + intent);
        }
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Runs the main looper until done holds (a cloud reply has been handled), 5 s at most. */
    static void until(BooleanSupplier done) {
        DeviceTestSupport.waitFor(done, Duration.ofMillis(10));
    }

    /** Taps the view, then waits for the activity to finish or a toast to show. */
    static void tap(Activity activity, int id) {
        ShadowToast.reset();
        click(activity, id);
        until(() -> activity.isFinishing() || ShadowToast.getLatestToast() != null);
    }

    /** Logs the account in through the SDK, as the login screen does, and waits for the cloud. */
    static void logIn(String account, String password) {
        until(DeviceTestSupport.startLogIn(account, password));
    }

    /** Taps the view and lets the main looper run what the tap posted. */
    static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lets the next tap through the repeated-tap guards (the screens' and ButterKnife's). */
    static void freshTapGuard() {
        try {
            Field last = CommonUtils.class.getDeclaredField("lastFrequentCheck");
            last.setAccessible(true);
            last.setLong(null, 0L);
            Field lastClick = Class.forName("com.fenrofen.base.util.NoDoubleClickUtil").getDeclaredField("lastClickTime");
            lastClick.setAccessible(true);
            lastClick.setLong(null, 0L);
            Field enabled = Class.forName("butterknife.internal.DebouncingOnClickListener").getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }
}
