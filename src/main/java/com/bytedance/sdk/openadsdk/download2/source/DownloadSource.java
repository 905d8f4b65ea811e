package com.bytedance.sdk.openadsdk.download2.source;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

/**
 * A folder that preloaded files are written to, one file per key; a file in use is counted so that it is not
 * removed while a task writes it.
 */
public abstract class DownloadSource {
    public final File directory;
    private final Map<String, Integer> inUse = new HashMap<>();

    protected DownloadSource(File directory) {
        this.directory = directory;
        directory.mkdirs();
    }

    public File getFile(String key) {
        return new File(directory, key);
    }

    public synchronized void acquire(String key) {
        Integer count = inUse.get(key);
        inUse.put(key, count == null ? 1 : count + 1);
    }

    public void release(String key) {
        synchronized (this) {
            Integer count = inUse.get(key);
            if (count == null || count <= 1) {
                inUse.remove(key);
            } else {
                inUse.put(key, count - 1);
            }
        }
        onReleased(key);
    }

    protected synchronized boolean isInUse(String key) {
        return inUse.containsKey(key);
    }

    /** Called when a task is done with a file. */
    protected void onReleased(String key) {
    }
}
