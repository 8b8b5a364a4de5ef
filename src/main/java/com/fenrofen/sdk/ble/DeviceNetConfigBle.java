/*
 * Drives Wi-Fi provisioning of a device over BLE. startConfigNet scans for a device by name prefix
 * and connects, then enables notifications and reports connect only once they are on. The returned
 * object sends scan and Wi-Fi setting commands through FenrofenBle.write. Replies arrive as whole
 * messages in handleDataReceived, which feeds scan results into wifiSet and routes the setting
 * result to setWifiInfoCallback. Each pending write sits in disposableMap under its request id
 * until its result arrives or stopConfigNet disposes it.
 */
package com.fenrofen.sdk.ble;

import android.bluetooth.BluetoothGatt;
import android.util.LongSparseArray;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.clj.fastble.BleManager;
import com.clj.fastble.callback.BleNotifyCallback;
import com.clj.fastble.callback.BleScanAndConnectCallback;
import com.clj.fastble.data.BleDevice;
import com.clj.fastble.exception.BleException;

import io.reactivex.disposables.Disposable;

import java.util.HashSet;
import java.util.Set;

public class DeviceNetConfigBle {

    /**
     * 设备蓝牙前缀
     */
    private static final String DEV_BLE_NAME_PREFIX = "STRN-IoT-";

    /**
     * 设备未连接
     */
    public static final int ERROR_NOT_CONNECTED = -1;
    /**
     * Chunk size passed to BlePacket.create for every command sent from this class.
     */
    private static final int EXPECTED_BLE_PACKET_SIZE = 20;
    static final String DEV_SERVICE_UUID = "0000ffe0-0000-1000-8000-00805f9b34fb";

    static final String DEV_WRITE_UUID = "0000ffe1-0000-1000-8000-00805f9b34fb";

    static final String DEV_NOTIFY_UUID = "0000ffe2-0000-1000-8000-00805f9b34fb";

    /**
     * 请求 id 与可释放资源的映射
     */
    private final LongSparseArray<Disposable> disposableMap = new LongSparseArray<>();

    /**
     * wifi 扫描接口回调
     */
    private DeviceWifiCallback deviceWifiCallback;

    /**
     * wifi 扫描结果汇总
     */
    private final Set<DeviceWifi> wifiSet = new HashSet<>();

    /**
     * 蓝牙数据结果接收回调
     */
    private InnerBleNotifyCallback bleNotifyCallback;

    /**
     * Set only once the Wi-Fi setting command has been written; the device's later result reply,
     * not the write itself, completes it.
     */
    private FenrofenBleOpCallback setWifiInfoCallback;

    /**
     * Device found by the scan; every command method checks it is set and still connected before
     * writing.
     */
    private BleDevice bleDevice;

    /**
     * 开始配网
     * @param callback 连接状态回调
     * @return 蓝牙client配网类对象
     */
    public static DeviceNetConfigBle startConfigNet(FenrofenBleCallback callback) {
        DeviceNetConfigBle configBLE = new DeviceNetConfigBle();
        // The object is returned straight away and its device is filled in later by
        // onScanFinished, so command methods fail with ERROR_NOT_CONNECTED until the device is
        // found and connected.
        FenrofenBle.connect(DEV_BLE_NAME_PREFIX, new BleScanAndConnectCallback() {
            @Override
            public void onScanStarted(boolean success) {

            }

            @Override
            public void onScanning(BleDevice bleDevice) {

            }

            @Override
            public void onScanFinished(BleDevice scanResult) {
                configBLE.bleDevice = scanResult;
                BleLog.log("onScanFinished " + scanResult.getName() + " :" + scanResult.getMac());
            }

            @Override
            public void onStartConnect() {
                BleLog.log("onStartConnect");
            }

            @Override
            public void onConnectFail(BleDevice bleDevice, BleException exception) {
                BleLog.log("onConnectFail " + bleDevice.getName() + " :" + exception.getDescription());
                callback.failed();
            }

            @Override
            public void onConnectSuccess(BleDevice bleDevice, BluetoothGatt gatt, int status) {
                BleLog.log("onConnectSuccess" + bleDevice.getName() + " status=" + status);
                // 注册监听
                configBLE.startDataRecvListener(bleDevice, new FenrofenBleOpCallback() {
                    @Override
                    public void onSuccess() {
                        callback.connect();
                    }

                    @Override
                    public void onFail(int statusCode, String msg) {
                        callback.failed();

                    }
                });
            }

            @Override
            public void onDisConnected(boolean isActiveDisConnected, BleDevice bleDevice, BluetoothGatt gatt, int status) {
                // Disconnects requested through stopConfigNet count as active and are not
                // reported; only drops the app did not ask for reach disconnect.
                if (!isActiveDisConnected) {
                    callback.disconnect();
                }
            }
        });
        return configBLE;
    }

    /**
     * 断开连接，断开蓝牙连接，释放资源
     * @param configBLE 配网对象
     */
    public void stopConfigNet(DeviceNetConfigBle configBLE) {
        if (configBLE != null) {
            // Pending writes are disposed first, so their result callbacks no longer fire, then
            // the BLE link is closed.
            dispose();
            FenrofenBle.disconnect(configBLE.bleDevice);
        }
    }

    /**
     * 添加可释放资源
     * @param requestId 请求 id
     * @param disposable 可释放资源
     */
    private void addDisposable(long requestId, Disposable disposable) {
        disposableMap.put(requestId, disposable);
    }

    /**
     * 移除可释放资源
     * @param requestId 请求 id
     */
    private void removeDisposable(long requestId) {
        disposableMap.remove(requestId);
    }

    /**
     * 释放全部资源
     */
    private void dispose() {
        // Disposes each stored write still running, skipping null or finished ones, then empties
        // the map.
        int size = disposableMap.size();
        for (int i = 0; i < size; i++) {
            Disposable disposable = disposableMap.get((disposableMap.keyAt(i)));
            if (disposable != null && !disposable.isDisposed()) {
                disposable.dispose();
            }
        }
        disposableMap.clear();
    }

    /**
     * 蓝牙开始监听设备数据发送
     * @param bleDevice 蓝牙设备
     * @param callback 连接结果回调
     */
    private void startDataRecvListener(BleDevice bleDevice, FenrofenBleOpCallback callback) {
        // One notify callback is made per instance and reused; each call only swaps in the
        // callback that receives the notify result.
        if (bleNotifyCallback == null) {
            bleNotifyCallback = new InnerBleNotifyCallback() {
                @Override
                public void onCharacteristicChanged(byte[] data) {
                    handleDataReceived(data);
                }
            };
        }
        bleNotifyCallback.callback = callback;
        FenrofenBle.enableNotify(bleDevice, DEV_SERVICE_UUID, DEV_NOTIFY_UUID, bleNotifyCallback);
    }

    /**
     * 处理设备传输的数据内容
     * @param data 设备传输数据
     */
    private void handleDataReceived(byte[] data) {
        // Whole messages from the notify stream are decoded into a command number and a JSON text;
        // anything parseData rejects is dropped.
        DeviceNetConfigBleProtocol.Packet packet = DeviceNetConfigBleProtocol.parseData(data);
        if (packet == null) {
            return;
        }
        // Command 0 carries one scanned network per message, with the SSID under key a and the
        // security type under key b; malformed JSON is logged and ignored.
        if (packet.cmd == 0) {
            try {
                JSONObject json = JSON.parseObject(packet.data);
                String ssid = json.getString("a");
                int security = json.getIntValue("b");
                // Only a network not seen before (by SSID and security) triggers the callback,
                // which gets a copy of all networks gathered so far; replies for A, A, B give two
                // callbacks, with one and then two entries. Nothing in this class removes entries,
                // and results arriving while no callback is set are stored but not reported.
                if (wifiSet.add(new DeviceWifi(ssid, security))) {
                    if (deviceWifiCallback != null) {
                        deviceWifiCallback.callback(new HashSet<>(wifiSet));
                    }
                }
            } catch (Exception e) {
                BleLog.log("wifi data error! " + e.getMessage());
            }
        } else if (packet.cmd == 2) {
            // 返回配网结果
            try {
                // Command 2 is the device's answer to setWifiInfo: 0 completes the stored callback
                // with success and any other value is passed as the failure status.
                JSONObject json = JSON.parseObject(packet.data);
                int result = json.getIntValue("a");
                if (setWifiInfoCallback != null) {
                    if (result == 0) {
                        setWifiInfoCallback.onSuccess();
                    } else {
                        setWifiInfoCallback.onFail(result, "========未解析");
                    }
                }
            } catch (Exception e) {
                BleLog.log("config wifi result data error! " + e.getMessage());
            }
        }
    }

    /**
     * 开始监听附近 wifi 扫描结果
     * @param opCallback 写入状态
     * @param wifiCallback 扫描结果
     */
    public void startDeviceWifiScan(FenrofenBleOpCallback opCallback, DeviceWifiCallback wifiCallback) {
        // Sends the scan-on command; the results callback is installed only after the write
        // succeeds, and opCallback reports just the write.
        if (bleDevice == null || !BleManager.getInstance().isConnected(bleDevice)) {
            opCallback.onFail(ERROR_NOT_CONNECTED, "device not connected");
            return;
        }
        // 生成数据
        BlePacket packet = BlePacket.create(0, DeviceNetConfigBleProtocol.createWifiScanCmd(true), EXPECTED_BLE_PACKET_SIZE);
        // The request id is fixed when this object is built, so it can key the disposable below;
        // either result removes that entry before the caller is told.
        FenrofenBleOpCallback1 opCallback1 = new FenrofenBleOpCallback1() {
            @Override
            void requestIdCallback(long requestId) {
                removeDisposable(requestId);
            }
            @Override
            public void onSuccess1() {
                opCallback.onSuccess();
                deviceWifiCallback = wifiCallback;
            }
            @Override
            public void onFail1(int code, String reason) {
                opCallback.onFail(code, reason);
            }
        };
        Disposable disposable = FenrofenBle.write(bleDevice, DEV_SERVICE_UUID, DEV_WRITE_UUID, packet, opCallback1);
        addDisposable(opCallback1.requestId, disposable);
    }

    /**
     * 关闭 wifi 扫描，扫描结果回调失效 {@link DeviceNetConfigBle#deviceWifiCallback}
     * @param opCallback 写入状态
     */
    public void stopDeviceWifiScan(FenrofenBleOpCallback opCallback) {
        // The results callback is cleared at once, even if the device is not connected, so no
        // further results are reported whatever the outcome of the write.
        deviceWifiCallback = null;
        if (bleDevice == null || !BleManager.getInstance().isConnected(bleDevice)) {
            opCallback.onFail(ERROR_NOT_CONNECTED, "device not connected");
            return;
        }
        // 生成数据
        BlePacket packet = BlePacket.create(0, DeviceNetConfigBleProtocol.createWifiScanCmd(false), EXPECTED_BLE_PACKET_SIZE);
        FenrofenBleOpCallback1 opCallback1 = new FenrofenBleOpCallback1() {
            @Override
            void requestIdCallback(long requestId) {
                removeDisposable(requestId);
            }
            @Override
            public void onSuccess1() {
                opCallback.onSuccess();
                deviceWifiCallback = null;
            }
            @Override
            public void onFail1(int code, String reason) {
                opCallback.onFail(code, reason);
            }
        };
        Disposable disposable = FenrofenBle.write(bleDevice, DEV_SERVICE_UUID, DEV_WRITE_UUID, packet, opCallback1);
        addDisposable(opCallback1.requestId, disposable);
    }

    /**
     * 设置 wifi 信息
     * @param ssid ssid
     * @param wifiPassword wifi 密码
     * @param validationCode 校验码
     * @param opCallback 写入状态回调
     */
    public void setWifiInfo(String ssid, String wifiPassword, String validationCode, FenrofenBleOpCallback opCallback) {
        // Unlike the scan commands, a successful write does not call opCallback.onSuccess;
        // opCallback is kept in setWifiInfoCallback and completed by the device's command 2 reply,
        // while a failed write reports onFail at once.
        if (bleDevice == null || !BleManager.getInstance().isConnected(bleDevice)) {
            opCallback.onFail(ERROR_NOT_CONNECTED, "device not connected");
            return;
        }
        // 生成数据
        JSONObject data = new JSONObject();
        // The SSID, password and validation code go under keys a, b and c of one JSON object,
        // whose text is passed to createWifiSetCmd and then chunked by BlePacket.create.
        data.put("a", ssid);
        data.put("b", wifiPassword);
        data.put("c", validationCode);
        BlePacket packet = BlePacket.create(0, DeviceNetConfigBleProtocol.createWifiSetCmd(data.toJSONString()), EXPECTED_BLE_PACKET_SIZE);

        FenrofenBleOpCallback1 opCallback1 = new FenrofenBleOpCallback1() {
            @Override
            void requestIdCallback(long requestId) {
                removeDisposable(requestId);
            }
            @Override
            public void onSuccess1() {
                setWifiInfoCallback = opCallback;
            }
            @Override
            public void onFail1(int code, String reason) {
                opCallback.onFail(code, reason);
            }
        };
        Disposable disposable = FenrofenBle.write(bleDevice, DEV_SERVICE_UUID, DEV_WRITE_UUID, packet, opCallback1);
        addDisposable(opCallback1.requestId, disposable);
    }

    /**
     * Bridges the notify outcome from FenrofenBle.enableNotify to the callback set by
     * startDataRecvListener; subclasses supply onCharacteristicChanged for the data itself.
     */
    private static abstract class InnerBleNotifyCallback extends BleNotifyCallback {

        FenrofenBleOpCallback callback;
        @Override
        public void onNotifySuccess() {
            callback.onSuccess();
        }

        @Override
        public void onNotifyFailure(BleException e) {
            callback.onFail(e.getCode(), e.getDescription());
        }

    }

}
