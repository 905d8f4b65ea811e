/* Stand-in for the AVFS file cache SDK (not served by any registry): one file cache per module, on disk under the
 * process's temporary folder (the app's cache folder on Android). */
package com.taobao.alivfssdk.cache;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

public class AVFSCacheManager {
    private static final AVFSCacheManager instance = new AVFSCacheManager();
    private final Map<String, AVFSCache> caches = new HashMap<>();

    public static AVFSCacheManager getInstance() {
        return instance;
    }

    public synchronized AVFSCache cacheForModule(String module) {
        if (module == null) {
            return null;
        }
        AVFSCache cache = caches.get(module);
        if (cache == null) {
            cache = new AVFSCache(new File(new File(System.getProperty("java.io.tmpdir"), "avfs"), "m" + module.hashCode()));
            caches.put(module, cache);
        }
        return cache;
    }
}
