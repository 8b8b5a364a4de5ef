/*
 * Robolectric tests cover Wi-Fi set-up over BLE, with the platform's Bluetooth shadows acting as
 * the camera. The setup advertises a device with a GATT service holding a write characteristic
 * that records every value the phone sets and a notify characteristic; the connection interceptor
 * gives that service to each new GATT and keeps it in gatt. connect() starts DeviceNetConfigBle
 * and reports the connection, receivedMessage() rebuilds the phone's message from the recorded
 * chunks, and cameraSends() splits a reply into protocol packets and delivers each as a
 * notification. Link events and operation results are logged as strings and checked through
 * toString.
 */
package com.fenrofen.sdk.ble;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothManager;
import android.bluetooth.le.ScanResult;
import android.os.Looper;

import com.fenrofen.sdk.utils.ArraysUtil;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Set;
import java.util.UUID;

/** Wi-Fi set-up over BLE: a camera advertising STRN-IoT-..., served by the host's Bluetooth shadows. */
@RunWith(RobolectricTestRunner.class)
public class DeviceNetConfigBleTest {

    /** The camera's side: every chunk the phone wrote, and the characteristic it notifies on. */
    private final List<byte[]> written = new ArrayList<>();
    /**
     * Kept so cameraSends can set a value on it before each notification.
     */
    private BluetoothGattCharacteristic notify;
    private BluetoothDevice camera;
    /**
     * Set by the connection interceptor once the code connects, and null before that.
     */
    private BluetoothGatt gatt;
    /**
     * Connection events from FenrofenBleCallback, in order.
     */
    private final List<String> link = new ArrayList<>();
    /**
     * Outcomes from each FenrofenBleOpCallback, in order.
     */
    private final List<String> results = new ArrayList<>();

    @Before
    public void cameraAdvertises() {
        // The BLE steps run where the code schedules them, one after another on the test's thread.
        RxJavaPlugins.setNewThreadSchedulerHandler(scheduler -> Schedulers.trampoline());
        // The adapter must be enabled for the code to scan and connect.
        BluetoothAdapter adapter = RuntimeEnvironment.getApplication().getSystemService(BluetoothManager.class).getAdapter();
        shadowOf(adapter).setEnabled(true);
        camera = adapter.getRemoteDevice("AA:BB:CC:00:11:22");
        shadowOf(camera).setName("STRN-IoT-4F21");
        // The service and characteristics take the class's own UUIDs so discovery finds them.
        BluetoothGattService service = new BluetoothGattService(UUID.fromString(DeviceNetConfigBle.DEV_SERVICE_UUID),
                BluetoothGattService.SERVICE_TYPE_PRIMARY);
        service.addCharacteristic(new BluetoothGattCharacteristic(UUID.fromString(DeviceNetConfigBle.DEV_WRITE_UUID),
                BluetoothGattCharacteristic.PROPERTY_WRITE, BluetoothGattCharacteristic.PERMISSION_WRITE) {
            @Override
            public boolean setValue(byte[] value) {
                // Every value the phone sets on the write characteristic is recorded before the
                // write goes ahead.
                written.add(value);
                return super.setValue(value);
            }
        });
        notify = new BluetoothGattCharacteristic(UUID.fromString(DeviceNetConfigBle.DEV_NOTIFY_UUID),
                BluetoothGattCharacteristic.PROPERTY_NOTIFY, 0);
        // The descriptor with UUID 0x2902 is the standard Client Characteristic Configuration
        // descriptor, written to turn notifications on.
        notify.addDescriptor(new BluetoothGattDescriptor(UUID.fromString("00002902-0000-1000-8000-00805f9b34fb"),
                BluetoothGattDescriptor.PERMISSION_WRITE));
        service.addCharacteristic(notify);
        // Runs when the code connects; it keeps the new GATT so tests can report connection and
        // disconnection on it.
        shadowOf(camera).setGattConnectionInterceptor(newGatt -> {
            gatt = newGatt;
            shadowOf(newGatt).addDiscoverableService(service);
            shadowOf(newGatt).allowCharacteristicNotification(notify);
        });
        // One scan result, the camera with RSSI -48, is all a scan finds.
        shadowOf(adapter.getBluetoothLeScanner()).addScanResult(new ScanResult(camera, null, -48, 0));
        // Initialised only after the shadows are set up.
        FenrofenBle.init(RuntimeEnvironment.getApplication());
    }

    @After
    public void resetSchedulers() {
        // Undoes the trampoline handler so it does not reach other tests.
        RxJavaPlugins.reset();
    }

    @Test
    public void theCameraGetsTheHomeWifiOverBluetooth() {
        DeviceNetConfigBle config = connect();
        List<Set<DeviceWifi>> found = new ArrayList<>();
        // Scanning writes command byte 0 followed by {"a":1}.
        config.startDeviceWifiScan(record("scan"), found::add);
        idle();
        assertEquals("[scan ok]", results.toString());
        assertEquals("\0{\"a\":1}", receivedMessage());

        cameraSends(0, "{\"a\":\"HomeNet\",\"b\":3}");
        cameraSends(0, "{\"a\":\"Cafe\",\"b\":0}");
        cameraSends(0, "{\"a\":\"HomeNet\",\"b\":3}");
        // Three notifications give two sets: the repeated HomeNet reply delivers nothing new.
        assertEquals(2, found.size());
        assertTrue(found.get(1).contains(new DeviceWifi("HomeNet", 3)));

        config.setWifiInfo("HomeNet", "secret77", "8812", record("set"));
        idle();
        // The credentials go out as command byte 1 followed by JSON holding the network name,
        // password and "8812".
        assertEquals("\1{\"a\":\"HomeNet\",\"b\":\"secret77\",\"c\":\"8812\"}", receivedMessage());
        // A reply with command 2 and "a" of 0 completes the set call with onSuccess.
        cameraSends(2, "{\"a\":0}");
        assertEquals("[scan ok, set ok]", results.toString());

        // Stopping adds no disconnect entry to the link log.
        config.stopConfigNet(config);
        assertEquals("[connect]", link.toString());
    }

    @Test
    public void aRefusedPasswordAndALostLinkAreReported() {
        DeviceNetConfigBle config = connect();
        config.setWifiInfo("HomeNet", "wrong", "8812", record("set"));
        idle();
        // A reply with "a" of 3 reaches onFail with status 3.
        cameraSends(2, "{\"a\":3}");
        assertEquals("[set failed 3]", results.toString());

        shadowOf(gatt).notifyDisconnection(camera.getAddress());
        idle();
        assertEquals("[connect, disconnect]", link.toString());
        // Once disconnected, a scan fails with ERROR_NOT_CONNECTED right away, with no idle
        // needed.
        config.startDeviceWifiScan(record("scan"), wifiSet -> { });
        assertEquals("[set failed 3, scan failed " + DeviceNetConfigBle.ERROR_NOT_CONNECTED + "]", results.toString());
    }

    private DeviceNetConfigBle connect() {
        DeviceNetConfigBle config = DeviceNetConfigBle.startConfigNet(new FenrofenBleCallback() {
            @Override
            public void connect() {
                link.add("connect");
            }

            @Override
            public void disconnect() {
                link.add("disconnect");
            }

            @Override
            public void failed() {
                link.add("failed");
            }
        });
        // The interceptor has set gatt by now; reporting the connection and idling fires
        // connect().
        shadowOf(gatt).notifyConnection(camera.getAddress());
        idle();
        assertEquals("[connect]", link.toString());
        return config;
    }

    private FenrofenBleOpCallback record(String what) {
        return new FenrofenBleOpCallback() {
            @Override
            public void onSuccess() {
                results.add(what + " ok");
            }

            @Override
            public void onFail(int statusCode, String reason) {
                results.add(what + " failed " + statusCode);
            }
        };
    }

    /** The message in the chunks the phone wrote since the last call: each chunk's size byte says how much is payload. */
    private String receivedMessage() {
        List<byte[]> payloads = new ArrayList<>();
        for (byte[] chunk : written) {
            // Each chunk has a 4-byte header whose byte at index 2 is the payload length, read
            // unsigned; a chunk with 7 there yields bytes 4 to 10, and any trailing padding is
            // dropped.
            payloads.add(Arrays.copyOfRange(chunk, 4, 4 + Byte.toUnsignedInt(chunk[2])));
        }
        // Cleared so the next call sees only chunks written later.
        written.clear();
        return new String(ArraysUtil.concat(payloads), StandardCharsets.UTF_8);
    }

    /** The camera notifies a message in packets of the same protocol, each as long as its payload. */
    private void cameraSends(int cmd, String json) {
        byte[] message = ArraysUtil.concat(new byte[]{(byte) cmd}, json.getBytes(StandardCharsets.UTF_8));
        for (byte[] packet : FenrofenBleTransProtocol.generateTxDataList(0, message, 20)) {
            // Each packet is cut to its header plus the length in byte 2, and the callback is then
            // called directly as the stack would on a notification.
            notify.setValue(Arrays.copyOf(packet, 4 + Byte.toUnsignedInt(packet[2])));
            shadowOf(gatt).getGattCallback().onCharacteristicChanged(gatt, notify);
        }
        idle();
    }

    private static void idle() {
        // Runs every task posted to the main looper, where the GATT callbacks are handled.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
