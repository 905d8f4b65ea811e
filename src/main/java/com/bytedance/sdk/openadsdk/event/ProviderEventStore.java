/*
 * Keeps ReportEvents as rows behind a content provider by going through ProviderClient, so every
 * read and write crosses the ContentResolver instead of touching a database directly. Each event
 * maps to four columns: id, url, the replace-random flag stored as 1 or 0, and the retry count.
 * Every method is synchronized on the instance, so one store never interleaves its own calls.
 * update and delete send a decoded where clause with an empty argument array, so which rows they
 * change is decided entirely by that clause.
 */
package com.bytedance.sdk.openadsdk.event;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import com.bytedance.sdk.openadsdk.multipro.provider.ProviderClient;

import app.monitor.StringDecoder;

import java.util.LinkedList;
import java.util.List;

/**
 * 基于 ContentProvider 的事件存储实现。
 */
public class ProviderEventStore implements EventStorage {

    private Context context;

    public ProviderEventStore(Context context) {
        this.context = context;
    }

    @Override
    public synchronized List<ReportEvent> getAll() {
        // A LinkedList is returned even when the query yields no cursor, so callers get an empty
        // list rather than null.
        List<ReportEvent> eventList = new LinkedList<>();
        Cursor cursor = ProviderClient.query(
                context,
                StringDecoder.decode(""),
                null,
                null,
                null,
                null,
                null,
                null
        );
        if (cursor != null) {
            try {
                while (cursor.moveToNext()) {
                    String id = cursor.getString(cursor.getColumnIndex(StringDecoder.decode("")));
                    String url = cursor.getString(cursor.getColumnIndex(StringDecoder.decode("")));
                    // The flag is read back as "greater than zero", matching the 1 or 0 written by
                    // insert and update.
                    boolean random = cursor.getInt(cursor.getColumnIndex(StringDecoder.decode(""))) > 0;
                    int retry = cursor.getInt(cursor.getColumnIndex(StringDecoder.decode("")));
                    ReportEvent event = new ReportEvent(id, url, random, retry);
                    eventList.add(event);
                }
            } finally {
                // The cursor is closed in finally, so a failure while reading a row still releases
                // it; rows read before the failure are lost with the exception.
                if (cursor != null) {
                    cursor.close();
                }
            }
        }
        return eventList;
    }

    @Override
    public synchronized void insert(ReportEvent event) {
        ContentValues cv = new ContentValues();
        cv.put(StringDecoder.decode(""), event.getId());
        cv.put(StringDecoder.decode(""), event.getUrl());
        cv.put(StringDecoder.decode(""), event.isReplaceRandom() ? 1 : 0);
        cv.put(StringDecoder.decode(""), event.getRetryCount());
        // The return value of ProviderClient.insert is void, so a failed write here cannot be
        // detected by the caller.
        ProviderClient.insert(context, StringDecoder.decode(""), cv);
    }

    @Override
    public synchronized void update(ReportEvent event) {
        ContentValues cv = new ContentValues();
        cv.put(StringDecoder.decode(""), event.getId());
        cv.put(StringDecoder.decode(""), event.getUrl());
        cv.put(StringDecoder.decode(""), event.isReplaceRandom() ? 1 : 0);
        cv.put(StringDecoder.decode(""), event.getRetryCount());
        ProviderClient.update(context, StringDecoder.decode(""), cv,
                StringDecoder.decode(""), new String[]{});
    }

    @Override
    public synchronized void delete(ReportEvent event) {
        ProviderClient.delete(context, StringDecoder.decode(""),
                StringDecoder.decode(""), new String[]{});
    }

    public static String getSchema() {
        // Concatenates twelve decoded fragments in a fixed order into one string.
        return StringDecoder.decode("") + StringDecoder.decode("")
                + StringDecoder.decode("") + StringDecoder.decode("")
                + StringDecoder.decode("") + StringDecoder.decode("") + StringDecoder.decode("")
                + StringDecoder.decode("") + StringDecoder.decode("") + StringDecoder.decode("")
                + StringDecoder.decode("") + StringDecoder.decode("");
    }
}
