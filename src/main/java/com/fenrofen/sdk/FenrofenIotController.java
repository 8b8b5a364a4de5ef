package com.fenrofen.sdk;

import com.fenrofen.sdk.callback.IResultCallback;

/** The app's login to the Fenrofen IoT service and the devices it subscribes to. */
public class FenrofenIotController {
    private static final FenrofenIotController INSTANCE = new FenrofenIotController();
    private SubscribeCallback subscribeCallback;
    private boolean loggedIn;

    /** Hears each device id the controller subscribes to. */
    public interface SubscribeCallback {
        void callback(String deviceId);
    }

    public static FenrofenIotController getInstance() {
        return INSTANCE;
    }

    public void setSubscribeCallback(SubscribeCallback subscribeCallback) {
        this.subscribeCallback = subscribeCallback;
    }

    /** Logs in to IoT when a user is logged in and reports the state to the SDK's listener. */
    public void loginFenrofenIot(boolean force) {
        if ((loggedIn && !force) || !FenrofenUser.getInstance().isLogin()) return;
        loggedIn = true;
        notifyState(1);
    }

    /** Logs out of IoT until the next login; callback may be null. */
    public void logoutTemporary(IResultCallback callback) {
        loggedIn = false;
        notifyState(0);
        if (callback != null) callback.onSuccess();
    }

    public boolean isLogin() {
        return loggedIn;
    }

    /** Subscribes to a device's messages. */
    public void subscribe(String deviceId) {
        if (subscribeCallback != null) subscribeCallback.callback(deviceId);
    }

    private void notifyState(int state) {
        FenrofenSdk.FenrofenIotLoginStatusListener listener = FenrofenSdk.getInstance().getFenrofenIotLoginStatusListener();
        if (listener != null) listener.onStatus(state);
    }

    private final java.util.List<CustomerMsgListener> customerMsgListeners = new java.util.concurrent.CopyOnWriteArrayList<>();

    /** Hears customer-service chat notifications pushed over IoT. */
    public interface CustomerMsgListener {
        void onCustomerMsg(com.fenrofen.sdk.bean.MeaiIotCustomerNotify notify);
    }

    public void addCustomerMsgListener(CustomerMsgListener listener) {
        customerMsgListeners.add(listener);
    }

    public void removeCustomerMsgListener(CustomerMsgListener listener) {
        customerMsgListeners.remove(listener);
    }

    /** Hands a pushed customer-service notification to every listener. */
    public void onCustomerNotify(com.fenrofen.sdk.bean.MeaiIotCustomerNotify notify) {
        for (CustomerMsgListener listener : customerMsgListeners) listener.onCustomerMsg(notify);
    }


    /** Subscribes to the messages of several devices, by serial number. */
    public void subscribeDevice(java.util.List<String> serialNumList) {
        for (String sn : serialNumList) subscribe(sn);
    }

    /** Online state (1 online, 0 offline) of IoT-hub devices by serial, as they report it. */
    private final java.util.Map<String, Integer> deviceStatus = new java.util.concurrent.ConcurrentHashMap<>();

    public void setDeviceStatus(String sn, int status) {
        deviceStatus.put(sn, status);
    }

    /** The states reported so far; null while not logged in to IoT. */
    public java.util.Map<String, Integer> queryDeviceStatus() {
        return loggedIn ? new java.util.HashMap<>(deviceStatus) : null;
    }
}
