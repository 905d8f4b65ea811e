/*
 * Implements every DownloadObserver callback as a no-op, so the manager can call it at each step
 * without effect. The manager calls it before the download's own callback; for example,
 * DialogClickListener2 calls onDialogAccepted here before the pending callback. A subclass can
 * override just the steps it needs.
 */
package com.daltedex.ads.naga.internal;

import android.content.Context;

import java.io.File;

/**
 * The manager's own observer, told of each step before the download's callbacks; the install itself is
 * started by the manager ({@link NagaUtils#openFile}), so the steps need nothing more here.
 */
public class DownloadInstaller implements DownloadObserver {

    public final Context context;

    public DownloadInstaller(Context context) {
        // Keeps the application context rather than the one passed in, so holding this observer
        // does not keep an Activity alive.
        this.context = context.getApplicationContext();
    }

    @Override
    public void onConfirmDialogShown(DownloadInfo info) {
    }

    @Override
    public void onDialogConfirmed(DownloadInfo info) {
    }

    @Override
    public void onDialogAccepted(DownloadInfo info) {
    }

    @Override
    public void onDownloadExists(DownloadInfo info, DownloadResult result) {
    }

    @Override
    public void onStatusChanged(String key, DownloadInfo info, DownloadStatus status, File file) {
    }

    @Override
    public void onDownloadStarted(String key, DownloadInfo info, File file) {
    }

    @Override
    public void onProgress(String key, DownloadInfo info, long received, long total, File file) {
    }

    @Override
    public void onPaused(String key, DownloadInfo info, long received, long total, File file) {
    }

    @Override
    public void onResumed(String key, DownloadInfo info, long received, long total, File file) {
    }

    @Override
    public void onDownloadResult(String key, DownloadInfo info, DownloadResult result) {
    }

    @Override
    public void onInstallStarted(DownloadInfo info, InstallResult result, File apkFile, String packageName) {
    }

    @Override
    public void onInstallResult(DownloadInfo info, InstallResult result, File apkFile, String packageName) {
    }
}
