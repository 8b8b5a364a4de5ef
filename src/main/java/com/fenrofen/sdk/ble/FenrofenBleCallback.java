/*
 * Connection events reported by DeviceNetConfigBle.startConfigNet to the app.
 */
package com.fenrofen.sdk.ble;

public interface FenrofenBleCallback {

    /**
     * 蓝牙连接成功回调
     */
    void connect();

    /**
     * 蓝牙断开连接回调
     */
    void disconnect();

    /**
     * 蓝牙连接失败回调
     */
    void failed();

}
