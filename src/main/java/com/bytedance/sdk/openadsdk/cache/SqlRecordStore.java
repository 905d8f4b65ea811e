/*
 * Persists event records through a content-provider client instead of opening the database
 * directly, and keeps a boolean flag and an int counter in shared preferences. Records are JSON
 * objects keyed by an event id. A worker reads them all, then removes the ones it has handled by
 * id, optionally trimming afterwards. Every database method is synchronized on the instance, so
 * the read, insert and delete calls on one store never interleave.
 */
package com.bytedance.sdk.openadsdk.cache;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.text.TextUtils;

import com.bytedance.sdk.openadsdk.core.PrefsManager;
import com.bytedance.sdk.openadsdk.core.SdkContext;
import com.bytedance.sdk.openadsdk.multipro.provider.ProviderClient;
import com.bytedance.sdk.openadsdk.report.store.EventManagerImpl;
import com.bytedance.sdk.openadsdk.utils.CollectionUtils;

import app.monitor.StringDecoder;

import java.util.LinkedList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class SqlRecordStore implements AdCacheStore<EventManagerImpl.StoredEvent> {
    private final Context context;

    /**
     * Preferences backing the flag and counter. Subclasses read and write this field directly.
     */
    protected final PrefsManager store;

    public SqlRecordStore(Context context) {
        this.context = context;
        this.store = PrefsManager.getInstance(getContext());
    }

    public Context getContext() {
        // When the store was built with a null context, the SDK-wide context is used instead, so
        // every provider call still gets a context.
        return this.context == null ? SdkContext.getContext() : this.context;
    }

    public String getTableName() {
        return StringDecoder.decode("");
    }

    @Override
    public synchronized List<EventManagerImpl.StoredEvent> queryAll() {
        List<EventManagerImpl.StoredEvent> recordList = new LinkedList<>();
        // Passes an empty projection and no selection, so every row of the table is requested.
        Cursor cursor = ProviderClient.query(getContext(), getTableName(), new String[]{}, null, null, null, null, null);
        try {
            if (cursor != null) {
                while (cursor.moveToNext()) {
                    final String id = cursor.getString(cursor.getColumnIndex(StringDecoder.decode("")));
                    final String data = cursor.getString(cursor.getColumnIndex(StringDecoder.decode("")));
                    // A row whose data column does not parse as JSON is skipped silently, so the
                    // returned list can be shorter than the table.
                    try {
                        JSONObject record = new JSONObject(data);
                        recordList.add(new EventManagerImpl.StoredEvent(id, record));
                    } catch (JSONException e) {
                        // do nothing
                    }
                }
            }
        } finally {
            // The cursor is closed in finally, so a failure while reading rows still releases it.
            if (cursor != null) {
                cursor.close();
            }
        }
        return recordList;
    }

    @Override
    public synchronized void insert(EventManagerImpl.StoredEvent item) {
        // A new row stores the event id, the JSON text, the current time in milliseconds and an
        // initial 0.
        final ContentValues contentValues = new ContentValues();
        contentValues.put(StringDecoder.decode(""), item.eventId);
        contentValues.put(StringDecoder.decode(""), item.data.toString());
        contentValues.put(StringDecoder.decode(""), System.currentTimeMillis());
        contentValues.put(StringDecoder.decode(""), 0);
        ProviderClient.insert(getContext(), getTableName(), contentValues);
    }

    @Override
    public synchronized void deleteKeys(List<EventManagerImpl.StoredEvent> removeKeys) {
        // An empty or null list returns before any SQL is built, so the IN-clause builder never
        // sees an empty id list from this path.
        if (CollectionUtils.isEmpty(removeKeys)) {
            return;
        }
        final List<String> ids = new LinkedList<>();
        for (EventManagerImpl.StoredEvent data : removeKeys) {
            ids.add(data.eventId);
        }
        // The statement is assembled from a decoded prefix, the table name, a decoded middle and
        // an IN clause over the ids in chunks of up to 1000.
        String sql = StringDecoder.decode("")
                + getTableName()
                + StringDecoder.decode("")
                + buildInClause(StringDecoder.decode(""), ids, 1000, true);
        ProviderClient.queryType(getContext(), sql);
    }

    @Override
    public synchronized void trim(int maxSize, long maxAge) {
        trimOlderThan(maxSize, maxAge);
    }

    private synchronized void trimOlderThan(int maxSize, long maxAge) {
        long threshold = System.currentTimeMillis() - maxAge;
        // Deletes rows with a decoded where clause and an empty argument array; the computed
        // threshold is not passed along.
        ProviderClient.delete(getContext(), getTableName(), StringDecoder.decode(""), new String[]{});
    }

    @Override
    public synchronized void saveAndTrim(List<EventManagerImpl.StoredEvent> removeKeys, int maxSize, long maxAge) {
        // On an empty list, neither the removal nor the trim runs.
        if (CollectionUtils.isEmpty(removeKeys)) {
            return;
        }
        // Removal runs before trimming, and any exception is swallowed, so a failed removal also
        // skips the trim without telling the caller.
        try {
            removeKeys(removeKeys);
            trimOlderThan(maxSize, maxAge);
        } catch (Exception e) {
            // do nothing
        }
    }

    /**
     * Unlike deleteKeys, this method has no empty check of its own and relies on saveAndTrim's
     * early return.
     */
    private synchronized void removeKeys(List<EventManagerImpl.StoredEvent> removeKeys) {
        final List<String> ids = new LinkedList<>();
        for (EventManagerImpl.StoredEvent data : removeKeys) {
            ids.add(data.eventId);
        }
        // Extra decoded fragments sit between the table name and the IN clause, so this statement
        // differs from the one deleteKeys builds.
        String sql = StringDecoder.decode("")
                + getTableName()
                + StringDecoder.decode("")
                + StringDecoder.decode("")
                + StringDecoder.decode("")
                + StringDecoder.decode("")
                + StringDecoder.decode("")
                + StringDecoder.decode("")
                + buildInClause(StringDecoder.decode(""), ids, 1000, true);
        ProviderClient.queryType(getContext(), sql);
    }

    @Override
    public void setFlag(boolean flag) {
        store.putBoolean(StringDecoder.decode(""), flag);
    }

    @Override
    public boolean getFlag() {
        return store.getBoolean(StringDecoder.decode(""), false);
    }

    @Override
    public int getCount() {
        return store.getInt(StringDecoder.decode(""), 0);
    }

    @Override
    public void setCount(int val) {
        store.putInt(StringDecoder.decode(""), val);
    }

    public static String getCreateTableSql() {
        return StringDecoder.decode("") + StringDecoder.decode("")
                + StringDecoder.decode("") + StringDecoder.decode("")
                + StringDecoder.decode("") + StringDecoder.decode("") + StringDecoder.decode("")
                + StringDecoder.decode("") + StringDecoder.decode("") + StringDecoder.decode("")
                + StringDecoder.decode("") + StringDecoder.decode("");
    }

    /**
     * Splits the values into chunks of at most min(maxItem, 1000), a ceiling division that needs
     * maxItem to be positive. Each chunk becomes field, wrapString, an opening fragment, the
     * joined values and a closing fragment. Chunks after the first are preceded by wrapArray.
     */
    private static String buildInClause(String field, List<?> data, int maxItem, boolean isAppend) {
        final String wrapString = StringDecoder.decode(isAppend ? "" : "");
        final String wrapArray = StringDecoder.decode(isAppend ? "" : "");
        int innerSize = Math.min(maxItem, 1000);
        int outerSize = data.size();
        // Ceiling division: with 2500 ids and an inner size of 1000, 2500 % 1000 = 500, so
        // outerSize = 2 + 1 = 3 chunks covering [0,1000), [1000,2000) and [2000,2500).
        if (outerSize % innerSize != 0) {
            outerSize = outerSize / innerSize + 1;
        } else {
            outerSize /= innerSize;
        }
        final StringBuilder sb = new StringBuilder();
        for (int i = 0; i < outerSize; i++) {
            int start = i * innerSize;
            // The last chunk is cut at the list size, so it holds only the remaining 500 in the
            // 2500 example.
            int end = Math.min(start + innerSize, data.size());
            final String subClause = defaultIfEmpty(TextUtils.join(StringDecoder.decode(""), data.subList(start, end)), "");
            if (i != 0) {
                sb.append(wrapArray);
            }
            sb.append(field);
            sb.append(wrapString);
            sb.append(StringDecoder.decode(""));
            sb.append(subClause);
            sb.append(StringDecoder.decode(""));
        }
        // An empty list gives zero chunks and an empty builder, so a fallback clause of field,
        // wrapString and a decoded fragment is returned instead.
        return defaultIfEmpty(sb.toString(), field + wrapString + StringDecoder.decode(""));
    }

    private static String defaultIfEmpty(final String str, final String defaultStr) {
        return TextUtils.isEmpty(str) ? defaultStr : str;
    }
}
