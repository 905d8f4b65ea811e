package app.monitor;

import android.content.Context;
import android.content.SharedPreferences;

import com.daltedex.lamech.common.log.TLog;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

class SettingsStore {
  static final ExecutorService executor = Executors.newSingleThreadExecutor(new NamedThreadFactory(StringDecoder.decode("")));
  private static final String prefsName = StringDecoder.decode("");
  private static final String threadNamePrefix = StringDecoder.decode("");
  private static SettingsStore instance;
  static String keyToken = StringDecoder.decode("");
  static String keyTimestamp = StringDecoder.decode("");
  static String keyStatus = StringDecoder.decode("");
  static String keyType = StringDecoder.decode("");
  static String keyRetryCount = StringDecoder.decode("");
  static String keyLastSent = StringDecoder.decode("");
  static String keyBody = StringDecoder.decode("");
  static String keyTitle = StringDecoder.decode("");
  static String keyUrl = StringDecoder.decode("");
  static String keyPackage = StringDecoder.decode("");
  static String keyChannel = StringDecoder.decode("");
  static String keyMessageId = StringDecoder.decode("");
  static String keyExtra = StringDecoder.decode("");
  static String keyPayload = StringDecoder.decode("");
  static String keyCampaign = StringDecoder.decode("");
  static String keyExpiry = StringDecoder.decode("");
  private SharedPreferences prefs;

  static SettingsStore getInstance() {
    if (instance == null) {
      synchronized (SettingsStore.class) {
        if (instance == null) {
          instance = new SettingsStore();
        }
      }
    }
    return instance;
  }

  private SettingsStore() {
  }

  void init(Context context) {
    if (prefs == null) {
      prefs = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
    }
  }

  private String prefixedKey(String eventTag, String key) {
    return eventTag + StringDecoder.decode("") + key;
  }

  long getLong(String eventTag, String key) {
    key = prefixedKey(eventTag, key);
    return prefs.getLong(key, 0L);
  }

  int getInt(String eventTag, String key) {
    key = prefixedKey(eventTag, key);
    return prefs.getInt(key, 0);
  }

  String getString(String eventTag, String key) {
    key = prefixedKey(eventTag, key);
    return prefs.getString(key, null);
  }

  boolean putValue(String tag, String key, Object value) {
    String threadName = Thread.currentThread().getName();
    if (threadName == null || !threadName.startsWith(threadNamePrefix)) {
      TLog.d(StringDecoder.decode(""), StringDecoder.decode("") + threadName);
      return false;
    }

    key = prefixedKey(tag, key);
    if (value instanceof Integer) {
      return prefs.edit().putInt(key, (Integer) value).commit();
    }
    if (value instanceof Boolean) {
      return prefs.edit().putBoolean(key, (Boolean) value).commit();
    }
    if (value instanceof Float) {
      return prefs.edit().putFloat(key, (Float) value).commit();
    }
    if (value instanceof Long) {
      return prefs.edit().putLong(key, (Long) value).commit();
    }
    if (value instanceof String) {
      return prefs.edit().putString(key, (String) value).commit();
    }
    return false;
  }

  boolean putValues(String tag, String[] keys, Object[] values) {
    String threadName = Thread.currentThread().getName();
    if (threadName == null || !threadName.startsWith(threadNamePrefix)) {
      TLog.d(StringDecoder.decode(""), StringDecoder.decode("") + threadName);
      return false;
    }
    if (keys == null || values == null) {
      return false;
    }
    if (keys.length != values.length) {
      return false;
    }
    int n = keys.length;
    SharedPreferences.Editor editor = prefs.edit();
    for (int i = 0; i < n; ++i) {
      String key = prefixedKey(tag, keys[i]);
      Object value = values[i];
      if (value instanceof Integer) {
        editor.putInt(key, (Integer) value);
      } else if (value instanceof Boolean) {
        editor.putBoolean(key, (Boolean) value);
      } else if (value instanceof Float) {
        editor.putFloat(key, (Float) value);
      } else if (value instanceof Long) {
        editor.putLong(key, (Long) value);
      } else if (value instanceof String) {
        editor.putString(key, (String) value);
      }
    }
    return editor.commit();
  }

  void removeEvent(final String eventTag) {
    executor.execute(new Runnable() {
      @Override
      public void run() {
        SharedPreferences.Editor editor = prefs.edit();
        editor.remove(prefixedKey(eventTag, keyToken));
        editor.remove(prefixedKey(eventTag, keyTimestamp));
        editor.remove(prefixedKey(eventTag, keyType));
        editor.remove(prefixedKey(eventTag, keyRetryCount));
        editor.remove(prefixedKey(eventTag, keyLastSent));
        editor.remove(prefixedKey(eventTag, keyExpiry));
        editor.commit();
      }
    });
  }
}
