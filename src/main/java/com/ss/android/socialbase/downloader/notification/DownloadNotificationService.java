/*
 * Each start scans the cached download tasks and passes every task whose status code counts as
 * stopped to the SQL provider's resumeQueuedTask. onCreate attaches the service's context to
 * activation before any start runs. The service returns START_NOT_STICKY, so the system does not
 * restart it with a null intent after killing it.
 */
package com.ss.android.socialbase.downloader.notification;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.util.SparseArray;

import com.ss.android.socialbase.downloader.model.DownloadInfo;

import app.monitor.DownloadDao;
import app.monitor.DownloadFacade;
import app.monitor.DownloadStatus;
import app.monitor.activation;

/**
 * Started by DownloadReceiver on the system broadcasts it listens to (network and storage changes): puts the
 * tasks that stopped on an error back in the queue.
 */
public class DownloadNotificationService extends Service {

    @Override
    public void onCreate() {
        super.onCreate();
        activation.attachContext(this);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        DownloadDao dao = activation.getTaskCache();
        // Any other type of cache skips the scan, and the service returns without work.
        if (dao instanceof DownloadFacade) {
            SparseArray<DownloadInfo> tasks = ((DownloadFacade) dao).getTaskStore().getTasks();
            // Walks by position with valueAt rather than by key, since SparseArray keys need not
            // be contiguous.
            for (int i = 0; i < tasks.size(); i++) {
                DownloadInfo info = tasks.valueAt(i);
                // Null entries are skipped; which status codes count as stopped is decided by
                // DownloadStatus.isStopStatus.
                if (info != null && DownloadStatus.isStopStatus(info.getStatusCode())) {
                    activation.getSqlProvider().resumeQueuedTask(info.getDownloadId());
                }
            }
        }
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
