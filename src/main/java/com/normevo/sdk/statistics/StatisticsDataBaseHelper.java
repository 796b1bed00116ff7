/*
 * Defines the single event table and keeps its database file, statistics.db, in a given directory
 * at schema version 1. It counts opens, so close only releases the shared handle once every open
 * has been matched. On each writable open it makes sure the table exists, creating it if the
 * sqlite_master lookup finds none.
 */
package com.normevo.sdk.statistics;

import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;

import com.normevo.sdk.tools.AWLog;

import java.io.File;

public class StatisticsDataBaseHelper extends PublicDatabaseHelper {
    public static final String DATABASE_NAME = "statistics.db";
    public static final String TABLE_NAME = "event";
    public static final int versionDB = 1;
    /**
     * Number of getWritableDatabase calls not yet matched by close; it never goes below 0.
     */
    public int openCount;
    /**
     * Set once the table is known to exist, so the sqlite_master lookup runs only until then.
     */
    public boolean isAppEventTableCreate;
    public String rootPath;

    /**
     * 类型为计数
     */
    public static final int TYPE_COUNT = 1;
    /**
     * 类型为错误
     */
    public static final int TYPE_ERROR = 2;

    public static final String EVENTTYPE = "eventType";
    public static final String ACCOUNTID = "accountId";
    public static final String SUBACCOUNTID = "subAccountId";
    public static final String STARTTIME = "startTime";
    public static final String DURATION = "duration";
    public static final String EVENTID = "eventId";
    public static final String LABEL = "label";
    public static final String STACKTRACE = "stackTrace";
    /**
     * The table declares _id as AUTOINCREMENT, so ids only grow and are never reused; the uploader
     * relies on this to delete a sent batch by id range.
     */
    public static final String ID = "_id";

    // 用户事件表数据段
    public static final String AppEventTabel = "CREATE TABLE  " + TABLE_NAME + " (" + ID + " INTEGER PRIMARY KEY autoincrement, " + EVENTTYPE
            + " INTEGER, " + ACCOUNTID + " LONG, " + SUBACCOUNTID + " LONG, " + STARTTIME + " LONG, " + DURATION + " INTEGER, " + EVENTID + " TEXT, "
            + LABEL + " TEXT, "
            + STACKTRACE + " TEXT)";

    /**
     * The column order here fixes the cursor indexes read by APPEventDBData.
     */
    public static final String[] user_event_columns = new String[]{ID,
            EVENTTYPE,
            ACCOUNTID,
            SUBACCOUNTID,
            STARTTIME,
            DURATION,
            EVENTID,
            LABEL,
            STACKTRACE};

    public StatisticsDataBaseHelper(String rootPath) {
        // A null cursor factory makes SQLite use its default cursors.
        super(null, versionDB);
        this.rootPath = rootPath;
    }


    public File getDatabasePath() {
        return new File(rootPath, DATABASE_NAME);
    }

    /**
     * Errors are printed and swallowed, so a failed create still sets the version;
     * checkTableCreate then tries again right after, in the same writable open.
     */
    public void onCreate(SQLiteDatabase database) {
        try {
            database.execSQL(AppEventTabel);
        } catch (SQLException ex) {
            if (AWLog.isEnable()) {
                ex.printStackTrace();
            }
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase database, int oldVersion, int newVersion) {
    }

    @Override
    public synchronized SQLiteDatabase getWritableDatabase() {
        this.openCount++;

        SQLiteDatabase sql = super.getWritableDatabase();
        if (sql == null) {
            AWLog.log("statistics:get database null");
        }
        checkTableCreate(sql);
        return sql;
    }

    private void checkTableCreate(SQLiteDatabase sql) {
        if (!this.isAppEventTableCreate) {
            this.isAppEventTableCreate = tabIsExist(sql, TABLE_NAME);
            if (!this.isAppEventTableCreate) {
                sql.execSQL(AppEventTabel);
            }
        }
    }

    /**
     * Example: two callers open, so the count is 2; the first close drops it to 1 and keeps the
     * handle open, and the second drops it to 0 and really closes it.
     */
    public synchronized void close() {
        this.openCount -= 1;
        if (this.openCount < 0) {
            this.openCount = 0;
        }
        if (this.openCount != 0) {
            return;
        }
        super.close();
    }

    /**
     * Closes at once, whatever openCount is, and leaves the count unchanged.
     */
    public void closeImmediate() {
        super.close();
    }

    public boolean tabIsExist(SQLiteDatabase sql, String tabName) {
        boolean result = false;

        if (tabName == null) return false;

        Cursor cursor = null;
        try {
            // When called from checkTableCreate, this gets the handle cached by the writable open
            // just before, because getReadableDatabase returns an open mDatabase as it is.
            cursor = getReadableDatabase().rawQuery(
                    "select count(*) as c from sqlite_master where type ='table' and name =?",
                    new String[]{tabName.trim()});
            if (cursor.moveToNext()) {
                int count = cursor.getInt(0);
                if (count > 0) {
                    result = true;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return result;
    }
}
