/*
 * When run, passes a failed download's error and its byte counts, along with the task's file name,
 * to the task's callback. Nothing happens if the task has no callback. length and downloaded are
 * the sizes the creator measured at the time of failure.
 */
package com.daltedex.ads.naga.internal;

/** Tells the download's observer, on the main thread, that the download failed. */
public class DownloadErrorTask implements Runnable {
    public final DownloadTask task;
    public final Exception error;
    public final long length;
    public final long downloaded;

    public DownloadErrorTask(DownloadTask task, Exception error, long length, long downloaded) {
        this.task = task;
        this.error = error;
        this.length = length;
        this.downloaded = downloaded;
    }

    @Override
    public void run() {
        if (DownloadTask.getCallback(task) != null) {
            DownloadTask.getCallback(task).onDownloadError(DownloadTask.getFileName(task), error, length, downloaded);
        }
    }
}
