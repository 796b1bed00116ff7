/*
 * Static access layer over the statistics SQLite table. init creates a single helper for a root
 * directory, isInsertDB appends one event row, queryAllEvent reads the oldest rows, and
 * deleteUserEventById removes an inclusive id range once those rows are uploaded. Each method
 * first checks that init has run, and returns -1, an empty list or nothing if it has not. Read and
 * delete release the database through the helper's close, which only really closes it when its
 * open count falls to zero.
 */
package com.normevo.sdk.statistics;

import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import com.normevo.sdk.data.AwUserInfo;
import com.normevo.sdk.data.AwUserManager;
import com.normevo.sdk.tools.AWLog;

import java.util.ArrayList;
import java.util.List;

public class DatabaseEngine {
    public static StatisticsDataBaseHelper mStatisticsDataBaseHelper;

    public static void init(String rootPath) {
        // Only the first init builds a helper; later calls with another path keep the original
        // location.
        if (mStatisticsDataBaseHelper == null) {
            mStatisticsDataBaseHelper = new StatisticsDataBaseHelper(rootPath);
        }
    }

    /**
     * Returns the new row id, or -1 if init has not run or the insert throws; the exception is
     * printed only when logging is enabled.
     */
    public static long isInsertDB(int type, long startTime,
                                  long duration, String eventId, String label, String error,
                                  AwUserInfo user) {
        long id = 0;
        long subUid = 0;
        // With no user, both account columns are stored as 0; else the sub-account is the one in use.
        if (user != null) {
            id = user.getId();
            subUid = AwUserManager.getSideAccount().userId;
        }
        SQLiteDatabase db = null;

        if (mStatisticsDataBaseHelper == null) {
            return -1;
        }
        try {
            db = mStatisticsDataBaseHelper.getWritableDatabase();
            String sql = String.format(
                    "insert into %s(eventType, %s, %s, %s, %s, %s, %s, %s) values(?,?,?,?,?,?,?,?)",
                    StatisticsDataBaseHelper.TABLE_NAME, StatisticsDataBaseHelper.ACCOUNTID,
                    StatisticsDataBaseHelper.SUBACCOUNTID, StatisticsDataBaseHelper.STARTTIME,
                    StatisticsDataBaseHelper.DURATION,
                    StatisticsDataBaseHelper.EVENTID, StatisticsDataBaseHelper.LABEL,
                    StatisticsDataBaseHelper.STACKTRACE);
            // The order here must match the column list in the SQL above: eventType, accountId,
            // subAccountId, startTime, duration, eventId, label, stackTrace.
            Object[] args = new Object[]{
                    type, id, subUid, startTime, duration, eventId, label, error};
            SQLiteStatement statement = db.compileStatement(sql);
            for (int i = 0; i < args.length; i++) {
                // Bind indexes are 1-based, so args[0] goes to the first placeholder; a null
                // entry, such as the error of a count event, is bound as SQL NULL.
                DatabaseUtils.bindObjectToProgram(statement, i + 1, args[i]);
            }
            long rowId = statement.executeInsert();
            statement.close();
            return rowId;
        } catch (Exception ex) {
            if (AWLog.isEnable()) {
                ex.printStackTrace();
            }
        }
        return -1;
    }

    public static class APPEventDBData {
        public int _id;
        public int eventType;
        public long accountId;
        public long subAccountId;
        public long startTime;
        public Long duration;
        public String eventId;
        public String label;
        public String error;

        /**
         * Reads by position, so the cursor must come from a query using user_event_columns, whose
         * order these indexes follow.
         */
        public APPEventDBData(Cursor c) {
            _id = c.getInt(0);
            eventType = c.getInt(1);
            accountId = c.getLong(2);
            subAccountId = c.getLong(3);
            startTime = c.getLong(4);
            duration = c.getLong(5);
            eventId = c.getString(6);
            label = c.getString(7);
            error = c.getString(8);
        }
    }


    public static List<APPEventDBData> queryAllEvent() {
        List<APPEventDBData> userlist = new ArrayList<APPEventDBData>();

        if (mStatisticsDataBaseHelper == null) {
            return userlist;
        }
        Cursor cr = null;
        SQLiteDatabase db = null;
        try {
            db = mStatisticsDataBaseHelper.getWritableDatabase();

            // Rows are ordered by _id ascending and capped at 50, so each call returns the oldest
            // batch; its first and last entries give the id range to delete after upload.
            cr = db.query(StatisticsDataBaseHelper.TABLE_NAME,
                    StatisticsDataBaseHelper.user_event_columns, null, null, null,
                    null, StatisticsDataBaseHelper.ID, "50");
            if (cr.moveToFirst()) {
                while (!cr.isAfterLast()) {
                    userlist.add(new APPEventDBData(cr));

                    cr.moveToNext();
                }
            }
        } catch (Throwable e) {
            if (AWLog.isEnable()) {
                e.printStackTrace();
            }
        } finally {
            if (cr != null)
                cr.close();
            if (db != null)
                mStatisticsDataBaseHelper.close();
        }
        return userlist;
    }

    public static synchronized void deleteUserEventById(int idStart, int idEnd) {
        if (mStatisticsDataBaseHelper == null) {
            return;
        }
        // A negative start id skips the delete. Both bounds are inclusive: for an uploaded batch
        // with ids 5 to 12, rows 5 through 12 are removed, and a row inserted meanwhile as 13 is
        // kept.
        if (idStart >= 0) {
            SQLiteDatabase db = null;
            try {
                db = mStatisticsDataBaseHelper.getWritableDatabase();
                db.delete(StatisticsDataBaseHelper.TABLE_NAME,
                        StatisticsDataBaseHelper.ID + ">=? and " + StatisticsDataBaseHelper.ID + "<=?",
                        new String[]{
                                String.valueOf(idStart), String.valueOf(idEnd)});
            } catch (Throwable e) {
                if (AWLog.isEnable()) {
                    e.printStackTrace();
                }
            } finally {
                if (db != null) {
                    mStatisticsDataBaseHelper.close();
                }
            }
        }
    }

}
