package com.fenrofen.sdk;

import com.fenrofen.sdk.bean.CameraInfo;
import com.fenrofen.sdk.listener.FenrofenDeviceListener;

/**
 * Connection to one camera. Part C joins it to com.dormelin.ppsplayer.CameraPlayer; until then
 * it keeps only the state the app reads.
 */
public class FenrofenDeviceController {
    private static boolean hardDecodingGlobal = true;
    private CameraInfo cameraInfo;
    private boolean connected;

    /** Whether new players decode in hardware. */
    public static void enableHardDecodingGlobal(boolean enable) {
        hardDecodingGlobal = enable;
    }

    public static boolean isHardDecodingGlobal() {
        return hardDecodingGlobal;
    }

    public CameraInfo getCameraInfo() {
        return cameraInfo;
    }

    public void setCameraInfo(CameraInfo cameraInfo) {
        this.cameraInfo = cameraInfo;
    }

    public void startConnect(FenrofenDeviceListener listener) {
        if (cameraInfo == null) {
            listener.onFailed("no device");
            return;
        }
        connected = true;
        listener.onSuccess(cameraInfo.getSnNum());
    }

    public void stopConnect(FenrofenDeviceListener listener) {
        connected = false;
        listener.onSuccess(cameraInfo == null ? null : cameraInfo.getSnNum());
    }

    public boolean isConnected() {
        return connected;
    }

    /** Starts the P2P layer again after freeP2P. */
    public void initP2P() {
        connected = false;
    }

    /** Frees the P2P layer; the next connect starts it again. */
    public void freeP2P() {
        connected = false;
    }

    // ---- part E ----
    public FenrofenDeviceController() {
    }

    /** A controller for the given camera, not connected yet. */
    public FenrofenDeviceController(CameraInfo cameraInfo) {
        this.cameraInfo = cameraInfo;
    }

    private final com.fenrofen.sdk.bean.DeviceParams deviceParams = new com.fenrofen.sdk.bean.DeviceParams();

    /** The parameters of the connected device as last set; set values read back. */
    public com.fenrofen.sdk.bean.DeviceParams getDeviceParams() {
        return deviceParams;
    }
    // ---- end part E ----
}
