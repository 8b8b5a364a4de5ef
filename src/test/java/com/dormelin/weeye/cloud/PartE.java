package com.dormelin.weeye.cloud;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;

import com.fenrofen.sdk.FenrofenUser;
import com.fenrofen.sdk.bean.CameraInfo;
import com.fenrofen.sdk.bean.UserInfo;
import com.fenrofen.sdk.callback.ILoginCallback;
import com.fenrofen.stub.cloud.CloudServer;

import java.time.Duration;
import java.util.function.BooleanSupplier;

/** What the part E tests share: a logged-in user, a camera to pass, waiting for the cloud. */
final class PartE {
    private PartE() {
    }

    static void logIn(String account) {
        CloudServer.get().addUser(account, "secret1", "Eve", "US", "1");
        FenrofenUser.getInstance().login("US", "1", account, "secret1", new ILoginCallback() {
            @Override
            public void onSuccess(UserInfo userInfo) {
            }

            @Override
            public void onError(int errorCode, String errorMsg) {
                throw new AssertionError(errorMsg);
            }
        });
        waitFor(() -> FenrofenUser.getInstance().isLogin());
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
        for (int i = 0; i < 50 && !condition.getAsBoolean(); i++) {
            try {
                Thread.sleep(100);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
            idle(0);
        }
        if (!condition.getAsBoolean()) throw new AssertionError("timed out");
    }

    static void idle(int seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }
}
