/*
 * Caches are kept newest first. Adding removes any existing copy and inserts at index 0, so
 * re-adding a cache moves it to the front.
 */
package app.monitor;

import anetwork.channel.cache.Cache;

import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The registered HTTP response caches; a request uses the one registered last.
 */
public class CacheFactory {
    private static final CopyOnWriteArrayList<Cache> caches = new CopyOnWriteArrayList<>();

    public static void addCache(Cache cache) {
        caches.remove(cache);
        caches.add(0, cache);
    }

    public static void removeCache(Cache cache) {
        caches.remove(cache);
    }

    /**
     * The URL only gates on null and the headers are unused, so any non-null URL gets the front
     * cache.
     */
    public static Cache getCache(String url, Map<String, String> headers) {
        if (url == null || caches.isEmpty()) {
            return null;
        }
        return caches.get(0);
    }
}
