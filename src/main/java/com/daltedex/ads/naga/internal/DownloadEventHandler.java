package com.daltedex.ads.naga.internal;

import android.content.Context;
import android.os.SystemClock;

import java.io.File;

/**
 * Handle download status.
 */
public class DownloadEventHandler implements DownloadObserver {
    public final RequestSpec host;
    public final TrackingParams config;
    public final Context appContext;


    public DownloadEventHandler(RequestSpec host, TrackingParams config, Context appContext) {
        this.host = host;
        this.config = config;
        this.appContext = appContext.getApplicationContext();
    }

    @Override
    public void onConfirmDialogShown(DownloadInfo info) {
        DownloadStateTracker.Holder.INSTANCE.setDownloading(true, this.host);
    }

    @Override
    public void onDialogConfirmed(DownloadInfo info) {
        DownloadStateTracker.Holder.INSTANCE.setDownloading(false, this.host);
    }

    @Override
    public void onResumed(String key, DownloadInfo info, long received,
                             long total, File file) {
        // ignore.
    }

    @Override
    public void onProgress(String key, DownloadInfo info, long received, long total, File file) {

    }

    @Override
    public void onPaused(String key, DownloadInfo info, long received,
                            long total, File file) {
        // ignore.
    }

    @Override
    public void onDownloadStarted(String key, DownloadInfo info, File file) {
        NagaUtils.reportStatus(true, null, false,
                true, this.host, this.config.firstUrls);
    }

    @Override
    public void onDialogAccepted(DownloadInfo info) {

    }

    @Override
    public void onDownloadResult(String key, DownloadInfo info, DownloadResult result) {
        long nowReal = SystemClock.elapsedRealtime();
        NagaUtils.reportAction(result.success, result.reason, false,
                this.host, this.config.secondUrls,
                nowReal - info.startTime - info.totalPausedTime, info.totalPausedTime,
                NagaUtils.getFileSize(result.file));
    }

    @Override
    public void onDownloadExists(DownloadInfo info, DownloadResult result) {
        NagaUtils.reportStatus(true, null, true,
                false, this.host, this.config.firstUrls);
        NagaUtils.reportAction(true, null, true,
                this.host, this.config.secondUrls,
                0, 0, NagaUtils.getFileSize(result.file));
    }

    @Override
    public void onInstallResult(DownloadInfo info, InstallResult result,
                                File apkFile, String appPackage) {
        String pkgName = JsonUtils.join(AppInfo.getSignatures(this.appContext, appPackage), ',');
        String versionName = AppInfo.getVersionName(this.appContext, appPackage);
        InstallMode installMode = info.installType == 1 ? InstallMode.DIRECT : InstallMode.DEFAULT;
        NagaUtils.reportClick(result.autoInstall, info.trackInfo,
                result.installSource, pkgName, versionName,
                this.host, this.config.thirdUrls, installMode,
                result.autoOpen, appPackage);
    }

    @Override
    public void onInstallStarted(DownloadInfo info, final InstallResult result,
                             File apkFile, final String pkgName) {
        InstallMode installMode = info.installType == 1 ? InstallMode.DIRECT : InstallMode.DEFAULT;
        ThreadPools.executor.execute(new InstallTask(
                result.installSource,
                apkFile.getPath(),
                this.appContext,
                result.autoInstall,
                info.trackInfo,
                result.autoOpen,
                this.host,
                installMode,
                this.config.fourthUrls,
                pkgName));
    }

    @Override
    public void onStatusChanged(String key, DownloadInfo info,
                              DownloadStatus status, File file) {
        NagaUtils.reportStatus(key != null, status, false,
                false, this.host, this.config.firstUrls);
    }
}
