package com.daltedex.ads.naga.internal;

/** Keeps what is known of each proxied source (length, type) by its URL. */
public interface PageCache {
    CacheEntry get(String key);

    void put(String key, CacheEntry cacheEntry);
}
