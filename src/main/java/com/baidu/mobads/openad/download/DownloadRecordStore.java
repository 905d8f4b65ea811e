/*
 * SQLite store of download chunks in a single table. loadChunks queries by address and path and
 * returns rows in chunk-index order, and hasRecords is true when that list is not empty.
 * insertChunks adds rows; updateChunks rewrites only the downloaded count of rows matched by
 * address, path and index, so rows must be inserted before they can be updated.
 */
package com.baidu.mobads.openad.download;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.List;

/** The chunks of paused or failed downloads, by address and temp file, so that a download resumes. */
class DownloadRecordStore extends SQLiteOpenHelper {
    private static final String TABLE = "download_chunks";

    DownloadRecordStore(Context context) {
        // Database file bd_download.db at schema version 1. The helper calls onCreate the first
        // time the database is opened.
        super(context, "bd_download.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // The table has no key or unique constraint, so inserting the same chunk twice stores two
        // rows, and loadChunks then returns both.
        db.execSQL("CREATE TABLE " + TABLE + " (chunk_index INTEGER, url TEXT, path TEXT, range_start INTEGER,"
                + " range_end INTEGER, downloaded INTEGER)");
    }

    /**
     * With the version fixed at 1, the helper has no upgrade to run here.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    List<ChunkRecord> loadChunks(String url, String path) {
        List<ChunkRecord> records = new ArrayList<>();
        // try-with-resources closes the cursor. The null column list selects all six columns in
        // creation order, which the indices 0 to 5 below rely on.
        try (Cursor c = getReadableDatabase().query(TABLE, null, "url = ? AND path = ?", new String[]{url, path},
                null, null, "chunk_index")) {
            while (c.moveToNext()) {
                records.add(new ChunkRecord(c.getInt(0), c.getString(1), c.getString(2), c.getInt(3), c.getInt(4), c.getInt(5)));
            }
        }
        return records;
    }

    /**
     * Runs the full query and builds every record only to test whether the list is empty.
     */
    boolean hasRecords(String url, String path) {
        return !loadChunks(url, path).isEmpty();
    }

    /**
     * Runs one insert per record, outside a transaction.
     */
    void insertChunks(List<ChunkRecord> records) {
        SQLiteDatabase db = getWritableDatabase();
        for (ChunkRecord r : records) {
            ContentValues values = new ContentValues();
            values.put("chunk_index", r.getIndex());
            values.put("url", r.getUrl());
            values.put("path", r.getFilePath());
            values.put("range_start", r.getRangeStart());
            values.put("range_end", r.getRangeEnd());
            values.put("downloaded", r.getDownloaded());
            db.insert(TABLE, null, values);
        }
    }

    /**
     * Rows that are not found are left as they are, and nothing is inserted.
     */
    void updateChunks(List<ChunkRecord> records) {
        SQLiteDatabase db = getWritableDatabase();
        for (ChunkRecord r : records) {
            ContentValues values = new ContentValues();
            values.put("downloaded", r.getDownloaded());
            // The index is bound as text; the column's INTEGER affinity makes a value such as "3"
            // match 3.
            db.update(TABLE, values, "url = ? AND path = ? AND chunk_index = ?",
                    new String[]{r.getUrl(), r.getFilePath(), String.valueOf(r.getIndex())});
        }
    }
}
