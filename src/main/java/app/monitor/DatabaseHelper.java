package app.monitor;

import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The download store's database (DownloadCache). Its tables are created and read by DownloadCache under hidden
 * names, so this helper only opens the file.
 */
public class DatabaseHelper extends SQLiteOpenHelper {

    private static volatile DatabaseHelper instance;

    private DatabaseHelper() {
        super(activation.getContext(), "downloader.db", null, 1);
    }

    public static DatabaseHelper getInstance() {
        if (instance == null) {
            synchronized (DatabaseHelper.class) {
                if (instance == null) {
                    instance = new DatabaseHelper();
                }
            }
        }
        return instance;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
