package com.daltedex.ads.naga.internal;

import com.daltedex.ads.naga.AppDownloadListener;
import com.daltedex.ads.naga.NagaAds;

import app.monitor.StringDecoder;

import java.io.File;
import java.util.Iterator;
import java.util.Map;

public final class DownloadNotifier implements Runnable {
    @Override
    public void run() {
        NagaDownloadManager downloadManager = NagaDownloadManager.getInstance(NagaAds.appContext);

        if (downloadManager.tasks2 != null) {
            Iterator<Map.Entry<String, DownloadTask2>> iterator = downloadManager.tasks2.entrySet()
                    .iterator();
            while (iterator.hasNext()) {
                Map.Entry<String, DownloadTask2> entry = iterator.next();
                String url = entry.getKey();
                DownloadTask2 task = entry.getValue();
                // 无新消息，不提醒
                if (task.status != DownloadTask2.DownloadStatus.UPDATED) {
                    continue;
                }

                task.status = DownloadTask2.DownloadStatus.DOWNLOADING;
                DownloadInfo downloadInfo = downloadManager.getTask(url);
                if (downloadInfo != null) {
                    downloadManager.showNotification(task, downloadInfo, url);
                    downloadManager.startDownload(downloadInfo, url, task);
                    long currentSize = task.downloaded;
                    long totalSize = task.length;
                    String msg = StringDecoder.decode("")
                            + currentSize + StringDecoder.decode("") + totalSize;
                    File destination = downloadManager.getTempFile(downloadInfo.fileName);
                    downloadManager.installer.onProgress(url, downloadInfo, currentSize, totalSize, destination);
                    for (DownloadObserver observer : downloadManager.getCallbacks(downloadInfo.downloadUrl)) {
                        observer.onProgress(url, downloadInfo, currentSize, totalSize, destination);
                    }
                    for (AppDownloadListener listener : downloadManager.getListeners(
                            downloadInfo.downloadUrl)) {
                        listener.onDownloadActive(currentSize, totalSize, destination.getAbsolutePath());
                    }
                }

            }
        }
    }
}
