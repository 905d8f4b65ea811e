package com.bytedance.sdk.openadsdk.download2;

import com.bytedance.sdk.openadsdk.download2.cache.MainCache;
import com.bytedance.sdk.openadsdk.h.b.c;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/**
 * The loads that the local proxy runs for a player, by cache type and key, with the caches they write to; a
 * preload of a key that the proxy is loading is skipped.
 */
final class LoaderRegistry {
    private static final LoaderRegistry INSTANCE = new LoaderRegistry();
    private final Set<String> running = Collections.synchronizedSet(new HashSet<>());
    private volatile MainCache mainCache;
    private volatile c pageCache;

    static LoaderRegistry getInstance() {
        return INSTANCE;
    }

    void setMainCache(MainCache mainCache) {
        this.mainCache = mainCache;
    }

    void setPageCache(c pageCache) {
        this.pageCache = pageCache;
    }

    boolean isRunning(int type, String key) {
        return running.contains(type + "/" + key);
    }
}
