package com.daltedex.ads.naga.internal;

/**
 * An APK handed to the installer, waiting for its install result.
 */
public class InstalledApp {
    public final long installId;
    public final DownloadInfo info;

    public InstalledApp(long installId, DownloadInfo info) {
        this.installId = installId;
        this.info = info;
    }
}
