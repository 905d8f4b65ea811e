package app.monitor;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The experiment database (experiments, their parameters, default parameters, joined keys), read by ExpCache and
 * written by ExpDatabaseWriter. Their table and column names are hidden literals in those classes, so the schema
 * cannot be written here: the database opens empty and their statements stop at the hidden names.
 */
public class ExpPrefs extends SQLiteOpenHelper {
    private static final String DB_NAME = "ezalter.db";
    private static final int DB_VERSION = 1;

    private static volatile ExpPrefs instance;

    public ExpPrefs(Context context) {
        super(context.getApplicationContext(), DB_NAME, null, DB_VERSION);
    }

    public static ExpPrefs getInstance(Context context) {
        if (instance == null) {
            synchronized (ExpPrefs.class) {
                if (instance == null) {
                    instance = new ExpPrefs(context);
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
