/*
 * Declares a key/value store with typed reads that each take a default, all entries at once
 * through getAll, a check that its backing file exists, and an editor from edit() whose put,
 * remove and clear calls return the editor so they chain until commit reports success as a
 * boolean.
 */
package com.ta.utdid2.prefs;

import java.util.Map;

/** A file-backed key/value store in the form of SharedPreferences (see XmlStorageFactory). */
public interface KeyValueStore {
    String getString(String key, String defValue);

    long getLong(String key, long defValue);

    Map<String, ?> getAll();

    KeyValueEditor edit();

    boolean fileExists();

    interface KeyValueEditor {
        KeyValueEditor putString(String key, String value);

        KeyValueEditor putInt(String key, int value);

        KeyValueEditor putLong(String key, long value);

        KeyValueEditor putFloat(String key, float value);

        KeyValueEditor putBoolean(String key, boolean value);

        KeyValueEditor remove(String key);

        KeyValueEditor clear();

        boolean commit();
    }

    interface KeyChangeListener {
        void onKeyChanged(KeyValueStore store, String key);
    }
}
