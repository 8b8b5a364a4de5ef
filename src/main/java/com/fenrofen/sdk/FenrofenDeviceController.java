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

    // ---- part H ----
    /**
     * Sends one request to the device, {"method": method, ...params}; the callback hears the
     * device's JSON reply, or why it failed. The request travels with the player's common request
     * (CameraPlayer.commondeviceparams2) once part C has joined this controller to CameraPlayer;
     * until then no device is reachable and every request is refused as not connected.
     */
    public void request(CameraInfo cameraInfo, String method, org.json.JSONObject params,
                        com.fenrofen.sdk.callback.IStringResultCallback callback) {
        callback.onError(-6, "you need connectIPC first!");
    }
    // ---- end part H ----
}
