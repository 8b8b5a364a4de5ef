/*
 * Holds an outgoing message already cut into BLE-sized chunks, together with the protocol version
 * used to cut it. The create methods encode text with FenrofenBleTransProtocol.CHARSET and let
 * FenrofenBleTransProtocol.generateTxDataList do the splitting; FenrofenBle.write later sends the
 * list in order.
 */
package com.fenrofen.sdk.ble;

import java.util.List;

public class BlePacket {

    private int protocolVersion;
    private List<byte[]> dataList;


    public BlePacket(int protocolVersion) {
        this.protocolVersion = protocolVersion;
    }

    public BlePacket(int protocolVersion, List<byte[]> dataList) {
        this.protocolVersion = protocolVersion;
        this.dataList = dataList;
    }

    public int getProtocolVersion() {
        return protocolVersion;
    }

    public List<byte[]> getDataList() {
        return dataList;
    }

    public static BlePacket create(int protocolVersion, String data, int packetSize) {
        return BlePacket.create(protocolVersion, data.getBytes(FenrofenBleTransProtocol.CHARSET), packetSize);
    }

    public static BlePacket create(int protocolVersion, byte[] data, int packetSize) {
        BlePacket packet = new BlePacket(protocolVersion);
        // Null data yields a packet with a null list, which FenrofenBle.write rejects as empty.
        if (data == null) {
            return packet;
        }
        List<byte[]> dataList = FenrofenBleTransProtocol.generateTxDataList(protocolVersion, data, packetSize);
        // generateTxDataList may give null, which leaves the packet with a null list.
        if (dataList != null) {
            for (byte[] temp : dataList) {
                // Logs byte 1 of each chunk as an unsigned number from 0 to 255.
                BleLog.log((Byte.toUnsignedInt(temp[1])) + "");
            }
        }
        packet.dataList = dataList;
        return packet;
    }

}
