package com.fenrofen.base.util.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The app's SQLite database: alarm messages (ALERT_MSG, in the column order AlertMsgDb inserts),
 * days with messages (ALERTMSG_POINT), remembered logins (LOGIN_INFO) and the device passwords
 * of old versions (DEVICE_PASSWORD, moved to MMKV by DataBaseManager).
 */
public class OpenHelper extends SQLiteOpenHelper {

    private static final String DB_NAME = "fenrofen.db";
    private static final int DB_VERSION = 1;

    public OpenHelper(Context context) {
        super(context, DB_NAME, null, DB_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("create table if not exists ALERT_MSG (MSG_ID integer primary key, IMG_URL text, IS_READ text,"
                + " CREATE_DATE text, DEVICE_ID integer, USER_ID integer, USER_IDS integer, IMAGE_ALERT_TYPE integer,"
                + " THUMBNAIL text, DECIBEL text, IMAGE_URL1 text, IMAGE_URL2 text, FACE_NAME text, CALL_BACK_USER text,"
                + " CHANNEL_ID integer, AIINFO text, CLOUD_IMG_TYPE integer, VIDEO_DURATION integer, VIDEO_URL text,"
                + " IMAGE_URL text, EVENT_TIME text, AI_VIDEO_INFO text)");
        db.execSQL("create table if not exists ALERTMSG_POINT (DEVICE_ID integer, USER_ID integer, USER_IDS integer,"
                + " OWNER integer, DAY integer)");
        db.execSQL("create table if not exists LOGIN_INFO (ACCOUNT text primary key, PASSWORD text)");
        db.execSQL("create table if not exists DEVICE_PASSWORD (DEVICE_ID text primary key, PASSWORD text)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        onCreate(db);
    }
}
