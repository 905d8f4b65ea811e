/* Stand-in for the AVFS file cache SDK (not served by any registry): the size limits of a module's cache. */
package com.taobao.alivfssdk.cache;

public class AVFSCacheConfig {
    public long limitSize = 10 * 1024 * 1024;
    public long fileMemMaxSize = 1024 * 1024;
}
