// Stand-in for FastBle (com.clj.fastble, not served by the registry): scans by the rule's device
// name, connects GATT, enables notifications and writes characteristics over android.bluetooth, so
// the host's Bluetooth shadows serve it. Only what the app calls.
package com.clj.fastble.callback;

import com.clj.fastble.exception.BleException;

public abstract class BleWriteCallback {

    public abstract void onWriteSuccess(int current, int total, byte[] justWrite);

    public abstract void onWriteFailure(BleException exception);
}
