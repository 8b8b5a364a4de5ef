// Stand-in for lib_zxing's camera manager (com.uuzuche.lib_zxing, a jitpack library, not served by
// the registry): only the full-screen preview switch the scan screens set.
package com.uuzuche.lib_zxing.camera;

public class CameraManager {
    private static final CameraManager INSTANCE = new CameraManager();
    public boolean isFullScreen = true;

    public static CameraManager get() {
        return INSTANCE;
    }
}
