package app.monitor;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/** The crash SDK's database: the table of crash rows ({@link StackTable}). */
class DatabaseHelper extends SQLiteOpenHelper {
    private static final String NAME = "crash_monitor.db";
    private static final int VERSION = 1;

    DatabaseHelper(Context context) {
        super(context, NAME, null, VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        new StackTable().createTable(db);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
