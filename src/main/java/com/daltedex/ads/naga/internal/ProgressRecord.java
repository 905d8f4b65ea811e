package com.daltedex.ads.naga.internal;

/**
 * Bytes done and total of a download queued on the system DownloadManager.
 */
public class ProgressRecord {
    public long currentBytes;
    public long totalBytes;

    public ProgressRecord(long currentBytes, long totalBytes) {
        this.currentBytes = currentBytes;
        this.totalBytes = totalBytes;
    }
}
