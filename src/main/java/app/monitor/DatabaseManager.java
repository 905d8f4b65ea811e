package app.monitor;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

public class DatabaseManager {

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

    public synchronized boolean hasEvent(String md5) {
        if (eventStore != null) {
            return eventStore.rowExists(this.database, md5);
        }
        return false;
    }

}
