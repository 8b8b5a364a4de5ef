// Stand-in for FastBle (com.clj.fastble, not served by the registry): scans by the rule's device
// name, connects GATT, enables notifications and writes characteristics over android.bluetooth, so
// the host's Bluetooth shadows serve it. Only what the app calls.
package com.clj.fastble.data;

import android.bluetooth.BluetoothDevice;

/** A scanned Bluetooth device. */
public class BleDevice {

    private final BluetoothDevice device;

    public BleDevice(BluetoothDevice device) {
        this.device = device;
    }

    public BluetoothDevice getDevice() {
        return device;
    }

    public String getName() {
        return device.getName();
    }

    public String getMac() {
        return device.getAddress();
    }
}
