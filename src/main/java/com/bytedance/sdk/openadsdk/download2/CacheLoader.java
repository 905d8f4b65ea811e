package com.bytedance.sdk.openadsdk.download2;

/**
 * Gives the address a host's request goes to (a local cache or a CDN node in front of the host), or null.
 */
interface CacheLoader {
    String load(String host);
}
