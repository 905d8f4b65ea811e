package com.daltedex.ads.naga.internal;

public interface AppDownloadStateListener {
    void onActive(long progress, long total);
    void onPaused(long progress, long total);
    void onFailed(long progress, long total);
    void onFinished();
    void onInstalled();
    void onMissing();
}
