/*
 * Static helpers that read, save and remove account rows through the content resolver, aimed at
 * the provider whose authority is derived from the given package name. Each call builds the table
 * URI with Constants.AccountEntry.buildDatabaseUri. Exceptions thrown by the resolver are printed
 * and swallowed, so callers get an empty list or a silent no-op instead of an error.
 */
package com.normevo.account;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import java.util.ArrayList;
import java.util.List;

public class AccountHistory {

    /**
     * Rows come back in the provider's order, newest last_update first; a failed query or an
     * unmatched URI leaves the cursor null and yields an empty list.
     */
    public static List<AccountHistoryBean> queryAllHistory(Context context, String packageName) {
        List<AccountHistoryBean> list = new ArrayList<>();
        Uri uri = Constants.AccountEntry.buildDatabaseUri(packageName);
        Cursor cursor = null;
        try {
            // A null projection asks for all columns, which the getColumnIndex lookups below
            // depend on to find each field.
            cursor = context.getContentResolver().query(uri, null, null, null, null);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (cursor != null) {
            while (cursor.moveToNext()) {
                AccountHistoryBean bean = new AccountHistoryBean();
                bean.userName = cursor.getString(cursor.getColumnIndex(Constants.AccountEntry.COLUMN_USER_NAME));
                bean.secretCode = cursor.getString(cursor.getColumnIndex(Constants.AccountEntry.COLUMN_SECRET_CODE));
                bean.accountType = cursor.getString(cursor.getColumnIndex(Constants.AccountEntry.COLUMN_ACCOUNT_TYPE));
                bean.lastUpdate = cursor.getLong(cursor.getColumnIndex(Constants.AccountEntry.COLUMN_LAST_UPDATE));
                bean.appLabel = cursor.getString(cursor.getColumnIndex(Constants.AccountEntry.COLUMN_ACCOUNT_APP_LABEL));
                bean.userId = cursor.getLong(cursor.getColumnIndex(Constants.AccountEntry.COLUMN_USER_ID));
                bean.userSession = cursor.getString(cursor.getColumnIndex(Constants.AccountEntry.COLUMN_USER_SESSION));
                list.add(bean);
            }
            cursor.close();
        }
        return list;
    }

    /**
     * Since user_name is the table key and the provider inserts with replace-on-conflict, saving a
     * bean whose userName already exists overwrites that row instead of adding a second one.
     */
    public static void saveHistory(Context context, AccountHistoryBean bean, String packageName) {
        ContentValues values = new ContentValues();
        values.put(Constants.AccountEntry.COLUMN_USER_NAME, bean.userName);
        values.put(Constants.AccountEntry.COLUMN_SECRET_CODE, bean.secretCode);
        values.put(Constants.AccountEntry.COLUMN_ACCOUNT_TYPE, bean.accountType);
        values.put(Constants.AccountEntry.COLUMN_LAST_UPDATE, bean.lastUpdate);
        values.put(Constants.AccountEntry.COLUMN_ACCOUNT_APP_LABEL, bean.appLabel);
        values.put(Constants.AccountEntry.COLUMN_USER_ID, bean.userId);
        values.put(Constants.AccountEntry.COLUMN_USER_SESSION, bean.userSession);
        try {
            Uri uri = Constants.AccountEntry.buildDatabaseUri(packageName);
            context.getContentResolver().insert(uri, values);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The user name is bound as a selection argument rather than spliced into the SQL; the
     * provider hands the selection straight to the database, so every row with that exact name is
     * removed.
     */
    public static void deleteHistory(Context context, String userName, String packageName) {
        try {
            context.getContentResolver().delete(
                    Constants.AccountEntry.buildDatabaseUri(packageName),
                    Constants.AccountEntry.COLUMN_USER_NAME + " = ?",
                    new String[]{userName});
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
