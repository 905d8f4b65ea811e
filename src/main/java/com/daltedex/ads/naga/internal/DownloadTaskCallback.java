package com.daltedex.ads.naga.internal;

/**
 * Callback handed to the status checker of a queued download.
 */
public class DownloadTaskCallback implements DownloadStatusChecker.DownloadCallback {

    /**
     * Holds the registry and the download this callback reports on.
     */
    public final DownloadRegistry downloadManager;
    public final DownloadInfo info;

    public DownloadTaskCallback(DownloadRegistry downloadMgr, DownloadInfo downloadInfo) {
        downloadManager = downloadMgr;
        info = downloadInfo;
    }
}
