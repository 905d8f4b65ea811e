/*
 * Trims a directory listing by file count. Nothing is deleted while the count is at most maxCount;
 * otherwise files are deleted in list order until the remaining count is at most minCount. For
 * example, with maxCount 15 and minCount 3, a listing of 20 files loses 17 and keeps 3. A failed
 * delete leaves the count unchanged, but the loop still moves on to the next file.
 */
package com.bytedance.sdk.openadsdk.filecache;

import com.bytedance.sdk.openadsdk.utils.Logger;

import app.monitor.StringDecoder;

import java.io.File;
import java.util.List;

public class CountLimitCache extends BaseFileCache {

    private int maxCount = 15;
    private int minCount = 3;

    public CountLimitCache(int maxCount, int minCount) {
        // Only maxCount is checked; minCount is stored as given.
        if (maxCount <= 0) {
            throw new IllegalArgumentException(StringDecoder.decode(""));
        }
        this.maxCount = maxCount;
        this.minCount = minCount;
    }

    @Override
    protected boolean isWithinLimit(long totalSize, int fileCount) {
        return fileCount <= maxCount;
    }

    @Override
    protected boolean shouldStop(File lastModified, long totalSize, int fileCount) {
        return fileCount <= minCount;
    }

    @Override
    protected void enforceLimit(List<File> files) {
        long totalSize = totalSize(files);
        int totalCount = files.size();
        boolean withinLimit = isWithinLimit(totalSize, totalCount);
        if (withinLimit) {
            return;
        }

        for (File file: files) {
            long size = file.length();
            boolean deleted = file.delete();
            if (deleted) {
                totalCount--;
                totalSize -= size;
                Logger.debug(StringDecoder.decode(""), StringDecoder.decode("") + file + StringDecoder.decode(""));
            } else {
                Logger.debug(StringDecoder.decode(""), StringDecoder.decode("") + file + StringDecoder.decode(""));
            }

            boolean shouldStop = shouldStop(file, totalSize, totalCount);
            if (shouldStop) {
                break;
            }
        }
    }
}
