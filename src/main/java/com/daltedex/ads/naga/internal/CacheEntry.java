package com.daltedex.ads.naga.internal;

/** What is known of one proxied source: its URL, its length in bytes and its MIME type. */
public class CacheEntry {
    public final String key;
    public final long timestamp;
    public final String data;

    public CacheEntry(String key, long timestamp, String data) {
        this.key = key;
        this.timestamp = timestamp;
        this.data = data;
    }
}
