package com.daltedex.ads.naga.internal;

import androidx.collection.ArrayMap;

import com.daltedex.ads.naga.AppDownloadListener;

import app.monitor.StringDecoder;

import java.io.File;

public class DownloadProgressTask implements Runnable {
    public final int totalBytes;
    public final int downloadedBytes;
    public final DownloadStatusChecker owner;

    public DownloadProgressTask(DownloadStatusChecker checker, int downloadedBytes, int totalBytes) {
        this.owner = checker;
        this.downloadedBytes = downloadedBytes;
        this.totalBytes = totalBytes;
    }

    @Override
    public void run() {
        if (downloadedBytes > 0) {
            DownloadStatusChecker.DownloadCallback callback = DownloadStatusChecker.getCallback(owner);
            long downloadId = DownloadStatusChecker.getDownloadId(owner);
            long current = downloadedBytes;
            long total = totalBytes;
            DownloadProgressHandler handler = (DownloadProgressHandler) callback;
            DownloadCenter center = handler.center;
            String id = String.valueOf(downloadId);
            DownloadTask task = handler.task;
            if (center.progressMap == null) {
                center.progressMap = new ArrayMap<>();
            }
            DownloadProgress progress = center.getProgress(id);
            if (progress == null) {
                progress = new DownloadProgress(current, total);
                center.progressMap.put(id, progress);
            }
            progress.current = current;
            progress.total = total;
            String message = StringDecoder.decode("") + current
                    + StringDecoder.decode("") + total;
            File file = center.getDownloadFile(task.fileName);
            center.mainObserver.onProgress(id, task, current, total, file);
            for (DownloadObserver observer : center.getObservers(task.downloadUrl)) {
                observer.onProgress(id, task, current, total, file);
            }
            for (AppDownloadListener listener : center.getListeners(task.downloadUrl)) {
                listener.onDownloadActive(current, total, file.getAbsolutePath());
            }
        }
    }
}
