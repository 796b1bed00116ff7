/*
 * Content provider over the single account table kept by AccountDBHelper; only the path aw_account
 * under the authority "<package>.auth" is recognised. Query, insert and delete each rebuild the
 * URI matcher from the running package name and then act on the table. Queries are always sorted
 * newest last_update first, inserts replace rows that share a user name, and update and getType do
 * nothing.
 */
package com.normevo.account;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.Bundle;
import android.os.CancellationSignal;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Manages a local database for account data.
 */
public class AccountHistoryProvider extends ContentProvider {
    /**
     * Assigned in onCreate; every data method reads it, so they rely on onCreate having run first.
     */
    public AccountDBHelper mOpenHelper;

    @Override
    public boolean onCreate() {
        mOpenHelper = new AccountDBHelper(getContext());
        return true;
    }

    @Override
    public String getType(@NonNull Uri uri) {
        return null;
    }

    @Nullable
    @Override
    public Cursor query(@NonNull Uri uri, @Nullable String[] projection, @Nullable Bundle queryArgs, @Nullable CancellationSignal cancellationSignal) {
        // The framework's default for this overload unpacks the arguments and ends up in the
        // five-argument query below, so all query paths share one implementation.
        return super.query(uri, projection, queryArgs, cancellationSignal);
    }

    @Nullable
    @Override
    public Cursor query(@NonNull Uri uri, @Nullable String[] strings, @Nullable String s, @Nullable String[] strings1, @Nullable String s1, @Nullable CancellationSignal cancellationSignal) {
        return super.query(uri, strings, s, strings1, s1, cancellationSignal);
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs,
                        String sortOrder) {
        AccountDBHelper dbHelper = mOpenHelper;
        // The returned database is discarded; the call only opens it, creating the table on first
        // use, before the URI is matched.
        dbHelper.getReadableDatabase();
        Cursor retCursor = null;
        UriMatcher urimatch = buildUriMatcher(getContext());
        // A URI that does not match leaves retCursor null, which AccountHistory.queryAllHistory
        // treats as no rows.
        switch (urimatch.match(uri)) {
            case Constants.ACCOUNT_DIR: {
                retCursor = dbHelper.getReadableDatabase().query(
                        Constants.DatabaseName.ACCOUNT_TABLE,
                        projection,
                        selection,
                        selectionArgs,
                        null,//group by
                        null,//having
                        Constants.AccountEntry.COLUMN_LAST_UPDATE + " desc" //sort order
                );
                break;
            }


        }
        return retCursor;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection,String[] selectionArgs) {
        return 0;
    }

    @NonNull
    @Override
    public Uri insert(@NonNull Uri uri, @Nullable ContentValues values) {
        AccountDBHelper dbHelper = mOpenHelper;
        final SQLiteDatabase db = dbHelper.getWritableDatabase();
        Uri returnUri = null;
        UriMatcher urimatch = buildUriMatcher(getContext());
        switch (urimatch.match(uri)) {

            case Constants.ACCOUNT_DIR: {
                // Inserting values into tablename table
                long _id = db.insertWithOnConflict(Constants.DatabaseName.ACCOUNT_TABLE, null, values,SQLiteDatabase.CONFLICT_REPLACE);

                if ( _id > 0 ) {
                    returnUri = Constants.AccountEntry.buildUri(_id, getContext().getPackageName());
                } else {
                    throw new SQLException( "Failed to insert row into " + uri );
                }
                break;
            }
            // An unknown URI throws here, whereas query returns null and delete returns 0 for the
            // same case.
            default: {
                throw new SQLException( "Unknown uri: " + uri );
            }
        }
        return returnUri;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        AccountDBHelper dbHelper = mOpenHelper;
        final SQLiteDatabase db = dbHelper.getWritableDatabase();
        // Book our return value so when we're done we can return it
        int rowsDeleted = 0;
        UriMatcher urimatch = buildUriMatcher(getContext());
        switch (urimatch.match(uri)) {

            case Constants.ACCOUNT_DIR:
                // A null selection makes SQLiteDatabase.delete remove every row in the table; an
                // unmatched URI skips the delete and returns 0.
                rowsDeleted = db.delete(Constants.DatabaseName.ACCOUNT_TABLE, selection, selectionArgs);
                break;
        }
        return rowsDeleted;
    }


    /**
     * The matcher holds one entry, authority plus table path mapped to ACCOUNT_DIR. A URI with a
     * trailing id, such as the ones insert returns, gets NO_MATCH.
     */
    public static UriMatcher buildUriMatcher(Context context) {
        // Build a UriMatcher for the account table
        final UriMatcher matcher = new UriMatcher(UriMatcher.NO_MATCH);

        matcher.addURI(Constants.getContentAuthority(context.getPackageName()), Constants.DatabaseName.ACCOUNT_TABLE, Constants.ACCOUNT_DIR);

        return matcher;
    }
}
