package com.daltedex.ads.naga.internal;

/** Tells the download's observer, on the main thread, that the download goes on from a kept part. */
public class DownloadResumeTask implements Runnable {
    public final DownloadTask task;
    public final long length;
    public final long downloaded;

    public DownloadResumeTask(DownloadTask task, long length, long downloaded) {
        this.task = task;
        this.length = length;
        this.downloaded = downloaded;
    }

    @Override
    public void run() {
        if (DownloadTask.getCallback(task) != null) {
            DownloadTask.getCallback(task).onDownloadResumed(DownloadTask.getFileName(task), length, downloaded);
        }
    }
}
