package com.daltedex.ads.naga.internal;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import app.monitor.StringDecoder;

public class PageCacheHelper extends SQLiteOpenHelper implements PageCache {
    public static final String[] COLUMNS = {StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode("")};

    public PageCacheHelper(Context context) {
        super(context, StringDecoder.decode(""), null, 1);
        if (context == null) throw new NullPointerException();
    }

    @Override
    public CacheEntry get(String key) {
        if (key == null) throw new NullPointerException();
        CacheEntry result = null;
        Cursor cursor = null;
        try {
            SQLiteDatabase database = this.getReadableDatabase();
            cursor = database.query(StringDecoder.decode(""), PageCacheHelper.COLUMNS, StringDecoder.decode(""), new String[]{key}, null, null, null);

            if (cursor != null && cursor.moveToFirst()) {
                try {
                    String entryKey = cursor.getString(cursor.getColumnIndexOrThrow(StringDecoder.decode("")));
                    long timestamp = cursor.getLong(cursor.getColumnIndexOrThrow(StringDecoder.decode("")));
                    String data = cursor.getString(cursor.getColumnIndexOrThrow(StringDecoder.decode("")));
                    result = new CacheEntry(entryKey, timestamp, data);
                } finally {
                    cursor.close();
                    cursor = null;
                }
            }

            return result;
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    @Override
    public void onCreate(SQLiteDatabase database) {
        if (database == null) throw new NullPointerException();

        String SQL =
                StringDecoder.decode("");

        database.execSQL(SQL);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        String msg =
                StringDecoder.decode("");
        throw new IllegalStateException(msg);
    }

    @Override
    public void put(String key, CacheEntry cacheEntry) {
        if (key == null || cacheEntry == null) throw new NullPointerException();
        if (key == null) throw new NullPointerException();

        Cursor cursor = null;
        try {
            // BEGIN fetching cached entry
            SQLiteDatabase database = this.getReadableDatabase();
            cursor = database.query(StringDecoder.decode(""),
                    PageCacheHelper.COLUMNS,
                    StringDecoder.decode(""),
                    new String[]{key},
                    null,
                    null,
                    null);

            CacheEntry cached = null;
            if (cursor != null && cursor.moveToFirst()) {
                String entryKey = cursor.getString(cursor.getColumnIndexOrThrow(StringDecoder.decode("")));
                long timestamp = cursor.getLong(cursor.getColumnIndexOrThrow(StringDecoder.decode("")));
                String data = cursor.getString(cursor.getColumnIndexOrThrow(StringDecoder.decode("")));
                cached = new CacheEntry(entryKey, timestamp, data);
            }
            if (cursor != null) {
                cursor.close();
            }
            cursor = null;
            // END fetching cached entry

            boolean existed = cached != null;
            ContentValues updated = new ContentValues();
            updated.put(StringDecoder.decode(""), cacheEntry.key);
            updated.put(StringDecoder.decode(""), cacheEntry.timestamp);
            updated.put(StringDecoder.decode(""), cacheEntry.data);

            if (existed) {
                database =  this.getWritableDatabase();
                database.update(StringDecoder.decode(""), updated, StringDecoder.decode(""), new String[]{key});
            } else {
                SQLiteDatabase db2 = this.getWritableDatabase();
                db2.insert(StringDecoder.decode(""), null, updated);
            }
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }
}
