/*
 * Wraps one private preferences file, "ad_sdk_prefs", for the whole process. Reads return the
 * given default when a key is missing. Writes go through apply, so the value is visible in memory
 * at once and written to disk later without blocking the caller.
 */
package com.bytedance.sdk.openadsdk.core;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The ad SDK's own preferences.
 */
public final class PrefsManager {
    private static volatile PrefsManager instance;
    private final SharedPreferences prefs;

    private PrefsManager(Context context) {
        // The application context keeps the singleton from holding on to the first caller's
        // activity.
        prefs = context.getApplicationContext().getSharedPreferences("ad_sdk_prefs", Context.MODE_PRIVATE);
    }

    public static PrefsManager getInstance(Context context) {
        // Only the context passed on the first call is used; later ones are ignored.
        if (instance == null) {
            synchronized (PrefsManager.class) {
                if (instance == null) {
                    instance = new PrefsManager(context);
                }
            }
        }
        return instance;
    }

    public boolean getBoolean(String key, boolean defValue) {
        return prefs.getBoolean(key, defValue);
    }

    public void putBoolean(String key, boolean value) {
        prefs.edit().putBoolean(key, value).apply();
    }

    public int getInt(String key, int defValue) {
        return prefs.getInt(key, defValue);
    }

    public void putInt(String key, int value) {
        prefs.edit().putInt(key, value).apply();
    }

    public void putLong(String key, long value) {
        prefs.edit().putLong(key, value).apply();
    }

    public String getString(String key, String defValue) {
        // Throws ClassCastException when the key holds a value of another type.
        return prefs.getString(key, defValue);
    }
}
