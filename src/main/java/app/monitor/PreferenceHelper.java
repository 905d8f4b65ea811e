package app.monitor;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 基于SharedPreferences存取key-value
 */
public class PreferenceHelper {

    private SharedPreferences preferences;
    private String name;

    public PreferenceHelper(String name) {
        this.name = name;
    }

    private SharedPreferences getPreferences() {
        if (preferences == null) {
            try {
                Context appContext = ResultUploader.getAppContext();
                if (appContext != null) {
                    preferences = appContext.getSharedPreferences(name, Context.MODE_PRIVATE);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return preferences;
    }

    public long getLong(String key) {
        return getLong(key, 0L);
    }

    public long getLong(String key, long def) {
        SharedPreferences preferences = getPreferences();
        if (preferences != null) {
            try {
                return preferences.getLong(key, def);
            } catch (Exception e) {
            }
        }
        return def;
    }

    public void putLong(String key, long val) {
        SharedPreferences preferences = getPreferences();
        if (preferences != null) {
            try {
                preferences.edit().putLong(key, val).apply();
            } catch (Exception e) {
            }
        }
    }

    public void addLong(String key, long addval) {
        putLong(key, getLong(key) + addval);
    }

    public int getInt(String key) {
        return getInt(key, 0);
    }

    public int getInt(String key, int def) {
        SharedPreferences preferences = getPreferences();
        if (preferences != null) {
            try {
                return preferences.getInt(key, def);
            } catch (Exception e) {
            }
        }
        return def;
    }

    public void putInt(String key, int val) {
        SharedPreferences preferences = getPreferences();
        if (preferences != null) {
            try {
                preferences.edit().putInt(key, val).apply();
            } catch (Exception e) {
            }
        }
    }

    public void addInt(String key, int addval) {
        putInt(key, getInt(key) + addval);
    }

    public boolean getBoolean(String key, boolean def) {
        SharedPreferences preferences = getPreferences();
        if (preferences != null) {
            try {
                return preferences.getBoolean(key, def);
            } catch (Exception e) {
            }
        }
        return def;
    }

    public void putBoolean(String key, boolean val) {
        SharedPreferences preferences = getPreferences();
        if (preferences != null) {
            try {
                preferences.edit().putBoolean(key, val).apply();
            } catch (Exception e) {
            }
        }
    }
}
