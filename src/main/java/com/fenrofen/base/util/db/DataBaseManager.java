package com.fenrofen.base.util.db;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Build;
import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyProperties;
import android.util.Base64;

import com.fenrofen.sdk.utils.Logger;
import com.fenrofen.sdk.utils.MMKVUtil;

import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.List;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.SecretKey;
import javax.crypto.spec.GCMParameterSpec;

/**
 * Remembered logins of the login screen, in LOGIN_INFO; one row per account. From Android 6 the
 * passwords are stored encrypted (AES-GCM, Base64 of IV and data) with a key kept in the Android
 * Keystore; older Android has no AES key there, and keeps them plain as before.
 */
public class DataBaseManager {
    private static final String TAG = "DataBaseManager";
    private static final String KEY_ALIAS = "login_info";
    private static final String TRANSFORMATION = "AES/GCM/NoPadding";
    private static final int IV_LENGTH = 12;
    private static DataBaseManager mDataBaseManager = null;
    private final OpenHelper dbOpenHelper;

    public static DataBaseManager getInstance(Context context) {
        synchronized (DataBaseManager.class) {
            if (null == mDataBaseManager) {
                mDataBaseManager = new DataBaseManager(context.getApplicationContext());
            }
            return mDataBaseManager;
        }
    }

    private DataBaseManager(Context context) {
        this.dbOpenHelper = new OpenHelper(context);
    }

    /**
     * Saves the account's password (encrypted), replacing the one remembered before.
     */
    public synchronized void insertMessage(String account, String password) {
        SQLiteDatabase db = this.dbOpenHelper.getWritableDatabase();
        db.execSQL("insert or replace into LOGIN_INFO values(?,?)", new Object[]{account, encrypt(password)});
    }

    public synchronized void deleteMessage(String account) {
        SQLiteDatabase db = this.dbOpenHelper.getWritableDatabase();
        db.execSQL("delete from LOGIN_INFO where ACCOUNT=?", new Object[]{account});
    }

    public synchronized List<LoginInfo> queryAllData() {
        List<LoginInfo> list = new ArrayList<>();
        SQLiteDatabase db = this.dbOpenHelper.getReadableDatabase();
        try (Cursor cursor = db.rawQuery("select ACCOUNT, PASSWORD from LOGIN_INFO", null)) {
            while (cursor.moveToNext()) {
                list.add(new LoginInfo(cursor.getString(0), decrypt(cursor.getString(1))));
            }
        }
        return list;
    }

    /** The key of the stored passwords in the Android Keystore, made on first use. */
    private static SecretKey passwordKey() throws Exception {
        KeyStore keyStore = KeyStore.getInstance("AndroidKeyStore");
        keyStore.load(null);
        if (keyStore.containsAlias(KEY_ALIAS)) {
            return (SecretKey) keyStore.getKey(KEY_ALIAS, null);
        }
        KeyGenerator generator = KeyGenerator.getInstance(KeyProperties.KEY_ALGORITHM_AES, "AndroidKeyStore");
        generator.init(new KeyGenParameterSpec.Builder(KEY_ALIAS, KeyProperties.PURPOSE_ENCRYPT | KeyProperties.PURPOSE_DECRYPT)
                .setBlockModes(KeyProperties.BLOCK_MODE_GCM)
                .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_NONE)
                .build());
        return generator.generateKey();
    }

    /** The password as LOGIN_INFO keeps it; null (nothing remembered) when the Keystore fails. */
    private static String encrypt(String password) {
        if (password == null || Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return password;
        }
        try {
            Cipher cipher = Cipher.getInstance(TRANSFORMATION);
            cipher.init(Cipher.ENCRYPT_MODE, passwordKey());
            byte[] data = cipher.doFinal(password.getBytes(StandardCharsets.UTF_8));
            byte[] stored = new byte[IV_LENGTH + data.length];
            System.arraycopy(cipher.getIV(), 0, stored, 0, IV_LENGTH);
            System.arraycopy(data, 0, stored, IV_LENGTH, data.length);
            return Base64.encodeToString(stored, Base64.NO_WRAP);
        } catch (Exception e) {
            Logger.e(TAG, "encrypt: " + e.getMessage());
            return null;
        }
    }

    /** The stored password decrypted; one stored plain (by an older version) reads as it is. */
    private static String decrypt(String stored) {
        if (stored == null || Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return stored;
        }
        try {
            byte[] data = Base64.decode(stored, Base64.NO_WRAP);
            Cipher cipher = Cipher.getInstance(TRANSFORMATION);
            cipher.init(Cipher.DECRYPT_MODE, passwordKey(), new GCMParameterSpec(128, data, 0, IV_LENGTH));
            return new String(cipher.doFinal(data, IV_LENGTH, data.length - IV_LENGTH), StandardCharsets.UTF_8);
        } catch (Exception e) {
            return stored;
        }
    }

    /**
     * Moves the device video passwords kept in SQLite by old versions into MMKV, where the app
     * reads them now, and deletes them here.
     */
    public synchronized void transferDataToMMKV() {
        SQLiteDatabase db = this.dbOpenHelper.getWritableDatabase();
        try (Cursor cursor = db.rawQuery("select DEVICE_ID, PASSWORD from DEVICE_PASSWORD", null)) {
            while (cursor.moveToNext()) {
                MMKVUtil.setData(MMKVUtil.DEVICE_VIDEO_PASSWORD + cursor.getString(0), cursor.getString(1));
            }
        }
        db.execSQL("delete from DEVICE_PASSWORD");
    }
}
