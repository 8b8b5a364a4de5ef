package com.fenrofen.device.jingle.db

import android.content.ContentValues
import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import com.fenrofen.base.app.FenrofenApplication
import com.fenrofen.sdk.bean.DeviceJingleMsg

/**
 * The jingle records kept on the phone (table jingle_msg of jingle_msg.db), so the last ones can be
 * shown when the cloud has none or cannot be reached.
 */
object JingleMsgDbUtils {
    private class Helper(context: Context) : SQLiteOpenHelper(context, "jingle_msg.db", null, 1) {
        override fun onCreate(db: SQLiteDatabase) {
            db.execSQL("CREATE TABLE jingle_msg (device_id TEXT NOT NULL, msg_type INTEGER NOT NULL, " +
                    "dev_local_time TEXT NOT NULL, UNIQUE (device_id, msg_type, dev_local_time))")
        }

        override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {
        }
    }

    private val helper by lazy { Helper(FenrofenApplication.getInstance()) }

    /** Keeps the records (a record already kept is not doubled). */
    fun saveMsgs(msgs: List<DeviceJingleMsg>) {
        val db = helper.writableDatabase
        for (msg in msgs) {
            val values = ContentValues()
            values.put("device_id", msg.deviceID)
            values.put("msg_type", msg.msgType)
            values.put("dev_local_time", msg.devLocalTime)
            db.insertWithOnConflict("jingle_msg", null, values, SQLiteDatabase.CONFLICT_IGNORE)
        }
    }

    /** The device's records of one day ("yyyy-MM-dd"), newest first. */
    fun getDayMsgs(deviceID: String, day: String): List<DeviceJingleMsg> =
        query("device_id = ? AND dev_local_time LIKE ?", arrayOf(deviceID, "$day%"), null)

    /** The device's newest record kept, or null. */
    fun getDeviceNewestMsgTime(deviceID: String): DeviceJingleMsg? =
        query("device_id = ?", arrayOf(deviceID), "1").firstOrNull()

    private fun query(where: String, args: Array<String>, limit: String?): List<DeviceJingleMsg> {
        val list = mutableListOf<DeviceJingleMsg>()
        helper.readableDatabase.query("jingle_msg", arrayOf("device_id", "msg_type", "dev_local_time"),
            where, args, null, null, "dev_local_time DESC", limit).use { cursor ->
            while (cursor.moveToNext()) {
                val msg = DeviceJingleMsg()
                msg.deviceID = cursor.getString(0)
                msg.msgType = cursor.getInt(1)
                msg.devLocalTime = cursor.getString(2)
                list.add(msg)
            }
        }
        return list
    }
}
