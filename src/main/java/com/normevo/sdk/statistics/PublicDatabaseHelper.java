/*
 * Opens a SQLite database at a path chosen by the subclass, creates or upgrades its schema to a
 * fixed version, and caches one open handle that later calls share. getWritableDatabase does the
 * open and the version steps inside a transaction. getReadableDatabase reuses the cached handle,
 * or falls back to a read-only open when a writable open fails. mIsInitializing guards against
 * recursive opens and against closing in the middle of an open.
 */
package com.normevo.sdk.statistics;

import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;

import java.io.File;

public abstract class PublicDatabaseHelper {
    public SQLiteDatabase mDatabase = null;
    public boolean mIsInitializing = false;
    public final SQLiteDatabase.CursorFactory mFactory;
    public final int mNewVersion;

    /**
     * 取得数据库路径
     */
    public abstract File getDatabasePath();

    /**
     * 创建数据库
     */
    public abstract void onCreate(SQLiteDatabase database);

    /**
     * 升级数据库
     */
    public abstract void onUpgrade(SQLiteDatabase database, int oldVersion, int newVersion);

    /**
     * 打开数据库
     */
    public void onOpen(SQLiteDatabase database) {
    }

    public PublicDatabaseHelper(SQLiteDatabase.CursorFactory factory, int version) {
        // Version 0 marks a new database in getWritableDatabase, so it cannot be a target version.
        if (version < 1) {
            throw new IllegalArgumentException("Version must be >= 1, was " + version);
        }

        this.mFactory = factory;
        this.mNewVersion = version;
    }

    /**
     * 获取读写权限
     */
    public synchronized SQLiteDatabase getWritableDatabase() {
        // A cached handle is reused only if it is still open and writable; a read-only one from
        // getReadableDatabase is replaced.
        if ((this.mDatabase != null) && (this.mDatabase.isOpen()) && (!(this.mDatabase.isReadOnly()))) {
            return this.mDatabase;
        }

        if (this.mIsInitializing) {
            throw new IllegalStateException("getWritableDatabase called recursively");
        }

        boolean success = false;
        SQLiteDatabase database = null;
        try {
            this.mIsInitializing = true;

            database = SQLiteDatabase.openOrCreateDatabase(getDatabasePath().getPath(), this.mFactory);

            int version = database.getVersion();
            // A fresh file reports version 0 and gets onCreate; any other mismatch goes to
            // onUpgrade. Because the version is set inside the same transaction, a failed create
            // or upgrade leaves the old version, and the steps run again on the next open.
            if (version != this.mNewVersion) {
                database.beginTransaction();
                try {
                    if (version == 0) {
                        onCreate(database);
                    } else {
                        onUpgrade(database, version, this.mNewVersion);
                    }

                    database.setVersion(this.mNewVersion);
                    database.setTransactionSuccessful();
                } finally {
                    database.endTransaction();
                }
            }

            onOpen(database);

            success = true;
        } finally {
            this.mIsInitializing = false;
            // If any step threw, the new handle is closed and the exception propagates, leaving
            // mDatabase unchanged.
            if (!(success) && (database != null)) {
                database.close();
            }
        }

        this.mIsInitializing = false;
        // Any handle still held here was closed or read-only; it is closed, with errors ignored,
        // before the new one replaces it.
        if (this.mDatabase != null) {
            try {
                this.mDatabase.close();
            } catch (Exception e) {
            }
        }
        this.mDatabase = database;
        return database;
    }

    /**
     * 获取只读权限
     */
    public synchronized SQLiteDatabase getReadableDatabase() {
        if ((this.mDatabase != null) && (this.mDatabase.isOpen())) {
            return this.mDatabase;
        }

        if (this.mIsInitializing) {
            throw new IllegalStateException("getReadableDatabase called recursively");
        }
        try {
            // A writable open is tried first; only a SQLiteException falls through to the
            // read-only path.
            return getWritableDatabase();
        } catch (SQLiteException e) {
        }
        SQLiteDatabase database = null;
        try {
            this.mIsInitializing = true;
            String path = getDatabasePath().getPath();
            database = SQLiteDatabase.openDatabase(path, this.mFactory, SQLiteDatabase.OPEN_READONLY);

            if (database.getVersion() != this.mNewVersion) {
                throw new SQLiteException("Can't upgrade read-only database from version " + database.getVersion() + " to " + this.mNewVersion + ": " + path);
            }

            onOpen(database);
            this.mDatabase = database;
            return database;
        } finally {
            this.mIsInitializing = false;
            // Closes the read-only handle only when it was not adopted, that is, when the version
            // check threw.
            if ((database != null) && (database != this.mDatabase)) {
                database.close();
            }
        }
    }

    /**
     * 关闭数据库
     */
    public synchronized void close() {
        // Closing is refused while an open is in progress.
        if (this.mIsInitializing) throw new IllegalStateException("Closed during initialization");
        if ((this.mDatabase != null) && (this.mDatabase.isOpen())) {
            this.mDatabase.close();
            this.mDatabase = null;
        }
    }
}
