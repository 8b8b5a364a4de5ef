package com.fenrofen.base.util;

import com.fenrofen.sdk.utils.Logger;

import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES (ECB, no padding) with a 16-character key, as the cameras encrypt the head of their alarm
 * pictures. Gives null when the data cannot be decrypted (a length that is not whole blocks).
 */
public class AesHelper {
    private static final String TAG = "AesHelper";

    public static byte[] decrypt(String key, byte[] data) {
        return decrypt(key, data, 0, data.length);
    }

    /** Decrypts data[offset .. offset+length). */
    public static byte[] decrypt(String key, byte[] data, int offset, int length) {
        try {
            Cipher cipher = Cipher.getInstance("AES/ECB/NoPadding");
            cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "AES"));
            return cipher.doFinal(data, offset, length);
        } catch (Exception e) {
            Logger.e(TAG, "decrypt: " + e.getMessage());
            return null;
        }
    }
}
