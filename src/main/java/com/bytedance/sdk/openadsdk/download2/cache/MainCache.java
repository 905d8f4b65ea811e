package com.bytedance.sdk.openadsdk.download2.cache;

import com.bytedance.sdk.openadsdk.download2.source.DownloadSource;

import java.io.File;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashSet;
import java.util.Set;

/**
 * The main cache of the preload engine: a folder kept under a size limit; when a task is done with a file, the
 * least recently modified files not in use are removed until the folder fits, and the listener hears their keys.
 */
public class MainCache extends DownloadSource {
    private final long maxSize;
    private volatile Listener listener;

    public MainCache(File directory, long maxSize) {
        super(directory);
        this.maxSize = maxSize;
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    @Override
    protected void onReleased(String key) {
        trim();
    }

    /** Removes the oldest files not in use until the folder is within the limit. */
    public void trim() {
        File[] files = directory.listFiles();
        if (files == null) {
            return;
        }
        long total = 0;
        for (File f : files) {
            total += f.length();
        }
        Arrays.sort(files, Comparator.comparingLong(File::lastModified));
        Set<String> removed = new HashSet<>();
        for (File f : files) {
            if (total <= maxSize) {
                break;
            }
            if (isInUse(f.getName())) {
                continue;
            }
            long length = f.length();
            if (f.delete()) {
                total -= length;
                removed.add(f.getName());
            }
        }
        Listener l = listener;
        if (l != null && !removed.isEmpty()) {
            l.onEntriesRemoved(removed);
        }
    }

    public interface Listener {
        void onEntryRemoved(String url);

        void onEntriesRemoved(Set<String> urlSet);
    }
}
