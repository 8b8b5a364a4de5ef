// Stand-in for Tencent's MMKV key-value store, whose native library can't be loaded on the host:
// initialize only records where the store would live; the app's own MMKVUtil keeps the values.
package com.tencent.mmkv;

import android.content.Context;

public class MMKV {
    private static String rootDir;

    public static String initialize(Context context) {
        rootDir = context.getFilesDir().getAbsolutePath() + "/mmkv";
        return rootDir;
    }
}
