package app.monitor;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;

import java.util.HashMap;

public abstract class BaseTable<T> {

    protected final String tableName;
    protected final String primaryKey = StringDecoder.decode("");

    protected BaseTable(String tableName) {
        this.tableName = tableName;
    }

    /**
     * 创建表
     *
     * @param db 数据库对象
     */
    public void createTable(SQLiteDatabase db) {
        try {
            StringBuilder builder = new StringBuilder();
            builder.append(StringDecoder.decode(""));
            builder.append(tableName);
            builder.append(StringDecoder.decode(""));
            HashMap<String, String> columns = getColumns();
            if (columns == null) {
                return;
            }
            for (String key : columns.keySet()) {
                builder.append(key);
                builder.append(" ");
                builder.append(columns.get(key));
                builder.append(StringDecoder.decode(""));
            }
            builder.delete(builder.length() - 1, builder.length());
            builder.append(StringDecoder.decode(""));
            db.execSQL(builder.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 插入数据
     */
    public void insert(SQLiteDatabase db, T x) {
        if (db == null || x == null) {
            return;
        }
        try {
            db.insert(tableName, null, toValues(x));
        } catch (Exception e) {
            Logger2.warn(e);
        }
    }

    /**
     * 将数据对象转换为 ContentValues
     */
    protected abstract ContentValues toValues(T x);

    /**
     * 返回列信息（key:name, value:type）
     */
    protected abstract HashMap<String, String> getColumns();
}
