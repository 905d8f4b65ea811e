/*
 * Holds one process-wide SQLite helper over the file "ad_sdk.db" at schema version 1 and hands it
 * out through Database, whose every call asks the helper for the writable database, so the file is
 * first opened or created by the first operation rather than by getInstance. Callers create their
 * own tables with execSql before they query or insert. Transactions keep the SQLite order:
 * beginTransaction, then setTransactionSuccessful, then endTransaction.
 */
package com.bytedance.sdk.openadsdk.core;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The ad SDK's own SQLite database. Its tables are made by the SQL that the SDK's stores send
 * ({@link Database#execSql}), so the file starts empty.
 */
public final class DataManager {
    private static volatile DataManager instance;
    private final Database database;

    private DataManager(Context context) {
        // The application context keeps the singleton from holding on to the first caller's
        // activity; onCreate and onUpgrade are empty, so a version change brings no migration.
        database = new Database(new SQLiteOpenHelper(context.getApplicationContext(), "ad_sdk.db", null, 1) {
            @Override
            public void onCreate(SQLiteDatabase db) {
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        });
    }

    public static DataManager getInstance(Context context) {
        // Double-checked locking on the volatile field: only the first caller's context is used,
        // and later contexts are ignored.
        if (instance == null) {
            synchronized (DataManager.class) {
                if (instance == null) {
                    instance = new DataManager(context);
                }
            }
        }
        return instance;
    }

    public Database getDatabase() {
        return database;
    }

    /** The database's operations, opened on first use. */
    public static final class Database {
        private final SQLiteOpenHelper helper;

        Database(SQLiteOpenHelper helper) {
            this.helper = helper;
        }

        private SQLiteDatabase db() {
            // getWritableDatabase opens the file on its first call and returns the already open
            // database after that; it throws an SQLiteException when the file cannot be opened for
            // writing.
            return helper.getWritableDatabase();
        }

        public Cursor query(String table, String[] columns, String selection, String[] selectionArgs,
                            String groupBy, String having, String orderBy) {
            return db().query(table, columns, selection, selectionArgs, groupBy, having, orderBy);
        }

        public void execSql(String sql) {
            db().execSQL(sql);
        }

        public long insert(String table, String nullColumnHack, ContentValues values) {
            return db().insert(table, nullColumnHack, values);
        }

        public int delete(String table, String whereClause, String[] whereArgs) {
            return db().delete(table, whereClause, whereArgs);
        }

        public int update(String table, ContentValues values, String whereClause, String[] whereArgs) {
            return db().update(table, values, whereClause, whereArgs);
        }

        public void beginTransaction() {
            // Every begin must be closed by endTransaction, even on failure; the changes are kept
            // only if setTransactionSuccessful ran before it.
            db().beginTransaction();
        }

        public void setTransactionSuccessful() {
            db().setTransactionSuccessful();
        }

        public void endTransaction() {
            db().endTransaction();
        }
    }
}
