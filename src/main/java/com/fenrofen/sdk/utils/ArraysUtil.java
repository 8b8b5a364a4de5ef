package com.fenrofen.sdk.utils;

import java.util.List;

/**
 * Joins byte arrays in order, for building BLE packet headers and reassembling payloads.
 */
public class ArraysUtil {

    public static byte[] concat(byte[]... arrays) {
        int length = 0;
        for (byte[] array : arrays) {
            length += array.length;
        }
        byte[] result = new byte[length];
        int offset = 0;
        for (byte[] array : arrays) {
            System.arraycopy(array, 0, result, offset, array.length);
            offset += array.length;
        }
        return result;
    }

    public static byte[] concat(List<byte[]> arrays) {
        return concat(arrays.toArray(new byte[0][]));
    }
}
