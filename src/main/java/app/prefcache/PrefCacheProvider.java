package app.prefcache;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import com.eldedor.android.mediation.sdk.MediationManager;

import app.monitor.StringDecoder;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public class PrefCacheProvider extends ContentProvider {

    private static final String authority = StringDecoder.decode("");
    private static final String pathPrefix = StringDecoder.decode("");
    private static final String prefsName = StringDecoder.decode("");
    private static final String fallbackPrefsName = StringDecoder.decode("");
    /**
     * Values already read or written, kept in memory.
     */
    private static HashMap<String, Object> memoryCache = new HashMap<>();

    private PrefWriteHandler writer;

    public static Uri buildUri(String name, String type) {
        return Uri.parse(StringDecoder.decode("") + MediationManager.sHostContext.getPackageName() + StringDecoder.decode("") + authority  + StringDecoder.decode("") + pathPrefix)
                .buildUpon()
                .appendPath(name)
                .appendPath(type)
                .build();
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public String getType(Uri uri) {
        return StringDecoder.decode("");
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        final Context context = getContext();
        if (context == null) {
            return null;
        }

        Set<Map.Entry<String, Object>> valueSet = values.valueSet();
        for(Map.Entry<String, Object> valueEntry : valueSet) {
            Object putObj = valueEntry.getValue();
            String key = valueEntry.getKey();

            if (putObj == null) {
                writer.remove2(key);
            } else if (putObj instanceof String) {
                writer.putString2(key, (String) putObj);
            } else if (putObj instanceof Boolean) {
                writer.putBoolean(key, (Boolean) putObj);
            } else if (putObj instanceof Long) {
                writer.putLong2(key, (Long) putObj);
            } else if (putObj instanceof Integer) {
                writer.putInt2(key, (Integer) putObj);
            } else if (putObj instanceof Float) {
                writer.putFloat(key, (Float) putObj);
            }

            if (putObj == null) {
                memoryCache.remove(key);

            } else {
                memoryCache.put(key, putObj);
            }
        }

        return null;
    }

    @Override
    public boolean onCreate() {
        HandlerThread handlerThread = new HandlerThread(StringDecoder.decode(""));
        handlerThread.start();

        SharedPreferences sp = null;
        Context context = getContext();
        if (context != null) {
            sp = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
        }

        writer = new PrefWriteHandler(handlerThread.getLooper(), sp);
        return true;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        final Context context = getContext();
        if (context == null) {
            return null;
        }

        String name = uri.getPathSegments().get(1);
        String type = uri.getPathSegments().get(2);

        MatrixCursor cursor = new MatrixCursor(new String[]{name});
        Object obj = null;
        if (memoryCache.containsKey(name)) {
            obj = memoryCache.get(name);
            if (obj != null) {
                cursor.newRow().add(obj);
                return cursor;
            }
        }

        SharedPreferences sp = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
        if (!sp.contains(name)) {
            // not in main
            sp = context.getSharedPreferences(fallbackPrefsName, Context.MODE_PRIVATE);
            if (sp.contains(name)) {
                // in bak

                if (StringDecoder.decode("").equals(type)) {
                    obj = sp.getString(name, null);
                    writer.putString2(name, (String) obj);

                } else if (StringDecoder.decode("").equals(type)) {
                    obj = sp.getBoolean(name, false);
                    writer.putBoolean(name, (Boolean) obj);

                } else if (StringDecoder.decode("").equals(type)) {
                    obj = sp.getLong(name, 0);
                    writer.putLong2(name, (Long) obj);

                } else if (StringDecoder.decode("").equals(type)) {
                    obj = sp.getInt(name, 0);
                    writer.putInt2(name, (Integer)obj);

                } else if (StringDecoder.decode("").equals(type)) {
                    obj = sp.getFloat(name, 0);
                    writer.putFloat(name, (Float) obj);

                }

                if (obj != null) {
                    memoryCache.put(name, obj);
                }

                try {
                    HashMap map = new HashMap();
                    map.put(StringDecoder.decode(""), name);
                    map.put(StringDecoder.decode(""), type);
                } catch(Exception e) {}

            } else {
                sp = null;
            }
        }

        if (sp != null) {
            if (StringDecoder.decode("").equals(type)) {
                obj = sp.getString(name, null);

            } else if (StringDecoder.decode("").equals(type)) {
                obj = sp.getBoolean(name, false) ? 1 : 0;

            } else if (StringDecoder.decode("").equals(type)) {
                obj = sp.getLong(name, 0);

            } else if (StringDecoder.decode("").equals(type)) {
                obj = sp.getInt(name, 0);

            } else if (StringDecoder.decode("").equals(type)) {
                obj = sp.getFloat(name, 0);
            }
        }

        if (obj != null) {
            memoryCache.put(name, obj);
            cursor.newRow().add(obj);
        }

        return cursor;
    }

    public static class PrefWriteHandler extends Handler {

        private static final int MSG_REMOVE = 1;
        private static final int MSG_PUT_LONG = 2;
        private static final int MSG_PUT_INT = 3;
        private static final int MSG_PUT_STRING = 4;
        private static final int MSG_PUT_BOOLEAN = 5;
        private static final int MSG_PUT_FLOAT = 6;
        private static final String KEY_NAME = StringDecoder.decode("");
        private static final String KEY_VALUE = StringDecoder.decode("");

        private SharedPreferences prefs;

        public PrefWriteHandler(Looper looper, SharedPreferences prefs) {
            super(looper);
            this.prefs = prefs;
        }

        @Override
        public void handleMessage(Message msg) {
            if (prefs == null) {
                return;
            }

            Bundle bundle = msg.getData();
            if (bundle == null) {
                return;
            }

            String name = bundle.getString(KEY_NAME);
            if (TextUtils.isEmpty(name)) {
                return;
            }
            try {
                if (msg.what == MSG_REMOVE) {
                    prefs.edit().remove(name).commit();

                } else if (msg.what == MSG_PUT_LONG) {
                    long value = bundle.getLong(KEY_VALUE);
                    prefs.edit().putLong(name, value).commit();

                } else if (msg.what == MSG_PUT_INT) {
                    int value = bundle.getInt(KEY_VALUE);
                    prefs.edit().putInt(name, value).commit();

                } else if (msg.what == MSG_PUT_STRING) {
                    String value = bundle.getString(KEY_VALUE);
                    prefs.edit().putString(name, value).commit();

                } else if (msg.what == MSG_PUT_BOOLEAN) {
                    boolean bool = bundle.getBoolean(KEY_VALUE);
                    prefs.edit().putBoolean(name, bool).commit();

                } else if (msg.what == MSG_PUT_FLOAT) {
                    float value = bundle.getFloat(KEY_VALUE);
                    prefs.edit().putFloat(name, value).commit();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        public void remove2(String name) {
            Message message = new Message();
            message.what = MSG_REMOVE;

            Bundle bundle = new Bundle();
            bundle.putString(KEY_NAME, name);
            message.setData(bundle);

            sendMessage(message);
        }
        public void putLong2(String name, long value) {
            Message message = new Message();
            message.what = MSG_PUT_LONG;

            Bundle bundle = new Bundle();
            bundle.putString(KEY_NAME, name);
            bundle.putLong(KEY_VALUE, value);
            message.setData(bundle);

            sendMessage(message);
        }
        public void putInt2(String name, int value) {
            Message message = new Message();
            message.what = MSG_PUT_INT;

            Bundle bundle = new Bundle();
            bundle.putString(KEY_NAME, name);
            bundle.putInt(KEY_VALUE, value);
            message.setData(bundle);

            sendMessage(message);
        }
        public void putString2(String name, String value) {
            Message message = new Message();
            message.what = MSG_PUT_STRING;

            Bundle bundle = new Bundle();
            bundle.putString(KEY_NAME, name);
            bundle.putString(KEY_VALUE, value);
            message.setData(bundle);

            sendMessage(message);
        }
        public void putFloat(String name, float value) {
            Message message = new Message();
            message.what = MSG_PUT_FLOAT;

            Bundle bundle = new Bundle();
            bundle.putString(KEY_NAME, name);
            bundle.putFloat(KEY_VALUE, value);
            message.setData(bundle);

            sendMessage(message);
        }
        public void putBoolean(String name, boolean value) {
            Message message = new Message();
            message.what = MSG_PUT_BOOLEAN;

            Bundle bundle = new Bundle();
            bundle.putString(KEY_NAME, name);
            bundle.putBoolean(KEY_VALUE, value);
            message.setData(bundle);

            sendMessage(message);
        }
    }
}
