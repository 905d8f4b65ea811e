/*
 * Trims a directory listing by total byte size against maxSize. When the sum is below maxSize
 * nothing is deleted; otherwise files are deleted in list order until the remaining total drops
 * below half of maxSize. The file count is tracked but plays no part in either test.
 * findCachedFile always returns null, so lookups through this cache never find a file.
 */
package com.bytedance.sdk.openadsdk.filecache;

import com.bytedance.sdk.openadsdk.utils.Logger;

import app.monitor.StringDecoder;

import java.io.File;
import java.io.IOException;
import java.util.List;

public class SizeLimitCache extends BaseFileCache {

    /**
     * 80 * 1024 * 1024 is 83,886,080 bytes, so shouldStop's threshold is 41,943,040 bytes.
     */
    protected long maxSize = 80 * 1024 * 1024L;

    @Override
    protected boolean isWithinLimit(long totalSize, int fileCount) {
        return totalSize < maxSize;
    }

    @Override
    protected boolean shouldStop(File lastModified, long totalSize, int fileCount) {
        return totalSize < (maxSize / 2);
    }

    @Override
    public void enforceLimit(List<File> files) {
        long totalSize = totalSize(files);
        Logger.debug(StringDecoder.decode(""), StringDecoder.decode("") + (totalSize/ 1024L / 1024L) + StringDecoder.decode(""));
        int totalCount = files.size();
        boolean withinLimit = isWithinLimit(totalSize, totalCount);
        if (withinLimit) {
            Logger.debug(StringDecoder.decode(""), StringDecoder.decode("") + withinLimit);
        } else {
            Logger.debug(StringDecoder.decode(""), StringDecoder.decode("") + withinLimit);
        }

        // When the listing starts within the limit, continue skips every file and nothing is
        // deleted. Otherwise deletion runs past maxSize down to half of it: 100 MiB of files
        // shrinks until less than 40 MiB remain.
        for(File file: files) {
            if (withinLimit) {
                continue;
            }

            Logger.debug(StringDecoder.decode(""), StringDecoder.decode(""));
            long size = file.length();
            boolean delete = file.delete();
            if (delete) {
                totalCount--;
                totalSize -= size;
                Logger.debug(StringDecoder.decode(""), StringDecoder.decode("") + (totalSize) / 1024L / 1024L + StringDecoder.decode(""));
            } else {
                Logger.warn(StringDecoder.decode(""), StringDecoder.decode("") + file + StringDecoder.decode(""));
            }

            boolean shouldStop = shouldStop(file, totalSize, totalCount);
            if (shouldStop) {
                Logger.debug(StringDecoder.decode(""), StringDecoder.decode("") + totalSize / 1024L / 1024L + StringDecoder.decode("") + maxSize / 1024L / 1024L + StringDecoder.decode("") + shouldStop);
                break;
            }
        }
    }

    @Override
    public File findCachedFile(String fileName, File cacheDir) throws IOException {
        return null;
    }
}
