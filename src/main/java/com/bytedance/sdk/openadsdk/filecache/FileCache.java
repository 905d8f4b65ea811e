package com.bytedance.sdk.openadsdk.filecache;

import java.io.File;
import java.io.IOException;

/**
 * A disk cache's limit: after a file is written to the cache, {@link #trim} brings its folder back within the limit.
 */
public interface FileCache {
    void trim(File file) throws IOException;
}
