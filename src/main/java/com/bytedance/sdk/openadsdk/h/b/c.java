package com.bytedance.sdk.openadsdk.h.b;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;
import android.text.TextUtils;
import android.util.SparseArray;

import com.bytedance.sdk.openadsdk.cache.db.CacheEntry;

import app.monitor.StringDecoder;

import java.util.Collection;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executor;
import java.util.concurrent.LinkedBlockingDeque;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class c {
    private final d c_3;

    private volatile SQLiteStatement e;
    private static volatile c b;

    private final SparseArray<Map<String, CacheEntry>> a = new SparseArray<>(2);
    private final Executor d = new ThreadPoolExecutor(0, 1, 60L, TimeUnit.SECONDS, new LinkedBlockingDeque<Runnable>());

    public static c a(Context context) {
        if (b == null) {
            synchronized (c.class) {
                if (b == null) {
                    b = new c(context);
                }
            }
        }
        return b;
    }

    private c(Context context) {
        c_3 = new d(context.getApplicationContext());

        a.put(0, new ConcurrentHashMap<String, CacheEntry>());
        a.put(1, new ConcurrentHashMap<String, CacheEntry>());
    }

    public CacheEntry a(String key, int what) {
        if (TextUtils.isEmpty(key)) {
            return null;
        }

        Map<String, CacheEntry> cacheMap = a.get(what);
        CacheEntry entry = cacheMap == null ? null : cacheMap.get(key);
        if (entry != null) {
            return entry;
        }

        try {
            Cursor cursor = c_3.getReadableDatabase().query(
                    StringDecoder.decode(""),
                    null,
                    StringDecoder.decode(""),
                    new String[]{key, String.valueOf(what)},
                    null, null, null, StringDecoder.decode("")
            );
            if (cursor != null) {
                if (cursor.getCount() > 0 && cursor.moveToNext()) {
                    String k = cursor.getString(cursor.getColumnIndex(StringDecoder.decode("")));
                    String v = cursor.getString(cursor.getColumnIndex(StringDecoder.decode("")));
                    int ex = cursor.getInt(cursor.getColumnIndex(StringDecoder.decode("")));
                    String extra = cursor.getString(cursor.getColumnIndex(StringDecoder.decode("")));
                    entry = new CacheEntry(k, v, ex, what, extra);
                }
                cursor.close();
            }

            if (entry != null && cacheMap != null) {
                cacheMap.put(key, entry);
            }
            return entry;
        } catch (Throwable ignored) {
        }

        return null;
    }

    public void a(final CacheEntry entry) {
        if (entry == null) {
            return;
        }

        Map<String, CacheEntry> cacheMap = a.get(entry.type);
        if (cacheMap != null) {
            cacheMap.put(entry.key, entry);
        }

        d.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    if (e == null) {
                        e = c_3.getWritableDatabase().compileStatement(
                                StringDecoder.decode("")
                        );
                    } else {
                        e.clearBindings();
                    }

                    e.bindString(1, entry.key);
                    e.bindString(2, entry.contentType);
                    e.bindLong(3, entry.contentLength);
                    e.bindLong(4, entry.type);
                    e.bindString(5, entry.extra);

                    e.executeInsert();
                } catch (Throwable ignored) {
                }
            }
        });
    }

    public void a(Collection<String> keys, int type) {
        if (keys == null || keys.isEmpty()) {
            return;
        }

        String[] args = new String[keys.size() + 1];

        int i = -1;
        Map<String, CacheEntry> cacheMap = a.get(type);
        for (String key : keys) {
            if (cacheMap != null) {
                cacheMap.remove(key);
            }
            args[++i] = key;
        }
        args[++i] = String.valueOf(type);

        try {
            c_3.getWritableDatabase().delete(
                    StringDecoder.decode(""),
                    StringDecoder.decode("") + b(args.length) + StringDecoder.decode("")
                            + StringDecoder.decode("") + StringDecoder.decode(""),
                    args
            );
        } catch (Throwable ignored) {
        }
    }

    private String b(int n) {
        if (n <= 0) {
            return "";
        }
        StringBuilder builder = new StringBuilder(n << 1);
        builder.append(StringDecoder.decode(""));
        for (int j = 1; j < n; j++) {
            builder.append(StringDecoder.decode(""));
        }
        return builder.toString();
    }

    public void a(final int type) {
        Map<String, CacheEntry> cacheMap = a.get(type);
        if (cacheMap != null) {
            cacheMap.clear();
        }

        d.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    c_3.getWritableDatabase().delete(
                            StringDecoder.decode(""),
                            StringDecoder.decode(""),
                            new String[]{String.valueOf(type)}
                    );
                } catch (Throwable ignored) {
                }
            }
        });
    }
}
