package com.bytedance.sdk.openadsdk.download2.net;

import java.util.Map;

/**
 * A request of the preload engine: address, flags (4: HEAD), headers (the range among them) and the cache and
 * CDN addresses its host's loaders gave.
 */
public class HttpRange {
    public String url;
    public int flags;
    public Map<String, String> headers;
    public String cache;
    public String cdnCache;
}
