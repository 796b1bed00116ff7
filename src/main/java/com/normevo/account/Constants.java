package com.normevo.account;

import android.content.ContentUris;
import android.net.Uri;
import android.provider.BaseColumns;

public class Constants {

    public static String getContentAuthority(String packageName) {
        return packageName + ".auth";
    }

    public static Uri getBaseContentUri(String packageName) {
        return Uri.parse("content://" + getContentAuthority(packageName));
    }

    /**
     * The code UriMatcher returns for the table path; the matcher and the provider's switch cases
     * must use this same value, and it must differ from NO_MATCH.
     */
    public static final int ACCOUNT_DIR = 100;

    public static final class DatabaseName {
        // Table names
        public static final String ACCOUNT_TABLE = "aw_account";
    }


    public static final class AccountEntry implements BaseColumns {

        // Table name
        public static final String TABLE_NAME = DatabaseName.ACCOUNT_TABLE;

        public static final String COLUMN_USER_NAME = "user_name";
        public static final String COLUMN_SECRET_CODE = "secret_code";
        public static final String COLUMN_ACCOUNT_TYPE = "account_type";
        public static final String COLUMN_LAST_UPDATE = "last_update";
        public static final String COLUMN_ACCOUNT_APP_LABEL = "account_app_label";
        public static final String COLUMN_USER_ID = "user_id";
        public static final String COLUMN_USER_SESSION = "user_session";

        public static Uri buildUri(long id,String packageName) {
            return ContentUris.withAppendedId(Constants.getBaseContentUri(packageName).buildUpon().appendPath(AccountEntry.TABLE_NAME).build(), id);
        }

        public static Uri buildDatabaseUri(String packageName){
            return Constants.getBaseContentUri(packageName).buildUpon().appendPath(AccountEntry.TABLE_NAME).build();
        }
    }
}
