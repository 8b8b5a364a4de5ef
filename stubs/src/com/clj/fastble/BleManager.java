// Stand-in for FastBle (com.clj.fastble, not served by the registry): scans by the rule's device
// name, connects GATT, enables notifications and writes characteristics over android.bluetooth, so
// the host's Bluetooth shadows serve it. Only what the app calls.
package com.clj.fastble;

import android.app.Application;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothManager;
import android.bluetooth.BluetoothProfile;
import android.bluetooth.le.BluetoothLeScanner;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanResult;
import android.content.Context;

import com.clj.fastble.callback.BleNotifyCallback;
import com.clj.fastble.callback.BleScanAndConnectCallback;
import com.clj.fastble.callback.BleWriteCallback;
import com.clj.fastble.data.BleDevice;
import com.clj.fastble.exception.OtherException;
import com.clj.fastble.scan.BleScanRuleConfig;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class BleManager {

    /** The client characteristic configuration descriptor that switches notifications on. */
    private static final UUID CLIENT_CONFIG = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb");

    private static final BleManager INSTANCE = new BleManager();

    private Application context;
    private BleScanRuleConfig scanRule = new BleScanRuleConfig.Builder().build();
    private final Map<String, Connection> connections = new HashMap<>();

    public static BleManager getInstance() {
        return INSTANCE;
    }

    public void init(Application application) {
        context = application;
    }

    public void initScanRule(BleScanRuleConfig config) {
        scanRule = config;
    }

    /** Scans until a device matches the rule, then connects to it. */
    public void scanAndConnect(BleScanAndConnectCallback callback) {
        BluetoothManager manager = (BluetoothManager) context.getSystemService(Context.BLUETOOTH_SERVICE);
        BluetoothLeScanner scanner = manager.getAdapter() == null ? null : manager.getAdapter().getBluetoothLeScanner();
        if (scanner == null) {
            callback.onScanStarted(false);
            return;
        }
        callback.onScanStarted(true);
        BleScanRuleConfig rule = scanRule;
        // This scan has no time limit and stops only on a match; FastBle ends the scan after the
        // rule's scan timeout and then reports onScanFinished with null.
        scanner.startScan(new ScanCallback() {
            private boolean found;

            @Override
            public void onScanResult(int callbackType, ScanResult result) {
                BleDevice device = new BleDevice(result.getDevice());
                if (found || !rule.matches(device.getName())) {
                    return;
                }
                found = true;
                scanner.stopScan(this);
                callback.onScanning(device);
                callback.onScanFinished(device);
                callback.onStartConnect();
                Connection connection = new Connection(device, callback);
                connections.put(device.getMac(), connection);
                device.getDevice().connectGatt(context, rule.isAutoConnect(), connection);
            }
        });
    }

    public boolean isConnected(BleDevice device) {
        Connection connection = connection(device);
        return connection != null && connection.connected;
    }

    public void disconnect(BleDevice device) {
        Connection connection = connection(device);
        if (connection != null && connection.gatt != null) {
            connection.activeDisconnect = true;
            connection.gatt.disconnect();
        }
    }

    public void notify(BleDevice device, String serviceUuid, String notifyUuid, BleNotifyCallback callback) {
        Connection connection = connection(device);
        BluetoothGattCharacteristic characteristic = connection == null ? null : connection.characteristic(serviceUuid, notifyUuid);
        if (characteristic == null || !connection.gatt.setCharacteristicNotification(characteristic, true)) {
            callback.onNotifyFailure(new OtherException("this characteristic not support notify!"));
            return;
        }
        connection.notifyCallbacks.put(characteristic.getUuid(), callback);
        BluetoothGattDescriptor descriptor = characteristic.getDescriptor(CLIENT_CONFIG);
        // A characteristic without the client configuration descriptor counts as a success in this
        // stub; FastBle reports onNotifyFailure in that case.
        if (descriptor == null) {
            callback.onNotifySuccess();
            return;
        }
        descriptor.setValue(BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE);
        connection.pendingNotify = callback;
        if (!connection.gatt.writeDescriptor(descriptor)) {
            connection.pendingNotify = null;
            callback.onNotifyFailure(new OtherException("gatt writeDescriptor fail"));
        }
    }

    public void stopNotify(BleDevice device, String serviceUuid, String notifyUuid) {
        Connection connection = connection(device);
        BluetoothGattCharacteristic characteristic = connection == null ? null : connection.characteristic(serviceUuid, notifyUuid);
        if (characteristic != null) {
            connection.notifyCallbacks.remove(characteristic.getUuid());
            connection.gatt.setCharacteristicNotification(characteristic, false);
        }
    }

    /** Writes the data as one characteristic value (the app splits its packets itself). */
    public void write(BleDevice device, String serviceUuid, String writeUuid, byte[] data, boolean split,
                      BleWriteCallback callback) {
        Connection connection = connection(device);
        BluetoothGattCharacteristic characteristic = connection == null ? null : connection.characteristic(serviceUuid, writeUuid);
        if (characteristic == null) {
            callback.onWriteFailure(new OtherException("this characteristic not support write!"));
            return;
        }
        // The split flag is ignored here; FastBle, with split set, cuts the data into 20-byte
        // packets and writes them one after another.
        characteristic.setValue(data);
        connection.pendingWrite = callback;
        if (!connection.gatt.writeCharacteristic(characteristic)) {
            connection.pendingWrite = null;
            callback.onWriteFailure(new OtherException("gatt writeCharacteristic fail"));
        }
    }

    private Connection connection(BleDevice device) {
        return device == null ? null : connections.get(device.getMac());
    }

    /** One device's GATT link and the callbacks waiting on it. */
    private class Connection extends BluetoothGattCallback {
        final BleDevice device;
        final BleScanAndConnectCallback callback;
        final Map<UUID, BleNotifyCallback> notifyCallbacks = new HashMap<>();
        BluetoothGatt gatt;
        boolean connected;
        boolean activeDisconnect;
        BleNotifyCallback pendingNotify;
        BleWriteCallback pendingWrite;

        Connection(BleDevice device, BleScanAndConnectCallback callback) {
            this.device = device;
            this.callback = callback;
        }

        BluetoothGattCharacteristic characteristic(String serviceUuid, String characteristicUuid) {
            BluetoothGattService service = gatt == null ? null : gatt.getService(UUID.fromString(serviceUuid));
            return service == null ? null : service.getCharacteristic(UUID.fromString(characteristicUuid));
        }

        /**
         * Each callback in this class runs on the Bluetooth binder thread and calls the app's
         * callbacks there directly, while FastBle hands them to the main thread.
         */
        @Override
        public void onConnectionStateChange(BluetoothGatt gatt, int status, int newState) {
            this.gatt = gatt;
            if (newState == BluetoothProfile.STATE_CONNECTED) {
                if (!gatt.discoverServices()) {
                    gatt.disconnect();
                }
            } else if (newState == BluetoothProfile.STATE_DISCONNECTED) {
                connections.remove(device.getMac());
                gatt.close();
                if (connected) {
                    connected = false;
                    callback.onDisConnected(activeDisconnect, device, gatt, status);
                } else {
                    callback.onConnectFail(device, new OtherException("connect fail, gatt status " + status));
                }
            }
        }

        @Override
        public void onServicesDiscovered(BluetoothGatt gatt, int status) {
            if (status != BluetoothGatt.GATT_SUCCESS) {
                gatt.disconnect();
                return;
            }
            connected = true;
            callback.onConnectSuccess(device, gatt, status);
        }

        @Override
        public void onDescriptorWrite(BluetoothGatt gatt, BluetoothGattDescriptor descriptor, int status) {
            BleNotifyCallback notifyCallback = pendingNotify;
            pendingNotify = null;
            if (notifyCallback == null) {
                return;
            }
            if (status == BluetoothGatt.GATT_SUCCESS) {
                notifyCallback.onNotifySuccess();
            } else {
                notifyCallback.onNotifyFailure(new OtherException("gatt status " + status));
            }
        }

        @Override
        public void onCharacteristicWrite(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
            BleWriteCallback writeCallback = pendingWrite;
            pendingWrite = null;
            if (writeCallback == null) {
                return;
            }
            if (status == BluetoothGatt.GATT_SUCCESS) {
                // The packet counts are always 1 of 1 in this stub; FastBle gives the number of
                // the packet just written and the packet total.
                writeCallback.onWriteSuccess(1, 1, characteristic.getValue());
            } else {
                writeCallback.onWriteFailure(new OtherException("gatt status " + status));
            }
        }

        @Override
        public void onCharacteristicChanged(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic) {
            BleNotifyCallback notifyCallback = notifyCallbacks.get(characteristic.getUuid());
            if (notifyCallback != null) {
                notifyCallback.onCharacteristicChanged(characteristic.getValue());
            }
        }
    }
}
