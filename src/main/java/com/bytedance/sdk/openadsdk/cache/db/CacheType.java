package com.bytedance.sdk.openadsdk.cache.db;

/**
 * The two caches of the preload engine: 0 the main cache, 1 the local source.
 */
public final class CacheType {
    private CacheType() {
    }

    public static int of(boolean local) {
        return local ? 1 : 0;
    }
}
