package app.monitor;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import com.daltedex.business.bbase;
import com.daltedex.business.config.SettingId;

import java.util.HashMap;

public class PrefsHelper {
    public static final String KEY_CHANNEL = StringDecoder.decode("");
    public static final String KEY_FLAG = StringDecoder.decode("");
    public static final String KEY_NAME_SUFFIX = StringDecoder.decode("");
    public static final String KEY_SIM = StringDecoder.decode("");
    public static final String KEY_DEFAULT = StringDecoder.decode("");
    public static final String KEY_TYPE = StringDecoder.decode("");
    public static final String PREFS_FILE = StringDecoder.decode("");
    private static PrefsHelper instance;
    private static boolean initialized = false;
    private HashMap<String, Long> longValues;
    private HashMap<String, String> stringValues;
    private HashMap<String, Integer> intValues;
    private HashMap<String, Boolean> booleanValues;
    private SharedPreferences prefs;
    private AsyncPrefsWriter writer;

    private void reload(Context context) {
        this.prefs = bbase.cca().getSharedPreferences(PREFS_FILE, 0);
        this.writer.attachPrefs(this.prefs);
    }

    private PrefsHelper(Context context) {
        this.longValues = new HashMap();
        this.intValues = new HashMap();
        this.stringValues = new HashMap();
        this.booleanValues = new HashMap();
        this.prefs = context.getSharedPreferences(StringDecoder.decode(""), 0);
        HandlerThread thread = new HandlerThread(StringDecoder.decode(""));
        thread.start();
        this.writer = new AsyncPrefsWriter(thread.getLooper(), this.prefs);
    }

    public static PrefsHelper getInstance() {
        return obtain(bbase.cca());
    }

    public static PrefsHelper obtain(Context context) {
        if (instance == null) {
            instance = new PrefsHelper(context);
            initialized = true;
        }
        return instance;
    }

    public boolean contains(String key) {
        if (this.longValues.containsKey(key)) {
            if (this.longValues.get(key) == null) {
                return false;
            }
            return true;
        } else if (this.intValues.containsKey(key)) {
            if (this.intValues.get(key) == null) {
                return false;
            }
            return true;
        } else if (this.stringValues.containsKey(key)) {
            if (this.stringValues.get(key) == null) {
                return false;
            }
            return true;
        } else if (this.booleanValues.containsKey(key)) {
            if (this.booleanValues.get(key) == null) {
                return false;
            }
            return true;
        } else if (this.prefs.contains(key)) {
            return true;
        } else {
            return false;
        }
    }

    public PrefsHelper putBoolean(String key, boolean value) {
        this.booleanValues.put(key, value);
        this.writer.queueBoolean(key, value);
        return this;
    }

    public boolean getBoolean(String key, boolean defaultValue) {
        if (this.booleanValues.containsKey(key)) {
            Boolean result = this.booleanValues.get(key);
            return result != null ? result.booleanValue() : defaultValue;
        } else {
            if (this.prefs != null) {
                defaultValue = this.prefs.getBoolean(key, defaultValue);
            }
            this.booleanValues.put(key, Boolean.valueOf(defaultValue));
            return defaultValue;
        }
    }

    public PrefsHelper putInt(String key, int value) {
        this.intValues.put(key, Integer.valueOf(value));
        this.writer.queueInt(key, value);
        return this;
    }

    public int getInt(String key, int defaultValue) {
        if (this.intValues.containsKey(key)) {
            Integer result = this.intValues.get(key);
            return result != null ? result.intValue() : defaultValue;
        } else {
            if (this.prefs != null) {
                defaultValue = this.prefs.getInt(key, defaultValue);
            }
            this.intValues.put(key, Integer.valueOf(defaultValue));
            return defaultValue;
        }
    }

    public PrefsHelper putLong(String key, long value) {
        this.longValues.put(key, Long.valueOf(value));
        this.writer.queueLong(key, value);
        return this;
    }

    public long getLong(String key, long defaultValue) {
        if (this.longValues.containsKey(key)) {
            Long result = this.longValues.get(key);
            return result != null ? result.longValue() : defaultValue;
        } else {
            if (this.prefs != null) {
                defaultValue = this.prefs.getLong(key, defaultValue);
            }
            this.longValues.put(key, Long.valueOf(defaultValue));
            return defaultValue;
        }
    }

    public PrefsHelper putString(String key, String value) {
        this.stringValues.put(key, value);
        this.writer.queueString(key, value);
        return this;
    }

    public String getString(String key, String defaultValue) {
        if (this.stringValues.containsKey(key)) {
            String result = this.stringValues.get(key);
            return result == null ? defaultValue : result;
        } else {
            if (this.prefs != null) {
                defaultValue = this.prefs.getString(key, defaultValue);
            }
            this.stringValues.put(key, defaultValue);
            return defaultValue;
        }
    }

    public void setStringSetting(SettingId settingId, String stringValue) {
        saveString(keyOf(settingId), stringValue);
    }

    public int getIntSetting(SettingId settingId) {
        return readInt(keyOf(settingId), 0);
    }

    public void setIntSetting(SettingId settingId, int value) {
        writeInt(keyOf(settingId), value);
    }

    private void writeInt(String key, int value) {
        this.intValues.put(key, Integer.valueOf(value));
        SharedPreferences.Editor editor = this.prefs.edit();
        editor.putInt(key, value);
        commitEditor(editor);
    }

    public String getStringSetting(SettingId settingId) {
        return readString(keyOf(settingId), SettingDefaults.DEFAULT_STRING);
    }

    private String keyOf(SettingId settingId) {
        if (settingId != null) {
            return settingId.getBaseKey();
        }
        return null;
    }

    private int readInt(String key, int defVal) {
        if (key == null) {
            return 0;
        }
        if (contains(key)) {
            return getInt(key, defVal);
        }
        Object obj = loadResourceValue(bbase.cca(), key);
        if (obj == null) {
            return defVal;
        }
        return ((Integer) obj).intValue();
    }

    public String readString(String key, String defVal) {
        if (key == null) {
            return null;
        }
        if (contains(key)) {
            return getString(key, defVal);
        }
        Object obj = loadResourceValue(bbase.cca(), key);
        if (obj == null) {
            return defVal;
        }
        return (String) obj;
    }

    public void saveString(String key, String value) {
        this.stringValues.put(key, value);
        SharedPreferences.Editor editor = this.prefs.edit();
        editor.putString(key, value);
        commitEditor(editor);
    }

    private void commitEditor(SharedPreferences.Editor editor) {
        editor.commit();
        reload(bbase.cca());
    }

    private Object loadResourceValue(Context context, String key) {
        String prefsKey = bbase.cca().getPackageName() + StringDecoder.decode("") + key;
        Resources resources = context.getResources();
        Object resourceValue = null;
        try {
            int resId = resources.getIdentifier(prefsKey, StringDecoder.decode(""), null);
            if (resId > 0) {
                resourceValue = Integer.valueOf(resources.getInteger(resId));
            } else {
                resId = resources.getIdentifier(prefsKey, StringDecoder.decode(""), null);
                if (resId > 0) {
                    resourceValue = context.getString(resId);
                } else {
                    resId = resources.getIdentifier(prefsKey, StringDecoder.decode(""), null);
                    if (resId > 0) {
                        resourceValue = Boolean.valueOf(resources.getBoolean(resId));
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return resourceValue;
    }

    // Writes queued values to the preferences on a background looper.
    static class AsyncPrefsWriter extends Handler {
        private static final String EXTRA_KEY = StringDecoder.decode("");
        private static final String EXTRA_VALUE = StringDecoder.decode("");
        private SharedPreferences pendingPrefs;
        private SharedPreferences prefs;

        void attachPrefs(SharedPreferences prefs) {
            this.pendingPrefs = prefs;
            sendEmptyMessage(1);
        }

        AsyncPrefsWriter(Looper looper, SharedPreferences prefs) {
            super(looper);
            this.prefs = prefs;
        }

        @Override
        public void handleMessage(Message message) {
            if (message.what == 1) {
                prefs = pendingPrefs;
            } else {
                if (prefs == null) {
                    return;
                }
                Bundle data = message.getData();
                if (data != null) {
                    String key = data.getString(EXTRA_KEY);
                    if (!TextUtils.isEmpty(key)) {
                        int what = message.what;
                        try {
                            if (what == 2) {
                                prefs.edit().remove(key).commit();
                            } else if (what == 3) {
                                long longValue = data.getLong(EXTRA_VALUE);
                                prefs.edit().putLong(key, longValue).commit();
                            } else if (what == 4) {
                                int intValue = data.getInt(EXTRA_VALUE);
                                prefs.edit().putInt(key, intValue).commit();
                            } else if (what == 5) {
                                String stringValue = data.getString(EXTRA_VALUE);
                                prefs.edit().putString(key, stringValue).commit();
                            } else if (what == 6) {
                                boolean booleanValue = data.getBoolean(EXTRA_VALUE);
                                prefs.edit().putBoolean(key, booleanValue).commit();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        }

        void queueLong(String key, long value) {
            Message message = new Message();
            message.what = 3;
            Bundle bundle = new Bundle();
            bundle.putString(EXTRA_KEY, key);
            bundle.putLong(EXTRA_VALUE, value);
            message.setData(bundle);
            sendMessage(message);
        }

        void queueInt(String key, int value) {
            Message message = new Message();
            message.what = 4;
            Bundle bundle = new Bundle();
            bundle.putString(EXTRA_KEY, key);
            bundle.putInt(EXTRA_VALUE, value);
            message.setData(bundle);
            sendMessage(message);
        }

        void queueString(String key, String value) {
            Message message = new Message();
            message.what = 5;
            Bundle bundle = new Bundle();
            bundle.putString(EXTRA_KEY, key);
            bundle.putString(EXTRA_VALUE, value);
            message.setData(bundle);
            sendMessage(message);
        }

        void queueBoolean(String key, boolean value) {
            Message message = new Message();
            message.what = 6;
            Bundle bundle = new Bundle();
            bundle.putString(EXTRA_KEY, key);
            bundle.putBoolean(EXTRA_VALUE, value);
            message.setData(bundle);
            sendMessage(message);
        }
    }
}
