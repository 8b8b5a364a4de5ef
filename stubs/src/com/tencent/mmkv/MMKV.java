// Stand-in for Tencent's MMKV key-value store, whose native library can't be loaded on the host:
// initialize only records where the store would live; the app's own MMKVUtil keeps the values.
// An instance keeps typed values by key in memory for the life of the process.
package com.tencent.mmkv;

import android.content.Context;

public class MMKV {
    private static String rootDir;

    public static String initialize(Context context) {
        rootDir = context.getFilesDir().getAbsolutePath() + "/mmkv";
        return rootDir;
    }

    private final java.util.Map<String, Object> values = new java.util.concurrent.ConcurrentHashMap<>();

    public static MMKV defaultMMKV() {
        return new MMKV();
    }

    public boolean encode(String key, String value) {
        if (value == null) values.remove(key); else values.put(key, value);
        return true;
    }

    public boolean encode(String key, int value) {
        values.put(key, value);
        return true;
    }

    public String decodeString(String key) {
        Object value = values.get(key);
        return value instanceof String ? (String) value : null;
    }

    public int decodeInt(String key, int defaultValue) {
        Object value = values.get(key);
        return value instanceof Integer ? (Integer) value : defaultValue;
    }
}
