/*
 * Splits an outgoing byte array into BLE-sized packets, each prefixed by a 4-byte version-0
 * header, and reassembles incoming packets back into the original bytes. On the send side,
 * generateTxDataList clamps the requested packet size through the HeaderVersion registry. It then
 * builds one header per packet with generateHeaders0 and copies a payload slice after each header.
 * On the receive side, Parser picks a per-version parser whose Parser0 keeps buffered fragments
 * and the last index between calls, so one instance must be fed the packets of one stream in
 * arrival order. Flags 0, 1 and 3 mark a lone packet, a middle fragment and the tail.
 */
package com.fenrofen.sdk.ble;

import com.fenrofen.sdk.utils.ArraysUtil;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FenrofenBleTransProtocol {

    /**
     * Floor for the packet size: getRealPacketSize raises any smaller request, and any smaller
     * header minimum, to at least 20 bytes.
     */
    static final int MIN_BLE_PACKET_SIZE_LIMIT = 20;
    static final Charset CHARSET = StandardCharsets.UTF_8;

    /**
     * 根据 {@param version} 生成相应版本的 packet 列表
     *
     * @param version    协议版本
     * @param data       需要打包的数据
     * @param packetSize 每一次发送给蓝牙的数据包大小限制
     */
    static List<byte[]> generateTxDataList(int version, byte[] data, final int packetSize) {

        final int dataLength = data.length;

        // Stays null, and is returned as null, when no headers are built, which happens for empty
        // data or a version other than 0.
        List<byte[]> sendData = null;

        // Clamped to the version's range: for version 0 a request of 10 gives 20, a request of 512
        // gives 255, and an unregistered version gives 0.
        int realPacketSize = getRealPacketSize(version, packetSize);
        if (realPacketSize == 0) {
            BleLog.log("ERROR! real packetSize = 0");
            return null;
        }

        List<byte[]> initHeader = null;
        int packetLength = 0;

        if (version == HeaderVersion.VERSION_0.version) {
            // Payload bytes per packet after the 4-byte header, for example 20 - 4 = 16.
            packetLength = realPacketSize - HeaderVersion.VERSION_0.size;
            initHeader = generateHeaders0(dataLength, realPacketSize);
        }

        if (initHeader != null && !initHeader.isEmpty()) {
            sendData = new ArrayList<>();

            byte[] aPacket;
            byte[] header;

            int index = 0;

            // Runs ceil(dataLength / packetLength) times, the same count generateHeaders0
            // produced, so index never runs past initHeader; with 40 bytes and packetLength 16 the
            // offsets are 0, 16 and 32.
            for (int offset = 0; offset < dataLength; offset += packetLength) {

                int curPayloadSize = Math.min(dataLength - offset, packetLength);
                // Every packet is allocated at the full realPacketSize, so a short last slice
                // leaves its trailing bytes zero; the 8-byte tail of the example fills 12 of 20
                // bytes.
                aPacket = new byte[realPacketSize];

                header = initHeader.get(index++);

                System.arraycopy(header, 0, aPacket, 0, header.length);
                System.arraycopy(data, offset, aPacket, header.length, curPayloadSize);

                sendData.add(aPacket);
            }
        }
        return sendData;
    }

    /**
     * 构建 header
     */
    private static List<byte[]> generateHeaders0(final int dataLength, final int realPacketSize) {
        // An empty or negative length yields null, which makes generateTxDataList return null.
        if (dataLength <= 0) {
            return null;
        }

        List<byte[]> initHeader = null;

        final int packetLength = realPacketSize - HeaderVersion.VERSION_0.size;

        // Ceiling division: 40 bytes at 16 per packet gives 2 remainder 8, so 3 packets.
        int packetCount = dataLength / packetLength;
        int lastPacketVariableSize = dataLength % packetLength;

        if (lastPacketVariableSize != 0) {
            ++packetCount;
        }

        // A single packet keeps flag 0 and no index; its size byte holds the payload length.
        if (packetCount == 1) {
            Header0 header = new Header0();
            header.setStartFlag((byte) 0);
            header.setPayloadSize((byte) dataLength);
            initHeader = Collections.singletonList(header.toBytes());
        } else {
            initHeader = new ArrayList<>();

            int index = 0;

            // For the 3-packet example this emits flags 1, 1, 3, indices 0, 1, 2 and payload sizes
            // 16, 16, 8.
            for (int loop = 0; loop < packetCount; loop++) {
                Header0 header = new Header0();
                header.setStartFlag((byte) 0);
                // Provisional value only; the branch below overwrites it for every packet.
                header.setPayloadSize((byte) realPacketSize);

                if (loop == packetCount - 1) {
                    header.setStartFlag((byte) 3);
                } else {
                    header.setStartFlag((byte) 1);
                }

                // Indices run from 0 to 255 and then restart at 0, which matches the wrap that
                // Parser0.checkIndex accepts.
                header.setIndex((byte) index);
                if (index == 255) {
                    index = 0;
                } else {
                    index++;
                }

                if (loop == packetCount - 1) {
                    // When the data divides evenly, the tail packet carries a full packetLength.
                    header.setPayloadSize((byte) (lastPacketVariableSize == 0 ? packetLength : lastPacketVariableSize));
                } else {
                    header.setPayloadSize((byte) packetLength);
                }

                initHeader.add(header.toBytes());
            }
        }

        return initHeader;
    }

    /**
     * 获取实际的发送 packet size
     */
    private static int getRealPacketSize(int version, int packetSize) {
        // Returns 0 for a version missing from the registry, which generateTxDataList treats as
        // failure.
        HeaderVersion headerVersion = HeaderVersion.getVersion(version);
        if (headerVersion == null) {
            return 0;
        }

        int maxPacketSize = headerVersion.supportMaxPacketSize;
        // Version 0 declares a minimum of 4 (its header size), so the 20-byte floor wins.
        int minPacketSize = Math.max(headerVersion.supportMinPacketSize, MIN_BLE_PACKET_SIZE_LIMIT);

        if (maxPacketSize < minPacketSize) {
            return 0;
        }

        if (packetSize < minPacketSize) {
            packetSize = minPacketSize;
        } else if (packetSize > maxPacketSize) {
            packetSize = maxPacketSize;
        }

        return packetSize;
    }

    /**
     * protocol header
     */
    private interface IHeader {
        /**
         * 支持的最小 packet 长度
         */
        int getSupportMinPacketSize();

        /**
         * 支持的最大 packet 长度
         */
        int getSupportMaxPacketSize();

        /**
         * header size
         */
        int getHeaderSize();

        /**
         * header version
         */
        int getVersion();

        /**
         * 类转 header bytes
         */
        byte[] toBytes();
    }

    /**
     * Version-0 header: four one-byte fields, giving a header size of 4, a minimum packet of 4 and
     * a maximum packet of 255.
     */
    private static class Header0 implements IHeader {

        /**
         * 0 = 单包，1 = 分包，3 = 最后一个分包
         */
        final private byte[] startFlag = new byte[1];
        /**
         * 分包序号，255 之后回到 0
         */
        final private byte[] index = new byte[1];
        /**
         * 当前 packet 的 payload size
         */
        final private byte[] payloadSize = new byte[1];
        /**
         * 预留位置，暂时未使用
         */
        final private byte[] reserve = new byte[1];

        @Override
        public int getVersion() {
            return 0;
        }

        @Override
        public int getHeaderSize() {
            return startFlag.length + index.length + payloadSize.length + reserve.length;
        }

        @Override
        public int getSupportMinPacketSize() {
            return getHeaderSize();
        }

        @Override
        public int getSupportMaxPacketSize() {
            return 255;
        }

        @Override
        public byte[] toBytes() {
            // The argument order here is the wire order: flag, index, payload size, reserve.
            return ArraysUtil.concat(startFlag, index, payloadSize, reserve);
        }

        public void setStartFlag(byte flag) {
            startFlag[0] = flag;
        }

        public void setIndex(byte value) {
            index[0] = value;
        }

        public void setPayloadSize(int sSize) {
            payloadSize[0] = (byte) sSize;
        }

        /**
         * Stores nothing, so the reserve byte stays 0, both when sending and after setHeaderByte.
         */
        public void setReserve(byte value) {
        }

        /**
         * Reads the first four bytes of a packet, so the caller must already have checked that the
         * length is at least 4.
         */
        public void setHeaderByte(byte[] data) {
            setStartFlag(data[0]);
            setIndex(data[1]);
            setPayloadSize(data[2]);
            setReserve(data[3]);
        }

        public byte getStartFlag() {
            return startFlag[0];
        }

        /**
         * Read unsigned, so indices and sizes come back as 0 to 255 rather than negative bytes.
         */
        public int getIndex() {
            return Byte.toUnsignedInt(index[0]);
        }

        public int getPayloadSize() {
            return Byte.toUnsignedInt(payloadSize[0]);
        }

    }

    interface IParser {
        byte[] parseData(byte[] data);
    }

    /**
     * Stateful reassembler: cacheData holds fragment payloads and preIndex holds the last accepted
     * index. Both persist between parseData calls and are reset by clearCache.
     */
    private static class Parser0 implements IParser {
        public Parser0() {
            cacheData = new ArrayList<>();
        }

        List<byte[]> cacheData;
        private final byte[] empty = new byte[0];

        private final Header0 header = new Header0();
        private int preIndex = -1;

        @Override
        public byte[] parseData(byte[] data) {

            // A null packet, or one shorter than the 4-byte header, is dropped without touching
            // the buffered fragments.
            if (data == null || data.length < header.getSupportMinPacketSize()) {
                BleLog.log("version " + header.getVersion() + " recv error data... too short! " + Arrays.toString(data));
                return null;
            }

            final byte[] stunData;

            Header0 header = this.header;
            // Reuses the one Header0 field, overwriting its bytes on every call.
            header.setHeaderByte(data);

            int payloadRealSize = header.getPayloadSize();

            int curPacketPayloadSize = data.length - header.getHeaderSize();

            // The declared size must equal the bytes after the header exactly, so a 24-byte packet
            // must declare 20. Any mismatch discards the partial message.
            if (payloadRealSize != curPacketPayloadSize) {
                BleLog.log("version " + header.getVersion() + " recv error data... " + Arrays.toString(data));
                clearCache();
                return null;
            } else if (payloadRealSize == 0) {
                BleLog.log("version " + header.getVersion() + " recv empty data...");
            }


            switch (header.getStartFlag()) {
                // A lone packet discards any partially reassembled message and returns only its
                // own payload.
                case 0: {
                    byte[] validStunData = getPayload(data, header.getHeaderSize(), header.getPayloadSize());
                    clearCache();
                    cacheData.add(validStunData);
                    stunData = makeAppData();
                    clearCache();
                    return stunData;
                }
                case 1:
                case 3: {
                    /* Check if the index is incremental from previous recv packet */
                    if (!checkIndex(header.getIndex())) {
                        clearCache();
                        return null;
                    }

                    /* Check if tail */
                    if (header.getStartFlag() == 0x03) {
                        byte[] validStunData = getPayload(data, header.getHeaderSize(), header.getPayloadSize());
                        cacheData.add(validStunData);
                        stunData = makeAppData();
                        clearCache();
                    } else {
                        // A middle fragment is buffered, and the call returns null until the tail
                        // arrives.
                        byte[] validStunData = getPayload(data, header.getHeaderSize(), header.getPayloadSize());
                        cacheData.add(validStunData);
                        return null;
                    }

                    break;
                }

                // Any flag other than 0, 1 or 3 resets the reassembly.
                default: {
                    BleLog.log("version " + header.getVersion() + " recv error data... " + Arrays.toString(data));
                    clearCache();
                    return null;
                }

            }
            return stunData;
        }


        /**
         * Accepts preIndex + 1, or 0 after 255: the sequence 254, 255, 0 passes, but 3 followed by
         * 5 fails. On failure preIndex is left unchanged, and the caller's clearCache then resets
         * it to -1.
         */
        private boolean checkIndex(int index) {
            if (preIndex == -1) {
                preIndex = index;
            } else {
                if ((preIndex + 1 != index)) {
                    if (!(preIndex == 255 && index == 0)) {
                        return false;
                    }
                }
                preIndex = index;
            }

            return true;
        }

        private void clearCache() {
            cacheData.clear();
            preIndex = -1;
        }

        /**
         * 拼接有效 payload
         */
        private byte[] makeAppData() {
            return ArraysUtil.concat(cacheData);
        }

        private byte[] getPayload(byte[] fullPacket, int headerSize, int realPayloadSize) {
            if (realPayloadSize == 0) {
                // Returns one shared empty array for zero-length payloads instead of allocating a
                // new one.
                return empty;
            }

            byte[] payload = new byte[realPayloadSize];
            System.arraycopy(fullPacket, headerSize, payload, 0, realPayloadSize);
            return payload;
        }
    }

    /**
     * Registry of header layouts keyed by version number, filled once in the static block.
     */
    private static class HeaderVersion {
        static Map<Integer, HeaderVersion> headerVersionMap = new HashMap<>();

        HeaderVersion(int version, int headerSize, int maxPacketSize, int minPacketSize) {
            this.version = version;
            this.size = headerSize;
            this.supportMaxPacketSize = maxPacketSize;
            this.supportMinPacketSize = minPacketSize;
        }

        final private int version;
        final private int size;
        final private int supportMaxPacketSize;
        final private int supportMinPacketSize;

        static HeaderVersion getVersion(int version) {
            return headerVersionMap.get(version);
        }

        static HeaderVersion VERSION_0;

        static {
            // The entry takes its sizes from a Header0 instance, so the registry and the header
            // class report the same numbers.
            List<HeaderVersion> header = new ArrayList<HeaderVersion>();
            Header0 header0 = new Header0();

            header.add(VERSION_0 = new HeaderVersion(
                    header0.getVersion(),
                    header0.getHeaderSize(),
                    header0.getSupportMaxPacketSize(),
                    header0.getSupportMinPacketSize()
            ));

            for (HeaderVersion headerVersion : header) {
                HeaderVersion pre = headerVersionMap.put(headerVersion.version, headerVersion);
                // A second layout with the same version number fails class initialisation with
                // IllegalArgumentException.
                if (pre != null) {
                    throw new IllegalArgumentException("HeaderVersion " + pre.version + " exist!");
                }
            }
        }
    }

    /**
     * Receiving entry point: it picks the parser for a version at construction and delegates every
     * call to it, so reassembly state lives as long as this Parser.
     */
    static class Parser implements IParser {
        private final IParser parser;

        public Parser(int version) {
            switch (version) {
                case 0: {
                    parser = new Parser0();
                    break;
                }
                default:
                    // Only version 0 is accepted; any other value throws here at construction
                    // rather than at parse time.
                    throw new IllegalArgumentException("version [" + version + "] not support!");
            }
        }

        @Override
        public byte[] parseData(byte[] data) {
            return parser.parseData(data);
        }
    }
}
