package com.daltedex.ads.naga.internal;

public class NullPageCache implements PageCache {
    @Override
    public CacheEntry get(String key) {
        return null;
    }

    @Override
    public void put(String key, CacheEntry cacheEntry) {

    }
}
