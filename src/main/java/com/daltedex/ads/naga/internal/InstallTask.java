package com.daltedex.ads.naga.internal;

import android.content.Context;

import java.util.List;

/**
 * Reports that an APK was handed to the installer: pings the ad's install tracking URLs.
 */
public class InstallTask implements Runnable {
    public final String apkPath;
    public final String packageName;
    public final List<String> urls;

    public InstallTask(int installSource, String apkPath, Context context, boolean autoInstall, TrackingParams tracking,
                       boolean autoOpen, RequestSpec host, InstallMode mode, List<String> urls, String packageName) {
        this.apkPath = apkPath;
        this.packageName = packageName;
        this.urls = urls;
    }

    @Override
    public void run() {
        new UrlReporter(urls).report();
    }
}
