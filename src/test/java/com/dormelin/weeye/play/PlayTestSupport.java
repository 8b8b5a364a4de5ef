package com.dormelin.weeye.play;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dormelin.weeye.view.activity.device.SingleVideoPlayActivity;
import com.fenrofen.device.DeviceTestSupport;
import com.fenrofen.sdk.bean.CameraInfo;
import com.fenrofen.stub.cloud.CloudServer;
import com.fenrofen.stub.device.CameraStandIn;

import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.function.BooleanSupplier;
import java.util.function.Predicate;

/** What the player tests share: a logged-in user, the player opened on a camera, waiting. */
abstract class PlayTestSupport {
    Application app;

    @Before
    public void logIn() throws Exception {
        app = RuntimeEnvironment.getApplication();
        CameraStandIn.reset();
        CloudServer.get().addUser("pia@example.com", "secret4", "Pia", "US", "1");
        waitFor(DeviceTestSupport.startLogIn("pia@example.com", "secret4"));
    }

    /** The first view under root that matches. */
    static View find(View root, Predicate<View> match) {
        if (match.test(root)) return root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = find(((ViewGroup) root).getChildAt(i), match);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The text view under root that shows text. */
    static TextView find(View root, String text) {
        return (TextView) find(root, v -> v instanceof TextView && text.contentEquals(((TextView) v).getText()));
    }

    static boolean waitFor(BooleanSupplier condition) {
        for (int i = 0; i < 150 && !condition.getAsBoolean(); i++) {
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
        return condition.getAsBoolean();
    }

    /** The player on a camera, opened on tab type (0 live, 1 SD card), as the home screen opens it. */
    SingleVideoPlayActivity open(String deviceID, String sn, int type) {
        CameraInfo camera = new CameraInfo();
        camera.setSnNum(sn);
        camera.setDeviceID(deviceID);
        camera.setTp("TP0100");
        return open(camera, type);
    }

    /** The player on the given camera (its features as the cloud lists them), opened on tab type. */
    SingleVideoPlayActivity open(CameraInfo camera, int type) {
        Intent intent = new Intent(app, SingleVideoPlayActivity.class);
        intent.putExtra("cameraInfo", camera);
        intent.putExtra("type", type);
        SingleVideoPlayActivity activity = Robolectric.buildActivity(SingleVideoPlayActivity.class, intent).setup().get();
        waitFor(() -> LiveViewTest.streaming(activity));
        return activity;
    }
}
