/*
 * Keeps device alarm messages in a local SQLite database and answers the app's reads, updates and
 * deletes over them. One process-wide instance from getInstance wraps a single OpenHelper, and
 * most methods are synchronized on that instance, so calls through it run one at a time. ALERT_MSG
 * holds one row per message, written by position in addAlertMsg and read back into
 * DeviceAlarmMessage beans. ALERTMSG_POINT holds per-day markers that setDayMessage,
 * setNoDayMessage and getDays maintain. Many filters share one ownership test (a given user_id
 * with user_ids 0, or a given user_ids) plus a CREATE_DATE prefix match made by appending '%'.
 */
package com.fenrofen.base.util.db;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.fenrofen.sdk.bean.DeviceAlarmMessage;
import com.fenrofen.sdk.bean.DevicesWithNewestMsg;
import com.fenrofen.sdk.utils.JsonUtil;
import com.fenrofen.sdk.utils.Logger;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Holds the one helper for the alarm database; callers reach an instance only through getInstance,
 * because the constructor is private.
 */
public class AlertMsgDb {
    /**
     * Lazily created single instance; it is read and written only inside the class-level lock in
     * getInstance, so two threads racing on the first call still end up with one object.
     */
    private static AlertMsgDb mAlertMsgDb = null; //数据库管理
    /**
     * Helper that hands out the SQLiteDatabase for each call; it is created once in the
     * constructor and used by all database methods of this class.
     */
    private final OpenHelper dbOpenHelper; //数据库操作

    /**
     * 单例，获取操作实例
     */
    public static AlertMsgDb getInstance(Context context) {
        // Locking on the class object makes the null check and the construction one step, so a
        // second thread waiting here sees the object the first one built instead of creating
        // another.
        synchronized (AlertMsgDb.class) {
            if (null == mAlertMsgDb) {
                // Keeps the application context rather than the one passed in, so this instance,
                // which lives as long as the process, does not hold on to an activity or service.
                mAlertMsgDb = new AlertMsgDb(context.getApplicationContext());
            }
            return mAlertMsgDb;
        }
    }

    private AlertMsgDb(Context context) {
        this.dbOpenHelper = new OpenHelper(context);
    }

    /**
     * Closes the shared helper but does not clear the singleton, so later calls on this instance
     * still go through the same helper object.
     */
    public synchronized void closeSQLiteDatabase() {
        this.dbOpenHelper.close();
    }

    /**
     * Inserts each message as a new ALERT_MSG row. There is no surrounding transaction, so each
     * insert commits on its own; a failure on one message is logged and the loop moves on, and
     * rows inserted before or after it stay. An empty list does nothing.
     */
    public synchronized void addAlertMsg(List<DeviceAlarmMessage> msgs) {
        SQLiteDatabase db = this.dbOpenHelper.getWritableDatabase();
        if (db.isOpen()) {
            for (int i = 0; i < msgs.size(); i++) {
                try {
                    // Within the value array below, a null face name is stored as an empty string,
                    // and the video URL is passed through fastjson's JSON.toJSON and stored as the
                    // string form of that result.
                    DeviceAlarmMessage deviceAlarmMessage = msgs.get(i);
                    // The insert names no columns, so the 22 values are matched to the table's
                    // columns by position; this array must follow the table's declared column
                    // order exactly, and a new column needs both a placeholder and a value here.
                    db.execSQL(
                            "insert into ALERT_MSG values(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)", //22
                            new Object[]{
                                    deviceAlarmMessage.getMsgID(),
                                    deviceAlarmMessage.getImgUrl(),
                                    deviceAlarmMessage.getIsRead(),
                                    deviceAlarmMessage.getCreateDate(),
                                    deviceAlarmMessage.getDeviceID(),
                                    deviceAlarmMessage.getUserID(),
                                    deviceAlarmMessage.getUserIDS(),
                                    deviceAlarmMessage.getImageAlertType(),
                                    deviceAlarmMessage.getTumbnailPic(),
                                    deviceAlarmMessage.getDecibel(),
                                    deviceAlarmMessage.getImageUrl1(),
                                    deviceAlarmMessage.getImageUrl2(),
                                    deviceAlarmMessage.getFaceName() == null ? "" : deviceAlarmMessage.getFaceName(),
                                    deviceAlarmMessage.getCallbackUser(),
                                    deviceAlarmMessage.getChannel(),
                                    deviceAlarmMessage.getAiInfo(),
                                    deviceAlarmMessage.getCloudImgType(),
                                    deviceAlarmMessage.getVideoDuration(),
                                    JSON.toJSON(deviceAlarmMessage.getVideoUrl()).toString(),
                                    deviceAlarmMessage.getImageUrl(),
                                    deviceAlarmMessage.getEventTime(),
                                    deviceAlarmMessage.getAiVideoInfo()
                            });
                    // Logs the id of each message whose insert did not throw.
                    Log.i("dealDbData", "本地插入数据 :" + msgs.get(i).getMsgID());
                } catch (Exception e) {
                    // Catching Exception here keeps one bad message from stopping the batch; that
                    // message is dropped and only its error text is logged.
                    Log.e("插入THUMBNAIL失败", e.getMessage());
                }
            }
        }
    }


    /**
     * Records that a device has messages on a given day for one user_id, user_ids and owner by
     * adding a marker to ALERTMSG_POINT, but only if an identical marker is not already there.
     * Repeated calls with the same five values therefore leave a single row.
     */
    public synchronized void setDayMessage(long deviceID, long userID,
                                           long userIDS, int owner, int day) {
        SQLiteDatabase db = this.dbOpenHelper.getWritableDatabase();
        if (db.isOpen()) {
            // Matches all five values exactly, unlike the looser user test used by setNoDayMessage
            // and the delete methods.
            String QUERY_SQL = "select * from ALERTMSG_POINT where "
                    + "DEVICE_ID=? and user_id=? and user_ids=? and owner=? and day=? ";
            Cursor cursor = db.rawQuery(
                    QUERY_SQL,
                    new String[]{String.valueOf(deviceID), String.valueOf(userID),
                            String.valueOf(userIDS), String.valueOf(owner),
                            String.valueOf(day)});
            // The insert runs only when the query found no row; because the method is
            // synchronized, no other call on this instance can insert between the check and the
            // insert. The insert names no columns, so the five values follow the table's column
            // order.
            if (!cursor.moveToNext()) {
                db.execSQL("insert into ALERTMSG_POINT values(?,?,?,?,?)",
                        new Object[]{deviceID, userID, userIDS, owner, day});
            }
           // Closed after the insert, whichever branch was taken.
           cursor.close();
        }
    }

    /**
     * Removes day markers for one device, owner and day. A marker matches either when its user_id
     * equals userID and its user_ids is 0, or when its user_ids equals userIDS, so one call can
     * clear markers that setDayMessage added under different user pairs.
     */
    public synchronized void setNoDayMessage(long deviceID, long userID,
                                             long userIDS, int owner, int day) {
        SQLiteDatabase db = this.dbOpenHelper.getWritableDatabase();
        if (db.isOpen()) {
            String DELETE_SQL = "delete from ALERTMSG_POINT where device_id=? and ((user_id=? and user_ids=0) or user_ids=?)"
                    + " and owner=? and day=?";
            db.execSQL(
                    DELETE_SQL,
                    new Object[]{deviceID, userID, userIDS, owner, day});
        }
    }


    /**
     * Lists the day value of each ALERTMSG_POINT marker that matches all four arguments exactly.
     * The list is empty, never null, when nothing matches or the database is not open, and its
     * order is whatever SQLite returns.
     */
    public synchronized List<Integer> getDays(long deviceID, long userID,
                                              long userIDS, int owner) {
        SQLiteDatabase db = this.dbOpenHelper.getWritableDatabase();
        List<Integer> days = new ArrayList<>();

        if (db.isOpen()) {
            String QUERY_SQL = "select * from ALERTMSG_POINT where "
                    + "DEVICE_ID=? and user_id=? and user_ids=? and owner=? ";
            Cursor cursor = db.rawQuery(
                    QUERY_SQL,
                    new String[]{String.valueOf(deviceID), String.valueOf(userID),
                            String.valueOf(userIDS), String.valueOf(owner)});

            while (cursor.moveToNext()) {
                // The column is looked up by name, so the read does not depend on the table's
                // column order.
                int day = cursor.getInt(cursor
                        .getColumnIndex("DAY"));
                days.add(day);
            }
            cursor.close();
        }
        return days;
    }

    /**
     * 设置消息为已读
     *
     * @param msgID
     */
    public synchronized void updateAlertMsgIsRead(Long msgID) {
        SQLiteDatabase db = this.dbOpenHelper.getWritableDatabase();
        // msgID is a boxed Long, so a null argument throws when it is unboxed for the comparison;
        // ids of zero or below are ignored without touching the table.
        if (db.isOpen() && msgID > 0) {
            // IS_READ holds the text flag 'Y' for read messages; the unread queries further down
            // look for 'N'.
            String UPDATE_SQL = "update ALERT_MSG set IS_READ='Y' WHERE MSG_ID=?";
            db.execSQL(UPDATE_SQL, new Object[]{msgID});
        }
    }

    /**
     * 设置整设备消息已读
     *
     * @param deviceID
     */
    public synchronized void updateAlertMsgIsReadByDeviceId(Long deviceID) {
        SQLiteDatabase db = this.dbOpenHelper.getWritableDatabase();
        // Same guard as for a single message: a null deviceID throws on unboxing, and zero or
        // below changes nothing. Every message of the device is marked, whatever user it belongs
        // to.
        if (db.isOpen() && deviceID > 0) {
            String UPDATE_SQL = "update ALERT_MSG set IS_READ='Y' WHERE DEVICE_ID=?";
            db.execSQL(UPDATE_SQL, new Object[]{deviceID});
        }
    }

    /**
     * 批量设置消息为已读
     *
     * @param userID
     * @param userIDS
     * @param createDate
     */
    public synchronized void updateAlertMsgIsReadByDate(long deviceID, String createDate, Long userID, Long userIDS) {
        SQLiteDatabase db = this.dbOpenHelper.getWritableDatabase();
        if (db.isOpen()) {
            // Marks as read each message of the device that passes the ownership test and whose
            // CREATE_DATE text starts with createDate; appending '%' turns LIKE into a prefix
            // match, so a shorter createDate covers a wider span. The bound values follow the
            // order of the placeholders.
            String UPDATE_SQL = "update ALERT_MSG set IS_READ='Y'"
                    + " where device_id=? and ((user_id=? and user_ids=0) or user_ids=?)"
                    + " and CREATE_DATE like ? ";
            db.execSQL(UPDATE_SQL, new Object[]{deviceID, userID, userIDS, createDate + "%"});
        }
    }

    /**
     * 批量设置消息为已读
     *
     * @param userID
     * @param userIDS
     * @param createDate
     */
    public synchronized void updateAlertMsgIsReadByDateWithType(int[] imageAlertTypes, int[] aiTypes, long deviceID, String createDate, Long userID, Long userIDS) {
        // Same update as updateAlertMsgIsReadByDate, narrowed by two optional clauses that are
        // built as text and appended after the bound placeholders, so the four bound arguments
        // keep their positions.
        SQLiteDatabase db = this.dbOpenHelper.getWritableDatabase();
        if (db.isOpen()) {
            // Alert-type clause: for imageAlertTypes {1, 3} it builds " and (IMAGE_ALERT_TYPE=1 or
            // IMAGE_ALERT_TYPE=3) "; with a null array it stays empty and no type filter applies.
            // The values are ints, so they are written into the SQL text directly.
            StringBuilder type = new StringBuilder("");
            if (imageAlertTypes != null) {
                type.append(" and ").append("(");
                for (int i = 0; i < imageAlertTypes.length; i++) {
                    if (i != 0) {
                        type.append(" or ");
                    }
                    type.append("IMAGE_ALERT_TYPE");
                    type.append("=").append(imageAlertTypes[i]);
                }
                type.append(") ");
            }

            // AI clause: each code becomes a LIKE test for a fixed keyword anywhere inside
            // AI_VIDEO_INFO, joined with or. For aiTypes {0, 2} the result is " and (AI_VIDEO_INFO
            // LIKE '%people%' or AI_VIDEO_INFO LIKE '%car_come%') ". A null or empty array adds
            // nothing.
            StringBuilder aiInfo = new StringBuilder("");
            if (aiTypes != null && aiTypes.length > 0) {
                aiInfo.append(" and ").append("(");
                for (int i = 0; i < aiTypes.length; i++) {
                    if (i != 0) {
                        aiInfo.append(" or ");
                    }
					// Codes map to keywords: 0 people, 1 pet, 2 car_come, 3 car_stay, 4 car_go, 5
					// packageAi_come, 6 packageAi_stay, 7 packageAi_go. The same table appears
					// four times in this class, so a new code has to be added to each copy.
					if (aiTypes[i] == 0) {
						aiInfo.append("AI_VIDEO_INFO").append(" LIKE ");
						aiInfo.append("'%").append("people").append("%'");
					} else if (aiTypes[i] == 1) {
						aiInfo.append("AI_VIDEO_INFO").append(" LIKE ");
						aiInfo.append("'%").append("pet").append("%'");
					} else if (aiTypes[i] == 2) {
						aiInfo.append("AI_VIDEO_INFO").append(" LIKE ");
						aiInfo.append("'%").append("car_come").append("%'");
					} else if (aiTypes[i] == 3) {
						aiInfo.append("AI_VIDEO_INFO").append(" LIKE ");
						aiInfo.append("'%").append("car_stay").append("%'");
					} else if (aiTypes[i] == 4) {
						aiInfo.append("AI_VIDEO_INFO").append(" LIKE ");
						aiInfo.append("'%").append("car_go").append("%'");
					} else if (aiTypes[i] == 5) {
						aiInfo.append("AI_VIDEO_INFO").append(" LIKE ");
						aiInfo.append("'%").append("packageAi_come").append("%'");
					} else if (aiTypes[i] == 6) {
						aiInfo.append("AI_VIDEO_INFO").append(" LIKE ");
						aiInfo.append("'%").append("packageAi_stay").append("%'");
					} else if (aiTypes[i] == 7) {
						aiInfo.append("AI_VIDEO_INFO").append(" LIKE ");
						aiInfo.append("'%").append("packageAi_go").append("%'");
					}
                }
                aiInfo.append(") ");
            }
            // Both optional clauses begin with " and ", so they can be joined straight onto the
            // base condition whether they are empty or filled.
            String UPDATE_SQL = "update ALERT_MSG set IS_READ='Y'"
                    + " where device_id=? and ((user_id=? and user_ids=0) or user_ids=?)"
                    + " and CREATE_DATE like ?"
                    + type
                    + aiInfo;
            db.execSQL(UPDATE_SQL, new Object[]{deviceID, userID, userIDS, createDate + "%"});
        }
    }

    /**
     * Deletes the listed messages by MSG_ID, one statement per id with no transaction, so an
     * exception part way through leaves the earlier ids already removed. The IS_READ flag plays no
     * part in which rows are deleted.
     */
    public synchronized void deleteAlertMsgIsRead(List<Long> ids) {
        SQLiteDatabase db = this.dbOpenHelper.getWritableDatabase();
        if (db.isOpen()) {
            for (int i = 0; i < ids.size(); i++) {
                String DELETE_SQL = "delete from  ALERT_MSG WHERE MSG_ID=?";
                db.execSQL(DELETE_SQL, new Object[]{ids.get(i)});
            }
        }
    }

    /**
     * Deletes each message whose video_url is not the empty string and whose CREATE_DATE lies
     * between startTime and endTime, inclusive at both ends. Rows with a NULL video_url are kept,
     * because NULL != '' is not true in SQL, and no device or user filter applies.
     */
    public synchronized void deleteAlertMsgIsReadShortVideo(String startTime, String endTime) {
        Logger.i("MessageDetailTAG 2.0","时间段："+startTime+"-"+endTime);
        String DELETE_SQL = "delete from  ALERT_MSG WHERE video_url!=? and CREATE_DATE Between ? and ?";
        SQLiteDatabase db = this.dbOpenHelper.getWritableDatabase();
        db.execSQL(DELETE_SQL, new Object[]{"",startTime,endTime});
    }

    /**
     * Removes messages by id exactly as deleteAlertMsgIsRead does, one delete per id; the device
     * is not part of the filter, so the caller has to pass the ids of that device's messages.
     */
    public synchronized void deleteDeviceAllMsg(List<Long> ids) {
        SQLiteDatabase db = this.dbOpenHelper.getWritableDatabase();
        if (db.isOpen()) {
            for (int i = 0; i < ids.size(); i++) {
                String DELETE_SQL = "delete from  ALERT_MSG WHERE MSG_ID=?";
                db.execSQL(DELETE_SQL, new Object[]{ids.get(i)});
            }
        }
    }

    /**
     * 当设备被删除或则解绑时，删除相关的消息
     *
     * @param deviceIDList
     */
    public synchronized void deleteAlertMsgByDeviceID(List<Long> deviceIDList, Long userID) {
        SQLiteDatabase db = this.dbOpenHelper.getWritableDatabase();
        if (db.isOpen()) {
            // For each device, its messages are removed first and then its day markers. userID is
            // bound to both user_id and user_ids, so rows owned by that user and rows shared under
            // that user's id are both removed.
            for (int i = 0; i < deviceIDList.size(); i++) {
                Long deviceID = deviceIDList.get(i);
                db.execSQL("delete from ALERT_MSG where device_id=? and ((user_id=? and user_ids=0) or user_ids=?)",
                        new Object[]{deviceID, userID, userID});
                db.execSQL("delete from ALERTMSG_POINT where device_id=? and ((user_id=? and user_ids=0) or user_ids=?)",
                        new Object[]{deviceID, userID, userID});
            }
        }
    }

    /**
     * Same message delete as deleteAlertMsgByDeviceID for a single device, but the ALERTMSG_POINT
     * markers are left in place, so getDays can still list days for this device afterwards.
     */
    public synchronized void deleteAlertMsgByDevice(long deviceID, Long userID) {
        SQLiteDatabase db = this.dbOpenHelper.getWritableDatabase();
        if (db.isOpen()) {
            db.execSQL("delete from ALERT_MSG where device_id=? and ((user_id=? and user_ids=0) or user_ids=?)",
                    new Object[]{deviceID, userID, userID});
        }
    }

    public synchronized void deleteAlertMsgByDate(long deviceID, String createDate, Long userID, Long userIDS, int owner, int day) {
        SQLiteDatabase db = this.dbOpenHelper.getWritableDatabase();
        // Clears one day: first the messages whose CREATE_DATE starts with createDate, then the
        // marker for owner and day. The two are passed separately, so createDate and day have to
        // describe the same day for the markers and the messages to stay in step.
        if (db.isOpen()) {
            db.execSQL("delete from ALERT_MSG where device_id=? and ((user_id=? and user_ids=0) or user_ids=?)"
                    + " and CREATE_DATE like ? ", new Object[]{deviceID, userID, userIDS, createDate + "%"});
            db.execSQL("delete from ALERTMSG_POINT where device_id=? and ((user_id=? and user_ids=0) or user_ids=?)"
                    + " and owner=? and day=?", new Object[]{deviceID, userID, userIDS, owner, day});
        }
    }

    /**
     * 根据报警类型删除对应的报警消息
     *
     * @param imageAlertTypes 报警类型
     */
    public synchronized void deleteAlertMsgByDateWithType(int[] imageAlertTypes, int[] aiTypes, long deviceID, String createDate, Long userID, Long userIDS, int owner, int day) {
        SQLiteDatabase db = this.dbOpenHelper.getWritableDatabase();
        // Builds the same type and AI clauses as updateAlertMsgIsReadByDateWithType and deletes
        // the matching messages. Only ALERT_MSG rows are deleted here; markers are removed only
        // through the other delete methods.
        if (db.isOpen()) {
            StringBuilder type = new StringBuilder("");
            if (imageAlertTypes != null) {
                type.append(" and ").append("(");
                for (int i = 0; i < imageAlertTypes.length; i++) {
                    if (i != 0) {
                        type.append(" or ");
                    }
                    type.append("IMAGE_ALERT_TYPE");
                    type.append("=").append(imageAlertTypes[i]);
                }
                type.append(") ");
            }

            StringBuilder aiInfo = new StringBuilder("");
            if (aiTypes != null && aiTypes.length > 0) {
                aiInfo.append(" and ").append("(");
                for (int i = 0; i < aiTypes.length; i++) {
                    if (i != 0) {
                        aiInfo.append(" or ");
                    }
					// Same code-to-keyword table as in updateAlertMsgIsReadByDateWithType.
					if (aiTypes[i] == 0) {
						aiInfo.append("AI_VIDEO_INFO").append(" LIKE ");
						aiInfo.append("'%").append("people").append("%'");
					} else if (aiTypes[i] == 1) {
						aiInfo.append("AI_VIDEO_INFO").append(" LIKE ");
						aiInfo.append("'%").append("pet").append("%'");
					} else if (aiTypes[i] == 2) {
						aiInfo.append("AI_VIDEO_INFO").append(" LIKE ");
						aiInfo.append("'%").append("car_come").append("%'");
					} else if (aiTypes[i] == 3) {
						aiInfo.append("AI_VIDEO_INFO").append(" LIKE ");
						aiInfo.append("'%").append("car_stay").append("%'");
					} else if (aiTypes[i] == 4) {
						aiInfo.append("AI_VIDEO_INFO").append(" LIKE ");
						aiInfo.append("'%").append("car_go").append("%'");
					} else if (aiTypes[i] == 5) {
						aiInfo.append("AI_VIDEO_INFO").append(" LIKE ");
						aiInfo.append("'%").append("packageAi_come").append("%'");
					} else if (aiTypes[i] == 6) {
						aiInfo.append("AI_VIDEO_INFO").append(" LIKE ");
						aiInfo.append("'%").append("packageAi_stay").append("%'");
					} else if (aiTypes[i] == 7) {
						aiInfo.append("AI_VIDEO_INFO").append(" LIKE ");
						aiInfo.append("'%").append("packageAi_go").append("%'");
					}
                }
                aiInfo.append(") ");
            }

            // The bound arguments fill only the four placeholders of the base condition; the
            // appended clauses carry their values as literals.
            db.execSQL("delete from ALERT_MSG where device_id=? and ((user_id=? and user_ids=0) or user_ids=?)"
                    + " and CREATE_DATE like ?"
                    + type
                    + aiInfo,
                    new Object[]{deviceID, userID, userIDS, createDate + "%"});
        }
    }

    /**
     * 删除短视频
     *
     * @param deviceID
     * @param createDate
     * @param userID
     * @param userIDS
     * @param owner
     * @param day
     */
    public synchronized void deleteAlertMsgByDateShortVideo(long deviceID, String createDate, Long userID, Long userIDS, int owner, int day) {
        SQLiteDatabase db = this.dbOpenHelper.getWritableDatabase();
        // Like deleteAlertMsgByDate, but only messages with a non-empty video_url are removed; the
        // second statement deletes the marker for owner and day in every case.
        if (db.isOpen()) {
            db.execSQL("delete from ALERT_MSG where device_id=? and ((user_id=? and user_ids=0) or user_ids=?)"
                    + " and video_url!=? and CREATE_DATE like ? ",
                    new Object[]{deviceID, userID, userIDS, "", createDate + "%"});
            db.execSQL("delete from ALERTMSG_POINT where device_id=? and ((user_id=? and user_ids=0) or user_ids=?)"
                    + " and owner=? and day=?", new Object[]{deviceID, userID, userIDS, owner, day});
        }
    }

    /**
     * Returns the ids of devices that have at least one unread ('N') message visible to userID,
     * which is bound both as user_id with user_ids 0 and as user_ids. Grouping is by device,
     * user_id and user_ids, so a device appears once per distinct user pair and can appear more
     * than once.
     */
    public synchronized List<Long> findAlertMsgNoReadStatus(long userID) {
        SQLiteDatabase db = this.dbOpenHelper.getReadableDatabase();
        // Stays null when the database is not open; otherwise it becomes a list, which may be
        // empty.
        List<Long> result = null;
        if (db.isOpen()) {
            String QUERY_SQL = "select DEVICE_ID from ALERT_MSG"
                    + " where is_read='N' and((user_id=? and user_ids=0) or user_ids=?)"
                    + " group by device_id,user_id,user_ids";

            Cursor cursor = db.rawQuery(
                    QUERY_SQL,
                    new String[]{String.valueOf(userID),
                            String.valueOf(userID)});
            result = new ArrayList<>();
            while (cursor.moveToNext()) {
                long deviceID = cursor
                        .getLong(cursor
                                .getColumnIndex("DEVICE_ID"));
                // Logs the column position, not a count or a value.
                Log.i("MessageTAG", "date num is:" + cursor.getColumnIndex("DEVICE_ID"));
                result.add(deviceID);
            }
            cursor.close();

        }
        return result;

    }

    /**
     * Same as findAlertMsgNoReadStatus without the unread filter: lists each device with any
     * stored message for userID, once per user pair.
     */
    public synchronized List<Long> findAlertMsgStatus(long userID) {
        SQLiteDatabase db = this.dbOpenHelper.getReadableDatabase();
        List<Long> result = null;
        if (db.isOpen()) {
            String QUERY_SQL = "select DEVICE_ID from ALERT_MSG"
                    + " where (user_id=? and user_ids=0) or user_ids=?"
                    + " group by device_id,user_id,user_ids";

            Cursor cursor = db.rawQuery(
                    QUERY_SQL,
                    new String[]{String.valueOf(userID),
                            String.valueOf(userID)});
            result = new ArrayList<>();
            while (cursor.moveToNext()) {
                long deviceID = cursor
                        .getLong(cursor
                                .getColumnIndex("DEVICE_ID"));
                Log.i("MessageTAG", "date num is:" + cursor.getColumnIndex("DEVICE_ID"));
                result.add(deviceID);
            }
            cursor.close();
        }
        return result;
    }

    /**
     * Counts only the user's own messages: user_id must equal userID and user_ids must be 0, so
     * shared messages are skipped; only unread rows are considered.
     */
    public synchronized List<Long> findSelfAlertMsgStatus(long userID) {
        SQLiteDatabase db = this.dbOpenHelper.getReadableDatabase();
        List<Long> result = null;
        if (db.isOpen()) {
            String QUERY_SQL = "select DEVICE_ID from ALERT_MSG"
                    + " where is_read='N' and user_id=? and user_ids=0"
                    + " group by device_id,user_id,user_ids";

            Cursor cursor = db.rawQuery(
                    QUERY_SQL,
                    new String[]{String.valueOf(userID)});
            result = new ArrayList<>();
            while (cursor.moveToNext()) {
                long deviceID = cursor
                        .getLong(cursor
                                .getColumnIndex("DEVICE_ID"));
                Log.i("MessageTAG", "date num is:" + cursor.getColumnIndex("DEVICE_ID"));
                result.add(deviceID);
            }
            cursor.close();
        }
        return result;
    }

    /**
     * Loads every message of the device whose CREATE_DATE starts with createDate and that passes
     * the ownership test, with no paging, no type filter and no EVENT_TIME filter. Only some
     * columns are read into each bean; channel, callback user and AI info are not set here. Null
     * is returned only when the database is not open.
     */
    public ArrayList<DeviceAlarmMessage> findAlertMsgByDataAll(long deviceID, String createDate, long userID, long userIDS) {

        SQLiteDatabase db = this.dbOpenHelper.getReadableDatabase();
        ArrayList<DeviceAlarmMessage> result = null;
        if (db.isOpen()) {

            String DATA_STRING = "DEVICE_ID=? and ((user_id=? and user_ids=0) or user_ids=?)"
                    + " and CREATE_DATE like ? ";
            String QUERY_SQL = "select * from ALERT_MSG where " + DATA_STRING;

            Cursor cursor = db.rawQuery(
                    QUERY_SQL,
                    new String[]{String.valueOf(deviceID),
                            String.valueOf(userID),
                            String.valueOf(userIDS),
                            createDate + "%"});
            result = new ArrayList<>();
            while (cursor.moveToNext()) {
                // Each row is converted inside its own try, so a row that throws while being read
                // is left out of the result and the loop continues with the next row.
                try {
                    DeviceAlarmMessage alertMessage = new DeviceAlarmMessage();
                    Logger.i("MessageDetailTAG", "date num is:" + cursor.getColumnIndex("MSG_ID"));
                    String imgUrl = cursor
                            .getString(cursor
                                    .getColumnIndex("IMAGE_URL"));
                    alertMessage.setImageUrl(imgUrl);

                    String getEventTime = cursor
                            .getString(cursor
                                    .getColumnIndex("EVENT_TIME"));
                    alertMessage.setEventTime(getEventTime);

                    int videoDuration = cursor.getInt(cursor
                            .getColumnIndex("VIDEO_DURATION"));
                    alertMessage.setVideoDuration(videoDuration);

                    long msgID = cursor
                            .getLong(cursor
                                    .getColumnIndex("MSG_ID"));
                    alertMessage.setMsgID(msgID);
                    String imgUrlString = cursor
                            .getString(cursor
                                    .getColumnIndex("IMG_URL"));
                    alertMessage.setImgUrl(imgUrlString);
                    // IMG_URL holds URLs separated by commas; for the text "a,b" the array {a, b}
                    // is passed to addUrl. A NULL column skips the split.
                    if (alertMessage.getImgUrl() != null) {
                        String[] strs = alertMessage.getImgUrl().split(",");
                        alertMessage.addUrl(strs);
                    }
                    String isRead = cursor
                            .getString(cursor
                                    .getColumnIndex("IS_READ"));
                    alertMessage.setIsRead(isRead);
                    String createDateStr = cursor
                            .getString(cursor
                                    .getColumnIndex("CREATE_DATE"));
                    alertMessage.setCreateDate(createDateStr);

                    long deviceIDStr = cursor
                            .getLong(cursor
                                    .getColumnIndex("DEVICE_ID"));
                    alertMessage.setDeviceID(deviceIDStr);

                    long userIDStr = cursor
                            .getLong(cursor
                                    .getColumnIndex("USER_ID"));
                    alertMessage.setUserID(userIDStr);

                    long userIDSStr = cursor
                            .getLong(cursor
                                    .getColumnIndex("USER_IDS"));
                    alertMessage.setUserIDS(userIDSStr);

                    int imageAlertType = cursor.getInt(cursor
                            .getColumnIndex("IMAGE_ALERT_TYPE"));

                    alertMessage.setImageAlertType(imageAlertType);

                    String thumbnailPic = cursor.getString(cursor
                            .getColumnIndex("THUMBNAIL"));
                    alertMessage.setTumbnailPic(thumbnailPic);

                    String decibelPic = cursor.getString(cursor
                            .getColumnIndex("DECIBEL"));
                    alertMessage.setDecibel(decibelPic);

                    String imgUrl1 = cursor.getString(cursor
                            .getColumnIndex("IMAGE_URL1"));
                    // Only non-empty values are copied, so a NULL or empty column leaves the
                    // bean's IMAGE_URL1 as it was instead of overwriting it.
                    if (!TextUtils.isEmpty(imgUrl1)) {
                        alertMessage.setImageUrl1(imgUrl1);
                    }

                    String imgUrl2 = cursor.getString(cursor
                            .getColumnIndex("IMAGE_URL2"));
                    if (!TextUtils.isEmpty(imgUrl2)) {
                        alertMessage.setImageUrl2(imgUrl2);
                    }
                    // Logs the date and the user pair of each row read; it has no effect on the
                    // result.
                    Logger.i("tag", "AlarmMsg-查询数据库消息个数：" + cursor
                            .getString(cursor
                                    .getColumnIndex("CREATE_DATE")) + " "
                            + cursor
                            .getLong(cursor
                                    .getColumnIndex("USER_ID")) + " "
                            + cursor
                            .getLong(cursor
                                    .getColumnIndex("USER_IDS"))
                    );

                    String faceName = cursor
                            .getString(cursor
                                    .getColumnIndex("FACE_NAME"));
                    alertMessage.setFaceName(faceName);
                    result.add(alertMessage);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            cursor.close();
        }
        return result;
    }

    /**
     * Pages through messages with an empty or NULL EVENT_TIME for the device and an exact user_id
     * and user_ids, whose CREATE_DATE starts with day; IMAGE_ALERT_TYPE is fixed to 3 through a
     * bound argument. Rows come newest first by CREATE_DATE.
     */
    public synchronized ArrayList<DeviceAlarmMessage> findAlertCallMsg(int[] aiTypes, int callBack, long deviceId,
                                                                       String day, long userID, long userIDS, int pageNum) {
        SQLiteDatabase db = this.dbOpenHelper.getReadableDatabase();
        ArrayList<DeviceAlarmMessage> result = null;
        if (db.isOpen()) {
            String DATA_STRING = "DEVICE_ID=? and user_id=? and user_ids=?"
                    + " and CREATE_DATE like ? and IMAGE_ALERT_TYPE=? ";

            // callBack 1 keeps only messages whose CALL_BACK_USER is the empty string; 0 and any
            // other value add no callback filter.
            if (callBack != 0) {
                if (callBack == 1) {
                    DATA_STRING += " and CALL_BACK_USER=''";
                }
            }

            // The AI clause contains only literals, so appending it after IMAGE_ALERT_TYPE=? keeps
            // the limit as the last placeholder and leaves the argument order unchanged.
            if (aiTypes != null && aiTypes.length > 0) {
                StringBuilder aiInfo = new StringBuilder("");
                aiInfo.append(" and ").append("(");
                for (int i = 0; i < aiTypes.length; i++) {
                    if (i != 0) {
                        aiInfo.append(" or ");
                    }
					if (aiTypes[i] == 0) {
						aiInfo.append("AI_VIDEO_INFO").append(" LIKE ");
						aiInfo.append("'%").append("people").append("%'");
					} else if (aiTypes[i] == 1) {
						aiInfo.append("AI_VIDEO_INFO").append(" LIKE ");
						aiInfo.append("'%").append("pet").append("%'");
					} else if (aiTypes[i] == 2) {
						aiInfo.append("AI_VIDEO_INFO").append(" LIKE ");
						aiInfo.append("'%").append("car_come").append("%'");
					} else if (aiTypes[i] == 3) {
						aiInfo.append("AI_VIDEO_INFO").append(" LIKE ");
						aiInfo.append("'%").append("car_stay").append("%'");
					} else if (aiTypes[i] == 4) {
						aiInfo.append("AI_VIDEO_INFO").append(" LIKE ");
						aiInfo.append("'%").append("car_go").append("%'");
					} else if (aiTypes[i] == 5) {
						aiInfo.append("AI_VIDEO_INFO").append(" LIKE ");
						aiInfo.append("'%").append("packageAi_come").append("%'");
					} else if (aiTypes[i] == 6) {
						aiInfo.append("AI_VIDEO_INFO").append(" LIKE ");
						aiInfo.append("'%").append("packageAi_stay").append("%'");
					} else if (aiTypes[i] == 7) {
						aiInfo.append("AI_VIDEO_INFO").append(" LIKE ");
						aiInfo.append("'%").append("packageAi_go").append("%'");
					}
                }
                aiInfo.append(") ");
                DATA_STRING += aiInfo.toString();
            }

            // "limit 0,?" starts at the first row and caps the count at pageNum * 20, so each page
            // returns everything up to and including that page: pageNum 2 yields at most 40 rows,
            // and pageNum 0 yields none.
            String QUERY_SQL = "select * from (select * from ALERT_MSG where EVENT_TIME=''"
                    + " or EVENT_TIME is NULL) as old where " + DATA_STRING
                    + " order by CREATE_DATE desc limit 0,?";

            // The six strings fill, in order, the device, user_id, user_ids, the date pattern, the
            // alert type 3 and the row cap.
            Cursor cursor = db.rawQuery(
                    QUERY_SQL,
                    new String[]{String.valueOf(deviceId),
                            String.valueOf(userID), String.valueOf(userIDS),
                            day + "%",
                            String.valueOf(3), String.valueOf(pageNum * MSG_LIST_ONE_PAGE_SIZE)});
            result = new ArrayList<>();
            while (cursor.moveToNext()) {
                try {
                    DeviceAlarmMessage alertMessage = new DeviceAlarmMessage();
                    long msgID = cursor
                            .getLong(cursor
                                    .getColumnIndex("MSG_ID"));
                    alertMessage.setMsgID(msgID);
                    String imgUrlString = cursor
                            .getString(cursor
                                    .getColumnIndex("IMG_URL"));
                    alertMessage.setImgUrl(imgUrlString);
                    if (alertMessage.getImgUrl() != null) {
                        String[] strs = alertMessage.getImgUrl().split(",");
                        alertMessage.addUrl(strs);
                    }
                    String isRead = cursor
                            .getString(cursor
                                    .getColumnIndex("IS_READ"));
                    alertMessage.setIsRead(isRead);
                    String createDateStr = cursor
                            .getString(cursor
                                    .getColumnIndex("CREATE_DATE"));
                    alertMessage.setCreateDate(createDateStr);

                    long deviceIDStr = cursor
                            .getLong(cursor
                                    .getColumnIndex("DEVICE_ID"));
                    alertMessage.setDeviceID(deviceIDStr);

                    long userIDStr = cursor
                            .getLong(cursor
                                    .getColumnIndex("USER_ID"));
                    alertMessage.setUserID(userIDStr);

                    long userIDSStr = cursor
                            .getLong(cursor
                                    .getColumnIndex("USER_IDS"));
                    alertMessage.setUserIDS(userIDSStr);

                    int imageAlertType = cursor.getInt(cursor
                            .getColumnIndex("IMAGE_ALERT_TYPE"));

                    alertMessage.setImageAlertType(imageAlertType);

                    String thumbnailPic = cursor.getString(cursor
                            .getColumnIndex("THUMBNAIL"));
                    alertMessage.setTumbnailPic(thumbnailPic);

                    String decibelPic = cursor.getString(cursor
                            .getColumnIndex("DECIBEL"));
                    alertMessage.setDecibel(decibelPic);

                    String imgUrl1 = cursor.getString(cursor
                            .getColumnIndex("IMAGE_URL1"));
                    if (!TextUtils.isEmpty(imgUrl1)) {
                        alertMessage.setImageUrl1(imgUrl1);
                    }

                    String imgUrl2 = cursor.getString(cursor
                            .getColumnIndex("IMAGE_URL2"));
                    if (!TextUtils.isEmpty(imgUrl2)) {
                        alertMessage.setImageUrl2(imgUrl2);
                    }

                    String faceName = cursor
                            .getString(cursor
                                    .getColumnIndex("FACE_NAME"));
                    alertMessage.setFaceName(faceName);

                    String callABackOne = cursor
                            .getString(cursor
                                    .getColumnIndex("CALL_BACK_USER"));
                    alertMessage.setCallbackUser(callABackOne);

                    String aiInfo = cursor
                            .getString(cursor
                                    .getColumnIndex("AIINFO"));
                    alertMessage.setAiInfo(aiInfo);
                    Logger.i("tag", "--->getAlertMsg: AiInfo-" + alertMessage.getAiInfo());
                    // The AI info text is read back from the bean right after setAiInfo and passed
                    // to JsonUtil.initAiInfo together with the bean.
                    JsonUtil.initAiInfo(alertMessage.getAiInfo(), alertMessage);
                    int cloudImgType = cursor
                            .getInt(cursor
                                    .getColumnIndex("CLOUD_IMG_TYPE"));
                    alertMessage.setCloudImgType(cloudImgType);

                    result.add(alertMessage);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            cursor.close();
        }
        return result;
    }

    /**
     * Rows per page; the paged queries multiply it by pageNum to get their row cap.
     */
    public static final int MSG_LIST_ONE_PAGE_SIZE = 20;

    /**
     * 获取对应的分页查询
     *
     * @param deviceID   设备ID
     * @param createDate 消息时间
     * @param userID     用户ID
     * @param userIDS    管理ID
     * @param pageNum    页码数
     */

    public synchronized ArrayList<DeviceAlarmMessage> findAlertMsg1(int[] imageAlertTypes, int[] aiTypes, long deviceID,
                                                                   String createDate, long userID, long userIDS, int pageNum) {
        // Logged before the database is fetched, so this line appears even when the database is
        // not open.
        Log.i("MessageDetailTAG", "findAlertMsg deviceID is:" + deviceID + "userID" + userID + "pageNum" + pageNum + " _type"
                + Arrays.toString(imageAlertTypes));
        SQLiteDatabase db = this.dbOpenHelper.getReadableDatabase();

        ArrayList<DeviceAlarmMessage> result = null;
        if (db.isOpen()) {
            // The base condition matches device, user_id and user_ids exactly, not with the looser
            // ownership test, and CREATE_DATE by prefix; a StringBuilder is used so the optional
            // clauses can be appended in place.
            StringBuilder DATA_STRING = new StringBuilder("DEVICE_ID")
                    .append("=? and ")
                    .append("user_id")
                    .append("=? and ")
                    .append("user_ids")
                    .append("=? and ")
                    .append("CREATE_DATE")
                    .append(" like ?");

            // For imageAlertTypes {2} this appends " and (IMAGE_ALERT_TYPE=2) "; a null array
            // leaves every alert type in the result.
            if (imageAlertTypes != null) {
                DATA_STRING.append(" and (");

                for (int i = 0; i < imageAlertTypes.length; i++) {
                    if (i != 0) {
                        DATA_STRING.append(" or ");
                    }
                    DATA_STRING.append("IMAGE_ALERT_TYPE")
                            .append("=").append(imageAlertTypes[i]);
                }

                DATA_STRING.append(") ");
            }

            if (aiTypes != null && aiTypes.length > 0) {
                StringBuilder aiInfo = new StringBuilder("");
                aiInfo.append(" and ").append("(");
                for (int i = 0; i < aiTypes.length; i++) {
                    if (i != 0) {
                        aiInfo.append(" or ");
                    }
					// Same code-to-keyword table as in updateAlertMsgIsReadByDateWithType.
					if (aiTypes[i] == 0) {
						aiInfo.append("AI_VIDEO_INFO").append(" LIKE ");
						aiInfo.append("'%").append("people").append("%'");
					} else if (aiTypes[i] == 1) {
						aiInfo.append("AI_VIDEO_INFO").append(" LIKE ");
						aiInfo.append("'%").append("pet").append("%'");
					} else if (aiTypes[i] == 2) {
						aiInfo.append("AI_VIDEO_INFO").append(" LIKE ");
						aiInfo.append("'%").append("car_come").append("%'");
					} else if (aiTypes[i] == 3) {
						aiInfo.append("AI_VIDEO_INFO").append(" LIKE ");
						aiInfo.append("'%").append("car_stay").append("%'");
					} else if (aiTypes[i] == 4) {
						aiInfo.append("AI_VIDEO_INFO").append(" LIKE ");
						aiInfo.append("'%").append("car_go").append("%'");
					} else if (aiTypes[i] == 5) {
						aiInfo.append("AI_VIDEO_INFO").append(" LIKE ");
						aiInfo.append("'%").append("packageAi_come").append("%'");
					} else if (aiTypes[i] == 6) {
						aiInfo.append("AI_VIDEO_INFO").append(" LIKE ");
						aiInfo.append("'%").append("packageAi_stay").append("%'");
					} else if (aiTypes[i] == 7) {
						aiInfo.append("AI_VIDEO_INFO").append(" LIKE ");
						aiInfo.append("'%").append("packageAi_go").append("%'");
					}
                }
                aiInfo.append(") ");
                DATA_STRING.append(aiInfo.toString());
            }
            // Same subquery and cap as findAlertCallMsg: messages with a non-empty EVENT_TIME are
            // never returned here, and at most pageNum * MSG_LIST_ONE_PAGE_SIZE rows are returned,
            // counting from the first.
            String QUERY_SQL = "select * from (select * from ALERT_MSG where EVENT_TIME=''"
                    + " or EVENT_TIME is NULL) as old where " + DATA_STRING
                    + " order by CREATE_DATE desc limit 0,?";
            Log.i("MessageDetailTAG", "rawQuery=" + QUERY_SQL + " deviceID=" + deviceID + " userID=" + userID
                    + " userIds="
                    + userIDS + " num=" + String.valueOf(pageNum * MSG_LIST_ONE_PAGE_SIZE));
            // Five bound values: the three ids, the date pattern and the row cap; the type and AI
            // clauses are literals and need no arguments.
            Cursor cursor = db.rawQuery(
                    QUERY_SQL,
                    new String[]{String.valueOf(deviceID),
                            String.valueOf(userID), String.valueOf(userIDS),
                            createDate + "%",
                            String.valueOf(pageNum * MSG_LIST_ONE_PAGE_SIZE)});

            result = new ArrayList<>();
            while (cursor.moveToNext()) {
                try {
                    DeviceAlarmMessage alertMessage = new DeviceAlarmMessage();
                    Log.i("MessageDetailTAG", "date num is:" + cursor.getColumnIndex("MSG_ID"));
                    long msgID = cursor
                            .getLong(cursor
                                    .getColumnIndex("MSG_ID"));
                    alertMessage.setMsgID(msgID);
                    String imgUrlString = cursor
                            .getString(cursor
                                    .getColumnIndex("IMG_URL"));
                    alertMessage.setImgUrl(imgUrlString);
                    if (alertMessage.getImgUrl() != null) {
                        String[] strs = alertMessage.getImgUrl().split(",");
                        alertMessage.addUrl(strs);
                    }
                    String isRead = cursor
                            .getString(cursor
                                    .getColumnIndex("IS_READ"));
                    alertMessage.setIsRead(isRead);
                    String createDateStr = cursor
                            .getString(cursor
                                    .getColumnIndex("CREATE_DATE"));
                    alertMessage.setCreateDate(createDateStr);

                    long deviceIDStr = cursor
                            .getLong(cursor
                                    .getColumnIndex("DEVICE_ID"));
                    alertMessage.setDeviceID(deviceIDStr);

                    // This loader also reads CHANNEL_ID into the bean, which findAlertMsgByDataAll
                    // and findAlertCallMsg do not.
                    int channel = cursor
                            .getInt(cursor
                                    .getColumnIndex("CHANNEL_ID"));
                    alertMessage.setChannel(channel);

                    long userIDStr = cursor
                            .getLong(cursor
                                    .getColumnIndex("USER_ID"));
                    alertMessage.setUserID(userIDStr);

                    long userIDSStr = cursor
                            .getLong(cursor
                                    .getColumnIndex("USER_IDS"));
                    alertMessage.setUserIDS(userIDSStr);

                    int imageAlertType = cursor.getInt(cursor
                            .getColumnIndex("IMAGE_ALERT_TYPE"));

                    alertMessage.setImageAlertType(imageAlertType);

                    String thumbnailPic = cursor.getString(cursor
                            .getColumnIndex("THUMBNAIL"));
                    alertMessage.setTumbnailPic(thumbnailPic);

                    String decibelPic = cursor.getString(cursor
                            .getColumnIndex("DECIBEL"));
                    alertMessage.setDecibel(decibelPic);

                    String imgUrl1 = cursor.getString(cursor
                            .getColumnIndex("IMAGE_URL1"));
                    if (!TextUtils.isEmpty(imgUrl1)) {
                        alertMessage.setImageUrl1(imgUrl1);
                    }

                    String imgUrl2 = cursor.getString(cursor
                            .getColumnIndex("IMAGE_URL2"));
                    if (!TextUtils.isEmpty(imgUrl2)) {
                        alertMessage.setImageUrl2(imgUrl2);
                    }
                    Logger.i("tag", "AlarmMsg-查询数据库消息个数：" + cursor
                            .getString(cursor
                                    .getColumnIndex("CREATE_DATE")) + " "
                            + cursor
                            .getLong(cursor
                                    .getColumnIndex("USER_ID")) + " "
                            + cursor
                            .getLong(cursor
                                    .getColumnIndex("USER_IDS"))
                    );

                    String faceName = cursor
                            .getString(cursor
                                    .getColumnIndex("FACE_NAME"));
                    alertMessage.setFaceName(faceName);

                    String callABackOne = cursor
                            .getString(cursor
                                    .getColumnIndex("CALL_BACK_USER"));
                    alertMessage.setCallbackUser(callABackOne);

                    String aiInfo = cursor
                            .getString(cursor
                                    .getColumnIndex("AIINFO"));
                    alertMessage.setAiInfo(aiInfo);
                    Logger.i("tag", "--->getAlertMsg: AiInfo-" + alertMessage.getAiInfo());
                    JsonUtil.initAiInfo(alertMessage.getAiInfo(), alertMessage);
                    int cloudImgType = cursor
                            .getInt(cursor
                                    .getColumnIndex("CLOUD_IMG_TYPE"));
                    alertMessage.setCloudImgType(cloudImgType);

                    result.add(alertMessage);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            cursor.close();
        }

        return result;
    }

    /**
     * Tells whether at least one message exists for the exact device, user_id and user_ids with a
     * CREATE_DATE starting with createDate; the bound limit of 1 and the break stop after the
     * first row. It returns false when the database is not open.
     */
    public synchronized boolean existAlarmMsg(long deviceID, String createDate, long userID, long userIDS) {

        SQLiteDatabase db = this.dbOpenHelper.getReadableDatabase();
        boolean exist = false;
        if (db.isOpen()) {
            String DATA_STRING = "DEVICE_ID=? and user_id=? and user_ids=? and CREATE_DATE like ? ";
            String QUERY_SQL = "select * from ALERT_MSG where " + DATA_STRING
                    + " order by CREATE_DATE desc limit 0,?";

            Cursor cursor = db.rawQuery(
                    QUERY_SQL,
                    new String[]{String.valueOf(deviceID),
                            String.valueOf(userID), String.valueOf(userIDS),
                            createDate + "%",
                            String.valueOf(1)});
            while (cursor.moveToNext()) {
                exist = true;
                break;
            }
            cursor.close();
        }

        return exist;
    }

    /**
     * Writes imageUrl into IMAGE_URL1 when url is 0 and into IMAGE_URL2 for any other value, then
     * sets the same field on the passed bean, so the caller sees the change without reading the
     * row again. Nothing happens, bean included, for a message id of zero or below.
     */
    public synchronized void updateAlertMsgImageUrl(DeviceAlarmMessage alertMessage, String imageUrl, int url) {
        SQLiteDatabase db = this.dbOpenHelper.getWritableDatabase();
        if (db.isOpen() && alertMessage.getMsgID() > 0) {
            if (url == 0) {
                String UPDATE_SQL = "update ALERT_MSG set IMAGE_URL1=? WHERE MSG_ID=?";
                db.execSQL(UPDATE_SQL, new Object[]{imageUrl, alertMessage.getMsgID()});
                alertMessage.setImageUrl1(imageUrl);
            } else {
                String UPDATE_SQL = "update ALERT_MSG set IMAGE_URL2=? WHERE MSG_ID=?";
                db.execSQL(UPDATE_SQL, new Object[]{imageUrl, alertMessage.getMsgID()});
                alertMessage.setImageUrl2(imageUrl);
            }
        }
    }

    /**
     * Returns the newest message for each device and channel visible to userID, ignoring messages
     * with a non-empty EVENT_TIME. With a single max() aggregate, SQLite takes the bare columns
     * from the row holding the maximum, so MSG_ID, IMAGE_ALERT_TYPE and CALL_BACK_USER belong to
     * the newest message of each group.
     */
    public synchronized List<DevicesWithNewestMsg> getNewestMsgGroupByDevice(String userID) {
        SQLiteDatabase db = this.dbOpenHelper.getReadableDatabase();
        if (!db.isOpen()) {
            // Null means the database is not open; callers also get null when no rows match,
            // because the list is created only on the first row.
            return null;
        }
        // The alias keeps the column name CREATE_DATE, which the loop below reads.
        String maxColumn = "max(create_date) as CREATE_DATE";
        String queryColumn = "";
        queryColumn += "DEVICE_ID,"
                + "CHANNEL_ID,"
                + "MSG_ID,"
                + "IMAGE_ALERT_TYPE,"
                + "CALL_BACK_USER";

        String queryString = "select " + maxColumn + "," + queryColumn + " " +
                "from (select * from ALERT_MSG where EVENT_TIME='' or EVENT_TIME is NULL) as old " +
                "where (user_id=? and user_ids=0) or user_ids=? " +
                "group by device_id,channel_id";

        // userID is already a String and is bound to both placeholders of the ownership test.
        Cursor cursor = db.rawQuery(queryString, new String[]{userID, userID});

        List<DevicesWithNewestMsg> datas = null;
        while (cursor.moveToNext()) {
            if (datas == null) {
                datas = new ArrayList<>();
            }
            DevicesWithNewestMsg msg = new DevicesWithNewestMsg();
            long devID = cursor.getLong(cursor.getColumnIndex("DEVICE_ID"));
            int channelId = cursor.getInt(cursor.getColumnIndex("CHANNEL_ID"));
            String time = cursor.getString(cursor.getColumnIndex("CREATE_DATE"));
            int alertType = cursor.getInt(cursor.getColumnIndex("IMAGE_ALERT_TYPE"));
            String callbackUser = cursor.getString(cursor.getColumnIndex("CALL_BACK_USER"));
            msg.devLocalTime = time;
            msg.imageAlertType = alertType;
            msg.callbackUser = callbackUser;
            msg.deviceID = devID;
            // The channel is stored as text by string concatenation, so channel 0 becomes "0".
            msg.channel = "" + channelId;
            datas.add(msg);
        }
        cursor.close();
        return datas;
    }

    /**
     * Returns the latest CREATE_DATE among the device's messages visible to userID. An aggregate
     * without group by always yields exactly one row, so the loop runs once; when no message
     * matches, max gives NULL and null is returned. Null is also returned when the database is not
     * open.
     */
    public synchronized String getNewestMsgTimeByDevice(long userID, long deviceID) {
        SQLiteDatabase db = this.dbOpenHelper.getReadableDatabase();
        if (!db.isOpen()) {
            return null;
        }
        String maxTime = null;

        String queryColumn = "max(create_date) as create_date";

        String queryString = "select " + queryColumn + " " +
                "from alert_msg " +
                "where ((user_id=? and user_ids=0) or user_ids=?) " +
                "and device_id=?";

        // The numbers are turned into strings by concatenation, because rawQuery takes only String
        // arguments.
        Cursor cursor = db.rawQuery(queryString, new String[]{userID + "", userID + "", deviceID + ""});

        while (cursor.moveToNext()) {
           maxTime = cursor.getString(cursor.getColumnIndex("create_date"));
        }

        cursor.close();
        return maxTime;
    }

}
