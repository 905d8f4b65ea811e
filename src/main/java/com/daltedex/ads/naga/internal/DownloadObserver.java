/*
 * Callbacks for one advertised download, covering the confirm dialog (shown, confirmed, accepted),
 * an existing file, the status when queuing fails, start, progress, pause, resume and result, then
 * install start and result. onStatusChanged through onDownloadResult carry the download's key; the
 * install callbacks carry the APK file and its package name.
 */
package com.daltedex.ads.naga.internal;

import java.io.File;

/**
 * Observer of an advertised download, from the confirm dialog to the install.
 */
public interface DownloadObserver {

    void onConfirmDialogShown(DownloadInfo info);

    void onDialogConfirmed(DownloadInfo info);

    void onDialogAccepted(DownloadInfo info);

    void onDownloadExists(DownloadInfo info, DownloadResult result);

    /**
     * status is a DownloadStatus, which only names why queuing failed: FAILED or NO_NETWORK.
     */
    void onStatusChanged(String key, DownloadInfo info, DownloadStatus status, File file);

    void onDownloadStarted(String key, DownloadInfo info, File file);

    void onProgress(String key, DownloadInfo info, long received, long total, File file);

    void onPaused(String key, DownloadInfo info, long received, long total, File file);

    void onResumed(String key, DownloadInfo info, long received, long total, File file);

    void onDownloadResult(String key, DownloadInfo info, DownloadResult result);

    void onInstallStarted(DownloadInfo info, InstallResult result, File apkFile, String packageName);

    void onInstallResult(DownloadInfo info, InstallResult result, File apkFile, String packageName);
}
