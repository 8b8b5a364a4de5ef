package com.fenrofen.base.util.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The phone's record of customer-service messages the user has marked: per work order and message,
 * whether the problem was solved ("1"), or another state such as 4 (an advert marked not of
 * interest).
 */
public class CustomerDbHelper extends SQLiteOpenHelper {
    private static final String TABLE = "customer_solve";

    public CustomerDbHelper(Context context) {
        super(context, "customer.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE " + TABLE + " (wo_no TEXT, msg_id TEXT, solve_status TEXT, PRIMARY KEY (wo_no, msg_id))");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public void updateCustomerSolveStatus(String woNo, String msgId, String status) {
        ContentValues values = new ContentValues();
        values.put("wo_no", woNo);
        values.put("msg_id", msgId);
        values.put("solve_status", status);
        getWritableDatabase().insertWithOnConflict(TABLE, null, values, SQLiteDatabase.CONFLICT_REPLACE);
    }
}
