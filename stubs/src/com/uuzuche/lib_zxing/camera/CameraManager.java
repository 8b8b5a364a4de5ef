// Stand-in for lib_zxing's camera manager (com.uuzuche.lib_zxing, a jitpack library, not served by
// the registry): holds the one camera the scanner opens (android.hardware.Camera, which the host's
// camera shadow serves) and the full-screen preview switch the scan screens set.
package com.uuzuche.lib_zxing.camera;

import android.hardware.Camera;

public class CameraManager {
    private static final CameraManager INSTANCE = new CameraManager();
    public boolean isFullScreen = true;
    private Camera camera;

    public static CameraManager get() {
        return INSTANCE;
    }

    public Camera getCamera() {
        return camera;
    }

    public Camera openDriver() {
        if (camera == null) {
            camera = Camera.open();
        }
        return camera;
    }

    public void closeDriver() {
        if (camera != null) {
            camera.setOneShotPreviewCallback(null);
            camera.stopPreview();
            camera.release();
            camera = null;
        }
    }
}
