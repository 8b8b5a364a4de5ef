package com.fenrofen.base.statistic;

import com.fenrofen.sdk.utils.Logger;

/**
 * Records the app's life events (start, IoT connection changes, device subscriptions) to the log.
 */
public class EventRecorder {

    private static final String TAG = "EventRecorder";

    public static void recordActionAppCreated() {
        Logger.i(TAG, "app created");
    }

    public static void recordActionFenrofenIotConnect(String userId, String status, int activityCount) {
        Logger.i(TAG, "iot connect: user " + userId + ", " + status + ", activities " + activityCount);
    }

    public static void recordActionSubscribeIoTDevices(String deviceId) {
        Logger.i(TAG, "iot subscribe: device " + deviceId);
    }

    // ---- part G ----
    public static void recordEnterSelectDeviceToAdd() {
        Logger.i(TAG, "enter: select device to add");
    }
    // ---- end part G ----
}
