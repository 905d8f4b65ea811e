package app.monitor;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.bytedance.tea.crash.c;

public class DatabaseManager implements CrashCollector {

    private static volatile DatabaseManager instance;

    private SQLiteDatabase database;
    private StackTable eventStore;

    private DatabaseManager() {
    }

    public static DatabaseManager getInstance() {
        if (instance == null) {
            synchronized (DatabaseManager.class) {
                if (instance == null) {
                    instance = new DatabaseManager();
                }
            }
        }
        return instance;
    }

    public void init(Context context) {
        try {
            DatabaseHelper helper = new DatabaseHelper(context);
            this.database = helper.getWritableDatabase();
        }catch (Throwable tr){Logger2.warn(tr);}
        this.eventStore = new StackTable();
    }

    public synchronized  void insert(CrashEvent2 event) {
        if (eventStore != null) {
            eventStore.insert(this.database, event);
        }
    }

    /** Keeps one row per distinct crash stack, keyed by the stack's MD5. */
    @Override
    public synchronized void collect(c type, String stack, Thread thread) {
        String md5 = HashUtils.digestWith(stack, "MD5");
        if (!hasEvent(md5)) {
            insert(CrashEvent2.create(md5));
        }
    }

    public synchronized boolean hasEvent(String md5) {
        if (eventStore != null) {
            return eventStore.rowExists(this.database, md5);
        }
        return false;
    }

}
