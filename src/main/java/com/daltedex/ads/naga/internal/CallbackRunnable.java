package com.daltedex.ads.naga.internal;

public class CallbackRunnable implements Runnable {
    public final DownloadTask owner;
    public final long downloaded;
    public final long total;

    public CallbackRunnable(DownloadTask task, long downloaded, long total) {
        owner = task;
        this.downloaded = downloaded;
        this.total = total;
    }

    @Override
    public void run() {
        if (DownloadTask.getCallback(owner) != null) {
            DownloadTask.getCallback(owner).updateProgress(DownloadTask.getFileName(owner), downloaded, total);
        }
    }
}
