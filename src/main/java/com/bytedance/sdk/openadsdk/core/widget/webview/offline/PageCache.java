/*
 * Caches page metadata in an LruCache in front of a content provider table reached through
 * ProviderClient. getPage tries the LRU first and falls back to a provider query, storing the row
 * it finds. getAllPages stores every row it reads, and savePage updates or inserts the row and
 * then writes the item into the LRU. cachedUrls collects every key those paths see; removeUnlisted
 * compares it with the caller's keep set, at most once per seven days. That limit is tracked by a
 * timestamp kept in local or remote preferences, depending on process mode.
 */
package com.bytedance.sdk.openadsdk.core.widget.webview.offline;

import android.content.ContentValues;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.text.TextUtils;
import android.util.LruCache;

import com.bytedance.sdk.openadsdk.core.SdkContext;
import com.bytedance.sdk.openadsdk.core.model.WebCacheItem;
import com.bytedance.sdk.openadsdk.multipro.MultiProcessUtil;
import com.bytedance.sdk.openadsdk.multipro.data.RemoteSpClient;
import com.bytedance.sdk.openadsdk.multipro.provider.ProviderClient;

import app.monitor.StringDecoder;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * 页面级缓存管理器
 * 使用 LRU Cache（512KB）缓存页面元数据，支持数据库回退查询
 * 定期清理不再需要的缓存条目
 */
class PageCache {
    /**
     * Volatile so the double-checked initialization in getInstance publishes a fully built cache.
     */
    private static volatile PageCache instance;
    private LruCache<String, WebCacheItem> cache;
    /**
     * Keys seen by getPage, getAllPages or savePage in this process; removeUnlisted deletes
     * provider rows but leaves this set and the LRU unchanged.
     */
    private Set<String> cachedUrls;

    private PageCache() {
        // The budget is 512 * 1024 = 524288 units, and since sizeOf returns bytes, it caps the
        // total byte size of the stored strings.
        this.cache = new LruCache<String, WebCacheItem>(512 * 1024) {
            @Override
            protected int sizeOf(String key, WebCacheItem value) {
                return calculateSize(key, value);
            }

            // Adds the default-charset byte length of six string fields, e.g. key "abc" (3) plus
            // version "1" (1) gives 4 when the other fields are empty.
            private int calculateSize(String key, WebCacheItem value) {
                int size = 0;
                if (value != null) {
                    if (!TextUtils.isEmpty(value.getKey())) {
                        try {
                            size += value.getKey().getBytes().length;
                        } catch (Throwable e) {
                            // 忽略编码错误
                        }
                    }
                    if (!TextUtils.isEmpty(value.getVersion())) {
                        try {
                            size += value.getVersion().getBytes().length;
                        } catch (Throwable e) {
                            // 忽略编码错误
                        }
                    }
                    if (!TextUtils.isEmpty(value.getAppId())) {
                        try {
                            size += value.getAppId().getBytes().length;
                        } catch (Throwable e) {
                            // 忽略编码错误
                        }
                    }
                    if (!TextUtils.isEmpty(value.getUrl())) {
                        try {
                            size += value.getUrl().getBytes().length;
                        } catch (Throwable e) {
                            // 忽略编码错误
                        }
                    }
                    if (!TextUtils.isEmpty(value.getResourceVersion())) {
                        try {
                            size += value.getResourceVersion().getBytes().length;
                        } catch (Throwable e) {
                            // 忽略编码错误
                        }
                    }
                    if (!TextUtils.isEmpty(value.getChecksum())) {
                        try {
                            size += value.getChecksum().getBytes().length;
                        } catch (Throwable e) {
                            // 忽略编码错误
                        }
                    }
                }
                // An item with every field empty falls back to LruCache's default size of 1, so
                // each entry counts at least 1.
                return size > 0 ? size : super.sizeOf(key, value);
            }
        };
        this.cachedUrls = Collections.synchronizedSet(new HashSet<String>());
    }

    /**
     * 获取单例实例
     */
    public static PageCache getInstance() {
        if (instance == null) {
            synchronized (PageCache.class) {
                if (instance == null) {
                    instance = new PageCache();
                }
            }
        }
        return instance;
    }

    /**
     * 从缓存或数据库获取页面信息
     */
    @SuppressWarnings("deprecation")
    WebCacheItem getPage(String key) {
        if (TextUtils.isEmpty(key)) {
            return null;
        }
        // An LRU hit returns without touching the provider.
        WebCacheItem item = cache.get(String.valueOf(key));
        if (item != null) {
            return item;
        }
        // Fallback to the provider; only the first returned row is used.
        Cursor cursor = ProviderClient.query(SdkContext.getContext(), StringDecoder.decode(""), null,
                StringDecoder.decode(""), new String[]{},
                null, null, null);
        if (cursor != null) {
            try {
                if (cursor.moveToNext()) {
                    String appId = cursor.getString(cursor.getColumnIndex(StringDecoder.decode("")));
                    String queriedKey = cursor.getString(cursor.getColumnIndex(StringDecoder.decode("")));
                    String version = cursor.getString(cursor.getColumnIndex(StringDecoder.decode("")));
                    String url = cursor.getString(cursor.getColumnIndex(StringDecoder.decode("")));
                    String checksum = cursor.getString(cursor.getColumnIndex(StringDecoder.decode("")));
                    String resourceVersion = cursor.getString(cursor.getColumnIndex(StringDecoder.decode("")));
                    item = new WebCacheItem()
                            .setAppId(appId)
                            .setKey(queriedKey)
                            .setVersion(version)
                            .setUrl(url)
                            .setChecksum(checksum)
                            .setResourceVersion(resourceVersion);
                    // The row is cached under the key read from the row, and that key is also
                    // recorded for removeUnlisted.
                    cache.put(queriedKey, item);
                    cachedUrls.add(queriedKey);
                    return item;
                }
            } finally {
                if (cursor != null) {
                    cursor.close();
                }
            }
        }
        // Also reached when the query returns no cursor or no rows.
        return null;
    }

    /**
     * 获取所有缓存的页面信息
     */
    @SuppressWarnings("deprecation")
    List<WebCacheItem> getAllPages() {
        // Returns every row, and each row also refreshes the LRU, so a full scan can evict older
        // entries once the budget is exceeded.
        List<WebCacheItem> result = new ArrayList<>();
        Cursor cursor = ProviderClient.query(SdkContext.getContext(), StringDecoder.decode(""), null,
                null, null, null, null, null);
        if (cursor != null) {
            try {
                while (cursor.moveToNext()) {
                    String appId = cursor.getString(cursor.getColumnIndex(StringDecoder.decode("")));
                    String key = cursor.getString(cursor.getColumnIndex(StringDecoder.decode("")));
                    String version = cursor.getString(cursor.getColumnIndex(StringDecoder.decode("")));
                    String url = cursor.getString(cursor.getColumnIndex(StringDecoder.decode("")));
                    String checksum = cursor.getString(cursor.getColumnIndex(StringDecoder.decode("")));
                    String resourceVersion = cursor.getString(cursor.getColumnIndex(StringDecoder.decode("")));
                    result.add(new WebCacheItem()
                            .setAppId(appId)
                            .setKey(key)
                            .setVersion(version)
                            .setUrl(url)
                            .setChecksum(checksum)
                            .setResourceVersion(resourceVersion));
                    // The returned item and the cached item are the same object, so setters called
                    // on it later, as updateAll does, also change the LRU copy.
                    cache.put(key, result.get(result.size() - 1));
                    cachedUrls.add(key);
                }
            } finally {
                if (cursor != null) {
                    cursor.close();
                }
            }
        }
        return result;
    }

    /**
     * 保存页面信息到缓存和数据库
     */
    @SuppressWarnings("deprecation")
    void savePage(WebCacheItem item) {
        // The item must be non-null; an empty key skips both the provider and the LRU.
        if (TextUtils.isEmpty(item.getKey())) {
            return;
        }
        Cursor cursor = ProviderClient.query(SdkContext.getContext(), StringDecoder.decode(""), null,
                StringDecoder.decode(""), new String[]{},
                null, null, null);
        // The row count decides between update and insert; a null cursor counts as no row, so the
        // item is inserted.
        boolean exists = cursor != null && cursor.getCount() > 0;
        if (cursor != null) {
            try {
                cursor.close();
            } catch (Throwable e) {
                // 忽略关闭错误
            }
        }
        ContentValues values = new ContentValues();
        values.put(StringDecoder.decode(""), item.getAppId());
        values.put(StringDecoder.decode(""), item.getKey());
        values.put(StringDecoder.decode(""), item.getVersion());
        values.put(StringDecoder.decode(""), item.getUrl());
        values.put(StringDecoder.decode(""), item.getChecksum());
        values.put(StringDecoder.decode(""), item.getResourceVersion());
        if (exists) {
            ProviderClient.update(SdkContext.getContext(), StringDecoder.decode(""), values,
                    StringDecoder.decode(""), new String[]{});
        } else {
            ProviderClient.insert(SdkContext.getContext(), StringDecoder.decode(""), values);
        }
        // The LRU and key set are updated after the provider call, whatever that call did.
        cache.put(item.getKey(), item);
        cachedUrls.add(item.getKey());
    }

    /**
     * 删除不在保留列表中的缓存条目（每 7 天最多执行一次）
     */
    @SuppressWarnings("deprecation")
    void removeUnlisted(Set<String> keepUrls) {
        // A null or empty keep set means do nothing, not delete everything.
        if (keepUrls == null || keepUrls.isEmpty()) {
            return;
        }
        // Passing this check also stores the current time, so a call that finds nothing to delete
        // still uses up the seven-day window.
        if (!isCleanupDue()) {
            return;
        }
        List<String> urlsToDelete = new ArrayList<>();
        // Only keys this process has seen are candidates, so provider rows never loaded since
        // start-up are not deleted.
        for (String url : cachedUrls) {
            if (!keepUrls.contains(url)) {
                urlsToDelete.add(url);
            }
        }
        if (urlsToDelete.size() > 0) {
            // All the selected keys go into a single delete as selection arguments.
            ProviderClient.delete(SdkContext.getContext(), StringDecoder.decode(""),
                    StringDecoder.decode(""), urlsToDelete.toArray(new String[0]));
        }
    }

    /**
     * 检查是否需要执行清理（每 7 天一次）
     * 支持多进程环境
     */
    private boolean isCleanupDue() {
        // 7 * 24 * 60 * 60 * 1000 = 604800000 ms.
        long intervalMs = 7L * 24 * 60 * 60 * 1000;
        long lastTime = 0L;

        // In multi-process mode the timestamp is kept through RemoteSpClient, so all processes
        // share one clean-up schedule.
        if (MultiProcessUtil.isMultiProcess()) {
            lastTime = RemoteSpClient.getLong(StringDecoder.decode(""),
                    StringDecoder.decode(""), 0L);
        } else {
            lastTime = getPrefs().getLong(StringDecoder.decode(""), 0L);
        }

        long now = System.currentTimeMillis();
        // A missing timestamp reads as 0, so the first check is always due; a last run three days
        // ago gives a difference below the window and returns false.
        if (now - lastTime < intervalMs) {
            return false;
        } else {
            // The new timestamp goes to the same store it was read from.
            if (MultiProcessUtil.isMultiProcess()) {
                RemoteSpClient.putLong(StringDecoder.decode(""),
                        StringDecoder.decode(""), now);
            } else {
                getPrefs().edit()
                        .putLong(StringDecoder.decode(""), now)
                        .apply();
            }
        }
        return true;
    }

    /**
     * 获取 SharedPreferences
     */
    private SharedPreferences getPrefs() {
        return SdkContext.getContext().getSharedPreferences(
                StringDecoder.decode(""), Context.MODE_PRIVATE);
    }

    /**
     * 获取数据库表名
     */
    public static String getTableName() {
        // The name is rebuilt by concatenation on every call and is not cached.
        return (StringDecoder.decode("") + StringDecoder.decode("")
                + StringDecoder.decode("") + StringDecoder.decode("")
                + StringDecoder.decode("") + StringDecoder.decode("")
                + StringDecoder.decode("") + StringDecoder.decode("")
                + StringDecoder.decode("") + StringDecoder.decode("")
                + StringDecoder.decode("") + StringDecoder.decode("")
                + StringDecoder.decode("") + StringDecoder.decode("")
                + StringDecoder.decode("") + StringDecoder.decode(""));
    }
}
