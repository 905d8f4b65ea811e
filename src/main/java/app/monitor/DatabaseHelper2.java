package app.monitor;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

/** This class is used to setup the database. */
class DatabaseHelper2 {
    private static final String tag = StringDecoder.decode("");

    private static final String createSql = StringDecoder.decode("");

    private static SQLiteDatabase database;

    public static void close() {
        // If the database isn't null and currently open then close the database
        if (database != null && database.isOpen()) {
            database.close();
        }
    }


    public static void open(Context context) {
        String dataDir = context.getFilesDir().getPath();
        try {

            String databaseName = dataDir + StringDecoder.decode("");
            database = SQLiteDatabase.openOrCreateDatabase(databaseName, null);
            database.execSQL(createSql);
        } catch (Exception e) {
            // If an error occurred when trying to create or access the database then log
            // the error
            e.printStackTrace();
        }
    }
}
