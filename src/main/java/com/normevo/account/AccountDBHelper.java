/*
 * Creates and versions the SQLite database that holds the account table, taking the table and
 * column names from Constants; any version change drops the table and rebuilds it empty.
 */
package com.normevo.account;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Manages a local database for account data.
 */
public class AccountDBHelper extends SQLiteOpenHelper {

    public AccountDBHelper(Context context) {
        // The database file name and schema version 1 are fixed here, and raising the version
        // makes onUpgrade discard every stored row.
        super(context, "aiwan.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // user_name is the primary key, so a second row with the same name conflicts; the
        // provider's insert resolves that conflict by replacing the older row.
        final String SQL_CREATE_PAGE_TABLE = "CREATE TABLE " + Constants.DatabaseName.ACCOUNT_TABLE + "( "
                + Constants.AccountEntry.COLUMN_USER_NAME + " TEXT PRIMARY KEY, "
                + Constants.AccountEntry.COLUMN_SECRET_CODE + " TEXT, "
                + Constants.AccountEntry.COLUMN_ACCOUNT_TYPE + " TEXT NOT NULL, "
                + Constants.AccountEntry.COLUMN_ACCOUNT_APP_LABEL + " TEXT NOT NULL, "
                + Constants.AccountEntry.COLUMN_USER_ID + " NUMERIC, "
                + Constants.AccountEntry.COLUMN_USER_SESSION + " TEXT, "
                + Constants.AccountEntry.COLUMN_LAST_UPDATE + " NUMERIC" + ");";
        db.execSQL(SQL_CREATE_PAGE_TABLE);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        db.execSQL("DROP TABLE IF EXISTS " + Constants.DatabaseName.ACCOUNT_TABLE);
        onCreate(db);
    }
}
