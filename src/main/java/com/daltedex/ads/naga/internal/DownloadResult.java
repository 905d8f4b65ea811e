/*
 * Immutable outcome of one download. On success it holds the file, its APK package info and its
 * size. On failure it holds only a Reason, with a null file and info and zero byte counts. The two
 * factories build those two shapes.
 */
package com.daltedex.ads.naga.internal;

import android.content.pm.PackageInfo;

import java.io.File;

/**
 * The outcome of a download: the file (and the APK's package info) or the reason it failed.
 */
public class DownloadResult {

    public enum Reason {
        CANCELED, PARSE_FAILED, MOVE_FAILED, NO_DOWNLOAD_MANAGER, FILE_MISSING, DOWNLOAD_FAILED, INCOMPLETE,
        RECORD_MISSING, QUERY_FAILED, NETWORK_ERROR
    }

    public final boolean success;
    public final File file;
    public final PackageInfo packageInfo;
    /**
     * Null for results built by success.
     */
    public final Reason reason;
    public final long totalBytes;
    public final long currentBytes;

    public DownloadResult(boolean success, File file, PackageInfo packageInfo, Reason reason, long totalBytes,
                          long currentBytes) {
        this.success = success;
        this.file = file;
        this.packageInfo = packageInfo;
        this.reason = reason;
        this.totalBytes = totalBytes;
        this.currentBytes = currentBytes;
    }

    /**
     * Both byte counts are the file's size, so a finished download reads as complete: a 5 MB file
     * gives total 5 MB and current 5 MB.
     */
    public static DownloadResult success(File file, PackageInfo packageInfo) {
        long length = NagaUtils.getFileSize(file);
        return new DownloadResult(true, file, packageInfo, null, length, length);
    }

    /**
     * Both byte counts are zero even if part of the file arrived; keeping partial sizes needs the
     * constructor.
     */
    public static DownloadResult failure(Reason reason) {
        return new DownloadResult(false, null, null, reason, 0, 0);
    }
}
