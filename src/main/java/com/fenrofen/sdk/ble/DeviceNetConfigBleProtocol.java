package com.fenrofen.sdk.ble;

import java.util.Arrays;

/**
 * Application messages of Wi-Fi provisioning: one command byte followed by its data as UTF-8 JSON.
 * Commands: 0 Wi-Fi scan (phone: {"a":1} start, {"a":0} stop; device: one network {"a":ssid,
 * "b":security}), 1 set Wi-Fi (phone: {"a":ssid,"b":password,"c":code}), 2 set Wi-Fi result
 * (device: {"a":0} on success, else an error code).
 */
class DeviceNetConfigBleProtocol {

    static final int CMD_WIFI_SCAN = 0;
    static final int CMD_WIFI_SET = 1;

    static class Packet {
        int cmd;
        String data;
    }

    static byte[] createWifiScanCmd(boolean start) {
        return create(CMD_WIFI_SCAN, "{\"a\":" + (start ? 1 : 0) + "}");
    }

    static byte[] createWifiSetCmd(String data) {
        return create(CMD_WIFI_SET, data);
    }

    private static byte[] create(int cmd, String data) {
        byte[] body = data.getBytes(FenrofenBleTransProtocol.CHARSET);
        byte[] message = new byte[body.length + 1];
        message[0] = (byte) cmd;
        System.arraycopy(body, 0, message, 1, body.length);
        return message;
    }

    /**
     * @return the message, or null when the data is empty
     */
    static Packet parseData(byte[] data) {
        if (data == null || data.length == 0) {
            return null;
        }
        Packet packet = new Packet();
        packet.cmd = Byte.toUnsignedInt(data[0]);
        packet.data = new String(Arrays.copyOfRange(data, 1, data.length), FenrofenBleTransProtocol.CHARSET);
        return packet;
    }
}
