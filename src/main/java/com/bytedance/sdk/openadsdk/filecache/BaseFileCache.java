/*
 * Provides the shared trimming steps for file caches. trim queues a CleanTask on a single-thread
 * executor, so trims run one at a time, in submission order, off the caller's thread. The task
 * calls FileUtils.updateFile on the given file, logging and ignoring any failure. It then lists
 * the files of that file's parent directory and passes them to the subclass's enforceLimit.
 * Subclasses set the limit through isWithinLimit and shouldStop, and totalSize sums file lengths
 * for them.
 */
package com.bytedance.sdk.openadsdk.filecache;

import com.bytedance.sdk.openadsdk.utils.FileUtils;
import com.bytedance.sdk.openadsdk.utils.Logger;

import app.monitor.StringDecoder;

import java.io.File;
import java.io.IOException;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public abstract class BaseFileCache implements FileCache {

    //thread pool
    private final ExecutorService executor = Executors.newSingleThreadExecutor();

    protected abstract boolean isWithinLimit(long totalSize, int fileCount);

    protected abstract boolean shouldStop(File lastModified, long totalSize, int fileCount);

    protected abstract void enforceLimit(List<File> files);

    @Override
    public void trim(File cacheDir) throws IOException {
        // The returned Future is discarded, so an exception thrown by the task, including
        // IOException, never reaches the caller.
        executor.submit(new CleanTask(cacheDir));
    }

    public File findCachedFile(String fileName, File cacheDir) throws IOException {
        return findFileByName(fileName, cacheDir);
    }

    /**
     * Returns the first listed file whose name equals fileName exactly, or null when the listing
     * is null, empty or has no match.
     */
    private File findFileByName(String fileName, File cacheDir) {
        List<File> files = FileUtils.listFiles(cacheDir);
        if (files != null && files.size() > 0) {
            for (File file : files) {
                if (file == null || !fileName.equals(file.getName())) {
                    continue;
                }
                Logger.warn(StringDecoder.decode(""), StringDecoder.decode(""));
                return file;
            }
        }
        return null;
    }

    private void trimDirectory(File baseDir) throws IOException {
        try {
            FileUtils.updateFile(baseDir);
        } catch (Throwable t) {
            Logger.error(StringDecoder.decode(""), StringDecoder.decode(""), t);
        }

        File targetDir = baseDir.getParentFile();
        enforceLimit(FileUtils.listFiles(targetDir));
    }

    long totalSize(List<File> files) {
        long size = 0L;
        for(File file: files) {
            size += file.length();
        }
        return size;
    }

    class CleanTask implements Callable {

        private final File cacheDir;

        private CleanTask(File cacheDir) {
            this.cacheDir = cacheDir;
        }

        @Override
        public Void call() throws Exception {
            trimDirectory(cacheDir);
            return null;
        }
    }
}
