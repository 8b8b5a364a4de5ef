package com.fenrofen.sdk.utils;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.dormelin.ppsplayer.CameraPlayer;
import com.dormelin.ppsplayer.CameraPlayerListener;
import com.fenrofen.sdk.bean.CameraInfo;
import com.fenrofen.sdk.listener.CameraSearchListener;
import com.fenrofen.sdk.json.BaseJSONArray;
import com.fenrofen.sdk.json.BaseJSONObject;

import org.json.JSONException;

import java.util.HashSet;
import java.util.Set;

/**
 * LAN search for cameras and NVRs through the player library: each device that answers (a JSON
 * object, or an array of them: sn, did, tp, type, ip) is reported once as a CameraInfo; the search
 * reports its progress every second and ends after the given number of seconds. Type 0 looks for
 * wired devices (their LAN address kept for the set-up), type 1 for NVRs. ssid and password are
 * those of the Wi-Fi searched on.
 */
public class MangerCameraScanUtils {
    private static final String TAG = "MangerCameraScanUtils";

    private final String ssid;
    private final String password;
    private final int type;
    private final CameraSearchListener listener;
    private final boolean apMode;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Set<String> found = new HashSet<>();
    private CameraPlayer player;
    private boolean searching;

    public MangerCameraScanUtils(String ssid, String password, int type, CameraSearchListener listener, boolean apMode) {
        this.ssid = ssid;
        this.password = password;
        this.type = type;
        this.listener = listener;
        this.apMode = apMode;
    }

    /**
     * Starts a search of the given length in seconds; mode -1 searches the way the type asks,
     * again restarts a running search.
     */
    public void startSearchDevice(boolean again, int mode, int seconds) {
        if (searching && !again) return;
        stopDevieceSearch();
        searching = true;
        found.clear();
        if (player == null) player = new CameraPlayer();
        Logger.i(TAG, "search on " + ssid + ", type " + type + (apMode ? ", hotspot" : ""));
        player.searchIPC2(new CameraPlayerListener() {
            @Override
            public void PPSuccessHandler(String devices) {
                handler.post(() -> onAnswer(devices));
            }

            @Override
            public void PPFailureError(String error) {
                Logger.e(TAG, "search failed: " + error);
            }
        }, mode < 0 ? type : mode);
        int total = Math.max(1, seconds);
        for (int second = 1; second <= total; second++) {
            final int done = second;
            handler.postDelayed(() -> {
                listener.onRefreshProgress(done * 100 / total);
                if (done == total) {
                    stopDevieceSearch();
                    listener.onCameraSearchFinished();
                }
            }, second * 1000L);
        }
    }

    private void onAnswer(String devices) {
        if (!searching || TextUtils.isEmpty(devices)) return;
        try {
            if (devices.trim().startsWith("[")) {
                BaseJSONArray array = new BaseJSONArray(devices);
                for (int i = 0; i < array.length(); i++) report(array.optBaseJSONObject(i));
            } else {
                report(new BaseJSONObject(devices));
            }
        } catch (JSONException e) {
            Logger.e(TAG, "unreadable answer: " + devices);
        }
    }

    private void report(BaseJSONObject device) {
        if (device == null || TextUtils.isEmpty(device.optString("sn")) || !found.add(device.optString("sn"))) return;
        CameraInfo info = new CameraInfo();
        info.setSnNum(device.optString("sn"));
        info.setDeviceUUID(device.optString("did"));
        info.setTp(device.optString("tp"));
        info.setDevTypeID(device.optInt("type", 2));
        info.setDeviceName(device.optString("name", info.getSnNum()));
        if (type == 0) info.setWireConfigIp(device.optString("ip", null));
        listener.onCameraSearchDetected(info);
    }

    public void stopDevieceSearch() {
        if (!searching) return;
        searching = false;
        handler.removeCallbacksAndMessages(null);
        if (player != null) player.stopsearchIPC2();
    }

    /** Ends the search for good. */
    public void finish() {
        stopDevieceSearch();
        player = null;
    }
}
