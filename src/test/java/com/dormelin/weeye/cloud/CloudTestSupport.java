package com.dormelin.weeye.cloud;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;

import com.fenrofen.device.DeviceTestSupport;
import com.fenrofen.sdk.FenrofenUser;
import com.fenrofen.sdk.bean.CameraInfo;
import com.fenrofen.stub.cloud.CloudServer;

import java.time.Duration;
import java.util.function.BooleanSupplier;

/** What the cloud-storage tests share: a logged-in user, a camera to pass, waiting for the cloud. */
final class CloudTestSupport {
    private CloudTestSupport() {
    }

    static void logIn(String account) {
        freshClickTimer();
        FenrofenUser.getInstance().removeUserInfo();
        CloudServer.get().addUser(account, "secret1", "Eve", "US", "1");
        DeviceTestSupport.startLogIn(account, "secret1");
        waitFor(() -> FenrofenUser.getInstance().isLogin());
    }

    /** NoDoubleClickUtil ignores a tap within 500 ms of the last one, whichever test made it. */
    static void freshClickTimer() {
        try {
            java.lang.reflect.Field last = com.fenrofen.base.util.NoDoubleClickUtil.class.getDeclaredField("lastClickTime");
            last.setAccessible(true);
            last.setLong(null, 0L);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    static CameraInfo camera(String deviceId, int cloudStatus) {
        CameraInfo camera = new CameraInfo();
        camera.setDeviceID(deviceId);
        camera.setSnNum("SN" + deviceId);
        camera.setDeviceName("Porch " + deviceId);
        camera.setCloudStatus(cloudStatus);
        return camera;
    }

    static Intent withCamera(Intent intent, CameraInfo camera) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("cameraInfo", camera);
        return intent.putExtras(bundle);
    }

    /** Runs the main looper until the condition holds (5 s at most). */
    static void waitFor(BooleanSupplier condition) {
        waitFor(condition, Duration.ZERO);
    }

    /** As above, the main looper's clock moving on by step at each check. */
    static void waitFor(BooleanSupplier condition, Duration step) {
        DeviceTestSupport.waitFor(condition, step);
        if (!condition.getAsBoolean()) throw new AssertionError("timed out");
    }

    static void idle(int seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }
}
