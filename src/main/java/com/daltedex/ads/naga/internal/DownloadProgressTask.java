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
            DownloadTaskCallback handler = (DownloadTaskCallback) callback;
            DownloadRegistry center = handler.downloadManager;
            String id = String.valueOf(downloadId);
            DownloadInfo task = handler.info;
            if (center.downloadInfos == null) {
                center.downloadInfos = new ArrayMap<>();
            }
            ProgressRecord progress = center.getDownloadInfo(id);
            if (progress == null) {
                progress = new ProgressRecord(current, total);
                center.downloadInfos.put(id, progress);
            }
            progress.currentBytes = current;
            progress.totalBytes = total;
            String message = StringDecoder.decode("") + current
                    + StringDecoder.decode("") + total;
            File file = center.getDownloadFile(task.fileName);
            center.installer.onProgress(id, task, current, total, file);
            for (DownloadObserver observer : center.getCallbacks(task.downloadUrl)) {
                observer.onProgress(id, task, current, total, file);
            }
            for (AppDownloadListener listener : center.getListeners(task.downloadUrl)) {
                listener.onDownloadActive(current, total, file.getAbsolutePath());
            }
        }
    }
}
