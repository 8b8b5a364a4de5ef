package com.fenrofen.base.util.db;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.fenrofen.sdk.utils.MMKVUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Remembered logins of the login screen, in LOGIN_INFO; one row per account.
 */
public class DataBaseManager {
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
     * Saves the account's password, replacing the one remembered before.
     */
    public synchronized void insertMessage(String account, String password) {
        SQLiteDatabase db = this.dbOpenHelper.getWritableDatabase();
        db.execSQL("insert or replace into LOGIN_INFO values(?,?)", new Object[]{account, password});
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
                list.add(new LoginInfo(cursor.getString(0), cursor.getString(1)));
            }
        }
        return list;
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
