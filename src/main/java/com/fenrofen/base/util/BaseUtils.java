package com.fenrofen.base.util;

import android.util.Base64;

/** Encodings of the app's messages. */
public class BaseUtils {
    /** Base64 of the bytes, on one line. */
    public static String encode(byte[] data) {
        return Base64.encodeToString(data, Base64.NO_WRAP);
    }
}
