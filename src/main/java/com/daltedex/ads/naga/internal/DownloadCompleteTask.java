package com.daltedex.ads.naga.internal;

/** Tells the download's observer, on the main thread, that the file is complete. */
public class DownloadCompleteTask implements Runnable {
    public final DownloadTask task;
    public final long length;

    public DownloadCompleteTask(DownloadTask task, long length) {
        this.task = task;
        this.length = length;
    }

    @Override
    public void run() {
        if (DownloadTask.getCallback(task) != null) {
            DownloadTask.getCallback(task).onDownloadComplete(DownloadTask.getFileName(task), DownloadTask.getTargetFile(task), length);
        }
    }
}
