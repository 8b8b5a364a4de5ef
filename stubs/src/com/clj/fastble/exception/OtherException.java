// Stand-in for FastBle (com.clj.fastble, not served by the registry): scans by the rule's device
// name, connects GATT, enables notifications and writes characteristics over android.bluetooth, so
// the host's Bluetooth shadows serve it. Only what the app calls.
package com.clj.fastble.exception;

public class OtherException extends BleException {

    public OtherException(String description) {
        super(102, description);
    }
}
