/*
 * Keeps traffic records in one SQLite database, reached through a lazily created process-wide
 * instance. recordTraffic asks hasRecord whether a matching row exists, then queues one of two
 * statements through enqueueSql, which writes the queue out in order. Every access goes through
 * the overridden getWritableDatabase, which can return null after a file size check, and each
 * caller treats null as a reason to stop. queryTraffic reads up to 100 rows back as TrafficInfo
 * objects. A running count of certain executed statements triggers a rebuild through onUpgrade.
 */
package com.taobao.accs.storage;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.taobao.accs.ut.monitor.TrafficsMonitor;
import com.taobao.accs.utl.ALog;
import com.taobao.accs.utl.FileSizeUtil;
import com.taobao.accs.utl.UtilityImpl;

import app.monitor.StringDecoder;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

public class TrafficDbHelper extends SQLiteOpenHelper {

    /**
     * Passed to the constructor; when an existing database has a lower version, SQLiteOpenHelper
     * calls onUpgrade.
     */
    private static final int VERSION_3 = 3;
    private static final Lock lock = new ReentrantLock();
    private static volatile TrafficDbHelper instance;
    /**
     * Counts executed statements that contain a fixed marker; it is reset to 0 after it passes
     * 4000.
     */
    public int sqlExecCount = 0;
    /**
     * FIFO of statements waiting to run, touched only inside the synchronized enqueueSql.
     */
    LinkedList<SqlStatement> pendingStatements = new LinkedList<SqlStatement>();
    private Context context;

    @Override
    public SQLiteDatabase getWritableDatabase() {

        // Opens the database once to learn its file path, then returns null unless
        // FileSizeUtil.checkSize passes for that path with the limit 102400.
        String dbPath = super.getWritableDatabase().getPath();
        if (!FileSizeUtil.checkSize(dbPath, 102400)) {
            return null;
        }
        return super.getWritableDatabase();
    }

    private TrafficDbHelper(Context context, String name, SQLiteDatabase.CursorFactory factory, int version) {
        super(context, name, factory, version);
        this.context = context;
    }

    /**
     * Double-checked locking on a volatile field, so only the first caller's context is kept and
     * later contexts are ignored.
     */
    public static TrafficDbHelper getInstance(Context context){
        if (instance == null) {
            synchronized (TrafficDbHelper.class) {
                if (instance == null) {
                    instance = new TrafficDbHelper(context,StringDecoder.decode(""),null,VERSION_3);
                }
            }
        }
        return instance;
    }

    @Override
    public final void onCreate(SQLiteDatabase database) {
        try {
            // The creation statement runs only if tryLock succeeds at once; otherwise the method
            // executes nothing.
            if (lock.tryLock()) {
                database.execSQL(StringDecoder.decode(""));
                return;
            }
        } finally {
            lock.unlock();
        }

    }

    @Override
    public final void onUpgrade(SQLiteDatabase database, int oldVersion, int newVersion) {
        // Any real upgrade, and the forced call from enqueueSql with 0 and 1, runs the nine fixed
        // statements and then onCreate again.
        if (oldVersion < newVersion) {
            database.execSQL(StringDecoder.decode(""));
            database.execSQL(StringDecoder.decode(""));
            database.execSQL(StringDecoder.decode(""));
            database.execSQL(StringDecoder.decode(""));
            database.execSQL(StringDecoder.decode(""));
            database.execSQL(StringDecoder.decode(""));
            database.execSQL(StringDecoder.decode(""));
            database.execSQL(StringDecoder.decode(""));
            database.execSQL(StringDecoder.decode(""));
            this.onCreate(database);
        }

    }
        /**
         * 根据是否已有记录，排队执行不同的语句
         */
        public void recordTraffic(String userId, String sdkCur, String serviceId, boolean isHotUp, long rec, String dataId) {
            // hasRecord also returns false when the database is unavailable or the query throws,
            // so those cases take this first branch. Both branches force the write, so the
            // statement runs immediately.
            if (!hasRecord(userId, serviceId, isHotUp, dataId)) {
                String sql = StringDecoder.decode("");
                enqueueSql(sql, new Object[]{}, true);

            } else {
                String sql = StringDecoder.decode("");
                enqueueSql(sql, new Object[]{}, true);
            }
        }

        /**
         * Synchronized on the instance, the same monitor as enqueueSql and queryTraffic. The match
         * uses dataId, userId, serviceId and the flag as the text "true" or "false", and any row
         * found means true.
         */
        private synchronized boolean hasRecord(String userId, String serviceId, boolean isTst, String dataId) {
            Cursor cursor = null;
            try {
                SQLiteDatabase sqLiteDatabase = getWritableDatabase();
                if (sqLiteDatabase == null) {
                    return false;
                }
                if ((cursor = sqLiteDatabase.query(
                        StringDecoder.decode(""),
                        new String[]{
                                StringDecoder.decode(""),
                                StringDecoder.decode(""),
                                StringDecoder.decode(""),
                                StringDecoder.decode(""),
                                StringDecoder.decode(""),
                                StringDecoder.decode(""),
                                StringDecoder.decode("")
                        }, StringDecoder.decode(""),
                        new String[]{dataId, userId, serviceId, String.valueOf(isTst)}, null, null, null, String.valueOf(100)))
                        != null && cursor.getCount() > 0) {
                    return true;
                }
                return false;
            } catch (Exception e) {
                ALog.w(StringDecoder.decode(""), e.toString());
            } finally {
                if (cursor != null) {
                    cursor.close();
                }
            }
            return false;
        }

        public void flush() {
            // Queues one fixed statement without bind arguments and forces the drain, so
            // everything queued earlier runs first, in order.
            enqueueSql(StringDecoder.decode(""), null, true);
        }

        public List<TrafficsMonitor.TrafficInfo> queryTraffic(boolean isToday) {

            // Locks the same monitor as the synchronized methods, so reads never interleave with a
            // queue drain.
            synchronized (TrafficDbHelper.this) {

                Cursor cursor = null;
                List<TrafficsMonitor.TrafficInfo> trafficsList = new ArrayList<>();

                try {
                    SQLiteDatabase sqLiteDatabase = getWritableDatabase();
                    // A null result here means the database was unavailable, while an empty list
                    // means no usable rows.
                    if (sqLiteDatabase == null) return null;

                    // Today's rows are selected with a single argument: the current time formatted
                    // by UtilityImpl.formatTime.
                    if (isToday) {
                        // Return at most 100 rows
                        cursor = sqLiteDatabase.query(
                                StringDecoder.decode(""),
                                new String[]{
                                        StringDecoder.decode(""),
                                        StringDecoder.decode(""),
                                        StringDecoder.decode(""),
                                        StringDecoder.decode(""),
                                        StringDecoder.decode(""),
                                        StringDecoder.decode(""),
                                        StringDecoder.decode("")
                                },
                                StringDecoder.decode(""),
                                new String[]{UtilityImpl.formatTime(System.currentTimeMillis())}, null, null, null, String.valueOf(100));
                    } else {
                        // 如果不是今天的数据，则不加条件查询（最多100条）
                        cursor = sqLiteDatabase.query(
                                StringDecoder.decode(""),
                                new String[]{
                                        StringDecoder.decode(""),
                                        StringDecoder.decode(""),
                                        StringDecoder.decode(""),
                                        StringDecoder.decode(""),
                                        StringDecoder.decode(""),
                                        StringDecoder.decode(""),
                                        StringDecoder.decode("")
                                },
                                null, null, null, null, null, String.valueOf(100));
                    }
                    if (cursor != null) {
                        if (cursor.moveToFirst()) {
                            do {
                                // Column 0 is skipped, and columns 1 to 6 are read by position, so
                                // they rely on the order of the seven projected columns.
                                String userId = cursor.getString(1);
                                String sdkCur = cursor.getString(2);
                                String sdkVer = cursor.getString(3);
                                String serviceId = cursor.getString(4);
                                // Boolean.valueOf gives true only for "true" in any case; null or
                                // other text gives false.
                                boolean isHotUp = Boolean.valueOf(cursor.getString(5));
                                long rec = cursor.getLong(6);

                                // Rows with no serviceId or with rec of zero or less are dropped,
                                // so the list can be shorter than the cursor.
                                if (serviceId != null && rec > 0) {
                                    TrafficsMonitor.TrafficInfo traffic = new TrafficsMonitor.TrafficInfo(userId, serviceId, sdkVer, isHotUp, sdkCur, rec);
                                    trafficsList.add(traffic);
                                }

                            } while (cursor.moveToNext());
                        }
                        return trafficsList;
                    }
                } catch (Exception e) {
                    ALog.w(StringDecoder.decode(""), e.toString());
                    // On a failure, the rows collected so far are returned rather than null.
                    return trafficsList;
                } finally {
                    if (cursor != null) {
                        cursor.close();
                    }
                }
                // Reached only when the query returned a null cursor.
                return null;
            }
        }

        /**
         * 排队sql,当超过一定消息后，直接存储，否则排队
         */
        private synchronized void enqueueSql(String sql, Object[] arg, boolean force) {

            try {
                pendingStatements.add(new SqlStatement(sql, arg));

                // With force false, statements would pile up until a sixth arrives; every caller
                // here passes true, so each call drains the queue at once.
                if (pendingStatements.size() > 5 || force) {
                    SQLiteDatabase sqLiteDatabase = getWritableDatabase();
                    // If the database is unavailable, the new statement stays queued and is
                    // retried at the next drain.
                    if (sqLiteDatabase == null) return;
                    try {
                        while (pendingStatements.size() > 0) {
                            SqlStatement statement = pendingStatements.removeFirst();
                            // A null args value selects the no-argument execSQL, as flush uses;
                            // recordTraffic passes an empty array and takes the other branch.
                            if (statement.args != null) {
                                sqLiteDatabase.execSQL(statement.sql, statement.args);
                            } else {
                                sqLiteDatabase.execSQL(statement.sql);
                            }

                            if (statement.sql.contains(
                                    StringDecoder.decode(""))) {

                                // 累计超过4000条后调用onUpgrade并重置计数
                                sqlExecCount++;
                                // Example: the 4001st matching statement calls onUpgrade with 0
                                // and 1, resets the count to 0 and breaks, which leaves any later
                                // statements queued for the next call.
                                if (sqlExecCount > 4000) {
                                    ALog.d(StringDecoder.decode(""), StringDecoder.decode(""));
                                    onUpgrade(sqLiteDatabase, 0, 1);
                                    sqlExecCount = 0;
                                    break;
                                }
                            }
                        }
                    } finally {
                        // The database is closed after every drain, and the next
                        // getWritableDatabase call opens it again.
                        sqLiteDatabase.close();
                    }
                }
            } catch (Exception e) {
                // The statement that threw has already been removed from the queue, so only the
                // statements after it remain for the next drain.
                ALog.d(StringDecoder.decode(""), e.toString());
            }
        }


        /**
         * Holds one SQL string and its bind arguments, which may be null, until enqueueSql runs
         * it.
         */
        class SqlStatement {
            String sql;
            Object[] args;

            private SqlStatement(String sql, Object[] arg) {
                this.sql = sql;
                this.args = arg;
            }
        }
}
