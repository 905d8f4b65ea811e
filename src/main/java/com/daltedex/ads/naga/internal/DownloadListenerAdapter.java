package com.daltedex.ads.naga.internal;

import com.daltedex.ads.naga.AppDownloadListener;

import app.monitor.StringDecoder;

public class DownloadListenerAdapter implements AppDownloadListener {
    public AppDownloadManager statusCallback;
    public final String key;
    public final String url;
    public final ProgressTracker listener;

    public DownloadListenerAdapter(String downloadUrl, String destFileName, AppDownloadManager callback, ProgressTracker progressListener) {
        this.key = downloadUrl;
        this.url = destFileName;
        this.statusCallback = callback;
        this.listener = progressListener;
    }

    @Override
    public void onIdle() {

    }

    @Override
    public void onDownloadActive(long downloadBytes, long totalBytes, String fileName) {
        if (this.listener != null) {
            this.listener.onProgress(downloadBytes, totalBytes);
        }
    }

    @Override
    public void onDownloadPaused(long downloadBytes, long totalBytes, String fileName) {
        if (this.listener != null) {
            this.listener.onPaused(downloadBytes, totalBytes);
        }
    }

    @Override
    public void onDownloadFailed(long downloadBytes, long totalBytes, String fileName) {
        if (this.listener != null) {
            this.listener.onFailed(downloadBytes, totalBytes);
        }
    }

    @Override
    public void onDownloadFinished(long totalBytes, String fileName) {
        if (this.listener != null) {
            this.listener.controller.dispatchEvent(null, StringDecoder.decode(""));
        }
    }

    @Override
    public void onInstalled(String extra, String packageName) {

    }
}
