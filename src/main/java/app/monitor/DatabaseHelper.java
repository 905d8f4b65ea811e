package app.monitor;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The app's two SQLite files: the crash SDK's database, the table of crash rows ({@link StackTable}), and the
 * download store's database (DownloadCache, {@link #getInstance()}), whose tables DownloadCache creates and
 * reads under hidden names, so for it this helper only opens the file.
 */
class DatabaseHelper extends SQLiteOpenHelper {
    private static final String NAME = "crash_monitor.db";
    private static final String DOWNLOAD_NAME = "downloader.db";
    private static final int VERSION = 1;

    private static volatile DatabaseHelper downloadStore;

    private final boolean crashStore;

    DatabaseHelper(Context context) {
        this(context, NAME, true);
    }

    private DatabaseHelper(Context context, String name, boolean crashStore) {
        super(context, name, null, VERSION);
        this.crashStore = crashStore;
    }

    public static DatabaseHelper getInstance() {
        if (downloadStore == null) {
            synchronized (DatabaseHelper.class) {
                if (downloadStore == null) {
                    downloadStore = new DatabaseHelper(activation.getContext(), DOWNLOAD_NAME, false);
                }
            }
        }
        return downloadStore;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        if (crashStore) {
            new StackTable().createTable(db);
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
