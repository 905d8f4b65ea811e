/* Stand-in for the AVFS file cache SDK (not served by any registry): a module's cache. */
package com.taobao.alivfssdk.cache;

import java.io.File;

public class AVFSCache {
    private final IAVFSCache fileCache;

    AVFSCache(File dir) {
        fileCache = new IAVFSCache(dir);
    }

    public void moduleConfig(AVFSCacheConfig config) {
        fileCache.limitSize = config.limitSize;
    }

    public IAVFSCache getFileCache() {
        return fileCache;
    }
}
