package com.daltedex.ads.naga.internal;

public interface DownloadManager2 {
    void onLoaded(String filePath);

    void onError(String message);
}
