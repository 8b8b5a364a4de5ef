package com.fenrofen.device;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;

import com.fenrofen.base.util.ARouterUtil;
import com.fenrofen.sdk.FenrofenUser;
import com.fenrofen.sdk.bean.CameraInfo;
import com.fenrofen.sdk.bean.DeviceParams;
import com.fenrofen.sdk.bean.UserInfo;
import com.fenrofen.sdk.callback.IGetDeviceParamsCallback;
import com.fenrofen.sdk.callback.ILoginCallback;
import com.fenrofen.stub.cloud.CloudServer;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.function.BooleanSupplier;

/** The tests' shared steps: log in to the cloud stand-in, wait for a condition, let the main looper run. */
public final class DeviceTestSupport {
    private DeviceTestSupport() {
    }

    public static void logIn(String account) {
        CloudServer.get().addUser(account, "secret9", "Owner", "US", "1");
        waitFor(startLogIn(account, "secret9"));
    }

    /** Logs the account in through the SDK, as the login screen does; holds once the cloud said yes. */
    public static BooleanSupplier startLogIn(String account, String password) {
        boolean[] done = {false};
        FenrofenUser.getInstance().login("US", "1", account, password, new ILoginCallback() {
            @Override
            public void onSuccess(UserInfo userInfo) {
                done[0] = true;
            }

            @Override
            public void onError(int errorCode, String errorMsg) {
                throw new AssertionError(errorMsg);
            }
        });
        return () -> done[0];
    }

    /** Makes the camera the one the user watches and reads its parameters, as the settings hub and the live page do. */
    public static void readParams(CameraInfo camera) {
        FenrofenUser.getInstance().setCameraInfo(camera);
        boolean[] done = {false};
        FenrofenUser.getInstance().getDeviceParams(new IGetDeviceParamsCallback() {
            @Override
            public void onSuccess(DeviceParams deviceParams) {
                done[0] = true;
            }

            @Override
            public void onFailed(int code, String errMsg) {
                throw new AssertionError(errMsg);
            }
        });
        waitFor(() -> done[0]);
        assertTrue("the parameters were read", done[0]);
    }

    public static void waitFor(BooleanSupplier condition) {
        waitFor(condition, Duration.ofSeconds(1));
    }

    /** Checks the condition every 0.1 s (5 s at most), the main looper's clock moving on by step each time. */
    public static void waitFor(BooleanSupplier condition, Duration step) {
        for (int i = 0; i < 50 && !condition.getAsBoolean(); i++) {
            pause(100);
            shadowOf(Looper.getMainLooper()).idleFor(step);
        }
    }

    public static void pause(long millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }

    /** The screen from opened, as the next one the app started. */
    public static <T extends Activity> T next(Activity from, Class<T> screen) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** Opens the camera as the home list does, by the single-video route; the screen the router started, set up. */
    public static <T extends Activity> ActivityController<T> openCamera(CameraInfo camera, Class<T> screen) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("cameraInfo", camera);
        bundle.putInt("type", 0);
        ARouterUtil.goActivity("/app/device/single/video/activity", bundle);
        Intent[] started = {null};
        waitFor(() -> (started[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        assertEquals(screen.getName(), started[0].getComponent().getClassName());
        ActivityController<T> controller = Robolectric.buildActivity(screen, started[0]).setup();
        idle();
        return controller;
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /** Measures and lays the view out at 800x1600, so that a list makes its rows. */
    public static void layOut(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 800, 1600);
    }
}
