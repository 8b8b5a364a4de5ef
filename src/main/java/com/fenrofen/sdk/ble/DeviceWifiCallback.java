package com.fenrofen.sdk.ble;

import java.util.Set;

/**
 * Receives every Wi-Fi network the device has reported so far, each time a new one appears.
 */
public interface DeviceWifiCallback {

    void callback(Set<DeviceWifi> wifiSet);

}
