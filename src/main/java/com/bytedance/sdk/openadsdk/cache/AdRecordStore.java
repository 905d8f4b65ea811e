/*
 * Points the inherited SQL event store at its own decoded table name and keeps its counter under
 * its own decoded preference key. Querying, inserting, deleting and trimming all come unchanged
 * from the parent class.
 */
package com.bytedance.sdk.openadsdk.cache;

import android.content.Context;

import app.monitor.StringDecoder;

public class AdRecordStore extends SqlRecordStore {
    public AdRecordStore(Context context) {
        super(context);
    }

    @Override
    public String getTableName() {
        return StringDecoder.decode("");
    }

    @Override
    public int getCount() {
        // The counter is read from the shared preferences held by the parent and defaults to 0
        // when nothing has been stored yet.
        return store.getInt(StringDecoder.decode(""), 0);
    }

    @Override
    public void setCount(int val) {
        store.putInt(StringDecoder.decode(""), val);
    }

    /**
     * The table-creation statement is only concatenated from decoded fragments here; nothing in
     * this class executes it.
     */
    public static String getCreateRecordTableSql() {
        return StringDecoder.decode("") + StringDecoder.decode("")
                + StringDecoder.decode("") + StringDecoder.decode("")
                + StringDecoder.decode("") + StringDecoder.decode("") + StringDecoder.decode("")
                + StringDecoder.decode("") + StringDecoder.decode("") + StringDecoder.decode("")
                + StringDecoder.decode("") + StringDecoder.decode("");
    }
}
