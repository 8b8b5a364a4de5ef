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

    // ---- part B ----
    public static void recordEnterMain() {
        Logger.i(TAG, "enter main");
    }

    public static void recordActionNetChanged(String netInfo) {
        Logger.i(TAG, "net changed: " + netInfo);
    }
    // ---- end part B ----

    // ---- part G ----
    public static void recordEnterSelectDeviceToAdd() {
        Logger.i(TAG, "enter: select device to add");
    }
    public static void recordEnterPowerOn() {
        Logger.i(TAG, "enter: power on");
    }

    public static void recordEnterResetDevice() {
        Logger.i(TAG, "enter: reset device");
    }

    public static void recordEnterRouterWifi() {
        Logger.i(TAG, "enter: router wifi");
    }

    public static void recordEnterQRScanGuide() {
        Logger.i(TAG, "enter: QR scan guide");
    }

    public static void recordEnterQRShowToAddDevice() {
        Logger.i(TAG, "enter: QR code shown");
    }

    public static void recordEnterDeviceAdd() {
        Logger.i(TAG, "enter: waiting for the device");
    }

    public static void recordEnterDeviceAdd1() {
        Logger.i(TAG, "enter: devices found");
    }

    public static void recordEnterRoomSetInAddDevice() {
        Logger.i(TAG, "enter: room of the new device");
    }

    public static void recordEnterApConfigToAddDevice() {
        Logger.i(TAG, "enter: hotspot set-up");
    }

    public static void recordEnterApConfigFailToAddDevice() {
        Logger.i(TAG, "enter: hotspot set-up failed");
    }

    public static void recordActionSelectDeviceAddWay(String way) {
        Logger.i(TAG, "add way: " + way);
    }

    public static void recordActionSetRoomInAddDevice(String deviceId, String familyId, String roomId, int code) {
        Logger.i(TAG, "set room: device " + deviceId + ", family " + familyId + ", room " + roomId + ", " + code);
    }
    // ---- end part G ----
}
