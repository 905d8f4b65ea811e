package com.bytedance.sdk.openadsdk.cache.db;

/**
 * What the preload cache knows of one cached file: its key, content type and full length, the cache it is in
 * ({@link CacheType}) and the request and answer headers it was fetched with (JSON).
 */
public class CacheEntry {
    public final String key;
    public final String contentType;
    public final int contentLength;
    public final int type;
    public final String extra;

    public CacheEntry(String key, String contentType, int contentLength, int type, String extra) {
        this.key = key;
        this.contentType = contentType;
        this.contentLength = contentLength;
        this.type = type;
        this.extra = extra;
    }
}
