package com.daltedex.ads.naga;

/** Told how the download of an advertised app goes: idle, active, paused, failed, finished, installed. */
public interface AppDownloadListener {
    void onIdle();

    void onDownloadActive(long current, long total, String fileName);

    void onDownloadPaused(long current, long total, String fileName);

    void onDownloadFailed(long current, long total, String fileName);

    void onDownloadFinished(long totalBytes, String fileName);

    void onInstalled(String fileName, String packageName);
}
