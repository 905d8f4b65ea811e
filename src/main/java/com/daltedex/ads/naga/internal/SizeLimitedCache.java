package com.daltedex.ads.naga.internal;

/** A video cache folder trimmed, oldest files first, to a total size. */
public class SizeLimitedCache extends CacheFileManager {
    public final long maxSize;

    public SizeLimitedCache(long maxSize) {
        this.maxSize = maxSize;
    }
}
