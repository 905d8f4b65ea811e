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
    public void reportStart(DownloadInfo info) {
        DownloadStateTracker.Holder.INSTANCE.setDownloading(true, this.host);
    }

    @Override
    public void reportPause(DownloadInfo info) {
        DownloadStateTracker.Holder.INSTANCE.setDownloading(false, this.host);
    }

    @Override
    public void reportResume(String key, DownloadInfo info, long received,
                             long total, File file) {
        // ignore.
    }

    @Override
    public void reportProgress(String key, DownloadInfo info, long received, long total, File file) {

    }

    @Override
    public void reportRetry(String key, DownloadInfo info, long received,
                            long total, File file) {
        // ignore.
    }

    @Override
    public void reportCancel(String key, DownloadInfo info, File file) {
        NagaUtils.reportStatus(true, null, false,
                true, this.host, this.config.statusUrls);
    }

    @Override
    public void reportStopped(DownloadInfo info) {

    }

    @Override
    public void reportFinish(String key, DownloadInfo info, DownloadResult result) {
        long nowReal = SystemClock.elapsedRealtime();
        NagaUtils.reportAction(result.success, result.reason, false,
                this.host, this.config.finishUrls,
                nowReal - info.startTime - info.pausedDuration, info.pausedDuration,
                NagaUtils.getFileSize(result.file));
    }

    @Override
    public void reportSuccess(DownloadInfo info, DownloadResult result) {
        NagaUtils.reportStatus(true, null, true,
                false, this.host, this.config.statusUrls);
        NagaUtils.reportAction(true, null, true,
                this.host, this.config.finishUrls,
                0, 0, NagaUtils.getFileSize(result.file));
    }

    @Override
    public void reportInstalled(DownloadInfo info, InstallResult result,
                                File apkFile, String appPackage) {
        String pkgName = JsonUtils.join(AppInfo.getSignatures(this.appContext, appPackage), ',');
        String versionName = AppInfo.getVersionName(this.appContext, appPackage);
        InstallMode installMode = info.ad.download.installType == 1 ? InstallMode.ALTERNATIVE : InstallMode.DEFAULT;
        NagaUtils.reportClick(result.autoInstall, info.trackInfo,
                result.installSource, pkgName, versionName,
                this.host, this.config.installedUrls, installMode,
                result.autoOpen, appPackage);
    }

    @Override
    public void startInstall(DownloadInfo info, final InstallResult result,
                             File apkFile, final String pkgName) {
        InstallMode installMode = info.ad.download.installType == 1 ? InstallMode.ALTERNATIVE : InstallMode.DEFAULT;
        ThreadPools.EXECUTOR.execute(new InstallTask(
                result.installSource,
                apkFile.getPath(),
                this.appContext,
                result.autoInstall,
                info.trackInfo,
                result.autoOpen,
                this.host,
                installMode,
                this.config.installUrls,
                pkgName));
    }

    @Override
    public void reportFailure(String key, DownloadInfo info,
                              DownloadStatus status, File file) {
        NagaUtils.reportStatus(key != null, status, false,
                false, this.host, this.config.statusUrls);
    }
}
