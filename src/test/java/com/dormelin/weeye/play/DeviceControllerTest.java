package com.dormelin.weeye.play;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.dormelin.ppsplayer.PPSGLSurfaceView;
import com.fenrofen.sdk.FenrofenDeviceController;
import com.fenrofen.sdk.bean.CameraInfo;
import com.fenrofen.sdk.listener.FenrofenDeviceListener;
import com.fenrofen.stub.device.CameraStandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.atomic.AtomicReference;

@RunWith(RobolectricTestRunner.class)
public class DeviceControllerTest {
    static String await(AtomicReference<String> ref) throws InterruptedException {
        for (int i = 0; i < 100 && ref.get() == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return ref.get();
    }

    static FenrofenDeviceListener into(AtomicReference<String> ref) {
        return new FenrofenDeviceListener() {
            public void onSuccess(String s) { ref.set("ok " + s); }
            public void onFailed(String s) { ref.set("fail " + s); }
        };
    }

    @Test
    public void connectsAndStreams() throws Exception {
        CameraInfo info = new CameraInfo();
        info.setSnNum("SN1");
        FenrofenDeviceController c = new FenrofenDeviceController(info);
        AtomicReference<String> r = new AtomicReference<>();
        c.startConnect(into(r));
        assertTrue(await(r), r.get().startsWith("ok"));
        PPSGLSurfaceView view = new PPSGLSurfaceView(RuntimeEnvironment.getApplication(), 640, 360);
        r.set(null);
        c.startPreview(view, 0, into(r), code -> { });
        assertTrue(await(r), r.get().startsWith("ok"));
        assertNotNull(view.renderer.y);
        assertEquals(64, view.renderer.videoWidth);
        CameraStandIn.device("SN2").password = "secret";
        info.setSnNum("SN2");
        FenrofenDeviceController c2 = new FenrofenDeviceController(info);
        r.set(null);
        c2.startConnect(into(r));
        assertTrue(await(r), r.get().contains("-18"));
    }
}
