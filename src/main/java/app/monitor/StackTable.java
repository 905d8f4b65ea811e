package app.monitor;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import java.util.HashMap;

public class StackTable extends BaseTable<CrashEvent2> {

    public StackTable() {
        super(StringDecoder.decode(""));
    }

    public boolean rowExists(SQLiteDatabase db, String sdkVersion) {
        if (db == null || TextUtils.isEmpty(sdkVersion)) {
            return false;
        }
        int rows = 0;
        try {
            String selection = StringDecoder.decode("");
            String[] selectionArgs = new String[]{sdkVersion};
            Cursor cursor = db.query(tableName, null, selection, selectionArgs, null, null, null);
            rows = cursor.getCount();
            cursor.close();
        } catch (Exception e) {
            Logger2.warn(e);
        }
        return rows > 0;
    }

    @Override
    public void insert(SQLiteDatabase db, CrashEvent2 x) {
        if (x == null) {
            return;
        }
        if (rowExists(db, x.message)) {
            return;
        }
        super.insert(db, x);
        try {
            db.execSQL(StringDecoder.decode("") + tableName + StringDecoder.decode("") + primaryKey
                    + StringDecoder.decode("") + primaryKey + StringDecoder.decode("") + tableName
                    + StringDecoder.decode("") + StringDecoder.decode("")
                    + StringDecoder.decode("") + 500 + StringDecoder.decode(""));
        } catch (Exception e) {
            Logger2.warn(e);
        }
    }

    @Override
    protected HashMap<String, String> getColumns() {
        HashMap<String, String> types = new HashMap<String, String>();
        types.put(StringDecoder.decode(""), StringDecoder.decode(""));
        types.put(StringDecoder.decode(""), StringDecoder.decode(""));
        types.put(StringDecoder.decode(""), StringDecoder.decode(""));
        types.put(StringDecoder.decode(""), StringDecoder.decode(""));
        return types;
    }

    @Override
    protected ContentValues toValues(CrashEvent2 x) {
        ContentValues cv = new ContentValues();
        cv.put(StringDecoder.decode(""), x.message);
        cv.put(StringDecoder.decode(""), x.timestamp);
        return cv;
    }
}
