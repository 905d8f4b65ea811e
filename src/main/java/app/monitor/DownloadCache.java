package app.monitor;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;
import android.text.TextUtils;
import android.util.SparseArray;

import com.ss.android.socialbase.downloader.model.DownloadChunk2;
import com.ss.android.socialbase.downloader.model.DownloadInfo;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

public class DownloadCache implements DownloadDao {

    private static volatile SQLiteDatabase db;

    private StatementCache infoStatements;

    private StatementCache segmentStatements;

    private volatile boolean loaded;

    public DownloadCache() {
        this(false);
    }

    public DownloadCache(boolean useSQLiteCache) {
        if (!useSQLiteCache) {
            return;
        }
        loaded = false;
        load();
    }

    private void initStatements() {
        if (db == null) {
            synchronized (DownloadCache.class) {
                if (db == null) {
                    try {
                        DatabaseHelper helper = DatabaseHelper.getInstance();
                        db = helper.getWritableDatabase();
                        infoStatements = new StatementCache(db, StringDecoder.decode(""), DbSchema.TASK_COLUMNS, DbSchema.TASK_SELECTION);
                        segmentStatements = new StatementCache(db, StringDecoder.decode(""), DbSchema.CHUNK_COLUMNS, DbSchema.CHUNK_SELECTION);
                    } catch (Throwable t) {
                        t.printStackTrace();
                    }
                }
            }
        }
    }

    public void load() {
        loadTasks(null, null, null);
    }

    public void loadTasks(final SparseArray<DownloadInfo> map,
                          final SparseArray<List<DownloadChunk2>> segRef, final Callback4 callback) {
        try {
            Runnable runnable = new Runnable() {
                @Override
                public void run() {
                    initStatements();
                    SQLiteDatabase db = DownloadCache.db;
                    if (db == null) {
                        return;
                    }
                    Cursor cursor = null;
                    List<Integer> corruptedIds = new ArrayList<Integer>();
                    SparseArray<DownloadInfo> remapList = new SparseArray<DownloadInfo>();
                    FileNameResolver idResolver = activation.getStatsCollector();
                    try {
                        cursor = db.rawQuery(StringDecoder.decode(""), null);
                        while (cursor.moveToNext()) {
                            DownloadInfo info = new DownloadInfo(cursor);
                            if (info.needsReset()) {
                                info.setStatusCode(-5);
                            }
                            boolean corrupted = TextUtils.isEmpty(info.getDirectory()) || TextUtils.isEmpty(info.getFileName());
                            if (!corrupted) {
                                File targetFile = new File(info.getDirectory(), info.getFileName());
                                // A row is kept only if its file and progress state are consistent
                                if ((info.getStatusCode() != -3 || targetFile.exists())
                                        && (info.getStatusCode() != 1 || info.getDownloadedBytes() > 0)
                                        && (info.getStatusCode() == -3 || info.isSafeToDownload())) {
                                    corrupted = false;
                                } else {
                                    corrupted = true;
                                }
                            }
                            if (corrupted) {
                                corruptedIds.add(info.getDownloadId());
                                continue;
                            }
                            int currentId = info.getDownloadId();
                            int resolvedId = idResolver != null ? idResolver.resolveNameConflict(info.getUrl(), info.getDirectory()) : 0;
                            if (resolvedId != currentId) {
                                info.setDownloadId(resolvedId);
                                remapList.put(currentId, info);
                            }
                            if (map != null) {
                                synchronized (map) {
                                    map.put(info.getDownloadId(), info);
                                }
                            }
                        }
                    } catch (Throwable t) {
                        t.printStackTrace();
                    } finally {
                        if (cursor != null) {
                            try {
                                cursor.close();
                            } catch (Throwable t) {
                                t.printStackTrace();
                            }
                        }
                        saveTasks(corruptedIds, remapList, map, segRef);
                        try {
                            if (map != null) {
                                synchronized (map) {
                                    List<Integer> toRemove = new ArrayList<Integer>();
                                    for (int i = 0; i < map.size(); i++) {
                                        int key = map.keyAt(i);
                                        if (key != 0) {
                                            DownloadInfo info = map.get(key);
                                            if (info != null && !info.isFileCheckEnabled()) {
                                                toRemove.add(info.getDownloadId());
                                                segRef.remove(info.getDownloadId());
                                            }
                                        }
                                    }
                                    for (Integer id : toRemove) {
                                        map.remove(id);
                                    }
                                }
                            }
                            if (callback != null) {
                                callback.run();
                                loaded = true;
                            }
                        } catch (Throwable t) {
                            t.printStackTrace();
                        }
                    }
                }
            };
            Executor executor = activation.getAsyncExecutor();
            if (executor != null) {
                executor.execute(runnable);
            }
        } catch (Throwable t) {
            t.printStackTrace();
        }
    }

    private void beginTransaction() {
        db.beginTransaction();
    }

    private void saveTasks(List<Integer> corruptedIds, SparseArray<DownloadInfo> remapList,
                           SparseArray<DownloadInfo> map, SparseArray<List<DownloadChunk2>> segRef) {
        int count = remapList.size();
        if (count < 0) {
            return;
        }
        SQLiteDatabase db = DownloadCache.db;
        if (db == null) {
            return;
        }
        synchronized (db) {
            try {
                beginTransaction();
                if (!corruptedIds.isEmpty()) {
                    String where = TextUtils.join(StringDecoder.decode(""), corruptedIds);
                    String condition = StringDecoder.decode("");
                    db.delete(StringDecoder.decode(""), condition, new String[] {where});
                    db.delete(StringDecoder.decode(""), condition, new String[] {where});
                }
                for (int i = 0; i < count; i++) {
                    int oldId = remapList.keyAt(i);
                    DownloadInfo info = remapList.get(oldId);
                    String whereClause = StringDecoder.decode("");
                    db.delete(StringDecoder.decode(""), whereClause, new String[]{String.valueOf(oldId)});
                    ContentValues cv = info.toContentValues();
                    db.insert(StringDecoder.decode(""), null, cv);
                    if (info.getChunkCount() > 1) {
                        List<DownloadChunk2> chunks = getChunks(oldId);
                        if (chunks.size() > 0) {
                            db.delete(StringDecoder.decode(""), whereClause, new String[]{String.valueOf(oldId)});
                            for (int j = 0; j < chunks.size(); j++) {
                                DownloadChunk2 chunk = chunks.get(j);
                                chunk.setDownloadId(info.getDownloadId());
                                cv = chunk.toContentValues();
                                db.insert(StringDecoder.decode(""), null, cv);
                            }
                        }
                    }
                }
                if (map != null && segRef != null) {
                    synchronized (map) {
                        for (int i = 0, total = map.size(); i < total; i++) {
                            DownloadInfo info = map.valueAt(i);
                            int downloadId = info.getDownloadId();
                            List<DownloadChunk2> chunks = getChunks(downloadId);
                            chunks = DownloadUtils2.buildTaskTree(chunks);
                            if (chunks != null && chunks.size() > 0) {
                                segRef.put(downloadId, chunks);
                            }
                        }
                    }
                }
                db.setTransactionSuccessful();
            } catch (Throwable t) {
                t.printStackTrace();
            } finally {
                endTransactionSafely();
            }
        }
    }

    public boolean hasTask2(int id) {
        try {
            return findInfo(id) != null;
        } catch (Throwable t) {
            t.printStackTrace();
        }
        return false;
    }

    @Override
    public DownloadInfo findInfo(int downloadId) {
        initStatements();
        SQLiteDatabase db = DownloadCache.db;
        if (db == null) {
            return null;
        }
        Cursor cursor = null;
        try {
            String table = StringDecoder.decode("");
            String queryCondition = StringDecoder.decode("");
            cursor = db.rawQuery(String.format(StringDecoder.decode(""), table, queryCondition), new String[]{Integer.toString(downloadId)});
            if (cursor.moveToNext()) {
                DownloadInfo result = new DownloadInfo(cursor);
                return result;
            }
        } catch (Throwable t) {
            t.printStackTrace();
        } finally {
            if (cursor != null) {
                try {
                    cursor.close();
                } catch (Throwable t) {
                    t.printStackTrace();
                }
            }
        }
        return null;
    }

    @Override
    public List<DownloadChunk2> getChunks(int downloadId) {
        List<DownloadChunk2> chunkList = new ArrayList<DownloadChunk2>();
        initStatements();
        SQLiteDatabase db = DownloadCache.db;
        if (db == null) {
            return chunkList;
        }
        Cursor cursor = null;
        try {
            String table = StringDecoder.decode("");
            String queryCondition = StringDecoder.decode("");
            cursor = db.rawQuery(String.format(StringDecoder.decode(""), table, queryCondition), new String[]{Integer.toString(downloadId)});
            while (cursor.moveToNext()) {
                DownloadChunk2 chunk = new DownloadChunk2(cursor);
                chunkList.add(chunk);
            }
        } catch (Throwable t) {
            t.printStackTrace();
        } finally {
            if (cursor != null) {
                try {
                    cursor.close();
                } catch (Throwable t) {
                    t.printStackTrace();
                }
            }
        }
        return chunkList;
    }

    @Override
    public void clearChunks(final int downloadId) {
        initStatements();
        SQLiteDatabase db = DownloadCache.db;
        StatementCache cache = segmentStatements;
        if (db == null || cache == null) {
            return;
        }
        if (DownloadUtils2.isMainThread()) {
            Executor executor = activation.getAsyncExecutor();
            if (executor == null) {
                return;
            }
            executor.execute(new Runnable() {
                @Override
                public void run() {
                    try {
                        StatementCache cache = segmentStatements;
                        SQLiteStatement stmt = cache.getFirstStatement();
                        executeDeleteById(downloadId, stmt);
                    } catch (Throwable t) {
                        t.printStackTrace();
                    }
                }
            });
        } else {
            try {
                SQLiteStatement stmt = segmentStatements.getFirstStatement();
                executeDeleteById(downloadId, stmt);
            } catch (Throwable t) {
                t.printStackTrace();
            }
        }
    }

    private void executeDeleteById(int downloadId, SQLiteStatement stmt) {
        if (stmt == null) {
            return;
        }
        try {
            synchronized (stmt) {
                int param = 1;
                stmt.bindLong(param, downloadId);
                stmt.execute();
            }
        } catch (Throwable t) {
            t.printStackTrace();
        }
    }

    @Override
    public void insertChunk(final DownloadChunk2 chunk) {
        initStatements();
        SQLiteDatabase db = DownloadCache.db;
        StatementCache cache = segmentStatements;
        if (db == null || cache == null) {
            return;
        }
        if (DownloadUtils2.isMainThread()) {
            Executor executor = activation.getAsyncExecutor();
            if (executor == null) {
                return;
            }
            executor.execute(new Runnable() {
                @Override
                public void run() {
                    try {
                        StatementCache cache = segmentStatements;
                        SQLiteStatement stmt = cache.getThirdStatement();
                        executeInsertSegment(chunk, stmt);
                    } catch (Throwable t) {
                        t.printStackTrace();
                    }
                }
            });
        } else {
            try {
                SQLiteStatement stmt = segmentStatements.getThirdStatement();
                executeInsertSegment(chunk, stmt);
            } catch (Throwable t) {
                t.printStackTrace();
            }
        }
    }

    @Override
    public void updateChunk(final DownloadChunk2 chunk) {
        insertChunk(chunk);
    }

    private void executeInsertTask(DownloadInfo info, SQLiteStatement stmt) {
        if (info == null || stmt == null) {
            return;
        }
        try {
            synchronized (stmt) {
                info.bindToStatement(stmt);
                stmt.executeInsert();
            }
        } catch (Throwable t) {
            t.printStackTrace();
        }
    }

    private void executeInsertSegment(DownloadChunk2 chunk, SQLiteStatement stmt) {
        if (chunk == null || stmt == null) {
            return;
        }
        try {
            synchronized (stmt) {
                chunk.bindStatement(stmt);
                stmt.executeInsert();
            }
        } catch (Throwable t) {
            t.printStackTrace();
        }
    }

    @Override
    public void updateChunkBytes(final int downloadId, final int chunkIndex, final long bytes) {
        initStatements();
        SQLiteDatabase db = DownloadCache.db;
        StatementCache cache = segmentStatements;
        if (downloadId == 0 || chunkIndex < 0 || bytes < 0 || db == null || cache == null) {
            return;
        }
        if (DownloadUtils2.isMainThread()) {
            Executor executor = activation.getAsyncExecutor();
            if (executor == null) {
                return;
            }
            executor.execute(new Runnable() {
                @Override
                public void run() {
                    try {
                        StatementCache cache = segmentStatements;
                        SQLiteStatement stmt = cache.getSecondStatement();
                        updateSegmentBytesRow(downloadId, chunkIndex, bytes, stmt);
                    } catch (Throwable t) {
                        t.printStackTrace();
                    }
                }
            });
        } else {
            try {
                SQLiteStatement stmt = segmentStatements.getSecondStatement();
                updateSegmentBytesRow(downloadId, chunkIndex, bytes, stmt);
            } catch (Throwable t) {
                t.printStackTrace();
            }
        }
    }

    @Override
    public void updateProgress(final int downloadId, final int chunkIndex, final int status, final long bytes) {
        initStatements();
        SQLiteDatabase db = DownloadCache.db;
        StatementCache cache = segmentStatements;
        if (downloadId == 0 || chunkIndex < 0 || status < 0 || bytes < 0 || db == null || cache == null) {
            return;
        }
        if (DownloadUtils2.isMainThread()) {
            Executor executor = activation.getAsyncExecutor();
            if (executor == null) {
                return;
            }
            executor.execute(new Runnable() {
                @Override
                public void run() {
                    try {
                        StatementCache cache = segmentStatements;
                        SQLiteStatement stmt = cache.getSecondStatement();
                        updateSegmentBytesAtRow(downloadId, chunkIndex, status, bytes, stmt);
                    } catch (Throwable t) {
                        t.printStackTrace();
                    }
                }
            });
        } else {
            try {
                SQLiteStatement stmt = segmentStatements.getSecondStatement();
                updateSegmentBytesAtRow(downloadId, chunkIndex, status, bytes, stmt);
            } catch (Throwable t) {
                t.printStackTrace();
            }
        }
    }

    @Override
    public void updateStatus(final int downloadId, final int chunkIndex, final int status, final int total) {
        initStatements();
        SQLiteDatabase db = DownloadCache.db;
        StatementCache cache = segmentStatements;
        if (downloadId == 0 || status < 0 || total == chunkIndex || total < 0 || db == null || cache == null) {
            return;
        }
        if (DownloadUtils2.isMainThread()) {
            Executor executor = activation.getAsyncExecutor();
            if (executor == null) {
                return;
            }
            executor.execute(new Runnable() {
                @Override
                public void run() {
                    try {
                        StatementCache cache = segmentStatements;
                        SQLiteStatement stmt = cache.getSecondStatement();
                        updateSegmentIntRow(downloadId, chunkIndex, status, total, stmt);
                    } catch (Throwable t) {
                        t.printStackTrace();
                    }
                }
            });
        } else {
            try {
                SQLiteStatement stmt = segmentStatements.getSecondStatement();
                updateSegmentIntRow(downloadId, chunkIndex, status, total, stmt);
            } catch (Throwable t) {
                t.printStackTrace();
            }
        }
    }

    private void updateSegmentIntRow(int downloadId, int chunkIndex, int status, int value, SQLiteStatement stmt) {
        try {
            synchronized (stmt) {
                ContentValues cv = new ContentValues();
                String field = StringDecoder.decode("");
                cv.put(field, value);
                String table = StringDecoder.decode("");
                String where = StringDecoder.decode("");
                db.update(table, cv, where, new String[] {Integer.toString(downloadId), Integer.toString(chunkIndex), Integer.toString(status)});
            }
        } catch (Throwable t) {
            t.printStackTrace();
        }
    }

    private void updateSegmentBytesRow(int downloadId, int chunkIndex, long bytes, SQLiteStatement stmt) {
        try {
            synchronized (stmt) {
                ContentValues cv = new ContentValues();
                String field = StringDecoder.decode("");
                cv.put(field, bytes);
                String table = StringDecoder.decode("");
                String where = StringDecoder.decode("");
                db.update(table, cv, where, new String[] {Integer.toString(downloadId), Integer.toString(chunkIndex)});
            }
        } catch (Throwable t) {
            t.printStackTrace();
        }
    }

    private void updateSegmentBytesAtRow(int downloadId, int chunkIndex, int status, long bytes, SQLiteStatement stmt) {
        try {
            synchronized (stmt) {
                ContentValues cv = new ContentValues();
                String field = StringDecoder.decode("");
                cv.put(field, bytes);
                String table = StringDecoder.decode("");
                String where = StringDecoder.decode("");
                db.update(table, cv, where, new String[] {Integer.toString(downloadId), Integer.toString(chunkIndex), Integer.toString(status)});
            }
        } catch (Throwable t) {
            t.printStackTrace();
        }
    }

    private void executeUpdateTask(DownloadInfo info, SQLiteStatement stmt) {
        if (info == null || stmt == null) {
            return;
        }
        try {
            synchronized (stmt) {
                info.bindToStatement(stmt);
                // The id is bound after all columns bound by the info itself
                stmt.bindLong(info.getBindIndex() + 1, info.getDownloadId());
                stmt.execute();
            }
        } catch (Throwable t) {
            t.printStackTrace();
        }
    }

    @Override
    public DownloadInfo getInfoForSegment(int segmentId, int taskId) {
        initStatements();
        SQLiteDatabase db = DownloadCache.db;
        if (db == null) {
            return null;
        }
        try {
            // Wait briefly while this thread still holds the database lock
            int remaining = 10;
            while (db.isDbLockedByCurrentThread() && --remaining >= 0) {
                try {
                    Thread.sleep(5L);
                } catch (Throwable t) {
                    t.printStackTrace();
                }
            }
            ContentValues cv = new ContentValues();
            cv.put(StringDecoder.decode(""), taskId);
            String table = StringDecoder.decode("");
            String where = StringDecoder.decode("");
            db.update(table, cv, where, new String[] {Integer.toString(segmentId)});
        } catch (Throwable t) {
            t.printStackTrace();
        }
        return null;
    }

    private void insertTask(final DownloadInfo info) {
        initStatements();
        SQLiteDatabase db = DownloadCache.db;
        StatementCache cache = infoStatements;
        if (db == null || cache == null) {
            return;
        }
        if (DownloadUtils2.isMainThread()) {
            Executor executor = activation.getAsyncExecutor();
            if (executor == null) {
                return;
            }
            executor.execute(new Runnable() {
                @Override
                public void run() {
                    try {
                        StatementCache cache = infoStatements;
                        SQLiteStatement stmt = cache.getThirdStatement();
                        executeInsertTask(info, stmt);
                    } catch (Throwable t) {
                        t.printStackTrace();
                    }
                }
            });
        } else {
            try {
                SQLiteStatement stmt = infoStatements.getThirdStatement();
                executeInsertTask(info, stmt);
            } catch (Throwable t) {
                t.printStackTrace();
            }
        }
    }

    @Override
    public boolean insertInfo(final DownloadInfo info) {
        initStatements();
        SQLiteDatabase db = DownloadCache.db;
        if (info == null || db == null) {
            return false;
        }
        if (DownloadUtils2.isMainThread()) {
            Executor executor = activation.getAsyncExecutor();
            if (executor == null) {
                return false;
            }
            executor.execute(new Runnable() {
                @Override
                public void run() {
                    putTaskSync(info);
                }
            });
        } else {
            putTaskSync(info);
        }
        return true;
    }

    private synchronized void putTaskSync(DownloadInfo info) {
        if (info == null) {
            return;
        }
        try {
            if (!hasTask2(info.getDownloadId())) {
                insertTask(info);
            } else {
                if (infoStatements == null) {
                    return;
                }
                try {
                    SQLiteStatement stmt = infoStatements.getSecondStatement();
                    executeUpdateTask(info, stmt);
                } catch (Throwable t) {
                    t.printStackTrace();
                }
            }
        } catch (Throwable t) {
            t.printStackTrace();
        }
    }

    private void endTransactionSafely() {
        try {
            if (db != null && db.inTransaction()) {
                db.endTransaction();
            }
        } catch (Throwable t) {
            t.printStackTrace();
        }
    }

    @Override
    public boolean removeInfo(int downloadId) {
        initStatements();
        SQLiteDatabase db = DownloadCache.db;
        StatementCache cache = infoStatements;
        if (db != null && cache != null) {
            try {
                SQLiteStatement stmt = cache.getFirstStatement();
                executeDeleteById(downloadId, stmt);
                return true;
            } catch (Throwable t) {
                t.printStackTrace();
            }
        }
        return false;
    }

    @Override
    public boolean hasTask(final int downloadId) {
        if (DownloadUtils2.isMainThread()) {
            Executor executor = activation.getAsyncExecutor();
            if (executor == null) {
                return false;
            }
            executor.execute(new Runnable() {
                @Override
                public void run() {
                    removeInfo(downloadId);
                    clearChunks(downloadId);
                }
            });
        } else {
            removeInfo(downloadId);
            clearChunks(downloadId);
        }
        return true;
    }

    @Override
    public void clearAll() {
        initStatements();
        SQLiteDatabase db = DownloadCache.db;
        if (db == null) {
            return;
        }
        if (DownloadUtils2.isMainThread()) {
            Executor executor = activation.getAsyncExecutor();
            if (executor == null) {
                return;
            }
            executor.execute(new Runnable() {
                @Override
                public void run() {
                    clearTables();
                }
            });
        } else {
            clearTables();
        }
    }

    private synchronized void clearTables() {
        try {
            beginTransaction();
            SQLiteDatabase db = DownloadCache.db;
            db.delete(StringDecoder.decode(""), null, null);
            db.delete(StringDecoder.decode(""), null, null);
            db.setTransactionSuccessful();
        } catch (Throwable t) {
            t.printStackTrace();
        } finally {
            endTransactionSafely();
        }
    }

    @Override
    public DownloadInfo findInfoByDetails(int downloadId, long fileSize, String eTag, String scheme) {
        ContentValues cv = new ContentValues();
        cv.put(StringDecoder.decode(""), 3);
        cv.put(StringDecoder.decode(""), fileSize);
        cv.put(StringDecoder.decode(""), eTag);
        if (!TextUtils.isEmpty(scheme)) {
            cv.put(StringDecoder.decode(""), scheme);
        }
        updateTaskValues(downloadId, cv);
        return null;
    }

    @Override
    public DownloadInfo getInfoBySize(int downloadId, long fileSize) {
        ContentValues cv = new ContentValues();
        cv.put(StringDecoder.decode(""), 4);
        cv.put(StringDecoder.decode(""), fileSize);
        updateTaskValues(downloadId, cv);
        return null;
    }

    @Override
    public DownloadInfo findInfoBySize(int downloadId, long fileSize) {
        ContentValues cv = new ContentValues();
        cv.put(StringDecoder.decode(""), -1);
        cv.put(StringDecoder.decode(""), fileSize);
        if (fileSize > 0) {
            cv.put(StringDecoder.decode(""), 0);
        }
        updateTaskValues(downloadId, cv);
        return null;
    }

    @Override
    public DownloadInfo getLastInfo(int downloadId) {
        ContentValues cv = new ContentValues();
        cv.put(StringDecoder.decode(""), 5);
        cv.put(StringDecoder.decode(""), 0);
        updateTaskValues(downloadId, cv);
        return null;
    }

    @Override
    public DownloadInfo findInfoWithSize(int downloadId, long fileSize) {
        ContentValues cv = new ContentValues();
        cv.put(StringDecoder.decode(""), -3);
        cv.put(StringDecoder.decode(""), fileSize);
        cv.put(StringDecoder.decode(""), 0);
        cv.put(StringDecoder.decode(""), 0);
        updateTaskValues(downloadId, cv);
        return null;
    }

    @Override
    public DownloadInfo getInfoByChunkSize(int downloadId, long size) {
        ContentValues cv = new ContentValues();
        cv.put(StringDecoder.decode(""), -2);
        cv.put(StringDecoder.decode(""), size);
        updateTaskValues(downloadId, cv);
        return null;
    }

    @Override
    public DownloadInfo getInfoByPosition(int position) {
        ContentValues cv = new ContentValues();
        cv.put(StringDecoder.decode(""), 1);
        updateTaskValues(position, cv);
        return null;
    }

    @Override
    public DownloadInfo getInfoAt(int row) {
        ContentValues cv = new ContentValues();
        cv.put(StringDecoder.decode(""), -7);
        updateTaskValues(row, cv);
        return null;
    }

    @Override
    public boolean isEmpty() {
        return loaded;
    }

    @Override
    public void replaceChunks(int downloadId, List<DownloadChunk2> newChunks) {
        try {
            clearChunks(downloadId);
            if (newChunks != null) {
                for (DownloadChunk2 chunk : newChunks) {
                    if (chunk == null) {
                        continue;
                    }
                    insertChunk(chunk);
                    if (chunk.hasChildren()) {
                        List<DownloadChunk2> subs = chunk.getChildren();
                        for (DownloadChunk2 sub : subs) {
                            insertChunk(sub);
                        }
                    }
                }
            }
        } catch (Throwable t) {
            t.printStackTrace();
        }
    }

    private void updateTaskValues(final int downloadId, final ContentValues cv) {
        initStatements();
        SQLiteDatabase db = DownloadCache.db;
        if (db == null) {
            return;
        }
        if (DownloadUtils2.isMainThread()) {
            Executor executor = activation.getAsyncExecutor();
            if (executor == null) {
                return;
            }
            executor.execute(new Runnable() {
                @Override
                public void run() {
                    executeTaskUpdate(downloadId, cv);
                }
            });
        } else {
            executeTaskUpdate(downloadId, cv);
        }
    }

    private void executeTaskUpdate(int downloadId, ContentValues cv) {
        try {
            // Wait briefly while this thread still holds the database lock
            int remaining = 10;
            while (db.isDbLockedByCurrentThread() && --remaining >= 0) {
                try {
                    Thread.sleep(5L);
                } catch (Throwable t) {
                    t.printStackTrace();
                }
            }
            try {
                SQLiteDatabase db = DownloadCache.db;
                String table = StringDecoder.decode("");
                String where = StringDecoder.decode("");
                db.update(table, cv, where, new String[] {String.valueOf(downloadId)});
            } catch (Throwable t) {
                t.printStackTrace();
            }
        } catch (Throwable t) {
            t.printStackTrace();
        }
    }

    @Override
    public DownloadInfo getDownloadInfo(int id) {
        return null;
    }

    @Override
    public List<DownloadInfo> getInfosByTag(String tag) {
        return null;
    }

    @Override
    public void saveChunks(int taskId, List<DownloadChunk2> chunkList) {
    }

    @Override
    public List<DownloadInfo> getInfosByUrl(String url) {
        return null;
    }

    @Override
    public List<DownloadInfo> getInfosByHost(String host) {
        return null;
    }

    @Override
    public void updateInfo(DownloadInfo info) {
    }
}
