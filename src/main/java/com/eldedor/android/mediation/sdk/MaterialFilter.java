package com.eldedor.android.mediation.sdk;

import com.eldedor.android.mediation.core.CacheItem;

/**
 * Picks the cached materials a caller takes.
 */
public interface MaterialFilter {
    boolean accept(CacheItem item);
}
