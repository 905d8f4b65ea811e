package com.bytedance.sdk.openadsdk.download2;

/**
 * The cache and CDN loaders of the requests that the proxy makes (none are set: requests go to their hosts).
 */
final class NetworkConfigRegistry {
    private static final NetworkConfigRegistry INSTANCE = new NetworkConfigRegistry();
    private volatile CacheLoader cacheLoader;
    private volatile CacheLoader cdnLoader;

    static NetworkConfigRegistry getInstance() {
        return INSTANCE;
    }

    CacheLoader getCacheLoader() {
        return cacheLoader;
    }

    CacheLoader getCdnLoader() {
        return cdnLoader;
    }
}
