package com.daltedex.ads.naga.internal;

/**
 * The state of one OkHttp download of the manager: bytes so far, its running task and notification.
 */
public class DownloadTask2 {

    public enum DownloadStatus { PENDING, ACTIVE, DOWNLOADING, PAUSED, NO_NETWORK, UPDATED }

    public long downloaded;
    public long length;
    public DownloadTask task;
    public DownloadStatus status;
    public final int notificationId;

    public DownloadTask2(long downloaded, long length, DownloadTask task, DownloadStatus status, int notificationId) {
        this.downloaded = downloaded;
        this.length = length;
        this.task = task;
        this.status = status;
        this.notificationId = notificationId;
    }
}
