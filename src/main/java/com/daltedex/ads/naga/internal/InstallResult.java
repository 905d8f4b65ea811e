package com.daltedex.ads.naga.internal;

/**
 * How an APK was handed to the installer, and whether it was installed.
 */
public class InstallResult {
    public final long installId;
    public final boolean success;
    public final boolean autoInstall;
    public final int installSource;
    public final boolean autoOpen;

    public InstallResult(long installId, boolean success, boolean autoInstall, int installSource, boolean autoOpen) {
        this.installId = installId;
        this.success = success;
        this.autoInstall = autoInstall;
        this.installSource = installSource;
        this.autoOpen = autoOpen;
    }
}
