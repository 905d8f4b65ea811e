/*
 * The last pull time is kept both in a field and in the lamech_pull preferences, so it survives
 * restarts; the field alone serves while no context is available.
 */
package app.monitor;

import android.content.Context;

/** Keeps the time of the last message pull across starts. */
class TimestampStore {
    private static final TimestampStore instance = new TimestampStore();
    private long timestamp;

    static TimestampStore getInstance() {
        return instance;
    }

    void saveTimestamp(long ts) {
        timestamp = ts;
        Context context = ServiceLocator.getContext();
        if (context != null) {
            // The field is set first, so the value is already there in memory while apply writes
            // to disk.
            context.getSharedPreferences("lamech_pull", Context.MODE_PRIVATE).edit().putLong("last_pull", ts).apply();
        }
    }

    long getTimestamp() {
        Context context = ServiceLocator.getContext();
        if (context != null) {
            // A stored value wins; the field is only the fallback when nothing is stored yet.
            return context.getSharedPreferences("lamech_pull", Context.MODE_PRIVATE).getLong("last_pull", timestamp);
        }
        return timestamp;
    }
}
