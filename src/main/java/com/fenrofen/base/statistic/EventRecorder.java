/*
 * Turns the app's events into single info entries in the log under one tag: each static method
 * joins its arguments into a short text and hands it to Logger.i. No state is kept between calls,
 * so the methods can be called in any order, and a null argument shows up as "null" in the text,
 * as Java string joining writes it. uploadLog keeps the same calls working where a log upload is
 * expected, answering at once since nothing is held back.
 */
package com.fenrofen.base.statistic;

import com.fenrofen.sdk.utils.Logger;

/**
 * Records the app's life events (start, IoT connection changes, device subscriptions) to the log.
 */
public class EventRecorder {

    /**
     * The tag of every entry written here, so filtering the log by it gives the whole record.
     */
    private static final String TAG = "EventRecorder";

    public static void recordActionAppCreated() {
        Logger.i(TAG, "app created");
    }

    /**
     * Writes the status as given and the activity count as a number; for example ("u1",
     * "connected", 2) gives "iot connect: user u1, connected, activities 2".
     */
    public static void recordActionFenrofenIotConnect(String userId, String status, int activityCount) {
        Logger.i(TAG, "iot connect: user " + userId + ", " + status + ", activities " + activityCount);
    }

    public static void recordActionSubscribeIoTDevices(String deviceId) {
        Logger.i(TAG, "iot subscribe: device " + deviceId);
    }

    /**
     * The entry holds the country code, the phone code after a plus sign, the account and the
     * result; for example ("X", "44", "acc1", ..., 0) gives "register: X +44 acc1, result 0".
     */
    public static void recordActionRegister(String countryCode, String phoneCode, String account, String token,
                                            String mobileCode, int resultCode) {
        Logger.i(TAG, "register: " + countryCode + " +" + phoneCode + " " + account + ", result " + resultCode);
    }

    public static void recordActionLogout(int resultCode) {
        Logger.i(TAG, "logout: result " + resultCode);
    }

    /**
     * The user comes first and the bell information after it, as one text.
     */
    public static void recordEnterBellCall(String bellInfo, String userId) {
        Logger.i(TAG, "enter bell call: user " + userId + ", " + bellInfo);
    }

    public static void recordEnterMain() {
        Logger.i(TAG, "enter main");
    }

    public static void recordActionNetChanged(String netInfo) {
        Logger.i(TAG, "net changed: " + netInfo);
    }

    public static void recordEnterDeviceMsg() {
        Logger.i(TAG, "enter device messages");
    }
    /**
     * State and due date are joined by a single space after the device id.
     */
    public static void recordActionGetCloudStorageState(String state, String dueDate, String deviceId) {
        Logger.i(TAG, "cloud storage state: device " + deviceId + ", " + state + " " + dueDate);
    }

    public static void recordActionTryOutCloudStorage(String state, String dueDate, String deviceId, int code) {
        Logger.i(TAG, "cloud storage trial: device " + deviceId + ", " + state + " " + dueDate + ", code " + code);
    }

    public static void recordActionActiveCloudStorage(String activationCode, String deviceId, int code) {
        Logger.i(TAG, "cloud storage activation: device " + deviceId + ", code " + code);
    }

    public static void recordActionSelectCloudStorageServiceType(String day, String price, int recordType) {
        Logger.i(TAG, "cloud storage plan picked: " + day + ", " + price + ", record type " + recordType);
    }

    /**
     * The pay type is written as its number and the amount as the text given.
     */
    public static void recordActionCreateOrderCloudStorage(int payType, String money, String deviceId, int code) {
        Logger.i(TAG, "cloud storage order: device " + deviceId + ", pay type " + payType + ", " + money + ", code " + code);
    }

    public static void recordActionPayCloudStorageOrder(String payType, String deviceData, String payUrl, String state) {
        Logger.i(TAG, "cloud storage payment started: " + payType + ", " + state);
    }

    public static void recordActionPayResultCloudStorage(String result, String detail) {
        Logger.i(TAG, "cloud storage payment result: " + result + ", " + detail);
    }
    public static void recordStartPay(String deviceIds, String from, String packageId, int payType) {
        Logger.i(TAG, "start pay: devices " + deviceIds + ", package " + packageId + ", pay type " + payType);
    }

    /**
     * Same text as recordStartPay, but opening with "pay failed" and with the result code added at
     * the end.
     */
    public static void recordPayFailed(String deviceIds, String from, String packageId, int payType, int code) {
        Logger.i(TAG, "pay failed: devices " + deviceIds + ", package " + packageId + ", pay type " + payType + ", code " + code);
    }

    public static void recordEnterServicePlanPage(int servicePackageType) {
        Logger.i(TAG, "enter service plan page: service " + servicePackageType);
    }

    /** An offer's web page: action 4 opened, 3 closed. */
    public static void recordActivityWebPage(String deviceId, String promotionId, int action, String url, int from) {
        Logger.i(TAG, "offer page: device " + deviceId + ", promotion " + promotionId + ", action " + action + ", " + url + ", from " + from);
    }

    public static void recordQuestionNumber(String deviceId, String promotionId, int issueNumber) {
        Logger.i(TAG, "questionnaire: device " + deviceId + ", promotion " + promotionId + ", question " + issueNumber);
    }

    public static void recordQuestionWebSubmit(String deviceId, String promotionId) {
        Logger.i(TAG, "questionnaire submitted: device " + deviceId + ", promotion " + promotionId);
    }

    public static void recordQuestionnaire(String deviceId, String promotionId, com.fenrofen.sdk.json.BaseJSONArray answer) {
        Logger.i(TAG, "questionnaire answers: device " + deviceId + ", promotion " + promotionId + ", " + answer);
    }

    /** An offer's claim dialog: action 4 shown, 1 confirmed. */
    public static void recordGetDialog(String promotionId, int action) {
        Logger.i(TAG, "offer dialog: promotion " + promotionId + ", action " + action);
    }

    /** The records are written to the app's log as they come, so nothing is left to send. */
    public static void uploadLog(com.fenrofen.sdk.callback.IStringResultCallback callback) {
        // Calls back synchronously on the caller's thread with an empty text before returning; a
        // null callback throws NullPointerException.
        callback.onSuccess("");
    }

    /** The v3 plan page opened: service, where from, page version. */
    public static void recordEnterServicePlanPage2(int servicePackageType, int from, int version) {
        // Writes the same opening words as recordEnterServicePlanPage, so both versions of the
        // page turn up in one search, with the source and version added.
        Logger.i(TAG, "enter service plan page: service " + servicePackageType + ", from " + from + ", version " + version);
    }

    /**
     * This method and the four after it each log one step of buying a plan on that page, every
     * entry naming the service type and package id.
     */
    public static void recordClickPackage(int servicePackageType, String packageId, String saleId, int version) {
        Logger.i(TAG, "package picked: service " + servicePackageType + ", package " + packageId + ", sale " + saleId);
    }

    public static void recordConfirmOpen(int servicePackageType, String packageId, String saleId, int version) {
        Logger.i(TAG, "confirm open: service " + servicePackageType + ", package " + packageId + ", sale " + saleId);
    }

    public static void recordShowPayDialog(int servicePackageType, String packageId, String saleId, int version) {
        Logger.i(TAG, "pay dialog: service " + servicePackageType + ", package " + packageId + ", sale " + saleId);
    }

    /**
     * From here on, the pay type is written in place of the sale id.
     */
    public static void recordPayDialogClickPay(int servicePackageType, String packageId, String saleId, int payType, int version) {
        Logger.i(TAG, "pay tapped: service " + servicePackageType + ", package " + packageId + ", pay type " + payType);
    }

    public static void recordPaySuccess(int servicePackageType, String packageId, String saleId, int payType, int version) {
        Logger.i(TAG, "paid: service " + servicePackageType + ", package " + packageId + ", pay type " + payType);
    }

    /**
     * Logs the devices, package and pay type, as recordStartPay does, under its own opening words.
     */
    public static void recordCreateOrder(String deviceIds, String from, String packageId, int payType) {
        Logger.i(TAG, "create order: devices " + deviceIds + ", package " + packageId + ", pay type " + payType);
    }

    /**
     * The failure entry keeps the devices, package and result code.
     */
    public static void recordCreateOrderFailed(String deviceIds, String from, String packageId, int payType, int code) {
        Logger.i(TAG, "create order failed: devices " + deviceIds + ", package " + packageId + ", code " + code);
    }

    public static void recordCaptureOrder(String saleId, int servicePackageType, int payType, int code) {
        Logger.i(TAG, "capture order: service " + servicePackageType + ", pay type " + payType + ", code " + code);
    }

    /**
     * The recordEnter methods from here take no arguments and write a fixed text starting with
     * "enter:", marking each screen of adding a device as it opens.
     */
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

    /**
     * The log text says "devices found", as distinct from the waiting screen logged by
     * recordEnterDeviceAdd.
     */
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

    /**
     * The way is written exactly as passed, with nothing added.
     */
    public static void recordActionSelectDeviceAddWay(String way) {
        Logger.i(TAG, "add way: " + way);
    }

    /**
     * The result code is written last, after a comma, with no label.
     */
    public static void recordActionSetRoomInAddDevice(String deviceId, String familyId, String roomId, int code) {
        Logger.i(TAG, "set room: device " + deviceId + ", family " + familyId + ", room " + roomId + ", " + code);
    }

    /**
     * Writes the serial with the way in brackets and the code after a colon; for example ("SN1",
     * "qr", 200) gives "add device SN1 (qr): 200".
     */
    public static void recordActionAddDevice1(String sn, String way, int code) {
        Logger.i(TAG, "add device " + sn + " (" + way + "): " + code);
    }
}
